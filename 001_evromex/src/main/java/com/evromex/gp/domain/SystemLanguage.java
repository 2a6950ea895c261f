/*
 * Holds a language code and its name as a mutable bean with no constructor of its own, so both
 * fields are null until their setters run.
 */
package com.evromex.gp.domain;

/**
 * Domain object for System Language list.
 */
public class SystemLanguage extends GenericDomainObject {
 
	private static final long serialVersionUID = 1L;

	private String systemLanguageCode;
    private String systemLanguageName;
    
	public String getSystemLanguageCode() {
		return systemLanguageCode;
	}

	public void setSystemLanguageCode(String systemLanguageCode) {
		this.systemLanguageCode = systemLanguageCode;
	}

	public String getSystemLanguageName() {
		return systemLanguageName;
	}

	public void setSystemLanguageName(String systemLanguageName) {
		this.systemLanguageName = systemLanguageName;
	}
}
