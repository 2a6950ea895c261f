/*
 * Defines the string keys that the publisher business code uses to name outcome messages. They
 * cover publication types, loading profiles, station products, publications and their options,
 * manuals, default publications, the print queue, report association, web templates and assets,
 * static websites, flight schedule seed data, container publishing and archived publications. Keys
 * for success, a partial result or a scheduled action embed MESSAGE_PREFIX in their value, while
 * most failure, validation and duplicate keys are the bare name. Every member is a static final
 * String set from a literal, so the class holds no changing state and needs no call order.
 */
package com.evromex.gp.business.publisher.message;

/**
 * Holds only constants. Each field is a static final String set from a literal, so Java treats it
 * as a compile-time constant and copies the text into every class that reads it. A changed value
 * here therefore reaches those classes only after they are recompiled.
 */
public class PublisherMessageConstants {

    /**
     * The shared prefix, which the success keys below already begin with. Adding it to a bare key
     * gives the prefixed form: MESSAGE_PREFIX + PUBLICATION_TYPE_INSERT_FAILED yields
     * EXCEPTION_PUBLISHER_PUBLICATION_TYPE_INSERT_FAILED. Adding it to a success key would double
     * it, giving EXCEPTION_PUBLISHER_EXCEPTION_PUBLISHER_PUBLICATION_TYPE_INSERT_SUCCESSFUL.
     */
    public final static String MESSAGE_PREFIX =
            "EXCEPTION_PUBLISHER_";

    /**
     * Publication type validation and failure keys have values equal to their field names, with no
     * prefix. A key in the prefixed form is obtained only by prepending MESSAGE_PREFIX.
     */
    public final static String PUBLICATION_TYPE_INVALID_OBJECT =
            "PUBLICATION_TYPE_INVALID_OBJECT";
        
    public final static String PUBLICATION_TYPE_ALREADY_EXISTS =
            "PUBLICATION_TYPE_ALREADY_EXISTS";

    public final static String PUBLICATION_TYPE_INSERT_FAILED =
            "PUBLICATION_TYPE_INSERT_FAILED";
            
    public final static String PUBLICATION_TYPE_UPDATE_FAILED =
            "PUBLICATION_TYPE_UPDATE_FAILED";
            
    public final static String PUBLICATION_TYPE_DELETE_FAILED =
            "PUBLICATION_TYPE_DELETE_FAILED";

    public final static String PUBLICATION_TYPE_FETCH_FAILED =
            "PUBLICATION_TYPE_FETCH_FAILED";

    /**
     * Loading profile keys repeat the six-key pattern of the publication type group: invalid
     * object, already exists, and insert, update, delete or fetch failure, all unprefixed.
     */
    public final static String LOADING_PROFILE_INVALID_OBJECT =
            "LOADING_PROFILE_INVALID_OBJECT";

    public final static String LOADING_PROFILE_ALREADY_EXISTS =
            "LOADING_PROFILE_ALREADY_EXISTS";

    public final static String LOADING_PROFILE_INSERT_FAILED =
            "LOADING_PROFILE_INSERT_FAILED";

    public final static String LOADING_PROFILE_UPDATE_FAILED =
            "LOADING_PROFILE_UPDATE_FAILED";

    public final static String LOADING_PROFILE_DELETE_FAILED =
            "LOADING_PROFILE_DELETE_FAILED";

    public final static String LOADING_PROFILE_FETCH_FAILED =
            "LOADING_PROFILE_FETCH_FAILED";

    /**
     * The value reproduces the field name exactly, including CATERINGANDEXCHANGTYPES as spelled,
     * so any matching key has to use that same spelling.
     */
    public final static String LOADING_PROFILE_INVALID_CATERINGANDEXCHANGTYPES =
            "LOADING_PROFILE_INVALID_CATERINGANDEXCHANGTYPES";

