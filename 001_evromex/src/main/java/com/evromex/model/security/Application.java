/*
 * Holds an application's abbreviation and name as a DomainModel; both are stored exactly as
 * passed, null included, with no validation.
 */
package com.evromex.model.security;

import com.evromex.framework.model.DomainModel;

/**
 * An application of the platform, known by its abbreviation.
 */
public class Application extends DomainModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Independent of name; setting one never changes the other.
	 */
	private String abbreviation;
	private String name;

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
