/*
 * Maps a ProductCategory onto the shared loader VO fields, taking code, name and description from
 * the category and reusing its name as label. The no-argument constructor leaves all of them
 * unset.
 */
package com.evromex.gp.business.loader.vo;

import com.evromex.gp.domain.ProductCategory;

public class ProductCategoryVO extends GenericLoaderVO {
	
	public ProductCategoryVO() {
		super();
	}
	
	public ProductCategoryVO(ProductCategory productCategory) {
		this.id = productCategory.getId();
		this.code = productCategory.getProductCategoryCode();
		this.name = productCategory.getProductCategoryName();
		this.label = productCategory.getProductCategoryName();
		this.description = productCategory.getProductCategoryDesc();
	}
}
