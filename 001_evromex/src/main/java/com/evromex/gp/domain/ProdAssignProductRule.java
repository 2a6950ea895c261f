/*
 * Associates a ProductLibrary and an AircraftLayout with a ProdAssignScheduleRule, adding an
 * assignment type, an effective date, an end date and an active marker. All are plain mutable
 * fields with no constructor logic, so every value is null until set. Nothing relates the dates or
 * the active marker to each other.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ProdAssignProductRule extends GenericDomainObject {

	private static final long serialVersionUID = -1993866514683249042L;
	
	private ProductLibrary  productLibrary;

	private	AircraftLayout aircraftLayout;	
	/**
	 * The assignment type is a raw Long, not an enum; any number or null is accepted.
	 */
	private Long           productAssignType;
	/**
	 * No check keeps effDate before endDate; either may be null.
	 */
	private Date           effDate;
	private Date           endDate;
	private Long           isActive;
	
	private ProdAssignScheduleRule prodAssignScheduleRule;

	public AircraftLayout getAircraftLayout() {
		return aircraftLayout;
	}

	public void setAircraftLayout(AircraftLayout aircraftLayout) {
		this.aircraftLayout = aircraftLayout;
	}

	public Long getProductAssignType() {
		return productAssignType;
	}

	public void setProductAssignType(Long productAssignType) {
		this.productAssignType = productAssignType;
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

	public Long getIsActive() {
		return isActive;
	}

	public void setIsActive(Long isActive) {
		this.isActive = isActive;
	}

	public ProdAssignScheduleRule getProdAssignScheduleRule() {
		return prodAssignScheduleRule;
	}

	public void setProdAssignScheduleRule(
			ProdAssignScheduleRule prodAssignScheduleRule) {
		this.prodAssignScheduleRule = prodAssignScheduleRule;
	}

	/**
	 * @return the productLibrary
	 */
	public ProductLibrary getProductLibrary() {
		return productLibrary;
	}

	/**
	 * @param productLibrary the productLibrary to set
	 */
	public void setProductLibrary(ProductLibrary productLibrary) {
		this.productLibrary = productLibrary;
	}

}
