/*
 * Looks up EventInfo entities through the Hibernate session from getSession(), either by a single
 * id, an array of ids or an array of event numbers. The single-id lookup runs an HQL query with a
 * named parameter, while the array lookups build a Criteria with an IN restriction on the
 * persistent class. The array methods differ on empty input: ids yields an empty list, numbers
 * yields null.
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

public class EventInfoDAOImpl extends GenericHibernateDAOImpl<EventInfo,Long> implements EventInfoDAO {
	public List<EventInfo> findEventInfo(SessionContext sc, long entityId)
	    throws EventInfoException {
		Session session = getSession();
		// The raw List from list() is returned unchecked as List<EventInfo>.
		List eventInfoList = session.createQuery("select eventInfo from EventInfo eventInfo "
		                + "where eventInfo.id = :entityId").setParameter(
		                                                                 "entityId", entityId).list();
		return eventInfoList;
	}
		
	public List<EventInfo> findEventInfoByIds(SessionContext sc, Long ids[])
	    throws EventInfoException {
		// The ids array must be non-null; an empty array returns a fresh empty list without
		// querying.
		if (ids.length == 0) {
			return new ArrayList<EventInfo>();
		}
		Session session = getSession();
		Criteria crit = session.createCriteria(getPersistentClass()).add(
		                     Restrictions.in("id", ids));
		List eventInfo = crit.list();

		return (eventInfo);
	}
	
	public List<EventInfo> findEventInfoByNos(SessionContext sc, Long no[]) {
		// Stays null unless at least one number is given, so callers must handle null for null or
		// empty input.
		List<EventInfo> eventInfoList = null;
		if(no != null && no.length > 0) {
			Session session = getSession();
			Criteria crit = session.createCriteria(getPersistentClass()).add(
			                     Restrictions.in("eventNo", no));
			eventInfoList = crit.list();
		}

		return (eventInfoList);
	}
}
