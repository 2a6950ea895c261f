/*
 * Declares PartSectorUsage data access with one extra carrier-scoped named update that returns a
 * row count.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.PartSectorUsage;

public interface PartSectorUsageDAO extends GenericDAO<PartSectorUsage, Long>{
	
	public int clearPartSectorUsageDefault(SessionContext sessionContext);
}
