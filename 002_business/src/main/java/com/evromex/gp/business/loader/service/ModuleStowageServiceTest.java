/*
 * Integration tests for ModuleStowageService, used together with ModuleService and ProductService,
 * run against a database through Spring-injected beans. Before each test, setup writes a linked
 * fixture with JdbcTemplate: an aircraft family and type, two layouts, a zone, a galley with one
 * stowage bay, three modules, a product library with its type and category, and a container type
 * with part rows. Most tests insert a new module on layout 999999999 through ModuleService and
 * take the first id from the InsertResponse. They then look up, relabel or update module stowages
 * for galley 999999999 and stowage bay 999999999. Every test carries @Rollback(true), and most
 * caught checked exceptions are printed and turned into a failure.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.exception.ModuleException;
import com.evromex.gp.business.loader.vo.AssignALToProductResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProtectedStowageBaysView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import junit.framework.Assert;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.annotation.Rollback;

public class ModuleStowageServiceTest extends GenericServiceTest {

	/**
	 * Creates the modules whose insertion the stowage assertions depend on; every module test
	 * calls insertModule first.
	 */
	@Autowired
	private ModuleService moduleService;

	/**
	 * The service under test; each test except testGetContainerVrsn ends by calling at least one
	 * of its lookup, relabel or update methods.
	 */
	@Autowired
	private ModuleStowageService moduleStowageService;

	/**
	 * Used only by the product test, to assign layouts to product libraries, create a library and
	 * read product versions back.
	 */
	@Autowired
	private ProductService productService;

	public static final Logger logger = Logger
			.getLogger(ModuleStowageServiceTest.class);
	/**
	 * Replaced with a fresh, populated instance at the end of setup, so this initial value is
	 * never passed to a service.
	 */
	private SessionContext sessionContext = new SessionContext();

	/**
	 * Runs the raw SQL inserts in setup, outside the services, so the fixture exists before any
	 * service call.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Matches the CARRIER_ID written into the aircraft, galley, module and product fixture rows,
	 * and is copied into the session context in setup.
	 */
	private Long carrierId = 1189321014L;

	/**
	 * Used for the code, name and description of every module the tests insert.
	 */
	private static final String I_MODULE_CODE = "I_MODULE_CODE";
	private static final String I_MODULE_NAME = "I_MODULE_NAME";
	/**
	 * Product code, name and description for the library created in the product test, kept apart
	 * from the fixture library code.
	 */
	private static final String I_PRODUCT_LIB_CODE2 = "I_PRODUCT_LIB_CODE2";

	/**
	 * Reused across the galley-type, galley and stowage-bay inserts; each block assigns a new
	 * builder first so earlier SQL is not carried over.
	 */
	private StringBuilder queryString;

	/**
	 * Runs before every test. The inserts go in dependency order: family, type, layouts, zone,
	 * layout-zone link, galley type, galley, stowage bay, modules, then product and part rows. A
	 * row is only written after the rows its foreign-key ids name.
	 */
	@Before
	public void setup() {
		String sql = null;
		// Shared tail of the column lists for the galley-type, galley and stowage-bay inserts; the
		// order must match commonColumnValues value for value.
		String commonColumns = "EFF_DATE, CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
		// Values in the same order as commonColumns; the to_date calls without a format mask are
		// parsed with the database session's default date format.
		String commonColumnValues = "to_date('30-Dec-09'),1189321014,to_date('30-Dec-09'),'GP4USER',to_date('30-Dec-09'),'GP4USER',0";
		// Aircraft family 999999999, the root of the aircraft fixture; the aircraft type below
		// points at it through AIRCRAFT_FAMILY_ID.
		sql = "insert into aircraft_family (AIRCRAFT_FAMILY_ID, AIRCRAFT_FAMILY_CODE, AIRCRAFT_FAMILY_NAME, AIRCRAFT_FAMILY_DESC, EFF_DATE, END_DATE, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID)"
				+ "values (999999999, 'AIRCRAFT_FAMILY_TEST', 'AIRCRAFT_FAMILY_TEST', 'AF1 Desc', to_date('04-02-2010 07:01:35', 'dd-mm-yyyy hh24:mi:ss'), null, to_date('04-02-2010 07:01:35', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 07:01:35', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 0, 1189321014)";
		jdbcTemplate.execute(sql);

		// Aircraft type 999999999 under family 999999999; both layouts below use it as their
		// AIRCRAFT_TYPE_ID.
		sql = "insert into aircraft_type (AIRCRAFT_TYPE_ID, AIRCRAFT_FAMILY_ID, HAULAGE_TYPE_ID, AIRCRAFT_TYPE_CODE, AIRCRAFT_TYPE_NAME, AIRCRAFT_TYPE_DESC, FUEL_COST_FACTOR, EFF_DATE, END_DATE, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID)"
				+ "values (999999999, 999999999, 113202143, 'AIRCRAFT_TYPE_TEST', 'AIRCRAFT_TYPE_TEST', '', 0.000000, to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), null, to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 0, 1189321014)";
		jdbcTemplate.execute(sql);

		// Layout 999999999 is the one every test attaches its new module to and the one passed as
		// layoutId in the layout and product tests.
		sql = "insert into aircraft_layout (AIRCRAFT_LAYOUT_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, AIRCRAFT_LAYOUT_NAME, AIRCRAFT_LAYOUT_DESC, VERSION_NO, EFF_DATE, END_DATE, FUEL_COST_FACTOR, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID, IS_BASE_LAYOUT)"
				+ "values (999999999, 999999999, 'AIRCRAFT_LAYOUT_TEST', 'AIRCRAFT_LAYOUT_TEST', 'AIRCRAFT_LAYOUT_TEST', 1.00, to_date('03-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), to_date('25-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), 0.000000, to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 02:17:48', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 1, 1189321014, 1)";
		jdbcTemplate.execute(sql);
		
		// Second layout on the same aircraft type; only MODULE_TEST_3 points at it, so it holds no
		// galley or stowage bay.
		sql = "insert into aircraft_layout (AIRCRAFT_LAYOUT_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, AIRCRAFT_LAYOUT_NAME, AIRCRAFT_LAYOUT_DESC, VERSION_NO, EFF_DATE, END_DATE, FUEL_COST_FACTOR, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID, IS_BASE_LAYOUT)"
				+ "values (999999998, 999999999, 'AIRCRAFT_LAYOUT_TEST1', 'AIRCRAFT_LAYOUT_TEST1', 'AIRCRAFT_LAYOUT_TEST1', 1.00, to_date('03-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), to_date('25-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), 0.000000, to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 02:17:48', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 1, 1189321014, 1)";
		jdbcTemplate.execute(sql);

		// Zone 999999998, needed before the layout-zone row can reference it.
		sql = "insert into AIRCRAFT_ZONE (AIRCRAFT_ZONE_ID, AIRCRAFT_ZONE_CODE, AIRCRAFT_ZONE_NAME, EFF_DATE, END_DATE,  CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID)"
				+ " values (999999998, 'I_AIRCRAFT_ZONE', 'I_AIRCRAFT_ZONE', to_date('03-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), to_date('25-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'),  to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 02:17:48', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 1, 1189321014)";
		jdbcTemplate.execute(sql);

		// Links layout 999999999 to zone 999999998; the galley below refers to this link through
		// AIRCRAFT_LAYOUT_ZONE_ID 999999998.
		sql = "insert into AIRCRAFT_LAYOUT_ZONE (AIRCRAFT_LAYOUT_ZONE_ID, AIRCRAFT_LAYOUT_ID, AIRCRAFT_ZONE_ID, EFF_DATE, END_DATE,  CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID)"
				+ " values (999999998, 999999999,999999998,  to_date('03-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), to_date('25-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'),  to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 02:17:48', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 1, 1189321014)";
		jdbcTemplate.execute(sql);

		// Galley type 999999999, referenced by the galley inserted next.
		queryString = new StringBuilder();
		queryString
				.append("insert into GALLEY_TYPE (GALLEY_TYPE_ID, GALLEY_TYPE_CODE, GALLEY_TYPE_NAME, ");
		queryString.append(commonColumns + ") ");
		queryString
				.append("values (999999999,'I_GALLEYTYPE_TESTING3','GALLEYTYPE_TESTING3',");
		queryString.append(commonColumnValues + " )");
		jdbcTemplate.execute(queryString.toString());

		// Galley 999999999 on layout 999999999, with galley type 999999999 and layout zone
		// 999999998; it is the galleyId the tests pass to the stowage service.
		queryString = new StringBuilder();
		queryString
				.append("insert into GALLEY (GALLEY_ID, AIRCRAFT_LAYOUT_ID, GALLEY_TYPE_ID,  AIRCRAFT_LAYOUT_ZONE_ID,GALLEY_CODE, GALLEY_NAME, ");
		queryString.append(commonColumns + ") ");
		queryString
				.append("values (999999999,999999999,999999999, 999999998,'I_GALLEY_TESTING3','GALLEY_TESTING3',");
		queryString.append(commonColumnValues + " )");
		jdbcTemplate.execute(queryString.toString());

		// The only stowage bay in the fixture, id 999999999 in galley 999999999, not split
		// (IS_SPLIT_BAY 0); tests pass this id as stowageId.
		queryString = new StringBuilder();
		queryString
				.append("insert into STOWAGE_BAY (STOWAGE_BAY_ID, GALLEY_ID, STOWAGE_BAY_NO, STOWAGE_BAY_NAME, IS_SPLIT_BAY, ");
		queryString.append(commonColumns + ") ");
		queryString
				.append("values (999999999,999999999,'I_STOW102','STOW102',0,");
		queryString.append(commonColumnValues + " )");
		jdbcTemplate.execute(queryString.toString());
		// Two modules on layout 999999999 and one on layout 999999998, all with null product
		// version and class of service, present before the tests add their own module.
		sql = "insert into module (MODULE_ID, MODULE_CODE, MODULE_NAME, MODULE_DESC, MODULE_TYPE_ID, MODULE_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, MODULE_VERSION_NO, PRODUCT_VRSN_ID, MEAL_SERVICE_NO, PAX_DEPENDENT, GP_SERVICE_TYPE_ID, IS_SERVICE_DRIVEN, IS_CHANGED, IS_LOCKED, CLASS_OF_SVC_ID, EFF_DATE, END_DATE, IS_DELETED, CREATED_DATE, UPDATED_DATE, CREATED_BY_USER_NAME, UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID)"
				+ "values (999999999, 'MODULE_TEST_1', 'MODULE_TEST_1', '', null, null, 999999999, 1.00, null, 0, 0, 0, 0, 0, 0, null, to_date('04-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), null, 0, to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 'GP User1', 1189321014, 0)";
		jdbcTemplate.execute(sql);

		sql = "insert into module (MODULE_ID, MODULE_CODE, MODULE_NAME, MODULE_DESC, MODULE_TYPE_ID, MODULE_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, MODULE_VERSION_NO, PRODUCT_VRSN_ID, MEAL_SERVICE_NO, PAX_DEPENDENT, GP_SERVICE_TYPE_ID, IS_SERVICE_DRIVEN, IS_CHANGED, IS_LOCKED, CLASS_OF_SVC_ID, EFF_DATE, END_DATE, IS_DELETED, CREATED_DATE, UPDATED_DATE, CREATED_BY_USER_NAME, UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID)"
				+ "values (999999998, 'MODULE_TEST_2', 'MODULE_TEST_2', '', null, null, 999999999, 1.00, null, 0, 0, 0, 0, 0, 0, null, to_date('04-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), null, 0, to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 'GP User1', 1189321014, 0)";
		jdbcTemplate.execute(sql);

		sql = "insert into module (MODULE_ID, MODULE_CODE, MODULE_NAME, MODULE_DESC, MODULE_TYPE_ID, MODULE_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, MODULE_VERSION_NO, PRODUCT_VRSN_ID, MEAL_SERVICE_NO, PAX_DEPENDENT, GP_SERVICE_TYPE_ID, IS_SERVICE_DRIVEN, IS_CHANGED, IS_LOCKED, CLASS_OF_SVC_ID, EFF_DATE, END_DATE, IS_DELETED, CREATED_DATE, UPDATED_DATE, CREATED_BY_USER_NAME, UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID)"
				+ "values (999999997, 'MODULE_TEST_3', 'MODULE_TEST_3', '', null, null, 999999998, 1.00, null, 0, 0, 0, 0, 0, 0, null, to_date('04-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), null, 0, to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 'GP User1', 1189321014, 0)";
		jdbcTemplate.execute(sql);

		// Product type and category 99999999 must exist before the product library row that names
		// both.
		sql = "insert into product_type (PRODUCT_TYPE_ID, CARRIER_ID, PRODUCT_TYPE_CODE, PRODUCT_TYPE_NAME, PRODUCT_TYPE_DESC, EFF_DATE, END_DATE, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, IS_DEFAULT)"
				+ "values (99999999, 1189321014, 'I_PROD_TYPE', 'I_PROD_TYPE', 'I_PROD_TYPE', to_date('02-06-2010', 'dd-mm-yyyy'), to_date('02-06-2010', 'dd-mm-yyyy'), to_date('15-12-2009', 'dd-mm-yyyy'), 'GP4USER', to_date('15-12-2009', 'dd-mm-yyyy'), 'GP4USER', 0, 0)";
		jdbcTemplate.execute(sql);

		sql = "insert into product_category (PRODUCT_CATEGORY_ID, CARRIER_ID, PRODUCT_CATEGORY_CODE, PRODUCT_CATEGORY_NAME, PRODUCT_CATEGORY_DESC, EFF_DATE, END_DATE, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, IS_DEFAULT)"
				+ "values (99999999, 1189321014, 'I_PROD_CAT', 'I_PROD_CAT', 'I_PROD_CAT', to_date('02-06-2010', 'dd-mm-yyyy'), to_date('02-06-2010', 'dd-mm-yyyy'), to_date('15-12-2009', 'dd-mm-yyyy'), 'GP4USER', to_date('15-12-2009', 'dd-mm-yyyy'), 'GP4USER', 0, 0)";
		jdbcTemplate.execute(sql);

		// Fixture product library 99999999, the id first passed to assignAircraftLayoutsToProducts
		// in the product test.
		sql = "insert into product_library (PRODUCT_LIBRARY_ID, PRODUCT_CODE, PRODUCT_NAME, PRODUCT_DESC, PRODUCT_TYPE_ID, IS_SERVICE_DRIVEN, PRODUCT_CATEGORY_ID, EFF_DATE, END_DATE, IS_DELETED, CREATED_DATE, UPDATED_DATE, CREATED_BY_USER_NAME, UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID)"
				+ "values (99999999, 'I_PROD_LIB', 'I_PROD_LIB', '', 99999999, 0, 99999999, to_date('02-06-2010', 'dd-mm-yyyy'), null, 0, to_date('02-06-2010 01:37:39', 'dd-mm-yyyy hh24:mi:ss'), to_date('05-02-2010 12:19:53', 'dd-mm-yyyy hh24:mi:ss'), 'GPTest', 'GPTest', 1189321014, 6)";
		jdbcTemplate.execute(sql);

		// Redefined without EFF_DATE because the container-type and part-version inserts below
		// list EFF_DATE in their own column lists.
		commonColumns = "CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
		String commonColumnsVal = "1189321015,to_date('15-Dec-09'),'GP USER1',to_date('15-Dec-09'),'GP USER1',0";
		// Audit columns plus DATA_OWNER_ID for the UOM insert, which has no carrier or version
		// column.
		String commonColumns2 = "CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, DATA_OWNER_ID ";
		String commonColumnsVal2 = "to_date('15-Dec-09'),'GP USER1',to_date('15-Dec-09'),'GP USER1',1";
		// Audit columns plus VERSION_ID and IS_DEFAULT for the part-type insert.
		String commonColumns3 = "CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, IS_DEFAULT ";
		String commonColumnsVal3 = "to_date('15-Dec-09'),'GP USER1',to_date('15-Dec-09'),'GP USER1',1,1";
		StringBuilder query = new StringBuilder();
		// Container type 1500001; the GP part below refers to it, and testGetContainerVrsn looks
		// up container contents for the same id.
		query
				.append("INSERT INTO CONTAINER_TYPE ( CONTAINER_TYPE_ID, CONTAINER_TYPE_CODE, CONTAINER_TYPE_NAME,\tCONTAINER_TYPE_DESC, SLOT_COUNT, ")
				.append("WHEEL_COUNT, STOWAGE_SPACE_REQ, SLOT_HEIGHT_TSU, SLOT_DEPTH_TSU, SLOT_WIDTH_TSU, HAS_HALF_SLOTS, DIVIDER_SLOT,")
				.append("EFF_DATE, END_DATE,"
						+ commonColumns + ") ")
				.append("VALUES(1500001, 'I_TLASHALFCART', 'I_TLASHALFCART', 'I_TLASHALFCART', 1, 1, 1, 1, 1, 1, 0, '0',to_date('15-Dec-09'), NULL,")
				.append(commonColumnsVal + ")");
		jdbcTemplate.execute(query.toString());
		query = new StringBuilder();
		// Unit of measure 1500001, later used as WEIGHT_UOM_ID of the part version.
		query
				.append("INSERT INTO UOM ( UOM_ID, INTERNAL_NAME, INTERNAL_DESCR,\tABBR, MEASURE_TYPE_ID, ")
				.append(commonColumns2 + ") ")
				.append("VALUES(1500001, 'GRM', 'GRM', 'GRM', 162, ")
				.append(commonColumnsVal2
						+ ")");
		jdbcTemplate.execute(query.toString());

		query = new StringBuilder();
		// Part type 1500001, which the GP part row needs before it can be inserted.
		query
				.append("INSERT INTO GP_PART_TYPE ( GP_PART_TYPE_ID, PART_TYPE_CODE, PART_TYPE_NAME, "
						+ commonColumns3 + ") ")
				.append("VALUES(1500001, 'GP_PART_TYPE', 'GP_PART_TYPE', ")
				.append(commonColumnsVal3
						+ ")");
		jdbcTemplate.execute(query.toString());

		query = new StringBuilder();
		// GP part 1500001 ties part type 1500001 to container type 1500001, with a null
		// termination date.
		query
				.append("INSERT INTO GP_PART ( GP_PART_ID, GP_PART_TYPE_ID, GP_PART_NO, CONTAINER_TYPE_ID, TRMTN_DATE, SIT_K, "
						+ commonColumns + ") ")
				.append("VALUES(1500001, 1500001, 'I_PART_NO', 1500001,NULL,1, ")
				.append(commonColumnsVal
						+ ")");
		jdbcTemplate.execute(query.toString());

		query = new StringBuilder();
		// Part version 1500001 of GP part 1500001, weighing in UOM 1500001; every id in this chain
		// is 1500001.
		query
				.append("INSERT INTO PART_VRSN ( PART_VRSN_ID, VERSION_NO, PART_NO, IS_PAX_DEPENDENT,SECTOR_LIFE, IS_SELLABLE, IS_DUMMY_PART,USAGE_PERCENT, GP_PART_ID, ")
				.append("WEIGHT_UOM_ID, EFF_DATE, COUNT_IN_EACHES, PART_BASE_WEIGHT, PART_BASE_MAX_WEIGHT,"
						+ commonColumns + ") ")
				.append(
						"VALUES(1500001, 1, 'I_PART_NO', 0, 0, 0, 0, 0, 1500001, 1500001, to_date('15-Dec-09'), 0, 100, 1000, ")
				.append(commonColumnsVal
						+ ")");
		jdbcTemplate.execute(query.toString());

		// Built last so each test starts with a context carrying the test user name and carrierId.
		sessionContext = new SessionContext();
		sessionContext.setUserName("GP4USER");
		sessionContext.setCarrierId(carrierId);
	}

	/**
	 * Accessors for the injected services; the product test reaches ProductService through
	 * getProductService.
	 */
	public ModuleService getModuleService() {
		return moduleService;
	}

	public void setModuleService(ModuleService moduleService) {
		this.moduleService = moduleService;
	}

	public ModuleStowageService getModuleStowageService() {
		return moduleStowageService;
	}

	public void setModuleStowageService(ModuleStowageService moduleStowageService) {
		this.moduleStowageService = moduleStowageService;
	}

	public ProductService getProductService() {
		return productService;
	}

	public void setProductService(ProductService productService) {
		this.productService = productService;
	}

	/**
	 * to insert module and check module stowage is created
	 * 
	 */
	@Test
	@Rollback(true)
	public void testInsertModuleAndCheckModuleStowage() {
		// Only code, name, description, layout 999999999 and an effective date of now are set;
		// every other module field is left at its default.
		Module module = new Module();
		InsertResponse insertResponse = new InsertResponse();

		module.setModuleCode(I_MODULE_CODE);
		module.setModuleName(I_MODULE_NAME);
		module.setModuleDesc(I_MODULE_NAME);
		AircraftLayout aircraftLayout = new AircraftLayout();
		aircraftLayout.setId(999999999L);
		module.setAircraftLayout(aircraftLayout);
		module.setEffDate(DateUtil.getDate());

		try {
			insertResponse = moduleService.insertModule(sessionContext, module);
		} catch (ModuleException e) {
			e.printStackTrace();
			Assert.fail();
		}
		// Both the response and its id array must be non-null; a failure here stops the test
		// before any stowage lookup.
		org.junit.Assert.assertNotNull(insertResponse);
		org.junit.Assert.assertNotNull(insertResponse.getObjectIds());
		Long[] moduleId = new Long[1];
		moduleId = insertResponse.getObjectIds();
		// The assertion above already makes the array non-null; the inner check on the first id
		// decides whether the lookup runs, and a null or non-positive id lets the test pass
		// without checking stowages.
		if (moduleId != null) {
			Long galleyId = 999999999L;
			if (moduleId[0] != null && moduleId[0] > 0) {
				List<ModuleStowage> moduleStowageList = new ArrayList<ModuleStowage>();
				// Lists stowages for the fixture galley and the new module; the method name is
				// called as spelled.
				moduleStowageList = moduleStowageService
						.getAllModuleStowagesByGalleyIdMouleId(sessionContext,
								galleyId, moduleId[0]);
				Assert.assertNotNull(moduleStowageList);
				// The fixture gives galley 999999999 exactly one stowage bay, so exactly one
				// stowage row is expected for the new module there.
				Assert.assertEquals(1, moduleStowageList.size());
			}
		}

	}

	/**
	 * to insert module and check module stowage is created
	 * 
	 */
	@Test
	@Rollback(true)
	public void testInsertModuleAndCheckModuleStowages() {
		// Same module set-up as the previous test; this one checks the single stowage found by
		// bay, galley and module ids.
		Module module = new Module();
		InsertResponse insertResponse = new InsertResponse();

		module.setModuleCode(I_MODULE_CODE);
		module.setModuleName(I_MODULE_NAME);
		module.setModuleDesc(I_MODULE_NAME);
		AircraftLayout aircraftLayout = new AircraftLayout();
		aircraftLayout.setId(999999999L);
		module.setAircraftLayout(aircraftLayout);
		module.setEffDate(DateUtil.getDate());

		try {
			insertResponse = moduleService.insertModule(sessionContext, module);
		} catch (ModuleException e) {
			e.printStackTrace();
			Assert.fail();
		}
		org.junit.Assert.assertNotNull(insertResponse);
		org.junit.Assert.assertNotNull(insertResponse.getObjectIds());
		Long[] moduleId = new Long[1];
		moduleId = insertResponse.getObjectIds();
		if (moduleId != null) {
			Long galleyId = 999999999L;
			Long stowageId = 999999999L;
			if (moduleId[0] != null && moduleId[0] > 0) {
				ModuleStowage moduleStowage = new ModuleStowage();
				try {
					// Looks up by stowage bay 999999999, galley 999999999 and the new module id,
					// with false as the last argument; a LoaderException fails the test.
					moduleStowage = moduleStowageService.findModuleStowage(
							sessionContext, stowageId, galleyId, moduleId[0],
							false);
				} catch (LoaderException e) {
					e.printStackTrace();
					Assert.fail();
				}
				Assert.assertNotNull(moduleStowage);
				// A non-null id shows the stowage came back as a stored row, not just a non-null
				// object.
				Assert.assertNotNull(moduleStowage.getId());
			}
		}

	}

	

	/**
	 * Inserts a module and relabels stowages for the ids in the insert response; only a non-null
	 * UpdateResponse is checked.
	 */
	@Test
	@Rollback(true)
	public void testInsertModuleAndRelabel() {
		Module module = new Module();
		InsertResponse insertResponse = new InsertResponse();
		UpdateResponse updateResponse = new UpdateResponse();

		module.setModuleCode(I_MODULE_CODE);
		module.setModuleName(I_MODULE_NAME);
		module.setModuleDesc(I_MODULE_NAME);
		AircraftLayout aircraftLayout = new AircraftLayout();
		aircraftLayout.setId(999999999L);
		module.setAircraftLayout(aircraftLayout);
		module.setEffDate(DateUtil.getDate());

		try {
			insertResponse = moduleService.insertModule(sessionContext, module);
		} catch (ModuleException e) {
			e.printStackTrace();
			Assert.fail();
		}
		org.junit.Assert.assertNotNull(insertResponse);
		org.junit.Assert.assertNotNull(insertResponse.getObjectIds());
		Long[] moduleId = new Long[1];
		// The whole id array from the insert response is passed on, so every id it holds is
		// relabelled, not just the first.
		moduleId = insertResponse.getObjectIds();
		try {
			updateResponse = moduleStowageService
					.relabelModuleStowageForModules(sessionContext, moduleId);
		} catch (LoaderException e) {
			// The exception is printed and the test fails.
			e.printStackTrace();
			Assert.fail();
		}
		org.junit.Assert.assertNotNull(updateResponse);

	}

	/**
	 * Inserts a module, fetches its stowage with contents, then relabels all stowages of galley
	 * 999999999.
	 */
	@Test
	@Rollback(true)
	public void testInsertModuleAndfetch() {
		Module module = new Module();
		InsertResponse insertResponse = new InsertResponse();
		UpdateResponse updateResponse = new UpdateResponse();

		module.setModuleCode(I_MODULE_CODE);
		module.setModuleName(I_MODULE_NAME);
		module.setModuleDesc(I_MODULE_NAME);
		AircraftLayout aircraftLayout = new AircraftLayout();
		aircraftLayout.setId(999999999L);
		module.setAircraftLayout(aircraftLayout);
		module.setEffDate(DateUtil.getDate());

		try {
			insertResponse = moduleService.insertModule(sessionContext, module);
		} catch (ModuleException e) {
			e.printStackTrace();
			Assert.fail();
		}
		org.junit.Assert.assertNotNull(insertResponse);
		org.junit.Assert.assertNotNull(insertResponse.getObjectIds());
		Long[] moduleId = new Long[1];
		moduleId = insertResponse.getObjectIds();

		if (moduleId != null) {
			Long galleyId = 999999999L;
			Long stowageId = 999999999L;

			if (moduleId[0] != null && moduleId[0] > 0) {
				ModuleStowage moduleStowage = new ModuleStowage();
				try {
					// Same key as findModuleStowage (bay, galley, module) but without the boolean
					// argument; the result must carry an id.
					moduleStowage = moduleStowageService
							.findModuleStowageWithContents(sessionContext,
									stowageId, galleyId, moduleId[0]);
				} catch (LoaderException e) {
					e.printStackTrace();
					Assert.fail();
				}
				Assert.assertNotNull(moduleStowage);
				Assert.assertNotNull(moduleStowage.getId());
			}

			// Sits outside the module-id check, so the galley relabel runs whenever the id array
			// is non-null, even if the lookup was skipped.
			try {
				updateResponse = moduleStowageService
						.relabelAllModuleStowageByGalleyId(sessionContext,
								galleyId, null);
			} catch (LoaderException e) {
				e.printStackTrace();
				Assert.fail();
			}
			Assert.assertNotNull(updateResponse);
		}

	}

	// relabelModuleStowageForLayouts
	@Test
	@Rollback(true)
	public void testInsertModuleAndRelabelLayout() {
		// The inserted module only has to exist on layout 999999999; the relabel calls below work
		// by layout id, not module id.
		Module module = new Module();
		InsertResponse insertResponse = new InsertResponse();
		UpdateResponse updateResponse = new UpdateResponse();

		module.setModuleCode(I_MODULE_CODE);
		module.setModuleName(I_MODULE_NAME);
		module.setModuleDesc(I_MODULE_NAME);
		AircraftLayout aircraftLayout = new AircraftLayout();
		aircraftLayout.setId(999999999L);
		module.setAircraftLayout(aircraftLayout);
		module.setEffDate(DateUtil.getDate());

		try {
			insertResponse = moduleService.insertModule(sessionContext, module);
		} catch (ModuleException e) {
			e.printStackTrace();
			Assert.fail();
		}
		org.junit.Assert.assertNotNull(insertResponse);
		org.junit.Assert.assertNotNull(insertResponse.getObjectIds());
		// One-element array holding layout 999999999, the layout the module was just added to.
		Long[] layoutId = new Long[1];
		layoutId[0] = 999999999L;

		try {
			updateResponse = moduleStowageService
					.relabelModuleStowageForLayouts(sessionContext, layoutId);
		} catch (LoaderException e) {
			// As in the relabel test, a LoaderException is printed and fails the test.
			e.printStackTrace();
			Assert.fail();
		}
		org.junit.Assert.assertNotNull(updateResponse);

		try {
			// Reuses updateResponse, so the assertion below checks only the result of this second
			// call; the layout is passed as a single id.
			updateResponse = moduleStowageService
					.relabelModuleStowageForStaticModuletNode(sessionContext,
							layoutId[0]);
		} catch (LoaderException e) {
			e.printStackTrace();
			Assert.fail();
		}
		org.junit.Assert.assertNotNull(updateResponse);
	}

	/**
	 * Inserts a module, marks its stowage as description-protected, saves it, then reads protected
	 * stowages back.
	 */
	@Test
	@Rollback(true)
	public void testInsertModuleAndUpdateModuleStowage() {
		Module module = new Module();
		InsertResponse insertResponse = new InsertResponse();
		UpdateResponse updateResponse = new UpdateResponse();
		List<ProtectedStowageBaysView> protectedStowageBaysViewList = new ArrayList<ProtectedStowageBaysView>();

		module.setModuleCode(I_MODULE_CODE);
		module.setModuleName(I_MODULE_NAME);
		module.setModuleDesc(I_MODULE_NAME);
		AircraftLayout aircraftLayout = new AircraftLayout();
		aircraftLayout.setId(999999999L);
		module.setAircraftLayout(aircraftLayout);
		module.setEffDate(DateUtil.getDate());

		try {
			insertResponse = moduleService.insertModule(sessionContext, module);
		} catch (ModuleException e) {
			e.printStackTrace();
			Assert.fail();
		}
		org.junit.Assert.assertNotNull(insertResponse);
		org.junit.Assert.assertNotNull(insertResponse.getObjectIds());
		Long[] layoutId = new Long[1];
		layoutId[0] = 999999999L;
		Long[] moduleId = new Long[1];
		moduleId = insertResponse.getObjectIds();

		Long galleyId = 999999999L;
		Long stowageId = 999999999L;

		// Unlike the earlier tests there is no null check on the array itself; the assertion on
		// getObjectIds above covers that case.
		if (moduleId[0] != null && moduleId[0] > 0) {
			ModuleStowage moduleStowage = new ModuleStowage();
			try {
				moduleStowage = moduleStowageService.findModuleStowage(
						sessionContext, stowageId, galleyId, moduleId[0], false);
			} catch (LoaderException e) {
				e.printStackTrace();
				Assert.fail();
			}
			Assert.assertNotNull(moduleStowage);
			// Sets the description-protected flag to 1 on the found stowage before it is saved.
			moduleStowage.setIsDescProtected(1L);
			try {
				// Passes null, true and null for the extra arguments; any GenericBusinessException
				// fails the test.
				updateResponse = moduleStowageService.updateModuleStowage(sessionContext, moduleStowage, null, true,null);
			} catch (GenericBusinessException e) {
				e.printStackTrace();
				Assert.fail();
			}
			Assert.assertNotNull(updateResponse);

			try {
				// Queries protected stowages with id 999999999; only a non-null list is required,
				// so an empty list still passes.
				protectedStowageBaysViewList = moduleStowageService.getProtectedModuleStowage(sessionContext, 999999999L);
			} catch (LoaderException e) {
				e.printStackTrace();
				Assert.fail();
			}
			Assert.assertNotNull(protectedStowageBaysViewList);
		}

	}

	/**
	 * Calls findContainerContents for container id 1500001 at the current time and expects no
	 * result.
	 */
	@Test
	@Rollback(true)
	public void testGetContainerVrsn() {
		ContainerVrsn containerVrsn = new ContainerVrsn();

		try {
			containerVrsn = moduleStowageService.findContainerContents(
					sessionContext, 1500001L, new Date());
		} catch (LoaderException e) {
			e.printStackTrace();
			Assert.fail();
		}
		// Setup writes container type, part and part version rows with id 1500001 but no container
		// version row, and the test requires null here.
		Assert.assertNull(containerVrsn);
	}

	/**
	 * Chains product calls: assign a layout to the fixture library, create a new library, assign
	 * and de-assign the layout for it, then relabel static product nodes and products.
	 */
	@Test
	@Rollback(true)
	public void testAssginProductLibraryToLayoutAndRelabelProduct() {
		Long[] productLib = new Long[1];
		Long[] airCraftVrsn = new Long[1];
		productLib[0] = 99999999L;
		airCraftVrsn[0] = 999999999L;
		// Left null so the first catch block can test it; if the first assignment throws, the
		// variable is still null and the assertion there fails the test.
		AssignALToProductResponse assignALToProductResponse = null;
		UpdateResponse updateResponse = new UpdateResponse();
		InsertResponse insertResponse = new InsertResponse();

		try {
			// First assignment uses fixture library 99999999 and layout 999999999; its result is
			// not asserted when no exception occurs.
			assignALToProductResponse = getProductService()
					.assignAircraftLayoutsToProducts(sessionContext,
							productLib, airCraftVrsn);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
			Assert.assertNotNull(assignALToProductResponse);
		}

		ProductLibrary productLibrary = new ProductLibrary();
		productLibrary.setProductCode(I_PRODUCT_LIB_CODE2);
		productLibrary.setProductName(I_PRODUCT_LIB_CODE2);
		productLibrary.setProductDesc(I_PRODUCT_LIB_CODE2);
		// Effective date of now, not service driven and not deleted; code, name and description
		// all reuse I_PRODUCT_LIB_CODE2.
		productLibrary.setEffDate(DateUtil.getDate());
		productLibrary.setIsServiceDriven(0L);
		productLibrary.setIsDeleted(0L);

		try {
			insertResponse = getProductService()
					.insertProductLibrary(sessionContext, productLibrary);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
			Assert.fail();
		}

		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getDomainObject());
		ProductLibrary updateproductLibrary = new ProductLibrary();
		// The created library comes back as the response's domain object; its id replaces the
		// fixture id in productLib, so later calls use the new library.
		updateproductLibrary = (ProductLibrary) insertResponse
				.getDomainObject();
		productLib[0] = updateproductLibrary.getId();

		try {
			assignALToProductResponse = getProductService()
					.assignAircraftLayoutsToProducts(sessionContext,
							productLib, airCraftVrsn);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
			Assert.fail();
		}
		Assert.assertNotNull(assignALToProductResponse);
		airCraftVrsn[0] = 999999999L;

		try {
			// Removes layout 999999999 from the new library with 0L as the last argument; the
			// response must carry a non-null message.
			assignALToProductResponse = getProductService()
					.deAssignAircraftLayoutsFromProducts(sessionContext,
							updateproductLibrary, airCraftVrsn, 0L);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
			Assert.fail();
		}

		Assert.assertNotNull(assignALToProductResponse);
		Assert.assertNotNull(assignALToProductResponse.getMessage());

		try {
			// Relabels the static product node for layout 999999999, right after the
			// de-assignment.
			updateResponse = moduleStowageService
					.relabelModuleStowageForStaticProductNode(sessionContext,
							airCraftVrsn[0]);
		} catch (LoaderException e) {
			// The exception is printed and the test fails.
			e.printStackTrace();
			Assert.fail();
		}
		Assert.assertNotNull(updateResponse);

		List<ProductVrsn> productVrsnList = new ArrayList<ProductVrsn>();

		// No try block here; any exception from this lookup propagates and fails the test.
		productVrsnList = productService.findByProductLibraryIdAndAircraftLayout(sessionContext, productLib[0] , airCraftVrsn[0] );
		
		 // Versions for the new library on layout 999999999 may be absent after the de-assignment;
		 // with a null or empty list the product relabel is skipped and the test still passes.
		 if(productVrsnList != null && productVrsnList.size()  >0){
		
		Long[] productIdArray = new Long[1];
		// Only the first version's id is relabelled, wrapped in a one-element array.
		productIdArray[0] = productVrsnList.get(0).getId();
		try {
			updateResponse = moduleStowageService
					.relabelModuleStowageForProducts(sessionContext, productIdArray);
		} catch (LoaderException e) {
			e.printStackTrace();
			Assert.fail();
		}
		Assert.assertNotNull(updateResponse);
	}
}

	/**
	 * Drops the session context after each test; setup builds a new one before the next.
	 */
	@After
	public void tearDown() {
		sessionContext = null;
	}

}
