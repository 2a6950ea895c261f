/*
 * Data-access contract for TaskmanChangeType, adding nothing to the generic DAO.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.TaskmanChangeType;

public interface TaskmanChangeTypeDAO extends GenericDAO<TaskmanChangeType, Long> {

}
