package com.evromex.gp.rbusiness.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.UserPreference;

import java.util.List;

/**
 * Data access to store Prefernces.
 *
 */
public interface UserPreferenceDAO extends GenericDAO<UserPreference, Long>
{
  /**
   * Locate all user preference values adding the given sessionContext user and carrier id fields.
   * 
   * @param sessionContext The context for retrieval.
   * 
   * @return A List of UserPreference values.
   */
  public List<UserPreference> findAllUserPreference(SessionContext sessionContext);
  
  /**
   * Query All userPreference list for a given user and carrierId.
   * @param sessionContext
   * @return userPreferenceList
   */
  public List<UserPreference> findUserPreferences(SessionContext sessionContext);
   
  
  /**
   * Query userPreference(Publisher Default Application) for a given UserId, CarrierId and UserPrefernce key
   * @param sessionContext
   * @return userPreference
   */
  
  public UserPreference findPublisherDefaultApplication(SessionContext sessionContext, String userPrefKey);
  
}
