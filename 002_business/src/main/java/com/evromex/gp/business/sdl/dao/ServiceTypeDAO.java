/*
 * Adds a lookup of the carrier's default GPServiceType to the generic DAO operations keyed by
 * Long.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.GPServiceType;

public interface ServiceTypeDAO extends GenericDAO<GPServiceType, Long> {
	
	GPServiceType findGPServiceTypeByEntityIdDefault(SessionContext sc);
}
