/*
 * Holds only a name on top of DomainModel; setName stores the value as passed, null included.
 */
package com.evromex.model.security;

import com.evromex.framework.model.DomainModel;

/**
 * A named set of credential values.
 */
public class CredentialSet extends DomainModel {

	private static final long serialVersionUID = 1L;

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
