/*
 * Declares the carrier-scoped lookup of workflow status types for one workflow type, on top of the
 * generic operations for WorkflowStatusType keyed by Long.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.WorkflowStatusType;

import java.util.List;

public interface WorkflowStatusTypeDAO extends GenericDAO<WorkflowStatusType, Long> {
	public List<WorkflowStatusType> findAllWorkflowStatusTypes(SessionContext sessionContext, String workflowTypeCode) ;
}
