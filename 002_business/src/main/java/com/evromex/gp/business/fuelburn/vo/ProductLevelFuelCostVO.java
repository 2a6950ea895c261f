/*
 * Holds one result row of product-level fuel cost as a mutable bean. A row has a flight schedule
 * with its code, ports and block time, two numbered sets of aircraft type, layout and product ids,
 * and fuel and weight savings at flight, week and period scale. It also has flight counts, a date
 * range and fuel unit data. It contains no calculation: every getter returns exactly what its
 * setter last stored, and null before that. It extends nothing, so equals and hashCode come from
 * Object and compare by identity, which matters if rows are put in sets or used as map keys.
 */
package com.evromex.gp.business.fuelburn.vo;

import com.evromex.gp.domain.FlightSchedule;

import java.util.Date;

public class ProductLevelFuelCostVO {
	/**
	 * The FlightSchedule object and flightScheduleCode are set separately, and the code is not
	 * read from the object here. The two can disagree if only one is updated.
	 */
	private FlightSchedule flightSchedule;
	private String flightScheduleCode;
	/**
	 * blockTime and blockTimeStr are independent fields with no conversion between them, so a
	 * caller changing one must also set the other.
	 */
	private Double blockTime;
	private String blockTimeStr;
	private String arrPortCode;
	private String depPortCode;
	private String doop;
	/**
	 * Aircraft layout code, product name and product code.
	 * */
	private String aircraftLayoutCode1;
	private String productName1;
	private String productCode1;
	/**
	 * The three fuel savings are stored as given. Nothing here derives the week or period value
	 * from the per-flight value and the flight counts, so each one must be set.
	 */
	private Double fuelSavingPerFlight;
	private Double fuelSavingPerWeek;
	private Double fuelSavingPerPeriod;
	/** 
	 * Weight saving per period.
	 */
    private Double weightSavingPerPeriod;
	/**
	 * Long wrappers, so a count left null throws NullPointerException if unboxed into arithmetic.
	 */
	private Long totalFilghtsPerWeek; 
	private Long totalFilghtsPerPeriod;
	private String aircraftTypeCode;
	private String aircraftTypeName;
	/**
	 * Ids come in two numbered sets, 1 and 2. Only set 1 has matching layout code and product name
	 * and code fields, and the class keeps no link between an id and its code.
	 */
	private Long aircraftTypeId1;
	private Long aircraftLayoutId1;
	private Long productId1;
	private Long aircraftTypeId2;
	private Long aircraftLayoutId2;
	private Long productId2;
	/**
	 * The Date setters keep the caller's instance rather than a copy, so changing that Date
	 * afterwards also changes what the getter returns.
	 */
	private Date effDate;
	private Date endDate;
	private Date currentDate;
	/**
	 * weightSaving and weightSavingPerPeriod are separate fields, and neither is computed from the
	 * other here.
	 */
	private Double weightSaving;
	/**
	 * Kept as a plain String and stored as given; no check limits it to particular values.
	 */
	private String differenceSign;
	private Double fuelCostFactor;
	/**
	 * The weight unit is held both as a String and as an id, while time and volume units have ids
	 * only. The String and its id are not kept in step by this class.
	 */
	private String fuelWeightUom;
	private Long fuelWeightUomId;
	private Long fuelTimeUomId;
	private Long fuelVolumeUomId;
	
	
	
