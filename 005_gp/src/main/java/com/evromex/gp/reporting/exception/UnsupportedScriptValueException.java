/*
 * Checked exception outside the ReportException hierarchy that only carries the offending value,
 * readable through getObj, with no message.
 */
package com.evromex.gp.reporting.exception;

public class UnsupportedScriptValueException extends Exception {
	
	private static final long serialVersionUID = 3716042579693196115L;

	public UnsupportedScriptValueException(Object object) {
		this.obj = object;
	}

	public Object getObj() {
		return obj;
	}

	private final Object obj;
}
