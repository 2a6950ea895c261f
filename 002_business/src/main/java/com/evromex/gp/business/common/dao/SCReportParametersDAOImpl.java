/*
 * Looks up one report parameters record through a named query bound to a code and a report group
 * id.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.SCReportParameters;

import org.hibernate.Query;

public class SCReportParametersDAOImpl extends 
        GenericHibernateDAOImpl<SCReportParameters, Long> implements SCReportParametersDAO {

	private static final String FIND_REPORTGROUP_BY_CODE = "find.by.reportGroupCode";
	

	@SuppressWarnings("unchecked")
	public SCReportParameters findReportGroupParametersByCode(String code, Long reportGroupId){

		Query query = getSession().getNamedQuery(FIND_REPORTGROUP_BY_CODE);
		query.setString("code", code);
		// reportGroupId must not be null, because setLong takes a primitive long.
		query.setLong("reportGroupId", reportGroupId);
		// uniqueResult gives null when nothing matches and throws if the query yields more than
		// one row.
		return (SCReportParameters) query.uniqueResult();
	}
}
