/*
 * Integration test that takes the publisher service from the Spring context prepared by
 * GenericServiceTest and calls deploy and remove static website for one fixed website id. Each
 * test gets a new session context. A PublisherException fails the test with its error code. JUnit
 * sets no order between the two tests.
 */
package com.evromex.gp.business.publisher.service;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.service.GenericServiceTest;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class StaticWebsiteServiceTest extends GenericServiceTest
{
	protected static final Logger	logger	= Logger.getLogger(PublicationTest.class);

	@Autowired
	PublisherReferenceDataService	publisherReferenceDataService;
	private SessionContext			sessionContext;
	private Long					carrierId	= 1189321014L;
	private Long staticWebsiteId;

	@Before
	public void setup()
	{
		sessionContext = new SessionContext();
		sessionContext.setUserName("GP4USER");
		sessionContext.setCarrierId( carrierId );
		sessionContext.setCarrierCode("NW");
		// Both tests target this id, so their results depend on that website's state in the
		// backing data.
		staticWebsiteId = 1801L;
	}

	@Test
	public void deployStaticWebsites()
	{
		System.out.println(publisherReferenceDataService.toString());
		try
		{
			publisherReferenceDataService.deployStaticWebsites(sessionContext, staticWebsiteId);
		}
		catch( PublisherException e )
		{
			e.printStackTrace();
			// Only PublisherException is caught here. Any unchecked exception escapes and is
			// reported as a test error, not as this failure.
			Assert.fail(e.getErrorCode());
		}
	}

	@Test
	public void removeStaticWebsites()
	{
		System.out.println(publisherReferenceDataService.toString());
		try
		{
			publisherReferenceDataService.removeStaticWebsites(sessionContext, staticWebsiteId);
		}
		catch( PublisherException e )
		{
			e.printStackTrace();
			Assert.fail(e.getErrorCode());
		}
	}

	@After
	public void tearDown()
	{
		sessionContext = null;
	}
}
