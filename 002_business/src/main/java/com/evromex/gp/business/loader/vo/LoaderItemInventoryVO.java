/*
 * A plain holder for one item inventory line: part number, part name and quantity.
 */
package com.evromex.gp.business.loader.vo;

public class LoaderItemInventoryVO {
	/**
	 * Quantity is a primitive int, so an unset quantity reads 0 and never null.
	 */
	private int quantity;
	private String gpPartNo;
	private String gpPartName;

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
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

}