    /**
     * Unlike the failure keys above, this value already starts with EXCEPTION_PUBLISHER_, so
     * prepending MESSAGE_PREFIX is not needed to reach the prefixed form.
     */
    public final static String PUBLICATION_TYPE_INSERT_SUCCESSFUL = 
            "EXCEPTION_PUBLISHER_PUBLICATION_TYPE_INSERT_SUCCESSFUL";

    public final static String PUBLICATION_TYPE_UPDATE_SUCCESSFUL = 
            "EXCEPTION_PUBLISHER_PUBLICATION_TYPE_UPDATE_SUCCESSFUL";

    public final static String PUBLICATION_TYPE_DELETE_SUCCESSFUL = 
            "EXCEPTION_PUBLISHER_PUBLICATION_TYPE_DELETE_SUCCESSFUL";

    /**
     * Each group's DELETE_PARTIAL key sits with its success keys and, like them, carries the
     * prefix. The matching DELETE_FAILED key does not.
     */
    public final static String PUBLICATION_TYPE_DELETE_PARTIAL = 
            "EXCEPTION_PUBLISHER_PUBLICATION_TYPE_DELETE_PARTIAL";
    
    public final static String LOADING_PROFILE_INSERT_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_LOADING_PROFILE_INSERT_SUCCESSFUL";

    public final static String LOADING_PROFILE_UPDATE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_LOADING_PROFILE_UPDATE_SUCCESSFUL";

    public final static String LOADING_PROFILE_DELETE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_LOADING_PROFILE_DELETE_SUCCESSFUL";

    public final static String LOADING_PROFILE_DELETE_PARTIAL =
            "EXCEPTION_PUBLISHER_LOADING_PROFILE_DELETE_PARTIAL";

    /**
     * Station product keys declare the prefixed success and partial values first and the bare
     * failure values after, the reverse of the publication type order. Declaration order has no
     * effect on any value.
     */
    public final static String STATION_PRODUCT_INSERT_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_STATION_PRODUCT_INSERT_SUCCESSFUL";

    public final static String STATION_PRODUCT_UPDATE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_STATION_PRODUCT_UPDATE_SUCCESSFUL";

    public final static String STATION_PRODUCT_DELETE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_STATION_PRODUCT_DELETE_SUCCESSFUL";

    public final static String STATION_PRODUCT_DELETE_PARTIAL =
            "EXCEPTION_PUBLISHER_STATION_PRODUCT_DELETE_PARTIAL";

    public final static String STATION_PRODUCT_INVALID_OBJECT =
            "STATION_PRODUCT_INVALID_OBJECT";

    public final static String STATION_PRODUCT_ALREADY_EXISTS =
            "STATION_PRODUCT_ALREADY_EXISTS";

    public final static String STATION_PRODUCT_INSERT_FAILED =
            "STATION_PRODUCT_INSERT_FAILED";

    public final static String STATION_PRODUCT_UPDATE_FAILED =
            "STATION_PRODUCT_UPDATE_FAILED";

    public final static String STATION_PRODUCT_DELETE_FAILED =
            "STATION_PRODUCT_DELETE_FAILED";

    public final static String STATION_PRODUCT_FETCH_FAILED =
            "STATION_PRODUCT_FETCH_FAILED";       
                           
    /**
     * Publication keys combine the usual success, partial and failure sets with extra keys for a
     * print queue reference on delete, a status update, an invalid identifier and date overlaps.
     */
    public final static String PUBLICATION_INSERT_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_PUBLICATION_INSERT_SUCCESSFUL";

    public final static String PUBLICATION_UPDATE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_PUBLICATION_UPDATE_SUCCESSFUL";

    public final static String PUBLICATION_DELETE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_PUBLICATION_DELETE_SUCCESSFUL";

    public final static String PUBLICATION_DELETE_PARTIAL =
            "EXCEPTION_PUBLISHER_PUBLICATION_DELETE_PARTIAL";
    
