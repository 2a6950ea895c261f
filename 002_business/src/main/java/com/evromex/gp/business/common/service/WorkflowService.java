/*
 * Declares workflow queries keyed by a workflow type code. They cover status types, statuses, the
 * initial and last status, whether a given status is initial or last, whether the workflow is in
 * use, and the next statuses for a present and a previous status. It also declares four shortcuts
 * for fixed workflow types.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.WorkflowStatus;
import com.evromex.gp.domain.WorkflowStatusType;

import java.util.List;

public interface WorkflowService {

	public List<WorkflowStatusType> findAllWorkflowStatusTypes(SessionContext sessionContext, String workflowTypeCode) throws GenericBusinessException;
	public List<WorkflowStatus> findAllWorkflowStatuses(SessionContext sessionContext, String workflowTypeCode) throws GenericBusinessException;
	
	/**
	 * Takes both the present and the previous status type code, so callers must supply both when
	 * asking for the next statuses.
	 */
	public List<WorkflowStatus> findAllNextWorkflowStatuses(SessionContext sessionContext, String workflowTypeCode, String presentWorkflowStatusTypeCode,String previousWorkflowStatusTypeCode) throws GenericBusinessException;
	public WorkflowStatus findInitialWorkflowStatus(SessionContext sessionContext, String workflowTypeCode) throws GenericBusinessException;
	public WorkflowStatus findLastWorkflowStatus(SessionContext sessionContext, String workflowTypeCode) throws GenericBusinessException;
	public Boolean isInitailWorkflowStatus(SessionContext sessionContext, String workflowTypeCode, String workflowStatusTypeCode) throws GenericBusinessException;
	public Boolean isLastWorkflowStatus(SessionContext sessionContext, String workflowTypeCode, String workflowStatusTypeCode) throws GenericBusinessException;
	/**
	 * Returns a Boolean object rather than a primitive; implementations decide for each type code
	 * whether the workflow is active.
	 */
	public Boolean isWorkflowInUse(SessionContext sessionContext, String workflowTypeCode) throws GenericBusinessException;
	
	/**
	 * None of these four takes a type code; implementations fill in a fixed one.
	 */
	public List<WorkflowStatusType> findAllContainerWorkflowStatusTypes(SessionContext sessionContext) throws GenericBusinessException;
	public List<WorkflowStatusType> findAllProductWorkflowStatusTypes(SessionContext sessionContext) throws GenericBusinessException;
	public List<WorkflowStatusType> findAllTaskmanWorkflowStatusTypes(SessionContext sessionContext) throws GenericBusinessException;
	public List<WorkflowStatusType> findAllPublisherWorkflowStatusTypes(SessionContext sessionContext) throws GenericBusinessException;

}
