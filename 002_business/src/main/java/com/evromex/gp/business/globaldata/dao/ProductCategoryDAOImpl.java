/*
 * Extends the generic Hibernate DAO for ProductCategory with a named update that is bound to the
 * session's carrier id.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ProductCategory;

import org.hibernate.Query;

public class ProductCategoryDAOImpl extends GenericHibernateDAOImpl<ProductCategory, Long> implements ProductCategoryDAO{

	public int clearProductCategoryDefault(SessionContext sessionContext) {
		Query query = getSession().getNamedQuery("update.default.productCategory.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		// Returns the number of rows the update changed for this carrier.
		return query.executeUpdate();
	}
}
