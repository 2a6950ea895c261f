/*
 * Integration tests that drive the container catalogue against the application's Spring context
 * and database. Rows are seeded directly with JdbcTemplate, then container versions are inserted,
 * loaded with contents, moved through workflow, recalled and deleted through ContainerService,
 * either called in-process or over a signed-in AMF connection. Results are checked with SQL and by
 * searching database views. The static fields set by start are shared by the tests that use the
 * carrier 64 session. The other tests seed their own carrier with separate id ranges.
 * usedOnAFlight and loaded build a part-in-box-in-cart chain that ends on a flight schedule, and
 * three tests reuse it.
 */
package com.evromex.gp.business.designer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.service.ContainerService;
import com.evromex.gp.business.containercatalog.vo.ContainerVO;
import com.evromex.gp.business.containercatalog.vo.ContainerWorkflowVO;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.business.loader.service.ModuleContentService;
import com.evromex.gp.business.loader.service.ModuleService;
import com.evromex.gp.business.loader.service.ProductService;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerInventoryView;
import com.evromex.gp.domain.ContainerLoadingType;
import com.evromex.gp.domain.ContainerSlot;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerTypeSlotRulesView;
import com.evromex.gp.domain.ContainerUsageContainersView;
import com.evromex.gp.domain.ContainerUsageFltSchdView;
import com.evromex.gp.domain.ContainerUsageModView;
import com.evromex.gp.domain.ContainerUsageProdView;
import com.evromex.gp.domain.ContainerUsageProdViewIce;
import com.evromex.gp.domain.ContainerUsageSchdProdView;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.GpPartContainerVrsnView;
import com.evromex.gp.domain.HigherPublishedContainerVrsnView;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.ModuleType;
import com.evromex.gp.domain.StowageBay;

import flex.messaging.io.amf.client.AMFConnection;

/**
 * The container catalogue through containerService, for carrier 64; its views through searchService over AMF, for carrier 2401.
 */
public class ContainerJobsTest {

	/**
	 * Application context fetched once in start; the static helpers usedOnAFlight and loaded fetch
	 * it again through Application.root() themselves.
	 */
	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	/**
	 * Container service called in-process, without AMF, by the tests that use the carrier 64
	 * session.
	 */
	static ContainerService containers;
	/**
	 * Session for carrier 64 and user t6c; the matching CARRIER and USER_PROF rows are inserted by
	 * start.
	 */
	static SessionContext context = new SessionContext();

