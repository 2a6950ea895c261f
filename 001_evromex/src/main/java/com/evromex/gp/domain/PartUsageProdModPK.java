/*
 * Groups three String row ids, containerPartVrsnRowId, moduleContentsRowId and
 * flightScheduleRowId, that PartUsageFltSchdView and PartUsageModuleView each hold as
 * partUsageProdModPK. Each is null until its setter runs, and none is checked for format.
 */
package com.evromex.gp.domain;

public class PartUsageProdModPK extends GenericDomainObject {

	private static final long serialVersionUID = 1L;

	private String containerPartVrsnRowId;
	private String moduleContentsRowId;
	private String flightScheduleRowId;

	public String getContainerPartVrsnRowId() {
		return containerPartVrsnRowId;
	}

	public void setContainerPartVrsnRowId(String containerPartVrsnRowId) {
		this.containerPartVrsnRowId = containerPartVrsnRowId;
	}

	public String getModuleContentsRowId() {
		return moduleContentsRowId;
	}

	public void setModuleContentsRowId(String moduleContentsRowId) {
		this.moduleContentsRowId = moduleContentsRowId;
	}

	public String getFlightScheduleRowId() {
		return flightScheduleRowId;
	}

	public void setFlightScheduleRowId(String flightScheduleRowId) {
		this.flightScheduleRowId = flightScheduleRowId;
	}

}
