/*
 * Runs two Hibernate named queries, each bound to the session's carrier id. The list query also
 * filters by a report system type code. The update query is further narrowed by a report system
 * type id and returns its row count.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ReportManualType;

import java.util.List;

import org.hibernate.Query;

public class ReportManualTypeDAOImpl extends GenericHibernateDAOImpl<ReportManualType, Long> implements ReportManualTypeDAO {

	/**
	 * Name of the named query that findAllReportManualTypes runs.
	 */
	private static String FIND_ALL_BY_REPORTSYSTEM_TYPE = "find.all.by.reportSystemType";
	@Override
	public List<ReportManualType> findAllReportManualTypes(SessionContext sessionContext, String reportSystemTypeCode) {
		Query query = getSession().getNamedQuery(FIND_ALL_BY_REPORTSYSTEM_TYPE);
		query.setString("reportSystemTypeCode", reportSystemTypeCode );
		// Rows must match both the given report system type code and the session's carrier.
		query.setLong("carrierId", sessionContext.getCarrierId());
		return query.list();
	}

	public int clearReportManualTypeDefault(SessionContext sessionContext, Long reportSystemTypeId) {
		Query query = getSession().getNamedQuery("update.default.reportManualType.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		// reportSystemTypeId must not be null, because setLong takes a primitive long and unboxing
		// null throws.
		query.setLong("reportSystemTypeId", reportSystemTypeId);
		return query.executeUpdate();
	}

}
