/*
 * Declares queries over the alternate product links of a flight schedule, where each link names a
 * product library and an aircraft layout. They cover lookup by link id, by schedule with a set of
 * link ids or with library and layout, a date-overlap check, and the link ids for a library and
 * layout.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.FlightScheduleAltProduct;

import java.util.Date;
import java.util.List;

/**
 * for FS PLAL Product
 * 
 * Interface
 * 
 */

public interface FlightScheduleAlternateProductDAO extends
		GenericDAO<FlightScheduleAltProduct, Long> {

	FlightScheduleAltProduct findFlightScheduleByFSPId(
			SessionContext sessionContext, Long flightScheduleProductId);

	List<FlightScheduleAltProduct> findFlightScheduleProductByFSId(
			SessionContext sessionContext, Long flightScheduleId,
			Long[] flightScheduleAltProductIds);

	List<FlightScheduleAltProduct> findFlightScheduleProductByFS(
			SessionContext sessionContext, Long flightScheduleId,
			Long flightScheduleAltProductId, Long productLibraryId,
			Long aircraftLayoutId);

	List<FlightScheduleAltProduct> findFlightScheduleAltProductsByFlightScheduleId(
			SessionContext sessionContext, Long id);

	/**
	 * Takes the carrier id directly instead of a session context, unlike the other methods here.
	 */
	FlightScheduleAltProduct productLinkOverlap(Long flightScheduleId,
			Date effDate, Date endDate, Long carrierId,
			Long flightScheduleAltProductId, Long productLibraryId,
			Long aircraftLayoutId);

	/**
	 * Returns link ids as an array, not the link entities.
	 */
	Long[] findFSAPByPLALId(SessionContext sessionContext,
			Long productLibraryId, Long aircraftLayoutId);
}
