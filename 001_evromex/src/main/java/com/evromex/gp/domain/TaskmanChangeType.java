/*
 * Describes one change type that a Taskman can reference. It holds a code, name, description, data
 * owner id and an effective/end date pair. The class only stores these values and has no logic. It
 * neither checks that the code is unique nor tests whether a date falls inside the effDate to
 * endDate window.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class TaskmanChangeType extends GenericDomainObject {
	
    private static final long serialVersionUID = 1L;

    private String taskmanChangeTypeCode;

    private String taskmanChangeTypeName;

    private String taskmanChangeTypeDesc;

    private Long dataOwnerId;

    /**
     * effDate and endDate are not compared anywhere here. An endDate earlier than effDate, or null
     * for either one, is accepted.
     */
    private Date effDate;

    private Date endDate;


    public TaskmanChangeType() {
    }

    /**
     * Fills only the code and leaves name, description, owner and both dates null. Code that reads
     * those fields from an object built this way sees null.
     */
    public TaskmanChangeType(String taskmanChangeTypeCode) {
        this.taskmanChangeTypeCode = taskmanChangeTypeCode;
    }

    /**
     * Copies the code, name, description, owner and dates into the matching fields. None of these
     * values is checked.
     */
    public TaskmanChangeType(Long taskmanChangeTypeId, String taskmanChangeTypeCode, String taskmanChangeTypeName,
            String taskmanChangeTypeDesc, Long dataOwnerId, Date effDate, Date endDate) {
        this.taskmanChangeTypeCode = taskmanChangeTypeCode;
        this.taskmanChangeTypeName = taskmanChangeTypeName;
        this.taskmanChangeTypeDesc = taskmanChangeTypeDesc;
        this.dataOwnerId = dataOwnerId;
        this.effDate = effDate;
        this.endDate = endDate;
    }

    public String getTaskmanChangeTypeCode() {
        return this.taskmanChangeTypeCode;
    }

    public void setTaskmanChangeTypeCode(String taskmanChangeTypeCode) {
        this.taskmanChangeTypeCode = taskmanChangeTypeCode;
    }

    public String getTaskmanChangeTypeName() {
        return this.taskmanChangeTypeName;
    }

    public void setTaskmanChangeTypeName(String taskmanChangeTypeName) {
        this.taskmanChangeTypeName = taskmanChangeTypeName;
    }

    public String getTaskmanChangeTypeDesc() {
        return this.taskmanChangeTypeDesc;
    }

    public void setTaskmanChangeTypeDesc(String taskmanChangeTypeDesc) {
        this.taskmanChangeTypeDesc = taskmanChangeTypeDesc;
    }

    public Long getDataOwnerId() {
        return this.dataOwnerId;
    }

    public void setDataOwnerId(Long dataOwnerId) {
        this.dataOwnerId = dataOwnerId;
    }

    public Date getEffDate() {
        return this.effDate;
    }

    public void setEffDate(Date effDate) {
        this.effDate = effDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

}
