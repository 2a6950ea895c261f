/*
 * Integration tests that drive the module-content, module-stowage, container, ILE simulation and
 * product services of the started application, then check the resulting database rows with plain
 * SQL. start() runs once and seeds one carrier's layout, galley, bay, part, preferences and a
 * two-state product workflow under fixed ids, which the helper builders and several tests refer to
 * directly. Each test makes its own module under a distinct code and mostly filters its checks by
 * that module's id, because all tests share one database and one session context. One test instead
 * signs in through an AMF client and reads list views back through Application.search.
 */
package com.evromex.gp.business.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.containercatalog.service.ContainerService;
import com.evromex.gp.business.ileIceSimulation.service.IleIceSimulationService;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.service.ModuleContentService;
import com.evromex.gp.business.loader.service.ModuleService;
import com.evromex.gp.business.loader.service.ModuleStowageService;
import com.evromex.gp.business.loader.service.ProductService;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.FlightDeptContainerListView;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleContentView;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProtectedStowageBaysView;
import com.evromex.gp.domain.StowageBay;

import flex.messaging.io.amf.client.AMFConnection;

/**
 * Contents of module stowages, the stowage's own jobs, the ILE simulation panels and publishing rules, through the
 * started application.
 */
public class ModuleContentJobsTest {

	/**
	 * Carrier id written into every row of the main fixture and into the shared session, so the
	 * services see the fixture as this carrier's data.
	 */
	static final long CARRIER = 747L;
	/**
	 * Started application context from Application.root(); every service under test is looked up
	 * from it by bean name.
	 */
	static WebApplicationContext root;
	/**
	 * Used both to seed rows the services have no insert path for here and to read back what the
	 * services wrote.
	 */
	static JdbcTemplate jdbc;
	/**
	 * Session shared by all tests except the one using its own carrier; its user name t7b matches
	 * the USER_PROF row seeded in start().
	 */
	static SessionContext context = new SessionContext();

