/*
 * Hibernate implementation of EventInfoDAO that uses the session from GenericHibernateDAOImpl. It
 * runs HQL for the single-id lookup and the existence check, and Criteria IN restrictions for the
 * bulk lookups. Empty input is handled differently by method: findEventInfoByIds returns an empty
 * list, while findEventInfoByNos returns null.
 */
package com.evromex.gp.business.eventinfo.dao;

import com.evromex.gp.business.eventinfo.exception.EventInfoException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.EventInfo;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class EventInfoDAOImpl extends GenericHibernateDAOImpl<EventInfo, Long> implements EventInfoDAO {

	/**
	 * Returns the rows whose primary key equals entityId as a list, which is empty when none
	 * match.
	 */
	public List<EventInfo> findEventInfo(SessionContext sc, long entityId)
			throws EventInfoException {
		Session session = this.getSession();
		return session
				.createQuery(
						"select eventInfo from EventInfo eventInfo where eventInfo.id = :entityId")
				.setParameter("entityId", entityId).list();
		

	}
	@Override
	public List<EventInfo> findEventInfoByIds(SessionContext sc, Long[] ids) throws EventInfoException {
		// An empty array returns early with a new list, so no IN clause with zero values is built;
		// ids must be non-null.
		if (ids.length == 0) {
			return new ArrayList<EventInfo>();
		}
		Session session = getSession();
		Criteria crit = session
				.createCriteria(getPersistentClass())
				.add(Restrictions.in("id", ids));
		return crit.list();

	}

	/* (non-Javadoc)
	 * @see com.evromex.gp.business.eventinfo.dao.EventInfoDAO#findEventInfoByNos(com.evromex.gp.core.SessionContext, java.lang.Long[])
	 */
	@Override
	public List<EventInfo> findEventInfoByNos(SessionContext sc,
			Long[] eventNos) {
		// Null or empty input returns null rather than an empty list, so callers must check for
		// null before iterating.
		if (eventNos != null && eventNos.length > 0) {
			Session session = getSession();
			Criteria crit = session
					.createCriteria(getPersistentClass())
					.add(Restrictions.in("eventNo", eventNos));
			return crit.list();
		} else {
			return null;
		}
	}
	@Override
	public boolean eventInfoAlreadyExists(Long eventNo) throws EventInfoException {
		Session session = getSession();
		List result = session
				.createQuery("From EventInfo Where eventNo=:event_No")
				.setParameter("event_No", eventNo).list();
		// Any match gives true; two rows with event number 7 still give just true.
		return !result.isEmpty();
	}
}
