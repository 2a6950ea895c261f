/*
 * Serializable holder that pairs two lists of ComboBoxVO entries, one for product types and one
 * for product categories, so both option lists travel together.
 */
package com.evromex.gp.business.loader.vo;

import java.io.Serializable;
import java.util.List;

public class ProductTypeAndCategoryVO implements Serializable {
	
	private List<ComboBoxVO> productTypes;
	private List<ComboBoxVO> productCategories;
	
	/**
	 * Constant key holding the class name in upper case; nothing in this class reads it.
	 */
	public static final String PRODUCT_TYPE_AND_CATEGORY_VO = "PRODUCT_TYPE_AND_CATEGORY_VO";
	
	public ProductTypeAndCategoryVO(){}
	
	/**
	 * Both lists are kept by reference, so later changes to the caller's lists show through the
	 * getters.
	 */
	public ProductTypeAndCategoryVO(List<ComboBoxVO> productTypes,List<ComboBoxVO> productCategories){
		this.productTypes = productTypes;
		this.productCategories = productCategories;
	}

	public List<ComboBoxVO> getProductTypes() {
		return productTypes;
	}

	public void setProductTypes(List<ComboBoxVO> productTypes) {
		this.productTypes = productTypes;
	}

	public List<ComboBoxVO> getProductCategories() {
		return productCategories;
	}

	public void setProductCategories(List<ComboBoxVO> productCategories) {
		this.productCategories = productCategories;
	}
	
	

}
