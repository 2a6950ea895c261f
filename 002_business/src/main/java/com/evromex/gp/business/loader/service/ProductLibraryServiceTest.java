/*
 * Exercises the product-library part of ProductService against a real database through Spring,
 * using an authenticated session context and fixture rows written with raw SQL. Before each test,
 * setUp inserts a product type, a product category, two product libraries, an aircraft family, an
 * aircraft type and two aircraft layouts, all under the same carrier id. It then builds the
 * SessionContext that every service call receives. Each test creates its own product library
 * through the service, then acts on the returned domain object's id, so the insert call must
 * succeed before the update, delete or assign steps can run.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.vo.AssignALToProductResponse;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ProductLibrary;

import java.sql.Timestamp;

import junit.framework.Assert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.annotation.Rollback;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;

/**
 * Only the dependency injection listener is registered, so the autowired service and JdbcTemplate
 * are filled in before each test method runs.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners( { DependencyInjectionTestExecutionListener.class })
public class ProductLibraryServiceTest extends GenericServiceTest {

	// Service under test; all insert, update, delete, assign and deassign calls go through it.
	@Autowired
	private ProductService productService;
	// Used only in setUp to write fixture rows with plain SQL, bypassing the service.
	@Autowired
	private JdbcTemplate jdbcTemplate;

	// Same carrier id as the CARRIER_ID value written into every fixture row, so the session and
	// the fixtures belong to one carrier.
	Long carrierId = new Long(1189321014L);
	Timestamp currentTimeStamp = DateUtil.getCurrentTimeStamp();

	public ProductService getProductService() {
		return productService;
	}

	public void setProductService(ProductService productService) {
		this.productService = productService;
	}

	// Stays null until setUp runs; every service call depends on setUp having built it.
	SessionContext sessionContext = null;

	// Response holders are assigned inside try blocks and asserted after them, so they must be
	// fields or initialised locals to be readable after the catch.
	private InsertResponse insertResponse = null;
	private DeleteResponse deleteResponse = null;
	private UpdateResponse updateResponse = null;
	// Written by both the assign and the deassign calls in the layout test; tearDown does not
	// clear it.
	private AssignALToProductResponse assignALToProductResponse = null;

	// Code used as product code, name and description for the insert and update tests.
	private static final String I_PRODUCT_LIB_CODE = "I_PRODUCT_LIB_CODE";
	private static final String U_PRODUCT_LIB_NAME = "U_PRODUCT_LIB_NAME";
	// The delete test and the layout test each use their own code so their products never share a
	// code with the other tests' inserts.
	private static final String I_PRODUCT_LIB_CODE1 = "I_PRODUCT_LIB_CODE1";
	private static final String I_PRODUCT_LIB_CODE2 = "I_PRODUCT_LIB_CODE2";

	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	
	// Runs before every test, so each test starts with the same fixture rows and a fresh session
	// context.
	@Before
	public void setUp()
	{
		String commonColumns = "EFF_DATE" + "," + 
								"CARRIER_ID" + ", " + 
								"CREATED_DATE" + ", " + 
								"CREATED_BY_USER_NAME" + ", " + 
								"UPDATED_DATE" + ", " + 
								"UPDATED_BY_USER_NAME" + ", " + 
								"VERSION_ID" + " "; 
		
		String commonColumnsVal = "to_date('01-JUL-10')" + "," + 
									"1189321014" + "," + 
									"to_date('01-JUL-10')" + "," + 
									"'dladmin'" + "," + 
									"to_date('01-JUL-10')" + "," + 
									"'dladmin'" + "," + 
									"0"; 
			
		// The product type and category go in first because both product library rows below refer
		// to id 99999999 in PRODUCT_TYPE_ID and PRODUCT_CATEGORY_ID.
		String sql="insert into product_type " + 
					"(PRODUCT_TYPE_ID, " + 
					"CARRIER_ID, " + 
					"PRODUCT_TYPE_CODE, " + 
					"PRODUCT_TYPE_NAME, " + 
					"PRODUCT_TYPE_DESC, " + 
					"EFF_DATE, " + 
					"END_DATE, " + 
					"CREATED_DATE, " + 
					"CREATED_BY_USER_NAME, " + 
					"UPDATED_DATE, " + 
					"UPDATED_BY_USER_NAME, " + 
					"VERSION_ID, " + 
					"IS_DEFAULT)" + 
					"values " + 
					"(99999999, " + 
					"1189321014, " + 
					"'I_PROD_TYPE', " + 
					"'I_PROD_TYPE', " + 
					"'I_PROD_TYPE', " + 
					"to_date('02-06-2010', 'dd-mm-yyyy'), " + 
					"to_date('02-06-2010', 'dd-mm-yyyy'), " + 
					"to_date('15-12-2009', 'dd-mm-yyyy'), " + 
					"'test', " + 
					"to_date('15-12-2009', 'dd-mm-yyyy'), " + 
					"'test', " + 
					"0, " + 
					"0)";
		jdbcTemplate.execute(sql);
		
		sql="insert into product_category " + 
			"(PRODUCT_CATEGORY_ID, " + 
			"CARRIER_ID, " + 
			"PRODUCT_CATEGORY_CODE, " + 
			"PRODUCT_CATEGORY_NAME, " + 
			"PRODUCT_CATEGORY_DESC, " + 
			"EFF_DATE, " + 
			"END_DATE, " + 
			"CREATED_DATE, " + 
			"CREATED_BY_USER_NAME, " + 
			"UPDATED_DATE, " + 
			"UPDATED_BY_USER_NAME, " + 
			"VERSION_ID, " + 
			"IS_DEFAULT)" + 
			"values " + 
			"(99999999, " + 
			"1189321014, " + 
			"'I_PROD_CAT', " + 
			"'I_PROD_CAT', " + 
			"'I_PROD_CAT', " + 
			"to_date('02-06-2010', 'dd-mm-yyyy'), " + 
			"to_date('02-06-2010', 'dd-mm-yyyy'), " + 
			"to_date('15-12-2009', 'dd-mm-yyyy'), " + 
			"'test', " + 
			"to_date('15-12-2009', 'dd-mm-yyyy'), " + 
			"'test', " + 
			"0, " + 
			"0)";
	jdbcTemplate.execute(sql);
	
	// First product library fixture, id 99999999. The layout test passes this id to the assign
	// call that it treats as invalid input.
	sql="insert into product_library " + 
		"(PRODUCT_LIBRARY_ID, " + 
		"PRODUCT_CODE, " + 
		"PRODUCT_NAME, " + 
		"PRODUCT_DESC, " + 
		"PRODUCT_TYPE_ID, " + 
		"IS_SERVICE_DRIVEN, " + 
		"PRODUCT_CATEGORY_ID, " + 
		"EFF_DATE, " + 
		"END_DATE, " + 
		"IS_DELETED, " + 
		"CREATED_DATE, " + 
		"UPDATED_DATE, " + 
		"CREATED_BY_USER_NAME, " + 
		"UPDATED_BY_USER_NAME, " + 
		"CARRIER_ID, " + 
		"VERSION_ID)" + 
		"values " + 
		"(99999999, " + 
		"'I_PROD_LIB', " + 
		"'I_PROD_LIB', " + 
		"'', " + 
		"99999999, " + 
		"0, " + 
		"99999999, " + 
		"to_date('02-06-2010', 'dd-mm-yyyy'), " + 
		"null, " + 
		"0, " + 
		"to_date('02-06-2010 01:37:39', 'dd-mm-yyyy hh24:mi:ss'), " + 
		"to_date('05-02-2010 12:19:53', 'dd-mm-yyyy hh24:mi:ss'), " + 
		"'GPTest', " + 
		"'GPTest', " + 
		"1189321014, " + 
		"6)";
	jdbcTemplate.execute(sql);
	
	// Second library row, id 99999998, with the same type and category but a distinct code.
	sql="insert into product_library " + 
		"(PRODUCT_LIBRARY_ID, " + 
		"PRODUCT_CODE, " + 
		"PRODUCT_NAME, " + 
		"PRODUCT_DESC, " + 
		"PRODUCT_TYPE_ID, " + 
		"IS_SERVICE_DRIVEN, " + 
		"PRODUCT_CATEGORY_ID, " + 
		"EFF_DATE, " + 
		"END_DATE, " + 
		"IS_DELETED, " + 
		"CREATED_DATE, " + 
		"UPDATED_DATE, " + 
		"CREATED_BY_USER_NAME, " + 
		"UPDATED_BY_USER_NAME, " + 
		"CARRIER_ID, " + 
		"VERSION_ID)" + 
		"values " + 
		"(99999998, " + 
		"'I_PROD_LIB_1', " + 
		"'I_PROD_LIB_1', " + 
		"'', " + 
		"99999999, " + 
		"0, " + 
		"99999999, " + 
		"to_date('02-06-2010', 'dd-mm-yyyy'), " + 
		"null, " + 
		"0, " + 
		"to_date('02-06-2010 01:37:39', 'dd-mm-yyyy hh24:mi:ss'), " + 
		"to_date('05-02-2010 12:19:53', 'dd-mm-yyyy hh24:mi:ss'), " + 
		"'GPTest', " + 
		"'GPTest', " + 
		"1189321014, " + 
		"6)";
	jdbcTemplate.execute(sql);

	// Column list and value list are kept as separate strings and joined into the insert below;
	// the two lists must stay in the same order and have the same length.
	String commonAircraftFamiColumns = "AIRCRAFT_FAMILY_ID" + ", " + 
									   "AIRCRAFT_FAMILY_CODE" + ", " + 
									   "AIRCRAFT_FAMILY_NAME" + ", " + 
									   "AIRCRAFT_FAMILY_DESC" + ", " + 
									   "EFF_DATE" + ", " + 
									   "END_DATE" + ", " + 
									   "CREATED_DATE" + ", " + 
									   "CREATED_BY_USER_NAME" + ", " + 
									   "UPDATED_DATE" + ", " + 
									   "UPDATED_BY_USER_NAME" + ", " + 
									   "VERSION_ID" + ", " + 
									   "CARRIER_ID"; 
	
	String commonAircraftFamiColumnVal = "99999999" + ", " + 
										 "'I_AIRCRAFT_FAMILY'" + ", " + 
										 "'I_AIRCRAFT_FAMILY'" + ", " + 
										 "'I_AIRCRAFT_FAMILY'" + ", " + 
										 "to_date('04-02-2010 07:01:35', 'dd-mm-yyyy hh24:mi:ss')" + ", " + 
										 "null" + ", " + 
										 "to_date('02-06-2010 07:01:35', 'dd-mm-yyyy hh24:mi:ss')" + ", " + 
										 "'GPTest'" + ", " + 
										 "to_date('02-06-2010 07:01:35', 'dd-mm-yyyy hh24:mi:ss')" + ", " +
										 "'GPTest'" + ", " + 
										"0" + ", " + 
										"1189321014"; 
	
	// The aircraft family must exist before the aircraft type, whose AIRCRAFT_FAMILY_ID refers to
	// family 99999999.
	sql = "insert into aircraft_family" + " (" + commonAircraftFamiColumns + ")" +
		  "values" + " (" + commonAircraftFamiColumnVal + ")";
	jdbcTemplate.execute(sql);
	
	
	
	// Holds the aircraft type columns, paired with the value string below.
	String commonAircraftTypeColumns = "AIRCRAFT_TYPE_ID" + ", " + 
									   "AIRCRAFT_FAMILY_ID" + ",  " + 
									   "AIRCRAFT_TYPE_CODE" + ", " + 
									   "AIRCRAFT_TYPE_NAME" + ", " + 
									   "AIRCRAFT_TYPE_DESC" + ", " + 
									   "FUEL_COST_FACTOR" + ", " + 
									   "EFF_DATE" + ", " +
									   "END_DATE" + ", " +
									   "CREATED_DATE" + ", " +
									   "CREATED_BY_USER_NAME" + ", " +
									   "UPDATED_DATE" + ", " +
									   "UPDATED_BY_USER_NAME" + ", " +
									   "VERSION_ID" + ", " +
									   "CARRIER_ID" ;
									  
	
	
	String commonAircraftTypeColumnVal = "99999999" + ", " +
										  "99999999" + ", " + 
										  "'I_AIRCRAFT_TYPE'" + ", " +
										  "'I_AIRCRAFT_TYPE'" + ", " + 
										  "''" + ", " + 
										  "2.000" + ", " + 
										  "to_date('02-06-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss')" + ", " + 
										  "null" + ", " + 
										  "to_date('02-06-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss')" + ", " + 
										  "'GPTest'" + ", " + 
										  "to_date('02-06-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss')" + ", " + 
										  "'GPTest'" + ", " + 
										  "0" + ", " +
										  "1189321014";
	
	
	// Type 99999999 is inserted before the layouts, whose AIRCRAFT_TYPE_ID points to it.
	sql = "insert into aircraft_type" + " (" + commonAircraftTypeColumns + ")" +
		  "values" + " (" + commonAircraftTypeColumnVal + ")";
	jdbcTemplate.execute(sql);
	
	
	
	// Layout columns are shared by both layout inserts that follow; only the value string changes
	// between them.
	String commonAircraftLayoutColumns = "AIRCRAFT_LAYOUT_ID" + ", " + 
										 "AIRCRAFT_TYPE_ID" + ", " +  
										 "AIRCRAFT_LAYOUT_CODE" + ", " + 
										 "AIRCRAFT_LAYOUT_NAME" + ", " + 
										 "AIRCRAFT_LAYOUT_DESC" + ", " + 
										 "VERSION_NO" + ", " + 
										 "EFF_DATE" + ", " +
										 "END_DATE" + ", " +
										 "FUEL_COST_FACTOR" + ", " +
										 "CREATED_DATE" + ", " +
										 "CREATED_BY_USER_NAME" + ", " +
										 "UPDATED_DATE" + ", " +
										 "UPDATED_BY_USER_NAME" + ", " +
										 "VERSION_ID" + ", " +
										 "CARRIER_ID" + ", " +
										 "IS_BASE_LAYOUT";
									  
	
	String commonAircraftLayoutColumnVal = "99999999"+ ", " +
										   "99999999"+ ", " +
										   "'I_AIRCRAFT_LAYOUT_CODE'"+ ", " +
										   "'I_AIRCRAFT_LAYOUT_CODE'"+ ", " +
										   "'I_AIRCRAFT_LAYOUT_CODE'"+ ", " +
										   "1.00"+ ", " +
										   "to_date('02-06-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss')"+ ", " +
										   "to_date('25-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss')"+ ", " +
										   "0.000000"+ ", " +
										   "to_date('02-06-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss')"+ ", " +
										   "'GPTest'"+ ", " +
										   "to_date('02-06-2010 02:17:48', 'dd-mm-yyyy hh24:mi:ss')"+ ", " +
										   "'GPTest'"+ ", " +
										   "1"+ ", " +
										   "1189321014"+ ", " +
										   "1";
	
	
	// Layout 99999999 is the one the layout test assigns to a new product.
	sql = "insert into aircraft_layout" + " (" + commonAircraftLayoutColumns + ")" +
		  "values" + " (" + commonAircraftLayoutColumnVal + ")";
	jdbcTemplate.execute(sql);
	
	
	// Reuses the column list with a second value row: id 99999998, same type 99999999, code with a
	// 1 suffix. The layout test later deassigns this layout.
	commonAircraftLayoutColumnVal = "99999998"+ ", " +
	   								"99999999"+ ", " +
	   								"'I_AIRCRAFT_LAYOUT_CODE1'"+ ", " +
	   								"'I_AIRCRAFT_LAYOUT_CODE1'"+ ", " +
	   								"'I_AIRCRAFT_LAYOUT_CODE1'"+ ", " +
	   								"1.00"+ ", " +
	   								"to_date('02-06-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss')"+ ", " +
	   								"to_date('25-02-2010 18:30:00', 'dd-mm-yyyy hh24:mi:ss')"+ ", " +
	   								"0.000000"+ ", " +
	   								"to_date('02-06-2010 07:02:28', 'dd-mm-yyyy hh24:mi:ss')"+ ", " +
	   								"'GPTest'"+ ", " +
	   								"to_date('02-06-2010 02:17:48', 'dd-mm-yyyy hh24:mi:ss')"+ ", " +
	   								"'GPTest'"+ ", " +
	   								"1"+ ", " +
	   								"1189321014"+ ", " +
	   								"1";
	   	sql = "insert into aircraft_layout" + " (" + commonAircraftLayoutColumns + ")" +
	   		  "values" + " (" + commonAircraftLayoutColumnVal + ")";
	jdbcTemplate.execute(sql);
	
	
		// Session user and carrier match the 'GPTest' user and the carrier id written into the
		// fixtures.
		sessionContext = new SessionContext();
		sessionContext.setUserName("GPTest");
		sessionContext.setCarrierId(carrierId);
	}
	
	
	// Checks only that an insert returns a response carrying a domain object; no field values are
	// compared.
	@Test
	@Rollback(true)
	public void testInsertProductLibrary() {
		
		ProductLibrary productLibrary = new ProductLibrary();
		productLibrary.setProductCode(I_PRODUCT_LIB_CODE);
		productLibrary.setProductName(I_PRODUCT_LIB_CODE);
		productLibrary.setProductDesc(I_PRODUCT_LIB_CODE);
		productLibrary.setEffDate(DateUtil.getDate());
		productLibrary.setIsServiceDriven(0L);
		productLibrary.setIsDeleted(0L);
		
		
		try {
			// Any GenericBusinessException fails the test after its stack trace is printed; the
			// null checks below then confirm a response was produced.
			insertResponse = getProductService().insertProductLibrary(sessionContext, productLibrary);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
			Assert.fail();
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getDomainObject());

	}
	
	// Inserts a product, then renames it through the object returned by the insert, so the update
	// works on an entity that already has an id.
	@Test
	@Rollback(true)
	public void testUpdateProductLibrary() {
		
		ProductLibrary productLibrary = new ProductLibrary();
		productLibrary.setProductCode(I_PRODUCT_LIB_CODE);
		productLibrary.setProductName(I_PRODUCT_LIB_CODE);
		productLibrary.setProductDesc(I_PRODUCT_LIB_CODE);
		productLibrary.setEffDate(DateUtil.getDate());
		productLibrary.setIsServiceDriven(0L);
		productLibrary.setIsDeleted(0L);
		
		
		try {
			insertResponse = getProductService().insertProductLibrary(sessionContext, productLibrary);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
			Assert.fail();
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getDomainObject());
		/**
		 * Test case for ProductLibrary update
		 */
		
		ProductLibrary updateproductLibrary = new ProductLibrary();
		// The new ProductLibrary built just above is discarded; the returned domain object is what
		// gets updated.
		updateproductLibrary = ((ProductLibrary) insertResponse.getDomainObject());
		updateproductLibrary.setProductName(U_PRODUCT_LIB_NAME);

		try {
			// Passes only if no exception is thrown and some response comes back; the new name is
			// not read back.
			updateResponse = getProductService().updateProductLibrary(sessionContext,updateproductLibrary);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
			Assert.fail();
		}
		Assert.assertNotNull(updateResponse);

	}
	
	// Inserts a product under a separate code, then deletes it by id through the array form of the
	// delete call.
	@Test
	@Rollback(true)
	public void testDeleteProductLibrary() {
		
		ProductLibrary productLibrary = new ProductLibrary();
		productLibrary.setProductCode(I_PRODUCT_LIB_CODE1);
		productLibrary.setProductName(I_PRODUCT_LIB_CODE1);
		productLibrary.setProductDesc(I_PRODUCT_LIB_CODE1);
		productLibrary.setEffDate(DateUtil.getDate());
		productLibrary.setIsServiceDriven(0L);
		productLibrary.setIsDeleted(0L);
		
		
		try {
			insertResponse = getProductService().insertProductLibrary(sessionContext, productLibrary);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
			Assert.fail();
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getDomainObject());
		/**
		 * Test case for ProductLibrary delete
		 */
		
		ProductLibrary updateproductLibrary = new ProductLibrary();
		// The id of the inserted entity becomes the single element of the id array, so a failed
		// insert would surface here as a null id.
		updateproductLibrary = ((ProductLibrary) insertResponse.getDomainObject());
		updateproductLibrary.getId();
		Long[] productLibraryIds = new Long[1];
		productLibraryIds[0] = updateproductLibrary.getId();

		try {
			// The false argument is passed as given; the assertions only require a response and a
			// non-null message.
			deleteResponse = getProductService().deleteProductLibrary(sessionContext,productLibraryIds,false);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
			Assert.fail();
		}
		Assert.assertNotNull(deleteResponse);
		Assert.assertNotNull(deleteResponse.getMessage());

	}
	
	// Runs an assign call with fixture ids and tolerates failure, then assigns layout 99999999 to
	// a newly inserted product and deassigns layout 99999998 from it.
	@Test
	@Rollback(true)
	public void testAssginProductLibraryToLayout() {
	
	Long[] productLib = new Long[1];	
	Long[] airCraftVrsn = new Long[1];
	
	// Both arrays start with the fixture ids 99999999, forming the input the block comment below
	// calls invalid.
	productLib[0] = 99999999L;
	airCraftVrsn[0] = 99999999L;
	
	/*
	 * invalid data is passed for verification
	 */

		try {
			// If this throws, the catch only asserts the exception is non-null, so the test
			// carries on whether or not the call fails; a returned response is overwritten later.
			assignALToProductResponse = getProductService().assignAircraftLayoutsToProducts(sessionContext,productLib,airCraftVrsn);
		} catch (GenericBusinessException e) {

			e.printStackTrace();
			Assert.assertNotNull(e);
		}
		
		// A fresh product under its own code provides a product id the assign call should accept.
		ProductLibrary productLibrary = new ProductLibrary();
		productLibrary.setProductCode(I_PRODUCT_LIB_CODE2);
		productLibrary.setProductName(I_PRODUCT_LIB_CODE2);
		productLibrary.setProductDesc(I_PRODUCT_LIB_CODE2);
		productLibrary.setEffDate(DateUtil.getDate());
		productLibrary.setIsServiceDriven(0L);
		productLibrary.setIsDeleted(0L);
		
		
		try {
			insertResponse = getProductService().insertProductLibrary(sessionContext, productLibrary);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
			Assert.fail();
		}
		Assert.assertNotNull(insertResponse);
		Assert.assertNotNull(insertResponse.getDomainObject());
		
		ProductLibrary updateproductLibrary = new ProductLibrary();
		updateproductLibrary = ((ProductLibrary) insertResponse.getDomainObject());
		
		// Overwrites the product slot with the new id while the layout slot stays at 99999999, so
		// the second assign pairs the new product with the first fixture layout.
		productLib[0] = updateproductLibrary.getId();
	
	try {
		// Unlike the first call, a GenericBusinessException here fails the test.
		assignALToProductResponse = getProductService().assignAircraftLayoutsToProducts(sessionContext,productLib,airCraftVrsn);
	} catch (GenericBusinessException e) {
		e.printStackTrace();
		Assert.fail();
	}
	
	Assert.assertNotNull(assignALToProductResponse);
	
	/*
	for deassign
	*/
	
	airCraftVrsn[0] = 99999998L;
	
	// The layout slot is switched to 99999998, the second fixture layout, just before this call;
	// the product is passed as the entity returned by the insert, not as an id array, and 0L is
	// passed as given.
	try {
		assignALToProductResponse = getProductService().deAssignAircraftLayoutsFromProducts(sessionContext,updateproductLibrary,airCraftVrsn,0L);
	} catch (GenericBusinessException e) {
		e.printStackTrace();
		Assert.fail();
	}
	
	// The deassign result must carry a message as well as be non-null.
	Assert.assertNotNull(assignALToProductResponse);
	Assert.assertNotNull(assignALToProductResponse.getMessage());
	
	}
	
	// Clears the insert, delete and update responses after each test; the assign response is left
	// as it is.
	@After
	public void tearDown()
	{
		deleteResponse = null;
		insertResponse = null;
		updateResponse = null; 
		
	}
}
