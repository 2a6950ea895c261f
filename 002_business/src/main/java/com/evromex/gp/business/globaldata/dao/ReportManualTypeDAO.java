/*
 * Declares ReportManualType data access: listing types for a report system type code, and a named
 * update scoped to both the carrier and a report system type id.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ReportManualType;

import java.util.List;

public interface ReportManualTypeDAO  extends GenericDAO<ReportManualType, Long>  {
	public List<ReportManualType> findAllReportManualTypes(SessionContext sessionContext,  String reportSystemTypeCode); 
	public int clearReportManualTypeDefault(SessionContext sessionContext, Long reportSystemTypeId);
}
