/*
 * Data access contract for ProductConfig, keyed by Long, adding nothing to GenericDAO.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ProductConfig;

public interface ProductConfigDAO extends GenericDAO<ProductConfig, Long> {

}
