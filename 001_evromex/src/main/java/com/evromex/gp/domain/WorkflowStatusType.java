package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/*
 * Defines allowed status types for a workflow. These must be ordinal, so
 * non-linear transitions can't  exist. For example, a P2P contract 
 * cannot be both Published and Verified in the same instance. It has 
 * one single state which is the highest level of the workflow, in 
 * this case it's been seen as Draft -> Published -> Verified (in that order).
 * Transitions are enforced by authorized roles.
 */
public class WorkflowStatusType extends GenericDomainObject {

	private static final long serialVersionUID = -2329738745406008763L;
	private String workflowStatusTypeDesc;
	private Date effDate;
	private Date endDate;
	/**
	 * The code and the name are separate fields. The seven-argument constructor takes only the
	 * code.
	 */
	private String workflowStatusTypeCode;
	private String workflowStatusTypeName;
	
	/**
	 * Starts empty. The constructor and the setter replace it with the caller's set, so a null
	 * argument makes the getter return null.
	 */
	private Set<WorkflowStatus> workflowStatuses = new HashSet<WorkflowStatus>(0);
	/**
	 * The owning workflow type. WorkflowType keeps its own set of status types, and neither setter
	 * updates the other side, so both must be set.
	 */
	private WorkflowType workflowType;
	
	/**
	 * Plain text with no format check here, so the dashboard receives whatever string is stored.
	 */
	private String workflowStatusColorHexCode; // used for dashboard status representation
	
	private String emailTemplate; // e-mail template
	
	
	public WorkflowStatusType() {
	}
		
	/**
	 * Argument order: description, effective date, end date, code, statuses, colour, e-mail
	 * template. The four Strings share a type, so a swapped argument still compiles.
	 */
	public WorkflowStatusType(String workflowStatusTypeDesc, Date effDate,
			Date endDate, String workflowStatusTypeCode,
			Set<WorkflowStatus> workflowStatuses, String workflowStatusColorHexCode, String emailTemplate) {
		this.workflowStatusTypeDesc = workflowStatusTypeDesc;
		this.effDate = effDate;
		this.endDate = endDate;
		this.workflowStatusTypeCode = workflowStatusTypeCode;
		this.workflowStatuses = workflowStatuses;
		this.workflowStatusColorHexCode = workflowStatusColorHexCode;
		this.emailTemplate = emailTemplate;
		
		this.workflowType = workflowType;
	}

	public String getWorkflowStatusTypeDesc() {
		return workflowStatusTypeDesc;
	}

	public void setWorkflowStatusTypeDesc(String workflowStatusTypeDesc) {
		this.workflowStatusTypeDesc = workflowStatusTypeDesc;
	}

	/**
	 * Returns the stored mutable Date itself, so caller edits change this status type's window.
	 */
	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getWorkflowStatusTypeCode() {
		return workflowStatusTypeCode;
	}

	public void setWorkflowStatusTypeCode(String workflowStatusTypeCode) {
		this.workflowStatusTypeCode = workflowStatusTypeCode;
	}

	public Set<WorkflowStatus> getWorkflowStatuses() {
		return workflowStatuses;
	}

	public void setWorkflowStatuses(Set<WorkflowStatus> workflowStatuses) {
		this.workflowStatuses = workflowStatuses;
	}

	public String getWorkflowStatusTypeName() {
		return workflowStatusTypeName;
	}

	public void setWorkflowStatusTypeName(String workflowStatusTypeName) {
		this.workflowStatusTypeName = workflowStatusTypeName;
	}

	public String getWorkflowStatusColorHexCode() {
		return workflowStatusColorHexCode;
	}

	public void setWorkflowStatusColorHexCode(String workflowStatusColorHexCode) {
		this.workflowStatusColorHexCode = workflowStatusColorHexCode;
	}

	public String getEmailTemplate() {
		return emailTemplate;
	}

	public void setEmailTemplate(String emailTemplate) {
		this.emailTemplate = emailTemplate;
	}

	public WorkflowType getWorkflowType() {
		return workflowType;
	}

	public void setWorkflowType(WorkflowType workflowType) {
		this.workflowType = workflowType;
	}


}
