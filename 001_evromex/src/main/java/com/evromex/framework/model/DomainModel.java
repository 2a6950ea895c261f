/*
 * Holds an identifier and three audit values as mutable bean properties; the getters and setters
 * assign and return references directly, with no validation or defaulting.
 */
package com.evromex.framework.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Base of the platform's persistent model classes: the id and the audit fields.
 */
public class DomainModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * Date is mutable and the setter keeps the caller's instance, so changing that Date later also
	 * changes this object's created date; the same holds for modifiedDate.
	 */
	private Date createdDate;
	private String lastModifiedBy;
	private Date modifiedDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
}
