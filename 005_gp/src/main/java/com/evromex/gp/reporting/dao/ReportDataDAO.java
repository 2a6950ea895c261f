/*
 * Adds to the generic report-data DAO an explicit flush of pending session changes.
 */
package com.evromex.gp.reporting.dao;

import com.evromex.gp.reporting.entity.persistent.ReportData;

public interface ReportDataDAO extends GenericDAO<ReportData> {

    void flush();
    
}
