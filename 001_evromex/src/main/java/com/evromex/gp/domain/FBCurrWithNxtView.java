/*
 * A flat record that pairs one flight-schedule product with an aircraft type, an aircraft layout
 * and a product. It also holds the product's previous, current and next version numbers, a weight
 * for each version, a weight difference, a validity window, a current date and fuel cost settings.
 * Every field is a wrapper or reference type that starts null, so an unset value reads back as
 * null rather than zero or false. No method computes anything: each setter stores its argument and
 * each getter returns it, so whoever fills the object must keep values such as the weight
 * difference consistent.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class FBCurrWithNxtView extends GenericDomainObject {

    /**
     * The getter returns a Boolean that may be null, and unboxing it directly in an if condition
     * throws NullPointerException when it was never set.
     */
    private Boolean isSelected;
    /**
     * Only the identifiers are held here, not the schedule, type, layout or product objects
     * themselves, so names and codes must be filled in alongside them to be readable.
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
     * Versions are kept as Double, so exact equality between two versions follows floating-point
     * rules; a value such as 2.1 is not stored exactly.
     */
    private Double currentVersion;
    private Double previousVersion;
    private Double nextVersion;
    /**
     * Three weights, one per version slot, are paired by position with the three version numbers
     * above.
     */
    private Double curVerWeight;
    private Double prevsionVerWeight;
    private Double nextVerWeight;
    /**
     * This value is stored as supplied and not derived from the three weights, so setting a weight
     * never updates it.
     */
    private Double weightDiff;
    /**
     * The Date objects are kept by reference, so a caller that later changes a Date it passed in
     * also changes this record.
     */
    private Date effDate;
    private Date endDate;
    private Date currentDate;
    /**
     * The unit fields that follow are free-form strings; nothing here ties them to the cost factor
     * or checks their values.
     */
    private Double fuelCostFactor;
    private String fuelVolumeUom;
    private String fuelWeightUom;
    /**
     * The field name starts with a capital letter, unlike its neighbours, but the accessors are
     * still named getFuelTimeUom and setFuelTimeUom, so bean-style property access goes through
     * them unchanged.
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
     * The parameter differs from the field only in case, so the unqualified name on the left
     * resolves to the field, and the assignment works without this.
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