	/**
	 * Runs once before any test; tests that use context rely on these rows, so the inserts must
	 * precede them.
	 */
	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		containers = root.getBean("containerService", ContainerService.class);
		context.setCarrierId(64L);
		context.setUserId(6L);
		context.setUserName("t6c");
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (64, 'T6', 'T6 Air')");
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME) values (96406, 'Con', 'Tainer')");
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (96407, 't6c', 96406)");
		// Gives carrier 64 a CONTAINER workflow whose DRAFT status type is the one a newly
		// inserted container is expected to point at.
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (96401, 0, 64, 'CONTAINER')");
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID) values (96402, 0, 64, 'DRAFT', 96401)");
		// Status 96403 has DRAFT as its present, previous and next type, so this workflow has no
		// step beyond DRAFT.
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID, NEXT_WORKFLOW_STATUS_TYP_ID)"
				+ " values (96403, 0, 64, 96402, 96402, 96402)");
		// The select over the one-row table (values(0)) returns one row or none, so the CONTAINER
		// part type is added only if no carrier has one yet, and running after usedOnAFlight adds
		// no duplicate.
		jdbc.update("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) select 96404, 0, 64, 'CONTAINER' from (values(0))"
				+ " where not exists (select 1 from GP_PART_TYPE where PART_TYPE_CODE = 'CONTAINER')"); // part types are found by code alone
		// One-slot type T6BOX, referenced by id 96405 in container(String).
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE, SLOT_COUNT) values (96405, 0, 64, 'T6BOX', 1)");
	}

	/**
	 * Builds an unsaved container version of type 96405 (T6BOX), effective now and named
	 * "container " + code; the type is referenced only by id and version 0, so that row must
	 * already exist.
	 */
	static ContainerVrsn container(String code) {
		ContainerVrsn container = new ContainerVrsn();
		container.setContainerVrsnCode(code);
		container.setContainerName("container " + code);
		container.setEffDate(new Date());
		ContainerType type = new ContainerType();
		type.setId(96405L);
		type.setVersion(0L);
		container.setContainerType(type);
		return container;
	}

	@Test
	public void containerIsInsertedFoundAndDeleted() throws Exception {
		// insertContainer returns an InsertResponse whose first object id is the new
		// CONTAINER_VRSN_ID.
		Long id = containers.insertContainer(context, container("T6C1")).getObjectIds()[0];
		ContainerVrsn found = containers.findContainerById(context, id, "FETCH").getContainerVrsn();
		assertEquals("T6C1", found.getContainerVrsnCode());
		// Follows the container's status row to its present status type, which must be the DRAFT
		// type seeded in start.
		assertEquals("DRAFT", jdbc.queryForObject("select t.WORKFLOW_STATUS_TYPE_CODE from CONTAINER_VRSN c join WORKFLOW_STATUS s on s.WORKFLOW_STATUS_ID = c.CONTAINER_STATUS_ID"
				+ " join WORKFLOW_STATUS_TYPE t on t.WORKFLOW_STATUS_TYPE_ID = s.PRESENT_WORKFLOW_STATUS_TYP_ID where c.CONTAINER_VRSN_ID = ?", String.class, id));
		// A second insert of the same code for the same carrier must throw
		// CONTAINER_ALREADY_EXISTS; fail is reached only if no exception is raised.
		try {
			containers.insertContainer(context, container("T6C1"));
			fail("a second container with the same code is inserted");
		} catch (ContainerCatalogException expected) {
			assertEquals("CONTAINER_ALREADY_EXISTS", expected.getErrorCode());
		}

		ContainerVrsn started = container("T19C2");
		// Effective one day earlier (86,400,000 ms), so this version is already in effect when it
		// is looked up through its part.
		started.setEffDate(new Date(System.currentTimeMillis() - 86400000L));
		Long startedId = containers.insertContainer(context, started).getObjectIds()[0];
		// Inserting a container also gives it a GP_PART, whose id is read back here for the
		// lookups below.
		Long partId = containers.findContainerById(context, startedId, "FETCH").getContainerVrsn().getGpPart().getId();
		// Looking up by the part id must resolve to this version, the only one of code T19C2.
		assertEquals("the version of the part effective now", startedId, containers.fetchEntityKeyIdByGpPartId(context, partId, startedId, false));
		assertEquals(startedId, containers.fetchContainerVrsnByGPPartId(context, partId, startedId).getContainerVrsn().getId());

		containers.deleteContainers(context, new Long[] { id });
		// Counts only rows not flagged IS_DELETED, so the check passes whether deleteContainers
		// flags the row or removes it.
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from CONTAINER_VRSN where CONTAINER_VRSN_ID = ? and (IS_DELETED is null or IS_DELETED = 0)",
				Integer.class, id));
		// Unlike deleteContainers, this call must remove the row itself, since the count below has
		// no IS_DELETED filter.
		containers.deleteUnusedContainers(context, new Long[] { startedId }, false);
		assertEquals("the unused container deleted", 0, (int) jdbc.queryForObject("select count(*) from CONTAINER_VRSN where CONTAINER_VRSN_ID = ?", Integer.class, startedId));
		assertEquals("the code's part went with its last version", 0, (int) jdbc.queryForObject("select count(*) from GP_PART where GP_PART_ID = ?", Integer.class, partId));
		// Passes only if the insert no longer meets CONTAINER_ALREADY_EXISTS, which would throw
		// and fail the test.
		containers.insertContainer(context, container("T19C2")); // the code can be made again
	}

	/**
	 * Variant with a chosen type, decommission 0 and slot height 2.0; when loads is given, it is
	 * linked both ways, pointing back at the container and becoming its only loading type.
	 */
	static ContainerVrsn container(String code, Long typeId, ContainerLoadingType loads) {
		ContainerVrsn container = container(code);
		container.getContainerType().setId(typeId);
		container.setDecomission(0L);
		container.setSlotHeightTsu(2.0);
		if (loads != null) {
			loads.setContainerVrsn(container);
			container.setContainerLoadingTypes(new HashSet<ContainerLoadingType>(Arrays.asList(loads)));
		}
		return container;
	}

	static List<GenericDomainObject> search(AMFConnection amf, SessionContext vc, String view) throws Exception {
		// Searches the domain class named view over AMF, keeping rows created by user "vc", so
		// only rows made by the carrier 2401 test match.
		return (List<GenericDomainObject>) Application.search(amf, vc, Class.forName("com.evromex.gp.domain." + view), Filter.equal("createdByUserName", "vc"));
	}

	@Test
	public void loadingTypesAreStoredAndTheContainerViewsAreSearchedAndRecalled() throws Exception {
		// Carrier 2401 gets its own workflow, types and user, apart from carrier 64.
		SessionContext vc = new SessionContext();
		vc.setCarrierId(2401L);
		vc.setUserName("vc");
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (2401, 'VC', 'VC Air')");
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME) values (2401008, 'Vc', 'User')");
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (2401009, 'vc', 2401008)");
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (2401001, 0, 2401, 'CONTAINER')");
		// Two status types, DRAFT and APPROVED, in one container workflow.
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID)"
				+ " values (2401002, 0, 2401, 'DRAFT', 2401001), (2401004, 0, 2401, 'APPROVED', 2401001)");
		// Status 2401003 is DRAFT with APPROVED next, and 2401005 is APPROVED with DRAFT before
		// it; the recall at the end must leave the container on 2401003.
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID, NEXT_WORKFLOW_STATUS_TYP_ID)"
				+ " values (2401003, 0, 2401, 2401002, 2401002, 2401004), (2401005, 0, 2401, 2401004, 2401002, 2401004)");
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (2401006, 0, 2401, 'CONTAINER_WORKFLOW_IN_USE', 'true')");
		// ITEM appears as the slot rule of both VCT types in the rules view asserted below.
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (2401007, 0, 2401, 'ITEM')");
		ModuleType moduleType = new ModuleType();
		moduleType.setModuleTypeCode("VCMT");
		moduleType.setModuleTypeName("VC module type");
		// This object becomes the module type of each loading type below; its code VCMT is what
		// MODULE_TYPES and the recalled view must show.
		root.getBean("globalDataService", GlobalDataService.class).insertModuleType(vc, moduleType);
		DesignerService designer = root.getBean("designerService", DesignerService.class);
		Long[] types = new Long[2];
		// Inserts types VCT0 and VCT1 through the designer service, each with one slot and no half
		// slots; their ids are kept in types.
		for (int i = 0; i < 2; i++) {
			ContainerType type = new ContainerType();
			type.setContainerTypeCode("VCT" + i);
			type.setSlotCount(1L);
			type.setHasHalfSlots(0L);
			type.setDividerSlot("1");
			types[i] = designer.insertContainerType(vc, type).getObjectIds()[0];
		}
		// Lets VCT1 hold VCT0, which yields the VCT1>VCT0 row expected in the rules view.
		designer.insertContainerSlotRuleForContainerType(vc, types[1], Arrays.asList(designer.findContainerType(vc, types[0])));

		// Closed in the finally block, so the connection is released even when an assertion fails.
		AMFConnection amf = Application.signedIn();
		try {
			ContainerLoadingType loads = new ContainerLoadingType();
			loads.setModuleType(moduleType);
			// VC1 (type VCT0) is inserted over AMF with a loading type, which covers the insert
			// path.
			Long innerId = ((InsertResponse) amf.call("containerService.insertContainer", vc, container("VC1", types[0], loads))).getObjectIds()[0];
			Long outerId = ((InsertResponse) amf.call("containerService.insertContainer", vc, container("VC2", types[1], null))).getObjectIds()[0];
			// VC2 was inserted without a loading type; it is fetched in EDIT mode and given one so
			// that the update path is checked separately.
			ContainerVO edited = (ContainerVO) amf.call("containerService.findContainerById", vc, outerId, "EDIT");
			loads = new ContainerLoadingType();
			loads.setModuleType(moduleType);
			loads.setContainerVrsn(edited.getContainerVrsn());
			edited.getContainerVrsn().setContainerLoadingTypes(new HashSet<ContainerLoadingType>(Arrays.asList(loads)));
			amf.call("containerService.updateContainer", vc, edited);
			// CONTAINER_VRSN_VIEW must list VCMT for VC2, which can only have come from
			// updateContainer.
			assertEquals("the update stored its loading type", "VCMT", jdbc.queryForObject("select MODULE_TYPES from CONTAINER_VRSN_VIEW where CONTAINER_VRSN_VIEW_ID = ?", String.class, outerId));

			ContainerVrsn outer = containers.findContainerById(vc, outerId, "EDIT").getContainerVrsn();
			// The part of VC1 is loaded through the designer service so the contents row carries
			// the part's type as well.
			GPPart part = designer.getPartById(vc, containers.findContainerById(vc, innerId, "FETCH").getContainerVrsn().getGpPart().getId());
			// VCT1 was given a slot count of 1, so the first slot is expected to be its only one.
			ContainerSlot slot = outer.getContainerSlots().iterator().next();
			// Three of VC1 go into that slot, which is both slot and top slot, at sequence 1;
			// ContainerInventoryView must later read "VC1 x3 in VC2".
			ContainerContents content = new ContainerContents();
			content.setChildGPPart(part);
			content.setGpChildPartType(part.getGpPartType());
			content.setQty(3L);
			content.setSlot(slot);
			content.setSlotNo(slot.getSlotNo());
			content.setTopSlot(slot);
			content.setTopSlotNo(slot.getSlotNo());
			content.setSeqNo(1L);
			content.setContainerVrsn(outer);
			outer.getContainerContents().add(content);
			// The contents are saved through the in-process service, while the container itself
			// was saved over AMF.
			containers.insertContainerContents(vc, outer, null, false);
			// Moves VC1 from DRAFT to APPROVED (status 2401004), so it shows in
			// HigherPublishedContainerVrsnView below.
			ContainerWorkflowVO approve = new ContainerWorkflowVO();
			approve.setId(innerId);
			approve.setFromWorkflowStatusCode("DRAFT");
			approve.setToWorkflowStatusCode("APPROVED");
			approve.setToWorkflowStatusId(2401004L);
			containers.updateContainerWorkflowStatus(vc, new ArrayList<ContainerWorkflowVO>(Arrays.asList(approve)), false);

			// Each of these views must return one row for each of the two containers, VC1 and VC2.
			for (String view : new String[] { "RecentContainersView", "GpPartContainerView", "GpContainerPartView" }) {
				assertEquals(view, 2, search(amf, vc, view).size());
			}
			GpPartContainerVrsnView version = (GpPartContainerVrsnView) search(amf, vc, "GpPartContainerVrsnView").get(0);
			assertEquals(Long.valueOf(1), version.getMaxVersionNo());
			// 2.0 is the slot height set by container(code, typeId, loads).
			assertEquals(Double.valueOf(2.0), version.getHeight());
			ContainerInventoryView line = (ContainerInventoryView) search(amf, vc, "ContainerInventoryView").get(0);
			assertEquals("VC1 x3 in VC2", line.getGpPartNo() + " x" + line.getQuantity() + " in " + line.getContainerCode());
			// Each rule is rendered as "type>rule" and sorted, so the order the search returns
			// does not matter.
			List<String> rules = new ArrayList<String>();
			for (GenericDomainObject rule : search(amf, vc, "ContainerTypeSlotRulesView")) {
				rules.add(((ContainerTypeSlotRulesView) rule).getContainerTypeCode() + ">" + ((ContainerTypeSlotRulesView) rule).getSlotRuleCode());
			}
			Collections.sort(rules);
			assertEquals(Arrays.asList("VCT0>ITEM", "VCT1>ITEM", "VCT1>VCT0"), rules);
			List<GenericDomainObject> approved = search(amf, vc, "HigherPublishedContainerVrsnView");
			HigherPublishedContainerVrsnView recalled = (HigherPublishedContainerVrsnView) approved.get(0);
			// The approved VC1 row must report the loading type VCMT and one container using it,
			// VC2.
			assertEquals(Arrays.asList(innerId, "APPROVED", "VCMT", 1L), Arrays.asList(recalled.getId(), recalled.getWorkflowStatusCode(), recalled.getModuleTypes(), recalled.getUsedInContainers()));
			// The rows returned by the search are passed back as the containers to recall;
			// afterwards none is left approved and VC1 is back on DRAFT status 2401003.
			amf.call("containerService.recalltoDraftContainers", vc, approved);
			assertEquals(Collections.emptyList(), search(amf, vc, "HigherPublishedContainerVrsnView"));
			assertEquals("back to draft", Long.valueOf(2401003), jdbc.queryForObject("select CONTAINER_STATUS_ID from CONTAINER_VRSN where CONTAINER_VRSN_ID = ?", Long.class, innerId));
		} finally {
			amf.close();
		}
	}

	/**
	 * Turns a new domain object into a reference to an existing row by setting its id and version
	 * 0; it returns the same object so it can be used inline in setters.
	 */
	static <T extends GenericDomainObject> T ref(T object, long id) {
		object.setId(id);
		object.setVersion(0L);
		return object;
	}

	/**
	 * For carrier c (ids from base on): container versions box (holding part, a part of container type partType) and
	 * cart (holding 2 boxes), loaded through the program's jobs; the cart and 3 of the part in the own module of a
	 * product version (a draft), carried on a flight schedule. Returns { box, cart, module, product version, flight schedule,
	 * module stowage, module galley }.
	 */
	static long[] usedOnAFlight(SessionContext c, long base, long part, long partType) throws Exception {
		// Beans are fetched here rather than from the static fields, so the helper does not depend
		// on which test set them.
		WebApplicationContext root = Application.root();
		JdbcTemplate jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		ContainerService containers = root.getBean("containerService", ContainerService.class);
		// Templates whose markers are replaced as text rather than bound: ?1 becomes base, ?2 the
		// carrier id and ?3 the quoted user name. With base 2411510, "?1 + 1" becomes "2411510 +
		// 1", which the database evaluates to 2411511.
		String[] rows = { "insert into CARRIER (CARRIER_ID, AIRLINE_CODE) values (?2, 'VU')",
				"insert into PERSON (PRTY_ID, LAST_NAME) values (?1, 'VU')", "insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (?1 + 1, ?3, ?1)",
				"insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) select ?1 + 2, 0, ?2, 'CONTAINER' from (values(0)) where not exists (select 1 from GP_PART_TYPE where PART_TYPE_CODE = 'CONTAINER')",
				"insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (?1 + 3, 0, ?2, 'UPDATE_GALLEY_SVG', 'false')" };
		for (String row : rows) {
			jdbc.update(row.replace("?1", String.valueOf(base)).replace("?2", String.valueOf(c.getCarrierId())).replace("?3", "'" + c.getUserName() + "'"));
		}
		// Container workflow type at base + 10.
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (?, 0, ?, 'CONTAINER')", base + 10, c.getCarrierId());
		for (int i = 0; i < 2; i++) { // DRAFT of containers and of products (whose workflow type, one for all carriers, is left out)
			// With i = 0, status type base + 12 belongs to workflow base + 10 and status base + 14
			// points at it. With i = 1, type base + 13 has a null workflow type and status base +
			// 15 later becomes PRODUCT_STATUS_ ID.
			jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID) values (?, 0, ?, 'DRAFT', ?)",
					base + 12 + i, c.getCarrierId(), i == 0 ? base + 10 : null);
			jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID, NEXT_WORKFLOW_STATUS_TYP_ID) values (?, 0, ?, ?, ?, ?)",
					base + 14 + i, c.getCarrierId(), base + 12 + i, base + 12 + i, base + 12 + i);
		}
		for (int i = 0; i < 2; i++) { // container types box (slot for the part) and cart (slot for a box)
			// For base 3402010: type 3402030 (box, code VUT34020100) and type 3402031 (cart, code
			// VUT34020101), each with slot 1, ids base + 22 and base + 23.
			jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE, SLOT_COUNT) values (?, 0, ?, ?, 1)", base + 20 + i, c.getCarrierId(), "VUT" + base + i);
			jdbc.update("insert into CONTAINER_TYPE_SLOT (CONTAINER_TYPE_SLOT_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_ID, SLOT_NO, IS_VISIBLE) values (?, 0, ?, ?, 1, 1)", base + 22 + i, c.getCarrierId(), base + 20 + i);
			// The box slot's rule names partType, and the cart slot's rule names the box type base
			// + 20, so a cart slot can take a box.
			jdbc.update("insert into CONTAINER_SLOT_RULE (CONTAINER_SLOT_RULE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_SLOT_ID, CONTAINER_TYPE_ID) values (?, 0, ?, ?, ?)", base + 24 + i, c.getCarrierId(), base + 22 + i, i == 0 ? partType : base + 20);
		}
		// Layout base + 30, galley base + 31 and stowage bay base + 32 at index 1; the module
		// stowage below is placed in that galley and bay.
		jdbc.update("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_CODE, VERSION_NO) values (?, 0, ?, ?, 1)", base + 30, c.getCarrierId(), "VUL" + base);
		jdbc.update("insert into GALLEY (GALLEY_ID, VERSION_ID, CARRIER_ID, AIRCRAFT_LAYOUT_ID, GALLEY_CODE, GALLEY_NAME) values (?, 0, ?, ?, 'VUG', 'fwd')", base + 31, c.getCarrierId(), base + 30);
		jdbc.update("insert into STOWAGE_BAY (STOWAGE_BAY_ID, VERSION_ID, CARRIER_ID, GALLEY_ID, STOWAGE_BAY_NO, STOWAGE_BAY_NAME, STOWAGE_INDEX, STOWAGE_SPACE_CAPACITY) values (?, 0, ?, ?, 'VU1', 'top', 1, 4)",
				base + 32, c.getCarrierId(), base + 31);

		// The box (6 of the part) must be loaded first, because the cart's contents are 2 of the
		// box's own GP_PART.
		long box = loaded(c, "VUBOX" + base, base + 20, part, 6), cart = loaded(c, "VUCART" + base, base + 21, containers.findContainerById(c, box, "FETCH").getContainerVrsn().getGpPart().getId(), 2);
		jdbc.update("insert into PRODUCT_LIBRARY (PRODUCT_LIBRARY_ID, VERSION_ID, CARRIER_ID, PRODUCT_CODE) values (?, 0, ?, ?)", base + 33, c.getCarrierId(), "VUP" + base);
		// Draft product version base + 34 on layout base + 30, with status base + 15, the DRAFT
		// status made with i = 1 above.
		jdbc.update("insert into PRODUCT_VRSN (PRODUCT_VRSN_ID, VERSION_ID, CARRIER_ID, PRODUCT_LIBRARY_ID, AIRCRAFT_LAYOUT_ID, PRODUCT_CODE, PRODUCT_VERSION_NO, EFF_DATE, PRODUCT_STATUS_ID, IS_CHANGED, IS_LOCKED)"
				+ " values (?, 0, ?, ?, ?, ?, 1, current_date, ?, 0, 0)", base + 34, c.getCarrierId(), base + 33, base + 30, "VUP" + base, base + 15);
		long versionId = base + 34;
		Module module = new Module();
		module.setModuleCode("VUP" + base);
		module.setAircraftLayout(ref(new AircraftLayout(), base + 30));
		module.setEffDate(new Date());
		// The module belongs to the product version as read back through productService, not to a
		// bare reference.
		module.setProductVrsn(root.getBean("productService", ProductService.class).getProductVrsn(c, versionId));
		// Inserting the module is expected to create exactly one MODULE_STOWAGE row and one
		// MODULE_GALLEY row, because queryForObject below throws on zero or several rows.
		long moduleId = root.getBean("moduleService", ModuleService.class).insertModule(c, module).getObjectIds()[0];
		ModuleStowage stowage = ref(new ModuleStowage(), jdbc.queryForObject("select MODULE_STOWAGE_ID from MODULE_STOWAGE where MODULE_ID = ?", Long.class, moduleId));
		// Replaces the version 0 set by ref with the stored VERSION_ID of the stowage row.
		stowage.setVersion(jdbc.queryForObject("select VERSION_ID from MODULE_STOWAGE where MODULE_ID = ?", Long.class, moduleId));
		stowage.setModule(ref(new Module(), moduleId));
		stowage.setGalley(ref(new Galley(), base + 31));
		stowage.setStowageBay(ref(new StowageBay(), base + 32));
		stowage.getStowageBay().setStowageIndex(1L);
		stowage.setIsStraddled(0L);
		stowage.setIsDisplayed(1L);
		List<ModuleContents> contents = new ArrayList<ModuleContents>();
		// Each entry is { GP_PART_ID, quantity }: one cart and 3 of the loose part.
		long[][] loads = { { containers.findContainerById(c, cart, "FETCH").getContainerVrsn().getGpPart().getId(), 1 }, { part, 3 } };
		for (long[] load : loads) {
			ModuleContents content = new ModuleContents();
			content.setModule(ref(new Module(), moduleId));
			content.setGpPart(ref(new GPPart(), load[0]));
			content.getGpPart().setContainerType(new ContainerType());
			// The container type of each part is read from the database and carried only as its
			// code.
			content.getGpPart().getContainerType().setContainerTypeCode(jdbc.queryForObject(
					"select CONTAINER_TYPE_CODE from CONTAINER_TYPE t join GP_PART p on p.CONTAINER_TYPE_ID = t.CONTAINER_TYPE_ID where p.GP_PART_ID = ?", String.class, load[0]));
			content.setQuantity((int) load[1]);
			contents.add(content);
		}
		// Places both contents in the module's stowage in one call.
		root.getBean("moduleContentService", ModuleContentService.class).insertModuleContent(c, contents, stowage, null, null, false, null);
		// Flight "24" of airline VU, asserted by containerIsFoundWhereItIsUsed;
		// FLIGHT_SCHEDULE_PRODUCT links it to the product library base + 33.
		jdbc.update("insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID, VERSION_ID, CARRIER_ID, FLIGHT_NO, AIRLINE_CODE, DOOP, EFF_DATE) values (?, 0, ?, '24', 'VU', '1234567', current_date)", base + 40, c.getCarrierId());
		jdbc.update("insert into FLIGHT_SCHEDULE_PRODUCT (FLIGHT_SCHEDULE_PRODUCT_ID, VERSION_ID, CARRIER_ID, FLIGHT_SCHEDULE_ID, PRODUCT_LIBRARY_ID, EFF_DATE) values (?, 0, ?, ?, ?, current_date)",
				base + 41, c.getCarrierId(), base + 40, base + 33);
		// Order matches the Javadoc; the module galley id is read back, since the module insert
		// created that row.
		return new long[] { box, cart, moduleId, versionId, base + 40, stowage.getId(), jdbc.queryForObject("select MODULE_GALLEY_ID from MODULE_GALLEY where MODULE_ID = ?", Long.class, moduleId) };
	}

	/** A container version of type type, holding qty of gpPart through containerService.insertContainerContents. */
	static long loaded(SessionContext c, String code, long type, long gpPart, long qty) throws Exception {
		ContainerService containers = Application.root().getBean("containerService", ContainerService.class);
		ContainerVrsn container = new ContainerVrsn();
		container.setContainerVrsnCode(code);
		container.setContainerName(code);
		// Effective one day earlier, as in containerIsInsertedFoundAndDeleted.
		container.setEffDate(new Date(System.currentTimeMillis() - 86400000L));
		container.setContainerType(ref(new ContainerType(), type));
		// Refetched in EDIT mode after the insert so that the slots of its type are present.
		container = containers.findContainerById(c, containers.insertContainer(c, container).getObjectIds()[0], "EDIT").getContainerVrsn();
		// Each type made in usedOnAFlight has one slot, SLOT_NO 1, so this takes that slot.
		ContainerSlot slot = container.getContainerSlots().iterator().next();
		ContainerContents content = new ContainerContents();
		content.setChildGPPart(Application.root().getBean("designerService", DesignerService.class).getPartById(c, gpPart));
		content.setGpChildPartType(content.getChildGPPart().getGpPartType());
		content.setQty(qty);
		content.setSlot(slot);
		content.setSlotNo(slot.getSlotNo());
		content.setSeqNo(1L);
		content.setContainerVrsn(container);
		container.getContainerContents().add(content);
		containers.insertContainerContents(c, container, null, false);
		// The id of the refetched version, which insertContainerContents filled.
		return container.getId();
	}

	@Test
	public void containerIsFoundWhereItIsUsed() throws Exception {
		SessionContext c = new SessionContext();
		c.setCarrierId(2412L);
		c.setUserName("vu2");
		// Carrier 2412 gets a part VU-CUP whose container type is ITEM, with a part version
		// effective ten days earlier; 2411502 is passed as partType, so the box slot accepts this
		// part.
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (2411502, 0, 2412, 'ITEM')");
		jdbc.update("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) values (2411503, 0, 2412, 'VUPART')");
		jdbc.update("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_TYPE_ID, GP_PART_NO, CONTAINER_TYPE_ID) values (2411501, 0, 2412, 2411503, 'VU-CUP', 2411502)");
		jdbc.update("insert into PART_VRSN (PART_VRSN_ID, VERSION_ID, CARRIER_ID, GP_PART_ID, PART_NO, EFF_DATE, PART_WEIGHT, PART_BASE_WEIGHT, COUNT_IN_EACHES) values (2411504, 0, 2412, 2411501, 'VU-CUP', sysdate - 10, 1, 1, 1)");
		// With base 2411510 the box type is 2411530, the cart type 2411531 and the flight schedule
		// 2411550.
		long[] used = usedOnAFlight(c, 2411510, 2411501, 2411502);
		long box = used[0], cart = used[1];

		// Containers view: the box is found inside the cart.
		ContainerUsageContainersView inCart = (ContainerUsageContainersView) Application.search(c, ContainerUsageContainersView.class, Filter.equal("containerVrsn.id", box)).get(0);
		assertEquals(Long.valueOf(cart), inCart.getParentContainerVrsn().getId());
		// This view is filtered on containerVrsnId with the id as a String.
		ContainerUsageModView inModule = (ContainerUsageModView) Application.search(c, ContainerUsageModView.class, Filter.equal("containerVrsnId", String.valueOf(box))).get(0);
		assertEquals(used[2], inModule.getModuleId().longValue());
		// 2 matches the 2 boxes in the one cart placed in the module.
		assertEquals(Long.valueOf(2), inModule.getModPartQty());
		assertEquals("VUCART2411510", inModule.getTopContainerCode());
		// The cart is both top and parent, since nothing holds the cart.
		assertEquals("the cart holding the box", "VUCART2411510", inModule.getParentContainerCode());
		ContainerUsageProdView inProduct = (ContainerUsageProdView) Application.search(c, ContainerUsageProdView.class, Filter.equal("containerVrsn.id", box)).get(0);
		assertEquals(used[3], inProduct.getProductVrsn().getId().longValue());
		// The Ice view is searched for the cart, which sits directly in the module.
		assertEquals(Long.valueOf(cart), ((ContainerUsageProdViewIce) Application.search(c, ContainerUsageProdViewIce.class, Filter.equal("containerVrsn.id", cart)).get(0)).getContainerVrsn().getId());
		ContainerUsageFltSchdView onFlight = (ContainerUsageFltSchdView) Application.search(c, ContainerUsageFltSchdView.class, Filter.equal("containerVrsnId", box)).get(0);
		assertEquals("24", onFlight.getFlightNo());
		assertEquals("VUBOX2411510", onFlight.getContainerCode());
		ContainerUsageSchdProdView summed = (ContainerUsageSchdProdView) Application.search(c, ContainerUsageSchdProdView.class, Filter.equal("containerVrsn.id", box)).get(0);
		assertEquals(Long.valueOf(2), summed.getPartQty());
		// The summed row's key carries flight schedule base + 40, here 2411550.
		assertEquals(used[4], summed.getContainerUsageSchdProdViewPK().getFlightScheduleId().longValue());
	}

	@Test
	public void aBoxInACartInAProductNamesTheCartAsItsParent() throws Exception {
		SessionContext c = new SessionContext();
		c.setCarrierId(3512L);
		c.setUserName("i35u");
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (3512002, 0, 3512, 'ITEM')");
		jdbc.update("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) values (3512003, 0, 3512, 'I35PART')");
		jdbc.update("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_TYPE_ID, GP_PART_NO, CONTAINER_TYPE_ID) values (3512001, 0, 3512, 3512003, 'I35-CUP', 3512002)");
		jdbc.update("insert into PART_VRSN (PART_VRSN_ID, VERSION_ID, CARRIER_ID, GP_PART_ID, PART_NO, EFF_DATE, PART_WEIGHT, PART_BASE_WEIGHT, COUNT_IN_EACHES) values (3512004, 0, 3512, 3512001, 'I35-CUP', sysdate - 10, 1, 1, 1)");
		// Base 3512010 gives its own ids, apart from the other tests using usedOnAFlight.
		long[] used = usedOnAFlight(c, 3512010, 3512001, 3512002);
		Filter ofBox = Filter.equal("containerVrsn.id", used[0]);

		// Both product usage views must name the cart (used[1]) as the box's parent, not the
		// module.
		assertEquals(Long.valueOf(used[1]), ((ContainerUsageProdView) Application.search(c, ContainerUsageProdView.class, ofBox).get(0)).getParentContainerVrsn().getId());
		assertEquals(Long.valueOf(used[1]), ((ContainerUsageProdViewIce) Application.search(c, ContainerUsageProdViewIce.class, ofBox).get(0)).getParentContainerVrsn().getId());
	}

	@Test
	public void containerInUseIsKeptWhenDeletedWithAnUnusedOne() throws Exception {
		SessionContext c = new SessionContext();
		c.setCarrierId(3402L);
		c.setUserName("k34c");
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (3402001, 0, 3402, 'ITEM')");
		jdbc.update("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) values (3402002, 0, 3402, 'K34PART')");
		jdbc.update("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_TYPE_ID, GP_PART_NO, CONTAINER_TYPE_ID) values (3402003, 0, 3402, 3402002, 'K34-CUP', 3402001)");
		jdbc.update("insert into PART_VRSN (PART_VRSN_ID, VERSION_ID, CARRIER_ID, GP_PART_ID, PART_NO, EFF_DATE, PART_WEIGHT, PART_BASE_WEIGHT, COUNT_IN_EACHES) values (3402004, 0, 3402, 3402003, 'K34-CUP', sysdate - 10, 1, 1, 1)");
		// Base 3402010, so the box's type is 3402030, the same type the unused container K34U gets
		// next.
		long box = usedOnAFlight(c, 3402010, 3402003, 3402001)[0];
		// K34U holds one of the part and sits in no cart or module.
		long unused = loaded(c, "K34U", 3402030, 3402003, 1);
		AMFConnection amf = Application.signedIn();
		try {
			// The delete goes over AMF and is partial: the box, held by the cart, is refused.
			DeleteResponse refused = (DeleteResponse) amf.call("containerService.deleteContainers", c, new Long[] { box, unused });
			assertEquals("EXCEPTION_CONTAINER_CATALOG_CONTAINER_DELETE_PARTIAL", refused.getDetailedMessage().getMessage());
			// Only the box is reported undeleted.
			assertArrayEquals(new Long[] { box }, refused.getUndeletedIds());
		} finally {
			amf.close();
		}
		// Three counts joined with || in a one-row select: the box row is kept (1), while K34U and
		// its contents are gone (0 0).
		assertEquals("the box in the cart kept, the unused container deleted with its contents", "1 0 0", jdbc.queryForObject(
				"select (select count(*) from CONTAINER_VRSN where CONTAINER_VRSN_ID = ?) || ' ' || (select count(*) from CONTAINER_VRSN where CONTAINER_VRSN_ID = ?)"
				+ " || ' ' || (select count(*) from CONTAINER_CONTENTS where CONTAINER_VRSN_ID = ?) from (values(0))", String.class, box, unused, unused));
	}

	@Test
	public void containerNamedAsADeadHeadIsNotUnused() throws Exception {
		Long deadHead = containers.insertContainer(context, container("I45DH")).getObjectIds()[0];
		ContainerVrsn naming = container("I45N");
		// I45N names the GP_PART of I45DH as its dead-head container.
		naming.setDeadHeadContainer(containers.findContainerById(context, deadHead, "FETCH").getContainerVrsn().getGpPart());
		Long namingId = containers.insertContainer(context, naming).getObjectIds()[0];
		Long plain = containers.insertContainer(context, container("I45P")).getObjectIds()[0];
		Long[] chosen = { deadHead, plain };

		// While I45N names it, I45DH is not unused, so of the two chosen only I45P is returned.
		assertEquals("the dead-head container is named by another", Arrays.asList(plain), containers.fetchUnusedRelatedContainerVrsnsList(context, chosen));
		containers.deleteContainers(context, new Long[] { namingId });
		// Compared as sets, since the order of the returned list is not relied on.
		assertEquals("nothing names it any more", new HashSet<Long>(Arrays.asList(chosen)), new HashSet<Long>(containers.fetchUnusedRelatedContainerVrsnsList(context, chosen)));
	}

	@Test
	public void publishVersionNumberIsSetAndTheViewsReturned() throws Exception {
		Long id = containers.insertContainer(context, container("T6PUB")).getObjectIds()[0];
		// Sets published version 2.0 on the one container and returns one view row for it.
		List<GenericDomainObject> views = containers.updatePublishVersionNo(context, new ArrayList<Long>(Arrays.asList(id)), 2.0).getDomainObjects();
		assertEquals(1, views.size());
		assertEquals(id, views.get(0).getId());
		// The column is read as a String and parsed, so the check does not depend on its numeric
		// type; delta 0 requires exactly 2.0.
		assertEquals(2.0, Double.parseDouble(jdbc.queryForObject("select PUBLISHED_VERSION_NO from CONTAINER_VRSN where CONTAINER_VRSN_ID = ?", String.class, id)), 0);
	}
}
