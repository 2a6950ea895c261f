/*
 * Ties a FlightSchedule to a ProductLibrary entry and an AircraftLayout for the period from
 * effDate to endDate. Build it empty and fill it through the setters, or pass all five values to
 * the full constructor.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class FlightScheduleProduct extends GenericDomainObject {

	private static final long serialVersionUID = 4402592716715154259L;
	private FlightSchedule flightSchedule;
	private ProductLibrary productLibrary;
	private AircraftLayout aircraftLayout;
	private Date effDate;
	private Date endDate;	

	/**
	 * Leaves every reference and date null until a setter runs.
	 */
	public FlightScheduleProduct(){};
	
	/**
	 * Stores the given references as they are, without checks or copies. Date is mutable, so a
	 * caller that later changes a passed Date also changes this object's dates.
	 */
	public FlightScheduleProduct(FlightSchedule flightSchedule, ProductLibrary productLibrary, AircraftLayout aircraftLayout, Date effDate, Date endDate){
		this.flightSchedule = flightSchedule;
		this.productLibrary = productLibrary;
		this.aircraftLayout = aircraftLayout;
		this.effDate = effDate;
		this.endDate = endDate;
	}	
	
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


}
