/*
 * Carries one row linking a part id to three ContainerVrsn references (top, parent and direct), a
 * levelNo and an effDate/endDate pair. It also holds a PartUsageContainerViewPK key object and a
 * separate string id. No constructor is declared, so the default one leaves every field null until
 * its setter runs.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class PartUsageContainerView extends GenericDomainObject {


	private static final long serialVersionUID = 2755972283991107229L;
	
	/**
	 * The key object holds its own Long ids for the containers and the part; nothing in this class
	 * keeps those ids matched to gpPartId or to the ContainerVrsn fields, so callers must set both
	 * sides together.
	 */
	private PartUsageContainerViewPK partUsageContainerViewPK;
	private String partUsageContainerViewId;
	private Long gpPartId;
	private ContainerVrsn topContainerVrsn;
	private ContainerVrsn parentContainerVrsn;
	private ContainerVrsn containerVrsn;
	private Long levelNo;
	private Date effDate;
	private Date endDate;

	public PartUsageContainerViewPK getPartUsageContainerViewPK() {
		return partUsageContainerViewPK;
	}

	public void setPartUsageContainerViewPK(
			PartUsageContainerViewPK partUsageContainerViewPK) {
		this.partUsageContainerViewPK = partUsageContainerViewPK;
	}


	public Long getGpPartId() {
		return gpPartId;
	}

	/**
	 * The parameter is spelled gpPartID, but it writes the gpPartId field.
	 */
	public void setGpPartId(Long gpPartID) {
		this.gpPartId = gpPartID;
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

	public String getPartUsageContainerViewId() {
		return partUsageContainerViewId;
	}

	public void setPartUsageContainerViewId(String partUsageContainerViewId) {
		this.partUsageContainerViewId = partUsageContainerViewId;
	}


}
