/*
 * Describes one kind of operation that can apply to an EntityType: a code, a display name, a
 * description, an ordering value and a validity window from effDate to endDate. It holds no
 * Taskman reference, so it acts as a lookup row that task records can point at rather than as a
 * child of one task. Values arrive through the full constructor or the setters, and neither path
 * checks them.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class TaskmanOperationType extends GenericDomainObject {
	private static final long serialVersionUID = 1L;	
	
	private EntityType entityType;
	private String taskmanOperationTypeCode;
	private String taskmanOperationTypeName;
	private String taskmanOperationTypeDesc;
	/**
	 * operationSeq is only stored, and any sorting of operation types by it happens outside this
	 * class.
	 */
	private Long operationSeq;
	private Long dataOwnerId;
	/**
	 * Both dates keep the caller's own Date objects rather than copies, so changing a Date after
	 * passing it in, or after reading it through a getter, changes this record's validity window.
	 */
	private Date effDate;
	private Date endDate;
	    
    public TaskmanOperationType() {
    }
    
    public TaskmanOperationType(
    		Long taskmanOperationTypeId
    		, EntityType entityType
    		, String taskmanOperationTypeCode
    		, String taskmanOperationTypeName
    		, String taskmanOperationTypeDesc
    		, Long operationSeq
    		, Long dataOwnerId
    		, Date effDate
    		, Date endDate) {
    	this.entityType					= entityType;
    	this.taskmanOperationTypeCode	= taskmanOperationTypeCode;
    	this.taskmanOperationTypeName	= taskmanOperationTypeName;
    	this.taskmanOperationTypeDesc	= taskmanOperationTypeDesc;
    	this.operationSeq				= operationSeq;
    	this.dataOwnerId				= dataOwnerId;
    	this.effDate					= effDate;
    	this.endDate					= endDate;
    }
    
	public EntityType getEntityType() {
		return entityType;
	}
	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}
	public String getTaskmanOperationTypeCode() {
		return taskmanOperationTypeCode;
	}
	public void setTaskmanOperationTypeCode(String taskmanOperationTypeCode) {
		this.taskmanOperationTypeCode = taskmanOperationTypeCode;
	}
	public String getTaskmanOperationTypeName() {
		return taskmanOperationTypeName;
	}
	public void setTaskmanOperationTypeName(String taskmanOperationTypeName) {
		this.taskmanOperationTypeName = taskmanOperationTypeName;
	}
	public String getTaskmanOperationTypeDesc() {
		return taskmanOperationTypeDesc;
	}
	public void setTaskmanOperationTypeDesc(String taskmanOperationTypeDesc) {
		this.taskmanOperationTypeDesc = taskmanOperationTypeDesc;
	}
	public Long getOperationSeq() {
		return operationSeq;
	}
	public void setOperationSeq(Long operationSeq) {
		this.operationSeq = operationSeq;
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
