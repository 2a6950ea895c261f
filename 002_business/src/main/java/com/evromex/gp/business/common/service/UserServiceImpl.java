/*
 * Serves team user queries from an injected UserDAO. The plain fetch methods return the DAO result
 * directly. The search methods load a TeamUser list or a single group, copy it into a
 * GenericDomainObject list, and wrap that list in a SearchResult whose total equals its size.
 * Exceptions from the DAO are printed and then rethrown unchanged. The DAO must be set through
 * setUserDAO first.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.business.common.dao.UserDAO;
import com.evromex.gp.business.common.vo.UserAndCarrierVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.TeamUser;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class UserServiceImpl implements UserService {

	private static final Logger logger = Logger.getLogger(UserServiceImpl.class);
	private UserDAO userDAO;

	public UserDAO getUserDAO() {
		return userDAO;
	}

	public void setUserDAO(UserDAO userDAO) {
		this.userDAO = userDAO;
	}

	public List<TeamUser> fetchUsersAndGroups(SessionContext sessionContext) {
		return this.userDAO.fetchUsersAndGroups( sessionContext);
	}

	public TeamUser fetchUser(SessionContext sessionContext, Long userId) {
		return this.userDAO.fetchUser(sessionContext, userId);
	}

	public List<TeamUser> fetchUsers(SessionContext sessionContext, Long [] ids) {
		return this.userDAO.fetchUsers( sessionContext, ids);
	}

	public TeamUser fetchUserGroup(SessionContext sessionContext, Long ACCESS_PROFILE_ID) {
		return this.userDAO.fetchUserGroup( sessionContext, ACCESS_PROFILE_ID);
	}

	public List<TeamUser> fetchUsersByAccessProfile(SessionContext sessionContext, Long ACCESS_PROFILE_ID) {
		return this.userDAO.fetchUsersByAccessProfile( sessionContext, ACCESS_PROFILE_ID);
	}

	public List<TeamUser> fetchUsersByAccessProfileName(SessionContext sessionContext, String ACCESS_PROFILE_NAME) {
		return this.userDAO.fetchUsersByAccessProfileName( sessionContext, ACCESS_PROFILE_NAME);
	}

	/**
	 * Wraps every user and group for statusCode; there is no paging, so the record total always
	 * equals the length of the list.
	 */
	public SearchResult search(SessionContext sessionContext, String statusCode) {
		List<TeamUser> teamUsers = null;
		try {

			teamUsers = this.userDAO.fetchUsersAndGroups(sessionContext, statusCode);

		} catch (Exception dae) {
			dae.printStackTrace();
			throw dae;
		}
		SearchResult searchResult = new SearchResult();
		List<GenericDomainObject> searchResults = new ArrayList<GenericDomainObject>();
		// Each TeamUser is added as a GenericDomainObject, the element type of the list handed to
		// setDomainObjects.
		for (TeamUser teamUser:teamUsers) {
			searchResults.add(teamUser);
		}
		searchResult.setDomainObjects(searchResults);
		searchResult.setTotalNumberOfRecords(searchResults.size());
		return searchResult;
	}
	/**
	 * Returns the users and groups for statusCode, minus the entry with the given team user
	 * id.
	 */
	public SearchResult search(SessionContext sessionContext, String statusCode, Long teamUserId) {
		List<TeamUser> teamUsers = null;
		try {
			teamUsers = this.userDAO.fetchUsersAndGroups(sessionContext, statusCode);
		} catch (Exception dae) {
			dae.printStackTrace();
			throw dae;
		}
		// teamUserId must be non-null, because it is unboxed on every comparison. Matching entries
		// are removed in place from the list the DAO returned. For example, with ids [5, 7, 9] and
		// teamUserId 7, index 1 is removed and the result is [5, 9].
		for (int i=0;i<teamUsers.size();i++) {
			TeamUser teamUser = teamUsers.get(i);
			if (teamUser.getTeamUserId().longValue() == teamUserId.longValue()) {
				teamUsers.remove(i);
			}
		}
		SearchResult searchResult = new SearchResult();
		List<GenericDomainObject> searchResults = new ArrayList<GenericDomainObject>();
		for (TeamUser teamUser:teamUsers) {
			searchResults.add(teamUser);
		}
		searchResult.setDomainObjects(searchResults);
		searchResult.setTotalNumberOfRecords(searchResults.size());
		return searchResult;
	}
	/**
	 * Builds a one-element SearchResult from the single group the DAO returns; if the DAO returns
	 * null, the list still holds one null entry and the total is 1.
	 */
	public SearchResult searchUserGroup(SessionContext sessionContext) {
		TeamUser teamUser = null;
		try {
			teamUser = this.userDAO.searchUserGroup(sessionContext);
		} catch (Exception dae) {
			dae.printStackTrace();
			throw dae;
		}
		SearchResult searchResult = new SearchResult();
		List<GenericDomainObject> searchResults = new ArrayList<GenericDomainObject>();
		searchResults.add(teamUser);
		searchResult.setDomainObjects(searchResults);
		searchResult.setTotalNumberOfRecords(searchResults.size());
		return searchResult;
	}

	/**
	 * Wraps the result the same way search does, but the list comes from the DAO lookup for one
	 * access profile id.
	 */
	public SearchResult searchUsersOrGroup(SessionContext sessionContext, Long ACCESS_PROFILE_ID) {
		List<TeamUser> teamUsersList = null;
		try {

			teamUsersList = this.userDAO.searchUsersOrGroup(sessionContext,ACCESS_PROFILE_ID);

		} catch (Exception dae) {
			dae.printStackTrace();
			throw dae;
		}
		SearchResult searchResult = new SearchResult();
		List<GenericDomainObject> searchResults = new ArrayList<GenericDomainObject>();
		for (TeamUser teamUser:teamUsersList) {
			searchResults.add(teamUser);
		}
		searchResult.setDomainObjects(searchResults);
		searchResult.setTotalNumberOfRecords(searchResults.size());
		return searchResult;
	}

	public List<String> fetchRolesForUser(SessionContext sessionContext, String userName) {
		return this.userDAO.fetchRolesForUser( sessionContext, userName);
	}

	public UserAndCarrierVO fetchUserAndCarrier(SessionContext sessionContext) {
		return this.userDAO.fetchUserAndCarrier( sessionContext);
	}
}
