/*
 * Names a kind of publication by code, name and description; Publication refers to one of these
 * through its publicationType field. Both constructors only assign fields, and the no-arg one
 * leaves all three null.
 */
package com.evromex.gp.domain;

public class PublicationType extends GenericDomainObject {

	private static final long serialVersionUID = 1L;
	private String publicationTypeCode;
	private String publicationTypeName;
	private String publicationTypeDesc;

	public PublicationType() {

	}

	/**
	 * Stores the three strings as given without checks, so an empty or null code is accepted.
	 */
	public PublicationType(String publicationTypeCode,
			String publicationTypeName, String publicationTypeDesc) {
		super();
		this.publicationTypeCode = publicationTypeCode;
		this.publicationTypeName = publicationTypeName;
		this.publicationTypeDesc = publicationTypeDesc;
	}

	public String getPublicationTypeCode() {
		return publicationTypeCode;
	}

	public void setPublicationTypeCode(String publicationTypeCode) {
		this.publicationTypeCode = publicationTypeCode;
	}

	public String getPublicationTypeName() {
		return publicationTypeName;
	}

	public void setPublicationTypeName(String publicationTypeName) {
		this.publicationTypeName = publicationTypeName;
	}

	public String getPublicationTypeDesc() {
		return publicationTypeDesc;
	}

	public void setPublicationTypeDesc(String publicationTypeDesc) {
		this.publicationTypeDesc = publicationTypeDesc;
	}

}
