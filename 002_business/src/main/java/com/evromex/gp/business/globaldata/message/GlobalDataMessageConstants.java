/*
 * Defines string constants that name the outcome of operations on many kinds of reference data,
 * such as creating, updating, deleting, importing or fetching a colour, station group or currency.
 * The values take two forms. One is an upper-case identifier, either MESSAGE_PREFIX joined to a
 * suffix or written out in full. The other is a ready English sentence such as "Supplier added
 * successfully.". Every member is a public static final String and there are no methods, so there
 * is no mutable state and no call order. Because each value is a constant expression, a class that
 * refers to one carries its text as it stood when that class was built, so a changed value reaches
 * it only after it is rebuilt too.
 */
package com.evromex.gp.business.globaldata.message;

/**
 * Class to hold the constants for the message.
 * 
 * 
 */
public class GlobalDataMessageConstants {

	/**
	 * Joined in front of most success and partial-delete suffixes below: "EXCEPTION_GLOBAL_DATA_"
	 * plus "COLOUR_CREATE_SUCCESSFUL" gives "EXCEPTION_GLOBAL_DATA_COLOUR_CREATE_SUCCESSFUL". The
	 * prefix is 22 characters, so a prefixed value is always 22 characters longer than its suffix,
	 * and one edit here changes every value built from it. It must stay above its first use, since
	 * Java rejects a static initializer that names a later-declared static field by its simple
	 * name.
	 */
	public static final String MESSAGE_PREFIX = "EXCEPTION_GLOBAL_DATA_";

	// This constant is used in note types for the field noteTypeCode;
	public static final String NOTE_TYPE_CODE = "noteTypeCode";

	/**
	 * Tied to no single entity and not prefixed, so its value is exactly the text "INVALID_DATE".
	 */
	public static final String INVALID_DATE = "INVALID_DATE";

	/**
	 * Aircraft zone keys follow the layout most groups in this part of the class share. The
	 * invalid-object, already-exists and delete-failed values are the bare name, while create,
	 * update, full-delete and partial-delete values carry MESSAGE_PREFIX. So
	 * AIRCRAFT_ZONE_DELETE_FAILED is "AIRCRAFT_ZONE_DELETE_FAILED", but
	 * AIRCRAFT_ZONE_DELETE_SUCCESSFUL is "EXCEPTION_GLOBAL_DATA_AIRCRAFT_ZONE_DELETE_SUCCESSFUL".
	 */
	public static final String AIRCRAFT_ZONE_INVALID_OBJECT = "AIRCRAFT_ZONE_INVALID_OBJECT";
	public static final String AIRCRAFT_ZONE_ALREADY_EXISTS = "AIRCRAFT_ZONE_ALREADY_EXISTS";
	public static final String AIRCRAFT_ZONE_CREATE_SUCCESSFUL = MESSAGE_PREFIX + "AIRCRAFT_ZONE_CREATE_SUCCESSFUL";
	public static final String AIRCRAFT_ZONE_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "AIRCRAFT_ZONE_UPDATE_SUCCESSFUL";
	public static final String AIRCRAFT_ZONE_DELETE_FAILED = "AIRCRAFT_ZONE_DELETE_FAILED";
	public static final String AIRCRAFT_ZONE_DELETE_SUCCESSFUL = MESSAGE_PREFIX + "AIRCRAFT_ZONE_DELETE_SUCCESSFUL";
	/**
	 * Partial is a third delete outcome with its own value, distinct from both failed and
	 * successful. It is prefixed like the success value, not left bare like the failure one.
	 */
	public static final String AIRCRAFT_ZONE_DELETE_PARTIAL = MESSAGE_PREFIX + "AIRCRAFT_ZONE_DELETE_PARTIAL";

	/**
	 * Colour uses the same seven-value layout as aircraft zone, so only the entity part of each
	 * value differs, for example "COLOUR_INVALID_OBJECT" against "AIRCRAFT_ZONE_INVALID_OBJECT".
	 */
	public static final String COLOUR_INVALID_OBJECT = "COLOUR_INVALID_OBJECT";
	public static final String COLOUR_ALREADY_EXISTS = "COLOUR_ALREADY_EXISTS";
	public static final String COLOUR_CREATE_SUCCESSFUL = MESSAGE_PREFIX + "COLOUR_CREATE_SUCCESSFUL";
	public static final String COLOUR_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "COLOUR_UPDATE_SUCCESSFUL";
	public static final String COLOUR_DELETE_FAILED = "COLOUR_DELETE_FAILED";
	public static final String COLOUR_DELETE_SUCCESSFUL = MESSAGE_PREFIX + "COLOUR_DELETE_SUCCESSFUL";
	public static final String COLOUR_DELETE_PARTIAL = MESSAGE_PREFIX + "COLOUR_DELETE_PARTIAL";

	/**
	 * Container category keeps the same split: bare values for the invalid, exists and
	 * delete-failure cases, prefixed values for the four success and partial outcomes. No
	 * GLOBAL_DATA_CONTAINER_CATEGORY value is defined anywhere in the class.
	 */
	public static final String CONTAINER_CATEGORY_INVALID_OBJECT = "CONTAINER_CATEGORY_INVALID_OBJECT";
	public static final String CONTAINER_CATEGORY_ALREADY_EXISTS = "CONTAINER_CATEGORY_ALREADY_EXISTS";
	public static final String CONTAINER_CATEGORY_CREATE_SUCCESSFUL = MESSAGE_PREFIX + "CONTAINER_CATEGORY_CREATE_SUCCESSFUL";
	public static final String CONTAINER_CATEGORY_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "CONTAINER_CATEGORY_UPDATE_SUCCESSFUL";
	public static final String CONTAINER_CATEGORY_DELETE_FAILED = "CONTAINER_CATEGORY_DELETE_FAILED";
	public static final String CONTAINER_CATEGORY_DELETE_SUCCESSFUL = MESSAGE_PREFIX + "CONTAINER_CATEGORY_DELETE_SUCCESSFUL";
	public static final String CONTAINER_CATEGORY_DELETE_PARTIAL = MESSAGE_PREFIX + "CONTAINER_CATEGORY_DELETE_PARTIAL";

	/**
	 * Station group adds a bare create-failure value to the usual seven, making nine values
	 * together with the plural update value below.
	 */
	public static final String STATION_GROUP_INVALID_OBJECT = "STATION_GROUP_INVALID_OBJECT";
	public static final String STATION_GROUP_ALREADY_EXISTS = "STATION_GROUP_ALREADY_EXISTS";
	public static final String STATION_GROUP_CREATE_FAILED = "STATION_GROUP_CREATE_FAILED";
	public static final String STATION_GROUP_CREATE_SUCCESSFUL = MESSAGE_PREFIX + "STATION_GROUP_CREATE_SUCCESSFUL";
	public static final String STATION_GROUP_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "STATION_GROUP_UPDATE_SUCCESSFUL";
	/**
	 * The plural name differs from the singular one only by the S after GROUP, and so does the
	 * value: "EXCEPTION_GLOBAL_DATA_STATION_GROUPS_UPDATE_SUCCESSFUL" against
	 * "EXCEPTION_GLOBAL_DATA_STATION_GROUP_UPDATE_SUCCESSFUL". Swapping the two therefore yields a
	 * different string.
	 */
	public static final String STATION_GROUPS_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "STATION_GROUPS_UPDATE_SUCCESSFUL";
	public static final String STATION_GROUP_DELETE_FAILED = "STATION_GROUP_DELETE_FAILED";
	public static final String STATION_GROUP_DELETE_SUCCESSFUL = MESSAGE_PREFIX + "STATION_GROUP_DELETE_SUCCESSFUL";
	public static final String STATION_GROUP_DELETE_PARTIAL = MESSAGE_PREFIX + "STATION_GROUP_DELETE_PARTIAL";

