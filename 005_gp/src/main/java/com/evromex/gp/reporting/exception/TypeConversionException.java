/*
 * Conversion failure raised with CONVERSION_TO_STRING, CONVERSION_TO_OBJECT or another given code,
 * carrying the type code and the offending value as parameters.
 */
package com.evromex.gp.reporting.exception;

public class TypeConversionException extends ReportException {

	private static final long serialVersionUID = -5366226384923212442L;
	
	public TypeConversionException(String errorCode, String typeCode, Object obj) {
		super(errorCode, new Object[]{typeCode, obj});
	}
	
	public static final String CONVERSION_TO_STRING = "TYPE_CONVERSION_TO_STRING";
	public static final String CONVERSION_TO_OBJECT = "TYPE_CONVERSION_TO_OBJECT";
}
