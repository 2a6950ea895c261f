/*
 * Drives containerService for carrier 665 against a shared database. A one-time setup inserts the
 * carrier, a user, a CONTAINER workflow with DRAFT and APPROVED statuses, a workflow preference, a
 * note type, a part type and a container type. Each test then inserts its own containers under
 * codes no other test uses. Calls go either to the Spring bean taken from the application context
 * or through an AMF connection by service and method name, so value objects make the round trip
 * through the Flex serialization. Results are read back through the service's finders or straight
 * from the tables with JdbcTemplate.
 */
package com.evromex.gp.business.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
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
import com.evromex.gp.business.containercatalog.vo.ContainerWorkflowVO;
import com.evromex.gp.business.noteslibrary.service.NotesLibraryService;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.NoteType;

import flex.messaging.io.amf.client.AMFConnection;

/**
 * Updating, versioning, comparing and counting the use of containers through containerService,
 * for carrier 665.
 */
public class ContainerVersionJobsTest {

	/**
	 * Set once in start and shared by every test of the class; the JdbcTemplate and the service
	 * are beans of this context.
	 */
	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static ContainerService containers;
	/**
	 * Session for every carrier-665 call; start fills in the carrier, user id and user name, and
	 * the name t6bc matches the USER_PROF row start inserts.
	 */
	static SessionContext context = new SessionContext();

