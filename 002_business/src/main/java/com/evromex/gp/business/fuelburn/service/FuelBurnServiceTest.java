/*
 * Integration tests that drive the fuel-burn service against a real database, run by Spring's
 * JUnit 4 runner, which injects the service and a JdbcTemplate. Before each test, setup writes a
 * linked set of fixture rows with plain SQL: two fuel cost periods, then an aircraft family, type,
 * flight schedule, product type, category, library, layout, three product versions and a flight
 * schedule product. All of them carry one carrier id and keys like 99999999999. It then builds a
 * session for that carrier. Each test makes one or two service calls on those keys and checks the
 * size or content of what comes back. tearDown only drops the session reference.
 */
package com.evromex.gp.business.fuelburn.service;

import com.evromex.gp.business.fuelburn.exception.FuelBurnException;
import com.evromex.gp.business.fuelburn.vo.ProductLevelFuelCostVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.FleetLevelFuelCostInputVO;
import com.evromex.gp.domain.FuelCost;
import com.evromex.model.UnitOfMeasure;
import com.evromex.model.masterdata.Currency;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import junit.framework.Assert;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;

/**
 * 
 * Tests for Fuel Burn Service
 */
@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners( { DependencyInjectionTestExecutionListener.class })
public class FuelBurnServiceTest extends GenericServiceTest {
	/**
	 * Logger.
	 */
	public static final Logger logger = Logger.getLogger(FuelBurnServiceTest.class);
	
	// Filled by DependencyInjectionTestExecutionListener, the only listener named on the class, so
	// autowiring is the only Spring test behaviour this class asks for.
	@Autowired
	private FuelBurnService fuelBurnService;
	// Used only by setup, to insert fixture rows as literal SQL strings without going through the
	// service under test.
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	// Written into every CARRIER_ID column in setup and into the session context, so the fixture
	// rows and the calls made through the session share one carrier.
	private Long carrierId = 1189321014L;
	// JUnit 4 creates a new instance of the class for each test method, so this holder and the two
	// below never carry a response from one test into another.
	private InsertResponse insertResponse = null;
	private UpdateResponse updateResponse = null;
	private DeleteResponse deleteResponse = null;
	// Created at the end of setup and set to null in tearDown, so it is non-null only while a test
	// runs.
	private SessionContext sessionContext = null;
	
	// Used both as the SimpleDateFormat pattern and as the SQL to_date mask. Java's dd-MM-yyyy and
	// the mask dd-mm-yyyy both read day, month, four-digit year, so the strings formatted here
	// parse back to the same day. Several inserts below hard-code 'dd-mm-yyyy' instead of this
	// field, so changing the pattern here alone would break those statements.
	private String dateFormat = "dd-MM-yyyy";
	// Today's date as text, computed once per test instance. It is the effective and audit date of
	// most fixture rows.
	private String CURR_DATE = new SimpleDateFormat(dateFormat).format(new Date());
	// Far-future end date, used only as the aircraft layout's END_DATE, so the layout stays valid
	// across any estimation window a test uses.
	private String END_DATE = "31-12-2099";
	// Yesterday, used as the END_DATE of the older fuel cost row. That period then ends the day
	// before the open-ended row starting today begins, so the two periods meet without
	// overlapping.
	private String PREV_REC_EFF_DATE = new SimpleDateFormat(dateFormat).format(DateUtil.addDays(new Date(),-1));
	// Ten days from today, used as the end date of the flight schedule product. That link is
	// effective from today for about ten days.
	private String PL_EFF_DATE = new SimpleDateFormat(dateFormat).format(DateUtil.addDays(new Date(),10));
	
