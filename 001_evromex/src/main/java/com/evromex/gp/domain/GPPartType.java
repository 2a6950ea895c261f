/*
 * A part type master row with a code, name, description and effective period; it carries more
 * fields than PartType, which has only a code and a name.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class GPPartType extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String partTypeCode;
	private String partTypeName;
	private String partTypeDesc;
	/**
	 * Nullable, caller-owned Date objects; an endDate earlier than effDate is not rejected.
	 */
	private Date effDate;
	private Date endDate;

	public String getPartTypeCode() {
		return partTypeCode;
	}

	public void setPartTypeCode(String partTypeCode) {
		this.partTypeCode = partTypeCode;
	}

	public String getPartTypeName() {
		return partTypeName;
	}

	public void setPartTypeName(String partTypeName) {
		this.partTypeName = partTypeName;
	}

	public String getPartTypeDesc() {
		return partTypeDesc;
	}

	public void setPartTypeDesc(String partTypeDesc) {
		this.partTypeDesc = partTypeDesc;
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
}
