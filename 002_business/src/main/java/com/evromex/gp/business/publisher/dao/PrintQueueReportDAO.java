/*
 * Data access for PrintQueueReport entities, adding a lookup of all reports that belong to one
 * print queue.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.PrintQueueReport;

import java.util.List;

public interface PrintQueueReportDAO extends GenericDAO<PrintQueueReport,Long> { 

	public List<PrintQueueReport> getListByPrintQueueId(SessionContext sessionContext, Long printQueueId);
}
