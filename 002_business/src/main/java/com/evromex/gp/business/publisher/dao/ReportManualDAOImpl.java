/*
 * Resolves ReportManual lookups through four named Hibernate queries: one manual by id, the
 * manuals of a type for the session's carrier, the carrier catering stations tied to a manual, and
 * the manual ids for a list of station ids. Each method only binds its parameters and returns the
 * query result without further processing.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.ReportManual;

import java.util.List;

import org.hibernate.Query;

public class ReportManualDAOImpl extends GenericHibernateDAOImpl<ReportManual, Long> implements ReportManualDAO {

    public static final String FIND_REPORT_MANUAL_BY_ID = "find.report.manual.by.id";
    private static final String FIND_REPORT_MANUAL_BY_TYPE = "find.report.manual.by.type";
    private static final String FIND_REPORT_MANUAL_CATERING_STATION = "find.report.manual.catering.station";
    private static final String FIND_REPORT_MANUAL_CODE_FOR_STATION = "find.report.manuals.for.catering.stations";

    public ReportManual findReportManualById(SessionContext sessionContext, Long manualId) throws PublisherException {
        Query query = getSession().getNamedQuery(FIND_REPORT_MANUAL_BY_ID);
        // Only the id is bound and the session's carrier is not used; uniqueResult gives null for
        // an unknown id.
        query.setLong("manualId", manualId);
        return (ReportManual) query.uniqueResult();
    }

    public List<ReportManual> findReportManualByType(SessionContext sessionContext, String manualType) throws PublisherException {
        Query query = getSession().getNamedQuery(FIND_REPORT_MANUAL_BY_TYPE);
        query.setString("manualTypeCode", manualType);
        // This is the only query in the class scoped by carrier, so two carriers that share a type
        // code get separate lists.
        query.setLong("carrierId", sessionContext.getCarrierId());
        return query.list();
    }

    public List<CarrierCateringStation> findReportManualCateringStations(Long id) throws PublisherException {
        Query query = getSession().getNamedQuery(FIND_REPORT_MANUAL_CATERING_STATION);
        query.setLong("id", id);
        return query.list();
    }
    
	@SuppressWarnings("unchecked")
	public List<Long> getReportManualsForCateringStations(SessionContext sessionContext,
			List<Long> carrierCateringStationIds) {
		
		Query query = getSession().getNamedQuery(FIND_REPORT_MANUAL_CODE_FOR_STATION);
        // The list is expanded into the query's ids parameter, so stations {4, 9} are bound as two
        // separate values.
        query.setParameterList("ids", carrierCateringStationIds);
        return query.list();
	}
}
