/*
 * A value type made up of six fields: a part type id, a description and four audit fields. equals
 * and hashCode both use all six, which keeps the two consistent with each other. Two instances are
 * equal only if every field matches, so two objects with the same partTypeId but different update
 * dates are not equal. The setters change fields that feed the hash, so an instance must not be
 * modified while it is a key in a hash-based collection.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class GPPartTypeId extends GenericDomainObject {

	private Long partTypeId;
	private String partTypeDesc;
	private Date createDate;
	private String createdByUserName;
	private Date updateDate;
	private String updatedByUserName;

	public GPPartTypeId() {
	}

	public GPPartTypeId(Long partTypeId, String partTypeDesc, Date createDate,
			String createdByUserName, Date updateDate,
			String updatedByUserName) {
		this.partTypeId = partTypeId;
		this.partTypeDesc = partTypeDesc;
		this.createDate = createDate;
		this.createdByUserName = createdByUserName;
		this.updateDate = updateDate;
		this.updatedByUserName = updatedByUserName;
	}

	public Long getPartTypeId() {
		return this.partTypeId;
	}

	public void setPartTypeId(Long partTypeId) {
		this.partTypeId = partTypeId;
	}

	public String getPartTypeDesc() {
		return this.partTypeDesc;
	}

	public void setPartTypeDesc(String partTypeDesc) {
		this.partTypeDesc = partTypeDesc;
	}

	public Date getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getCreatedByUserName() {
		return this.createdByUserName;
	}

	public void setCreatedByUserName(String createdByUserName) {
		this.createdByUserName = createdByUserName;
	}

	public Date getUpdateDate() {
		return this.updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public String getUpdatedByUserName() {
		return this.updatedByUserName;
	}

	public void setUpdatedByUserName(String updatedByUserName) {
		this.updatedByUserName = updatedByUserName;
	}

	/**
	 * Any subclass instance can pass the instanceof check, so a subclass may compare equal to a
	 * base instance. After the cast, each field must be either both null or equal by its own
	 * equals.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GPPartTypeId))
			return false;
		GPPartTypeId castOther = (GPPartTypeId) other;

		// The == test only covers the case of the same reference or both null. Two distinct Long
		// or Date objects with equal values fall through to the equals branch, and a field that is
		// null on one side and set on the other fails both branches.
		return ((this.getPartTypeId() == castOther.getPartTypeId()) || (this
				.getPartTypeId() != null
				&& castOther.getPartTypeId() != null && this.getPartTypeId()
				.equals(castOther.getPartTypeId())))
				&& ((this.getPartTypeDesc() == castOther.getPartTypeDesc()) || (this
						.getPartTypeDesc() != null
						&& castOther.getPartTypeDesc() != null && this
						.getPartTypeDesc().equals(
								castOther.getPartTypeDesc())))
				&& ((this.getCreateDate() == castOther.getCreateDate()) || (this
						.getCreateDate() != null
						&& castOther.getCreateDate() != null && this
						.getCreateDate().equals(castOther.getCreateDate())))
				&& ((this.getCreatedByUserName() == castOther
						.getCreatedByUserName()) || (this
						.getCreatedByUserName() != null
						&& castOther.getCreatedByUserName() != null && this
						.getCreatedByUserName().equals(
								castOther.getCreatedByUserName())))
				&& ((this.getUpdateDate() == castOther.getUpdateDate()) || (this
						.getUpdateDate() != null
						&& castOther.getUpdateDate() != null && this
						.getUpdateDate().equals(castOther.getUpdateDate())))
				&& ((this.getUpdatedByUserName() == castOther
						.getUpdatedByUserName()) || (this
						.getUpdatedByUserName() != null
						&& castOther.getUpdatedByUserName() != null && this
						.getUpdatedByUserName().equals(
								castOther.getUpdatedByUserName())));
	}

	/**
	 * Starts at 17 and, for each field in the same order as equals, multiplies by 37 and adds that
	 * field's hash, with null adding 0; int overflow simply wraps. Example: partTypeId 5L adds
	 * Long.hashCode 5, giving 37*17+5 = 634. A null description then gives 634*37 = 23458.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getPartTypeId() == null ? 0 : this.getPartTypeId()
						.hashCode());
		result = 37
				* result
				+ (getPartTypeDesc() == null ? 0 : this.getPartTypeDesc()
						.hashCode());
		result = 37 * result
				+ (getCreateDate() == null ? 0 : this.getCreateDate().hashCode());
		result = 37
				* result
				+ (getCreatedByUserName() == null ? 0 : this
						.getCreatedByUserName().hashCode());
		result = 37 * result
				+ (getUpdateDate() == null ? 0 : this.getUpdateDate().hashCode());
		result = 37
				* result
				+ (getUpdatedByUserName() == null ? 0 : this
						.getUpdatedByUserName().hashCode());
		return result;
	}

}
