/*
 * Records one workflow status change of a Taskman: two WorkflowStatus values for the transition, a
 * text description, a change sequence number and the data owner id. Each instance holds a single
 * transition, and nothing in this class orders or links successive entries beyond the changeSeq
 * value it stores.
 */
package com.evromex.gp.domain;

public class TaskmanWorkflowLog extends GenericDomainObject {
	private static final long serialVersionUID = 1L;
	
	/**
	 * These are two separate WorkflowStatus references, so one log row can point at two different
	 * statuses, and they are held as objects rather than ids despite their names.
	 */
	private WorkflowStatus workflowStatusByToStatusId;
	private WorkflowStatus workflowStatusByFromStatusId;
	private Taskman taskman;
	private String statusChangeDesc;
	private Long changeSeq;
	private Long dataOwnerId;
	    
    public TaskmanWorkflowLog() {
    }
    
    /**
     * The to-status comes before the from-status in the argument list, so swapping them still
     * compiles but reverses the logged change. Unlike the other Taskman link constructors here,
     * this one writes the given id into the inherited id field.
     */
    public TaskmanWorkflowLog(
    		Long taskmanWorkflowLogId
    		, WorkflowStatus workflowStatusByToStatusId
    		, WorkflowStatus workflowStatusByFromStatusId
    		, Taskman taskman
    		, String statusChangeDesc
    		, Long changeSeq
    		, Long dataOwnerId) {
    	this.id								= taskmanWorkflowLogId;
    	this.workflowStatusByToStatusId		= workflowStatusByToStatusId;
    	this.workflowStatusByFromStatusId	= workflowStatusByFromStatusId;
    	this.taskman						= taskman;
    	this.statusChangeDesc				= statusChangeDesc;
    	this.changeSeq						= changeSeq;
    	this.dataOwnerId					= dataOwnerId;
    }
    
	public WorkflowStatus getWorkflowStatusByToStatusId() {
		return workflowStatusByToStatusId;
	}
	public void setWorkflowStatusByToStatusId(
			WorkflowStatus workflowStatusByToStatusId) {
		this.workflowStatusByToStatusId = workflowStatusByToStatusId;
	}
	public WorkflowStatus getWorkflowStatusByFromStatusId() {
		return workflowStatusByFromStatusId;
	}
	public void setWorkflowStatusByFromStatusId(
			WorkflowStatus workflowStatusByFromStatusId) {
		this.workflowStatusByFromStatusId = workflowStatusByFromStatusId;
	}
	public Taskman getTaskman() {
		return taskman;
	}
	public void setTaskman(Taskman taskman) {
		this.taskman = taskman;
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
	public Long getDataOwnerId() {
		return dataOwnerId;
	}
	public void setDataOwnerId(Long dataOwnerId) {
		this.dataOwnerId = dataOwnerId;
	}
	
}
