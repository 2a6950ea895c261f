/*
 * Integration tests that drive ProductService against a real database through a JdbcTemplate and
 * Spring-injected beans. Before every test, setup inserts a small linked set of rows: type,
 * category, two libraries, an aircraft family, type and layout, one product version, one module
 * and two product-module links. It also builds a session context whose carrier matches those rows.
 * Each test then calls one service method with the fixed fixture ids (mostly 999999999) and
 * asserts non-null results, non-empty lists, returned ids or an expected ProductException. A test
 * sees only what setup inserted plus whatever it changes itself, since tests share no state beyond
 * the fixtures.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.ProductException;
import com.evromex.gp.business.loader.util.ProductTotalCountInScheduledFlight;
import com.evromex.gp.business.loader.vo.CopyProductInsertResponse;
import com.evromex.gp.business.loader.vo.CopyProductVO;
import com.evromex.gp.business.loader.vo.LoadingRulesVO;
import com.evromex.gp.business.loader.vo.ProductCompareVO;
import com.evromex.gp.business.loader.vo.ProductInventoryVO;
import com.evromex.gp.business.loader.vo.ProductTypeAndCategoryVO;
import com.evromex.gp.business.loader.vo.ProductWorkFlowUpdateResponse;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.ProductCategory;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductType;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProductVrsnView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;

@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners({DependencyInjectionTestExecutionListener.class})
public class ProductServiceTest extends GenericServiceTest {

	// Shared class-level logger, used only by testInsertProductLibrary to trace its steps.
	public static final Logger logger = Logger.getLogger(ProductServiceTest.class);

	// The service under test; every test reaches the database through it, apart from the raw
	// inserts in setup.
	@Autowired
	private ProductService productService;

	// Used only in setup to run literal SQL inserts, bypassing the service so fixtures exist
	// whatever the service's own validation does.
	@Autowired
	private JdbcTemplate jdbcTemplate;

	// Equals the CARRIER_ID written into every seeded row, so the session context built in setup
	// carries the same carrier as the fixtures.
	private Long carrierId = 1189321014L;

	// Rebuilt by setup before each test; tests that declare their own local context shadow this
	// field.
	private SessionContext sessionContext = null;

	// Runs before every test and inserts the fixtures in dependency order: each row's referenced
	// ids already exist when it is written. The order is type and category, then libraries, then
	// family, aircraft type and layout, then version, module and the product-module links.
	// Reordering these statements would insert rows that point at ids not yet present.
	@Before
	public void setup() {

		// Product type 999999999, referenced by both library rows below as PRODUCT_TYPE_ID.
		String sql = "insert into product_type "  + 
		"(PRODUCT_TYPE_ID, CARRIER_ID, PRODUCT_TYPE_CODE, PRODUCT_TYPE_NAME, PRODUCT_TYPE_DESC, EFF_DATE, "  + 
		"END_DATE, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, IS_DEFAULT)" +
		"values " +
		"(999999999, 1189321014, 'Test Product Type', 'Test Product Type', 'Test Product Type', to_date('01-12-2009', 'dd-mm-yyyy'), " +
		"to_date('01-04-2010', 'dd-mm-yyyy'), to_date('15-12-2009', 'dd-mm-yyyy'), 'test', to_date('15-12-2009', 'dd-mm-yyyy'), 'test', 0, 0)";

		jdbcTemplate.execute(sql);

		// Product category 999999999; it is the only category setup creates, and both libraries
		// point at it.
		sql = "insert into product_category "  + 
		"(PRODUCT_CATEGORY_ID, CARRIER_ID, PRODUCT_CATEGORY_CODE, PRODUCT_CATEGORY_NAME, PRODUCT_CATEGORY_DESC, EFF_DATE, "  + 
		"END_DATE, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, IS_DEFAULT)" +
		"values " +
		"(999999999, 1189321014, 'Test Category', 'Test Category', 'Test Product Category', to_date('01-12-2009', 'dd-mm-yyyy'), " +
		"to_date('01-04-2010', 'dd-mm-yyyy'), to_date('15-12-2009', 'dd-mm-yyyy'), 'test', to_date('15-12-2009', 'dd-mm-yyyy'), 'test', 0, 0)";

		jdbcTemplate.execute(sql);

		// First library, id 999999999 with code product_library_test; most tests address this row
		// directly.
		sql = "insert into product_library (PRODUCT_LIBRARY_ID, PRODUCT_CODE, PRODUCT_NAME, " +
				"PRODUCT_DESC, PRODUCT_TYPE_ID, IS_SERVICE_DRIVEN, PRODUCT_CATEGORY_ID, EFF_DATE, " +
				"END_DATE, IS_DELETED, CREATED_DATE, UPDATED_DATE, CREATED_BY_USER_NAME, " +
				"UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID)" +
				"values " +
				"(999999999, 'product_library_test', 'product_library_test', '', 999999999, 0, 999999999, " +
				"to_date('02-02-2010', 'dd-mm-yyyy'), null, 0, to_date('02-02-2010 01:37:39', " +
				"'dd-mm-yyyy hh24:mi:ss'), to_date('05-02-2010 12:19:53', 'dd-mm-yyyy hh24:mi:ss'), " +
				"'GP User1', 'GP User1', 1189321014, 6)";

		jdbcTemplate.execute(sql);

		// Second library, id 999999998 with code product_library_test_1. testUpdateProductLibrary
		// relies on this code already being taken.
		sql = "insert into product_library (PRODUCT_LIBRARY_ID, PRODUCT_CODE, PRODUCT_NAME, " +
		"PRODUCT_DESC, PRODUCT_TYPE_ID, IS_SERVICE_DRIVEN, PRODUCT_CATEGORY_ID, EFF_DATE, " +
		"END_DATE, IS_DELETED, CREATED_DATE, UPDATED_DATE, CREATED_BY_USER_NAME, " +
		"UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID)" +
		"values " +
		"(999999998, 'product_library_test_1', 'product_library_test', '', 999999999, 0, 999999999, " +
		"to_date('02-02-2010', 'dd-mm-yyyy'), null, 0, to_date('02-02-2010 01:37:39', " +
		"'dd-mm-yyyy hh24:mi:ss'), to_date('05-02-2010 12:19:53', 'dd-mm-yyyy hh24:mi:ss'), " +
		"'GP User1', 'GP User1', 1189321014, 6)";

		jdbcTemplate.execute(sql);

		// Aircraft family 999999999, the parent of the aircraft type inserted next.
		sql = "insert into aircraft_family "
			+ "(AIRCRAFT_FAMILY_ID, AIRCRAFT_FAMILY_CODE, AIRCRAFT_FAMILY_NAME, "
			+ "AIRCRAFT_FAMILY_DESC, EFF_DATE, END_DATE, CREATED_DATE, " +
					"CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID)"
			+ "values "
			+ "(999999999, 'AIRCRAFT_FAMILY_TEST', 'AIRCRAFT_FAMILY_TEST', 'AF1 Desc', to_date('04-02-2010 07:01:35', " +
					"'dd-mm-yyyy hh24:mi:ss'), null, to_date('04-02-2010 07:01:35', " +
							"'dd-mm-yyyy hh24:mi:ss'), 'GP User1', to_date('04-02-2010 07:01:35', " +
			"'dd-mm-yyyy hh24:mi:ss'), 'GP User1', 0, 1189321014)";

		jdbcTemplate.execute(sql);

		// Aircraft type 999999999 under family 999999999; the haulage type id is a literal taken
		// as given.
		sql = "insert into aircraft_type "
			+ "(AIRCRAFT_TYPE_ID, AIRCRAFT_FAMILY_ID, HAULAGE_TYPE_ID, "
			+ "AIRCRAFT_TYPE_CODE, AIRCRAFT_TYPE_NAME, AIRCRAFT_TYPE_DESC, " +
					"FUEL_COST_FACTOR, EFF_DATE, END_DATE, CREATED_DATE, CREATED_BY_USER_NAME, " +
			"UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID)"
			+ "values "
			+ "(999999999, 999999999, 113202143, 'AIRCRAFT_TYPE_TEST', 'AIRCRAFT_TYPE_TEST', '', " +
					"0.000000, to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), " +
							"null, to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), " +
									"'GP User1', to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), " +
			"'GP User1', 0, 1189321014)";

		jdbcTemplate.execute(sql);

		// Layout 999999999 on aircraft type 999999999, flagged as a base layout. The layout assign
		// and de-assign tests use it.
		sql = "insert into aircraft_layout "
			+ "(AIRCRAFT_LAYOUT_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, AIRCRAFT_LAYOUT_NAME, "
			+ "AIRCRAFT_LAYOUT_DESC, VERSION_NO, EFF_DATE, END_DATE, FUEL_COST_FACTOR, " +
					"CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, " +
							"UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID, IS_BASE_LAYOUT)"
			+ "values "
			+ "(999999999, 999999999, 'AIRCRAFT_LAYOUT_TEST', 'AIRCRAFT_LAYOUT_TEST', 'AIRCRAFT_LAYOUT_TEST', " +
					"1.00, to_date('03-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), " +
							"to_date('25-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), 0.000000, " +
									"to_date('04-02-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', " +
											"to_date('04-02-2010 02:17:48', 'dd-mm-yyyy hh24:mi:ss'), " +
													"'GP User1', 1, 1189321014, 1)";

		jdbcTemplate.execute(sql);

		// Product version 999999999, tying layout 999999999 to library 999999999 with status id 1.
		// Most version tests find, update, copy or delete this row.
		sql = "insert into product_vrsn "
			+ "(PRODUCT_VRSN_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_LIBRARY_ID, PRODUCT_STATUS_ID, " +
					"PRODUCT_CODE, PRODUCT_NAME, PRODUCT_DESC, PRODUCT_VERSION_NO, " +
							"PUBLISHED_VERSION_NO, IS_SERVICE_DRIVEN, IS_CHANGED, PUBLISH_DATE, " +
									"BUILD_DATE, IS_LOCKED, WEIGHT, CONCEPT_ID, LOCKED_BY, " +
											"LOCK_TIMESTAMP, WEIGHT_UOM_ID, HAS_PRODUCT_NOTES, HAS_CHANGE_NOTES, " +
													"PROTECT_PRODUCT_NOTE, PROTECT_CHANGE_NOTE, EFF_DATE, END_DATE, " +
															"IS_DELETED, CREATED_DATE, UPDATED_DATE, CREATED_BY_USER_NAME, " +
			"UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID)"
			+ "values "
			+ "(999999999, 999999999, 999999999, 1, 'PRODUCT_VRSN_TEST', 'PRODUCT_VRSN_TEST', " +
					"'PRODUCT_VRSN_TEST', 1.00, 'Desc', 0, 0, " +
							"null, null, 0, null, null, " +
									"'', null, null, 0, 0, " +
											"0, 0, to_date('02-02-2010', 'dd-mm-yyyy'), null, " +
													"0, to_date('02-02-2010 01:37:52', 'dd-mm-yyyy hh24:mi:ss'), " +
															"to_date('05-02-2010 12:19:53', 'dd-mm-yyyy hh24:mi:ss'), 'GP User1', " +
			"'GP User1', 1189321014, 4)";

		jdbcTemplate.execute(sql);

		// Module 999999999 on layout 999999999 and product version 999999999, with
		// class-of-service id 9092 as given.
		sql = "insert into module "
			+ "(MODULE_ID, MODULE_CODE, MODULE_NAME, MODULE_DESC, MODULE_TYPE_ID, " +
					"MODULE_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, MODULE_VERSION_NO, " +
							"PRODUCT_VRSN_ID, MEAL_SERVICE_NO, PAX_DEPENDENT, " +
									"GP_SERVICE_TYPE_ID, IS_SERVICE_DRIVEN, IS_CHANGED, IS_LOCKED, " +
											"CLASS_OF_SVC_ID, EFF_DATE, END_DATE, IS_DELETED, " +
													"CREATED_DATE, UPDATED_DATE, CREATED_BY_USER_NAME, " +
			"UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID)"
			+ "values "
			+ "(999999999, 'MODULE_TEST_1', 'MODULE_TEST_1', '', " +
					"null, null, 999999999, 1.00, " +
							"999999999, 0, 0, " +
									"0, 0, 0, 0, " +
											"9092, to_date('04-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss'), " +
													"null, 0, to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), " +
															"to_date('05-02-2010 03:03:53', 'dd-mm-yyyy hh24:mi:ss'), " +
			"'GP User1', 'GP User1', 1189321014, 0)";

		jdbcTemplate.execute(sql);

		// Links module 999999999 into version 999999999 at sequence 2.
		sql = "insert into product_module "
			+ "(PRODUCT_MODULE_ID, PRODUCT_VRSN_ID, MODULE_ID, MODULE_SEQ, GP_SERVICE_TYPE_ID, " +
					"CLASS_OF_SVC_ID, SERVICE_QTY, CONCEPT_CONTENTS_ID, IS_LOCKED, " +
							"LOCKED_BY, LOCK_TIMESTAMP, EFF_DATE, END_DATE, IS_DELETED, CARRIER_ID)"
			+ "values "
			+ "(999999999, 999999999, 999999999, 2, null, null, 0, null, 0, " +
					"0, null, null, null, 0, 1189321014)";

		jdbcTemplate.execute(sql);

		// A second link of the same module to the same version, id 999999998 at sequence 1. The
		// version therefore holds the module twice, at sequences 1 and 2.
		sql = "insert into product_module "
			+ "(PRODUCT_MODULE_ID, PRODUCT_VRSN_ID, MODULE_ID, MODULE_SEQ, GP_SERVICE_TYPE_ID, " +
					"CLASS_OF_SVC_ID, SERVICE_QTY, CONCEPT_CONTENTS_ID, IS_LOCKED, " +
							"LOCKED_BY, LOCK_TIMESTAMP, EFF_DATE, END_DATE, IS_DELETED, CARRIER_ID)"
			+ "values "
			+ "(999999998, 999999999, 999999999, 1, null, null, 0, null, 0, " +
					"0, null, null, null, 0, 1189321014)";

		jdbcTemplate.execute(sql);

		// Builds a fresh context per test: user name GP4USER, user id 1 and the fixture carrier,
		// so service calls run as that user for that carrier.
		sessionContext = new SessionContext();
		sessionContext.setUserName("GP4USER");
		sessionContext.setCarrierId( carrierId );
		sessionContext.setUserId(1L);

	}

	// Expects inserting a library to fail with ProductException. Only the second ProductLibrary
	// built here is ever passed to the service.
	@Test
	public void testInsertProductLibrary() throws GenericBusinessException {

		// A local context with only the carrier set; it shadows the field, so the user-name
		// getters below read from this bare context.
		SessionContext sessionContext = new SessionContext();
		sessionContext.setCarrierId( carrierId );

		GenericBusinessException ge = null;


		ProductLibrary productLibrary = new ProductLibrary();
		productLibrary.setProductCode( "Test ProductLibrary" );
		productLibrary.setProductName( "Test ProductLibrary" );

		ProductType productType = new ProductType();
		productType.setId( 999999999L );

		ProductCategory productCategory = new ProductCategory();
		productCategory.setId( 999999999L );

		productLibrary.setProductType( productType );
		productLibrary.setProductCategory( productCategory );
		productLibrary.setIsServiceDriven( 1L );
		productLibrary.setEffDate( new Date() );

		productLibrary.setCreatedByUserName( sessionContext.getUserName() );
		productLibrary.setUpdatedByUserName( sessionContext.getUserName() );
		logger.info( "Asserting for Insert productLibrary" );

		// Replaces the first object, so the built-and-dropped library above never reaches the
		// service.
		productLibrary = new ProductLibrary();
		productLibrary.setProductCode( "Test ProductLibrary" );
		productLibrary.setProductName( "Test ProductLibrary" );

		productType = new ProductType();
		productType.setId( 999999999L );

		productCategory = new ProductCategory();
		// Category 999999998 is not a category id that setup inserts; setup creates only
		// 999999999.
		productCategory.setId( 999999998L );

		productLibrary.setProductType( productType );
		productLibrary.setProductCategory( productCategory );
		productLibrary.setIsServiceDriven( 1L );
		productLibrary.setEffDate( new Date() );

		productLibrary.setCreatedByUserName( sessionContext.getUserName() );
		productLibrary.setUpdatedByUserName( sessionContext.getUserName() );
		logger.info( "Asserting for Insert productLibrary" );


		// Only ProductException is caught; any other GenericBusinessException escapes through the
		// throws clause and fails the test as an error.
		try {
			logger.info( "Asserting for Unique constraint error for Insert productLibrary" );
			productService.insertProductLibrary(sessionContext, productLibrary);
		} catch (ProductException ce) {
			ge = ce;
		}
		// The insert is expected to raise a ProductException, which ge has to hold.
		Assert.assertNotNull( ge );
	}


	// Checks that renaming a library works once and that a rename to a code another library holds
	// is refused.
	@Test
	public void testUpdateProductLibrary() throws GenericBusinessException   {

		ProductLibrary productLibrary = productService.findProductById(sessionContext, 999999999L);

		GenericBusinessException ge = null;

		// Renames library 999999999 to a code no fixture uses, so this first update is expected to
		// return a non-null response.
		productLibrary.setProductCode("product_library_test_2");
		productLibrary.setProductName("product_library_test_2");
		Assert.assertNotNull( productService.updateProductLibrary(sessionContext, productLibrary) );

		try {
			// product_library_test_1 is the code of fixture library 999999998, so this second
			// update is expected to throw.
			productLibrary.setProductCode("product_library_test_1");
			productService.updateProductLibrary(sessionContext, productLibrary);
		} catch (ProductException pe) {
			ge = pe;
		}

		// Dereferences ge, so the test can only pass if the second update threw. It then checks
		// that the exception's first parameter is the rejected code.
		Assert.assertEquals( ge.getParams()[0], productLibrary.getProductCode() );
	}

	// Assigns layout 999999999 to library 999999999 and requires the response title to be exactly
	// "Success".
	@Test
	public void testAssignAircraftLayoutToProduct() throws GenericBusinessException   {

		UpdateResponse updateResponse = null;
		updateResponse = productService.assignAircraftLayoutsToProducts(sessionContext, new Long[]{999999999L}
		, new Long[]{999999999L});
		Assert.assertTrue(updateResponse.getTitle().equals("Success"));

	}

	// Calls the delete with false as the third argument, and testdeleteProductLibrarySoftDelete
	// passes true. Both check only that a response comes back.
	@Test
	public void testdeleteProductLibraryHardDelete() throws GenericBusinessException   {

		DeleteResponse deleteResponse = productService.deleteProductLibrary(sessionContext, 
				new Long[]{999999999L}, false);
		Assert.assertNotNull( deleteResponse );

	}

	@Test
	public void testdeleteProductLibrarySoftDelete() throws GenericBusinessException   {

		DeleteResponse deleteResponse = productService.deleteProductLibrary(sessionContext, 
				new Long[]{999999999L}, true);
		Assert.assertNotNull( deleteResponse );

	}


	// Passes null as the filter argument. The assertion depends on at least one library being
	// visible, which the two seeded libraries provide.
	@Test
	public void testFindProducts() throws GenericBusinessException {

		List<ProductLibrary> productLibraryList = productService.findProducts(sessionContext, null);
		Assert.assertFalse( productLibraryList.isEmpty() );

	}

	@Test
	public void testFindProductById() throws GenericBusinessException {

		ProductLibrary productLibrary = productService.findProductById(sessionContext, 999999999L);
		Assert.assertNotNull( productLibrary );

	}

	@Test
	public void testFindProdTypeAndCategory() throws GenericBusinessException  {

		ProductTypeAndCategoryVO productTypeAndCategoryVO = productService.findProdTypeAndCategory(sessionContext);
		Assert.assertNotNull( productTypeAndCategoryVO );

	}

	// Builds a new version with id 999999998 on the fixture layout and library, effective from
	// DateUtil.getDate(). The test passes if the insert response reports at least one object id.
	@Test
	public void testInsertProductVersion() throws GenericBusinessException  {

		ProductVrsn productVrsn = new ProductVrsn();
		productVrsn.setId( 999999998L );
		AircraftLayout aircraftLayout = new AircraftLayout();
		aircraftLayout.setId( 999999999L );
		productVrsn.setAircraftLayout( aircraftLayout );
		ProductLibrary productLibrary = new ProductLibrary();
		productLibrary.setId( 999999999L );
		productVrsn.setEffDate( DateUtil.getDate() );
		productVrsn.setProductLibrary( productLibrary );
		InsertResponse insertResponse = productService.insertProductVersion(sessionContext, productVrsn);
		Assert.assertTrue( insertResponse.getObjectIds().length > 0 );

	}

	// Asks for details of library 999999999 with the flag false; the returned map must hold an
	// entry under the key "ProductLibrary".
	@Test
	public void testFindProductDetails() throws GenericBusinessException  {

		Map<Object, Object> result = productService.findProductDetails(sessionContext, 999999999L, false);
		Assert.assertNotNull( result.get("ProductLibrary") );

	}

	// Loads version 999999999, changes its description and requires the first domain object in the
	// response to carry "Updated". This shows the response holds the saved ProductVrsn as its
	// first element.
	@Test
	public void testUpdateProductVersion() throws GenericBusinessException  {

		ProductVrsn productVrsn = productService.findProductVrsnById( 999999999L );
		productVrsn.setProductDesc("Updated");
		UpdateResponse updateResponse = productService.updateProductVersion(sessionContext, productVrsn);
		Assert.assertTrue( ((ProductVrsn)updateResponse.getDomainObjects().get(0) ).getProductDesc().equals("Updated") );

	}


	// Passes null for both note arguments and false for the flag; the test checks only that a
	// response is returned.
	@Test
	public void testUpdateProductVrsnWithNote() throws GenericBusinessException  {
		ProductVrsn productVrsn = productService.findProductVrsnById(999999999L);
		UpdateResponse updateResponse = productService.updateProductVrsnWithNote(sessionContext, 
				productVrsn, null, null, false);
		Assert.assertTrue(updateResponse != null);
	}

	// Long.equals compares boxed values, so the autoboxed 999999999L matches only if the returned
	// id is a Long with that value. The hard-delete and delete-all tests below use the same check.
	@Test
	public void testDeleteProductVersionSoftDelete() throws GenericBusinessException  {
		DeleteResponse deleteResponse = productService.deleteProductVrsns(sessionContext, 
				new Long[]{999999999L}, true);
		Assert.assertTrue( deleteResponse.getDeletedIds()[0].equals(999999999L) );
	}

	@Test
	public void testDeleteProductVersionHardDelete() throws GenericBusinessException  {
		DeleteResponse deleteResponse = productService.deleteProductVrsns(sessionContext, 
				new Long[]{999999999L}, false);
		Assert.assertTrue( deleteResponse.getDeletedIds()[0].equals(999999999L) );
	}

	@Test
	public void testDeleteAllProductVrsns() throws GenericBusinessException  {
		DeleteResponse deleteResponse = productService.deleteAllProductVrsns(sessionContext, 
				new Long[]{999999999L}, true);
		Assert.assertTrue( deleteResponse.getDeletedIds()[0].equals(999999999L) );
	}

	// Requests the timeline for version 999999999 and only checks that a list, possibly empty, is
	// returned.
	@Test
	public void testGetProductVrsnTimeLine() throws GenericBusinessException  {
		List<ProductVrsn> productVrsnList = productService.getProductVrsnTimeLine(sessionContext, new Long[]{999999999L});
		Assert.assertNotNull( productVrsnList );  
	}


	// This and the next two tests query inventory summaries for id 999999999 and accept any
	// non-null list, empty included.
	@Test
	public void testGetProductInventoryStowageSummary() throws GenericBusinessException  {
		List<ProductInventoryVO> productInventoryVOList = productService.getProductInventoryStowageSummary(sessionContext, 999999999L);
		Assert.assertNotNull( productInventoryVOList );  
	}

	@Test
	public void testGetProductInventoryContainerSummary() throws GenericBusinessException  {
		List<ProductInventoryVO> productInventoryVOList = productService.getProductInventoryContainerSummary(sessionContext, 999999999L);
		Assert.assertNotNull( productInventoryVOList );  
	}

	@Test
	public void testGetProductInventoryItemSummary() throws GenericBusinessException  {
		List<ProductInventoryVO> productInventoryVOList = productService.getProductInventoryItemSummary(sessionContext, 999999999L);
		Assert.assertNotNull( productInventoryVOList );  
	}

	// Passes -1 for the first two arguments and 999999999 for the third, exactly as written; any
	// non-null list passes.
	@Test
	public void testGetLoadingRules() throws GenericBusinessException  {
		List<LoadingRulesVO> loadingRulesVOListP = productService.getLoadingRules(sessionContext, -1, -1, 999999999);
		Assert.assertNotNull( loadingRulesVOListP );
	}

	 // Unlike most service calls here, this lookup takes no session context, only the version id.
	 @Test
	 public void testFindProductVrsnById() {
		 ProductVrsn productVrsn = productService.findProductVrsnById(999999999L);
		 Assert.assertNotNull( productVrsn );
	 }

	 @Test
	 public void testGetProductVrsnById() {
		 ProductVrsn productVrsn = productService.getProductVrsnById(999999999L);
		 Assert.assertNotNull( productVrsn );
	 }

	 // The returned map must contain a value under the key "ProductVrsn" for fixture version
	 // 999999999.
	 @Test
	 public void testGetProductVrsnDetailsWithZones() {
		 Map<Object,Object> productVrsnDetailsMap = productService.getProductVrsnDetailsWithZones(sessionContext, 999999999L);
		 Assert.assertNotNull( productVrsnDetailsMap.get("ProductVrsn") );
	 }


	 // Feeds the loaded fixture version back into addproductVrsn and requires a first object id in
	 // the response.
	 @Test
	 public void testAddproductVrsn() throws GenericBusinessException { 
		 ProductVrsn productVrsn = productService.findProductVrsnById(999999999L);
		 InsertResponse insertResponse = productService.addproductVrsn(sessionContext, productVrsn);
		 Assert.assertNotNull( insertResponse.getObjectIds()[0] );
	 }

	 // Needs at least one library visible for the session, which the seeded libraries supply.
	 @Test
	 public void testFindAllProductLibrary() {
		 List<ProductLibrary> productLibraries = productService.findAllProductLibrary(sessionContext);
		 Assert.assertFalse( productLibraries.isEmpty() );
	 }

	// Assigns layout 999999999 first so there is an assignment to remove. It then reloads the
	// library and de-assigns, passing 1 as the last argument; the test has no assertion and passes
	// unless a call throws.
	@Test
	 public void testDeAssignAircraftLayoutsFromProducts() throws GenericBusinessException  {
		productService.assignAircraftLayoutsToProducts(sessionContext, new Long[]{999999999L}
		, new Long[]{999999999L});
		ProductLibrary productLibrary = productService.findProductById(sessionContext, 999999999L);
		productService.deAssignAircraftLayoutsFromProducts(sessionContext, productLibrary, new Long[]{999999999L}, 1L);
	 }

	// Passes 999999999, which is the id of the seeded module as well as of the version and
	// library. The test requires a non-empty list and prints its size.
	@Test
	public void testGetModuleUsageDetails() {
		List<ProductVrsn> productVrsnList = productService.getModuleUsageDetails(sessionContext, 999999999L);
		System.out.println("<<<<<<<<<<<<<<<<<<Length>>>>>>>>>>>>>>>>>>>>>>" + productVrsnList.size());
		// Uses the JUnit 3 Assert by its full name, since the org.junit Assert import holds the
		// short name.
		junit.framework.Assert.assertTrue(!productVrsnList.isEmpty());
	}

	@Test
	public void testGetProductVrsn() throws GenericBusinessException {
		// The print reads getProductCode before the null check, so a null result ends the test
		// with a NullPointerException rather than an assertion failure. testGetProductVrsnView
		// below has the same order.
		ProductVrsn productVrsn = productService.getProductVrsn(sessionContext, 999999999L);
		System.out.println("<<<<<<<<<<<<<<<<<<Length>>>>>>>>>>>>>>>>>>>>>>" +productVrsn.getProductCode());
		junit.framework.Assert.assertTrue(productVrsn != null);
	}

	@Test
	public void testGetProductVrsnView() throws GenericBusinessException {
		ProductVrsnView productVrsnView = productService.getProductVrsnView(sessionContext, 999999999L);
		System.out.println("<<<<<<<<<<<<<<<<<<Length>>>>>>>>>>>>>>>>>>>>>>" +productVrsnView.getProductCode());
		junit.framework.Assert.assertTrue(productVrsnView != null);
	}

	// Names version 999999999 as the one to copy and library 999999999 as the source; only a
	// non-null response is required.
	@Test
	public void testCopyProductVrsn() throws GenericBusinessException {
		CopyProductVO copyProductVO = new CopyProductVO();
		copyProductVO.setProductToBeCopiedId( 999999999L );
		copyProductVO.setSourceProductLibraryId( 999999999L );
		CopyProductInsertResponse copyProductInsertResponse = productService.copyProductVrsn(sessionContext, copyProductVO);
		junit.framework.Assert.assertTrue(copyProductInsertResponse != null);
	}

	// Fetches views for a one-element id array holding the fixture version.
	@Test
	public void testFetchProductVrsnViewByIdList() throws GenericBusinessException {
		
		
		List<ProductVrsnView> productVrsnViewList = 
			productService.fetchProductVrsnViewByIdList(sessionContext,new Long[]{999999999L});
		junit.framework.Assert.assertTrue(productVrsnViewList != null);
	}

	// Loads the fixture view, wraps it in a one-element list and passes null as the third
	// argument. Any non-null workflow response passes.
	@Test
	public void testUpdateProductCatalogWorkflowStatus() throws GenericBusinessException {
		
		 
		
		List<ProductVrsnView> productVrsnViewList = new  ArrayList<ProductVrsnView>();
		ProductVrsnView productVrsnView = productService.getProductVrsnView(sessionContext, 999999999L);
		productVrsnViewList.add(productVrsnView);
		ProductWorkFlowUpdateResponse updateResponse = 
			productService.updateProductCatalogWorkflowStatus(sessionContext, productVrsnViewList, null);
		junit.framework.Assert.assertTrue(updateResponse != null);
	}
	
	@Test
	public void testFetchProductVrsnViewForWorkFlowByIdList() throws GenericBusinessException {
		
 
		
		List<ProductVrsnView> productVrsnViewList = 
			productService.fetchProductVrsnViewForWorkFlowByIdList(sessionContext,new Long[]{999999999L});
		junit.framework.Assert.assertTrue(productVrsnViewList != null);
	}
	
	// Looks up versions by library 999999999 and layout 999999999, the pair linked by the seeded
	// version row.
	@Test
	public void testFindByProductLibraryIdAndAircraftLayout() throws GenericBusinessException {
		
 
		
		List<ProductVrsn> productVrsnList = 
			productService.findByProductLibraryIdAndAircraftLayout(sessionContext,999999999L,999999999L);
		junit.framework.Assert.assertTrue(productVrsnList != null);
	}
	
	// Both bounds come from separate new Date() calls made at the current instant, so the range
	// spans almost no time. The test checks only that a list is returned.
	@Test
	public void testGetProductTotalCountInScheduledFlight() throws GenericBusinessException {
		
 
		
		List<ProductTotalCountInScheduledFlight> productTotalCountInScheduledFlightList = 
			productService.getProductTotalCountInScheduledFlight(sessionContext,new Date(),new Date(),999999999L);
		junit.framework.Assert.assertTrue(productTotalCountInScheduledFlightList != null);
	}
	
	// Recalculates the weight of id 999999999 and requires an update response.
	@Test
	public void testReCalculateProductWeight() throws GenericBusinessException {
		
 
		
		UpdateResponse updateResponse = productService.reCalculateProductWeight(sessionContext, 999999999L);
		Assert.assertTrue(updateResponse != null);
		
	}
	
	
	// Builds a one-element list from the fixture view, as the workflow test does, and compares its
	// content; any non-null result list passes.
	@Test
	public void testGetProductContentForCompare() throws GenericBusinessException {
		
 
		
		List<ProductVrsnView> productVrsnViewList = new  ArrayList<ProductVrsnView>();
		ProductVrsnView productVrsnView = productService.getProductVrsnView(sessionContext, 999999999L);
		productVrsnViewList.add(productVrsnView);
		List<ProductCompareVO> productCompareVOList = productService.getProductContentForCompare(sessionContext, productVrsnViewList);
		Assert.assertTrue(productCompareVOList != null);
		 
		
	}
	
	 // Requests compare views for the single fixture version id.
	 @Test
	 public void testGetProductVrsnViewForCompare() throws GenericBusinessException {
		 
 
		 
		 Long [] productVrsnIdArray = new Long []  { 999999999L };
		 List<ProductVrsnView> productVrsnViewList =
				 productService.getProductVrsnViewForCompare(sessionContext, productVrsnIdArray);
		 Assert.assertTrue(productVrsnViewList != null);
		 
	 }
	 
	 // Recalls fixture version 999999999 and requires only a non-null update response.
	 @Test
	 public void testRecallProductToDraft() throws GenericBusinessException {
		 
 
		 
		 Long [] productVrsnIdArray = new Long []  { 999999999L };
		 UpdateResponse updateResponse =
			 productService.recallProductToDraft(sessionContext, productVrsnIdArray);
		 Assert.assertTrue(updateResponse != null);
		 
	 }

}
