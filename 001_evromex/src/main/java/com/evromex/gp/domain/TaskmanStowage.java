/*
 * Pairs one StowageBay with one Taskman, with a sequence number and data owner id, as a plain
 * mutable bean.
 */
package com.evromex.gp.domain;

public class TaskmanStowage extends GenericDomainObject {
	private static final long serialVersionUID = 1L;	
	
	private StowageBay stowageBay;
	private Taskman taskman;
	private Long seqNo;
	private Long dataOwnerId;
	    
    public TaskmanStowage() {
    }
    
    /**
     * Unlike the other Taskman link constructors here, this one takes the StowageBay before the
     * Taskman, so a caller following the others' pattern must swap the first two object arguments.
     */
    public TaskmanStowage(
    		Long taskmanStowageId
    		, StowageBay stowageBay
    		, Taskman taskman
    		, Long seqNo
    		, Long dataOwnerId) {
    	this.stowageBay	= stowageBay;
    	this.taskman	= taskman;
    	this.seqNo		= seqNo;
    	this.dataOwnerId= dataOwnerId;
    }
    
	public StowageBay getStowageBay() {
		return stowageBay;
	}
	public void setStowageBay(StowageBay stowageBay) {
		this.stowageBay = stowageBay;
	}
	public Taskman getTaskman() {
		return taskman;
	}
	public void setTaskman(Taskman taskman) {
		this.taskman = taskman;
	}
	public Long getSeqNo() {
		return seqNo;
	}
	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
	}
	public Long getDataOwnerId() {
		return dataOwnerId;
	}
	public void setDataOwnerId(Long dataOwnerId) {
		this.dataOwnerId = dataOwnerId;
	}
}
