/*
 * Holds one attachment of a queued report email: a back-reference to its queue entry, its own id,
 * a file name and the raw report bytes. The fields are package-private, and the byte array is
 * stored and returned as the same array object.
 */
package com.evromex.gp.domain;

public class ReportEmailQueueAttachment
{
    ReportEmailQueue emailQueue;
    Long id;
    String reportFilename;
    byte[] reportData;

    public ReportEmailQueue getEmailQueue() {
        return emailQueue;
    }

    public void setEmailQueue(ReportEmailQueue emailQueue) {
        this.emailQueue = emailQueue;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReportFilename() {
        return reportFilename;
    }

    public void setReportFilename(String reportFilename) {
        this.reportFilename = reportFilename;
    }

    public byte[] getReportData() {
        return reportData;
    }

    public void setReportData(byte[] reportData) {
        this.reportData = reportData;
    }
}