	/**
	 * The name begins with GLOBAL_DATA_, but the value is MESSAGE_PREFIX plus
	 * "STATION_GROUP_ASSOCIATED_WITH_RULES", giving
	 * "EXCEPTION_GLOBAL_DATA_STATION_GROUP_ASSOCIATED_WITH_RULES". Name and value therefore do not
	 * match character for character.
	 */
	public static final String GLOBAL_DATA_STATION_GROUP_ASSOCIATED_WITH_RULES = MESSAGE_PREFIX
			+ "STATION_GROUP_ASSOCIATED_WITH_RULES";

	/**
	 * Flight tags have eleven values: the station group set plus an import pair. The import
	 * success is prefixed and FLIGHT_TAGS_IMPORT_FAILED is bare, following the same
	 * success-versus-failure split.
	 */
	public static final String FLIGHT_TAG_INVALID_OBJECT = "FLIGHT_TAG_INVALID_OBJECT";
	public static final String FLIGHT_TAG_ALREADY_EXISTS = "FLIGHT_TAG_ALREADY_EXISTS";
	public static final String FLIGHT_TAG_CREATE_FAILED = "FLIGHT_TAG_CREATE_FAILED";
	public static final String FLIGHT_TAG_CREATE_SUCCESSFUL = MESSAGE_PREFIX + "FLIGHT_TAG_CREATE_SUCCESSFUL";
	public static final String FLIGHT_TAG_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "FLIGHT_TAG_UPDATE_SUCCESSFUL";
	/**
	 * The plural update value and the import pair use FLIGHT_TAGS with an S, while the other
	 * values in this group use FLIGHT_TAG, so the value text follows whichever form the name uses.
	 */
	public static final String FLIGHT_TAGS_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "FLIGHT_TAGS_UPDATE_SUCCESSFUL";
	public static final String FLIGHT_TAGS_IMPORT_SUCCESSFUL = MESSAGE_PREFIX + "FLIGHT_TAGS_IMPORT_SUCCESSFUL";
	public static final String FLIGHT_TAGS_IMPORT_FAILED = "FLIGHT_TAGS_IMPORT_FAILED";
	public static final String FLIGHT_TAG_DELETE_FAILED = "FLIGHT_TAG_DELETE_FAILED";
	public static final String FLIGHT_TAG_DELETE_SUCCESSFUL = MESSAGE_PREFIX + "FLIGHT_TAG_DELETE_SUCCESSFUL";
	public static final String FLIGHT_TAG_DELETE_PARTIAL = MESSAGE_PREFIX + "FLIGHT_TAG_DELETE_PARTIAL";

	/**
	 * Menu codes mirror flight tags value for value, with MENU_CODE in place of FLIGHT_TAG. The
	 * same eleven outcomes are defined, including the plural update value and the import pair.
	 */
	public static final String MENU_CODE_INVALID_OBJECT = "MENU_CODE_INVALID_OBJECT";
	public static final String MENU_CODE_ALREADY_EXISTS = "MENU_CODE_ALREADY_EXISTS";
	public static final String MENU_CODE_CREATE_FAILED = "MENU_CODE_CREATE_FAILED";
	public static final String MENU_CODE_CREATE_SUCCESSFUL = MESSAGE_PREFIX + "MENU_CODE_CREATE_SUCCESSFUL";
	public static final String MENU_CODE_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "MENU_CODE_UPDATE_SUCCESSFUL";
	public static final String MENU_CODES_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "MENU_CODES_UPDATE_SUCCESSFUL";
	public static final String MENU_CODES_IMPORT_SUCCESSFUL = MESSAGE_PREFIX + "MENU_CODES_IMPORT_SUCCESSFUL";
	public static final String MENU_CODES_IMPORT_FAILED = "MENU_CODES_IMPORT_FAILED";
	public static final String MENU_CODE_DELETE_FAILED = "MENU_CODE_DELETE_FAILED";
	public static final String MENU_CODE_DELETE_SUCCESSFUL = MESSAGE_PREFIX + "MENU_CODE_DELETE_SUCCESSFUL";
	public static final String MENU_CODE_DELETE_PARTIAL = MESSAGE_PREFIX + "MENU_CODE_DELETE_PARTIAL";

	/**
	 * Currency departs from the split used above: all seven values start with MESSAGE_PREFIX,
	 * including the invalid-object, already-exists and delete-failed ones. CURRENCY_DELETE_FAILED
	 * is "EXCEPTION_GLOBAL_DATA_CURRENCY_DELETE_FAILED", while COLOUR_DELETE_FAILED is just
	 * "COLOUR_DELETE_FAILED". For this group the prefix alone does not separate failures from
	 * successes.
	 */
	public static final String CURRENCY_INVALID_OBJECT = MESSAGE_PREFIX + "CURRENCY_INVALID_OBJECT";
	public static final String CURRENCY_ALREADY_EXISTS = MESSAGE_PREFIX + "CURRENCY_ALREADY_EXISTS";
	public static final String CURRENCY_CREATE_SUCCESSFUL = MESSAGE_PREFIX + "CURRENCY_CREATE_SUCCESSFUL";
	public static final String CURRENCY_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "CURRENCY_UPDATE_SUCCESSFUL";
	public static final String CURRENCY_DELETE_FAILED = MESSAGE_PREFIX + "CURRENCY_DELETE_FAILED";
	public static final String CURRENCY_DELETE_SUCCESSFUL = MESSAGE_PREFIX + "CURRENCY_DELETE_SUCCESSFUL";
	public static final String CURRENCY_DELETE_PARTIAL = MESSAGE_PREFIX + "CURRENCY_DELETE_PARTIAL";

	// Equipement Type

	public static final String EQUIPMENT_TYPE_INVALID_OBJECT = "EQUIPMENT_TYPE_INVALID_OBJECT";
	/**
	 * Equipment type, like each group from here through supplier, uses the seven-value layout:
	 * bare invalid, exists and delete-failed values, and prefixed create, update, delete and
	 * partial values.
	 */
	public static final String EQUIPMENT_TYPE_ALREADY_EXISTS = "EQUIPMENT_TYPE_ALREADY_EXISTS";
	public static final String EQUIPMENT_TYPE_CREATE_SUCCESSFUL = MESSAGE_PREFIX + "EQUIPMENT_TYPE_CREATE_SUCCESSFUL";
	public static final String EQUIPMENT_TYPE_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "EQUIPMENT_TYPE_UPDATE_SUCCESSFUL";
	public static final String EQUIPMENT_TYPE_DELETE_FAILED = "EQUIPMENT_TYPE_DELETE_FAILED";
	/**
	 * The same outcome also has a sentence form further down,
	 * GLOBAL_DATA_EQUIPMENT_TYPE_DELETED_SUCCESSFUL, whose value is "Equipment Type deleted
	 * successfully.". The two values differ in form: one is an identifier, the other readable
	 * text.
	 */
	public static final String EQUIPMENT_TYPE_DELETE_SUCCESSFUL = MESSAGE_PREFIX + "EQUIPMENT_TYPE_DELETE_SUCCESSFUL";
	public static final String EQUIPMENT_TYPE_DELETE_PARTIAL = MESSAGE_PREFIX + "EQUIPMENT_TYPE_DELETE_PARTIAL";

	// Exchange Type

