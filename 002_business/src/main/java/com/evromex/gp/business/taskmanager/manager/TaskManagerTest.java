/*
 * Unit tests for TaskManager that replace its TaskManagerDAO with a jMock mock and check the
 * insert, update and delete paths. Each test builds a fresh TaskManager, wires the mock in through
 * setTaskManagerDAO and allows the one DAO call it needs, which either returns a value, assigns an
 * id or throws a DataIntegrityViolationException. The two null tests leave the DAO unset and
 * expect a TaskManagerException. The shared taskman field is reassigned in each test before use,
 * so expectations refer to that test's instance.
 */
package com.evromex.gp.business.taskmanager.manager;

import com.evromex.gp.business.taskmanager.dao.TaskManagerDAO;
import com.evromex.gp.business.taskmanager.exception.TaskManagerException;
import com.evromex.gp.core.GenericManagerTest;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.TaskmanChangeType;
import com.evromex.gp.domain.TaskmanOperationType;
import com.evromex.gp.domain.TaskmanPriority;
import com.evromex.gp.domain.WorkflowStatus;

import java.util.Date;

import static org.junit.Assert.assertNotNull;

import org.jmock.Expectations;
import org.jmock.integration.junit4.JMock;
import org.jmock.internal.ExpectationBuilder;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.dao.DataIntegrityViolationException;

@RunWith(JMock.class)
public class TaskManagerTest extends GenericManagerTest{
	
	TaskManagerDAO taskManagerDAO;
	/**
	 * Reassigned by each test; an expectation captures the instance current when context.checking
	 * runs.
	 */
	Taskman taskman = new Taskman(); 
	ExpectationBuilder expectationBuilder;
	
	/**
	 * Ids given to the reference objects in buildTaskman; the container and product operation
	 * types get distinct ids, 1001 and 1002.
	 */
	private final Long TASKMAN_PRIORITY_ID = 1001l;
	private final Long TASKMAN_CHANGE_TYPE_ID= 1001l;
	private final Long WORKFLOW_STATUS_ID= 1001l;
	private final Long CONTAINER_OPERATION_TYPE_ID= 1001l;
	private final Long PRODUCT_OPERATION_TYPE_ID= 1002l;
	   
	   @Override
	    @Before
	    public void prepareMocks() {
	    	// Inherited setup runs first, because the mock below is created from the inherited
	    	// context.
	    	super.prepareMocks();
	    	taskManagerDAO = context.mock(TaskManagerDAO.class);
	    }

	@Test
    public void addNullTaskman() {
        taskman = null;
        TaskManager taskManager = new TaskManager();

        try {
            // No DAO is set, so the test passes only if the null check throws before any DAO call
            // is attempted.
            taskManager.insertTask(sessionContext, taskman);
            Assert.fail("TaskManagerException expected");

        } catch (TaskManagerException e) {
            // nothing to do
        }

        Assert.assertNull(taskman);
    }

	  @Test
	    public void addTaskman() {

	        taskman = new Taskman();
	        context.checking(new Expectations() {
	            {
	                // allowing permits any number of insert calls, including none; assignObjectId
	                // is an inherited action the test relies on to set the id checked at the end.
	                allowing(taskManagerDAO)
	                        .insert(sessionContext, taskman);
	                will(assignObjectId());
	            }
	        });
	        TaskManager taskManager = new TaskManager();
	        taskManager.setTaskManagerDAO(taskManagerDAO);

	        // Fills the same instance named in the expectation, so the argument passed to insert
	        // still matches.
	        buildTaskman();
	        // A TaskManagerException is swallowed here, but the id assertion then fails unless
	        // insert was reached.
	        try {
	            taskManager.insertTask(sessionContext, taskman);

	        } catch (TaskManagerException e) {
	            // nothing to do
	        }

	        assertNotNull(taskman.getId());
	    }
	  
	  @Test
	  public void insertTaskForExistingCode() {
	        taskman = new Taskman();
	        context.checking(new Expectations() {
	            {
	                allowing(taskManagerDAO)
	                        .insert(sessionContext, taskman);
	                // Simulates a constraint violation from the database; TaskManager must surface
	                // a TaskManagerException, and the taskman here is left unbuilt.
	                will(throwException(new DataIntegrityViolationException("")));
	            }
	        });
	        TaskManager taskManager = new TaskManager();
	        taskManager.setTaskManagerDAO(taskManagerDAO);

	        
	        try {
	            taskManager.insertTask(sessionContext, taskman);
	            // Reached only if insertTask returns normally; any exception type other than
	            // TaskManagerException also fails the test.
	            Assert.fail("TaskManagerException expected");

	        } catch (TaskManagerException e) {
	            // nothing to do
	        }
	    }

