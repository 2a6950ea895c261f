package com.evromex.gp.business.containercatalog.message;

/**
 * Class holding a set of constants specific to Greenport containercatalog exception
 * messages.
 * 
 */
public class ContainerCatalogMessageConstants {
	/** Exception message key prefix for container catalog messages */
	public static final String MESSAGE_PREFIX = "EXCEPTION_CONTAINER_CATALOG_";

	/** Container/s object passed is invalid. */
	public static final String CONTAINER_CATALOG_CONTAINER_INVALID_OBJECT = "CONTAINER_INVALID_OBJECT";

	/** The Container already exists */
	public static final String CONTAINER_CATALOG_CONTAINER_ALREADY_EXISTS = "CONTAINER_ALREADY_EXISTS";

	/** The version of the specified container already exists */
	public static final String CONTAINER_CATALOG_CONTAINER_VRSN_ALREADY_EXISTS = "CONTAINER_VRSN_ALREADY_EXISTS";

	/** Container type object passed is invalid. */
	public static final String CONTAINER_CATALOG_CONTAINER_TYPE_INVALID_OBJECT = "CONTAINER_TYPE_INVALID_OBJECT";

	/** Container insert failed. */
	public static final String CONTAINER_CATALOG_CONTAINER_INSERT_FAILED = "CONTAINER_INSERT_FAILED";

	/** Container update failed. */
	public static final String CONTAINER_CATALOG_CONTAINER_UPDATE_FAILED = "CONTAINER_UPDATE_FAILED";

	/** Container delete failed. */
	public static final String CONTAINER_CATALOG_CONTAINER_DELETE_FAILED = "CONTAINER_DELETE_FAILED";

	/** Container copy failed. */
	public static final String CONTAINER_CATALOG_CONTAINER_COPY_FAILED = "CONTAINER_COPY_FAILED";

	/** Container fetch failed. */
	public static final String CONTAINER_CATALOG_CONTAINER_FETCH_FAILED = "CONTAINER_FETCH_FAILED";

	/** Container advanced search failed. */
	public static final String CONTAINER_CATALOG_CONTAINER_ADV_SEARCH_FAILED = "CONTAINER_ADV_SEARCH_FAILED";

	/** Recent containers fetch failed. */
	public static final String CONTAINER_CATALOG_RECENT_CONTAINERS_FETCH_FAILED = "RECENT_CONTAINERS_FETCH_FAILED";

	/** The End date on the container is not set. */
	public static final String CONTAINER_CATALOG_CONTAINER_END_DATE_NOT_SET = "CONTAINER_END_DATE_NOT_SET";

	/** The version already exists for the specified effective date */
	public static final String CONTAINER_CATALOG_CONTAINER_VRSN_EFFDATE_EXISTS = "CONTAINER_VRSN_EFFDATE_EXISTS";

	/** Failed to fetch container version */
	public static final String CONTAINER_CATALOG_CONTAINER_VRSN_FETCH_FAILED = "CONTAINER_VRSN_FETCH_FAILED";

	/** Container part already exists */
	public static final String CONTAINER_CATALOG_CONTAINER_PART_ALREADY_EXISTS = "CONTAINER_PART_ALREADY_EXISTS";

	/** Container part insert failed */
	public static final String CONTAINER_CATALOG_CONTAINER_PART_INSERT_FAILED = "CONTAINER_PART_INSERT_FAILED";
	
	/** Moduletype object passed is invalid. */
	public static final String CONTAINER_CATALOG_MODULETYPE_INVALID_OBJECT = "MODULETYPE_INVALID_OBJECT";
	
	/** Passenger class fetch failed */
	public static final String CONTAINER_CATALOG_PASSENGER_CLASS_FETCH_FAILED = "PASSENGER_CLASS_FETCH_FAILED";

	/** Code template fetch failed */
	public static final String CONTAINER_CATALOG_CODE_TEMPLATE_FETCH_FAILED = "CODE_TEMPLATE_FETCH_FAILED";

	/** Code template creation failed */
	public static final String CONTAINER_CATALOG_CODE_TEMPLATE_CREATION_FAILED = "CODE_TEMPLATE_CREATION_FAILED";
	
	/**  Contents fetch failed */
	public static final String CONTAINER_CATALOG_CONTENTS_FETCH_FAILED = "CONTENTS_FETCH_FAILED";
	
