/*
 * Raised under UNSUPPORTED_OUTPUT_TYPE for an output type that cannot be handled; the type is both
 * the message parameter and kept in a field, readable through getOutputType.
 */
package com.evromex.gp.reporting.exception;

import com.evromex.gp.reporting.entity.ReportOutputType;

/**
 * this class thrown when undefined outoput type is received
 *
 */

public class UnsupportedOutputType extends ReportException {

	private static final long serialVersionUID = -5025857910647237978L;
	
	private static final String UNSUPPORTED_OUTPUT_TYPE = "UNSUPPORTED_OUTPUT_TYPE";
	
	private final ReportOutputType outputType;
	
	public UnsupportedOutputType(ReportOutputType outputType){
		super(UNSUPPORTED_OUTPUT_TYPE, new Object[]{outputType});
		this.outputType = outputType;
	}

	public ReportOutputType getOutputType() {
		return outputType;
	}
	
}
