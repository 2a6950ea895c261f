/*
 * One row linking a ContainerVrsn to its parent and top-most ContainerVrsn at a level number, with
 * a part type id, a carrier id and a date range. Fields are filled only through setters, since the
 * sole constructor is empty.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ContainerUsageContainersView extends GenericDomainObject {

	private static final long serialVersionUID = -5805257938187136699L;
	
	private ContainerVrsn topContainerVrsn;
	private ContainerVrsn parentContainerVrsn;
	private ContainerVrsn containerVrsn;
	
	private Long levelNo;
	
	/**
	 * Part type and carrier are kept as raw ids, not objects, unlike the three ContainerVrsn
	 * references.
	 */
	private Long gpPartTypeId;
	private Long carrierId;	
	private Date effDate;
	private Date endDate;
	
	public ContainerUsageContainersView() {
		
	}

	public ContainerVrsn getTopContainerVrsn() {
		return topContainerVrsn;
	}

	public void setTopContainerVrsn(ContainerVrsn topContainerVrsn) {
		this.topContainerVrsn = topContainerVrsn;
	}

	public ContainerVrsn getParentContainerVrsn() {
		return parentContainerVrsn;
	}

	public void setParentContainerVrsn(ContainerVrsn parentContainerVrsn) {
		this.parentContainerVrsn = parentContainerVrsn;
	}

	public ContainerVrsn getContainerVrsn() {
		return containerVrsn;
	}

	public void setContainerVrsn(ContainerVrsn containerVrsn) {
		this.containerVrsn = containerVrsn;
	}

	public Long getLevelNo() {
		return levelNo;
	}

	public void setLevelNo(Long levelNo) {
		this.levelNo = levelNo;
	}

	public Long getGpPartTypeId() {
		return gpPartTypeId;
	}

	public void setGpPartTypeId(Long gpPartTypeId) {
		this.gpPartTypeId = gpPartTypeId;
	}

	/**
	 * Overrides accessors declared on a supertype, so code that sees this object as a
	 * GenericDomainObject reads and writes this class's own carrierId field rather than any the
	 * supertype holds.
	 */
	@Override
	public Long getCarrierId() {
		return carrierId;
	}

	@Override
	public void setCarrierId(Long carrierId) {
		this.carrierId = carrierId;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	
}