	public static final String EXCHANGE_TYPE_INVALID_OBJECT = "EXCHANGE_TYPE_INVALID_OBJECT";
	/**
	 * Exchange type has more values than most groups. Besides these seven,
	 * GLOBAL_DATA_EXCHANGE_TYPE_ALREADY_EXISTS and EXCHANGE_TYPE_INSERT_SUCCESSFUL appear further
	 * down. Their values are distinct from EXCHANGE_TYPE_ALREADY_EXISTS and
	 * EXCHANGE_TYPE_CREATE_SUCCESSFUL.
	 */
	public static final String EXCHANGE_TYPE_ALREADY_EXISTS = "EXCHANGE_TYPE_ALREADY_EXISTS";
	public static final String EXCHANGE_TYPE_CREATE_SUCCESSFUL = MESSAGE_PREFIX + "EXCHANGE_TYPE_CREATE_SUCCESSFUL";
	public static final String EXCHANGE_TYPE_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "EXCHANGE_TYPE_UPDATE_SUCCESSFUL";
	public static final String EXCHANGE_TYPE_DELETE_FAILED = "EXCHANGE_TYPE_DELETE_FAILED";
	public static final String EXCHANGE_TYPE_DELETE_SUCCESSFUL = MESSAGE_PREFIX + "EXCHANGE_TYPE_DELETE_SUCCESSFUL";
	public static final String EXCHANGE_TYPE_DELETE_PARTIAL = MESSAGE_PREFIX + "EXCHANGE_TYPE_DELETE_PARTIAL";

	// Flight Type

	public static final String FLIGHT_TYPE_INVALID_OBJECT = "FLIGHT_TYPE_INVALID_OBJECT";
	/**
	 * Later in the class, these seven flight type values are joined only by the bare
	 * GLOBAL_DATA_FLIGHT_TYPE_FETCH_FAILED. No sentence form is defined for flight types.
	 */
	public static final String FLIGHT_TYPE_ALREADY_EXISTS = "FLIGHT_TYPE_ALREADY_EXISTS";
	public static final String FLIGHT_TYPE_CREATE_SUCCESSFUL = MESSAGE_PREFIX + "FLIGHT_TYPE_CREATE_SUCCESSFUL";
	public static final String FLIGHT_TYPE_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "FLIGHT_TYPE_UPDATE_SUCCESSFUL";
	public static final String FLIGHT_TYPE_DELETE_FAILED = "FLIGHT_TYPE_DELETE_FAILED";
	public static final String FLIGHT_TYPE_DELETE_SUCCESSFUL = MESSAGE_PREFIX + "FLIGHT_TYPE_DELETE_SUCCESSFUL";
	public static final String FLIGHT_TYPE_DELETE_PARTIAL = MESSAGE_PREFIX + "FLIGHT_TYPE_DELETE_PARTIAL";

	// Galley Type

	public static final String GALLEY_TYPE_INVALID_OBJECT = "GALLEY_TYPE_INVALID_OBJECT";
	/**
	 * Galley type is paired with two later values: a fetch-failure identifier and the sentence
	 * "Galley Type deleted successfully.". No create or update sentence is defined for it.
	 */
	public static final String GALLEY_TYPE_ALREADY_EXISTS = "GALLEY_TYPE_ALREADY_EXISTS";
	public static final String GALLEY_TYPE_CREATE_SUCCESSFUL = MESSAGE_PREFIX + "GALLEY_TYPE_CREATE_SUCCESSFUL";
	public static final String GALLEY_TYPE_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "GALLEY_TYPE_UPDATE_SUCCESSFUL";
	public static final String GALLEY_TYPE_DELETE_FAILED = "GALLEY_TYPE_DELETE_FAILED";
	public static final String GALLEY_TYPE_DELETE_SUCCESSFUL = MESSAGE_PREFIX + "GALLEY_TYPE_DELETE_SUCCESSFUL";
	public static final String GALLEY_TYPE_DELETE_PARTIAL = MESSAGE_PREFIX + "GALLEY_TYPE_DELETE_PARTIAL";

	// GP Parts Type

	public static final String GPPART_TYPE_INVALID_OBJECT = "GPPART_TYPE_INVALID_OBJECT";
	/**
	 * The GPPART spelling runs through both names and values here and in the
	 * GLOBAL_DATA_GPPART_TYPE block near the end. A lookup by text must use GPPART, not GP_PART.
	 */
	public static final String GPPART_TYPE_ALREADY_EXISTS = "GPPART_TYPE_ALREADY_EXISTS";
	public static final String GPPART_TYPE_CREATE_SUCCESSFUL = MESSAGE_PREFIX + "GPPART_TYPE_CREATE_SUCCESSFUL";
	public static final String GPPART_TYPE_UPDATE_SUCCESSFUL = MESSAGE_PREFIX + "GPPART_TYPE_UPDATE_SUCCESSFUL";
	public static final String GPPART_TYPE_DELETE_FAILED = "GPPART_TYPE_DELETE_FAILED";
	public static final String GPPART_TYPE_DELETE_SUCCESSFUL = MESSAGE_PREFIX + "GPPART_TYPE_DELETE_SUCCESSFUL";
	public static final String GPPART_TYPE_DELETE_PARTIAL = MESSAGE_PREFIX + "GPPART_TYPE_DELETE_PARTIAL";

	// Image Type

	public static final String IMAGE_TYPE_INVALID_OBJECT = "IMAGE_TYPE_INVALID_OBJECT";
	/**
	 * Image type also has a five-value GLOBAL_DATA_IMAGE_TYPE block further down. That block holds
	 * create, update and delete sentences plus fetch-failure and already-exists identifiers,
	 * separate from these seven.
	 */
	public static final String IMAGE_TYPE_ALREADY_EXISTS = "IMAGE_TYPE_ALREADY_EXISTS";
	public static final String IMAGE_TYPE_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"IMAGE_TYPE_CREATE_SUCCESSFUL";
	public static final String IMAGE_TYPE_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"IMAGE_TYPE_UPDATE_SUCCESSFUL";
	public static final String IMAGE_TYPE_DELETE_FAILED = "IMAGE_TYPE_DELETE_FAILED";
	public static final String IMAGE_TYPE_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"IMAGE_TYPE_DELETE_SUCCESSFUL";
	public static final String IMAGE_TYPE_DELETE_PARTIAL = MESSAGE_PREFIX +"IMAGE_TYPE_DELETE_PARTIAL";

	// Module Type

	public static final String MODULE_TYPE_INVALID_OBJECT = "MODULE_TYPE_INVALID_OBJECT";
	/**
	 * Module type gains two later values: GLOBAL_DATA_MODULE_TYPE_FETCH_FAILED and the delete
	 * sentence. It has no create or update sentence.
	 */
	public static final String MODULE_TYPE_ALREADY_EXISTS = "MODULE_TYPE_ALREADY_EXISTS";
	public static final String MODULE_TYPE_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"MODULE_TYPE_CREATE_SUCCESSFUL";
	public static final String MODULE_TYPE_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"MODULE_TYPE_UPDATE_SUCCESSFUL";
	public static final String MODULE_TYPE_DELETE_FAILED = "MODULE_TYPE_DELETE_FAILED";
	public static final String MODULE_TYPE_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"MODULE_TYPE_DELETE_SUCCESSFUL";
	public static final String MODULE_TYPE_DELETE_PARTIAL = MESSAGE_PREFIX +"MODULE_TYPE_DELETE_PARTIAL";

	// Note Type

