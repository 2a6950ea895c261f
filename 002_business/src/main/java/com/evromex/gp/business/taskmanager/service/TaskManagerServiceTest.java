/*
 * JUnit tests that drive TaskManagerService against a live database through Spring-injected beans.
 * Before each test, setup deletes and then re-inserts a fixed set of lookup rows with ids 1001 and
 * 1002: comment type, priority, change type, workflow type, two workflow status types, one
 * workflow status and two operation types. It then builds two Taskman objects that point at those
 * rows by id only. Each test inserts tasks through the service and then reads, updates, deletes or
 * extends them, checking the ids in the returned responses. tearDown removes the same lookup rows
 * again.
 */
package com.evromex.gp.business.taskmanager.service;

import com.evromex.gp.business.taskmanager.exception.TaskManagerException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.TaskmanChangeType;
import com.evromex.gp.domain.TaskmanComments;
import com.evromex.gp.domain.TaskmanCommentsType;
import com.evromex.gp.domain.TaskmanFileAttachment;
import com.evromex.gp.domain.TaskmanOperationType;
import com.evromex.gp.domain.TaskmanPriority;
import com.evromex.gp.domain.WorkflowStatus;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import junit.framework.Assert;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Every service call passes sessionContext, which setup scopes to the CARRIER id. Response fields
 * hold results between steps of one test, and JUnit 4 creates a fresh instance for each test
 * method.
 */
public class TaskManagerServiceTest extends GenericServiceTest{
	public static final Logger logger = Logger.getLogger(TaskManagerServiceTest.class);
	
	/**
	 * Injected by Spring and used only for raw fixture SQL; the behaviour under test goes through
	 * taskManagerService.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	@Autowired
	private TaskManagerService taskManagerService;
	
	private SessionContext sessionContext = null;
	private Taskman taskman1 = null;
	private Taskman taskman2 = null;
	private Taskman taskman3 = null;
	private InsertResponse insertResponse1 = null;
	private InsertResponse insertResponse2 = null;
	private UpdateResponse updateResponse1 = null;
	private DeleteResponse deleteResponse1 = null;
	
	/**
	 * Matches the CARRIER_ID literal written into the fixture rows that have that column, so the
	 * session's carrier and the lookup data agree.
	 */
	private final Long CARRIER = Long.valueOf("1189321014");
	/**
	 * Each id below must equal the primary-key literal in the matching setup insert, because the
	 * entities built in setup reference the lookup rows by id alone.
	 */
	private final Long COMMENTS_TYPE_ID = 1001L;
	private final Long TASKMAN_PRIORITY_ID = 1001l;
	private final Long TASKMAN_CHANGE_TYPE_ID = 1001l;
	private final Long WORKFLOW_STATUS_ID = 1001l;
	private final Long CONTAINER_OPERATION_TYPE_ID = 1001l;
	/**
	 * Points at the second TASKMAN_OPERATION_TYPE row, which differs from row 1001 only in its id
	 * and in ENTITY_TYPE_ID (3 instead of 2).
	 */
	private final Long PRODUCT_OPERATION_TYPE_ID = 1002l;
	/**
	 * findTask, addComments and attachFile compare the name read back from the service with
	 * TASKMAN_NAME_1.
	 */
	private final String TASKMAN_NAME_1 = "TASK_1";
	private final String TASKMAN_NAME_2 = "TASK_2";
	
	
	/**
	 * Deletes by literal ids rather than the constants, so a changed constant must be changed here
	 * and in the inserts as well. Statements that match no row just affect zero rows, so calling
	 * this on an empty database works.
	 */
	private void dbCleanUp(){
		String sql = null;
		sql = "delete from TASKMAN_COMMENTS_TYPE where TASKMAN_COMMENTS_TYPE_ID = 1001";
		jdbcTemplate.execute(sql);

		sql = "delete from TASKMAN_PRIORITY where TASKMAN_PRIORITY_ID = 1001";
		jdbcTemplate.execute(sql);
		
		sql = "delete from TASKMAN_CHANGE_TYPE where TASKMAN_CHANGE_TYPE_ID = 1001";
		jdbcTemplate.execute(sql);
		
		sql = "delete from TASKMAN_OPERATION_TYPE where TASKMAN_OPERATION_TYPE_ID=1001";
		jdbcTemplate.execute(sql);
		
		sql = "delete from TASKMAN_OPERATION_TYPE where TASKMAN_OPERATION_TYPE_ID=1002";
		jdbcTemplate.execute(sql);
		
		// WORKFLOW_STATUS goes before WORKFLOW_STATUS_TYPE because its status row refers to status
		// types 1001 and 1002.
		sql = "delete from WORKFLOW_STATUS where WORKFLOW_STATUS_ID=1001";
		jdbcTemplate.execute(sql);
		
		sql = "delete from WORKFLOW_STATUS_TYPE where WORKFLOW_STATUS_TYPE_ID= 1001";
		jdbcTemplate.execute(sql);
		
		sql = "delete from WORKFLOW_STATUS_TYPE where WORKFLOW_STATUS_TYPE_ID= 1002";
		jdbcTemplate.execute(sql);
		
		// WORKFLOW_TYPE goes last because both status type rows carry WORKFLOW_TYPE_ID 1001.
		sql = "delete from WORKFLOW_TYPE where WORKFLOW_TYPE_ID= 1001";
		jdbcTemplate.execute(sql);
	}
	
