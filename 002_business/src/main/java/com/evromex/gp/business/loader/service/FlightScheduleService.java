/*
 * Declares the flight schedule operations offered to callers: insert, update, bulk delete by id,
 * lookup by id or by example, and assigning products from rules to a batch of schedules. Every
 * method takes the SessionContext first, which carries the user name and carrier id. The
 * single-record operations throw FlightScheduleException. The two operations that take an id array
 * throw GenericBusinessException instead.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.FlightScheduleException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericService;
import com.evromex.gp.domain.FlightSchedule;

import java.util.List;

public interface FlightScheduleService extends GenericService {
	
	public InsertResponse insertFlightSchedule(SessionContext sessionContext, FlightSchedule flightSchedule) throws FlightScheduleException;
	public UpdateResponse updateFlightSchedule(SessionContext sessionContext, FlightSchedule flightSchedule) throws FlightScheduleException;
	public DeleteResponse deleteFlightSchedules(SessionContext sessionContext, Long[] flightIds) throws GenericBusinessException;
	public FlightSchedule findFlightScheduleById(SessionContext sessionContext,Long id) throws FlightScheduleException;
	public List<FlightSchedule> findFlightSchedules(SessionContext sessionContext,FlightSchedule flightSchedule) throws FlightScheduleException;
	public UpdateResponse assignProductsFromRulesFlightSchedules(SessionContext sessionContext, Long[] flightScheduleIds)throws GenericBusinessException;
	
}
