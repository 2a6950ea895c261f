/*
 * A row pairing a product version, with its code, name, status code and version number, with an
 * aircraft layout code and layout version number over an effective and end date; all fields are
 * nullable and set independently.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class DssProductVrsnView extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String productCode;
	private String productName;
	private String productStatusCode;
	private Long productVersionNo;
	/**
	 * The layout is named here by a code and a version number, not by an AircraftLayout object as
	 * in the daily product class.
	 */
	private String aircraftLayoutCode;
	private Long aircraftLayoutVrsnNo;
	/**
	 * The effective period is two independent Dates; nothing orders them, and a null endDate is
	 * stored as given.
	 */
	private Date effDate;
	private Date endDate;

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

	public String getProductStatusCode() {
		return productStatusCode;
	}

	public void setProductStatusCode(String productStatusCode) {
		this.productStatusCode = productStatusCode;
	}

	public Long getProductVersionNo() {
		return productVersionNo;
	}

	public void setProductVersionNo(Long productVersionNo) {
		this.productVersionNo = productVersionNo;
	}

	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public Long getAircraftLayoutVrsnNo() {
		return aircraftLayoutVrsnNo;
	}

	public void setAircraftLayoutVrsnNo(Long aircraftLayoutVrsnNo) {
		this.aircraftLayoutVrsnNo = aircraftLayoutVrsnNo;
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
