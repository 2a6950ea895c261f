/*
 * Integration tests that call the simulation service bean against rows inserted straight into the
 * database with JdbcTemplate. The class setup runs once. It takes the JdbcTemplate and the service
 * from the application root and fills a shared session context for carrier 1820. It then inserts a
 * drawer container whose version holds one insert container, placed twice in a module stowed in a
 * galley bay. The first two tests read that shared data. The weight test inserts its own carrier
 * 2603 rows and uses a separate context, so its numbers are independent of the setup data.
 */
package com.evromex.gp.business.loader;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import com.evromex.gp.Application;
import com.evromex.gp.business.ileIceSimulation.service.IleIceSimulationService;
import com.evromex.gp.business.loader.vo.ILEContentPanelVO;
import com.evromex.gp.core.SessionContext;

/**
 * The ILE (galley) and ICE (container) simulations through ileIceSimulationService, for carrier 1820: a drawer holding
 * an insert (a container from 5 days ago) loaded twice in a module's galley.
 */
public class IleIceSimulationJobsTest {

	static JdbcTemplate jdbc;
	/**
	 * Carrier and user ids set in start() match the CARRIER_ID 1820 of every row inserted there;
	 * the first two tests pass this context to the service.
	 */
	static SessionContext context = new SessionContext();
	static IleIceSimulationService simulation;

	/**
	 * Runs once before all tests, so the rows below exist for each test.
	 */
	@BeforeClass
	public static void start() throws Exception {
		jdbc = Application.root().getBean("jdbcTemplate", JdbcTemplate.class);
		simulation = Application.root().getBean("ileIceSimulationService", IleIceSimulationService.class);
		context.setCarrierId(1820L);
		context.setUserId(1820L);
		context.setUserName("t18s");
		// The rows are parts 182001 (drawer) and 182002 (insert) and their container versions.
		// Version 182003 (drawer) has version 3, effective 10 days ago. Version 182004 (insert)
		// has version 1, effective 5 days ago. Row 182005 makes the insert a child of the drawer
		// version with quantity 1. Galley 182006 owns bay 182007. Module 182009 is stowed there
		// through 182008, and row 182010 loads 2 drawers into it.
		String[] rows = {
				"insert into GP_PART (GP_PART_ID, CARRIER_ID, GP_PART_NO, GP_PART_NAME) values (182001, 1820, 'T18S-DRAWER', 'drawer')",
				"insert into GP_PART (GP_PART_ID, CARRIER_ID, GP_PART_NO, GP_PART_NAME) values (182002, 1820, 'T18S-INSERT', 'insert')",
				"insert into CONTAINER_VRSN (CONTAINER_VRSN_ID, CARRIER_ID, GP_PART_ID, CONTAINER_CODE, VERSION_NO, EFF_DATE) values (182003, 1820, 182001, 'T18S-DRAWER', 3, trunc(current_date) - 10)",
				"insert into CONTAINER_VRSN (CONTAINER_VRSN_ID, CARRIER_ID, GP_PART_ID, CONTAINER_CODE, VERSION_NO, EFF_DATE) values (182004, 1820, 182002, 'T18S-INSERT', 1, trunc(current_date) - 5)",
				"insert into CONTAINER_CONTENTS (CONTAINER_CONTENTS_ID, CARRIER_ID, CONTAINER_VRSN_ID, CHILD_GP_PART_ID, QTY, SEQ_NO) values (182005, 1820, 182003, 182002, 1, 1)",
				"insert into GALLEY (GALLEY_ID, CARRIER_ID, GALLEY_CODE, GALLEY_NAME) values (182006, 1820, 'T18S-G', 'galley')",
				"insert into STOWAGE_BAY (STOWAGE_BAY_ID, CARRIER_ID, GALLEY_ID, STOWAGE_BAY_NO) values (182007, 1820, 182006, 'T18S-SB')",
				"insert into MODULE (MODULE_ID, CARRIER_ID, MODULE_CODE) values (182009, 1820, 'T18S-M')",
				"insert into MODULE_STOWAGE (MODULE_STOWAGE_ID, CARRIER_ID, MODULE_ID, STOWAGE_BAY_ID, GALLEY_ID) values (182008, 1820, 182009, 182007, 182006)",
				"insert into MODULE_CONTENTS (MODULE_CONTENTS_ID, CARRIER_ID, MODULE_ID, MODULE_STOWAGE_ID, GP_PART_ID, PART_QTY) values (182010, 1820, 182009, 182008, 182001, 2)" };
		// The array is ordered so that each row's referenced ids are inserted by an earlier
		// statement (MODULE 182009 comes before MODULE_STOWAGE 182008, which names it).
		for (String row : rows)
			jdbc.update(row);
	}

	@Test
	public void galleySimulationListsTheContainersInForceWithTheirVersion() throws Exception {
		// Galley 182006 and module 182009, at the current date; only the drawer is expected as a
		// row, not the insert it contains.
		List<ILEContentPanelVO> contents = simulation.getILEContentPanelForSimulation(context, 182006L, 182009L, true, new Date());
		assertEquals(1, contents.size());
		assertEquals("T18S-DRAWER", contents.get(0).getPartCode());
		// 2 is the PART_QTY of module contents row 182010, and 3 is VERSION_NO of container
		// version 182003.
		assertEquals(Long.valueOf(2), contents.get(0).getQuantity());
		assertEquals(Long.valueOf(3), contents.get(0).getCntrVrsnNo());
	}

