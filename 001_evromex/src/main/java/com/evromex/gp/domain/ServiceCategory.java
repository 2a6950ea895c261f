/*
 * Holds a service category's code, name and description with effective and end dates, each behind
 * an unchecked getter/setter pair.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ServiceCategory extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String serviceCategoryCode;
	private String serviceCategoryName;
	private String serviceCategoryDesc;
	/**
	 * The Date objects are stored as passed, not copied, so a caller that later changes one
	 * changes this category too. No order between effDate and endDate is enforced.
	 */
	private Date effDate;
	private Date endDate;

	public String getServiceCategoryCode() {
		return serviceCategoryCode;
	}

	public void setServiceCategoryCode(String serviceCategoryCode) {
		this.serviceCategoryCode = serviceCategoryCode;
	}

	public String getServiceCategoryName() {
		return serviceCategoryName;
	}

	public void setServiceCategoryName(String serviceCategoryName) {
		this.serviceCategoryName = serviceCategoryName;
	}

	public String getServiceCategoryDesc() {
		return serviceCategoryDesc;
	}

	public void setServiceCategoryDesc(String serviceCategoryDesc) {
		this.serviceCategoryDesc = serviceCategoryDesc;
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