	/**
	 * Rebuilds the fixture data and both Taskman objects before every test, so no test relies on
	 * state left by another.
	 */
	@Before
	public void setup(){
		sessionContext = new SessionContext();
		sessionContext.setCarrierId(CARRIER);
		
		// Clears rows an earlier aborted run may have left behind before the inserts below reuse
		// the same fixed ids.
		dbCleanUp();
		String sql = null;
		
		//Comments Type
		sql= "Insert into TASKMAN_COMMENTS_TYPE (TASKMAN_COMMENTS_TYPE_ID,TASKMAN_COMMENTS_TYPE_CODE,TASKMAN_COMMENTS_TYPE_NAME,TASKMAN_COMMENTS_TYPE_DESC,DATA_OWNER_ID,EFF_DATE,END_DATE,IS_DELETED,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) values (1001,'Req. for Additional Info','Req. for Additional Info','Request for Additional Information',7,to_timestamp('18-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),null,0,to_timestamp('18-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('18-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'Junit User','Junit User',1189321014,0)";
		// The timestamp literals use an Oracle-style to_timestamp format with a two-digit RR year,
		// so the fixture SQL assumes a database that accepts that syntax.
		jdbcTemplate.execute(sql);
		
		//TASKMAN_PRIORITY
		sql= "Insert into TASKMAN_PRIORITY (TASKMAN_PRIORITY_ID,TASKMAN_PRIORITY_CODE,TASKMAN_PRIORITY_NAME,TASKMAN_PRIORITY_DESC,PRIORITY_SEQ,DATA_OWNER_ID,EFF_DATE,END_DATE,IS_DELETED,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) values (1001,'1','1','1',1,7,to_timestamp('18-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),null,0,to_timestamp('18-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('18-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'Junit User','Junit User',1189321014,1)";
		jdbcTemplate.execute(sql);
		
		//TASKMAN_CHANGE_TYPE
		sql = "Insert into TASKMAN_CHANGE_TYPE (TASKMAN_CHANGE_TYPE_ID,TASKMAN_CHANGE_TYPE_CODE,TASKMAN_CHANGE_TYPE_NAME,TASKMAN_CHANGE_TYPE_DESC,DATA_OWNER_ID,EFF_DATE,END_DATE,IS_DELETED,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) values (1001,'Normal','Normal','Normal',7,to_timestamp('15-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),null,0,to_timestamp('15-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('15-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'Junit User','Junit User',1189321014,1)";
		jdbcTemplate.execute(sql);
		
		//WorkFlow Type
		sql = "Insert into WORKFLOW_TYPE (WORKFLOW_TYPE_ID,WORKFLOW_TYPE_CODE,WORKFLOW_TYPE_NAME,WORKFLOW_TYPE_DESC,EFF_DATE,END_DATE,VERSION_ID)values (1001,'TASKMAN','Task Status',null,to_timestamp('15-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),null,1)";
		// The workflow type is inserted before the status types, which refer to it through
		// WORKFLOW_TYPE_ID 1001.
		jdbcTemplate.execute(sql);
		
		//wStatusType
		//1
		sql ="Insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID,WORKFLOW_STATUS_TYPE_CODE,WORKFLOW_STATUS_TYPE_NAME,WORKFLOW_STATUS_TYPE_DESC,WORKFLOW_TYPE_ID,EMAIL_TEMPLATE,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID,WORKFLOW_STATUS_COLOR_HEX_CODE,IS_DELETED)values (1001,'DRAFT','Draft','Draft Status',1001,null,to_timestamp('24-MAR-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('24-MAR-10','DD-MON-RR HH.MI.SSXFF AM'),'system','system',1189321014,0,null,0)";
		jdbcTemplate.execute(sql);
		//2
		sql ="Insert into WORKFLOW_STATUS_TYPE (WORKFLOW_STATUS_TYPE_ID,WORKFLOW_STATUS_TYPE_CODE,WORKFLOW_STATUS_TYPE_NAME,WORKFLOW_STATUS_TYPE_DESC,WORKFLOW_TYPE_ID,EMAIL_TEMPLATE,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID,WORKFLOW_STATUS_COLOR_HEX_CODE,IS_DELETED)values (1002,'AWAITING_USER_ASSIGNMENT','Awaiting User Assignment','Awaiting User Assignment Status',1001,null,to_timestamp('24-MAR-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('24-MAR-10','DD-MON-RR HH.MI.SSXFF AM'),'system','system',1189321014,0,null,0)";
		jdbcTemplate.execute(sql);
		
		//wStatus
		sql = "Insert into WORKFLOW_STATUS (WORKFLOW_STATUS_ID,PREV_WORKFLOW_STATUS_TYP_ID,PRESENT_WORKFLOW_STATUS_TYP_ID,NEXT_WORKFLOW_STATUS_TYP_ID,USER_ROLE_GROUP_ID,DESCRIPTION,CREATED_DATE,CREATED_BY_USER_NAME,CARRIER_ID,VERSION_ID)values (1001,1001,1001,1002,0,'Draft <- Draft -> Awaiting User Assignment. Inital status starts with Draft, to indicate initial status both Previous & Present statuses will have Draft status.',to_timestamp('24-MAR-10','DD-MON-RR HH.MI.SSXFF AM'),'system',1189321014,0)";
		// Status row 1001 has previous and present type both 1001 and next type 1002. As its
		// DESCRIPTION text states, an initial status is marked by equal previous and present
		// values.
		jdbcTemplate.execute(sql);
		
		//wOperationsType
		//1
		sql ="Insert into TASKMAN_OPERATION_TYPE (TASKMAN_OPERATION_TYPE_ID,ENTITY_TYPE_ID,TASKMAN_OPERATION_TYPE_CODE,TASKMAN_OPERATION_TYPE_NAME,TASKMAN_OPERATION_TYPE_DESC,OPERATION_SEQ,DATA_OWNER_ID,EFF_DATE,END_DATE,IS_DELETED,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) values (1001,2,'Modify','Modify',null,2,7,to_timestamp('14-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),null,0,to_timestamp('14-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('14-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'Junit User','Junit User',1189321014,1)";
		// Container operation type 1001, with ENTITY_TYPE_ID 2 and OPERATION_SEQ 2.
		jdbcTemplate.execute(sql);
		
		//2
		sql = "Insert into TASKMAN_OPERATION_TYPE (TASKMAN_OPERATION_TYPE_ID,ENTITY_TYPE_ID,TASKMAN_OPERATION_TYPE_CODE,TASKMAN_OPERATION_TYPE_NAME,TASKMAN_OPERATION_TYPE_DESC,OPERATION_SEQ,DATA_OWNER_ID,EFF_DATE,END_DATE,IS_DELETED,CREATED_DATE,UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) values (1002,3,'Modify','Modify',null,2,7,to_timestamp('14-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),null,0,to_timestamp('14-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),to_timestamp('14-JAN-10','DD-MON-RR HH.MI.SSXFF AM'),'Junit User','Junit User',1189321014,1)";
		jdbcTemplate.execute(sql);
		
		
		// These reference objects carry only an id. The same instances are shared by taskman1 and
		// taskman2, so changing one of them would affect both tasks.
		TaskmanPriority taskmanPriority = new TaskmanPriority();
		taskmanPriority.setId(TASKMAN_PRIORITY_ID);
		
		WorkflowStatus currentStatus = new WorkflowStatus();
		currentStatus.setId(WORKFLOW_STATUS_ID);
		
		TaskmanOperationType containerOperationType = new TaskmanOperationType();
		containerOperationType.setId(CONTAINER_OPERATION_TYPE_ID);
		
		TaskmanOperationType productOperationType =new TaskmanOperationType();
		productOperationType.setId(PRODUCT_OPERATION_TYPE_ID);
		
		TaskmanChangeType taskmanChangeType = new TaskmanChangeType();
		taskmanChangeType.setId(TASKMAN_CHANGE_TYPE_ID);
		
		//1
		taskman1 = new Taskman();
		// taskman1 gets no id, so insertTask has to supply one and return it in getObjectIds.
		taskman1.setTaskmanName(TASKMAN_NAME_1);
		taskman1.setTaskmanCode(1L);
		taskman1.setRequestedBy("Junit User");
		taskman1.setPercentageComplete(10L);
		taskman1.setRequestedDate(new Date());
		taskman1.setIssueDate(new Date());
		taskman1.setEffDate(new Date());
		taskman1.setTaskmanPriority(taskmanPriority);
		taskman1.setWorkflowStatus(currentStatus);
		taskman1.setAssignedTo(1L);
		taskman1.setContainerOperationType(containerOperationType);
		taskman1.setProductOperationType(productOperationType);
		taskman1.setTaskmanChangeType(taskmanChangeType);
		taskman1.setAirlineDesc("airline description 1");
		taskman1.setInternalNotes("internal notes 1");
		taskman1.setOnHold(0L);
		
		//2
		taskman2 = new Taskman();
		// taskman2 matches taskman1 in every field except the name, including taskmanCode 1L and
		// the shared reference objects.
		taskman2.setTaskmanName(TASKMAN_NAME_2);
		taskman2.setTaskmanCode(1L);
		taskman2.setRequestedBy("Junit User");
		taskman2.setPercentageComplete(10L);
		taskman2.setRequestedDate(new Date());
		taskman2.setIssueDate(new Date());
		taskman2.setEffDate(new Date());
		taskman2.setTaskmanPriority(taskmanPriority);
		taskman2.setWorkflowStatus(currentStatus);
		taskman2.setAssignedTo(1L);
		taskman2.setContainerOperationType(containerOperationType);
		taskman2.setProductOperationType(productOperationType);
		taskman2.setTaskmanChangeType(taskmanChangeType);
		taskman2.setAirlineDesc("airline description 1");
		taskman2.setInternalNotes("internal notes 1");
		taskman2.setOnHold(0L);
		
	}
	
