/*
 * Links one FlightSchedule to a ProductLibrary and an AircraftLayout for an effective-date to
 * end-date window, acting as an alternative product entry for that schedule. The constructors and
 * setters only store references. Creating one does not add it to the schedule's alternative
 * product set, so callers must add it there themselves.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class FlightScheduleAltProduct extends GenericDomainObject {

	private static final long serialVersionUID = 4402592716715154259L;

	/**
	 * The owning schedule is a direct reference and is not null-checked. Its alternative product
	 * set is never updated from this side.
	 */
	private FlightSchedule flightSchedule;
	
	private ProductLibrary productLibrary;
	
	private AircraftLayout aircraftLayout;
	
	/**
	 * effDate and endDate are stored as given, with no ordering or null check between them.
	 */
	private Date effDate;
	
	private Date endDate;
	
	public FlightScheduleAltProduct(){
		
	}

	/**
	 * The arguments are stored without copying or validation, so the Date objects passed in stay
	 * shared with the caller.
	 */
	public FlightScheduleAltProduct(FlightSchedule flightSchedule,
			ProductLibrary productLibrary, AircraftLayout aircraftLayout,
			Date effDate, Date endDate) {
		super();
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
