package com.evromex.gp.business.designer;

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
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.search.vo.FlexSearch;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerInventoryView;
import com.evromex.gp.domain.ContainerLoadingType;
import com.evromex.gp.domain.ContainerSlot;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerTypeSlotRulesView;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.GpPartContainerVrsnView;
import com.evromex.gp.domain.HigherPublishedContainerVrsnView;
import com.evromex.gp.domain.ModuleType;

import flex.messaging.io.amf.client.AMFConnection;

/**
 * The container catalogue through containerService, for carrier 64; its views through searchService over AMF, for carrier 2401.
 */
public class ContainerJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static ContainerService containers;
	static SessionContext context = new SessionContext();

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
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (96401, 0, 64, 'CONTAINER')");
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID) values (96402, 0, 64, 'DRAFT', 96401)");
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID, NEXT_WORKFLOW_STATUS_TYP_ID)"
				+ " values (96403, 0, 64, 96402, 96402, 96402)");
		jdbc.update("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) select 96404, 0, 64, 'CONTAINER' from (values(0))"
				+ " where not exists (select 1 from GP_PART_TYPE where PART_TYPE_CODE = 'CONTAINER')"); // part types are found by code alone
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE, SLOT_COUNT) values (96405, 0, 64, 'T6BOX', 1)");
	}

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
		Long id = containers.insertContainer(context, container("T6C1")).getObjectIds()[0];
		ContainerVrsn found = containers.findContainerById(context, id, "FETCH").getContainerVrsn();
		assertEquals("T6C1", found.getContainerVrsnCode());
		assertEquals("DRAFT", jdbc.queryForObject("select t.WORKFLOW_STATUS_TYPE_CODE from CONTAINER_VRSN c join WORKFLOW_STATUS s on s.WORKFLOW_STATUS_ID = c.CONTAINER_STATUS_ID"
				+ " join WORKFLOW_STATUS_TYPE t on t.WORKFLOW_STATUS_TYPE_ID = s.PRESENT_WORKFLOW_STATUS_TYP_ID where c.CONTAINER_VRSN_ID = ?", String.class, id));
		try {
			containers.insertContainer(context, container("T6C1"));
			fail("a second container with the same code is inserted");
		} catch (ContainerCatalogException expected) {
			assertEquals("CONTAINER_ALREADY_EXISTS", expected.getErrorCode());
		}

		ContainerVrsn started = container("T19C2");
		started.setEffDate(new Date(System.currentTimeMillis() - 86400000L));
		Long startedId = containers.insertContainer(context, started).getObjectIds()[0];
		Long partId = containers.findContainerById(context, startedId, "FETCH").getContainerVrsn().getGpPart().getId();
		assertEquals("the version of the part effective now", startedId, containers.fetchEntityKeyIdByGpPartId(context, partId, startedId, false));
		assertEquals(startedId, containers.fetchContainerVrsnByGPPartId(context, partId, startedId).getContainerVrsn().getId());

		containers.deleteContainers(context, new Long[] { id });
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from CONTAINER_VRSN where CONTAINER_VRSN_ID = ? and (IS_DELETED is null or IS_DELETED = 0)",
				Integer.class, id));
	}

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
		FlexSearch search = new FlexSearch();
		search.setSearchClassName("com.evromex.gp.domain." + view);
		search.setFilters(new Filter[] { Filter.equal("createdByUserName", "vc") });
		return ((SearchResult) amf.call("searchService.search", vc, search)).getDomainObjects();
	}

	@Test
	public void loadingTypesAreStoredAndTheContainerViewsAreSearchedAndRecalled() throws Exception {
		SessionContext vc = new SessionContext();
		vc.setCarrierId(2401L);
		vc.setUserName("vc");
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (2401, 'VC', 'VC Air')");
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME) values (2401008, 'Vc', 'User')");
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (2401009, 'vc', 2401008)");
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (2401001, 0, 2401, 'CONTAINER')");
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID)"
				+ " values (2401002, 0, 2401, 'DRAFT', 2401001), (2401004, 0, 2401, 'APPROVED', 2401001)");
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID, NEXT_WORKFLOW_STATUS_TYP_ID)"
				+ " values (2401003, 0, 2401, 2401002, 2401002, 2401004), (2401005, 0, 2401, 2401004, 2401002, 2401004)");
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (2401006, 0, 2401, 'CONTAINER_WORKFLOW_IN_USE', 'true')");
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (2401007, 0, 2401, 'ITEM')");
		ModuleType moduleType = new ModuleType();
		moduleType.setModuleTypeCode("VCMT");
		moduleType.setModuleTypeName("VC module type");
		root.getBean("globalDataService", GlobalDataService.class).insertModuleType(vc, moduleType);
		DesignerService designer = root.getBean("designerService", DesignerService.class);
		Long[] types = new Long[2];
		for (int i = 0; i < 2; i++) {
			ContainerType type = new ContainerType();
			type.setContainerTypeCode("VCT" + i);
			type.setSlotCount(1L);
			type.setHasHalfSlots(0L);
			type.setDividerSlot("1");
			types[i] = designer.insertContainerType(vc, type).getObjectIds()[0];
		}
		designer.insertContainerSlotRuleForContainerType(vc, types[1], Arrays.asList(designer.findContainerType(vc, types[0])));

		AMFConnection amf = Application.signedIn();
		try {
			ContainerLoadingType loads = new ContainerLoadingType();
			loads.setModuleType(moduleType);
			Long innerId = ((InsertResponse) amf.call("containerService.insertContainer", vc, container("VC1", types[0], loads))).getObjectIds()[0];
			Long outerId = ((InsertResponse) amf.call("containerService.insertContainer", vc, container("VC2", types[1], null))).getObjectIds()[0];
			ContainerVO edited = (ContainerVO) amf.call("containerService.findContainerById", vc, outerId, "EDIT");
			loads = new ContainerLoadingType();
			loads.setModuleType(moduleType);
			loads.setContainerVrsn(edited.getContainerVrsn());
			edited.getContainerVrsn().setContainerLoadingTypes(new HashSet<ContainerLoadingType>(Arrays.asList(loads)));
			amf.call("containerService.updateContainer", vc, edited);
			assertEquals("the update stored its loading type", "VCMT", jdbc.queryForObject("select MODULE_TYPES from CONTAINER_VRSN_VIEW where CONTAINER_VRSN_VIEW_ID = ?", String.class, outerId));

			ContainerVrsn outer = containers.findContainerById(vc, outerId, "EDIT").getContainerVrsn();
			GPPart part = designer.getPartById(vc, containers.findContainerById(vc, innerId, "FETCH").getContainerVrsn().getGpPart().getId());
			ContainerSlot slot = outer.getContainerSlots().iterator().next();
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
			containers.insertContainerContents(vc, outer, null, false);
			ContainerWorkflowVO approve = new ContainerWorkflowVO();
			approve.setId(innerId);
			approve.setFromWorkflowStatusCode("DRAFT");
			approve.setToWorkflowStatusCode("APPROVED");
			approve.setToWorkflowStatusId(2401004L);
			containers.updateContainerWorkflowStatus(vc, new ArrayList<ContainerWorkflowVO>(Arrays.asList(approve)), false);

			for (String view : new String[] { "RecentContainersView", "GpPartContainerView", "GpContainerPartView" }) {
				assertEquals(view, 2, search(amf, vc, view).size());
			}
			GpPartContainerVrsnView version = (GpPartContainerVrsnView) search(amf, vc, "GpPartContainerVrsnView").get(0);
			assertEquals(Long.valueOf(1), version.getMaxVersionNo());
			assertEquals(Double.valueOf(2.0), version.getHeight());
			ContainerInventoryView line = (ContainerInventoryView) search(amf, vc, "ContainerInventoryView").get(0);
			assertEquals("VC1 x3 in VC2", line.getGpPartNo() + " x" + line.getQuantity() + " in " + line.getContainerCode());
			List<String> rules = new ArrayList<String>();
			for (GenericDomainObject rule : search(amf, vc, "ContainerTypeSlotRulesView")) {
				rules.add(((ContainerTypeSlotRulesView) rule).getContainerTypeCode() + ">" + ((ContainerTypeSlotRulesView) rule).getSlotRuleCode());
			}
			Collections.sort(rules);
			assertEquals(Arrays.asList("VCT0>ITEM", "VCT1>ITEM", "VCT1>VCT0"), rules);
			List<GenericDomainObject> approved = search(amf, vc, "HigherPublishedContainerVrsnView");
			HigherPublishedContainerVrsnView recalled = (HigherPublishedContainerVrsnView) approved.get(0);
			assertEquals(Arrays.asList(innerId, "APPROVED", "VCMT", 1L), Arrays.asList(recalled.getId(), recalled.getWorkflowStatusCode(), recalled.getModuleTypes(), recalled.getUsedInContainers()));
			amf.call("containerService.recalltoDraftContainers", vc, approved);
			assertEquals(Collections.emptyList(), search(amf, vc, "HigherPublishedContainerVrsnView"));
			assertEquals("back to draft", Long.valueOf(2401003), jdbc.queryForObject("select CONTAINER_STATUS_ID from CONTAINER_VRSN where CONTAINER_VRSN_ID = ?", Long.class, innerId));
		} finally {
			amf.close();
		}
	}
}
