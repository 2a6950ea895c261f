/*
 * Checks, against a live Spring context and database, how the designer service adds, changes and
 * removes galleys, stowage bays, split bays and links between bays, with direct SQL counts
 * confirming what reached the tables. start runs once: it looks up the beans, fills the shared
 * session context and inserts the unit, galley type and carrier preference rows that the helpers
 * point at by fixed id. It then creates a family and a type and keeps the first layout the service
 * lists for that type as layoutId. The helpers galley and bay build entities that refer to those
 * rows, and every test puts its galleys on that one shared layout.
 */
package com.evromex.gp.business.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.loader.service.ModuleService;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GalleyBlock;
import com.evromex.gp.domain.GalleyType;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBlock;
import com.evromex.gp.domain.StowageLink;
import com.evromex.model.UnitOfMeasure;

/**
 * Galleys, stowage bays, split bays and bay links of a layout through designerService, for carrier 663.
 */
public class GalleyBayJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static DesignerService designer;
	/**
	 * One session context serves every call; it is filled only in start, so its carrier, user id
	 * and user name hold for all tests.
	 */
	static SessionContext context = new SessionContext();
	/**
	 * Set once in start and never changed, so every galley the tests insert lands on this same
	 * layout.
	 */
	static Long layoutId;

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		designer = root.getBean("designerService", DesignerService.class);
		context.setCarrierId(663L);
		context.setUserId(6L);
		context.setUserName("t6b");
		// The ids inserted here are the ids that kg() and galley() set, so these rows must exist
		// before any helper runs.
		jdbc.update("insert into UOM (UOM_ID, ABBR, NAME) values (966301, 'KG', 'Kilogram')");
		jdbc.update("insert into GALLEY_TYPE (GALLEY_TYPE_ID, VERSION_ID, CARRIER_ID, GALLEY_TYPE_CODE) values (966302, 0, 663, 'T6BGT')");
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (966303, 0, 663, 'DISPLAY_CX_SPECIFIC_DATA', 'false')");
		AircraftFamily family = new AircraftFamily();
		family.setAircraftFamilyCode("T6BF9");
		AircraftType type = new AircraftType();
		type.setAircraftTypeCode("T6BT9");
		// The family insert's first object id feeds the type insert, and the type insert's first
		// id is the type id; both read getObjectIds()[0], so each insert must report at least one
		// id.
		Long typeId = designer.insertAircraftType(context, type, designer.insertAircraftFamily(context, family).getObjectIds()[0]).getObjectIds()[0];
		// No layout is inserted here; the test takes the first layout the service lists for the
		// new type and relies on the type insert having produced one.
		layoutId = designer.findAircraftLayoutsByAircraftType(context, typeId).get(0).getId();
	}

	/**
	 * Builds a new unit on every call that refers by id to the kilogram row from start, so no two
	 * entities share one unit object.
	 */
	static UnitOfMeasure kg() {
		UnitOfMeasure kg = new UnitOfMeasure();
		kg.setId(966301L);
		kg.setAbbreviation("KG");
		return kg;
	}

	/**
	 * Inserts a galley on the shared layout and returns its new id. Each block is pointed back at
	 * the galley before it joins the galley's block set, so both ends of the association are set
	 * when the service saves them. The maximum weight of 100.0 kg is the value the first test
	 * reads back as 100000.0.
	 */
	static Long galley(String code, GalleyBlock... blocks) throws Exception {
		Galley galley = new Galley();
		for (GalleyBlock block : blocks) {
			block.setGalleyByGalleyId(galley);
			galley.getGalleyBlocksForGalley().add(block);
		}
		galley.setGalleyCode(code);
		galley.setGalleyName("galley " + code);
		GalleyType type = new GalleyType();
		type.setId(966302L);
		galley.setGalleyType(type);
		galley.setUom(kg());
		galley.setMaxGalleyWeight(100.0);
		return designer.insertGalley(context, galley, layoutId).getObjectIds()[0];
	}

	/**
	 * Builds a bay without inserting it; its galley is a new object carrying only the given id,
	 * and the capacity of 10.0 kg is read back later as 10000.0.
	 */
	static StowageBay bay(Long galleyId, String number) {
		StowageBay bay = new StowageBay();
		Galley galley = new Galley();
		galley.setId(galleyId);
		bay.setGalley(galley);
		bay.setStowageBayNo(number);
		bay.setStowageBayName("bay " + number);
		bay.setUom(kg());
		bay.setWeightCapacity(10.0);
		bay.setStowageSpaceCapacity(1.0);
		bay.setStowageBlockMaxWeight(0.0);
		return bay;
	}

	/**
	 * Runs a count query with positional arguments; Spring's queryForObject expects exactly one
	 * row back.
	 */
	static int count(String sql, Object... args) {
		return jdbc.queryForObject(sql, Integer.class, args);
	}

	@Test
	public void galleyIsAddedWithItsBlockUpdatedAndDeleted() throws Exception {
		GalleyBlock block = new GalleyBlock();
		// The block points at a second galley, T6BG0, which is inserted and loaded first so that
		// the block of T6BG1 links to a galley that already exists.
		block.setGalleyByAssocGalleyId(designer.findGalley(context, galley("T6BG0")));
		Long id = galley("T6BG1", block);
		Galley found = designer.findGalley(context, id);
		assertEquals("T6BG1", found.getGalleyCode());
		// Weights are stored in a base unit as well: 100.0 entered in kg is read back as 100000.0,
		// a factor of 1000.
		assertEquals(Double.valueOf(100000.0), found.getGalleyBaseMaxWeight());
		assertEquals(id, designer.findGalleyIdByCodeAndAircraftLayoutId(context, "T6BG1", layoutId).getId());
		assertEquals(1, found.getGalleyBlocksForGalley().size());

		found.setGalleyName("renamed");
		found.setMaxGalleyWeight(2.0);
		// The weight-change flag is cleared before the update, yet the base weight is still
		// expected to follow the new value, 2.0 giving 2000.0.
		found.setIsWeightChanged(false);
		designer.updateGalley(context, found, true);
		Galley updated = designer.findGalley(context, id);
		assertEquals("renamed", updated.getGalleyName());
		assertEquals(Double.valueOf(2000.0), updated.getGalleyBaseMaxWeight());

		designer.deleteGalley(context, new Long[] { id });
		// The count has no soft-delete filter, so the galley row must be gone from the table, not
		// just flagged.
		assertEquals(0, count("select count(*) from GALLEY where GALLEY_ID = ?", id));
		try {
			// A bare galley with no type, unit or code must be rejected with a DesignerException;
			// fail is reached only if the insert goes through.
			designer.insertGalley(context, new Galley(), layoutId);
			fail("a galley without a type is inserted");
		} catch (DesignerException expected) {
			assertEquals("GALLEY_INVALID_OBJECT", expected.getErrorCode());
		}
	}

	@Test
	public void bayIsAddedUpdatedSplitAndDeleted() throws Exception {
		Long galleyId = galley("T6BG2");
		Long bayId = designer.insertStowageBay(context, bay(galleyId, "1")).getObjectIds()[0];
		StowageBay found = designer.getStowageBayById(context, bayId);
		assertEquals(Double.valueOf(10000.0), found.getStowageBayBaseMaxWeight());
		// Bay 2 carries a stowage block that points at bay 1; the count below finds it as one
		// STOWAGE_BLOCK row joining the two ids.
		StowageBay blocked = bay(galleyId, "2");
		StowageBlock block = new StowageBlock();
		block.setStowageBayByAssocStowageBay(found);
		blocked.getStowageBlocksForStowageBay().add(block);
		Long blockedId = designer.insertStowageBay(context, blocked).getObjectIds()[0];
		assertEquals(2, designer.findStowageBayListByGalleyId(context, galleyId).size());
		assertEquals(1, count("select count(*) from STOWAGE_BLOCK where STOWAGE_BAY_ID = ? and ASSOC_STOWAGE_BAY_ID = ?", blockedId, bayId));

		found.setStowageBayName("renamed");
		designer.updateStowageBay(context, found);
		assertEquals("renamed", designer.getStowageBayById(context, bayId).getStowageBayName());

		// Bay 1 is the target of bay 2's block, so its delete is refused: the response reports a
		// partial delete instead of throwing, and the row stays.
		DeleteResponse refused = designer.deleteStowageBay(context, bayId, galleyId);
		assertEquals("EXCEPTION_DESIGNER_STOWAGEBAY_DELETE_PARTIAL", refused.getDetailedMessage().getMessage());
		assertEquals("the bay a block points at is kept", 1, count("select count(*) from STOWAGE_BAY where STOWAGE_BAY_ID = ?", bayId));
		designer.deleteStowageBay(context, blockedId, galleyId);
		assertEquals("the bay with the block is deleted", 0, count("select count(*) from STOWAGE_BAY where STOWAGE_BAY_ID = ?", blockedId));

		// Bay 1 is loaded again before the split; the second half is a new bay with the same
		// number 1, and the ids come back as the existing bay first and the new half second.
		StowageBay front = designer.getStowageBayById(context, bayId);
		Long[] split = designer.insertSplitStowageBay(context, front, bay(galleyId, "1")).getObjectIds();
		assertEquals(bayId, split[0]);
		List<StowageBay> pair = designer.getAssociatedSplitBaies(context, bayId);
		assertEquals(2, pair.size());
		// Each half's stowage bay reference names the other half, so the pair is linked in both
		// directions.
		assertEquals(split[1], designer.getStowageBayById(context, bayId).getStowageBay().getId());
		assertEquals(bayId, designer.getStowageBayById(context, split[1]).getStowageBay().getId());

		// Deleting only the new half is expected to remove both halves; the count leaves out
		// soft-deleted rows, so flagged rows pass.
		designer.deleteStowageBay(context, split[1], galleyId);
		assertEquals("both halves", 0, count("select count(*) from STOWAGE_BAY where STOWAGE_BAY_ID in (?, ?) and (IS_DELETED is null or IS_DELETED = 0)", split[1], bayId));
	}

	@Test
	public void baysAreLinkedAndUnlinked() throws Exception {
		Long galleyId = galley("T6BG3");
		Long first = designer.insertStowageBay(context, bay(galleyId, "31")).getObjectIds()[0];
		Long second = designer.insertStowageBay(context, bay(galleyId, "32")).getObjectIds()[0];
		Long third = designer.insertStowageBay(context, bay(galleyId, "33")).getObjectIds()[0];

		// The bays to link are passed as a string of ids; here it holds a single id.
		designer.createStowageBayLinks(context, first, second.toString());
		// The answer is EXISTS followed by the number of the linked bay, 32, not its id; a bay
		// with no link gives NOT_EXISTS.
		assertEquals("EXISTS,32", designer.getStowageBayLinkExists(context, layoutId, first));
		assertEquals("NOT_EXISTS", designer.getStowageBayLinkExists(context, layoutId, third));
		try {
			designer.createStowageBayLinks(context, first, second.toString());
			fail("the same bays are linked twice");
		} catch (DesignerException expected) {
			assertEquals("EQUIVALENT_STOWAGE_LINK_ALREADY_EXISTS", expected.getErrorCode());
		}
		// Bay 32 already has a link to bay 31, so linking bay 33 to it is refused with a different
		// code from the repeated-link case.
		try {
			designer.createStowageBayLinks(context, third, second.toString());
			fail("a bay linked to another is linked again");
		} catch (DesignerException expected) {
			assertEquals("EQUIVALENT_STOWAGE_LINK_ALREADY_EXISTS_WITH_OTHER", expected.getErrorCode());
		}

		// setStowageBayLinks takes link objects that hold both loaded bays rather than ids; this
		// one writes a row from bay 31 to bay 33, which the count below checks.
		StowageLink link = new StowageLink();
		link.setStowageBayByStowageBay(designer.getStowageBayById(context, first));
		link.setStowageBayByAssocStowageBay(designer.getStowageBayById(context, third));
		designer.setStowageBayLinks(context, Arrays.asList(link));
		assertEquals(1, count("select count(*) from STOWAGE_LINK where STOWAGE_BAY_ID = ? and ASSOC_STOWAGE_BAY_ID = ?", first, third));
		assertEquals(third, designer.getStowageEquivalentByAircraftLayout(context, layoutId).get(0).getStowageBayByAssocStowageBay().getId());
		// The same link object is handed to the delete, which removes the row that the set call
		// wrote.
		designer.deleteStowageBayLinks(context, Arrays.asList(link));
		assertEquals(0, count("select count(*) from STOWAGE_LINK where STOWAGE_BAY_ID = ? and ASSOC_STOWAGE_BAY_ID = ?", first, third));

		// Deleting bay 32 leaves the other two bays of this galley; the link it had with bay 31 is
		// expected to go with it.
		designer.deleteStowageBay(context, second, galleyId);
		assertEquals("the equivalent link goes with its bay", 2, designer.findStowageBayListByGalleyId(context, galleyId).size());
	}

	@Test
	public void unusedBayGoesWithItsOwnLinkAndEmptyModuleStowage() throws Exception {
		Long galleyId = galley("T6BG4");
		Long bayId = designer.insertStowageBay(context, bay(galleyId, "41")).getObjectIds()[0];
		// A link from bay 41 to a new bay 42 is saved, so bay 41 owns a link of its own before the
		// delete.
		StowageLink link = new StowageLink();
		link.setStowageBayByStowageBay(designer.getStowageBayById(context, bayId));
		link.setStowageBayByAssocStowageBay(designer.getStowageBayById(context, designer.insertStowageBay(context, bay(galleyId, "42")).getObjectIds()[0]));
		designer.setStowageBayLinks(context, Arrays.asList(link));
		// Inserting a module on the layout through moduleService gives bay 41 a MODULE_STOWAGE
		// row, as the count checks, with no stowage entered for it.
		Module module = new Module();
		module.setModuleCode("T6BM4");
		module.setAircraftLayout(designer.findAircraftLayout(context, layoutId));
		module.setEffDate(new Date());
		root.getBean("moduleService", ModuleService.class).insertModule(context, module);
		assertEquals(1, count("select count(*) from MODULE_STOWAGE where STOWAGE_BAY_ID = ?", bayId));

		// Despite its link and its module stowage row, the delete reports full success and the bay
		// row is removed from the table.
		DeleteResponse deleted = designer.deleteStowageBay(context, bayId, galleyId);
		assertEquals("EXCEPTION_DESIGNER_STOWAGEBAY_DELETE_SUCCESSFUL", deleted.getDetailedMessage().getMessage());
		assertEquals(0, count("select count(*) from STOWAGE_BAY where STOWAGE_BAY_ID = ?", bayId));
	}
}
