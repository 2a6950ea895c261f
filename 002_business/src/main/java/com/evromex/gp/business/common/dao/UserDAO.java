/*
 * Declares lookups for users and user groups, which both come back as TeamUser, plus role names
 * for a user and a combined user-and-carrier value. Every method takes the caller's SessionContext
 * and declares Spring's unchecked DataAccessException. Lookups are by single id, id array, access
 * profile id or name, or status code.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.business.common.vo.UserAndCarrierVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.TeamUser;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface UserDAO {

    /**
     * Overload filtered by statusCode. The other fetchUsersAndGroups takes only the SessionContext.
     */
    List<TeamUser> fetchUsersAndGroups(SessionContext sessionContext, String statusCode) throws DataAccessException;

    TeamUser fetchUser(SessionContext sessionContext, Long userId) throws DataAccessException;

    List<TeamUser> fetchUsers(SessionContext sessionContext, Long[] ids) throws DataAccessException;

    /**
     * Returns the same TeamUser type as fetchUser, so callers tell a group from a user only
     * through the object's own data.
     */
    TeamUser fetchUserGroup(SessionContext sessionContext, Long userGroupId) throws DataAccessException;

    List<TeamUser> fetchUsersByAccessProfile(SessionContext sessionContext, Long accessProfileId) throws DataAccessException;

    List<TeamUser> fetchUsersByAccessProfileName(SessionContext sessionContext, String accessProfileName) throws DataAccessException;

    TeamUser searchUserGroup(SessionContext sessionContext) throws DataAccessException;

    List<TeamUser> searchUsersOrGroup(SessionContext sessionContext, Long accessProfileId) throws DataAccessException;

    /**
     * Keyed by user name rather than by id, and returns role names as plain strings.
     */
    List<String> fetchRolesForUser(SessionContext sessionContext, String userName) throws DataAccessException;

    UserAndCarrierVO fetchUserAndCarrier(SessionContext sessionContext) throws DataAccessException;

    List<TeamUser> fetchUsersAndGroups(SessionContext sessionContext) throws DataAccessException;

}
