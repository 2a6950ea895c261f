/*
 * Describes one report definition: its type, owning app id, code, title, file name, output type,
 * filter text, a linked PDF manual id and a set of manual contents entries. Three constructors
 * cover a bare instance with no arguments, a minimal definition with type, code, title and file
 * name, and a full definition that also takes the contents set. Everything else is read and
 * written through plain accessors.
 */
package com.evromex.gp.domain;

import java.util.HashSet;
import java.util.Set;

public class ReportDef extends GenericDomainObject
{
    /**
     * reportDefId is kept in its own field, apart from any id held by GenericDomainObject.
     */
    private Long reportDefId;
    private ReportType reportType;

    private Long appId;
    private String reportDefCode;
    private String reportDefTitle;
    private String reportFilename;
    private String reportOutputType;
    private String reportFilters;
    /**
     * pdfManualId is a bare Long, not a ReportManual reference, so it is not resolved to a manual
     * here.
     */
    private Long pdfManualId;

    /**
     * The set is raw, so it accepts elements of any type. It starts empty, so the no-argument and
     * four-argument constructors never leave it null. The full constructor and the setter replace
     * it with whatever is passed, including null.
     */
    private Set reportManualContentses = new HashSet( 0 );

    public ReportDef()
    {
    }

    public ReportDef( ReportType reportType, String reportDefCode,
                      String reportDefTitle, String reportFilename )
    {
        this.reportType = reportType;
        this.reportDefCode = reportDefCode;
        this.reportDefTitle = reportDefTitle;
        this.reportFilename = reportFilename;
    }

    public ReportDef( ReportType reportType, Long appId, String reportDefCode,
        String reportDefTitle, String reportFilename, String reportOutputType,
                      String reportFilters, Long pdfManualId,
                      Set reportManualContentses )
    {
        this.reportType = reportType;
        this.appId = appId;
        this.reportDefCode = reportDefCode;
        this.reportDefTitle = reportDefTitle;
        this.reportFilename = reportFilename;
        this.reportOutputType = reportOutputType;
        this.reportFilters = reportFilters;
        this.pdfManualId = pdfManualId;
        this.reportManualContentses = reportManualContentses;
    }

    public Long getReportDefId()
    {
        return reportDefId;
    }

    public void setReportDefId( Long reportDefId )
    {
        this.reportDefId = reportDefId;
    }

    public ReportType getReportType()
    {
        return reportType;
    }

    public void setReportType( ReportType reportType )
    {
        this.reportType = reportType;
    }

    public Long getAppId()
    {
        return appId;
    }

    public void setAppId( Long appId )
    {
        this.appId = appId;
    }

    public String getReportDefCode()
    {
        return reportDefCode;
    }

    public void setReportDefCode( String reportDefCode )
    {
        this.reportDefCode = reportDefCode;
    }

    public String getReportDefTitle()
    {
        return reportDefTitle;
    }

    public void setReportDefTitle( String reportDefTitle )
    {
        this.reportDefTitle = reportDefTitle;
    }

    public String getReportFilename()
    {
        return reportFilename;
    }

    public void setReportFilename( String reportFilename )
    {
        this.reportFilename = reportFilename;
    }

    public String getReportOutputType()
    {
        return reportOutputType;
    }

    public void setReportOutputType( String reportOutputType )
    {
        this.reportOutputType = reportOutputType;
    }

    public String getReportFilters()
    {
        return reportFilters;
    }

    public void setReportFilters( String reportFilters )
    {
        this.reportFilters = reportFilters;
    }

    public Long getPdfManualId()
    {
        return pdfManualId;
    }

    public void setPdfManualId( Long pdfManualId )
    {
        this.pdfManualId = pdfManualId;
    }

    public Set getReportManualContentses()
    {
        // Returns the stored set itself, so adding or removing entries through the result changes
        // this definition.
        return reportManualContentses;
    }

    public void setReportManualContentses( Set reportManualContentses )
    {
        this.reportManualContentses = reportManualContentses;
    }
}
