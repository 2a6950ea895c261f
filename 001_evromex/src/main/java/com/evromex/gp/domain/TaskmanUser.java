/*
 * Records who is involved in one Taskman, holding requestor, assigner and processor as Long ids
 * rather than user objects, alongside a data owner id and a team-assignment value.
 */
package com.evromex.gp.domain;

public class TaskmanUser extends GenericDomainObject {
	private static final long serialVersionUID = 1L;	
	
	private Taskman taskman;
	private Long requestor;
	private Long assigner;
	private Long processor;
	private Long dataOwnerId;
	/**
	 * No constructor sets isAssignedToTeam, so it stays null until setIsAssignedToTeam is called,
	 * and as an Integer it is not limited to 0 or 1 here.
	 */
	private Integer isAssignedToTeam;

    public TaskmanUser() {
    }
    
    /**
     * Leaves requestor, assigner, processor and dataOwnerId null, giving a record tied to a task
     * with no people filled in.
     */
    public TaskmanUser(Taskman taskman) {
    	this.taskman		= taskman;
    }
    
    public TaskmanUser(
    		Taskman taskman
    		, Long requestor
    		, Long assigner
    		, Long processor
    		, Long dataOwnerId) {
    	this.taskman		= taskman;
    	this.requestor		= requestor;
    	this.assigner		= assigner;
    	this.processor		= processor;
    	this.dataOwnerId	= dataOwnerId;
    }

	public Taskman getTaskman() {
		return taskman;
	}

	public void setTaskman(Taskman taskman) {
		this.taskman = taskman;
	}

	public Long getRequestor() {
		return requestor;
	}

	public void setRequestor(Long requestor) {
		this.requestor = requestor;
	}
	
	public Long getAssigner() {
		return assigner;
	}
	
	public void setAssigner(Long assigner) {
		this.assigner = assigner;
	}

	public Long getProcessor() {
		return processor;
	}

	public void setProcessor(Long processor) {
		this.processor = processor;
	}

	public Long getDataOwnerId() {
		return dataOwnerId;
	}

	public void setDataOwnerId(Long dataOwnerId) {
		this.dataOwnerId = dataOwnerId;
	}

	public Integer getIsAssignedToTeam() {
		return isAssignedToTeam;
	}

	public void setIsAssignedToTeam(Integer isAssignedToTeam) {
		this.isAssignedToTeam = isAssignedToTeam;
	}
	
}
