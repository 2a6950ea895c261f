/*
 * Integration tests that fetch the application's web context once, seed rows straight through
 * JDBC, then call the module, stowage, content, simulation and product services and check the
 * results through both return values and direct SQL. The seeded rows are one layout with one
 * galley, two stowage bays, a part and a part version. start must run before any test because it
 * fills the shared static context, JdbcTemplate and session. Most tests insert their own module
 * with a distinct code on the shared layout 7101, so they share the seeded rows but not each
 * other's modules.
 */
package com.evromex.gp.business.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.business.ileIceSimulation.service.IleIceSimulationService;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.exception.ModuleException;
import com.evromex.gp.business.loader.service.ModuleContentService;
import com.evromex.gp.business.loader.service.ModuleService;
import com.evromex.gp.business.loader.service.ModuleStowageService;
import com.evromex.gp.business.loader.service.ProductService;
import com.evromex.gp.business.loader.vo.CompareProductVO;
import com.evromex.gp.business.loader.service.StowageBayService;
import com.evromex.gp.business.loader.vo.ModuleBatchDeleteVO;
import com.evromex.gp.business.loader.vo.ModuleContentsInventoryVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleGalley;
import com.evromex.gp.domain.ModuleGalleyDrawing;
import com.evromex.gp.domain.NoteType;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.ProductVrsnView;
import com.evromex.gp.domain.StowageBay;

/**
 * Modules of an aircraft layout: stowages, contents, copies, labels, simulation and comparison, through the started application.
 */
public class ModuleJobsTest {

	/**
	 * Carrier id used for every seeded row and for the shared session; only the batch delete test
	 * works under a different carrier, 2000.
	 */
	static final long CARRIER = 717L;
	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	/**
	 * Shared by all tests and filled once in start; the unlock check compares other sessions
	 * against this one's user name.
	 */
	static SessionContext context = new SessionContext();

