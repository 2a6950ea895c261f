/*
 * Persistence contract for the report generation queue: flush pending changes, find a request that
 * matches the same report, context, output type, selection and parameters, and list expired or old
 * entries.
 */
package com.evromex.gp.core.reports.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ReportGenerationQueue;

import java.util.List;

public interface ReportGenerationQueueDAO extends GenericDAO<ReportGenerationQueue, Long> {

	void flushChanges();

	ReportGenerationQueue findExisting(SessionContext sessionContext,
		String reportCode, String contextCode, String outputTypeCode,
		String selectedItems, String parameters);

	List<ReportGenerationQueue> findExpiredGeneratedReports();
	List<ReportGenerationQueue> findOldQueuedReports();
}
