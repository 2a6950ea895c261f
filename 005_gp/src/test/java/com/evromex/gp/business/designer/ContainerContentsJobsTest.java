/*
 * Integration tests for containerService and imageLibraryService on carrier 668. start() seeds the
 * carrier and a user matching the session's name, a DRAFT container workflow, part types, the
 * T6CBOX container type with one visible slot, and three parts 966810 to 966812, each with a
 * version id 10 higher weighing 2.5. container() inserts a container through the service and
 * reloads it; put() writes contents rows straight into the table. Tests read, compare, replace and
 * weigh those contents, then check image lookups, loading through insertContainerContents both
 * directly and over AMF, and refusals of missing objects.
 */
package com.evromex.gp.business.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.service.ContainerService;
import com.evromex.gp.business.containercatalog.vo.ContainerVO;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.imagelibrary.exception.ImageLibraryException;
import com.evromex.gp.business.imagelibrary.service.ImageLibraryService;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.search.service.SearchService;
import com.evromex.gp.core.search.vo.FlexSearch;
import com.evromex.gp.domain.AuditTrailLogView;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerContentsWtView;
import com.evromex.gp.domain.ContainerSlot;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerVrsnView;
import com.evromex.gp.domain.ContainerWeightSummary;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.GPPartType;

import flex.messaging.io.amf.client.AMFConnection;

/**
 * Container contents, replacing parts, weights, usage counts and part images through containerService and
 * imageLibraryService, for carrier 668.
 */
