/*
 * Finds the loading type of a container version with a Hibernate Criteria query. The query is
 * restricted to the session's carrier and the version id, and returns the first match or null.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerLoadingType;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class ContainerLoadingTypeDAOImpl extends GenericHibernateDAOImpl<ContainerLoadingType, Long> implements ContainerLoadingTypeDAO {
	
	
	public ContainerLoadingType fetchLoadingTypeByContainerId(SessionContext sessionContext, Long containerVrsnId) {
		// A null id returns null without opening a query.
		if (containerVrsnId == null) {
			return null;
		}
		ContainerLoadingType containerLoadingType= null;
		Criteria crit= this.getSession().createCriteria(this.getPersistentClass());
		crit.add(Restrictions.eq("carrierId", sessionContext.getCarrierId()));
		crit.add(Restrictions.eq("containerVrsn.id", containerVrsnId));
		
		@SuppressWarnings("unchecked")
		List<ContainerLoadingType> list= (ArrayList<ContainerLoadingType>)crit.list();
		// With several matches the first in list order wins. With none, the method returns null.
		if (list.size() > 0) {
			containerLoadingType= list.get(0);
		}

		return containerLoadingType;
	}
	
}
