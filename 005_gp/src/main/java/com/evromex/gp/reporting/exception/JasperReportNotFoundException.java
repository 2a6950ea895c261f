package com.evromex.gp.reporting.exception;

/**
 * this class thrown when a report not founded for particular carrier
 *
 */

public class JasperReportNotFoundException extends ReportException {

	private static final long serialVersionUID = 1L;
	private static final String REPORT_NOT_FOUND_EXCEPTION = "JR_REPORT_NOT_FOUND";
	
	/**
	 * The message parameters are the report code, then the carrier id.
	 */
	public JasperReportNotFoundException(String code, Long carrierId){
		super(REPORT_NOT_FOUND_EXCEPTION, new Object[]{code, carrierId});
	}
}