	// One year from now, used as the end of the estimation window in both estimate tests. The
	// window then runs from today to a year ahead and covers the fixture rows effective today.
	private Date toDate = DateUtil.addDays(new Date(), 365);
	
	
	@Before
	public void setup() {
		
		// Local copy of today's date; the later inserts use it where the fuel cost inserts use
		// CURR_DATE directly.
		String currDate = CURR_DATE;
		
		//inserting into fuel_cost table with eff_date as 10-01-2010 and end_date as PREV_REC_EFF_DATE
		String sql = new StringBuilder(
				"Insert into FUEL_COST " +
				"(FUEL_COST_ID,CURRENCY_ID,CARRIER_ID,FUEL_UNIT_ID,COST," +
				"EFF_DATE,END_DATE,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME," +
				"UPDATED_BY_USER_NAME,VERSION_ID)").append(" ").append(
				"values (99999999999,8,").append(carrierId).append(",1010,10,")
				.append("to_date(").append("'10-01-2010','").append(dateFormat)
				.append("'),")
				.append("to_date('").append(PREV_REC_EFF_DATE).append("','")
				.append(dateFormat).append("')")
				.append(",").append("to_date('").append(CURR_DATE).append("','").append(dateFormat).append("'),")
				.append("to_date('").append(CURR_DATE).append("','").append(dateFormat).append("')")
				.append(",'GP4_TEST_USER','GP4_TEST_USER',0)").toString();
		// First fuel cost row, id 99999999999, currency 8, unit 1010, cost 10, valid from a fixed
		// past date through yesterday. updateFuelCost and findFuelCost both use this id.
		jdbcTemplate.execute(sql);
		
		//inserting into fuel_cost table with eff_date as CURR_DATE and no end_date
		sql = new StringBuilder(
				"Insert into FUEL_COST " +
				"(FUEL_COST_ID,CURRENCY_ID,CARRIER_ID,FUEL_UNIT_ID,COST," +
				"EFF_DATE,END_DATE,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME," +
				"UPDATED_BY_USER_NAME,VERSION_ID)").append(" ").append(
				"values (99999999998,8,").append(carrierId).append(",1010,10,")
				.append("to_date('").append(CURR_DATE).append("','").append(dateFormat).append("'),")
				.append(" null, ")
				.append("to_date('").append(CURR_DATE).append("','").append(dateFormat).append("')")
				.append(",").append("to_date('").append(CURR_DATE).append("','").append(dateFormat).append("')")
				.append(",'admin','admin',0)").toString();
		// Second fuel cost row, id 99999999998, same currency, unit and cost, effective today with
		// a null END_DATE, so it is open-ended. deleteFuelCosts removes this id.
		jdbcTemplate.execute(sql);
		
		//inserting aircraft family record
		sql = new StringBuilder("Insert into AIRCRAFT_FAMILY " +
				"(AIRCRAFT_FAMILY_ID,AIRCRAFT_FAMILY_CODE,AIRCRAFT_FAMILY_NAME," +
				"AIRCRAFT_FAMILY_DESC,EFF_DATE,END_DATE,CREATED_DATE,CREATED_BY_USER_NAME," +
				"UPDATED_DATE,UPDATED_BY_USER_NAME,VERSION_ID,CARRIER_ID)")
		.append(" values ")
		.append("(99999999999,'AircraftFamily_1','AircraftFamily_1','AircraftFamily_1',").append("to_date('")
		.append(currDate).append("','").append(dateFormat).append("'),")
		.append("null,").append("to_date('")
		.append(currDate).append("','").append(dateFormat).append("'),")
		.append("'user',").append("to_date('")
		.append(currDate).append("','").append(dateFormat).append("'),")
		.append("'GP4_TEST_USER',0,").append(carrierId).append(")").toString();
		
		// The aircraft type inserted next stores AIRCRAFT_FAMILY_ID 99999999999, so this family
		// row is written before it.
		jdbcTemplate.execute(sql);
		
		//inserting aircraft type record
		sql = new StringBuilder("Insert into AIRCRAFT_TYPE " +
				"(AIRCRAFT_TYPE_ID,AIRCRAFT_FAMILY_ID,HAULAGE_TYPE_ID,AIRCRAFT_TYPE_CODE,AIRCRAFT_TYPE_NAME," +
				"AIRCRAFT_TYPE_DESC,FUEL_COST_FACTOR,EFF_DATE,END_DATE,CREATED_DATE,CREATED_BY_USER_NAME," +
				"UPDATED_DATE,UPDATED_BY_USER_NAME,VERSION_ID,CARRIER_ID)")
		.append(" values ").append("(99999999999,99999999999,null,")
		.append("'AircraftType_1','AircraftType_1','AircraftType_1',0,")
		.append("to_date('").append(currDate).append("','").append(dateFormat).append("'),")
		.append("null,")
		.append("to_date('").append(currDate).append("','").append(dateFormat).append("'),")
		.append("'user',")
		.append("to_date('").append(currDate).append("','").append(dateFormat).append("'),")
		.append("'GP4_TEST_USER',2,")
		.append(carrierId).append(")").toString();
		// Aircraft type 99999999999, under the family above, with FUEL_COST_FACTOR 0. The flight
		// schedule, the layout and both estimate tests refer to this id.
		jdbcTemplate.execute(sql);
		
		//inserting into flight schedule.
		sql = new StringBuilder("insert into FLIGHT_SCHEDULE " + 
				"(FLIGHT_SCHEDULE_ID,FLIGHT_NO,AIRCRAFT_TYPE_ID,SSIM_STRING,ARR_PORT_CODE," +
				"DEP_PORT_CODE,AIRLINE_CODE,ARR_DATE,STA,DEP_DATE,STD,DOOP,BLOCK_TIME," +
				"LEG,CONCEPT_ID,EFF_DATE,END_DATE,IS_DELETED,CREATED_DATE,UPDATED_DATE," + 
				"CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) values " + 
				"(99999999999,123,99999999999,'F25','OKO','SBP','AIRLINE'," +
				"to_date('").append(currDate).append("','").append(dateFormat).append("')," +
				"0806," +
				"to_date('").append(currDate).append("','").append(dateFormat).append("')," +
				"0604,'12',1,2,null," +
				"to_date('").append(currDate).append("','").append(dateFormat).append("')," + 
				"null,0," +
				"to_date('").append(currDate).append("','").append(dateFormat).append("')," + 
				"to_date('").append(currDate).append("','").append(dateFormat).append("')," + 
				"'GP4_TEST_USER','GP4_TEST_USER',")
		               .append(carrierId).append(",3)").toString(); 
		// Flight schedule 99999999999 flown by the aircraft type above, effective today with no
		// end date and IS_DELETED 0. The flight schedule product row refers to it.
		jdbcTemplate.execute(sql);
		
		//inserting product type
		sql = new StringBuilder("insert into product_type (PRODUCT_TYPE_ID, CARRIER_ID, PRODUCT_TYPE_CODE, PRODUCT_TYPE_NAME, PRODUCT_TYPE_DESC, EFF_DATE, END_DATE, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, IS_DEFAULT)")
				.append("values (99999999999, ").append(carrierId).append(", 'Test Product Type', 'Test Product Type', 'Test Product Type', to_date('"+currDate+"', 'dd-mm-yyyy'), null,"
						+ " to_date('"+currDate+"', 'dd-mm-yyyy')," + " 'GP4_TEST_USER', to_date('"+currDate+"', 'dd-mm-yyyy'), 'GP4_TEST_USER', 0, 0)")
				.toString();

		// Product type 99999999999, which the product library row below refers to, so it must
		// exist first.
		jdbcTemplate.execute(sql);
		
		//inserting product category
		sql = new StringBuilder("insert into product_category (PRODUCT_CATEGORY_ID, CARRIER_ID, PRODUCT_CATEGORY_CODE, PRODUCT_CATEGORY_NAME, PRODUCT_CATEGORY_DESC, EFF_DATE, END_DATE, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, IS_DEFAULT)")
				.append("values (99999999999, ").append(carrierId).append(", 'Test Category', 'Test Category', 'Test Product Category', to_date('"+currDate+"', 'dd-mm-yyyy'), null,"
						+ " to_date('"+currDate+"', 'dd-mm-yyyy')," + " 'GP4_TEST_USER', to_date('"+currDate+"', 'dd-mm-yyyy'), 'GP4_TEST_USER', 0, 0)")
				.toString();

		// Product category 99999999999, the second parent of the product library row, inserted
		// before it for the same reason.
		jdbcTemplate.execute(sql);
		
		//inserting into product_library
		sql = new StringBuilder("insert into product_library (PRODUCT_LIBRARY_ID, PRODUCT_CODE, PRODUCT_NAME, PRODUCT_DESC, PRODUCT_TYPE_ID, IS_SERVICE_DRIVEN, PRODUCT_CATEGORY_ID, EFF_DATE, END_DATE, IS_DELETED, CREATED_DATE, UPDATED_DATE, CREATED_BY_USER_NAME, UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID)")
				.append("values (99999999999, 'product_library_test', 'product_library_test', '',")
				.append("99999999999, 1, 99999999999, to_date('"+currDate+"', 'dd-mm-yyyy'), null, 0,"
						+ " to_date('"+currDate+"', 'dd-mm-yyyy'), to_date('"+currDate+"', 'dd-mm-yyyy'), 'GP4_TEST_USER', 'GP4_TEST_USER'")
				.append(", ").append(carrierId).append(", 6)")
				.toString();

		// Product library 99999999999, pointing at the type and category above. It is the product
		// id used by the estimate tests and by the flight schedule product.
		jdbcTemplate.execute(sql);
		
		//inserting into aircraft_layout
		sql = new StringBuilder("insert into aircraft_layout (AIRCRAFT_LAYOUT_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, AIRCRAFT_LAYOUT_NAME, AIRCRAFT_LAYOUT_DESC, VERSION_NO, EFF_DATE, END_DATE, FUEL_COST_FACTOR, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID, CARRIER_ID, IS_BASE_LAYOUT)")
				.append("values (99999999999, 99999999999, 'AIRCRAFT_LAYOUT_TEST', 'AIRCRAFT_LAYOUT_TEST', 'AIRCRAFT_LAYOUT_TEST', 1.00, to_date('"+currDate+"', 'dd-mm-yyyy'),"
						+ " to_date('"+END_DATE+"', 'dd-mm-yyyy'), 0.000000, to_date('"+currDate+"', 'dd-mm-yyyy'), 'GP4_TEST_USER'"
						+ ", to_date('04-02-2010', 'dd-mm-yyyy'), 'GP User1', 1")
						.append(", ").append(carrierId).append(", 1)")
				.toString();

		// Layout 99999999999 for the aircraft type, valid from today to END_DATE, with
		// IS_BASE_LAYOUT 1. The product versions and both estimate tests use this layout id.
		jdbcTemplate.execute(sql);
		
		//inserting into product_vrsn		
		sql = new StringBuilder("insert into product_vrsn (PRODUCT_VRSN_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_LIBRARY_ID, PRODUCT_STATUS_ID, PRODUCT_CODE, PRODUCT_NAME, PRODUCT_DESC, PRODUCT_VERSION_NO, PUBLISHED_VERSION_NO, IS_SERVICE_DRIVEN, IS_CHANGED, PUBLISH_DATE, BUILD_DATE, IS_LOCKED, WEIGHT, CONCEPT_ID, LOCKED_BY, LOCK_TIMESTAMP, WEIGHT_UOM_ID, HAS_PRODUCT_NOTES, HAS_CHANGE_NOTES, PROTECT_PRODUCT_NOTE, PROTECT_CHANGE_NOTE, EFF_DATE, END_DATE, IS_DELETED, CREATED_DATE, UPDATED_DATE, CREATED_BY_USER_NAME, UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID)" )
				.append("values (99999999999, 99999999999, 99999999999, 1, 'PRODUCT_VRSN_TEST', 'PRODUCT_VRSN_TEST', 'PRODUCT_VRSN_TEST', 1.00, '', 0, 0, null, null, 0, null, null, '', null, null, 0, 0, 0, 0, to_date('"+currDate+"', 'dd-mm-yyyy'), null, 0, to_date('" +currDate+
                "', 'dd-mm-yyyy'), to_date('"+currDate+"', 'dd-mm-yyyy'), 'GP4_TEST_USER', 'GP4_TEST_USER', ").append(carrierId).append(", 4)")
				.toString();

		// First of three product versions for the same layout and library. They differ only in id
		// and PRODUCT_VERSION_NO (1.00, 2.00, 3.00), so the library has several versions on this
		// layout.
		jdbcTemplate.execute(sql);
		
		//inserting into product_vrsn		
		sql = new StringBuilder("insert into product_vrsn (PRODUCT_VRSN_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_LIBRARY_ID, PRODUCT_STATUS_ID, PRODUCT_CODE, PRODUCT_NAME, PRODUCT_DESC, PRODUCT_VERSION_NO, PUBLISHED_VERSION_NO, IS_SERVICE_DRIVEN, IS_CHANGED, PUBLISH_DATE, BUILD_DATE, IS_LOCKED, WEIGHT, CONCEPT_ID, LOCKED_BY, LOCK_TIMESTAMP, WEIGHT_UOM_ID, HAS_PRODUCT_NOTES, HAS_CHANGE_NOTES, PROTECT_PRODUCT_NOTE, PROTECT_CHANGE_NOTE, EFF_DATE, END_DATE, IS_DELETED, CREATED_DATE, UPDATED_DATE, CREATED_BY_USER_NAME, UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID)" )
				.append("values (99999999998, 99999999999, 99999999999, 1, 'PRODUCT_VRSN_TEST', 'PRODUCT_VRSN_TEST', 'PRODUCT_VRSN_TEST', 2.00, '', 0, 0, null, null, 0, null, null, '', null, null, 0, 0, 0, 0, to_date('"+currDate+"', 'dd-mm-yyyy'), null, 0, to_date('" +currDate+
                "', 'dd-mm-yyyy'), to_date('"+currDate+"', 'dd-mm-yyyy'), 'GP4_TEST_USER', 'GP4_TEST_USER', ").append(carrierId).append(", 4)")
				.toString();

		// Version 2.00, id 99999999998, otherwise identical to the row above.
		jdbcTemplate.execute(sql);
		
		//inserting into product_vrsn		
		sql = new StringBuilder("insert into product_vrsn (PRODUCT_VRSN_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_LIBRARY_ID, PRODUCT_STATUS_ID, PRODUCT_CODE, PRODUCT_NAME, PRODUCT_DESC, PRODUCT_VERSION_NO, PUBLISHED_VERSION_NO, IS_SERVICE_DRIVEN, IS_CHANGED, PUBLISH_DATE, BUILD_DATE, IS_LOCKED, WEIGHT, CONCEPT_ID, LOCKED_BY, LOCK_TIMESTAMP, WEIGHT_UOM_ID, HAS_PRODUCT_NOTES, HAS_CHANGE_NOTES, PROTECT_PRODUCT_NOTE, PROTECT_CHANGE_NOTE, EFF_DATE, END_DATE, IS_DELETED, CREATED_DATE, UPDATED_DATE, CREATED_BY_USER_NAME, UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID)" )
				.append("values (99999999997, 99999999999, 99999999999, 1, 'PRODUCT_VRSN_TEST', 'PRODUCT_VRSN_TEST', 'PRODUCT_VRSN_TEST', 3.00, '', 0, 0, null, null, 0, null, null, '', null, null, 0, 0, 0, 0, to_date('"+currDate+"', 'dd-mm-yyyy'), null, 0, to_date('" +currDate+
                "', 'dd-mm-yyyy'), to_date('"+currDate+"', 'dd-mm-yyyy'), 'GP4_TEST_USER', 'GP4_TEST_USER', ").append(carrierId).append(", 4)")
				.toString();

		// Version 3.00, id 99999999997, otherwise identical to the first version row.
		jdbcTemplate.execute(sql);
		
		//inserting into flight_schedule_product
		sql = new StringBuilder(
				"insert into FLIGHT_SCHEDULE_PRODUCT " +
				"(FLIGHT_SCHEDULE_PRODUCT_ID, FLIGHT_SCHEDULE_ID ,PRODUCT_LIBRARY_ID ,AIRCRAFT_LAYOUT_ID , " +
				"EFF_DATE ,END_DATE ,IS_DELETED, CREATED_DATE ," +
				"UPDATED_DATE, CREATED_BY_USER_NAME , UPDATED_BY_USER_NAME, CARRIER_ID, VERSION_ID )" +
				"values " +
				"(99999999999, 99999999999, 99999999999, null, to_date('"+currDate+"', 'dd-mm-yyyy'), " +
				"to_date('"+PL_EFF_DATE+"', 'dd-mm-yyyy'), 0, to_date('"+currDate+"', 'dd-mm-yyyy'), " +
				"to_date('"+currDate+"', 'dd-mm-yyyy'), 'GP4_TEST_USER', 'GP4_TEST_USER', ")
				.append(carrierId).append(", 0)").toString();
		// Links flight schedule 99999999999 to product library 99999999999 with a null layout,
		// effective from today until PL_EFF_DATE. This is the flight schedule product id used in
		// estimateFleetLvlFuelCost.
		jdbcTemplate.execute(sql);
		
		// The session uses the same user name as the fixture audit columns and the same carrier as
		// every fixture row.
		sessionContext = new SessionContext();
		sessionContext.setUserName("GP4_TEST_USER");
		sessionContext.setCarrierId(carrierId);
		
	}

