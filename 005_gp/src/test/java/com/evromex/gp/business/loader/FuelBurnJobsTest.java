/*
 * Checks fuel-cost upkeep and the fuel-saving estimates of the fuel-burn service against rows
 * seeded by SQL. Each saving asserted here is block time times weight saving times the layout's
 * fuel cost factor times the fuel cost, multiplied by the number of flights in the week or period;
 * expected values are written as those products so each factor can be traced to a seed row.
 * start() seeds one carrier's type, layout, product version, flight, link and fuel cost, shared by
 * the product-level tests, while the hours and fleet tests each build a separate carrier with its
 * own preferences so their settings do not reach the others. The fleet-level view test creates its
 * data through the designer, product and flight services instead.
 */
package com.evromex.gp.business.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.fuelburn.exception.FuelBurnException;
import com.evromex.gp.business.fuelburn.service.FuelBurnService;
import com.evromex.gp.business.fuelburn.vo.ProductLevelFuelCostVO;
import com.evromex.gp.business.loader.service.FlightScheduleProductService;
import com.evromex.gp.business.loader.service.FlightScheduleService;
import com.evromex.gp.business.loader.service.ProductService;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.FleetLevelProductVrsnView;
import com.evromex.gp.domain.FlightSchedule;
import com.evromex.gp.domain.FlightScheduleProduct;
import com.evromex.gp.domain.FuelCost;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductVrsn;

/**
 * Fuel costs and the fuel saving a lighter product brings on the flights that carry it.
 */
public class FuelBurnJobsTest {

	/**
	 * Carrier id of the shared context and of every row seeded in start().
	 */
	static final long CARRIER = 727L;
	/**
	 * Spring web context of the started application, set once in start() and the source of every
	 * service bean used here.
	 */
	static WebApplicationContext root;
	/**
	 * Seeds rows directly and reads back ids the services do not return.
	 */
	static JdbcTemplate jdbc;
	static SessionContext context = new SessionContext();

