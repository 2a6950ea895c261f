/*
 * Collects the filters for a container search: text filters for aircraft layouts, products,
 * product statuses, modules, stowage bays, containers, parts and container statuses, a date range,
 * a quantity, several boolean switches and the ids and descriptive fields of a container part. It
 * only holds the values; how each filter is applied is decided by whoever reads it.
 */
package com.evromex.gp.business.dss.vo;

import java.util.Date;

public class ContainerSearchParamsVO {
	
	/**
	 * Each filter named in the plural is one String, not a list; this class does no splitting or
	 * parsing, so the string reaches the reader exactly as set.
	 */
	private String aircraftLayoutCodes;
	
	private String productCodes;
	
	private String productStatuses;
	
	private String moduleCodes;
	
	private String stowageBayNumbers;
	
	private String containerCodes;
	
	private String partNumbers;
	
	private Date effDate;
	
	private Date endDate;
	
	/**
	 * The boolean switches are primitives starting at false, so a fresh instance has
	 * existsInProduct, part, showExpired, showCurrent and showFuture all off until set.
	 */
	private boolean existsInProduct = false;
	
	private String containerName;
	
	private String containerStatuses;
	
	/**
	 * quantity is an Integer with no default, so it is null until set and unboxing it to int
	 * before then throws NullPointerException.
	 */
	private Integer quantity;
	
	/**
	 * The field is named part and its accessors isPart and setPart follow the boolean bean
	 * convention, so tools that read JavaBeans see a property named part.
	 */
	private boolean part = false;
	
	/**
	 * The three show flags are independent; nothing here stops all three being true or all false.
	 */
	private boolean showExpired = false;
	
	private boolean showCurrent = false;
	
	private boolean showFuture = false;
	
	/**
	 * containerPartId, gpPartId and containerId are separate Long ids with no defaults, so each is
	 * null until set.
	 */
	private Long containerPartId;
	
	private Long gpPartId;
	
	private Long containerId;
	
	/**
	 * containerPartCode, containerPartName and containerPartDesc are plain strings filled
	 * alongside containerPartId and are not checked against it.
	 */
	private String containerPartCode;
	
	private String containerPartName;
	
	private String containerPartDesc;

/**
 * 
 * @return container part code
 */	
	public String getContainerPartCode() {
		return containerPartCode;
	}

	public void setContainerPartCode(String containerPartCode) {
		this.containerPartCode = containerPartCode;
	}
/**
 * 
 * @return container part name
 */
	public String getContainerPartName() {
		return containerPartName;
	}

	public void setContainerPartName(String containerPartName) {
		this.containerPartName = containerPartName;
	}
/**
 * 
 * @return ContainerPart Description
 */	
	public String getContainerPartDesc() {
		return containerPartDesc;
	}

	public void setContainerPartDesc(String containerPartDesc) {
		this.containerPartDesc = containerPartDesc;
	}

/**
 * 
 * @return AircraftLayout Code
 */	
	public String getAircraftLayoutCodes() {
		return aircraftLayoutCodes;
	}

	public void setAircraftLayoutCodes(String aircraftLayoutCodes) {
		this.aircraftLayoutCodes = aircraftLayoutCodes;
	}

/**
 * 
 * @return Product Code
 */	
	public String getProductCodes() {
		return productCodes;
	}

	public void setProductCodes(String productCodes) {
		this.productCodes = productCodes;
	}

	/**
	 * 
	 * @return Product Status
	 */
	public String getProductStatuses() {
		return productStatuses;
	}

	public void setProductStatuses(String productStatuses) {
		this.productStatuses = productStatuses;
	}

 
/**
 * 
 * @return module Code
 */	
	public String getModuleCodes() {
		return moduleCodes;
	}

	public void setModuleCodes(String moduleCodes) {
		this.moduleCodes = moduleCodes;
	}

/**
 * 
 * @return stowage bay Number
 */	
	public String getStowageBayNumbers() {
		return stowageBayNumbers;
	}

	public void setStowageBayNumbers(String stowageBayNumbers) {
		this.stowageBayNumbers = stowageBayNumbers;
	}

/**
 * 
 * @return Container Code
 */	
	public String getContainerCodes() {
		return containerCodes;
	}

	public void setContainerCodes(String containerCodes) {
		this.containerCodes = containerCodes;
	}

	/**
	 * 
	 * @return part Number
	 */
	public String getPartNumbers() {
		return partNumbers;
	}

	public void setPartNumbers(String partNumbers) {
		this.partNumbers = partNumbers;
	}
	
	/**
	 * 
	 * @return effective Date
	 */

	public Date getEffDate() {
		return effDate;
	}

	/**
	 * setEffDate and setEndDate store the caller's Date object itself, and no check keeps effDate
	 * before endDate.
	 */
	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}
	
 
/**
 * 
 * @return End Date
 */	
	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public boolean isExistsInProduct() {
		return existsInProduct;
	}

	public void setExistsInProduct(boolean existsInProduct) {
		this.existsInProduct = existsInProduct;
	}

	public boolean isShowExpired() {
		return showExpired;
	}

	public void setShowExpired(boolean showExpired) {
		this.showExpired = showExpired;
	}

	public boolean isShowCurrent() {
		return showCurrent;
	}

	public void setShowCurrent(boolean showCurrent) {
		this.showCurrent = showCurrent;
	}

	public boolean isShowFuture() {
		return showFuture;
	}

	public void setShowFuture(boolean showFuture) {
		this.showFuture = showFuture;
	}

	public String getContainerName() {
		return containerName;
	}

	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}

	public String getContainerStatuses() {
		return containerStatuses;
	}

	public void setContainerStatuses(String containerStatuses) {
		this.containerStatuses = containerStatuses;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public boolean isPart() {
		return part;
	}

	public void setPart(boolean isPart) {
		this.part = isPart;
	}

	public Long getContainerPartId() {
		return containerPartId;
	}

	public void setContainerPartId(Long containerPartId) {
		this.containerPartId = containerPartId;
	}

	public Long getGpPartId() {
		return gpPartId;
	}

	public void setGpPartId(Long gpPartId) {
		this.gpPartId = gpPartId;
	}

	public Long getContainerId() {
		return containerId;
	}

	public void setContainerId(Long containerId) {
		this.containerId = containerId;
	}
}
