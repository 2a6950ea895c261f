/*
 * Business exception for the decision-support module, built from an error code, with optional
 * message parameters and a cause.
 */
package com.evromex.gp.business.dss.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

public class DecisionSupportSystemException extends GenericBusinessException {

	private static final long serialVersionUID = -7441965633922788523L;

	/**
	 * Returned from getModulePrefix for every instance of this exception.
	 */
	private static final String MODULE_PREFIX = "DSS_";
	
	public DecisionSupportSystemException(String errorCode) {
		super(errorCode);
	}

	public DecisionSupportSystemException(String errorCode, Object[] params, Throwable ex) {
		super(errorCode, params, ex);
	}
	
	@Override
	public String getModulePrefix() {
		return MODULE_PREFIX;
	}
}