	/**
	 * Tests insert fuel cost.
	 * 
	 * @throws FuelBurnException
	 */
	@Test
	public void insertFuelCost() throws FuelBurnException {
		
		// The new FuelCost gets no id, unlike the one in updateFuelCost, so the service receives
		// it as a new record.
		FuelCost fuelCost = new FuelCost();
		ArrayList<FuelCost> fuelCostList = new ArrayList<FuelCost>();
		fuelCost.setCost(12536D);
		fuelCost.setCarrierId(carrierId);
		
		Currency currency = new Currency();
		currency.setId(8L);
		fuelCost.setCurrency(currency);
		
		UnitOfMeasure fuelUnit = new UnitOfMeasure();
		fuelUnit.setId(1010L);
		fuelCost.setFuelUnit(fuelUnit);
		
		fuelCost.setVersion(0L);
		fuelCost.setEffDate(new Date());
		fuelCost.setCreatedDate(new Date());
		fuelCost.setUpdatedDate(new Date());
		fuelCost.setCreatedByUserName("admin");
		fuelCost.setUpdatedByUserName("admin");
		fuelCost.setVersion(0L);
		
		fuelCostList.add(fuelCost);
		// One fuel cost in the list, so a successful insert should report exactly one object id.
		insertResponse =  fuelBurnService.insertFuelCost(sessionContext, fuelCostList);
		
		Assert.assertTrue(insertResponse !=null);
		// The count of 1 matches the one element added to the list above.
		Assert.assertTrue(insertResponse.getObjectIds().length == 1);
		
	}
	
