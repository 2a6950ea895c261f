/*
 * Interface holding only string constants. Interface fields are implicitly public static final, so
 * the repeated modifiers change nothing. Because they are compile-time constants, their values are
 * copied into every class that uses them, and changing one means recompiling those classes. Most
 * are names of settings; a few, such as ASCENDING, TRUE and DATE_FORMAT_STRING, are literal values
 * to set or compare against.
 */
package com.evromex.gp.business.common.util;

public interface PreferenceConstants {
	
		
	   /**
	    * Name and Code are short plain words, so any code comparing against them must match the
	    * exact case.
	    */
	   public final static String Name				= "Name";
	   public final static String Code				= "Code";
	   public final static String SortByCode		= "SortByCode";
	   /**
	    * Sort order values are lowercase; an exact equals against "ASC" would not match.
	    */
	   public static final String ASCENDING			= "asc";
	   public static final String DESCENDING		= "desc";
	   public static final String SortByVersionNumber = "SortByVersionNumber";
	   public static final String SortByName = "SortByName";
	   /**
	    * ContainerSortBy and ContainerSortOrder are paired setting names for containers, alongside
	    * the SortBy names above and below.
	    */
	   public static final String ContainerSortBy = "ContainerSortBy";
	   public static final String ContainerSortOrder = "ContainerSortOrder";
	   /**
	    * Flags are stored as text, so readers compare strings; the test of isWorkflowInUse
	    * compares with equalsIgnoreCase("true"), which also accepts "TRUE".
	    */
	   public static final String TRUE = "true";
	   public static final String FALSE = "false";
	   
	   /**
	    * Two separate display flags for the aircraft family and the aircraft type.
	    */
	   public static final String ShowAircraftFamily = "ShowAircraftFamily";
	   public static final String ShowAircraftType = "ShowAircraftType";
	   
	   //For Date Format Constants
	   public static final String DATE_FORMAT_STRING = "MM/DD/YYYY";
	   
	   /**
	    * STANDARD_UOM and UOMWeight_TEXT are separate names for unit-of-measure settings.
	    */
	   public static final String STANDARD_UOM = "StandardUOM";
	   public static final String UOMWeight_TEXT = "UOMWeight_TEXT";
	   
	   // For Aircraft Family and Aircraft Type
	   public static final String	SortByAircraftFamilyCode	= "SortByAircraftFamilyCode";
	   public static final String	SortByAircraftTypeCode	    = "SortByAircraftTypeCode";
	   
	   /**
	    * Further sort setting names, one per listing, following the SortBy prefix pattern.
	    */
	   public static final String SortByAircraftLayoutCode = "SortByAircraftLayoutCode";
	   public static final String SortByAircraftLayoutVrsn = "SortByAircraftLayoutVrsn";
	   public static final String SortByProductVrsnCode = "SortByProductVrsnCode";
	   public static final String SortByProductVrsnNo = "SortByProductVrsnNo";
	   public static final String SortByModuleCode = "SortByModuleCode";
	   public static final String SortByGalley = "SortByGalley";
	   public static final String SortByStowageBay = "SortByStowageBay";
	   
	   /**
	    * Setting names that switch soft deletion on for the two named entities.
	    */
	   public static final String SoftDeleteAircraftLayoutAssociation = "SoftDeleteAircraftLayoutAssociation";
	   public static final String SoftDeleteProductVrsn = "SoftDeleteProductVrsn";
	   /**
	    * Unlike its neighbours, this value is camel case starting in lowercase and does not match
	    * its constant's name.
	    */
	   public static final String DEFAULT_PUBLICATION_PREF_KEY = "defaultPublisherApplication";	   

	   // For Cost Factor
	   public static final String FuelUnitLookup = "FuelUnitLookup";
	   
	   /**
	    * These lookup and value names form one cost factor group together with FuelUnitLookup
	    * above.
	    */
	   public static final String FuelCurrencyLookup = "FuelCurrencyLookup";
	   
	   public static final String FuelCostFactorValue = "FuelCostFactorValue";
	   
