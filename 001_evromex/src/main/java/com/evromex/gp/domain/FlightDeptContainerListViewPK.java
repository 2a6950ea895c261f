/*
 * A two-part key bean holding a container version id and a product version id as nullable Longs.
 * Each has a plain getter and setter, and no equals or hashCode is declared in this class.
 */
package com.evromex.gp.domain;

public class FlightDeptContainerListViewPK extends GenericDomainObject {
	private static final long serialVersionUID = 4299401619458925333L;
	private Long containerVersionId;
	private Long productVersionId;

	public Long getContainerVersionId() {
		return containerVersionId;
	}

	public void setContainerVersionId(Long containerVersionId) {
		this.containerVersionId = containerVersionId;
	}

	public Long getProductVersionId() {
		return productVersionId;
	}

	public void setProductVersionId(Long productVersionId) {
		this.productVersionId = productVersionId;
	}
}
