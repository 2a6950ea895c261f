/*
 * Declares UserPreference lookups for the session's user and carrier, one of them by preference
 * key, on top of the generic Long-keyed DAO operations.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.UserPreference;

import java.util.List;

public interface UserPreferenceDAO extends GenericDAO<UserPreference, Long> {

    List<UserPreference> findAllUserPreference(SessionContext sessionContext);

    List<UserPreference> findUserPreferences(SessionContext sessionContext);

    UserPreference findPublisherDefaultApplication(SessionContext sessionContext, String userPrefKey);
}
