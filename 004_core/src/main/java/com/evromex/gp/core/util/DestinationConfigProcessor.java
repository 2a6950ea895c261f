/*
 * Hooks into message broker startup and remoting message handling only to print diagnostics to
 * standard output. Every method returns the broker or message it was given unchanged. After
 * startup it reports how many destinations the remoting service holds, if that service has
 * started.
 */
package com.evromex.gp.core.util;

import flex.messaging.MessageBroker;
import flex.messaging.messages.Message;
import flex.messaging.services.RemotingService;

import org.springframework.flex.config.MessageBrokerConfigProcessor;
import org.springframework.flex.core.MessageInterceptor;
import org.springframework.flex.core.MessageProcessingContext;

public class DestinationConfigProcessor implements MessageInterceptor, MessageBrokerConfigProcessor {

	@Override
	public MessageBroker processAfterStartup(MessageBroker mb) {
		RemotingService remotingService = (RemotingService) mb.getServiceByType(RemotingService.class.getName());

		// Nothing is printed when the remoting service has not started yet.
		if (remotingService.isStarted()) {
			System.out.println("The Remoting Service has been started with " + remotingService.getDestinations().size() + " Destinations.");
		}

		return mb;
	}

	@Override
	public MessageBroker processBeforeStartup(MessageBroker mb) {
		return mb;
	}

	@Override
	public Message postProcess(MessageProcessingContext context, Message inputMessage, Message outputMessage) {
		System.out.println("The Remoting Service postProcess ");
		return outputMessage;
	}

	@Override
	public Message preProcess(MessageProcessingContext context, Message inputMessage) {
		System.out.println("The Remoting Service preProcess! " + context.getMessageTarget());

		return inputMessage;
	}
}
