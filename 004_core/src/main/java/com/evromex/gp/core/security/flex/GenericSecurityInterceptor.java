/*
 * Checks each incoming remoting call before it reaches its destination. It throws a
 * GenericSystemException with code USER_SESSION_TIME_OUT when no user principal is present or the
 * client's session id is no longer valid. Other message types and all replies pass through
 * unchanged.
 */
package com.evromex.gp.core.security.flex;

import com.evromex.gp.core.exception.GenericSystemException;

import flex.messaging.FlexContext;
import flex.messaging.messages.Message;
import flex.messaging.messages.RemotingMessage;

import java.security.Principal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.flex.core.MessageInterceptor;
import org.springframework.flex.core.MessageProcessingContext;

public class GenericSecurityInterceptor implements MessageInterceptor {

	public Message postProcess(MessageProcessingContext context, Message inputMessage, Message outputMessage) {
		return outputMessage;
	}

	public Message preProcess(MessageProcessingContext context, Message inputMessage) {
		if (inputMessage instanceof RemotingMessage) {
			final Principal principal = FlexContext.getUserPrincipal();
			final HttpServletRequest httpRequest = FlexContext.getHttpRequest();
			// getSession(false) does not create a session, so a missing session stays null here.
			final HttpSession httpSession = httpRequest.getSession(false);
			// Reject remoting calls when the session has expired or no user is logged in
			if (((httpSession == null || httpSession.isNew()) && httpRequest.getRequestedSessionId() != null && httpRequest.isRequestedSessionIdValid() == false) || principal == null) {
				// A null principal alone is enough to reject the call; otherwise the session must
				// be missing or new while the request names a session id the container no longer
				// accepts.
				final GenericSystemException genericSystemException = new GenericSystemException("USER_SESSION_TIME_OUT", null);
				throw genericSystemException;
			}
		}
		return inputMessage;
	}
}
