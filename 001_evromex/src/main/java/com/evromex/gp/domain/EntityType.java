/*
 * A mutable bean that names, codes and describes a kind of entity, and links it to a set of log
 * entries and a set of operation types. Both sets start empty, so they are non-null until a caller
 * stores null. Each getter hands back the stored reference, so changes made through it show up in
 * this object.
 */
package com.evromex.gp.domain;

import java.util.HashSet;
import java.util.Set;

public class EntityType extends GenericDomainObject {
	
	private static final long serialVersionUID = 1L;
	private String entityTypeName;
	private String entityTypeCode;
	private String entityTypeDesc;
	/**
	 * Capacity 0 keeps an instance with no linked entries small; the set grows on the first add.
	 */
	private Set<TaskmanLog> taskmanLogs = new HashSet(0);
	private Set<TaskmanOperationType> taskmanOperationTypes = new HashSet<TaskmanOperationType>(0);

	public EntityType(){
		
	}
	
	/**
	 * Replaces both default empty sets with the caller's sets, which may be null, and leaves the
	 * name and code null.
	 */
	public EntityType(String entityTypeDesc, Set taskmanLogs ,Set<TaskmanOperationType> taskmanOperationTypes){
		
		this.entityTypeDesc = entityTypeDesc;
		this.taskmanLogs = taskmanLogs;
		this.taskmanOperationTypes = taskmanOperationTypes;
	}

	public String getEntityTypeDesc() {
		return entityTypeDesc;
	}
	
	public void setEntityTypeDesc(String entityTypeDesc) {
		this.entityTypeDesc = entityTypeDesc;
	}
	
	public Set getTaskmanLogs() {
		return taskmanLogs;
	}
	
	public void setTaskmanLogs(Set taskmanLogs) {
		this.taskmanLogs = taskmanLogs;
	}

	public String getEntityTypeName() {
		return entityTypeName;
	}

	public void setEntityTypeName(String entityTypeName) {
		this.entityTypeName = entityTypeName;
	}

	public String getEntityTypeCode() {
		return entityTypeCode;
	}

	public void setEntityTypeCode(String entityTypeCode) {
		this.entityTypeCode = entityTypeCode;
	}

	public Set<TaskmanOperationType> getTaskmanOperationTypes() {
		return taskmanOperationTypes;
	}

	public void setTaskmanOperationTypes(
			Set<TaskmanOperationType> taskmanOperationTypes) {
		this.taskmanOperationTypes = taskmanOperationTypes;
	}
}
