/*
 * Signals an unset required parameter, either as PARAMETER_MISSING with the parameter code and
 * type, or with the given string used as the error code itself.
 */
package com.evromex.gp.reporting.exception;

/**
 * this class thrown when required parameter is not set
 *
 */

public class MissingParameterException extends ReportException {
	
	private static final long serialVersionUID = 1L;
	private static final String PARAMETER_MISSING = "PARAMETER_MISSING";
	
	public MissingParameterException(String parameterCode, Class<?> parameterType){
		super(PARAMETER_MISSING, new Object[]{parameterCode, parameterType});
	}
	
	public MissingParameterException(String msg){
		super(msg);
	}
}
