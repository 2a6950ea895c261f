/*
 * A plain getter and setter holder with no logic. Unlike the loader value objects, it does not
 * implement Serializable, so Java serialization of it throws NotSerializableException.
 */
package com.evromex.gp.business.publisher.vo;

import java.util.Date;

/**
 * A deployed publication: its code, name, dates and the static website it is deployed to.
 */
public class PublicationInfoVO {

	private String publicationCode;

	private String publicationName;

	/**
	 * The Date getters return the stored instances, so changing a returned Date changes this
	 * object. Nothing here checks that endDate is set or that it follows effDate.
	 */
	private Date effDate;

	private Date endDate;

	private String staticWebsiteName;

	public String getPublicationCode() {
		return publicationCode;
	}
	public void setPublicationCode(String publicationCode) {
		this.publicationCode = publicationCode;
	}
	public String getPublicationName() {
		return publicationName;
	}
	public void setPublicationName(String publicationName) {
		this.publicationName = publicationName;
	}
	public Date getEffDate() {
		return effDate;
	}
	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public String getStaticWebsiteName() {
		return staticWebsiteName;
	}
	public void setStaticWebsiteName(String staticWebsiteName) {
		this.staticWebsiteName = staticWebsiteName;
	}
}
