/*
 * Hibernate DAO for TaskmanCommentsType whose behaviour is all inherited from the generic
 * Hibernate implementation.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.TaskmanCommentsType;

public class TaskmanCommentsTypeDAOImpl extends GenericHibernateDAOImpl<TaskmanCommentsType, Long> implements
		TaskmanCommentsTypeDAO {

}
