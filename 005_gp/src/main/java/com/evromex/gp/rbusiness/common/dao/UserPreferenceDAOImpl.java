/*
 * Reads user preference rows for the user and carrier held in a session context. Two methods
 * return lists, one through a Criteria search on the userId and carrierId properties and one
 * through a named query with the same two ids bound; the third also binds a preference key and
 * expects at most one row.
 */
package com.evromex.gp.rbusiness.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.UserPreference;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

/**
 * Implementation of the {@link UserPreferenceDAO}
 * 
 */
public class UserPreferenceDAOImpl extends
    GenericHibernateDAOImpl<UserPreference, Long> implements UserPreferenceDAO 
{
  private static final String FETCH_USER_PREFERENCES_BY_KEY="userpreferences.by.key";
  private static final String PUBLISHER_DEFAULT_APPLICATION_BY_KEY="publisherdefaultapplication.by.key";
  
  /**
   * @see com.evromex.gp.rbusiness.common.dao.UserPreferenceDAO#findAllUserPreference(com.evromex.gp.core.SessionContext)
   * 
   */
  @SuppressWarnings("unchecked")
  public List<UserPreference> findAllUserPreference(SessionContext sessionContext)
  {
    // Restrictions.eq compares mapped property names, not columns, and passes the wrapper ids as
    // objects, so nothing is unboxed here, unlike in the named-query methods.
    return this
    .findByCriteria(new Criterion[] {Restrictions.eq("userId", sessionContext.getUserId()),
                    Restrictions.eq("carrierId", sessionContext.getCarrierId())});
  }


  /**
   * Fetches the preferences of the session user and carrier using a named query.
   * 
   */
  @SuppressWarnings("unchecked")
  public List<UserPreference> findUserPreferences(SessionContext sessionContext)
  {
    Query query = getSession().getNamedQuery(FETCH_USER_PREFERENCES_BY_KEY);
    // longValue unboxes each id, so a session missing its user or carrier id throws
    // NullPointerException before the query runs.
    query.setLong("userId", sessionContext.getUserId().longValue());
    query.setLong("carrierId", sessionContext.getCarrierId().longValue());
    return query.list();
  }
  
  /**
   *  @see com.evromex.gp.rbusiness.common.dao.UserPreferenceDAO#findPublisherDefaultApplication(com.evromex.gp.core.SessionContext, java.lang.String)
   */
  
  public UserPreference findPublisherDefaultApplication(SessionContext sessionContext, String userPrefKey)
  {
    Query query = getSession().getNamedQuery(PUBLISHER_DEFAULT_APPLICATION_BY_KEY);
    query.setLong("userId", sessionContext.getUserId().longValue());
    query.setLong("carrierId", sessionContext.getCarrierId().longValue());
    query.setString("userPrefKey", userPrefKey);
    // uniqueResult returns null when no row matches and throws NonUniqueResultException when more
    // than one does, so the key must pick out a single row per user and carrier.
    UserPreference userPreference = (UserPreference)query.uniqueResult();
    
    
    return userPreference;
  }


}
