/*
 * Declares lookups of report definitions by code, of their carrier-specific customisations per
 * report group, report manual or report, and of converters and queries tied to reports, on top of
 * the generic operations. Several methods return holder types nested in ReportDAOHibernateImpl, so
 * this interface compiles only against that class.
 */
package com.evromex.gp.reporting.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.dao.impl.ReportDAOHibernateImpl;
import com.evromex.gp.reporting.entity.persistent.CustomReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportParameterConverter;
import com.evromex.gp.reporting.entity.persistent.ReportQuery;

import java.util.Collection;
import java.util.List;

import javax.sql.DataSource;

public interface ReportDAO extends GenericDAO<ReportDefinition> {

    ReportDefinition findByCode(String reportCode);
    
    /**
     * The carrier comes from the SessionContext; the implementation binds -1L when the context or
     * its carrier id is null.
     */
    List<CustomReportDefinition> getCustomReportsForReportGroup(String reportGroupCode, SessionContext sessionContext);
    List<CustomReportDefinition> getCustomReportsForReportGroup(String reportGroupCode, SessionContext sessionContext, Integer selectionCount);
    List<ReportDAOHibernateImpl.SequencedCustomReportDefinition> getSequencedCustomReportsForReportGroup(String reportGroupCode, SessionContext sessionContext);
    List<ReportDAOHibernateImpl.SequencedCustomReportDefinitionWithConvertor> getSequencedCustomReportsWithConvertorForReportGroup(String reportGroupCode, SessionContext sessionContext);
    List<ReportDAOHibernateImpl.SequencedCustomReportDefinitionWithConvertor> getSequencedCustomReportsWithConvertorForReportManuals(List<Long> reportManualIds, SessionContext sessionContext);
    /**
     * Results come back wrapped with neither order sequence nor converter; a null airlineId is
     * bound as 0L.
     */
    List<ReportDAOHibernateImpl.SequencedCustomReportDefinitionWithConvertor> getCustomisationsForAirline(String reportCode, Long airlineId);
    List<ReportDAOHibernateImpl.SequencedCustomReportDefinitionWithConvertor> getCustomisationsForAirline(Long reportId, Long airlineId);
    
    CustomReportDefinition getCustomReportDefinition(String reportCode, String airlineCode);

	/**
	 * Hands back the DataSource that the implementation receives by setter.
	 */
	public DataSource getDataSource();

	Collection<ReportDefinition> listReportAssignableToContexts(Long contextId);

	List<ReportDefinition> allGeneralReports();

	ReportParameterConverter getReportParameterConverterById(Long id);

	ReportQuery getReportQuery(String reportCode, String parameterKey, Long carrierId);

}
