package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/*
 * Actions are not preserved here, and this is accomplished in a new table. In other words,
 * the internal implementation here is to connect WorkflowStatus to a new WorkflowStatus for 
 * fast retrieval, and the possible actions are accessed indirectly by analyzing the WorkflowStatus
 * table. The table WorkflowAction lists all the possible actions for the system, whereas, 
 * WorkflowStatus designates which of these actions are valid for a certain WorkflowStatusType.
 */
public class WorkflowAction extends GenericDomainObject {

	private static final long serialVersionUID = 8939493315614335939L;
	private String workflowActionCode;
	private String workflowActionName;
	private String workflowActionDesc;
	/**
	 * Date is mutable and the setters keep the caller's instance, so changing that Date later
	 * changes this action's window. Either date may be null.
	 */
	private Date effDate;
	private Date endDate;	
	
	/**
	 * Statuses that reference this action. The set starts empty, so the getter is non-null until a
	 * setter or constructor stores null.
	 */
	private Set<WorkflowStatus> workflowStatuses = new HashSet<WorkflowStatus>(0);

	public WorkflowAction() {
	}
	
	/**
	 * Argument order (description, dates, code, name, statuses) differs from field order. The
	 * three Strings can be swapped without a compile error. Passing a null set leaves
	 * getWorkflowStatuses null.
	 */
	public WorkflowAction(String workflowActionDesc, Date effDate, Date endDate,
			String workflowActionCode, String workflowActionName, Set<WorkflowStatus> workflowStatuses) {
		this.workflowActionDesc = workflowActionDesc;
		this.effDate = effDate;
		this.endDate = endDate;
		this.workflowActionCode = workflowActionCode;
		this.workflowActionName = workflowActionName;
		this.workflowStatuses = workflowStatuses;
	}

	public String getWorkflowActionDesc() {
		return workflowActionDesc;
	}

	public void setWorkflowActionDesc(String workflowActionDesc) {
		this.workflowActionDesc = workflowActionDesc;
	}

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

	public String getWorkflowActionCode() {
		return workflowActionCode;
	}

	public void setWorkflowActionCode(String workflowActionCode) {
		this.workflowActionCode = workflowActionCode;
	}

	public String getWorkflowActionName() {
		return workflowActionName;
	}

	public void setWorkflowActionName(String workflowActionName) {
		this.workflowActionName = workflowActionName;
	}

	public Set<WorkflowStatus> getWorkflowStatuses() {
		return workflowStatuses;
	}

	public void setWorkflowStatuses(Set<WorkflowStatus> workflowStatuses) {
		this.workflowStatuses = workflowStatuses;
	}
	
}
