/*
 * Holds the error codes and message keys used by the event-info manager. Failure codes are plain
 * strings, while the three success message keys are built from MESSAGE_PREFIX, so
 * EVENT_INFO_INSERT_SUCCESSMESSAGE equals "EXCEPTION_EVENT_INFO_INSERT_SUCCESS_MESSAGE".
 */
package com.evromex.gp.business.eventinfo.message;

public class EventInfoMessageConstants {

	public static final String MESSAGE_PREFIX = "EXCEPTION_EVENT_INFO_";

	public static final String EVENT_INFO_ALREADY_EXISTS = "EVENT_ALREADY_EXISTS";

	public static final String EVENT_INFO_INVALID_EVENT_INFO_OBJECT = "INVALID_EVENT_OBJECT";

	public static final String EVENT_INFO_DELETE_FAILED = "EVENT_DELETE_FAILED";

	public static final String EVENT_INFO_INSERT_FAILED = "EVENT_INSERT_FAILED";

	public static final String EVENT_INFO_UPDATE_FAILED = "EVENT_UPDATE_FAILED";

	public static final String EVENT_INFO_FETCH_FAILED = "EVENT_FETCH_FAILED";

	/**
	 * Set directly as the response title rather than looked up as a message key.
	 */
	public static final String EVENT_INFO_SUCCESS_TITLE = "Success";

	public static final String EVENT_INFO_INSERT_SUCCESSMESSAGE = MESSAGE_PREFIX + "INSERT_SUCCESS_MESSAGE";

	public static final String EVENT_INFO_DELETE_SUCCESSMESSAGE = MESSAGE_PREFIX + "DELETE_SUCCESS_MESSAGE";

	public static final String EVENT_INFO_UPDATE_SUCCESSMESSAGE = MESSAGE_PREFIX + "UPDATE_SUCCESS_MESSAGE";

}
