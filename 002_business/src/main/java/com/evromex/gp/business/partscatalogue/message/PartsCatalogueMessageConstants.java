/*
 * Holds the string codes the parts catalogue reports: error codes are bare names, and info codes
 * are concatenated with MESSAGE_PREFIX when the class is initialised.
 */
package com.evromex.gp.business.partscatalogue.message;

/**
 * Message codes used by the parts catalogue module.
 */
public class PartsCatalogueMessageConstants {

	/**
	 * Prepended only to the info codes below, so PART_INSERT_SUCCESSFUL holds
	 * EXCEPTION_PARTS_CATALOG_PART_INSERT_SUCCESSFUL, while the error codes and
	 * PART_INVALID_OBJECT keep their bare names.
	 */
	public static final String MESSAGE_PREFIX = "EXCEPTION_PARTS_CATALOG_";

	/*
	 * ########### Error Codes ###########
	 */
	public static final String PART_NUMBER_ALREADY_EXISTS = "PART_NUMBER_ALREADY_EXISTS";
	
	public static final String PART_CLASS_OF_SERVICE_FOUND_CHILD = "PART_CLASS_OF_SERVICE_FOUND_CHILD";
	
	public static final String PART_INSERT_FAILED = "PART_INSERT_FAILED";
	
	public static final String PART_UPDATE_FAILED = "PART_UPDATE_FAILED";
	
	public static final String PART_DELETE_FAILED = "PART_DELETE_FAILED";
	
	public static final String PART_FETCH_FAILED = "PART_FETCH_FAILED";
	
	public static final String PART_COPY_FAILED = "PART_COPY_FAILED";
	
	/**
	 * The constant's name starts with PARTS_CATALOG_ but its value does not, so it holds just
	 * PART_WEIGHT_UPDATE_FAILED; the same is true of the other PARTS_CATALOG_ constants below.
	 */
	public static final String PARTS_CATALOG_PART_WEIGHT_UPDATE_FAILED = "PART_WEIGHT_UPDATE_FAILED";
	
	public static final String PARTS_CATALOG_MODULE_ALREADY_EXISTS = "MODULE_ALREADY_EXISTS";
	
	public static final String PARTS_CATALOG_ISDUMMY_NOT_ALLOWED = "ISDUMMY_NOT_ALLOWED";
	
	public static final String PARTS_CATALOG_ISSELLABLE_UPDATE_FAILED = "ISSELLABLE_UPDATE_FAILED";
	
	public static final String PARTS_CATALOG_FETCH_PART_USAGE_COUNT_FAILED = "FETCH_PART_USAGE_COUNT_FAILED";
	
	public static final String PARTS_CATALOG_IMPACTED_PARENT_CONTAINERS = "IMPACTED_PARENT_CONTAINERS";

	/*
	 * ############ Info Codes ############
	 */
	public static final String PART_DELETE_PARTIAL_FOR_CONTAINER = MESSAGE_PREFIX
			+ "PART_DELETE_PARTIAL_FOR_CONTAINER";
	
	public static final String PART_DELETE_PARTIAL_FOR_CONTAINER_ONLY = MESSAGE_PREFIX
			+ "PART_DELETE_PARTIAL_FOR_CONTAINER_ONLY";
	
	public static final String PART_DELETE_PARTIAL = MESSAGE_PREFIX
			+ "PART_DELETE_PARTIAL";
	
	public static final String PART_INSERT_SUCCESSFUL = MESSAGE_PREFIX
			+ "PART_INSERT_SUCCESSFUL";

	public static final String PART_UPDATE_SUCCESSFUL = MESSAGE_PREFIX
			+ "PART_UPDATE_SUCCESSFUL";

	public static final String PART_DELETE_SUCCESSFUL = MESSAGE_PREFIX
			+ "PART_DELETE_SUCCESSFUL";
	
	public static final String PART_COPY_SUCCESSFUL = MESSAGE_PREFIX
			+ "PART_COPY_SUCCESSFUL";

	/**
	 * Used by the service's copyPart when it receives a null details object, and left without
	 * MESSAGE_PREFIX like the error codes.
	 */
	public static final String PART_INVALID_OBJECT = "PART_INVALID_OBJECT";

}
