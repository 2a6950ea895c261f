/*
 * Business exception for the event-info module, built from an error code with optional message
 * parameters and cause, and reporting a fixed module prefix through getModulePrefix.
 */
package com.evromex.gp.business.eventinfo.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

public class EventInfoException extends GenericBusinessException {

	private static final long serialVersionUID = 8034342072257839625L;

	private static final String MODULE_PREFIX = "EVENT_INFO_";

	public EventInfoException(String errorCode) {
		super(errorCode);
	}

	public EventInfoException(String errorCode, Object[] params, Throwable ex) {
		super(errorCode, params, ex);
	}

	public String getModulePrefix() {
		return MODULE_PREFIX;
	}
}