	public static final String NOTE_TYPE_INVALID_OBJECT = "NOTE_TYPE_INVALID_OBJECT";
	/**
	 * These keys are separate from NOTE_TYPE_CODE, whose value "noteTypeCode" is a field name, not
	 * an outcome. The later note-type entries add a fetch-failure identifier and a delete
	 * sentence.
	 */
	public static final String NOTE_TYPE_ALREADY_EXISTS = "NOTE_TYPE_ALREADY_EXISTS";
	public static final String NOTE_TYPE_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"NOTE_TYPE_CREATE_SUCCESSFUL";
	public static final String NOTE_TYPE_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"NOTE_TYPE_UPDATE_SUCCESSFUL";
	public static final String NOTE_TYPE_DELETE_FAILED = "NOTE_TYPE_DELETE_FAILED";
	public static final String NOTE_TYPE_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"NOTE_TYPE_DELETE_SUCCESSFUL";
	public static final String NOTE_TYPE_DELETE_PARTIAL = MESSAGE_PREFIX +"NOTE_TYPE_DELETE_PARTIAL";

	// Part Category

	public static final String PART_CATEGORY_INVALID_OBJECT = "PART_CATEGORY_INVALID_OBJECT";
	/**
	 * Part category has a matching five-value GLOBAL_DATA_PART_CATEGORY block near the end, with
	 * sentence forms for create, update and delete.
	 */
	public static final String PART_CATEGORY_ALREADY_EXISTS = "PART_CATEGORY_ALREADY_EXISTS";
	public static final String PART_CATEGORY_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"PART_CATEGORY_CREATE_SUCCESSFUL";
	public static final String PART_CATEGORY_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"PART_CATEGORY_UPDATE_SUCCESSFUL";
	public static final String PART_CATEGORY_DELETE_FAILED = "PART_CATEGORY_DELETE_FAILED";
	public static final String PART_CATEGORY_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"PART_CATEGORY_DELETE_SUCCESSFUL";
	public static final String PART_CATEGORY_DELETE_PARTIAL = MESSAGE_PREFIX +"PART_CATEGORY_DELETE_PARTIAL";

	// Part Usage Type

	public static final String PART_USAGE_TYPE_INVALID_OBJECT = "PART_USAGE_TYPE_INVALID_OBJECT";
	/**
	 * Part usage type likewise has a five-value GLOBAL_DATA_PART_USAGE_TYPE block near the end, in
	 * addition to these seven keys.
	 */
	public static final String PART_USAGE_TYPE_ALREADY_EXISTS = "PART_USAGE_TYPE_ALREADY_EXISTS";
	public static final String PART_USAGE_TYPE_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"PART_USAGE_TYPE_CREATE_SUCCESSFUL";
	public static final String PART_USAGE_TYPE_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"PART_USAGE_TYPE_UPDATE_SUCCESSFUL";
	public static final String PART_USAGE_TYPE_DELETE_FAILED = "PART_USAGE_TYPE_DELETE_FAILED";
	public static final String PART_USAGE_TYPE_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"PART_USAGE_TYPE_DELETE_SUCCESSFUL";
	public static final String PART_USAGE_TYPE_DELETE_PARTIAL = MESSAGE_PREFIX +"PART_USAGE_TYPE_DELETE_PARTIAL";

	// Product Category

	public static final String PRODUCT_CATEGORY_INVALID_OBJECT = "PRODUCT_CATEGORY_INVALID_OBJECT";
	/**
	 * Product category has a second block of five values further down, where the create, update
	 * and delete outcomes are sentences.
	 */
	public static final String PRODUCT_CATEGORY_ALREADY_EXISTS = "PRODUCT_CATEGORY_ALREADY_EXISTS";
	public static final String PRODUCT_CATEGORY_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"PRODUCT_CATEGORY_CREATE_SUCCESSFUL";
	public static final String PRODUCT_CATEGORY_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"PRODUCT_CATEGORY_UPDATE_SUCCESSFUL";
	public static final String PRODUCT_CATEGORY_DELETE_FAILED = "PRODUCT_CATEGORY_DELETE_FAILED";
	public static final String PRODUCT_CATEGORY_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"PRODUCT_CATEGORY_DELETE_SUCCESSFUL";
	public static final String PRODUCT_CATEGORY_DELETE_PARTIAL = MESSAGE_PREFIX +"PRODUCT_CATEGORY_DELETE_PARTIAL";

	// Product Type

	public static final String PRODUCT_TYPE_INVALID_OBJECT = "PRODUCT_TYPE_INVALID_OBJECT";
	/**
	 * Product type gains only a fetch-failure identifier and a delete sentence later. No create or
	 * update sentence is defined.
	 */
	public static final String PRODUCT_TYPE_ALREADY_EXISTS = "PRODUCT_TYPE_ALREADY_EXISTS";
	public static final String PRODUCT_TYPE_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"PRODUCT_TYPE_CREATE_SUCCESSFUL";
	public static final String PRODUCT_TYPE_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"PRODUCT_TYPE_UPDATE_SUCCESSFUL";
	public static final String PRODUCT_TYPE_DELETE_FAILED = "PRODUCT_TYPE_DELETE_FAILED";
	public static final String PRODUCT_TYPE_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"PRODUCT_TYPE_DELETE_SUCCESSFUL";
	public static final String PRODUCT_TYPE_DELETE_PARTIAL = MESSAGE_PREFIX +"PRODUCT_TYPE_DELETE_PARTIAL";

	// Report Manual

	public static final String REPORT_MANUAL_INVALID_OBJECT = "REPORT_MANUAL_INVALID_OBJECT";
	/**
	 * Report manual has a later five-value GLOBAL_DATA_REPORT_MANUAL block alongside these seven
	 * keys.
	 */
	public static final String REPORT_MANUAL_ALREADY_EXISTS = "REPORT_MANUAL_ALREADY_EXISTS";
	public static final String REPORT_MANUAL_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"REPORT_MANUAL_CREATE_SUCCESSFUL";
	public static final String REPORT_MANUAL_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"REPORT_MANUAL_UPDATE_SUCCESSFUL";
	public static final String REPORT_MANUAL_DELETE_FAILED = "REPORT_MANUAL_DELETE_FAILED";
	public static final String REPORT_MANUAL_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"REPORT_MANUAL_DELETE_SUCCESSFUL";
	public static final String REPORT_MANUAL_DELETE_PARTIAL = MESSAGE_PREFIX +"REPORT_MANUAL_DELETE_PARTIAL";

	// Container Manual

	public static final String CONTAINER_MANUAL_INVALID_OBJECT = "CONTAINER_MANUAL_INVALID_OBJECT";
	/**
	 * The container, product, task and CatPortal manual groups that follow exist only in this
	 * bare-and-prefixed form. The class defines no GLOBAL_DATA_ value for any of them.
	 */
	public static final String CONTAINER_MANUAL_ALREADY_EXISTS = "CONTAINER_MANUAL_ALREADY_EXISTS";
	public static final String CONTAINER_MANUAL_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"CONTAINER_MANUAL_CREATE_SUCCESSFUL";
	public static final String CONTAINER_MANUAL_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"CONTAINER_MANUAL_UPDATE_SUCCESSFUL";
	public static final String CONTAINER_MANUAL_DELETE_FAILED = "CONTAINER_MANUAL_DELETE_FAILED";
	public static final String CONTAINER_MANUAL_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"CONTAINER_MANUAL_DELETE_SUCCESSFUL";
	public static final String CONTAINER_MANUAL_DELETE_PARTIAL = MESSAGE_PREFIX +"CONTAINER_MANUAL_DELETE_PARTIAL";

	// Product Manual

	public static final String PRODUCT_MANUAL_INVALID_OBJECT = "PRODUCT_MANUAL_INVALID_OBJECT";
	public static final String PRODUCT_MANUAL_ALREADY_EXISTS = "PRODUCT_MANUAL_ALREADY_EXISTS";
	public static final String PRODUCT_MANUAL_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"PRODUCT_MANUAL_CREATE_SUCCESSFUL";
	public static final String PRODUCT_MANUAL_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"PRODUCT_MANUAL_UPDATE_SUCCESSFUL";
	public static final String PRODUCT_MANUAL_DELETE_FAILED = "PRODUCT_MANUAL_DELETE_FAILED";
	public static final String PRODUCT_MANUAL_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"PRODUCT_MANUAL_DELETE_SUCCESSFUL";
	public static final String PRODUCT_MANUAL_DELETE_PARTIAL = MESSAGE_PREFIX +"PRODUCT_MANUAL_DELETE_PARTIAL";

