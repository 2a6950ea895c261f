package com.evromex.gp.core.message;

import com.evromex.gp.core.exception.GenericSystemException;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TemporaryQueue;

/**
 * Puts messages on the named JMS queues of the connection factory, where the job server takes them.
 */
public class GenericMessageSender {

	private ConnectionFactory connectionFactory;

	/**
	 * How long sendAndReceiveMessage waits for the reply, in milliseconds.
	 */
	private static final long RECEIVE_TIMEOUT = 60000;

	public void setConnectionFactory(ConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}

	/**
	 * @throws GenericSystemException when the message can't be sent
	 */
	public void sendMessage(String queueName, GenericMessageCreator messageCreator) {
		try {
			Connection connection = createConnection();
			try {
				Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
				session.createProducer(session.createQueue(queueName)).send(messageCreator.createMessage(session));
			} finally {
				connection.close();
			}
		} catch (JMSException e) {
			throw new GenericSystemException("JMS.Send.Error", e);
		}
	}

	/**
	 * Sends the message with a temporary reply queue and waits for the reply; null when none came in
	 * time.
	 */
	public Message sendAndReceiveMessage(String queueName, GenericMessageCreator messageCreator) throws JMSException {
		Connection connection = createConnection();
		try {
			connection.start();
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			TemporaryQueue replyQueue = session.createTemporaryQueue();
			Message message = messageCreator.createMessage(session);
			message.setJMSReplyTo(replyQueue);
			session.createProducer(session.createQueue(queueName)).send(message);
			return session.createConsumer(replyQueue).receive(RECEIVE_TIMEOUT);
		} finally {
			connection.close();
		}
	}

	private Connection createConnection() throws JMSException {
		if (connectionFactory == null) {
			throw new JMSException("No JMS connection factory is configured");
		}
		return connectionFactory.createConnection();
	}
}
