/*
 * Data-access contract for TaskmanContainerVrsn that adds two operations keyed by a container
 * version id: checking whether any taskman container refers to it, and deleting those references.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.TaskmanContainerVrsn;

public interface TaskmanContainerVrsnDAO extends GenericDAO<TaskmanContainerVrsn, Long> {

	/**
	 * @param sessionContext
	 * @param containerVrsnId
	 * @return
	 */
	Boolean isContainerUsedInTaskManContainer(SessionContext sessionContext, Long containerVrsnId);

	/**
	 * @param sessionContext
	 * @param containerVrsnId
	 */
	void deleteTaskmanContainerVrsn(SessionContext sessionContext, Long containerVrsnId);

}
