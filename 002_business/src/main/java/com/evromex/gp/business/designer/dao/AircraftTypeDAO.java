/*
 * Declares lookups of aircraft types by family, by membership in the same family as a given type,
 * and by id within a carrier. It also declares a check of whether types appear in flight departure
 * data.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.AircraftType;

import java.util.List;

public interface AircraftTypeDAO extends
		GenericDAO<AircraftType, Long> {
	
	List<AircraftType> findAircraftTypesByAircraftFamilyId(Long aircraftFamilyId);
	
	List<AircraftType> findAircraftTypes(Long aircraftTypeId);

	AircraftType findAircraftTypeById(Long typeId, Long carrierId) throws DesignerException;

	/**
	 * In the implementation below, a non-null oldTypeCode selects the single-type check and
	 * typeIds is then ignored; otherwise every id in typeIds is tested.
	 */
	boolean aircraftTypeUsed(SessionContext sessionContext, Long carrierId, String oldTypeCode, Long[] typeIds);

}
