/*
 * Implements ContainerCategoryDAO on the generic Hibernate DAO, adding one bulk update run through
 * a named query.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerCategory;

import org.hibernate.Query;

/**
 * The Class ContainerCategoryDAOImpl provides the Data Access Object
 * implementation for the ContainerCategory domain object.
 * 
 */
@SuppressWarnings("unchecked")
public class ContainerCategoryDAOImpl extends GenericHibernateDAOImpl<ContainerCategory, Long> implements
		ContainerCategoryDAO {

	@Override
	public int clearContainerCategoryDefault(SessionContext sessionContext) {

		// The statement lives in the named query mapping; only carrierId is bound, and
		// executeUpdate returns the number of rows changed, 0 if none matched.
		Query query = getSession().getNamedQuery("update.default.containerCategory.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		return query.executeUpdate();

	}

}
