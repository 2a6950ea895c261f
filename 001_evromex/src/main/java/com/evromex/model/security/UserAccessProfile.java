package com.evromex.model.security;

import com.evromex.framework.model.DomainModel;

/**
 * An access profile granted to a user (queried by the security DAO).
 */
public class UserAccessProfile extends DomainModel {

	private static final long serialVersionUID = 1L;

	private UserProfile userProfile;

	public UserProfile getUserProfile() {
		return userProfile;
	}

	public void setUserProfile(UserProfile userProfile) {
		this.userProfile = userProfile;
	}
}
