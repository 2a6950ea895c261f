/*
 * Finds GalleyType rows by code without regard to case, using an HQL string on the current
 * session. Also runs a named update bound to the session's carrier id.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.GalleyType;

import java.util.List;

import org.hibernate.Query;
import org.springframework.dao.DataAccessException;

public class GalleyTypeDaoImpl extends GenericHibernateDAOImpl<GalleyType, Long> implements GalleyTypeDao{

	@Override
	public List<GalleyType> findByCode(SessionContext sessionContext, String code) throws DataAccessException {
		String queryString = new StringBuilder("from GalleyType galleyType")
		.append(" where (UPPER(galleyType.galleyTypeCode)) = :code")
		.toString();
		// Both sides are upper-cased, so 'abc' matches a stored 'Abc'. A null code throws
		// NullPointerException before any query runs. The carrier is not part of this filter.
		return this.getSessionFactory().getCurrentSession().createQuery(queryString)
		.setString("code", code.toUpperCase())
		.list();
	}

	public int clearGalleyTypeDefault(SessionContext sessionContext) {
		Query query = getSession().getNamedQuery("update.default.galleyType.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		// Returns the number of rows the update changed.
		return query.executeUpdate();
	}
}
