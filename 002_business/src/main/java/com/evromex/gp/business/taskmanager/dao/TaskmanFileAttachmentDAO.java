/*
 * Data-access contract for TaskmanFileAttachment, relying solely on the generic DAO methods.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.TaskmanFileAttachment;

public interface TaskmanFileAttachmentDAO extends GenericDAO<TaskmanFileAttachment, Long> {

}