	/** Loading type delete failed */
	public static final String CONTAINER_CATALOG_LOADINGTYPE_DELETE_FAILED = "LOADINGTYPE_DELETE_FAILED";
	
	/**  Container compare failed */
	public static final String CONTAINER_CATALOG_COMPARE_CONTAINERS_FAILED = "COMPARE_CONTAINERS_FAILED";
	
	/**  Container version invalid effective date */
	public static final String CONTAINER_CATALOG_CONTAINER_VRSN_INVALID_EFFDATE = "CONTAINER_VRSN_INVALID_EFFDATE";
	
	/**  Container version invalid end date */
	public static final String CONTAINER_CATALOG_CONTAINER_VRSN_INVALID_ENDDATE = "CONTAINER_VRSN_INVALID_ENDDATE";
	
	/**  Container version null end date */
	public static final String CONTAINER_CATALOG_ENDDATE_NULL_NOTALLOWED = "ENDDATE_NULL_NOTALLOWED";

	/**  Container version excess than expiryDate */
	public static final String CONTAINER_CATALOG_CONTAINER_VRSN_EXCESS_FFDATE = "CONTAINER_VRSN_EXCESS_FFDATE";
	
	/**  Prev Container active invalid effective date */
	public static final String CONTAINER_CATALOG_PREV_CONT_ACTIVE_INVALID_EFFDATE = "PREV_CONT_ACTIVE_INVALID_EFFDATE";
	
	/** Part type not found */
	public static final String CONTAINER_CATALOG_PARTTYPE_NOT_FOUND = "PARTTYPE_NOT_FOUND";
	
	/** Container status not found */
	public static final String CONTAINER_CATALOG_CONTAINER_STATUS_NOT_FOUND = "CONTAINER_STATUS_NOT_FOUND";
	
	/**  Contents loading failed */
	public static final String CONTAINER_CATALOG_CONTENTS_LOADING_FAILED = "CONTENTS_LOADING_FAILED";
	
	/**  Content part not found */
	public static final String CONTAINER_CATALOG_CONTENTS_GPPART_NOTFOUND = "CONTENTS_GPPART_NOTFOUND";
	
	/**  Generating container bom failed. */
	public static final String CONTAINER_CATALOG_GENERATING_BOM_FAILED = "GENERATING_BOM_FAILED";

	/**  Cyclic loading of containers not allowed. */
	public static final String CONTAINER_CATALOG_CYCLIC_LOADING_NOTALLOWED = "CYCLIC_LOADING_NOTALLOWED";
	
	/**  Failed to fetch slot rule */
	public static final String CONTAINER_CATALOG_SLOT_RULE_FETCH_FAILED = "SLOT_RULE_FETCH_FAILED";
	
	/**  Slot rule validation failed */
	public static final String CONTAINER_CATALOG_SLOT_RULE_VALIDATION_FAILED = "SLOT_RULE_VALIDATION_FAILED";

	/**  No slot rule */
	public static final String CONTAINER_CATALOG_NO_SLOT_RULE = "NO_SLOT_RULE";
	
	/**  Replace containers invalid object */
	public static final String CONTAINER_CATALOG_REPLACE_CONTAINERS_INVALID_OBJ = "REPLACE_CONTAINERS_INVALID_OBJ";
	
	/**  Replace container failed */
	public static final String CONTAINER_CATALOG_REPLACE_CONTAINER_FAILED = "REPLACE_CONTAINER_FAILED";
	
	/**  Replace part failed */
	public static final String CONTAINER_CATALOG_REPLACE_PART_FAILED = "REPLACE_PART_FAILED";
	
	/**  Remove containers failed */
	public static final String CONTAINER_CATALOG_REMOVE_CONTAINER_FAILED = "REMOVE_CONTAINER_FAILED";
	
	/**  Fetch usage count failed */
	public static final String CONTAINER_CATALOG_FETCH_USAGE_COUNT_FAILED = "FETCH_USAGE_COUNT_FAILED";

	/**  update code failed */
	public static final String CONTAINER_CATALOG_CONTAINER_CODE_UPDATE_FAILED = "CONTAINER_CODE_UPDATE_FAILED";
	
	/**  Fetching usage of containers in approved and published items failed */
	public static final String CONTAINER_CATALOG_FETCH_USAGE_IN_APRVD_PUB_FAILED = "FETCH_USAGE_IN_APRVD_PUB_FAILED";
	
