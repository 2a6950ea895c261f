/*
 * Declares lookups of aircraft layout zones: the zones of one given layout, or the zones belonging
 * to the highest layout version of an aircraft type, reached either through a layout id or
 * directly through the type id.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.AircraftLayoutZone;

import java.util.List;

public interface AircraftLayoutZoneDAO extends GenericDAO<AircraftLayoutZone, Long> {

	List<AircraftLayoutZone> findAircraftLayoutZonesByAircraftLayout(SessionContext sessionContext, Long layoutId);

	List<AircraftLayoutZone> findLatestAircraftLayoutZonesByAircraftLayoutId(Long layoutId);

	List<AircraftLayoutZone> findLatestAircraftLayoutZonesByAircraftTypeId(Long typeId);

}
