/*
 * Declares the event-info operations offered to callers: add and update one EventInfo, delete by
 * an array of ids, and find by an array of ids. Add, update and find report failures as
 * EventInfoException, and delete as the broader GenericBusinessException.
 */
package com.evromex.gp.business.eventinfo.service;

import com.evromex.gp.business.eventinfo.exception.EventInfoException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.EventInfo;

import java.util.List;

public interface EventInfoService {

	public InsertResponse addEventInfo(SessionContext sessionContext, EventInfo eventInfo) throws EventInfoException;

	public UpdateResponse updateEventInfo(SessionContext sessionContext, EventInfo eventInfo) throws EventInfoException;

	public DeleteResponse deleteEventInfo(SessionContext sessionContext, Long[] eventInfoIds)
			throws GenericBusinessException;

	public List<EventInfo> findEventInfo(SessionContext sessionContext, Long[] ids) throws EventInfoException;

}
