/*
 * Describes a type of report manual: its code, name, description, validity dates and the report
 * system type it belongs to. It has only the default constructor and plain accessors, so every
 * field starts null and is filled through the setters.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ReportManualType extends GenericDomainObject {
    private static final long serialVersionUID = 5895207053443983881L;
    private String reportManualTypeDesc;
    private String reportManualTypeName;
    private String reportManualTypeCode;
    /**
     * endDate and effDate are stored as given; nothing checks that effDate comes before endDate or
     * that either one is set.
     */
    private Date endDate;
    private Date effDate;
    /**
     * reportSystemType is an object reference, not an id, and the getter returns that same object.
     */
    private ReportSystemType reportSystemType;

    public String getReportManualTypeDesc() {
        return reportManualTypeDesc;
    }

    public void setReportManualTypeDesc(String reportManualTypeDesc) {
        this.reportManualTypeDesc = reportManualTypeDesc;
    }

    public String getReportManualTypeName() {
        return reportManualTypeName;
    }

    public void setReportManualTypeName(String reportManualTypeName) {
        this.reportManualTypeName = reportManualTypeName;
    }

    public String getReportManualTypeCode() {
        return reportManualTypeCode;
    }

    public void setReportManualTypeCode(String reportManualTypeCode) {
        this.reportManualTypeCode = reportManualTypeCode;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getEffDate() {
        return effDate;
    }

    public void setEffDate(Date effDate) {
        this.effDate = effDate;
    }

    public ReportSystemType getReportSystemType() {
        return reportSystemType;
    }

    public void setReportSystemType(ReportSystemType reportSystemType) {
        this.reportSystemType = reportSystemType;
    }
}
