/*
 * Declares a lookup of one ReportSystemType by code, taking the session context, on top of the
 * generic DAO operations.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ReportSystemType;

public interface ReportSystemTypeDAO extends GenericDAO<ReportSystemType, Long>{
	public ReportSystemType findReportSystemTypeByCode(SessionContext sessionContext, String code); 

}
