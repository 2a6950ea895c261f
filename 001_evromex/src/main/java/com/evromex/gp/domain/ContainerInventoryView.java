/*
 * Describes a part within a container: part and container codes and names, a quantity, a part
 * type, an effective period, a version number and a status, each a nullable property with no
 * checks between them.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ContainerInventoryView extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String gpPartNo;
	private String gpPartName;
	private String containerCode;
	private String containerName;
	private Long quantity;
	private String partType;
	/**
	 * effDate and endDate have separate setters; nothing requires effDate to come before endDate,
	 * and both Date instances are shared with the caller.
	 */
	private Date effDate;
	private Date endDate;
	/**
	 * A Double, unlike the Long version numbers of the other views, so a value such as 2.1 can be
	 * held; comparing two Double versions with == compares references, so compare them with
	 * equals.
	 */
	private Double versionNo;
	private String status;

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

	public String getContainerCode() {
		return containerCode;
	}

	public void setContainerCode(String containerCode) {
		this.containerCode = containerCode;
	}

	public String getContainerName() {
		return containerName;
	}

	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}

	public Long getQuantity() {
		return quantity;
	}

	public void setQuantity(Long quantity) {
		this.quantity = quantity;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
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

	public Double getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(Double versionNo) {
		this.versionNo = versionNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
