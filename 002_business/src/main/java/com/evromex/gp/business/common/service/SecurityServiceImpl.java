/*
 * Answers security queries by delegating to an injected SecurityDAO, and adds logic in two places.
 * getCarrierForUser takes the first carrier-typed securable for a user and logs a warning when
 * there is none. validateTicket trims a ticket, resolves it to a username and then deletes it, so
 * each ticket resolves a user only once. The DAO must be set through setSecurityDAO before any
 * call.
 */
package com.evromex.gp.business.common.service;

import com.evromex.framework.security.Securable;
import com.evromex.gp.business.common.dao.SecurityDAO;
import com.evromex.gp.core.security.AuthzAction;
import com.evromex.ifx.framework.persistence.DataAccessException;
import com.evromex.model.party.Carrier;
import com.evromex.gp.domain.AccessProf;
import com.evromex.model.security.CredentialValueType;
import com.evromex.model.security.Task;
import com.evromex.model.security.UserProfile;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SecurityServiceImpl implements SecurityService {

	private static final Logger logger = Logger.getLogger(SecurityServiceImpl.class);
	
	private SecurityDAO securityDAO;
	 
	@Override
	public UserProfile getUserProfile(String username) {
		return securityDAO.getUserProfile(username);
	}
	
	public Carrier getCarrierForUser(String Username){
		Carrier carrier = null;
		
		// Asks only for securables of the carrier credential type; when there are several, the
		// collection's iteration order decides which one is returned, and when there are none the
		// method returns null after the warning.
		Collection<Securable> securables = securityDAO.getSecurablesForUser(Username, CredentialValueType.TYPE_CARRIER);
		Iterator<Securable> carrierIterator = securables.iterator();
		if (carrierIterator.hasNext()){
			// The cast assumes that carrier-typed securables are Carrier instances; any other type
			// throws a ClassCastException.
			carrier = (Carrier) carrierIterator.next();
			
		}else{
			logger.warn("Failed to find Carrier for User "+Username);
		}
		return carrier;
	}

	public Carrier getCarrierById(Long carrierId) throws DataAccessException{
		
	
		
		return securityDAO.getCarrierById(carrierId);
	}
	
	public Map<String, Object> getCatererInfo(String username) throws DataAccessException{
		return securityDAO.getCatererInfo(username);
	}
	
	public SecurityDAO getSecurityDAO() {
		return securityDAO;
	}

	public void setSecurityDAO(SecurityDAO securityDAO) {
		this.securityDAO = securityDAO;
	}

	@Override
	public String validateTicket(String ticket) {
		// A null ticket returns null at once, without touching the DAO.
		if (ticket == null){
			return null;
		}
		
		logger.info("Ticket Length before trim = " + ticket.length());
		// Because of the trim, a ticket sent as " abc " finds and deletes the stored "abc"; the
		// two log lines record only lengths, not the ticket itself.
		ticket = ticket.trim();
		logger.info("Ticket Length after trim = " + ticket.length());
		String username = securityDAO.getUserByTicketId(ticket);

		// Delete the ticket once a user has been found for it
		if(username != null){
			securityDAO.deleteTicket(ticket);
		}
		return username;
	}

	@Override
	public List<AccessProf> getAccessProfiles(String accessProfileName) {
		return securityDAO.getAccessProfiles(accessProfileName);
	}

	@Override
	public List<Task> getActiveTasks(String username) {
		return securityDAO.getActiveTasks(username);
	}


	/**
	 * The first argument is the portal.
	 */
	public List<AuthzAction> getAuthzActions(String portal,String username){
		return securityDAO.getAuthzActions(portal,username);
	}

	/**
	 * The second argument reaches the DAO as carrierId.
	 */
	public List<String> getInAccessiblePrivileges(String username, Long carrierId){
		return securityDAO.getInAccessiblePrivileges(username, carrierId);
	}
	
	@Override
	public List<UserProfile> getUsers(List<String> accessProfileNames) {
		return securityDAO.getUsers(accessProfileNames);
	}
}
