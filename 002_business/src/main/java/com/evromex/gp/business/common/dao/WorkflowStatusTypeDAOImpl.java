/*
 * Implements the status-type lookup with one named Hibernate query, bound to the workflow type
 * code and the session's carrier id. It returns the matching rows, or null when none match.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.WorkflowStatusType;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class WorkflowStatusTypeDAOImpl
		extends
		GenericHibernateDAOImpl<WorkflowStatusType, Long>
		implements
		WorkflowStatusTypeDAO {

	private static final String FIND_ALL_WORKFLOW_STATUS_TYPES_BY_WORKFLOW_TYPE = "findAllWorkflowStatusTypes.by.workflow.type";
	
	public List<WorkflowStatusType> findAllWorkflowStatusTypes(SessionContext sessionContext, String workflowTypeCode) {
		Query query = getSession().getNamedQuery(FIND_ALL_WORKFLOW_STATUS_TYPES_BY_WORKFLOW_TYPE);
		query.setString("workflowTypeCode", workflowTypeCode);
		query.setLong("carrierId", sessionContext.getCarrierId());
		List<WorkflowStatusType> workflowStatusTypeList =(ArrayList<WorkflowStatusType>) query.list();
		
		// An empty result becomes null, so callers need a null check rather than an isEmpty test.
		if(workflowStatusTypeList.size()>0)
			return workflowStatusTypeList;
		else
		    return null;
	}
}
