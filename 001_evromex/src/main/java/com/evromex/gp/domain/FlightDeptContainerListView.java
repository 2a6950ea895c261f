/*
 * Carries only a container version id, as a bare Long, besides the inherited base fields.
 */
package com.evromex.gp.domain;

public class FlightDeptContainerListView extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private Long containerVrsnId;

	public Long getContainerVrsnId() {
		return containerVrsnId;
	}

	public void setContainerVrsnId(Long containerVrsnId) {
		this.containerVrsnId = containerVrsnId;
	}
}
