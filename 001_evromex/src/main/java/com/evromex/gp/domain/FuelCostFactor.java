/*
 * Pairs a numeric cost factor with the weight, volume and time units it applies to, as plain
 * properties with no conversion or validation between the units.
 */
package com.evromex.gp.domain;

import com.evromex.model.UnitOfMeasure;

public class FuelCostFactor extends GenericDomainObject {

	/**
	 * A constant stream version for Java serialization; editing the fields does not change it
	 * automatically.
	 */
	private static final long serialVersionUID = 1L;

	private Double costFactor;
	private UnitOfMeasure weightUnit;
	private UnitOfMeasure volumeUnit;
	private UnitOfMeasure timeUnit;
	
	public Double getCostFactor() {
		return costFactor;
	}

	public void setCostFactor(Double costFactor) {
		this.costFactor = costFactor;
	}

	public UnitOfMeasure getWeightUnit() {
		return weightUnit;
	}

	public void setWeightUnit(UnitOfMeasure weightUnit) {
		this.weightUnit = weightUnit;
	}

	public UnitOfMeasure getVolumeUnit() {
		return volumeUnit;
	}

	public void setVolumeUnit(UnitOfMeasure volumeUnit) {
		this.volumeUnit = volumeUnit;
	}

	public UnitOfMeasure getTimeUnit() {
		return timeUnit;
	}

	public void setTimeUnit(UnitOfMeasure timeUnit) {
		this.timeUnit = timeUnit;
	}
}
