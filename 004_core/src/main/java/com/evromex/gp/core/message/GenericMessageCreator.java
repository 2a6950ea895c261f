package com.evromex.gp.core.message;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

/**
 * Makes a JMS object message of the given object.
 */
public class GenericMessageCreator {

	private final Serializable object;

	public GenericMessageCreator(Serializable object) {
		this.object = object;
	}

	public Message createMessage(Session session) throws JMSException {
		return session.createObjectMessage(object);
	}
}
