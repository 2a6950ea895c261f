/*
 * Tests the publisher reference-data service against a live database that each test seeds with
 * plain SQL. start wires the Spring root context, its JdbcTemplate and the service once for the
 * class, and fills the shared session context. insert then draws each new id from
 * HIBERNATE_SEQUENCE and binds it as the first parameter of the given statement. Each test seeds
 * its own rows, calls the service, and checks both what the service returns and what the tables
 * hold afterwards. Two tests run under their own carrier contexts, and one deletes stations
 * through cateringStationService instead.
 */
package com.evromex.gp.business.publisher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.loader.service.CateringStationService;
import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.business.publisher.service.PublisherReferenceDataService;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ReportManual;
import com.evromex.gp.domain.StationProduct;

/**
 * Station products, a manual's catering stations and archived publications through publisherReferenceDataService, for
 * carrier 874.
 */
public class StationProductJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	/**
	 * Filled once in start with carrier 874, user 874 and user name t8c; the tests that don't
	 * build their own context share it.
	 */
	static SessionContext context = new SessionContext();
	static PublisherReferenceDataService publisher;

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		publisher = root.getBean("publisherReferenceDataService", PublisherReferenceDataService.class);
		context.setCarrierId(874L);
		context.setUserId(874L);
		context.setUserName("t8c");
	}

	/**
	 * The id is bound first because every statement passed here puts its key column at the first
	 * placeholder: insert("... values (?, 0, 874, ?)", code) binds the sequence value, then code.
	 * The select from (values(0)) is a one-row query, so it yields exactly one nextval.
	 */
	static long insert(String sql, Object... args) {
		long id = jdbc.queryForObject("select HIBERNATE_SEQUENCE.nextval from (values(0))", Long.class);
		Object[] all = new Object[args.length + 1];
		all[0] = id;
		System.arraycopy(args, 0, all, 1, args.length);
		jdbc.update(sql, all);
		return id;
	}

	/**
	 * Adds a catering station for carrier 874 at version 0 and returns its generated id.
	 */
	static long station(String code) {
		return insert("insert into CARRIER_CATERING_STATION (CARRIER_CATERING_STATION_ID, VERSION_ID, CARRIER_ID, CATERING_STATION_CODE) values (?, 0, 874, ?)", code);
	}

	@Test
	public void stationProductIsKeptWithItsProductsLayoutsAndNeedsItsProduct() throws Exception {
		CarrierCateringStation station = new CarrierCateringStation();
		station.setId(station("T8C-CS1"));
		station.setVersion(0L);
		long layout = insert("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE) values (?, 874, 'T8C-AL')");
		ProductLibrary library = new ProductLibrary();
		library.setId(insert("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE) values (?, 0, 874, 'T8C-PL')"));
		library.setVersion(0L);
		// Links the new library to the new layout with IS_DELETED 0; it is the library's only
		// layout link, so the station product read back must list exactly this one layout.
		insert("insert into AL_PRODUCT (AL_PRODUCT_ID, CARRIER_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, IS_DELETED) values (?, 874, ?, ?, 0)", library.getId(), layout);

		StationProduct product = new StationProduct();
		product.setCarrierCateringStation(station);
		product.setProductLibrary(library);
		product.setEffDate(new Date());
		// The first object id of the insert reply is the new station product's key, used for the
		// read, the update and the delete below.
		Long id = publisher.insertStationProduct(context, product).getObjectIds()[0];
		StationProduct found = publisher.getStationProductById(context, id);
		assertEquals(library.getId(), found.getProductLibrary().getId());
		assertEquals(1, found.getAircraftLayoutList().size());
		assertEquals(Long.valueOf(layout), found.getAircraftLayoutList().get(0).getId());

		// 86400000 ms is one day, so this sets the end date thirty days ahead; the SQL count below
		// confirms that the update reached END_DATE.
		found.setEndDate(new Date(System.currentTimeMillis() + 86400000L * 30));
		StationProduct updated = (StationProduct) publisher.updateStationProduct(context, found).getDomainObjects().get(0);
		assertEquals(Long.valueOf(1), jdbc.queryForObject("select count(*) from STATION_PRODUCT where STATION_PRODUCT_ID = ? and END_DATE is not null", Long.class, updated.getId()));
		assertArrayEquals(new Long[] { id }, publisher.deleteStationProduct(context, new Long[] { id }).getDeletedIds());

		// Has a station but no product library; the service is expected to refuse it with
		// STATION_PRODUCT_INSERT_FAILED.
		StationProduct orphan = new StationProduct();
		orphan.setCarrierCateringStation(station);
		try {
			publisher.insertStationProduct(context, orphan);
			fail("a station product without a product is kept");
		} catch (GenericBusinessException expected) {
			assertEquals("STATION_PRODUCT_INSERT_FAILED", expected.getErrorCode());
		}
	}

	@Test
	public void aManualsCateringStationsAreMadeToMatchTheGivenList() throws Exception {
		long type = insert("insert into REPORT_MANUAL_TYPE (REPORT_MANUAL_TYPE_ID, VERSION_ID, CARRIER_ID, REPORT_MANUAL_TYPE_CODE) values (?, 0, 874, 'T8CMT')");
		long manualId = insert("insert into REPORT_MANUAL (REPORT_MANUAL_ID, VERSION_ID, CARRIER_ID, REPORT_MANUAL_TYPE_ID, REPORT_MANUAL_CODE) values (?, 0, 874, ?, 'T8C-MAN')", type);
		CarrierCateringStation kept = new CarrierCateringStation();
		kept.setId(station("T8C-CS2"));
		CarrierCateringStation dropped = new CarrierCateringStation();
		dropped.setId(station("T8C-CS3"));
		CarrierCateringStation added = new CarrierCateringStation();
		added.setId(station("T8C-CS4"));

		// The manual is read through the service before each assignment, and the default flag is
		// switched off before the first one.
		ReportManual manual = publisher.findReportManualById(context, manualId);
		manual.setDefaultManual(false);
		// The first assignment gives the manual kept and dropped; the second swaps dropped for
		// added, so the manual must end with exactly kept and added.
		publisher.assignManualCateringStations(context, manual, Arrays.asList(kept, dropped));
		assertEquals(2, publisher.findCateringStationsForManual(context, manualId).size());

		manual = publisher.findReportManualById(context, manualId);
		manual.setReportManualName("T8C renamed");
		// The rename goes through the same call, and the returned domain object is expected to
		// carry the new name.
		ReportManual saved = (ReportManual) publisher.assignManualCateringStations(context, manual, Arrays.asList(kept, added)).getDomainObjects().get(0);
		assertEquals("T8C renamed", saved.getReportManualName());
		List<CarrierCateringStation> now = publisher.findCateringStationsForManual(context, manualId);
		assertEquals(2, now.size());
		assertFalse(now.get(0).getId().equals(dropped.getId()) || now.get(1).getId().equals(dropped.getId()));
		// The link lives in the station's REPORT_MANUAL_ID column: dropping a station from the
		// list is expected to set it to null while the station row stays.
		assertEquals(null, jdbc.queryForObject("select REPORT_MANUAL_ID from CARRIER_CATERING_STATION where CARRIER_CATERING_STATION_ID = ?", Long.class, dropped.getId()));
	}

	@Test
	public void aDefaultManualIsTheOnlyDefaultOfItsSystemType() throws Exception {
		// Carrier 2602 with fixed ids 2601101 to 2601104: one system type NQ-SYS, one manual type
		// under it, and two manuals both flagged DEFAULT_MANUAL 1.
		SessionContext nq = new SessionContext();
		nq.setCarrierId(2602L);
		nq.setUserName("nq");
		jdbc.update("insert into REPORT_SYSTEM_TYPE (REPORT_SYSTEM_TYPE_ID, VERSION_ID, CARRIER_ID, REPORT_SYSTEM_TYPE_CODE) values (2601101, 0, 2602, 'NQ-SYS')");
		jdbc.update("insert into REPORT_MANUAL_TYPE (REPORT_MANUAL_TYPE_ID, VERSION_ID, CARRIER_ID, REPORT_MANUAL_TYPE_CODE, REPORT_SYSTEM_TYPE_ID) values (2601102, 0, 2602, 'NQ-MT', 2601101)");
		for (long id = 2601103; id <= 2601104; id++) {
			jdbc.update("insert into REPORT_MANUAL (REPORT_MANUAL_ID, VERSION_ID, CARRIER_ID, REPORT_MANUAL_TYPE_ID, REPORT_MANUAL_CODE, DEFAULT_MANUAL) values (?, 0, 2602, 2601102, ?, 1)", id, "NQ-MAN" + id);
		}
		assertEquals(2, publisher.findReportManualByType(nq, "NQ-SYS").size());
		// Saving manual 2601104, still a default, with an empty station list is expected to clear
		// the flag on the other default of the same system type: ordered by id, the flags read
		// back as 0 for 2601103 and 1 for 2601104.
		publisher.assignManualCateringStations(nq, publisher.findReportManualById(nq, 2601104L), new ArrayList<CarrierCateringStation>());
		assertEquals(Arrays.asList(0, 1), jdbc.queryForList("select DEFAULT_MANUAL from REPORT_MANUAL where CARRIER_ID = 2602 order by REPORT_MANUAL_ID", Integer.class));
	}

	@Test
	public void archivedPublicationsGoWithTheirFiles() throws Exception {
		// Three ids are deleted together: archived has a real temp file as its stored path,
		// pathless has no path at all, and gone is a fresh sequence value with no row behind it.
		File file = File.createTempFile("t8c-archive", ".zip");
		long archived = insert("insert into ARCHIVED_PUBLICATION_INFO (ARCHIVED_PUBLICATION_INFO_ID, VERSION_ID, CARRIER_ID, PUBLICATION_NAME, STORED_LOCATION_PATH) values (?, 0, 874, 'T8C', ?)",
				file.getAbsolutePath());
		long pathless = insert("insert into ARCHIVED_PUBLICATION_INFO (ARCHIVED_PUBLICATION_INFO_ID, VERSION_ID, CARRIER_ID, PUBLICATION_NAME) values (?, 0, 874, 'T8C-2')");
		long gone = jdbc.queryForObject("select HIBERNATE_SEQUENCE.nextval from (values(0))", Long.class);

		DeleteResponse response = publisher.deleteArchivedPublications(context, new Long[] { archived, gone, pathless });
		// Expected outcome: archived and gone are reported deleted and pathless undeleted. The
		// temp file is removed, and only the pathless row remains, hence a count of 1.
		assertArrayEquals(new Long[] { archived, gone }, response.getDeletedIds());
		assertArrayEquals(new Long[] { pathless }, response.getUndeletedIds());
		assertFalse(file.exists());
		assertEquals(Long.valueOf(1), jdbc.queryForObject("select count(*) from ARCHIVED_PUBLICATION_INFO where ARCHIVED_PUBLICATION_INFO_ID in (?, ?)", Long.class, archived, pathless));
		try {
			// An empty id array is refused outright with ARCHIVED_PUBLICATION_INVALID_OBJECT.
			publisher.deleteArchivedPublications(context, new Long[0]);
			fail("an empty deletion is accepted");
		} catch (PublisherException expected) {
			assertEquals("ARCHIVED_PUBLICATION_INVALID_OBJECT", expected.getErrorCode());
		}
	}

	@Test
	public void aCateringStationAFlightScheduleUsesIsKept() throws Exception {
		Long used = station("T8C-CS5");
		Long free = station("T8C-CS6");
		// The flight schedule references used, so deleting used and free together is expected to
		// be partial: free goes, used stays, and one of the two rows remains.
		insert("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_NO, CARRIER_CATERING_STATION_ID) values (?, 0, 874, 'T8C5', ?)", used);
		DeleteResponse refused = root.getBean("cateringStationService", CateringStationService.class).deleteCateringStations(context, new Long[] { used, free });
		assertEquals("EXCEPTION_LOADER_CATERINGSTATION_DELETE_PARTIAL", refused.getDetailedMessage().getMessage());
		assertArrayEquals(new Long[] { used }, refused.getUndeletedIds());
		assertArrayEquals(new Long[] { free }, refused.getDeletedIds());
		assertEquals(Long.valueOf(1), jdbc.queryForObject("select count(*) from CARRIER_CATERING_STATION where CARRIER_CATERING_STATION_ID in (?, ?)", Long.class, used, free));
	}

	@Test
	public void stationProductsAreSeededOnceFromTheCarriersFlights() throws Exception {
		// Carrier 1830 gets its own context and rows, apart from carrier 874's data.
		SessionContext seeding = new SessionContext();
		seeding.setCarrierId(1830L);
		seeding.setUserId(1830L);
		seeding.setUserName("t18p");
		// The station's CATERING_PORT_CODE and the flight's DEP_PORT_CODE are both T18X, and the
		// flight is effective today; the flight product then names library 183001 and layout
		// 183002.
		long station = insert("insert into CARRIER_CATERING_STATION (CARRIER_CATERING_STATION_ID, VERSION_ID, CARRIER_ID, CATERING_STATION_CODE, CATERING_PORT_CODE) values (?, 0, 1830, 'T18CS', 'T18X')");
		long flight = insert("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_NO, DEP_PORT_CODE, EFF_DATE) values (?, 0, 1830, '1830', 'T18X', current_date)");
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE) values (183001, 0, 1830, 'T18P')");
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE) values (183002, 0, 1830, 'T18L')");
		insert("insert into FLIGHT_SCHEDULE_PRODUCT (FLIGHT_SCHEDULE_PRODUCT_ID, VERSION_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID) values (?, 0, 1830, ?, 183001, 183002)", flight);
		// One seeding run is expected to produce exactly one station product for that station,
		// library and layout.
		publisher.loadStationProductsData(seeding);
		assertEquals(Long.valueOf(1), jdbc.queryForObject("select count(*) from STATION_PRODUCT where CARRIER_CATERING_STATION_ID = ? and PRODUCT_LIBRARY_ID = 183001 and AIRCRAFT_LAYOUT_ID = 183002", Long.class, station));
		try {
			// A second run for the same carrier is refused with
			// FLIGHT_SCHEDULE_DATA_ALREADY_IMPORTED.
			publisher.loadStationProductsData(seeding);
			fail("the flights are seeded twice");
		} catch (PublisherException expected) {
			assertEquals("FLIGHT_SCHEDULE_DATA_ALREADY_IMPORTED", expected.getErrorCode());
		}
	}
}
