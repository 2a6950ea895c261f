/*
 * Exercises PartsCatalogManager.insertPart with a jMock PartDao, so no database is involved. Each
 * test builds a fresh manager, injects the mocked DAO where it needs one, and inserts a PartVrsn
 * whose GPPart is the same object the mock expectation names. The mock context, sessionContext and
 * the assignObjectId action come from the base class. prepareMocks must run before every test so
 * that partDao exists when a test declares its expectations.
 */
package com.evromex.gp.business.partscatalogue;

import com.evromex.framework.exception.DAOException;
import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.business.imagelibrary.exception.ImageLibraryException;
import com.evromex.gp.business.partscatalogue.dao.PartDao;
import com.evromex.gp.business.partscatalogue.exception.PartsCatalogException;
import com.evromex.gp.core.GenericManagerTest;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.PartVrsn;

import org.jmock.Expectations;
import org.jmock.integration.junit4.JMock;
import org.jmock.internal.ExpectationBuilder;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.dao.DataIntegrityViolationException;

@RunWith(JMock.class)
public class PartsCatalogueManagerTest extends GenericManagerTest {

	/**
	 * JUnit 4 creates a new test instance for each test method, so these fields start fresh every
	 * time; tests reassign part so the expectation and partVrsn share one object.
	 */
	PartDao partDao;
	GPPart part=new GPPart();
	PartVrsn  partVrsn=new PartVrsn();
	ExpectationBuilder expectationBuilder;
	@Override
	@Before
	public void prepareMocks() {
		super.prepareMocks();
		// This runs after super.prepareMocks() because the inherited mock context has to exist
		// before anything can be mocked from it.
		partDao=context.mock(PartDao.class);

	
	}
	

	@Test
	public void addNullPart() throws PartsCatalogException,ImageLibraryException,DAOException,GlobalDataException
	   {
		PartsCatalogManager	partsCatalogManager=new PartsCatalogManager();
		part=null;
		partsCatalogManager.insertPart(sessionContext, partVrsn, false);
		Assert.assertNull(part);
		
	}
	
	
	@Test(expected=RuntimeException.class)
	public void addPartWithExistingPartCode() throws PartsCatalogException,ImageLibraryException,DAOException,GlobalDataException 
	{
		part=new GPPart();
		partVrsn.setGpPart(part);
		context.checking(new Expectations(){
			{
				
			
				// allowing lets insert be called any number of times. The thrown
				// DataIntegrityViolationException stands for a duplicate part code, and it
				// satisfies expected=RuntimeException because it is itself a RuntimeException.
				allowing(partDao).insert(sessionContext,part);
				will(throwException(new DataIntegrityViolationException("")));
			}
		});

		PartsCatalogManager	partsCatalogManager=new PartsCatalogManager();
		partsCatalogManager.setPartDao(partDao);
		partsCatalogManager.insertPart(sessionContext, partVrsn, false);
		// This line is not reached when the expected exception propagates out of insertPart.
		junit.framework.Assert.assertNotNull(part.getId());

}
	
	
	@Test
	public void addPart() throws PartsCatalogException ,ImageLibraryException,DAOException,GlobalDataException 
	{
	
		part=new GPPart();
		partVrsn.setGpPart(part);

		context.checking(new Expectations(){
			{
				allowing(partDao).insert(sessionContext,part);
				// The inherited assignObjectId action gives the inserted part an id, which the
				// assertion checks. It only passes if insertPart hands partDao.insert the GPPart
				// that was set on partVrsn.
				will(assignObjectId());
			}
		});

		PartsCatalogManager	partsCatalogManager=new PartsCatalogManager();
		partsCatalogManager.setPartDao(partDao);
		partsCatalogManager.insertPart(sessionContext, partVrsn, false);
		junit.framework.Assert.assertNotNull(part.getId());
	}
	
}
