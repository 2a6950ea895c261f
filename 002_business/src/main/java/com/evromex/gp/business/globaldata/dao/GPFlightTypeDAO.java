/*
 * Declares GpFlightType data access beyond the generic DAO: a carrier-scoped named update that
 * returns a row count, and a usage check that returns true or false.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.GpFlightType;

public interface GPFlightTypeDAO extends GenericDAO<GpFlightType, Long>{

	int clearGpFlightTypeDefault(SessionContext sessionContext);

	boolean gpFlightTypeUsed(SessionContext sessionContext,Long id, String code, Long[] idsArr);

}
