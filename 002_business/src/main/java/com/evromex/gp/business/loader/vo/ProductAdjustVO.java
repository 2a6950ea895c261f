package com.evromex.gp.business.loader.vo;

import com.evromex.gp.domain.ProductVrsn;

import java.io.Serializable;
import java.util.Date;

public class ProductAdjustVO implements Serializable {
	private static final long serialVersionUID = -5194858748822017076L ;
	
	private ProductVrsn productVrsn ;
	
	/**
	 * newEndDate is held by reference, so later changes to the given Date show through this
	 * object.
	 */
	private Date newEndDate ;
	
	// This property used to record if this product update is a pre product and no issued
	private Boolean preProductUpdate ;
	
	// This property used to record if this product update is a pre product and issued
	private Boolean preProductUpdateIssue ;
	
	/**
	 * The Boolean flags are null until set. Null is neither true nor false, and unboxing it in a
	 * condition throws NullPointerException.
	 */
	public Boolean getPreProductUpdateIssue() {
		return preProductUpdateIssue;
	}

	public void setPreProductUpdateIssue(Boolean preProductUpdateIssue) {
		this.preProductUpdateIssue = preProductUpdateIssue;
	}

	public ProductVrsn getProductVrsn() {
		return productVrsn;
	}

	public void setProductVrsn(ProductVrsn productVrsn) {
		this.productVrsn = productVrsn;
	}

	public Date getNewEndDate() {
		return newEndDate;
	}

	public void setNewEndDate(Date newEndDate) {
		this.newEndDate = newEndDate;
	}

	public Boolean getPreProductUpdate() {
		return preProductUpdate;
	}

	public void setPreProductUpdate(Boolean preProductUpdate) {
		this.preProductUpdate = preProductUpdate;
	}
	
}
