/*
 * Hibernate implementation of the generation queue that runs named queries on the current session.
 * findExisting binds the session's carrier id and the five request strings, then returns the first
 * listed match or null. When several rows match, the query's row order decides which one is
 * returned.
 */
package com.evromex.gp.core.reports.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ReportGenerationQueue;

import java.util.Date;
import java.util.List;

import org.hibernate.Query;

public class ReportGenerationQueueDAOImpl extends GenericHibernateDAOImpl<ReportGenerationQueue, Long>
	implements ReportGenerationQueueDAO {

	private static final String FIND_EXISTING_QUERY = "ReportGenerationQueue.findExisting";
	private static final String FIND_EXPIRED_QUERY = "ReportGenerationQueue.findExpired";

	/**
	 * Pushes pending inserts and updates to the database inside the current transaction without
	 * committing them.
	 */
	public void flushChanges() {
		getSession().flush();
	}
	
	public ReportGenerationQueue findExisting(SessionContext sessionContext, String reportCode, String contextCode, String outputTypeCode, String selectedItems, String parameters){
		Query q = getSession().getNamedQuery(FIND_EXISTING_QUERY);
		q.setLong("carrierId", sessionContext.getCarrierId());
		q.setString("reportCode", reportCode);
		q.setString("contextCode", contextCode);
		q.setString("outputTypeCode", outputTypeCode);
		q.setString("selectedItems", selectedItems);
		q.setString("parameters", parameters);
		List<ReportGenerationQueue> l = (List<ReportGenerationQueue>) q.list();
		if (l.isEmpty()) {
			return null;
		} else {
			return l.get(0);
		}
	}

	public List<ReportGenerationQueue> findExpiredGeneratedReports() {
		Query q = getSession().getNamedQuery(FIND_EXPIRED_QUERY); 
		// Hibernate's setDate binds a DATE value, so "now" carries today's date with the time of
		// day dropped.
		q.setDate("now", new Date());
		return (List<ReportGenerationQueue>) q.list();
	}

	public List<ReportGenerationQueue> findOldQueuedReports() {
		return null;
	}
}