	// Task Manual

	public static final String TASK_MANUAL_INVALID_OBJECT = "TASK_MANUAL_INVALID_OBJECT";
	public static final String TASK_MANUAL_ALREADY_EXISTS = "TASK_MANUAL_ALREADY_EXISTS";
	public static final String TASK_MANUAL_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"TASK_MANUAL_CREATE_SUCCESSFUL";
	public static final String TASK_MANUAL_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"TASK_MANUAL_UPDATE_SUCCESSFUL";
	public static final String TASK_MANUAL_DELETE_FAILED = "TASK_MANUAL_DELETE_FAILED";
	public static final String TASK_MANUAL_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"TASK_MANUAL_DELETE_SUCCESSFUL";
	public static final String TASK_MANUAL_DELETE_PARTIAL = MESSAGE_PREFIX +"TASK_MANUAL_DELETE_PARTIAL";

	// CatPortal Manual

	public static final String CATPORTAL_MANUAL_INVALID_OBJECT = "CATPORTAL_MANUAL_INVALID_OBJECT";
	public static final String CATPORTAL_MANUAL_ALREADY_EXISTS = "CATPORTAL_MANUAL_ALREADY_EXISTS";
	public static final String CATPORTAL_MANUAL_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"CATPORTAL_MANUAL_CREATE_SUCCESSFUL";
	public static final String CATPORTAL_MANUAL_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"CATPORTAL_MANUAL_UPDATE_SUCCESSFUL";
	public static final String CATPORTAL_MANUAL_DELETE_FAILED = "CATPORTAL_MANUAL_DELETE_FAILED";
	public static final String CATPORTAL_MANUAL_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"CATPORTAL_MANUAL_DELETE_SUCCESSFUL";
	public static final String CATPORTAL_MANUAL_DELETE_PARTIAL = MESSAGE_PREFIX +"CATPORTAL_MANUAL_DELETE_PARTIAL";

	// Report Type
	public static final String REPORT_TYPE_INVALID_OBJECT = "REPORT_TYPE_INVALID_OBJECT";
	/**
	 * Report type follows the seven-value layout here and has a later five-value
	 * GLOBAL_DATA_REPORT_TYPE block.
	 */
	public static final String REPORT_TYPE_ALREADY_EXISTS = "REPORT_TYPE_ALREADY_EXISTS";
	public static final String REPORT_TYPE_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"REPORT_TYPE_CREATE_SUCCESSFUL";
	public static final String REPORT_TYPE_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"REPORT_TYPE_UPDATE_SUCCESSFUL";
	public static final String REPORT_TYPE_DELETE_FAILED = "REPORT_TYPE_DELETE_FAILED";
	public static final String REPORT_TYPE_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"REPORT_TYPE_DELETE_SUCCESSFUL";
	public static final String REPORT_TYPE_DELETE_PARTIAL = MESSAGE_PREFIX +"REPORT_TYPE_DELETE_PARTIAL";

	// Shape Type
	public static final String SHAPE_TYPE_INVALID_OBJECT = "SHAPE_TYPE_INVALID_OBJECT";
	/**
	 * Shape type has a later block of three sentences and two identifiers. Its names there use
	 * CREATED and UPDATED instead of CREATE and UPDATE.
	 */
	public static final String SHAPE_TYPE_ALREADY_EXISTS = "SHAPE_TYPE_ALREADY_EXISTS";
	public static final String SHAPE_TYPE_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"SHAPE_TYPE_CREATE_SUCCESSFUL";
	public static final String SHAPE_TYPE_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"SHAPE_TYPE_UPDATE_SUCCESSFUL";
	public static final String SHAPE_TYPE_DELETE_FAILED = "SHAPE_TYPE_DELETE_FAILED";
	public static final String SHAPE_TYPE_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"SHAPE_TYPE_DELETE_SUCCESSFUL";
	public static final String SHAPE_TYPE_DELETE_PARTIAL = MESSAGE_PREFIX +"SHAPE_TYPE_DELETE_PARTIAL";

	// Supplier 
	public static final String SUPPLIER_INVALID_OBJECT = "SUPPLIER_INVALID_OBJECT";
	/**
	 * The later supplier sentences sit under names containing SUPPLIER_TYPE, while the supplier
	 * fetch-failure identifier is named GLOBAL_DATA_SUPPLIER_FETCH_FAILED, without TYPE.
	 */
	public static final String SUPPLIER_ALREADY_EXISTS = "SUPPLIER_ALREADY_EXISTS";
	public static final String SUPPLIER_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"SUPPLIER_CREATE_SUCCESSFUL";
	public static final String SUPPLIER_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"SUPPLIER_UPDATE_SUCCESSFUL";
	public static final String SUPPLIER_DELETE_FAILED = "SUPPLIER_DELETE_FAILED";
	public static final String SUPPLIER_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"SUPPLIER_DELETE_SUCCESSFUL";
	public static final String SUPPLIER_DELETE_PARTIAL = MESSAGE_PREFIX +"SUPPLIER_DELETE_PARTIAL";

	// Haulage Type
	public static final String HAULAGE_TYPE_ALREADY_EXISTS = "HAULAGE_TYPE_ALREADY_EXISTS";
	/**
	 * Haulage type has only these two identifier values. Its update and delete outcomes exist only
	 * as the GLOBAL_DATA_HAULAGE_TYPE sentences near the end, and no invalid-object, delete-failed
	 * or partial value is defined for it.
	 */
	public static final String HAULAGE_TYPE_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"HAULAGE_TYPE_CREATE_SUCCESSFUL";


	// IATA GP AcType Mapping
	public static final String IATA_GP_ACTYPE_MAPPING_INVALID_OBJECT = "IATA_GP_ACTYPE_MAPPING_INVALID_OBJECT";
	/**
	 * The IATA mapping group has eight values, including a create failure as station groups do.
	 * Here, though, IATA_GP_ACTYPE_MAPPING_CREATE_FAILED is prefixed, giving
	 * "EXCEPTION_GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_CREATE_FAILED", whereas
	 * STATION_GROUP_CREATE_FAILED is bare. The other failures in this group stay bare.
	 */
	public static final String IATA_GP_ACTYPE_MAPPING_ALREADY_EXISTS = "IATA_GP_ACTYPE_MAPPING_ALREADY_EXISTS";
	public static final String IATA_GP_ACTYPE_MAPPING_CREATE_SUCCESSFUL = MESSAGE_PREFIX +"IATA_GP_ACTYPE_MAPPING_CREATE_SUCCESSFUL";
	public static final String IATA_GP_ACTYPE_MAPPING_CREATE_FAILED = MESSAGE_PREFIX +"IATA_GP_ACTYPE_MAPPING_CREATE_FAILED";
	public static final String IATA_GP_ACTYPE_MAPPING_UPDATE_SUCCESSFUL = MESSAGE_PREFIX +"IATA_GP_ACTYPE_MAPPING_UPDATE_SUCCESSFUL";
	public static final String IATA_GP_ACTYPE_MAPPING_DELETE_FAILED = "IATA_GP_ACTYPE_MAPPING_DELETE_FAILED";
	public static final String IATA_GP_ACTYPE_MAPPING_DELETE_SUCCESSFUL = MESSAGE_PREFIX +"IATA_GP_ACTYPE_MAPPING_DELETE_SUCCESSFUL";
	public static final String IATA_GP_ACTYPE_MAPPING_DELETE_PARTIAL = MESSAGE_PREFIX +"IATA_GP_ACTYPE_MAPPING_DELETE_PARTIAL";