	/**
	 * Passes only if insertTask rejects a null task with a TaskManagerException. When it throws,
	 * the assertions after the call never run.
	 */
	@Test(expected = TaskManagerException.class)
	public void insertTaskmanForNullObject() throws TaskManagerException {
		// The response is stored in the shared field, but the test's outcome rests on the
		// exception alone.
		insertResponse1 = taskManagerService.insertTask(sessionContext, null);
		Assert.assertTrue(insertResponse1 != null);
		Assert.assertTrue(insertResponse1.getObjectIds().length == 0);

	}
	
	@Test
	public void addTask() throws TaskManagerException{
		insertResponse1 = taskManagerService.insertTask(sessionContext, taskman1);
		Assert.assertNotNull(insertResponse1);
		Assert.assertNotNull(insertResponse1.getObjectIds());
		Assert.assertTrue(insertResponse1.getObjectIds().length>0);
	}
	
	/**
	 * The expected clause covers the whole method, so the test passes if any service call in it
	 * throws TaskManagerException. The setup steps are asserted before the second insert so that a
	 * failure there shows up as an assertion error instead.
	 */
	@Test(expected = TaskManagerException.class)
	public void testConstraintViolation() throws TaskManagerException{
		insertResponse1 = taskManagerService.insertTask(sessionContext, taskman1);
		Assert.assertNotNull(insertResponse1);
		Assert.assertNotNull(insertResponse1.getObjectIds());
		Assert.assertTrue(insertResponse1.getObjectIds().length>0);
		// Index 0 is taken as the new task's id, because a single inserted task yields one id.
		Long newTaskmanId = insertResponse1.getObjectIds()[0];
		logger.info("inserted Taskman Id =" + newTaskmanId);
		Assert.assertTrue(newTaskmanId > 0);
		// set existing Record id
		taskman1.setId(newTaskmanId);
		// try to add record with existing id :- will throw unique constraint exception.
		insertResponse1 = taskManagerService.insertTask(sessionContext, taskman1);
	}
	
