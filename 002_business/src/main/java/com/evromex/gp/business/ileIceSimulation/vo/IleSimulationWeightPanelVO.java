/*
 * Holds the weight figures of one stowage bay for display: its number and name, a unit string, the
 * maximum allowed weight, the total weight of its items, the free weight and an overweight flag.
 * Values are only stored and returned; nothing here computes the free weight or sets the flag.
 */
package com.evromex.gp.business.ileIceSimulation.vo;

public class IleSimulationWeightPanelVO {	
	private String stowageBayNo;	
	private String stowageBayName; 
	private String uom;	
	private Double maxAllowedWeight;	
	private Double totalItemWeight;	
	private Double freeWeight;	 
	/**
	 * Starts as false rather than null, so the getter gives a usable value before any caller sets
	 * it; every Double field starts as null.
	 */
	private Boolean overweightFalg = false;
	public String getStowageBayNo() {
		return stowageBayNo;
	}
	public void setStowageBayNo(String stowageBayNo) {
		this.stowageBayNo = stowageBayNo;
	}
	public String getStowageBayName() {
		return stowageBayName;
	}
	public void setStowageBayName(String stowageBayName) {
		this.stowageBayName = stowageBayName;
	}
	public Double getMaxAllowedWeight() {
		return maxAllowedWeight;
	}
	public void setMaxAllowedWeight(Double maxAllowedWeight) {
		this.maxAllowedWeight = maxAllowedWeight;
	}
	public String getUom() {
		return uom;
	}
	public void setUom(String uom) {
		this.uom = uom;
	}
	public Double getTotalItemWeight() {
		return totalItemWeight;
	}
	public void setTotalItemWeight(Double totalItemWeight) {
		this.totalItemWeight = totalItemWeight;
	}
	public Double getFreeWeight() {
		return freeWeight;
	}
	public void setFreeWeight(Double freeWeight) {
		this.freeWeight = freeWeight;
	}
	public Boolean getOverweightFalg() {
		return overweightFalg;
	}
	public void setOverweightFalg(Boolean overweightFalg) {
		this.overweightFalg = overweightFalg;
	}
	
}