	// Exchange Type

	public static final String GLOBAL_DATA_EXCHANGE_TYPE_FETCH_FAILED = "GLOBAL_DATA_EXCHANGE_TYPE_FETCH_FAILED";
	/**
	 * This second exchange-type exists value equals its own name. It is a different string from
	 * EXCHANGE_TYPE_ALREADY_EXISTS, so an equality test against one does not match the other.
	 */
	public static final String GLOBAL_DATA_EXCHANGE_TYPE_ALREADY_EXISTS = "GLOBAL_DATA_EXCHANGE_TYPE_ALREADY_EXISTS";

	// Equipment Type

	public static final String GLOBAL_DATA_EQUIPMENT_TYPE_FETCH_FAILED = "GLOBAL_DATA_EQUIPMENT_TYPE_FETCH_FAILED";

	// Aircraft Zone 

	public static final String GLOBAL_DATA_AIRCRAFT_ZONE_FETCH_FAILED = "GLOBAL_DATA_AIRCRAFT_ZONE_FETCH_FAILED";
	/**
	 * Likewise, "GLOBAL_DATA_AIRCRAFT_ZONE_ALREADY_EXISTS" is not equal to
	 * AIRCRAFT_ZONE_ALREADY_EXISTS, whose value is "AIRCRAFT_ZONE_ALREADY_EXISTS".
	 */
	public static final String GLOBAL_DATA_AIRCRAFT_ZONE_ALREADY_EXISTS = "GLOBAL_DATA_AIRCRAFT_ZONE_ALREADY_EXISTS";

	// Galley Type

	public static final String GLOBAL_DATA_GALLEY_TYPE_FETCH_FAILED = "GLOBAL_DATA_GALLEY_TYPE_FETCH_FAILED";

	// Product Type

	public static final String GLOBAL_DATA_PRODUCT_TYPE_FETCH_FAILED = "GLOBAL_DATA_PRODUCT_TYPE_FETCH_FAILED";

	// Note Type

	public static final String GLOBAL_DATA_NOTE_TYPE_FETCH_FAILED = "GLOBAL_DATA_NOTE_TYPE_FETCH_FAILED";

	// Exchange Type

	public static final String GLOBAL_DATA_EXCHANGE_TYPE_DELETED_SUCCESSFUL = "Exchange Type deleted successfully.";

	// Equipment Type

	public static final String GLOBAL_DATA_EQUIPMENT_TYPE_DELETED_SUCCESSFUL = "Equipment Type deleted successfully.";

	// Galley Type

	public static final String GLOBAL_DATA_GALLEY_TYPE_DELETED_SUCCESSFUL = "Galley Type deleted successfully.";

	// Product Type

	public static final String GLOBAL_DATA_PRODUCT_TYPE_DELETED_SUCCESSFUL = "Product Type deleted successfully.";

	// Module Type
	public static final String GLOBAL_DATA_MODULE_TYPE_FETCH_FAILED = "GLOBAL_DATA_MODULE_TYPE_FETCH_FAILED";
	/**
	 * Like the delete sentences just above, the CREATED, UPDATED and DELETED success values from
	 * here on are English sentences ending in a full stop. The FETCH_FAILED and ALREADY_EXISTS
	 * values keep the identifier form equal to their own names.
	 */
	public static final String GLOBAL_DATA_MODULE_TYPE_DELETED_SUCCESSFUL = "Module Type deleted successfully.";

	// Note Type

	public static final String GLOBAL_DATA_NOTE_TYPE_DELETED_SUCCESSFUL = "Note Type deleted successfully.";

	/**
	 * A single word, "Success", that names no entity. It is neither an identifier nor a full
	 * sentence.
	 */
	public static final String GLOBAL_DATA_SUCCESS_TITLE = "Success";

	/**
	 * Prefixed like the create key, but with INSERT in place of CREATE, so the value
	 * "EXCEPTION_GLOBAL_DATA_EXCHANGE_TYPE_INSERT_SUCCESSFUL" differs from
	 * EXCHANGE_TYPE_CREATE_SUCCESSFUL.
	 */
	public static final String EXCHANGE_TYPE_INSERT_SUCCESSFUL = MESSAGE_PREFIX
			+ "EXCHANGE_TYPE_INSERT_SUCCESSFUL";

	// shape Type

	public static final String GLOBAL_DATA_SHAPE_TYPE_CREATED_SUCCESSFUL ="Shape Type added successfully.";
	/**
	 * The past-tense names lead to a different form from SHAPE_TYPE_CREATE_SUCCESSFUL above. This
	 * constant gives "Shape Type added successfully.", while that one gives a prefixed identifier.
	 */
	public static final String GLOBAL_DATA_SHAPE_TYPE_UPDATED_SUCCESSFUL ="Shape Type updated successfully.";
	public static final String GLOBAL_DATA_SHAPE_TYPE_FETCH_FAILED = "GLOBAL_DATA_SHAPE_TYPE_FETCH_FAILED";
	public static final String GLOBAL_DATA_SHAPE_TYPE_DELETED_SUCCESSFUL ="Shape Type deleted successfully.";
	/**
	 * Equals its own name, and is distinct from SHAPE_TYPE_ALREADY_EXISTS, whose value has no
	 * GLOBAL_DATA_ part.
	 */
	public static final String GLOBAL_DATA_SHAPE_TYPE_ALREADY_EXISTS ="GLOBAL_DATA_SHAPE_TYPE_ALREADY_EXISTS";

	// Supplier Type

	public static final String GLOBAL_DATA_SUPPLIER_TYPE_CREATED_SUCCESSFUL ="Supplier added successfully.";
	/**
	 * The update and delete sentences both refer to "Supplier". This block has no fetch-failure
	 * value of its own; that one is declared separately just below.
	 */
	public static final String GLOBAL_DATA_SUPPLIER_TYPE_UPDATED_SUCCESSFUL ="Supplier updated successfully.";
	public static final String GLOBAL_DATA_SUPPLIER_TYPE_DELETED_SUCCESSFUL ="Supplier deleted successfully.";
	public static final String GLOBAL_DATA_SUPPLIER_TYPE_ALREADY_EXISTS ="GLOBAL_DATA_SUPPLIER_TYPE_ALREADY_EXISTS";

	// Supplier 
	public static final String GLOBAL_DATA_SUPPLIER_FETCH_FAILED = "GLOBAL_DATA_SUPPLIER_FETCH_FAILED";

	// Image Type

	public static final String GLOBAL_DATA_IMAGE_TYPE_CREATED_SUCCESSFUL ="Image Type added successfully.";
	/**
	 * Image type repeats the five-value layout shared by several later blocks: three sentences for
	 * create, update and delete, plus fetch-failure and already-exists identifiers.
	 */
	public static final String GLOBAL_DATA_IMAGE_TYPE_UPDATED_SUCCESSFUL ="Image Type updated successfully.";
	public static final String GLOBAL_DATA_IMAGE_TYPE_FETCH_FAILED = "GLOBAL_DATA_IMAGE_TYPE_FETCH_FAILED";
	public static final String GLOBAL_DATA_IMAGE_TYPE_DELETED_SUCCESSFUL ="Image Type deleted successfully.";
	public static final String GLOBAL_DATA_IMAGE_TYPE_ALREADY_EXISTS ="GLOBAL_DATA_IMAGE_TYPE_ALREADY_EXISTS";

	// Product Category

