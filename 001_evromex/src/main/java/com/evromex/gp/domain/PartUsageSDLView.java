/*
 * Holds one row tying a module, its stowage bay and aircraft layout to a part, a second part
 * reference and a quantity. Only bare getters and setters exist, so every field starts null and
 * nothing relates the two part references to each other.
 */
package com.evromex.gp.domain;

public class PartUsageSDLView extends GenericDomainObject {


	private static final long serialVersionUID = -5799207351080047731L;


	private Module module;
	
	private StowageBay stowageBay;
	
	private GPPart gpPart;
	/**
	 * Long wrapper: a quantity never set stays null, not zero.
	 */
	private Long gpPartQty;

    private GPPart subGpPart;

	private AircraftLayout aircraftLayout;
	
	


	
	public Module getModule() {
		return module;
	}

	
	public void setModule(Module module) {
		this.module = module;
	}

	
	public StowageBay getStowageBay() {
		return stowageBay;
	}

	
	public void setStowageBay(StowageBay stowageBay) {
		this.stowageBay = stowageBay;
	}

	
	public GPPart getGpPart() {
		return gpPart;
	}

	
	public void setGpPart(GPPart gpPart) {
		this.gpPart = gpPart;
	}

	
	public Long getGpPartQty() {
		return gpPartQty;
	}

	
	public void setGpPartQty(Long gpPartQty) {
		this.gpPartQty = gpPartQty;
	}

	
	public GPPart getSubGpPart() {
		return subGpPart;
	}

	
	public void setSubGpPart(GPPart subGpPart) {
		this.subGpPart = subGpPart;
	}


	public AircraftLayout getAircraftLayout()
	{
		return aircraftLayout;
	}


	
	public void setAircraftLayout(AircraftLayout aircraftLayout)
	{
		this.aircraftLayout = aircraftLayout;
	}
		
}
