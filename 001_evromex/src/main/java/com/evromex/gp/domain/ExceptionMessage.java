/*
 * Message text keyed by a code, with a description, a locale string and a type string; the locale
 * is a plain String, not a java.util.Locale, so any text such as en_GB is accepted without
 * parsing.
 */
package com.evromex.gp.domain;

public class ExceptionMessage extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String code;
	private String description;
	private String locale;
	private String type;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
