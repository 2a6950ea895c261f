/*
 * Product version details for a flight: the product version id, code, name and version number, a
 * module id, an effective period and a published version number.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class FlightProductDetails extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	/**
	 * A bare id of the product version, distinct from the inherited id of this row.
	 */
	private Long productVrsnId;
	private String productCode;
	private String productName;
	/**
	 * productVrsnNo is a Long but productPublishedVrsnNo is a String, so the two cannot be
	 * compared without converting one of them.
	 */
	private Long productVrsnNo;
	private Long moduleId;
	/**
	 * The dates are nullable and stored by reference; nothing enforces effDate before endDate.
	 */
	private Date effDate;
	private Date endDate;
	private String productPublishedVrsnNo;

	public Long getProductVrsnId() {
		return productVrsnId;
	}

	public void setProductVrsnId(Long productVrsnId) {
		this.productVrsnId = productVrsnId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Long getProductVrsnNo() {
		return productVrsnNo;
	}

	public void setProductVrsnNo(Long productVrsnNo) {
		this.productVrsnNo = productVrsnNo;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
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

	public String getProductPublishedVrsnNo() {
		return productPublishedVrsnNo;
	}

	public void setProductPublishedVrsnNo(String productPublishedVrsnNo) {
		this.productPublishedVrsnNo = productPublishedVrsnNo;
	}
}
