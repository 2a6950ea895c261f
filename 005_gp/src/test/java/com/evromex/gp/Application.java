package com.evromex.gp;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.FragmentConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * The war, started once for all tests in Jetty on a free port of this machine, as web.xml starts it.
 */
public final class Application {

	private static Server server;
	private static WebAppContext webapp;

	private Application() {
	}

	public static synchronized WebApplicationContext root() throws Exception {
		if (server == null) {
			server = new Server(0);
			Configuration.ClassList.setServerDefault(server).addAfter(FragmentConfiguration.class.getName(),
					"org.eclipse.jetty.plus.webapp.EnvConfiguration", "org.eclipse.jetty.plus.webapp.PlusConfiguration");
			webapp = new WebAppContext("src/main/webapp", "/gp");
			webapp.setParentLoaderPriority(true);
			webapp.setThrowUnavailableOnStartupException(true);
			server.setHandler(webapp);
			server.start();
		}
		return WebApplicationContextUtils.getRequiredWebApplicationContext(webapp.getServletContext());
	}

	/** The message broker's own context (the DispatcherServlet "flex"). */
	public static WebApplicationContext flex() throws Exception {
		root();
		return (WebApplicationContext) webapp.getServletContext().getAttribute(
				"org.springframework.web.servlet.FrameworkServlet.CONTEXT.flex");
	}

	public static String amfUrl() throws Exception {
		root();
		return "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/gp/messagebroker/amf";
	}
}
