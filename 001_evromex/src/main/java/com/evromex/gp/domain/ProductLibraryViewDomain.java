/*
 * Holds only a product's code, name and type, with the same getter/setter pairs as the full
 * product library class but without its description, category, dates or related sets.
 */
package com.evromex.gp.domain;

public class ProductLibraryViewDomain extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String productCode;
	private String productName;
	private ProductType productType;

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

	public ProductType getProductType() {
		return productType;
	}

	public void setProductType(ProductType productType) {
		this.productType = productType;
	}
}
