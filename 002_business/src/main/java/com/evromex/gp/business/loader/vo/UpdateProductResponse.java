/*
 * UpdateResponse extension that also returns a list of ProductLibraryViewDomain entries. The list
 * is null until setProductLibraryViewDomain is called, so readers must check for null.
 */
package com.evromex.gp.business.loader.vo;

import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.domain.ProductLibraryViewDomain;

import java.util.List;

public class UpdateProductResponse extends UpdateResponse{
	
	private List<ProductLibraryViewDomain> productLibraryViewDomain;

	public List<ProductLibraryViewDomain> getProductLibraryViewDomain() {
		return productLibraryViewDomain;
	}

	public void setProductLibraryViewDomain(List<ProductLibraryViewDomain> productLibraryViewDomain) {
		this.productLibraryViewDomain = productLibraryViewDomain;
	}
	
	
}
