/*
 * Reads a carrier's preference rows through Hibernate named queries, taking the carrier id from
 * the session context. One method returns every row the named query yields for that carrier; the
 * other also binds a preference key and keeps only the first row, or null when there is none.
 */
package com.evromex.gp.rbusiness.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.CarrierPreference;

import java.util.List;

import org.hibernate.Query;

/**
 * Implementation of the {@link CarrierPreferenceDAO}
 *
 */
public class CarrierPreferenceDAOImpl extends GenericHibernateDAOImpl<CarrierPreference, Long> 
implements CarrierPreferenceDAO
{
  /**
   * Names of queries defined in the Hibernate mapping, looked up at call time; a name with no
   * matching definition makes getNamedQuery throw instead of returning a query.
   */
  private static final String FETCH_CARRIER_PREFERENCES_BY_KEY="carrierpreferences.by.key";
  private static final String FETCH_CARRIER_PREFERENCE_BY_KEY="carrierpreference.by.key";
  
  /**
   * @see com.evromex.gp.rbusiness.common.dao.CarrierPreferenceDAO{@link CarrierPreferenceDAO#findCarrierPreferences(com.evromex.gp.core.SessionContext)}
   */
  public List<CarrierPreference> findCarrierPreferences(SessionContext sessionContext)
  {
    Query query = getSession().getNamedQuery(FETCH_CARRIER_PREFERENCES_BY_KEY);
    // Calling longValue unboxes the carrier id, so a session without one throws
    // NullPointerException before any query runs.
    query.setLong("carrierId", sessionContext.getCarrierId().longValue());
    return query.list();
  }

  /**
   *  @see com.evromex.gp.rbusiness.common.dao.CarrierPreferenceDAO#findCarrierPreferenceByKey(com.evromex.gp.core.SessionContext, java.lang.String)
   */
  public CarrierPreference findCarrierPreferenceByKey(SessionContext sessionContext, String carrierPrefKey)
  {
    Query query = getSession().getNamedQuery(FETCH_CARRIER_PREFERENCE_BY_KEY);
    query.setLong("carrierId", sessionContext.getCarrierId().longValue());
    query.setString("carrierPrefKey", carrierPrefKey);
    List<CarrierPreference> carrierPreferenceList = query.list();
    
    // Which row counts as first depends on the ordering in the named query; an empty result gives
    // null rather than an exception.
    if(carrierPreferenceList!=null && carrierPreferenceList.size() > 0)
    return carrierPreferenceList.get(0);
    else
      return null;    
  }

  
}
