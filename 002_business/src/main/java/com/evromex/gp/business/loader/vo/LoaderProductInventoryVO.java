package com.evromex.gp.business.loader.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This is the VO for loader product inventory
 * 
 */
public class LoaderProductInventoryVO {
	/**
	 * Scalar fields stay null until set. productVrsnId and productVersionNo are independent values
	 * with separate setters.
	 */
	private Long productVrsnId;
	private String productCode;
	private String productName;
	private Long productVersionNo;
	private String aircraftLayoutCode;
	private String aircraftLayoutName;
	private Long aircraftLayoutversion;
	private Date buildDate;
	private String productStatus;
	private List<LoaderStowageInventoryVO> stowageInventory;
	private List<LoaderContainerInventoryVO> containerInventory;
	private List<LoaderItemInventoryVO> itemInventory;

	/**
	 * The three inventory lists start as empty ArrayLists, so a new object returns non-null lists
	 * and callers can add through the getters without a null check.
	 */
	public LoaderProductInventoryVO() {
		this.stowageInventory = new ArrayList<LoaderStowageInventoryVO>();
		this.containerInventory = new ArrayList<LoaderContainerInventoryVO>();
		this.itemInventory = new ArrayList<LoaderItemInventoryVO>();
	}

	/**
	 * @return the productVrsnId
	 */
	public Long getProductVrsnId() {
		return productVrsnId;
	}

	/**
	 * @param productVrsnId the productVrsnId to set
	 */
	public void setProductVrsnId(Long productVrsnId) {
		this.productVrsnId = productVrsnId;
	}

	/**
	 * @return the productCode
	 */
	public String getProductCode() {
		return productCode;
	}

	/**
	 * @param productCode the productCode to set
	 */
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	/**
	 * @return the productName
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * @param productName the productName to set
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * @return the aircraftLayoutCode
	 */
	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	/**
	 * @param aircraftLayoutCode the aircraftLayoutCode to set
	 */
	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	/**
	 * @return the aircraftLayoutName
	 */
	public String getAircraftLayoutName() {
		return aircraftLayoutName;
	}

	/**
	 * @param aircraftLayoutName the aircraftLayoutName to set
	 */
	public void setAircraftLayoutName(String aircraftLayoutName) {
		this.aircraftLayoutName = aircraftLayoutName;
	}

	/**
	 * @return the buildDate
	 */
	public Date getBuildDate() {
		return buildDate;
	}

	/**
	 * @param buildDate the buildDate to set
	 */
	public void setBuildDate(Date buildDate) {
		this.buildDate = buildDate;
	}

	/**
	 * @return the stowageInventory
	 */
	public List<LoaderStowageInventoryVO> getStowageInventory() {
		// Returns the held list itself, not a copy, so adding to or clearing it changes this
		// inventory. The container and item getters behave the same way.
		return stowageInventory;
	}

	/**
	 * @param stowageInventory the stowageInventory to set
	 */
	public void setStowageInventory(
			List<LoaderStowageInventoryVO> stowageInventory) {
		// Keeps the caller's list by reference, so later changes to it show here. Passing null
		// replaces the empty default, and the getter then returns null.
		this.stowageInventory = stowageInventory;
	}

	/**
	 * @return the containerInventory
	 */
	public List<LoaderContainerInventoryVO> getContainerInventory() {
		return containerInventory;
	}

	/**
	 * @param containerInventory the containerInventory to set
	 */
	public void setContainerInventory(
			List<LoaderContainerInventoryVO> containerInventory) {
		this.containerInventory = containerInventory;
	}

	/**
	 * @return the itemInventory
	 */
	public List<LoaderItemInventoryVO> getItemInventory() {
		return itemInventory;
	}

	/**
	 * @param itemInventory the itemInventory to set
	 */
	public void setItemInventory(List<LoaderItemInventoryVO> itemInventory) {
		// Same rule as the stowage setter: the reference is kept, and null is stored as given.
		this.itemInventory = itemInventory;
	}

	public String getProductStatus() {
		return productStatus;
	}

	public void setProductStatus(String productStatus) {
		this.productStatus = productStatus;
	}

	/**
	 * @return the productVersionNo
	 */
	public Long getProductVersionNo() {
		return productVersionNo;
	}

	/**
	 * @param productVersionNo the productVersionNo to set
	 */
	public void setProductVersionNo(Long productVersionNo) {
		this.productVersionNo = productVersionNo;
	}

	/**
	 * @return the aircraftLayoutversion
	 */
	public Long getAircraftLayoutversion() {
		return aircraftLayoutversion;
	}

	/**
	 * @param aircraftLayoutversion the aircraftLayoutversion to set
	 */
	public void setAircraftLayoutversion(Long aircraftLayoutversion) {
		this.aircraftLayoutversion = aircraftLayoutversion;
	}
	
}
