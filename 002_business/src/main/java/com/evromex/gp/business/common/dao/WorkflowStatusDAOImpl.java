/*
 * Looks up workflow statuses through named Hibernate queries, each bound to a workflow type code
 * and to the carrier id taken from the SessionContext. The list methods run their query and return
 * the rows, or null when no row matches. The single-result methods use uniqueResult, which gives
 * null when nothing matches and throws NonUniqueResultException when more than one row does.
 * Parameter names set here must match the ones used in the named-query definitions.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.WorkflowStatus;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.NonUniqueResultException;
import org.hibernate.Query;

public class WorkflowStatusDAOImpl
		extends
		GenericHibernateDAOImpl<WorkflowStatus, Long>
		implements
		WorkflowStatusDAO {

	/**
	 * Each constant is the name of a mapped named query passed to getNamedQuery, so it must match
	 * that mapping exactly.
	 */
	private static final String FIND_INITIAL_WORKFLOW_STATUS_BY_WORKFLOW_TYPE = "findInitialWorkFlowStatus.by.workflow.type";

	private static final String FIND_LAST_WORKFLOW_STATUS_BY_WORKFLOW_TYPE = "findLastWorkFlowStatus.by.workflow.type";

	private static final String FIND_ALL_NEXT_WORKFLOW_STATUSES = "findAllNextWorkFlowStatuses";
	private static final String FIND_ALL_NEXT_WORKFLOW_STATUSES_ACTIONS = "findAllNextWorkFlowStatuseswithActions";
	private static final String FIND_ALL_WORK_FLOW_STATUSES_BY_WORKFLOW_TYPE = "findAllWorkFlowStatuses.by.workflow.type";
	private static final String FIND_PUBLISH_WORKFLOW_STATUS = "find.publish.workflow.status";

	public List<WorkflowStatus> findAllWorkflowStatuses(SessionContext sessionContext, String workflowTypeCode) {
		Query query = getSession().getNamedQuery(FIND_ALL_WORK_FLOW_STATUSES_BY_WORKFLOW_TYPE);
		query.setString("workflowTypeCode", workflowTypeCode);
		query.setLong("carrierId", sessionContext.getCarrierId());
		// The cast assumes the list returned by query.list() is an ArrayList.
		List<WorkflowStatus> workflowStatusList =(ArrayList<WorkflowStatus>) query.list();
		
		// An empty result is turned into null, so callers must check for null rather than call
		// isEmpty.
		if(workflowStatusList.size()>0)
			return workflowStatusList;
		else
		    return null;
	
	}
	/**
	 * Narrows the statuses to those linked to the given present status code within the workflow
	 * type.
	 */
	public List<WorkflowStatus> findAllNextWorkflowStatuses(SessionContext sessionContext, String workflowTypeCode,
			String presentWorkflowStatusTypeCode) {
		Query query = getSession().getNamedQuery(FIND_ALL_NEXT_WORKFLOW_STATUSES);
		query.setString("workflowTypeCode", workflowTypeCode);
		query.setString("workflowStatusTypeCode", presentWorkflowStatusTypeCode);
		query.setLong("carrierId", sessionContext.getCarrierId());
		List<WorkflowStatus> workflowStatusList =(ArrayList<WorkflowStatus>) query.list();
		if(workflowStatusList.size()>0)
			return workflowStatusList;
		else
		    return null;

	}

	/**
	 * Binds both the present and the previous status codes; the parameter names differ from those
	 * in findAllNextWorkflowStatuses, so each must match its own query.
	 */
	public List<WorkflowStatus> findAllNextWorkflowActions(SessionContext sessionContext, String workflowTypeCode,
			String presentWorkflowStatusTypeCode,String previousWorkflowStatusTypeCode) {
		Query query = getSession().getNamedQuery(FIND_ALL_NEXT_WORKFLOW_STATUSES_ACTIONS);
		query.setString("workflowTypeCode", workflowTypeCode);
		query.setString("presentStatusTypeCode", presentWorkflowStatusTypeCode);
		query.setString("previousStatusTypeCode", previousWorkflowStatusTypeCode);
		query.setLong("carrierId", sessionContext.getCarrierId());
		List<WorkflowStatus> workflowStatusList =(ArrayList<WorkflowStatus>) query.list();
		if(workflowStatusList.size()>0)
			return workflowStatusList;
		else
		    return null;
	}
	
	public WorkflowStatus findInitialWorkflowStatus(SessionContext sessionContext, String workflowTypeCode)
			throws NonUniqueResultException {

		Query query = getSession().getNamedQuery(FIND_INITIAL_WORKFLOW_STATUS_BY_WORKFLOW_TYPE);
		WorkflowStatus workflowStatus = null;
		query.setString("workflowTypeCode", workflowTypeCode);
		query.setLong("carrierId", sessionContext.getCarrierId());

		// Gives null when no status matches and throws NonUniqueResultException when several do.
		workflowStatus = (WorkflowStatus) query.uniqueResult();
		return workflowStatus;
	}

	public WorkflowStatus findLastWorkflowStatus(SessionContext sessionContext, String workflowTypeCode)
			throws NonUniqueResultException {

		Query query = getSession().getNamedQuery(FIND_LAST_WORKFLOW_STATUS_BY_WORKFLOW_TYPE);
		WorkflowStatus workflowStatus = null;

		query.setString("workflowTypeCode", workflowTypeCode);
		query.setLong("carrierId", sessionContext.getCarrierId());

		workflowStatus = (WorkflowStatus) query.uniqueResult();
		return workflowStatus;

	}
	public WorkflowStatus findPublishWorkflowStatus(SessionContext sessionContext, String workflowTypeCode,String workflowStatusTypeCode)
			throws NonUniqueResultException {

		Query query = getSession().getNamedQuery(FIND_PUBLISH_WORKFLOW_STATUS);
		WorkflowStatus workflowStatus = null;

		// Unlike the initial and last lookups, this query also needs a specific status type code.
		query.setString("workflowStatusTypeCode", workflowStatusTypeCode);
		query.setString("workflowTypeCode", workflowTypeCode);
		query.setLong("carrierId", sessionContext.getCarrierId());

		workflowStatus = (WorkflowStatus) query.uniqueResult();
		return workflowStatus;

	}
}