	@Test
	public void containerSimulationDatesAreThoseOfItsContentsWithinTheRange() throws Exception {
		Date today = new Date();
		// The range starts 20 days back: 20 × 86400000 ms per day = 1,728,000,000 ms. The drawer's
		// own version (10 days back) also lies in this range, yet only one date is expected: that
		// of its contained insert version 182004.
		List<Date> dates = simulation.getEffDatesForContainerSimulation(context, 182003L, new Date(today.getTime() - 20 * 86400000L), today);
		assertEquals(1, dates.size());
		// The expected time is read back from the database instead of being computed in Java, so
		// the check does not depend on how trunc(current_date) - 5 maps to a Java instant.
		assertEquals(jdbc.queryForObject("select EFF_DATE from CONTAINER_VRSN where CONTAINER_VRSN_ID = 182004", Date.class).getTime(), dates.get(0).getTime());
	}

	@Test
	public void aGalleyWeighsItsContainersLoaded() throws Exception {
		// The carrier 2603 rows are a box container version (container weight 1.5, total item
		// weight 2.0) and a cup part version weighing 1.0. They sit in galley NQ-G (max 100) and
		// bay NQ-SB (capacity 10), and the module holds one box at sequence 1 and one cup at
		// sequence 2.
		String[] rows = {
				"insert into GP_PART (GP_PART_ID, CARRIER_ID, GP_PART_NO) values (2601201, 2603, 'NQ-BOX')",
				"insert into CONTAINER_VRSN (CONTAINER_VRSN_ID, CARRIER_ID, GP_PART_ID, CONTAINER_CODE, EFF_DATE, CONTAINER_WEIGHT, TOTAL_ITEM_WEIGHT) values (2601202, 2603, 2601201, 'NQ-BOX', trunc(current_date) - 1, 1.5, 2.0)",
				"insert into GP_PART (GP_PART_ID, CARRIER_ID, GP_PART_NO) values (2601203, 2603, 'NQ-CUP')",
				"insert into PART_VRSN (PART_VRSN_ID, CARRIER_ID, GP_PART_ID, EFF_DATE, PART_WEIGHT) values (2601204, 2603, 2601203, trunc(current_date) - 1, 1.0)",
				"insert into GALLEY (GALLEY_ID, CARRIER_ID, GALLEY_CODE, MAX_GALLEY_WEIGHT) values (2601205, 2603, 'NQ-G', 100)",
				"insert into STOWAGE_BAY (STOWAGE_BAY_ID, CARRIER_ID, GALLEY_ID, STOWAGE_BAY_NO, WEIGHT_CAPACITY) values (2601206, 2603, 2601205, 'NQ-SB', 10)",
				"insert into MODULE (MODULE_ID, CARRIER_ID, MODULE_CODE) values (2601208, 2603, 'NQ-M')",
				"insert into MODULE_STOWAGE (MODULE_STOWAGE_ID, CARRIER_ID, MODULE_ID, STOWAGE_BAY_ID, GALLEY_ID) values (2601207, 2603, 2601208, 2601206, 2601205)",
				"insert into MODULE_CONTENTS (MODULE_CONTENTS_ID, CARRIER_ID, MODULE_ID, MODULE_STOWAGE_ID, GP_PART_ID, PART_QTY, SEQUENCE) values (2601209, 2603, 2601208, 2601207, 2601201, 1, 1)",
				"insert into MODULE_CONTENTS (MODULE_CONTENTS_ID, CARRIER_ID, MODULE_ID, MODULE_STOWAGE_ID, GP_PART_ID, PART_QTY, SEQUENCE) values (2601210, 2603, 2601208, 2601207, 2601203, 1, 2)" };
		for (String row : rows)
			jdbc.update(row);
		// Only the carrier id is set; the service calls below need nothing else from this context.
		SessionContext nq = new SessionContext();
		nq.setCarrierId(2603L);
		Date today = new Date();
		// The expected figures fit these sums: total 4.5 = 1.5 + 2.0 + 1.0, free weight 5.5 = bay
		// capacity 10 − 4.5, and the box's unit weight 3.5 = 1.5 + 2.0.
		assertEquals(4.5, simulation.getWeightDetailsForSimulation(nq, 2601205L, 2601208L, today).get(0).getTotalItemWeight(), 1e-9);
		assertEquals(5.5, simulation.getWeightPanelForSimulation(nq, 2601205L, 2601208L, today).get(0).getFreeWeight(), 1e-9);
		// Element 0 is expected to be the box, the module content with sequence 1.
		ILEContentPanelVO box = simulation.getILEContentPanelForSimulation(nq, 2601205L, 2601208L, true, today).get(0);
		assertEquals("NQ-BOX", box.getPartCode());
		assertEquals(3.5, box.getUnitWeight(), 1e-9);
	}
}
