/*
 * Tests the designer service's aircraft family operations against a database reached through
 * Spring. Before every test, setup inserts a family row with id 3000 and code AIRBUSTEST directly
 * through JdbcTemplate. It also builds a session context for a fixed carrier and prepares two
 * unsaved families that share that code. The find, update and delete tests depend on that row,
 * while the insert tests build their own objects or use the prepared pair; tearDown only clears
 * the shared context.
 */
package com.evromex.gp.business.desginer.service;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftFamily;

import java.util.List;

import junit.framework.Assert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.annotation.Rollback;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;

/**
 * Only the dependency injection listener is registered, which is what fills the two autowired
 * fields below.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners(value = { DependencyInjectionTestExecutionListener.class })
public class AircraftFamilyServiceTest extends GenericServiceTest {
	@Autowired
	private DesignerService designerService;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	// Goes into the shared session context in setup; the row inserted there carries carrier id 1
	// rather than this value.
	private Long carrierId = 1189321014L;
	private InsertResponse insertResponse1 = null;
	private InsertResponse insertResponse2 = null;
	SessionContext sessionContext = null;

	UpdateResponse updateResponse1 = null;
	AircraftFamily aircraftFamily2 = null;
	AircraftFamily aircraftFamily1 = null;

	@Before
	public void setup() {
		// The values in the insert line up with these columns in order: effective date, carrier id
		// '1', created date and user, updated date and user, then version 1.
		final String commonColumns = "EFF_DATE,CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";

		String sql = new StringBuilder(
				" INSERT INTO AIRCRAFT_FAMILY (AIRCRAFT_FAMILY_ID, AIRCRAFT_FAMILY_CODE, AIRCRAFT_FAMILY_NAME, AIRCRAFT_FAMILY_DESC,").append(commonColumns).append(
				") values (3000,'AIRBUSTEST','Airbus test','Airbus test Description','30-DEC-2009','1','30-DEC-2009','GPUser','30-DEC-2009','GPUser',1)")
				.toString();

		// Runs before each test and fixes the id at 3000, which testFindAircraftFamily,
		// testUpdateAircraftFamily and testDeleteAircraftFamily all use directly.
		jdbcTemplate.execute(sql);

		sessionContext = new SessionContext();
		sessionContext.setUserName("GP4USER");
		sessionContext.setCarrierId(carrierId);
		
		// Data Set Up 1
		aircraftFamily1 = new AircraftFamily();
		// Same code as the row inserted above, so this object duplicates data already in the
		// table.
		aircraftFamily1.setAircraftFamilyCode("AIRBUSTEST");
		aircraftFamily1.setAircraftFamilyName("Airbus test");
		aircraftFamily1.setAircraftFamilyDesc("Airbus test Description");
		aircraftFamily1.setEffDate(DateUtil.getCurrentTimeStamp());
		aircraftFamily1.setCreatedDate(DateUtil.getCurrentTimeStamp());
		aircraftFamily1.setCreatedByUserName("GPUser");
		aircraftFamily1.setUpdatedByUserName("GPUser");
		// Data Set Up 1 Ends
				
		// Data Set Up 2
		//Duplicate aircraftFamilyCode 
		aircraftFamily2 = new AircraftFamily();
		// Same code as aircraftFamily1 and the setup row; insertAircraftFamilyForDuplicateCode
		// inserts it after aircraftFamily1 to provoke a rejection.
		aircraftFamily2.setAircraftFamilyCode("AIRBUSTEST");
		aircraftFamily2.setAircraftFamilyName("Airbus test");
		aircraftFamily2.setAircraftFamilyDesc("Airbus test Description");
		aircraftFamily2.setEffDate(DateUtil.getCurrentTimeStamp());
		aircraftFamily2.setCreatedDate(DateUtil.getCurrentTimeStamp());
		aircraftFamily2.setCreatedByUserName("GPUser");
		aircraftFamily2.setUpdatedByUserName("GPUser");
		// Data Set Up 2 Ends		
	}

	@Test
	@Rollback
	public void testInsertAircraftFamily() throws GenericBusinessException {
		// A local context that hides the shared field; it has carrier 1 and no user name.
		SessionContext sessionContext =  new SessionContext();
		sessionContext.setCarrierId(1L);
		AircraftFamily aircraftFamily = new AircraftFamily();
		aircraftFamily.setAircraftFamilyCode("airFamilyCode111");
		aircraftFamily.setAircraftFamilyName("airFamilyName");
		aircraftFamily.setAircraftFamilyDesc("airFamilyDesc");
		aircraftFamily.setEffDate(DateUtil.getCurrentTimeStamp());
		aircraftFamily.setCreatedDate(DateUtil.getCurrentTimeStamp());
		aircraftFamily.setCreatedByUserName("TestClass");
		aircraftFamily.setUpdatedByUserName("TestClass");
		logger.info("Test Started");
		// The test passes whenever this call returns without throwing; the assertTrue(true) that
		// follows checks nothing further.
		designerService.insertAircraftFamily(sessionContext, aircraftFamily);
		Assert.assertTrue(true);
		logger.info("Test Executed Successfully");
	}

	@Test
	public void testFindAircraftFamily() throws DesignerException {
		// Reads back the row written by setup and checks that its code matches the inserted
		// AIRBUSTEST.
		AircraftFamily aircraftFamily = designerService.findAircraftFamily(sessionContext, 3000L);
		Assert.assertTrue(aircraftFamily!= null);
		Assert.assertTrue(aircraftFamily.getAircraftFamilyCode().equals("AIRBUSTEST"));
	}

	@Test
	public void testFindAircraftFamilies() throws DesignerException {
		// A fresh context with neither carrier nor user set, so the lookup runs without the values
		// the shared context carries.
		SessionContext sessionContext = new SessionContext();
		logger.info("Test Started");
		List<AircraftFamily> aircraftFamilyList = designerService.findAircraftFamilies(sessionContext);

		// An empty result fails the test through assertFalse(true); a non-empty list only has each
		// entry logged.
		if (aircraftFamilyList.size() == 0) {
			Assert.assertFalse(true);
		}
		for (AircraftFamily aircraftFamily : aircraftFamilyList) {
			logger.info((new StringBuilder("aircraftFamilyId").append(aircraftFamily.getId())).toString());
			logger.info((new StringBuilder("aircraftFamilyCode").append(aircraftFamily.getAircraftFamilyCode())).toString());
			logger.info((new StringBuilder("aircraftFamilyDesc").append(aircraftFamily.getAircraftFamilyDesc())).toString());
			logger.info("====");
			Assert.assertTrue(true);
		}
		logger.info("Test Executed Successfully");
	}

	@Test
	@Rollback
	public void testUpdateAircraftFamily() throws GenericBusinessException {
		AircraftFamily aircraftFamily = new AircraftFamily();
		// Targets the setup row by id and replaces its code, name and description, with carrier id
		// set to 1.
		aircraftFamily.setId(3000L);
		aircraftFamily.setAircraftFamilyCode("airFamilyCodeTest1");
		aircraftFamily.setAircraftFamilyName("aircraftFamilyNameTest");
		aircraftFamily.setAircraftFamilyDesc("airFamilyDesc1");
		aircraftFamily.setCreatedDate(DateUtil.getCurrentTimeStamp());
		aircraftFamily.setUpdatedDate(DateUtil.getCurrentTimeStamp());
		aircraftFamily.setCreatedByUserName("GP User");
		aircraftFamily.setUpdatedByUserName("GP User");
		aircraftFamily.setCarrierId(1L);
		updateResponse1 = designerService.updateAircraftFamily(sessionContext, aircraftFamily);
		Assert.assertTrue(updateResponse1 != null);
		// Success requires that the response carries at least one domain object.
		Assert.assertTrue(!updateResponse1.getDomainObjects().isEmpty());
	}

	@Test
	@Rollback
	public void testDeleteAircraftFamily() throws GenericBusinessException {
		SessionContext sessionContext = new SessionContext();
		AircraftFamily aircraftFamily = new AircraftFamily();
		aircraftFamily.setId(3000L);
		aircraftFamily.setAircraftFamilyCode("airFamilyCode1");
		logger.info("Test Started");
		// Only the id reaches the service; the code set just above plays no part in the delete.
		designerService.deleteAircraftFamily(sessionContext, aircraftFamily.getId());
		logger.info("Test Executed Successfully");
	}
	
	// Passes only if inserting null throws GenericBusinessException; the assertions after the call
	// run only when it returns normally.
	@Test(expected = GenericBusinessException.class)
	public void insertAircraftFamilyForNullObject() throws GenericBusinessException {
		insertResponse1 = designerService.insertAircraftFamily(sessionContext, null);
		Assert.assertTrue(insertResponse1 != null);
		Assert.assertTrue(insertResponse1.getObjectIds().length==0);
	}
	
	@Test(expected = GenericBusinessException.class)
	public void insertAircraftFamilyForDuplicateCode() throws GenericBusinessException {
		// The test passes if either insert throws GenericBusinessException, since both objects
		// share the code of the setup row.
		insertResponse1 = designerService.insertAircraftFamily(sessionContext, aircraftFamily1);
		insertResponse2 = designerService.insertAircraftFamily(sessionContext, aircraftFamily2);	
	}
	
	@After
	public void tearDown(){
		// JUnit 4 makes a new test instance for each method, so clearing this field is the only
		// cleanup done here.
		sessionContext =  null;
	}
}
