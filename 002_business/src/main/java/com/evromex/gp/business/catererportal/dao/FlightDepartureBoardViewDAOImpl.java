/*
 * Implements the departure board DAO with Hibernate named queries, one HQL query and a
 * stored-procedure call, each bound to the current session. The insert and the product lookup are
 * scoped by the session's carrier id. The schedule lookups bind only their own keys.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.FlightDepartureBoardView;

import java.util.Date;

import org.apache.log4j.Logger;
import org.hibernate.Query;

public class FlightDepartureBoardViewDAOImpl extends
		GenericHibernateDAOImpl<FlightDepartureBoardView, Long> implements
		FlightDepartureBoardViewDAO {

	private static final String FLIGHT_SCHDUELE_BY_DEP_DATE = "flight.schedule.by.depdate";
	private static final String FLIGHT_SCHDUELE_BY_FLIGHT_SCHEDULE_DAILY_ID = "flight.schedule.by.flightdcheduledailyid";

	private static String SP_FLIGHT_DEP_BOARD = "SP.FLIGHT.DEP.BOARD";
	private static String FETCH_PRODUCT_DETAILS = "fetch.product.details";

	private static String APPROVED = "APPROVED";
    private static String PUBLISHED = "PUBLISHED";
	
	protected static Logger logger = Logger
			.getLogger(FlightDepartureBoardViewDAOImpl.class);

	@Override
	public void insertFlightDepartureDailyProduct(SessionContext sessionContext,Long noOfWeeks){
		// The named query is run with executeUpdate and returns no rows, so the number of weeks
		// and the carrier id are its only inputs.
		Query query = getSession().getNamedQuery(SP_FLIGHT_DEP_BOARD);
		query.setLong("noOfWeeks", noOfWeeks);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.executeUpdate();
	}
	
	@Override
	public Object fetchProductDetails(SessionContext sessionContext,
			Date arrDate, String productCode, Long aircraftLayoutId) {
		// Logs every bound input at info level before the query runs, so a failed lookup can be
		// traced from the log.
		logger.info("arrDate: " + arrDate);
		logger.info("productCode: " + productCode);
		logger.info("aircraftSubTypeId: " + aircraftLayoutId);
		logger.info("carrierId: " + sessionContext.getCarrierId());
		Query query = getSession().getNamedQuery(FETCH_PRODUCT_DETAILS);
		query.setDate("arrDate", arrDate);
		query.setString("productCode", productCode);
		query.setLong("aircraftSubTypeId", aircraftLayoutId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		// Binds the status to PUBLISHED, so product rows in any other status are not returned.
		query.setString("status", PUBLISHED);

		// Hibernate's uniqueResult returns null when nothing matches and throws when more than one
		// row matches.
		return query.uniqueResult();

	}



	@Override
	public FlightDepartureBoardView getFlightScheduleBydepDate(
			SessionContext sessionContext, Date depDate, Long aircraftSubTypeId) {
		Query query = getSession()
				.getNamedQuery(FLIGHT_SCHDUELE_BY_DEP_DATE);
		query.setDate("depDate", depDate);
		// The aircraft sub type id argument is bound to the acLayoutId parameter.
		query.setLong("acLayoutId", aircraftSubTypeId);

		return (FlightDepartureBoardView) query
				.uniqueResult();
	}

	@Override
	public FlightDepartureBoardView getFlightScheduleByflightScheduleDailyId(
			SessionContext sessionContext, Long flightScheduleDailyId) {
		Query query = getSession()
				.getNamedQuery(FLIGHT_SCHDUELE_BY_FLIGHT_SCHEDULE_DAILY_ID);
		query.setLong("fsdailyid", flightScheduleDailyId);

		return (FlightDepartureBoardView) query
				.uniqueResult();
	}

	@Override
	public FlightDepartureBoardView getFlightScheduleByViewId(
			SessionContext sessionContext, Long fltDepBrdViewId) {
		Query query = getSession().createQuery(
				"from FlightDepartureBoardView where id = " + fltDepBrdViewId);
		FlightDepartureBoardView flightDepartureBoardView = (FlightDepartureBoardView) query
				.uniqueResult();
		// Detaches the loaded entity from the session, so later changes to the returned object are
		// not flushed back automatically.
		getSession().evict(flightDepartureBoardView);
		return flightDepartureBoardView;
	}

}
