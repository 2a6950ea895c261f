/*
 * Links one CredentialSet to one CredentialValue as a DomainModel, so each value of a set is
 * recorded as a separate link object.
 */
package com.evromex.model.security;

import com.evromex.framework.model.DomainModel;

/**
 * One credential value of a credential set.
 */
public class CredentialSetComponent extends DomainModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Both references are held as passed; nothing here keeps them non-null or consistent with each
	 * other.
	 */
	private CredentialSet credentialSet;
	private CredentialValue credentialValue;

	public CredentialSet getCredentialSet() {
		return credentialSet;
	}

	public void setCredentialSet(CredentialSet credentialSet) {
		this.credentialSet = credentialSet;
	}

	public CredentialValue getCredentialValue() {
		return credentialValue;
	}

	public void setCredentialValue(CredentialValue credentialValue) {
		this.credentialValue = credentialValue;
	}
}
