/*
 * Plain bean that names a user type and holds the raw Set of users linked to it; the Set starts
 * empty and is null only if a null is passed in.
 */
package com.evromex.gp.domain;

import java.util.HashSet;
import java.util.Set;

public class GPUsersType extends GenericDomainObject{
	
	private Long gpUsersTypeId;
	private String gpUsersTypeName;	 
	private Set gpUsers = new HashSet(0); 
	
	public GPUsersType() {
		
	}
	
	/**
	 * Keeps the passed Set reference itself; the id stays null.
	 */
	public GPUsersType(String gpUsersTypeName,Set gpUsers) {
		this.gpUsersTypeName = gpUsersTypeName;
		this.gpUsers = gpUsers;
	}
	public Long getGpUsersTypeId() {
		return gpUsersTypeId;
	}
	public void setGpUsersTypeId(Long gpUsersTypeId) {
		this.gpUsersTypeId = gpUsersTypeId;
	}
	
	public String getGpUsersTypeName() {
		return gpUsersTypeName;
	}
	public void setGpUsersTypeName(String gpUsersTypeName) {
		this.gpUsersTypeName = gpUsersTypeName;
	}

	public Set getGpUsers() {
		return gpUsers;
	}

	public void setGpUsers(Set gpUsers) {
		this.gpUsers = gpUsers;
	}

}
