/*
 * Checks the client's pick lists and the master data finds against the application's root context,
 * for carrier 957. Once per class, start seeds a carrier, a currency, a station, a caterer, two
 * exchange types and two units of measure of different measure types. everyPickListIsFilled asks
 * for each named list and gathers every null or exception before asserting, so one run reports all
 * failing names; it then checks sorting and the seeded codes. masterDataIsFound looks for the
 * seeded ids among the global data finds, and codes and ids turn replies into plain lists for
 * these comparisons.
 */
package com.evromex.gp.business.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.common.service.ReferenceDataService;
import com.evromex.gp.business.common.vo.ReferenceDataVO;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.Caterer;
import com.evromex.model.UnitOfMeasure;
import com.evromex.model.geo.Station;
import com.evromex.model.masterdata.Currency;

/**
 * The pick lists the client fills through referenceDataService, and the finds of globalDataService
 * over the platform's master data (currency, unit of measure, station, caterer).
 */
public class ReferenceDataJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static ReferenceDataService referenceData;
	static GlobalDataService globalData;
	static SessionContext context = new SessionContext();

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		referenceData = root.getBean("referenceDataService", ReferenceDataService.class);
		globalData = root.getBean("globalDataService", GlobalDataService.class);
		// All finds run as carrier 957, the carrier seeded next, so carrier-scoped lists see the
		// rows inserted here.
		context.setCarrierId(957L);
		context.setUserId(95701L);
		context.setUserName("rdtest");
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (957, 'RD', 'Reference Air')");
		jdbc.update("insert into CURRENCY (CURRENCY_ID, CURRENCY_CODE, CURRENCY_NAME) values (95711, 'RDC', 'Reference crown')");
		jdbc.update("insert into STATION (GEO_BOUND_ID, IATA_CODE, NAME) values (95712, 'RDS', 'Reference port')");
		jdbc.update("insert into CATERER (CATERER_ID, VERSION_ID, CARRIER_ID, CATERER_CODE, CATERER_NAME) values (95713, 0, 957, 'RDK', 'Reference kitchen')");
		// 'RD-B' is inserted before 'RD-A', so the sorted order asserted later cannot come from
		// insert order.
		jdbc.update("insert into EXCHANGE_TYPE (EXCHANGE_TYPE_ID, VERSION_ID, CARRIER_ID, EXCHANGE_TYPE_CODE, EXCHANGE_TYPE_NAME, IS_DELETED) values (95714, 0, 957, 'RD-B', 'second', 0)");
		jdbc.update("insert into EXCHANGE_TYPE (EXCHANGE_TYPE_ID, VERSION_ID, CARRIER_ID, EXCHANGE_TYPE_CODE, EXCHANGE_TYPE_NAME, IS_DELETED) values (95715, 0, 957, 'RD-A', 'first', 0)");
		// Measure types 162 and 163 are inserted only when absent, so start works whether or not
		// they already exist; the two UOM rows below reference them.
		for (long type : new long[] { 162, 163 }) {
			jdbc.update("insert into MEASURE_TYPE (MEASURE_TYPE_ID) select ? from DUAL where not exists (select 1 from MEASURE_TYPE where MEASURE_TYPE_ID = ?)", type, type);
		}
		jdbc.update("insert into UOM (UOM_ID, ABBR, NAME, MEASURE_TYPE_ID) values (95716, 'RDKG', 'Reference kilo', 162)");
		jdbc.update("insert into UOM (UOM_ID, ABBR, NAME, MEASURE_TYPE_ID) values (95717, 'RDL', 'Reference litre', 163)");
	}

	/**
	 * Reduces reference data items to their codes and keeps the service's order, so sorting can be
	 * asserted.
	 */
	static List<String> codes(List<ReferenceDataVO> list) {
		List<String> codes = new ArrayList<String>();
		for (ReferenceDataVO vo : list) {
			codes.add(vo.getCode());
		}
		return codes;
	}

	/**
	 * Calls getId by reflection, so one helper serves currencies, stations, caterers and units. An
	 * object without a public getId throws NoSuchMethodException, and a non-Long result throws
	 * ClassCastException.
	 */
	static List<Long> ids(List<?> objects) throws Exception {
		List<Long> ids = new ArrayList<Long>();
		for (Object o : objects) {
			ids.add((Long) o.getClass().getMethod("getId").invoke(o));
		}
		return ids;
	}

	@Test
	public void everyPickListIsFilled() throws Exception {
		String[] names = { "EquipmentType", "ExchangeType", "ModuleType", "ContainerType", "AircraftZone", "ClassOfSvc", "ImageType",
				"GalleyType", "Station", "Carrier", "AircraftType", "Currency", "Country", "ProductStatus", "TaskStatus", "Colour",
				"AircraftLayouts", "LoadingProfile", "ServiceCategory", "ConceptType", "GlobalDataType" };
		List<String> faults = new ArrayList<String>();
		for (String name : names) {
			// Each name is tried on its own, and failures are collected instead of thrown, so
			// every broken list appears in one assertion message.
			try {
				if (referenceData.getReferenceData(context, name) == null) {
					faults.add(name + ": no list");
				}
			} catch (Exception e) {
				e.printStackTrace();
				faults.add(name + ": " + e);
			}
		}
		assertTrue(faults.toString(), faults.isEmpty());

		// the carrier's exchange types come sorted; master data lists every row
		List<String> exchangeTypes = codes(referenceData.getReferenceData(context, "ExchangeType"));
		// Exact equality means only this carrier's two rows are listed, ordered by code even
		// though they were inserted the other way round.
		assertEquals("[RD-A, RD-B]", exchangeTypes.toString());
		// contains is used because the master data tables may hold rows other than the seeded
		// ones.
		assertTrue(codes(referenceData.getReferenceData(context, "Currency")).contains("RDC"));
		assertTrue(codes(referenceData.getReferenceData(context, "Station")).contains("RDS"));
		assertTrue(codes(referenceData.getReferenceData(context, "Carrier")).contains("RD"));
		// a name not listed is read from the reference data manager: the global data grid types
		List<ReferenceDataVO> gridTypes = referenceData.getReferenceData(context, "GlobalDataType");
		// The list must hold exactly 35 entries, and the last one, at index 34, must carry id 35.
		assertEquals(35, gridTypes.size());
		assertEquals(Long.valueOf(35), gridTypes.get(34).getId());

		// The carrier id is passed as a string; code and name come from AIRLINE_CODE and
		// AIRLINE_NAME of the seeded row.
		ReferenceDataVO carrier = referenceData.getCarrierById(context, "957");
		assertEquals("RD Reference Air", carrier.getCode() + " " + carrier.getName());
	}

	@Test
	public void masterDataIsFound() throws Exception {
		List<Currency> currencies = globalData.findAllCurrency(context);
		assertTrue(ids(currencies).contains(95711L));
		List<Station> stations = globalData.findAllStation(context);
		assertTrue(ids(stations).contains(95712L));
		List<Caterer> caterers = globalData.findCaterer(context);
		assertTrue(ids(caterers).contains(95713L));

		List<UnitOfMeasure> units = globalData.findAllUom(context);
		// Both seeded units must be present, whatever else the table holds.
		assertTrue(ids(units).containsAll(java.util.Arrays.asList(95716L, 95717L)));
		assertEquals("RDL", globalData.findUom(context, 95717L).getAbbreviation());
		// The weight find must return the unit of measure type 162 and leave out the one of type
		// 163.
		List<Long> weights = ids(globalData.findWeightUom(context));
		assertTrue(weights.contains(95716L));
		assertFalse(weights.contains(95717L));
	}
}
