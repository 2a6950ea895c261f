package com.evromex.gp.domain;

/**
 * This is for transversal context of a workflow item based on an action. The table
 * indicates what is the next status given a certain input action, and also which role
 * would have view/access/write rights for the item's next destination. It also possesses
 * which other roles can access the input item object.
 */
public class WorkflowStatus extends GenericDomainObject {

	private static final long serialVersionUID = -4140194018780766029L;

	/**
	 * One row pairs a present status type and an action with the next status type. Prev is stored
	 * alongside it, and nothing in this class keeps the three links consistent.
	 */
	private WorkflowStatusType presentWorkflowStatusType;
	private WorkflowStatusType nextWorkflowStatusType;
	private WorkflowStatusType prevWorkflowStatusType;
	private WorkflowAction workflowAction;
	private String workflowStatusDesc;
	/**
	 * Held as a raw id rather than a reference, so nothing here checks that the group exists. Null
	 * is accepted.
	 */
	private Long userRoleGroupId; // role group ID that can access this
		
	/**
	 * This is the only constructor, so every field starts null until set.
	 */
	public WorkflowStatus() {
	}

	public WorkflowStatusType getPresentWorkflowStatusType() {
		return presentWorkflowStatusType;
	}

	public void setPresentWorkflowStatusType(WorkflowStatusType presentWorkflowStatusType) {
		this.presentWorkflowStatusType = presentWorkflowStatusType;
	}

	public WorkflowStatusType getNextWorkflowStatusType() {
		return nextWorkflowStatusType;
	}

	public void setNextWorkflowStatusType(WorkflowStatusType nextWorkflowStatusType) {
		this.nextWorkflowStatusType = nextWorkflowStatusType;
	}

	public WorkflowStatusType getPrevWorkflowStatusType() {
		return prevWorkflowStatusType;
	}

	public void setPrevWorkflowStatusType(WorkflowStatusType prevWorkflowStatusType) {
		this.prevWorkflowStatusType = prevWorkflowStatusType;
	}

	public String getWorkflowStatusDesc() {
		return workflowStatusDesc;
	}

	public void setWorkflowStatusDesc(String workflowStatusDesc) {
		this.workflowStatusDesc = workflowStatusDesc;
	}

	public Long getUserRoleGroupId() {
		return userRoleGroupId;
	}

	public void setUserRoleGroupId(Long userRoleGroupId) {
		this.userRoleGroupId = userRoleGroupId;
	}

	public WorkflowAction getWorkflowAction() {
		return workflowAction;
	}

	public void setWorkflowAction(WorkflowAction workflowAction) {
		this.workflowAction = workflowAction;
	}
	
}
