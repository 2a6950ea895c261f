/*
 * Business exception declared by the search service, carrying an error code, its message
 * parameters and the underlying cause.
 */
package com.evromex.gp.core.search.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

public class SearchServiceException extends GenericBusinessException {
	private static final long serialVersionUID = -4070065591116487102L;

	public SearchServiceException(String errorCode, Object[] params, final Throwable throwable) {
		super(errorCode, params, throwable);
	}
}
