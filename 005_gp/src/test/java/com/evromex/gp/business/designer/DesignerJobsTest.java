/*
 * Drives designerService for carrier 62, and in two tests carriers 63 and 64. It covers aircraft
 * families and types, the base layout the service creates with each type, deletion rules, and
 * container types with the slots and slot rules made from the slot count and divider slot. Setup
 * only looks up the beans and fills the shared session. Each test inserts what it needs under its
 * own codes and checks results through the service's finders or by counting rows with
 * JdbcTemplate.
 */
package com.evromex.gp.business.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.designer.vo.AircraftLayoutVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerTypeSlot;

/**
 * The designer's fleet jobs through designerService, for carrier 62.
 */
public class DesignerJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static DesignerService designer;
	static SessionContext context = new SessionContext();

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		designer = root.getBean("designerService", DesignerService.class);
		context.setCarrierId(62L);
		context.setUserId(6L);
		context.setUserName("t6");
	}

	/**
	 * Inserts a family with the given code and returns its new id, the first object id of the
	 * response; type() does the same for a type under a given family.
	 */
	static Long family(String code) throws Exception {
		AircraftFamily family = new AircraftFamily();
		family.setAircraftFamilyCode(code);
		family.setAircraftFamilyName("family " + code);
		return designer.insertAircraftFamily(context, family).getObjectIds()[0];
	}

	static Long type(String code, Long familyId) throws Exception {
		AircraftType type = new AircraftType();
		type.setAircraftTypeCode(code);
		type.setAircraftTypeName("type " + code);
		return designer.insertAircraftType(context, type, familyId).getObjectIds()[0];
	}

	/**
	 * Inserting a type makes the service add one layout, coded like the type, marked as base
	 * layout with 1, named Base Layout and numbered 1.0.
	 */
	@Test
	public void aircraftTypeComesWithItsBaseLayout() throws Exception {
		Long familyId = family("T6F1");
		assertEquals("T6F1", designer.findAircraftFamily(context, familyId).getAircraftFamilyCode());
		Long typeId = type("T6T1", familyId);

		List<AircraftType> types = designer.findAircraftTypesByAircraftFamily(context, familyId);
		assertEquals(1, types.size());
		assertEquals(typeId, types.get(0).getId());
		List<AircraftLayout> layouts = designer.findAircraftLayoutsByAircraftType(context, typeId);
		assertEquals(1, layouts.size());
		assertEquals("T6T1", layouts.get(0).getAircraftLayoutCode());
		assertEquals(Long.valueOf(1), layouts.get(0).getIsBaseLayout());

		// Looked up with the type id, not a layout id.
		AircraftLayoutVO details = designer.findAircraftLayoutDetails(context, typeId);
		assertEquals("Base Layout", details.getAircraftLayout().getAircraftLayoutName());
		assertEquals(Double.valueOf(1.0), details.getAircraftLayout().getVersionNo());
		try {
			// An empty type with a null family is refused as AIRCRAFTTYPE_INVALID_OBJECT.
			designer.insertAircraftType(context, new AircraftType(), null);
			fail("an aircraft type without family is inserted");
		} catch (DesignerException expected) {
			assertEquals("AIRCRAFTTYPE_INVALID_OBJECT", expected.getErrorCode());
		}

		// A family that still has a type is not deleted: the refusal comes back in the response
		// message, not as an exception, and the type keeps its family. A family without types is
		// removed from the table.
		DeleteResponse refused = designer.deleteAircraftFamily(context, familyId);
		assertEquals("EXCEPTION_DESIGNER_AIRCRAFTFAMILY_DELETE_NOTPOSSIBLE", refused.getDetailedMessage().getMessage());
		assertEquals("the family keeps its type", familyId, designer.findAircraftType(context, typeId).getAircraftFamily().getId());
		Long unused = family("T6F2");
		designer.deleteAircraftFamily(context, unused);
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from AIRCRAFT_FAMILY where AIRCRAFT_FAMILY_ID = ?", Integer.class, unused));
	}

	/**
	 * Three whole slots, with slot 2 as divider; the divider is a string and the half-slot flag a
	 * 0 or 1 long.
	 */
	static ContainerType containerType(String code) {
		ContainerType type = new ContainerType();
		type.setContainerTypeCode(code);
		type.setContainerTypeName("container type " + code);
		type.setSlotCount(3L);
		type.setHasHalfSlots(0L);
		type.setDividerSlot("2");
		return type;
	}

	@Test
	public void containerTypeGetsItsSlotsAndSlotRules() throws Exception {
		// Carrier 62 needs a container type coded ITEM before the service inserts others; carrier
		// 63 below has none and gets CONTAINERTYPE_ITEM_NOTEXISTS.
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (HIBERNATE_SEQUENCE.nextval, 0, 62, 'ITEM')");
		Long id = designer.insertContainerType(context, containerType("T6CT1")).getObjectIds()[0];
		assertEquals("T6CT1", designer.findContainerType(context, id).getContainerTypeCode());

		List<ContainerTypeSlot> slots = designer.findSlotTypesByContainerType(context, id);
		// One slot per count of slotCount, 3 here.
		assertEquals(3, slots.size());
		int rules = 0;
		for (ContainerTypeSlot slot : slots) {
			rules += designer.findSlotRulesByContainerSlotType(context, slot.getId()).size();
		}
		assertEquals("a rule on the divider slot 2 and on the last slot", 2, rules);
		try {
			designer.insertContainerType(context, containerType("T6CT1"));
			fail("a second container type with the same code is inserted");
		} catch (DesignerException expected) {
			assertEquals("CONTAINERTYPE_ALREADY_EXISTS", expected.getErrorCode());
		}

		designer.deleteContainerType(context, id);
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from CONTAINER_TYPE where CONTAINER_TYPE_ID = ?", Integer.class, id));

		SessionContext noItems = new SessionContext();
		noItems.setCarrierId(63L);
		noItems.setUserName("t6");
		try {
			designer.insertContainerType(noItems, containerType("T6CT2"));
			fail("a container type is inserted for a carrier without the ITEM type");
		} catch (DesignerException expected) {
			assertEquals("CONTAINERTYPE_ITEM_NOTEXISTS", expected.getErrorCode());
		}
	}

	/**
	 * Adds up the rules of every slot of the container type, with one finder call per slot.
	 */
	static int slotRules(SessionContext context, Long containerTypeId) throws Exception {
		int rules = 0;
		for (ContainerTypeSlot slot : designer.findSlotTypesByContainerType(context, containerTypeId)) {
			rules += designer.findSlotRulesByContainerSlotType(context, slot.getId()).size();
		}
		return rules;
	}

	/**
	 * Uses carrier 64 with its own ITEM type. With an empty divider only the last slot gets a
	 * rule. Setting divider 2 in an update adds that slot's rule, for 2 in all.
	 */
	@Test
	public void aDividerSlotSetByAnUpdateGetsItsRule() throws Exception {
		SessionContext own = new SessionContext();
		own.setCarrierId(64L);
		own.setUserName("t6");
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (HIBERNATE_SEQUENCE.nextval, 0, 64, 'ITEM')");
		ContainerType type = containerType("T6CT3");
		type.setDividerSlot("");
		Long id = designer.insertContainerType(own, type).getObjectIds()[0];
		assertEquals("a rule on the last slot", 1, slotRules(own, id));

		type = designer.findContainerType(own, id);
		type.setDividerSlot("2");
		type.setIsVirtual(0L);
		designer.updateContainerType(own, type);
		assertEquals("and one on the divider slot 2", 2, slotRules(own, id));
	}
}
