package com.evromex.gp.reporting.exception;

/**
 * this class thrown when a parameter value is not of the expected class
 *
 */

public class ParameterWrongClassException extends ReportException {

	private static final long serialVersionUID = 1L;
	
	private static final String PARAMETER_WRONG_CLASS = "PARAMETER_WRONG_CLASS";
	
	/**
	 * The received value itself is passed as a parameter, not its class, so its string form shows
	 * up in the message.
	 */
	public ParameterWrongClassException(String parameterName, Class expected, Object recieved){
		super(PARAMETER_WRONG_CLASS, new Object[]{parameterName, expected, recieved});
	}
}
