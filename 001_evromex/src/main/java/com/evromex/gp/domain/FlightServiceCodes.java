/*
 * A serializable bean describing one flight leg, used to carry its service codes. It holds the
 * leg's flight number, departure and arrival stations, times and time zones, and the aircraft
 * type, day of operation, durations, mileage and flight date. Optional ids of the previous and
 * next leg let callers walk a chain of legs. Four String arrays carry service classes, codes and
 * help text, and three strings carry order ids, statuses and header ids. Every accessor stores or
 * returns its value unchanged, and no method here validates or links the values.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class FlightServiceCodes extends GenericDomainObject {

	private static final long serialVersionUID = 1295469560928629964L;
	
	/**
	 * prevLegId and nextLegId are plain ids, null when unset. Nothing here checks that they point
	 * to existing legs or that the chain is consistent.
	 */
	private Long prevLegId;
	private String flightNo;
	private String depStation;
	/**
	 * Times are strings paired with separate time zone strings; no conversion between zones
	 * happens in this class.
	 */
	private String depTime;
	private String depTZ;	
	private String arrStation;
	private String arrTime;
	private String arrTZ;
	private String aircraftTypeCode;
	/**
	 * doop is a Long here, while FlightScheduleView keeps doop as a String.
	 */
	private Long doop;
	private Long groundTimeMins;
	private Long blockTimeMins;
	private Long mileage;
	private Date flightDate;
	private Long nextLegId;			
	/**
	 * The arrays are stored by reference. The getters hand out the same array, so writing into a
	 * returned array changes this object. No code ties their lengths together.
	 */
	private String[] serviceClass;
	private String[] resCodes;
	private String[] serviceCodes;
	private String[] servCodeHelpText;
	
	/**
	 * soIds, soStatusCodes and soHeaderIds are single strings, not arrays; any splitting into
	 * parts is left to the caller.
	 */
	private String soIds;
	private String soStatusCodes;
	private String soHeaderIds;
	
	private String flightTags;
	
	private Long fssDailyFlightLegId;
	
	
	public Long getPrevLegId() {
		return prevLegId;
	}
	
	public String getFlightNo() {
		return flightNo;
	}

	public String getDepStation() {
		return depStation;
	}

	public String getDepTime() {
		return depTime;
	}

	public String getDepTZ() {
		return depTZ;
	}

	public String getArrStation() {
		return arrStation;
	}

	public String getArrTime() {
		return arrTime;
	}

	public String getArrTZ() {
		return arrTZ;
	}

	public String getAircraftTypeCode() {
		return aircraftTypeCode;
	}

	public Long getDoop() {
		return doop;
	}

	public Long getGroundTimeMins() {
		return groundTimeMins;
	}
	
	public Long getBlockTimeMins() {
		return blockTimeMins;
	}

	public Long getMileage() {
		return mileage;
	}

	public Date getFlightDate() {
		return flightDate;
	}

	public Long getNextLegId() {
		return nextLegId;
	}
	
	public String[] getServiceClass() {
		return serviceClass;
	}

	public String[] getResCodes() {
		return resCodes;
	}
	
	public String[] getServiceCodes() {
		return serviceCodes;
	}

	public String getFlightTags() {
		return flightTags;
	}

	public Long getFssDailyFlightLegId() {
		return fssDailyFlightLegId;
	}

	public void setPrevLegId(Long prevLegId) {
		this.prevLegId = prevLegId;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public void setDepStation(String depStation) {
		this.depStation = depStation;
	}

	public void setDepTime(String depTime) {
		this.depTime = depTime;
	}

	public void setDepTZ(String depTZ) {
		this.depTZ = depTZ;
	}

	public void setArrStation(String arrStation) {
		this.arrStation = arrStation;
	}

	public void setArrTime(String arrTime) {
		this.arrTime = arrTime;
	}

	public void setArrTZ(String arrTZ) {
		this.arrTZ = arrTZ;
	}

	public void setAircraftTypeCode(String aircraftTypeCode) {
		this.aircraftTypeCode = aircraftTypeCode;
	}

	public void setDoop(Long doop) {
		this.doop = doop;
	}

	public void setGroundTimeMins(Long groundTimeMins) {
		this.groundTimeMins = groundTimeMins;
	}
	
	public void setBlockTimeMins(Long blockTimeMins) {
		this.blockTimeMins = blockTimeMins;
	}

	public void setMileage(Long mileage) {
		this.mileage = mileage;
	}

	public void setFlightDate(Date flightDate) {
		this.flightDate = flightDate;
	}

	public void setNextLegId(Long nextLegId) {
		this.nextLegId = nextLegId;
	}
	
	/**
	 * Keeps the caller's array itself, so later changes the caller makes to it are visible here.
	 */
	public void setServiceClass(String[] serviceClass) {
		this.serviceClass = serviceClass;
	}

	public void setResCodes(String[] resCodes) {
		this.resCodes = resCodes;
	}
	
	public void setServiceCodes(String[] serviceCodes) {
		this.serviceCodes = serviceCodes;
	}

	public void setFlightTags(String flightTags) {
		this.flightTags = flightTags;
	}

	public void setFssDailyFlightLegId(Long fssDailyFlightLegId) {
		this.fssDailyFlightLegId = fssDailyFlightLegId;
	}

	public String[] getServCodeHelpText() {
		return servCodeHelpText;
	}

	public void setServCodeHelpText(String[] servCodeHelpText) {
		this.servCodeHelpText = servCodeHelpText;
	}

	public String getSoIds() {
		return soIds;
	}

	public String getSoStatusCodes() {
		return soStatusCodes;
	}

	public String getSoHeaderIds() {
		return soHeaderIds;
	}

	public void setSoIds(String soIds) {
		this.soIds = soIds;
	}

	public void setSoStatusCodes(String soStatusCodes) {
		this.soStatusCodes = soStatusCodes;
	}

	public void setSoHeaderIds(String soHeaderIds) {
		this.soHeaderIds = soHeaderIds;
	}
	
	
}
