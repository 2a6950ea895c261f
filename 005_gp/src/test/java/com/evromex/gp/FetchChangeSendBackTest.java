/*
 * Stores a flight schedule through the Spring beans of the started war. Then, as a signed-in
 * planner over AMF, it fetches the schedule, changes its mileage and sends it back the way the
 * Flex client does. Afterwards JDBC reads the row directly, so the checks see what reached the
 * database: the new mileage and the unchanged aircraft type id.
 */
package com.evromex.gp;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.business.designer.service.DesignerService;
import com.evromex.gp.business.loader.service.FlightScheduleService;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.FlightSchedule;

import flex.messaging.io.amf.client.AMFConnection;

/**
 * The Flex client's way of changing an object over AMF: fetch it, change it, send it back; the change is stored and
 * its links stay.
 */
public class FetchChangeSendBackTest {

	@Test
	public void flightScheduleSentBackKeepsItsAircraftType() throws Exception {
		WebApplicationContext root = Application.root();
		JdbcTemplate jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		SessionContext context = new SessionContext();
		// Carrier 1301 is the CARRIER_ID of the preference row inserted below, so the flight is
		// stored under the carrier that has that preference.
		context.setCarrierId(1301L);
		context.setUserId(13L);
		context.setUserName("planner");
		context.setClientDate(new Date());
		jdbc.update("insert into CARRIER_PREFERENCE (CARRIER_PREFERENCE_ID, VERSION_ID, CARRIER_ID, CARRIER_PREF_KEY, CARRIER_PREF_VALUE) values (1304, 0, 1301, 'CATERER_PORTAL_FLT_BOARD', '1')");
		// The two stations are written straight with JDBC; their IATA codes L3A and L3B are the
		// departure and arrival codes given to the flight further down.
		jdbc.update("insert into STATION (GEO_BOUND_ID, IATA_CODE, NAME) values (1302, 'L3A', 'L3 port A')");
		jdbc.update("insert into STATION (GEO_BOUND_ID, IATA_CODE, NAME) values (1303, 'L3B', 'L3 port B')");
		DesignerService designer = root.getBean("designerService", DesignerService.class);
		AircraftFamily family = new AircraftFamily();
		family.setAircraftFamilyCode("L3F");
		family.setAircraftFamilyName("family L3F");
		AircraftType type = new AircraftType();
		type.setAircraftTypeCode("L3T");
		type.setAircraftTypeName("type L3T");
		// insertAircraftFamily runs first, and the first of its object ids becomes the family
		// argument of insertAircraftType. The type's own new id is kept to compare with the stored
		// foreign key at the end.
		Long typeId = designer.insertAircraftType(context, type, designer.insertAircraftFamily(context, family).getObjectIds()[0]).getObjectIds()[0];

		FlightSchedule flight = new FlightSchedule();
		flight.setFlightScheduleCode("L3301");
		flight.setFlightNo("301");
		flight.setAirlineCode("L3");
		flight.setLeg(1L);
		flight.setDepPortCode("L3A");
		flight.setArrPortCode("L3B");
		flight.setStd("0800");
		flight.setSta("1000");
		flight.setSsimString("L3301");
		flight.setFlightTag("T");
		flight.setMenuCodeCode("M1");
		flight.setDoop("1234567");
		flight.setAircraftType(designer.findAircraftType(context, typeId));
		Calendar day = Calendar.getInstance();
		flight.setEffDate(day.getTime());
		day.add(Calendar.DATE, 10);
		flight.setEndDate(day.getTime());
		Long flightId = root.getBean("flightScheduleService", FlightScheduleService.class).insertFlightSchedule(context, flight).getObjectIds()[0];

		AMFConnection amf = Application.signedIn();
		try {
			FlightSchedule fetched = (FlightSchedule) amf.call("flightScheduleService.findFlightScheduleById", context, flightId);
			fetched.setMileage(700L);
			amf.call("flightScheduleService.updateFlightSchedule", context, fetched);
		} finally {
			amf.close();
		}
		assertEquals(700L, jdbc.queryForObject("select MILEAGE from FLIGHT_SCHEDULE where FLIGHT_SCHEDULE_ID = ?", Long.class, flightId).longValue());
		// The type id must come back unchanged even though the fetched object went through a full
		// AMF round trip.
		assertEquals(typeId, jdbc.queryForObject("select AIRCRAFT_TYPE_ID from FLIGHT_SCHEDULE where FLIGHT_SCHEDULE_ID = ?", Long.class, flightId));
	}
}
