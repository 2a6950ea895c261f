/*
 * Declares lookup of audit trail log entries by an array of ids, on top of the generic data access
 * operations for that entity.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.AuditTrailLog;

import java.util.List;

public interface AuditTrailLogDAO extends GenericDAO<AuditTrailLog, Long>{
	
	List<AuditTrailLog> findAuditTrailLogByids(SessionContext securityContext, Long[] ids);

}
