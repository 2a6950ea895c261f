/*
 * Reads task data tied to stowage: the TaskmanStowage rows of one stowage bay, and the task ids
 * for one galley. The galley lookup picks one of two named queries by displayAll, binds the
 * carrier id and user name from the SessionContext plus the galley id, and converts numeric rows
 * to Long.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.TaskmanStowage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class TaskmanStowageBayDAOImpl extends GenericHibernateDAOImpl<TaskmanStowage, Long>
		implements TaskmanStowageBayDAO {
	
	/**
	 * Named query keys and parameter names; each must match the query definitions.
	 */
	private static final String FIND_TASKMANSTOWAGE_BY_BAY_ID = "taskmanStowage.by.bay.id";
	private static final String TASK_USER_NAME = "taskuserName";
	private static final String GALLEY_ID = "galleyId";
	private static final String GET_NONDRAFT_TASKMAN_BY_GALLEY_ID = "getNonDraftTaskMan.by.galleyId";
	private static final String GET_PROGRESS_TASKMAN_BY_GALLEY_ID = "getProgressTaskMan.by.galleyId";
	
	public List<TaskmanStowage> getTaskmanStowageByBayId(SessionContext sessionContext, Long stowageBayId) {
		
		List<TaskmanStowage> taskmanStowageList = null;
		Query query = getSession().getNamedQuery(
				FIND_TASKMANSTOWAGE_BY_BAY_ID);
		
		// Only the bay id is bound, and it is unboxed, so a null id throws NullPointerException.
		query.setLong("stowageBayId", stowageBayId);
		
		taskmanStowageList = (ArrayList<TaskmanStowage>) query.list();
		return taskmanStowageList;
	}

	
	public List<Long> getTaskmanByGalleyId(SessionContext sessionContext, Long galleyId,Boolean displayAll) {
		
		List<Long> taskManIdList = new ArrayList<Long>();
		Object[] result=null;
		Query query=null;
		// A null displayAll also fails on unboxing; true selects
		// GET_NONDRAFT_TASKMAN_BY_GALLEY_ID, false selects GET_PROGRESS_TASKMAN_BY_GALLEY_ID.
		if(displayAll){			
			query = this.getSession().getNamedQuery(GET_NONDRAFT_TASKMAN_BY_GALLEY_ID);			
		}
		else{			
			query = this.getSession().getNamedQuery(GET_PROGRESS_TASKMAN_BY_GALLEY_ID);
		}
		query.setLong("carrierId", sessionContext
				.getCarrierId());
		query.setString(TASK_USER_NAME, sessionContext.getUserName());

		query.setLong(GALLEY_ID,galleyId);
		
		List<Object> resultList = query.list();
		if (resultList != null && resultList.size() > 0) {
			result = resultList.toArray();
			for (int i=0; i<result.length; i++) {
				// Null rows are skipped, a BigDecimal 7 becomes 7L, and a row of any other type
				// throws ClassCastException; an empty result returns the empty list, never null.
				BigDecimal objects = (BigDecimal)result[i];
				Long taskmanId = null;
				if(objects != null) {
					taskmanId = objects.longValue();
				}
				if(taskmanId != null){
					taskManIdList.add(taskmanId);
				}
			}
		} else {
			return taskManIdList;
		}
		

		return taskManIdList;
	}
}
