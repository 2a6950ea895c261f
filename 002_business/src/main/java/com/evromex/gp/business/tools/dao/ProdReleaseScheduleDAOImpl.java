/*
 * Runs the release schedule as a single named query on the Hibernate session supplied by the
 * inherited getSession, binding no parameters.
 */
package com.evromex.gp.business.tools.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ProdReleaseSchedule;
import com.evromex.ifx.framework.persistence.DataAccessException;

import org.hibernate.Query;

public class ProdReleaseScheduleDAOImpl 
    extends GenericHibernateDAOImpl<ProdReleaseSchedule, Long>
    implements ProdReleaseScheduleDAO {

	private static final String EXECUTE_PRODUCTION_RELEASE_SCHEDULE = "executeProductionReleaseSchedule";
	
	public void executeProductionReleaseSchedule() throws DataAccessException {
		
		Query query = getSession().getNamedQuery(EXECUTE_PRODUCTION_RELEASE_SCHEDULE);
		// executeUpdate returns the number of affected rows, but it is dropped, so callers cannot
		// tell whether anything changed.
		query.executeUpdate();
	}
}
