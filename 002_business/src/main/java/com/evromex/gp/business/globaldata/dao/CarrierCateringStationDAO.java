package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.CarrierCateringStation;

import java.util.List;

/**
 * The Interface CarrierCateringStationDAO.
 * 
 */
public interface CarrierCateringStationDAO extends GenericDAO<CarrierCateringStation, Long> {

	/**
	 * This method gets the Carrier Catering Station Based on
	 * Catering Port.
	 * 
	 * @param cateringPort
	 *            i.e cateringPort for which Carrier Catering stations needs to
	 *            be fetch
	 * 
	 * @return the list containing the CarrierCateringStation
	 */
	List<CarrierCateringStation> getCarrierCateringStationByCateringPort(String cateringPort);

	/**
	 * Same lookup as above, restricted to the carrier in the session context.
	 */
	List<CarrierCateringStation> getCarrierCateringStationByCateringPort(SessionContext sessionContext,
			String cateringPort);

	/**
	 * True when any departure board row for the session's carrier uses this station.
	 */
	boolean carrierCateringStationUsed(SessionContext sessionContext, Long carrierCateringStationId);
}