	public static final String GLOBAL_DATA_PRODUCT_CATEGORY_CREATED_SUCCESSFUL ="Product Category added successfully.";
	/**
	 * Product category uses the same five-value layout: sentences for the three outcomes and
	 * identifier values for fetch failure and duplicates.
	 */
	public static final String GLOBAL_DATA_PRODUCT_CATEGORY_UPDATED_SUCCESSFUL ="Product Category updated successfully.";
	public static final String GLOBAL_DATA_PRODUCT_CATEGORY_FETCH_FAILED = "GLOBAL_DATA_PRODUCT_CATEGORY_FETCH_FAILED";
	public static final String GLOBAL_DATA_PRODUCT_CATEGORY_DELETED_SUCCESSFUL ="Product Category deleted successfully.";
	public static final String GLOBAL_DATA_PRODUCT_CATEGORY_ALREADY_EXISTS ="GLOBAL_DATA_PRODUCT_CATEGORY_ALREADY_EXISTS";

	//Report Type

	public static final String GLOBAL_DATA_REPORT_TYPE_CREATED_SUCCESSFUL ="Report Type added successfully.";
	/**
	 * Report type's five values follow the same pattern. Each sentence begins with "Report Type".
	 */
	public static final String GLOBAL_DATA_REPORT_TYPE_UPDATED_SUCCESSFUL ="Report Type updated successfully.";
	public static final String GLOBAL_DATA_REPORT_TYPE_FETCH_FAILED = "GLOBAL_DATA_REPORT_TYPE_FETCH_FAILED";
	public static final String GLOBAL_DATA_REPORT_TYPE_DELETED_SUCCESSFUL ="Report Type deleted successfully.";
	public static final String GLOBAL_DATA_REPORT_TYPE_ALREADY_EXISTS ="GLOBAL_DATA_REPORT_TYPE_ALREADY_EXISTS";

	// Report Manual

	public static final String GLOBAL_DATA_REPORT_MANUAL_CREATED_SUCCESSFUL ="Report Manual added successfully.";
	/**
	 * Report manual's five values follow the same pattern and are separate from the bare and
	 * prefixed REPORT_MANUAL keys higher up.
	 */
	public static final String GLOBAL_DATA_REPORT_MANUAL_UPDATED_SUCCESSFUL ="Report Manual updated successfully.";
	public static final String GLOBAL_DATA_REPORT_MANUAL_FETCH_FAILED = "GLOBAL_DATA_REPORT_MANUAL_FETCH_FAILED";
	public static final String GLOBAL_DATA_REPORT_MANUAL_DELETED_SUCCESSFUL ="Report Manual deleted successfully.";
	public static final String GLOBAL_DATA_REPORT_MANUAL_ALREADY_EXISTS ="GLOBAL_DATA_REPORT_MANUAL_ALREADY_EXISTS";

	// Iata Gp Actype Mapping

	public static final String GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_FETCH_FAILED = "GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_FETCH_FAILED";

	// Flight Type

	public static final String GLOBAL_DATA_FLIGHT_TYPE_FETCH_FAILED = "GLOBAL_DATA_FLIGHT_TYPE_FETCH_FAILED";

	// Flight Tag

	public static final String GLOBAL_DATA_FLIGHT_TAG_FETCH_FAILED = "GLOBAL_DATA_FLIGHT_TAG_FETCH_FAILED";

	// Station Group

	public static final String GLOBAL_DATA_STATION_GROUP_FETCH_FAILED = "GLOBAL_DATA_STATION_GROUP_FETCH_FAILED";

	// Menu Code

	public static final String GLOBAL_DATA_MENU_CODE_FETCH_FAILED = "GLOBAL_DATA_MENU_CODE_FETCH_FAILED";

	// Aircraft Zone 

	public static final String GLOBAL_DATA_AIRCRAFT_ZONE_CREATED_SUCCESSFUL ="Aircraft Zone added successfully.";
	/**
	 * These sentences complete aircraft zone's third set of values. The entity now has bare and
	 * prefixed keys, GLOBAL_DATA_ identifiers, and readable sentences.
	 */
	public static final String GLOBAL_DATA_AIRCRAFT_ZONE_UPDATED_SUCCESSFUL ="Aircraft Zone updated successfully.";
	public static final String GLOBAL_DATA_AIRCRAFT_ZONE_DELETED_SUCCESSFUL ="Aircraft Zone deleted successfully.";


	//Colour

	public static final String GLOBAL_DATA_COLOUR_FETCH_FAILED = "GLOBAL_DATA_COLOUR_FETCH_FAILED";
	/**
	 * Colour groups all five of its later values here: two identifiers equal to their names and
	 * three sentences.
	 */
	public static final String GLOBAL_DATA_COLOUR_ALREADY_EXISTS = "GLOBAL_DATA_COLOUR_ALREADY_EXISTS";
	public static final String GLOBAL_DATA_COLOUR_CREATED_SUCCESSFUL ="Colour added successfully.";
	public static final String GLOBAL_DATA_COLOUR_UPDATED_SUCCESSFUL ="Colour updated successfully.";
	public static final String GLOBAL_DATA_COLOUR_DELETED_SUCCESSFUL ="Colour  deleted successfully.";


	//GPPart Type

	public static final String GLOBAL_DATA_GPPART_TYPE_FETCH_FAILED = "GLOBAL_DATA_GPPART_TYPE_FETCH_FAILED";
	/**
	 * GPPart type's block has the same five values. Its sentences name the entity "GPPart Type".
	 */
	public static final String GLOBAL_DATA_GPPART_TYPE_ALREADY_EXISTS = "GLOBAL_DATA_GPPART_TYPE_ALREADY_EXISTS";
	public static final String GLOBAL_DATA_GPPART_TYPE_CREATED_SUCCESSFUL ="GPPart Type added successfully.";
	public static final String GLOBAL_DATA_GPPART_TYPE_UPDATED_SUCCESSFUL ="GPPart Type updated successfully.";
	public static final String GLOBAL_DATA_GPPART_TYPE_DELETED_SUCCESSFUL ="GPPart Type deleted successfully.";

	//PART CATEGORY

	public static final String GLOBAL_DATA_PART_CATEGORY_FETCH_FAILED = "GLOBAL_DATA_PART_CATEGORY_FETCH_FAILED";
	/**
	 * Part category's five values mirror the GPPart block, with "Part Category" in each sentence.
	 */
	public static final String GLOBAL_DATA_PART_CATEGORY_ALREADY_EXISTS = "GLOBAL_DATA_PART_CATEGORY_ALREADY_EXISTS";
	public static final String GLOBAL_DATA_PART_CATEGORY_CREATED_SUCCESSFUL ="Part Category added successfully.";
	public static final String GLOBAL_DATA_PART_CATEGORY_UPDATED_SUCCESSFUL ="Part Category updated successfully.";
	public static final String GLOBAL_DATA_PART_CATEGORY_DELETED_SUCCESSFUL ="Part Category deleted successfully.";

	// Part Usage Type 
	public static final String GLOBAL_DATA_PART_USAGE_TYPE_FETCH_FAILED = "GLOBAL_DATA_PART_USAGE_TYPE_FETCH_FAILED";
	/**
	 * Part usage type's block likewise holds five values: two identifiers and three sentences.
	 */
	public static final String GLOBAL_DATA_PART_USAGE_TYPE_ALREADY_EXISTS = "GLOBAL_DATA_PART_USAGE_TYPE_ALREADY_EXISTS";
	public static final String GLOBAL_DATA_PART_USAGE_TYPE_CREATED_SUCCESSFUL ="Part Usage Type added successfully.";
	public static final String GLOBAL_DATA_PART_USAGE_TYPE_UPDATED_SUCCESSFUL ="Part Usage Type updated successfully.";
	public static final String GLOBAL_DATA_PART_USAGE_TYPE_DELETED_SUCCESSFUL ="Part Usage Type Type deleted successfully.";

