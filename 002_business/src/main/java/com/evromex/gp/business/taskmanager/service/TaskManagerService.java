/*
 * Declares the task manager service contract: submitting, inserting, updating, activating and
 * deleting tasks, changing workflow status for several tasks at once, loading tasks by id, listing
 * lookup types, and searching logs, user data and affected stations. It extends GenericService,
 * and every operation takes a SessionContext first. Most methods declare TaskManagerException.
 * deleteTasks declares GenericBusinessException instead, and the three SearchResult lookups
 * declare no checked exception.
 */
package com.evromex.gp.business.taskmanager.service;

import com.evromex.gp.business.taskmanager.exception.TaskManagerException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.core.service.GenericService;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.TaskmanChangeType;
import com.evromex.gp.domain.TaskmanCommentsType;
import com.evromex.gp.domain.TaskmanOperationType;
import com.evromex.gp.domain.TaskmanPriority;

import java.util.List;

public interface TaskManagerService extends GenericService
{
	public InsertResponse submitTask(SessionContext sessionContext, Taskman task, boolean isAssign) throws TaskManagerException;
	
	public InsertResponse insertTask(SessionContext sessionContext, Taskman task) throws TaskManagerException;
	
	/**
	 * Arguments bind by position, so implementations receive the two id arrays and the boolean in
	 * this order even where they name them differently.
	 */
	public UpdateResponse updateTask(SessionContext sessionContext, Taskman task,
			Long[] commentIdsToDelete, Long[] attachmentIdsToDelete, boolean onlyWorkflow, String workflowActionCode) throws TaskManagerException;
	
	public UpdateResponse activateTask(SessionContext sessionContext, Taskman task, Long[] taskmanCommentsToDelete) throws TaskManagerException;
	
	/**
	 * Takes a list of tasks but returns one UpdateResponse for all of them.
	 */
	public UpdateResponse updateWorkflowStatus(SessionContext sessionContext, List<Taskman> task) throws TaskManagerException;
	
	public DeleteResponse deleteTasks(SessionContext sessionContext, Long[] idsToDelete) throws GenericBusinessException;
	
	public Taskman getTaskById(SessionContext sessionContext, Long id) throws TaskManagerException;
	
	public Taskman findTaskById(SessionContext sessionContext, Long id) throws TaskManagerException;
	
	public List<Taskman> findByIds(SessionContext sessionContext, Long[] ids) throws TaskManagerException;
		
	/**
	 * The container and product variants share one return type; the shown implementation separates
	 * them only by the selector string it passes on.
	 */
	public List<TaskmanOperationType> findAllContainerOperationTypes(SessionContext sessionContext) throws TaskManagerException;
	
	public List<TaskmanOperationType> findAllProductOperationTypes(SessionContext sessionContext) throws TaskManagerException;
	
	public List<TaskmanChangeType> findAllTaskmanChangeTypes(SessionContext sessionContext) throws TaskManagerException;
	
	public List<TaskmanPriority> findAllTaskmanPriorities(SessionContext sessionContext) throws TaskManagerException;
	
	public List<TaskmanCommentsType> findAllTaskmanCommentsTypes(SessionContext sessionContext) throws TaskManagerException;
	
	/**
	 * These three searches take a Taskman as their criteria and return a SearchResult without
	 * declaring a checked exception.
	 */
	public SearchResult findTaskmanLog(SessionContext sessionContext, Taskman taskman);
	
	public SearchResult findAllTaskmanUserData(SessionContext sessionContext, Taskman taskman);
	
	public SearchResult findAffectedStations(SessionContext sessionContext, Taskman taskman);
	
	/**
	 * Works from an id and the new notes text rather than a full Taskman.
	 */
	public UpdateResponse updateTaskInternalNotes(SessionContext sessionContext, Long id, String internalNotes) throws TaskManagerException;
}
