/*
 * Data-access contract for TaskmanPriority, adding nothing to the generic DAO.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.TaskmanPriority;

public interface TaskmanPriorityDAO extends GenericDAO<TaskmanPriority, Long> {

}
