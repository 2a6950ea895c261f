/*
 * Hibernate implementation that binds the screen context code to the named query's "code"
 * parameter and returns the matching SCReportParameters rows. The result is an empty list when
 * none match.
 */
package com.evromex.gp.core.reports.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.SCReportParameters;

import java.util.Collection;

import org.hibernate.Query;

public class ScreenContextReportParametersDAOImpl 
	extends GenericHibernateDAOImpl<SCReportParameters, Long> implements ScreenContextReportParametersDAO{

	private static final String FIND_BY_SC_CODE = "SCReportParameters.findByScreenContextCode";

	public Collection<SCReportParameters> findParametersForScreenContext(String screenContextCode) {
		Query query = getSession().getNamedQuery(FIND_BY_SC_CODE);
		query.setString("code", screenContextCode);
		return (Collection<SCReportParameters>)query.list();
	}
	
}
