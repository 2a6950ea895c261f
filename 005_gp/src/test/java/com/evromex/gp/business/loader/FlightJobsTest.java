/*
 * Drives the flight-schedule, schedule-product and catering-station services of the running
 * application end to end. Each test fetches a service bean from the Spring web context and calls
 * it with a SessionContext for one carrier, then checks the result both through the service's own
 * finders and by counting rows with the JdbcTemplate. start() must run first, because it fills the
 * shared context and seeds the preference row and the two ports T7V and T7W that most flights and
 * stations refer to. Tests that need more data either insert it by SQL with fixed ids or switch to
 * a separate carrier with its own SessionContext, so their rows stay apart from the shared
 * carrier's. The static builders produce unsaved domain objects, and one test sends a schedule
 * product over a signed-in AMF connection and back, as a client would.
 */
package com.evromex.gp.business.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;
import org.hibernate.Hibernate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.loader.exception.CateringStationException;
import com.evromex.gp.business.loader.exception.FlightScheduleException;
import com.evromex.gp.business.loader.exception.FlightScheduleProductException;
import com.evromex.gp.business.loader.service.CateringStationService;
import com.evromex.gp.business.loader.service.FlightScheduleProductService;
import com.evromex.gp.business.loader.service.FlightScheduleService;
import com.evromex.gp.business.loader.service.ProductService;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.FlightSchedule;
import com.evromex.gp.domain.FlightScheduleAltProduct;
import com.evromex.gp.domain.FlightScheduleProduct;
import com.evromex.gp.domain.FlightScheduleView;
import com.evromex.gp.domain.GPCatererView;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.StationProduct;

import flex.messaging.io.amf.client.AMFConnection;

/**
 * Flight schedules, their daily flights, the products they carry and the catering stations, through the started application.
 */
public class FlightJobsTest {

	/**
	 * Carrier id put in the shared context and bound into the seed rows that belong to it; rows
	 * that other tests insert under their own carrier ids stay out of its counts.
	 */
	static final long CARRIER = 737L;
	/**
	 * Spring web context of the started application, set once in start() and the source of every
	 * service bean used here.
	 */
	static WebApplicationContext root;
	/**
	 * Seeds rows directly and counts what the services wrote, without going through the services
	 * under test.
	 */
	static JdbcTemplate jdbc;
	/**
	 * Shared by every test that does not build its own context; start() sets its carrier, user and
	 * client date before any test runs.
	 */
	static SessionContext context = new SessionContext();

