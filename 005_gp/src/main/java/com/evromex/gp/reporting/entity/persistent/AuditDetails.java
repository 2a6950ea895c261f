/*
 * Plain bean with creator and last-updater usernames and dates; nothing here fills them in.
 */
package com.evromex.gp.reporting.entity.persistent;

import java.util.Date;

/**
 * Who created and last updated an {@link AuditableEntity}, and when.
 */
public class AuditDetails {

	private String createdByUsername;

	/**
	 * Both dates are java.util.Date and carry time as well as day.
	 */
	private Date createdDate;

	private String updatedByUsername;

	private Date updatedDate;

	public String getCreatedByUsername() {
		return createdByUsername;
	}

	public void setCreatedByUsername(String createdByUsername) {
		this.createdByUsername = createdByUsername;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public String getUpdatedByUsername() {
		return updatedByUsername;
	}

	public void setUpdatedByUsername(String updatedByUsername) {
		this.updatedByUsername = updatedByUsername;
	}

	public Date getUpdatedDate() {
		return updatedDate;
	}

	public void setUpdatedDate(Date updatedDate) {
		this.updatedDate = updatedDate;
	}
}