	/**
	 * Tests insert null fuel cost.
	 * 
	 * @throws FuelBurnException
	 */
	@Test(expected = FuelBurnException.class)
	public void insertNullFuelCost() throws FuelBurnException {
		// The list itself is non-null but holds one null element. This tests element validation,
		// while updateNullFuelCost passes a null list.
		FuelCost fuelCost = null;
		ArrayList<FuelCost> fuelCostList = new ArrayList<FuelCost>();
		fuelCostList.add(fuelCost);
		fuelBurnService.insertFuelCost(sessionContext, fuelCostList);
	}
	
	/**
	 * Tests update fuel cost.
	 * 
	 * @throws FuelBurnException
	 */
	@Test
	public void updateFuelCost() throws FuelBurnException {
		FuelCost fuelCost = new FuelCost();
		ArrayList<FuelCost> fuelCostList = new ArrayList<FuelCost>();
		fuelCost.setCost(20D);
		fuelCost.setCarrierId(carrierId);
		Currency currency = new Currency();
		currency.setId(8L);
		fuelCost.setCurrency(currency);
		
		UnitOfMeasure fuelUnit = new UnitOfMeasure();
		fuelUnit.setId(1010L);
		fuelCost.setFuelUnit(fuelUnit);
		
		// Targets the first fixture row, seeded with cost 10. The cost of 20 set above lets the
		// assertion tell the updated value from the stored one.
		fuelCost.setId(99999999999L);
		fuelCost.setVersion(0L);
		fuelCost.setEffDate(new Date());
		fuelCost.setCreatedDate(new Date());
		fuelCost.setUpdatedDate(new Date());
		fuelCost.setCreatedByUserName("admin");
		fuelCost.setUpdatedByUserName("admin");
		fuelCost.setVersion(0L);
		
		fuelCostList.add(fuelCost);
		updateResponse = fuelBurnService.updateFuelCost(sessionContext, fuelCostList);
		// Reads the first domain object in the response and compares its cost with exactly 20.0,
		// the value sent in.
		Assert.assertTrue(((FuelCost)updateResponse.getDomainObjects().get(0)).getCost() == 20D);
	}
	
