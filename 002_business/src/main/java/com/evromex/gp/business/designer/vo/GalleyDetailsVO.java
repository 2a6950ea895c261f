/*
 * Bundles the lookups that go with one aircraft layout: weight units, zones, galley types, galleys
 * and layout zones. It also holds the layout id and one selected galley. Accessors store and
 * return references unchanged, so a caller that edits a returned list edits this object's state.
 * No code ties the lists to aircraftLayoutId or to each other.
 */
package com.evromex.gp.business.designer.vo;

import com.evromex.gp.domain.AircraftLayoutZone;
import com.evromex.gp.domain.AircraftZone;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GalleyType;
import com.evromex.model.UnitOfMeasure;

import java.util.List;

public class GalleyDetailsVO {
	private List<UnitOfMeasure> weightUOM;
	private List<AircraftZone> aircraftZone;
	private List<GalleyType> galleyType;
	private List<Galley> galleys;
	private List<AircraftLayoutZone> aircraftLayoutZone;
	private Long aircraftLayoutId;
	/**
	 * currentGalley is held apart from the galleys list, and nothing checks that it is one of
	 * those galleys.
	 */
	private Galley currentGalley;

	public List<UnitOfMeasure> getWeightUOM() {
		return weightUOM;
	}

	/**
	 * The parameter is named uom, but it sets weightUOM.
	 */
	public void setWeightUOM(List<UnitOfMeasure> uom) {
		this.weightUOM = uom;
	}

	public List<AircraftZone> getAircraftZone() {
		return aircraftZone;
	}

	public void setAircraftZone(List<AircraftZone> aircraftZone) {
		this.aircraftZone = aircraftZone;
	}

	public List<GalleyType> getGalleyType() {
		return galleyType;
	}

	public void setGalleyType(List<GalleyType> galleyType) {
		this.galleyType = galleyType;
	}

	public List<Galley> getGalleys() {
		return galleys;
	}

	public void setGalleys(List<Galley> galleys) {
		this.galleys = galleys;
	}

	public void setAircraftLayoutId(Long aircraftLayoutId) {
		this.aircraftLayoutId = aircraftLayoutId;
	}

	public Long getAircraftLayoutId() {
		return aircraftLayoutId;
	}

	public void setAircraftLayoutZone(List<AircraftLayoutZone> aircraftLayoutZone) {
		this.aircraftLayoutZone = aircraftLayoutZone;
	}

	public List<AircraftLayoutZone> getAircraftLayoutZone() {
		return aircraftLayoutZone;
	}

	public void setCurrentGalley(Galley currentGalley) {
		this.currentGalley = currentGalley;
	}

	public Galley getCurrentGalley() {
		return currentGalley;
	}
	
}
