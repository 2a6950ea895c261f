/*
 * Carries SCRIPT_RUN_EXCEPTION either bare or with a cause, which becomes both the single message
 * parameter and the chained cause; the third constructor takes any code, such as
 * UNSUPPORTED_SCRIPT_VALUE.
 */
package com.evromex.gp.reporting.exception;

public class ScriptRunException extends ReportException {

	private static final long serialVersionUID = 1L;
	private static final String SCRIPT_RUN_EXCEPTION = "SCRIPT_RUN_EXCEPTION";

	public ScriptRunException(){
		super(SCRIPT_RUN_EXCEPTION);
	}

	public ScriptRunException(Throwable ex){
		super(SCRIPT_RUN_EXCEPTION, new Object[]{ex}, ex);
	}

	public ScriptRunException(String errorCode, Object[] params) {
		super(errorCode, params);
	}

	public static final String UNSUPPORTED_SCRIPT_VALUE = "UNSUPPORTED_SCRIPT_VALUE";
}
