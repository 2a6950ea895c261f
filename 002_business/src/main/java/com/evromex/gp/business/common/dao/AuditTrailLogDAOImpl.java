/*
 * Fetches audit trail log rows whose id is in a given array, using a Hibernate criteria query
 * built on the DAO's current session.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.AuditTrailLog;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class AuditTrailLogDAOImpl extends
       GenericHibernateDAOImpl<AuditTrailLog, Long> implements AuditTrailLogDAO {

	public List<AuditTrailLog> findAuditTrailLogByids(SessionContext sc, Long[] ids){
		Session session = getSession();
		Criteria crit = session.createCriteria(getPersistentClass());
		// Restrictions.in turns the array into an SQL IN list; ids that match no row add nothing
		// to the returned list.
		crit.add(Restrictions.in("id", ids));
		return crit.list();
	}
}
