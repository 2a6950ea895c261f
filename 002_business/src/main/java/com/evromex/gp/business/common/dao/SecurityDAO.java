/*
 * Security data access contract covering user profiles, securables for a credential type, ticket
 * lookup and removal, authorization actions per portal, inaccessible privileges per carrier,
 * carrier and caterer details, access profiles, active tasks and the users of given access
 * profiles. Two of the lookups, getSecurablesForUser and getCarrierById, declare the IFX
 * framework's persistence DataAccessException rather than Spring's.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.framework.security.Securable;
import com.evromex.gp.core.security.AuthzAction;
import com.evromex.gp.domain.AccessProf;
import com.evromex.ifx.framework.persistence.DataAccessException;
import com.evromex.model.party.Carrier;
import com.evromex.model.security.Task;
import com.evromex.model.security.UserProfile;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The Security DAO Interface
 */
public interface SecurityDAO 
{
	public UserProfile getUserProfile(String userName);
	
	public Collection<Securable> getSecurablesForUser(String userName, Long credentialValueType) throws DataAccessException;
	
	public String getUserByTicketId(String ticketId);
	
	public void deleteTicket(String ticketId);
	
	public List<AuthzAction> getAuthzActions(String portal, String userName);

	public List<String> getInAccessiblePrivileges(String userName, Long carrierId);

	public Carrier getCarrierById(Long carrierId) throws DataAccessException;

	public Map<String, Object> getCatererInfo(String userName);

	public List<AccessProf> getAccessProfiles(String accessProfileName);

	public List<Task> getActiveTasks(String userName);

	public List<UserProfile> getUsers(List<String> accessProfileNames);

	
}
