/*
 * Business exception for the preference module, built from a message code, its arguments and the
 * underlying cause, and reporting PREFERENCE_ as its module prefix to the GenericBusinessException
 * base.
 */
package com.evromex.gp.business.preference.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

public class PreferenceException  extends GenericBusinessException {

	private static final long serialVersionUID = -7441965633922788523L;

	private final static String MODULE_PREFIX="PREFERENCE_";
	
	public PreferenceException(String messageCode, Object[] args ,Throwable ex) {
		super(messageCode, args , ex);
	}
	
	@Override
	public String getModulePrefix()
	{
		return MODULE_PREFIX;
	}

}
