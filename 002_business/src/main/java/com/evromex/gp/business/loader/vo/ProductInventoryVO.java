/*
 * Builds a two-level summary tree of strings: a product row whose children list holds container
 * rows of the same type, with version, start date and quantity already rendered as text.
 */
package com.evromex.gp.business.loader.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A product version row of an inventory summary, or one of its container rows under children.
 */
public class ProductInventoryVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String productCode;
	private String type;
	private String containerCode;
	private String versionandStartDate;
	/**
	 * The quantity and the version-and-start-date value are Strings, so they are shown as given
	 * and can't be summed or sorted numerically without parsing.
	 */
	private String qtyofContainer;
	/**
	 * This field is primitive, so it is false until set. With the getter named getIsColourEnabled,
	 * the bean property is isColourEnabled.
	 */
	private boolean isColourEnabled;
	/**
	 * There is no initial list: children is null until setChildren is called, and the list passed
	 * in is stored and returned as is.
	 */
	private List<ProductInventoryVO> children;

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContainerCode() {
		return containerCode;
	}

	public void setContainerCode(String containerCode) {
		this.containerCode = containerCode;
	}

	public String getVersionandStartDate() {
		return versionandStartDate;
	}

	public void setVersionandStartDate(String versionandStartDate) {
		this.versionandStartDate = versionandStartDate;
	}

	public String getQtyofContainer() {
		return qtyofContainer;
	}

	public void setQtyofContainer(String qtyofContainer) {
		this.qtyofContainer = qtyofContainer;
	}

	public boolean getIsColourEnabled() {
		return isColourEnabled;
	}

	public void setIsColourEnabled(boolean isColourEnabled) {
		this.isColourEnabled = isColourEnabled;
	}

	public List<ProductInventoryVO> getChildren() {
		return children;
	}

	public void setChildren(List<ProductInventoryVO> children) {
		this.children = children;
	}
}
