/*
 * Groups the zone, weight-unit and haulage-type lists for one aircraft type. The accessors only
 * store and return each list.
 */
package com.evromex.gp.business.designer.vo;

import com.evromex.gp.domain.AircraftZone;
import com.evromex.model.UnitOfMeasure;
import com.evromex.model.masterdata.HaulageType;

import java.util.List;

public class AircraftTypeDetailsVO {
	/**
	 * These fields are public, so callers can read or replace a list directly without going
	 * through the getters and setters.
	 */
	public List<AircraftZone> aircraftZone;
	public List<UnitOfMeasure> weightUom;
	public List<HaulageType> haulageType;
	
	public List<AircraftZone> getAircraftZone() {
		return aircraftZone;
	}
	public void setAircraftZone(List<AircraftZone> aircraftZone) {
		this.aircraftZone = aircraftZone;
	}
	public List<UnitOfMeasure> getWeightUom() {
		return weightUom;
	}
	public void setWeightUom(List<UnitOfMeasure> weightUom) {
		this.weightUom = weightUom;
	}
	public List<HaulageType> getHaulageType() {
		return haulageType;
	}
	public void setHaulageType(List<HaulageType> haulageType) {
		this.haulageType = haulageType;
	}
	
}
