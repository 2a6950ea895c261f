/*
 * Bundles the inputs of a station comparison: two station codes, a part id, an aircraft layout id,
 * a start date, a day count and a list of product version ids, all stored as given with no
 * validation.
 */
package com.evromex.gp.business.dss.vo;

import java.util.Date;

/**
 * Value object to encapsulate the query parameters 
 * required by the Compare Station Query.
 */
public class CompareStationParamsVO {
	
	/**
	 * Both ids start at -1L rather than null, so their getters return -1 until set.
	 */
	private Long partId = -1L;
		
	private Long aircraftLayoutId = -1L;
	
	private String stationCodeA;
	
	private String stationCodeB;
	
	private Integer days = 0;
	
	private Date startDate;
	
	/**
	 * The array is stored and returned by reference, so changes a caller makes to it show through
	 * the getter.
	 */
	private Long[] productVrsnIds;
	
	public String getStationCodeA() {
		return stationCodeA;
	}

	public void setStationCodeA(String stationCodeA) {
		this.stationCodeA = stationCodeA;
	}

	public String getStationCodeB() {
		return stationCodeB;
	}

	public void setStationCodeB(String stationCodeB) {
		this.stationCodeB = stationCodeB;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Integer getDays() {
		return days;
	}

	public void setDays(Integer days) {
		this.days = days;
	}

	public Long getPartId() {
		return partId;
	}

	public void setPartId(Long partId) {
		this.partId = partId;
	}

	public Long getAircraftLayoutId() {
		return aircraftLayoutId;
	}

	public void setAircraftLayoutId(Long aircraftLayoutId) {
		this.aircraftLayoutId = aircraftLayoutId;
	}

	public void setProductVrsnIds(Long[] productVrsnIds) {
		this.productVrsnIds = productVrsnIds;
	}

	public Long[] getProductVrsnIds() {
		return productVrsnIds;
	}
}
