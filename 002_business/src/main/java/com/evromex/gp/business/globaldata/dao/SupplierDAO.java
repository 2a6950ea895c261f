/*
 * Data-access contract for Supplier that adds one call to clear a carrier's default supplier and
 * return the updated row count.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.Supplier;

public interface SupplierDAO extends GenericDAO<Supplier, Long> {
	int clearSupplierDefault(SessionContext sessionContext);
}
