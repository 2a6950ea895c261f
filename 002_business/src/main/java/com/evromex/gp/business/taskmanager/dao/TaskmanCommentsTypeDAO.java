/*
 * Data-access contract for TaskmanCommentsType with no methods beyond the generic DAO.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.TaskmanCommentsType;

public interface TaskmanCommentsTypeDAO extends  GenericDAO<TaskmanCommentsType, Long> {

}
