/*
 * Finds ProductType rows by code without regard to case, using an HQL string on the current
 * session. Also runs a named update bound to the session's carrier id.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ProductType;

import java.util.List;

import org.hibernate.Query;
import org.springframework.dao.DataAccessException;

public class ProductTypeDaoImpl  extends GenericHibernateDAOImpl<ProductType, Long> implements ProductTypeDao{

	@Override
	public List<ProductType> findByCode(SessionContext sessionContext, String code) throws DataAccessException {
		String queryString = new StringBuilder("from ProductType productType")
		.append(" where (UPPER(productType.productTypeCode)) = :code")
		.toString();
		// Both sides are upper-cased, so 'abc' matches a stored 'Abc'. A null code throws
		// NullPointerException before any query runs. The carrier is not part of this filter.
		return this.getSessionFactory().getCurrentSession().createQuery(queryString)
		.setString("code", code.toUpperCase())
		.list();
	}

	public int clearProductTypeDefault(SessionContext sessionContext) {
		Query query = getSession().getNamedQuery("update.default.productType.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		// Returns the number of rows the update changed.
		return query.executeUpdate();
	}
}
