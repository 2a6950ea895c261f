package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.FlightTag;
import com.evromex.gp.domain.FlightTagView;

/**
 * The Interface FlightTagDAO.
 * 
 * 
 */
public interface FlightTagDAO extends GenericDAO<FlightTag, Long> {

	/**
	 * sets the flight tag in use for a carrier
	 * 
	 * @param sessionContext
	 *            the session conext for getting the carrier id, user name
	 * @param flightTagIds
	 *            the flight tag ids to be set in use
	 * @param isCheked
	 *            whether to set the in use as true or false
	 */
	void updateFlightTagSetInUse(SessionContext sessionContext,
			Long[] flightTagIds, Boolean isCheked)
			throws GenericBusinessException;

	/**
	 * Retrieves the flight tag view based on it's id
	 * 
	 * @param sessionContext
	 *            the SessionContext associated with this request
	 * @param id
	 *            the id of the flight tag view to retrieve
	 * @return the flight tag view retrieved
	 */
	FlightTagView getFlightTagView(SessionContext sessionContext, Long id)
			throws GenericBusinessException;

	/**
	 * This method imports the flight tags for the carrier.
	 * 
	 * @param sessionContext
	 *            the session conext for getting the carrier id, user name
	 */
	void importFlightTags(SessionContext sessionContext)
			throws GenericBusinessException;
}
