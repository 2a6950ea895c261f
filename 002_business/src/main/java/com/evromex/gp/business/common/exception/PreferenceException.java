/*
 * A common-module exception whose getModulePrefix reports "PREFERENCE_" instead of the inherited
 * "COMMON_". It offers only the code-only and the code-params-cause constructors.
 */
package com.evromex.gp.business.common.exception;

public class PreferenceException extends CommonException {

	private static final String MODULE_PREFIX = "PREFERENCE_";

	public PreferenceException(String errorCode) {
		super(errorCode);
	}

	public PreferenceException(String errorCode, Object[] params, Throwable ex) {
		super(errorCode, params, ex);
	}

	@Override
	public String getModulePrefix() {

		return MODULE_PREFIX;
	}

}
