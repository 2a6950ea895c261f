/*
 * Implements the bulk view lookup with one Hibernate named query that binds the whole id array as
 * a single list parameter.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerVrsnView;

import java.util.ArrayList;

import org.hibernate.Query;

public class ContainerVrsnViewDAOImpl extends GenericHibernateDAOImpl<ContainerVrsnView, Long> implements ContainerVrsnViewDAO {

	private static final String FIND_CONTAINERS_BY_IDS = "find.containers.by.ids";

	@Override
	public ArrayList<ContainerVrsnView> findContainersByIds(
			SessionContext sessionContext, Long[] containerIds) {

		Query query = getSession().getNamedQuery(FIND_CONTAINERS_BY_IDS);
		// setParameterList expands the array into the containerVrsnIds list, so each id becomes
		// one bound value.
		query.setParameterList("containerVrsnIds", containerIds); 
		// The unchecked cast to ArrayList holds only if Hibernate's list() returns that concrete
		// class.
		return (ArrayList<ContainerVrsnView>) query.list();
	}

}
