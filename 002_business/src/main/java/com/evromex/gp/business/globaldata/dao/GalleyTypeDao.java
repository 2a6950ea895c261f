/*
 * Declares GalleyType data access: a code lookup that can return several rows, and a
 * carrier-scoped named update that returns the number of changed rows.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.GalleyType;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface GalleyTypeDao extends GenericDAO<GalleyType, Long>{
	
	
	public List<GalleyType> findByCode(SessionContext sessionContext, String code) throws DataAccessException; 
	
	public int clearGalleyTypeDefault(SessionContext sessionContext);
	
}
