/*
 * Supplies AirCraftZoneDAO entirely through the inherited Hibernate-based generic implementation,
 * adding no members of its own.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.AircraftZone;

public class AirCraftZoneDAOImpl extends GenericHibernateDAOImpl<AircraftZone, Long> implements AirCraftZoneDAO {

}
