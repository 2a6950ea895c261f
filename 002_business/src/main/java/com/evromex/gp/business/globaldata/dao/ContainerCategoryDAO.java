/*
 * Declares the ContainerCategory data-access contract plus a bulk update for the session's carrier
 * that returns a row count.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerCategory;

/**
 * The Interface ContainerCategoryDAO.
 * 
 * 
 */
public interface ContainerCategoryDAO extends GenericDAO<ContainerCategory, Long> {

	int clearContainerCategoryDefault(SessionContext sessionContext);
}
