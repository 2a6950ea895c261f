/*
 * Adds a single code string to the base domain object, stored and returned as given.
 */
package com.evromex.gp.domain;

public class StaticWebsiteStatus extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
