/*
 * Business exception for the fuel burn module: it hands an error code, and optionally message
 * parameters and a cause, to the generic business exception, and reports its own fixed module
 * prefix.
 */
package com.evromex.gp.business.fuelburn.exception;

import com.evromex.gp.core.exception.GenericBusinessException;

public class FuelBurnException extends GenericBusinessException{

	private static final long serialVersionUID = -7441965633922788523L;
	private static final String MODULE_PREFIX = "FUEL_BURN_";

	public FuelBurnException(String errorCode) {
		super(errorCode);
	}

	public FuelBurnException(String errorCode, Object[] params, Throwable ex) {
		super(errorCode, params, ex);
	}

	@Override
	public String getModulePrefix() {
		return MODULE_PREFIX;
	}

}