	/**
	 * Insert, reload by id, rename, update, then reload through the id that updateTask reports and
	 * compare names. The round trip checks that the rename was actually persisted and not just
	 * held in the object.
	 */
	@Test
	public void updateTask() throws TaskManagerException{
		insertResponse1 = taskManagerService.insertTask(sessionContext, taskman1);
		Assert.assertNotNull(insertResponse1);
		Assert.assertNotNull(insertResponse1.getObjectIds());
		Assert.assertTrue(insertResponse1.getObjectIds().length>0);
		Long newTaskmanId = insertResponse1.getObjectIds()[0];
		logger.info("inserted Taskman Id =" + newTaskmanId);
		Assert.assertTrue(newTaskmanId > 0);

		// try to get the same record
		taskman1 = taskManagerService.getTaskById(sessionContext, newTaskmanId);
		Assert.assertTrue(taskman1 != null);
		
		// actual update
		String updatedName = "TASK_NAME_UPDATED";
		taskman1.setTaskmanName(updatedName);
		// The update is called with two empty Long arrays, false and an empty string, the same
		// arguments addComments and attachFile pass.
		updateResponse1 = taskManagerService.updateTask(sessionContext, taskman1,new Long[0],new Long[0] ,false, "");
		Assert.assertTrue(updateResponse1 != null);
		Assert.assertTrue(updateResponse1.getUpdatedIds().length > 0);
		// Reloads through the id reported by updateTask rather than newTaskmanId, so the check
		// also covers the update response pointing at the right row.
		Long updatedTaskmanId = updateResponse1.getUpdatedIds()[0];
		// try to get updated Taskman and compare with updated name
		taskman3 = taskManagerService.getTaskById(sessionContext, updatedTaskmanId);
		Assert.assertTrue(taskman3 != null);
		Assert.assertTrue(taskman3.getTaskmanName().equals(updatedName));
		
		//Clean up
		taskman1.setTaskmanName(TASKMAN_NAME_1);
		
	}
	
