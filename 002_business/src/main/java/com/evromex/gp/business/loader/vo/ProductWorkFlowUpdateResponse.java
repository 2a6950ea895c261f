/*
 * UpdateResponse extension that carries product version results from a workflow update: a list of
 * ProductVrsnView rows, a list of ProductVrsn entities and a free-text message.
 */
package com.evromex.gp.business.loader.vo;

import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProductVrsnView;

import java.util.ArrayList;
import java.util.List;

public class ProductWorkFlowUpdateResponse extends UpdateResponse {
	
	/**
	 * Both lists start empty rather than null, so callers can add to them or iterate them at once.
	 * That holds unless a setter replaces a list with null.
	 */
	private List<ProductVrsnView> productVrsnViewList = new ArrayList<ProductVrsnView>();
	private List<ProductVrsn> productVrsnList = new ArrayList<ProductVrsn>();
	private String responseMessage;

	public List<ProductVrsnView> getProductVrsnViewList() {
		return productVrsnViewList;
	}

	public void setProductVrsnViewList(List<ProductVrsnView> productVrsnViewList) {
		this.productVrsnViewList = productVrsnViewList;
	}

	public List<ProductVrsn> getProductVrsnList() {
		return productVrsnList;
	}

	public void setProductVrsnList(List<ProductVrsn> productVrsnList) {
		this.productVrsnList = productVrsnList;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	
	
	

}