	/**  Container is loaded in an approved or published item */
	public static final String CONTAINER_CATALOG_CONTAINER_LOADED_IN_APPRVD_PUB = "CONTAINER_LOADED_IN_APPRVD_PUB";
	
	/**  Contents weight calculation failed */
	public static final String CONTAINER_CATALOG_CONTENTS_WEIGHT_CALC_FAILED = "CONTENTS_WEIGHT_CALC_FAILED";
	
	/**  Validate Is Sellable failed */
	public static final String CONTAINER_CATALOG_VALIDATE_ISSELLABLE_FAILED = "VALIDATE_ISSELLABLE_FAILED";

	/**  Carrier UOM fetch failed */
	public static final String CONTAINER_CATALOG_CARRIER_UOM_FETCH_FAILED = "CARRIER_UOM_FETCH_FAILED";
	
	/** Log containers to taskman logger tables failed */
	public static final String CONTAINER_CATALOG_TASKMAN_LOG_INSERT_FAILED = "TASKMAN_LOG_INSERT_FAILED";
	
	/** Module already exists */
	public static final String CONTAINER_CATALOG_MODULE_ALREADY_EXISTS = "MODULE_ALREADY_EXISTS";
	
	/** Associate Taskman log to containers failed */
	public static final String CONTAINER_CATALOG_ASSOCIATE_TASKLOG_FAILED = "ASSOCIATE_TASKLOG_FAILED";
	
	/** Disassociate Taskman log from containers failed */
	public static final String CONTAINER_CATALOG_DISASSOCIATE_TASKLOG_FAILED = "DISASSOCIATE_TASKLOG_FAILED";

	/**  Fetching usage of containers in approved and published products failed */
	public static final String CONTAINER_CATALOG_FETCH_USAGE_IN_APRVD_PUB_PROD_FAILED = "FETCH_USAGE_IN_APRVD_PUB_PROD_FAILED";

	/**  Container is used in approved or published products */
	public static final String CONTAINER_CATALOG_CONTAINER_USED_IN_APRVD_PUB_PRODUCTS = "CONTAINER_USED_IN_APRVD_PUB_PRODUCTS";
	
	/**  Invalid content exists for the container */
	public static final String CONTAINER_CATALOG_INVALID_CONTENTS_EXISTS = "INVALID_CONTENTS_EXISTS";
	
	/**  Invalid content or parent container exists for the container */
	public static final String CONTAINER_CATALOG_INVALID_CONTENT_OR_PARENTCONT_EXISTS = "INVALID_CONTENT_OR_PARENTCONT_EXISTS";

	// Success Message Keys
	/** Container insert successful. */
	public static final String CONTAINER_CATALOG_CONTAINER_INSERT_SUCCESSFUL = MESSAGE_PREFIX + "CONTAINER_INSERT_SUCCESSFUL";

	/** Container update successful. */
	public static final String CONTAINER_CATALOG_CONTAINER_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "CONTAINER_UPDATE_SUCCESSFUL";

	/** Container copy successful. */
	public static final String CONTAINER_CATALOG_CONTAINER_COPY_SUCCESSFUL = MESSAGE_PREFIX + "CONTAINER_COPY_SUCCESSFUL";

	/** Insert specific version of the container successful. */
	public static final String CONTAINER_CATALOG_CONTAINER_INSERT_VRSN_SUCCESSFUL = MESSAGE_PREFIX + "CONTAINER_INSERT_VRSN_SUCCESSFUL";

	/** Delete container(s) successful. */
	public static final String CONTAINER_CATALOG_CONTAINER_DELETE_SUCCESSFUL = MESSAGE_PREFIX + "CONTAINER_DELETE_SUCCESSFUL";

	/** Delete container(s) partially successful. */
	public static final String CONTAINER_CATALOG_CONTAINER_DELETE_PARTIAL = MESSAGE_PREFIX + "CONTAINER_DELETE_PARTIAL";

	/** Container Contents loading successful */
	public static final String CONTAINER_CATALOG_CONTENTS_LOADING_SUCCESSFUL = MESSAGE_PREFIX + "CONTENTS_LOADING_SUCCESSFUL";
	
	/**  Replace container successful */
	public static final String CONTAINER_CATALOG_REPLACE_CONTAINER_SUCCESSFUL = MESSAGE_PREFIX + "REPLACE_CONTAINER_SUCCESSFUL";
	
