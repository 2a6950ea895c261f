/*
 * Maintains report definitions and report parameter types, forwarding to a ReportDAO for
 * definitions and custom definitions and to a ParameterTypeDAO for parameter types. The class-wide
 * annotation joins or starts a transaction for each public method, with a 10000-second timeout.
 * Some methods override it: the two full listings are read-only, and saving a definition runs
 * nested. Deleting a parameter type first asks the DAO whether the type is in use and refuses with
 * ParameterTypeInUseException if it is.
 */
package com.evromex.gp.reporting.service.impl;

import com.evromex.gp.reporting.dao.JasperListDAO;
import com.evromex.gp.reporting.dao.ParameterTypeDAO;
import com.evromex.gp.reporting.dao.ReportDAO;
import com.evromex.gp.reporting.entity.persistent.CustomReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportParameterType;
import com.evromex.gp.reporting.exception.ParameterTypeInUseException;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.gp.reporting.service.ReportMaintenanceService;

import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(propagation = Propagation.REQUIRED, timeout = 10000)
public class ReportMaintenanceServiceImpl implements ReportMaintenanceService {

    private static final Log LOGGER = LogFactory.getLog(ReportMaintenanceServiceImpl.class);

    /**
     * For the class-based transaction proxy, which calls a no-argument constructor.
     */
    protected ReportMaintenanceServiceImpl() {
        this(null, null, null);
    }

    public ReportMaintenanceServiceImpl(ReportDAO reportDAO, ParameterTypeDAO parameterTypeDAO, JasperListDAO jasperListDAO) {

        this.reportDAO = reportDAO;
        this.parameterTypeDAO = parameterTypeDAO;
        this.jasperListDAO = jasperListDAO;
    }

    private final ReportDAO reportDAO;

    private final ParameterTypeDAO parameterTypeDAO;

    private final JasperListDAO jasperListDAO;

    @Transactional(readOnly = true)
    @Override
    public Collection<ReportDefinition> listAllReports() {
        return reportDAO.findAll();
    }

    @Transactional(readOnly = true)
    @Override
    public Collection<ReportDefinition> listAllGeneralReports() {
        return reportDAO.allGeneralReports();
    }

    /**
     * Keeps the class-level read-write REQUIRED setting, unlike the two listings above.
     */
    @Override
    public Collection<ReportDefinition> listReportAssignableToContexts(Long contextId) {
        return reportDAO.listReportAssignableToContexts(contextId);
    }

    @Override
    public ReportDefinition getReportDefinition(Long id) {

        return reportDAO.findById(id);
    }

    /**
     * NESTED runs the save inside a savepoint of an existing transaction, so a failure can roll
     * back to that savepoint without undoing the caller's earlier work. With no outer transaction
     * it acts like REQUIRED, and it needs a transaction manager that supports savepoints.
     */
    @Transactional(readOnly = false, propagation = Propagation.NESTED)
    @Override
    public ReportDefinition saveReportDefinition(ReportDefinition reportDefinition) {

        return reportDAO.saveOrUpdate(reportDefinition);
    }

    @Override
    public Collection<ReportParameterType> listAllParameterTypes() {

        return parameterTypeDAO.findAll();
    }

    @Override
    public ReportParameterType loadParameterType(Long id) {

        return parameterTypeDAO.findById(id);
    }

    @Override
    public ReportParameterType saveParameterType(ReportParameterType rpt) {

        return parameterTypeDAO.saveOrUpdate(rpt);
    }

    @Override
    public void deleteParameterType(Long id) throws ReportException {

        // The usage check and the delete run in the one transaction opened for this method, so
        // both see the same transactional view of the data.
        boolean isUsed = parameterTypeDAO.isParameterUsed(id);

        if (!isUsed) {
            parameterTypeDAO.deleteById(id);
        } else {
            // Callers see this through the declared ReportException type; nothing is deleted on
            // this branch.
            throw new ParameterTypeInUseException(id);
        }
    }

    @Override
    public void deleteReport(Long id) {

        // Deletes directly, with no usage check, unlike deleteParameterType.
        reportDAO.deleteById(id);

    }

    @Override
    public CustomReportDefinition getCustomReportDefinition(String reportCode, String partyCode) {

        return reportDAO.getCustomReportDefinition(reportCode, partyCode);
    }

}
