/*
 * Finds UserPreference entities for the session's user and carrier, either through the inherited
 * criteria helper or through named Hibernate queries mapped under the two keys below.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.UserPreference;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;

public class UserPreferenceDAOImpl extends GenericHibernateDAOImpl<UserPreference, Long> implements UserPreferenceDAO {

    /**
     * Names of the mapped queries; both take userId and carrierId parameters, and the second also
     * takes userPrefKey.
     */
    private static final String FETCH_USER_PREFERENCES_BY_KEY = "userpreferences.by.key";
    private static final String PUBLISHER_DEFAULT_APPLICATION_BY_KEY = "publisherdefaultapplication.by.key";

    /**
     * Passes equality restrictions on the session user id and carrier id to the inherited
     * findByCriteria.
     */
    public List<UserPreference> findAllUserPreference(SessionContext sessionContext) {
        return findByCriteria(Restrictions.eq("userId",sessionContext.getUserId()),
                Restrictions.eq("carrierId",sessionContext.getCarrierId()));
    }


    public List<UserPreference> findUserPreferences(SessionContext sessionContext) {
        Query query = getSession().getNamedQuery(FETCH_USER_PREFERENCES_BY_KEY);
        query.setLong("userId", sessionContext.getUserId());
        query.setLong("carrierId", sessionContext.getCarrierId());

        return query.list();
    }

    public UserPreference findPublisherDefaultApplication(SessionContext sessionContext, String userPrefKey) {
        Query query = getSession().getNamedQuery(PUBLISHER_DEFAULT_APPLICATION_BY_KEY);
        query.setLong("userId", sessionContext.getUserId());
        query.setLong("carrierId", sessionContext.getCarrierId());
        query.setString("userPrefKey", userPrefKey);
        // uniqueResult returns null when nothing matches and throws NonUniqueResultException when
        // several preferences match.
        return (UserPreference) query.uniqueResult();

    }
}
