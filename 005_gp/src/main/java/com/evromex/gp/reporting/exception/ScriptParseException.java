/*
 * Passes a caller-chosen error code, such as SCRIPT_FUNCTION_UNKNOWN, and its parameters straight
 * to ReportException.
 */
package com.evromex.gp.reporting.exception;

public class ScriptParseException extends ReportException {

	
	public ScriptParseException(String errorCode, Object[] params) {
		super(errorCode, params);
	}

	public static final String UNKNOWN_SCRIPT_FUNCTION = "SCRIPT_FUNCTION_UNKNOWN"; 

}
