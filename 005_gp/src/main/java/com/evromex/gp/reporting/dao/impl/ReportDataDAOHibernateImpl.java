/*
 * Gives report data the generic Hibernate DAO operations plus a flush that pushes pending changes
 * to the database.
 */
package com.evromex.gp.reporting.dao.impl;

import com.evromex.gp.reporting.dao.ReportDataDAO;
import com.evromex.gp.reporting.entity.persistent.ReportData;

public class ReportDataDAOHibernateImpl extends GenericDAOHibernateImpl<ReportData> implements ReportDataDAO {

	@Override
	public void flush() {
		
		// Writes all pending changes held by the current session, not only ReportData ones.
		getSession().flush();
	}

}
