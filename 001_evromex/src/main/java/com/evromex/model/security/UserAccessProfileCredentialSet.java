/*
 * Links a UserAccessProfile to a CredentialSet as a DomainModel, one object per pairing, so a
 * profile with several sets needs several of these objects. Both references are stored as passed,
 * without null checks.
 */
package com.evromex.model.security;

import com.evromex.framework.model.DomainModel;

/**
 * A credential set attached to a user's access profile.
 */
public class UserAccessProfileCredentialSet extends DomainModel {

	private static final long serialVersionUID = 1L;

	private UserAccessProfile userAccessProfile;
	private CredentialSet credentialSet;

	public UserAccessProfile getUserAccessProfile() {
		return userAccessProfile;
	}

	public void setUserAccessProfile(UserAccessProfile userAccessProfile) {
		this.userAccessProfile = userAccessProfile;
	}

	public CredentialSet getCredentialSet() {
		return credentialSet;
	}

	public void setCredentialSet(CredentialSet credentialSet) {
		this.credentialSet = credentialSet;
	}
}
