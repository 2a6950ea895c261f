/*
 * Exercises the designer service's aircraft-type operations against rows seeded before each test.
 * The setup method writes one aircraft family (105), one aircraft type (205) under that family and
 * one aircraft zone (30) with plain SQL through the JdbcTemplate, all stamped with the shared
 * carrier id, and then builds a session context for that carrier. The insert, update, delete and
 * find tests call the designer and global-data services with those fixed ids, so each relies on
 * the seeded rows. The insert, update and delete tests keep their responses in fields and pass
 * only when the service returns a non-null response without throwing a business exception.
 */
package com.evromex.gp.business.desginer.service;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.AircraftTypeZone;
import com.evromex.gp.domain.AircraftZone;
import com.evromex.model.UnitOfMeasure;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;

/**
 * Spring's JUnit runner builds the test context, and only the dependency-injection listener is
 * listed, so the autowired fields are filled but the other default Spring test listeners are not
 * registered.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners (DependencyInjectionTestExecutionListener.class)
/**
 * This class is for Test AircraftType Service
 *
 */
public class AircraftTypeServiceTest extends GenericServiceTest
{

	@Autowired
	private DesignerService designerService;
	
	@Autowired
	private GlobalDataService globalDataService;
	
	// Used only by setup, to run the raw insert statements that seed the fixture rows.
	@Autowired
	private JdbcTemplate jdbcTemplate;
	// Replaced by a new builder before each statement, so one statement's SQL is never prefixed by
	// the previous one.
	private StringBuilder queryString;
	
	// Written into every seeded row and into the session context, so the fixture data and the
	// session share one carrier.
	private Long carrierId = 1189321015L;
	
	// Set by the insert test; if the call throws it stays null, which would also fail the final
	// assertion.
	private InsertResponse insertResponse;
	
	
	private UpdateResponse updateResponse;
	
	private DeleteResponse deleteResponse;
	
	
	// Rebuilt in setup before each test; the find-by-type and find-by-family tests use their own
	// empty local context instead.
	private SessionContext sessionContext;
	
	
	private AircraftType aircraftType;

	
	// Runs before every test method and inserts the three fixture rows with the same fixed ids
	// each time.
	@Before
	public void setup()
	{

	
		// Audit and version columns shared by all three fixture tables; the values string lists
		// them in the same order: effective date, carrier, created date and user, updated date and
		// user, and version 0.
		String commonColumns = "EFF_DATE, CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";
		String commonColumnValues = "to_date('30-Dec-09'),"+carrierId+",to_date('30-Dec-09'),'GP USER1',to_date('30-Dec-09'),'GP USER1',0";
		
		queryString = new StringBuilder();
		
		
	//*******************************	AircraftFamily Details **********************************************/
		
		queryString.append("insert into AIRCRAFT_FAMILY (AIRCRAFT_FAMILY_ID, AIRCRAFT_FAMILY_CODE, AIRCRAFT_FAMILY_NAME, ");
		queryString.append(commonColumns + ") ");
		// The full statement reads insert into AIRCRAFT_FAMILY (...) values
		// (105,'AF_TESTING105','AF_TESTING105',to_date('30-Dec-09'),1189321015,... ,0 ); family
		// 105 is the one the type below and the tests refer to.
		queryString.append("values (105,'AF_TESTING105','AF_TESTING105',"+commonColumnValues+" )");
		
		jdbcTemplate.execute(queryString.toString());		
		
		
	//*******************************	AircraftType Details **********************************************/
		queryString = new StringBuilder();
		// The type row names family 105 as its family, so it is inserted after that family row.
		queryString.append("insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID, AIRCRAFT_FAMILY_ID, AIRCRAFT_TYPE_CODE, AIRCRAFT_TYPE_NAME, ");
		queryString.append(commonColumns + ") ");
		queryString.append("values (205,105,'AT_TESTING205','AT_TESTING205',");
		queryString.append(commonColumnValues+" )");
		jdbcTemplate.execute(queryString.toString());
		

		//*******************************	AircraftZone Details *******************************************/
		queryString = new StringBuilder();
		  
		// Zone 30 is the zone the insert test fetches through the global-data service.
		queryString.append("insert into AIRCRAFT_ZONE (AIRCRAFT_ZONE_ID, AIRCRAFT_ZONE_CODE, AIRCRAFT_ZONE_NAME, AIRCRAFT_ZONE_DESC, ");
		queryString.append(commonColumns + ") ");
		queryString.append("values (30,'ZONE_CODE8','ZONE_NAME8','ZONE_DESC8',");
		queryString.append(commonColumnValues+" )");
		jdbcTemplate.execute(queryString.toString());
		

		// session context setup
		sessionContext = new SessionContext();
		// Every service call below receives this context, whose carrier matches the seeded rows.
		sessionContext.setUserName("GP4USER");
		sessionContext.setCarrierId(carrierId);
	}

	
	
