/*
 * Builds a loader view of a ProductLibrary. The constructor copies id, code, name, description,
 * effective and end dates, and the service-driven flag from the entity. Unlike ModuleVO and the
 * other loader VOs, its constructor body assigns no label. Product type, category, aircraft
 * layouts and product versions stay null until their setters run.
 */
package com.evromex.gp.business.loader.vo;

import com.evromex.gp.domain.ProductLibrary;

import java.util.Date;
import java.util.List;

public class ProductLibraryVO extends GenericLoaderVO {
	
	
	public ProductLibraryVO() {
		super();
	}

	public ProductLibraryVO(ProductLibrary product) {
		super();
		this.id = product.getId();
		this.code = product.getProductCode();
		this.name = product.getProductName();
		this.description = product.getProductDesc();
		this.effDate = product.getEffDate();
		this.endDate = product.getEndDate();
		// The service-driven flag stays a Long, as on the entity, rather than being turned into a
		// Boolean the way ModuleVO does for pax dependency.
		this.isServiceDriven = product.getIsServiceDriven();
	}

	protected ProductTypeVO productType;
	
	protected ProductCategoryVO productCategory;
	
	protected Long isServiceDriven;
	
	protected Date effDate;
	
	protected Date endDate;
	
	/**
	 * A raw List with no element type, so reads need a cast and the compiler does not check what
	 * is added; the same holds for productVrsns.
	 */
	protected List aircraftLayouts;
	
	protected List productVrsns;
	
	public static final String PRODUCT_LIBRARY_VO = "PRODUCT_LIBRARY_VO";
	
	public ProductTypeVO getProductType() {
		return productType;
	}

	public void setProductType(ProductTypeVO productType) {
		this.productType = productType;
	}

	public ProductCategoryVO getProductCategory() {
		return productCategory;
	}

	public void setProductCategory(ProductCategoryVO productCategory) {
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

	public List getAircraftLayouts() {
		return aircraftLayouts;
	}

	public void setAircraftLayouts(List aircraftLayouts) {
		this.aircraftLayouts = aircraftLayouts;
	}

	public List getProductVrsns() {
		return productVrsns;
	}

	public void setProductVrsns(List productVrsns) {
		this.productVrsns = productVrsns;
	}

	
	
	
}
