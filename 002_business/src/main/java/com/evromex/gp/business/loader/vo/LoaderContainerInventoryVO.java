/*
 * A plain holder, not Serializable, for one container inventory line: code, name, version number,
 * status, type code and quantity. Only quantity has a usable default, and every other field reads
 * null until it is set.
 */
package com.evromex.gp.business.loader.vo;

public class LoaderContainerInventoryVO {
	private String containerCode;
	private String containerName;
	/**
	 * The version number is a nullable Long, while quantity below is a primitive int.
	 */
	private Long containerVersionNo;
	private String containerStatus;
	private String containerTypeCode;
	/**
	 * As an int, quantity reads 0 when it has never been set and can never be null.
	 */
	private int quantity;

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

	public Long getContainerVersionNo() {
		return containerVersionNo;
	}

	public void setContainerVersionNo(Long containerVersionNo) {
		this.containerVersionNo = containerVersionNo;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getContainerTypeCode() {
		return containerTypeCode;
	}

	public void setContainerTypeCode(String containerTypeCode) {
		this.containerTypeCode = containerTypeCode;
	}

	public String getContainerStatus() {
		return containerStatus;
	}

	public void setContainerStatus(String containerStatus) {
		this.containerStatus = containerStatus;
	}
}
