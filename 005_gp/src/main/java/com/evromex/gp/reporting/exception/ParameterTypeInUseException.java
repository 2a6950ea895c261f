/*
 * Raised under PARAMETER_TYPE_IN_USE with the given id as its only message parameter.
 */
package com.evromex.gp.reporting.exception;

public class ParameterTypeInUseException extends ReportException {

	private static final long serialVersionUID = 1L;
	private static final String PARAMETER_TYPE_IN_USE = "PARAMETER_TYPE_IN_USE";

	public ParameterTypeInUseException(Long id){
		super(PARAMETER_TYPE_IN_USE, new Object[]{id});
	}
}
