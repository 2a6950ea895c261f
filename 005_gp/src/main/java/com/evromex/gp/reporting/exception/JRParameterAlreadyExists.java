package com.evromex.gp.reporting.exception;

/**
 * this class thrown when report try to assign two parameters with an equal name
 * but with unequal types, assigning parameters with equal names but with equal
 * names and values is no error e.g. contained in more that one subreport
 * 
 */

public class JRParameterAlreadyExists extends ReportException {
	private static final long serialVersionUID = -6608503737240915898L;
	private static final String PARAMETER_ALREADY_EXISTS = "JR_PARAMETER_ALREADY_EXISTS";
	
	private final String paramName;
	private final Class existingType;
	/**
	 * Callers can read the name and both types back, apart from the message parameters. The
	 * parameters are ordered name, existing type, requested type.
	 */
	private final Class shouldBeType;
	
	public JRParameterAlreadyExists(String paramName, Class existingType, Class shouldBeType){
		super(PARAMETER_ALREADY_EXISTS, new Object[]{paramName, existingType, shouldBeType});
		this.paramName = paramName;
		this.existingType = existingType;
		this.shouldBeType = shouldBeType;
	}

	public String getParamName() {
		return paramName;
	}

	public Class getExistingType() {
		return existingType;
	}

	public Class getShouldBeType() {
		return shouldBeType;
	}

}
