/*
 * Contract for maintaining report definitions and report parameter types: listing, loading, saving
 * and deleting each. It also lists the reports assignable to a context id and fetches a custom
 * definition by report code and party code.
 */
package com.evromex.gp.reporting.service;

import com.evromex.gp.reporting.entity.persistent.CustomReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportParameterType;
import com.evromex.gp.reporting.exception.ReportException;

import java.util.Collection;

public interface ReportMaintenanceService {
    Collection<ReportDefinition> listAllReports();

    Collection<ReportDefinition> listAllGeneralReports();

    Collection<ReportDefinition> listReportAssignableToContexts(Long contextId);

    ReportDefinition saveReportDefinition(ReportDefinition reportDefinition);

    ReportDefinition getReportDefinition(Long id);

    Collection<ReportParameterType> listAllParameterTypes();

    ReportParameterType loadParameterType(Long id);

    ReportParameterType saveParameterType(ReportParameterType rpt);

    /**
     * The checked ReportException lets an implementation refuse the delete; the implementation
     * shown does so when the type is still in use.
     */
    void deleteParameterType(Long id) throws ReportException;

    void deleteReport(Long id);

    CustomReportDefinition getCustomReportDefinition(String reportCode, String partyCode);
}
