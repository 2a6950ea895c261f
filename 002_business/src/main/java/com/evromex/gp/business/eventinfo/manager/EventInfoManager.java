/*
 * Implements insert, update, delete and lookup of EventInfo records on top of an injected
 * EventInfoDAO, returning response objects that carry the affected records, a title and a
 * localized detail message. Persistence failures on insert and update become EventInfoException: a
 * ConstraintViolationException maps to the already-exists code with the event number as parameter,
 * and any other failure maps to the operation's failed code. Delete is handed to the generic
 * delete inherited from AbstractManager. The DAO must be set through setEventInfoDAO before any
 * method is called.
 */
package com.evromex.gp.business.eventinfo.manager;

import com.evromex.gp.business.eventinfo.dao.EventInfoDAO;
import com.evromex.gp.business.eventinfo.exception.EventInfoException;
import com.evromex.gp.business.eventinfo.message.EventInfoMessageConstants;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.EventInfo;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.exception.ConstraintViolationException;

public class EventInfoManager extends AbstractManager {

	// KEYS
	public static final String EVENT_INFO_NO = "eventNo";

	private EventInfoDAO eventInfoDAO;

	/**
	 * Inserts the event, then reloads it by the generated id so the response carries the stored
	 * state. A null or zero id skips the reload and leaves the response's domain objects null.
	 */
	public InsertResponse addEventInfo(SessionContext sessionContext, EventInfo eventInfo)
			throws EventInfoException {
		List<EventInfo> events = null;
		Long eventId = null;
		if (eventInfo == null) {
			throw new EventInfoException(EventInfoMessageConstants.EVENT_INFO_INVALID_EVENT_INFO_OBJECT);
		}
		try {
			eventId = (getEventInfoDAO().insert(sessionContext, eventInfo));
		} catch (ConstraintViolationException exception) {
			throw new EventInfoException(EventInfoMessageConstants.EVENT_INFO_ALREADY_EXISTS,
					new Object[] { eventInfo.getEventNo() }, exception);
		} catch (Exception e) {
			throw new EventInfoException(EventInfoMessageConstants.EVENT_INFO_INSERT_FAILED,
					new Object[] { eventInfo.getEventNo() }, e);
		}
		if (eventId != null && eventId.longValue() != 0)
		{
			Long ids[] = new Long[1];
			ids[0] = eventId;

			events = getEventInfoDAO().findEventInfoByIds(sessionContext, ids);
			
		}

		// Prepare the InsertResponse
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setDomainObjects(events);
		insertResponse.setTitle(EventInfoMessageConstants.EVENT_INFO_SUCCESS_TITLE);
		// The success message takes no parameters, hence the empty array.
		insertResponse
				.setDetailedMessage(I18NUtil.getDetailedMessage(EventInfoMessageConstants.EVENT_INFO_INSERT_SUCCESSMESSAGE,
						new Object[0]));
		return insertResponse;
	}

	public DeleteResponse deleteEventInfo(SessionContext sessionContext, Long[] eventInfoIds)
			throws GenericBusinessException {

		// The three codes are passed by position to the inherited delete, together with
		// EventInfoException.class, in the order invalid-input, delete-failed, delete-success.
		String exceptionCodes[] = new String[3];
		exceptionCodes[0] = EventInfoMessageConstants.EVENT_INFO_INVALID_EVENT_INFO_OBJECT;
		exceptionCodes[1] = EventInfoMessageConstants.EVENT_INFO_DELETE_FAILED;
		exceptionCodes[2] = EventInfoMessageConstants.EVENT_INFO_DELETE_SUCCESSMESSAGE;

		return delete(sessionContext, eventInfoIds, getEventInfoDAO(), exceptionCodes, EventInfoException.class, true);

	}

	public UpdateResponse updateEventInfo(SessionContext sessionContext, EventInfo eventInfo)
			throws EventInfoException {

		List<EventInfo> domainObjects = new ArrayList<EventInfo>();

		if (eventInfo == null) {
			throw new EventInfoException(EventInfoMessageConstants.EVENT_INFO_INVALID_EVENT_INFO_OBJECT);
		}

		EventInfo eventIn = null;
		// Loads the stored record and copies only the number, name, location and date from the
		// input, so any other fields the caller sends are ignored. The updated timestamp comes
		// from the clock and the user from the session. The lookup sits outside the try, so its
		// exceptions propagate unwrapped.
		EventInfo ei = getEventInfoDAO().getById(eventInfo.getId());

		ei.setEventNo(eventInfo.getEventNo());
		ei.setEventName(eventInfo.getEventName());
		ei.setEventLocation(eventInfo.getEventLocation());
		ei.setEventDate(eventInfo.getEventDate());
		ei.setUpdatedDate(DateUtil.getCurrentTimeStamp());
		ei.setUpdatedByUserName(sessionContext.getUserName());
		try {
			eventIn = getEventInfoDAO().update(sessionContext, ei);
		} catch (ConstraintViolationException exception) {
			throw new EventInfoException(EventInfoMessageConstants.EVENT_INFO_ALREADY_EXISTS,
					new Object[] { eventInfo.getEventNo() }, exception);
		} catch (Exception e) {
			throw new EventInfoException(EventInfoMessageConstants.EVENT_INFO_UPDATE_FAILED,
					new Object[] { eventInfo.getEventNo() }, e);
		}

		// The response holds exactly one element, the entity returned by the DAO update.
		domainObjects.add(eventIn);
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDomainObjects(domainObjects);
		updateResponse.setTitle(EventInfoMessageConstants.EVENT_INFO_SUCCESS_TITLE);
		updateResponse
				.setDetailedMessage(I18NUtil.getDetailedMessage(EventInfoMessageConstants.EVENT_INFO_UPDATE_SUCCESSMESSAGE,
						new Object[0]));

		return updateResponse;
	}

	/**
	 * Returns null, not an empty list, when ids is null; otherwise it returns the DAO result as
	 * is.
	 */
	public List<EventInfo> findEventInfo(SessionContext sessionContext, Long[] ids) throws EventInfoException {

		List<EventInfo> list = null;
		if (ids != null) {
			list = getEventInfoDAO().findEventInfoByIds(sessionContext, ids);
		}

		return list;
	}

	public EventInfoDAO getEventInfoDAO() {
		return eventInfoDAO;
	}

	public void setEventInfoDAO(EventInfoDAO eventInfoDAO) {
		this.eventInfoDAO = eventInfoDAO;
	}

}
