/*
 * Stores one entry in a product's workflow status history: the status reached, the user group tied
 * to it, the ids of the neighbouring statuses, a change sequence number, an email template and
 * audit columns. It can be built empty, with just a status and a product, or with every field
 * except its own id. After that it is read and changed through plain getters and setters.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ProductWorkflowStatusLog extends GenericDomainObject {
	/**
	 * No constructor sets this, so it stays null until setProductWorkflowStatusLogId is called.
	 */
	private Long productWorkflowStatusLogId;
	private GPUserGroup gpUserGroup;
	private WorkflowStatus workflowStatus;
	private Product product;
	/**
	 * The neighbouring statuses are kept as raw Long ids, unlike workflowStatus, so the caller
	 * must look up any WorkflowStatus objects they need.
	 */
	private Long prevStatusId;
	private Long nextStatusId;
	private String statusChangeDesc;
	/**
	 * Sequence number of this change; nothing here checks it against other entries, so its
	 * uniqueness and order depend on whoever fills it.
	 */
	private Long changeSeq;
	private String emailTemplate;
	private String createdBy;
	private Date createdDate;
	private String updatedBy;
	private Date updatedDate;

	public ProductWorkflowStatusLog() {

	}

	/**
	 * Leaves the user group, the neighbour ids, the sequence, the template and all audit fields
	 * null.
	 */
	public ProductWorkflowStatusLog(WorkflowStatus workflowStatus, Product product) {
		this.workflowStatus = workflowStatus;
		this.product = product;
	}

	/**
	 * Copies every argument straight into its field with no checks, so the id is the only field
	 * left for a setter.
	 */
	public ProductWorkflowStatusLog(GPUserGroup gpUserGroup,
			WorkflowStatus workflowStatus, Product product, Long prevStatusId, Long nextStatusId, String statusChangeDesc,
			Long changeSeq, String emailTemplate, String createdBy,
			Date createdDate, String updatedBy, Date updatedDate) {
		super();
		this.gpUserGroup = gpUserGroup;
		this.workflowStatus = workflowStatus;
		this.product = product;
		this.prevStatusId = prevStatusId;
		this.nextStatusId = nextStatusId;
		this.statusChangeDesc = statusChangeDesc;
		this.changeSeq = changeSeq;
		this.emailTemplate = emailTemplate;
		this.createdBy = createdBy;
		this.createdDate = createdDate;
		this.updatedBy = updatedBy;
		this.updatedDate = updatedDate;
	}

	public Long getProductWorkflowStatusLogId() {
		return productWorkflowStatusLogId;
	}

	public void setProductWorkflowStatusLogId(Long productWorkflowStatusLogId) {
		this.productWorkflowStatusLogId = productWorkflowStatusLogId;
	}
	
	public GPUserGroup getGpUserGroup() {
		return gpUserGroup;
	}

	public void setGpUserGroup(GPUserGroup gpUserGroup) {
		this.gpUserGroup = gpUserGroup;
	}

	public WorkflowStatus getWorkflowStatus() {
		return workflowStatus;
	}

	public void setWorkflowStatus(WorkflowStatus workflowStatus) {
		this.workflowStatus = workflowStatus;
	}

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public Long getPrevStatusId() {
		return prevStatusId;
	}

	public void setPrevStatusId(Long prevStatusId) {
		this.prevStatusId = prevStatusId;
	}

	public Long getNextStatusId() {
		return nextStatusId;
	}

	public void setNextStatusId(Long nextStatusId) {
		this.nextStatusId = nextStatusId;
	}

	public String getStatusChangeDesc() {
		return statusChangeDesc;
	}

	public void setStatusChangeDesc(String statusChangeDesc) {
		this.statusChangeDesc = statusChangeDesc;
	}

	public Long getChangeSeq() {
		return changeSeq;
	}

	public void setChangeSeq(Long changeSeq) {
		this.changeSeq = changeSeq;
	}

	public String getEmailTemplate() {
		return emailTemplate;
	}

	public void setEmailTemplate(String emailTemplate) {
		this.emailTemplate = emailTemplate;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public Date getUpdatedDate() {
		return updatedDate;
	}

	public void setUpdatedDate(Date updatedDate) {
		this.updatedDate = updatedDate;
	}	

}
