/*
 * Holds one part category as a code, a name, a description and an effDate/endDate pair. The values
 * are set through the constructors or setters and returned unchanged, with no further behaviour.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class PartCategory extends GenericDomainObject {

	private static final long serialVersionUID = 5426187865289186015L;
	private String partCategoryCode;
	private String partCategoryName;
	private String partCategoryDesc;
	private Date effDate;
	private Date endDate;

	public PartCategory() {
	}

	/**
	 * Sets only code and name; the description and both dates stay null until their setters run.
	 */
	public PartCategory(String partCategoryCode, String partCategoryName) {
		this.partCategoryCode = partCategoryCode;
		this.partCategoryName = partCategoryName;
	}

	/**
	 * Fills all five fields at once and keeps the same Date instances, so later changes to those
	 * Date objects show through the getters.
	 */
	public PartCategory(String partCategoryCode, String partCategoryName,
			String partCategoryDesc, Date effDate, Date endDate) {
		this.partCategoryCode = partCategoryCode;
		this.partCategoryName = partCategoryName;
		this.partCategoryDesc = partCategoryDesc;
		this.effDate = effDate;
		this.endDate = endDate;
	}

	public String getPartCategoryCode() {
		return this.partCategoryCode;
	}

	public void setPartCategoryCode(String partCategoryCode) {
		this.partCategoryCode = partCategoryCode;
	}

	public String getPartCategoryName() {
		return this.partCategoryName;
	}

	public void setPartCategoryName(String partCategoryName) {
		this.partCategoryName = partCategoryName;
	}

	public String getPartCategoryDesc() {
		return this.partCategoryDesc;
	}

	public void setPartCategoryDesc(String partCategoryDesc) {
		this.partCategoryDesc = partCategoryDesc;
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
