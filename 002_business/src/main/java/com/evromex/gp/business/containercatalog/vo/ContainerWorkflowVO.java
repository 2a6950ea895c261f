/*
 * Describes one container workflow transition: the record id, the status it leaves and the status
 * it enters, each held both as an id and as a code, plus a free-text note and an action string. It
 * has plain accessors only. Nothing checks that an id matches its code or that the from and to
 * statuses differ, so callers must fill both forms consistently.
 */
package com.evromex.gp.business.containercatalog.vo;

public class ContainerWorkflowVO {

	private Long id;
	private Long fromWorkflowStatusId;
	private String fromWorkflowStatusCode;
	private String toWorkflowStatusCode;
	private Long toWorkflowStatusId;
	private  String workflowStatusNote;
	/**
	 * The action is an unchecked string; any value, including null, is stored as given.
	 */
	private  String  workflowAction;
	
	

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getFromWorkflowStatusId() {
		return fromWorkflowStatusId;
	}

	public void setFromWorkflowStatusId(Long fromWorkflowStatusId) {
		this.fromWorkflowStatusId = fromWorkflowStatusId;
	}

	public String getFromWorkflowStatusCode() {
		return fromWorkflowStatusCode;
	}

	public void setFromWorkflowStatusCode(String fromWorkflowStatusCode) {
		this.fromWorkflowStatusCode = fromWorkflowStatusCode;
	}

	public String getToWorkflowStatusCode() {
		return toWorkflowStatusCode;
	}

	public void setToWorkflowStatusCode(String toWorkflowStatusCode) {
		this.toWorkflowStatusCode = toWorkflowStatusCode;
	}

	public Long getToWorkflowStatusId() {
		return toWorkflowStatusId;
	}

	public void setToWorkflowStatusId(Long toWorkflowStatusId) {
		this.toWorkflowStatusId = toWorkflowStatusId;
	}

	public String getWorkflowStatusNote() {
		return workflowStatusNote;
	}

	public void setWorkflowStatusNote(String workflowStatusNote) {
		this.workflowStatusNote = workflowStatusNote;
	}

	public String getWorkflowAction() {
		return workflowAction;
	}

	public void setWorkflowAction(String workflowAction) {
		this.workflowAction = workflowAction;
	}

	
	
}
