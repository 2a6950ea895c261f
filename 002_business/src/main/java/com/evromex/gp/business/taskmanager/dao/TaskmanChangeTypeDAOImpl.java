/*
 * Hibernate DAO for TaskmanChangeType that inherits all its behaviour from the generic Hibernate
 * implementation.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.TaskmanChangeType;

public class TaskmanChangeTypeDAOImpl extends
		GenericHibernateDAOImpl<TaskmanChangeType, Long> implements
		TaskmanChangeTypeDAO {

}
