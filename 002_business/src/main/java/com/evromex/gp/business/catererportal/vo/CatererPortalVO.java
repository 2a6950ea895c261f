package com.evromex.gp.business.catererportal.vo;

import java.util.Date;

/**
 * The Class CatererPortalVO.
 */
public class CatererPortalVO {

	/**
	 * Departure and arrival are each split across two fields: a Date here and a separate String
	 * time in stdDeptTime or stdArrTime. Any code that needs one point in time has to combine them
	 * itself.
	 */
	private Date deptDate;
	private String stdDeptTime;	
	private String flightNo;
	/**
	 * legNo, config and doop are boxed Integers that stay null until set. Unboxing an unset one
	 * into an int throws a NullPointerException.
	 */
	private Integer legNo;
	private String tailNo;
	private String aircraftSubType;
	private String flightType;
	private Integer config;
	private String depPort;
	private String arrPort;
	private String productCode;
	private String serviceCode;
	private String report;
	private String containerCode;
	private Date arrDate;
	private String stdArrTime;	
	private Integer doop;
	/**
	 * effDate and endDate are stored independently. Nothing here checks that the end date comes
	 * after the effective date, or that either one is set.
	 */
	private Date effDate;
	private Date endDate;


	/**
	 * Gets the dept date.
	 *
	 * @return the dept date
	 */
	public Date getDeptDate() {
		// The stored Date itself is returned, not a copy. Because Date is mutable, changing the
		// returned value changes this object as well.
		return deptDate;
	}
	
	/**
	 * Sets the dept date.
	 *
	 * @param deptDate the new dept date
	 */
	public void setDeptDate(Date deptDate) {
		// The caller's Date reference is kept as is. Later changes the caller makes to that Date
		// show up in this object.
		this.deptDate = deptDate;
	}

	/**
	 * Gets the std dept time.
	 * @return the std dept time
	 */
	public String getStdDeptTime() {
		return stdDeptTime;
	}

	/**
	 * Sets the std dept time.
	 * @param stdDeptTime the new std dept time
	 */
	public void setStdDeptTime(String stdDeptTime) {
		this.stdDeptTime = stdDeptTime;
	}

	/**
	 * Gets the flight no.
	 * @return the flight no
	 */
	public String getFlightNo() {
		return flightNo;
	}

	/**
	 * Sets the flight no.
	 * @param flightNo the new flight no
	 */
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	/**
	 * Gets the leg no.
	 * @return the leg no
	 */
	public Integer getLegNo() {
		return legNo;
	}

	/**
	 * Sets the leg no.
	 * @param legNo the new leg no
	 */
	public void setLegNo(Integer legNo) {
		this.legNo = legNo;
	}

	/**
	 * Gets the tail no.
	 * @return the tail no
	 */
	public String getTailNo() {
		return tailNo;
	}

	/**
	 * Sets the tail no.
	 * @param tailNo the new tail no
	 */
	public void setTailNo(String tailNo) {
		this.tailNo = tailNo;
	}

	/**
	 * Gets the aircraft sub type.
	 * @return the aircraft sub type
	 */
	public String getAircraftSubType() {
		return aircraftSubType;
	}

	/**
	 * Sets the aircraft sub type.
	 * @param aircraftSubType the new aircraft sub type
	 */
	public void setAircraftSubType(String aircraftSubType) {
		this.aircraftSubType = aircraftSubType;
	}

	/**
	 * Gets the flight type.
	 * @return the flight type
	 */
	public String getFlightType() {
		return flightType;
	}

	/**
	 * Sets the flight type.
	 * @param flightType the new flight type
	 */
	public void setFlightType(String flightType) {
		this.flightType = flightType;
	}

	/**
	 * Gets the config.
	 * @return the config
	 */
	public Integer getConfig() {
		return config;
	}

	/**
	 * Sets the config.
	 * @param config the new config
	 */
	public void setConfig(Integer config) {
		this.config = config;
	}

	/**
	 * Gets the dep port.
	 * @return the dep port
	 */
	public String getDepPort() {
		return depPort;
	}


	/**
	 * Sets the dep port.
	 * @param depPort the new dep port
	 */
	public void setDepPort(String depPort) {
		this.depPort = depPort;
	}

	/**
	 * Gets the arr port.
	 * @return the arr port
	 */
	public String getArrPort() {
		return arrPort;
	}

	/**
	 * Sets the arr port.
	 * @param arrPort the new arr port
	 */
	public void setArrPort(String arrPort) {
		this.arrPort = arrPort;
	}

	/**
	 * Gets the product code.
	 * @return the product code
	 */
	public String getProductCode() {
		return productCode;
	}


	/**
	 * Sets the product code.
	 * @param productCode the new product code
	 */
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	/**
	 * Gets the service code.
	 * @return the service code
	 */
	public String getServiceCode() {
		return serviceCode;
	}


	/**
	 * Sets the service code.
	 * @param serviceCode the new service code
	 */
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	/**
	 * Gets the report.
	 * @return the report
	 */
	public String getReport() {
		return report;
	}

	/**
	 * Sets the report.
	 * @param report the new report
	 */
	public void setReport(String report) {
		this.report = report;
	}

	/**
	 * Gets the container code.
	 * @return the container code
	 */
	public String getContainerCode() {
		return containerCode;
	}

	/**
	 * Sets the container code.
	 * @param containerCode the new container code
	 */
	public void setContainerCode(String containerCode) {
		this.containerCode = containerCode;
	}

	/**
	 * Gets the arr date.
	 * @return the arr date
	 */
	public Date getArrDate() {
		return arrDate;
	}

	/**
	 * Sets the arr date.
	 * @param arrDate the new arr date
	 */
	public void setArrDate(Date arrDate) {
		this.arrDate = arrDate;
	}

	/**
	 * Gets the std arr time.
	 * @return the std arr time
	 */
	public String getStdArrTime() {
		return stdArrTime;
	}

	/**
	 * Sets the std arr time.
	 * @param stdArrTime the new std arr time
	 */
	public void setStdArrTime(String stdArrTime) {
		this.stdArrTime = stdArrTime;
	}

	/**
	 * Gets the doop.
	 * @return the doop
	 */
	public Integer getDoop() {
		return doop;
	}

	/**
	 * Sets the doop.
	 * @param doop the new doop
	 */
	public void setDoop(Integer doop) {
		this.doop = doop;
	}

	/**
	 * Gets the eff date.
	 * @return the eff date
	 */
	public Date getEffDate() {
		return effDate;
	}

	/**
	 * Sets the eff date.
	 * @param effDate the new eff date
	 */
	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	/**
	 * Gets the end date.
	 * @return the end date
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * Sets the end date.
	 * @param endDate the new end date
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