	/**
	 * Runs once before any test, so the rows it inserts are shared by all tests and must not be
	 * changed by them in ways another test depends on.
	 */
	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		context.setCarrierId(CARRIER);
		context.setUserId(7L);
		context.setUserName("t7b");
		// Layout 7401, galley 7402 and bay 7403 chain by foreign key; the bay has capacity 4 and
		// index 2, which sentStowage repeats when it sends the bay back.
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE, AIRCRAFT_LAYOUT_NAME, VERSION_NO) values (7401, 0, ?, 'T7BAL', 'T7b layout', 1)", CARRIER);
		jdbc.update("insert into GALLEY (GALLEY_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_ID, GALLEY_CODE, GALLEY_NAME) values (7402, 0, ?, 7401, 'G7', 'aft')", CARRIER);
		jdbc.update("insert into STOWAGE_BAY (STOWAGE_BAY_ID, VERSION_ID, CARRIER_ID, GALLEY_ID, STOWAGE_BAY_NO, STOWAGE_INDEX, STOWAGE_SPACE_CAPACITY) values (7403, 0, ?, 7402, 'B7', 2, 4)", CARRIER);
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (7404, 0, ?, 'UPDATE_GALLEY_SVG', 'false')", CARRIER);
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (7405, 0, ?, 'MaxProdVrsnsSyncPublish', '10')", CARRIER);
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (7412, 0, ?, 'PRODUCT_WORKFLOW_IN_USE', 'false')", CARRIER);
		// Inserted only when no PART type exists yet, so the GP_PART insert below takes
		// min(GP_PART_TYPE_ID) to pick whichever PART row is present, seeded here or already
		// there.
		jdbc.update("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) select 7406, 0, ?, 'PART' from DUAL"
				+ " where not exists (select 1 from GP_PART_TYPE where PART_TYPE_CODE = 'PART')", CARRIER);
		// Container type code 'Item' is the same code spoons() puts on each content's part.
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (7407, 0, ?, 'Item')", CARRIER);
		jdbc.update("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_TYPE_ID, CONTAINER_TYPE_ID, GP_PART_NO, GP_PART_NAME) select 7409, 0, ?, min(GP_PART_TYPE_ID), 7407, 'T7BPART', 'a spoon' from GP_PART_TYPE where PART_TYPE_CODE = 'PART'", CARRIER);
		jdbc.update("insert into PART_VRSN (PART_VRSN_ID, VERSION_ID, CARRIER_ID, GP_PART_ID, PART_NO, PART_NAME, PART_WEIGHT) values (7410, 0, ?, 7409, 'T7BPART', 'spoon', 0.5)", CARRIER);
		// Same guard as for the part type: the StowageBay entity type is added only when missing.
		jdbc.update("insert into ENTITY_TYPE (ENTITY_TYPE_ID, VERSION_ID, CARRIER_ID, ENTITY_TYPE_CODE) select 7411, 0, ?, 'StowageBay' from DUAL"
				+ " where not exists (select 1 from ENTITY_TYPE where ENTITY_TYPE_CODE = 'StowageBay')", CARRIER);
		// The carrier, person and user profile rows give the session's carrier id and user name
		// something to resolve to.
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (?, 'T7B', 'T7b Air')", CARRIER);
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME) values (7418, 'Test', 'Seven B')");
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (7419, 't7b', 7418)");
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE) values (7423, 0, ?, 'T7BPP')", CARRIER);
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (7413, 0, ?, 'PRODUCT')", CARRIER);
		// Builds two workflow states: i = 0 gives status type 7414 DRAFT with status 7416, and i =
		// 1 gives type 7415 PUBLISHED with status 7417, both with 7414 as previous type. The
		// publish test expects 7416 to move to 7417.
		for (int i = 0; i < 2; i++) {
			jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_ID, WORKFLOW_STATUS_TYPE_CODE) values (?, 0, ?, 7413, ?)", 7414 + i, CARRIER, i == 0 ? "DRAFT" : "PUBLISHED");
			jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID) values (?, 0, ?, ?, 7414)", 7416 + i, CARRIER, 7414 + i);
		}
	}

	/**
	 * Creates a module on layout 7401 effective from now until one year later and returns the
	 * first id in the insert result. The other module tests build on it, and they rely on the
	 * insert leaving exactly one MODULE_STOWAGE row for the layout's single bay.
	 */
	static Long newModule(String code) throws Exception {
		Module module = new Module();
		module.setModuleCode(code);
		module.setModuleName("module " + code);
		AircraftLayout layout = new AircraftLayout();
		layout.setId(7401L);
		module.setAircraftLayout(layout);
		// The same Calendar is read for the start date and then moved forward a year for the end
		// date, so the order of these calls matters.
		Calendar day = Calendar.getInstance();
		module.setEffDate(day.getTime());
		day.add(Calendar.YEAR, 1);
		module.setEndDate(day.getTime());
		return root.getBean("moduleService", ModuleService.class).insertModule(context, module).getObjectIds()[0];
	}

	static ModuleStowageService stowages() {
		return root.getBean("moduleStowageService", ModuleStowageService.class);
	}

	/**
	 * queryForObject fails on zero or several rows, so this works only while the module has
	 * exactly one stowage row.
	 */
	static Long stowageOf(Long moduleId) {
		return jdbc.queryForObject("select MODULE_STOWAGE_ID from MODULE_STOWAGE where MODULE_ID = ?", Long.class, moduleId);
	}

	/** The stowage as the client sends it back: ids only, with the edited fields. */
	static ModuleStowage sentStowage(Long moduleId) {
		// The stowage's VERSION_ID is read fresh from the table, while module, galley and bay
		// carry 0, the values those rows hold straight after insert.
		ModuleStowage stowage = new ModuleStowage();
		stowage.setId(stowageOf(moduleId));
		stowage.setVersion(jdbc.queryForObject("select VERSION_ID from MODULE_STOWAGE where MODULE_ID = ?", Long.class, moduleId));
		stowage.setModule(new Module());
		stowage.getModule().setId(moduleId);
		stowage.getModule().setVersion(0L);
		stowage.setGalley(new Galley());
		stowage.getGalley().setId(7402L);
		stowage.getGalley().setVersion(0L);
		stowage.setStowageBay(new StowageBay());
		stowage.getStowageBay().setId(7403L);
		stowage.getStowageBay().setVersion(0L);
		stowage.getStowageBay().setStowageIndex(2L);
		stowage.setIsStraddled(0L);
		stowage.setIsDisplayed(1L);
		stowage.setStowageDesc("3 x spoon");
		return stowage;
	}

	/**
	 * Builds one content of part 7409 in the given quantity and returns it in a mutable ArrayList,
	 * because the forward bay test appends a second list to it and the singleton list alone would
	 * refuse that.
	 */
	static List<ModuleContents> spoons(Long moduleId, int quantity) {
		ModuleContents content = new ModuleContents();
		content.setModule(new Module());
		content.getModule().setId(moduleId);
		content.getModule().setVersion(0L);
		content.setGpPart(new GPPart());
		content.getGpPart().setId(7409L);
		content.getGpPart().setVersion(0L);
		content.getGpPart().setContainerType(new ContainerType());
		content.getGpPart().getContainerType().setContainerTypeCode("Item");
		content.setQuantity(quantity);
		return new ArrayList<ModuleContents>(Collections.singletonList(content));
	}

	/**
	 * Checks that one insert stores both the content quantity and the stowage description, that
	 * the content is found again by stowage, and that one TASKMAN_LOG row names the part and the
	 * module code.
	 */
	@Test
	public void contentsAreSavedIntoAStowageAndLogged() throws Exception {
		Long id = newModule("T7BM1");
		ModuleContentService contents = root.getBean("moduleContentService", ModuleContentService.class);
		contents.insertModuleContent(context, spoons(id, 3), sentStowage(id), null, null, false, null);
		assertEquals(3, jdbc.queryForObject("select PART_QTY from MODULE_CONTENTS where MODULE_ID = ?", Integer.class, id).intValue());
		assertEquals("3 x spoon", jdbc.queryForObject("select STOWAGE_DESC from MODULE_STOWAGE where MODULE_ID = ?", String.class, id));
		assertEquals(1, contents.findModuleContentByModuleStowage(context, stowageOf(id)).size());
		assertEquals(1, jdbc.queryForObject("select count(*) from TASKMAN_LOG where OBJECT_CODE = 'T7BPART' and ENTITY_CODE like '%T7BM1%'", Integer.class).intValue());
	}

	@Test
	public void contentIsFoundByItsModuleAndUpdated() throws Exception {
		// The example carries only a module id, so findModuleContents is expected to match on that
		// field alone and return the single content just inserted.
		Long id = newModule("T20M3");
		ModuleContentService contents = root.getBean("moduleContentService", ModuleContentService.class);
		contents.insertModuleContent(context, spoons(id, 1), sentStowage(id), null, null, false, null);
		ModuleContents example = new ModuleContents();
		example.setModule(new Module());
		example.getModule().setId(id);
		List<ModuleContents> found = contents.findModuleContents(context, example);
		assertEquals(1, found.size());
		found.get(0).setQuantity(4);
		contents.updateModuleContent(context, found.get(0));
		assertEquals(4, jdbc.queryForObject("select PART_QTY from MODULE_CONTENTS where MODULE_ID = ?", Integer.class, id).intValue());
	}

	@Test
	public void aContentDeletedMeanwhileIsNotUpdated() throws Exception {
		Long id = newModule("T7BM5");
		ModuleContentService contents = root.getBean("moduleContentService", ModuleContentService.class);
		contents.insertModuleContent(context, spoons(id, 1), sentStowage(id), null, null, false, null);
		ModuleContents example = new ModuleContents();
		example.setModule(new Module());
		example.getModule().setId(id);
		ModuleContents found = contents.findModuleContents(context, example).get(0);
		// The row is removed behind the service's back after it was read, so the update below
		// works on content that no longer exists.
		jdbc.update("delete from MODULE_CONTENTS where MODULE_ID = ?", id);
		found.setQuantity(4);
		try {
			contents.updateModuleContent(context, found);
			fail("a deleted content is saved again");
		} catch (LoaderException expected) {
			assertEquals("MODULE_CONTENT_DOES_NOT_EXIST", expected.getErrorCode());
		}
		// Besides the error code, the row count proves the refused update did not insert the
		// content again.
		assertEquals(0, jdbc.queryForObject("select count(*) from MODULE_CONTENTS where MODULE_ID = ?", Integer.class, id).intValue());
	}

	/**
	 * Uses a separate layout, galley and bay of capacity 4 so that the space figures depend on
	 * this test alone.
	 */
	@Test
	public void removingTheLastContainerOfAForwardBayLeavesItsItemsAndFreesItsSpace() throws Exception {
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE, VERSION_NO) values (7431, 0, ?, 'T7BAL2', 1)", CARRIER);
		jdbc.update("insert into GALLEY (GALLEY_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_ID, GALLEY_CODE, LABEL_QTY, LABEL_CODE, LABEL_CODE2, LABEL_DESC1, LABEL_DESC2) values (7432, 0, ?, 7431, 'G7F', 1, 1, 0, 0, 0)", CARRIER);
		jdbc.update("insert into STOWAGE_BAY (STOWAGE_BAY_ID, VERSION_ID, CARRIER_ID, GALLEY_ID, STOWAGE_BAY_NO, STOWAGE_INDEX, STOWAGE_SPACE_CAPACITY) values (7433, 0, ?, 7432, 'F1', 1, 4)", CARRIER);
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (7434, 0, ?, 'ITEM')", CARRIER);
		jdbc.update("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_TYPE_ID, CONTAINER_TYPE_ID, GP_PART_NO) select 7435, 0, ?, min(GP_PART_TYPE_ID), 7434, 'T7BCUP' from GP_PART_TYPE where PART_TYPE_CODE = 'PART'", CARRIER);
		jdbc.update("insert into PART_VRSN (PART_VRSN_ID, VERSION_ID, CARRIER_ID, GP_PART_ID, PART_NO, PART_NAME, PART_BASE_WEIGHT, COUNT_IN_EACHES) values (7436, 0, ?, 7435, 'T7BCUP', 'cup', 0.25, 1)", CARRIER);
		// The box's container type takes 2 units of stowage space, half of the bay's capacity of
		// 4.
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE, SLOT_COUNT, STOWAGE_SPACE_REQ) values (7437, 0, ?, 'T7BBOX', 1, 2)", CARRIER);
		jdbc.update("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) select 7439, 0, ?, 'CONTAINER' from DUAL"
				+ " where not exists (select 1 from GP_PART_TYPE where PART_TYPE_CODE = 'CONTAINER')", CARRIER);
		jdbc.update("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_TYPE_ID, CONTAINER_TYPE_ID, GP_PART_NO) select 7438, 0, ?, min(GP_PART_TYPE_ID), 7437, 'T7BBOX1' from GP_PART_TYPE where PART_TYPE_CODE = 'CONTAINER'", CARRIER);
		Module module = new Module();
		module.setModuleCode("T7BM6");
		module.setAircraftLayout(new AircraftLayout());
		module.getAircraftLayout().setId(7431L);
		module.setEffDate(new Date());
		Long id = root.getBean("moduleService", ModuleService.class).insertModule(context, module).getObjectIds()[0];
		// The list holds two contents: entry 0 is turned into one box (part 7438, type T7BBOX),
		// and entry 1, added below, is turned into three cups (part 7435).
		List<ModuleContents> loaded = spoons(id, 1);
		loaded.get(0).getGpPart().setId(7438L);
		loaded.get(0).getGpPart().getContainerType().setContainerTypeCode("T7BBOX");
		loaded.addAll(spoons(id, 3));
		loaded.get(1).getGpPart().setId(7435L);
		ModuleStowage stowage = stowages().findModuleStowage(context, 7433L, 7432L, id, false);
		// Space is set by hand to match the box: capacity 4 minus the box's 2 gives 2 used and 2
		// free, and the next assertion expects the used 2 to be stored.
		stowage.setUsedSpace(2L);
		stowage.setFreeSpaceCapacity(2L);
		root.getBean("moduleContentService", ModuleContentService.class).insertModuleContent(context, loaded, stowage, null, null, false, null);
		assertEquals(2L, jdbc.queryForObject("select USED_SPACE from MODULE_STOWAGE where MODULE_STOWAGE_ID = ?", Long.class, stowage.getId()).longValue());

		GPPart box = new GPPart();
		box.setId(7438L);
		// Removes box 7438 from this one stowage; afterwards only the cup content should remain,
		// and the concatenated check expects used 0 and free 4, the bay's whole capacity back.
		root.getBean("containerService", ContainerService.class).removeContainers(context, new Long[] { stowage.getId() }, box, "MODULES");
		assertEquals(1, jdbc.queryForObject("select count(*) from MODULE_CONTENTS where MODULE_ID = ?", Integer.class, id).intValue());
		assertEquals("0 4", jdbc.queryForObject("select USED_SPACE || ' ' || FREE_SPACE_CAPACITY from MODULE_STOWAGE where MODULE_STOWAGE_ID = ?", String.class, stowage.getId()));
	}

	@Test
	public void contentsAreRefusedOnAModuleLockedByAnotherUserOrWhenEmpty() throws Exception {
		Long id = newModule("T7BM2");
		ModuleContentService contents = root.getBean("moduleContentService", ModuleContentService.class);
		try {
			contents.insertModuleContent(context, new ArrayList<ModuleContents>(), sentStowage(id), null, null, false, null);
			fail("an empty content list is saved");
		} catch (LoaderException expected) {
			assertEquals("MODULE_CONTENT_INVALID_OBJECT", expected.getErrorCode());
		}
		// The lock is set straight in the table with a user name other than the session's t7b,
		// which the service is expected to treat as locked by someone else.
		jdbc.update("update MODULE set IS_LOCKED = 1, UPDATED_BY_USER_NAME = 'someone else' where MODULE_ID = ?", id);
		try {
			contents.insertModuleContent(context, spoons(id, 1), sentStowage(id), null, null, false, null);
			fail("contents are saved into a module locked by another user");
		} catch (LoaderException expected) {
			assertEquals("MODULE_LOCKED", expected.getErrorCode());
		}
		assertEquals(0, jdbc.queryForObject("select count(*) from MODULE_CONTENTS where MODULE_ID = ?", Integer.class, id).intValue());
	}

	@Test
	public void stowageIsFoundUpdatedAndDeleted() throws Exception {
		Long id = newModule("T7BM3");
		ModuleStowage found = stowages().findModuleStowage(context, 7403L, 7402L, id, false);
		assertEquals(stowageOf(id), found.getId());
		ModuleStowage sent = sentStowage(id);
		sent.setStowageDesc("kept empty");
		sent.setKeepEmpty(1L);
		stowages().updateModuleStowage(context, sent, null, false, null);
		assertEquals("kept empty", jdbc.queryForObject("select STOWAGE_DESC from MODULE_STOWAGE where MODULE_ID = ?", String.class, id));
		stowages().deleteModuleStowages(context, new Long[] { found.getId() });
		// coalesce counts a null IS_DELETED as not deleted, so the check passes whether the delete
		// flags the row or removes it.
		assertEquals(0, jdbc.queryForObject("select count(*) from MODULE_STOWAGE where MODULE_ID = ? and coalesce(IS_DELETED, 0) = 0", Integer.class, id).intValue());
		try {
			// A null bay id must fail with MODULE_STOWAGE_FETCH_FAILED instead of returning a
			// stowage.
			stowages().findModuleStowage(context, null, 7402L, id, false);
			fail("a stowage is found without an id");
		} catch (LoaderException expected) {
			assertEquals("MODULE_STOWAGE_FETCH_FAILED", expected.getErrorCode());
		}
	}

	@Test
	public void stowagesWithAProtectedDescriptionAreListedForTheLayout() throws Exception {
		Long id = newModule("VLM1");
		ModuleStowage sent = stowages().findModuleStowage(context, 7403L, 7402L, id, false);
		sent.setIsDescProtected(1L);
		sent.setStowageDesc("VL kept");
		stowages().updateModuleStowage(context, sent, null, false, null);
		List<ProtectedStowageBaysView> bays = stowages().getProtectedModuleStowage(context, 7401L);
		assertEquals(1, bays.size());
		assertEquals("VLM1", bays.get(0).getModuleCode());
		assertEquals("VL kept", bays.get(0).getModuleStowageDesc());
		assertEquals("G7", bays.get(0).getGalleyCode());
		assertEquals("B7", bays.get(0).getStowageBayCode());
		assertEquals("T7BAL", bays.get(0).getAircraftLayoutCode());
	}

	@Test
	public void aProductsModuleContentsAndTheContainersItLoadsAreListed() throws Exception {
		SessionContext own = new SessionContext();
		own.setCarrierId(2424L);
		own.setUserName("vl");
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (2424, 'VL', 'VL Air')");
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME) values (2421110, 'V', 'L')");
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (2421111, 'vl', 2421110)");
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE, VERSION_NO) values (2421112, 0, 2424, 'VLAL', 1)");
		jdbc.update("insert into GALLEY (GALLEY_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_ID, GALLEY_CODE) values (2421113, 0, 2424, 2421112, 'VLG')");
		jdbc.update("insert into STOWAGE_BAY (STOWAGE_BAY_ID, VERSION_ID, CARRIER_ID, GALLEY_ID, STOWAGE_BAY_NO, STOWAGE_INDEX, STOWAGE_SPACE_CAPACITY) values (2421114, 0, 2424, 2421113, 'VB1', 1, 4)");
		// Loop i = 0 seeds the PRODUCT workflow with ids 2421115 to 2421117, and i = 1 the
		// CONTAINER workflow with 2421118 to 2421120; each has a single DRAFT status that is its
		// own previous and next state.
		for (int i = 0; i < 2; i++) {
			long type = 2421115 + 3 * i;
			jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (?, 0, 2424, ?)", type, i == 0 ? "PRODUCT" : "CONTAINER");
			jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_ID, WORKFLOW_STATUS_TYPE_CODE) values (?, 0, 2424, ?, 'DRAFT')", type + 1, type);
			jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID, NEXT_WORKFLOW_STATUS_TYP_ID) values (?, 0, 2424, ?, ?, ?)", type + 2, type + 1, type + 1, type + 1);
		}
		jdbc.update("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) select 2421121, 0, 2424, 'CONTAINER' from DUAL"
				+ " where not exists (select 1 from GP_PART_TYPE where PART_TYPE_CODE = 'CONTAINER')");
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE, SLOT_COUNT) values (2421122, 0, 2424, 'VLBOX', 1)");
		ContainerVrsn box = new ContainerVrsn();
		box.setContainerVrsnCode("VLC1");
		box.setContainerName("VL box");
		// The container version is effective from one day (86400000 ms) before now.
		box.setEffDate(new Date(System.currentTimeMillis() - 86400000L));
		box.setContainerType(new ContainerType());
		box.getContainerType().setId(2421122L);
		box.getContainerType().setVersion(0L);
		Long boxId = root.getBean("containerService", ContainerService.class).insertContainer(own, box).getObjectIds()[0];
		ProductService products = root.getBean("productService", ProductService.class);
		ProductLibrary product = new ProductLibrary();
		product.setProductCode("VLP3");
		ProductVrsn version = new ProductVrsn();
		// The product library is read back by its new id before it is attached, and the product
		// version likewise before it goes on the module.
		version.setProductLibrary(products.findProductById(own, products.insertProductLibrary(own, product).getObjectIds()[0]));
		version.setAircraftLayout(new AircraftLayout());
		version.getAircraftLayout().setId(2421112L);
		version.setEffDate(new Date());
		Module module = new Module();
		module.setModuleCode("VLM3");
		module.setAircraftLayout(version.getAircraftLayout());
		module.setEffDate(new Date());
		module.setProductVrsn(products.getProductVrsn(own, products.insertProductVersion(own, version).getObjectIds()[0]));
		Long moduleId = root.getBean("moduleService", ModuleService.class).insertModule(own, module).getObjectIds()[0];
		// The spoon builder is reused for a quantity of 2, with its part swapped for the GP_PART
		// row that the container insert created for version boxId.
		List<ModuleContents> boxes = spoons(moduleId, 2);
		boxes.get(0).getGpPart().setId(jdbc.queryForObject("select GP_PART_ID from CONTAINER_VRSN where CONTAINER_VRSN_ID = ?", Long.class, boxId));
		boxes.get(0).getGpPart().getContainerType().setContainerTypeCode("VLBOX");
		root.getBean("moduleContentService", ModuleContentService.class).insertModuleContent(own, boxes,
				stowages().findModuleStowage(own, 2421114L, 2421113L, moduleId, false), null, null, false, null);

		// From here the checks go through the signed-in AMF client instead of the service beans,
		// and finally closes the connection even when an assertion fails.
		AMFConnection amf = Application.signedIn();
		try {
			List<?> contents = Application.search(amf, own, ModuleContentView.class, Filter.equal("moduleCode", "VLM3"));
			assertEquals(1, contents.size());
			ModuleContentView content = (ModuleContentView) contents.get(0);
			// The concatenated fields pin the view's columns: container code and name, quantity 2,
			// bay VB1, galley VLG and layout VLAL.
			assertEquals("VLC1 VL box 2 VB1 VLG VLAL", content.getGpPartCode() + " " + content.getGpPartName() + " " + content.getQuantity() + " "
					+ content.getStowageBayCode() + " " + content.getGalleyCode() + " " + content.getAircraftLayoutCode());
			List<Long> loaded = new ArrayList<Long>();
			// The container list is searched without a filter, and the collected ids are printed
			// as the failure message if the new container is missing.
			for (Object container : Application.search(amf, own, FlightDeptContainerListView.class)) {
				loaded.add(((FlightDeptContainerListView) container).getContainerVrsnId());
			}
			assertTrue(loaded.toString(), loaded.contains(boxId));
		} finally {
			amf.close();
		}
	}

	/**
	 * Two spoons go into module T7BM4's stowage in galley 7402; both panels are then asked for
	 * that galley and module as of one day ahead.
	 */
	@Test
	public void simulationShowsTheGalleysContentsAndInventory() throws Exception {
		Long id = newModule("T7BM4");
		root.getBean("moduleContentService", ModuleContentService.class).insertModuleContent(context, spoons(id, 2), sentStowage(id), null, null, false, null);
		IleIceSimulationService simulation = root.getBean("ileIceSimulationService", IleIceSimulationService.class);
		Date tomorrow = new Date(System.currentTimeMillis() + 86400000L);
		assertEquals(2L, simulation.getILEContentPanelForSimulation(context, 7402L, id, true, tomorrow).get(0).getQuantity().longValue());
		assertEquals("T7BPART", simulation.getILEInventoryPanelForSimulation(context, 7402L, id, tomorrow).get(0).getPartNo());
	}

	@Test
	public void builtVersionIsPublished() throws Exception {
		// Version 7422 is seeded with a build date, unlocked and unchanged, in status 7416
		// (DRAFT), with product version number 3.
		jdbc.update("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_LIBRARY_ID, PRODUCT_CODE, PRODUCT_VERSION_NO, EFF_DATE, BUILD_DATE, IS_LOCKED, IS_CHANGED, PRODUCT_STATUS_ID) values (7422, 0, ?, 7401, 7423, 'T7BPP', 3, current_date, current_date, 0, 0, 7416)", CARRIER);
		root.getBean("productService", ProductService.class).publishProductVersions(context, new Long[] { 7422L }, null);
		// Publishing must move it to status 7417, the PUBLISHED status from start(), and record
		// the published number as "3.0".
		assertEquals(7417L, jdbc.queryForObject("select PRODUCT_STATUS_ID from PRODUCT_VRSN where PRODUCT_VRSN_ID = 7422", Long.class).longValue());
		assertEquals("3.0", jdbc.queryForObject("select PUBLISHED_VERSION_NO from PRODUCT_VRSN where PRODUCT_VRSN_ID = 7422", String.class));
	}

	@Test
	public void publishedVersionIsRecalledToDraft() throws Exception {
		jdbc.update("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_LIBRARY_ID, PRODUCT_CODE, PRODUCT_VERSION_NO, EFF_DATE, IS_LOCKED, IS_CHANGED, PRODUCT_STATUS_ID) values (7424, 0, ?, 7401, 7423, 'T7BPP', 4, current_date, 0, 0, 7417)", CARRIER);
		root.getBean("productService", ProductService.class).recallProductToDraft(context, new Long[] { 7424L });
		// The status is resolved through WORKFLOW_STATUS to its present status type code, so the
		// check holds for any DRAFT status row, not just id 7416.
		assertEquals("DRAFT", jdbc.queryForObject("select t.WORKFLOW_STATUS_TYPE_CODE from PRODUCT_VRSN pv join WORKFLOW_STATUS ws on ws.WORKFLOW_STATUS_ID = pv.PRODUCT_STATUS_ID join WORKFLOW_STATUS_TYPE t on t.WORKFLOW_STATUS_TYPE_ID = ws.PRESENT_WORKFLOW_STATUS_TYP_ID where pv.PRODUCT_VRSN_ID = 7424", String.class));
	}

	@Test
	public void onlyBuiltUnlockedVersionsArePublished() throws Exception {
		// 7420 is unlocked but has no build date, and 7421 is locked; neither has a status or
		// product library.
		jdbc.update("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_CODE, EFF_DATE, IS_LOCKED, IS_CHANGED) values (7420, 0, ?, 7401, 'T7BPV', current_date, 0, 0)", CARRIER);
		jdbc.update("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_CODE, EFF_DATE, IS_LOCKED, IS_CHANGED) values (7421, 0, ?, 7401, 'T7BPV', current_date, 1, 0)", CARRIER);
		ProductService products = root.getBean("productService", ProductService.class);
		String[] expected = { "PRODUCT_WORKFLOW_PUBLISH_FAILED", "EXCEPTION_LOADER_PRODUCT_VRSN_LOCKED" };
		// Loop i tries version 7420 + i alone and expects expected[i]: 7420 fails the publish
		// workflow and 7421 is refused as locked.
		for (int i = 0; i < 2; i++) {
			try {
				products.publishProductVersions(context, new Long[] { 7420L + i }, null);
				fail("version " + (7420 + i) + " is published");
			} catch (LoaderException refused) {
				assertEquals(expected[i], refused.getErrorCode());
			}
		}
		// After the refusals the unbuilt version must still have no published number.
		assertNull(jdbc.queryForObject("select PUBLISHED_VERSION_NO from PRODUCT_VRSN where PRODUCT_VRSN_ID = 7420", String.class));
	}
}