	/**
	 * Runs once before all tests of the class; the two STATION rows get ids 7302 and 7303, which
	 * the catering-station test later expects as the resolved station ids of T7V and T7W.
	 */
	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		context.setCarrierId(CARRIER);
		context.setUserId(7L);
		context.setUserName("t7");
		context.setClientDate(new Date());
		// The same CATERER_PORTAL_FLT_BOARD preference with value 1 is seeded again for each other
		// carrier in this file that inserts flight schedules through the service.
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (7301, 0, ?, 'CATERER_PORTAL_FLT_BOARD', '1')", CARRIER);
		jdbc.update("insert into STATION (GEO_BOUND_ID, IATA_CODE, NAME) values (7302, 'T7V', 'T7 port V')");
		jdbc.update("insert into STATION (GEO_BOUND_ID, IATA_CODE, NAME) values (7303, 'T7W', 'T7 port W')");
	}

	/**
	 * Builds an unsaved schedule for leg 1 of airline T7 that flies every day of the week (DOOP
	 * 1234567) from today until thirty days on; the schedule code is T7 plus the number, so two
	 * calls with the same number make the same code.
	 */
	static FlightSchedule flight(String no, String from, String to) {
		FlightSchedule flight = new FlightSchedule();
		flight.setFlightScheduleCode("T7" + no);
		flight.setFlightNo(no);
		flight.setAirlineCode("T7");
		flight.setLeg(1L);
		flight.setDepPortCode(from);
		flight.setArrPortCode(to);
		flight.setDoop("1234567");
		Calendar day = Calendar.getInstance();
		flight.setEffDate(day.getTime());
		// The Calendar is moved in place only after the effective date was taken, so the end date
		// keeps the current time of day, thirty days later.
		day.add(Calendar.DATE, 30);
		flight.setEndDate(day.getTime());
		return flight;
	}

	@Test
	public void flightScheduleIsInsertedBurstIntoDaysAndDeleted() throws Exception {
		FlightScheduleService flights = root.getBean("flightScheduleService", FlightScheduleService.class);
		// The first object id of the insert response is the new schedule's id, used for every
		// later check.
		Long id = flights.insertFlightSchedule(context, flight("701", "T7V", "T7W")).getObjectIds()[0];
		assertEquals("T7V", flights.findFlightScheduleById(context, id).getDepPortCode());
		// Seven daily rows are expected although the range spans 31 days flown daily, so this
		// count pins how many days the insert bursts into FLIGHT_SCHEDULE_DAILY.
		assertEquals(7, jdbc.queryForObject("select count(*) from FLIGHT_SCHEDULE_DAILY where FLIGHT_SCHEDULE_ID = ?", Integer.class, id).intValue());
		try {
			// NOWHERE has no STATION row while T7V has one, so only the arrival port can make this
			// insert fail.
			flights.insertFlightSchedule(context, flight("702", "T7V", "NOWHERE"));
			fail("a flight to an unknown port is saved");
		} catch (FlightScheduleException expected) {
			assertEquals("ARRPORT_DEPPORT_DOES_NOT_EXIST", expected.getErrorCode());
		}
		// Deleting the schedule also removes its daily rows, which the zero count below checks
		// through SQL.
		assertEquals(1, flights.deleteFlightSchedules(context, new Long[] { id }).getDeletedIds().length);
		assertEquals(0, jdbc.queryForObject("select count(*) from FLIGHT_SCHEDULE_DAILY where FLIGHT_SCHEDULE_ID = ?", Integer.class, id).intValue());
	}

	@Test
	public void dailyFlightsFollowTheSchedulesNewDaysAndRange() throws Exception {
		FlightScheduleService flights = root.getBean("flightScheduleService", FlightScheduleService.class);
		Long id = flights.insertFlightSchedule(context, flight("2001", "T7V", "T7W")).getObjectIds()[0];
		FlightSchedule change = flights.findFlightScheduleById(context, id);
		// Dots fill the DOOP positions of days not flown, so the schedule now flies days 1, 3, 5
		// and 7 only.
		change.setDoop("1.3.5.7");
		// Ending six days (518,400,000 ms) after now gives a range from today holding each weekday
		// once; four of those weekdays are flown, so the update must rebuild the daily rows down
		// to exactly four.
		change.setEndDate(new Date(System.currentTimeMillis() + 6 * 86400000L));
		flights.updateFlightSchedule(context, change);
		assertEquals(4, jdbc.queryForObject("select count(*) from FLIGHT_SCHEDULE_DAILY where FLIGHT_SCHEDULE_ID = ?", Integer.class, id).intValue());
	}

	/**
	 * Builds a schedule flying the given DOOP from fromDay to toDay days from today; for fromDay 2
	 * and toDay 5 the Calendar moves 2 days, the start is taken, then it moves 3 more for the end.
	 */
	static FlightSchedule flight(String no, int fromDay, int toDay, String doop) {
		FlightSchedule flight = flight(no, "T7V", "T7W");
		flight.setId(0L);
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, fromDay);
		flight.setEffDate(day.getTime());
		day.add(Calendar.DATE, toDay - fromDay);
		flight.setEndDate(day.getTime());
		flight.setDoop(doop);
		return flight;
	}

	@Test
	public void shortFlightSchedulesClashOnlyOnADayBothFlyInTheOverlap() throws Exception {
		FlightScheduleService flights = root.getBean("flightScheduleService", FlightScheduleService.class);
		flights.insertFlightSchedule(context, flight("705", 2, 5, "1234567"));
		try {
			// Days 0 to 3 share days 2 and 3 with the schedule above, and both fly every day, so
			// the same flight number flies those days twice and must be refused.
			flights.insertFlightSchedule(context, flight("705", 0, 3, "1234567"));
			fail("a flight flying the same days twice is saved");
		} catch (FlightScheduleException expected) {
			assertEquals("FLIGHT_SCHEDULE_ALREADY_EXISTS", expected.getErrorCode());
		}
		// Flight 706 first flies only the weekday of day 5 within days 2 to 5; the second range
		// shares days 2 and 3, whose weekdays lie 3 and 2 days before day 5's, so no day is flown
		// twice and both inserts succeed.
		flights.insertFlightSchedule(context, flight("706", 2, 5, doopDay(5)));
		flights.insertFlightSchedule(context, flight("706", 0, 3, "1234567"));
		// Flight 707 flies only tomorrow's weekday over a long range; days 5 and 6 fall 4 and 5
		// days after tomorrow in the weekly cycle, so the every-day schedule over those two days
		// does not clash with it.
		flights.insertFlightSchedule(context, flight("707", -10, 30, doopDay(1)));
		flights.insertFlightSchedule(context, flight("707", 5, 6, "1234567"));
	}

	/** The DOOP digit (1 Monday ... 7 Sunday) of the day so many days from today. */
	static String doopDay(int inDays) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, inDays);
		// Calendar counts Sunday as 1 through Saturday as 7; adding 5, taking the remainder by 7
		// and adding 1 maps Monday (2) to 1, Sunday (1) to 7 and Saturday (7) to 12 % 7 + 1 = 6.
		return String.valueOf((day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
	}

	/**
	 * Builds a link of a product to the SQL-seeded schedule 7311, both given only by id and
	 * version 0, starting on the given date; callers that link another schedule overwrite it.
	 */
	static FlightScheduleProduct link(Long productId, Date from) {
		FlightScheduleProduct link = new FlightScheduleProduct();
		link.setId(0L);
		link.setFlightSchedule(new FlightSchedule());
		link.getFlightSchedule().setId(7311L);
		link.getFlightSchedule().setVersion(0L);
		link.setProductLibrary(new ProductLibrary());
		link.getProductLibrary().setId(productId);
		link.getProductLibrary().setVersion(0L);
		link.setEffDate(from);
		return link;
	}

	@Test
	public void productsAreLinkedToAFlightScheduleOneAfterTheOther() throws Exception {
		// Schedule 7311 gets one daily row three days ahead, so the daily-product count of one
		// checked after the first link matches that single daily row.
		jdbc.update("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_NO, DOOP, EFF_DATE, END_DATE) values (7311, 0, ?, '711', '1234567', current_date, current_date + 30)", CARRIER);
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE) values (7312, 0, ?, 'T7P1')", CARRIER);
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE) values (7313, 0, ?, 'T7P2')", CARRIER);
		jdbc.update("insert into FLIGHT_SCHEDULE_DAILY (FLIGHT_SCHEDULE_DAILY_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, DEP_DATE) values (7314, ?, 7311, current_date + 3)", CARRIER);
		FlightScheduleProductService links = root.getBean("flightScheduleProductService", FlightScheduleProductService.class);
		Calendar day = Calendar.getInstance();
		links.insertFlightScheduleProduct(context, Arrays.asList(link(7312L, day.getTime())));
		// The finder returns product-library entries, so the first element's id is the linked
		// product 7312.
		assertEquals(Long.valueOf(7312L), links.findProductsByFlightScheduleId(context, 7311L, null).get(0).getId());
		// Hibernate.isInitialized is true only when the entry is loaded rather than an
		// uninitialized lazy proxy.
		assertTrue(Hibernate.isInitialized(links.findProductsByFlightScheduleId(context, 7311L, null).get(0)));
		assertEquals(1, jdbc.queryForObject("select count(*) from FLIGHT_SCHEDULE_DAILY_PRODUCT where FLIGHT_SCHEDULE_ID = 7311", Integer.class).intValue());
		try {
			// Product 7313 starting on the very day 7312 starts must be refused as an overlap.
			links.insertFlightScheduleProduct(context, Arrays.asList(link(7313L, day.getTime())));
			fail("two products start on one day");
		} catch (FlightScheduleProductException expected) {
			assertEquals("FLIGHT_SCHEDULE_PRODUCT_DATE_OVERLAP", expected.getErrorCode());
		}
		// Moving the start ten days on lets 7313 follow 7312, so the insert succeeds and the
		// schedule then lists two products.
		day.add(Calendar.DATE, 10);
		links.insertFlightScheduleProduct(context, Arrays.asList(link(7313L, day.getTime())));
		assertEquals(2, links.findProductsByFlightScheduleId(context, 7311L, null).size());
		// The earlier link must end the day before the next one starts: with 7313 starting at day
		// +10, the END_DATE of 7312 must be day +9; both sides are compared as yyyy-mm-dd strings,
		// so the time of day plays no part.
		day.add(Calendar.DATE, -1);
		assertEquals(new java.sql.Date(day.getTimeInMillis()).toString(), jdbc.queryForObject(
				"select cast(END_DATE as date) from FLIGHT_SCHEDULE_PRODUCT where PRODUCT_LIBRARY_ID = 7312", java.sql.Date.class).toString());
	}

	/**
	 * Builds an alternate-product link of a product to a schedule with a layout only when layoutId
	 * is not null; the schedule code is T7 plus the id.
	 */
	static FlightScheduleAltProduct alternate(Long flightId, Long productId, Long layoutId) {
		FlightScheduleAltProduct alternate = new FlightScheduleAltProduct();
		alternate.setId(0L);
		alternate.setFlightSchedule(new FlightSchedule());
		alternate.getFlightSchedule().setId(flightId);
		alternate.getFlightSchedule().setVersion(0L);
		alternate.getFlightSchedule().setFlightScheduleCode("T7" + flightId);
		alternate.setProductLibrary(new ProductLibrary());
		alternate.getProductLibrary().setId(productId);
		alternate.getProductLibrary().setVersion(0L);
		if (layoutId != null) {
			alternate.setAircraftLayout(new AircraftLayout());
			alternate.getAircraftLayout().setId(layoutId);
			alternate.getAircraftLayout().setVersion(0L);
		}
		alternate.setEffDate(DateUtils.truncate(new Date(), Calendar.DATE)); // a day, as the client's date field gives it
		return alternate;
	}

	@Test
	public void alternateProductsAreLinkedWithOrWithoutALayoutAndABatchSkipsAClash() throws Exception {
		jdbc.update("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_NO, DOOP, EFF_DATE, END_DATE) values (7321, 0, ?, '721', '1234567', current_date, current_date + 30)", CARRIER);
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE) values (7322, 0, ?, 'T7P4')", CARRIER);
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE) values (7323, 0, ?, 'T7L4')", CARRIER);
		FlightScheduleProductService links = root.getBean("flightScheduleProductService", FlightScheduleProductService.class);
		// The same schedule and product are linked once without a layout and once with layout
		// 7323; both are accepted, so two alternates that differ only in their layout can both be
		// saved.
		links.insertFlightScheduleAltProduct(context, Arrays.asList(alternate(7321L, 7322L, null)));
		links.insertFlightScheduleAltProduct(context, Arrays.asList(alternate(7321L, 7322L, 7323L)));
		// The batch repeats the link with layout 7323 that is already saved; it still reports
		// schedule 7321 among its object ids, yet the row count stays at two, so the clashing
		// entry is skipped without failing the batch or adding a row.
		InsertResponse batch = links.insertFlightSchedulesToAltProduct(context, Arrays.asList(alternate(7321L, 7322L, 7323L)));
		assertEquals(Arrays.asList(7321L), Arrays.asList(batch.getObjectIds()));
		assertEquals(2, jdbc.queryForObject("select count(*) from FLIGHT_SCHEDULE_ALT_PRODUCT where FLIGHT_SCHEDULE_ID = 7321", Integer.class).intValue());
	}

	@Test
	public void aFlightScheduleIsDeletedWithTheProductItCarriesAlongWithAFreeOne() throws Exception {
		FlightScheduleService flights = root.getBean("flightScheduleService", FlightScheduleService.class);
		// Flight 703 will carry a product and 704 none, so one delete call covers both cases.
		Long carrying = flights.insertFlightSchedule(context, flight("703", "T7V", "T7W")).getObjectIds()[0];
		Long free = flights.insertFlightSchedule(context, flight("704", "T7V", "T7W")).getObjectIds()[0];
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE) values (7315, 0, ?, 'T7P3')", CARRIER);
		FlightScheduleProduct link = link(7315L, new Date());
		// link() points at schedule 7311; the id is replaced so the product goes on the schedule
		// just inserted.
		link.getFlightSchedule().setId(carrying);
		root.getBean("flightScheduleProductService", FlightScheduleProductService.class).insertFlightScheduleProduct(context, Arrays.asList(link));
		// Both schedules must be deleted, and with them every FLIGHT_SCHEDULE_PRODUCT and
		// FLIGHT_SCHEDULE_DAILY_PRODUCT row for product 7315.
		assertEquals(2, flights.deleteFlightSchedules(context, new Long[] { carrying, free }).getDeletedIds().length);
		assertEquals(0, jdbc.queryForObject("select count(*) from FLIGHT_SCHEDULE_PRODUCT where PRODUCT_LIBRARY_ID = 7315", Integer.class).intValue());
		assertEquals(0, jdbc.queryForObject("select count(*) from FLIGHT_SCHEDULE_DAILY_PRODUCT where PRODUCT_LIBRARY_ID = 7315", Integer.class).intValue());
	}

	/**
	 * Builds an unsaved catering station whose station code and carrier station code are the same
	 * value and whose port is given by IATA code; a null code leaves both codes null.
	 */
	static CarrierCateringStation station(String code, String port) {
		CarrierCateringStation station = new CarrierCateringStation();
		station.setCateringStationCode(code);
		station.setCarrierCateringStationCode(code);
		station.setCateringStationName("station " + code);
		station.setCateringPortCode(port);
		return station;
	}

	@Test
	public void cateringStationIsInsertedFoundUpdatedAndDeleted() throws Exception {
		CateringStationService stations = root.getBean("cateringStationService", CateringStationService.class);
		Long id = stations.insertCateringStation(context, station("T7CS1", "T7V")).getObjectIds()[0];
		Long other = stations.insertCateringStation(context, station("T7CS2", "T7V")).getObjectIds()[0];
		CarrierCateringStation found = stations.findCateringStationById(context, id);
		// The station id is resolved from the port code: T7V is the STATION row 7302 seeded in
		// start().
		assertEquals(Long.valueOf(7302L), found.getStationId());
		assertEquals(2, stations.findCateringStations(context).size());

		// The change is a fresh object carrying only the saved station's id, with its port moved
		// to T7W and a new name, sent with an empty product list.
		CarrierCateringStation change = station("T7CS1", "T7W");
		change.setId(id);
		change.setCateringStationName("moved");
		stations.updateCateringStation(context, change, new ArrayList<StationProduct>());
		// Reading the station back must show the port change re-resolved to STATION row 7303 along
		// with the new name.
		found = stations.getCateringStationById(context, id);
		assertEquals(Long.valueOf(7303L), found.getStationId());
		assertEquals("moved", found.getCateringStationName());

		assertEquals(1, stations.deleteCateringStations(context, new Long[] { other }).getDeletedIds().length);
		assertEquals(1, stations.findCateringStations(context).size());
	}

	@Test
	public void cateringStationKeepsOneRowPerProductAcrossUpdates() throws Exception {
		// Product 2040 belongs to carrier 2000, which gets its own session context, so the
		// STATION_PRODUCT count below only sees this test's station.
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE, EFF_DATE) values (2040, 0, 2000, 'T20PL', current_date)");
		SessionContext own = new SessionContext();
		own.setCarrierId(2000L);
		own.setUserName("t20");
		CateringStationService stations = root.getBean("cateringStationService", CateringStationService.class);
		Long id = stations.insertCateringStation(own, station("T20CS", "T7V")).getObjectIds()[0];
		StationProduct product = new StationProduct();
		product.setProductLibrary(new ProductLibrary());
		product.getProductLibrary().setId(2040L);
		product.getProductLibrary().setVersion(0L);
		// The same one-product list is sent twice on a freshly read station; the count must still
		// be one, so a repeated update keeps one row per product instead of adding another.
		for (int i = 0; i < 2; i++) {
			stations.updateCateringStation(own, stations.getCateringStationById(own, id), new ArrayList<StationProduct>(Arrays.asList(product)));
		}
		assertEquals(1, jdbc.queryForObject("select count(*) from STATION_PRODUCT where CARRIER_CATERING_STATION_ID = ?", Integer.class, id).intValue());
	}

	@Test
	public void cateringStationRulesRejectBadInput() throws Exception {
		CateringStationService stations = root.getBean("cateringStationService", CateringStationService.class);
		// Each case gives a station code, a port and the error code expected; the code is also the
		// message of fail, so a save that should have failed names its case.
		String[][] cases = { { "T7CS3", "NOPORT", "CATERINGSTATION_INSERT_FAILED" }, { null, "T7V", "CATERINGSTATION_INVALID_OBJECT" } };
		for (String[] c : cases) {
			try {
				stations.insertCateringStation(context, station(c[0], c[1]));
				fail(c[2]);
			} catch (CateringStationException expected) {
				assertEquals(c[2], expected.getErrorCode());
			}
		}
		Long id = stations.insertCateringStation(context, station("T7CS4", "T7V")).getObjectIds()[0];
		stations.insertCateringStation(context, station("T7CS5", "T7V"));
		// The station carries T7CS5's code but T7CS4's id, so the update tries to give T7CS4 a
		// code another station of the carrier already holds.
		CarrierCateringStation clash = station("T7CS5", "T7V");
		clash.setId(id);
		try {
			stations.updateCateringStation(context, clash, new ArrayList<StationProduct>());
			fail("a station takes another station's code");
		} catch (CateringStationException expected) {
			assertEquals("CATERINGSTATION_ALREADY_EXISTS", expected.getErrorCode());
		}
		try {
			stations.getCateringStationById(context, 0L);
			fail("id 0 is looked up");
		} catch (CateringStationException expected) {
			assertEquals("CATERINGSTATION_INVALID_ID", expected.getErrorCode());
		}
	}

	@Test
	public void flightScheduleViewRepliesShowTheProductsStationAndCaterer() throws Exception {
		// Carrier 2421 gets its own context, preference, port VLA and caterer, so the views
		// checked below only contain this test's rows.
		SessionContext own = new SessionContext();
		own.setCarrierId(2421L);
		own.setUserName("vl");
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (2421000, 0, 2421, 'CATERER_PORTAL_FLT_BOARD', '1')");
		jdbc.update("insert into STATION (GEO_BOUND_ID, IATA_CODE, NAME) values (2421001, 'VLA', 'VL port A')");
		jdbc.update("insert into CATERER (CATERER_ID, VERSION_ID, CARRIER_ID, CATERER_CODE, CATERER_NAME) values (2421002, 0, 2421, 'VLCAT', 'VL kitchens')");
		CateringStationService stations = root.getBean("cateringStationService", CateringStationService.class);
		CarrierCateringStation station = station("VLCS", "VLA");
		// The caterer is given by id alone; the finder must return it with its code filled in.
		station.setCaterer(new GPCatererView());
		station.getCaterer().setId(2421002L);
		Long stationId = stations.insertCateringStation(own, station).getObjectIds()[0];
		assertEquals("VLCAT", stations.findCateringStationById(own, stationId).getCaterer().getCatererCode());

		FlightScheduleService flights = root.getBean("flightScheduleService", FlightScheduleService.class);
		FlightSchedule flight = flight("1", "VLA", "T7V");
		flight.setFlightScheduleCode("VL1");
		// The schedule carries the station as read back from the service, so the views below can
		// show the station's code and its caterer.
		flight.setCarrierCateringStation(stations.findCateringStationById(own, stationId));
		Long flightId = flights.insertFlightSchedule(own, flight).getObjectIds()[0];
		ProductLibrary product = new ProductLibrary();
		product.setProductCode("VLP1");
		Long productId = root.getBean("productService", ProductService.class).insertProductLibrary(own, product).getObjectIds()[0];
		FlightScheduleProductService links = root.getBean("flightScheduleProductService", FlightScheduleProductService.class);
		FlightScheduleProduct link = link(productId, new Date());
		// The schedule 7311 from link() is replaced with the saved schedule before the insert.
		link.setFlightSchedule(flights.findFlightScheduleById(own, flightId));
		Long linkId = links.insertFlightScheduleProduct(own, Arrays.asList(link)).getObjectIds()[0];

		FlightScheduleProduct sent = links.findFlightScheduleProductById(own, linkId);
		// Ending the link five days on; the update answers with a FlightScheduleView of the
		// affected schedule as its first domain object, showing the product as VLP1, the station
		// code and the station's caterer.
		sent.setEndDate(new Date(System.currentTimeMillis() + 5 * 86400000L));
		UpdateResponse updated = links.updateFlightScheduleProduct(own, sent);
		FlightScheduleView view = (FlightScheduleView) updated.getDomainObjects().get(0);
		assertEquals(flightId, view.getId());
		assertEquals("VLP1", view.getProducts());
		assertEquals("VLCS", view.getCateringStationCode());
		assertEquals("VLCAT", view.getCarrierCateringStation().getCaterer().getCatererCode());
		// Assigning products from rules for the schedule also answers with views, whose departure
		// port is the schedule's VLA.
		UpdateResponse assigned = flights.assignProductsFromRulesFlightSchedules(own, new Long[] { flightId });
		assertEquals("VLA", ((FlightScheduleView) assigned.getDomainObjects().get(0)).getDepPortCode());
	}

	@Test
	public void aLinkMovedToAnotherLayoutTakesItsUnprintedDailyProductsAlong() throws Exception {
		// Carrier 3511 gets its own context, preference and two layouts, 3511001 and 3511002, each
		// coded I35L plus its id.
		SessionContext own = new SessionContext();
		own.setCarrierId(3511L);
		own.setUserName("i35");
		own.setClientDate(new Date());
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (3511000, 0, 3511, 'CATERER_PORTAL_FLT_BOARD', '1')");
		for (long layout = 3511001; layout <= 3511002; layout++) {
			jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE) values (?, 0, 3511, ?)", layout, "I35L" + layout);
		}
		FlightScheduleService flights = root.getBean("flightScheduleService", FlightScheduleService.class);
		// A schedule flying every day from today gives the seven daily rows over which the link's
		// product is spread.
		Long flightId = flights.insertFlightSchedule(own, flight("3511", "T7V", "T7W")).getObjectIds()[0];
		ProductLibrary product = new ProductLibrary();
		product.setProductCode("I35P");
		FlightScheduleProduct link = link(root.getBean("productService", ProductService.class).insertProductLibrary(own, product).getObjectIds()[0], new Date());
		link.setFlightSchedule(flights.findFlightScheduleById(own, flightId));
		link.setAircraftLayout(new AircraftLayout());
		link.getAircraftLayout().setId(3511001L);
		link.getAircraftLayout().setVersion(0L);
		Long linkId = root.getBean("flightScheduleProductService", FlightScheduleProductService.class).insertFlightScheduleProduct(own, Arrays.asList(link)).getObjectIds()[0];

		// The link is read and updated over a signed-in AMF connection, so it is serialized out
		// and back as a client would send it; the connection is closed in finally even when a call
		// fails.
		AMFConnection amf = Application.signedIn();
		try {
			FlightScheduleProduct sent = (FlightScheduleProduct) amf.call("flightScheduleProductService.findFlightScheduleProductById", own, linkId);
			sent.setAircraftLayout(new AircraftLayout());
			sent.getAircraftLayout().setId(3511002L);
			sent.getAircraftLayout().setVersion(0L);
			amf.call("flightScheduleProductService.updateFlightScheduleProduct", own, sent);
		} finally {
			amf.close();
		}
		String onLayout = "select count(*) from FLIGHT_SCHEDULE_DAILY_PRODUCT where FLIGHT_SCHEDULE_ID = ? and AIRCRAFT_LAYOUT_ID = ?";
		// All seven daily product rows must now point at the new layout and none at the old one,
		// so the update moved them along with the link rather than leaving them behind.
		assertEquals(7, jdbc.queryForObject(onLayout, Integer.class, flightId, 3511002L).intValue());
		assertEquals(0, jdbc.queryForObject(onLayout, Integer.class, flightId, 3511001L).intValue());
	}
}
