/*
 * Data access contract for ProductConfigPax, keyed by Long, adding nothing to GenericDAO.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ProductConfigPax;

public interface ProductConfigPaxDAO extends GenericDAO<ProductConfigPax, Long> {


}