	/**  Replace part successful */
	public static final String CONTAINER_CATALOG_REPLACE_PART_SUCCESSFUL = MESSAGE_PREFIX + "REPLACE_PART_SUCCESSFUL";
	
	/**  Remove containers successful */
	public static final String CONTAINER_CATALOG_REMOVE_CONTAINER_SUCCESSFUL = MESSAGE_PREFIX + "REMOVE_CONTAINER_SUCCESSFUL";
	
	/**  Change status of Container success */
	public static final String CONTAINER_CATALOG_STATUS_CHANGE_SUCCESSFUL = MESSAGE_PREFIX + "STATUS_CHANGE_SUCCESSFUL";

	/**  Racell to draft operation made on container(s) is successful. */
	public static final String CONTAINER_CATALOG_RACELL_TO_DRAFT_SUCCESSFUL = MESSAGE_PREFIX + "STATUS_RACELL_TO_DRAFT__SUCCESSFUL";

	/**  Recalculate weight successful */
	public static final String CONTAINER_CATALOG_RECALC_WEIGHT_SUCCESSFUL = MESSAGE_PREFIX + "RECALC_WEIGHT_SUCCESSFUL";
	
	/**  start remove expired container batch successful */
	public static final String CONTAINER_CATALOG_START_REMOVE_EXPIRED_CONTAINER_BATCH_SUCCESSFUL = MESSAGE_PREFIX + "START_REMOVE_EXPIRED_CONTAINER_BATCH_SUCCESSFUL";

	/** Associate Taskman log to containers successful */
	public static final String CONTAINER_CATALOG_ASSOCIATE_TASKLOG_SUCCESSFUL = MESSAGE_PREFIX + "ASSOCIATE_TASKLOG_SUCCESSFUL";

	/** Disassociate Taskman log from containers successful */
	public static final String CONTAINER_CATALOG_DISASSOCIATE_TASKLOG_SUCCESSFUL = MESSAGE_PREFIX + "DISASSOCIATE_TASKLOG_SUCCESSFUL";
	
	/**  Capture image from ICE server successful */
	public static final String CONTAINER_CATALOG_ICE_CAPTURE_IMAGE_SUCCESSFUL = MESSAGE_PREFIX + "ICE_CAPTURE_IMAGE_SUCCESSFUL";
	
	/** Publish containers result message keys */
	public static final String PUBLISH_CONTAINERS_SUCCESSFUL = MESSAGE_PREFIX + "PUBLISH_CONTAINERS_SUCCESSFUL";
	/**
	 * Full key for a publish run where only some containers were published, already carrying
	 * MESSAGE_PREFIX. Its suffix must stay equal to PUBLISH_CONTAINERS_PARTIAL_EXCEPTION's value.
	 */
	public static final String PUBLISH_CONTAINERS_PARTIAL = MESSAGE_PREFIX + "PUBLISH_CONTAINERS_PARTIAL";
	/**
	 * Unlike the other failure keys in this class, this one already includes MESSAGE_PREFIX, so
	 * its value is "EXCEPTION_CONTAINER_CATALOG_PUBLISH_CONTAINERS_FAILED". Pass it wherever the
	 * full key is expected, and do not prefix it a second time.
	 */
	public static final String PUBLISH_CONTAINERS_FAILED = MESSAGE_PREFIX + "PUBLISH_CONTAINERS_FAILED";
	
	/**
	 * Bare key with no MESSAGE_PREFIX, written like the other failure keys above. Its prefixed
	 * form is "EXCEPTION_CONTAINER_CATALOG_NO_CONTAINERS_PUBLISHED".
	 */
	public static final String CONTAINER_CATALOG_NO_CONTAINERS_PUBLISHED = "NO_CONTAINERS_PUBLISHED";
	/**
	 * Unprefixed counterpart of PUBLISH_CONTAINERS_PARTIAL. MESSAGE_PREFIX plus this value gives
	 * "EXCEPTION_CONTAINER_CATALOG_PUBLISH_CONTAINERS_PARTIAL", the exact value of
	 * PUBLISH_CONTAINERS_PARTIAL. If either suffix is renamed, rename the other so the two forms
	 * still name the same message.
	 */
	public static final String PUBLISH_CONTAINERS_PARTIAL_EXCEPTION = "PUBLISH_CONTAINERS_PARTIAL";	
}
