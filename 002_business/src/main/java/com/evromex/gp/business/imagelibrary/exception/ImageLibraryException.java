/*
 * Business exception for the image library: it hands an error code, optional message parameters
 * and a cause to GenericBusinessException, and reports IMAGE_LIBRARY_ as its module prefix.
 */
package com.evromex.gp.business.imagelibrary.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

public class ImageLibraryException extends GenericBusinessException {

	private static final long serialVersionUID = 7470122232262385833L;

	private static final String MODULE_PREFIX = "IMAGE_LIBRARY_";

	public ImageLibraryException(String errorCode) {
		super(errorCode);
	}

	public ImageLibraryException(String errorCode, Object[] params, Throwable ex) {
		super(errorCode, params, ex);
	}

	@Override
	public String getModulePrefix() {
		return MODULE_PREFIX;
	}
}
