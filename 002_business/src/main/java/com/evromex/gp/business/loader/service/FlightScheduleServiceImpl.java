/*
 * Implements the flight schedule service as a thin pass-through. Each method hands its session
 * context and arguments to the FlightScheduleManager held in the field and returns that manager's
 * response unchanged, with no checks or conversion of its own. The manager must be set through the
 * setter before any service call; until then every delegate dereferences null and throws
 * NullPointerException.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.FlightScheduleException;
import com.evromex.gp.business.loader.manager.FlightScheduleManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.FlightSchedule;

import java.util.List;

public class FlightScheduleServiceImpl extends AbstractService implements FlightScheduleService {

	/**
	 * Holds the manager that every method delegates to; nothing in this class creates it.
	 */
	private FlightScheduleManager flightScheduleManager;
	
	
	public InsertResponse insertFlightSchedule(SessionContext sessionContext, FlightSchedule flightSchedule) throws FlightScheduleException {
		
		return getFlightScheduleManager().insertFlightSchedule(sessionContext,flightSchedule);
	}
	
	public UpdateResponse updateFlightSchedule(SessionContext sessionContext, FlightSchedule flightSchedule) throws FlightScheduleException {
		
		return getFlightScheduleManager().updateFlightSchedule(sessionContext,flightSchedule);
	}

	public DeleteResponse deleteFlightSchedules(SessionContext sessionContext, Long[] flightScheduleIds) throws GenericBusinessException {
		
		// Reads the field directly rather than through getFlightScheduleManager, so a subclass
		// overriding the getter would not change which manager handles deletes.
		return flightScheduleManager.deleteFlightSchedules(sessionContext,flightScheduleIds);
	}

	public FlightSchedule findFlightScheduleById(SessionContext sessionContext, Long id) throws FlightScheduleException {
		
		return getFlightScheduleManager().findFlightScheduleById(sessionContext,id);
	}

	public List<FlightSchedule> findFlightSchedules( SessionContext sessionContext, FlightSchedule flightSchedule) throws FlightScheduleException {
		
		return getFlightScheduleManager().findFlightSchedules(sessionContext,flightSchedule);
	}

	public FlightScheduleManager getFlightScheduleManager() {
		return flightScheduleManager;
	}

	/**
	 * Setter injection point; calling it again swaps the manager for all later calls.
	 */
	public void setFlightScheduleManager(FlightScheduleManager flightScheduleManager) {
		this.flightScheduleManager = flightScheduleManager;
	}

	public UpdateResponse assignProductsFromRulesFlightSchedules(SessionContext sessionContext, Long[] flightScheduleIds) throws GenericBusinessException {
		
		
		// No check of the id array is made here, so a null or empty array reaches the manager as
		// given.
		return getFlightScheduleManager().assignProductsFromRulesFlightSchedules(sessionContext,flightScheduleIds);
	}

}
