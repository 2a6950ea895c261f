/*
 * Data-access contract for TaskmanOperationType with one added query that lists the operation
 * types for an entity type string within the caller's carrier.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.TaskmanOperationType;

import java.util.List;

public interface TaskmanOperationTypeDAO extends GenericDAO<TaskmanOperationType, Long>{

	public List<TaskmanOperationType> findAllTaskmanOperationTypes(SessionContext sessionContext , String entityType);
	
}
