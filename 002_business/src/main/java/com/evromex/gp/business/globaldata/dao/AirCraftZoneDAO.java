/*
 * Declares the generic data-access contract for AircraftZone entities keyed by Long.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.AircraftZone;

public interface AirCraftZoneDAO extends GenericDAO<AircraftZone, Long>{

}
