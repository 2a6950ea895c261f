/*
 * Data access for ReportManual entities keyed by Long, using only GenericDAO operations.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ReportManual;

public interface ManualDAO extends  GenericDAO<ReportManual, Long>
{ 
	
}
