package com.evromex.gp.business.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.fuelburn.exception.FuelBurnException;
import com.evromex.gp.business.fuelburn.service.FuelBurnService;
import com.evromex.gp.business.fuelburn.vo.ProductLevelFuelCostVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.FuelCost;

/**
 * Fuel costs and the fuel saving a lighter product brings on the flights that carry it.
 */
public class FuelBurnJobsTest {

	static final long CARRIER = 727L;
	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static SessionContext context = new SessionContext();

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		context.setCarrierId(CARRIER);
		context.setUserId(7L);
		context.setUserName("t7");
		jdbc.update("insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_CODE) values (7201, 0, ?, 'T7FT')", CARRIER);
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, FUEL_COST_FACTOR) values (7202, 0, ?, 7201, 'T7FL', 0.5)", CARRIER);
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE) values (7203, 0, ?, 'T7FP')", CARRIER);
		jdbc.update("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_CODE) values (7204, 0, ?, 7203, 7202, 'T7FP')", CARRIER);
		jdbc.update("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_SCHEDULE_CODE, FLIGHT_NO, DEP_PORT_CODE, ARR_PORT_CODE, DOOP, BLOCK_TIME, AIRCRAFT_TYPE_ID) values (7205, 0, ?, 'T7F1', '771', 'AAA', 'BBB', '1357', 120, 7201)", CARRIER);
		jdbc.update("insert into FLIGHT_SCHEDULE_PRODUCT (FLIGHT_SCHEDULE_PRODUCT_ID, VERSION_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID) values (7206, 0, ?, 7205, 7203, 7202)", CARRIER);
		jdbc.update("insert into FUEL_COST (FUEL_COST_ID, VERSION_ID, CARRIER_ID, COST, EFF_DATE) values (7207, 0, ?, 3.0, DATE '2000-01-01')", CARRIER);
	}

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
		from.set(2040, Calendar.JANUARY, 1);
		costs.add(cost(4.0, from.getTime()));
		fuel.insertFuelCost(context, costs);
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
		assertEquals(1, fuel.deleteFuelCosts(context, new Long[] { id }, deleted).getDeletedIds().length);
	}

	@Test
	public void fuelSavingOfAProductIsEstimatedPerFlightWeekAndPeriod() throws Exception {
		FuelBurnService fuel = root.getBean("fuelBurnService", FuelBurnService.class);
		ProductLevelFuelCostVO query = new ProductLevelFuelCostVO();
		query.setAircraftLayoutId1(7202L);
		query.setAircraftTypeId1(7201L);
		query.setProductId1(7204L);
		query.setWeightSaving(10.0);
		Calendar monday = Calendar.getInstance();
		monday.set(2030, Calendar.JANUARY, 7, 0, 0, 0);
		query.setEffDate(monday.getTime());
		monday.add(Calendar.DATE, 6);
		query.setEndDate(monday.getTime());
		List<ProductLevelFuelCostVO> estimate = fuel.estimateProductLvlFuelCost(context, query);
		assertEquals(1, estimate.size());
		assertEquals("T7F1", estimate.get(0).getFlightScheduleCode());
		assertEquals(Long.valueOf(4L), estimate.get(0).getTotalFilghtsPerPeriod());
		assertEquals(120 * 10 * 0.5 * 3.0, estimate.get(0).getFuelSavingPerFlight(), 1e-9);
		assertEquals(4 * 120 * 10 * 0.5 * 3.0, estimate.get(0).getFuelSavingPerWeek(), 1e-9);
	}
}