	/**
	 * Tests update null fuel cost.
	 * 
	 * @throws FuelBurnException
	 */
	@Test(expected = FuelBurnException.class)
	public void updateNullFuelCost() throws FuelBurnException {
		// Passes a null list rather than a list with a null element. The test passes only if
		// FuelBurnException is thrown.
		ArrayList<FuelCost> fuelCostList = null;
		
		UpdateResponse updateResponse = null;
		updateResponse = fuelBurnService.updateFuelCost(sessionContext, fuelCostList);
		// Reached only if no exception is thrown, and in that case the test fails anyway because
		// the expected exception is missing.
		Assert.assertNull(updateResponse);
	}	
	
	/**
	 * Tests find fuel cost by Id.
	 * 
	 * @throws FuelBurnException
	 */
	@Test
	public void findFuelCost() throws FuelBurnException {
		FuelCost fuelCost = null;
		// Id of the first fixture row, inserted by setup before every test, so the lookup has a
		// row to return.
		Long id = 99999999999L;
		fuelCost = fuelBurnService.getFuelCostById(sessionContext, id);
		Assert.assertNotNull(fuelCost);
	}
	
	/**
	 * Tests delete fuel cost.
	 * 
	 * @throws GenericBusinessException
	 */
	@Test
	public void deleteFuelCosts() throws GenericBusinessException {
		// The open-ended fixture row inserted in setup. The id array, not the list, names what is
		// deleted; the list passed below is empty.
		Long[] idsToDelete = { 99999999998L };
		ArrayList<FuelCost> fuelCostList = new ArrayList<FuelCost>();
		
		FuelCost fuelCost = new FuelCost();
		fuelCost.setId(99999999998L);
		
		deleteResponse = fuelBurnService.deleteFuelCosts(sessionContext, idsToDelete, fuelCostList);
		// One id requested, so exactly one deleted id is expected.
		Assert.assertTrue(deleteResponse.getDeletedIds().length == 1);
	}
	
