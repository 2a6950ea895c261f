/*
 * Hibernate-backed DAO for TaskmanPriority entities keyed by Long, adding nothing to the inherited
 * generic operations.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.TaskmanPriority;

public class TaskmanPriorityDAOImpl extends
GenericHibernateDAOImpl <TaskmanPriority,Long>
								implements TaskmanPriorityDAO{
	
	
	

}
