package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ModuleZoneWeight;

import java.util.List;

/**
 * Data access contract for ModuleZoneWeight, keyed by Long, adding one lookup by module id.
 */
public interface ModuleZoneWeightDAO extends GenericDAO<ModuleZoneWeight, Long> {

	/**
	 * Loads all ModuleZoneWeight associated to that moduleId
	 * 
	 * @param sessionContext
	 * @param moduleId
	 * @return List<ModuleZoneWeight>
	 */
	List<ModuleZoneWeight> getModuleZoneWeightByModuleId(
			 SessionContext sessionContext, Long moduleId);

}
