/*
 * Ties a product library entry to a carrier catering station, optionally for one aircraft layout
 * and between an effective and an end date. The three constructors fill progressively more fields,
 * and any field a constructor skips stays null. A separate list of aircraft layouts sits beside
 * the single layout field.
 */
package com.evromex.gp.domain;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StationProduct extends GenericDomainObject {

	private static final long serialVersionUID = 1806911663623134729L;

	private CarrierCateringStation carrierCateringStation;
	private ProductLibrary productLibrary;
	private AircraftLayout aircraftLayout;
	private Date effDate;
	private Date endDate;

	/**
	 * Starts as an empty ArrayList and is filled by no constructor; it is independent of the
	 * single aircraftLayout field.
	 */
	private List<AircraftLayout> aircraftLayoutList = new ArrayList<AircraftLayout>();

	public StationProduct() {
	}

	/**
	 * Sets only station and product, leaving the layout and both dates null.
	 */
	public StationProduct(CarrierCateringStation carrierCateringStation,
			ProductLibrary productLibrary) {
		super();

		this.carrierCateringStation = carrierCateringStation;
		this.productLibrary = productLibrary;

	}

	/**
	 * Stores both Date objects by reference and does not check that effDate comes before endDate,
	 * so the caller's later changes to those Dates show here.
	 */
	public StationProduct(CarrierCateringStation carrierCateringStation,
			ProductLibrary productLibrary, AircraftLayout aircraftLayout,
			Date effDate, Date endDate) {
		super();

		this.carrierCateringStation = carrierCateringStation;
		this.productLibrary = productLibrary;

		this.aircraftLayout = aircraftLayout;
		this.effDate = effDate;
		this.endDate = endDate;
	
	}

	public CarrierCateringStation getCarrierCateringStation() {
		return carrierCateringStation;
	}

	public void setCarrierCateringStation(
			CarrierCateringStation carrierCateringStation) {
		this.carrierCateringStation = carrierCateringStation;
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

	/**
	 * Returns the live list, so changes made through it alter this object.
	 */
	public List<AircraftLayout> getAircraftLayoutList() {
		return aircraftLayoutList;
	}

	public void setAircraftLayoutList(List<AircraftLayout> aircraftLayoutList) {
		this.aircraftLayoutList = aircraftLayoutList;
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
