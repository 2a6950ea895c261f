/*
 * Represents a usage type by code, name, description and an effective and end date, with three
 * constructors and plain accessors. The no-argument and three-argument constructors leave both
 * dates null; only the five-argument one sets them, and nothing checks that effDate comes before
 * endDate.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class PartUsageType extends GenericDomainObject {

	 private static final long serialVersionUID = -7659638767346033457L;

	 
	 private String partUsageTypeCode;
	 private String partUsageTypeName;
	 private String partUsageTypeDesc;
	 private Date effDate;
	 private Date endDate;

	 // Constructors
	 public PartUsageType() {
	     super();
	 }
	

	 public PartUsageType(String partUsageTypeCode, String partUsageTypeName, String partUsageTypeDesc) {
	     super();
	     this.partUsageTypeCode = partUsageTypeCode;
	     this.partUsageTypeName = partUsageTypeName;
	     this.partUsageTypeDesc = partUsageTypeDesc;
	 }

	 public PartUsageType(String partUsageTypeCode, String partUsageTypeName, String partUsageTypeDesc, Date effDate, Date endDate) {
	     super();
	     this.partUsageTypeCode = partUsageTypeCode;
	     this.partUsageTypeName = partUsageTypeName;
	     this.partUsageTypeDesc = partUsageTypeDesc;
	     this.effDate = effDate;
	     this.endDate = endDate;
	 }

	public String getPartUsageTypeCode() {
		return partUsageTypeCode;
	}

	public void setPartUsageTypeCode(String partUsageTypeCode) {
		this.partUsageTypeCode = partUsageTypeCode;
	}

	public String getPartUsageTypeName() {
		return partUsageTypeName;
	}

	public void setPartUsageTypeName(String partUsageTypeName) {
		this.partUsageTypeName = partUsageTypeName;
	}

	public String getPartUsageTypeDesc() {
		return partUsageTypeDesc;
	}

	public void setPartUsageTypeDesc(String partUsageTypeDesc) {
		this.partUsageTypeDesc = partUsageTypeDesc;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that mutates it changes this object;
	 * setEffDate likewise keeps the caller's own instance.
	 */
	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	/**
	 * The same sharing applies to the end date, and a null passed in is stored as is.
	 */
	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
