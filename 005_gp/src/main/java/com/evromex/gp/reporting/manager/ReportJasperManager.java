/*
 * Contract for fetching, saving, listing and deleting ReportJasperList entities by Long id, where
 * save returns an entity rather than nothing.
 */
package com.evromex.gp.reporting.manager;

import com.evromex.gp.reporting.entity.persistent.ReportJasperList;

import java.util.List;

public interface ReportJasperManager {

	public ReportJasperList getReportJasperList(Long id);
	public ReportJasperList saveReportJasperList(ReportJasperList entity);
	public List<ReportJasperList> listAllJasperLists();
	public void delete(Long id);

}
