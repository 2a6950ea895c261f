/*
 * Declares the security lookups: user profiles, the carrier for a user or an id, ticket
 * validation, access profiles, active tasks, authorization actions, inaccessible privileges, users
 * by access profile and caterer information.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.core.security.AuthzAction;
import com.evromex.model.party.Carrier;
import com.evromex.gp.domain.AccessProf;
import com.evromex.model.security.Task;
import com.evromex.model.security.UserProfile;

import java.util.List;
import java.util.Map;

public interface SecurityService {

	UserProfile getUserProfile(String username);
	Carrier getCarrierForUser(String Username);
	String validateTicket(String ticket);
	Carrier getCarrierById(Long carrierId);
	List<AccessProf> getAccessProfiles(String accessProfileName);
	List<Task> getActiveTasks(String username);
	List<AuthzAction> getAuthzActions(String portal, String username);
	List<String> getInAccessiblePrivileges(String username, Long carrierId);
	List<UserProfile> getUsers(List<String> accessProfileNames);
	public Map<String, Object> getCatererInfo(String username);

}
