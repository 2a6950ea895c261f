/*
 * Hibernate data access for ShapeType rows: a case-insensitive lookup by code, and a bulk update
 * scoped to the session's carrier that clears the default shape type.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ShapeType;

import java.util.List;

import org.hibernate.Query;
import org.springframework.dao.DataAccessException;

public class ShapeTypeDaoImpl extends
		GenericHibernateDAOImpl<ShapeType, Long> implements ShapeTypeDao {

	@Override
	public List<ShapeType> findByCode(SessionContext sessionContext, String code)
			throws DataAccessException {
		// Both sides are upper-cased, so a stored "abc" matches the argument "Abc". The code
		// argument must be non-null because toUpperCase is called on it.
		String queryString = "from ShapeType shapeType where (UPPER(shapeType.shapeTypeCode)) = :code";
		return getSessionFactory().getCurrentSession().createQuery(queryString)
				.setString("code", code.toUpperCase()).list();
	}

	/**
	 * Clears the default shape type of the session's carrier.
	 * 
	 * @return Number of affected records
	 */
	public int clearShapeTypeDefault(SessionContext sessionContext) {

		Query query = getSession().getNamedQuery("update.default.shapeType.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		return query.executeUpdate();
	}
	
}
