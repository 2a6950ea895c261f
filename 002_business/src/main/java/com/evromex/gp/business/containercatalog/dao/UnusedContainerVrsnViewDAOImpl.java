/*
 * Hibernate implementation of the unused container version view DAO; its one lookup runs a named
 * query bound to the given ids and returns the query's rows.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.UnusedContainerVrsnView;

import java.util.ArrayList;

import org.hibernate.Query;

@SuppressWarnings("unchecked")
public class UnusedContainerVrsnViewDAOImpl
		extends GenericHibernateDAOImpl<UnusedContainerVrsnView, Long>
		implements UnusedContainerVrsnViewDAO {
	/**
	 * Key of a named query in the Hibernate mapping; Hibernate rejects the call if no query with
	 * this name is mapped.
	 */
	private static final String FIND_UNUSED_RELATED_CONTAINERS_BY_IDS = "find.related.containers.by.ids";

	public ArrayList<Long> findContainersByIds(SessionContext sessionContext, Long[] containerIds) {
		Query query = getSession().getNamedQuery(FIND_UNUSED_RELATED_CONTAINERS_BY_IDS);
		// The parameter name must match the placeholder in the named query, and the whole array is
		// bound as one list parameter.
		query.setParameterList("containerVrsnIds", containerIds);
		return (ArrayList<Long>) query.list();
	}

}
