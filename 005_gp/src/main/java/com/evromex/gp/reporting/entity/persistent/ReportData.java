/*
 * Stores report output for one carrier: the definition used, the output format and the binary
 * content, plus audit details. streamReportOut hands the writing to the ReportBinaryData, which
 * copies from its blob if one is set, otherwise from its file, otherwise writes nothing.
 */
package com.evromex.gp.reporting.entity.persistent;

import com.evromex.gp.reporting.entity.ReportOutputType;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.model.party.Carrier;

import java.io.OutputStream;

/**
 * Store instances of a report for a given Carrier
 *
 */
public class ReportData implements AuditableEntity {

    private Long id;

    private Carrier carrier;

    private ReportDefinition reportUsed;

    private ReportBinaryData reportData;

    private ReportOutputType dataType;

    /**
     * Starts as a fresh object, so getAuditDetails returns non-null until a caller sets null.
     */
    private AuditDetails auditDetails = new AuditDetails();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Carrier getCarrier() {
        return carrier;
    }

    public void setCarrier(Carrier carrier) {
        this.carrier = carrier;
    }

    public ReportDefinition getReportUsed() {
        return reportUsed;
    }

    public void setReportUsed(ReportDefinition reportUsed) {
        this.reportUsed = reportUsed;
    }

    public ReportOutputType getDataType() {
        return dataType;
    }

    public void setDataType(ReportOutputType dataType) {
        this.dataType = dataType;
    }

    @Override
    public AuditDetails getAuditDetails() {
        return auditDetails;
    }

    @Override
    public void setAuditDetails(AuditDetails auditDetails) {
        this.auditDetails = auditDetails;
    }

    public void setReportData(ReportBinaryData reportData) {
        this.reportData = reportData;
    }

    public ReportBinaryData getReportData() {
        return reportData;
    }

    /**
     * Needs setReportData to have been called first; with no binary data object this throws
     * NullPointerException.
     */
    public void streamReportOut(OutputStream outputStream) throws ReportException {
        reportData.streamOutData(outputStream);
    }
}
