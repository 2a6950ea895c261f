/*
 * Text in one carrier language for a container version: the version is kept as a bare id, while
 * the language is a full CarrierLanguage object.
 */
package com.evromex.gp.domain;

public class ContainerLanguageSupport extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private Long containerVrsnId;
	/**
	 * Stored by reference, so the object passed to setLanguage is the same one getLanguage
	 * returns.
	 */
	private CarrierLanguage language;
	private String code;
	private String name;
	private String description;

	public Long getContainerVrsnId() {
		return containerVrsnId;
	}

	public void setContainerVrsnId(Long containerVrsnId) {
		this.containerVrsnId = containerVrsnId;
	}

	public CarrierLanguage getLanguage() {
		return language;
	}

	public void setLanguage(CarrierLanguage language) {
		this.language = language;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
