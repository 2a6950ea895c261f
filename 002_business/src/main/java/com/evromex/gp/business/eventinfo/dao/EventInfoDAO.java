/*
 * DAO contract for EventInfo entities. It adds bulk lookups by id and by event number, plus an
 * existence check on the event number.
 */
package com.evromex.gp.business.eventinfo.dao;

import com.evromex.gp.business.eventinfo.exception.EventInfoException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.EventInfo;

import java.util.List;

public interface EventInfoDAO extends GenericDAO<EventInfo, Long> {

	List<EventInfo> findEventInfoByIds(SessionContext sc, Long[] eventInfoIds) throws EventInfoException;
	List<EventInfo> findEventInfoByNos(SessionContext sc, Long[] eventNos) ;	

	/**
	 * Returns true when at least one row has the given event number.
	 */
	public boolean eventInfoAlreadyExists(Long eventNo)throws EventInfoException ;
}
