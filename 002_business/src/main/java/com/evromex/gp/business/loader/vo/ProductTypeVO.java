/*
 * Adapts a ProductType entity to the inherited loader fields by copying its id, code, name and
 * description; the type name fills both name and label.
 */
package com.evromex.gp.business.loader.vo;

import com.evromex.gp.domain.ProductType;

public class ProductTypeVO extends GenericLoaderVO{
	
	public ProductTypeVO(){}
	
	public ProductTypeVO(ProductType productType){
		this.id = productType.getId();
		this.code = productType.getProductTypeCode();
		this.name = productType.getProductTypeName();
		this.label = productType.getProductTypeName();
		this.description = productType.getProductTypeDesc();
	}

}
