/*
 * Looks up workflow log values for one container version and the current carrier through a single
 * Hibernate named query.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerWorkflowLog;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class ContainerWorkflowLogDAOImpl extends GenericHibernateDAOImpl<ContainerWorkflowLog, Long> implements ContainerWorkflowLogDAO{
	private static final String FETCH_WORKFLOW_LOG_BY_CONTAINERVRSN_ID = "containerWorkflowLog.by.containerId"; 
	
	@Override
	public List<Long> fetchWorkflowLogByContainerId(
			SessionContext sessionContext, Long containerVrsnId) {
		
		Query query = getSession().getNamedQuery(FETCH_WORKFLOW_LOG_BY_CONTAINERVRSN_ID);
		query.setLong("containerVrsnId",containerVrsnId);
		query.setLong("carrierId",sessionContext.getCarrierId());
		// The generic type is not checked at runtime, so the named query must select a single
		// Long-valued column for callers to read Longs safely.
		return (ArrayList<Long>)query.list();
	}

}
