/*
 * Holds one user group as a plain bean: an id, a name, a Long of email preferences, and four raw,
 * untyped Sets. The Sets hold related users and the workflow status logs for containers, products
 * and task management. Nothing is computed, and every accessor reads or replaces one field. The
 * four Sets start as empty HashSets, so a group built with either short constructor returns empty
 * collections rather than null.
 */
package com.evromex.gp.domain;

import java.util.HashSet;
import java.util.Set;

public class GPUserGroup extends GenericDomainObject{

	private Long gpUserGroupId; 
	private String gpUserGroupName;	
	private Long emailPreferences;	 
	/**
	 * Raw Set with no element type, so any object can be added and callers must cast on read; the
	 * same holds for the three log sets below.
	 */
	private Set gpUsers = new HashSet(0); 
	private Set containerWflowStatusLogs = new HashSet(0); 
	private Set productWorkflowStatusLogs = new HashSet(0); 
	private Set taskmanWorkflowStatusLogs = new HashSet(0); 
	
	public GPUserGroup() {
		
	}
	
	public GPUserGroup(Long emailPreferences) {
		 
		this.emailPreferences = emailPreferences; 
	}

	/**
	 * Stores the given Set references as they are, so later changes made by the caller show
	 * through, and a null argument replaces the empty default with null; the id is left unset.
	 */
	public GPUserGroup(String gpUserGroupName, Long emailPreferences,Set gpUsers,Set containerWflowStatusLogs,Set productWorkflowStatusLogs,Set taskmanWorkflowStatusLogs) {
		this.gpUserGroupName = gpUserGroupName;
		this.emailPreferences = emailPreferences;
		this.gpUsers = gpUsers; 
		this.containerWflowStatusLogs = containerWflowStatusLogs;
		this.productWorkflowStatusLogs = productWorkflowStatusLogs;
		this.taskmanWorkflowStatusLogs = taskmanWorkflowStatusLogs;
	}
	public Long getGpUserGroupId() {
		return gpUserGroupId;
	}
	public void setGpUserGroupId(Long gpUserGroupId) {
		this.gpUserGroupId = gpUserGroupId;
	}
	
	public String getGpUserGroupName() {
		return gpUserGroupName;
	}
	public void setGpUserGroupName(String gpUserGroupName) {
		this.gpUserGroupName = gpUserGroupName;
	}
	public Long getEmailPreferences() {
		return emailPreferences;
	}
	public void setEmailPreferences(Long emailPreferences) {
		this.emailPreferences = emailPreferences;
	}

	public Set getGpUsers() {
		return gpUsers;
	}

	public void setGpUsers(Set gpUsers) {
		this.gpUsers = gpUsers;
	}

	public Set getContainerWflowStatusLogs() {
		return containerWflowStatusLogs;
	}

	public void setContainerWflowStatusLogs(Set containerWflowStatusLogs) {
		this.containerWflowStatusLogs = containerWflowStatusLogs;
	}

	public Set getProductWorkflowStatusLogs() {
		return productWorkflowStatusLogs;
	}

	public void setProductWorkflowStatusLogs(Set productWorkflowStatusLogs) {
		this.productWorkflowStatusLogs = productWorkflowStatusLogs;
	}

	public Set getTaskmanWorkflowStatusLogs() {
		return taskmanWorkflowStatusLogs;
	}

	public void setTaskmanWorkflowStatusLogs(Set taskmanWorkflowStatusLogs) {
		this.taskmanWorkflowStatusLogs = taskmanWorkflowStatusLogs;
	}

}
