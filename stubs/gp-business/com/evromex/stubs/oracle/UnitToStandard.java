package com.evromex.stubs.oracle;

import com.evromex.gp.business.common.util.UnitOfMeasureUtil;

/**
 * Part of the Oracle stand-in (HSQLDB): a value in a unit of measure in the standard unit (grams, meters,
 * milliliters) as the program converts it. Declared as PUBLIC.FN_UNIT_TO_STANDARD in 002_business
 * db/business-loader.sql, where the view MODULE_ZONE_WEIGHT compares a module's weight with its zone's capacity.
 */
public class UnitToStandard {

	public static double unitToStandard(double value, String unit) {
		return new UnitOfMeasureUtil().unitToStandard(value, unit.trim());
	}
}
