/*
 * Holds a unit's abbreviation, name, description and MeasureType. The unit DAO matches
 * abbreviation and name by prefix and orders results by abbreviation.
 */
package com.evromex.model;

import com.evromex.framework.model.DomainModel;

/**
 * A unit of measure, known by its abbreviation.
 */
public class UnitOfMeasure extends DomainModel {

	private static final long serialVersionUID = 1L;

	private String abbreviation;
	private String name;
	private String description;
	/**
	 * Held as a MeasureType object rather than an id, so the unit refers to its type directly.
	 */
	private MeasureType measureType;

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public MeasureType getMeasureType() {
		return measureType;
	}

	public void setMeasureType(MeasureType measureType) {
		this.measureType = measureType;
	}
}
