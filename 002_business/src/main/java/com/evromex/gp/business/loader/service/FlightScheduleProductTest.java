/*
 * Integration tests for the flight-schedule-product service, run through Spring, which injects the
 * service and a JdbcTemplate. Before each test, setup writes a fixed set of rows with raw SQL
 * (aircraft family, type and layout, two product libraries with their layout links, two flight
 * schedules and two flight-schedule-product rows) and builds a session context for user GP4USER
 * and carrier 1189321014. Each test then builds detached domain objects whose ids point at those
 * seeded rows, parses a date range with the shared dd-MMM-yy pattern, and calls one insert,
 * update, find or delete method of the service. Tests that declare an expected
 * FlightScheduleProductException pass only when the service rejects the input: a null argument, an
 * unknown id, or a date range overlapping a seeded row on the same schedule and layout.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.FlightScheduleProductException;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.FlightSchedule;
import com.evromex.gp.domain.FlightScheduleProduct;
import com.evromex.gp.domain.ProductLibrary;

import java.text.DateFormat;
import java.text.ParseException;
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

@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners( { DependencyInjectionTestExecutionListener.class })
public class FlightScheduleProductTest extends GenericServiceTest {
	// Used only in the date-parsing catch blocks, to log the failure just before the test is
	// failed.
	public static final Logger logger = Logger
			.getLogger(FlightScheduleProductTest.class);

	// The service under test; every test method calls exactly one of its methods with the session
	// built in setup.
	@Autowired
	private FlightScheduleProductService flightScheduleProductService;
	// Used only by setup to write the seed rows directly, without going through the service being
	// tested.
	@Autowired
	private JdbcTemplate jdbcTemplate;
	// Matches the CARRIER_ID written for the seeded family, type, layout, AL_PRODUCT, flight
	// schedule and flight-schedule-product rows, so the session's carrier lines up with that data.
	private Long carrierId = 1189321014L;
	// Parsing is lenient by default, so "31-SEPTEMBER-10" rolls over to 1 October 2010. For
	// parsing, MMM also accepts full month names such as "MARCH", matched against the default
	// locale. Under a locale without these English names, parse throws and the test fails.
	private String formatOfDate = "dd-MMM-yy";

	// Rebuilt by setup before every test and dropped again in tearDown, so no test sees another
	// test's context.
	SessionContext sessionContext = null;

	// Runs before each test, so every test starts from the same seeded rows; each insert refers to
	// ids written by the inserts above it, so the order follows those references.
	@Before
	public void setup() {
		// The family row comes first because the aircraft type below refers to it through id
		// 9999989689.
		String sql = "insert into AIRCRAFT_FAMILY (AIRCRAFT_FAMILY_ID,AIRCRAFT_FAMILY_CODE,AIRCRAFT_FAMILY_NAME,AIRCRAFT_FAMILY_DESC,EFF_DATE,END_DATE,CREATED_DATE,CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,VERSION_ID,CARRIER_ID) values (9999989689,'AircraftFamily_1','AircraftFamily_1','AircraftFamily_1',to_date('15-DEC-09','DD-MON-RR'),null,to_date('15-DEC-09','DD-MON-RR'),'user',to_date('15-DEC-09','DD-MON-RR'),'USER',0,1189321014)";
		jdbcTemplate.execute(sql);
		// Type 9999998598 belongs to family 9999989689; the layout and both flight schedules refer
		// to this type id.
		sql = "insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID,AIRCRAFT_FAMILY_ID,HAULAGE_TYPE_ID,AIRCRAFT_TYPE_CODE,AIRCRAFT_TYPE_NAME,AIRCRAFT_TYPE_DESC,FUEL_COST_FACTOR,EFF_DATE,END_DATE,CREATED_DATE,CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,VERSION_ID,CARRIER_ID) values (9999998598,9999989689,null,'AircraftType_1','AircraftType_1','AircraftType_1',0,to_date('15-DEC-09','DD-MON-RR'),null,to_date('15-DEC-09','DD-MON-RR'),'user',to_date('14-JAN-10','DD-MON-RR'),'GP User1',2,1189321014)";
		jdbcTemplate.execute(sql);
		// Layout 9999998598 on type 9999998598; every test object in this class uses this layout
		// id.
		sql = "insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID,AIRCRAFT_TYPE_ID,AIRCRAFT_LAYOUT_CODE,AIRCRAFT_LAYOUT_NAME,AIRCRAFT_LAYOUT_DESC,VERSION_NO,EFF_DATE,END_DATE,FUEL_COST_FACTOR,CREATED_DATE,CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,VERSION_ID,CARRIER_ID,IS_BASE_LAYOUT,IS_DELETED) values (9999998598,9999998598,'ACLayout_1','ACLayout_1','ACLayout_1',1,to_date('15-DEC-09','DD-MON-RR'),null,null,to_date('03-JAN-10','DD-MON-RR'),'GP User1',to_date('03-JAN-10','DD-MON-RR'),'GP User1',0,1189321014,'N',0)";
		jdbcTemplate.execute(sql);
		// Product library 1 (id 9999998598), the product used by the seeded
		// flight-schedule-product rows and by the same-product tests.
		sql = "insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID,PRODUCT_CODE,PRODUCT_NAME,PRODUCT_DESC,PRODUCT_TYPE_ID,IS_SERVICE_DRIVEN,PRODUCT_CATEGORY_ID,EFF_DATE,END_DATE,IS_DELETED,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) values (9999998598,'ProductLibrary_1','ProductLibrary_1','ProductLibrary_1',null,0,null,to_date('01-FEB-10','DD-MON-RR'),to_date('01-MAR-10','DD-MON-RR'),0,to_date('01-NOV-10','DD-MON-RR'),to_date('01-JAN-10','DD-MON-RR'),'GP4USER','GP4USER',1,1)";
		jdbcTemplate.execute(sql);
		// Product library 2 (id 9999998599), used by the tests that associate a different product
		// with the same schedule and layout.
		sql = "insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID,PRODUCT_CODE,PRODUCT_NAME,PRODUCT_DESC,PRODUCT_TYPE_ID,IS_SERVICE_DRIVEN,PRODUCT_CATEGORY_ID,EFF_DATE,END_DATE,IS_DELETED,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) values (9999998599,'ProductLibrary_2','ProductLibrary_2','ProductLibrary_2',null,0,null,to_date('01-FEB-10','DD-MON-RR'),to_date('01-MAR-10','DD-MON-RR'),0,to_date('01-DEC-10','DD-MON-RR'),to_date('01-JAN-10','DD-MON-RR'),'GP4USER','GP4USER',1,1)";
		jdbcTemplate.execute(sql);
		// Links product library 1 to the layout.
		sql = "insert into AL_PRODUCT (AL_PRODUCT_ID,PRODUCT_LIBRARY_ID,AIRCRAFT_LAYOUT_ID,CARRIER_ID) values (9999998598,9999998598,9999998598,1189321014)";
		jdbcTemplate.execute(sql);
		// Links product library 2 to the same layout, so both products hang off one layout.
		sql = "insert into AL_PRODUCT (AL_PRODUCT_ID,PRODUCT_LIBRARY_ID,AIRCRAFT_LAYOUT_ID,CARRIER_ID) values (9999998599,9999998599,9999998598,1189321014)";
		jdbcTemplate.execute(sql);
		// Flight schedule 9999999990, the schedule every test object refers to.
		sql = "insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID,FLIGHT_NO,AIRCRAFT_TYPE_ID,SSIM_STRING,ARR_PORT_CODE,DEP_PORT_CODE,ARR_DATE,STA,DEP_DATE,STD,DOOP,BLOCK_TIME,LEG,CONCEPT_ID,EFF_DATE,END_DATE,IS_DELETED,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) values (9999999990,'FLNEW1',9999998598,'F25','OKO','SBP',to_date('31-JAN-10','DD-MON-RR'),'0806',to_date('15-APRIL-11','DD-MON-RR'),'0604',12,1,2,null,to_date('13-JAN-10','DD-MON-RR'),to_date('27-FEB-10','DD-MON-RR'),0,to_date('13-JAN-10','DD-MON-RR'),to_date('15-JAN-10','DD-MON-RR'),'GP User1','GP User1',1189321014,3)";
		jdbcTemplate.execute(sql);
		// Second flight schedule 9999999991; none of the tests or seeded product rows refer to it.
		sql = "Insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID,FLIGHT_NO,AIRCRAFT_TYPE_ID,SSIM_STRING,ARR_PORT_CODE,DEP_PORT_CODE,ARR_DATE,STA,DEP_DATE,STD,DOOP,BLOCK_TIME,LEG,CONCEPT_ID,EFF_DATE,END_DATE,IS_DELETED,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) values (9999999991,'FLNEW2',9999998598,'C50','ABD','SBU',to_date('31-JAN-10','DD-MON-RR'),'1204',to_date('18-JAN-11','DD-MON-RR'),'1005',1234,2,4,null,to_date('13-JAN-10','DD-MON-RR'),to_date('25-FEB-10','DD-MON-RR'),0,to_date('13-JAN-10','DD-MON-RR'),to_date('15-JAN-10','DD-MON-RR'),'GP User1','GP User1',1189321014,2)";
		jdbcTemplate.execute(sql);
		// Row 9999999998 ties schedule 9999999990, product 1 and the layout for 14 Mar 2010 to 16
		// Jun 2010; the insert overlap test repeats exactly this range.
		sql = "insert into FLIGHT_SCHEDULE_PRODUCT (FLIGHT_SCHEDULE_PRODUCT_ID,FLIGHT_SCHEDULE_ID,PRODUCT_LIBRARY_ID,AIRCRAFT_LAYOUT_ID,EFF_DATE,END_DATE,IS_DELETED,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) values (9999999998,9999999990,9999998598,9999998598,to_date('14-MAR-10','DD-MON-RR'),to_date('16-JUN-10','DD-MON-RR'),0,to_date('14-JAN-10','DD-MON-RR'),to_date('14-JAN-10','DD-MON-RR'),'GP User1','GP User1',1189321014,0)";
		jdbcTemplate.execute(sql);
		// Row 9999999999 has the same schedule, product and layout for 17 Jul 2010 to 20 Aug 2011,
		// so the two seeded ranges leave a gap from 17 Jun to 16 Jul 2010; the update and find
		// tests target this row.
		sql = "Insert into FLIGHT_SCHEDULE_PRODUCT (FLIGHT_SCHEDULE_PRODUCT_ID,FLIGHT_SCHEDULE_ID,PRODUCT_LIBRARY_ID,AIRCRAFT_LAYOUT_ID,EFF_DATE,END_DATE,IS_DELETED,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) values (9999999999,9999999990,9999998598,9999998598,to_date('17-JULY-10','DD-MON-RR'),to_date('20-AUG-11','DD-MON-RR'),0,to_date('14-JAN-10','DD-MON-RR'),to_date('14-JAN-10','DD-MON-RR'),'GP User1','GP User1',1189321014,0)";
		jdbcTemplate.execute(sql);

		// Every service call in the tests passes this context, carrying the user name and the
		// carrier id above.
		sessionContext = new SessionContext();
		sessionContext.setUserName("GP4USER");
		sessionContext.setCarrierId(carrierId);
	}

	// Inserts a new association of product 1 with schedule 9999999990 on the seeded layout; with
	// no expected exception, the test passes only if the service accepts it.
	@Test
	public void associateProductToFlightSchedule()
			throws FlightScheduleProductException {
		List<FlightScheduleProduct> flightScheduleProducts = new ArrayList<FlightScheduleProduct>();
		FlightScheduleProduct flightScheduleProduct = new FlightScheduleProduct();
		FlightSchedule flightSchedule = new FlightSchedule();
		// Associated collections are nulled so each object only carries the id and version the
		// service needs to refer to the seeded row.
		flightSchedule.setFlightScheduleProductSet(null);
		flightSchedule.setId(9999999990L);
		flightSchedule.setVersion(1L);
		AircraftLayout aircraftLayout = new AircraftLayout();
		aircraftLayout.setAircraftConfigs(null);
		aircraftLayout.setAircraftLayoutZones(null);
		aircraftLayout.setAircraftTailRegistrations(null);
		aircraftLayout.setAlProducts(null);
		aircraftLayout.setGalleies(null);
		aircraftLayout.setModules(null);
		aircraftLayout.setProductVrsns(null);
		aircraftLayout.setId(9999998598L);
		aircraftLayout.setVersion(1L);
		ProductLibrary productLibrary = new ProductLibrary();
		productLibrary.setAircraftLayouts(null);
		productLibrary.setAlProducts(null);
		productLibrary.setProductVrsns(null);
		productLibrary.setId(9999998598L);
		productLibrary.setVersion(1L);
		flightScheduleProduct.setFlightSchedule(flightSchedule);
		flightScheduleProduct.setProductLibrary(productLibrary);
		flightScheduleProduct.setAircraftLayout(aircraftLayout);

		// With the lenient rollover, effDate becomes 1 October 2010 and endDate 16 March 2011; the
		// two-digit year "10" maps to 2010 through SimpleDateFormat's window of 80 years back and
		// 20 years forward from when the formatter is created.
		String strEffDate = "31-SEPTEMBER-10";
		String strEndDate = "16-MARCH-11";
		Date effDate = null;
		Date endDate = null;
		// If parsing fails, Assert.fail throws an AssertionError, so the test stops instead of
		// sending null dates; in the expected-exception tests that error is not the expected type,
		// so those tests fail too.
		try {
			DateFormat dateFormat = new SimpleDateFormat(formatOfDate);
			effDate = dateFormat.parse(strEffDate);
			dateFormat = new SimpleDateFormat(formatOfDate);
			endDate = dateFormat.parse(strEndDate);
		} catch (ParseException pe) {
			logger.info("Exception occured while parsing date");
			Assert.fail("Exception occured while parsing date");
		}
		flightScheduleProduct.setEffDate(effDate);
		flightScheduleProduct.setEndDate(endDate);
		flightScheduleProducts.add(flightScheduleProduct);
		// The list holds the single product built above.
		flightScheduleProductService.insertFlightScheduleProduct(sessionContext,
				flightScheduleProducts);
	}

	// Same schedule, product and layout as seeded row 9999999998 and the identical range of 14 Mar
	// to 16 Jun 2010, so the service must reject the insert as an overlap.
	@Test(expected = FlightScheduleProductException.class)
	public void associateDateOverlapForSamePrdAndLayout()
			throws FlightScheduleProductException {
		List<FlightScheduleProduct> flightScheduleProducts = new ArrayList<FlightScheduleProduct>();
		FlightScheduleProduct flightScheduleProduct = new FlightScheduleProduct();
		FlightSchedule flightSchedule = new FlightSchedule();
		flightSchedule.setFlightScheduleProductSet(null);
		flightSchedule.setId(9999999990L);
		flightSchedule.setVersion(1L);
		AircraftLayout aircraftLayout = new AircraftLayout();
		aircraftLayout.setAircraftConfigs(null);
		aircraftLayout.setAircraftLayoutZones(null);
		aircraftLayout.setAircraftTailRegistrations(null);
		aircraftLayout.setAlProducts(null);
		aircraftLayout.setGalleies(null);
		aircraftLayout.setModules(null);
		aircraftLayout.setProductVrsns(null);
		aircraftLayout.setId(9999998598L);
		aircraftLayout.setVersion(1L);
		ProductLibrary productLibrary = new ProductLibrary();
		productLibrary.setAircraftLayouts(null);
		productLibrary.setAlProducts(null);
		productLibrary.setProductVrsns(null);
		productLibrary.setId(9999998598L);
		productLibrary.setVersion(1L);
		flightScheduleProduct.setFlightSchedule(flightSchedule);
		flightScheduleProduct.setProductLibrary(productLibrary);
		flightScheduleProduct.setAircraftLayout(aircraftLayout);
		// These bounds equal the EFF_DATE and END_DATE of seeded row 9999999998.
		String strEffDate = "14-MARCH-10";
		String strEndDate = "16-JUNE-10";
		Date effDate = null;
		Date endDate = null;
		try {
			DateFormat dateFormat = new SimpleDateFormat(formatOfDate);
			effDate = dateFormat.parse(strEffDate);
			dateFormat = new SimpleDateFormat(formatOfDate);
			endDate = dateFormat.parse(strEndDate);
		} catch (ParseException pe) {
			logger.info("Exception occured while parsing date");
			Assert.fail("Exception occured while parsing date");
		}
		flightScheduleProduct.setEffDate(effDate);
		flightScheduleProduct.setEndDate(endDate);
		flightScheduleProducts.add(flightScheduleProduct);
		flightScheduleProductService.insertFlightScheduleProduct(sessionContext,
				flightScheduleProducts);
	}

	// Uses product 2 on the same schedule and layout with 2 Apr 2010 to 16 May 2011, a range
	// overlapping both seeded rows, which use product 1; the expected exception means an overlap
	// on schedule and layout is refused even when the product differs.
	@Test(expected = FlightScheduleProductException.class)
	public void associateDiffPrdToFlghtScheduleWithDateOverlap()
			throws FlightScheduleProductException {
		List<FlightScheduleProduct> flightScheduleProducts = new ArrayList<FlightScheduleProduct>();
		FlightScheduleProduct flightScheduleProduct = new FlightScheduleProduct();
		FlightSchedule flightSchedule = new FlightSchedule();
		flightSchedule.setFlightScheduleProductSet(null);
		flightSchedule.setId(9999999990L);
		flightSchedule.setVersion(1L);
		AircraftLayout aircraftLayout = new AircraftLayout();
		aircraftLayout.setAircraftConfigs(null);
		aircraftLayout.setAircraftLayoutZones(null);
		aircraftLayout.setAircraftTailRegistrations(null);
		aircraftLayout.setAlProducts(null);
		aircraftLayout.setGalleies(null);
		aircraftLayout.setModules(null);
		aircraftLayout.setProductVrsns(null);
		aircraftLayout.setId(9999998598L);
		aircraftLayout.setVersion(1L);
		ProductLibrary productLibrary = new ProductLibrary();
		productLibrary.setAircraftLayouts(null);
		productLibrary.setAlProducts(null);
		productLibrary.setProductVrsns(null);
		productLibrary.setId(9999998599L);
		// Product code is set here, unlike in the other two insert tests, which send only the id
		// and version.
		productLibrary.setProductCode("ProductLibrary_2");
		productLibrary.setVersion(1L);
		flightScheduleProduct.setFlightSchedule(flightSchedule);
		flightScheduleProduct.setProductLibrary(productLibrary);
		flightScheduleProduct.setAircraftLayout(aircraftLayout);
		String strEffDate = "02-APRIL-10";
		String strEndDate = "16-MAY-11";
		Date effDate = null;
		Date endDate = null;
		try {
			DateFormat dateFormat = new SimpleDateFormat(formatOfDate);
			effDate = dateFormat.parse(strEffDate);
			dateFormat = new SimpleDateFormat(formatOfDate);
			endDate = dateFormat.parse(strEndDate);
		} catch (ParseException pe) {
			logger.info("Exception occured while parsing date");
			Assert.fail("Exception occured while parsing date");
		}
		flightScheduleProduct.setEffDate(effDate);
		flightScheduleProduct.setEndDate(endDate);
		flightScheduleProducts.add(flightScheduleProduct);
		flightScheduleProductService.insertFlightScheduleProduct(sessionContext,
				flightScheduleProducts);
	}

	// A null list instead of a list of products must make the insert throw
	// FlightScheduleProductException.
	@Test(expected = FlightScheduleProductException.class)
	public void insertNullFlightSchedule() throws FlightScheduleProductException {
		List<FlightScheduleProduct> flightScheduleProducts = null;
		InsertResponse insertResponse = null;
		insertResponse = flightScheduleProductService.insertFlightScheduleProduct(
				sessionContext, flightScheduleProducts);
		Assert.assertNull(insertResponse);

	}

	// Updates seeded row 9999999999 with new dates; no version is set on any of the objects, and
	// the test passes if the service throws nothing.
	@Test
	public void updateFlightScheduleProduct() throws GenericBusinessException {
		FlightScheduleProduct flightScheduleProduct = new FlightScheduleProduct();
		FlightSchedule flightSchedule = new FlightSchedule();
		flightSchedule.setId(9999999990L);// Id of Flight Schedule 1

		AircraftLayout aircraftLayout = new AircraftLayout();
		aircraftLayout.setId(9999998598L);// Id of Air Layout 1
		aircraftLayout.setAircraftLayoutCode("ACLayout_1");

		ProductLibrary productLibrary = new ProductLibrary();
		productLibrary.setId(9999998598L);// Id of Product Library 1 i.e primary
		// key
		productLibrary.setProductCode("ProductLibrary_1");

		flightScheduleProduct.setFlightSchedule(flightSchedule);
		flightScheduleProduct.setProductLibrary(productLibrary);
		flightScheduleProduct.setAircraftLayout(aircraftLayout);
		String strEffDate = "31-JANUARY-10";
		String strEndDate = "28-FEBRUARY-10";
		Date effDate = null;
		Date endDate = null;
		try {
			DateFormat dateFormat = new SimpleDateFormat(formatOfDate);
			effDate = dateFormat.parse(strEffDate);
			dateFormat = new SimpleDateFormat(formatOfDate);
			endDate = dateFormat.parse(strEndDate);
		} catch (ParseException pe) {
			logger.info("Exception occured while parsing date");
			Assert.fail("Exception occured while parsing date");
		}
		// Only the adjusted values returned by DateUtil, not the parsed 31 Jan and 28 Feb 2010,
		// reach the service.
		flightScheduleProduct.setEffDate(DateUtil.getDateAfterOrBefore(effDate,
				10));
		flightScheduleProduct.setEndDate(DateUtil.getDateAfterOrBefore(endDate,
				-10));
		// The id selects which seeded row the update applies to.
		flightScheduleProduct.setId(9999999999L);
		flightScheduleProductService.updateFlightScheduleProduct(sessionContext,
				flightScheduleProduct);
	}

	// Moves row 9999999999 to 14 May to 16 Jul 2010, which shares 14 May to 16 Jun 2010 with row
	// 9999999998 on the same schedule, product and layout, so the update must be rejected.
	@Test(expected = FlightScheduleProductException.class)
	public void updateDateOverlapForSamePrdAndLayout()
			throws GenericBusinessException {
		FlightScheduleProduct flightScheduleProduct = new FlightScheduleProduct();
		FlightSchedule flightSchedule = new FlightSchedule();
		flightSchedule.setId(9999999990L);// Id of Flight Schedule 1
		AircraftLayout aircraftLayout = new AircraftLayout();
		aircraftLayout.setId(9999998598L);// Id of Air Layout 1
		aircraftLayout.setAircraftLayoutCode("ACLayout_1");
		ProductLibrary productLibrary = new ProductLibrary();
		productLibrary.setId(9999998598L);// Id of Product Library 1 i.e primary
		// key
		productLibrary.setProductCode("ProductLibrary_1");

		flightScheduleProduct.setFlightSchedule(flightSchedule);
		flightScheduleProduct.setProductLibrary(productLibrary);
		flightScheduleProduct.setAircraftLayout(aircraftLayout);
		String strEffDate = "14-MAY-10";
		String strEndDate = "16-JULY-10";
		Date effDate = null;
		Date endDate = null;
		try {
			DateFormat dateFormat = new SimpleDateFormat(formatOfDate);
			effDate = dateFormat.parse(strEffDate);
			dateFormat = new SimpleDateFormat(formatOfDate);
			endDate = dateFormat.parse(strEndDate);
		} catch (ParseException pe) {
			logger.info("Exception occured while parsing date");
			Assert.fail("Exception occured while parsing date");
		}
		flightScheduleProduct.setId(9999999999L);
		flightScheduleProduct.setEffDate(effDate);
		flightScheduleProduct.setEndDate(endDate);
		flightScheduleProductService.updateFlightScheduleProduct(sessionContext,
				flightScheduleProduct);
	}

	// Moves row 9999999999 to product 2 with 2 Apr 2010 to 26 May 2011, overlapping row 9999999998
	// on the same schedule and layout, so the update must be rejected.
	@Test(expected = FlightScheduleProductException.class)
	public void updateFlightScheduleProductWithDiffPrdDateOverlap()
			throws GenericBusinessException {
		FlightScheduleProduct flightScheduleProduct = new FlightScheduleProduct();
		FlightSchedule flightSchedule = new FlightSchedule();
		flightSchedule.setId(9999999990L);// Id of Flight Schedule 1
		AircraftLayout aircraftLayout = new AircraftLayout();
		aircraftLayout.setId(9999998598L);// Id of Air Layout 1
		aircraftLayout.setAircraftLayoutCode("ACLayout_1");
		ProductLibrary productLibrary = new ProductLibrary();
		productLibrary.setId(9999998599L);// Id of Product Library 2 i.e primary
		// key
		productLibrary.setProductCode("ProductLibrary_2");

		flightScheduleProduct.setFlightSchedule(flightSchedule);
		flightScheduleProduct.setProductLibrary(productLibrary);
		flightScheduleProduct.setAircraftLayout(aircraftLayout);
		String strEffDate = "02-APRIL-10";
		String strEndDate = "26-MAY-11";
		Date effDate = null;
		Date endDate = null;
		try {
			DateFormat dateFormat = new SimpleDateFormat(formatOfDate);
			effDate = dateFormat.parse(strEffDate);
			dateFormat = new SimpleDateFormat(formatOfDate);
			endDate = dateFormat.parse(strEndDate);
		} catch (ParseException pe) {
			logger.info("Exception occured while parsing date");
			Assert.fail("Exception occured while parsing date");
		}
		flightScheduleProduct.setEffDate(effDate);
		flightScheduleProduct.setEndDate(endDate);
		flightScheduleProduct.setId(9999999999L);
		flightScheduleProductService.updateFlightScheduleProduct(sessionContext,
				flightScheduleProduct);
	}

	// A null entity must make the update throw FlightScheduleProductException.
	@Test(expected = FlightScheduleProductException.class)
	public void updatetNullFlightSchedule() throws FlightScheduleProductException {
		FlightScheduleProduct flightScheduleProduct = null;
		UpdateResponse updateResponse = null;
		updateResponse = flightScheduleProductService.updateFlightScheduleProduct(
				sessionContext, flightScheduleProduct);
		Assert.assertNull(updateResponse);
	}

	// Id 9999999999 is written in setup, so the lookup must find it.
	@Test
	public void findFlightScheduleProduct() throws FlightScheduleProductException {
		FlightScheduleProduct flightScheduleProduct = null;
		Long id = 9999999999L;
		flightScheduleProduct = flightScheduleProductService
				.findFlightScheduleProductById(sessionContext, id);
		Assert.assertNotNull(flightScheduleProduct);
	}

	// Passes a null filter object and requires a non-empty result; setup has written two
	// flight-schedule-product rows under the session's carrier.
	@Test
	public void getAllFlightSchedules() throws FlightScheduleProductException {
		FlightScheduleProduct flightScheduleProduct = null;
		List<FlightScheduleProduct> flightScheduleProducts = flightScheduleProductService
				.findFlightScheduleProducts(sessionContext, flightScheduleProduct);
		Assert.assertTrue(flightScheduleProducts.size() > 0);
	}

	// No seeded row has id -1, and the test expects the lookup to throw
	// FlightScheduleProductException rather than return null.
	@Test(expected = FlightScheduleProductException.class)
	public void findFlightScheduleProductByIdNotExist()
			throws FlightScheduleProductException {
		Long id = -1L;
		flightScheduleProductService.findFlightScheduleProductById(sessionContext,
				id);
	}

	// Deletes both seeded flight-schedule-product rows; the test passes if the call throws nothing
	// and does not read the rows back afterwards.
	@Test
	public void deleteFlightScheduleProducts() throws GenericBusinessException {
		Long[] idsToDelete = { 9999999998L, 9999999999L };
		flightScheduleProductService
				.deleteFlightScheduleProducts(sessionContext, idsToDelete);
	}

	// Drops only the session reference; setup builds a new one before the next test.
	@After
	public void tearDown() {
		sessionContext = null;
	}

}