	/**
	 * Tests find Fuel Cost that does not exist.
	 * 
	 * @throws FuelBurnException
	 */
	@Test(expected = FuelBurnException.class)
	public void findFuelCostThatDoesNotExist() throws FuelBurnException {
		// Setup inserts no row with a negative id, so this lookup has nothing to find, and the
		// test expects FuelBurnException.
		Long id = -1L;
		fuelBurnService.getFuelCostById(sessionContext, id);
	}

	/**
	 * Tests estimate Fuel cost by product level.
	 * 
	 * @throws FuelBurnException
	 */
	@Test
	public void estimateProductLvlFuelCost() throws FuelBurnException {
		
		// The three ids below are the aircraft type, layout and product library rows from setup.
		// The window runs from today to toDate, one year ahead, with a weight saving of 10.
		ProductLevelFuelCostVO productLevelFuelCostVO = new ProductLevelFuelCostVO();
		
		productLevelFuelCostVO.setCurrentDate(new Date());
		productLevelFuelCostVO.setAircraftTypeId1(99999999999L);
		productLevelFuelCostVO.setAircraftLayoutId1(99999999999L);
		productLevelFuelCostVO.setProductId1(99999999999L);
		productLevelFuelCostVO.setEffDate(new Date());
		productLevelFuelCostVO.setEndDate(toDate);
		productLevelFuelCostVO.setWeightSaving(10D);

		ArrayList<ProductLevelFuelCostVO> estimateList = fuelBurnService.estimateProductLvlFuelCost(sessionContext,productLevelFuelCostVO);
		// With one type, layout and product pair in the input, the test expects exactly one
		// estimate row.
		Assert.assertTrue(estimateList.size() == 1);
	}
	
