/*
 * Spring-run integration tests for the layout operations of DesignerService. Before each test,
 * setup writes fixture rows with raw SQL through JdbcTemplate: aircraft family 102, type 202 under
 * it, layout 302 under that type, zones 20 to 22, and tail registrations 103 and 104 on layout
 * 302. All of these rows share one carrier and one set of audit columns. setup then builds a
 * SessionContext for that carrier. The tests find, insert, update, copy, version and delete
 * layouts against these ids and keep service results in response fields for the final assertions.
 * tearDown resets those fields.
 */
package com.evromex.gp.business.desginer.service;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.designer.vo.AircraftLayoutVO;
import com.evromex.gp.business.globaldata.service.GlobalDataService;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftLayoutZone;
import com.evromex.gp.domain.AircraftTailRegistration;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.AircraftZone;
import com.evromex.gp.domain.Galley;
import com.evromex.model.UnitOfMeasure;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import junit.framework.Assert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;

@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners(DependencyInjectionTestExecutionListener.class)
public class AircraftLayoutServiceTest extends
		GenericServiceTest {

	/**
	 * Service under test; every test method goes through it, and it receives the session built in
	 * setup on each call.
	 */
	@Autowired
	private DesignerService designerService;


	/**
	 * Reassigned to a new StringBuilder before each statement in setup, so no SQL text carries
	 * over from the previous insert.
	 */
	private StringBuilder queryString;

	@Autowired
	private GlobalDataService globalDataService;

	/**
	 * Used only in setup, to write fixture rows directly to the tables without going through the
	 * service layer.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Built in setup after the inserts; its user name and carrier id are passed to each service
	 * call and copied into the audit fields of new entities.
	 */
	private SessionContext sessionContext;

	/**
	 * Same value as the CARRIER_ID literal in commonColumnValues, so the fixture rows and the
	 * session belong to one carrier.
	 */
	private Long carrierId = 1189321015L;

	/**
	 * Kept as fields so the assertions placed after the try/catch blocks can read them; tearDown
	 * sets all three back to null.
	 */
	private InsertResponse insertResponse;
	private UpdateResponse updateResponse;
	private DeleteResponse deleteResponse;

	@Before
	public void setup(){

		// The column list and the value list are positional pairs, so their order must stay
		// aligned; every insert appends both after its own leading columns.
		String commonColumns = "EFF_DATE, CARRIER_ID, CREATED_DATE, CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, VERSION_ID ";

		String commonColumnValues = "to_date('30-Dec-09'),1189321015,to_date('30-Dec-09'),'GP USER1',to_date('30-Dec-09'),'GP USER1',0";


		queryString = new StringBuilder();
		// Parents are inserted before children: family 102 comes before type 202, which refers to
		// it, and type 202 comes before layout 302.
		queryString.append("insert into AIRCRAFT_FAMILY (AIRCRAFT_FAMILY_ID, AIRCRAFT_FAMILY_CODE, AIRCRAFT_FAMILY_NAME, ");
		queryString.append(commonColumns+") ");
		queryString.append("values (102,'AF_TESTING3','AF_TESTING3',"+commonColumnValues+" )");
		
		jdbcTemplate.execute(queryString.toString());
		
		queryString = new StringBuilder();
		queryString.append("insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID, AIRCRAFT_FAMILY_ID, AIRCRAFT_TYPE_CODE, AIRCRAFT_TYPE_NAME, ");
		queryString.append(commonColumns+") ");
		queryString.append("values (202,102,'AT_TESTING3','AT_TESTING3',");
		queryString.append(commonColumnValues+" )");
		
		jdbcTemplate.execute(queryString.toString());
		
		queryString = new StringBuilder();
		queryString.append("insert into AIRCRAFT_LAYOUT (AIRCRAFT_LAYOUT_ID, AIRCRAFT_TYPE_ID, AIRCRAFT_LAYOUT_CODE, AIRCRAFT_LAYOUT_NAME, ");
		queryString.append(commonColumns+") ");
		queryString.append("values (302,202,'AL_TESTING3','AL_TESTING3',");
		queryString.append(commonColumnValues+" )");
		
		jdbcTemplate.execute(queryString.toString());

		
		queryString = new StringBuilder();
		// Zones 20, 21 and 22 are the ids testInsertAircraftLayout reads back through
		// findAircraftZone with 20L+j.
		queryString.append("insert into AIRCRAFT_ZONE (AIRCRAFT_ZONE_ID, AIRCRAFT_ZONE_CODE, AIRCRAFT_ZONE_NAME, AIRCRAFT_ZONE_DESC, ");
		queryString.append(commonColumns+") ");
		queryString.append("values (20,'ZONE_CODE5','ZONE_NAME5','ZONE_DESC5',");
		queryString.append(commonColumnValues+" )");
		
		jdbcTemplate.execute(queryString.toString());
		
		queryString = new StringBuilder();
		queryString.append("insert into AIRCRAFT_ZONE (AIRCRAFT_ZONE_ID, AIRCRAFT_ZONE_CODE, AIRCRAFT_ZONE_NAME, AIRCRAFT_ZONE_DESC, ");
		queryString.append(commonColumns+") ");
		queryString.append("values (21,'ZONE_CODE6','ZONE_NAME6','ZONE_DESC6',");
		queryString.append(commonColumnValues+" )");
		
		jdbcTemplate.execute(queryString.toString());

		queryString = new StringBuilder();
		queryString.append("insert into AIRCRAFT_ZONE (AIRCRAFT_ZONE_ID, AIRCRAFT_ZONE_CODE, AIRCRAFT_ZONE_NAME, AIRCRAFT_ZONE_DESC, ");
		queryString.append(commonColumns+") ");
		queryString.append("values (22,'ZONE_CODE7','ZONE_NAME7','ZONE_DESC7',");
		queryString.append(commonColumnValues+" )");
		
		jdbcTemplate.execute(queryString.toString());

		queryString = new StringBuilder();
		// Both tail registrations point at layout 302, so they can only be inserted after that
		// layout row exists.
		queryString.append("insert into AIRCRAFT_TAIL_REGISTRATION (AIRCRAFT_TAIL_REGISTRATION_ID, AIRCRAFT_LAYOUT_ID, TAIL_NUMBER, ");
		queryString.append(commonColumns+") ");
		queryString.append("values (103,302,'TAIL5',");
		queryString.append(commonColumnValues+" )");
		
		jdbcTemplate.execute(queryString.toString());

		queryString = new StringBuilder();
		queryString.append("insert into AIRCRAFT_TAIL_REGISTRATION (AIRCRAFT_TAIL_REGISTRATION_ID, AIRCRAFT_LAYOUT_ID, TAIL_NUMBER, ");
		queryString.append(commonColumns+") ");
		queryString.append("values (104,302,'TAIL6',");
		queryString.append(commonColumnValues+" )");
		
		jdbcTemplate.execute(queryString.toString());

		
		// The user name here differs from the audit user written in the SQL rows; service-created
		// entities record this name instead.
		sessionContext = new SessionContext();
		sessionContext.setUserName("GP4USER");
		sessionContext.setCarrierId(carrierId);
		
	
		
	}
	


	@Test
	public void testfindAircraftLayoutsByAircraftTypeId() throws DesignerException{

		// Id 3 is not one of the setup rows, so the list returned depends on data already present
		// in the database.
		Long aircraftTypeId = 3l;

		logger.info("Test Started");
		List<AircraftLayout> aircraftLayoutList = designerService
				.findAircraftLayoutsByAircraftType(sessionContext,
						aircraftTypeId);

		for (AircraftLayout aircraftLayout : aircraftLayoutList) {
			logger.info("AircraftLayoutCode"
					+ aircraftLayout.getAircraftLayoutCode());
		}

		logger.info("Test Executed Successfully");
		Assert.assertTrue(aircraftLayoutList.size() >= 0);

	}
	
	@Test
	public void testfindLatestAircraftLayoutByCode() throws DesignerException{


		logger.info("Test Started");
		// Looks up the layout by type 202 and code AL_TESTING3, both inserted in setup, so a
		// non-null result is expected.
		AircraftLayout aircraftLayout = designerService
				.findLatestAircraftLayoutByCode(sessionContext,
						202L, "AL_TESTING3");

		logger.info("Test Executed Successfully");
		Assert.assertTrue(aircraftLayout != null);

	}

	@Test
	public void testInsertAircraftLayout() {
		try {
			logger.info("Test Started");

			// Builds a new layout by hand, filling the audit fields from the session, and attaches
			// child tail registrations and layout zones before inserting.
			AircraftLayout aircraftLayout = new AircraftLayout();

			aircraftLayout.setAircraftLayoutCode("aircraftLayoutTea6");
			aircraftLayout.setAircraftLayoutDesc("aircraftLayoutTea6");
			aircraftLayout.setAircraftLayoutName("aircraftLayoutTea6");
			
			
			// Uses fixture type 202 so the new layout hangs under the type inserted in setup.
			AircraftType aircraftType = designerService.findAircraftType(sessionContext, 202L);
			
			
			aircraftLayout.setAircraftType(aircraftType);
			
			aircraftLayout.setVersionNo(1.0);
			aircraftLayout.setCarrierId(sessionContext.getCarrierId());
			aircraftLayout.setEffDate(DateUtil.getCurrentTimeStamp());
			aircraftLayout.setCreatedDate(DateUtil.getCurrentTimeStamp());
			aircraftLayout.setUpdatedDate(DateUtil.getCurrentTimeStamp());
			aircraftLayout.setCreatedByUserName(sessionContext.getUserName());
			aircraftLayout.setUpdatedByUserName(sessionContext.getUserName());
			
			// Add Tail Registration
			Set<AircraftTailRegistration> aircraftTailRegistrationSet = new HashSet<AircraftTailRegistration>();

			// The counter advances twice per pass, once in the tail number and once in the loop
			// header. The loop therefore runs for i=0 and i=2, giving two registrations, Tails0
			// and Tails2.
			for (int i = 0; i < 4; i++) {
				AircraftTailRegistration aircraftTailRegistration = new AircraftTailRegistration();
				// Each child points back at the layout, and the layout gets the set afterwards, so
				// the link is set on both sides.
				aircraftTailRegistration.setAircraftLayout(aircraftLayout);
				aircraftTailRegistration.setCarrierId(sessionContext.getCarrierId());
				aircraftTailRegistration.setTailNumber("Tails"+(i++));
				aircraftTailRegistration.setEffDate(DateUtil.getCurrentTimeStamp());
				aircraftTailRegistration.setCreatedDate(DateUtil.getCurrentTimeStamp());
				aircraftTailRegistration.setUpdatedDate(DateUtil.getCurrentTimeStamp());
				aircraftTailRegistration.setCreatedByUserName(sessionContext.getUserName());
				aircraftTailRegistration.setUpdatedByUserName(sessionContext.getUserName());
				
				
				aircraftTailRegistrationSet.add(aircraftTailRegistration);
			}
			aircraftLayout.setAircraftTailRegistrations(aircraftTailRegistrationSet);
			
			// Add AircraftLayoutZones
			
			Set<AircraftLayoutZone> aircraftLayoutZoneSet = new HashSet<AircraftLayoutZone>();

			// For j from 0 to 2 the zone ids are 20, 21 and 22 from setup and the unit-of-measure
			// ids are 1001, 1002 and 1003. setup does not insert those units.
			for (int j = 0; j < 3; j++) {
				AircraftLayoutZone aircraftLayoutZone = new AircraftLayoutZone();
				aircraftLayoutZone.setAircraftLayout(aircraftLayout);
				
				AircraftZone aircraftZone = globalDataService.findAircraftZone(sessionContext, 20L+j);
				aircraftLayoutZone.setAircraftZone(aircraftZone);

				UnitOfMeasure uom = globalDataService.findUom(sessionContext, 1001L+j);
				aircraftLayoutZone.setUom(uom);
				
				aircraftLayoutZone.setCarrierId(sessionContext.getCarrierId());
				aircraftLayoutZone.setEffDate(DateUtil.getCurrentTimeStamp());
				aircraftLayoutZone.setCreatedDate(DateUtil.getCurrentTimeStamp());
				aircraftLayoutZone.setUpdatedDate(DateUtil.getCurrentTimeStamp());
				aircraftLayoutZone.setCreatedByUserName(sessionContext.getUserName());
				aircraftLayoutZone.setUpdatedByUserName(sessionContext.getUserName());
				
				
				aircraftLayoutZoneSet.add(aircraftLayoutZone);
			}
			
			aircraftLayout.setAircraftLayoutZones(aircraftLayoutZoneSet);

			// Passes the type id 202 separately from the layout object, whose type was also set to
			// 202 above.
			insertResponse = designerService.insertAircraftLayout(
					sessionContext, aircraftLayout, 202L);

			logger.info("Test Ended");
		}catch (GenericBusinessException genericBusinessException) {
			genericBusinessException.printStackTrace();
			Assert.assertFalse(true);
		}

		Assert.assertNotNull(insertResponse);
	}

	/**
	 * Passes only if insertAircraftLayout rejects a null layout by throwing DesignerException.
	 */
	@Test(expected=DesignerException.class)
	public void testInsertAircraftLayoutNullObject()
			throws DesignerException {
		insertResponse = designerService.insertAircraftLayout(
				sessionContext, null, 202L);

		Assert.assertTrue(insertResponse != null);
		Assert.assertTrue(insertResponse.getObjectIds().length == 0);
	}

	/**
	 * The code AL_TESTING3 already exists for type 202 from setup, so the first insert is expected
	 * to throw GenericBusinessException. That exception ends the test.
	 */
	@Test(expected=GenericBusinessException.class)
	public void testInsertAircraftLayoutForDuplicateCode() throws GenericBusinessException {

		AircraftLayout aircraftLayout = new AircraftLayout();

		aircraftLayout.setAircraftLayoutCode("AL_TESTING3");
		aircraftLayout.setAircraftLayoutDesc("AL_TESTING3");
		aircraftLayout.setAircraftLayoutName("AL_TESTING3");
		
		
		AircraftType aircraftType = designerService.findAircraftType(sessionContext, 202L);
		
		
		aircraftLayout.setAircraftType(aircraftType);
		
		aircraftLayout.setVersionNo(1.0);
		aircraftLayout.setCarrierId(sessionContext.getCarrierId());
		aircraftLayout.setEffDate(DateUtil.getCurrentTimeStamp());
		aircraftLayout.setCreatedDate(DateUtil.getCurrentTimeStamp());
		aircraftLayout.setUpdatedDate(DateUtil.getCurrentTimeStamp());
		aircraftLayout.setCreatedByUserName(sessionContext.getUserName());
		aircraftLayout.setUpdatedByUserName(sessionContext.getUserName());
		
		
		insertResponse = designerService.insertAircraftLayout(sessionContext, aircraftLayout, 202L);
		
		//Check if its correctly rolledback
		Assert.assertNull(insertResponse);
		
		//Change the Carrier Id
		aircraftLayout.setCarrierId(1189321014L);
		insertResponse = designerService.insertAircraftLayout(sessionContext, aircraftLayout, 202L);
		
		Assert.assertNotNull(insertResponse);
	}
	@Test
	public void testUpdateAircraftLayout(){
		try {
			logger.info("Test Started");
			
			// Loads layout 301, which setup does not insert, so this test relies on a row already
			// in the database.
			AircraftLayoutVO aircraftLayoutVO = designerService.findAircraftLayoutDetailsForEdit(sessionContext, 301L);

			AircraftLayout aircraftLayout = aircraftLayoutVO.getAircraftLayout();
			
			aircraftLayout.setAircraftLayoutDesc("aircraftLayoutTea7");
			aircraftLayout.setAircraftLayoutName("aircraftLayoutTea7");
			
			AircraftType aircraftType = designerService.findAircraftType(sessionContext, 202L);

			aircraftLayout.setAircraftType(aircraftType);
			
			aircraftLayout.setVersionNo(1.0);
			aircraftLayout.setCarrierId(sessionContext.getCarrierId());
			aircraftLayout.setEffDate(DateUtil.getCurrentTimeStamp());
			aircraftLayout.setCreatedDate(DateUtil.getCurrentTimeStamp());
			aircraftLayout.setUpdatedDate(DateUtil.getCurrentTimeStamp());
			aircraftLayout.setCreatedByUserName(sessionContext.getUserName());
			aircraftLayout.setUpdatedByUserName(sessionContext.getUserName());
			
			// Writes back the flag's current value, leaving it unchanged.
			aircraftLayout.setIsBaseLayout(aircraftLayout.getIsBaseLayout());
			
			// Passes if updateAircraftLayout returns a response without throwing; a second catch
			// turns any other exception into a failure as well.
			updateResponse = designerService.updateAircraftLayout(sessionContext, aircraftLayout);
			logger.info("Test Ended");
		}catch (GenericBusinessException genericBusinessException) {
			genericBusinessException.printStackTrace();
			Assert.assertFalse(true);
		} catch(Exception exception){
			exception.printStackTrace();
			Assert.assertFalse(true);
		}

		Assert.assertNotNull(updateResponse);
	}

	@Test
	public void testCopyAircraftLayout() {
		try{
			logger.info("Test Started");
			// Reads copy details from fixture type 202 and layout 302, then sets a different
			// layout id, type id 201, and a new code and name on the value object before copying.
			AircraftLayoutVO aircraftLayoutVO = designerService.findCopyAircraftDetails(sessionContext, 202L, 302L);
			aircraftLayoutVO.setAircraftLayoutId(301L);
			aircraftLayoutVO.setCode("COPYTESTCODE");
			aircraftLayoutVO.setName("COPYTESTNAME");
			aircraftLayoutVO.setAircraftTypeId(201L);
			
			// Takes the galleys of source layout 302 so they are carried in the value object
			// passed to copyAircraftLayout.
			List<Galley> galleyList = designerService.findGalleys(sessionContext, 302L);
			aircraftLayoutVO.setGalleyList(galleyList);
			
			designerService.copyAircraftLayout(sessionContext, aircraftLayoutVO);
			logger.info("Test Ended");
			Assert.assertTrue(true);
		}catch(GenericBusinessException genericBusinessException){
			Assert.assertFalse(true);
		}
	}

	@Test
	public void testInsertAircraftLayoutVersion() {
		try{
			logger.info("Test Started");
			// Fetches the current version of fixture layout AL_TESTING3 under type 202.
			AircraftLayoutVO aircraftLayoutVO = designerService.findAircraftLayoutVersionDetails(sessionContext, 202L, "AL_TESTING3");
			AircraftLayout aircraftLayout = aircraftLayoutVO.getAircraftLayout();
			// Works on the object returned by clone, with its version number raised by one; a
			// layout at 1.0 becomes 2.0.
			AircraftLayout aircraftLayoutNew = (AircraftLayout)aircraftLayout.clone();
			aircraftLayoutNew.setVersionNo(aircraftLayoutNew.getVersionNo()+1);
			// Gives the source layout id 302 and type id 202 alongside the new version.
			designerService.insertAircraftLayoutVersion(sessionContext, aircraftLayoutNew, 302L, 202L);
			logger.info("Test Ended");
			Assert.assertTrue(true);
		}catch(Exception exception){
			exception.printStackTrace();
			Assert.assertFalse(true);
		}
		
	}
	@Test
	public void testDeleteAircraftLayout() {
		try{
			logger.info("Test Started");
			// Deletes fixture layout 302, which tail registrations 103 and 104 refer to; success
			// means a non-null DeleteResponse.
			deleteResponse = designerService.deleteAircraftLayout(sessionContext, 302L);
			logger.info("Test Ended");
		}catch (Exception exception){
			exception.printStackTrace();
			Assert.assertFalse(true);
		}
		Assert.assertNotNull(deleteResponse);
	}
	
	//**************************************************************************************************************************
	//  find Aircraft Layout Service
	//**************************************************************************************************************************
	
	@Test
	public void testFindAircraftLayout() throws DesignerException{
		
		// Id of the layout inserted in setup.
		Long aircraftLayoutId = 302L;
		
		logger.info("Test Started");

		AircraftLayout aircraftLayout = designerService
				.findAircraftLayout(sessionContext, aircraftLayoutId);

		// Fails when the layout is not found; only a found layout reaches the code-logging line.
		if (aircraftLayout != null) {
			Assert.assertTrue(true);
		}
		else
		{
			Assert.assertFalse(true);
		}
		logger.info("AircraftLayoutCode" + aircraftLayout.getAircraftLayoutCode());
		logger.info("Test Executed Successfully");
	}
	
	//**************************************************************************************************************************
	//  find Aircraft Layout Service
	//**************************************************************************************************************************
	
	@Test
	public void testFindAircraftLayouts() throws DesignerException{
		logger.info("Test Started");

		// Passes only if at least one layout comes back for the session; this is checked after the
		// codes are logged.
		List<AircraftLayout> aircraftLayoutList = designerService
				.findAircraftLayouts(sessionContext);

		for (AircraftLayout aircraftLayout : aircraftLayoutList) {
			logger.info("AircraftLayoutCode"
					+ aircraftLayout.getAircraftLayoutCode());
		}

		logger.info("Test Executed Successfully");

		if (aircraftLayoutList.size()!=0) {
			Assert.assertTrue(true);
		}
		else
		{
			Assert.assertFalse(true);
		}
		logger.info("Test Executed Successfully");

	}

	/**
	 * Clears only the response fields between tests and runs no SQL.
	 */
	@After
	public void tearDown(){
		
		insertResponse = null;
		updateResponse = null;
		deleteResponse = null;
	}



}
