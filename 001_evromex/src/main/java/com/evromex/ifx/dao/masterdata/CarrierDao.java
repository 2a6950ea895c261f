package com.evromex.ifx.dao.masterdata;

import com.evromex.framework.exception.DAOException;
import com.evromex.framework.model.AppContext;
import com.evromex.model.party.Carrier;

import java.util.List;

/**
 * Reads carriers.
 */
public interface CarrierDao {

	/**
	 * Carriers whose airline code and name start with the given values; null or empty matches all.
	 */
	List<Carrier> getCarrier(AppContext appContext, String airlineCode, String airlineName) throws DAOException;

	Carrier findById(AppContext appContext, Long carrierId) throws DAOException;
}
