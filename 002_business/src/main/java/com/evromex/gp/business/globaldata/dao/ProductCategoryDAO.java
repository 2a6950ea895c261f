/*
 * Declares ProductCategory data access with one extra carrier-scoped named update that returns a
 * row count.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ProductCategory;

public interface ProductCategoryDAO extends GenericDAO<ProductCategory, Long>{
	
	public int clearProductCategoryDefault(SessionContext sessionContext);
}
