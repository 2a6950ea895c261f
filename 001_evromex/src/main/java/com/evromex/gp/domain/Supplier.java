/*
 * Holds a supplier's code, name and description with effective and end dates. It has the same
 * shape as the service category and product type classes.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class Supplier extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String supplierCode;
	private String supplierName;
	private String supplierDesc;
	/**
	 * Neither date is required or checked, so a null endDate is simply stored.
	 */
	private Date effDate;
	private Date endDate;

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getSupplierDesc() {
		return supplierDesc;
	}

	public void setSupplierDesc(String supplierDesc) {
		this.supplierDesc = supplierDesc;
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