    /**
     * Bare like the other failure-type keys; REFEREANCE is spelled this way in both the name and
     * the value, so the two agree.
     */
    public final static String PUBLICATION_DELETE_PRINT_QUEUE_REFEREANCE =
            "PUBLICATION_DELETE_PRINT_QUEUE_REFEREANCE";

    /**
     * Uses UPDATED rather than the UPDATE_SUCCESSFUL wording found elsewhere, so a text search for
     * UPDATE_SUCCESSFUL does not find this key.
     */
    public final static String PUBLICATION_STATUS_UPDATED_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_PUBLICATION_STATUS_UPDATED_SUCCESSFUL";

    public final static String PUBLICATION_INVALID_OBJECT =
            "PUBLICATION_INVALID_OBJECT";

    public final static String PUBLICATION_ALREADY_EXISTS =
            "PUBLICATION_ALREADY_EXISTS";

    public final static String PUBLICATION_INSERT_FAILED =
            "PUBLICATION_INSERT_FAILED";

    public final static String PUBLICATION_UPDATE_FAILED =
            "PUBLICATION_UPDATE_FAILED";

    public final static String PUBLICATION_DELETE_FAILED =
            "PUBLICATION_DELETE_FAILED";

    public final static String PUBLICATION_FETCH_FAILED =
            "PUBLICATION_FETCH_FAILED";

    public final static String PUBLICATION_INVALID_ID =
            "PUBLICATION_INVALID_ID";

    /**
     * The field name has one P in OVERLAPED but the value spells OVERLAPPED with two. Any key
     * comparison sees the value, not the identifier, and renaming the field would leave the value
     * unchanged.
     */
    public final static String PUBLICATION_DATES_OVERLAPED =
            "PUBLICATION_DATES_OVERLAPPED";	
    
    /**
     * Name and value agree here, both spelled OVERLAPPED, and neither carries the prefix.
     */
    public final static String PUBLICATION_PREV_DATE_OVERLAPPED = 
            "PUBLICATION_PREV_DATE_OVERLAPPED";	

    /**
     * Publication option keys mirror the publication set, including an INVALID_ID key, under the
     * single word PUBLICATIONOPTIONS with no underscore between the two words.
     */
    public final static String PUBLICATIONOPTIONS_INSERT_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_PUBLICATIONOPTIONS_INSERT_SUCCESSFUL";
            
    public final static String PUBLICATIONOPTIONS_UPDATE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_PUBLICATIONOPTIONS_UPDATE_SUCCESSFUL";
            
    public final static String PUBLICATIONOPTIONS_DELETE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_PUBLICATIONOPTIONS_DELETE_SUCCESSFUL";

    public final static String PUBLICATIONOPTIONS_DELETE_PARTIAL =
            "EXCEPTION_PUBLISHER_PUBLICATIONOPTIONS_DELETE_PARTIAL";
            
    public final static String PUBLICATIONOPTIONS_INVALID_OBJECT =
            "PUBLICATIONOPTIONS_INVALID_OBJECT";

    public final static String PUBLICATIONOPTIONS_ALREADY_EXISTS =
            "PUBLICATIONOPTIONS_ALREADY_EXISTS";

    public final static String PUBLICATIONOPTIONS_INSERT_FAILED =
            "PUBLICATIONOPTIONS_INSERT_FAILED";

    public final static String PUBLICATIONOPTIONS_UPDATE_FAILED =
            "PUBLICATIONOPTIONS_UPDATE_FAILED";
            
    public final static String PUBLICATIONOPTIONS_DELETE_FAILED =
            "PUBLICATIONOPTIONS_DELETE_FAILED";

    public final static String PUBLICATIONOPTIONS_FETCH_FAILED =
            "PUBLICATIONOPTIONS_FETCH_FAILED";

    public final static String PUBLICATIONOPTIONS_INVALID_ID =
            "PUBLICATIONOPTIONS_INVALID_ID";

    /**
     * Manual keys add NO_ROWS_SELECTED and ASSIGNMENT_SUCCESSFUL to the standard set, and the
     * assignment key carries the prefix like the other success keys.
     */
    public final static String MANUAL_INSERT_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_MANUAL_INSERT_SUCCESSFUL";
                
