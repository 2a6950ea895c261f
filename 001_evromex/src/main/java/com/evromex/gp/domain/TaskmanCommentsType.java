/*
 * Defines one comment type that TaskmanComments entries reference. It holds a code, name,
 * description, data owner id, an effective/end date pair and its own deletion marker. All
 * accessors are direct field reads and writes. Unlike the other classes shown here, it overrides
 * the inherited isDeleted accessors, so that value lives in this class's own field.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class TaskmanCommentsType extends GenericDomainObject {
	
    private static final long serialVersionUID = 1L;

    private String taskmanCommentsTypeCode;

    private String taskmanCommentsTypeName;

    private String taskmanCommentsTypeDesc;

    private Long dataOwnerId;

    /**
     * No check ties effDate to endDate. Either may be null or out of order.
     */
    private Date effDate;

    private Date endDate;

    /**
     * Kept as a Long rather than a boolean, and no allowed values are checked here. The overridden
     * accessors below read and write only this field.
     */
    private Long isDeleted;

    public TaskmanCommentsType() {
    }

    /**
     * Copies every argument except the first into the matching field, isDeleted included. Nothing
     * is checked.
     */
    public TaskmanCommentsType(Long taskmanCommentsTypeId, String taskmanCommentsTypeCode,
            String taskmanCommentsTypeName, String taskmanCommentsTypeDesc, Long dataOwnerId, Date effDate,
            Date endDate, Long isDeleted) {

        this.taskmanCommentsTypeCode = taskmanCommentsTypeCode;
        this.taskmanCommentsTypeName = taskmanCommentsTypeName;
        this.taskmanCommentsTypeDesc = taskmanCommentsTypeDesc;
        this.dataOwnerId = dataOwnerId;
        this.effDate = effDate;
        this.endDate = endDate;
        this.isDeleted = isDeleted;
    }

    public String getTaskmanCommentsTypeCode() {
        return this.taskmanCommentsTypeCode;
    }

    public void setTaskmanCommentsTypeCode(String taskmanCommentsTypeCode) {
        this.taskmanCommentsTypeCode = taskmanCommentsTypeCode;
    }

    public String getTaskmanCommentsTypeName() {
        return this.taskmanCommentsTypeName;
    }

    public void setTaskmanCommentsTypeName(String taskmanCommentsTypeName) {
        this.taskmanCommentsTypeName = taskmanCommentsTypeName;
    }

    public String getTaskmanCommentsTypeDesc() {
        return this.taskmanCommentsTypeDesc;
    }

    public void setTaskmanCommentsTypeDesc(String taskmanCommentsTypeDesc) {
        this.taskmanCommentsTypeDesc = taskmanCommentsTypeDesc;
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

    /**
     * Overrides the inherited getter to return this class's isDeleted field. Calls made through a
     * GenericDomainObject reference therefore also see this value.
     */
    @Override
    public Long getIsDeleted() {
        return this.isDeleted;
    }

    /**
     * Writes only this class's own isDeleted field, which the overriding getter above returns.
     */
    @Override
    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }

}
