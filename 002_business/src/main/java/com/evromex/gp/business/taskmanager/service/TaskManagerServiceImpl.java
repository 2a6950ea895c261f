/*
 * Implements TaskManagerService as a thin layer over a TaskManager: each method forwards its
 * arguments unchanged and returns whatever the manager returns. Validation, persistence and
 * messages are therefore left to the manager. The manager is supplied through setTaskManager, and
 * the field stays null until then, so any service call made before the setter throws
 * NullPointerException. Calls go through getTaskManager rather than the field, so a subclass
 * overriding the getter redirects every operation. Exceptions from the manager propagate
 * unchanged.
 */
package com.evromex.gp.business.taskmanager.service;

import com.evromex.gp.business.taskmanager.exception.TaskManagerException;
import com.evromex.gp.business.taskmanager.manager.TaskManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.TaskmanChangeType;
import com.evromex.gp.domain.TaskmanCommentsType;
import com.evromex.gp.domain.TaskmanOperationType;
import com.evromex.gp.domain.TaskmanPriority;

import java.util.List;

public class TaskManagerServiceImpl extends AbstractService implements TaskManagerService 
{
	/**
	 * Set only by setTaskManager; no method here checks it for null.
	 */
	private TaskManager taskManager = null;

	/**
	 * @return the taskManager
	 */
	public TaskManager getTaskManager() {
		return taskManager;
	}

	/**
	 * @param taskManager the taskManager to set
	 */
	public void setTaskManager(TaskManager taskManager) {
		this.taskManager = taskManager;
	}
	
	public InsertResponse submitTask(SessionContext sessionContext,
			Taskman task, boolean isAssign) throws TaskManagerException {
		return getTaskManager().submitTask(sessionContext, task, isAssign);
	}

	public InsertResponse insertTask(SessionContext sessionContext,
			Taskman task) throws TaskManagerException {
		return getTaskManager().insertTask(sessionContext, task);
	}

	/**
	 * The arrays and flag keep their positions from the interface: taskmanCommentsToDelete is the
	 * comment id array, idsToDelete the attachment id array and isWorkflowUpdate the workflow
	 * flag.
	 */
	public UpdateResponse updateTask(SessionContext sessionContext,
			Taskman task, Long[] taskmanCommentsToDelete, Long[] idsToDelete,
			boolean isWorkflowUpdate, String workflowActionCode) throws TaskManagerException {
		return getTaskManager().updateTask(sessionContext, task, taskmanCommentsToDelete, idsToDelete, isWorkflowUpdate, workflowActionCode);
	}
	
	public UpdateResponse activateTask(SessionContext sessionContext,
			Taskman task, Long[] taskmanCommentsToDelete) throws TaskManagerException {
		return getTaskManager().activateTask(sessionContext, task, taskmanCommentsToDelete);
	}
	
	public UpdateResponse updateWorkflowStatus(
			SessionContext sessionContext, List<Taskman> task) throws TaskManagerException {
		return getTaskManager().updateWorkflowStatus(sessionContext, task);
	}

	/**
	 * The plural service method maps onto the manager's deleteTask, which receives the whole id
	 * array in one call.
	 */
	public DeleteResponse deleteTasks(SessionContext sessionContext,
			Long[] idsToDelete) throws GenericBusinessException {
		return getTaskManager().deleteTask(sessionContext, idsToDelete);
	}
	
	/**
	 * getTaskById and findTaskById reach different manager methods; whatever sets them apart lies
	 * in the manager, not here.
	 */
	public Taskman getTaskById(SessionContext sessionContext, Long id) throws TaskManagerException {
		return getTaskManager().getTaskById(sessionContext, id);
	}

	public Taskman findTaskById(SessionContext sessionContext, Long id) throws TaskManagerException {
		return getTaskManager().findTaskById(sessionContext, id);
	}
	
	public List<Taskman> findByIds(SessionContext sessionContext, Long[] ids) throws TaskManagerException {
		return  getTaskManager().findByIds(sessionContext, ids);
	}
	
	/**
	 * Both operation-type lists come from the same manager method and differ only in the selector
	 * literal, ContainerVrsn here and ProductVrsn below; the manager receives each string exactly
	 * as written.
	 */
	public List<TaskmanOperationType> findAllContainerOperationTypes(SessionContext sessionContext) throws TaskManagerException
	{
		return getTaskManager().findAllTaskmanOperationTypes(sessionContext, "ContainerVrsn");
	}
	
	public List<TaskmanOperationType> findAllProductOperationTypes(SessionContext sessionContext) throws TaskManagerException
	{
		return getTaskManager().findAllTaskmanOperationTypes(sessionContext, "ProductVrsn");
	}

	/**
	 * These three lookups take no argument but the session and forward it alone.
	 */
	@Override
	public List<TaskmanChangeType> findAllTaskmanChangeTypes(SessionContext sessionContext) throws TaskManagerException 
	{
		return getTaskManager().findAllTaskmanChangeTypes(sessionContext);
	}

	@Override
	public List<TaskmanPriority> findAllTaskmanPriorities(SessionContext sessionContext) throws TaskManagerException 
	{
		return getTaskManager().findAllTaskmanPriorities(sessionContext);
	}

	@Override
	public List<TaskmanCommentsType> findAllTaskmanCommentsTypes(SessionContext sessionContext) throws TaskManagerException 
	{
		return getTaskManager().findAllTaskmanCommentsTypes(sessionContext);
	}
	
	/**
	 * No checked exception is declared here, matching the interface; the Taskman criteria object
	 * goes straight to the manager's findTaskmanLog.
	 */
	public SearchResult findTaskmanLog(SessionContext sessionContext, Taskman taskman)
	{
		return getTaskManager().findTaskmanLog(sessionContext, taskman);
	}

	public SearchResult findAllTaskmanUserData(SessionContext sessionContext, Taskman taskman)
	{
		return getTaskManager().findAllTaskmanUserData(sessionContext, taskman);
	}
	
	public SearchResult findAffectedStations(SessionContext sessionContext, Taskman taskman)
	{
		return getTaskManager().findAffectedStations(sessionContext, taskman);
	}
	
	/**
	 * Forwards the raw id and notes string; no null check on either is made here.
	 */
	public UpdateResponse updateTaskInternalNotes(SessionContext sessionContext, Long id, String internalNotes) throws TaskManagerException
	{
		return getTaskManager().updateTaskInternalNotes(sessionContext, id, internalNotes);
	}
}
