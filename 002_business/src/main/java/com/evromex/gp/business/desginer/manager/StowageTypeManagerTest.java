/*
 * Unit tests for StowageTypeManager under jMock. prepareMocks creates a StowageTypeDAO mock after
 * the base setup. Two tests insert a stowage type, one with isSplit 0L and one with 1L, and a
 * third lists stowage types and logs each code. JUnit builds a new test instance per method, so
 * the stowageType field starts fresh in each test. Each test rethrows any exception, so it fails
 * on an exception and otherwise makes no assertions.
 */
package com.evromex.gp.business.desginer.manager;

import com.evromex.gp.business.designer.dao.StowageTypeDAO;
import com.evromex.gp.business.designer.manager.StowageTypeManager;
import com.evromex.gp.core.GenericManagerTest;
import com.evromex.gp.domain.StowageType;

import java.util.List;

import org.apache.log4j.Logger;
import org.jmock.Expectations;
import org.jmock.integration.junit4.JMock;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Test class for <code>StowageTypeManager</code>
 */
@RunWith(JMock.class)
public class StowageTypeManagerTest extends GenericManagerTest {
	private StowageTypeDAO stowageTypeDAOImpl;
	StowageType stowageType = new StowageType();
	private static final Logger logger=Logger.getLogger(StowageTypeManager.class);

	@Override
	@Before
	public void prepareMocks() {
		super.prepareMocks();
		stowageTypeDAOImpl = context.mock(StowageTypeDAO.class);
	}

	@Test
	public void testAddStowageType() throws Exception {
		// The expectation matches insert with the current stowageType instance; the setter calls
		// below change that same object, so the match still holds.
		context.checking(new Expectations() {
			{
				allowing(stowageTypeDAOImpl).insert(sessionContext,
						stowageType);
				will(assignObjectId());
			}
		});

		StowageTypeManager stowageTypeManager = new StowageTypeManager();
		stowageType.setStowageTypeCode("CFO");
		stowageType.setStowageTypeName("Cart Full");
		stowageType.setStowageWeightCapacity(200d);
		stowageType.setIsSplit(0L);
		
		try {
			stowageTypeManager.insertStowageType(sessionContext, stowageType);

		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}


	@Test
	public void testAddSplitStowageType() throws Exception {
		context.checking(new Expectations() {
			{
				allowing(stowageTypeDAOImpl).insert(sessionContext,
						stowageType);
				will(assignObjectId());
			}
		});

		StowageTypeManager stowageTypeManager = new StowageTypeManager();
		stowageType.setStowageTypeCode("AGO");
		stowageType.setStowageTypeName("Cart Half");
		stowageType.setStowageWeightCapacity(200d);
		stowageType.setIsSplit(1L);
		
		try {
			stowageTypeManager.insertStowageType(sessionContext, stowageType);

		} catch (Exception ex) {
			// This case logs the failure message at info level before rethrowing, while the first
			// insert test prints the stack trace.
			logger.info("The Add New SplitStowageType is Failed::"+ex.getMessage());
			throw ex;
		}
	}

	@Test
	public void testFindStowageType() throws Exception {
		
		context.checking(new Expectations() {
			{
				// Only findAll with argument 1L is allowed; jMock treats a call with any other
				// argument as unexpected and fails the test.
				allowing(stowageTypeDAOImpl).findAll(1L);
			}
		});
		
        List<StowageType> stowageTypeList=null;
		StowageTypeManager stowageTypeManager = new StowageTypeManager();
		try {
            stowageTypeList=stowageTypeManager.findStowageTypes(sessionContext);
            // If findStowageTypes returned null, iterating would throw NullPointerException, which
            // the catch logs and rethrows.
            for(StowageType stoType:stowageTypeList){
            	logger.info("StowageTypeCode::"+stoType.getStowageTypeCode());
            }
			
		} catch (Exception e) {
			logger.info("The Find TestCase is failed"+e);
			throw e;
		}
	
	}
	
}
