/*
 * Carries one row of an aircraft layout summary: a layout code, a layout name and a quantity. No
 * constructor is declared, so each field is filled only through its setter.
 */
package com.evromex.gp.domain;

public class CatererPortalAircraftLayoutSmry extends GenericDomainObject {

	private static final long serialVersionUID = 1L;

	private String aircraftLayoutCode;
	
	private String aircraftLayoutName;
	
	/**
	 * This is a boxed Long, so it stays null until setQuantity is called.
	 */
	private Long quantity;
	
	
	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public String getAircraftLayoutName() {
		return aircraftLayoutName;
	}

	public void setAircraftLayoutName(String aircraftLayoutName) {
		this.aircraftLayoutName = aircraftLayoutName;
	}

	public Long getQuantity() {
		return quantity;
	}

	public void setQuantity(Long quantity) {
		this.quantity = quantity;
	}


}
