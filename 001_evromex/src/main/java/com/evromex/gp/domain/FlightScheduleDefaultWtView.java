/*
 * A plain serializable bean for one row of flight, product and weight data. It holds the flight's
 * airline, number and ports, the aircraft layout and type codes, and a product with its version,
 * configuration and date window. It also holds total weight, arm, moment, maximum weight, an index
 * and a set of per-zone values. Every field is a nullable wrapper with a getter and setter that
 * store and return the value unchanged. Nothing here computes the totals from the zones or checks
 * one against another, so filling them consistently is up to the caller.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class FlightScheduleDefaultWtView extends GenericDomainObject {

	/**
	 * Java serialization compares this number when reading a stream back, so it needs changing
	 * only when the field layout changes incompatibly.
	 */
	private static final long serialVersionUID = 3778774612712235467L;
	
	/**
	 * All fields are wrapper types, so each starts as null until its setter runs; callers that
	 * unbox them must check for null first.
	 */
	private Long flightScheduleId;
	private String airlineCode;
	private String flightNo;
	private String arrPortcode;
	private String depPortcode;
	/**
	 * The layout code and the aircraft type code are kept separately; setting one never touches
	 * the other.
	 */
	private String aircraftLayoutCode;
	private String aircraftTypeCode;
	private String acConfig;
	private String productcode;
	/**
	 * The product version is a Double rather than a whole number, so comparing versions with == on
	 * the boxed values compares references, not values.
	 */
	private Double productVersionNumber;
	private String prodConfig;
	/**
	 * The fully qualified java.util.Date here is the same type as the imported Date used by the
	 * accessors.
	 */
	private java.util.Date prodEffDate;
	private java.util.Date prodEndDate;
	/**
	 * The default flag is a Long rather than a boolean, so it has three states: null, and whatever
	 * numbers the caller stores.
	 */
	private Long isDefault;
	private Double totalWeight;
	private Double totalArm;
	private Double totalMoment;
	private Double maxWeight;
	private Double index;
	/**
	 * Each zone, including zoneUnknown, is an independent slot with its own accessor pair; no code
	 * here sums them or ties them to totalWeight.
	 */
	private Double zoneA;
	private Double zoneB;
	private Double zoneC;
	private Double zoneD;
	private Double zoneE;
	private Double zoneF;
	private Double zoneG;
	private Double zoneH;
	private Double zoneM;
	private Double zoneU;
	private Double zoneUnknown;
	private Double zoneV;
	private Double zoneW;
	private Double zoneX;
	private Double zoneY;
	private Double zoneZ;
	
	public Long getFlightScheduleId() {
		return flightScheduleId;
	}
	
	public void setFlightScheduleId(Long flightScheduleId) {
		this.flightScheduleId = flightScheduleId;
	}
	
	public String getAirlineCode() {
		return airlineCode;
	}
	
	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}
	
	public String getFlightNo() {
		return flightNo;
	}
		
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	
	public String getArrPortcode() {
		return arrPortcode;
	}
		
	public void setArrPortcode(String arrPortcode) {
		this.arrPortcode = arrPortcode;
	}
	
	public String getDepPortcode() {
		return depPortcode;
	}
		
	public void setDepPortcode(String depPortcode) {
		this.depPortcode = depPortcode;
	}

	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}
	
	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}


	public String getAcConfig() {
		return acConfig;
	}
	
	public void setAcConfig(String acConfig) {
		this.acConfig = acConfig;
	}
	
	public String getProductcode() {
		return productcode;
	}
	
	public void setProductcode(String productcode) {
		this.productcode = productcode;
	}
	
	public Double getProductVersionNumber() {
		return productVersionNumber;
	}
	
	public void setProductVersionNumber(Double productVersionNumber) {
		this.productVersionNumber = productVersionNumber;
	}


	public String getProdConfig() {
		return prodConfig;
	}
	
	public void setProdConfig(String prodConfig) {
		this.prodConfig = prodConfig;
	}

	public Date getProdEffDate() {
		return prodEffDate;
	}
	
	public void setProdEffDate(Date prodEffDate) {
		this.prodEffDate = prodEffDate;
	}
	
	public Date getProdEndDate() {
		return prodEndDate;
	}
	
	public void setProdEndDate(Date prodEndDate) {
		this.prodEndDate = prodEndDate;
	}

	/**
	 * Overrides the inherited accessor, so a call made through a GenericDomainObject reference
	 * reads this class's own isDefault field.
	 */
	@Override
	public Long getIsDefault() {
		return isDefault;
	}
	
	/**
	 * Overrides the inherited setter; a value set through a GenericDomainObject reference is
	 * stored in this class's field.
	 */
	@Override
	public void setIsDefault(Long isDefault) {
		this.isDefault = isDefault;
	}

	public Double getTotalWeight() {
		return totalWeight;
	}
	
	public void setTotalWeight(Double totalWeight) {
		this.totalWeight = totalWeight;
	}
	
	public Double getTotalArm() {
		return totalArm;
	}
	
	public void setTotalArm(Double totalArm) {
		this.totalArm = totalArm;
	}	
	
	public Double getTotalMoment() {
		return totalMoment;
	}
	
	public void setTotalMoment(Double totalMoment) {
		this.totalMoment = totalMoment;
	}
	public Double getIndex() {
		return index;
	}
	
	public void setIndex(Double index) {
		this.index = index;
	}
	public String getAircraftTypeCode() {
		return aircraftTypeCode;
	}
	
	public void setAircraftTypeCode(String aircraftTypeCode) {
		this.aircraftTypeCode = aircraftTypeCode;
	}
	
	public Double getZoneA() {
		return zoneA;
	}
	
	public void setZoneA(Double zoneA) {
		this.zoneA = zoneA;
	}	

	public Double getZoneB() {
		return zoneB;
	}
	
	public void setZoneB(Double zoneB) {
		this.zoneB = zoneB;
	}	
	
	public Double getZoneC() {
		return zoneC;
	}
	
	public void setZoneC(Double zoneC) {
		this.zoneC = zoneC;
	}	

	public Double getZoneD() {
		return zoneD;
	}
	
	public void setZoneD(Double zoneD) {
		this.zoneD = zoneD;
	}	

	public Double getZoneE() {
		return zoneE;
	}
	
	public void setZoneE(Double zoneE) {
		this.zoneE = zoneE;
	}	
	
	public Double getZoneF() {
		return zoneF;
	}
	
	public void setZoneF(Double zoneF) {
		this.zoneF = zoneF;
	}
	
	public Double getZoneG() {
		return zoneG;
	}
	
	public void setZoneG(Double zoneG) {
		this.zoneG = zoneG;
	}
	
	public Double getZoneH() {
		return zoneH;
	}
	
	public void setZoneH(Double zoneH) {
		this.zoneH = zoneH;
	}
	
	public Double getZoneM() {
		return zoneM;
	}
	
	public void setZoneM(Double zoneM) {
		this.zoneM = zoneM;
	}
	
	public Double getZoneU() {
		return zoneU;
	}
	
	public void setZoneU(Double zoneU) {
		this.zoneU = zoneU;
	}
	
	public Double getZoneUnknown() {
		return zoneUnknown;
	}
	
	public void setZoneUnknown(Double zoneUnknown) {
		this.zoneUnknown = zoneUnknown;
	}
	
	public Double getZoneV() {
		return zoneV;
	}
	
	public void setZoneV(Double zoneV) {
		this.zoneV = zoneV;
	}
	
	public Double getZoneW() {
		return zoneW;
	}
	
	public void setZoneW(Double zoneW) {
		this.zoneW = zoneW;
	}
	
	public Double getZoneX() {
		return zoneX;
	}
	
	public void setZoneX(Double zoneX) {
		this.zoneX = zoneX;
	}
	
	public Double getZoneY() {
		return zoneY;
	}
	
	public void setZoneY(Double zoneY) {
		this.zoneY = zoneY;
	}
	
	public Double getZoneZ() {
		return zoneZ;
	}
	
	public void setZoneZ(Double zoneZ) {
		this.zoneZ = zoneZ;
	}
	
	/**
	 * The maxWeight accessors sit at the end, apart from the other weight fields, but behave like
	 * every other pair.
	 */
	public Double getMaxWeight() {
		return maxWeight;
	}
	
	public void setMaxWeight(Double maxWeight) {
		this.maxWeight = maxWeight;
	}	
	
	
}
