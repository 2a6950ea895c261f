/*
 * Turns a non-null catering station into a CATERINGSTATION_ALREADY_EXISTS error carrying its code,
 * and lets null pass.
 */
package com.evromex.gp.business.loader.util;

import com.evromex.gp.business.loader.exception.CateringStationException;
import com.evromex.gp.domain.CarrierCateringStation;

/**
 * This class is used for performing Catering Station validations.
 * 
 */
public class CateringStationValidator {

	public static Boolean validateCateringStationCode(CarrierCateringStation carrierCateringStation)
			throws CateringStationException {
		// The method either throws or returns true and never returns false, so callers need only
		// handle the exception.
		if (carrierCateringStation != null) {
			throw new CateringStationException("CATERINGSTATION_ALREADY_EXISTS",
					new Object[] { carrierCateringStation.getCateringStationCode() }, new Exception());
		}
		return true;
	}

}
