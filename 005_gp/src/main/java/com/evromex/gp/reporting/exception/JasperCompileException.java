/*
 * Wraps a failed report compile under JR_COMPILE_EXCEPTION, with the cause's message as sole
 * parameter; the cause must be non-null.
 */
package com.evromex.gp.reporting.exception;

/**
 * compile of report failed
 *
 */
public class JasperCompileException extends ReportException {

	private static final long serialVersionUID = 1L;
	private static final String REPORT_COMPILE_EXCEPTION = "JR_COMPILE_EXCEPTION";

	public JasperCompileException(Throwable cause){
		super(REPORT_COMPILE_EXCEPTION, new Object[]{cause.getMessage()}, cause);
	}
}
