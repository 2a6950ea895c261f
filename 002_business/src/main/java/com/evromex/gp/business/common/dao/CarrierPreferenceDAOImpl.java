/*
 * Looks up carrier preferences through two named Hibernate queries, each bound to the carrier id
 * held in the session context. The list method returns whatever rows its named query yields. The
 * key lookup also binds the key and reduces the result to its first row or null.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.CarrierPreference;

import java.util.List;

import org.hibernate.Query;

public class CarrierPreferenceDAOImpl extends
       GenericHibernateDAOImpl<CarrierPreference, Long> implements CarrierPreferenceDAO {

	/**
	 * Names of the mapped queries used here; getNamedQuery fails unless the Hibernate mappings
	 * define queries under exactly these names, taking a carrierId parameter.
	 */
	private static final String FETCH_CARRIER_PREFERENCES_BY_KEY      = "carrierpreferences.by.key";

	private static final String FETCH_CARRIER_PREFERENCE_BY_KEY       = "carrierpreference.by.key";

	@SuppressWarnings("unchecked")
	public List<CarrierPreference> findCarrierPreferences(SessionContext sessionContext){

		Query query = getSession().getNamedQuery(FETCH_CARRIER_PREFERENCES_BY_KEY);
		query.setLong("carrierId", sessionContext.getCarrierId());

		return query.list();
	}

	public CarrierPreference findCarrierPreferenceByKey(SessionContext sessionContext, String carrierPrefKey){

		Query query = getSession().getNamedQuery(FETCH_CARRIER_PREFERENCE_BY_KEY);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("carrierPrefKey", carrierPrefKey);
		List<CarrierPreference> carrierPreferenceList = query.list();
		// When several rows share the key, the first in query order is returned; an empty result
		// gives null.
		if(carrierPreferenceList != null && carrierPreferenceList.size() > 0)
			return carrierPreferenceList.get(0);
		return null;
	}
}
