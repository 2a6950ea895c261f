/*
 * Gathers constants used across the loader package: entity and column names, action and status
 * keys, display labels, audit messages and the parts of a default container code template. Most
 * are public static final, but those from SPLITTER through ILE are static without final, so they
 * can be reassigned. Several constants share a value. CONTAINER_PART_TYPE,
 * CONTAINER_WORKFLOW_TYPE, CONTAINER and CONTAINER_IMAGE_TYPE are all "CONTAINER", so an equality
 * check cannot tell which of them was meant.
 */
package com.evromex.gp.business.loader.util;

public class LoaderConstants {
	/**
	 * Holds the same value as CONTAINER_CODE_COLUMN_NAME, so both name the same field.
	 */
	public static final String CONTAINER_VRSN_CODE = "containerVrsnCode";

	// to increment the day by one
	public static final int DAYS_TO_INCREMENT = 1;

	// to decrement the day by 1
	public static final int DAYS_TO_DECREMENT = -1;

	/**
	 * INCREMENT_VRSN and DEFAULT_VERSION are numbers, but DEFAULT_PUBLISHED_VERSION is the text
	 * "0.00", so it must be parsed before any arithmetic.
	 */
	public static final int INCREMENT_VRSN = 1;

	public static final double DEFAULT_VERSION = 1.0D;

	public static final String DEFAULT_PUBLISHED_VERSION = "0.00";

	public static final String PART_TYPE_CODE_COLUMN_NAME = "partTypeCode";
	public static final String CONTAINER_PART_TYPE = "CONTAINER";
	public static final String CONTAINER_WORKFLOW_TYPE = "CONTAINER";
	public static final String STATUS_DRAFT = "DRAFT";
	public static final String ADD_CONTAINER = "ADD";
	public static final String ADD_CONTAINER_VERSION = "ADD_VRSN";
	public static final String EDIT_CONTAINER = "EDIT";
	public static final String COPY_CONTAINER = "COPY";
	public static final String VIEW_CONTAINER = "VIEW";
	public static final String FETCH_CONTAINER = "FETCH";
	public static final String CONTAINER_CODE_TEMPLATE = "ContainerCodeTemplate";
	public static final String CODE_TEMPLATE_ENTITY_CODE_COLUMN = "entityTypeCode";
	public static final String CONTAINER = "CONTAINER";
	public static final String PRODUCT = "PRODUCT";
	/**
	 * In Java date-pattern letters this is a two-digit month, a two-digit day and a four-digit
	 * year; capital MM means month, while lowercase mm would mean minutes.
	 */
	public static final String DEFAULT_DATE_FORMAT = "MM/dd/yyyy";
	public static final String CONTAINER_CODE_COLUMN_NAME = "containerVrsnCode";
	public static final String SEQUENCE_MODE = "SEQUENCE_MODE";
	public static final String SLOT_MODE = "SLOT_MODE";
	public static final String TOTAL_MODE = "TOTAL_MODE";
	public static final String ITEM = "ITEM";

	public static final String CONTAINER_ENTITY_CODE = "ContainerVrsn";

	public static final String CONTAINER_IMAGE_TYPE = "CONTAINER";
	public static final String CONTAINER_ICE_IMAGE_TYPE = "CONTAINER(ICE)";

	public static final String PUBLISHED_STATUS = "PUBLISHED";
	public static final String APPROVED_STATUS = "APPROVED";
	public static final String UOM_WEIGHT = "UOMWeight";

	public static final String CONTAINER_CATALOG_PROCESS_NAME = "Container Catalog";
	public static final String CONTAINER_CATALOG_WF_PROCESS_NAME = "Container Catalog(Workflow)";
	/**
	 * Splitting this on SPLITTER gives "{ContainerType,5", "-" and "%%%%}", with the outer braces
	 * left on the first and last pieces. The first piece then splits on COMMA into
	 * "{ContainerType" and "5".
	 */
	public static final String CONTAINER_DEFAULT_CODE_TEMPLATE = "{ContainerType,5}{-}{%%%%}";
	/**
	 * A regular expression for the literal "}{" between template parts, with both braces escaped
	 * for String.split.
	 */
	public static String SPLITTER = "\\}\\{";
	/**
	 * Matches each '%' character in the template's last segment.
	 */
	public static char COUNTER = '%';
	public static String COMMA = ",";
	public static String CONTAINER_TYPE_ENTITY = "ContainerType";
	public static String EQUIPMENT_TYPE_ENTITY = "EquipmentType";
	public static String EXCHANGE_TYPE_ENTITY = "ExchangeType";
	public static String PART_CATEGORY_ENTITY = "PartsCategory";
	public static String CLASSOFSVC = "ClassOfService";
	public static String CONTAINERS = "CONTAINERS";
	public static String MODULES = "MODULES";
	public static String ICE = "ICE";
	public static String ILE = "ILE";

	/**
	 * Each label already ends with a colon.
	 */
	public static final String LABEL_TOTAL_QTY = "Total Quantity:";
	public static final String LABEL_ALTERNATE_CODE = "Alternate Code:";
	public static final String LABEL_CODE = "Code:";
	public static final String LABEL_NAME = "Name1:";
	public static final String LABEL_NAME2 = "Name2:";

	/**
	 * PASS/FAIL and LOAD/UNLOAD are paired texts, and LOAD holds "LOADED" and UNLOAD holds
	 * "UNLOADED" rather than the bare verbs.
	 */
	public static final String PASS = "Pass";
	public static final String FAIL = "Fail";
	public static final String UNLOAD = "UNLOADED";
	public static final String LOAD = "LOADED";
	public static final String STOWAGEBAY = "StowageBay";
	public static final String EMPTY = "EMPTY";
	public static final String PRODUCT_VRSN = "ProductVrsn";
	public static final String ADDED = "ADDED";
	public static final String DELETED = "DELETED";

	public static final String UPDATED = "UPDATED";

	/**
	 * These are readable messages, separate from the upper-case keys ADDED, DELETED and UPDATED.
	 */
	public static final String PRODUCT_VRSN_DELETED = "Product Version Deleted";
	public static final String PRODUCT_VRSN_CREATED = "Product Version Created";
	public static final String PRODUCT_VRSN_UPDATED = "Product Version Updated";

	public static final String PRODUCT_STATUS_CHANGE = "PRODUCT_STATUS_CHANGE";

	public static final String MODULE = "Module";
	public static final String MODULE_DELETED = "Module Deleted";
	public static final String MODULE_CREATED = "Module Created";
	public static final String MODULE_UPDATED = "Module Updated";

	public static final String PRODUCT_VRSN_PROCESS_NAME = "Product version";
	public static final String PRODUCT_VRSN_WF_PROCESS_NAME = "Product version(Workflow)";

	public static final String PRODUCT_LIBRARY = "ProductLibary";

	public static final String AIRCRAFT_LAYOUT_ZONE = "ProductVrsnZoneWeight";

	public static final String GENERATE_ICE_IMAGE = "GENERATE_ICE_IMAGE";

	public static final String UPDATE_GALLEY_SVG = "UPDATE_GALLEY_SVG";

}