    public final static String MANUAL_UPDATE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_MANUAL_UPDATE_SUCCESSFUL";
    
    public final static String MANUAL_DELETE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_MANUAL_DELETE_SUCCESSFUL";

    public final static String MANUAL_DELETE_PARTIAL =
            "EXCEPTION_PUBLISHER_MANUAL_DELETE_PARTIAL";

    public final static String MANUAL_INVALID_OBJECT =
            "MANUAL_INVALID_OBJECT";

    public final static String MANUAL_ALREADY_EXISTS =
            "MANUAL_ALREADY_EXISTS";

    public final static String MANUAL_INSERT_FAILED =
            "MANUAL_INSERT_FAILED";

    public final static String MANUAL_UPDATE_FAILED =
            "MANUAL_UPDATE_FAILED";

    public final static String MANUAL_DELETE_FAILED =
            "MANUAL_DELETE_FAILED";

    public final static String MANUAL_FETCH_FAILED =
            "MANUAL_FETCH_FAILED";

    public final static String MANUAL_INVALID_ID =
            "MANUAL_INVALID_ID";

    /**
     * Bare, as are the matching NO_ROWS_SELECTED keys for the print queue and archived
     * publications further down.
     */
    public final static String MANUAL_NO_ROWS_SELECTED =
            "MANUAL_NO_ROWS_SELECTED";

    public final static String MANUAL_ASSIGNMENT_SUCCESSFUL = 
            "EXCEPTION_PUBLISHER_MANUAL_ASSIGNMENT_SUCCESSFUL";

    /**
     * Default publication keys have no delete or fetch entries. STATUS_SUCCESS ends in SUCCESS
     * rather than SUCCESSFUL, yet still carries the prefix.
     */
    public final static String DEFAULTPUBLICATION_INSERT_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_DEFAULTPUBLICATION_INSERT_SUCCESSFUL";

    public final static String DEFAULTPUBLICATION_UPDATE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_DEFAULTPUBLICATION_UPDATE_SUCCESSFUL";

    public final static String DEFAULTPUBLICATION_STATUS_SUCCESS =
            "EXCEPTION_PUBLISHER_DEFAULTPUBLICATION_STATUS_SUCCESS";

    public final static String DEFAULTPUBLICATION_ALREADY_EXISTS =
            "DEFAULTPUBLICATION_ALREADY_EXISTS";

    public final static String DEFAULTPUBLICATION_INSERT_FAILED =
            "DEFAULTPUBLICATION_INSERT_FAILED";

    public final static String DEFAULTPUBLICATION_UPDATE_FAILED =
            "DEFAULTPUBLICATION_UPDATE_FAILED";

    /**
     * Print queue and report association success values are prefixed, while the conflict,
     * missing-report and failure values that follow are bare.
     */
    public final static String ADD_REPORTS_TO_PRINT_QUEUE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_ADD_REPORTS_TO_PRINT_QUEUE_SUCCESSFUL";

    public final static String ADD_REPORTS_FOR_REPRINT_QUEUE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_ADD_REPORTS_FOR_REPRINT_QUEUE_SUCCESSFUL";

    public final static String REPORTS_ASSOCIATED_SUCCESSFULLY =
            "EXCEPTION_PUBLISHER_REPORTS_ASSOCIATED_SUCCESSFULLY";
            
    public final static String REPORTS_DISASSOCIATED_SUCCESSFULLY =
            "EXCEPTION_PUBLISHER_REPORTS_DISASSOCIATED_SUCCESSFULLY";
            
    public final static String REPORT_ALREADY_ASSOCIATED = 
            "REPORT_ALREADY_ASSOCIATED";
    
    public final static String ADD_REPORTS_TO_PRINT_QUEUE_FAILED =
            "ADD_REPORTS_TO_PRINT_QUEUE_FAILED";
    
