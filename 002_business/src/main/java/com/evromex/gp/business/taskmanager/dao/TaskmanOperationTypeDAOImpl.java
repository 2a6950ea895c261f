/*
 * Lists TaskmanOperationType records for an entity type through a named query that also binds the
 * session's carrier id.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.TaskmanOperationType;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class TaskmanOperationTypeDAOImpl extends GenericHibernateDAOImpl<TaskmanOperationType, Long> implements TaskmanOperationTypeDAO {

	private static final String FIND_TASKMAN_OPERATIONTYPES_BY_TYPE = "taskmanOperationTypes.by.entityType";

	public List<TaskmanOperationType> findAllTaskmanOperationTypes(
			SessionContext sessionContext, String entityType) {
		Query query = getSession().getNamedQuery(FIND_TASKMAN_OPERATIONTYPES_BY_TYPE);
        query.setString("entityType", entityType);
        query.setLong("carrierId", sessionContext.getCarrierId() );

        List<TaskmanOperationType> taskmanOperationTypeList = (ArrayList<TaskmanOperationType>) query.list();

        // An empty result is returned as null, not as an empty list, so callers must test for null
        // before iterating.
        if (taskmanOperationTypeList.size() > 0) {
            return taskmanOperationTypeList;
        } else {
            return null;
        }

	}

}
