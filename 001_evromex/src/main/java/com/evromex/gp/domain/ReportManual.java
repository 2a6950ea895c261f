/*
 * Describes a report manual: its type, code, name, description, validity dates, whether it is the
 * default, and the set of contents entries that make it up. Each ReportManualContents entry also
 * points back to its manual, but neither class keeps the two sides in step. A caller adding an
 * entry must therefore set both the set and the entry's reportManual.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.Set;

public class ReportManual extends GenericDomainObject {
    private static final long serialVersionUID = -4305294603457922489L;

    private ReportManualType reportManualType;
    private String reportManualCode;
    private String reportManualName;
    private String reportManualDesc;
    private Date effDate;
    private Date endDate;
    /**
     * Unlike ReportDef's contents set, this one is not initialised, so it is null until
     * setReportManualContentsSet is called, and code iterating it must handle null.
     */
    private Set<ReportManualContents> reportManualContentsSet;
    /**
     * defaultManual is a Boolean object, so it can be null as well as true or false.
     */
    private Boolean defaultManual;

    public ReportManual() {
    }

    /**
     * The code-only constructor leaves the type, name, description, dates, contents and default
     * flag unset.
     */
    public ReportManual(String reportManualCode) {
        this.reportManualCode = reportManualCode;
    }

    /**
     * This constructor also leaves the description, the contents set and the default flag null.
     */
    public ReportManual(ReportManualType reportManualType,
                        String reportManualCode, String reportManualName,
                        Date effDate, Date endDate) {
        this.reportManualType = reportManualType;
        this.reportManualCode = reportManualCode;
        this.reportManualName = reportManualName;
        this.effDate = effDate;
        this.endDate = endDate;
    }

    public ReportManualType getReportManualType() {
        return reportManualType;
    }

    public void setReportManualType(ReportManualType reportManualType) {
        this.reportManualType = reportManualType;
    }

    public String getReportManualCode() {
        return reportManualCode;
    }

    public void setReportManualCode(String reportManualCode) {
        this.reportManualCode = reportManualCode;
    }

    public String getReportManualName() {
        return reportManualName;
    }

    public void setReportManualName(String reportManualName) {
        this.reportManualName = reportManualName;
    }

    public String getReportManualDesc() {
        return reportManualDesc;
    }

    public void setReportManualDesc(String reportManualDesc) {
        this.reportManualDesc = reportManualDesc;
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


    public Set<ReportManualContents> getReportManualContentsSet() {
        return reportManualContentsSet;
    }

    public void setReportManualContentsSet(Set<ReportManualContents> reportManualContentsSet) {
        this.reportManualContentsSet = reportManualContentsSet;
    }

    public Boolean getDefaultManual() {
        return defaultManual;
    }

    public void setDefaultManual(Boolean defaultManual) {
        this.defaultManual = defaultManual;
    }
}
