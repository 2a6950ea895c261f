package com.evromex.model.security;

import com.evromex.framework.model.DomainModel;

/**
 * A task (privilege) of an application that access profiles grant.
 */
public class Task extends DomainModel {

	private static final long serialVersionUID = 1L;

	private String internalName;

	public String getInternalName() {
		return internalName;
	}

	public void setInternalName(String internalName) {
		this.internalName = internalName;
	}
}
