/*
 * Groups four Long ids, for the top container, parent container, container and part, that
 * PartUsageContainerView holds as its partUsageContainerViewPK. Each id is null until set, and the
 * class declares nothing beyond accessors.
 */
package com.evromex.gp.domain;

public class PartUsageContainerViewPK extends GenericDomainObject {

	private static final long serialVersionUID = 1L;

	private Long topContainerId;
	private Long parentContainerId;
	private Long containerId;
	private Long partId;
	
	public Long getTopContainerId() {
		return topContainerId;
	}
	public void setTopContainerId(Long topContainerId) {
		this.topContainerId = topContainerId;
	}
	public Long getParentContainerId() {
		return parentContainerId;
	}
	public void setParentContainerId(Long parentContainerId) {
		this.parentContainerId = parentContainerId;
	}
	public Long getContainerId() {
		return containerId;
	}
	public void setContainerId(Long containerId) {
		this.containerId = containerId;
	}
	public Long getPartId() {
		return partId;
	}
	public void setPartId(Long partId) {
		this.partId = partId;
	}
}
