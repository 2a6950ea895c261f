/*
 * Persistence contract for queued report emails: fetch the next one, claim it, reattach detached
 * entries and read the default sender.
 */
package com.evromex.gp.core.reports.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ReportEmailQueue;

public interface ReportEmailQueueDAO extends GenericDAO<ReportEmailQueue, Long> {
	ReportEmailQueue nextEmailToSend();
	ReportEmailQueue reattach(ReportEmailQueue email);
	boolean takeOwnershipOfEmail(ReportEmailQueue email);
	String defaultSender();
}
