package com.evromex.gp.domain;

/** An object to contain an entity, a code/version and a flag indicating whether there is a match to the supplied code and version
 *
 */
public class TaskmanUserData extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String entity;
	private String codeVersion;
	/**
	 * Defaults to 0 for objects built with the no-arg constructor.
	 */
	private Integer isMatch = 0;

	public TaskmanUserData() {
	}
	
	/**
	 * Replaces the 0 default with whatever is passed, null included.
	 */
	public TaskmanUserData(
			String entity
			, String codeVersion
			, Integer isMatch
	) {
		this.entity = entity;
		this.codeVersion = codeVersion;
		this.isMatch = isMatch;
	}

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public String getCodeVersion() {
		return codeVersion;
	}

	public void setCodeVersion(String codeVersion) {
		this.codeVersion = codeVersion;
	}

	public Integer getIsMatch() {
		return isMatch;
	}

	public void setIsMatch(Integer isMatch) {
		this.isMatch = isMatch;
	}

}
