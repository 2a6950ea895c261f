package com.evromex.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.flex.remoting.RemotingDestinationExporter;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.support.XmlWebApplicationContext;

import flex.messaging.MessageBroker;
import flex.messaging.services.RemotingService;

/**
 * Starts the root and the message broker's contexts as web.xml does, from the war's own files.
 */
public class StartTest {

	static XmlWebApplicationContext root;
	static XmlWebApplicationContext flex;

	@BeforeClass
	public static void start() throws Exception {
		MockServletContext servletContext = new MockServletContext("src/main/webapp", new org.springframework.core.io.FileSystemResourceLoader());
		org.w3c.dom.Document webXml = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new java.io.File("src/main/webapp/WEB-INF/web.xml"));
		org.w3c.dom.NodeList values = webXml.getElementsByTagName("param-value");
		servletContext.addInitParameter(ContextLoader.CONFIG_LOCATION_PARAM, values.item(0).getTextContent());
		root = (XmlWebApplicationContext) new ContextLoader().initWebApplicationContext(servletContext);

		flex = new XmlWebApplicationContext();
		flex.setParent(root);
		flex.setServletContext(servletContext);
		flex.setServletConfig(new MockServletConfig(servletContext, "flex"));
		flex.setConfigLocation(values.item(1).getTextContent());
		flex.refresh();
	}

	@AfterClass
	public static void stop() {
		flex.close();
		root.close();
	}

	@Test
	public void brokerHoldsEveryExportedService() {
		MessageBroker broker = flex.getBean(MessageBroker.class);
		RemotingService remoting = (RemotingService) broker.getServiceByType(RemotingService.class.getName());
		assertTrue(remoting.isStarted());
		assertEquals(flex.getBeanNamesForType(RemotingDestinationExporter.class).length, remoting.getDestinations().size());
		for (Object id : remoting.getDestinations().keySet()) {
			assertTrue("destination " + id + " is a bean of the root context", root.containsBean((String) id));
		}
	}
}
