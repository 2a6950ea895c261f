package com.evromex.model.security;

import com.evromex.framework.model.DomainModel;

/**
 * One value of a credential set, such as a carrier code or a station code, with its type.
 */
public class CredentialValue extends DomainModel {

	private static final long serialVersionUID = 1L;

	private String code;
	private CredentialValueType type;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public CredentialValueType getType() {
		return type;
	}

	public void setType(CredentialValueType type) {
		this.type = type;
	}
}
