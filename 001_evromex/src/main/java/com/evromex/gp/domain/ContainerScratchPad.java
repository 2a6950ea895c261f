/*
 * Ties a scratch pad id, a user id and a container version id together as three bare nullable Long
 * ids rather than object references, so no user or container object is held here.
 */
package com.evromex.gp.domain;

public class ContainerScratchPad extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private Long scratchPadId;
	private Long userId;
	private Long containerVrsnId;

	public Long getScratchPadId() {
		return scratchPadId;
	}

	public void setScratchPadId(Long scratchPadId) {
		this.scratchPadId = scratchPadId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getContainerVrsnId() {
		return containerVrsnId;
	}

	public void setContainerVrsnId(Long containerVrsnId) {
		this.containerVrsnId = containerVrsnId;
	}
}
