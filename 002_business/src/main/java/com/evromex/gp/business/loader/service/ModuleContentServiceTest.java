/*
 * Loads one fixed, linked set of rows through JdbcTemplate before each test and then builds a
 * session context for user GP4USER and carrier 1189321014. The setup method runs one SQL insert
 * after another in parent-to-child order. The chain goes aircraft family, type, layouts, zone,
 * layout zone, galley type, galley, stowage bay and modules, then the product type, category and
 * library, then container type, unit of measure, part type, part and part version. Each row that
 * holds another row's id is inserted after that row, so any foreign keys point at rows that
 * already exist. The tearDown method clears only the session context and deletes no rows.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.service.GenericServiceTest;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class ModuleContentServiceTest extends GenericServiceTest{
	
	/**
	 * Spring injects these services when the test context is built.
	 */
	@Autowired
	private ModuleService moduleService;
	
	@Autowired
	private ModuleStowageService moduleStowageService;
	
	@Autowired
	private ProductService productService;
	
	public static final Logger logger = Logger.getLogger(ModuleStowageServiceTest.class);
	/**
	 * Replaced again at the end of setup, so each test starts with a context set up there.
	 */
	private SessionContext sessionContext = new SessionContext();
	
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	/**
	 * This carrier id, 1189321014, is the one written into the aviation, module and product rows
	 * below, so the session context and those rows name the same carrier.
	 */
	private Long carrierId = 1189321014L;
	
	private static final String I_MODULE_CODE = "I_MODULE_CODE";
	
	private static final String I_MODULE_NAME = "I_MODULE_NAME";
	
 
	/**
	 * One StringBuilder instance per statement: each insert that uses this field assigns a new
	 * builder before appending, so no text from the previous statement leaks into the next.
	 */
	private StringBuilder queryString;
	
	
	@Before
	public void setup() {
		
		// A single variable holds each plain-string insert in turn; every statement is executed
		// before the variable is reassigned.
		String sql = null;
		
		// This column list and commonColumnValues below must stay paired by position: EFF_DATE
		// gets '30-Dec-09', CARRIER_ID gets 1189321014, and so on until VERSION_ID gets 0.
		String commonColumns = "EFF_DATE, CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
		
		// to_date is called here without a format mask, so Oracle parses '30-Dec-09' with the
		// session's default date format.
		String commonColumnValues = "to_date('30-Dec-09'),1189321014,to_date('30-Dec-09'),'GP4USER',to_date('30-Dec-09'),'GP4USER',0";
		
		// Root of the aircraft chain: the family gets id 999999999, and the type below refers to
		// it by that id.
		sql = "insert into aircraft_family " +
			  "(AIRCRAFT_FAMILY_ID, AIRCRAFT_FAMILY_CODE, AIRCRAFT_FAMILY_NAME, " +
			  "AIRCRAFT_FAMILY_DESC, EFF_DATE, END_DATE, " +
			  "CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, " +
			  "UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID)" + 
			  "values " +
			  "(999999999, 'AIRCRAFT_FAMILY_TEST', 'AIRCRAFT_FAMILY_TEST', " +
			  "'AF1 Desc', to_date('04-02-2010 07:01:35', 'dd-mm-yyyy hh24:mi:ss'), null, " +
			  "to_date('04-02-2010 07:01:35', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 07:01:35', 'dd-mm-yyyy hh24:mi:ss'), " +
			  "'GP User1', 0, 1189321014)";
		
		jdbcTemplate.execute(sql);
		
		// Refers to family 999999999 and to haulage type 113202143; setup does not insert the
		// haulage type, so that row is expected to be in the database already.
		sql = "insert into aircraft_type " +
			  "(AIRCRAFT_TYPE_ID, AIRCRAFT_FAMILY_ID, HAULAGE_TYPE_ID, " +
			  "AIRCRAFT_TYPE_CODE, AIRCRAFT_TYPE_NAME, AIRCRAFT_TYPE_DESC, " +
			  "FUEL_COST_FACTOR, EFF_DATE, END_DATE, " +
			  "CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, " +
			  "UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID)" +
			  "values " +
			  "(999999999, 999999999, 113202143, " +
			  "'AIRCRAFT_TYPE_TEST', 'AIRCRAFT_TYPE_TEST', '', " +
			  "0.000000, to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), null, " +
			  "to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), " +
			  "'GP User1', 0, 1189321014)" ;
		
		jdbcTemplate.execute(sql);
		
		// First layout, id 999999999, on type 999999999, marked as a base layout (IS_BASE_LAYOUT
		// 1) and effective from 3 Feb 2010 to 25 Feb 2010.
		sql = "insert into aircraft_layout " +
			  "(AIRCRAFT_LAYOUT_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, " +
			  "AIRCRAFT_LAYOUT_NAME, AIRCRAFT_LAYOUT_DESC, VERSION_NO, " +
			  "EFF_DATE, END_DATE, FUEL_COST_FACTOR, " +
			  "CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, " +
			  "UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID, IS_BASE_LAYOUT)" +
			  "values " +
			  "(999999999, 999999999, 'AIRCRAFT_LAYOUT_TEST', " +
			  "'AIRCRAFT_LAYOUT_TEST', 'AIRCRAFT_LAYOUT_TEST', 1.00, " +
			  "to_date('03-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), to_date('25-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), 0.000000, " +
			  "to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 02:17:48', 'dd-mm-yyyy hh24:mi:ss'), " +
			  "'GP User1', 1, 1189321014, 1)" ;
				
		jdbcTemplate.execute(sql);
		
		// Second layout, id 999999998, on the same type with the same dates and base flag, so one
		// aircraft type has two layouts to spread modules across.
		sql = "insert into aircraft_layout " +
		  "(AIRCRAFT_LAYOUT_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, " +
		  "AIRCRAFT_LAYOUT_NAME, AIRCRAFT_LAYOUT_DESC, VERSION_NO, " +
		  "EFF_DATE, END_DATE, FUEL_COST_FACTOR, " +
		  "CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, " +
		  "UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID, IS_BASE_LAYOUT)" +
		  "values " +
		  "(999999998, 999999999, 'AIRCRAFT_LAYOUT_TEST1', " +
		  "'AIRCRAFT_LAYOUT_TEST1', 'AIRCRAFT_LAYOUT_TEST1', 1.00, " +
		  "to_date('03-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), to_date('25-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), 0.000000, " +
		  "to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 02:17:48', 'dd-mm-yyyy hh24:mi:ss'), " +
		  "'GP User1', 1, 1189321014, 1)" ;
			jdbcTemplate.execute(sql);
		
			// Zone 999999998 is inserted before the layout-zone row that refers to it.
			sql = "insert into AIRCRAFT_ZONE " +
			"(AIRCRAFT_ZONE_ID, AIRCRAFT_ZONE_CODE, AIRCRAFT_ZONE_NAME, " +
			"EFF_DATE, END_DATE,  CREATED_DATE, CREATED_BY_USER_NAME, " +
			"UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID) " +
			 "values " +
			"(999999998, 'I_AIRCRAFT_ZONE', 'I_AIRCRAFT_ZONE', " +
			"to_date('03-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), to_date('25-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'),  to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 02:17:48', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', " +
			"1, 1189321014)" ;
			jdbcTemplate.execute(sql);
			
			 // Links layout 999999999 to zone 999999998; the galley row below refers to this link
			 // through id 999999998.
			 sql = "insert into AIRCRAFT_LAYOUT_ZONE " +
			 		"(AIRCRAFT_LAYOUT_ZONE_ID, AIRCRAFT_LAYOUT_ID, AIRCRAFT_ZONE_ID, " +
			 		"EFF_DATE, END_DATE,  CREATED_DATE, CREATED_BY_USER_NAME, " +
			 		 "UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID) " +
			 		 "values " +
			 		"(999999998, 999999999,999999998,  " +
			 		"to_date('03-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), to_date('25-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'),  to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 02:17:48', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', " +
			 		 "1, 1189321014)" ;
			jdbcTemplate.execute(sql);
			
			queryString = new StringBuilder(); 				
			// The galley type gets id 999999999; its column list ends with commonColumns and its
			// values end with commonColumnValues, so the two sequences line up by position.
			queryString.append("insert into GALLEY_TYPE " + 
					"(GALLEY_TYPE_ID, GALLEY_TYPE_CODE, GALLEY_TYPE_NAME, ");
			queryString.append(commonColumns + ") ");
			queryString.append("values (999999999," + "'I_GALLEYTYPE_TESTING3'," + "'GALLEYTYPE_TESTING3',");
			queryString.append(commonColumnValues + " )");
			
			jdbcTemplate.execute(queryString.toString());
			
			
			queryString = new StringBuilder();
			// The galley refers to three earlier rows: layout 999999999, galley type 999999999 and
			// layout zone 999999998.
			queryString.append("insert into GALLEY " + 
				"(GALLEY_ID, AIRCRAFT_LAYOUT_ID, GALLEY_TYPE_ID,  AIRCRAFT_LAYOUT_ZONE_ID," +
				"GALLEY_CODE, GALLEY_NAME, ");
			queryString.append(commonColumns + ") ");
			queryString.append("values (999999999,999999999,999999999, 999999998," + "'I_GALLEY_TESTING3'," + "'GALLEY_TESTING3',");
			queryString.append(commonColumnValues + " )");
			
			jdbcTemplate.execute(queryString.toString());
			
			queryString = new StringBuilder();
			// The stowage bay hangs off galley 999999999 and is not split (IS_SPLIT_BAY 0).
			queryString.append("insert into STOWAGE_BAY " + 
				"(STOWAGE_BAY_ID, GALLEY_ID, STOWAGE_BAY_NO, STOWAGE_BAY_NAME, IS_SPLIT_BAY, ");
			queryString.append(commonColumns + ") ");
			queryString.append("values (999999999,999999999," + "'I_STOW102'," + "'STOW102',0,");
			queryString.append(commonColumnValues + " )");
			
			jdbcTemplate.execute(queryString.toString());
			
			// Modules 999999999 and 999999998 sit on layout 999999999, and module 999999997 below
			// sits on layout 999999998. That makes two modules on the first layout and one on the
			// second. Each module starts on 4 Feb 2010 18:30, has no end date, and is neither
			// deleted nor locked.
			sql = "insert into module (MODULE_ID, MODULE_CODE, MODULE_NAME, " +
					"MODULE_DESC, MODULE_TYPE_ID, MODULE_LIBRARY_ID, " +
					"AIRCRAFT_LAYOUT_ID, MODULE_VERSION_NO, PRODUCT_VRSN_ID, " +
					"MEAL_SERVICE_NO, PAX_DEPENDENT, GP_SERVICE_TYPE_ID, " +
					"IS_SERVICE_DRIVEN, IS_CHANGED, IS_LOCKED, " +
					"CLASS_OF_SVC_ID, EFF_DATE, END_DATE, " +
					"IS_DELETED, CREATED_DATE, UPDATED_DATE, " +
					"CREATED_BY_USER_NAME, UPDATED_BY_USER_NAME, CARRIER_ID, " +
					"VERSION_ID)" +
					"values " +
					"(999999999, 'MODULE_TEST_1', 'MODULE_TEST_1', " +
					"'', null, null, " +
					"999999999, 1.00, null, " +
					"0, 0, 0, " +
					"0, 0, 0, " +
					"null, to_date('04-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), null, " +
					"0, to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), " +
					"'GP User1', 'GP User1', 1189321014, " +
					"0)";
			
			 jdbcTemplate.execute(sql);
			
			 sql = "insert into module (MODULE_ID, MODULE_CODE, MODULE_NAME, " +
			"MODULE_DESC, MODULE_TYPE_ID, MODULE_LIBRARY_ID, " +
			"AIRCRAFT_LAYOUT_ID, MODULE_VERSION_NO, PRODUCT_VRSN_ID, " +
			"MEAL_SERVICE_NO, PAX_DEPENDENT, GP_SERVICE_TYPE_ID, " +
			"IS_SERVICE_DRIVEN, IS_CHANGED, IS_LOCKED, " +
			"CLASS_OF_SVC_ID, EFF_DATE, END_DATE, " +
			"IS_DELETED, CREATED_DATE, UPDATED_DATE, " +
			"CREATED_BY_USER_NAME, UPDATED_BY_USER_NAME, CARRIER_ID, " +
			"VERSION_ID)" +
			"values " +
			"(999999998, 'MODULE_TEST_2', 'MODULE_TEST_2', " +
			"'', null, null, " +
			"999999999, 1.00, null, " +
			"0, 0, 0, " +
			"0, 0, 0, " +
			"null, to_date('04-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), null, " +
			"0, to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), " +
			"'GP User1', 'GP User1', 1189321014, " +
			"0)";
			
			jdbcTemplate.execute(sql);
			
			 // Third module; only its layout id, 999999998, sets it apart from the two above.
			 sql = "insert into module (MODULE_ID, MODULE_CODE, MODULE_NAME, " +
								"MODULE_DESC, MODULE_TYPE_ID, MODULE_LIBRARY_ID, " +
								"AIRCRAFT_LAYOUT_ID, MODULE_VERSION_NO, PRODUCT_VRSN_ID, " +
								"MEAL_SERVICE_NO, PAX_DEPENDENT, GP_SERVICE_TYPE_ID, " +
								"IS_SERVICE_DRIVEN, IS_CHANGED, IS_LOCKED, " +
								"CLASS_OF_SVC_ID, EFF_DATE, END_DATE, " +
								"IS_DELETED, CREATED_DATE, UPDATED_DATE, " +
								"CREATED_BY_USER_NAME, UPDATED_BY_USER_NAME, CARRIER_ID, " +
								"VERSION_ID)" +
								"values " +
								"(999999997, 'MODULE_TEST_3', 'MODULE_TEST_3', " +
								"'', null, null, " +
								"999999998, 1.00, null, " +
								"0, 0, 0, " +
								"0, 0, 0, " +
								"null, to_date('04-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), null, " +
								"0, to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), " +
								"'GP User1', 'GP User1', 1189321014, " +
								"0)";
			 jdbcTemplate.execute(sql);
			 //insert product tables here
			 
			 sql = "insert into product_type " +
			 		"(PRODUCT_TYPE_ID, CARRIER_ID, PRODUCT_TYPE_CODE, " +
			 		"PRODUCT_TYPE_NAME, PRODUCT_TYPE_DESC, EFF_DATE, " +
			 		"END_DATE, CREATED_DATE, CREATED_BY_USER_NAME, " +
			 		"UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, " +
			 		"IS_DEFAULT)" +
			 		"values " +
			 		"(99999999, 1189321014, 'I_PROD_TYPE', " +
			 		"'I_PROD_TYPE', 'I_PROD_TYPE', to_date('02-06-2010', 'dd-mm-yyyy'), " +
			 		"to_date('02-06-2010', 'dd-mm-yyyy'), to_date('15-12-2009', 'dd-mm-yyyy'), 'GP4USER', " +
			 		"to_date('15-12-2009', 'dd-mm-yyyy'), 'GP4USER', 0, " +
			 		"0)";
			 jdbcTemplate.execute(sql);
			 
			 // The category gets id 99999999, the same value the product library refers to as
			 // PRODUCT_CATEGORY_ID.
			 sql = "insert into product_category " +
			 		"(PRODUCT_CATEGORY_ID, CARRIER_ID, PRODUCT_CATEGORY_CODE, " +
			 		"PRODUCT_CATEGORY_NAME, PRODUCT_CATEGORY_DESC, EFF_DATE, " +
			 		"END_DATE, CREATED_DATE, CREATED_BY_USER_NAME, " +
			 		"UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, " +
			 		"IS_DEFAULT)" +
			 		"values " +
			 		"(99999999, 1189321014, 'I_PROD_CAT', " +
			 		"'I_PROD_CAT', 'I_PROD_CAT', to_date('02-06-2010', 'dd-mm-yyyy'), " +
			 		"to_date('02-06-2010', 'dd-mm-yyyy'), to_date('15-12-2009', 'dd-mm-yyyy'), 'GP4USER', " +
			 		"to_date('15-12-2009', 'dd-mm-yyyy'), 'GP4USER', 0, " +
			 		"0)";
			 jdbcTemplate.execute(sql);
			 
			 // The library row refers to product type 99999999 and category 99999999, so it must
			 // come after both. Its VERSION_ID is 6, unlike the 0 used by most rows here.
			 sql = "insert into product_library " +
			 		"(PRODUCT_LIBRARY_ID, PRODUCT_CODE, PRODUCT_NAME, " +
			 		"PRODUCT_DESC, PRODUCT_TYPE_ID, IS_SERVICE_DRIVEN, " +
			 		"PRODUCT_CATEGORY_ID, EFF_DATE, END_DATE, " +
			 		"IS_DELETED, CREATED_DATE, UPDATED_DATE, " +
			 		"CREATED_BY_USER_NAME, UPDATED_BY_USER_NAME, CARRIER_ID, " +
			 		"VERSION_ID)" +
			 		"values " +
			 		"(99999999, 'I_PROD_LIB', 'I_PROD_LIB', " +
			 		"'', 99999999, 0, " +
			 		"99999999, to_date('02-06-2010', 'dd-mm-yyyy'), null, " +
			 		"0, to_date('02-06-2010 01:37:39', 'dd-mm-yyyy hh24:mi:ss'), to_date('05-02-2010 12:19:53', 'dd-mm-yyyy hh24:mi:ss'), " +
			 		"'GPTest', 'GPTest', 1189321014, " +
			 		"6)";
			 jdbcTemplate.execute(sql);
			 
			 
			 /*Build query string for CONTAINER_TYPE */
		      commonColumns = "CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
			 // Just above, commonColumns is redefined without EFF_DATE, so this value list has six
			 // entries to match it: carrier id, created date and user, updated date and user, and
			 // version 0. The carrier here is 1189321015, not the carrierId field's 1189321014,
			 // and every row built with this list uses it.
			 String commonColumnsVal = "1189321015,to_date('15-Dec-09'),'GP USER1',to_date('15-Dec-09'),'GP USER1',0";
		      
		      StringBuilder query = new StringBuilder();
		      
		      // Container type 1500001 comes before GP_PART, which refers to it. EFF_DATE and
		      // END_DATE are given explicitly ahead of the shared columns because the redefined
		      // commonColumns no longer includes EFF_DATE.
		      query.append("INSERT INTO CONTAINER_TYPE ( " +
		      		"CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_NAME," +
		      		"\tCONTAINER_TYPE_DESC, SLOT_COUNT, " +
							"WHEEL_COUNT, STOWAGE_SPACE_REQ, SLOT_HEIGHT_TSU, SLOT_DEPTH_TSU, SLOT_WIDTH_TSU, HAS_HALF_SLOTS, DIVIDER_SLOT,"+
							  "EFF_DATE, END_DATE,"+commonColumns+") ")
							  .append( "VALUES(1500001, 'I_TLASHALFCART', 'I_TLASHALFCART', 'I_TLASHALFCART', 1, 1, 1, 1, 1, 1, 0, '0',")
		      .append("to_date('15-Dec-09')"+","+ " NULL,")
			  .append(commonColumnsVal+")");
			  jdbcTemplate.execute(query.toString());
			  
			  
			  /*Build Query String for  UOM*/
		      
		      String commonColumns2 = "CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, DATA_OWNER_ID ";
		      // The UOM table takes DATA_OWNER_ID where other tables take CARRIER_ID and
		      // VERSION_ID, so it gets its own column and value pair.
		      String commonColumnsVal2 = "to_date('15-Dec-09'),'GP USER1',to_date('15-Dec-09'),'GP USER1',1";

		      query = new StringBuilder();
		      
		      // UOM 1500001 is later used as the part version's WEIGHT_UOM_ID. Measure type 162 is
		      // not inserted by setup, so that row is expected to exist already.
		      query.append("INSERT INTO UOM ( " +
		      	        "UOM_ID, INTERNAL_NAME, INTERNAL_DESCR,"+"\tABBR, MEASURE_TYPE_ID, " + commonColumns2+") ")
		      	        .append( "VALUES(1500001, 'GRM', 'GRM', 'GRM', 162, ")
		      	.append( commonColumnsVal2+")");
		      	 
		      	 jdbcTemplate.execute(query.toString());
		      	 
		      	 /*Build query string for GP Part Type*/
		      	 
		      	String commonColumns3 =	"CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE,"+" UPDATED_BY_USER_NAME, VERSION_ID, IS_DEFAULT ";
		        // These values match commonColumns3 one to one and end with VERSION_ID 1 and
		        // IS_DEFAULT 1; the part type row has no carrier column.
		        String commonColumnsVal3 = "to_date('15-Dec-09'),'GP USER1',to_date('15-Dec-09'),'GP USER1',1,1";

		      	  query = new StringBuilder();
		          // Id 1500001 is used again in several tables; each table has its own key, so the
		          // same number does not clash between tables.
		          query.append("INSERT INTO GP_PART_TYPE ( "+
		                        "GP_PART_TYPE_ID, PART_TYPE_CODE, PART_TYPE_NAME, " +
		                        commonColumns3+") ")
		                        .append("VALUES(1500001, 'GP_PART_TYPE', 'GP_PART_TYPE', ")
		                        .append( commonColumnsVal3+")");
		           
		                jdbcTemplate.execute(query.toString());
		                
            		/*Build query string for GP Part*/

            		query = new StringBuilder();

            		// The part refers to part type 1500001 and container type 1500001, both
            		// inserted above; TRMTN_DATE is left null.
            		query.append("INSERT INTO GP_PART (" +
            		" GP_PART_ID, GP_PART_TYPE_ID, " +
            		"GP_PART_NO, CONTAINER_TYPE_ID, " +
            		"TRMTN_DATE, SIT_K, "+commonColumns+") ") 
            		.append("VALUES(1500001, 1500001, 'I_PART_NO', 1500001,")
            		.append("NULL,1, ") 
            		.append(commonColumnsVal+")");
            		jdbcTemplate.execute(query.toString());
            		
            		/*Build query string for GP Part version*/
            		 
            		 query = new StringBuilder();
            		 // The part version refers to GP part 1500001 and weight UOM 1500001, so it
            		 // has to run last among these inserts. Base weight is 100 and maximum weight
            		 // is 1000.
            		 query.append("INSERT INTO PART_VRSN ( " +
            		"PART_VRSN_ID, VERSION_NO, PART_NO, " +
            		"IS_PAX_DEPENDENT,SECTOR_LIFE, IS_SELLABLE, " +
            		"IS_DUMMY_PART,USAGE_PERCENT, GP_PART_ID, "
            		).append("WEIGHT_UOM_ID, EFF_DATE, COUNT_IN_EACHES, PART_BASE_WEIGHT, PART_BASE_MAX_WEIGHT,")
            		.append(commonColumns+") ")
            		.append("VALUES(1500001, 1, 'I_PART_NO', 0, 0, 0, 0, 0, 1500001, 1500001, ")
            		.append("to_date('15-Dec-09')"+","+" 0, 100, 1000, ")
            		.append(commonColumnsVal+")");
            		
            		jdbcTemplate.execute(query.toString());
        			// The session context is built only after every insert has succeeded; if any
        			// execute throws, setup stops before this point.
        			sessionContext = new SessionContext();
        			sessionContext.setUserName("GP4USER");
        			sessionContext.setCarrierId(carrierId);
		
		
	}
	
	/**
	 * Only the session context is released here; the rows inserted in setup stay as they are after
	 * each test.
	 */
	@After
	public void tearDown() {
		sessionContext = null;
	}
	
}
