/*
 * Declares a lookup of the loading type for one container version, on top of the generic DAO for
 * ContainerLoadingType keyed by Long.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerLoadingType;

public interface ContainerLoadingTypeDAO extends GenericDAO<ContainerLoadingType, Long> {
	
	public ContainerLoadingType fetchLoadingTypeByContainerId(SessionContext sessionContext, Long containerVrsnId);
	
}
