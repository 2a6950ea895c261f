/*
 * Wraps parts catalogue message codes in the generic business exception, optionally with message
 * arguments, a chained cause, and one GenericResponse stored as extended data under a
 * caller-chosen key.
 */
package com.evromex.gp.business.partscatalogue.exception;

import com.evromex.gp.core.GenericResponse;
import com.evromex.gp.core.exception.GenericBusinessException;

/**
 * Business exception raised by the parts catalogue module.
 */
public class PartsCatalogException extends GenericBusinessException {

	private static final long serialVersionUID = -7441965633922788523L;

	private static final String MODULE_PREFIX = "PARTS_CATALOG_";

	public PartsCatalogException(String messageCode) {
		// Passes no message arguments and no cause to the base exception.
		super(messageCode, null, null);
	}

	public PartsCatalogException(String messageCode, Object[] args,
			Throwable nextException) {
		super(messageCode, args, nextException);
	}

	public PartsCatalogException(String messageCode, Object[] args,
			Throwable nextException, String key,
			GenericResponse genericResponse) {
		super(messageCode, args, nextException);
		// Attaches the response only after the base exception has been built.
		putExtendedData(key, genericResponse);
	}

	@Override
	public String getModulePrefix() {
		// Builds a new string equal to MODULE_PREFIX on each call.
		return new StringBuilder(PartsCatalogException.MODULE_PREFIX)
				.toString();
	}
}
