/*
 * Business exception for the container catalog module, carrying a message key and parameters and,
 * optionally, a tab name and response stored as extended data.
 */
package com.evromex.gp.business.containercatalog.exception;

import com.evromex.gp.core.GenericResponse;
import com.evromex.gp.core.exception.GenericBusinessException;

public class ContainerCatalogException
		extends GenericBusinessException {
	private static final long serialVersionUID = -7441965633922788523L;
	private static final String MODULE_PREFIX = "CONTAINER_CATALOG_";

	public ContainerCatalogException(String msgKey, Object[] msgParams, Throwable throwable) {
		super(msgKey, msgParams, throwable);
	}

	public ContainerCatalogException(String msgKey, Object[] msgParams, Throwable throwable, String tabName,
			GenericResponse response) {
		super(msgKey, msgParams, throwable);
		// Runs after the base constructor so the tab name and response go into the inherited
		// extended-data store.
		putExtendedData(tabName, response);
	}

	/**
	 * Module prefix for this exception's messages; it returns the same text as MODULE_PREFIX.
	 */
	public String getModulePrefix() {
		return "CONTAINER_CATALOG_";
	}
}
