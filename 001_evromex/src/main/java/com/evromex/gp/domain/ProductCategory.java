/*
 * A product category master row with a code, name, description and effective period.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ProductCategory extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String productCategoryCode;
	private String productCategoryName;
	private String productCategoryDesc;
	/**
	 * The dates are nullable and shared with the caller; no ordering is enforced.
	 */
	private Date effDate;
	private Date endDate;

	public ProductCategory() {
	}

	/**
	 * Sets only the inherited id and leaves every other field null, giving an instance that stands
	 * for the category by its id alone; new ProductCategory(7L) has id 7 and no code or name.
	 */
	public ProductCategory(Long id) {
		this.id = id;
	}

	public String getProductCategoryCode() {
		return productCategoryCode;
	}

	public void setProductCategoryCode(String productCategoryCode) {
		this.productCategoryCode = productCategoryCode;
	}

	public String getProductCategoryName() {
		return productCategoryName;
	}

	public void setProductCategoryName(String productCategoryName) {
		this.productCategoryName = productCategoryName;
	}

	public String getProductCategoryDesc() {
		return productCategoryDesc;
	}

	public void setProductCategoryDesc(String productCategoryDesc) {
		this.productCategoryDesc = productCategoryDesc;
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
