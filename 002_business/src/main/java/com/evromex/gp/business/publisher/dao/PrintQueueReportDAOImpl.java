/*
 * Finds print queue reports with a Hibernate Criteria query rather than a named query.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.PrintQueueReport;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class PrintQueueReportDAOImpl extends
		GenericHibernateDAOImpl<PrintQueueReport, Long> implements
		PrintQueueReportDAO {
	
	public List<PrintQueueReport> getListByPrintQueueId (SessionContext sessionContext, Long printQueueId) {
		Criteria criteria = this.getSession().createCriteria(
				PrintQueueReport.class);
		// printQueue.id compares against the identifier of the associated PrintQueue. When nothing
		// matches, the result is an empty list.
		criteria.add(Restrictions.eq("printQueue.id", printQueueId));
		return criteria.list();
	}

}
