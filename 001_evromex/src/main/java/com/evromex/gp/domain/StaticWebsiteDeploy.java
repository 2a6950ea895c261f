/*
 * Gathers the values needed to deploy a static website as flat values: the publication's code and
 * id, and the site's id, name and size. It holds ids, not the Publication and StaticWebsite
 * objects themselves, so it carries no references to them.
 */
package com.evromex.gp.domain;

public class StaticWebsiteDeploy extends GenericDomainObject{

	private static final long serialVersionUID = 1L;
	
	private String publicationCode;
	private Long publicationId;
	/**
	 * Boxed Integer that stays null until set, so reading it into an int without a null check
	 * throws.
	 */
	private Integer size;
	private Long staticWebsiteId;
	private String staticWebsiteName;

	public String getPublicationCode() {
		return publicationCode;
	}

	public void setPublicationCode(String publicationCode) {
		this.publicationCode = publicationCode;
	}

	public Long getPublicationId() {
		return publicationId;
	}

	public void setPublicationId(Long publicationId) {
		this.publicationId = publicationId;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public Long getStaticWebsiteId() {
		return staticWebsiteId;
	}

	public void setStaticWebsiteId(Long staticWebsiteId) {
		this.staticWebsiteId = staticWebsiteId;
	}

	public String getStaticWebsiteName() {
		return staticWebsiteName;
	}

	public void setStaticWebsiteName(String staticWebsiteName) {
		this.staticWebsiteName = staticWebsiteName;
	}

}
