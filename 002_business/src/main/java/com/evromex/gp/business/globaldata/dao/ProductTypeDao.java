/*
 * Declares ProductType data access: a code lookup that can return several rows, and a
 * carrier-scoped named update that returns the number of changed rows.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ProductType;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface ProductTypeDao extends GenericDAO<ProductType, Long>{
	
	
	public List<ProductType> findByCode(SessionContext sessionContext, String code) throws DataAccessException; 
	
	public int clearProductTypeDefault(SessionContext sessionContext);
	
}
