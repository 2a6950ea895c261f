/*
 * Data access contract for AircraftTypeZone entities with one extra lookup, which returns the
 * zones of a given aircraft type.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.AircraftTypeZone;

import java.util.List;

public interface AircraftTypeZoneDAO extends GenericDAO<AircraftTypeZone, Long> {

	
	public List<AircraftTypeZone> findAircraftTypeZoneByAircraftType(SessionContext sessionContext, Long aircraftTypeId);
	
}
