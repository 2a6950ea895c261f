/*
 * A flat data holder for one row of a flight departure board, combining flight, leg, aircraft,
 * port, product, container, station, airline and date-range values into a single object built on
 * GenericDomainObject. Each field has a plain getter and a plain setter that only read or store
 * it, with no validation, conversion or defaulting, so every value starts as null until a caller
 * sets it. Several values appear both as a text code and as a Long id (flight type, aircraft
 * subtype, carrier catering station, product). The class never keeps such pairs consistent, so
 * whoever fills the object must set both sides.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class FlightDepartureBoardView extends GenericDomainObject {
	/**
	 * A fixed serialVersionUID keeps the serialized class identity unchanged when fields are added
	 * or reordered, as long as this value is left alone.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The departure date and its scheduled time are held separately, and the time is a String that
	 * is never parsed or format-checked here. Callers that need one instant must combine them
	 * themselves.
	 */
	private Date deptDate;
	private String stdDeptTime;
	private String flightNo;
	private Long flightScheduleId;
	private Long flightScheduleDailyId;
	/**
	 * legNo is a Long, so an unset leg reads back as null rather than 0. Unboxing it without a
	 * null check throws.
	 */
	private Long legNo;
	private String tailNo;
	private String aircraftSubType;
	/**
	 * flightType (text) and flightTypeId (id) are independent fields, and setting one leaves the
	 * other unchanged.
	 */
	private String flightType;
	/**
	 * config and acLayOutConfig are two separate strings with no link between them in this class.
	 */
	private String config;
	private String depPort;
	private String arrPort;
	private String productCode;
	private Long productLibraryId;
	private String productName;
	private Long productId;
	private String serviceCode;
	private String report;
	private String containerCode;
	private Date arrDate;
	private String stdArrTime;
	private String doop;
	/**
	 * effDate and endDate are stored as given, with no check that effDate comes before endDate and
	 * no null handling.
	 */
	private Date effDate;
	private Date endDate;
	private Long stationId;
	private Long exchangeProfId;
	/**
	 * dateRangeType and dateRangeValue are only stored here. How the pair is interpreted is left
	 * to whatever code reads them.
	 */
	private String dateRangeType;
	private Long dateRangeValue;
	private Long flightTypeId;
	private Long airlineId;
	private Long aircraftTypeId;
	private String airlineCode;
	private Long aircraftSubTypeId;
	private Long hiddenModuleId;
	private Date buildDate;
	private Long fltSchDailyProdId;
	private String printStatus;
	/**
	 * exchangeTypeCodes is held as one String, and nothing here splits it into separate codes.
	 */
	private String exchangeTypeCodes;
	private String catererCode;
	/**
	 * loadingProfileId and filterLoadingProfileId are separate ids, and setting one does not
	 * affect the other.
	 */
	private Long loadingProfileId;
	private Long carrierCateringStationId;
	private String option;
	private String aircraftTypeCode;
	private String productCodeVrsn;
	private String carrierCateringStation;
	private String acLayOutConfig;
	private Long filterLoadingProfileId;
	
	/**
	 * Date getters return the stored Date reference itself, so a caller that mutates the returned
	 * Date changes this object's state.
	 */
	public Date getDeptDate() {
		return deptDate;
	}

	/**
	 * Date setters keep the caller's Date reference rather than a copy, so later changes to that
	 * Date show through this object.
	 */
	public void setDeptDate(Date deptDate) {
		this.deptDate = deptDate;
	}

	public String getStdDeptTime() {
		return stdDeptTime;
	}

	public void setStdDeptTime(String stdDeptTime) {
		this.stdDeptTime = stdDeptTime;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public Long getLegNo() {
		return legNo;
	}

	public void setLegNo(Long legNo) {
		this.legNo = legNo;
	}

	public String getTailNo() {
		return tailNo;
	}

	public void setTailNo(String tailNo) {
		this.tailNo = tailNo;
	}

	public String getAircraftSubType() {
		return aircraftSubType;
	}

	public void setAircraftSubType(String aircraftSubType) {
		this.aircraftSubType = aircraftSubType;
	}

	public String getFlightType() {
		return flightType;
	}

	public void setFlightType(String flightType) {
		this.flightType = flightType;
	}

	public String getConfig() {
		return config;
	}

	public void setConfig(String config) {
		this.config = config;
	}

	public String getDepPort() {
		return depPort;
	}

	public void setDepPort(String depPort) {
		this.depPort = depPort;
	}

	public String getArrPort() {
		return arrPort;
	}

	public void setArrPort(String arrPort) {
		this.arrPort = arrPort;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public String getReport() {
		return report;
	}

	public void setReport(String report) {
		this.report = report;
	}

	public String getContainerCode() {
		return containerCode;
	}

	public void setContainerCode(String containerCode) {
		this.containerCode = containerCode;
	}

	/**
	 * The arrDate getter and setter are split by the catererCode accessors, but member order has
	 * no effect on behaviour.
	 */
	public Date getArrDate() {
		return arrDate;
	}

	public String getCatererCode() {
		return catererCode;
	}

	public void setCatererCode(String catererCode) {
		this.catererCode = catererCode;
	}

	public void setArrDate(Date arrDate) {
		this.arrDate = arrDate;
	}

	public String getStdArrTime() {
		return stdArrTime;
	}

	public void setStdArrTime(String stdArrTime) {
		this.stdArrTime = stdArrTime;
	}

	public String getDoop() {
		return doop;
	}

	public void setDoop(String doop) {
		this.doop = doop;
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

	public Long getStationId() {
		return stationId;
	}

	public void setStationId(Long stationId) {
		this.stationId = stationId;
	}

	public Long getExchangeProfId() {
		return exchangeProfId;
	}

	public void setExchangeProfId(Long exchangeProfId) {
		this.exchangeProfId = exchangeProfId;
	}

	public String getDateRangeType() {
		return dateRangeType;
	}

	public void setDateRangeType(String dateRangeType) {
		this.dateRangeType = dateRangeType;
	}

	public Long getDateRangeValue() {
		return dateRangeValue;
	}

	public void setDateRangeValue(Long dateRangeValue) {
		this.dateRangeValue = dateRangeValue;
	}

	public Long getFlightTypeId() {
		return flightTypeId;
	}

	public void setFlightTypeId(Long flightTypeId) {
		this.flightTypeId = flightTypeId;
	}

	public Long getAirlineId() {
		return airlineId;
	}

	public void setAirlineId(Long airlineId) {
		this.airlineId = airlineId;
	}

	public Long getAircraftSubTypeId() {
		return aircraftSubTypeId;
	}

	public void setAircraftSubTypeId(Long aircraftSubTypeId) {
		this.aircraftSubTypeId = aircraftSubTypeId;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public Long getHiddenModuleId() {
		return hiddenModuleId;
	}

	public void setHiddenModuleId(Long hiddenModuleId) {
		this.hiddenModuleId = hiddenModuleId;
	}

	public Date getBuildDate() {
		return buildDate;
	}

	public void setBuildDate(Date buildDate) {
		this.buildDate = buildDate;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Long getFlightScheduleId() {
		return flightScheduleId;
	}

	public void setFlightScheduleId(Long flightScheduleId) {
		this.flightScheduleId = flightScheduleId;
	}

	public Long getFltSchDailyProdId() {
		return fltSchDailyProdId;
	}

	public void setFltSchDailyProdId(Long fltSchDailyProdId) {
		this.fltSchDailyProdId = fltSchDailyProdId;
	}

	public String getPrintStatus() {
		return printStatus;
	}

	public void setPrintStatus(String printStatus) {
		this.printStatus = printStatus;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public Long getProductLibraryId() {
		return productLibraryId;
	}

	public void setProductLibraryId(Long productLibraryId) {
		this.productLibraryId = productLibraryId;
	}

	public Long getFlightScheduleDailyId() {
		return flightScheduleDailyId;
	}

	public void setFlightScheduleDailyId(Long flightScheduleDailyId) {
		this.flightScheduleDailyId = flightScheduleDailyId;
	}

	public Long getAircraftTypeId() {
		return aircraftTypeId;
	}

	public void setAircraftTypeId(Long aircraftTypeId) {
		this.aircraftTypeId = aircraftTypeId;
	}

	public String getExchangeTypeCodes() {
		return exchangeTypeCodes;
	}

	public void setExchangeTypeCodes(String exchangeTypeCodes) {
		this.exchangeTypeCodes = exchangeTypeCodes;
	}

	public Long getLoadingProfileId() {
		return loadingProfileId;
	}

	public void setLoadingProfileId(Long loadingProfileId) {
		this.loadingProfileId = loadingProfileId;
	}

	public Long getCarrierCateringStationId() {
		return carrierCateringStationId;
	}

	public void setCarrierCateringStationId(Long carrierCateringStationId) {
		this.carrierCateringStationId = carrierCateringStationId;
	}

	public String getOption() {
		return option;
	}

	public void setOption(String option) {
		this.option = option;
	}

	public String getAircraftTypeCode() {
		return aircraftTypeCode;
	}

	public void setAircraftTypeCode(String aircraftTypeCode) {
		this.aircraftTypeCode = aircraftTypeCode;
	}

	public String getProductCodeVrsn() {
		return productCodeVrsn;
	}

	public void setProductCodeVrsn(String productCodeVrsn) {
		this.productCodeVrsn = productCodeVrsn;
	}

	public String getCarrierCateringStation() {
		return carrierCateringStation;
	}

	public void setCarrierCateringStation(String carrierCateringStation) {
		this.carrierCateringStation = carrierCateringStation;
	}

	public String getAcLayOutConfig() {
		return acLayOutConfig;
	}

	public void setAcLayOutConfig(String acLayOutConfig) {
		this.acLayOutConfig = acLayOutConfig;
	}

	public Long getFilterLoadingProfileId() {
		return filterLoadingProfileId;
	}

	public void setFilterLoadingProfileId(Long filterLoadingProfileId) {
		this.filterLoadingProfileId = filterLoadingProfileId;
	}

	
}
