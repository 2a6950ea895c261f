/*
 * Unit test for PublicationTypeManager that uses jMock to mock PublicationTypeDAO. It builds on
 * GenericManagerTest, which provides the mock context and sessionContext. The test checks that
 * inserting a publication type leaves an ID on the object.
 */
package com.evromex.gp.business.publisher.manager;

import com.evromex.gp.business.publisher.dao.PublicationTypeDAO;
import com.evromex.gp.core.GenericManagerTest;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.PublicationType;

import junit.framework.Assert;

import org.jmock.Expectations;
import org.jmock.internal.ExpectationBuilder;
import org.junit.Before;
import org.junit.Test;

public class PublicationTypeManagerTest extends GenericManagerTest {

	PublicationTypeDAO publicationTypeDAO;
	PublicationType publicationType = new PublicationType();
	ExpectationBuilder expectationBuilder;
	
	@Override
	@Before
	public void prepareMocks() {
		super.prepareMocks();
		publicationTypeDAO = context.mock(PublicationTypeDAO.class);
	}

	@Test
	public void addPublicationType() throws GenericBusinessException {
		publicationType = new PublicationType();
		// allowing permits the insert call any number of times, and assignObjectId comes from the
		// base test class; the final assertion relies on it giving the passed object an ID.
		context.checking(new Expectations() {
			{
				allowing(publicationTypeDAO).insert(sessionContext, publicationType);
				will(assignObjectId());
			}
		});

		PublicationTypeManager publicationTypeManager = new PublicationTypeManager();
		publicationTypeManager.setPublicationTypeDAO(publicationTypeDAO);
		publicationTypeManager.insertPublicationType(sessionContext, publicationType);
		// Only the ID on the passed object is checked; the returned InsertResponse is not
		// inspected.
		Assert.assertNotNull(publicationType.getId());
	}

}
