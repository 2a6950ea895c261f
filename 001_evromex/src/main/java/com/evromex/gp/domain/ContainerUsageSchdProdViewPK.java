/*
 * Groups five Long identifiers into one key object, which ContainerUsageSchdProdView keeps as its
 * key field. Each id has its own getter and setter, accepts any value including null, and starts
 * null.
 */
package com.evromex.gp.domain;

public class ContainerUsageSchdProdViewPK extends GenericDomainObject {

	/**
	 * Changing this number stops instances serialized before the change from deserializing
	 * afterwards.
	 */
	private static final long serialVersionUID = 1L;
	
	private Long productVrsnId;	
	
	private Long aircraftLayoutId;
	
	private Long flightScheduleId;
	
	private Long moduleId;

	private Long containerVrsnId;
	
	public Long getProductVrsnId() {
		return productVrsnId;
	}

	public void setProductVrsnId(Long productVrsnId) {
		this.productVrsnId = productVrsnId;
	}

	public Long getAircraftLayoutId() {
		return aircraftLayoutId;
	}

	public void setAircraftLayoutId(Long aircraftLayoutId) {
		this.aircraftLayoutId = aircraftLayoutId;
	}

	public Long getFlightScheduleId() {
		return flightScheduleId;
	}

	public void setFlightScheduleId(Long flightScheduleId) {
		this.flightScheduleId = flightScheduleId;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public Long getContainerVrsnId() {
		return containerVrsnId;
	}

	public void setContainerVrsnId(Long containerVrsnId) {
		this.containerVrsnId = containerVrsnId;
	}

}
