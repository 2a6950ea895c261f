package com.evromex.gp;

import java.util.Base64;
import java.util.List;

import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.FragmentConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.search.vo.FlexSearch;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.domain.Filter;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.validators.ClassDeserializationValidator;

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
			server.addBean(new HashLoginService("gp", "../stubs/gp/users.properties"));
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

	/** An AMF connection to the war that signs in as the users file's planner (BASIC, the container's sign-in) and reads the program's classes. */
	public static AMFConnection signedIn() throws Exception {
		SerializationContext serialization = new SerializationContext();
		serialization.createASObjectForMissingType = true;
		serialization.legacyCollection = true;
		serialization.legacyMap = true;
		ClassDeserializationValidator validator = new ClassDeserializationValidator();
		validator.addAllowClassPattern("com\\.evromex\\..*");
		validator.addAllowClassPattern("java\\.util\\..*");
		serialization.setDeserializationValidator(validator);
		SerializationContext.setSerializationContext(serialization);
		AMFConnection amf = new AMFConnection();
		amf.connect(amfUrl(), serialization);
		amf.addHttpRequestHeader("Authorization", "Basic " + Base64.getEncoder().encodeToString("planner:planner".getBytes("UTF-8")));
		return amf;
	}

	/** The rows of a mapped class that searchService.search lists over AMF, as the client's grids ask for them. */
	public static List<?> search(AMFConnection amf, SessionContext context, Class<?> type, Filter... filters) throws Exception {
		FlexSearch search = new FlexSearch();
		search.setSearchClassName(type.getName());
		search.setFilters(filters);
		return ((SearchResult) amf.call("searchService.search", context, search)).getDomainObjects();
	}

	/** The same, signed in on a connection of its own. */
	public static List<?> search(SessionContext context, Class<?> type, Filter... filters) throws Exception {
		AMFConnection amf = signedIn();
		try {
			return search(amf, context, type, filters);
		} finally {
			amf.close();
		}
	}

	public static String amfUrl() throws Exception {
		root();
		return "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/gp/messagebroker/amf";
	}
}
