/*
 * Reads carrier preference records for the carrier of the current session: either all of them, or
 * the one that matches a preference key.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.CarrierPreference;

import java.util.List;

public interface CarrierPreferenceDAO extends GenericDAO<CarrierPreference, Long>{
	
	public List<CarrierPreference> findCarrierPreferences(SessionContext sessionContext);
	
	public CarrierPreference findCarrierPreferenceByKey(SessionContext sessionContext, String carrierPrefKey);
}