public class ContainerContentsJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static ContainerService containers;
	/**
	 * Carrier 668 session; its user name t6cc matches the USER_PROF row seeded below, and the
	 * audit trail check expects that name.
	 */
	static SessionContext context = new SessionContext();
	/**
	 * Next CONTAINER_CONTENTS id; put() uses it and advances it, so rows written directly never
	 * repeat an id.
	 */
	static long contents = 966850;

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		containers = root.getBean("containerService", ContainerService.class);
		context.setCarrierId(668L);
		context.setUserId(6L);
		context.setUserName("t6cc");
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (668, 'T8', 'T6c Air')");
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME) values (966816, 'Con', 'Tents')");
		// Ties the session's user name to a person row, so audit-trail views can resolve the user.
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (966817, 't6cc', 966816)");
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (966801, 0, 668, 'CONTAINER')");
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID) values (966802, 0, 668, 'DRAFT', 966801)");
		// Present, previous and next status are all DRAFT, the workflow code the container list
		// view is expected to report.
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID, NEXT_WORKFLOW_STATUS_TYP_ID)"
				+ " values (966803, 0, 668, 966802, 966802, 966802)");
		jdbc.update("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) select 966804, 0, 668, 'CONTAINER' from (values(0))"
				+ " where not exists (select 1 from GP_PART_TYPE where PART_TYPE_CODE = 'CONTAINER')"); // part types are found by code alone
		jdbc.update("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) values (966809, 0, 668, 'T6CPART')");
		// SLOT_COUNT is 2, but only slot 1 has a CONTAINER_TYPE_SLOT row, and put() always fills
		// slot 1.
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE, SLOT_COUNT) values (966805, 0, 668, 'T6CBOX', 2)");
		jdbc.update("insert into CONTAINER_TYPE_SLOT (CONTAINER_TYPE_SLOT_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_ID, SLOT_NO, IS_VISIBLE) values (966806, 0, 668, 966805, 1, 1)");
		// Part 966810 gets version 966820, number "T6CP966810", an effective date ten days back
		// and a weight of 2.5.
		for (long part = 966810; part <= 966812; part++) {
			jdbc.update("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_TYPE_ID, GP_PART_NO, GP_PART_NAME) values (?, 0, 668, 966809, ?, 'part')", part, "T6CP" + part);
			jdbc.update("insert into PART_VRSN (PART_VRSN_ID, VERSION_ID, CARRIER_ID, GP_PART_ID, PART_NO, PART_NAME, EFF_DATE, PART_WEIGHT, PART_BASE_WEIGHT, COUNT_IN_EACHES)"
					+ " values (?, 0, 668, ?, ?, 'part', sysdate - 10, 2.5, 2.5, 1)", part + 10, part, "T6CP" + part);
		}
	}

	/**
	 * Effective one day back (86400000 ms), so it is in effect now. The container is reloaded in
	 * "FETCH" mode, so callers get its id and the GP part the insert created.
	 */
	static ContainerVrsn container(String code) throws Exception {
		ContainerVrsn container = new ContainerVrsn();
		container.setContainerVrsnCode(code);
		container.setContainerName("container " + code);
		container.setEffDate(new Date(System.currentTimeMillis() - 86400000L));
		ContainerType type = new ContainerType();
		type.setId(966805L);
		type.setVersion(0L);
		container.setContainerType(type);
		return containers.findContainerById(context, containers.insertContainer(context, container).getObjectIds()[0], "FETCH").getContainerVrsn();
	}

	/**
	 * Slot 1, sequence 1, effective yesterday. The child's part type is copied from its GP_PART
	 * row, so the child must already exist.
	 */
	static void put(ContainerVrsn container, long childPartId, long qty) {
		jdbc.update("insert into CONTAINER_CONTENTS (CONTAINER_CONTENTS_ID, VERSION_ID, CARRIER_ID, CONTAINER_VRSN_ID, CHILD_GP_PART_ID, GP_CHILD_PART_TYPE_ID, QTY, SLOT_NO, SEQ_NO, EFF_DATE)"
				+ " values (?, 0, 668, ?, ?, (select GP_PART_TYPE_ID from GP_PART where GP_PART_ID = ?), ?, 1, 1, sysdate - 1)", contents++, container.getId(), childPartId, childPartId, qty);
	}

	/**
	 * A reference to a seeded part, with the number built the same way start() builds it.
	 */
	static GPPart part(long id) {
		GPPart part = new GPPart();
		part.setId(id);
		part.setVersion(0L);
		part.setGpPartNo("T6CP" + id);
		return part;
	}

	@Test
	public void contentsAreListedBySlotAndCompared() throws Exception {
		ContainerVrsn first = container("T6CC1"), second = container("T6CC2");
		put(first, 966810, 2);
		List<ContainerContents> found = containers.fetchContainerContents(context, first.getId(), "SLOT_MODE");
		assertEquals(1, found.size());
		assertEquals(Long.valueOf(2), found.get(0).getQty());
		assertEquals(1, containers.findSlotTypesByContainerType(context, 966805L).size());
		// Comparing the filled and the empty container gives one contents row, the part that only
		// the first holds.
		assertEquals(1, containers.compareContainers(context, new Long[] { first.getId(), second.getId() }).getContainerContents().size());
	}

	@Test
	public void partIsReplacedAndMergedIntoTheSlotOfTheNewPart() throws Exception {
		ContainerVrsn container = container("T6CC3");
		put(container, 966810, 2);
		put(container, 966811, 3);
		// 966810 (qty 2) is replaced by 966811, which the container already holds (qty 3), so the
		// rows merge into 5 and the old row goes.
		containers.replaceParts(context, new Long[] { container.getId() }, part(966810), part(966811), "CONTAINERS");
		assertEquals(5, (int) jdbc.queryForObject("select QTY from CONTAINER_CONTENTS where CONTAINER_VRSN_ID = ? and CHILD_GP_PART_ID = 966811", Integer.class, container.getId()));
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from CONTAINER_CONTENTS where CONTAINER_VRSN_ID = ? and CHILD_GP_PART_ID = 966810", Integer.class, container.getId()));
		// Five items at 2.5 each give 12.5.
		assertEquals("the weight summary is built again", 12.5, jdbc.queryForObject("select TOTAL_ITEM_WEIGHT from CONTAINER_WEIGHT_SUMMARY where CONTAINER_VRSN_ID = ?",
				Double.class, container.getId()), 0.001);
	}

	@Test
	public void weightSummaryListsSubContainersAndParts() throws Exception {
		ContainerVrsn inner = container("T6CC4"), outer = container("T6CC5");
		// The inner container enters the outer one through its GP part, alongside four of part
		// 966812.
		put(outer, inner.getGpPart().getId(), 1);
		put(outer, 966812, 4);
		// One updated row proves the container insert had already created the summary row; its
		// weight is then set to 7.5.
		assertEquals("insert wrote the summary", 1, jdbc.update("update CONTAINER_WEIGHT_SUMMARY set CONTAINER_WEIGHT = 7.5 where CONTAINER_VRSN_ID = ?", inner.getId()));
		List<ContainerWeightSummary> weights = containers.fetchContainerWeightSummaryList(context, outer.getId(), new Date(), null);
		assertEquals(2, weights.size());
		assertEquals("T6CC4", weights.get(0).getContainerVrsnCode());
		assertEquals(Double.valueOf(7.5), weights.get(0).getContainerWeight());
		assertEquals(Double.valueOf(2.5), weights.get(1).getContainerWeight());
		assertEquals(Double.valueOf(7.5), containers.fetchContainersWeightSummaries(context, new Long[] { inner.getId() }).get(0).getContainerWeight());
		assertEquals(Long.valueOf(1), containers.getUsageCountOfCntr(context, inner.getId(), "cntrsTab"));
		// The tab name is passed as the service spells it; the inner container is used in
		// containers but in no module.
		assertEquals(Long.valueOf(0), containers.getUsageCountOfCntr(context, inner.getId(), "moduelsTab"));
		assertEquals(Long.valueOf(1), containers.getUsageCountOfPart(context, part(966812), "cntrsTab"));
		List<ContainerVrsnView> listed = containers.fetchContainerVrsnsList(context, new Long[] { inner.getId(), outer.getId() });
		assertEquals(2, listed.size());
		assertEquals("T6CBOX", listed.get(0).getContainerTypeCode());
		assertEquals("DRAFT", listed.get(0).getWorkflowStatusCode());
		// Only the outer container is returned, because the inner one is loaded inside it.
		assertEquals("the inner container is loaded", Arrays.asList(outer.getId()), containers.fetchUnusedRelatedContainerVrsnsList(context, new Long[] { inner.getId(), outer.getId() }));
	}

	@Test
	public void iceAndDesignerImagesAreFound() throws Exception {
		ImageLibraryService images = root.getBean("imageLibraryService", ImageLibraryService.class);
		ContainerVrsn container = container("T6CC6");
		// The image and entity types are created only if no row with that code exists; the rows
		// below take min(id) by code, so they work whether or not this insert ran.
		jdbc.update("insert into IMAGE_TYPE (IMAGE_TYPE_ID, VERSION_ID, CARRIER_ID, IMAGE_TYPE_CODE) select 966820, 0, 668, 'CONTAINER(ICE)' from (values(0))"
				+ " where not exists (select 1 from IMAGE_TYPE where IMAGE_TYPE_CODE = 'CONTAINER(ICE)')"); // image and entity types are found by code alone
		jdbc.update("insert into ENTITY_TYPE (ENTITY_TYPE_ID, VERSION_ID, CARRIER_ID, ENTITY_TYPE_CODE) select 966821, 0, 668, 'PARTVRSN' from (values(0))"
				+ " where not exists (select 1 from ENTITY_TYPE where ENTITY_TYPE_CODE = 'PARTVRSN')");
		jdbc.update("insert into IMAGE_LIBRARY (IMAGE_LIBRARY_ID, VERSION_ID, CARRIER_ID, IMAGE_LIBRARY_CODE, IMAGE_TYPE_ID)"
				+ " select 966822, 0, 668, 'T6CI1', min(IMAGE_TYPE_ID) from IMAGE_TYPE where IMAGE_TYPE_CODE = 'CONTAINER(ICE)'");
		// Usage 966823 puts the ICE image on the container version, marked as default.
		jdbc.update("insert into IMAGE_USAGE (IMAGE_USAGE_ID, VERSION_ID, CARRIER_ID, IMAGE_NO, ENTITY_ID, IMAGE_LIBRARY_ID, IMAGE_TYPE_ID, IS_DEFAULT)"
				+ " select 966823, 0, 668, 1, ?, 966822, IMAGE_TYPE_ID, 1 from IMAGE_LIBRARY where IMAGE_LIBRARY_ID = 966822", container.getId());
		// Usage 966824 has entity id 966822, the version of part 966812 (966812 + 10), so it
		// becomes that part's default designer image.
		jdbc.update("insert into IMAGE_USAGE (IMAGE_USAGE_ID, VERSION_ID, CARRIER_ID, IMAGE_NO, ENTITY_ID, IMAGE_LIBRARY_ID, ENTITY_TYPE_ID, IS_DEFAULT, CREATED_DATE)"
				+ " select 966824, 0, 668, 1, 966822, 966822, min(ENTITY_TYPE_ID), 1, sysdate from ENTITY_TYPE where ENTITY_TYPE_CODE = 'PARTVRSN'");
		// The container's own GP part, typed by code CONTAINER, is what the ICE lookup needs.
		GPPart containerPart = part(container.getGpPart().getId());
		GPPartType type = new GPPartType();
		type.setPartTypeCode("CONTAINER");
		containerPart.setGpPartType(type);
		assertEquals(Long.valueOf(966823), images.findICEContainerPartImage(context, containerPart, new Date()).getId());
		assertEquals(Long.valueOf(966824), images.findGpPartDefaultImageForDesigner(context, part(966812)).getId());
		assertNull("the designer asks for no container version", images.findGpPartDefaultImageForDesigner(context, containerPart));
	}

	@Test
	public void fetchedContainerIsPackedIntoItsSlot() throws Exception {
		// An ITEM type, and a one-slot box type whose slot rule admits parts linked to ITEM; part
		// T19P is linked to ITEM and weighs 2.5.
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (190201, 0, 668, 'ITEM')");
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE, SLOT_COUNT) values (190202, 0, 668, 'T19BOX', 1)");
		jdbc.update("insert into CONTAINER_TYPE_SLOT (CONTAINER_TYPE_SLOT_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_ID, SLOT_NO, IS_VISIBLE) values (190203, 0, 668, 190202, 1, 1)");
		jdbc.update("insert into CONTAINER_SLOT_RULE (CONTAINER_SLOT_RULE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_SLOT_ID, CONTAINER_TYPE_ID) values (190204, 0, 668, 190203, 190201)");
		jdbc.update("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_TYPE_ID, GP_PART_NO, GP_PART_NAME, CONTAINER_TYPE_ID) values (190205, 0, 668, 966809, 'T19P', 'part', 190201)");
		jdbc.update("insert into PART_VRSN (PART_VRSN_ID, VERSION_ID, CARRIER_ID, GP_PART_ID, PART_NO, PART_NAME, EFF_DATE, PART_WEIGHT, PART_BASE_WEIGHT, COUNT_IN_EACHES)"
				+ " values (190206, 0, 668, 190205, 'T19P', 'part', sysdate - 10, 2.5, 2.5, 1)");
		ContainerVrsn box = new ContainerVrsn();
		box.setContainerVrsnCode("T19CC1");
		box.setContainerName("box");
		box.setEffDate(new Date(System.currentTimeMillis() - 86400000L));
		box.setContainerType(new ContainerType());
		box.getContainerType().setId(190202L);
		box.getContainerType().setVersion(0L);
		Long id = containers.insertContainer(context, box).getObjectIds()[0];
		// Reloaded in EDIT mode so the box carries its stored slot, which the new contents row
		// points to.
		box = containers.findContainerById(context, id, "EDIT").getContainerVrsn();
		ContainerSlot slot = box.getContainerSlots().iterator().next();
		GPPart part = root.getBean("designerService", DesignerService.class).getPartById(context, 190205L);
		ContainerContents content = new ContainerContents();
		content.setChildGPPart(part);
		content.setGpChildPartType(part.getGpPartType());
		content.setQty(2L);
		content.setSlot(slot);
		content.setSlotNo(slot.getSlotNo());
		content.setTopSlot(slot);
		content.setTopSlotNo(slot.getSlotNo());
		content.setSeqNo(1L);
		content.setContainerVrsn(box);
		box.getContainerContents().add(content);
		// Two of T19P at 2.5 each: the slot holds qty 2, and the summary total is 5.0.
		containers.insertContainerContents(context, box, null, false);
		assertEquals(2, (int) jdbc.queryForObject("select QTY from CONTAINER_CONTENTS where CONTAINER_VRSN_ID = ? and SLOT_ID = ?", Integer.class, id, slot.getId()));
		assertEquals(5.0, jdbc.queryForObject("select TOTAL_ITEM_WEIGHT from CONTAINER_WEIGHT_SUMMARY where CONTAINER_VRSN_ID = ?", Double.class, id), 0.001);
		ContainerContentsWtView weighed = containers.fetchContainerContentsWt(context, id, "SLOT_MODE").get(0);
		assertEquals("T19P", weighed.getGpPartNo());
		assertEquals(Double.valueOf(2.5), weighed.getUnitWeight());
		assertEquals(Double.valueOf(5.0), weighed.getCurrentWeight());
		assertEquals(weighed.getId(), containers.findContainerContentsWeightViewById(context, id).get(0).getId());
		assertEquals(weighed.getId(), containers.fetchContainerContentsWtByPart(context, box.getGpPart().getId(), "TOTAL_MODE", new Date()).get(0).getId());
		FlexSearch trail = new FlexSearch(); // the audit trail as the client lists it
		trail.setSearchClassName(AuditTrailLogView.class.getName());
		trail.setFilters(new Filter[] { Filter.equal("parentEntityCode", "T19CC1") });
		// The first audit row for the box records the part added to its slot by t6cc.
		AuditTrailLogView logged = (AuditTrailLogView) root.getBean("searchService", SearchService.class).search(context, trail).getDomainObjects().get(0);
		assertEquals("ADDED TO SLOT T19P t6cc", logged.getOperation() + " " + logged.getSubEntityCode() + " " + logged.getUserName());
		// The stored row, fetched over AMF with its qty changed to 3 and sent back, must update
		// that row: queryForObject fails if more than one row exists.
		AMFConnection amf = Application.signedIn(); // the stored row, fetched, changed and sent back
		try {
			box = ((ContainerVO) amf.call("containerService.findContainerById", context, id, "EDIT")).getContainerVrsn();
			box.getContainerContents().iterator().next().setQty(3L);
			amf.call("containerService.insertContainerContents", context, box, null, false);
		} finally {
			amf.close();
		}
		assertEquals(3, (int) jdbc.queryForObject("select QTY from CONTAINER_CONTENTS where CONTAINER_VRSN_ID = ?", Integer.class, id));
	}

	@Test
	public void aPartDeletedSinceItWasFetchedIsNotLoaded() throws Exception {
		// A part linked to T6CBOX, with a slot rule admitting it into slot 966806.
		jdbc.update("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_TYPE_ID, GP_PART_NO, GP_PART_NAME, CONTAINER_TYPE_ID) values (966813, 0, 668, 966809, 'T6CP966813', 'part', 966805)");
		jdbc.update("insert into CONTAINER_SLOT_RULE (CONTAINER_SLOT_RULE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_SLOT_ID, CONTAINER_TYPE_ID) values (966814, 0, 668, 966806, 966805)");
		ContainerVrsn box = containers.findContainerById(context, container("T6CC9").getId(), "EDIT").getContainerVrsn();
		ContainerContents content = new ContainerContents();
		content.setChildGPPart(root.getBean("designerService", DesignerService.class).getPartById(context, 966813L));
		content.setGpChildPartType(content.getChildGPPart().getGpPartType());
		content.setQty(1L);
		content.setSlot(box.getContainerSlots().iterator().next());
		content.setSlotNo(1.0);
		content.setSeqNo(1L);
		content.setContainerVrsn(box);
		box.getContainerContents().add(content);
		// The part row is deleted after it was fetched and set on the contents, so the insert
		// meets a missing part.
		jdbc.update("delete from GP_PART where GP_PART_ID = 966813");
		try {
			containers.insertContainerContents(context, box, null, false);
			fail("a part that is gone is loaded");
		} catch (ContainerCatalogException expected) {
			assertEquals("CONTENTS_GPPART_NOTFOUND", expected.getErrorCode()); // FK_CNTR_CONT_REF_GP_PART_ID
		}
	}

	@Test
	public void missingObjectsAreRefused() throws Exception {
		try {
			// A null container id is refused with an error code rather than counted.
			containers.getUsageCountOfCntr(context, null, "cntrsTab");
			fail("a usage count without a container is given");
		} catch (ContainerCatalogException expected) {
			assertEquals("CONTAINER_INVALID_OBJECT", expected.getErrorCode());
		}
		try {
			root.getBean("imageLibraryService", ImageLibraryService.class).findGpPartDefaultImageForDesigner(context, null);
			fail("a designer image without a part is given");
		} catch (ImageLibraryException expected) {
			assertEquals("INVALID_IMAGE_OBJECT", expected.getErrorCode());
		}
		// Any mode other than containers or modules, here "PRODUCTS", gives null and replaces
		// nothing.
		assertNull("only containers and modules have parts replaced", containers.replaceParts(context, new Long[] { 1L }, part(966810), part(966811), "PRODUCTS"));
	}
}
