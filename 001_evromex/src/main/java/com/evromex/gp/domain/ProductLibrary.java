/*
 * Holds one product record: code, name, description, type, category, a service-driven value, and
 * effective and end dates. It also carries three sets of related objects. Every field is read and
 * written through a plain getter/setter pair with no checks, so any value, null included, is
 * stored exactly as given.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ProductLibrary extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String productCode;
	private String productName;
	private String productDesc;
	private ProductType productType;
	private ProductCategory productCategory;
	/**
	 * isServiceDriven is a Long, not a boolean, so it can be null. This class gives its numbers no
	 * meaning.
	 */
	private Long isServiceDriven;
	private Date effDate;
	private Date endDate;
	/**
	 * The three sets start as empty HashSets, so their getters return an empty set rather than
	 * null until a setter replaces them. A setter that is passed null makes the matching getter
	 * return null afterwards.
	 */
	private Set<AlProduct> alProducts = new HashSet<AlProduct>(0);
	private Set<ProductVrsn> productVrsns = new HashSet<ProductVrsn>(0);
	private Set<AircraftLayout> aircraftLayouts = new HashSet<AircraftLayout>(0);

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

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public ProductType getProductType() {
		return productType;
	}

	public void setProductType(ProductType productType) {
		this.productType = productType;
	}

	public ProductCategory getProductCategory() {
		return productCategory;
	}

	public void setProductCategory(ProductCategory productCategory) {
		this.productCategory = productCategory;
	}

	public Long getIsServiceDriven() {
		return isServiceDriven;
	}

	public void setIsServiceDriven(Long isServiceDriven) {
		this.isServiceDriven = isServiceDriven;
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

	/**
	 * Returns the stored set itself, so adding to or removing from it changes this product's set
	 * directly.
	 */
	public Set<AlProduct> getAlProducts() {
		return alProducts;
	}

	public void setAlProducts(Set<AlProduct> alProducts) {
		this.alProducts = alProducts;
	}

	public Set<ProductVrsn> getProductVrsns() {
		return productVrsns;
	}

	public void setProductVrsns(Set<ProductVrsn> productVrsns) {
		this.productVrsns = productVrsns;
	}

	public Set<AircraftLayout> getAircraftLayouts() {
		return aircraftLayouts;
	}

	public void setAircraftLayouts(Set<AircraftLayout> aircraftLayouts) {
		this.aircraftLayouts = aircraftLayouts;
	}
}
