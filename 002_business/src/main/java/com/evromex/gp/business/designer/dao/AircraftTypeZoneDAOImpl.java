/*
 * Loads the zones of an aircraft type with one named query bound to the type id, on top of the
 * generic Hibernate operations.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.AircraftTypeZone;

import java.util.List;

import org.hibernate.Query;

public class AircraftTypeZoneDAOImpl extends GenericHibernateDAOImpl<AircraftTypeZone, Long> implements AircraftTypeZoneDAO {

	/**
	 * Name of the named query; it must be registered in the Hibernate mapping, or getNamedQuery
	 * fails when the lookup runs.
	 */
	public static final String FIND_BY_AIRCRAFTTYPE = "typeZones.by.aircraftType";
	/**
	 * Override findAircraftTypeZoneByAircraftType of AircraftTypeZoneDAO
	 * 
	 * @param sessionContext
	 * @param aircraftTypeId
	 * @return List<AircraftTypeZone>
	 */
	public List<AircraftTypeZone> findAircraftTypeZoneByAircraftType(SessionContext sessionContext, Long aircraftTypeId){

		List<AircraftTypeZone> aircraftTypeZoneList = null;
		Query query = this.getSession().getNamedQuery(FIND_BY_AIRCRAFTTYPE);
		query.setLong("aircraftTypeId", aircraftTypeId);
		aircraftTypeZoneList = query.list();
		// The flush comes after the list has been read, so any pending changes in the current
		// session are written to the database before this lookup returns.
		this.getSession().flush();
		return aircraftTypeZoneList;
		
	}

	
}
