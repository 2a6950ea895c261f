/*
 * Describes a kind of workflow by code, name and description, with effective and end dates and the
 * set of status types that belong to it. Status types keep a reference back to their workflow
 * type, and setting either side leaves the other unchanged.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class WorkflowType extends GenericDomainObject {

	private static final long serialVersionUID = 2789682782114732889L;
	private String workflowTypeDesc;
	/**
	 * Both dates are stored as given; nothing in this class compares them or checks their order.
	 */
	private Date effDate;
	private Date endDate;
	private String workflowTypeCode;
	private String workflowTypeName;
	
	private Set<WorkflowStatusType> workflowStatusTypes = new HashSet<WorkflowStatusType>(0);

	public WorkflowType() {
	}
	
	/**
	 * Takes the name first and then the code, the reverse of the six-argument constructor below;
	 * the other fields stay null and the status-type set stays empty.
	 */
	public WorkflowType(String workflowTypeName, String workflowTypeCode) {
		this.workflowTypeName = workflowTypeName;
		this.workflowTypeCode = workflowTypeCode;
	}
	
	/**
	 * Passing null for the set replaces the empty default with null, so callers of the getter
	 * would then have to check for it.
	 */
	public WorkflowType(String workflowTypeCode, String workflowTypeName, String workflowTypeDesc, 
			Date effDate, Date endDate, Set<WorkflowStatusType> workflowStatusTypes) {
		this.workflowTypeName = workflowTypeName;
		this.workflowTypeCode = workflowTypeCode;
		this.workflowTypeDesc = workflowTypeDesc;
		this.effDate = effDate;
		this.endDate = endDate;
		this.workflowStatusTypes = workflowStatusTypes;
	}
	
	public String getWorkflowTypeDesc() {
		return workflowTypeDesc;
	}

	public void setWorkflowTypeDesc(String workflowTypeDesc) {
		this.workflowTypeDesc = workflowTypeDesc;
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

	public String getWorkflowTypeCode() {
		return workflowTypeCode;
	}

	public void setWorkflowTypeCode(String workflowTypeCode) {
		this.workflowTypeCode = workflowTypeCode;
	}

	public String getWorkflowTypeName() {
		return workflowTypeName;
	}

	public void setWorkflowTypeName(String workflowTypeName) {
		this.workflowTypeName = workflowTypeName;
	}

	public Set<WorkflowStatusType> getWorkflowStatusTypes() {
		return workflowStatusTypes;
	}

	public void setWorkflowStatusTypes(Set<WorkflowStatusType> workflowStatusTypes) {
		this.workflowStatusTypes = workflowStatusTypes;
	}
}
