/*
 * Integration tests for FlightScheduleService that run under Spring's JUnit runner, which injects
 * the service and a JdbcTemplate. Before each test, setup writes rows straight to the database
 * with SQL: an aircraft family, an aircraft type referencing it, and two flight schedules
 * referencing that type, all under carrier 1189321014. It then builds a SessionContext for that
 * carrier. Each test calls the service with that context and checks results against the seeded ids
 * and flight numbers. The negative cases expect FlightScheduleException.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.FlightScheduleException;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericServiceTest;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.FlightSchedule;

import java.util.Date;
import java.util.List;

import junit.framework.Assert;

import org.apache.log4j.Logger;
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
@TestExecutionListeners( { DependencyInjectionTestExecutionListener.class })

public class FlightScheduleServiceTest  extends GenericServiceTest {

	public static final Logger logger = Logger.getLogger(FlightScheduleServiceTest.class);

	
	@Autowired
	private FlightScheduleService flightScheduleService;
	
	@Autowired
	private JdbcTemplate jdbcTemplate;

	// Matches the CARRIER_ID written into each seeded row (1189321014), so the session context and
	// the test data name the same carrier.
	private Long carrierId = 1189321014L;
	
	private SessionContext sessionContext = null;
	
	@Before
	public void setup() {

		// Rows go in parent-first. The family row comes first, then the type row carrying that
		// family id (9999989689) in AIRCRAFT_FAMILY_ID, then the schedules carrying the type id
		// (9999998598) in AIRCRAFT_TYPE_ID. Dates are written with Oracle's to_date and a
		// DD-MON-RR mask.
		String sql ="Insert into AIRCRAFT_FAMILY (AIRCRAFT_FAMILY_ID,AIRCRAFT_FAMILY_CODE,AIRCRAFT_FAMILY_NAME,AIRCRAFT_FAMILY_DESC,EFF_DATE,END_DATE,CREATED_DATE,CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME" +
				",VERSION_ID,CARRIER_ID) values (9999989689,'AircraftFamily_1','AircraftFamily_1','AircraftFamily_1',to_date('15-DEC-09','DD-MON-RR'),null,to_date('15-DEC-09','DD-MON-RR')" +
				",'user',to_date('15-DEC-09','DD-MON-RR'),'USER',0,1189321014)";
		
		jdbcTemplate.execute(sql);
	
		sql="Insert into AIRCRAFT_TYPE (AIRCRAFT_TYPE_ID,AIRCRAFT_FAMILY_ID,HAULAGE_TYPE_ID,AIRCRAFT_TYPE_CODE,AIRCRAFT_TYPE_NAME,AIRCRAFT_TYPE_DESC,FUEL_COST_FACTOR,EFF_DATE,END_DATE,CREATED_DATE" +
				",CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,VERSION_ID,CARRIER_ID) values (9999998598,9999989689,null,'AircraftType_1','AircraftType_1','AircraftType_1',0,to_date('15-DEC-09','DD-MON-RR')" +
				",null,to_date('15-DEC-09','DD-MON-RR'),'user',to_date('14-JAN-10','DD-MON-RR'),'GP User1',2,1189321014)";
		
		jdbcTemplate.execute(sql);
		// First schedule, with id 9999999990 and flight number 123. Later tests update it, look it
		// up by id, query it by flight number and delete it.
		sql="insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID,FLIGHT_NO,AIRCRAFT_TYPE_ID,SSIM_STRING,ARR_PORT_CODE" +
		",DEP_PORT_CODE,ARR_DATE,STA,DEP_DATE,STD,DOOP,BLOCK_TIME,LEG,CONCEPT_ID,EFF_DATE,END_DATE,IS_DELETED,CREATED_DATE" +
		",UPDATED_DATE,CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID)" +
		" values (9999999990,123,9999998598,'F25','OKO','SBP',to_date('31-JAN-10','DD-MON-RR'),0806,to_date('15-JAN-10','DD-MON-RR'),0604,'12',1,2,null" +
		",to_date('13-JAN-10','DD-MON-RR'),to_date('27-FEB-10','DD-MON-RR'),0,to_date('13-JAN-10','DD-MON-RR'),to_date('15-JAN-10','DD-MON-RR')" +
		",'GP User1','GP User1',1189321014,3)";
		 jdbcTemplate.execute(sql);
		 // Second schedule, with id 9999999991 and flight number 456. Only the delete test names
		 // it directly.
		 sql ="Insert into FLIGHT_SCHEDULE (FLIGHT_SCHEDULE_ID,FLIGHT_NO,AIRCRAFT_TYPE_ID,SSIM_STRING,ARR_PORT_CODE,DEP_PORT_CODE" +
		 ",ARR_DATE,STA,DEP_DATE,STD,DOOP,BLOCK_TIME,LEG,CONCEPT_ID,EFF_DATE,END_DATE,IS_DELETED,CREATED_DATE,UPDATED_DATE" +
		 ",CREATED_BY_USER_NAME,UPDATED_BY_USER_NAME,CARRIER_ID,VERSION_ID) values (9999999991,456,9999998598,'C50','ABD','SBU',to_date('31-JAN-10','DD-MON-RR')" +
		 ",1204,to_date('18-JAN-10','DD-MON-RR'),1005,'1234',2,4,null,to_date('13-JAN-10','DD-MON-RR'),to_date('25-FEB-10','DD-MON-RR')" +
		 ",0,to_date('13-JAN-10','DD-MON-RR'),to_date('15-JAN-10','DD-MON-RR'),'GP User1','GP User1',1189321014,2)";
		 jdbcTemplate.execute(sql);
		 
		 
		 // Built after the inserts. The user name is what the service receives as the caller, and
		 // the carrier id ties the context to the seeded rows.
		 sessionContext = new SessionContext();
		 sessionContext.setUserName("GP4USER");
		 sessionContext.setCarrierId(carrierId);		
		
	}
	
	// Inserts a new schedule pointing at the seeded aircraft type id. The test passes if no
	// exception is thrown; the returned InsertResponse is not checked.
	@Test
	public void insertFlightSchedule() throws FlightScheduleException {

		FlightSchedule flightSchedule = new FlightSchedule();
		AircraftType aircraftType = new AircraftType();
		aircraftType.setAircraftConfigs(null);
		aircraftType.setFlightSchedules(null);
		aircraftType.setAircraftLayouts(null);
		aircraftType.setAircraftTypeZones(null);
		aircraftType.setVersion(1L);
		aircraftType.setCarrierId(sessionContext.getCarrierId());
		aircraftType.setId(9999998598L);
		flightSchedule.setFlightNo("567");
		flightSchedule.setAircraftType(aircraftType);
		flightSchedule.setEffDate( new Date());
		flightSchedule.setDoop("57");
		
		flightScheduleService.insertFlightSchedule(sessionContext,flightSchedule);

	}
	
	@Test
	public void insertFlightScheduleAlreadyExists() throws FlightScheduleException {
		
		// Builds the same kind of schedule as the plain insert, but with doop and flight number
		// both "132", before the carrier switch below.
		FlightSchedule flightSchedule = new FlightSchedule();
		AircraftType aircraftType = new AircraftType();
		aircraftType.setAircraftConfigs(null);
		aircraftType.setFlightSchedules(null);
		aircraftType.setAircraftLayouts(null);
		aircraftType.setAircraftTypeZones(null);
		aircraftType.setVersion(1L);
		aircraftType.setCarrierId(sessionContext.getCarrierId());
		aircraftType.setId(9999998598L);
		flightSchedule.setDoop("132");
		flightSchedule.setFlightNo("132");
		flightSchedule.setEffDate( new Date());
		// Switches away from the seeded carrier before the insert. The insert must throw, and
		// then the exception's first param must be the doop value.
		sessionContext.setCarrierId(1L);
		
		try {

			flightScheduleService.insertFlightSchedule(sessionContext,flightSchedule);
			Assert.fail("FlightScheduleException expected");
			
		} catch (FlightScheduleException fse) {
			logger.info("################fse.getMessage()##########################" + fse.getMessage());
			logger.info("################fse.getParams();##########################" + fse.getParams());
			Assert.assertEquals (fse.getParams()[0], flightSchedule.getDoop());
			
		}

	}	
	
	
	// The annotation makes this pass only when the call throws FlightScheduleException for the
	// null schedule. If the call returned instead, the test would fail whatever the null check
	// below found.
	@Test(expected = FlightScheduleException.class)
	public void insertNullFlightSchedule() throws FlightScheduleException {
		
		FlightSchedule flightSchedule = null;
		InsertResponse insertResponse=null;

		insertResponse = flightScheduleService.insertFlightSchedule(sessionContext,flightSchedule);

		Assert.assertNull(insertResponse);

	}
	
	// Updates the first seeded row (id 9999999990) on the seeded aircraft type with flight number
	// "8956" and doop "67". Passing means only that no exception was thrown.
	@Test
	public void updateFlightSchedule() throws FlightScheduleException {

		FlightSchedule flightSchedule = new FlightSchedule();
		AircraftType aircraftType = new AircraftType();
		aircraftType.setAircraftConfigs(null);
		aircraftType.setFlightSchedules(null);
		aircraftType.setAircraftLayouts(null);
		aircraftType.setAircraftTypeZones(null);
		aircraftType.setVersion(1L);
		aircraftType.setCarrierId(sessionContext.getCarrierId());
		aircraftType.setId(9999998598L);
		flightSchedule.setAircraftType(aircraftType);
		flightSchedule.setId(9999999990L);
		flightSchedule.setDoop("67");
		flightSchedule.setFlightNo("8956");
		flightSchedule.setEffDate( new Date());
		
		flightScheduleService.updateFlightSchedule(sessionContext,flightSchedule);

	}
	
	
	// Targets the same seeded row as the plain update, with doop "152" and flight number "150".
	@Test
	public void updateFlightScheduleWithExisting() throws FlightScheduleException {

		FlightSchedule flightSchedule = new FlightSchedule();
		
		AircraftType aircraftType = new AircraftType();
		aircraftType.setAircraftConfigs(null);
		aircraftType.setFlightSchedules(null);
		aircraftType.setAircraftLayouts(null);
		aircraftType.setAircraftTypeZones(null);
		aircraftType.setVersion(1L);
		aircraftType.setCarrierId(sessionContext.getCarrierId());
		aircraftType.setId(9999998598L);
		
		flightSchedule.setAircraftType(aircraftType);
		flightSchedule.setId(9999999990L);
		flightSchedule.setDoop("152");
		flightSchedule.setFlightNo("150");
		flightSchedule.setEffDate( new Date());
		
		// As in the insert case, the carrier is changed first. The update must throw, and then
		// the exception's first param must be the doop value.
		sessionContext.setCarrierId(1L);

		try {
			flightScheduleService.updateFlightSchedule(sessionContext,flightSchedule);
			Assert.fail("FlightScheduleException expected");

		} catch (FlightScheduleException fse) {
			logger.info("################fse.getMessage()##########################" + fse.getMessage());
			logger.info("################fse.getParams();##########################" + fse.getParams());
			Assert.assertEquals (fse.getParams()[0], flightSchedule.getDoop());

		}
	}
	
	
	// Same pattern as insertNullFlightSchedule: only a thrown FlightScheduleException passes. The
	// UpdateResponse created first is replaced if the call returns at all.
	@Test(expected = FlightScheduleException.class)
	public void updateFlightScheduleWithNull() throws FlightScheduleException {
		
		FlightSchedule flightSchedule = null;

		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse = flightScheduleService.updateFlightSchedule(sessionContext,flightSchedule);

		Assert.assertNull(updateResponse);

	}
	
	@Test
	public void getAllFlightSchedules() throws FlightScheduleException {

		// A null criteria object is passed. The two rows seeded for the session's carrier make a
		// non-empty list the expected outcome.
		FlightSchedule flightSchedule = null;
		
		List<FlightSchedule> flightSchedules = flightScheduleService.findFlightSchedules(sessionContext,flightSchedule);

		Assert.assertTrue(flightSchedules.size() > 0);
	}	
	
	@Test
	public void getFlightSchedulesBasedOnCriteria() throws FlightScheduleException {

		FlightSchedule flightSchedule = new FlightSchedule();
        // Matches FLIGHT_NO 123 of the first seeded row.
        flightSchedule.setFlightNo("123");
		
		List<FlightSchedule> flightSchedules = flightScheduleService.findFlightSchedules(sessionContext,flightSchedule);

		Assert.assertTrue(flightSchedules.size() > 0);
		
	}

	
	@Test
	public void findFlightScheduleById() throws FlightScheduleException {

		FlightSchedule flightSchedule = null;
		// Id of the first seeded schedule.
		Long id = 9999999990L;

		flightSchedule = flightScheduleService.findFlightScheduleById(sessionContext,id);

		Assert.assertNotNull(flightSchedule);
		
	}
	
	@Test
	public void deleteFlightSchedules() throws GenericBusinessException {
		
		// Both seeded schedule ids. The test passes if the delete throws nothing; the returned
		// DeleteResponse is not inspected.
		Long[] idsToDelete = {9999999990L, 9999999991L};
		
		flightScheduleService.deleteFlightSchedules(sessionContext,idsToDelete);
		
	}
	
	@Test(expected = FlightScheduleException.class)
	public void findFlightScheduleByIdNotExist() throws FlightScheduleException {

		// -1 is not among the seeded ids, and the test requires the lookup to throw
		// FlightScheduleException rather than return null.
		Long id=-1L;
		flightScheduleService.findFlightScheduleById(sessionContext,id);
			
	}	
	
	// Only drops the session context; the rows written in setup are not removed here.
	@After
	public void tearDown() {
		
		sessionContext=null;
		
	}

	
}
