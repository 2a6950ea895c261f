/*
 * Serializable holder for one product version's code, name, version number, aircraft layout code,
 * status, effective date and a total count. Apart from totalCount, an int that starts at 0, every
 * field starts null. The accessors store and return values unchanged.
 */
package com.evromex.gp.business.loader.util;

import java.io.Serializable;

/**
 * How often a product version is loaded on scheduled flights within a date range.
 */
public class ProductTotalCountInScheduledFlight implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;
	/**
	 * vrsnNo is a Double, so version numbers may be fractional and compare with floating-point
	 * rounding.
	 */
	private Double vrsnNo;
	private String aircraftLayoutCode;
	private String status;
	/**
	 * effDate is held as text rather than a Date, in whatever format the caller supplies.
	 */
	private String effDate;
	/**
	 * As a primitive int, totalCount is never null and cannot hold values above Integer.MAX_VALUE.
	 */
	private int totalCount;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Double getVrsnNo() {
		return vrsnNo;
	}

	public void setVrsnNo(Double vrsnNo) {
		this.vrsnNo = vrsnNo;
	}

	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getEffDate() {
		return effDate;
	}

	public void setEffDate(String effDate) {
		this.effDate = effDate;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