	   public static final String CostFactorLiquidUnitLookup = "CostFactorLiquidUnitLookup";
	   
	   public static final String CostFactorTimeLookup = "CostFactorTimeLookup";
	   
	   public static final String CostFactorWeightLookup = "CostFactorWeightLookup";
	   
	   /**
	    * The value repeats the constant's name exactly, as in the upper-case group below.
	    */
	   public static final String USE_JAVA_CODE_TO_FETCH_THE_DATA_FOR_COST_ESTIMATION = "USE_JAVA_CODE_TO_FETCH_THE_DATA_FOR_COST_ESTIMATION";
	   
	   
	   /* Date Format Constants */
	    public static final String DATE_FORMAT 							= "DateFormat";
	    
	    /**
	     * From here on most values equal their constant's name, so a mistyped value is easy to
	     * spot.
	     */
	    public static final String TASK_MAN_GROUP						= "TASK_MAN_GROUP";
	    public static final String TASK_MAN_GROUP_EMAIL					= "TASK_MAN_GROUP_EMAIL";
	    public static final String GP_APPROVER_ROLE						= "GP_APPROVER_ROLE";	    
	    public static final String LOADER_GALLEYS_SORT					= "LOADER_GALLEYS_SORT";	   
	    public static final String LOADER_GALLEYS_DISPLAY				= "LOADER_GALLEYS_DISPLAY";
	    
	    /* Constants for CatererPortal Module Name */
	    public static final String  CATERER_PORTAL_MODULE_NAME 					= "CatererPortal";
	    /**
	     * The two module names differ only by a space, so comparisons must pick the right one.
	     */
	    public static final String  CATERER_PORTAL_MODULE_NAME_UPDATED 		= "Caterer Portal";
	    
	    /* Constants for Container Exchange Code */
	    public static final String CASCADE_CONTAINER_EXCHANGE_CODE_TO_STOWAGE = "CascadeContainerExchangetoStowage";
	    /**
	     * The value's wording differs from the constant's name (ExchangetoPublishProducts), so
	     * copy the value and do not rebuild it from the name.
	     */
	    public static final String CASCADE_CONTAINER_EXCHANGE_CODE_TO_PUBLISH = "CascadeContainerExchangetoPublishProducts"; 
	    
	    /* Constants for GPBOM Code */
	    public static final String GPBOM_EXPLOSION_FROM_CODE = "GPBOM_EXPLOSION_FROM_CODE";
	    
	    /**
	     * Setting name for sorting galleys by page number, next to the LOADER_GALLEYS settings
	     * above.
	     */
	    public static final String GALLEYS_SORT_BY_PAGE_NO = "GALLEYS_SORT_BY_PAGE_NO";
	    
	    /* Constants for Loader Product Auto Draft */
	    public static final String 	LOADER_PRODUCT_AUTO_DRAFT_DATE_GAP				= "LOADER_PRODUCT_AUTO_DRAFT_DATE_GAP";
	    /**
	     * The auto draft setting names share the LOADER_PRODUCT_AUTO_DRAFT prefix, with one SDL
	     * variant and one container variant.
	     */
	    public static final String 	LOADER_PRODUCT_AUTO_DRAFT_CREATE_EXIST			= "LOADER_PRODUCT_AUTO_DRAFT_CREATE_EXIST";
	    public static final String 	LOADER_PRODUCT_AUTO_DRAFT_CREATE				= "LOADER_PRODUCT_AUTO_DRAFT_CREATE";
	    public static final String 	LOADER_SDL_PRODUCT_AUTO_DRAFT_CREATE			= "LOADER_SDL_PRODUCT_AUTO_DRAFT_CREATE";
	    public static final String 	CONTAINER_AUTO_DRAFT_CREATE						= "CONTAINER_AUTO_DRAFT_CREATE";
	    
	    /**
	     * The name of a size limit setting; its unit is not given here.
	     */
	    public static final String 	CATERER_WEBSITES_DEPLOY_SIZE_LIMIT			    = "CATERER_WEBSITES_DEPLOY_SIZE_LIMIT";




}
