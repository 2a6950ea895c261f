/*
 * Holds one part sector usage entry: a code, a name, a description, an effDate/endDate pair and an
 * isRotable value. All of them are stored and returned through plain accessors without validation.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class PartSectorUsage extends GenericDomainObject {

	private static final long serialVersionUID = -2011396955396025920L;
	private String partSectorUsageCode;
	private String partSectorUsageName;
	private String partSectorUsageDesc;
	private Date effDate;
	private Date endDate;
	/**
	 * A Long rather than a boolean, so it may be null, and nothing here limits it to particular
	 * values; callers must handle null before unboxing.
	 */
	private Long isRotable;

	public PartSectorUsage() {
	}

	/**
	 * Sets only code and name; description, both dates and isRotable stay null.
	 */
	public PartSectorUsage(String partSectorUsageCode,
			String partSectorUsageName) {
		this.partSectorUsageCode = partSectorUsageCode;
		this.partSectorUsageName = partSectorUsageName;
	}

	public Long getIsRotable() {
		return isRotable;
	}

	public void setIsRotable(Long isRotable) {
		this.isRotable = isRotable;
	}

	public String getPartSectorUsageCode() {
		return this.partSectorUsageCode;
	}

	public void setPartSectorUsageCode(String partSectorUsageCode) {
		this.partSectorUsageCode = partSectorUsageCode;
	}

	public String getPartSectorUsageName() {
		return this.partSectorUsageName;
	}

	public void setPartSectorUsageName(String partSectorUsageName) {
		this.partSectorUsageName = partSectorUsageName;
	}

	public String getPartSectorUsageDesc() {
		return this.partSectorUsageDesc;
	}

	public void setPartSectorUsageDesc(String partSectorUsageDesc) {
		this.partSectorUsageDesc = partSectorUsageDesc;
	}

	public Date getEffDate() {
		return this.effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

}
