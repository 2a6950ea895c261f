/*
 * Report group maintenance operations, each forwarded unchanged to one ReportGroupDAO: listing,
 * lookup by id, save-or-update, deleting a group or a single group parameter, and finding the
 * group-report links for a report definition. Only the save method declares a transaction here,
 * and it declares it read-write.
 */
package com.evromex.gp.reporting.manager.impl;

import com.evromex.gp.reporting.dao.ReportGroupDAO;
import com.evromex.gp.reporting.entity.persistent.ReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportGroup;
import com.evromex.gp.reporting.entity.persistent.ReportGroupReport;
import com.evromex.gp.reporting.manager.ReportGroupMaintManager;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

public class ReportGroupMaintManagerImpl implements ReportGroupMaintManager {

    /**
     * Assigned only by the constructor and never reassigned in this class; it is null when the
     * no-argument constructor is used.
     */
    private ReportGroupDAO reportGroupDAO;

    /**
     * For the class-based transaction proxy, which calls a no-argument constructor.
     */
    protected ReportGroupMaintManagerImpl() {
        this(null);
    }

    public ReportGroupMaintManagerImpl(ReportGroupDAO reportGroupDAO) {
        this.reportGroupDAO = reportGroupDAO;
    }

    @Override
    public List<ReportGroup> listAllReportGroup() {
        return reportGroupDAO.findAll();
    }

    @Override
    @Transactional(readOnly = false)
    public void saveReportGroup(ReportGroup reportGroup) {
        reportGroupDAO.saveOrUpdate(reportGroup);
    }

    @Override
    public ReportGroup getReportGroup(Long id) {
        return reportGroupDAO.findById(id);
    }

    @Override
    public void deleteReportGroup(Long id) {
        reportGroupDAO.deleteById(id);
    }

    /**
     * Takes the id of a group parameter, not of a group, and goes to a separate DAO method from
     * deleteReportGroup.
     */
    @Override
    public void deleteReportGroupParameter(Long id) {
        reportGroupDAO.deleteReportGroupParameter(id);
    }

    @Override
    public List<ReportGroupReport> findReportGroupReportByReport(ReportDefinition rd) {
        return reportGroupDAO.findReportGroupReportByReport(rd);
    }

}
