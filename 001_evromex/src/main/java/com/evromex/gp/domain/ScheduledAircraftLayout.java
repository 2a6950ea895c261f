/*
 * Describes a versioned aircraft layout for an AircraftType, with a code, a name and a validity
 * window from effDate to endDate. It also holds a fuel cost factor and the units used for fuel
 * weight, volume and time. Values are stored as given, with no conversion between units.
 */
package com.evromex.gp.domain;

import com.evromex.model.UnitOfMeasure;

import java.util.Date;

public class ScheduledAircraftLayout extends GenericDomainObject {

	private static final long serialVersionUID = -6040064732954745643L;
	
	private AircraftType aircraftType;
	
	private String aircraftLayoutCode;
	
	private String aircraftLayoutName;
	
	/**
	 * The version is a Double, so version values such as 1.1 and 1.10 are the same number and
	 * compare equal.
	 */
	private Double versionNo;

	/**
	 * The dates are mutable java.util.Date objects stored and returned by reference, so changing
	 * one after a set or get changes this layout. Nothing here checks that effDate comes before
	 * endDate.
	 */
	private Date effDate;
	
	private Date endDate;
	
	private Double fuelCostFactor;
	
	/**
	 * These are three separate UnitOfMeasure references, and fuelCostFactor carries no unit of its
	 * own here.
	 */
	private UnitOfMeasure fuelWeightUom;
	
	private UnitOfMeasure fuelVolumeUom;

	private UnitOfMeasure fuelTimeUom;

	public AircraftType getAircraftType() {
		return aircraftType;
	}

	public void setAircraftType(AircraftType aircraftType) {
		this.aircraftType = aircraftType;
	}

	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public String getAircraftLayoutName() {
		return aircraftLayoutName;
	}

	public void setAircraftLayoutName(String aircraftLayoutName) {
		this.aircraftLayoutName = aircraftLayoutName;
	}

	public Double getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(Double versionNo) {
		this.versionNo = versionNo;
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

	public UnitOfMeasure getFuelWeightUom() {
		return fuelWeightUom;
	}

	public void setFuelWeightUom(UnitOfMeasure fuelWeightUom) {
		this.fuelWeightUom = fuelWeightUom;
	}

	public UnitOfMeasure getFuelVolumeUom() {
		return fuelVolumeUom;
	}

	public void setFuelVolumeUom(UnitOfMeasure fuelVolumeUom) {
		this.fuelVolumeUom = fuelVolumeUom;
	}

	public UnitOfMeasure getFuelTimeUom() {
		return fuelTimeUom;
	}

	public void setFuelTimeUom(UnitOfMeasure fuelTimeUom) {
		this.fuelTimeUom = fuelTimeUom;
	}
	
}
