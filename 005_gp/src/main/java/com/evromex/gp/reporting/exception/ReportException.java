/*
 * Base of the reporting exceptions, handing an error code, optional message parameters and
 * optional cause to GenericBusinessException and answering REPORTING_ as module prefix. The
 * one-argument constructor passes null parameters and a null cause; the public constants are
 * shared error codes for code that throws this class directly.
 */
package com.evromex.gp.reporting.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

public class ReportException extends GenericBusinessException {
	private static final long serialVersionUID = 9112228880295632556L;
	private static final String MODULE_PREFIX = "REPORTING_";

	public ReportException(String errorCode){
		super(errorCode, null, null);
	}
	
	public ReportException(String errorCode, Object[] params) {
		super(errorCode, params);
	}

	public ReportException(String errorCode, Object[] params, Throwable ex){
		super(errorCode, params, ex);
	}
	
	public String getModulePrefix() {
		return MODULE_PREFIX;
	}

	public static final String ERROR_CREATING_TEMPORARY_FILE = "TEMPORARY_FILE_ERROR";
	public static final String DATABASE_CONNECTION_ERROR = "DATABASE_CONNECTION_ERROR";
	public static final String EXCEPTION_RAISED = "EXCEPTION_RAISED";
}