	// Class Of Svc
	public static final String GLOBAL_DATA_CLASS_OF_SVC_ALREADY_EXISTS="GLOBAL_DATA_CLASS_OF_SVC_ALREADY_EXISTS";
	/**
	 * Class of service has only these four values. It has no fetch-failure identifier and no bare
	 * or prefixed keys elsewhere in the class.
	 */
	public static final String GLOBAL_DATA_CLASS_OF_SVC_CREATED_SUCCESSFUL="Class Of Svc added successfully.";
	public static final String GLOBAL_DATA_CLASS_OF_SVC_UPDATED_SUCCESSFUL="Class Of Svc  updated successfully.";
	public static final String GLOBAL_DATA_CLASS_OF_SVC_DELETED_SUCCESSFUL="Class of Svc deleted successfully.";

	// Station 
	public static final String GLOBAL_DATA_STATION_ALREADY_EXISTS="GLOBAL_DATA_STATION_ALREADY_EXISTS";
	/**
	 * Station values are separate from the station group ones: GLOBAL_DATA_STATION_ALREADY_EXISTS
	 * and STATION_GROUP_ALREADY_EXISTS are distinct strings.
	 */
	public static final String GLOBAL_DATA_STATION_CREATED_SUCCESSFUL="Station added successfully.";
	public static final String GLOBAL_DATA_STATION_UPDATED_SUCCESSFUL="Station updated successfully.";
	public static final String GLOBAL_DATA_STATION_DELETED_SUCCESSFUL =" Station deleted successfully.";



	// Uom
	public static final String GLOBAL_DATA_UOM_ALREADY_EXISTS="GLOBAL_DATA_UOM_ALREADY_EXISTS";
	/**
	 * UOM has four values, one already-exists identifier and three sentences, with no
	 * fetch-failure value.
	 */
	public static final String GLOBAL_DATA_UOM_CREATED_SUCCESSFUL="Uom added successfully.";
	public static final String GLOBAL_DATA_UOM_UPDATED_SUCCESSFUL="Uom updated successfully.";
	public static final String GLOBAL_DATA_UOM_DELETED_SUCCESSFUL="Uom deleted successfully.";

	// Haulage Type

	public static final String GLOBAL_DATA_HAULAGE_TYPE_UPDATED_SUCCESSFUL ="Haualge Type updated successfully.";
	/**
	 * Haulage type has only update and delete sentences. Its create outcome exists only as the
	 * prefixed HAULAGE_TYPE_CREATE_SUCCESSFUL key.
	 */
	public static final String GLOBAL_DATA_HAULAGE_TYPE_DELETED_SUCCESSFUL = "Haulage Type deleted successfully.";

	//Currency 
	public static final String GLOBAL_DATA_CURRENCY_ALREADY_EXISTS="GLOBAL_DATA_CURRENCY_ALREADY_EXISTS";
	/**
	 * Currency now has two exists values: "GLOBAL_DATA_CURRENCY_ALREADY_EXISTS" here and
	 * "EXCEPTION_GLOBAL_DATA_CURRENCY_ALREADY_EXISTS" from CURRENCY_ALREADY_EXISTS. The two are
	 * not equal.
	 */
	public static final String GLOBAL_DATA_CURRENCY_CREATED_SUCCESSFUL="Currency added successfully.";
	public static final String GLOBAL_DATA_CURRENCY_UPDATED_SUCCESSFUL="Currency updated successfully.";
	public static final String GLOBAL_DATA_CURRENCY_DELETED_SUCCESSFUL="Currency deleted successfully.";
	/**
	 * Declared after the sentences rather than before them. Declaration order among these
	 * independent literals has no effect on any value.
	 */
	public static final String GLOBAL_DATA_CURRENCY_FETCH_FAILED = "GLOBAL_DATA_CURRENCY_FETCH_FAILED";

	//Carrier 
	public static final String GLOBAL_DATA_CARRIER_ALREADY_EXISTS="GLOBAL_DATA_CARRIER_ALREADY_EXISTS";
	/**
	 * Carrier has four values, one identifier and three sentences, with no fetch-failure value.
	 */
	public static final String GLOBAL_DATA_CARRIER_CREATED_SUCCESSFUL="Carrier added successfully.";
	public static final String GLOBAL_DATA_CARRIER_UPDATED_SUCCESSFUL="Carrier updated successfully.";
	public static final String GLOBAL_DATA_CARRIER_DELETED_SUCCESSFUL="Carrier deleted successfully.";

	//Caterer 
	public static final String GLOBAL_DATA_CATERER_ALREADY_EXISTS="GLOBAL_DATA_CATERER_ALREADY_EXISTS";
	/**
	 * Caterer follows the same four-value layout as carrier.
	 */
	public static final String GLOBAL_DATA_CATERER_CREATED_SUCCESSFUL="Caterer added successfully.";
	public static final String GLOBAL_DATA_CATERER_UPDATED_SUCCESSFUL="Caterer updated successfully.";
	public static final String GLOBAL_DATA_CATERER_DELETED_SUCCESSFUL="Caterer deleted successfully.";

	// AccessProf
	public static final String GLOBAL_DATA_ACCESS_PROF_ALREADY_EXISTS="GLOBAL_DATA_ACCESS_PROF_ALREADY_EXISTS";
	/**
	 * AccessProf keeps its name run together in the sentences, as "AccessProf added
	 * successfully.", while the names spell ACCESS_PROF.
	 */
	public static final String GLOBAL_DATA_ACCESS_PROF_CREATED_SUCCESSFUL="AccessProf added successfully.";
	public static final String GLOBAL_DATA_ACCESS_PROF_UPDATED_SUCCESSFUL="AccessProf updated successfully.";
	public static final String GLOBAL_DATA_ACCESS_PROF_DELETED_SUCCESSFUL="AccessProf deleted successfully.";

	// Aircraft Type Master
	public static final String GLOBAL_DATA_AIRCRAFT_TYPE_MASTER_ALREADY_EXISTS="GLOBAL_DATA_AIRCRAFT_TYPE_MASTER_ALREADY_EXISTS";
	/**
	 * Aircraft type master has the same four-value layout: one exists identifier equal to its name
	 * and three sentences.
	 */
	public static final String GLOBAL_DATA_AIRCRAFT_TYPE_MASTER_CREATED_SUCCESSFUL="Aircraft Type Master added successfully.";
	public static final String GLOBAL_DATA_AIRCRAFT_TYPE_MASTER_UPDATED_SUCCESSFUL="Aircraft Type Master updated successfully.";
	public static final String GLOBAL_DATA_AIRCRAFT_TYPE_MASTER_DELETED_SUCCESSFUL="Aircraft Type Master deleted successfully..";

	// App Master
	public static final String GLOBAL_DATA_APP_TYPE_MASTER_ALREADY_EXISTS="GLOBAL_DATA_APP_TYPE_MASTER_ALREADY_EXISTS";
	/**
	 * The exists constant is named with APP_TYPE_MASTER, while the sentence constants use
	 * APP_MASTER. Its value, "GLOBAL_DATA_APP_TYPE_MASTER_ALREADY_EXISTS", must be referenced by
	 * that spelling.
	 */
	public static final String GLOBAL_DATA_APP_MASTER_CREATED_SUCCESSFUL="App added successfully.";
	public static final String GLOBAL_DATA_APP_MASTER_UPDATED_SUCCESSFUL="App updated successfully.";
	public static final String GLOBAL_DATA_APP_MASTER_DELETED_SUCCESSFUL="App deleted successfully..";
}