	public FlightSchedule getFlightSchedule() {
		return flightSchedule;
	}
	public void setFlightSchedule(FlightSchedule flightSchedule) {
		this.flightSchedule = flightSchedule;
	}
	public Double getFuelSavingPerFlight() {
		return fuelSavingPerFlight;
	}
	public void setFuelSavingPerFlight(Double fuelSavingPerFlight) {
		this.fuelSavingPerFlight = fuelSavingPerFlight;
	}
	public Double getFuelSavingPerWeek() {
		return fuelSavingPerWeek;
	}
	public void setFuelSavingPerWeek(Double fuelSavingPerWeek) {
		this.fuelSavingPerWeek = fuelSavingPerWeek;
	}
	public Double getFuelSavingPerPeriod() {
		return fuelSavingPerPeriod;
	}
	public void setFuelSavingPerPeriod(Double fuelSavingPerPeriod) {
		this.fuelSavingPerPeriod = fuelSavingPerPeriod;
	}
	public String getAircraftTypeCode() {
		return aircraftTypeCode;
	}
	public void setAircraftTypeCode(String aircraftTypeCode) {
		this.aircraftTypeCode = aircraftTypeCode;
	}
	public String getAircraftTypeName() {
		return aircraftTypeName;
	}
	public void setAircraftTypeName(String aircraftTypeName) {
		this.aircraftTypeName = aircraftTypeName;
	}
	public Long getAircraftTypeId1() {
		return aircraftTypeId1;
	}
	public void setAircraftTypeId1(Long aircraftTypeId1) {
		this.aircraftTypeId1 = aircraftTypeId1;
	}
	public Long getAircraftLayoutId1() {
		return aircraftLayoutId1;
	}
	public void setAircraftLayoutId1(Long aircraftLayoutId1) {
		this.aircraftLayoutId1 = aircraftLayoutId1;
	}
	public Long getProductId1() {
		return productId1;
	}
	public void setProductId1(Long productId1) {
		this.productId1 = productId1;
	}
	public Long getAircraftTypeId2() {
		return aircraftTypeId2;
	}
	public void setAircraftTypeId2(Long aircraftTypeId2) {
		this.aircraftTypeId2 = aircraftTypeId2;
	}
	public Long getAircraftLayoutId2() {
		return aircraftLayoutId2;
	}
	public void setAircraftLayoutId2(Long aircraftLayoutId2) {
		this.aircraftLayoutId2 = aircraftLayoutId2;
	}
	public Long getProductId2() {
		return productId2;
	}
	public void setProductId2(Long productId2) {
		this.productId2 = productId2;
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
	public Double getWeightSaving() {
		return weightSaving;
	}
	public void setWeightSaving(Double weightSaving) {
		this.weightSaving = weightSaving;
	}
	public String getDifferenceSign() {
		return differenceSign;
	}
	public void setDifferenceSign(String differenceSign) {
		this.differenceSign = differenceSign;
	}
	public Long getTotalFilghtsPerWeek() {
		return totalFilghtsPerWeek;
	}
	public void setTotalFilghtsPerWeek(Long totalFilghtsPerWeek) {
		this.totalFilghtsPerWeek = totalFilghtsPerWeek;
	}
	public Double getFuelCostFactor() {
		return fuelCostFactor;
	}
	public void setFuelCostFactor(Double fuelCostFactor) {
		this.fuelCostFactor = fuelCostFactor;
	}
	public String getFuelWeightUom() {
		return fuelWeightUom;
	}
	public void setFuelWeightUom(String fuelWeightUom) {
		this.fuelWeightUom = fuelWeightUom;
	}
	public Date getCurrentDate() {
		return currentDate;
	}
	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}
	public Double getBlockTime() {
		return blockTime;
	}
	public void setBlockTime(Double blockTime) {
		this.blockTime = blockTime;
	}
	public String getBlockTimeStr() {
		return blockTimeStr;
	}
	public void setBlockTimeStr(String blockTimeStr) {
		this.blockTimeStr = blockTimeStr;
	}
	public String getArrPortCode() {
		return arrPortCode;
	}
	public void setArrPortCode(String arrPortCode) {
		this.arrPortCode = arrPortCode;
	}
	public String getDepPortCode() {
		return depPortCode;
	}
	public void setDepPortCode(String depPortCode) {
		this.depPortCode = depPortCode;
	}
	public String getFlightScheduleCode() {
		return flightScheduleCode;
	}
	public void setFlightScheduleCode(String flightScheduleCode) {
		this.flightScheduleCode = flightScheduleCode;
	}
	public String getDoop() {
		return doop;
	}
	public void setDoop(String doop) {
		this.doop = doop;
	}
	public Long getTotalFilghtsPerPeriod() {
		return totalFilghtsPerPeriod;
	}
	public void setTotalFilghtsPerPeriod(Long totalFilghtsPerPeriod) {
		this.totalFilghtsPerPeriod = totalFilghtsPerPeriod;
	}
	public String getAircraftLayoutCode1() {
		return aircraftLayoutCode1;
	}
	public void setAircraftLayoutCode1(String aircraftLayoutCode1) {
		this.aircraftLayoutCode1 = aircraftLayoutCode1;
	}
	public String getProductName1() {
		return productName1;
	}
	public void setProductName1(String productName1) {
		this.productName1 = productName1;
	}
	
	public Double getWeightSavingPerPeriod() {
		return weightSavingPerPeriod;
	}
	public void setWeightSavingPerPeriod(Double weightSavingPerPeriod) {
		this.weightSavingPerPeriod = weightSavingPerPeriod;
	}
	public String getProductCode1() {
		return productCode1;
	}
	public void setProductCode1(String productCode1) {
		this.productCode1 = productCode1;
	}
	/**
	 * The three unit id getters are grouped ahead of their setters; the order has no effect on
	 * behaviour or on bean property discovery.
	 */
	public Long getFuelWeightUomId() {
		return fuelWeightUomId;
	}
	public Long getFuelTimeUomId() {
		return fuelTimeUomId;
	}
	public Long getFuelVolumeUomId() {
		return fuelVolumeUomId;
	}
	public void setFuelWeightUomId(Long fuelWeightUomId) {
		this.fuelWeightUomId = fuelWeightUomId;
	}
	public void setFuelTimeUomId(Long fuelTimeUomId) {
		this.fuelTimeUomId = fuelTimeUomId;
	}
	public void setFuelVolumeUomId(Long fuelVolumeUomId) {
		this.fuelVolumeUomId = fuelVolumeUomId;
	}
	

}
