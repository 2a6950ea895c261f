/*
 * Data-access contract for TaskmanLog that adds a bulk lookup of log entries by an array of ids,
 * limited to the caller's carrier.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.TaskmanLog;

import java.util.List;

public interface TaskmanLogDAO extends GenericDAO<TaskmanLog, Long> {
	
	public List<TaskmanLog> findTaskmanLogByids(SessionContext sessionContext, Long[] taskmanLogIds);

}