    public final static String NO_REPORTS_EXISTED_FOR_SELECTED_MANUALS =
            "NO_REPORTS_EXISTED_FOR_SELECTED_MANUALS";
    
    public final static String ADD_REPORTS_TO_PRINT_QUEUE_ALREADY_EXISTS =
            "ADD_REPORTS_TO_PRINT_QUEUE_ALREADY_EXISTS";
    
    /**
     * The value matches the field name, including the PRINTED_AND_FAILED wording, and has no
     * prefix.
     */
    public final static String START_PRINT_SELECT_PRINTED_AND_FAILED =
            "START_PRINT_SELECT_PRINTED_AND_FAILED";
    
    /**
     * Report generation stop keys keep the usual split: SUCCESSFUL is prefixed and FAILED is bare.
     */
    public final static String STOP_REPORT_GENERATION_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_STOP_REPORT_GENERATION_SUCCESSFUL";
    
    public final static String STOP_REPORT_GENERATION_FAILED =
            "STOP_REPORT_GENERATION_FAILED";
    
    public final static String PRINTQUEUE_NO_ROWS_SELECTED =
            "PRINTQUEUE_NO_ROWS_SELECTED";
    
    public final static String PRINTQUEUE_INVALID_OBJECT =
            "PRINTQUEUE_INVALID_OBJECT";
    
    public final static String PRINTQUEUE_DELETE_FAILED =
            "PRINTQUEUE_DELETE_FAILED";
    
     public final static String PRINTQUEUE_DELETE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_PRINTQUEUE_DELETE_SUCCESSFUL";

    public final static String PRINTQUEUE_DELETE_PARTIAL =
            "EXCEPTION_PUBLISHER_PRINTQUEUE_DELETE_PARTIAL";
    
    public final static String SELECTED_REPORTS_CANNOT_BE_REMOVED_FROM_MANUAL =
            "SELECTED_REPORTS_CANNOT_BE_REMOVED_FROM_MANUAL";
    
    /**
     * The field name starts with PUBLISHER_ but the value does not, so the value is just
     * NO_REPORTS_FOR_SELECTED_CONTEXT. The same holds for the report group key below, and neither
     * value carries MESSAGE_PREFIX.
     */
    public final static String PUBLISHER_NO_REPORTS_FOR_SELECTED_CONTEXT = 
            "NO_REPORTS_FOR_SELECTED_CONTEXT";
    
    public final static String PUBLISHER_NO_REPORT_GROUP_FOR_SELECTED_CONTEXT = 
            "NO_REPORT_GROUP_FOR_SELECTED_CONTEXT";   
            
    /**
     * Web template keys cover insert, update and delete outcomes, but DELETE_FAILED is the only
     * failure key defined for templates themselves.
     */
    public final static String WEB_TEMPLATE_INSERT_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_WEB_TEMPLATE_INSERT_SUCCESSFUL";
    
    public final static String WEB_TEMPLATE_UPDATE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_WEB_TEMPLATE_UPDATE_SUCCESSFUL";
    
     public final static String WEB_TEMPLATE_INVALID_OBJECT =
            "WEB_TEMPLATE_INVALID_OBJECT";
    
    public final static String WEB_TEMPLATE_ALREADY_EXISTS =
            "WEB_TEMPLATE_ALREADY_EXISTS";
    
    public final static String WEB_TEMPLATE_DELETE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_WEB_TEMPLATE_DELETE_SUCCESSFUL";

    public final static String WEB_TEMPLATE_DELETE_PARTIAL =
            "EXCEPTION_PUBLISHER_WEB_TEMPLATE_DELETE_PARTIAL";
    
    public final static String WEB_TEMPLATE_DELETE_FAILED =
            "WEB_TEMPLATE_DELETE_FAILED";
            