	/**
	 * Inserts one task and deletes it by its generated id. The test only needs at least one id
	 * back in getDeletedIds.
	 */
	@Test
	public void deleteTask() throws GenericBusinessException {
		//insert one record
		insertResponse1 = taskManagerService.insertTask(sessionContext, taskman1);
		Assert.assertNotNull(insertResponse1);
		Assert.assertNotNull(insertResponse1.getObjectIds());
		Assert.assertTrue(insertResponse1.getObjectIds().length>0);
		Long newTaskmanId = insertResponse1.getObjectIds()[0];
		logger.info("inserted Taskman Id =" + newTaskmanId);
		Assert.assertTrue(newTaskmanId > 0);
		// try to delete just now inserted record
		deleteResponse1 = taskManagerService.deleteTasks(sessionContext, new Long[]{newTaskmanId});
		Assert.assertTrue(deleteResponse1 != null);
		Assert.assertTrue(deleteResponse1.getDeletedIds().length > 0); // assert deleted record(s) count > 0
		
	}
	
	/**
	 * Inserts two tasks and deletes both in one call. The result must list more than one deleted
	 * id, which with two inputs means both.
	 */
	@Test
	public void deleteTasks() throws GenericBusinessException {

		//insert two records
		insertResponse1 = taskManagerService.insertTask(sessionContext, taskman1);
		Assert.assertNotNull(insertResponse1);
		Assert.assertNotNull(insertResponse1.getObjectIds());
		Assert.assertTrue(insertResponse1.getObjectIds().length>0);
		Long newTaskmanId1 = insertResponse1.getObjectIds()[0];
		logger.info("inserted Taskman Id =" + newTaskmanId1);
		Assert.assertTrue(newTaskmanId1 > 0);
		
		// taskman2 carries the same taskmanCode as taskman1, so this insert succeeds only if the
		// service accepts two tasks that share a code.
		insertResponse2 = taskManagerService.insertTask(sessionContext, taskman2);
		Assert.assertTrue(insertResponse2 != null);
		Assert.assertTrue(insertResponse2.getObjectIds().length > 0);
		Long newTaskmanId2 = insertResponse2.getObjectIds()[0];
		
		// try to delete just now inserted records
		deleteResponse1 = taskManagerService.deleteTasks(sessionContext, new Long[]{newTaskmanId1, newTaskmanId2});
		Assert.assertTrue(deleteResponse1 != null);
		Long[] deletedCateringStationIds = deleteResponse1.getDeletedIds();
		// assert deleted record(s) count; must be greater than 1
		Assert.assertTrue(deletedCateringStationIds.length > 1); 
		
	}
	
