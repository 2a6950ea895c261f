/*
 * Carries one flat record that ties a product version to the stowage bay, containers, aircraft
 * layout and part it appears with, using one field per value and plain getters and setters. It has
 * no argument constructor, equals or hashCode. Every field starts null, and two instances are
 * equal only when they are the same object.
 */
package com.evromex.gp.business.dss.vo;

public class StowageLoadingDetailsVO {
	
	/**
	 * Product identity: code and name are text, the version number is a Double and productVrsnId
	 * is the numeric key.
	 */
	private String productCode;
	private String productName;
	private Double productVersionNo;
	private Long productVrsnId;
	/**
	 * Bay and galley are held as text codes here; the numeric bay key is kept apart in
	 * stowageBayId.
	 */
	private String stowageBayNo;
	private String galleyCode;
	/**
	 * Top-level container fields. topContainerVrsnId is typed as Number rather than Long, so its
	 * setter accepts any numeric box and readers needing a long must call longValue().
	 */
	private String topContainerCode;
	private String topContainerName;
	private Double topContainerVersion;
	private Number topContainerVrsnId;
	/**
	 * Parent-container fields mirror the top-container ones, but here the version id is a Long.
	 */
	private String parentContainerCode;
	private String parentContainerName;
	private Double parentContainerVersion;
	private Long parentContainerVrsnId;
	/**
	 * Layout fields: aircraftLayoutId is the numeric key, and the version is a Double like the
	 * other versions in this record.
	 */
	private Long aircraftLayoutId;
	private String aircraftLayoutCode;
	private String aircraftLayoutName;
	private Double aircraftLayoutVersion;
	/**
	 * Part fields. gpPartQty is a boxed Long that stays null until set, so unboxing it for
	 * arithmetic before then throws NullPointerException.
	 */
	private Long gpPartId;
	private String gpPartName;
	private String gpPartNo;
	private Long gpPartQty;
	private Long stowageBayId;
	private Long moduleId;
	
	
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public Double getProductVersionNo() {
		return productVersionNo;
	}
	public void setProductVersionNo(Double productVersionNo) {
		this.productVersionNo = productVersionNo;
	}
	public Long getProductVrsnId() {
		return productVrsnId;
	}
	public void setProductVrsnId(Long productVrsnId) {
		this.productVrsnId = productVrsnId;
	}
	public String getStowageBayNo() {
		return stowageBayNo;
	}
	public void setStowageBayNo(String stowageBayNo) {
		this.stowageBayNo = stowageBayNo;
	}
	public String getGalleyCode() {
		return galleyCode;
	}
	public void setGalleyCode(String galleyCode) {
		this.galleyCode = galleyCode;
	}
	public String getTopContainerCode() {
		return topContainerCode;
	}
	public void setTopContainerCode(String topContainerCode) {
		this.topContainerCode = topContainerCode;
	}
	public String getTopContainerName() {
		return topContainerName;
	}
	public void setTopContainerName(String topContainerName) {
		this.topContainerName = topContainerName;
	}
	public Double getTopContainerVersion() {
		return topContainerVersion;
	}
	public void setTopContainerVersion(Double topContainerVersion) {
		this.topContainerVersion = topContainerVersion;
	}
	/**
	 * Returns whatever Number subtype was stored, so a caller casting straight to Long gets
	 * ClassCastException if an Integer was set.
	 */
	public Number getTopContainerVrsnId() {
		return topContainerVrsnId;
	}
	public void setTopContainerVrsnId(Number topContainerVrsnId) {
		this.topContainerVrsnId = topContainerVrsnId;
	}
	public String getParentContainerCode() {
		return parentContainerCode;
	}
	public void setParentContainerCode(String parentContainerCode) {
		this.parentContainerCode = parentContainerCode;
	}
	public String getParentContainerName() {
		return parentContainerName;
	}
	public void setParentContainerName(String parentContainerName) {
		this.parentContainerName = parentContainerName;
	}
	public Double getParentContainerVersion() {
		return parentContainerVersion;
	}
	public void setParentContainerVersion(Double parentContainerVersion) {
		this.parentContainerVersion = parentContainerVersion;
	}
	public Long getParentContainerVrsnId() {
		return parentContainerVrsnId;
	}
	public void setParentContainerVrsnId(Long parentContainerVrsnId) {
		this.parentContainerVrsnId = parentContainerVrsnId;
	}
	public Long getAircraftLayoutId() {
		return aircraftLayoutId;
	}
	public void setAircraftLayoutId(Long aircraftLayoutId) {
		this.aircraftLayoutId = aircraftLayoutId;
	}
	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}
	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}
	public String getAircraftLayoutName() {
		return aircraftLayoutName;
	}
	public void setAircraftLayoutName(String aircraftLayoutName) {
		this.aircraftLayoutName = aircraftLayoutName;
	}
	public Double getAircraftLayoutVersion() {
		return aircraftLayoutVersion;
	}
	public void setAircraftLayoutVersion(Double aircraftLayoutVersion) {
		this.aircraftLayoutVersion = aircraftLayoutVersion;
	}
	public Long getGpPartId() {
		return gpPartId;
	}
	public void setGpPartId(Long gpPartId) {
		this.gpPartId = gpPartId;
	}
	public String getGpPartName() {
		return gpPartName;
	}
	public void setGpPartName(String gpPartName) {
		this.gpPartName = gpPartName;
	}
	public String getGpPartNo() {
		return gpPartNo;
	}
	public void setGpPartNo(String gpPartNo) {
		this.gpPartNo = gpPartNo;
	}
	public Long getGpPartQty() {
		return gpPartQty;
	}
	public void setGpPartQty(Long gpPartQty) {
		this.gpPartQty = gpPartQty;
	}
	public Long getStowageBayId() {
		return stowageBayId;
	}
	public void setStowageBayId(Long stowageBayId) {
		this.stowageBayId = stowageBayId;
	}
	public Long getModuleId() {
		return moduleId;
	}
	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}
	
	
}
