/*
 * A flattened holder for part data together with one selected version, its dates, weight and
 * version number. It has only getters and setters and never reads from or writes back to a GPPart
 * or its version sets. weight is the one field given a starting value.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class GPPartView extends GenericDomainObject {

	private GPPartType gpPartType;
	private String gpPartNo;
	private String gpPartName;
	private String gpPartDesc;
	private Date trmtnDate;
	private Long sitK;

	/**
	 * These dates are separate from trmtnDate and are stored as given, with no ordering check
	 * between effDate and endDate.
	 */
	private Date effDate;
	private Date endDate;

	private ContainerType containerType;
	private PartVrsn partVrsn;
	/**
	 * Defaults to 0.0, so a view whose weight was never set reads as zero rather than null;
	 * setWeight(null) still stores null.
	 */
	private Double weight = 0.0;
	/**
	 * Kept as a Double that is separate from partVrsn, so nothing here ensures it matches the
	 * version object's own number.
	 */
	private Double versionNo;

	public GPPartType getGpPartType() {
		return gpPartType;
	}

	public void setGpPartType(GPPartType gpPartType) {
		this.gpPartType = gpPartType;
	}

	public String getGpPartNo() {
		return gpPartNo;
	}

	public void setGpPartNo(String gpPartNo) {
		this.gpPartNo = gpPartNo;
	}

	public String getGpPartName() {
		return gpPartName;
	}

	public void setGpPartName(String gpPartName) {
		this.gpPartName = gpPartName;
	}

	public String getGpPartDesc() {
		return gpPartDesc;
	}

	public void setGpPartDesc(String gpPartDesc) {
		this.gpPartDesc = gpPartDesc;
	}

	public Date getTrmtnDate() {
		return trmtnDate;
	}

	public void setTrmtnDate(Date trmtnDate) {
		this.trmtnDate = trmtnDate;
	}

	public Long getSitK() {
		return sitK;
	}

	public void setSitK(Long sitK) {
		this.sitK = sitK;
	}

	public ContainerType getContainerType() {
		return containerType;
	}

	public void setContainerType(ContainerType containerType) {
		this.containerType = containerType;
	}

	public PartVrsn getPartVrsn() {
		return partVrsn;
	}

	public void setPartVrsn(PartVrsn partVrsn) {
		this.partVrsn = partVrsn;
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

	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public Double getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(Double versionNo) {
		this.versionNo = versionNo;
	}
	
	
}
