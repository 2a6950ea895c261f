/*
 * Data access contract for TaskmanStowage entities: fetch the stowage rows of one bay, and list
 * the task ids linked to a galley.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.TaskmanStowage;

import java.util.List;

public interface TaskmanStowageBayDAO extends GenericDAO<TaskmanStowage,Long>{
	List<TaskmanStowage> getTaskmanStowageByBayId(SessionContext context, Long stowageBayId);
	List<Long> getTaskmanByGalleyId(SessionContext context, Long galleyId,Boolean displayAll);
}
