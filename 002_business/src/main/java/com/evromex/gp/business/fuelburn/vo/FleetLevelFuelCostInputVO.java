/*
 * Carries one row of fleet-level fuel cost input as a mutable bean: ids and codes for a flight
 * schedule, an aircraft type and layout, and a product, plus three version numbers and their
 * weights, a date range, a cost factor and fuel unit strings. It holds no logic of its own.
 * Callers fill it through the setters and read it back through the getters, and nothing ties one
 * field to another. No constructor is declared, so every field declared here starts as null until
 * its setter runs. It extends GenericDomainObject, so it also carries whatever that class
 * declares.
 */
package com.evromex.gp.business.fuelburn.vo;

import com.evromex.gp.domain.GenericDomainObject;

import java.util.Date;

public class FleetLevelFuelCostInputVO extends GenericDomainObject {
	
	
	/**
	 * Wrapper Boolean, so it has three states; unboxing it while still null, for example in an if
	 * test, throws NullPointerException.
	 */
	private Boolean isSelected;
	private Long flightScheduleProductId;
	private Long flightScheduleId;
	private String aircraftTypeCode;
	private Long aircraftTypeId;
	private Long aircraftLayoutId;
	private String aircraftLayoutCode;
	private Long productId;
	private String productName;
	private String productCode;
	private Long productLibraryId;
	/**
	 * The versions are Double values stored as given, with no check that previous, current and
	 * next are in any order.
	 */
	private Double currentVersion;
	private Double previousVersion;
	private Double nextVersion;
	
	/**
	 * These weights and weightDiff are stored independently, and nothing here computes weightDiff
	 * from them. Whoever fills the object must keep them consistent.
	 */
	private Double curVerWeight;
	private Double prevsionVerWeight;
	private Double nextVerWeight;
	private Double weightDiff;
	
	/**
	 * The Date setters keep the caller's own instance rather than a copy, so later changes to that
	 * Date show through the getter.
	 */
	private Date effDate;
	private Date endDate;
	private Date currentDate;
	private Double fuelCostFactor;
	private String fuelVolumeUom;
	private String fuelWeightUom;
	/**
	 * Its accessors are getFuelTimeUom and setFuelTimeUom, so bean-style tools see the property as
	 * fuelTimeUom even though the field starts with a capital letter.
	 */
	private String FuelTimeUom;;
	
	
	
	/**
	 * Named getIsSelected rather than isSelected, so bean introspection reports the property as
	 * isSelected.
	 */
	public Boolean getIsSelected() {
		return isSelected;
	}
	public void setIsSelected(Boolean isSelected) {
		this.isSelected = isSelected;
	}
	public String getAircraftTypeCode() {
		return aircraftTypeCode;
	}
	public void setAircraftTypeCode(String aircraftTypeCode) {
		this.aircraftTypeCode = aircraftTypeCode;
	}
	public Long getAircraftLayoutId() {
		return aircraftLayoutId;
	}
	public void setAircraftLayoutId(Long aircraftLayoutId) {
		this.aircraftLayoutId = aircraftLayoutId;
	}
	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}
	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}
	public Long getProductId() {
		return productId;
	}
	public void setProductId(Long productId) {
		this.productId = productId;
	}
	public Long getProductLibraryId() {
		return productLibraryId;
	}
	public void setProductLibraryId(Long productLibraryId) {
		this.productLibraryId = productLibraryId;
	}
	public Double getCurrentVersion() {
		return currentVersion;
	}
	public void setCurrentVersion(Double currentVersion) {
		this.currentVersion = currentVersion;
	}
	public Double getPreviousVersion() {
		return previousVersion;
	}
	public void setPreviousVersion(Double previousVersion) {
		this.previousVersion = previousVersion;
	}
	public Double getNextVersion() {
		return nextVersion;
	}
	public void setNextVersion(Double nextVersion) {
		this.nextVersion = nextVersion;
	}
	public Double getCurVerWeight() {
		return curVerWeight;
	}
	public void setCurVerWeight(Double curVerWeight) {
		this.curVerWeight = curVerWeight;
	}
	public Double getPrevsionVerWeight() {
		return prevsionVerWeight;
	}
	public void setPrevsionVerWeight(Double prevsionVerWeight) {
		this.prevsionVerWeight = prevsionVerWeight;
	}
	public Double getNextVerWeight() {
		return nextVerWeight;
	}
	public void setNextVerWeight(Double nextVerWeight) {
		this.nextVerWeight = nextVerWeight;
	}
	public Double getWeightDiff() {
		return weightDiff;
	}
	public void setWeightDiff(Double weightDiff) {
		this.weightDiff = weightDiff;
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
	public Double getFuelCostFactor() {
		return fuelCostFactor;
	}
	public void setFuelCostFactor(Double fuelCostFactor) {
		this.fuelCostFactor = fuelCostFactor;
	}
	public String getFuelVolumeUom() {
		return fuelVolumeUom;
	}
	public void setFuelVolumeUom(String fuelVolumeUom) {
		this.fuelVolumeUom = fuelVolumeUom;
	}
	public String getFuelWeightUom() {
		return fuelWeightUom;
	}
	public void setFuelWeightUom(String fuelWeightUom) {
		this.fuelWeightUom = fuelWeightUom;
	}
	
	public String getFuelTimeUom() {
		return FuelTimeUom;
	}
	public void setFuelTimeUom(String fuelTimeUom) {
		// No this. prefix is needed because the parameter differs from the field by its capital F,
		// so the unqualified name resolves to the field.
		FuelTimeUom = fuelTimeUom;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public Date getCurrentDate() {
		return currentDate;
	}
	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}
	public Long getFlightScheduleProductId() {
		return flightScheduleProductId;
	}
	public void setFlightScheduleProductId(Long flightScheduleProductId) {
		this.flightScheduleProductId = flightScheduleProductId;
	}
	public Long getAircraftTypeId() {
		return aircraftTypeId;
	}
	public void setAircraftTypeId(Long aircraftTypeId) {
		this.aircraftTypeId = aircraftTypeId;
	}
	public Long getFlightScheduleId() {
		return flightScheduleId;
	}
	public void setFlightScheduleId(Long flightScheduleId) {
		this.flightScheduleId = flightScheduleId;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	
	

}