	/**
	 * This test case should insert AircraftType
	 * 
	 * */
	@Test
	public void testInsertAircraftType() 
	{
	
		try
		{
			// The seeded family; it is both attached to the new type and passed separately to the
			// insert call.
			Long aircraftFamilyId = 105L;
			
			/** Aircraft Type */
			AircraftType aircraftType = new AircraftType();	
			aircraftType.setAircraftTypeCode("aircraftTypeTST1");
			aircraftType.setAircraftTypeDesc("aircraftTypeTST1");
			aircraftType.setAircraftTypeName("aircraftTypeTST1"); 
			aircraftType.setEffDate(DateUtil.getCurrentTimeStamp());
			
			
			/** Aircraft Family */
			AircraftFamily aircraftFamily = designerService.findAircraftFamily(sessionContext, aircraftFamilyId);
			aircraftType.setAircraftFamily(aircraftFamily);
			
			
			/** Aircraft Type Zone */
			AircraftTypeZone aircraftTypeZoneT = new AircraftTypeZone();
			// The zone link points back at the new type, and the type in turn holds it in its zone
			// set, so both sides of the link are set before saving.
			aircraftTypeZoneT.setAircraftType(aircraftType);
			aircraftTypeZoneT.setEffDate(DateUtil.getDate());
			
			
			/** Unit of Measure */
			UnitOfMeasure uom = globalDataService.findUom(sessionContext, 1001L);
			// Unit of measure 1001 is not among the rows seeded in setup.
			aircraftTypeZoneT.setUom(uom);
			aircraftTypeZoneT.setCreatedByUserName(sessionContext.getUserName());
			aircraftTypeZoneT.setUpdatedByUserName(sessionContext.getUserName());
			aircraftTypeZoneT.setCreatedDate(DateUtil.getDate());
			aircraftTypeZoneT.setUpdatedDate(DateUtil.getDate());
			
			/** Aircraft Zone */
			AircraftZone aircraftZone = globalDataService.findAircraftZone(sessionContext, 30L);
			// Zone 30 comes from the setup inserts.
			aircraftTypeZoneT.setAircraftZone(aircraftZone);
			aircraftTypeZoneT.setCarrierId(sessionContext.getCarrierId());
			aircraftTypeZoneT.setIsDeleted(0L);
			
			
			Set<AircraftTypeZone> aircraftTypeZoneSet = new HashSet<AircraftTypeZone>(); 
			aircraftTypeZoneSet.add(aircraftTypeZoneT);
			
			aircraftType.setAircraftTypeZones(aircraftTypeZoneSet);
			
			logger.info("Test Started");
			// The type carries its family and one zone link; the family id is passed again as its
			// own argument.
			insertResponse = designerService.insertAircraftType(sessionContext, aircraftType, aircraftFamilyId);
			logger.info("Test Executed Successfully");
		}catch (GenericBusinessException genericBusinessException)
		{
			// Any business exception fails the test at once rather than reaching the null check
			// below.
			Assert.assertFalse(true);
		}
		
		Assert.assertNotNull(insertResponse);
	}

	
	
	
	/**
	 * This test case should update AircraftType
	 * 
	 * */
	@Test
	public void testUpdateAircraftType() 
	{
		try
		{
			Long aircraftFamilyId = 105L;
			
			/** Aircraft Type */
			AircraftType aircraftType = designerService.findAircraftTypesByAircraftFamily(sessionContext, aircraftFamilyId).get(0);
			
			// get(0) above throws if family 105 has no types; the seeded type 205 gives it at
			// least one.
			aircraftType.setAircraftTypeCode("aircraftTypeTST2");
			aircraftType.setAircraftTypeDesc("aircraftTypeTST2");
			aircraftType.setAircraftTypeName("aircraftTypeTST2"); 
			aircraftType.setEffDate(DateUtil.getCurrentTimeStamp());
			
			logger.info("Test Started");
			updateResponse = designerService.updateAircraftType(sessionContext, aircraftType);
			logger.info("Test Executed Successfully");
			
		}
		catch (GenericBusinessException genericBusinessException) {
			Assert.assertFalse(true);
		}
		
		Assert.assertNotNull(updateResponse);
	}
	
	
	
