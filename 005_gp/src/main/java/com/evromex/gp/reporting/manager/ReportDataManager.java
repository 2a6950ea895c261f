/*
 * Contract for deleting, fetching by id and listing stored ReportData, where listing depends on
 * the caller's SessionContext.
 */
package com.evromex.gp.reporting.manager;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.entity.persistent.ReportData;

import java.util.Collection;

public interface ReportDataManager {
  void deleteReport(Long reportId);

  ReportData getReport(Long reportId);

  Collection<ReportData> listReports(SessionContext context);
}
