/*
 * Tests the task manager service against a live database. start seeds carrier 83 once with a
 * priority, a change type, a comments type, a ContainerVrsn entity type and an operation type,
 * plus a TASKMAN workflow. That workflow's four status types, DRAFT, AWAITING_USER_ASSIGNMENT,
 * ASSIGNED and CANCELLED, are chained by four WORKFLOW_STATUS rows whose ids sit in static fields
 * the tests read. newTask builds a draft task from those ids, and clientStatus builds the status
 * shape through which the service reaches the workflow. Tests call the service, then check its
 * replies and the tables through JdbcTemplate; one test loads container contents through
 * containerService and reads the log over a signed-in AMF connection.
 */
package com.evromex.gp.business.publisher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.hibernate.Hibernate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.containercatalog.service.ContainerService;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.taskmanager.exception.TaskManagerException;
import com.evromex.gp.business.taskmanager.service.TaskManagerService;
import com.evromex.gp.business.taskmanager.vo.TaskmanAffectedStation;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.TaskmanCateringStation;
import com.evromex.gp.domain.TaskmanLog;
import com.evromex.gp.domain.TaskmanChangeType;
import com.evromex.gp.domain.TaskmanPriority;
import com.evromex.gp.domain.TaskmanUser;
import com.evromex.gp.domain.TaskmanUserData;
import com.evromex.gp.domain.WorkflowStatus;
import com.evromex.gp.domain.WorkflowStatusType;
import com.evromex.gp.domain.WorkflowType;

import flex.messaging.io.amf.client.AMFConnection;

/**
 * The task manager's jobs through taskManagerService, for carrier 83: a task with its TaskmanUser is submitted, moved
 * along its workflow (draft, awaiting assignment, assigned, cancelled), put on hold, annotated, found and deleted; its log
 * lists what a container job loaded under it.
 */
