/*
 * Holds one task record as a plain mutable bean. It has scalar fields for name, code, priority,
 * change type, assignment, workflow state, dates and progress, plus one set for each kind of child
 * record. Each child type shown alongside also points back to its Taskman through its own taskman
 * field. Nothing here keeps a child's back-reference and the matching set in step, so code that
 * links a child must set both. No method validates or computes anything: each accessor reads or
 * replaces one field, and the collection getters return the live sets so callers change children
 * in place.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Taskman extends GenericDomainObject {

    private static final long serialVersionUID = 1L;

    /**
     * Current workflow state. It is stored independently of workflowActionCode and
     * workflowStatusNote, and no method here derives one of them from another.
     */
    private WorkflowStatus workflowStatus;

    /**
     * Numeric code kept separately from taskmanName. Nothing here enforces uniqueness or non-null
     * values.
     */
    private Long taskmanCode;

    private String taskmanName;

    private TaskmanPriority taskmanPriority;

    private String requestedBy;

    /**
     * Assignee held as a bare Long id rather than an object. It is not tied to taskmanUser,
     * teamUser or isAssignedToTeam, so changing one leaves the others as they were.
     */
    private Long assignedTo;

    private TaskmanChangeType taskmanChangeType;

    /**
     * Product and container operation types share the type TaskmanOperationType but are two
     * independent fields, so either can be set or left null without affecting the other.
     */
    private TaskmanOperationType productOperationType;

    private TaskmanOperationType containerOperationType;

    /**
     * Held as a Long rather than a boolean. No value is checked here, so any number, including
     * null, is accepted.
     */
    private Long onHold;

    private String airlineDesc;

    private String internalNotes;

    /**
     * Stored exactly as given with no range check. A value such as 150, a negative number or null
     * is not rejected by this class.
     */
    private Long percentageComplete;

    private Long dataOwnerId;

    /**
     * The issue, requested and effective dates are mutable java.util.Date objects stored and
     * returned by reference. Calling setTime on a Date returned by a getter therefore changes the
     * value held by this Taskman.
     */
    private Date issueDate;

    private Date requestedDate;

    private Date effDate;

    /**
     * Every child collection starts as an empty HashSet with initial capacity 0. A Taskman built
     * with the no-arg constructor can therefore take children without null checks. As with any
     * HashSet, duplicates are decided by the element type's equals and hashCode.
     */
    private Set<TaskmanContainerVrsn> taskmanContainers = new HashSet<TaskmanContainerVrsn>(0);

    private Set<TaskmanFileAttachment> taskmanFileAttachments = new HashSet<TaskmanFileAttachment>(0);

    private Set<TaskmanFltType> taskmanFltTypes = new HashSet<TaskmanFltType>(0);

    private Set<TaskmanLog> taskmanLogs = new HashSet<TaskmanLog>(0);

    private Set<TaskmanComments> taskmanComments = new HashSet<TaskmanComments>(0);

    private Set<TaskmanCateringStation> taskmanCateringStations = new HashSet<TaskmanCateringStation>(0);

    private Set<TaskmanAircraftLayout> taskmanAircraftLayouts = new HashSet<TaskmanAircraftLayout>(0);

    private Set<TaskmanStowage> taskmanStowages = new HashSet<TaskmanStowage>(0);

    private Set<TaskmanAuditTrail> taskmanAuditTrails = new HashSet<TaskmanAuditTrail>(0);

    private Set<TaskmanWorkflowLog> taskmanWorkflowLogs = new HashSet<TaskmanWorkflowLog>(0);

    private Set<TaskmanProduct> taskmanProducts = new HashSet<TaskmanProduct>(0);

    /**
     * Not a parameter of the full constructor, so it stays null until setTaskmanUser is called.
     */
    private TaskmanUser taskmanUser;

    /**
     * the action code for workflow routing
     */
    private String workflowActionCode;


    /**
     * Free-text note that accompanies workflow changes. Like workflowActionCode, it is only stored
     * here and never read by any method of this class.
     */
    private String workflowStatusNote;
    
    /**
     * Team reference that is kept separate from the numeric assignedTo. This class does not check
     * that it agrees with isAssignedToTeam.
     */
    private TeamUser teamUser;

	/**
	 * Flag key to indicate taskman is assigned to team
	 */
    private Integer isAssignedToTeam ; 
	/**
	 * Leaves every scalar and reference field null and every child set empty.
	 */
	public Taskman() {
    }

    /**
     * Assigns each argument directly, so the sets passed in become this object's sets with no
     * copy. A null set argument replaces the empty default with null. taskmanUser,
     * workflowActionCode, workflowStatusNote, teamUser and isAssignedToTeam are not parameters and
     * remain null until their setters run.
     */
    public Taskman(WorkflowStatus workflowStatus, String taskmanName, TaskmanPriority taskmanPriority,
            String requestedBy, Long assignedTo, TaskmanChangeType taskmanChangeType, Long taskmanCode,
            TaskmanOperationType productOperationType, TaskmanOperationType containerOperationType, Long onHold,
            String airlineDesc, String internalNotes, Long percentageComplete, Long dataOwnerId, Date issueDate,
            Date requestedDate, Date effDate, Set<TaskmanContainerVrsn> taskmanContainers,
            Set<TaskmanFileAttachment> taskmanFileAttachments, Set<TaskmanFltType> taskmanFltTypes,
            Set<TaskmanLog> taskmanLogs, Set<TaskmanComments> taskmanComments,
            Set<TaskmanCateringStation> taskmanCateringStations, Set<TaskmanAircraftLayout> taskmanAircraftLayouts,
            Set<TaskmanStowage> taskmanStowages, Set<TaskmanAuditTrail> taskmanAuditTrails,
            Set<TaskmanWorkflowLog> taskmanWorkflowLogs, Set<TaskmanProduct> taskmanProducts) {
        this.workflowStatus = workflowStatus;
        this.taskmanName = taskmanName;
        this.taskmanPriority = taskmanPriority;
        this.requestedBy = requestedBy;
        this.assignedTo = assignedTo;
        this.taskmanChangeType = taskmanChangeType;
        this.taskmanCode = taskmanCode;
        this.productOperationType = productOperationType;
        this.containerOperationType = containerOperationType;
        this.onHold = onHold;
        this.airlineDesc = airlineDesc;
        this.internalNotes = internalNotes;
        this.percentageComplete = percentageComplete;
        this.dataOwnerId = dataOwnerId;
        this.issueDate = issueDate;
        this.requestedDate = requestedDate;
        this.effDate = effDate;
        this.taskmanContainers = taskmanContainers;
        this.taskmanFileAttachments = taskmanFileAttachments;
        this.taskmanFltTypes = taskmanFltTypes;
        this.taskmanLogs = taskmanLogs;
        this.taskmanComments = taskmanComments;
        this.taskmanCateringStations = taskmanCateringStations;
        this.taskmanAircraftLayouts = taskmanAircraftLayouts;
        this.taskmanStowages = taskmanStowages;
        this.taskmanAuditTrails = taskmanAuditTrails;
        this.taskmanWorkflowLogs = taskmanWorkflowLogs;
        this.taskmanProducts = taskmanProducts;
    }

    public WorkflowStatus getWorkflowStatus() {
        return workflowStatus;
    }

    public void setWorkflowStatus(WorkflowStatus workflowStatus) {
        this.workflowStatus = workflowStatus;
    }

    public String getTaskmanName() {
        return taskmanName;
    }

    public void setTaskmanName(String taskmanName) {
        this.taskmanName = taskmanName;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public Long getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(Long assignedTo) {
        this.assignedTo = assignedTo;
    }

    public Long getOnHold() {
        return this.onHold;
    }

    public void setOnHold(Long onHold) {
        this.onHold = onHold;
    }

    public String getAirlineDesc() {
        return this.airlineDesc;
    }

    public void setAirlineDesc(String airlineDesc) {
        this.airlineDesc = airlineDesc;
    }

    public String getInternalNotes() {
        return this.internalNotes;
    }

    public void setInternalNotes(String internalNotes) {
        this.internalNotes = internalNotes;
    }

    public Long getPercentageComplete() {
        return this.percentageComplete;
    }

    public void setPercentageComplete(Long percentageComplete) {
        this.percentageComplete = percentageComplete;
    }

    public Long getDataOwnerId() {
        return this.dataOwnerId;
    }

    public void setDataOwnerId(Long dataOwnerId) {
        this.dataOwnerId = dataOwnerId;
    }

    public Date getIssueDate() {
        return this.issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public Date getRequestedDate() {
        return this.requestedDate;
    }

    public void setRequestedDate(Date requestedDate) {
        this.requestedDate = requestedDate;
    }

    public Date getEffDate() {
        return this.effDate;
    }

    public void setEffDate(Date effDate) {
        this.effDate = effDate;
    }

    /**
     * Returns the live set rather than a copy, so adding a TaskmanContainerVrsn to it changes this
     * Taskman directly. The other collection getters below behave the same way.
     */
    public Set<TaskmanContainerVrsn> getTaskmanContainers() {
        return this.taskmanContainers;
    }

    /**
     * Replaces the whole set reference instead of merging. Any child held only in the previous set
     * is no longer reachable from this Taskman. The other collection setters work the same way.
     */
    public void setTaskmanContainers(Set<TaskmanContainerVrsn> taskmanContainers) {
        this.taskmanContainers = taskmanContainers;
    }

    public Set<TaskmanFileAttachment> getTaskmanFileAttachments() {
        return this.taskmanFileAttachments;
    }

    public void setTaskmanFileAttachments(Set<TaskmanFileAttachment> taskmanFileAttachments) {
        this.taskmanFileAttachments = taskmanFileAttachments;
    }

    public Set<TaskmanFltType> getTaskmanFltTypes() {
        return this.taskmanFltTypes;
    }

    public void setTaskmanFltTypes(Set<TaskmanFltType> taskmanFltTypes) {
        this.taskmanFltTypes = taskmanFltTypes;
    }

    public Set<TaskmanLog> getTaskmanLogs() {
        return this.taskmanLogs;
    }

    public void setTaskmanLogs(Set<TaskmanLog> taskmanLogs) {
        this.taskmanLogs = taskmanLogs;
    }

    public Set<TaskmanComments> getTaskmanComments() {
        return this.taskmanComments;
    }

    public void setTaskmanComments(Set<TaskmanComments> taskmanComments) {
        this.taskmanComments = taskmanComments;
    }

    public Set<TaskmanCateringStation> getTaskmanCateringStations() {
        return this.taskmanCateringStations;
    }

    public void setTaskmanCateringStations(Set<TaskmanCateringStation> taskmanCateringStations) {
        this.taskmanCateringStations = taskmanCateringStations;
    }

    public Set<TaskmanAircraftLayout> getTaskmanAircraftLayouts() {
        return this.taskmanAircraftLayouts;
    }

    public void setTaskmanAircraftLayouts(Set<TaskmanAircraftLayout> taskmanAircraftLayouts) {
        this.taskmanAircraftLayouts = taskmanAircraftLayouts;
    }

    public Set<TaskmanStowage> getTaskmanStowages() {
        return this.taskmanStowages;
    }

    public void setTaskmanStowages(Set<TaskmanStowage> taskmanStowages) {
        this.taskmanStowages = taskmanStowages;
    }

    public Set<TaskmanAuditTrail> getTaskmanAuditTrails() {
        return this.taskmanAuditTrails;
    }

    public void setTaskmanAuditTrails(Set<TaskmanAuditTrail> taskmanAuditTrails) {
        this.taskmanAuditTrails = taskmanAuditTrails;
    }

    public Set<TaskmanWorkflowLog> getTaskmanWorkflowLogs() {
        return this.taskmanWorkflowLogs;
    }

    public void setTaskmanWorkflowLogs(Set<TaskmanWorkflowLog> taskmanWorkflowLogs) {
        this.taskmanWorkflowLogs = taskmanWorkflowLogs;
    }

    public Set<TaskmanProduct> getTaskmanProducts() {
        return this.taskmanProducts;
    }

    public void setTaskmanProducts(Set<TaskmanProduct> taskmanProducts) {
        this.taskmanProducts = taskmanProducts;
    }

    /**
     * Static accessor that always returns the class constant 1, whatever the instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public TaskmanPriority getTaskmanPriority() {
        return taskmanPriority;
    }

    public void setTaskmanPriority(TaskmanPriority taskmanPriority) {
        this.taskmanPriority = taskmanPriority;
    }

    public TaskmanChangeType getTaskmanChangeType() {
        return taskmanChangeType;
    }

    public void setTaskmanChangeType(TaskmanChangeType taskmanChangeType) {
        this.taskmanChangeType = taskmanChangeType;
    }

    public TaskmanOperationType getProductOperationType() {
        return productOperationType;
    }

    public void setProductOperationType(TaskmanOperationType productOperationType) {
        this.productOperationType = productOperationType;
    }

    public TaskmanOperationType getContainerOperationType() {
        return containerOperationType;
    }

    public void setContainerOperationType(TaskmanOperationType containerOperationType) {
        this.containerOperationType = containerOperationType;
    }

    public Long getTaskmanCode() {
        return taskmanCode;
    }

    public void setTaskmanCode(Long taskmanCode) {
        this.taskmanCode = taskmanCode;
    }

    public TaskmanUser getTaskmanUser() {
        return taskmanUser;
    }

    public void setTaskmanUser(TaskmanUser taskmanUser) {
        this.taskmanUser = taskmanUser;
    }

    public String getWorkflowActionCode() {
        return workflowActionCode;
    }

    public void setWorkflowActionCode(String workflowActionCode) {
        this.workflowActionCode = workflowActionCode;
    }

    public String getWorkflowStatusNote() {
		return workflowStatusNote;
	}

	public void setWorkflowStatusNote(String workflowStatusNote) {
		this.workflowStatusNote = workflowStatusNote;
	}

	public TeamUser getTeamUser() {
		return teamUser;
	}

	public void setTeamUser(TeamUser teamUser) {
		this.teamUser = teamUser;
	}

	/**
	 * Returns the stored Integer as is, which may be null. Callers testing it against a number
	 * need a null check before unboxing.
	 */
	public Integer getIsAssignedToTeam() {
		return isAssignedToTeam;
	}

	public void setIsAssignedToTeam(Integer isAssignedToTeam) {
		this.isAssignedToTeam = isAssignedToTeam;
	}

}