	/**
	 * Reads back through findTaskById instead of getTaskById, which updateTask uses, so both
	 * lookup methods are exercised.
	 */
	@Test
	public void findTask() throws TaskManagerException{
		insertResponse1 = taskManagerService.insertTask(sessionContext, taskman1);
		Assert.assertNotNull(insertResponse1);
		Assert.assertNotNull(insertResponse1.getObjectIds());
		Assert.assertTrue(insertResponse1.getObjectIds().length>0);
		Long newTaskmanId = insertResponse1.getObjectIds()[0];
		logger.info("inserted Taskman Id =" + newTaskmanId);
		Assert.assertTrue(newTaskmanId > 0);
		
		// try to get the same record
		taskman3 = taskManagerService.findTaskById(sessionContext, newTaskmanId);
		Assert.assertTrue(taskman3 != null);
		Assert.assertTrue(taskman3.getTaskmanName().equals(TASKMAN_NAME_1));
	}
	
	/**
	 * Adds a comment to an existing task by setting a new comment set on the reloaded task and
	 * saving it through updateTask.
	 */
	@Test
	public void addComments() throws TaskManagerException{
		insertResponse1 = taskManagerService.insertTask(sessionContext, taskman1);
		Assert.assertNotNull(insertResponse1);
		Assert.assertNotNull(insertResponse1.getObjectIds());
		Assert.assertTrue(insertResponse1.getObjectIds().length>0);
		Long newTaskmanId = insertResponse1.getObjectIds()[0];
		logger.info("inserted Taskman Id =" + newTaskmanId);
		Assert.assertTrue(newTaskmanId > 0);
		
		// try to get the same record
		taskman3 = taskManagerService.findTaskById(sessionContext, newTaskmanId);
		Assert.assertTrue(taskman3 != null);
		Assert.assertTrue(taskman3.getTaskmanName().equals(TASKMAN_NAME_1));
		
		// Uses comment type 1001, the TASKMAN_COMMENTS_TYPE row inserted in setup.
		TaskmanCommentsType commentsType = new TaskmanCommentsType();
		commentsType.setId(COMMENTS_TYPE_ID);
		
		TaskmanComments comment = new TaskmanComments();
		comment.setTaskmanCommentsType(commentsType);
		// The comment is linked to the task here and added to the task's set below, so the link is
		// set from both sides before the update.
		comment.setTaskman(taskman3);
		
		Set<TaskmanComments> taskmanComments = new HashSet<TaskmanComments>();
		taskmanComments.add(comment);
		
		// Replaces whatever comment set the reloaded task had with a set holding only the new
		// comment.
		taskman3.setTaskmanComments(taskmanComments);
		updateResponse1 = taskManagerService.updateTask(sessionContext, taskman3,new Long[0],new Long[0] ,false, "");
		Assert.assertTrue(updateResponse1 != null);
		Assert.assertTrue(updateResponse1.getUpdatedIds().length > 0);
		
	}
	
