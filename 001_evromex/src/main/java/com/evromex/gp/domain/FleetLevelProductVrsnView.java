/*
 * Groups one flight schedule and aircraft layout with three product versions: the current one and
 * its previous and next neighbours. The constructor sets nothing, so all five references start
 * null. Each setter stores the object passed in without copying it, so later edits to those
 * objects are seen through this view.
 */
package com.evromex.gp.domain;

/**
 * This is entity kind of a class, used to cary product verison details 
 * for FlightSchedule at Fleet Level.
 */
public class FleetLevelProductVrsnView  extends GenericDomainObject{
	
	private static final long serialVersionUID = 5313373071709958489L;
	
	private FlightSchedule flightSchedule;
	private AircraftLayout aircraftLayout;
	private ProductVrsn productVrsn;
	/**
	 * The previous and next versions stay null when none was set, so readers must check them
	 * before dereferencing.
	 */
	private ProductVrsn prevProductVrsn;
	private ProductVrsn nextProductVrsn;
	
	public FleetLevelProductVrsnView(){
		
	}
	
	
	public FlightSchedule getFlightSchedule() {
		return flightSchedule;
	}

	public void setFlightSchedule(FlightSchedule flightSchedule) {
		this.flightSchedule = flightSchedule;
	}

	public AircraftLayout getAircraftLayout() {
		return aircraftLayout;
	}

	public void setAircraftLayout(AircraftLayout aircraftLayout) {
		this.aircraftLayout = aircraftLayout;
	}

	public ProductVrsn getProductVrsn() {
		return productVrsn;
	}

	public void setProductVrsn(ProductVrsn productVrsn) {
		this.productVrsn = productVrsn;
	}


	public ProductVrsn getPrevProductVrsn() {
		return prevProductVrsn;
	}


	public void setPrevProductVrsn(ProductVrsn prevProductVrsn) {
		this.prevProductVrsn = prevProductVrsn;
	}


	public ProductVrsn getNextProductVrsn() {
		return nextProductVrsn;
	}


	public void setNextProductVrsn(ProductVrsn nextProductVrsn) {
		this.nextProductVrsn = nextProductVrsn;
	}
}
