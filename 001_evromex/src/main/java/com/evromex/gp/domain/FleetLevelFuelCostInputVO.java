/*
 * An input record for a fleet-level fuel cost step, with the same fields and accessors as
 * FBCurrWithNxtView. It ties a flight-schedule product to its aircraft type, layout and product,
 * carries previous, current and next versions with matching weights and a weight difference, and
 * adds dates and fuel cost settings. Every field is a nullable wrapper or reference that starts
 * null. There is no logic beyond storing and returning values, so any calculation from them
 * happens in the code that reads this object.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class FleetLevelFuelCostInputVO extends GenericDomainObject {

    /**
     * This is a Boolean rather than a boolean, so three states are possible; code that unboxes it
     * must first handle null or it throws NullPointerException.
     */
    private Boolean isSelected;
    /**
     * These are identifiers only; the related objects are not held here, so matching codes and
     * names must be set separately.
     */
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
     * A version number is kept as Double, so comparing two versions for equality follows
     * floating-point behaviour, and 1.1 is not stored exactly.
     */
    private Double currentVersion;
    private Double previousVersion;
    private Double nextVersion;
    /**
     * Each weight lines up with the version slot of the same position: current, previous, next.
     */
    private Double curVerWeight;
    private Double prevsionVerWeight;
    private Double nextVerWeight;
    /**
     * This is not computed from the weights above; it keeps whatever the last setter call
     * supplied, and it is null if nothing was set.
     */
    private Double weightDiff;
    /**
     * The Date references are stored without copying, so mutating a passed-in Date afterwards
     * changes the value held here.
     */
    private Date effDate;
    private Date endDate;
    private Date currentDate;
    /**
     * The cost factor and the three unit strings are kept independently; nothing here validates
     * units or converts between them.
     */
    private Double fuelCostFactor;
    private String fuelVolumeUom;
    private String fuelWeightUom;
    /**
     * Capitalized unlike the other fields, yet exposed through getFuelTimeUom and setFuelTimeUom,
     * so callers using bean properties see it as fuelTimeUom.
     */
    private String FuelTimeUom;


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

    /**
     * The parameter name differs from the field only in its first letter's case, so the plain name
     * on the left refers to the field and the value is stored correctly.
     */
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
