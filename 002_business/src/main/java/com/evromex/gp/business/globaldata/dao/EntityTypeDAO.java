/*
 * Declares the EntityType data-access contract plus a lookup of a single entity type by its code.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.EntityType;

/**
 * The Interface EntityTypeDAO.
 * 
 */
public interface EntityTypeDAO extends GenericDAO<EntityType, Long> {
	EntityType findEntityTypeByCode(SessionContext sessionContext, String entityTypeCode);

}
