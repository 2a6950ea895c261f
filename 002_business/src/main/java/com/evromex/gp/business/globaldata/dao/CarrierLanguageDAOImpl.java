package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.CarrierLanguage;

import java.util.List;

import org.hibernate.Query;

/**
 * The Class CarrierLanguageDAOImpl provides the Data Access Object
 * implementation for the CarrierLanguage domain object.
 * 
 */
@SuppressWarnings("unchecked")
public class CarrierLanguageDAOImpl extends GenericHibernateDAOImpl<CarrierLanguage, Long> implements
		CarrierLanguageDAO {

	/**
	 * Retrieves a list of the getDefaultLanguages
	 * 
	 * @param sc
	 *            session context
	 * @return the list of the default languages
	 * @see com.evromex.gp.business.globaldata.dao.CarrierLanguageDAO#getDefaultLanguages(com.evromex.gp.core.SessionContext)
	 */
	@Override
	public List<CarrierLanguage> getDefaultLanguages(SessionContext sc) {

		// The named query must be declared in the mapping and take a carrierId parameter. The
		// order of the returned languages is whatever the query defines.
		Query query = getSession().getNamedQuery("get.default.and.secondDefault.language");
		query.setLong("carrierId", sc.getCarrierId());
		return query.list();
	}

}
