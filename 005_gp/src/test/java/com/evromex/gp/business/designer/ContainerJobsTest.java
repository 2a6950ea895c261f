package com.evromex.gp.business.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.service.ContainerService;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerVrsn;

/**
 * The container catalogue through containerService, for carrier 64.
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
}