	/**
	  * This test case should delete AircraftType
	 * 
	 * */
	@Test
	public void testDeleteAircraftType() 
	{
		
		try {
			logger.info("Test Started");
			// Deletes type 205 from setup, so this test does not rely on the insert test having
			// run.
			deleteResponse = designerService.deleteAircraftType(sessionContext, 205L);
			logger.info("Test Executed Successfully");
		}catch (GenericBusinessException genericBusinessException) 
		{
			Assert.assertFalse(true);
		}
	
		Assert.assertNotNull(deleteResponse);
	}
	
	
	
	/**
	 * This test case should find AircraftTypes
	 * 
	 * */
	@Test
	public void testFindAircraftTypes() throws DesignerException 
	{
		List<AircraftType> aircraftTypeList = null;
		logger.info("Test Started");
		aircraftTypeList = designerService.findAircraftTypes(sessionContext);

		// An empty list fails the test; any non-empty list passes without its contents being
		// checked.
		if(aircraftTypeList.size() == 0)
		{
			Assert.assertFalse(true);
		}
		else
		{
			Assert.assertTrue(true);
		}
		logger.info("Test Executed Successfully");
	}
	
	
	
	/**
	 * This test case should find AircraftTypes
	 * By AircraftType
	 * */
	@Test
	public void testFindAircraftTypesByAircraftType() throws DesignerException 
	{
		// A new context with no user or carrier set is used for this lookup instead of the one
		// from setup.
		SessionContext sessionContext = new SessionContext();

		List<AircraftType> aircraftTypeList = null;
		logger.info("Test Started");
		// Looks up by the seeded type id 205.
		aircraftTypeList = designerService.findAircraftTypes(sessionContext, 205L);

		if(aircraftTypeList.size() == 0)
		{
			Assert.assertFalse(true);
		}
		else
		{
			Assert.assertTrue(true);
		}
		logger.info("Test Executed Successfully");
	}
	
	
	
	/**
	 * This test case should find AircraftTypes
	 * By AircraftFamily
	 * */
	@Test
	public void testFindAircraftTypesByAircraftFamily() throws DesignerException 
	{
		SessionContext sessionContext = new SessionContext();

		List<AircraftType> aircraftTypeList = null;
		logger.info("Test Started");
		// Looks up by the seeded family id 105.
		aircraftTypeList = designerService.findAircraftTypesByAircraftFamily(sessionContext, 105L);

		if(aircraftTypeList.size() == 0)
		{
			Assert.assertFalse(true);
		}
		else
		{
			Assert.assertTrue(true);
		}
		logger.info("Test Executed Successfully");
	}
}
