/*
 * Extends the generic Hibernate DAO for PartCategory with a named update that is bound to the
 * session's carrier id.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.PartCategory;

import org.hibernate.Query;

public class PartCategoryDAOImpl extends GenericHibernateDAOImpl<PartCategory, Long> implements PartCategoryDAO{

	public int clearPartCategoryDefault(SessionContext sessionContext) {
		Query query = getSession().getNamedQuery("update.default.partCategory.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		// Returns the number of rows the update changed for this carrier.
		return query.executeUpdate();
	}
}
