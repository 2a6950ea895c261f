/*
 * Implements EventInfoService by forwarding each call unchanged to an injected EventInfoManager,
 * with no checks or translation of its own. The manager must be set through setEventInfoManager
 * before use, or every call fails with a NullPointerException on the null manager.
 */
package com.evromex.gp.business.eventinfo.service;

import com.evromex.gp.business.eventinfo.exception.EventInfoException;
import com.evromex.gp.business.eventinfo.manager.EventInfoManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.EventInfo;

import java.util.List;

import org.apache.log4j.Logger;

public class EventInfoServiceImpl extends AbstractService implements EventInfoService {

	/**
	 * Shared by all four operations and injected through the setter below.
	 */
	private EventInfoManager eventInfoManager;
	Logger logger = Logger.getLogger(EventInfoServiceImpl.class);
	
	/**
	 * Adds Event Information.
	 * 
	 * @param eventInfo
	 * @return InsertResponse
	 * @throws EventInfoException
	 */
	
	public InsertResponse addEventInfo(SessionContext sessionContext, EventInfo eventInfo) throws EventInfoException {
		// A null eventInfo is rejected by the manager with the invalid-object code, not here.
		return getEventInfoManager().addEventInfo(sessionContext, eventInfo);
	}

	public EventInfoManager getEventInfoManager() {
		return eventInfoManager;
	}

	public void setEventInfoManager(EventInfoManager eventInfoManager) {
		this.eventInfoManager = eventInfoManager;
	}

	/**
	 * Updates Event Information.
	 * 
	 * @param eventInfo
	 * @return UpdateResponse
	 * @throws EventInfoException
	 */
	public UpdateResponse updateEventInfo(SessionContext sessionContext, EventInfo eventInfo)
			throws EventInfoException {
		return getEventInfoManager().updateEventInfo(sessionContext, eventInfo);
	}

	/**
	 * Deletes Event Information.
	 * 
	 * @param eventInfoIds
	 * @return DeleteResponse
	 * @throws GenericBusinessException
	 */
	public DeleteResponse deleteEventInfo(SessionContext sessionContext, Long[] eventInfoIds)
			throws GenericBusinessException {
		// Delete runs through the manager's inherited generic delete, which is why this method
		// declares GenericBusinessException instead of EventInfoException.
		return getEventInfoManager().deleteEventInfo(sessionContext, eventInfoIds);

	}

	/**
	 * Finds Event Information by ids.
	 * 
	 * @param ids
	 * @return list of EventInfo
	 * @throws EventInfoException
	 */
	public List<EventInfo> findEventInfo(SessionContext sessionContext, Long[] ids) throws EventInfoException {

		// A null ids array yields null from the manager.
		return getEventInfoManager().findEventInfo(sessionContext, ids);
	}

}
