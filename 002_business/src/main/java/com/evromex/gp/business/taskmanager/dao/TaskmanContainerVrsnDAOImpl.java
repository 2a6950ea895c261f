/*
 * Checks whether a container version is in use with a Hibernate named query, and removes the
 * matching taskman_container rows with plain SQL through an injected JdbcTemplate. That template
 * is a field of its own, returned by the overriding getter, so it must be injected before
 * deleteTaskmanContainerVrsn is called.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.TaskmanContainerVrsn;

import java.util.List;

import org.hibernate.Query;
import org.springframework.jdbc.core.JdbcTemplate;

public class TaskmanContainerVrsnDAOImpl extends
		GenericHibernateDAOImpl<TaskmanContainerVrsn, Long> implements TaskmanContainerVrsnDAO {

	private static final String CHECK_CONTAINER_USED_IN_TASKMAN_CONTAINER = "taskman.containers.id.by.container.id";
	
	private JdbcTemplate jdbcTemplate;

	public Boolean isContainerUsedInTaskManContainer(
			SessionContext sessionContext, Long containerVrsnId) {
		boolean isUsed = false;
		List<Long> containerIds = null;

		Query query = getSession().getNamedQuery(
				CHECK_CONTAINER_USED_IN_TASKMAN_CONTAINER);
		query.setLong("containerVrsnId", containerVrsnId);
		containerIds = query.list();
		
		// Any returned id, even a single one, counts as used; a null or empty result gives false.
		boolean isListValid = containerIds != null && containerIds.size() > 0;
		if(isListValid){
			isUsed = true;
		}

		return isUsed;
	}

	public void deleteTaskmanContainerVrsn(SessionContext sessionContext,
			Long containerVrsnId) {
		getJdbcTemplate().update(
				"delete from taskman_container where container_vrsn_id = "
						+ containerVrsnId);
	}

	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}


}
