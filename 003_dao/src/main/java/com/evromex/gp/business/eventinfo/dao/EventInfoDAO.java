package com.evromex.gp.business.eventinfo.dao;

import com.evromex.gp.business.eventinfo.exception.EventInfoException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.EventInfo;

import java.util.List;

/**
 * DAO for EventInfo entities keyed by Long; lookups match either the id property or the eventNo
 * property.
 */
public interface EventInfoDAO extends GenericDAO<EventInfo, Long> { 
	/** Find Event Info by ids. */
	public List<EventInfo> findEventInfoByIds(SessionContext sc, Long ids[])
	    throws EventInfoException;
	
	/** Find Event Info by no; returns null when no numbers are given. */
	public List<EventInfo> findEventInfoByNos(SessionContext sc, Long no[]);
}
