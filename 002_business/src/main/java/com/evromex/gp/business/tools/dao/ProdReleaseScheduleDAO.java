/*
 * Data-access contract for release schedule records keyed by Long, adding one void operation that
 * may throw DataAccessException.
 */
package com.evromex.gp.business.tools.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ProdReleaseSchedule;
import com.evromex.ifx.framework.persistence.DataAccessException;

public interface ProdReleaseScheduleDAO 
    extends GenericDAO<ProdReleaseSchedule, Long> {  
	
	public void executeProductionReleaseSchedule() throws DataAccessException;

}
