/*
 * Declares a lookup of one GPPartType by its part type code, on top of the generic DAO operations.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.GPPartType;

public interface GPPartTypeDAO extends 	GenericDAO<GPPartType, Long> {
	public GPPartType findPartTypeByCode(SessionContext sessionContext, String partTypeCode); 
}
