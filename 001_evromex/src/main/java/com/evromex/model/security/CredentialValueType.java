package com.evromex.model.security;

import com.evromex.framework.model.DomainModel;

/**
 * The kind of a credential value and the class of the securables it names.
 */
public class CredentialValueType extends DomainModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids of the CREDNTL_VALUE_TYPE rows.
	 */
	public static final Long TYPE_CARRIER = Long.valueOf(1);
	public static final Long TYPE_NAMESPACE = Long.valueOf(2);
	public static final Long TYPE_ORG = Long.valueOf(3);
	public static final Long TYPE_PARTSUBTYPE = Long.valueOf(4);
	public static final Long TYPE_STATION = Long.valueOf(5);
	public static final Long TYPE_UNITCODE = Long.valueOf(6);

	private String implementationClass;

	public String getImplementationClass() {
		return implementationClass;
	}

	public void setImplementationClass(String implementationClass) {
		this.implementationClass = implementationClass;
	}
}
