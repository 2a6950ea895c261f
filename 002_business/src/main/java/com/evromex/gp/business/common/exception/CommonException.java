/*
 * Business exception for the common module; it hands an error code, optional message parameters
 * and a cause to GenericBusinessException and reports the prefix "COMMON_".
 */
package com.evromex.gp.business.common.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

public class CommonException extends GenericBusinessException {

	private static final long serialVersionUID = 1L;
	private static final String MODULE_PREFIX = "COMMON_";

	public CommonException(String errorCode) {
		// The code-only form passes null for both the parameters and the cause.
		super(errorCode, null, null);
	}
	
	public CommonException(String errorCode, Object[] params) {
		super(errorCode, params);
	}

	public CommonException(String errorCode, Object[] params, Throwable ex) {
		super(errorCode, params, ex);
	}

	public String getModulePrefix() {

		return MODULE_PREFIX;
	}

}
