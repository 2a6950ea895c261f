/*
 * Mutable bean carrying one row of flight and label printing data: dates and times, flight and leg
 * numbers, ports, product, service and container codes, several ids, a date range and a print
 * status. It has no logic; each getter returns and each setter replaces a single field, and every
 * field starts null. Several values come as a text form plus a numeric id, and the class keeps no
 * link between the two, so a caller that sets one must set the other itself.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class LabelPrintView extends GenericDomainObject{
	private static final long serialVersionUID = 1L;
    /**
     * Dates and times are split: deptDate is a Date while stdDeptTime is a separate String, and
     * nothing here combines them or checks one against the other; arrDate and stdArrTime follow
     * the same pattern.
     */
    private Date deptDate;	
    private String stdDeptTime;
	private String flightNo;
	private Long legNo;
	private String tailNo;
	private String aircraftSubType;
	private String flightType;
	private String config;
	private String depPort;
	private String arrPort;
	/**
	 * productCode and productId are independent; setting one leaves the other unchanged, just as
	 * with flightType and flightTypeId, and aircraftSubType and aircraftSubTypeId.
	 */
	private String productCode;
	private Long productId;
	private String serviceCode;
	private String report;
	private String containerCode;
	private Date arrDate;
	private String stdArrTime;
	private String doop;
	/**
	 * No order is enforced between effDate and endDate, so an end date before the start date is
	 * stored as given.
	 */
	private Date effDate;
	private Date endDate;
	private Long stationId;
	private Long exchangeProfId;
	/**
	 * dateRangeType and dateRangeValue are stored as given; any pairing of a type string with a
	 * number is accepted.
	 */
	private String dateRangeType;
	private Long dateRangeValue;
	private Long flightTypeId;
	private Long airlineId;
	private Long aircraftSubTypeId;
	private Long hiddenModuleId;
	private Date buildDate;
	/**
	 * Free text; no set of allowed statuses is checked here.
	 */
	private String printStatus;
	private Long flightScheduleId;
	
	/**
	 * Returns the stored java.util.Date itself, which is mutable, so a caller that changes it also
	 * changes this bean; every other Date getter behaves the same way.
	 */
	public Date getDeptDate() {
		return deptDate;
	}
	/**
	 * Keeps the caller's Date reference, so later changes to that Date show up here; the other
	 * Date setters do the same.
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
	public Date getArrDate() {
		return arrDate;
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
	public String getPrintStatus() {
		return printStatus;
	}
	public void setPrintStatus(String printStatus) {
		this.printStatus = printStatus;
	}
	public Long getFlightScheduleId() {
		return flightScheduleId;
	}
	public void setFlightScheduleId(Long flightScheduleId) {
		this.flightScheduleId = flightScheduleId;
	}
	
	
}
