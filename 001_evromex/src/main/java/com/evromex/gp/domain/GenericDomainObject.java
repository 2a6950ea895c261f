/*
 * Supplies the fields that each subclass shares, declared protected so that subclasses such as
 * ProductCategory can set id directly in a constructor. Every field is a wrapper type, so a new
 * instance has all of them null until set. The setters assign without checks or copies.
 */
package com.evromex.gp.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Base of the persistent domain classes: the id, the Hibernate version, the carrier and the audit
 * fields.
 */
public class GenericDomainObject implements DomainObject, Serializable {
	private static final long serialVersionUID = 1L;

	protected Long id;
	protected Long version;
	protected Long carrierId;
	/**
	 * The audit fields are plain properties; nothing here fills createdDate or updatedDate
	 * automatically, and the Date instances are shared with the caller.
	 */
	protected Date createdDate;
	protected String createdByUserName;
	protected Date updatedDate;
	protected String updatedByUserName;
	/**
	 * isDefault and isDeleted are Long flags, not Boolean; this class gives no meaning to
	 * particular values, and null is allowed.
	 */
	protected Long isDefault;
	protected Long isDeleted;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public Long getCarrierId() {
		return carrierId;
	}

	public void setCarrierId(Long carrierId) {
		this.carrierId = carrierId;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public String getCreatedByUserName() {
		return createdByUserName;
	}

	public void setCreatedByUserName(String createdByUserName) {
		this.createdByUserName = createdByUserName;
	}

	public Date getUpdatedDate() {
		return updatedDate;
	}

	public void setUpdatedDate(Date updatedDate) {
		this.updatedDate = updatedDate;
	}

	public String getUpdatedByUserName() {
		return updatedByUserName;
	}

	public void setUpdatedByUserName(String updatedByUserName) {
		this.updatedByUserName = updatedByUserName;
	}

	public Long getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Long isDefault) {
		this.isDefault = isDefault;
	}

	public Long getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Long isDeleted) {
		this.isDeleted = isDeleted;
	}
}
