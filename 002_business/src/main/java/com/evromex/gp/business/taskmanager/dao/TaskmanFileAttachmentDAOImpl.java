/*
 * Hibernate DAO for TaskmanFileAttachment that defines no members and inherits everything from the
 * generic Hibernate implementation.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.TaskmanFileAttachment;

public class TaskmanFileAttachmentDAOImpl extends
		GenericHibernateDAOImpl<TaskmanFileAttachment, Long> implements TaskmanFileAttachmentDAO {

}
