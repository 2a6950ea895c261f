/*
 * Declares retrieval of StowageType records, which may throw DesignerException.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.StowageType;

import java.util.List;

public interface StowageTypeDAO extends GenericDAO<StowageType, Long> {
	
	public List<StowageType> findStowageTypes(SessionContext sessionContext) throws DesignerException; 

}
