/*
 * Holds search values for parts and containers: part type, part number and name, container name
 * and type, effective and end dates, a scratch pad id, a user id, and a minimum effective and
 * maximum end date. Unlike GpContainerPartView, it adds a container name and has no exchange type,
 * day count or version number. With no declared constructor, all fields start null until their
 * setters run, and no field is computed from another.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class GpPartContainerView extends GenericDomainObject {

	private static final long serialVersionUID = -5456015371984869360L;
	private GPPartType gpPartType; // For Search
	private String containerName;
	private String gpPartNo;
	private String gpPartName;
	private ContainerType containerType;	
	private Date effDate;
	private Date endDate; 
	
	private Long scratchPadId;
	private Long userId;
	
	/**
	 * The window bounds are stored apart from effDate and endDate and are never checked against
	 * them or against each other.
	 */
	private Date minEffDate;	 
	private Date maxEndDate;
	
	public GPPartType getGpPartType() {
		return gpPartType;
	}
	public String getContainerName() {
		return containerName;
	}
	public String getGpPartNo() {
		return gpPartNo;
	}
	public String getGpPartName() {
		return gpPartName;
	}
	public ContainerType getContainerType() {
		return containerType;
	}
	 
	public Date getEffDate() {
		return effDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public Long getScratchPadId() {
		return scratchPadId;
	}
	public Long getUserId() {
		return userId;
	}

	public Date getMinEffDate() {
		return minEffDate;
	}
	public Date getMaxEndDate() {
		return maxEndDate;
	}
	public void setGpPartType(GPPartType gpPartType) {
		this.gpPartType = gpPartType;
	}
	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}
	public void setGpPartNo(String gpPartNo) {
		this.gpPartNo = gpPartNo;
	}
	public void setGpPartName(String gpPartName) {
		this.gpPartName = gpPartName;
	}
	public void setContainerType(ContainerType containerType) {
		this.containerType = containerType;
	}
	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public void setScratchPadId(Long scratchPadId) {
		this.scratchPadId = scratchPadId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setMinEffDate(Date minEffDate) {
		this.minEffDate = minEffDate;
	}
	public void setMaxEndDate(Date maxEndDate) {
		this.maxEndDate = maxEndDate;
	}
	
	
}