	/**
	 * Runs once before all tests; the product-level estimates below rely on every row it inserts.
	 */
	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		context.setCarrierId(CARRIER);
		context.setUserId(7L);
		context.setUserName("t7");
		jdbc.update("insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_CODE) values (7201, 0, ?, 'T7FT')", CARRIER);
		// Layout 7202 belongs to type 7201 and has a fuel cost factor of 0.5, the 0.5 in the
		// expected savings of the product-level tests.
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, FUEL_COST_FACTOR) values (7202, 0, ?, 7201, 'T7FL', 0.5)", CARRIER);
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE) values (7203, 0, ?, 'T7FP')", CARRIER);
		jdbc.update("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_CODE) values (7204, 0, ?, 7203, 7202, 'T7FP')", CARRIER);
		// The flight flies DOOP 1357, four days a week, with a block time of 120 on type 7201, and
		// has no effective or end date.
		jdbc.update("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_SCHEDULE_CODE, FLIGHT_NO, DEP_PORT_CODE, ARR_PORT_CODE, DOOP, BLOCK_TIME, AIRCRAFT_TYPE_ID) values (7205, 0, ?, 'T7F1', '771', 'AAA', 'BBB', '1357', 120, 7201)", CARRIER);
		jdbc.update("insert into FLIGHT_SCHEDULE_PRODUCT (FLIGHT_SCHEDULE_PRODUCT_ID, VERSION_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID) values (7206, 0, ?, 7205, 7203, 7202)", CARRIER);
		// A fuel cost of 3.0 effective from long before any date these tests query, so it is the
		// cost every product-level estimate applies.
		jdbc.update("insert into FUEL_COST (FUEL_COST_ID, VERSION_ID, CARRIER_ID, COST, EFF_DATE) values (7207, 0, ?, 3.0, DATE '2000-01-01')", CARRIER);
	}

	/**
	 * Builds an unsaved fuel cost of the given value effective from the given date.
	 */
	static FuelCost cost(double value, Date from) {
		FuelCost cost = new FuelCost();
		cost.setCost(value);
		cost.setEffDate(from);
		return cost;
	}

	@Test
	public void fuelCostIsInsertedFoundAndDeleted() throws Exception {
		FuelBurnService fuel = root.getBean("fuelBurnService", FuelBurnService.class);
		ArrayList<FuelCost> costs = new ArrayList<FuelCost>();
		Calendar from = Calendar.getInstance();
		// An effective date far ahead keeps this cost out of the windows and current dates the
		// other estimates use.
		from.set(2040, Calendar.JANUARY, 1);
		costs.add(cost(4.0, from.getTime()));
		fuel.insertFuelCost(context, costs);
		// The insert's response is not used, so the new id is read back by SQL; cost 4.0 singles
		// it out because the carrier's only other cost is 3.0.
		Long id = jdbc.queryForObject("select FUEL_COST_ID from FUEL_COST where CARRIER_ID = ? and COST = 4.0", Long.class, CARRIER);
		FuelCost found = fuel.getFuelCostById(context, id);
		assertEquals(4.0, found.getCost(), 0.0);
		try {
			fuel.getFuelCostById(context, 0L);
			fail("id 0 is looked up");
		} catch (FuelBurnException expected) {
			assertEquals("INVALID_FUELCOST_OBJECT", expected.getErrorCode());
		}
		ArrayList<FuelCost> deleted = new ArrayList<FuelCost>();
		deleted.add(found);
		// deleteFuelCosts is given both the ids and the objects to delete.
		assertEquals(1, fuel.deleteFuelCosts(context, new Long[] { id }, deleted).getDeletedIds().length);
	}

	@Test
	public void fuelSavingOfAProductIsEstimatedPerFlightWeekAndPeriod() throws Exception {
		FuelBurnService fuel = root.getBean("fuelBurnService", FuelBurnService.class);
		ProductLevelFuelCostVO query = productQuery();
		Calendar monday = Calendar.getInstance();
		// The window runs from the test's fixed Monday to the Sunday six days later, one full
		// week, so DOOP 1357 gives four flights.
		monday.set(2030, Calendar.JANUARY, 7, 0, 0, 0);
		query.setEffDate(monday.getTime());
		monday.add(Calendar.DATE, 6);
		query.setEndDate(monday.getTime());
		List<ProductLevelFuelCostVO> estimate = fuel.estimateProductLvlFuelCost(context, query);
		assertEquals(1, estimate.size());
		// Flight T7F1 is the only flight linked to product version 7204 on layout 7202, hence the
		// single row.
		assertEquals("T7F1", estimate.get(0).getFlightScheduleCode());
		assertEquals(Long.valueOf(4L), estimate.get(0).getTotalFilghtsPerPeriod());
		// Per flight, block time 120 times saving 10 times factor 0.5 times cost 3.0 is 1800; per
		// week, four such flights make 7200.
		assertEquals(120 * 10 * 0.5 * 3.0, estimate.get(0).getFuelSavingPerFlight(), 1e-9);
		assertEquals(4 * 120 * 10 * 0.5 * 3.0, estimate.get(0).getFuelSavingPerWeek(), 1e-9);
	}

	/** A saving of 10 on the product 7204 of the layout 7202 (type 7201). */
	private static ProductLevelFuelCostVO productQuery() {
		ProductLevelFuelCostVO query = new ProductLevelFuelCostVO();
		query.setAircraftLayoutId1(7202L);
		query.setAircraftTypeId1(7201L);
		query.setProductId1(7204L);
		query.setWeightSaving(10.0);
		return query;
	}

	@Test
	public void fuelSavingOfAProductWithoutAPeriodUsesTodaysCost() throws Exception {
		FuelBurnService fuel = root.getBean("fuelBurnService", FuelBurnService.class);
		ProductLevelFuelCostVO query = productQuery();
		// With only the current date set and no period, the estimate gives the same 1800 per
		// flight and 7200 per week, priced with the cost in effect today, the seeded 3.0.
		query.setCurrentDate(new Date());
		List<ProductLevelFuelCostVO> estimate = fuel.estimateProductLvlFuelCost(context, query);
		assertEquals(1, estimate.size());
		assertEquals(120 * 10 * 0.5 * 3.0, estimate.get(0).getFuelSavingPerFlight(), 1e-9);
		assertEquals(4 * 120 * 10 * 0.5 * 3.0, estimate.get(0).getFuelSavingPerWeek(), 1e-9);
	}

	@Test
	public void fuelSavingOfAProductInHoursTakesTheBlockTimesMinutesAsAFractionOfAnHour() throws Exception {
		SessionContext hours = new SessionContext();
		hours.setCarrierId(56500L);
		hours.setUserId(56500L);
		hours.setUserName("t565");
		// Carrier 56500 gets its own seed rows and the CostFactorTimeLookup preference; with it,
		// as the assertions show, the block time is counted in hours rather than in minutes.
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (56501, 0, 56500, 'CostFactorTimeLookup', '56509~H-Hours')");
		jdbc.update("insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_CODE) values (56502, 0, 56500, 'T565')");
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, FUEL_COST_FACTOR) values (56503, 0, 56500, 56502, 'T565', 0.5)");
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE) values (56504, 0, 56500, 'T565')");
		jdbc.update("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_CODE) values (56505, 0, 56500, 56504, 56503, 'T565')");
		// Block time 170 is the value the hours setting turns into 2 hours 50 minutes.
		jdbc.update("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_SCHEDULE_CODE, FLIGHT_NO, DEP_PORT_CODE, ARR_PORT_CODE, DOOP, BLOCK_TIME, AIRCRAFT_TYPE_ID) values (56506, 0, 56500, 'T565', '565', 'AAA', 'BBB', '1357', 170, 56502)");
		jdbc.update("insert into FLIGHT_SCHEDULE_PRODUCT (FLIGHT_SCHEDULE_PRODUCT_ID, VERSION_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID) values (56507, 0, 56500, 56506, 56504, 56503)");
		jdbc.update("insert into FUEL_COST (FUEL_COST_ID, VERSION_ID, CARRIER_ID, COST, EFF_DATE) values (56508, 0, 56500, 3.0, DATE '2000-01-01')");
		ProductLevelFuelCostVO query = new ProductLevelFuelCostVO();
		query.setAircraftLayoutId1(56503L);
		query.setAircraftTypeId1(56502L);
		query.setProductId1(56505L);
		query.setWeightSaving(10.0);
		query.setCurrentDate(new Date());
		List<ProductLevelFuelCostVO> estimate = root.getBean("fuelBurnService", FuelBurnService.class).estimateProductLvlFuelCost(hours, query);
		assertEquals(1, estimate.size());
		// 170 minutes is shown as 02:50, and the saving uses 170 / 60, about 2.833 hours, so 2.833
		// times 10 times 0.5 times 3.0 is 42.5.
		assertEquals("02:50", estimate.get(0).getBlockTimeStr());
		assertEquals(170 / 60.0 * 10 * 0.5 * 3.0, estimate.get(0).getFuelSavingPerFlight(), 1e-9);
	}

	@Test
	public void fleetEstimateComparesTodaysProductWithThePreviousVersion() throws Exception {
		SessionContext fleet = new SessionContext();
		fleet.setCarrierId(1801L);
		fleet.setUserId(1801L);
		fleet.setUserName("t18");
		String[][] prefs = { { "USE_JAVA_CODE_TO_FETCH_THE_DATA_FOR_COST_ESTIMATION", "true" }, { "FuelCostFactorValue", "1" },
				{ "CostFactorLiquidUnitLookup", "NaN~" }, { "CostFactorWeightLookup", "NaN~" }, { "CostFactorTimeLookup", "NaN~" } };
		// Each key and value pair goes in with its own preference id, 180100 to 180104, for
		// carrier 1801 only.
		for (int i = 0; i < prefs.length; i++)
			jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (?, 0, 1801, ?, ?)", 180100 + i, prefs[i][0], prefs[i][1]);
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (180110, 0, 1801, 'PRODUCT')");
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID) values (180111, 0, 1801, 'PUBLISHED', 180110)");
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID) values (180112, 0, 1801, 180111)");
		jdbc.update("insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_CODE) values (180113, 0, 1801, 'T18T')");
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, FUEL_COST_FACTOR) values (180114, 0, 1801, 180113, 'T18L', 0.5)");
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE) values (180117, 0, 1801, 'T18P')");
		// Version 1 weighs 12 and ended yesterday, version 2 weighs 10 and starts today, both in
		// PUBLISHED status 180112; their weight difference of 2 is the saving the estimate must
		// find.
		jdbc.update("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_CODE, PRODUCT_VERSION_NO, WEIGHT, PRODUCT_STATUS_ID, EFF_DATE, END_DATE) values (180115, 0, 1801, 180117, 180114, 'T18P', 1, 12, 180112, current_date - 30, current_date - 1)");
		jdbc.update("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_CODE, PRODUCT_VERSION_NO, WEIGHT, PRODUCT_STATUS_ID, EFF_DATE) values (180116, 0, 1801, 180117, 180114, 'T18P', 2, 10, 180112, trunc(current_date))");
		// The flight flies every day from yesterday to thirty days on with block time 100; its
		// link, today's daily row and today's daily product row tie product 180117 on layout
		// 180114 to it.
		jdbc.update("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_NO, DEP_PORT_CODE, ARR_PORT_CODE, DOOP, BLOCK_TIME, EFF_DATE, END_DATE) values (180118, 0, 1801, '1801', 'T1A', 'T1B', '1234567', 100, current_date - 1, current_date + 30)");
		jdbc.update("insert into FLIGHT_SCHEDULE_PRODUCT (FLIGHT_SCHEDULE_PRODUCT_ID, VERSION_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID) values (180119, 0, 1801, 180118, 180117, 180114)");
		jdbc.update("insert into FLIGHT_SCHEDULE_DAILY (FLIGHT_SCHEDULE_DAILY_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, DEP_DATE, ARR_DATE) values (180120, 1801, 180118, current_date, current_date)");
		jdbc.update("insert into FLIGHT_SCHEDULE_DAILY_PRODUCT (FLIGHT_SCH_DLY_PRODUCT_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, EFF_DATE, FLIGHT_SCHEDULE_PRODUCT_ID) values (180121, 1801, 180118, 180117, 180114, current_date, 180119)");
		jdbc.update("insert into FUEL_COST (FUEL_COST_ID, VERSION_ID, CARRIER_ID, COST, EFF_DATE) values (180122, 0, 1801, 3.0, DATE '2000-01-01')");
		FuelBurnService fuel = root.getBean("fuelBurnService", FuelBurnService.class);
		Date today = new Date();
		Date week = new Date(today.getTime() + 6 * 86400000L);
		// The window runs from today to six days on, seven days of a daily flight: per flight 100
		// times 2 times 0.5 times 3.0 is 300, and seven flights make 2100 over the period.
		List<ProductLevelFuelCostVO> estimate = fuel.estimateCostForAllRec(fleet, today, week, today, true);
		assertEquals(1, estimate.size());
		assertEquals("1801", estimate.get(0).getFlightScheduleCode());
		assertEquals(2.0, estimate.get(0).getWeightSaving(), 1e-9);
		assertEquals(100 * 2 * 0.5 * 3.0, estimate.get(0).getFuelSavingPerFlight(), 1e-9);
		assertEquals(7 * 100 * 2 * 0.5 * 3.0, estimate.get(0).getFuelSavingPerPeriod(), 1e-9);
		// The same query with the last flag false gives no row.
		assertEquals(0, fuel.estimateCostForAllRec(fleet, today, week, today, false).size());
	}

	@Test
	public void fleetLevelRowsPairAFlightsProductVersionOfTodayWithTheNext() throws Exception {
		// Carrier 2433 gets its own carrier row, person, user profile named vp3 as in the context,
		// a DRAFT product workflow status, two ports and the preference, all seeded before the
		// services are called.
		SessionContext vp = new SessionContext();
		vp.setCarrierId(2433L);
		vp.setUserName("vp3");
		vp.setClientDate(new Date());
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (2433, 'VP3', 'VP Air 3')");
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME) values (2431120, 'Test', 'VP3')");
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (2431121, 'vp3', 2431120)");
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (2431122, 0, 2433, 'PRODUCT')");
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_ID, WORKFLOW_STATUS_TYPE_CODE) values (2431123, 0, 2433, 2431122, 'DRAFT')");
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID) values (2431124, 0, 2433, 2431123, 2431123)");
		jdbc.update("insert into STATION (GEO_BOUND_ID, IATA_CODE, NAME) values (2431125, 'VPX', 'VP port X')");
		jdbc.update("insert into STATION (GEO_BOUND_ID, IATA_CODE, NAME) values (2431126, 'VPY', 'VP port Y')");
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (2431127, 0, 2433, 'CATERER_PORTAL_FLT_BOARD', '1')");
		DesignerService designer = root.getBean("designerService", DesignerService.class);
		AircraftFamily family = new AircraftFamily();
		family.setAircraftFamilyCode("VPF4");
		AircraftType type = new AircraftType();
		type.setAircraftTypeCode("VPT4");
		// The family is inserted first and its id handed to the type insert; the layout used is
		// the first one found for the new type.
		Long typeId = designer.insertAircraftType(vp, type, designer.insertAircraftFamily(vp, family).getObjectIds()[0]).getObjectIds()[0];
		AircraftLayout layout = designer.findAircraftLayoutsByAircraftType(vp, typeId).get(0);
		ProductService products = root.getBean("productService", ProductService.class);
		ProductLibrary product = new ProductLibrary();
		product.setProductCode("VP-P4");
		Long productId = products.insertProductLibrary(vp, product).getObjectIds()[0];
		Long[] versions = new Long[2];
		// Both versions of the product on that layout are inserted with today as their effective
		// date, in this order, and the check below expects the first as current and the second as
		// next.
		for (int i = 0; i < 2; i++) {
			ProductVrsn version = new ProductVrsn();
			version.setProductLibrary(products.findProductById(vp, productId));
			version.setAircraftLayout(layout);
			version.setEffDate(new Date());
			versions[i] = products.insertProductVersion(vp, version).getObjectIds()[0];
		}
		FlightSchedule flight = new FlightSchedule();
		flight.setFlightNo("VP4");
		flight.setAirlineCode("VP3");
		flight.setLeg(1L);
		flight.setDepPortCode("VPX");
		flight.setArrPortCode("VPY");
		flight.setDoop("1234567");
		flight.setEffDate(new Date());
		flight.setEndDate(new Date(System.currentTimeMillis() + 30 * 86400000L));
		FlightScheduleService flights = root.getBean("flightScheduleService", FlightScheduleService.class);
		FlightScheduleProduct link = new FlightScheduleProduct();
		link.setId(0L);
		// The schedule is inserted and read back in one step, so the link carries the saved
		// schedule.
		link.setFlightSchedule(flights.findFlightScheduleById(vp, flights.insertFlightSchedule(vp, flight).getObjectIds()[0]));
		link.setProductLibrary(products.findProductById(vp, productId));
		link.setAircraftLayout(layout);
		link.setEffDate(new Date());
		root.getBean("flightScheduleProductService", FlightScheduleProductService.class).insertFlightScheduleProduct(vp, Arrays.asList(link));

		// a new version starts tomorrow, its predecessor ends today
		List<?> rows = Application.search(vp, FleetLevelProductVrsnView.class, Filter.equal("flightSchedule.flightScheduleCode", "VP4"));
		assertEquals(1, rows.size());
		FleetLevelProductVrsnView row = (FleetLevelProductVrsnView) rows.get(0);
		// The single row for VP4 holds the first version as current, the second as next and no
		// previous one, on the layout the link uses.
		assertEquals(versions[0], row.getProductVrsn().getId());
		assertEquals(versions[1], row.getNextProductVrsn().getId());
		assertEquals(null, row.getPrevProductVrsn());
		assertEquals(layout.getId(), row.getAircraftLayout().getId());
	}
}
