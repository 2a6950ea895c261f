/*
 * Ties one report, by its id, to a report manual at a given print position, with an optional
 * output type for that entry. The report is held only as a Long id, while the manual is an object
 * reference.
 */
package com.evromex.gp.domain;

public class ReportManualContents extends GenericDomainObject {
    private static final long serialVersionUID = -1731632786225832961L;

    private Long reportId;
    private ReportManual reportManual;
    /**
     * printSeq is a Long, so it may be null, and nothing here checks its ordering or uniqueness
     * within a manual.
     */
    private Long printSeq;
    private String reportOutputType;

    public ReportManualContents() {
    }

    /**
     * The three-argument constructor leaves reportOutputType null.
     */
    public ReportManualContents(Long reportId, ReportManual reportManual,
                                Long printSeq) {
        this.reportId = reportId;
        this.reportManual = reportManual;
        this.printSeq = printSeq;
    }

    public ReportManual getReportManual() {
        return reportManual;
    }

    public void setReportManual(ReportManual reportManual) {
        this.reportManual = reportManual;
    }

    public Long getPrintSeq() {
        return printSeq;
    }

    public void setPrintSeq(Long printSeq) {
        this.printSeq = printSeq;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public String getReportOutputType() {
        return reportOutputType;
    }

    public void setReportOutputType(String reportOutputType) {
        this.reportOutputType = reportOutputType;
    }
}
