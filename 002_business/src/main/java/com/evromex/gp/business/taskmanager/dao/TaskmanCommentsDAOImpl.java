/*
 * Hibernate DAO for TaskmanComments that relies entirely on inherited generic methods and only
 * adds a public static log4j logger named after this class.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.TaskmanComments;

import org.apache.log4j.Logger;

public class TaskmanCommentsDAOImpl extends
		GenericHibernateDAOImpl<TaskmanComments, Long> implements
		TaskmanCommentsDAO {

	public static final Logger logger = Logger
			.getLogger(TaskmanCommentsDAOImpl.class);
	
}
