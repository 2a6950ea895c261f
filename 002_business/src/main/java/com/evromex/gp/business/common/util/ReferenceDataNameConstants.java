/*
 * Reference data names held as public static final Strings and grouped by area under comments.
 * Each value is a camel-case name. Because these are compile-time constants, their values are
 * copied into every class that uses them, so changing one means recompiling those classes.
 */
package com.evromex.gp.business.common.util;

/**
 * This is a constants class specified as a centralized location where all
 * refrence data names are specified for all modules
 * 
 */
public class ReferenceDataNameConstants {

	// Common
	public static final String EQUIPMENT_TYPE = "EquipmentType";
	/**
	 * Values are case-sensitive strings, so compare them with equals exactly as written here.
	 */
	public static final String EXCHANGE_TYPE = "ExchangeType";
	public static final String MODULE_TYPE = "ModuleType";
	public static final String CONTAINER_TYPE = "ContainerType";
	public static final String AIRCRAFT_ZONE = "AircraftZone";
	public static final String WEIGHT_UOM = "WeightUOM";
	public static final String CLASSOFSVC = "ClassOfSvc";
	public static final String IMAGE_TYPE = "ImageType";
	public static final String GALLEY_TYPE = "GalleyType";
	public static final String STATION = "Station";
	public static final String CARRIER = "Carrier";
	public static final String AIRCRAFT_TYPE = "AircraftType";
	public static final String AIRLINE = "Airline";
	public static final String CURRENCY = "Currency";
	public static final String COUNTRY = "Country";
	public static final String	PRODUCT_STATUS				= "ProductStatus";
	public static final String	COLOUR						= "Colour";
	/**
	 * The value is plural (AircraftLayouts) although the constant's name is singular; use the
	 * constant and do not retype the value.
	 */
	public static final String	AIRCRAFT_LAYOUT				= "AircraftLayouts";
	
	/**
	 * Task names are listed apart from the task names further down.
	 */
	public static final String TASK_STATUS = "TaskStatus";

	public static final String	CONTAINER_OPERATION			= "ContainerOperation";
	public static final String	PRODUCT_OPERATION			= "ProductOperation";
	
	public static final String	TASK_CHANGETYPE				= "TaskChangeType";
	public static final String	TASK_PRIORITY				= "TaskPriority";
	public static final String	TASK_COMMENT_TYPE			= "TaskCommentType";	
	
	// LoadingProfile
	public static final String	LOADINGP_ROFILE					= "LoadingProfile";
	public static final String	SERVICE_CATEGORY				= "ServiceCategory";	
	public static final String  CONCEPT_TYPE = "ConceptType";

}
