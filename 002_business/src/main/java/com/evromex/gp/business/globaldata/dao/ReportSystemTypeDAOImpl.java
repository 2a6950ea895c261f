/*
 * Looks up ReportSystemType records by code through a Hibernate Criteria query on the DAO's
 * current session.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ReportSystemType;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class ReportSystemTypeDAOImpl extends GenericHibernateDAOImpl<ReportSystemType, Long> implements ReportSystemTypeDAO {

	/**
	 * Returns null when no report system type has the code.
	 */
	public ReportSystemType findReportSystemTypeByCode(SessionContext sessionContext, String code) {
		// Matches reportSystemTypeCode by equality; sessionContext takes no part in the query.
		List<ReportSystemType> list = getSession().createCriteria(ReportSystemType.class)
				.add(Restrictions.eq("reportSystemTypeCode", code)).list();
		// When several rows share the code, the first in the order the query returns is used, and
		// no ordering is set.
		return list.isEmpty() ? null : list.get(0);
	}
}
