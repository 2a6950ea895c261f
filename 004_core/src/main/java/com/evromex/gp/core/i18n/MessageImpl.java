package com.evromex.gp.core.i18n;

import java.io.Serializable;

/**
 * A message with its type and title, as read from the message bundle and sent to the client.
 */
public class MessageImpl implements Message, Serializable {

	private static final long serialVersionUID = 1L;

	private String message;

	private String messageType;

	private String title;

	public MessageImpl() {
	}

	public MessageImpl(String message, MessageType messageType, String title) {
		this.message = message;
		this.messageType = messageType == null ? null : messageType.toString();
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
