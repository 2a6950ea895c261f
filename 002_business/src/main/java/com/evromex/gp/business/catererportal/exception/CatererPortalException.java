/*
 * Business exception for the caterer portal: each constructor forwards an error code, plus
 * optional message parameters and cause, to GenericBusinessException, and getModulePrefix returns
 * one fixed prefix.
 */
package com.evromex.gp.business.catererportal.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

public class CatererPortalException extends GenericBusinessException
{
	private static final long serialVersionUID = 1L;
	private static final String MODULE_PREFIX = "CATERER_PORTAL_";

	public CatererPortalException(String errorCode)
	{
		// Passes null for both the parameters and the cause, so this form carries only the error
		// code.
		super(errorCode, null, null);
	}

	public CatererPortalException(String errorCode, Object[] params)
	{
		super(errorCode, params);
	}

	public CatererPortalException(String errorCode, Object[] params, Throwable ex)
	{
		super(errorCode, params, ex);
	}

	@Override
	public String getModulePrefix()
	{
		return MODULE_PREFIX;
	}
}
