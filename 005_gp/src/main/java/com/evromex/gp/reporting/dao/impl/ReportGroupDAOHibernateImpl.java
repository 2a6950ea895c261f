/*
 * Serves report groups through the inherited Hibernate session: a lookup by code, a search for the
 * group-report links of a given definition, and a direct HQL delete of a single group parameter.
 */
package com.evromex.gp.reporting.dao.impl;

import com.evromex.gp.reporting.dao.ReportGroupDAO;
import com.evromex.gp.reporting.entity.persistent.ReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportGroup;
import com.evromex.gp.reporting.entity.persistent.ReportGroupReport;

import java.util.List;

public class ReportGroupDAOHibernateImpl extends	GenericDAOHibernateImpl<ReportGroup> implements ReportGroupDAO {

	@Override
	public void deleteReportGroupParameter(Long reportGroupParameterId) {
		// Bulk HQL delete by id bypasses the session, so a ReportGroupParameter already loaded or
		// still referenced from a loaded group stays in memory after the row is gone.
		getSession()
			.createQuery("delete from com.evromex.gp.reporting.entity.persistent.ReportGroupParameter p where p.id = :id")
			.setParameter("id", reportGroupParameterId).executeUpdate();
	}

	@Override
	public ReportGroup findByCode(String code) 
	{
		// uniqueResult yields null when no group has the code and throws if several do.
		return (ReportGroup)getSession().getNamedQuery("ReportGroup.findByCode")
			.setString("code", code)
			.uniqueResult();
	}

	@Override
	public List<ReportGroupReport> findReportGroupReportByReport(ReportDefinition rd) {
	
		// The definition is bound as entity to positional parameter 0 and the rows are cast
		// unchecked to ReportGroupReport.
		return (List<ReportGroupReport>)getSession().getNamedQuery("ReportGroupReport.findByReport")
			.setEntity(0, rd)
			.list();
	}

}
