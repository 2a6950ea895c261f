package com.evromex.gp.core;

import com.evromex.gp.core.i18n.MessageImpl;

import java.io.Serializable;

/**
 * Answer of a service call to the client: its type ("insert", "update", "delete"), title, message
 * and the ids of dependent objects the call touched.
 */
public class GenericResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;

	private String title;

	private String messageType;

	private MessageImpl detailedMessage;

	private Long[] dependentIds;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public MessageImpl getDetailedMessage() {
		return detailedMessage;
	}

	public void setDetailedMessage(MessageImpl detailedMessage) {
		this.detailedMessage = detailedMessage;
	}

	/**
	 * The text of the detailed message, or null when none is set.
	 */
	public String getMessage() {
		return detailedMessage == null ? null : detailedMessage.getMessage();
	}

	public Long[] getDependentIds() {
		return dependentIds;
	}

	public void setDependentIds(Long[] dependentIds) {
		this.dependentIds = dependentIds;
	}
}
