/*
 * Declares ShapeType data access: a code lookup that can return several rows, and a carrier-scoped
 * operation that returns an int count, both on top of the generic DAO.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ShapeType;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface ShapeTypeDao extends GenericDAO<ShapeType, Long>{
	
	
	public List<ShapeType> findByCode(SessionContext sessionContext, String code) throws DataAccessException; 
	
	public int clearShapeTypeDefault(SessionContext sessionContext);
	
}
