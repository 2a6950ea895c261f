/*
 * An event record: a numeric event number, a name, a location and a date.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class EventInfo extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	/**
	 * A Long, so the event number can be null; it is separate from the inherited id.
	 */
	private Long eventNo;
	private String eventName;
	private String eventLocation;
	/**
	 * The Date passed in is stored as is, so later changes to it show through getEventDate.
	 */
	private Date eventDate;

	public Long getEventNo() {
		return eventNo;
	}

	public void setEventNo(Long eventNo) {
		this.eventNo = eventNo;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getEventLocation() {
		return eventLocation;
	}

	public void setEventLocation(String eventLocation) {
		this.eventLocation = eventLocation;
	}

	public Date getEventDate() {
		return eventDate;
	}

	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}
}
