/*
 * Data-access contract for TaskmanComments, declaring nothing beyond the generic DAO.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.TaskmanComments;

public interface TaskmanCommentsDAO extends GenericDAO<TaskmanComments, Long>  {

}
