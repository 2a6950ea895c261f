package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.Colour;

import org.hibernate.Query;

/**
 * The Class ColourDAOImpl provides the Data Access Object implementation for
 * the Colour domain object.
 * 
 */
@SuppressWarnings("unchecked")
public class ColourDAOImpl extends GenericHibernateDAOImpl<Colour, Long> implements ColourDAO {

	/**
	 * An HQL bulk update skips the session cache, so Colour objects already loaded keep their old
	 * values.
	 */
	@Override
	public int clearColourDefault(SessionContext sessionContext) {

		Query query = getSession().getNamedQuery("update.default.colour.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		return query.executeUpdate();

	}

}
