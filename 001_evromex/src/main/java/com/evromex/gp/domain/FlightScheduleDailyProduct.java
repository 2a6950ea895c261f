/*
 * Links a FlightSchedule, a ProductLibrary and an AircraftLayout object with an effective period,
 * departure and arrival dates and a print status; unlike the classes that hold bare ids, it holds
 * the related objects themselves.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class FlightScheduleDailyProduct extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	/**
	 * The object references are stored as given, so changes to the passed FlightSchedule,
	 * ProductLibrary or AircraftLayout are visible through this object.
	 */
	private FlightSchedule flightSchedule;
	private ProductLibrary productLibrary;
	private AircraftLayout aircraftLayout;
	private Date effDate;
	private Date endDate;
	/**
	 * depDate and arrDate are independent of effDate and endDate; no check orders any of them.
	 */
	private Date depDate;
	private Date arrDate;
	private String printStatus;

	public FlightSchedule getFlightSchedule() {
		return flightSchedule;
	}

	public void setFlightSchedule(FlightSchedule flightSchedule) {
		this.flightSchedule = flightSchedule;
	}

	public ProductLibrary getProductLibrary() {
		return productLibrary;
	}

	public void setProductLibrary(ProductLibrary productLibrary) {
		this.productLibrary = productLibrary;
	}

	public AircraftLayout getAircraftLayout() {
		return aircraftLayout;
	}

	public void setAircraftLayout(AircraftLayout aircraftLayout) {
		this.aircraftLayout = aircraftLayout;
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

	public Date getDepDate() {
		return depDate;
	}

	public void setDepDate(Date depDate) {
		this.depDate = depDate;
	}

	public Date getArrDate() {
		return arrDate;
	}

	public void setArrDate(Date arrDate) {
		this.arrDate = arrDate;
	}

	public String getPrintStatus() {
		return printStatus;
	}

	public void setPrintStatus(String printStatus) {
		this.printStatus = printStatus;
	}
}