	@BeforeClass
	public static void start() throws Exception {
		// Every bean lookup in the tests goes through this context.
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		context.setCarrierId(CARRIER);
		context.setUserId(7L);
		context.setUserName("t7");
		// Layout 7101 is the one newModule attaches to, so every module inserted through the
		// service lands on this layout and its galley.
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE, AIRCRAFT_LAYOUT_NAME) values (7101, 0, ?, 'T7AL', 'T7 layout')", CARRIER);
		jdbc.update("insert into GALLEY (GALLEY_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_ID, GALLEY_CODE, GALLEY_NAME) values (7102, 0, ?, 7101, 'G1', 'front')", CARRIER);
		// The label columns are written in a separate update after the galley row exists; the
		// relabelling tests later read this galley's stored settings.
		jdbc.update("update GALLEY set LABEL_QTY = 1, LABEL_DESC1 = 1, LABEL_CODE = 0, LABEL_CODE2 = 0, LABEL_DESC2 = 0 where GALLEY_ID = 7102");
		// Two bays are seeded: bay 1 gets id 7103, number "B1", index 1; bay 2 gets id 7104, "B2",
		// index 2. Each has capacity 4.7, from which the insert test expects a free space of 4 on
		// each new module stowage.
		for (int bay = 1; bay <= 2; bay++) {
			jdbc.update("insert into STOWAGE_BAY (STOWAGE_BAY_ID, VERSION_ID, CARRIER_ID, GALLEY_ID, STOWAGE_BAY_NO, STOWAGE_INDEX, STOWAGE_SPACE_CAPACITY) values (?, 0, ?, 7102, ?, ?, 4.7)",
					7102 + bay, CARRIER, "B" + bay, bay);
		}
		// Carrier preference stored as the string 'false' before any module is inserted.
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (7105, 0, ?, 'UPDATE_GALLEY_SVG', 'false')", CARRIER);
		jdbc.update("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) values (2035, 0, ?, 'PART')", CARRIER);
		// Part 7109 is the id the drop tests pass as the string "7109"; its part number 'T7PART'
		// comes back from the panels and the comparison.
		jdbc.update("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_NO, GP_PART_NAME, GP_PART_TYPE_ID) values (7109, 0, ?, 'T7PART', 'a part', 2035)", CARRIER);
		// Part version name 'cup' shows up in the generated stowage text "1 x cup", and the base
		// weight 250 is the 250.0 the weight panel expects.
		jdbc.update("insert into PART_VRSN (PART_VRSN_ID, VERSION_ID, CARRIER_ID, GP_PART_ID, PART_NO, PART_NAME, PART_WEIGHT, PART_BASE_WEIGHT, COUNT_IN_EACHES) values (7110, 0, ?, 7109, 'T7PART', 'cup', 0.25, 250, 1)", CARRIER);
	}

	/**
	 * Builds an unsaved module on layout 7101 that takes effect now and ends one year later; the
	 * caller supplies the code, and the name is derived from it.
	 */
	static Module newModule(String code) {
		Module module = new Module();
		module.setModuleCode(code);
		module.setModuleName("module " + code);
		AircraftLayout layout = new AircraftLayout();
		layout.setId(7101L);
		module.setAircraftLayout(layout);
		Calendar day = Calendar.getInstance();
		module.setEffDate(day.getTime());
		// The Calendar object is reused, so the effective date must be read before the year is
		// added; getTime returns a new Date, so the earlier value is unaffected.
		day.add(Calendar.YEAR, 1);
		module.setEndDate(day.getTime());
		return module;
	}

	@Test
	public void moduleIsInsertedWithAStowagePerBayLockedAndDeleted() throws Exception {
		ModuleService modules = root.getBean("moduleService", ModuleService.class);
		// The insert response's first object id is the new module's id; later queries look up the
		// module's rows by it.
		Long id = modules.insertModule(context, newModule("T7M1")).getObjectIds()[0];
		// One module stowage is expected per bay of the layout's galley, which gives 2 here.
		assertEquals(2, jdbc.queryForObject("select count(*) from MODULE_STOWAGE where MODULE_ID = ?", Integer.class, id).intValue());
		assertEquals(4L, jdbc.queryForObject("select min(FREE_SPACE_CAPACITY) from MODULE_STOWAGE where MODULE_ID = ?", Long.class, id).longValue());
		assertEquals(1, jdbc.queryForObject("select count(*) from MODULE_GALLEY where MODULE_ID = ? and GALLEY_ID = 7102", Integer.class, id).intValue());
		Map<Object, Object> details = modules.getModuleDetails(context, id, true);
		assertEquals("T7M1", ((Module) details.get("Module")).getModuleCode());
		assertTrue(details.containsKey("MODULE_TYPE_AND_PAX_VO"));

		// The first lock succeeds. A second lock by the same session must fail with
		// MODULE_ALREADY_LOCKED.
		modules.lockModule(context, id);
		try {
			modules.lockModule(context, id);
			fail("a locked module is locked again");
		} catch (ModuleException expected) {
			assertEquals("MODULE_ALREADY_LOCKED", expected.getErrorCode());
		}
		// This session has the same carrier but a different user name and no user id; unlocking
		// from it must fail with MODULE_ALREADY_LOCKED_USER.
		SessionContext other = new SessionContext();
		other.setCarrierId(CARRIER);
		other.setUserName("someone else");
		try {
			modules.unLockModule(other, id);
			fail("another user unlocks the module");
		} catch (ModuleException expected) {
			assertEquals("MODULE_ALREADY_LOCKED_USER", expected.getErrorCode());
		}
		modules.unLockModule(context, id);
		// After the owner unlocks, the lock flag reads 0.
		assertEquals(0L, modules.findModuleById(id).getIsLocked().longValue());

		assertEquals(1, modules.deleteModules(context, new Long[] { id }).getDeletedIds().length);
		// IS_DELETED may be null, so coalesce counts a null as not deleted; a flagged or removed
		// row both give 0.
		assertEquals(0, jdbc.queryForObject("select count(*) from MODULE where MODULE_CODE = 'T7M1' and coalesce(IS_DELETED, 0) = 0", Integer.class).intValue());
		assertEquals(0, jdbc.queryForObject("select count(*) from MODULE_STOWAGE where MODULE_ID = ?", Integer.class, id).intValue());
	}

	@Test
	public void aModuleAProductHoldsIsKeptWhenDeletedWithAnUnusedOne() throws Exception {
		ModuleService modules = root.getBean("moduleService", ModuleService.class);
		Long used = modules.insertModule(context, newModule("T7M8")).getObjectIds()[0];
		Long unused = modules.insertModule(context, newModule("T7M9")).getObjectIds()[0];
		// Linking the product version to the module through PRODUCT_MODULE is what marks the first
		// module as in use.
		jdbc.update("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE, IS_CHANGED, EFF_DATE) values (7130, 0, ?, 'T7HOLD', 0, current_date)", CARRIER);
		jdbc.update("insert into PRODUCT_MODULE (PRODUCT_MODULE_ID, VERSION_ID, CARRIER_ID, PRODUCT_VRSN_ID, MODULE_ID, MODULE_SEQ) values (7131, 0, ?, 7130, ?, 1)", CARRIER, used);
		// With one used and one unused module, the response is expected to report a partial delete
		// and to list the used id as not deleted.
		DeleteResponse refused = modules.deleteModuleWithMoreInfo(context, new Long[] { used, unused });
		assertEquals("EXCEPTION_LOADER_MODULE_DELETE_PARTIAL", refused.getDetailedMessage().getMessage());
		assertEquals(used, refused.getUndeletedIds()[0]);
		// The kept module still has both of its stowages.
		assertEquals(2, jdbc.queryForObject("select count(*) from MODULE_STOWAGE where MODULE_ID = ?", Integer.class, used).intValue());
		// Unlike the plain delete check, this count ignores IS_DELETED, so the unused module's row
		// must be gone, along with its galley link.
		assertEquals(0, jdbc.queryForObject("select count(*) from MODULE where MODULE_CODE = 'T7M9'", Integer.class).intValue());
		assertEquals(0, jdbc.queryForObject("select count(*) from MODULE_GALLEY where MODULE_ID = ?", Integer.class, unused).intValue());
	}

	@Test
	public void stowagesOfAModuleGalleyAreListedAndSimulated() throws Exception {
		Long id = root.getBean("moduleService", ModuleService.class).insertModule(context, newModule("T7M3")).getObjectIds()[0];
		// The service method name is used exactly as spelled.
		List<ModuleStowage> stowages = root.getBean("moduleStowageService", ModuleStowageService.class)
				.getAllModuleStowagesByGalleyIdMouleId(context, 7102L, id);
		assertEquals(2, stowages.size());
		// A new module's stowages carry the description "EMPTY" before anything is dropped in.
		assertEquals("EMPTY", stowages.get(0).getStowageDesc());

		IleIceSimulationService simulation = root.getBean("ileIceSimulationService", IleIceSimulationService.class);
		List<ModuleGalley> galleys = simulation.getModuleGalleyByModuleId(context, id);
		assertEquals(1, galleys.size());
		assertEquals(Long.valueOf(7102L), galleys.get(0).getGalley().getId());
		// Simulation over today's date still returns both stowages of the galley.
		assertEquals(2, simulation.getAllModuleStowagesByGalleyIdMouleIdForSimulation(context, id, 7102L, new Date()).size());
	}

	/**
	 * Counts the MODULE_CONTENTS rows of one module. The copy test compares the count for the
	 * source and the copied module.
	 */
	static int contents(Long moduleId) {
		return jdbc.queryForObject("select count(*) from MODULE_CONTENTS where MODULE_ID = ?", Integer.class, moduleId);
	}

	@Test
	public void partsAreDroppedIntoStowagesAndTheModuleIsCopied() throws Exception {
		ModuleService modules = root.getBean("moduleService", ModuleService.class);
		ModuleStowageService stowages = root.getBean("moduleStowageService", ModuleStowageService.class);
		Long id = modules.insertModule(context, newModule("T7M5")).getObjectIds()[0];
		// Drops part 7109 into bay 7103 of the module. On this first drop, element 0 is the
		// updated stowage and element 1 is null.
		List<Object> dropped = stowages.dragAndDropGPParts(context, "7109", id, 7103L);
		assertEquals(Long.valueOf(7103L), ((ModuleStowage) dropped.get(0)).getStowageBay().getId());
		assertNull(dropped.get(1));
		assertEquals("1 x cup", ((ModuleStowage) dropped.get(0)).getStowageDesc());
		// Dropping the same part into the same bay again returns the part number as element 1.
		assertEquals("T7PART", stowages.dragAndDropGPParts(context, "7109", id, 7103L).get(1));
		// Moves the content of bay 7103 onto bay 7104 of the same module. The resulting count of 2
		// is what the copy must reproduce.
		stowages.dragAndDropStowageContent(context, 7103L, id, 7104L);
		assertEquals(2, contents(id));
		// The insert-select attaches note 2030 to the module stowage of bay 7103 and takes the
		// carrier from that stowage row. The copy is then checked to carry the note onto its own
		// stowage.
		jdbc.update("insert into NOTE_ENTITY (NOTE_ENTITY_ID, VERSION_ID, CARRIER_ID, TABLE_DOT_COLUMN, ENTITY_KEY_ID) select 2030, 0, CARRIER_ID, 'STOWAGE_BAY', MODULE_STOWAGE_ID from MODULE_STOWAGE where MODULE_ID = ? and STOWAGE_BAY_ID = 7103", id);

		// The loaded module is edited in memory with a new code, meal service 1 and not core, then
		// copied onto layout 7101.
		Module copy = modules.findModuleById(id);
		copy.setModuleCode("T7M5C");
		copy.setMealServiceNo(1L);
		copy.setIsCoreModule(0L);
		modules.copyModule(context, copy, new Long[] { 7101L }, null);
		// queryForObject needs exactly one row, so this also asserts that the copy produced a
		// single module with the new code.
		Long copied = jdbc.queryForObject("select MODULE_ID from MODULE where MODULE_CODE = 'T7M5C'", Long.class);
		assertEquals(2, jdbc.queryForObject("select count(*) from MODULE_STOWAGE where MODULE_ID = ?", Integer.class, copied).intValue());
		assertEquals(2, contents(copied));
		assertEquals(1, jdbc.queryForObject("select count(*) from NOTE_ENTITY n join MODULE_STOWAGE ms on ms.MODULE_STOWAGE_ID = n.ENTITY_KEY_ID where ms.MODULE_ID = ? and ms.STOWAGE_BAY_ID = 7103 and n.TABLE_DOT_COLUMN = 'STOWAGE_BAY'", Integer.class, copied).intValue());
		// Copying the same code onto the same layout again must fail with
		// MODULE_CODE_WHILE_COPY_ALREADY_EXISTS.
		try {
			modules.copyModule(context, copy, new Long[] { 7101L }, null);
			fail("a module code is copied twice onto one layout");
		} catch (ModuleException expected) {
			assertEquals("MODULE_CODE_WHILE_COPY_ALREADY_EXISTS", expected.getErrorCode());
		}
	}

	@Test
	public void stowagesAreRelabelledFromTheirContents() throws Exception {
		Long id = root.getBean("moduleService", ModuleService.class).insertModule(context, newModule("T7M6")).getObjectIds()[0];
		ModuleStowageService stowages = root.getBean("moduleStowageService", ModuleStowageService.class);
		stowages.dragAndDropGPParts(context, "7109", id, 7104L);
		// Every stowage is set to 'old' and bay 7103 is marked protected. Relabelling must then
		// rewrite only bay 7104, which holds the cup, and leave the protected 7103 as 'old'.
		jdbc.update("update MODULE_STOWAGE set STOWAGE_DESC = 'old' where MODULE_ID = ?", id);
		jdbc.update("update MODULE_STOWAGE set IS_DESC_PROTECTED = 1 where MODULE_ID = ? and STOWAGE_BAY_ID = 7103", id);
		stowages.relabelModuleStowageForModules(context, new Long[] { id });
		String label = "select STOWAGE_DESC from MODULE_STOWAGE where MODULE_ID = ? and STOWAGE_BAY_ID = ?";
		assertEquals("1 x cup", jdbc.queryForObject(label, String.class, id, 7104L));
		assertEquals("old", jdbc.queryForObject(label, String.class, id, 7103L));
	}

	@Test
	public void stowagesOfALayoutAreRelabelled() throws Exception {
		Long id = root.getBean("moduleService", ModuleService.class).insertModule(context, newModule("T20M1")).getObjectIds()[0];
		ModuleStowageService stowages = root.getBean("moduleStowageService", ModuleStowageService.class);
		stowages.dragAndDropGPParts(context, "7109", id, 7103L);
		jdbc.update("update MODULE_STOWAGE set STOWAGE_DESC = 'old' where MODULE_ID = ?", id);
		// Relabelling by layout id reaches this module's stowages because the module sits on
		// layout 7101.
		stowages.relabelModuleStowageForLayouts(context, new Long[] { 7101L });
		assertEquals("1 x cup", jdbc.queryForObject("select STOWAGE_DESC from MODULE_STOWAGE where MODULE_ID = ? and STOWAGE_BAY_ID = 7103", String.class, id));
	}

	@Test
	public void aGalleysStowagesAreRelabelledOnlyOnceItsLabelSettingsAreSaved() throws Exception {
		Long id = root.getBean("moduleService", ModuleService.class).insertModule(context, newModule("T7M12")).getObjectIds()[0];
		ModuleStowageService stowages = root.getBean("moduleStowageService", ModuleStowageService.class);
		stowages.dragAndDropGPParts(context, "7109", id, 7103L);
		jdbc.update("update MODULE_STOWAGE set STOWAGE_DESC = 'old' where MODULE_ID = ?", id);
		// A galley with id -1 is passed as the label settings. The relabel call must throw
		// MODULE_STOWAGE_RELABEL_FAILED and leave the description at 'old'.
		Galley unsaved = new Galley();
		unsaved.setId(-1L);
		try {
			stowages.relabelModuleStowageByGalleyId(context, 7102L, unsaved);
			fail("stowages are relabelled although the galley's label settings are not saved");
		} catch (LoaderException expected) {
			assertEquals("MODULE_STOWAGE_RELABEL_FAILED", expected.getErrorCode());
		}
		String label = "select STOWAGE_DESC from MODULE_STOWAGE where MODULE_ID = ? and STOWAGE_BAY_ID = 7103";
		assertEquals("old", jdbc.queryForObject(label, String.class, id));
		// The relabel-all call with null settings rewrites the description from the contents.
		stowages.relabelAllModuleStowageByGalleyId(context, 7102L, null);
		assertEquals("1 x cup", jdbc.queryForObject(label, String.class, id));
	}

	@Test
	public void aMergedModuleReplacesTheContentsOfTheTargetsStowages() throws Exception {
		// A note type with code STOWAGEBAYNOTE is inserted through the global data service before
		// the merge runs.
		NoteType bayNotes = new NoteType();
		bayNotes.setNoteTypeCode("STOWAGEBAYNOTE");
		bayNotes.setNoteTypeName("NF bay notes");
		root.getBean("globalDataService", GlobalDataService.class).insertNoteType(context, bayNotes);
		ModuleService modules = root.getBean("moduleService", ModuleService.class);
		ModuleStowageService stowages = root.getBean("moduleStowageService", ModuleStowageService.class);
		Long source = modules.insertModule(context, newModule("NFM1")).getObjectIds()[0];
		Long target = modules.insertModule(context, newModule("NFM2")).getObjectIds()[0];
		stowages.dragAndDropGPParts(context, "7109", source, 7103L);
		stowages.dragAndDropGPParts(context, "7109", target, 7103L);
		// The source's content gets quantity 3 while the target keeps its own drop of the same
		// part in the same bay.
		jdbc.update("update MODULE_CONTENTS set PART_QTY = 3 where MODULE_ID = ?", source);
		modules.mergeModule(context, target, source);
		// queryForObject needs a single row, so the target must end with one content row holding
		// the source's quantity 3, not two rows.
		assertEquals(Integer.valueOf(3), jdbc.queryForObject("select PART_QTY from MODULE_CONTENTS where MODULE_ID = ?", Integer.class, target));
	}

	@Test
	public void aModuleGalleyThumbnailTakesAnIdTheGenericSequenceDoesNotGive() throws Exception {
		Long id = root.getBean("moduleService", ModuleService.class).insertModule(context, newModule("NFM3")).getObjectIds()[0];
		Long moduleGalley = jdbc.queryForObject("select MODULE_GALLEY_ID from MODULE_GALLEY where MODULE_ID = ?", Long.class, id);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// Encodes a blank 20 by 20 RGB image as PNG in memory to serve as the thumbnail bytes.
		ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", png);
		ModuleGalleyDrawing thumbnail = new ModuleGalleyDrawing();
		thumbnail.setDrawingStdThumbnail(png.toByteArray());
		thumbnail.setThumbNailWidth(20);
		thumbnail.setThumbNailHeight(20);
		root.getBean("moduleService", ModuleService.class).insertOrUpdateThumbnail(context, thumbnail, moduleGalley);
		// Reading nextval takes a fresh value from HIBERNATE_SEQUENCE, and the stored drawing id
		// must be greater than it. The single-row values(0) source makes nextval evaluate once.
		assertTrue(jdbc.queryForObject("select MODULE_GALLEY_DRAWING_ID from MODULE_GALLEY_DRAWING where MODULE_GALLEY_ID = ?", Long.class, moduleGalley)
				> jdbc.queryForObject("select HIBERNATE_SEQUENCE.nextval from (values(0))", Long.class));
	}

	@Test
	public void panelsOfAModuleGalleyShowItsStowagesContentsWeightsAndThumbnail() throws Exception {
		Long id = root.getBean("moduleService", ModuleService.class).insertModule(context, newModule("T20M2")).getObjectIds()[0];
		ModuleStowageService stowages = root.getBean("moduleStowageService", ModuleStowageService.class);
		stowages.dragAndDropGPParts(context, "7109", id, 7103L);
		Long moduleGalley = jdbc.queryForObject("select MODULE_GALLEY_ID from MODULE_GALLEY where MODULE_ID = ?", Long.class, id);
		// The composite galley fetch is limited to bay 7103, and the first stowage returned must
		// be that bay.
		assertEquals(Long.valueOf(7103L), stowages.fetchAllModuleStowageForCompositeGalley(context, moduleGalley, 7102L, new Long[] { 7103L }).get(0).getStowageBay().getId());
		assertEquals("T7PART", stowages.getILEContentPanel(context, moduleGalley, id, false, null).get(0).getPartCode());
		// The tolerance of 0.001 lets the double weight match 250.
		assertEquals(250.0, stowages.getWeightPanelForModuleGalley(context, moduleGalley, false, null).get(0).getModuleStowageWeight(), 0.001);
		// The drawing image for galley 7102 and a one-byte thumbnail are inserted directly, after
		// which exactly one thumbnail image is expected for the module.
		jdbc.update("insert into DRAWING_IMAGE (DRAWING_IMAGE_ID, VERSION_ID, CARRIER_ID, ENTITY_ID, ENTITY_TYPE) values (2036, 0, ?, 7102, 'DESIGNER_GALLEY')", CARRIER);
		jdbc.update("insert into MODULE_GALLEY_DRAWING (MODULE_GALLEY_DRAWING_ID, VERSION_ID, CARRIER_ID, MODULE_GALLEY_ID, DRAWING_STD_THUMBNAIL) values (2031, 0, ?, ?, ?)", CARRIER, moduleGalley, new byte[] { 1 });
		assertEquals(1, root.getBean("moduleService", ModuleService.class).findThumbnailImagesByModuleId(context, id).size());
	}

	@Test
	public void batchDeleteTakesTheCarriersModulesInItsRange() throws Exception {
		// A separate session for carrier 2000 keeps these modules apart from the seeded carrier's.
		SessionContext own = new SessionContext();
		own.setCarrierId(2000L);
		own.setUserName("t20");
		for (int i = 0; i < 2; i++) {
			// Two modules are inserted: 2032 'T20B0' with IS_CORE_MODULE 0 and 2033 'T20B1' with
			// IS_CORE_MODULE 1. Both take effect today and end in 30 days.
			jdbc.update("insert into MODULE (MODULE_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_ID, MODULE_CODE, EFF_DATE, END_DATE, IS_CORE_MODULE, CREATED_DATE) values (?, 0, 2000, 7101, ?, current_date, current_date + 30, ?, current_date)",
					2032 + i, "T20B" + i, i);
		}
		ModuleService modules = root.getBean("moduleService", ModuleService.class);
		// 86400000 ms is one day, so the range runs from yesterday to tomorrow and covers today's
		// effective date.
		Date from = new Date(System.currentTimeMillis() - 86400000L), to = new Date(System.currentTimeMillis() + 86400000L);
		List<ModuleBatchDeleteVO> preview = modules.getEffectedModulesForBatchDelete(own, from, to, true, true, true);
		// Only T20B0, the module with IS_CORE_MODULE 0, is expected in the preview.
		assertEquals(1, preview.size());
		assertEquals("T20B0", preview.get(0).getModuleCode());
		// The batch delete reports 2032 through its updated ids, not its deleted ids.
		assertEquals(Long.valueOf(2032L), modules.batchDeleteModule(own, from, to, true, true, true).getUpdatedIds()[0]);
	}

	@Test
	public void inventoryPanelSumsTheModulesParts() throws Exception {
		Long id = root.getBean("moduleService", ModuleService.class).insertModule(context, newModule("T7M7")).getObjectIds()[0];
		ModuleStowageService stowages = root.getBean("moduleStowageService", ModuleStowageService.class);
		// The same part goes into both bays, one of each.
		stowages.dragAndDropGPParts(context, "7109", id, 7103L);
		stowages.dragAndDropGPParts(context, "7109", id, 7104L);
		ModuleContentService contents = root.getBean("moduleContentService", ModuleContentService.class);
		List<ModuleContentsInventoryVO> panel = contents.getILEInventoryPanelForModule(context, id);
		// The panel holds one row per part with the quantities summed across stowages, so 1 + 1
		// gives 2. The galley-scoped panel gives the same 2.
		assertEquals(1, panel.size());
		assertEquals("T7PART", panel.get(0).getPartNo());
		assertEquals(Long.valueOf(2L), panel.get(0).getQty());
		assertEquals(2, contents.getILEInventoryPanelForModuleAndGalley(context, id, 7102L).get(0).getQty().intValue());
	}

	@Test
	public void twoProductVersionsAreComparedByTheirModulesContents() throws Exception {
		// For i = 0 and 1 this builds product versions 7120 and 7121, modules 7122 and 7123,
		// stowages 7124 and 7125 in bay 7103, and contents 7126 and 7127 with quantities 2 and 3.
		for (int i = 0; i < 2; i++) {
			jdbc.update("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE, EFF_DATE) values (?, 0, ?, 'T7CMP', current_date)", 7120 + i, CARRIER);
			jdbc.update("insert into MODULE (MODULE_ID, VERSION_ID, CARRIER_ID, PRODUCT_VRSN_ID, AIRCRAFT_LAYOUT_ID, MODULE_CODE) values (?, 0, ?, ?, 7101, 'T7CMP')", 7122 + i, CARRIER, 7120 + i);
			jdbc.update("insert into MODULE_STOWAGE (MODULE_STOWAGE_ID, VERSION_ID, CARRIER_ID, MODULE_ID, GALLEY_ID, STOWAGE_BAY_ID) values (?, 0, ?, ?, 7102, 7103)", 7124 + i, CARRIER, 7122 + i);
			jdbc.update("insert into MODULE_CONTENTS (MODULE_CONTENTS_ID, VERSION_ID, CARRIER_ID, MODULE_ID, MODULE_STOWAGE_ID, GP_PART_ID, PART_QTY) values (?, 0, ?, ?, ?, 7109, ?)", 7126 + i, CARRIER, 7122 + i, 7124 + i, 2 + i);
		}
		// Only the ids are set on the views passed to the comparison.
		List<ProductVrsnView> versions = new ArrayList<ProductVrsnView>();
		for (long id = 7120; id <= 7121; id++) {
			versions.add(new ProductVrsnView());
			versions.get(versions.size() - 1).setId(id);
		}
		List<CompareProductVO> changes = root.getBean("productService", ProductService.class).getCompareProductList(context, versions);
		assertEquals(1, changes.size());
		// The galley is reported as its code and name joined by a hyphen, giving "G1-front". The
		// single change is the quantity going from 2 to 3.
		assertEquals("G1-front", changes.get(0).getGalleyCode());
		assertEquals("B1", changes.get(0).getStowageBay());
		assertEquals("T7PART", changes.get(0).getContainerCode());
		assertEquals("QUANTITY CHANGED FROM 2 TO 3", changes.get(0).getChangeDesc());
	}

	@Test
	public void moduleNeedsAnAircraftLayout() throws Exception {
		Module module = newModule("T7M2");
		// Without a layout the insert must fail with AIRCRAFT_LAYOUT_ID_NULL.
		module.setAircraftLayout(null);
		try {
			root.getBean("moduleService", ModuleService.class).insertModule(context, module);
			fail("a module without a layout is saved");
		} catch (ModuleException expected) {
			assertEquals("AIRCRAFT_LAYOUT_ID_NULL", expected.getErrorCode());
		}
	}

	@Test
	public void stowageBaysAreFoundByGalleyAndLayout() throws Exception {
		StowageBayService bays = root.getBean("stowageBayService", StowageBayService.class);
		Galley galley = new Galley();
		galley.setId(7102L);
		// The lookup by galley returns both bays with B1 first. The lookup by layout also finds
		// both, since the layout has just this one galley.
		List<StowageBay> byGalley = bays.findStowageBay(context, galley);
		assertEquals(2, byGalley.size());
		assertEquals("B1", byGalley.get(0).getStowageBayNo());
		AircraftLayout layout = new AircraftLayout();
		layout.setId(7101L);
		assertEquals(2, bays.findStowageBay(context, layout).size());
	}
}
