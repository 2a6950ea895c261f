package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ModuleZoneWeight;

import java.util.List;

import org.hibernate.Query;

public class ModuleZoneWeightDAOImpl extends
		  GenericHibernateDAOImpl<ModuleZoneWeight, Long> implements
		  ModuleZoneWeightDAO {

   /**
    * The named query it selects is bound only with the moduleId parameter.
    */
   private static final String FIND_MODULE_ZONE_WEIGHT_BY_MODULE_ID = "moduleZoneWeight.by.moduleId";

	/**
	 * Loads all ModuleZoneWeight associated to that moduleId
	 * 
	 * @param sessionContext
	 * @param moduleId
	 * @return List<ModuleZoneWeight>
	 */
	@SuppressWarnings("unchecked")
	public List<ModuleZoneWeight> getModuleZoneWeightByModuleId(
			 SessionContext sessionContext, Long moduleId) {
		Query query = getSession()
				.getNamedQuery(FIND_MODULE_ZONE_WEIGHT_BY_MODULE_ID);
		// moduleId must not be null, because setLong takes a primitive long and unboxing null
		// throws NullPointerException.
		query.setLong("moduleId", moduleId);

		return query.list();
	}

}
