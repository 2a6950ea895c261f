/*
 * Holds string constants for the fuel burn module. Some are message keys built by joining a fixed
 * prefix and a suffix, and the rest are bare codes for fuel cost, fuel cost factor and fuel
 * insight failures. The class only declares static final fields.
 */
package com.evromex.gp.business.fuelburn.message;

public class FuelBurnMessageConstants {

	/**
	 * The four fuel burn keys below are built from this prefix, so changing it changes all four at
	 * once.
	 */
	public static final String MESSAGE_PREFIX = "EXCEPTION_FUEL_BURN_";
	
	/**
	 * Only the fuel cost factor insert success key uses this prefix.
	 */
	public static final String MESSAGE_PREFIX_FACTOR = "EXCEPTION_FUEL_COST_FACTOR_";
	
	/**
	 * Plain title text built from neither prefix.
	 */
	public static final String FUEL_BURN_SUCCESS_TITLE = "Success";
	
	/**
	 * Resolves to EXCEPTION_FUEL_BURN_INSERT_SUCCESS_MESSAGE; the delete, update and partial
	 * delete keys follow the same pattern.
	 */
	public static final String FUEL_BURN_INSERT_SUCCESSMESSAGE = MESSAGE_PREFIX + "INSERT_SUCCESS_MESSAGE";
	
	public static final String FUEL_BURN_DELETE_SUCCESSMESSAGE = MESSAGE_PREFIX + "DELETE_SUCCESS_MESSAGE";
	
	public static final String FUEL_BURN_UPDATE_SUCCESSMESSAGE = MESSAGE_PREFIX + "UPDATE_SUCCESS_MESSAGE";
	
	public static final String FUEL_BURN_DELETE_PARTIAL = MESSAGE_PREFIX + "DELETED_PARTIAL";

	/**
	 * This code and the codes after it up to the overlap code are bare strings with no prefix
	 * joined on.
	 */
	public static final String FUEL_BURN_INVALID_FUELCOST_OBJECT = "INVALID_FUELCOST_OBJECT";

	public static final String FUEL_BURN_FUEL_COST_ALREADY_EXIST = "FUEL_COST_ALREADY_EXISTS";

	public static final String FUEL_BURN_FUEL_COST_INSERT_FAILED = "FUEL_COST_INSERT_FAILED";

	public static final String FUEL_BURN_FUEL_COST_DELETE_FAILED = "FUEL_COST_DELETE_FAILED";

	public static final String FUEL_BURN_FUEL_COST_UPDATE_FAILED = "FUEL_COST_UPDATE_FAILED";

	public static final String FUEL_BURN_FUEL_COST_INVALID_ID = "FUEL_COST_INVALID_ID";

	public static final String FUEL_BURN_FUEL_COST_FETCH_FAILED = "FUEL_COST_FETCH_FAILED";
	/** FUEL COST FACTOR */
	public static final String FUEL_COST_FACTOR_INVALID_FUELCOST_FACTOR_OBJECT = "INVALID_FUELCOST_FACTOR_OBJECT";

	/**
	 * The text of this code and the next has no module word, so only the constant names link them
	 * to fuel cost factors.
	 */
	public static final String FUEL_COST_FACTOR_ALREADY_EXIST = "ALREADY_EXISTS";

	public static final String FUEL_COST_FACTOR_INSERT_FAILED = "INSERT_FAILED";

	public static final String FUEL_BURN_FUEL_COST_OVERLAP_MESSAGE = "FUEL_COST_OVERLAP_MESSAGE";
	
	/**
	 * Resolves to EXCEPTION_FUEL_COST_FACTOR_INSERT_SUCCESSMESSAGE, which has no underscore
	 * between SUCCESS and MESSAGE, unlike the fuel burn keys.
	 */
	public static final String FUEL_COST_FACTOR_INSERT_SUCCESSMESSAGE = MESSAGE_PREFIX_FACTOR + "INSERT_SUCCESSMESSAGE";

	/** FUEL INSIGHT */
	public static final String FUEL_BURN_FETCH_FLEET_LEVEL_PRODUCTS_FAILLED = "FETCH_FLEET_LEVEL_PRODUCTS_FAILLED";

	public static final String FUEL_BURN_FETCH_FLEET_LEVEL_COST_ESTIMATION_FAILLED = "FETCH_FLEET_LEVEL_COST_ESTIMATION_FAILLED";

	public static final String FUEL_BURN_FETCH_PRODUCT_LEVEL_COST_ESTIMATION_FAILLED = "FETCH_PRODUCT_LEVEL_COST_ESTIMATION_FAILLED";

}
