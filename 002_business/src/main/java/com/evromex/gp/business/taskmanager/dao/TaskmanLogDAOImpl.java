/*
 * Looks up TaskmanLog entries by id through a named query that binds the session's carrier id and
 * the ids as a parameter list.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.TaskmanLog;

import java.util.List;

import org.hibernate.Query;

public class TaskmanLogDAOImpl extends GenericHibernateDAOImpl<TaskmanLog, Long> implements TaskmanLogDAO {

	private static final String FIND_TASKMANLOG_BY_IDS = "taskmanlog.by.ids";

	public List<TaskmanLog> findTaskmanLogByids(
			SessionContext sessionContext, Long[] taskmanLogIds) {
		 // A null or empty array returns null rather than an empty list, so callers must check for
		 // null.
		 if ((taskmanLogIds == null) || (taskmanLogIds.length == 0)) {
             return null;
		 }

		 Query query = getSession().getNamedQuery(FIND_TASKMANLOG_BY_IDS);
         query.setLong("carrierId", sessionContext.getCarrierId() );

         query.setParameterList("taskmanLogIds", taskmanLogIds);

		return query.list();
	}
	
}
