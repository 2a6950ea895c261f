/*
 * Holds one zone's capacity together with its weight unit and zone, each given both as an id and
 * as a display name. All accessors store and return values unchanged.
 */
package com.evromex.gp.business.designer.vo;

public class AircraftLayoutZoneVO extends GenericDesignerVO {

	/**
	 * Boxed Double, so capacity is null rather than zero when unset.
	 */
	private Double capacity;
	/**
	 * Each id and its matching name are set separately, and nothing keeps the pair consistent.
	 */
	private Long weightUnitId;
	private Long aircraftZoneId;
	private String weightUnitName;
	private String aircraftZoneName;
		
	public Double getCapacity() {
		return capacity;
	}
	public void setCapacity(Double capacity) {
		this.capacity = capacity;
	}
	public Long getWeightUnitId() {
		return weightUnitId;
	}
	public void setWeightUnitId(Long weightUnitId) {
		this.weightUnitId = weightUnitId;
	}
	public Long getAircraftZoneId() {
		return aircraftZoneId;
	}
	public void setAircraftZoneId(Long aircraftZoneId) {
		this.aircraftZoneId = aircraftZoneId;
	}
	public String getWeightUnitName() {
		return weightUnitName;
	}
	public void setWeightUnitName(String weightUnitName) {
		this.weightUnitName = weightUnitName;
	}
	public String getAircraftZoneName() {
		return aircraftZoneName;
	}
	public void setAircraftZoneName(String aircraftZoneName) {
		this.aircraftZoneName = aircraftZoneName;
	}
}
