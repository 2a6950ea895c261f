/*
 * A row of a product summary holding a quantity with a product code and name; as in the part
 * summary, the quantity is a nullable Long.
 */
package com.evromex.gp.domain;

public class CatererPortalProductSmry extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private Long quantity;
	private String productCode;
	private String productName;

	public Long getQuantity() {
		return quantity;
	}

	public void setQuantity(Long quantity) {
		this.quantity = quantity;
	}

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
}
