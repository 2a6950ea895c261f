package com.evromex.gp.domain;

import java.util.Date;

/**
 * One workflow status change on a container version. It holds the previous and next status ids,
 * the user group, a change sequence, an email template name and audit fields.
 */
public class ContainerWflowStatusLog extends GenericDomainObject{
	private Long containerWflowStatusLogId;
	private ContainerVrsn containerVrsn;
	private GPUserGroup gpUserGroup;
	private WorkflowStatus workflowStatus;
	private Long prevStatusId;
	private Long nextStatusId;
	private String statusChangeDesc;
	private Long changeSeq;
	private String emailTemplate;
	private String createdBy;
	private Date createdDate;
	private String updatedBy;
	private Date updatedDate;
	
	/**
	 * Leaves every field null, including the id.
	 */
	public ContainerWflowStatusLog() {
	}
	
	/**
	 * Sets only the version and status. The id, user group, status ids, sequence and audit fields
	 * stay null.
	 */
	public ContainerWflowStatusLog(ContainerVrsn containerVrsn, WorkflowStatus workflowStatus) {
		this.containerVrsn = containerVrsn;
		this.workflowStatus = workflowStatus;
	}
	
	/**
	 * The id is not a parameter and must be set through setContainerWflowStatusLogId. prevStatusId
	 * and nextStatusId are bare ids, and nothing here checks them against workflowStatus.
	 */
	public ContainerWflowStatusLog(ContainerVrsn containerVrsn, GPUserGroup gpUserGroup, WorkflowStatus workflowStatus,
			Long prevStatusId, Long nextStatusId, String statusChangeDesc, Long changeSeq, String emailTemplate,
			String createdBy, Date createdDate, String updatedBy, Date updatedDate) {
		this.containerVrsn = containerVrsn;
		this.gpUserGroup = gpUserGroup;
		this.workflowStatus = workflowStatus;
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
	/**
	 * @return the containerWflowStatusLogId
	 */
	public Long getContainerWflowStatusLogId() {
		return containerWflowStatusLogId;
	}
	/**
	 * @param containerWflowStatusLogId the containerWflowStatusLogId to set
	 */
	public void setContainerWflowStatusLogId(Long containerWflowStatusLogId) {
		this.containerWflowStatusLogId = containerWflowStatusLogId;
	}
	
	/**
	 * @return the containerVrsn
	 */
	public ContainerVrsn getContainerVrsn() {
		return containerVrsn;
	}
	/**
	 * @param containerVrsn the containerVrsn to set
	 */
	public void setContainerVrsn(ContainerVrsn containerVrsn) {
		this.containerVrsn = containerVrsn;
	}
	/**
	 * @return the gpUserGroup
	 */
	public GPUserGroup getGpUserGroup() {
		return gpUserGroup;
	}
	/**
	 * @param gpUserGroup the gpUserGroup to set
	 */
	public void setGpUserGroup(GPUserGroup gpUserGroup) {
		this.gpUserGroup = gpUserGroup;
	}
	/**
	 * @return the workflowStatus
	 */
	public WorkflowStatus getWorkflowStatus() {
		return workflowStatus;
	}
	/**
	 * @param workflowStatus the workflowStatus to set
	 */
	public void setWorkflowStatus(WorkflowStatus workflowStatus) {
		this.workflowStatus = workflowStatus;
	}
	/**
	 * @return the prevStatusId
	 */
	public Long getPrevStatusId() {
		return prevStatusId;
	}
	/**
	 * @param prevStatusId the prevStatusId to set
	 */
	public void setPrevStatusId(Long prevStatusId) {
		this.prevStatusId = prevStatusId;
	}
	/**
	 * @return the nextStatusId
	 */
	public Long getNextStatusId() {
		return nextStatusId;
	}
	/**
	 * @param nextStatusId the nextStatusId to set
	 */
	public void setNextStatusId(Long nextStatusId) {
		this.nextStatusId = nextStatusId;
	}
	/**
	 * @return the statusChangeDesc
	 */
	public String getStatusChangeDesc() {
		return statusChangeDesc;
	}
	/**
	 * @param statusChangeDesc the statusChangeDesc to set
	 */
	public void setStatusChangeDesc(String statusChangeDesc) {
		this.statusChangeDesc = statusChangeDesc;
	}
	/**
	 * @return the changeSeq
	 */
	public Long getChangeSeq() {
		return changeSeq;
	}
	/**
	 * @param changeSeq the changeSeq to set
	 */
	public void setChangeSeq(Long changeSeq) {
		this.changeSeq = changeSeq;
	}
	/**
	 * @return the emailTemplate
	 */
	public String getEmailTemplate() {
		return emailTemplate;
	}
	/**
	 * @param emailTemplate the emailTemplate to set
	 */
	public void setEmailTemplate(String emailTemplate) {
		this.emailTemplate = emailTemplate;
	}
	/**
	 * @return the createdBy
	 */
	public String getCreatedBy() {
		return createdBy;
	}
	/**
	 * @param createdBy the createdBy to set
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	
	/**
	 * This override and the ones below keep the created and updated dates in fields declared here.
	 * A caller holding this object as a GenericDomainObject reads and writes these fields.
	 */
	@Override
	public Date getCreatedDate() {
		return createdDate;
	}
	@Override
	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}
	/**
	 * @return the updatedBy
	 */
	public String getUpdatedBy() {
		return updatedBy;
	}
	/**
	 * @param updatedBy the updatedBy to set
	 */
	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}
	@Override
	public Date getUpdatedDate() {
		return updatedDate;
	}
	@Override
	public void setUpdatedDate(Date updatedDate) {
		this.updatedDate = updatedDate;
	}
	
}