	/**
	 * Attaches a small text file to an existing task by setting an attachment set on the reloaded
	 * task and saving it through updateTask.
	 */
	@Test
	public void attachFile() throws TaskManagerException{
		insertResponse1 = taskManagerService.insertTask(sessionContext, taskman1);
		Assert.assertNotNull(insertResponse1);
		Assert.assertNotNull(insertResponse1.getObjectIds());
		Assert.assertTrue(insertResponse1.getObjectIds().length>0);
		Long newTaskmanId = insertResponse1.getObjectIds()[0];
		logger.info("inserted Taskman Id =" + newTaskmanId);
		Assert.assertTrue(newTaskmanId > 0);
		
		// try to get the same record
		taskman3 = taskManagerService.findTaskById(sessionContext, newTaskmanId);
		Assert.assertTrue(taskman3 != null);
		Assert.assertTrue(taskman3.getTaskmanName().equals(TASKMAN_NAME_1));
		
		// Three lines of filler text, used only as the attachment's byte content.
		String fc = "aaaaaaaaaaaaaaaaaaaaaaaaaaaa \n bbbbbbbbbbbbbbbbbbbb \n ccccccccccccccccccccc";
		

		TaskmanFileAttachment file = new TaskmanFileAttachment();
		file.setTaskman(taskman3);
		// getBytes() with no charset uses the platform default encoding, so the stored bytes can
		// differ between machines.
		file.setFileContents(fc.getBytes());
		file.setFileName("My_File_1.txt");
		file.setDescription("My File 1");
		// This is the first and only attachment in the set, so it gets sequence number 1.
		file.setSeqNo(1L);
		file.setDataOwnerId(9L);
		
		
		Set<TaskmanFileAttachment> fileAttachments = new HashSet<TaskmanFileAttachment>();
		fileAttachments.add(file);
		
		// As with comments, the new set replaces any attachments the reloaded task held.
		taskman3.setTaskmanFileAttachments(fileAttachments);
		updateResponse1 = taskManagerService.updateTask(sessionContext, taskman3,new Long[0],new Long[0] ,false, "");
		Assert.assertTrue(updateResponse1 != null);
		Assert.assertTrue(updateResponse1.getUpdatedIds().length > 0);
	}
	
	/**
	 * JUnit runs this after every test, including failed ones and those ending in an expected
	 * exception. That way the fixed-id lookup rows are removed whatever the test outcome.
	 */
	@After
	public void tearDown(){
		sessionContext = null;
		// Uses the same deletion order as setup's pre-clean, removing rows that refer to others
		// before the rows they refer to.
		dbCleanUp();
	}
}
