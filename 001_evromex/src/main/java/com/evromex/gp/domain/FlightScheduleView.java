/*
 * A serializable bean that describes one scheduled flight: codes, ports, times as strings,
 * validity dates, airline, aircraft type, flight type, catering station and several display
 * strings. flightNo and flightScheduleCode are tied together. setFlightNo and
 * setFlightScheduleCode each write both fields, and getFlightNo first copies flightScheduleCode
 * into flightNo. As a result, getFlightNo returns the schedule code whatever was stored in
 * flightNo. For example, setFlightNo("A1") followed by setFlightScheduleCode("B2") makes
 * getFlightNo return "B2".
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.Set;

public class FlightScheduleView  extends GenericDomainObject {
	private static final long serialVersionUID = 1881280314064901936L;

	private String flightScheduleCode;

	private Long blockTime;

	private Long leg;
	
	private String flightNo;

	private String ssimString;

	private String arrPortCode;

	private String depPortCode;

	/**
	 * The scheduled times are kept as strings; nothing here parses or validates their format.
	 */
	private String sta;
	private String std;

	/**
	 * doop is a String here, unlike the Long doop in FlightServiceCodes, so values moved between
	 * the two need converting.
	 */
	private String doop;

	private java.util.Date effDate;

	private java.util.Date endDate;

	private String airlineCode;

	private AircraftType aircraftType;

	private GpFlightType flightType;
	
	/**
	 * tempSTA and tempSTD are separate from sta and std; no method copies one pair into the other.
	 */
	private String tempSTA;
	private String tempSTD;

	private CarrierCateringStation carrierCateringStation;
	/**
	 * products and cateringStationCode are plain strings stored next to the carrierCateringStation
	 * object; setting the object does not update the code string.
	 */
	private String products;
	private String cateringStationCode;
	
	/**
	 * mileage, flightTag, loadingProfileCode and menuCodeCode are set by no constructor, only by
	 * their setters.
	 */
	private Long mileage;
	private String flightTag;
	private String loadingProfileCode;
	private String menuCodeCode;
	
	public FlightScheduleView() {
		super();
	}
	
	/**
	 * Sets flightNo and flightScheduleCode to the one value, as setFlightNo does, so getFlightNo
	 * returns it.
	 */
	public FlightScheduleView(String flightNo){
		this.flightNo = flightNo;
		this.flightScheduleCode = flightNo;
	}
	
	/**
	 * The fields are assigned directly, not through the setters, so flightScheduleCode and
	 * flightNo can start out different. Even then, getFlightNo reports flightCode, because it
	 * reads flightScheduleCode.
	 */
	public FlightScheduleView(String flightCode, Long blockTime, Long leg,
			String flightNo, String ssimString, String arrPort, String depPort,
			String sta, String std, String doop, 
			Date arrDate, Date depDate,
			Date effDate, Date endDate, Long cateringStationId,
			String airlineCode, AircraftType aircraftType, GpFlightType flightType, Set<FlightScheduleProduct> flightScheduleProductSet,
			String tempSTA, String tempSTD, CarrierCateringStation carrierCateringStation) {
		super();
	
		this.flightScheduleCode = flightCode;
		this.blockTime=blockTime;
		this.leg=leg;
		this.flightNo = flightNo;
		this.ssimString=ssimString;
		this.arrPortCode=arrPort;
		this.depPortCode=depPort;
		this.sta=sta;
		this.std=std;
		this.doop=doop;
		this.effDate=effDate;
		this.endDate=endDate;
		this.airlineCode=airlineCode;
		this.aircraftType = aircraftType;
		this.flightType = flightType;
		this.tempSTA= tempSTA;
		this.tempSTD = tempSTD;
		this.carrierCateringStation = carrierCateringStation;
	}

	public AircraftType getAircraftType() {
		return aircraftType;
	}

	public void setAircraftType(AircraftType aircraftType) {
		this.aircraftType = aircraftType;
	}

	public Long getBlockTime() {
		return blockTime;
	}

	public void setBlockTime(Long blockTime) {
		this.blockTime = blockTime;
	}

	public Long getLeg() {
		return leg;
	}

	public void setLeg(Long leg) {
		this.leg = leg;
	}

	public String getSsimString() {
		return ssimString;
	}

	public void setSsimString(String ssimString) {
		this.ssimString = ssimString;
	}

	public String getArrPortCode() {
		return arrPortCode;
	}

	public void setArrPortCode(String arrPortCode) {
		this.arrPortCode = arrPortCode;
	}

	public String getDepPortCode() {
		return depPortCode;
	}

	public void setDepPortCode(String depPortCode) {
		this.depPortCode = depPortCode;
	}

	public GpFlightType getFlightType() {
		return flightType;
	}

	public void setFlightType(GpFlightType flightType) {
		this.flightType = flightType;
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

	public CarrierCateringStation getCarrierCateringStation() {
		return carrierCateringStation;
	}

	public void setCarrierCateringStation(
			CarrierCateringStation carrierCateringStation) {
		this.carrierCateringStation = carrierCateringStation;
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
	 * Writes both fields so the two codes stay equal. Setting null clears the flight number as
	 * well.
	 */
	public void setFlightScheduleCode(String flightScheduleCode) {
		this.flightScheduleCode = flightScheduleCode;
		this.flightNo=flightScheduleCode;
	}
	
	/**
	 * This getter has a side effect: it overwrites flightNo with the schedule code before
	 * returning it. A value placed in flightNo only through the large constructor is therefore
	 * lost on the first call.
	 */
	public String getFlightNo() {		
		this.flightNo = this.getFlightScheduleCode();
		return this.flightNo;
	}

	/**
	 * Mirrors setFlightScheduleCode, so either setter alone is enough to keep both fields equal.
	 */
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
		this.flightScheduleCode=flightNo;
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

	public String getProducts() {
		return products;
	}

	public void setProducts(String products) {
		this.products = products;
	}

	public String getCateringStationCode() {
		return cateringStationCode;
	}

	public void setCateringStationCode(String cateringStationCode) {
		this.cateringStationCode = cateringStationCode;
	}

	public Long getMileage() {
		return mileage;
	}

	public String getFlightTag() {
		return flightTag;
	}

	public String getLoadingProfileCode() {
		return loadingProfileCode;
	}

	public void setMileage(Long mileage) {
		this.mileage = mileage;
	}

	public void setFlightTag(String flightTag) {
		this.flightTag = flightTag;
	}

	public void setLoadingProfileCode(String loadingProfileCode) {
		this.loadingProfileCode = loadingProfileCode;
	}

	public String getMenuCodeCode() {
		return menuCodeCode;
	}

	public void setMenuCodeCode(String menuCodeCode) {
		this.menuCodeCode = menuCodeCode;
	}
}
