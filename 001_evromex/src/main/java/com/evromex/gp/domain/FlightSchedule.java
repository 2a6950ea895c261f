/*
 * A flight schedule record holding flight identity, ports, times, validity dates, aircraft,
 * airline, import references and two product sets. Most accessors only read or store a field. The
 * exception is flightNo and flightScheduleCode, which the single-argument constructor and both
 * setters write together. getFlightNo also re-copies flightScheduleCode into flightNo, so the code
 * always wins when they differ.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.Set;

public class FlightSchedule extends GenericDomainObject {

	private static final long serialVersionUID = -1993866514683249042L;

	private String flightScheduleCode;

	private Long blockTime;

	private Long leg;

	private String flightNo;

	private String ssimString;

	private String arrPortCode;

	private String depPortCode;

	/**
	 * sta/std and tempSTA/tempSTD are separate String pairs, and none of these accessors copies
	 * values between them.
	 */
	private String sta;

	private String std;

	private String doop;

	private Date arrDate;

	private Date depDate;

	private Date effDate;

	private Date endDate;

	private Long conceptId;

	private String airlineCode;

	/**
	 * aircraftType (object) and aircraftTypeCode (String) are independent, so replacing one does
	 * not update the other.
	 */
	private AircraftType aircraftType;

	private GpFlightType flightType;

	/**
	 * The product set and the alternative product set are stored by reference. Nothing here sets
	 * the back-reference on their elements or checks for duplicates beyond what the Set
	 * implementation does.
	 */
	private Set<FlightScheduleProduct> flightScheduleProductSet;
	
	private Set<FlightScheduleAltProduct> flightScheduleAltProductSet;
	
	private Long essFileImportId;
	
	private Long iataFltLegRecordId;
	
	private Long carrierCode;
	
	private Long onwardFltNo;
	
	private String fltServiceType;
	
	private Long depStationId;
	
	private String depUTCSet;
	
	private String arrUTCSet;
	
	private String aircraftTypeCode;
	
	/**
	 * mileage starts at 0L rather than null, so a new schedule reports zero mileage until it is
	 * set. It can still become null through setMileage(null).
	 */
	private Long mileage = 0L;
	
	private String directionIND;
	
	private Date processingDate;
	
	private String tempSTA;
	
	private String tempSTD;
	
	private CarrierCateringStation carrierCateringStation;
	
	private String flightTag;
	
	private LoadingProfile loadingProfile;
	
	private String menuCodeCode;
	
	/**
	 * The no-argument constructor leaves every field null except mileage, which stays at 0L.
	 */
	public FlightSchedule(){
		
	}

	/**
	 * Both identity fields get the same value here, so flightNo and flightScheduleCode start
	 * equal.
	 */
	public FlightSchedule(String flightNo) {
		this.flightNo = flightNo;
		this.flightScheduleCode = flightNo;
	}

	/**
	 * flightScheduleCode and flightNo are assigned from separate arguments here, so they can
	 * differ right after construction. For example, with code "A1" and flightNo "B2",
	 * getFlightNo() returns "A1" and overwrites the field. flightType, the alternative product set
	 * and the later fields are not set by this constructor and stay null, apart from mileage at
	 * 0L.
	 */
	public FlightSchedule(String flightScheduleCode, Long blockTime, Long leg,
			String flightNo, String ssimString, String arrPortCode,
			String depPortCode, String sta, String std, String doop,
			Date arrDate, Date depDate, Date effDate, Date endDate,
			Long conceptId, String airlineCode, AircraftType aircraftType,
			Set<FlightScheduleProduct> flightScheduleProductSet) {
		this.flightScheduleCode = flightScheduleCode;
		this.blockTime = blockTime;
		this.leg = leg;
		this.flightNo = flightNo;
		this.ssimString = ssimString;
		this.arrPortCode = arrPortCode;
		this.depPortCode = depPortCode;
		this.sta = sta;
		this.std = std;
		this.doop = doop;
		this.arrDate = arrDate;
		this.depDate = depDate;
		this.effDate = effDate;
		this.endDate = endDate;
		this.conceptId = conceptId;
		this.airlineCode = airlineCode;
		this.aircraftType = aircraftType;
		// The caller's Set is kept as-is, not copied, so later changes the caller makes to it show
		// up in this schedule.
		this.flightScheduleProductSet = flightScheduleProductSet;
	}

	public AircraftType getAircraftType() {
		return this.aircraftType;
	}

	public void setAircraftType(AircraftType aircraftType) {
		this.aircraftType = aircraftType;
	}

	public Long getBlockTime() {
		return this.blockTime;
	}

	public void setBlockTime(Long blockTime) {
		this.blockTime = blockTime;
	}

	public Long getLeg() {
		return this.leg;
	}

	public void setLeg(Long leg) {
		this.leg = leg;
	}

	public String getSsimString() {
		return this.ssimString;
	}

	public void setSsimString(String ssimString) {
		this.ssimString = ssimString;
	}

	public String getArrPortCode() {
		return this.arrPortCode;
	}

	public void setArrPortCode(String arrPortCode) {
		this.arrPortCode = arrPortCode;
	}

	public String getDepPortCode() {
		return this.depPortCode;
	}

	public void setDepPortCode(String depPortCode) {
		this.depPortCode = depPortCode;
	}

	public GpFlightType getFlightType() {
		return this.flightType;
	}

	public void setFlightType(GpFlightType flightType) {
		this.flightType = flightType;
	}

	public Date getArrDate() {
		return this.arrDate;
	}

	public void setArrDate(Date arrDate) {
		this.arrDate = arrDate;
	}

	public Date getDepDate() {
		return this.depDate;
	}

	public void setDepDate(Date depDate) {
		this.depDate = depDate;
	}

	public Date getEffDate() {
		return this.effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Long getConceptId() {
		return this.conceptId;
	}

	public void setConceptId(Long conceptId) {
		this.conceptId = conceptId;
	}

	/**
	 * Returns the live Set, so callers that add or remove elements change this schedule's products
	 * directly.
	 */
	public Set<FlightScheduleProduct> getFlightScheduleProductSet() {
		return this.flightScheduleProductSet;
	}

	public CarrierCateringStation getCarrierCateringStation() {
		return carrierCateringStation;
	}

	public void setCarrierCateringStation(
			CarrierCateringStation carrierCateringStation) {
		this.carrierCateringStation = carrierCateringStation;
	}

	public void setFlightScheduleProductSet(
			Set<FlightScheduleProduct> flightScheduleProductSet) {
		this.flightScheduleProductSet = flightScheduleProductSet;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public String getFlightScheduleCode() {
		return flightScheduleCode;
	}

	/**
	 * Also overwrites flightNo, so setting the code renames the flight number at the same time.
	 */
	public void setFlightScheduleCode(String flightScheduleCode) {
		this.flightScheduleCode = flightScheduleCode;
		this.flightNo = flightScheduleCode;
	}

	// flightNo always mirrors flightScheduleCode
	public String getFlightNo() {
		// Writing the field inside the getter repairs any divergence left by the full constructor.
		// After this call both fields are equal.
		flightNo = getFlightScheduleCode();
		return flightNo;
	}

	/**
	 * Also overwrites flightScheduleCode, so the most recent setFlightNo or setFlightScheduleCode
	 * call decides both values.
	 */
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
		this.flightScheduleCode = flightNo;
	}

	public String getSta() {
		return sta;
	}

	public void setSta(String sta) {
		this.sta = sta;
	}

	public String getStd() {
		return std;
	}

	public void setStd(String std) {
		this.std = std;
	}

	public String getDoop() {
		return doop;
	}

	public void setDoop(String doop) {
		this.doop = doop;
	}
	
	public Long getEssFileImportId() {
		return essFileImportId;
	}

	public void setEssFileImportId(Long essFileImportId) {
		this.essFileImportId = essFileImportId;
	}

	public Long getIataFltLegRecordId() {
		return iataFltLegRecordId;
	}

	public void setIataFltLegRecordId(Long iataFltLegRecordId) {
		this.iataFltLegRecordId = iataFltLegRecordId;
	}

	public Long getCarrierCode() {
		return carrierCode;
	}

	public void setCarrierCode(Long carrierCode) {
		this.carrierCode = carrierCode;
	}

	public Long getOnwardFltNo() {
		return onwardFltNo;
	}

	public void setOnwardFltNo(Long onwardFltNo) {
		this.onwardFltNo = onwardFltNo;
	}

	public String getFltServiceType() {
		return fltServiceType;
	}

	public void setFltServiceType(String fltServiceType) {
		this.fltServiceType = fltServiceType;
	}

	public Long getDepStationId() {
		return depStationId;
	}

	public void setDepStationId(Long depStationId) {
		this.depStationId = depStationId;
	}

	public String getDepUTCSet() {
		return depUTCSet;
	}

	public void setDepUTCSet(String depUTCSet) {
		this.depUTCSet = depUTCSet;
	}

	public String getArrUTCSet() {
		return arrUTCSet;
	}

	public void setArrUTCSet(String arrUTCSet) {
		this.arrUTCSet = arrUTCSet;
	}

	public String getAircraftTypeCode() {
		return aircraftTypeCode;
	}

	public void setAircraftTypeCode(String aircraftTypeCode) {
		this.aircraftTypeCode = aircraftTypeCode;
	}

	public Long getMileage() {
		return mileage;
	}

	public void setMileage(Long mileage) {
		this.mileage = mileage;
	}
	
	public String getDirectionIND() {
		return directionIND;
	}
	
	public void setDirectionIND(String directionIND) {
		this.directionIND = directionIND;
	}
	
	public Date getProcessingDate() {
		return processingDate;
	}
	
	public void setProcessingDate(Date processingDate) {
		this.processingDate = processingDate;
	}
	
	public String getTempSTA() {
		return tempSTA;
	}

	public void setTempSTA(String tempSTA) {
		this.tempSTA = tempSTA;
	}

	public String getTempSTD() {
		return tempSTD;
	}

	public void setTempSTD(String tempSTD) {
		this.tempSTD = tempSTD;
	}
	
	public Set<FlightScheduleAltProduct> getFlightScheduleAltProductSet() {
		return flightScheduleAltProductSet;
	}
	
	public void setFlightScheduleAltProductSet(
			Set<FlightScheduleAltProduct> flightScheduleAltProductSet) {
		this.flightScheduleAltProductSet = flightScheduleAltProductSet;
	}

	public String getFlightTag() {
		return flightTag;
	}

	public LoadingProfile getLoadingProfile() {
		return loadingProfile;
	}
	
	public void setFlightTag(String flightTag) {
		this.flightTag = flightTag;
	}

	public void setLoadingProfile(LoadingProfile loadingProfile) {
		this.loadingProfile = loadingProfile;
	}

	public String getMenuCodeCode() {
		return menuCodeCode;
	}

	public void setMenuCodeCode(String menuCodeCode) {
		this.menuCodeCode = menuCodeCode;
	}

}
