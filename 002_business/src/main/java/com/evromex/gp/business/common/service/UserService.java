/*
 * Declares team user lookups for a session: single users, groups, and lists by id or access
 * profile, searches wrapped in a SearchResult, the roles for a username, and a combined user and
 * carrier view.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.business.common.vo.UserAndCarrierVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.domain.TeamUser;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface UserService {


	public List<TeamUser> fetchUsersAndGroups(SessionContext sessionContext);

	public TeamUser fetchUser(SessionContext sessionContext,Long teamUserId);

	public List<TeamUser> fetchUsers(SessionContext sessionContext,Long [] teamUserIds);

	public TeamUser fetchUserGroup(SessionContext sessionContext,Long ACCESS_PROFILE_ID);

	public List<TeamUser> fetchUsersByAccessProfile(SessionContext sessionContext,Long ACCESS_PROFILE_ID);
	public List<TeamUser> fetchUsersByAccessProfileName(SessionContext sessionContext,String ACCESS_PROFILE_NAME);
	public SearchResult search(SessionContext sessionContext, String statusCode);

	/**
	 * Runs the same search as the two-argument form, but leaves out of the result the entry whose
	 * team user id equals userId.
	 */
	public SearchResult search(SessionContext sessionContext, String statusCode, Long userId);

	public SearchResult searchUserGroup(SessionContext sessionContext);

	public SearchResult searchUsersOrGroup(SessionContext sessionContext,Long ACCESS_PROFILE_ID);

	public List<String> fetchRolesForUser(SessionContext sessionContext,String userName);
	/**
	 * Declares Spring's unchecked DataAccessException, so callers may catch it around this call
	 * without being forced to.
	 */
	public UserAndCarrierVO fetchUserAndCarrier(SessionContext sessionContext) throws DataAccessException;


}