	  @Test
	    public void updateNullTaskman() {
	        TaskManager taskManager = new TaskManager();
	        taskman = null;

	        try {

	            // Empty id arrays, false and an empty string fill the remaining parameters; no DAO
	            // is set, so the null taskman must be rejected first.
	            taskManager.updateTask(sessionContext, taskman,new Long[0], new Long[0], false, "");
	            Assert.fail("TaskManagerException expected");

	        } catch (TaskManagerException e) {
	            // nothing to do
	        }

	        Assert.assertNull(taskman);
	    }
	  
	  @Test
	    public void updateTaskmanForExistingCode() {
	        taskman = new Taskman();
	        context.checking(new Expectations() {
	            {
	                allowing(taskManagerDAO)
	                        .update(sessionContext, taskman);
	                // Same constraint-violation case as the insert test, on the update path.
	                will(throwException(new DataIntegrityViolationException("")));
	            }
	        });
	        TaskManager taskManager = new TaskManager();
	        taskManager.setTaskManagerDAO(taskManagerDAO);

	        
	        try {
	            taskManager.updateTask(sessionContext, taskman, new Long[0], new Long[0], false, "");
	            Assert.fail("TaskManagerException expected");

	        } catch (TaskManagerException e) {
	            // nothing to do
	        }
	    }

	  @Test
	    public void updateTaskman() {
	        taskman = new Taskman();
	        context.checking(new Expectations() {
	            {
	                allowing(taskManagerDAO)
	                        .update(sessionContext, taskman);
	                // The update returns the same taskman, and any TaskManagerException fails the
	                // test with its message.
	                will(returnValue(taskman));
	            }
	        });

	        TaskManager taskManager = new TaskManager();
	        taskManager.setTaskManagerDAO(taskManagerDAO);
	        
	        try {
	            taskManager.updateTask(sessionContext, taskman, new Long[0], new Long[0], false, "");
	        } catch (TaskManagerException e) {
	            Assert.fail(e.getMessage());
	        }
	        assertNotNull(taskman);
	    }

	  @Test
	    public void deleteTaskman() {
	        taskman = new Taskman();
	        context.checking(new Expectations() {
	            {
	                // Only delete(taskman) is allowed; any other DAO call raises a jMock error,
	                // which the GenericBusinessException catch does not swallow.
	                allowing(taskManagerDAO)
	                        .delete(taskman);

	            }
	        });

	        TaskManager taskManager = new TaskManager();
	        taskManager.setTaskManagerDAO(taskManagerDAO);
	        // Two ids, 1 and 2, are passed; the test has no assertion, so it passes unless
	        // deleteTask throws something other than a GenericBusinessException.
	        Long [] ids = new Long[2];
	        ids[0]=new Long(1);
	        ids[1]=new Long(2);
	        try {
	            taskManager.deleteTask(sessionContext, ids);
	        } catch (GenericBusinessException e) {
	        // nothing to do
	        }

	    }
	    
	  /**
	   * Fills the taskman with name, code, requester, dates set to now, and reference objects that
	   * carry only an id, so they act as references rather than full entities.
	   */
	  private void buildTaskman() {
	        taskman.setTaskmanName("TASK_1");
	        taskman.setTaskmanCode(1l);
	        taskman.setRequestedBy("Junit User");
	        taskman.setPercentageComplete(10l);
	        
	        taskman.setRequestedDate(new Date());
	        taskman.setIssueDate(new Date());
	        taskman.setEffDate(new Date());
	        
	        TaskmanPriority taskmanPriority = new TaskmanPriority();
	        taskmanPriority.setId(TASKMAN_PRIORITY_ID);
	        taskman.setTaskmanPriority(taskmanPriority);
	        
	        WorkflowStatus currentStatus = new WorkflowStatus();
	        currentStatus.setId(WORKFLOW_STATUS_ID);
	        taskman.setWorkflowStatus(currentStatus);
	        
	        taskman.setAssignedTo(1l);
	 
	        TaskmanOperationType containerOperationType = new TaskmanOperationType();
	        containerOperationType.setId(CONTAINER_OPERATION_TYPE_ID);
	        taskman.setContainerOperationType(containerOperationType);
	        
	        TaskmanOperationType productOperationType = new TaskmanOperationType();
	        productOperationType.setId(PRODUCT_OPERATION_TYPE_ID);
	        taskman.setProductOperationType(productOperationType);
	        
	        
	        TaskmanChangeType taskmanChangeType = new TaskmanChangeType();
	        taskmanChangeType.setId(TASKMAN_CHANGE_TYPE_ID);
	        taskman.setTaskmanChangeType(taskmanChangeType);
	        taskman.setAirlineDesc("airline description 1");

	        taskman.setInternalNotes("internal notes 1");
	        taskman.setOnHold(0l); 

	    }
}
