/*
 * Declares how flight departure board rows are built and read: a bulk insert over a number of
 * weeks, a product detail lookup, and single-row lookups by departure date, daily schedule id or
 * view id.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.FlightDepartureBoardView;

import java.util.Date;

public interface FlightDepartureBoardViewDAO extends
		GenericDAO<FlightDepartureBoardView, Long> {

	/**
	 * Returns nothing, so callers see only whether the call succeeded or threw.
	 */
	public void insertFlightDepartureDailyProduct(SessionContext sessionContext, Long noOfWeeks);

	public Object fetchProductDetails(SessionContext sessionContext,Date arrDate,String productCode, Long aircraftSubTypeId);
	
	FlightDepartureBoardView getFlightScheduleBydepDate(
			SessionContext sessionContext, Date depDate, Long aircraftSubTypeId);

	FlightDepartureBoardView getFlightScheduleByflightScheduleDailyId(
			SessionContext sessionContext, Long datyFlightId);

	public FlightDepartureBoardView getFlightScheduleByViewId(
			SessionContext sessionContext, Long fltDepBrdViewId);
}