	/**
	 * Tests fetch fleet Level Products.
	 * 
	 * @throws FuelBurnException
	 */	
	@Test
	public void fetchFleetLevelProducts() throws FuelBurnException{
		
		// Searches with today's date and false as the flag. It expects at least one row, which the
		// fixture flight schedule product effective today is meant to supply.
		ArrayList<FleetLevelFuelCostInputVO> productsList = fuelBurnService.searchEstFleetLvlCost(sessionContext, false, new Date());
		
		Assert.assertTrue(productsList.size()>0);
		
		// Repeats the same call with the same arguments and again requires a non-empty result, so
		// results must not drop out between consecutive calls.
		ArrayList<FleetLevelFuelCostInputVO> productsList2 = fuelBurnService.searchEstFleetLvlCost(sessionContext, false, new Date());
		
		Assert.assertTrue(productsList2.size()>0);
		
	}
	
	/**
	 * Tests estimate fleet Level FuelCost.
	 * 
	 * @throws FuelBurnException
	 */	
	@Test
	public void estimateFleetLvlFuelCost() throws FuelBurnException {
		// The VO is built with the fixture ids, then flattened into the parallel lists the service
		// takes. Index i of each list describes the same input.
		ArrayList<FleetLevelFuelCostInputVO> flArrayList = new ArrayList<FleetLevelFuelCostInputVO>();
		
		FleetLevelFuelCostInputVO fleetLevelFuelCostInputVO = new FleetLevelFuelCostInputVO();
		fleetLevelFuelCostInputVO.setFlightScheduleProductId(99999999999L);
		fleetLevelFuelCostInputVO.setCurrentDate(new Date());
		fleetLevelFuelCostInputVO.setAircraftTypeId(99999999999L);
		fleetLevelFuelCostInputVO.setAircraftLayoutId(99999999999L);
		fleetLevelFuelCostInputVO.setProductLibraryId(99999999999L);
		fleetLevelFuelCostInputVO.setEffDate(new Date());
		fleetLevelFuelCostInputVO.setEndDate(toDate);
		fleetLevelFuelCostInputVO.setWeightDiff(10D);
		
		flArrayList.add(fleetLevelFuelCostInputVO);
		// The service takes the input as parallel lists, gathered as estimateCostForAllRec does.
		List<Integer> alList = new ArrayList<Integer>();
		List<Integer> prodLib = new ArrayList<Integer>();
		List<Double> weightDiff = new ArrayList<Double>();
		List<String> mergedIds = new ArrayList<String>();
		for (FleetLevelFuelCostInputVO input : flArrayList) {
			alList.add(input.getAircraftLayoutId().intValue());
			prodLib.add(input.getProductLibraryId().intValue());
			weightDiff.add(input.getWeightDiff());
			// Key joining layout id and library id with a dash. For the fixture ids it is
			// "99999999999-99999999999".
			mergedIds.add(input.getAircraftLayoutId() + "-" + input.getProductLibraryId());
		}
		// Dates come from the single input VO: effective today, ending at toDate, current date
		// now. One layout and library pair goes in, and the assertion expects one estimate back.
		ArrayList<ProductLevelFuelCostVO> estimateList = fuelBurnService.estimateFleetLvlFuelCost(sessionContext, alList, prodLib, weightDiff,
				fleetLevelFuelCostInputVO.getEffDate(), fleetLevelFuelCostInputVO.getEndDate(), fleetLevelFuelCostInputVO.getCurrentDate(), true, mergedIds);
		Assert.assertTrue(estimateList.size() == 1);
		
	}
	
	// Only releases the session reference; setup builds a new one before the next test.
	@After
	public void tearDown() {
		sessionContext = null;
	}
	
}
