/*
 * Loads AircraftLayoutZone entities through Hibernate in two ways. Two methods build HQL strings
 * with the id written into the text and run them through the inherited findByHQL. The third runs a
 * named query with a bound parameter. The HQL lookups select zones of layouts whose versionNo
 * equals the maximum within one aircraft type, so every layout of that type sharing the top
 * version number contributes its zones.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.AircraftLayoutZone;

import java.util.List;

import org.hibernate.Query;

public class AircraftLayoutZoneDAOImpl extends GenericHibernateDAOImpl<AircraftLayoutZone, Long>
		implements AircraftLayoutZoneDAO {

	/**
	 * Override findLatestAircraftLayoutZonesByAircraftLayoutId of AircraftLayoutZoneDAO
	 * 
	 * @param layoutId
	 * @return List<AircraftLayoutZone>
	 */
	@SuppressWarnings("unchecked")
	public List<AircraftLayoutZone> findLatestAircraftLayoutZonesByAircraftLayoutId(Long layoutId) {
		// Resolves the given layout's aircraft type in two subqueries, one to find the highest
		// versionNo for that type and one to keep only layouts of that type. For example, if
		// layout 7 has type 3 and type 3 has versions 1 and 2, the zones of every type 3 layout at
		// version 2 are returned, even when layout 7 itself is version 1.
		String query = "select aircraftLayoutZone from AircraftLayoutZone aircraftLayoutZone where aircraftLayoutZone.aircraftLayout.id in "
				+ "(select aircraftLayout.id from AircraftLayout aircraftLayout " + " where "
				+ " aircraftLayout.versionNo in " + "(select max(versionNo) from AircraftLayout aircraftLayout where "
				+ "aircraftLayout.aircraftType.id in (select aircraftType.id from AircraftLayout aircraftLayout  where aircraftLayout.id="
				+ layoutId + ")) and " + "aircraftLayout.aircraftType.id "
				+ "in (select aircraftLayout.aircraftType.id from AircraftLayout aircraftLayout  where " + "aircraftLayout.id="
				+ layoutId + ")) ";
		List<AircraftLayoutZone> results;
		results = findByHQL(query);
		return results;
	}

	/**
	 * Override findLatestAircraftLayoutZonesByAircraftTypeId of AircraftLayoutZoneDAO
	 * 
	 * @param typeId
	 * @return List<AircraftLayoutZone>
	 */
	@SuppressWarnings("unchecked")
	public List<AircraftLayoutZone> findLatestAircraftLayoutZonesByAircraftTypeId(Long typeId) {
		// Performs the same selection starting from the type id, which is written into the text
		// twice: once in the max(versionNo) subquery and once to keep only that type's layouts.
		// Without the second condition, layouts of other types with the same version number would
		// match as well.
		String query = "select aircraftLayoutZone from AircraftLayoutZone aircraftLayoutZone where aircraftLayoutZone.aircraftLayout.id in "
				+ "(select aircraftLayout.id from AircraftLayout aircraftLayout " + " where "
				+ " aircraftLayout.versionNo in "
				+ "(select max(versionNo) from AircraftLayout aircraftLayout where aircraftLayout.aircraftType.id = "
				+ typeId + ") and " + "aircraftLayout.aircraftType.id = " + typeId + ")";
		List<AircraftLayoutZone> results;
		results = findByHQL(query);
		return results;
	}

	/**
	 * Override findAircraftLayoutZonesByAircraftLayout of AircraftLayoutZoneDAO
	 * 
	 * @param sessionContext
	 * @param layoutId
	 * @return List<AircraftLayoutZone>
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<AircraftLayoutZone> findAircraftLayoutZonesByAircraftLayout(SessionContext sessionContext,
			Long layoutId) {
		// The named query is looked up by the entity's fully qualified class name plus a suffix,
		// so the mapping must register it under exactly that name.
		Query query = getSession()
				.getNamedQuery(AircraftLayoutZone.class.getName() + ".find-AircraftLayoutZones-By-AircraftLayout");
		// Binds the aircraftLayoutId parameter by name; it must match the parameter name in the
		// named query text.
		query.setLong("aircraftLayoutId", layoutId);
		return query.list();
	}

}