    /**
     * Prefixed although it reports a scheduled creation.
     * STATIC_WEBSITE_CREATION_ALREADY_SCHEDULED, which uses CREATION instead of CREATE, is bare.
     */
    public final static String STATIC_WEBSITE_CREATE_SCHEDULED =
            "EXCEPTION_PUBLISHER_STATIC_WEBSITE_CREATE_SCHEDULED";
            
    /**
     * Flight schedule seed data keys: SUCCESSFUL and PARTIAL are prefixed, while FAILED and the
     * three no-data or already-imported keys below are bare.
     */
    public final static String FLIGHT_SCHEDULE_SEED_DATA_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_FLIGHT_SCHEDULE_SEED_DATA_SUCCESSFUL";
            
    public final static String FLIGHT_SCHEDULE_SEED_DATA_FAILED =
            "FLIGHT_SCHEDULE_SEED_DATA_FAILED";
            
    public final static String FLIGHT_SCHEDULE_SEED_DATA_PARTIAL =
            "EXCEPTION_PUBLISHER_FLIGHT_SCHEDULE_SEED_DATA_PARTIAL";
            
    public final static String NO_FLIGHT_SCHEDULE_SEED_DATA =
            "NO_FLIGHT_SCHEDULE_SEED_DATA";
            
    public final static String NO_FLIGHT_SCHEDULE_DATA_IMPORTED =
            "NO_FLIGHT_SCHEDULE_DATA_IMPORTED";
            
    public final static String FLIGHT_SCHEDULE_DATA_ALREADY_IMPORTED =
            "FLIGHT_SCHEDULE_DATA_ALREADY_IMPORTED";
            
    /**
     * The name starts with PUBLISHER_ while the value is EXCEPTION_PUBLISHER_ followed by
     * NO_STATIONS_FOR_SCHEDULES. It is the only key here whose value carries the prefix without
     * reporting success, a partial result or a scheduled action.
     */
    public final static String PUBLISHER_NO_STATIONS_FOR_SCHEDULES =
            "EXCEPTION_PUBLISHER_NO_STATIONS_FOR_SCHEDULES";

    /**
     * Bare, and declared apart from the other publication keys.
     */
    public final static String PUBLICATION_NO_DEFAULT =
            "PUBLICATION_NO_DEFAULT";

    /**
     * Container publishing keys keep the split: SUCCESSFUL and PARTIAL are prefixed, while FAILED
     * and NO_CONTAINERS_PUBLISHED are bare.
     */
    public final static String PUBLISH_CONTAINERS_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_PUBLISH_CONTAINERS_SUCCESSFUL";

    public final static String PUBLISH_CONTAINERS_FAILED =
            "PUBLISH_CONTAINERS_FAILED";

    public final static String PUBLISH_CONTAINERS_PARTIAL =
            "EXCEPTION_PUBLISHER_PUBLISH_CONTAINERS_PARTIAL";

    public final static String NO_CONTAINERS_PUBLISHED =
            "NO_CONTAINERS_PUBLISHED";

    /**
     * Static website keys cover scheduling, fetch, delete and stop outcomes but define no insert
     * or update keys. Only the delete and stop success and partial values carry the prefix.
     */
    public final static String STATIC_WEBSITE_CREATION_ALREADY_SCHEDULED =
            "STATIC_WEBSITE_CREATION_ALREADY_SCHEDULED";

    public final static String STATIC_WEBSITE_FETCH_FAILED =
            "STATIC_WEBSITE_FETCH_FAILED";

    public final static String STATIC_WEBSITE_INVALID_OBJECT =
            "STATIC_WEBSITE_INVALID_OBJECT";

    public final static String STATIC_WEBSITE_DELETE_FAILED =
            "STATIC_WEBSITE_DELETE_FAILED";

     public final static String STATIC_WEBSITE_DELETE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_STATIC_WEBSITE_DELETE_SUCCESSFUL";

    public final static String STATIC_WEBSITE_DELETE_PARTIAL =
            "EXCEPTION_PUBLISHER_STATIC_WEBSITE_DELETE_PARTIAL";
            
