/*
 * Three checks against the Flex message broker of the started war. The first compares the broker's
 * remoting destinations with the exporter beans of the flex context and the beans of the root
 * context. The second calls over a bare AMF connection. The third uses Application.signedIn to
 * insert and read entities, then looks in the in-VM ActiveMQ queue for the job that a remoting
 * call put there.
 */
package com.evromex.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import javax.jms.Connection;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;
import org.junit.Test;
import org.springframework.flex.remoting.RemotingDestinationExporter;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.message.JobMessage;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftType;

import flex.messaging.MessageBroker;
import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.io.amf.client.exceptions.ServerStatusException;
import flex.messaging.services.RemotingService;

/**
 * The war starts with every exported service as a remoting destination; a remoting call over AMF from a caller who
 * has not signed in is refused, and a signed-in caller's calls are served as the Flex client makes them.
 */
public class StartTest {

	@Test
	public void brokerHoldsEveryExportedService() throws Exception {
		WebApplicationContext flex = Application.flex();
		MessageBroker broker = flex.getBean(MessageBroker.class);
		RemotingService remoting = (RemotingService) broker.getServiceByType(RemotingService.class.getName());
		assertTrue(remoting.isStarted());
		// The flex context must hold one RemotingDestinationExporter bean per destination, so the
		// two counts must match; the loop below then ties each destination id to a bean name of
		// the root context.
		assertEquals(flex.getBeanNamesForType(RemotingDestinationExporter.class).length, remoting.getDestinations().size());
		for (Object id : remoting.getDestinations().keySet()) {
			assertTrue("destination " + id + " is a bean of the root context", Application.root().containsBean((String) id));
		}
	}

	@Test
	public void callWithoutSignInIsRefused() throws Exception {
		WebApplicationContext flex = Application.flex();
		RemotingService remoting = (RemotingService) flex.getBean(MessageBroker.class).getServiceByType(RemotingService.class.getName());
		// Any destination will do, so the first key of the map is taken; the map must hold at
		// least one, or next() throws.
		String destination = remoting.getDestinations().keySet().iterator().next();
		AMFConnection amf = new AMFConnection();
		// The connection has neither the serialization context nor the Authorization header that
		// signedIn adds, so the request carries no sign-in.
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

	@Test
	public void signedInCallerIsServedWithEntitiesAndQueuedJobs() throws Exception {
		SessionContext context = new SessionContext();
		context.setCarrierId(1201L);
		context.setUserId(12L);
		context.setUserName("planner");
		context.setClientDate(new Date());
		AircraftFamily family = new AircraftFamily();
		family.setAircraftFamilyCode("A12");
		family.setAircraftFamilyName("family A12");
		AircraftType type = new AircraftType();
		type.setAircraftTypeCode("T12");
		type.setAircraftTypeName("type T12");
		AMFConnection amf = Application.signedIn();
		try {
			// Each insert answers an InsertResponse whose first object id is the new row's id; the
			// family's id is passed on to insertAircraftType three lines down.
			Long familyId = ((InsertResponse) amf.call("designerService.insertAircraftFamily", context, family)).getObjectIds()[0];
			List<?> families = (List<?>) amf.call("designerService.findAircraftFamilies", context);
			// Only the first family listed is checked, so this holds only while no other family of
			// carrier 1201 is listed before A12.
			assertEquals("A12", ((AircraftFamily) families.get(0)).getAircraftFamilyCode());
			Long typeId = ((InsertResponse) amf.call("designerService.insertAircraftType", context, type, familyId)).getObjectIds()[0];
			AircraftType fetched = (AircraftType) amf.call("designerService.findAircraftType", context, typeId);
			assertEquals("T12", fetched.getAircraftTypeCode());
			assertEquals(typeId, fetched.getId());
			assertEquals("A12", fetched.getAircraftFamily().getAircraftFamilyCode());

			amf.call("moduleService.batchModuleCopy", context, new Long[] { 1202L }, new Long[] { 1203L });
			ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://gp?create=false");
			factory.setTrustAllPackages(true);
			Connection connection = factory.createConnection();
			try {
				connection.start();
				// A queue browser reads messages without taking them off the queue. The loop keeps
				// only the last message, taken as the job just queued by batchModuleCopy. On an
				// empty queue job stays null and the next line throws a NullPointerException.
				Enumeration<?> queued = connection.createSession(false, Session.AUTO_ACKNOWLEDGE).createBrowser(new ActiveMQQueue("jobQueue")).getEnumeration();
				JobMessage job = null;
				while (queued.hasMoreElements()) {
					job = (JobMessage) ((ObjectMessage) queued.nextElement()).getObject();
				}
				assertEquals("batchModuleCopyJob", job.getJobName());
				// The first id array of the call arrives among the job parameters as a list under
				// module_ids.
				assertEquals(Arrays.asList(1202L), job.getJobParams().get("module_ids"));
			} finally {
				connection.close();
			}
		} finally {
			amf.close();
		}
	}
}
