/*
 * Fetches protected stowage bay view rows for one aircraft layout through a Hibernate Criteria
 * query on the inherited session, and otherwise inherits the generic DAO behaviour.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ProtectedStowageBaysView;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class ProtectedStowageBaysViewDAOImpl extends GenericHibernateDAOImpl<ProtectedStowageBaysView, Long> implements ProtectedStowageBaysViewDAO {


	public List<ProtectedStowageBaysView> findProtectedStowageBaysByAircraftLayoutId(
			Long aircraftLayoutId) {		
		Criteria criteria = getSession().createCriteria(ProtectedStowageBaysView.class);
		// A single equality filter with no ordering added, so rows come back in whatever order the
		// database returns them.
		criteria.add(Restrictions.eq("aircraftLayoutId", aircraftLayoutId));
		
		return (List<ProtectedStowageBaysView>) criteria.list();
	}
	
}
