/*
 * Holds a unit string with total item weight, free weight and maximum allowed weight, the same
 * figures the weight panel bean carries but without bay identity or an overweight flag; every
 * field starts as null.
 */
package com.evromex.gp.business.ileIceSimulation.vo;

public class SimulationWeightVO {
	private String uom;
	private Double totalItemWeight;
	private Double freeWeight;
	private Double maxAllowedWeight;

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

	public Double getMaxAllowedWeight() {
		return maxAllowedWeight;
	}

	public void setMaxAllowedWeight(Double maxAllowedWeight) {
		this.maxAllowedWeight = maxAllowedWeight;
	}

}
