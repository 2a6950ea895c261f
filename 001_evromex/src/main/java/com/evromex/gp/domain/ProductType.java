/*
 * Holds a product type's code, name, description, and effective and end dates behind unchecked
 * getter/setter pairs.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ProductType extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String productTypeCode;
	private String productTypeName;
	private String productTypeDesc;
	private Date effDate;
	private Date endDate;

	/**
	 * Written out because declaring the id constructor removes Java's implicit no-argument
	 * constructor; it leaves every field null.
	 */
	public ProductType() {
	}

	/**
	 * Sets only the inherited id. For example, new ProductType(5L) has id 5 and a null code, name,
	 * description and dates.
	 */
	public ProductType(Long id) {
		this.id = id;
	}

	public String getProductTypeCode() {
		return productTypeCode;
	}

	public void setProductTypeCode(String productTypeCode) {
		this.productTypeCode = productTypeCode;
	}

	public String getProductTypeName() {
		return productTypeName;
	}

	public void setProductTypeName(String productTypeName) {
		this.productTypeName = productTypeName;
	}

	public String getProductTypeDesc() {
		return productTypeDesc;
	}

	public void setProductTypeDesc(String productTypeDesc) {
		this.productTypeDesc = productTypeDesc;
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
}
