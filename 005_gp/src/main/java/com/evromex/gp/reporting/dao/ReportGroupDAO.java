/*
 * Adds to the generic report-group DAO a lookup by code, a direct delete of one group parameter by
 * id, and a search for the group-report links of a report definition.
 */
package com.evromex.gp.reporting.dao;

import com.evromex.gp.reporting.entity.persistent.ReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportGroup;
import com.evromex.gp.reporting.entity.persistent.ReportGroupReport;

import java.util.List;

public interface ReportGroupDAO extends GenericDAO<ReportGroup> {

	void deleteReportGroupParameter(Long reportGroupParameterId);
	
	ReportGroup findByCode(String code);

	List<ReportGroupReport> findReportGroupReportByReport(ReportDefinition rd);
	
}
