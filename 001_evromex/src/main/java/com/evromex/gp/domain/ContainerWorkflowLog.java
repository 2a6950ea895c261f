package com.evromex.gp.domain;

import java.util.Date;

/**
 * Records a move of a container version from one workflow status to another, with a description
 * and the date of the change. The no-argument constructor leaves every field null.
 */
public class ContainerWorkflowLog extends GenericDomainObject{
	
	private static final long serialVersionUID = 7414412298932355405L;
	private ContainerVrsn containerVrsn;
	private WorkflowStatus fromStatus;
	private String statusChangeDesc;
	private WorkflowStatus toStatus;
	private Date statusChangeDate;
	
	public ContainerWorkflowLog() {
		
	}
	
	/**
	 * fromStatus and toStatus share a type and sit on either side of statusChangeDesc, so swapping
	 * them still compiles. Nothing here checks that they differ or are non-null.
	 */
	public ContainerWorkflowLog(ContainerVrsn containerVrsn, WorkflowStatus fromStatus,  String statusChangeDesc, 	WorkflowStatus toStatus, Date statusChangeDate) {
		this.containerVrsn = containerVrsn;
		this.fromStatus = fromStatus;
		this.statusChangeDesc = statusChangeDesc;
		this.toStatus = toStatus;
		this.statusChangeDate = statusChangeDate;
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
	 * @return the statusChangeDate
	 */
	public Date getStatusChangeDate() {
		return statusChangeDate;
	}
	/**
	 * @param statusChangeDate the statusChangeDate to set
	 */
	public void setStatusChangeDate(Date statusChangeDate) {
		this.statusChangeDate = statusChangeDate;
	}
	/**
	 * @return the fromStatus
	 */
	public WorkflowStatus getFromStatus() {
		return fromStatus;
	}
	/**
	 * @param fromStatus the fromStatus to set
	 */
	public void setFromStatus(WorkflowStatus fromStatus) {
		this.fromStatus = fromStatus;
	}
	/**
	 * @return the toStatus
	 */
	public WorkflowStatus getToStatus() {
		return toStatus;
	}
	/**
	 * @param toStatus the toStatus to set
	 */
	public void setToStatus(WorkflowStatus toStatus) {
		this.toStatus = toStatus;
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

}
