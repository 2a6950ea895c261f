/*
 * Links a module to an aircraft layout zone, with the weight of its contents there and an
 * over-weight flag. Nothing here compares the weight to any limit; the flag holds whatever value a
 * caller sets, and all four fields start null.
 */
package com.evromex.gp.domain;

public class ModuleZoneWeight extends GenericDomainObject {

    private static final long serialVersionUID = -1436465621041349952L;

	private Module module;
	private AircraftLayoutZone aircraftLayoutZone;
	private Double contentWeight;
	private Long overWeightFlag;

	public ModuleZoneWeight() {
	}

	/* Get/Set methods */
	public Module getModule() {
		return this.module;
	}

	public void setModule(Module module) {
		this.module = module;
	}

	public AircraftLayoutZone getAircraftLayoutZone() {
		return this.aircraftLayoutZone;
	}

	public void setAircraftLayoutZone(AircraftLayoutZone aircraftLayoutZone) {
		this.aircraftLayoutZone = aircraftLayoutZone;
	}

	public Double getContentWeight() {
		return this.contentWeight;
	}

	public void setContentWeight(Double contentWeight) {
		this.contentWeight = contentWeight;
	}

	public Long getOverWeightFlag() {
		return this.overWeightFlag;
	}

	public void setOverWeightFlag(Long overWeightFlag) {
		this.overWeightFlag = overWeightFlag;
	}
}
