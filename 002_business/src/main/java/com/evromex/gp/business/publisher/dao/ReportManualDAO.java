/*
 * Declares lookups of ReportManual entities by id and by type, of the catering stations linked to
 * a manual, and of manual ids for a set of stations.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.ReportManual;

import java.util.List;

public interface ReportManualDAO extends GenericDAO<ReportManual, Long> {

    public ReportManual findReportManualById(SessionContext sessionContext, Long ReportManualid) throws PublisherException;

    public List<ReportManual> findReportManualByType(SessionContext sessionContext, String ReportManualtype) throws PublisherException;

    /**
     * Takes no session context, so only the manual id reaches the query.
     */
    public List<CarrierCateringStation> findReportManualCateringStations(Long id) throws PublisherException;
    
    public List<Long> getReportManualsForCateringStations(SessionContext sessionContext, List<Long> stations);
}
