/*
 * Groups the six nullable Long ids (productVrsnId, parentContainerVrsnId, topContainerVrsnId,
 * aircraftLayoutId, flightScheduleId and moduleId) that ContainerUsageFltSchdView holds as its key
 * object, each with a plain getter and setter and no checks.
 */
package com.evromex.gp.domain;

public class ContainerUsageFltSchdViewPK extends GenericDomainObject {
	/**
	 * Fixed at 1, so Java serialization accepts earlier serialized forms after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	private Long productVrsnId;

	private Long parentContainerVrsnId;

	private Long topContainerVrsnId;

	private Long aircraftLayoutId;

	private Long flightScheduleId;

	private Long moduleId;

	public Long getProductVrsnId() {
		return productVrsnId;
	}

	public void setProductVrsnId(Long productVrsnId) {
		this.productVrsnId = productVrsnId;
	}

	public Long getParentContainerVrsnId() {
		return parentContainerVrsnId;
	}

	public void setParentContainerVrsnId(Long parentContainerVrsnId) {
		this.parentContainerVrsnId = parentContainerVrsnId;
	}

	public Long getTopContainerVrsnId() {
		return topContainerVrsnId;
	}

	public void setTopContainerVrsnId(Long topContainerVrsnId) {
		this.topContainerVrsnId = topContainerVrsnId;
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
}
