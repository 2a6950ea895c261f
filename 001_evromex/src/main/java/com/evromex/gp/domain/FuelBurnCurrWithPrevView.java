/*
 * Holds one flat row of flight schedule, aircraft type and layout, and product identifiers,
 * together with three version numbers, the weight for each of them, a weight difference, three
 * dates and a fuel cost factor with its unit codes. Every method is a plain getter or setter, so
 * nothing is computed, checked or defaulted here. Every field starts as null until a caller sets
 * it. The getters and setters appear in a different order from the field declarations, so search
 * by name rather than by position.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class FuelBurnCurrWithPrevView extends GenericDomainObject {

	/**
	 * Java serialization reads this as the stream version of the class; changing it makes
	 * instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 299530227467858933L;
	private Long flightScheduleProductId;
	private Long flightScheduleId;;
	private String aircraftTypeCode;
	private Long aircraftTypeId;
	private Long aircraftLayoutId;
	private String aircraftLayoutCode;
	private Long productId;
	private String productName;
	private String productCode;
	private Long productLibraryId;
	/**
	 * The three version numbers are independent boxed Doubles: nothing here orders them or
	 * requires previous < current < next, and any of them may be null, for example when no earlier
	 * or later version was loaded.
	 */
	private Double currentVersion;
	private Double previousVersion;
	private Double nextVersion;
	/**
	 * Each weight pairs with the version number of the same position (curVerWeight with
	 * currentVersion, prevsionVerWeight with previousVersion, nextVerWeight with nextVersion); the
	 * pairing is by convention only.
	 */
	private Double curVerWeight;
	private Double prevsionVerWeight;
	private Double nextVerWeight;
	/**
	 * Stored, not derived: nothing in this class computes it from the version weights, so it can
	 * disagree with them if they are set separately.
	 */
	private Double weightDiff;
	/**
	 * The date fields are mutable java.util.Date references stored as given, with no check that
	 * effDate precedes endDate.
	 */
	private Date effDate;
	private Date endDate;
	private Date currentDate;

	/**
	 * The cost factor and the three unit codes are plain values copied into the row; the unit
	 * codes are strings, unlike the UnitOfMeasure objects used by FuelCostFactor.
	 */
	private Double fuelCostFactor;
	private String fuelVolumeUom;
	private String fuelWeightUom;
	private String FuelTimeUom;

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

	/**
	 * The field is capitalized, but these accessors expose it under the bean property name
	 * fuelTimeUom, which is the name that accessor-based binding sees.
	 */
	public String getFuelTimeUom() {
		return FuelTimeUom;
	}

	public void setFuelTimeUom(String fuelTimeUom) {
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