     public final static String STATIC_WEBSITE_STOP_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_STATIC_WEBSITE_STOP_SUCCESSFUL";
            
     /**
      * Web template asset keys pair prefixed insert, update and delete outcomes with bare
      * invalid-object and delete-failed keys.
      */
     public final static String WEB_TEMPLATE_ASSET_INVALID_OBJECT =
            "WEB_TEMPLATE_ASSET_INVALID_OBJECT";
            
    public final static String WEB_TEMPLATE_ASSET_DELETE_FAILED =
            "WEB_TEMPLATE_ASSET_DELETE_FAILED"; 
            
     public final static String WEB_TEMPLATE_ASSET_DELETE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_WEB_TEMPLATE_ASSET_DELETE_SUCCESSFUL";

    public final static String WEB_TEMPLATE_ASSET_DELETE_PARTIAL =
            "EXCEPTION_PUBLISHER_WEB_TEMPLATE_ASSET_DELETE_PARTIAL";
            
    public final static String WEB_TEMPLATE_ASSET_INSERT_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_WEB_TEMPLATE_ASSET_INSERT_SUCCESSFUL";        
    
    public final static String WEB_TEMPLATE_ASSET_UPDATE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_WEB_TEMPLATE_ASSET_UPDATE_SUCCESSFUL";
    
    public final static String WEB_TEMPLATE_SECTION_UPDATE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_WEB_TEMPLATE_SECTION_UPDATE_SUCCESSFUL";   
            
    /**
     * The double underscore between CLEAR and TO appears in both the name and the value, so a key
     * written with a single underscore there would not match.
     */
    public final static String WEB_TEMPLATE_SECTION_CLEAR__TO_DEFAULT_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_WEB_TEMPLATE_SECTION_CLEAR__TO_DEFAULT_SUCCESSFUL";
            
    /**
     * Archived publication keys cover only deletion and row selection: invalid object, delete
     * failed, delete success, delete partial and no rows selected.
     */
    public final static String ARCHIVED_PUBLICATION_INVALID_OBJECT =
            "ARCHIVED_PUBLICATION_INVALID_OBJECT"; 
            
    public final static String ARCHIVED_PUBLICATION_DELETE_FAILED =
            "ARCHIVED_PUBLICATION_DELETE_FAILED";
    
     public final static String ARCHIVED_PUBLICATION_DELETE_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_ARCHIVED_PUBLICATION_DELETE_SUCCESSFUL";

    public final static String ARCHIVED_PUBLICATION_DELETE_PARTIAL =
            "EXCEPTION_PUBLISHER_ARCHIVED_PUBLICATION_DELETE_PARTIAL";

     public final static String ARCHIVED_PUBLICATION_NO_ROWS_SELECTED =
            "ARCHIVED_PUBLICATION_NO_ROWS_SELECTED";
            
     /**
      * Website deployment keys: the two scheduled-success values are prefixed, while the remove
      * and deploy failures, the per-publication duplicate key and the size key are bare.
      */
     public final static String WEBSITE_DEPLOY_SCHEDULED_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_WEBSITE_DEPLOY_SCHEDULED_SUCCESSFUL";
            
    public final static String WEBSITE_REMOVE_FAILED =
            "WEBSITE_REMOVE_FAILED";        

    public final static String WEBSITE_REMOVE_SCHEDULED_SUCCESSFUL =
            "EXCEPTION_PUBLISHER_WEBSITE_REMOVE_SCHEDULED_SUCCESSFUL";         
            
    public final static String WEBSITE_DEPLOY_FAILED =
            "WEBSITE_DEPLOY_FAILED"; 
            
    public final static String WEBSITE_FOR_PUBLICATION_ALREADY_EXISTS =
            "WEBSITE_FOR_PUBLICATION_ALREADY_EXISTS";  
            
    public final static String WEBSITE_DEPLOY_SIZE_EXCEEDED =
            "WEBSITE_DEPLOY_SIZE_EXCEEDED";

}
