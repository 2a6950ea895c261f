/*
 * Extends the generic Hibernate DAO for PartSectorUsage with a named update that is bound to the
 * session's carrier id.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.PartSectorUsage;

import org.hibernate.Query;

public class PartSectorUsageDAOImpl extends GenericHibernateDAOImpl<PartSectorUsage, Long> implements PartSectorUsageDAO{

	public int clearPartSectorUsageDefault(SessionContext sessionContext) {
		Query query = getSession().getNamedQuery("update.default.partSectorUsage.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		// Returns the number of rows the update changed for this carrier.
		return query.executeUpdate();
	}
}
