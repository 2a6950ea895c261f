/*
 * Declares lookups over links between product libraries and aircraft layouts. Some methods return
 * the link rows themselves, others the layouts, libraries or bare product ids reached through
 * them, narrowed by aircraft type, layout, flight schedule or flight date. Only the lookups that
 * take a date or return ids, plus the product-id link lookup, declare GenericBusinessException.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AlProduct;
import com.evromex.gp.domain.ProductLibrary;

import java.util.Date;
import java.util.List;

/**
 * for PL and AL product
 * 
 * Interface
 * 
 */

public interface AlProductDAO extends GenericDAO<AlProduct, Long> {
	/**
	 * Takes the same parameters and returns the same type as findActiveAlProductByProductAndAlId
	 * and findAlProductByProductAndAlId, so the three differ only in the query each implementation
	 * runs.
	 */
	public List<AlProduct> findByProductAndAlId(SessionContext sessionContext,
			Long productLibraryId, Long aircraftLayoutId);

	public List<AlProduct> findByProductLibraryId(SessionContext sessionContext,
			Long productLibraryId);

	public List<AlProduct> findActiveAlProductByProductAndAlId(
			SessionContext sessionContext, Long productLibraryId,
			Long aircraftLayoutId);

	/**
	 * This method returns the link rows for a product. The two methods below return the layouts or
	 * product libraries themselves, filtered by product library or flight schedule and flight date.
	 */
	public List<AlProduct> findAircraftLayoutsByPrductId(
			SessionContext sessionContext, Long productId)
			throws GenericBusinessException;

	/**
	 * Despite the name, the inputs are a flight schedule id, a product library id and a flight
	 * date, with no product id.
	 */
	public List<AircraftLayout> findAircraftLayoutByProductId(
			SessionContext sessionContext, Long flightScheduleId, Long productLibraryId, Date flightDate)
			throws GenericBusinessException;
	
	/**
	 * Takes the same inputs as the method above but returns product libraries instead of layouts.
	 */
	public List<ProductLibrary> findProductLibraryByProductId(
			SessionContext sessionContext, Long flightScheduleId, Long productLibraryId, Date flightDate)
			throws GenericBusinessException;

	/**
	 * Narrows layouts by aircraft type and a flight date rather than by schedule or library.
	 */
	public List<AircraftLayout> findAircraftLayoutByAT(
			SessionContext sessionContext, Long aircraftTypeId, Date flightDate)
			throws GenericBusinessException;

	public List<ProductLibrary> findProductLibraryByAL(
			SessionContext sessionContext, Long aircraftLayoutId, Date flightDate)
			throws GenericBusinessException;

	/**
	 * Returns Long ids only, not entities, for one layout id.
	 */
	public List<Long> findProductsByAircraftLayoutId(
			SessionContext sessionContext, Long alId)throws GenericBusinessException;
	
	public List<AlProduct> findAlProductByProductAndAlId(SessionContext sessionContext,
			Long productLibraryId, Long aircraftLayoutId);
}
