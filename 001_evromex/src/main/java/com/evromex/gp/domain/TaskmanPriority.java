/*
 * Holds one task priority level as a lookup row: a code, a name, a description, a sequence value
 * for ordering and an effDate to endDate validity window, with the data owner id alongside. Unlike
 * the Taskman link classes, it keeps no reference to a Taskman, so many tasks can share one
 * instance.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class TaskmanPriority extends GenericDomainObject {
	private static final long serialVersionUID = 1L;
	
	private String taskmanPriorityCode;
	private String taskmanPriorityName;
	private String taskmanPriorityDesc;
	/**
	 * prioritySeq is a Long and may be null, and the class neither compares nor validates it.
	 */
	private Long prioritySeq;
	private Long dataOwnerId;
	private Date effDate;
	private Date endDate;
	    
    public TaskmanPriority() {
    }
    
    /**
     * The three strings come in code, name, description order, matching the fields, so a swapped
     * argument still compiles and silently mislabels the priority.
     */
    public TaskmanPriority(
    		Long taskmanPriorityId
    		, String taskmanPriorityCode
    		, String taskmanPriorityName
    		, String taskmanPriorityDesc
    		, Long prioritySeq
    		, Long dataOwnerId
    		, Date effDate
    		, Date endDate) {
    	this.taskmanPriorityCode	= taskmanPriorityCode;
    	this.taskmanPriorityName	= taskmanPriorityName;
    	this.taskmanPriorityDesc	= taskmanPriorityDesc;
    	this.prioritySeq			= prioritySeq;
    	this.dataOwnerId			= dataOwnerId;
    	this.effDate				= effDate;
    	this.endDate				= endDate;
    }
    
	public String getTaskmanPriorityCode() {
		return taskmanPriorityCode;
	}
	public void setTaskmanPriorityCode(String taskmanPriorityCode) {
		this.taskmanPriorityCode = taskmanPriorityCode;
	}
	public String getTaskmanPriorityName() {
		return taskmanPriorityName;
	}
	public void setTaskmanPriorityName(String taskmanPriorityName) {
		this.taskmanPriorityName = taskmanPriorityName;
	}
	public String getTaskmanPriorityDesc() {
		return taskmanPriorityDesc;
	}
	public void setTaskmanPriorityDesc(String taskmanPriorityDesc) {
		this.taskmanPriorityDesc = taskmanPriorityDesc;
	}
	public Long getPrioritySeq() {
		return prioritySeq;
	}
	public void setPrioritySeq(Long prioritySeq) {
		this.prioritySeq = prioritySeq;
	}
	public Long getDataOwnerId() {
		return dataOwnerId;
	}
	public void setDataOwnerId(Long dataOwnerId) {
		this.dataOwnerId = dataOwnerId;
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

}
