package com.evromex.gp.rbusiness.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.CarrierPreference;

import java.util.List;

/**
 * DAO for fetching preferences object. All Gateway preference 
 * classes should be fetched using this DAO.
 *
 */
public interface CarrierPreferenceDAO extends GenericDAO<CarrierPreference, Long>
{  
  /**
   *  Get the Carrier Preference values for given CarrierId
   *  @param sessionContext The SessionContext info
   *  @return List<carrierPreferences> The CarrierPreferences for given CarrierId.
   */
   List<CarrierPreference> findCarrierPreferences(SessionContext sessionContext);
  
  /**
   * Get the Carrier preference for a given CarrierId and preferencekey
   * @param sessionContext
   * @param carrierPrefKey
   * @return the first matching preference, or null if none is found
   */
  CarrierPreference findCarrierPreferenceByKey(SessionContext sessionContext, String carrierPrefKey);
  
}