public class TaskManagerJobsTest {

	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static SessionContext context = new SessionContext();
	static TaskManagerService tasks;
	/**
	 * Ids of the seeded priority and change type and of the four WORKFLOW_STATUS rows; they are
	 * set once in start and read by newTask, clientStatus and the assertions.
	 */
	static long priorityId, changeTypeId, draft, awaiting, assigned, cancelled;
	/**
	 * Status type ids indexed 0 DRAFT, 1 AWAITING_USER_ASSIGNMENT, 2 ASSIGNED and 3 CANCELLED, in
	 * the order of codes in start; status and clientStatus take these indexes.
	 */
	static long[] statusTypes = new long[4];

	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		tasks = root.getBean("taskManagerService", TaskManagerService.class);
		// Carrier 83, user 8 and user name t8b; every seeded row below belongs to carrier 83.
		context.setCarrierId(83L);
		context.setUserId(8L);
		context.setUserName("t8b");
		priorityId = insert("insert into TASKMAN_PRIORITY (TASKMAN_PRIORITY_ID, VERSION_ID, CARRIER_ID, TASKMAN_PRIORITY_CODE) values (?, 0, 83, 'T8B-HIGH')");
		changeTypeId = insert("insert into TASKMAN_CHANGE_TYPE (TASKMAN_CHANGE_TYPE_ID, VERSION_ID, CARRIER_ID, TASKMAN_CHANGE_TYPE_CODE) values (?, 0, 83, 'T8B-NORMAL')");
		insert("insert into TASKMAN_COMMENTS_TYPE (TASKMAN_COMMENTS_TYPE_ID, VERSION_ID, CARRIER_ID, TASKMAN_COMMENTS_TYPE_CODE) values (?, 0, 83, 'T8B-INFO')");
		// The row is inserted only when no ContainerVrsn row exists, so the id returned by insert
		// may not be the stored one; the next line reads the id back by code instead.
		insert("insert into ENTITY_TYPE (ENTITY_TYPE_ID, VERSION_ID, ENTITY_TYPE_CODE) select ?, 0, 'ContainerVrsn' from DUAL"
				+ " where not exists (select 1 from ENTITY_TYPE where ENTITY_TYPE_CODE = 'ContainerVrsn')"); // looked up by code alone
		long entityType = jdbc.queryForObject("select ENTITY_TYPE_ID from ENTITY_TYPE where ENTITY_TYPE_CODE = 'ContainerVrsn'", Long.class);
		insert("insert into TASKMAN_OPERATION_TYPE (TASKMAN_OPERATION_TYPE_ID, VERSION_ID, CARRIER_ID, ENTITY_TYPE_ID, TASKMAN_OPERATION_TYPE_CODE, OPERATION_SEQ) values (?, 0, 83, ?, 'T8B-MODIFY', 1)",
				entityType);
		long workflowType = insert("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (?, 0, 83, 'TASKMAN')");
		String[] codes = { "DRAFT", "AWAITING_USER_ASSIGNMENT", "ASSIGNED", "CANCELLED" };
		for (int i = 0; i < codes.length; i++) {
			statusTypes[i] = insert("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID) values (?, 0, 83, ?, ?)",
					codes[i], workflowType);
		}
		long action = insert("insert into WORKFLOW_ACTION (WORKFLOW_ACTION_ID, VERSION_ID, CARRIER_ID, WORKFLOW_ACTION_CODE) values (?, 0, 83, 'T8B-ACT')");
		// Each row is previous, present, next. draft is DRAFT, DRAFT, AWAITING; awaiting is DRAFT,
		// AWAITING, ASSIGNED; assigned is AWAITING, ASSIGNED, CANCELLED; and cancelled is
		// ASSIGNED, CANCELLED, CANCELLED. All four rows share the one action.
		draft = status(0, 0, 1, action);
		awaiting = status(0, 1, 2, action);
		assigned = status(1, 2, 3, action);
		cancelled = status(2, 3, 3, action);
	}

	/**
	 * Draws the next HIBERNATE_SEQUENCE value and binds it ahead of args, so each statement must
	 * put its key column at the first placeholder; the method returns that id.
	 */
	static long insert(String sql, Object... args) {
		long id = jdbc.queryForObject("select HIBERNATE_SEQUENCE.nextval from (values(0))", Long.class);
		Object[] all = new Object[args.length + 1];
		all[0] = id;
		System.arraycopy(args, 0, all, 1, args.length);
		jdbc.update(sql, all);
		return id;
	}

	/**
	 * Indexes into statusTypes: status(1, 2, 3, action) stores AWAITING as previous, ASSIGNED as
	 * present and CANCELLED as next.
	 */
	static long status(int previous, int present, int next, long action) {
		return insert("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PREV_WORKFLOW_STATUS_TYP_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, NEXT_WORKFLOW_STATUS_TYP_ID, WORKFLOW_ACTION_ID) values (?, 0, 83, ?, ?, ?, ?)",
				statusTypes[previous], statusTypes[present], statusTypes[next], action);
	}

	/** The status as the client holds it: the full path from status to workflow type code. */
	static WorkflowStatus clientStatus(long statusId, int present, String presentCode) {
		// Only the present status type with its code and the workflow type code TASKMAN are filled
		// in. A bare WorkflowStatus without them is expected to fail with
		// TASK_WORKFLOW_TYPE_NOT_EXIST.
		WorkflowType type = new WorkflowType();
		type.setWorkflowTypeCode("TASKMAN");
		WorkflowStatusType presentType = new WorkflowStatusType();
		presentType.setId(statusTypes[present]);
		presentType.setWorkflowStatusTypeCode(presentCode);
		presentType.setWorkflowType(type);
		WorkflowStatus status = new WorkflowStatus();
		status.setId(statusId);
		status.setVersion(0L);
		status.setPresentWorkflowStatusType(presentType);
		return status;
	}

	/**
	 * Builds a draft task that is not on hold and not assigned to a team, pointing at the seeded
	 * priority and change type by id at version 0. It carries one TaskmanUser built with 8, 9 and
	 * 10; the tests later expect 9 in ASSIGNER and 10 as the assignee of a cancelled task.
	 */
	static Taskman newTask(String name) {
		Taskman task = new Taskman();
		task.setTaskmanName(name);
		task.setOnHold(0L);
		TaskmanPriority priority = new TaskmanPriority();
		priority.setId(priorityId);
		priority.setVersion(0L);
		task.setTaskmanPriority(priority);
		TaskmanChangeType changeType = new TaskmanChangeType();
		changeType.setId(changeTypeId);
		changeType.setVersion(0L);
		task.setTaskmanChangeType(changeType);
		task.setWorkflowStatus(clientStatus(draft, 0, "DRAFT"));
		task.setIsAssignedToTeam(0);
		TaskmanUser user = new TaskmanUser(task, 8L, 9L, 10L, null);
		user.setIsAssignedToTeam(0);
		task.setTaskmanUser(user);
		return task;
	}

	@Test
	public void taskIsSubmittedWithItsUserAndFound() throws Exception {
		// Submitting with false is expected to leave the task awaiting assignment, and submitting
		// with true to leave it assigned.
		Long first = tasks.submitTask(context, newTask("T8B first"), false).getObjectIds()[0];
		Long second = tasks.submitTask(context, newTask("T8B second"), true).getObjectIds()[0];

		Taskman found = tasks.getTaskById(context, first);
		assertEquals("T8B first", found.getTaskmanName());
		assertEquals(Long.valueOf(awaiting), found.getWorkflowStatus().getId());
		assertEquals(9, jdbc.queryForObject("select u.ASSIGNER from TASKMAN t, TASKMAN_USER u where u.TASKMAN_USER_ID = t.TASKMAN_USER_ID and t.TASKMAN_ID = ?",
				Integer.class, first).intValue());
		// Task codes are expected to run on from one submission to the next: the second task's
		// code is the first's plus one.
		assertEquals(Long.valueOf(found.getTaskmanCode() + 1), tasks.getTaskById(context, second).getTaskmanCode());
		assertEquals(Long.valueOf(assigned), tasks.getTaskById(context, second).getWorkflowStatus().getId());

		// a reply is the task itself, with the links the update takes back
		Taskman byId = tasks.findTaskById(context, first);
		// Hibernate.isInitialized checks that the task, its status and its products arrived loaded
		// rather than as lazy proxies.
		assertTrue(Hibernate.isInitialized(byId) && Hibernate.isInitialized(byId.getWorkflowStatus()) && Hibernate.isInitialized(byId.getTaskmanProducts()));
		// The ids go in as second, first, but the reply is expected in the order first, second.
		List<Taskman> both = tasks.findByIds(context, new Long[] { second, first });
		assertEquals(Arrays.asList(first, second), Arrays.asList(both.get(0).getId(), both.get(1).getId()));
	}

	@Test
	public void taskIsAssignedCancelledAndRenamedAlongItsWorkflow() throws Exception {
		Long id = tasks.submitTask(context, newTask("T8B flow"), false).getObjectIds()[0];
		// The stored task is rebuilt from newTask with its id and the awaiting status, as a client
		// would hold it, before it is moved.
		Taskman task = newTask("T8B flow");
		task.setId(id);
		task.setWorkflowStatus(clientStatus(awaiting, 1, "AWAITING_USER_ASSIGNMENT"));
		// With the move flag true and action ASSIGN, the task goes from awaiting to assigned; the
		// two array arguments are null here and empty arrays at the next update.
		Taskman updated = (Taskman) tasks.updateTask(context, task, null, null, true, "ASSIGN").getDomainObjects().get(0);
		assertEquals(Long.valueOf(assigned), updated.getWorkflowStatus().getId());

		task.setTaskmanName("T8B renamed");
		task.setWorkflowStatus(clientStatus(assigned, 2, "ASSIGNED"));
		// The move flag false with an empty action code saves the new name without a workflow
		// move.
		tasks.updateTask(context, task, new Long[0], new Long[0], false, "");
		assertEquals("T8B renamed", tasks.getTaskById(context, id).getTaskmanName());

		task.setWorkflowActionCode("CANCEL");
		task.setWorkflowStatusNote("T8B no longer needed");
		// updateWorkflowStatus takes the action code and the note from each task itself; here the
		// task moves from ASSIGNED to CANCELLED.
		Long[] ids = tasks.updateWorkflowStatus(context, Arrays.asList(task)).getUpdatedIds();
		assertEquals(id, ids[0]);
		assertEquals(Long.valueOf(cancelled), tasks.getTaskById(context, id).getWorkflowStatus().getId());
		// the move is logged from the status it left, with its note
		assertEquals("T8B no longer needed", jdbc.queryForObject("select STATUS_CHANGE_DESC from TASKMAN_WORKFLOW_LOG where TASKMAN_ID = ? and FROM_STATUS_ID = ? and TO_STATUS_ID = ?",
				String.class, id, assigned, cancelled));
		// the processor becomes the assignee of a cancelled task
		assertEquals(Long.valueOf(10), tasks.getTaskById(context, id).getAssignedTo());

		// From CANCELLED, the action FINISH is expected to fail with
		// TASK_NEXT_WORKFLOW_STATUS_NOT_EXIST.
		task.setWorkflowStatus(clientStatus(cancelled, 3, "CANCELLED"));
		try {
			tasks.updateTask(context, task, null, null, true, "FINISH");
			fail("a task moves to a status its workflow doesn't have");
		} catch (TaskManagerException expected) {
			assertEquals("TASK_NEXT_WORKFLOW_STATUS_NOT_EXIST", expected.getErrorCode());
		}
		// An empty status carries no present status type and no workflow type code, which the
		// service is expected to reject with TASK_WORKFLOW_TYPE_NOT_EXIST.
		task.setWorkflowStatus(new WorkflowStatus());
		try {
			tasks.updateTask(context, task, null, null, true, "ASSIGN");
			fail("a task without its workflow type moves on");
		} catch (TaskManagerException expected) {
			assertEquals("TASK_WORKFLOW_TYPE_NOT_EXIST", expected.getErrorCode());
		}
	}

	@Test
	public void taskIsPutOnHoldAnnotatedAndDeleted() throws Exception {
		Long id = tasks.submitTask(context, newTask("T8B hold"), false).getObjectIds()[0];
		// Only the id, the hold flag and the notes are set; activateTask is expected to store both
		// the hold flag 1 and the notes.
		Taskman hold = new Taskman();
		hold.setId(id);
		hold.setOnHold(1L);
		hold.setInternalNotes("waiting");
		tasks.activateTask(context, hold, null);
		assertEquals(Long.valueOf(1), tasks.getTaskById(context, id).getOnHold());
		assertEquals("waiting", tasks.getTaskById(context, id).getInternalNotes());

		tasks.updateTaskInternalNotes(context, id, "resumed later");
		assertEquals("resumed later", tasks.getTaskById(context, id).getInternalNotes());
		// A null task id gives null back rather than an exception.
		assertNull(tasks.updateTaskInternalNotes(context, null, "x"));

		// The station is linked to the task by a TASKMAN_CATERING_STATION row.
		// findAffectedStations reports that row by the station code, and deleteTasks is expected
		// to remove it along with the task.
		long station = insert("insert into CARRIER_CATERING_STATION (CARRIER_CATERING_STATION_ID, VERSION_ID, CARRIER_ID, CATERING_STATION_CODE) values (?, 0, 83, 'T8B-DXB')");
		insert("insert into TASKMAN_CATERING_STATION (TASKMAN_CATERING_STATION_ID, VERSION_ID, CARRIER_ID, CARRIER_CATERING_STATION_ID, TASKMAN_ID) values (?, 0, 83, ?, ?)",
				station, id);
		Taskman task = new Taskman();
		task.setId(id);
		List<?> affected = tasks.findAffectedStations(context, task).getDomainObjects();
		assertEquals(1, affected.size());
		assertEquals("T8B-DXB", ((TaskmanAffectedStation) affected.get(0)).getUserDataStation());

		assertEquals(id, tasks.deleteTasks(context, new Long[] { id }).getDeletedIds()[0]);
		assertEquals(0, jdbc.queryForObject("select count(*) from TASKMAN_CATERING_STATION where TASKMAN_ID = ?", Integer.class, id).intValue());
	}

	@Test
	public void aDeletedTaskIsGoneWithItsComments() throws Exception {
		Long id = tasks.submitTask(context, newTask("T56C delete"), false).getObjectIds()[0];
		// A comment row with the fixed id 56300 is attached directly; deleting the task must
		// remove it too.
		jdbc.update("insert into TASKMAN_COMMENTS (TASKMAN_COMMENTS_ID, VERSION_ID, CARRIER_ID, TASKMAN_ID, COMMENTS) values (56300, 0, 83, ?, 'T56C note')", id);
		assertArrayEquals(new Long[] { id }, tasks.deleteTasks(context, new Long[] { id }).getDeletedIds());
		assertEquals(0, jdbc.queryForObject("select count(*) from TASKMAN where TASKMAN_ID = ?", Integer.class, id).intValue());
		assertEquals(0, jdbc.queryForObject("select count(*) from TASKMAN_COMMENTS where TASKMAN_ID = ?", Integer.class, id).intValue());
	}

	@Test
	public void taskIsInsertedWithItsStationOrNotAtAll() throws Exception {
		CarrierCateringStation station = new CarrierCateringStation();
		station.setId(insert("insert into CARRIER_CATERING_STATION (CARRIER_CATERING_STATION_ID, VERSION_ID, CARRIER_ID, CATERING_STATION_CODE) values (?, 0, 83, 'T8B-LHR')"));
		station.setVersion(0L);
		Taskman task = newTask("T8B station");
		// The link object ties the saved station to the new task, and inserting the task is
		// expected to store one link row.
		task.getTaskmanCateringStations().add(new TaskmanCateringStation(station, task));
		Long id = tasks.insertTask(context, task).getObjectIds()[0];
		assertEquals(1, jdbc.queryForObject("select count(*) from TASKMAN_CATERING_STATION where TASKMAN_ID = ?", Integer.class, id).intValue());

		Taskman failing = newTask("T8B unsaved station");
		// This station has no id, so the whole insert is expected to fail with TASK_UPDATE_FAILED
		// and leave no task row under this name.
		failing.getTaskmanCateringStations().add(new TaskmanCateringStation(new CarrierCateringStation(), failing));
		try {
			tasks.insertTask(context, failing);
			fail("a task is stored with a station that doesn't exist");
		} catch (TaskManagerException expected) {
			assertEquals("TASK_UPDATE_FAILED", expected.getErrorCode());
		}
		assertEquals(0, jdbc.queryForObject("select count(*) from TASKMAN where TASKMAN_NAME = 'T8B unsaved station'", Integer.class).intValue());
	}

	@Test
	public void taskLogMarksTheUserDataItNames() throws Exception {
		Long id = tasks.submitTask(context, newTask("T8B log"), false).getObjectIds()[0];
		// Two stowage bays are linked to the task, and one log entry of entity type StowageBay has
		// an entity code ending in the second bay's number, T8B-1B.
		long entityType = insert("insert into ENTITY_TYPE (ENTITY_TYPE_ID, VERSION_ID, ENTITY_TYPE_CODE) values (?, 0, 'StowageBay')");
		for (String bay : new String[] { "T8B-1A", "T8B-1B" }) {
			long bayId = insert("insert into STOWAGE_BAY (STOWAGE_BAY_ID, STOWAGE_BAY_NO) values (?, ?)", bay);
			insert("insert into TASKMAN_STOWAGE (TASKMAN_STOWAGE_ID, VERSION_ID, CARRIER_ID, STOWAGE_BAY_ID, TASKMAN_ID) values (?, 0, 83, ?, ?)", bayId, id);
		}
		insert("insert into TASKMAN_LOG (TASKMAN_LOG_ID, VERSION_ID, CARRIER_ID, TASKMAN_ID, ENTITY_TYPE_ID, ENTITY_NAME, ENTITY_CODE, UPDATED_DATE) values (?, 0, 83, ?, ?, 'Stowage', 'GALLEY G1 - T8B-1B', current_timestamp)",
				id, entityType);
		Taskman task = new Taskman();
		task.setId(id);
		// The search task carries the carrier id as well as the task id.
		task.setCarrierId(83L);
		SearchResult log = tasks.findTaskmanLog(context, task);
		assertEquals(1, log.getDomainObjects().size());
		List<?> data = tasks.findAllTaskmanUserData(context, task).getDomainObjects();
		assertEquals(2, data.size());
		// Expected: the first bay, T8B-1A, gets entity STOWAGE and match 0, while the second,
		// T8B-1B, named by the log entry, gets an empty entity and match 1.
		TaskmanUserData a = (TaskmanUserData) data.get(0), b = (TaskmanUserData) data.get(1);
		assertEquals("STOWAGE", a.getEntity());
		assertEquals("", b.getEntity());
		assertEquals(0, a.getIsMatch().intValue());
		assertEquals(1, b.getIsMatch().intValue());
	}

	@Test
	public void userDataIsMatchedAgainstItsOwnTasksLogAfterAnotherTasksLogIsRead() throws Exception {
		// Two tasks are submitted; only the first gets a stowage bay and a log entry, whose entity
		// type is the ContainerVrsn one from start.
		Long id = tasks.submitTask(context, newTask("T48 log"), false).getObjectIds()[0];
		Taskman task = new Taskman(), other = new Taskman();
		task.setId(id);
		other.setId(tasks.submitTask(context, newTask("T48 other"), false).getObjectIds()[0]);
		long bayId = insert("insert into STOWAGE_BAY (STOWAGE_BAY_ID, STOWAGE_BAY_NO) values (?, 'T48-1A')");
		insert("insert into TASKMAN_STOWAGE (TASKMAN_STOWAGE_ID, VERSION_ID, CARRIER_ID, STOWAGE_BAY_ID, TASKMAN_ID) values (?, 0, 83, ?, ?)", bayId, id);
		insert("insert into TASKMAN_LOG (TASKMAN_LOG_ID, VERSION_ID, CARRIER_ID, TASKMAN_ID, ENTITY_TYPE_ID, ENTITY_NAME, ENTITY_CODE, UPDATED_DATE) values (?, 0, 83, ?, ?, 'Stowage', 'GALLEY G1 - T48-1A', current_timestamp)",
				id, jdbc.queryForObject("select ENTITY_TYPE_ID from ENTITY_TYPE where ENTITY_TYPE_CODE = 'ContainerVrsn'", Long.class));
		// The other task's log is read first and is empty; the first task's user data must still
		// be matched against its own log entry afterwards.
		assertEquals(0, tasks.findTaskmanLog(context, other).getDomainObjects().size());
		List<?> data = tasks.findAllTaskmanUserData(context, task).getDomainObjects();
		assertEquals(1, data.size());
		assertEquals(1, ((TaskmanUserData) data.get(0)).getIsMatch().intValue());
	}

	@Test
	public void taskLogListsTheContentsLoadedUnderTheTask() throws Exception {
		// The task is read back through the service so that the container below can carry it as
		// its active task.
		Taskman task = tasks.getTaskById(context, tasks.submitTask(context, newTask("T8B contents"), false).getObjectIds()[0]);
		// A CONTAINER workflow whose single status has DRAFT as previous, present and next.
		long workflow = insert("insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_TYPE_CODE) values (?, 0, 83, 'CONTAINER')");
		long draftType = insert("insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID, VERSION_ID, CARRIER_ID, WORKFLOW_STATUS_TYPE_CODE, WORKFLOW_TYPE_ID) values (?, 0, 83, 'DRAFT', ?)", workflow);
		insert("insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID, VERSION_ID, CARRIER_ID, PRESENT_WORKFLOW_STATUS_TYP_ID, PREV_WORKFLOW_STATUS_TYP_ID, NEXT_WORKFLOW_STATUS_TYP_ID) values (?, 0, 83, ?, ?, ?)",
				draftType, draftType, draftType);
		insert("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) select ?, 0, 83, 'CONTAINER' from DUAL"
				+ " where not exists (select 1 from GP_PART_TYPE where PART_TYPE_CODE = 'CONTAINER')"); // part types are found by code alone
		// ITEM is the part's container type; T8B-BOX has one visible slot, and the slot rule names
		// ITEM for that slot.
		long item = insert("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE) values (?, 0, 83, 'ITEM')");
		long box = insert("insert into CONTAINER_TYPE (CONTAINER_TYPE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_CODE, SLOT_COUNT) values (?, 0, 83, 'T8B-BOX', 1)");
		long slot = insert("insert into CONTAINER_TYPE_SLOT (CONTAINER_TYPE_SLOT_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_ID, SLOT_NO, IS_VISIBLE) values (?, 0, 83, ?, 1, 1)", box);
		insert("insert into CONTAINER_SLOT_RULE (CONTAINER_SLOT_RULE_ID, VERSION_ID, CARRIER_ID, CONTAINER_TYPE_SLOT_ID, CONTAINER_TYPE_ID) values (?, 0, 83, ?, ?)", slot, item);
		long partType = insert("insert into GP_PART_TYPE (GP_PART_TYPE_ID, VERSION_ID, CARRIER_ID, PART_TYPE_CODE) values (?, 0, 83, 'T8B-PART')");
		long part = insert("insert into GP_PART (GP_PART_ID, VERSION_ID, CARRIER_ID, GP_PART_TYPE_ID, GP_PART_NO, GP_PART_NAME, CONTAINER_TYPE_ID) values (?, 0, 83, ?, 'T8B-CUP', 'cup', ?)", partType, item);
		// The part version is effective from ten days ago, before the container's effective date
		// of one day ago.
		insert("insert into PART_VRSN (PART_VRSN_ID, VERSION_ID, CARRIER_ID, GP_PART_ID, PART_NO, PART_NAME, EFF_DATE, PART_WEIGHT, PART_BASE_WEIGHT, COUNT_IN_EACHES)"
				+ " values (?, 0, 83, ?, 'T8B-CUP', 'cup', sysdate - 10, 1, 1, 1)", part);
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME) values (83, 'T8', 'T8 Air')");
		// PERSON is inserted first because insert returns its id, which becomes PRTY_ID of the
		// profile t8c; the maker's name t8c is expected as the log's updater.
		insert("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (?, 't8c', ?)", insert("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME) values (?, 'Con', 'Tainer')"));
		SessionContext maker = new SessionContext();
		maker.setCarrierId(83L);
		maker.setUserName("t8c");
		ContainerService containers = root.getBean("containerService", ContainerService.class);
		ContainerVrsn container = new ContainerVrsn();
		container.setContainerVrsnCode("T8B-C1");
		container.setContainerName("T8B box");
		// 86400000 ms is one day, so the container takes effect a day ago.
		container.setEffDate(new Date(System.currentTimeMillis() - 86400000L));
		container.setContainerType(new ContainerType());
		container.getContainerType().setId(box);
		container.getContainerType().setVersion(0L);
		// The container is inserted, then read back in EDIT mode by its new id, so that its slots
		// are available for the content.
		container = containers.findContainerById(maker, containers.insertContainer(maker, container).getObjectIds()[0], "EDIT").getContainerVrsn();
		ContainerContents content = new ContainerContents();
		content.setChildGPPart(root.getBean("designerService", DesignerService.class).getPartById(maker, part));
		content.setGpChildPartType(content.getChildGPPart().getGpPartType());
		content.setQty(2L);
		// The content takes the container's first slot and holds two of the cup at sequence 1.
		content.setSlot(container.getContainerSlots().iterator().next());
		content.setSlotNo(content.getSlot().getSlotNo());
		content.setSeqNo(1L);
		content.setContainerVrsn(container);
		container.getContainerContents().add(content);
		// Sets the task whose log the load is expected to appear in.
		container.setActiveTask(task);
		containers.insertContainerContents(maker, container, null, false);

		// The log is read over a signed-in AMF connection, which the finally block closes whether
		// or not the assertions pass.
		AMFConnection amf = Application.signedIn();
		try {
			List<?> log = ((SearchResult) amf.call("taskManagerService.findTaskmanLog", context, task)).getDomainObjects();
			assertEquals(1, log.size());
			TaskmanLog loaded = (TaskmanLog) log.get(0);
			// Expected single entry: entity name ContainerVrsn, code T8B-C1 with Ver.#1.0,
			// operation LOADED, the part number T8B-CUP and the maker's user name t8c.
			assertEquals("ContainerVrsn T8B-C1 Ver.#1.0 LOADED T8B-CUP t8c", loaded.getEntityName() + " " + loaded.getEntityCode() + " "
					+ loaded.getOperationDesc() + " " + loaded.getObjectCode() + " " + loaded.getUpdatedByUserName());
		} finally {
			amf.close();
		}
	}

	@Test
	public void referenceListsAndErrorPaths() throws Exception {
		// Each list is checked against what start seeded for carrier 83: one operation type,
		// priority, change type and comments type. No product operation type is seeded, and that
		// call is expected to return null.
		assertEquals("T8B-MODIFY", tasks.findAllContainerOperationTypes(context).get(0).getTaskmanOperationTypeCode());
		assertNull(tasks.findAllProductOperationTypes(context));
		assertEquals(1, tasks.findAllTaskmanChangeTypes(context).size());
		assertEquals("T8B-HIGH", tasks.findAllTaskmanPriorities(context).get(0).getTaskmanPriorityCode());
		assertEquals(1, tasks.findAllTaskmanCommentsTypes(context).size());

		try {
			// An empty id array is refused with TASK_INVALID_ID.
			tasks.findByIds(context, new Long[0]);
			fail("tasks are found without ids");
		} catch (TaskManagerException expected) {
			assertEquals("TASK_INVALID_ID", expected.getErrorCode());
		}
		try {
			// Long.MAX_VALUE serves as an id that no task has, so the notes update is expected to
			// fail.
			tasks.updateTaskInternalNotes(context, Long.MAX_VALUE, "none");
			fail("notes go to a task that doesn't exist");
		} catch (TaskManagerException expected) {
			assertEquals("TASK_MANAGER_INTERNAL_NOTES_UPDATE_FAILED", expected.getErrorCode());
		}
		SessionContext other = new SessionContext();
		other.setCarrierId(830L);
		try {
			// Carrier 830 has no TASKMAN workflow seeded, and submitting under it is expected to
			// fail with TASK_INVALID_OBJECT.
			tasks.submitTask(other, newTask("T8B other carrier"), false);
			fail("a task is submitted into a carrier without its workflow");
		} catch (TaskManagerException expected) {
			assertEquals("TASK_INVALID_OBJECT", expected.getErrorCode());
		}
	}

	@Test
	public void tasksMovedTogetherAreAllUpdatedByTheCallerNotByTheirRequester() throws Exception {
		// The requester t8r submits both tasks straight to assigned; the caller t8b then cancels
		// both in one updateWorkflowStatus call.
		SessionContext requester = new SessionContext(), caller = new SessionContext();
		requester.setCarrierId(83L);
		requester.setUserName("t8r");
		caller.setCarrierId(83L);
		caller.setUserId(8L);
		caller.setUserName("t8b");
		List<Taskman> moved = Arrays.asList(newTask("T50 first"), newTask("T50 second"));
		for (Taskman task : moved) {
			task.setRequestedBy("t8r");
			task.setId(tasks.submitTask(requester, task, true).getObjectIds()[0]);
			task.setWorkflowStatus(clientStatus(assigned, 2, "ASSIGNED"));
			task.setWorkflowActionCode("CANCEL");
		}
		tasks.updateWorkflowStatus(caller, moved);
		// Each task's UPDATED_BY_USER_NAME must be the caller's name, t8b, not the requester's.
		for (Taskman task : moved) {
			assertEquals("t8b", jdbc.queryForObject("select UPDATED_BY_USER_NAME from TASKMAN where TASKMAN_ID = ?", String.class, task.getId()));
		}
	}
}