	/**
	 * Runs once before any test. The fixed ids are used later: 966505 is the type that container()
	 * refers to, 966502 and 966508 are the status types and 966503 and 966509 the workflow
	 * statuses that the approval test expects, and 966511 is the note type of the note tests.
	 */
	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		containers = root.getBean("containerService", ContainerService.class);
		context.setCarrierId(665L);
		context.setUserId(6L);
		context.setUserName("t6bc");
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (665, 'T7', 'T6b Air')");
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME) values (966506, 'Con', 'Tainer')");
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (966507, 't6bc', 966506)");
		// The CONTAINER workflow of 665 has two statuses: 966503 is DRAFT, with DRAFT as previous
		// and next type, and 966509 is APPROVED, reached from DRAFT.
		jdbc.update("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (966501, 0, 665, 'CONTAINER')");
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID) values (966502, 0, 665, 'DRAFT', 966501)");
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID, NEXT_WORKFLOW_STATUS_TYP_ID)"
				+ " values (966503, 0, 665, 966502, 966502, 966502)");
		jdbc.update("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID) values (966508, 0, 665, 'APPROVED', 966501)");
		jdbc.update("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID, NEXT_WORKFLOW_STATUS_TYP_ID)"
				+ " values (966509, 0, 665, 966508, 966502, 966508)");
		// Carrier 665 gets CONTAINER_WORKFLOW_IN_USE set to true; carrier 2607, set up in
		// containerIsPublishedUnderTheSystemsWorkflowPreference, gets no such row.
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (966510, 0, 665, 'CONTAINER_WORKFLOW_IN_USE', 'true')");
		jdbc.update("insert into NOTE_TYPE (NOTE_TYPE_ID, VERSION_ID, CARRIER_ID, NOTE_TYPE_CODE) values (966511, 0, 665, 'CONTAINERVRSNNOTE')");
		// The select from a one-row values table inserts the row only when no CONTAINER part type
		// exists yet, whatever its carrier, so a row already there is used as it is.
		jdbc.update("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) select 966504, 0, 665, 'CONTAINER' from (values(0))"
				+ " where not exists (select 1 from GP_PART_TYPE where PART_TYPE_CODE = 'CONTAINER')"); // part types are found by code alone
		// One slot only; every container built by container() for carrier 665 points at this type.
		jdbc.update("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE, SLOT_COUNT) values (966505, 0, 665, 'T6BBOX', 1)");
	}

	/**
	 * Builds an unsaved version with the given code, a name made from it, an effective date of now
	 * and a reference to container type 966505 by id and version 0 alone. For another carrier the
	 * caller must switch the type id, as the 2607 test does.
	 */
	static ContainerVrsn container(String code) {
		ContainerVrsn container = new ContainerVrsn();
		container.setContainerVrsnCode(code);
		container.setContainerName("container " + code);
		container.setEffDate(new Date());
		container.setSlotHeightTsu(1.0);
		ContainerType type = new ContainerType();
		type.setId(966505L);
		type.setVersion(0L);
		container.setContainerType(type);
		return container;
	}

	static Date days(int days) {
		// The long constant makes the product long: days(10) is 864,000,000 ms ahead, and counts
		// such as 30 days, 2,592,000,000 ms, do not overflow int. A negative count goes back in
		// time.
		return new Date(System.currentTimeMillis() + days * 86400000L);
	}

	/**
	 * Takes one container through an edit and two new versions. The edit keeps the same row, each
	 * ADD_VRSN insert returns a new id numbered one higher, and the version before gets an end
	 * date.
	 */
	@Test
	public void containerIsUpdatedAndGetsANewVersion() throws Exception {
		Long id = containers.insertContainer(context, container("T6BC1")).getObjectIds()[0];
		ContainerVO vo = containers.findContainerById(context, id, "EDIT");
		vo.getContainerVrsn().setContainerName("renamed");
		containers.updateContainer(context, vo);
		assertEquals("renamed", containers.findContainerById(context, id, "FETCH").getContainerVrsn().getContainerName());

		// ADD_VRSN loads the stored version as the base of a new one; its effective date is moved
		// 10 days ahead, after the first version's date of today.
		ContainerVO next = containers.findContainerById(context, id, "ADD_VRSN");
		next.getContainerVrsn().setEffDate(days(10));
		Long nextId = containers.insertContainerVersion(context, next).getObjectIds()[0];
		ContainerVrsn version = containers.findContainerById(context, nextId, "FETCH").getContainerVrsn();
		assertEquals("T6BC1", version.getContainerVrsnCode());
		assertEquals(Double.valueOf(2.0), version.getVersionNo());
		assertNotNull("the first version ends the day before", containers.findContainerById(context, id, "FETCH").getContainerVrsn().getEndDate());

		ContainerVO again = containers.findContainerById(context, nextId, "ADD_VRSN");
		again.getContainerVrsn().setEffDate(new Date());
		// Today lies before the second version's effective date, ten days ahead, and the service
		// refuses it with PREV_CONT_ACTIVE_INVALID_EFFDATE.
		try {
			containers.insertContainerVersion(context, again);
			fail("a new version starts today while the previous one is active");
		} catch (ContainerCatalogException expected) {
			assertEquals("PREV_CONT_ACTIVE_INVALID_EFFDATE", expected.getErrorCode());
		}
		again.getContainerVrsn().setEffDate(days(20)); // the newest version is the previous one of a third
		// The same VO is sent again after the refused insert, with only its date changed to 20
		// days ahead, after the second version's 10.
		Long thirdId = containers.insertContainerVersion(context, again).getObjectIds()[0];
		assertEquals(Double.valueOf(3.0), containers.findContainerById(context, thirdId, "FETCH").getContainerVrsn().getVersionNo());
		assertNotNull("the second version ends the day before", containers.findContainerById(context, nextId, "FETCH").getContainerVrsn().getEndDate());
		// No contents were added to either version, so the comparison of the first two holds none.
		ContainerVO compared = containers.compareContainers(context, new Long[] { id, nextId });
		assertEquals(0, compared.getContainerContents().size());
	}

	/**
	 * Stores a note keyed by the container id through notesLibraryService, then changes both the
	 * name and the note text on the VIEW object sent over AMF. Both are read back with plain SQL,
	 * so one updateContainer call must store the container and its note.
	 */
	@Test
	public void containerWithItsNoteSentBackFromTheViewIsUpdated() throws Exception {
		Long id = containers.insertContainer(context, container("T6BC5")).getObjectIds()[0];
		NoteEntity note = new NoteEntity();
		note.setEntityKeyId(id);
		note.setTableDotColumn("CONTAINER_VRSN.HAS_CONTAINER_NOTES");
		note.setNoteType(ContainerJobsTest.ref(new NoteType(), 966511L));
		note.setNoteTemplate("first".getBytes());
		Long noteId = root.getBean("notesLibraryService", NotesLibraryService.class).insertNotesEntity(context, note).getObjectIds()[0];
		// Closed in finally, so a failing call still releases the connection.
		AMFConnection amf = Application.signedIn();
		try {
			ContainerVO view = (ContainerVO) amf.call("containerService.findContainerById", context, id, "VIEW");
			view.getContainerVrsn().setContainerName("renamed");
			view.getNoteEntity().setNoteTemplate("second".getBytes());
			// Every update sent over AMF in this class sets this flag to false first.
			view.setIsUpdateGraphicsOnly(false);
			amf.call("containerService.updateContainer", context, view);
		} finally {
			amf.close();
		}
		assertEquals("renamed", jdbc.queryForObject("select CONTAINER_NAME from CONTAINER_VRSN where CONTAINER_VRSN_ID = ?", String.class, id));
		assertEquals("second", new String(jdbc.queryForObject("select NOTE_TEMPLATE from NOTE_ENTITY where NOTE_ENTITY_ID = ?", byte[].class, noteId)));
	}

	/**
	 * COPY loads the version as the base of a copy. Under the new code it is stored as version 1.0
	 * of a different GP part, which the count of distinct GP_PART_IDs over the two rows checks.
	 */
	@Test
	public void containerIsCopiedUnderANewCode() throws Exception {
		Long id = containers.insertContainer(context, container("T6BC3")).getObjectIds()[0];
		ContainerVO copy = containers.findContainerById(context, id, "COPY");
		copy.getContainerVrsn().setContainerVrsnCode("T6BC3C");
		copy.setSrcCntrTypeId(0L);
		copy.setTrgtCntrTypeId(0L);
		Long copyId = containers.copyContainer(context, copy).getObjectIds()[0];
		ContainerVrsn copied = containers.findContainerById(context, copyId, "FETCH").getContainerVrsn();
		assertEquals("T6BC3C", copied.getContainerVrsnCode());
		assertEquals(Double.valueOf(1.0), copied.getVersionNo());
		assertEquals("the copy is a new part", 2, (int) jdbc.queryForObject(
				"select count(distinct GP_PART_ID) from CONTAINER_VRSN where CONTAINER_VRSN_ID in (?, ?)", Integer.class, id, copyId));
	}

	/**
	 * The VO names the source and target by status type ids, 966502 and 966508. The stored status
	 * and the log row use workflow status ids, so the container must move from 966503 to 966509
	 * and the note "checked" must be logged.
	 */
	@Test
	public void draftContainerIsApproved() throws Exception {
		Long id = containers.insertContainer(context, container("T6BC4")).getObjectIds()[0];
		ContainerWorkflowVO change = new ContainerWorkflowVO();
		change.setId(id);
		change.setFromWorkflowStatusCode("DRAFT");
		change.setFromWorkflowStatusId(966502L);
		change.setToWorkflowStatusCode("APPROVED");
		change.setToWorkflowStatusId(966508L);
		change.setWorkflowStatusNote("checked");
		// Arrays.asList gives a fixed-size view, so it is copied into an ArrayList before it is
		// passed.
		containers.updateContainerWorkflowStatus(context, new ArrayList<ContainerWorkflowVO>(Arrays.asList(change)), false);
		assertEquals(Long.valueOf(966509L), jdbc.queryForObject("select CONTAINER_STATUS_ID from CONTAINER_VRSN where CONTAINER_VRSN_ID = ?", Long.class, id));
		assertEquals("checked", jdbc.queryForObject("select STATUS_CHANGE_DESC from CONTAINER_WORKFLOW_LOG where CONTAINER_VRSN_ID = ? and TO_STATUS_ID = 966509"
				+ " and FROM_STATUS_ID = 966503", String.class, id));
	}

	/**
	 * Carrier 2607 has no CONTAINER_WORKFLOW_IN_USE row, and its DRAFT status leads to PUBLISHED;
	 * a new container must still move to workflow status 2601405. The session here sets no user
	 * id.
	 */
	@Test
	public void containerIsPublishedUnderTheSystemsWorkflowPreference() throws Exception {
		SessionContext nq = new SessionContext();
		nq.setCarrierId(2607L);
		nq.setUserName("t6bc");
		String[] rows = { "insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (2607, 'NQ', 'NQ Air')",
				"insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (2601401, 0, 2607, 'CONTAINER')",
				"insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID) values (2601402, 0, 2607, 'DRAFT', 2601401)",
				"insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID) values (2601403, 0, 2607, 'PUBLISHED', 2601401)",
				"insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID, NEXT_WORKFLOW_STATUS_TYP_ID) values (2601404, 0, 2607, 2601402, 2601402, 2601403)",
				"insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID, NEXT_WORKFLOW_STATUS_TYP_ID) values (2601405, 0, 2607, 2601403, 2601402, 2601403)",
				"insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE, SLOT_COUNT) values (2601406, 0, 2607, 'NQBOX', 1)" };
		// These rows are inserted with fixed ids inside the test itself rather than in start.
		for (String row : rows)
			jdbc.update(row);
		ContainerVrsn box = container("NQ-C1");
		// container() points at type 966505 of carrier 665, so the id is switched to carrier
		// 2607's own type.
		box.getContainerType().setId(2601406L);
		Long id = containers.insertContainer(nq, box).getObjectIds()[0];
		ContainerWorkflowVO change = new ContainerWorkflowVO();
		change.setId(id);
		change.setFromWorkflowStatusCode("DRAFT");
		change.setFromWorkflowStatusId(2601402L);
		change.setToWorkflowStatusCode("PUBLISHED");
		change.setToWorkflowStatusId(2601403L);
		containers.updateContainerWorkflowStatus(nq, new ArrayList<ContainerWorkflowVO>(Arrays.asList(change)), false);
		assertEquals(Long.valueOf(2601405L), jdbc.queryForObject("select CONTAINER_STATUS_ID from CONTAINER_VRSN where CONTAINER_VRSN_ID = ?", Long.class, id));
	}

	/**
	 * Nothing refers to a new container, so its usage count is 0 both by its id and by its GP
	 * part, and its part has no weight summaries.
	 */
	@Test
	public void unusedContainerHasNoUsage() throws Exception {
		Long id = containers.insertContainer(context, container("T6BC2")).getObjectIds()[0];
		ContainerVrsn found = containers.findContainerById(context, id, "FETCH").getContainerVrsn();
		assertEquals(Long.valueOf(0), containers.getUsageCountOfCntr(context, id, "productsTab"));
		assertEquals(Long.valueOf(0), containers.getUsageCountOfPart(context, found.getGpPart(), "cntrsTab"));
		assertEquals(0, containers.fetchContainersWeightSummaries(context, new Long[] { found.getGpPart().getId() }).size());
	}

	/**
	 * Two containers saved today must both be in the recent list when null is passed as the second
	 * argument. One keeps its fresh UPDATED_DATE; the other is set back to today's midnight with
	 * trunc(sysdate), the earliest time of the day.
	 */
	@Test
	public void containersSavedTodayAreRecentWithoutADaysPreference() throws Exception {
		Long now = containers.insertContainer(context, container("T6BR1")).getObjectIds()[0];
		Long earlier = containers.insertContainer(context, container("T6BR2")).getObjectIds()[0];
		jdbc.update("update CONTAINER_VRSN set UPDATED_DATE = trunc(sysdate) where CONTAINER_VRSN_ID = ?", earlier); // saved earlier today, at midnight
		List<Long> recent = new ArrayList<Long>();
		AMFConnection amf = Application.signedIn();
		try {
			// The AMF call returns an untyped list; each element is cast to ContainerVrsn to
			// collect its id.
			for (Object container : (List<?>) amf.call("containerService.fetchRecentContainerVrsns", context, null)) {
				recent.add(((ContainerVrsn) container).getId());
			}
		} finally {
			amf.close();
		}
		// containsAll lets the list also hold recent containers saved by other tests.
		assertTrue(recent.containsAll(Arrays.asList(now, earlier)));
	}

	/**
	 * Adds a new note entity through the VIEW object and expects HAS_CONTAINER_NOTES to read 1. It
	 * then sends the note with an empty text and expects the flag back at 0.
	 */
	@Test
	public void containerHasNotesWhileItsNoteIsStored() throws Exception {
		Long id = containers.insertContainer(context, container("T6BN1")).getObjectIds()[0];
		AMFConnection amf = Application.signedIn();
		try {
			ContainerVO view = (ContainerVO) amf.call("containerService.findContainerById", context, id, "VIEW");
			view.setNoteEntity(ContainerJobsTest.ref(new NoteEntity(), -1L));
			view.getNoteEntity().setTableDotColumn("CONTAINER_VRSN.HAS_CONTAINER_NOTES");
			view.getNoteEntity().setNoteType(ContainerJobsTest.ref(new NoteType(), 966511L));
			view.getNoteEntity().setNoteTemplate("noted".getBytes());
			view.setIsUpdateGraphicsOnly(false);
			amf.call("containerService.updateContainer", context, view);
			// Fetched again, so the second update starts from what the first one stored.
			view = (ContainerVO) amf.call("containerService.findContainerById", context, id, "VIEW");
			assertEquals(Long.valueOf(1), view.getContainerVrsn().getHasContainerNotes());
			// An empty byte array, not null, is sent as the note text.
			view.getNoteEntity().setNoteTemplate(new byte[0]);
			view.setIsUpdateGraphicsOnly(false);
			amf.call("containerService.updateContainer", context, view);
		} finally {
			amf.close();
		}
		assertEquals(Long.valueOf(0), jdbc.queryForObject("select HAS_CONTAINER_NOTES from CONTAINER_VRSN where CONTAINER_VRSN_ID = ?", Long.class, id));
	}
}
