/*
 * Holds a designer error code with optional message parameters and cause, passed unchanged to
 * GenericBusinessException, and reports DESIGNER_ as its module prefix.
 */
package com.evromex.gp.business.designer.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

 public class DesignerException extends GenericBusinessException {

	private static final long serialVersionUID = 1L;

	private static final String MODULE_PREFIX = "DESIGNER_";
	
	public DesignerException (String errorCode) {
		// Both the parameter array and the cause are passed as null.
		super (errorCode, null, null);
	}
	
	public DesignerException (String errorCode, Object[] params) {
		super (errorCode, params);
	}
	
	public DesignerException (String errorCode, Object[] params, Throwable ex) {
		super (errorCode, params, ex);
	}
 
	/**
	 * Returns the same constant for every instance.
	 */
	public String getModulePrefix () {
		return MODULE_PREFIX;
	}
}
