/*
 * Checks, against a live Spring context and database, how the designer service handles stowage
 * types, the loading rules that tie them to container types, the bay rules a bay takes from its
 * type, and container slot rules; direct SQL prepares rows and checks results. start runs once: it
 * fills the shared context and inserts the unit, a galley type and two container types. It then
 * creates a family, a type and a galley on the first layout of that type, and every bay made by
 * bay() belongs to that galley. stowageType inserts a type together with a small SVG drawing, and
 * the tests attach loading rules to it, give it to bays through insertStowageBayRule and check
 * what the bays and rule lists hold afterwards.
 */
package com.evromex.gp.business.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.ContainerSlotRule;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.DrawingImage;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GalleyType;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBayRule;
import com.evromex.gp.domain.StowageType;
import com.evromex.model.UnitOfMeasure;

/**
 * Stowage types with their drawing, loading rules, bay rules and container slot rules through
 * designerService, for carrier 664.
 */
public class StowageRuleJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static DesignerService designer;
	static SessionContext context = new SessionContext();
	/**
	 * Galley on the layout from start; every bay the helper creates belongs to it.
	 */
	static Long galleyId;

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		designer = root.getBean("designerService", DesignerService.class);
		context.setCarrierId(664L);
		context.setUserId(6L);
		context.setUserName("t6b");
		jdbc.update("insert into UOM (UOM_ID, ABBR, NAME) values (966401, 'KG', 'Kilogram')");
		jdbc.update("insert into GALLEY_TYPE (GALLEY_TYPE_ID, VERSION_ID, CARRIER_ID, GALLEY_TYPE_CODE) values (966404, 0, 664, 'T6BGT')");
		// Container types 966402 and 966403, one slot each, used by the rule and slot tests.
		for (long id = 966402; id <= 966403; id++) {
			jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE, SLOT_COUNT) values (?, 0, 664, ?, 1)", id, "T6BCT" + id);
		}
		AircraftFamily family = new AircraftFamily();
		family.setAircraftFamilyCode("T6BF8");
		AircraftType type = new AircraftType();
		type.setAircraftTypeCode("T6BT8");
		Long typeId = designer.insertAircraftType(context, type, designer.insertAircraftFamily(context, family).getObjectIds()[0]).getObjectIds()[0];
		// The galley gets only a code and a type, with no unit or weight.
		Galley galley = new Galley();
		galley.setGalleyCode("T6BG8");
		GalleyType galleyType = new GalleyType();
		galleyType.setId(966404L);
		galley.setGalleyType(galleyType);
		galleyId = designer.insertGalley(context, galley, designer.findAircraftLayoutsByAircraftType(context, typeId).get(0).getId()).getObjectIds()[0];
	}

	static UnitOfMeasure kg() {
		UnitOfMeasure kg = new UnitOfMeasure();
		kg.setId(966401L);
		kg.setAbbreviation("KG");
		return kg;
	}

	/**
	 * A container type carrying only its id, which is how the rule calls are handed rows inserted
	 * by SQL.
	 */
	static ContainerType containerType(long id) {
		ContainerType type = new ContainerType();
		type.setId(id);
		return type;
	}

	/**
	 * Inserts a type with weight capacity 5.0 kg, space 2.0 and no split; the drawing goes in with
	 * the type, under the entity type that findDrawingImage is later asked for.
	 */
	static Long stowageType(String code) throws Exception {
		StowageType type = new StowageType();
		type.setStowageTypeCode(code);
		type.setStowageTypeName("stowage " + code);
		type.setStowageWeightCapacity(5.0);
		type.setStowageSpaceCapacity(2.0);
		type.setIsSplit(0L);
		type.setWeightUnit(kg());
		DrawingImage drawing = new DrawingImage();
		drawing.setEntityType("DESIGNER_BAY_TYPE");
		drawing.setDrawingSvg("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"10\" height=\"10\"><rect x=\"1\" y=\"1\" width=\"5\" height=\"5\"/></svg>".getBytes());
		type.setDrawingImage(drawing);
		return designer.insertStowageType(context, type).getObjectIds()[0];
	}

	/**
	 * Inserts a bay with weight capacity 0.0 and returns its id; the rule test shows the capacity
	 * becoming the type's 5.0 once the bay takes a type.
	 */
	static Long bay(String number) throws Exception {
		StowageBay bay = new StowageBay();
		Galley galley = new Galley();
		galley.setId(galleyId);
		bay.setGalley(galley);
		bay.setStowageBayNo(number);
		bay.setUom(kg());
		bay.setWeightCapacity(0.0);
		bay.setStowageBlockMaxWeight(0.0);
		return designer.insertStowageBay(context, bay).getObjectIds()[0];
	}

	@Test
	public void stowageTypeIsAddedWithItsDrawingUpdatedAndDeleted() throws Exception {
		Long id = stowageType("T6BST1");
		// The version is read before and after the two finders; equal values show that reading a
		// type and the list of types writes nothing to the row.
		Long version = jdbc.queryForObject("select VERSION_ID from STOWAGE_TYPE where STOWAGE_TYPE_ID = ?", Long.class, id);
		StowageType found = designer.findStowageTypeById(context, id);
		designer.findStowageTypes(context);
		assertEquals("the finders write nothing", version, jdbc.queryForObject("select VERSION_ID from STOWAGE_TYPE where STOWAGE_TYPE_ID = ?", Long.class, id));
		// 5.0 kg is read back as a base capacity of 5000.0, a factor of 1000.
		assertEquals(Double.valueOf(5000.0), found.getBaseWeightCapacity());
		// Inserting the type also stored a standard SVG form of its drawing.
		assertNotNull(designer.findDrawingImage(context, "DESIGNER_BAY_TYPE", id).getDrawingStdSvg());

		found.setStowageTypeName("renamed");
		found.setStowageWeightCapacity(6.0);
		// After the update the base value follows the new capacity: 6.0 gives 6000.0.
		designer.updateStowageType(context, found);
		found = designer.findStowageTypeById(context, id);
		assertEquals("renamed", found.getStowageTypeName());
		assertEquals(Double.valueOf(6000.0), found.getBaseWeightCapacity());

		// A container type that only this type's loading rule uses can be deleted once the stowage
		// type is gone, which shows the rule went with the type.
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE, SLOT_COUNT) values (966406, 0, 664, 'T6BCT966406', 1)");
		designer.addLoadingRule(context, id, Arrays.asList(containerType(966406L)));
		designer.deleteStowageType(context, id);
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from STOWAGE_TYPE where STOWAGE_TYPE_ID = ? and (IS_DELETED is null or IS_DELETED = 0)", Integer.class, id));
		assertEquals("its loading rule went with it", "EXCEPTION_DESIGNER_CONTAINERTYPE_DELETE_SUCCESSFUL",
				designer.deleteContainerType(context, 966406L).getDetailedMessage().getMessage());
	}

	@Test
	public void aLoweredWeightCapacityReachesTheBaysWhoseStowagesStillFitAndLeavesTheOthers() throws Exception {
		Long typeId = stowageType("C54ST1");
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE, SLOT_COUNT) values (54301, 0, 664, 'C54CT1', 1)");
		designer.addLoadingRule(context, typeId, Arrays.asList(containerType(54301L)));
		Long fitting = bay("C54B1");
		Long heavy = bay("C54B2");
		// Both bays take the type and so its capacity of 5.0; the heavy bay's capacity is read
		// before the change for comparison.
		designer.insertStowageBayRule(context, fitting, typeId);
		designer.insertStowageBayRule(context, heavy, typeId);
		Double capacity = jdbc.queryForObject("select WEIGHT_CAPACITY from STOWAGE_BAY where STOWAGE_BAY_ID = ?", Double.class, heavy);
		// A module with stowage weights 3.0 and 4.5, one per bay, is written straight to the
		// tables.
		jdbc.update("insert into MODULE (MODULE_ID, VERSION_ID, CARRIER_ID) values (54311, 0, 664)");
		jdbc.update("insert into MODULE_STOWAGE (MODULE_STOWAGE_ID, VERSION_ID, MODULE_ID, STOWAGE_BAY_ID, WEIGHT) values (54312, 0, 54311, ?, 3.0)", fitting);
		jdbc.update("insert into MODULE_STOWAGE (MODULE_STOWAGE_ID, VERSION_ID, MODULE_ID, STOWAGE_BAY_ID, WEIGHT) values (54313, 0, 54311, ?, 4.5)", heavy);
		StowageType type = designer.findStowageTypeById(context, typeId);
		// Capacity drops to 4.0: the fitting bay's 3.0 still fits, so it takes 4.0, while the
		// heavy bay's 4.5 does not, so it is returned as the single failed object and keeps its
		// old capacity.
		type.setStowageWeightCapacity(4.0);
		UpdateResponse updated = designer.updateStowageType(context, type);
		assertEquals(1, updated.getBatchUpdateFailedObjects().size());
		assertEquals(heavy, ((StowageBay) updated.getBatchUpdateFailedObjects().get(0)).getId());
		assertEquals(Double.valueOf(4.0), jdbc.queryForObject("select WEIGHT_CAPACITY from STOWAGE_BAY where STOWAGE_BAY_ID = ?", Double.class, fitting));
		assertEquals(capacity, jdbc.queryForObject("select WEIGHT_CAPACITY from STOWAGE_BAY where STOWAGE_BAY_ID = ?", Double.class, heavy));
	}

	@Test
	public void loadingRulesOfAStowageTypeBecomeRulesOfItsBays() throws Exception {
		Long typeId = stowageType("T6BST2");
		// Two loading rules, one per container type.
		designer.addLoadingRule(context, typeId, Arrays.asList(containerType(966402L), containerType(966403L)));
		Long bayId = bay("81");
		// Giving the type to the bay sets the bay's type and weight and turns each loading rule
		// into a bay rule, two here.
		designer.insertStowageBayRule(context, bayId, typeId);
		StowageBay bay = designer.getStowageBayById(context, bayId);
		assertEquals(typeId, bay.getStowageType().getId());
		assertEquals("the bay takes the type's weight", Double.valueOf(5.0), bay.getWeightCapacity());
		List<StowageBayRule> rules = designer.findStowageRules(context, bayId);
		assertEquals(2, rules.size());
		// A bay that already has a type refuses another, even the same one.
		try {
			designer.insertStowageBayRule(context, bayId, typeId);
			fail("a bay takes a second stowage type");
		} catch (DesignerException expected) {
			assertEquals("STOWAGERULE_INSERT_MULTIPLE_STOWAGETYPE_FAILED", expected.getErrorCode());
		}
		// ruleFor picks the bay rule by container type, so the order of the list does not matter;
		// the container type is then read back through the rule's id.
		assertEquals(Long.valueOf(966402L), designer.findContainerTypeByBayRuleId(context, ruleFor(rules, 966402L).getId()).getId());

		// Removing one rule leaves one; associating its container type again brings the count back
		// to two.
		designer.removeStowageBayRule(context, ruleFor(rules, 966402L).getId());
		assertEquals(1, designer.findStowageRules(context, bayId).size());
		designer.associateContainerTypeToStowageBayRule(context, bayId, 966402L);
		assertEquals(2, designer.findStowageRules(context, bayId).size());
		designer.removeAllStowageBayRule(context, bayId);
		assertEquals(0, designer.findStowageRules(context, bayId).size());

		// A type with no loading rules cannot be given to a fresh bay.
		Long emptyTypeId = stowageType("T6BST3");
		try {
			designer.insertStowageBayRule(context, bay("82"), emptyTypeId);
			fail("a stowage type without loading rules is given to a bay");
		} catch (DesignerException expected) {
			assertEquals("STOWAGETYPE_DONT_HAVE_ANY_RULES", expected.getErrorCode());
		}
		// Of the two container types, 966403 is still in a loading rule: the response reports a
		// refusal, 966405 is removed and 966403 stays.
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE, SLOT_COUNT) values (966405, 0, 664, 'T6BCT966405', 1)");
		DeleteResponse refused = designer.deleteContainerType(context, 966403L, 966405L);
		assertEquals("EXCEPTION_DESIGNER_CONTAINERTYPE_DELETE_NOTPOSSIBLE", refused.getDetailedMessage().getMessage());
		assertEquals("a loading rule's container type is kept, the unused one deleted", Arrays.asList(966403L),
				jdbc.queryForList("select CONTAINER_TYPE_ID from CONTAINER_TYPE where CONTAINER_TYPE_ID in (966403, 966405)", Long.class));
		// After all loading rules are removed none is active for the type; flagged rows may
		// remain.
		designer.removeAllLoadingRules(context, typeId);
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from STOWAGE_TYPE_RULE where STOWAGE_TYPE_ID = ? and (IS_DELETED is null or IS_DELETED = 0)", Integer.class, typeId));
	}

	@Test
	public void loadingRulesAddedAfterOneABayAlreadyHoldsStillReachThatBay() throws Exception {
		for (long id = 56101; id <= 56103; id++) {
			jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE, SLOT_COUNT) values (?, 0, 664, ?, 1)", id, "A56CT" + id);
		}
		Long typeId = stowageType("A56ST1");
		// The bay takes the type while it has one rule, 56101, then gets 56102 by hand; adding
		// 56102 and 56103 to the type afterwards gives three bay rules, not four, so the bay's
		// existing rule for 56102 is not doubled.
		designer.addLoadingRule(context, typeId, Arrays.asList(containerType(56101L)));
		Long bayId = bay("A56B1");
		designer.insertStowageBayRule(context, bayId, typeId);
		designer.associateContainerTypeToStowageBayRule(context, bayId, 56102L);
		designer.addLoadingRule(context, typeId, Arrays.asList(containerType(56102L), containerType(56103L)));
		List<StowageBayRule> rules = designer.findStowageRules(context, bayId);
		assertEquals(3, rules.size());
		// The rule that came through the type carries a reference to its stowage type rule.
		assertNotNull(ruleFor(rules, 56103L).getStowageTypeRule());
	}

	/**
	 * Returns the first rule whose container type has the given id, and fails the test with an
	 * AssertionError when none has.
	 */
	static StowageBayRule ruleFor(List<StowageBayRule> rules, long containerTypeId) {
		for (StowageBayRule rule : rules) {
			if (rule.getContainerType().getId() == containerTypeId) {
				return rule;
			}
		}
		throw new AssertionError("no rule for container type " + containerTypeId);
	}

	@Test
	public void slotRulesAreAddedAndRemoved() throws Exception {
		// The slot id is drawn from HIBERNATE_SEQUENCE, and a slot row for container type 966402,
		// slot 1, is written by SQL.
		Long slotId = jdbc.queryForObject("select HIBERNATE_SEQUENCE.nextval from (values(0))", Long.class);
		jdbc.update("insert into CONTAINER_TYPE_SLOT (CONTAINER_TYPE_SLOT_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_ID, SLOT_NO) values (?, 0, 664, 966402, 1)", slotId);
		// A slot rule lets container type 966403 into the slot; the finder returns that one rule.
		designer.addSlotRule(context, slotId, Arrays.asList(containerType(966403L)));
		List<ContainerSlotRule> rules = designer.findSlotRulesByContainerSlotType(context, slotId);
		assertEquals(1, rules.size());
		assertEquals(Long.valueOf(966403L), rules.get(0).getContainerType().getId());

		// Removing takes the rule id and the container type that owns the slot.
		designer.removeSlotRule(context, rules.get(0).getId(), 966402L);
		assertEquals(0, designer.findSlotRulesByContainerSlotType(context, slotId).size());
		designer.addSlotRule(context, slotId, Arrays.asList(containerType(966403L)));
		// removeAllSlotRules gets null as its second argument and clears the rules through
		// container type 966402.
		designer.removeAllSlotRules(context, null, 966402L);
		assertEquals(0, designer.findSlotRulesByContainerSlotType(context, slotId).size());
		// Once no slot rule is left, a second removal fails with an error code.
		try {
			designer.removeAllSlotRules(context, null, 966402L);
			fail("slot rules are removed from a container type without any");
		} catch (DesignerException expected) {
			assertEquals("CONTAINERTYPE_NO_SLOTRULE_REMOVE_ERROR", expected.getErrorCode());
		}
	}

	@Test
	public void theStandardSvgOfADrawingKeepsTheWordsGroupSectorAndCurveInItsTexts() throws Exception {
		// The drawing holds the words group, sector and curved in both a text node and an
		// attribute; the standard SVG made on insert must keep both as written.
		StowageType type = new StowageType();
		type.setStowageTypeCode("T6BST4");
		type.setStowageTypeName("stowage T6BST4");
		type.setStowageWeightCapacity(5.0);
		type.setStowageSpaceCapacity(2.0);
		type.setIsSplit(0L);
		type.setWeightUnit(kg());
		DrawingImage drawing = new DrawingImage();
		drawing.setEntityType("DESIGNER_BAY_TYPE");
		drawing.setDrawingSvg(("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"10\" height=\"10\">"
				+ "<text x=\"1\" y=\"8\" linkId=\"curved sector\">Cart group</text></svg>").getBytes("UTF-8"));
		type.setDrawingImage(drawing);
		Long id = designer.insertStowageType(context, type).getObjectIds()[0];
		// The bytes are decoded as UTF-8, the same charset the SVG was encoded with.
		String standard = new String(designer.findDrawingImage(context, "DESIGNER_BAY_TYPE", id).getDrawingStdSvg(), "UTF-8");
		assertTrue(standard, standard.contains(">Cart group</text>"));
		assertTrue(standard, standard.contains("linkId=\"curved sector\""));
	}
}
