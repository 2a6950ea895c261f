/*
 * Report data manager that passes each call straight to one ReportDataDAO and adds no logic of its
 * own. Lookup, listing, save-or-update, delete by id and flush all go to the DAO instance given at
 * construction.
 */
package com.evromex.gp.reporting.manager.impl;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.dao.ReportDataDAO;
import com.evromex.gp.reporting.entity.persistent.ReportData;
import com.evromex.gp.reporting.manager.ReportDataManager;

import java.util.Collection;

public class ReportDataManagerImpl implements ReportDataManager {

    /**
     * Final and set only by the constructors; it is null when the no-argument constructor is used,
     * and every method dereferences it.
     */
    private final ReportDataDAO reportDataDao;

    /**
     * For the class-based transaction proxy, which calls a no-argument constructor.
     */
    protected ReportDataManagerImpl() {
        this(null);
    }

    public ReportDataManagerImpl(ReportDataDAO reportDataDao) {
        this.reportDataDao = reportDataDao;
    }

    public void deleteReport(Long id) {
        reportDataDao.deleteById(id);
    }

    public ReportData getReport(Long id) {
        return this.reportDataDao.findById(id);
    }

    public Collection<ReportData> listReports(SessionContext sessionContext) {

        return reportDataDao.findAll();
    }

    public ReportData saveReport(ReportData report) {
        return reportDataDao.saveOrUpdate(report);
    }

    public void flush() {
        reportDataDao.flush();
    }

}
