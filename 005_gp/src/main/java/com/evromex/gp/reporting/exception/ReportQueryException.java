package com.evromex.gp.reporting.exception;

/**
 * error running query to fetch data for report from query
 *
 */
public class ReportQueryException extends ReportException {

	private static final long serialVersionUID = 1L;
	private static final String QUERY_RUN_EXCEPTION = "QUERY_RUN_EXCEPTION";

	/**
	 * No cause is attached here. Use the Throwable constructor to keep the underlying error.
	 */
	public ReportQueryException(){
		super(QUERY_RUN_EXCEPTION);
	}

	/**
	 * Carries the cause but has no message parameters.
	 */
	public ReportQueryException(Throwable ex){
		super(QUERY_RUN_EXCEPTION, null, ex);
	}
	
}
