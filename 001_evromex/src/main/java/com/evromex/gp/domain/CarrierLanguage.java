/*
 * Links a carrier to one SystemLanguage and keeps a secondDefault value as a Long, with plain
 * accessors and no checks; the values secondDefault may take are not constrained here.
 */
package com.evromex.gp.domain;

/**
 * Language assigned to a carrier.
 * 
 */
public class CarrierLanguage extends GenericDomainObject {

	private static final long serialVersionUID = 1L;

	private SystemLanguage systemLanguage;
	private Long secondDefault;
	
	public SystemLanguage getSystemLanguage() {
		return systemLanguage;
	}

	public void setSystemLanguage(SystemLanguage systemLanguage) {
		this.systemLanguage = systemLanguage;
	}

	public Long getSecondDefault() {
		return secondDefault;
	}

	public void setSecondDefault(Long secondDefault) {
		this.secondDefault = secondDefault;
	}
	
}
