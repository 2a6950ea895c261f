/*
 * Holds a carrier's customisation of a report definition: its own code, name and description, plus
 * the custom parameter values, queries, scripts and output types that go with it. The add methods
 * set the child's back-reference to this definition before putting it in the owning set, so both
 * sides stay linked, which adding straight to a set returned by a getter would not do. Each remove
 * method drops the first child whose code matches and then stops. Collections start as empty
 * HashSets, so the getters return an empty set rather than null until a setter replaces them.
 */
package com.evromex.gp.reporting.entity.persistent;

import com.evromex.gp.reporting.entity.ReportOutputType;
import com.evromex.model.party.Carrier;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * This class represents customisations that a Carrier can make to a Report
 *
 */
public class CustomReportDefinition {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Carrier customizedForCarrier;

    @Size(min = 1, max = 40)
    private String code;

    @Size(min = 1, max = 100)
    private String name;

    @Size(min = 1, max = 255)
    private String description;

    private ReportDefinition report;

    private Set<CustomReportParameter> customParameters = new HashSet<CustomReportParameter>();

    private ReportJasperList reportList;

    private Set<ReportQuery> reportQueries = new HashSet<ReportQuery>();

    private Set<ReportScript> reportScripts = new HashSet<ReportScript>();

    @NotNull
    private Boolean disabled = Boolean.FALSE;

    private String reportType;

    private String sectionNo;

    private Set<ReportOutputType> outputTypes = new HashSet<ReportOutputType>();

    private ReportOutputType defaultOutputType;

    private Boolean longRunningReport = Boolean.FALSE;

    public CustomReportDefinition() {

    }

    /**
     * Sets only carrier, code and name; description, report and the other fields stay null or at
     * their defaults.
     */
    public CustomReportDefinition(Carrier carrier, String code, String name) {
        this.customizedForCarrier = carrier;
        this.code = code;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Carrier getCustomizedForCarrier() {
        return customizedForCarrier;
    }

    public void setCustomizedForCarrier(Carrier customizedForParty) {
        this.customizedForCarrier = customizedForParty;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ReportDefinition getReport() {
        return report;
    }

    public void setReport(ReportDefinition report) {
        this.report = report;
    }

    public Set<CustomReportParameter> getCustomParameters() {
        return customParameters;
    }

    protected void setCustomParameters(Set<CustomReportParameter> customParameters) {
        this.customParameters = customParameters;
    }

    /**
     * Scans linearly and returns the first parameter whose code equals the given one, or null if
     * none does; a stored parameter with a null code makes this throw NullPointerException.
     */
    public CustomReportParameter getCustomValue(String code) {

        for (CustomReportParameter cv : customParameters) {

            if (cv.getCode().equals(code))
                return cv;
        }
        return null;
    }

    /**
     * Links the parameter back to this definition first, then adds it; if the set already holds an
     * equal parameter, the add is ignored but the back-reference is still set.
     */
    public void addCustomValue(CustomReportParameter crp) {
        crp.setCustomReport(this);
        this.customParameters.add(crp);
    }

    public ReportJasperList getReportList() {
        return reportList;
    }

    public void setReportList(ReportJasperList reportJasperList) {
        this.reportList = reportJasperList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Set<ReportQuery> getReportQueries() {
        return reportQueries;
    }

    protected void setReportQueries(Set<ReportQuery> reportQueries) {
        this.reportQueries = reportQueries;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportType() {
        return reportType;
    }

    public void setSectionNo(String sectionNo) {
        this.sectionNo = sectionNo;
    }

    public String getSectionNo() {
        return sectionNo;
    }

    protected void setReportScripts(Set<ReportScript> reportScripts) {
        this.reportScripts = reportScripts;
    }

    public Set<ReportScript> getReportScripts() {
        return reportScripts;
    }

    /**
     * Returns the set's add result, so false means an equal script was already present; the
     * script's report is set either way.
     */
    public boolean addReportScripts(ReportScript script) {
        script.setReport(this);
        return reportScripts.add(script);
    }

    public boolean addReportQuery(ReportQuery query) {
        query.setReport(this);
        return reportQueries.add(query);
    }

    public void setOutputTypes(Set<ReportOutputType> outputTypes) {
        this.outputTypes = outputTypes;
    }

    public Set<ReportOutputType> getOutputTypes() {
        return outputTypes;
    }

    public void setDefaultOutputType(ReportOutputType defaultOutputType) {
        this.defaultOutputType = defaultOutputType;
    }

    public ReportOutputType getDefaultOutputType() {
        return defaultOutputType;
    }

    /**
     * Removes through the iterator so the set is not changed behind the loop; only the first query
     * with a matching code is removed.
     */
    public void removeQuery(String code) {

        for (Iterator<ReportQuery> i = reportQueries.iterator(); i.hasNext();) {
            ReportQuery query = i.next();
            if (query.getCode().equals(code)) {
                i.remove();
                return;
            }
        }

    }

    public void removeScript(String code) {

        for (Iterator<ReportScript> i = reportScripts.iterator(); i.hasNext();) {
            ReportScript script = i.next();
            if (script.getCode().equals(code)) {
                i.remove();
                return;
            }
        }

    }

    /**
     * Compares with code.equals(param.getCode()), so a null argument throws NullPointerException,
     * while parameters with null codes are passed over.
     */
    public void removeCustomParameter(String code) {

        for (Iterator<CustomReportParameter> i = customParameters.iterator(); i.hasNext();) {
            CustomReportParameter param = i.next();
            if (code.equals(param.getCode())) {
                i.remove();
                return;
            }
        }

    }

    public Boolean getLongRunningReport() {
        return longRunningReport;
    }

    public void setLongRunningReport(Boolean longRunningReport) {
        this.longRunningReport = longRunningReport;
    }

}
