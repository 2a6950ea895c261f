/*
 * Records one workflow transition of a product version: the status it left, the status it entered,
 * a free-text description and when it happened. It is a plain bean whose getters and setters only
 * read and write fields, so every field stays null until a caller sets it.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ProductWorkflowLog extends GenericDomainObject {

	private static final long serialVersionUID = 6256663673058002811L;

	private ProductVrsn productVrsn;
	/**
	 * Both ends of the move are held as WorkflowStatus objects rather than ids, so an end that was
	 * never set comes back as null from its getter.
	 */
	private WorkflowStatus fromWorkflowStatus;
	private WorkflowStatus toWorkflowStatus;
	private String statusChangeDesc;
	private Date statusChangeDate;

	public ProductVrsn getProductVrsn() {
		return productVrsn;
	}

	public void setProductVrsn(ProductVrsn productVrsn) {
		this.productVrsn = productVrsn;
	}

	public WorkflowStatus getFromWorkflowStatus() {
		return fromWorkflowStatus;
	}

	public void setFromWorkflowStatus(WorkflowStatus fromWorkflowStatus) {
		this.fromWorkflowStatus = fromWorkflowStatus;
	}

	public WorkflowStatus getToWorkflowStatus() {
		return toWorkflowStatus;
	}

	public void setToWorkflowStatus(WorkflowStatus toWorkflowStatus) {
		this.toWorkflowStatus = toWorkflowStatus;
	}

	public String getStatusChangeDesc() {
		return statusChangeDesc;
	}

	public void setStatusChangeDesc(String statusChangeDesc) {
		this.statusChangeDesc = statusChangeDesc;
	}

	public Date getStatusChangeDate() {
		return statusChangeDate;
	}

	public void setStatusChangeDate(Date statusChangeDate) {
		this.statusChangeDate = statusChangeDate;
	}

}
