/*
 * Declares the DAO type for ProductWorkflowLog entities keyed by Long, adding nothing to
 * GenericDAO.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ProductWorkflowLog;

public interface ProductWorkflowLogDAO extends GenericDAO<ProductWorkflowLog, Long> {

}
