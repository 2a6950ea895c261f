package com.evromex.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.springframework.flex.remoting.RemotingDestinationExporter;
import org.springframework.web.context.WebApplicationContext;

import flex.messaging.MessageBroker;
import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.io.amf.client.exceptions.ServerStatusException;
import flex.messaging.services.RemotingService;

/**
 * The war starts with every exported service as a remoting destination, and a remoting call over AMF
 * from a caller who has not signed in is refused.
 */
public class StartTest {

	@Test
	public void brokerHoldsEveryExportedService() throws Exception {
		WebApplicationContext flex = Application.flex();
		MessageBroker broker = flex.getBean(MessageBroker.class);
		RemotingService remoting = (RemotingService) broker.getServiceByType(RemotingService.class.getName());
		assertTrue(remoting.isStarted());
		assertEquals(flex.getBeanNamesForType(RemotingDestinationExporter.class).length, remoting.getDestinations().size());
		for (Object id : remoting.getDestinations().keySet()) {
			assertTrue("destination " + id + " is a bean of the root context", Application.root().containsBean((String) id));
		}
	}

	@Test
	public void callWithoutSignInIsRefused() throws Exception {
		WebApplicationContext flex = Application.flex();
		RemotingService remoting = (RemotingService) flex.getBean(MessageBroker.class).getServiceByType(RemotingService.class.getName());
		String destination = (String) remoting.getDestinations().keySet().iterator().next();
		AMFConnection amf = new AMFConnection();
		amf.connect(Application.amfUrl());
		try {
			amf.call(destination + ".toString");
			fail("a caller who has not signed in is served");
		} catch (ServerStatusException refused) {
			assertTrue(String.valueOf(refused.getData()), String.valueOf(refused.getData()).contains("USER_SESSION_TIME_OUT"));
		} finally {
			amf.close();
		}
	}
}
