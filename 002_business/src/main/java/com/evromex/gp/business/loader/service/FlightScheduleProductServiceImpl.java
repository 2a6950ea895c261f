/*
 * Implements the flight schedule product service by forwarding every call to a
 * FlightScheduleProductManager, with no logic of its own. It covers two families of calls: regular
 * products, and alternative products through the FlightScheduleAltProduct methods. Every call
 * reaches the manager through getFlightScheduleProductManager rather than the field. The field has
 * no default, so setFlightScheduleProductManager must run before any service call, or the first
 * call fails with a NullPointerException. Arguments, return values and exceptions all pass through
 * unchanged.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.FlightScheduleProductException;
import com.evromex.gp.business.loader.manager.FlightScheduleProductManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.FlightScheduleAltProduct;
import com.evromex.gp.domain.FlightScheduleProduct;
import com.evromex.gp.domain.ProductLibrary;

import java.util.List;

/**
 * The methods are not grouped in the interface's order. Product and alternative-product methods
 * are interleaved, with the getter and setter in the middle.
 */
public class FlightScheduleProductServiceImpl extends AbstractService implements FlightScheduleProductService {

	/**
	 * The FlightScheduleProductManager
	 */
	private FlightScheduleProductManager flightScheduleProductManager;
	
	/**
	 * The id array is handed to the manager as is. The parameter name starts with a capital
	 * letter, but it is an ordinary local parameter.
	 */
	public DeleteResponse deleteFlightScheduleProducts(
			SessionContext sessionContext, Long[] FlightScheduleProductIds)
			throws GenericBusinessException {
		return getFlightScheduleProductManager().deleteFlightScheduleProducts(sessionContext, FlightScheduleProductIds);
	}

	public FlightScheduleProduct findFlightScheduleProductById(
			SessionContext sessionContext, Long id)
			throws FlightScheduleProductException {
		// Single-product lookup by id, answered entirely by the manager.
		return getFlightScheduleProductManager().findFlightScheduleProductById(sessionContext, id);
	}

	public List<FlightScheduleProduct> findFlightScheduleProducts(
			SessionContext sessionContext, FlightScheduleProduct flightScheduleProduct)
			throws FlightScheduleProductException {
		// The given product acts as the search criteria for the manager.
		return getFlightScheduleProductManager().findFlightScheduleProducts(sessionContext, flightScheduleProduct);
	}

	public InsertResponse insertFlightScheduleProduct(
			SessionContext sessionContext, List<FlightScheduleProduct> flightScheduleProducts)
			throws FlightScheduleProductException {
		// A whole list of products is inserted in one call. Any generated ids come back in the
		// InsertResponse the manager builds.
		return getFlightScheduleProductManager().insertFlightScheduleProduct(sessionContext, flightScheduleProducts);
	}

	public UpdateResponse updateFlightScheduleProduct(
			SessionContext sessionContext, FlightScheduleProduct flightScheduleProduct)
			throws FlightScheduleProductException {
		// Updates take a single product, unlike inserts, which take a list.
		return getFlightScheduleProductManager().updateFlightScheduleProduct(sessionContext, flightScheduleProduct);
	}
	
	public DeleteResponse deleteFlightScheduleAltProducts(
			SessionContext sessionContext, Long[] flightScheduleAltProductIds)
			throws GenericBusinessException {
		// Alternative products are deleted through their own manager method, separate from regular
		// product deletion. It also declares the wider GenericBusinessException.
		return getFlightScheduleProductManager().deleteFlightScheduleAltProducts(sessionContext, flightScheduleAltProductIds);
	}
	
	public FlightScheduleAltProduct findFlightScheduleAltProductById(
			SessionContext sessionContext, Long id)
			throws FlightScheduleProductException {
		// Single lookup by id for an alternative product.
		return getFlightScheduleProductManager().findFlightScheduleAltProductById(sessionContext, id);
	}

	public List<FlightScheduleAltProduct> findFlightScheduleAltProducts(
			SessionContext sessionContext, FlightScheduleAltProduct flightScheduleAltProduct)
			throws FlightScheduleProductException {
		// The given alternative product serves as the search criteria.
		return getFlightScheduleProductManager().findFlightScheduleAltProducts(sessionContext, flightScheduleAltProduct);
	}

	public InsertResponse insertFlightScheduleAltProduct(
			SessionContext sessionContext, List<FlightScheduleAltProduct> flightScheduleAltProducts)
			throws FlightScheduleProductException {
		// This inserts alternative products themselves. insertFlightSchedulesToAltProduct below is
		// a different manager call with the same argument type.
		return getFlightScheduleProductManager().insertFlightScheduleAltProduct(sessionContext, flightScheduleAltProducts);
	}

	public UpdateResponse updateFlightScheduleAltProduct(
			SessionContext sessionContext, FlightScheduleAltProduct flightScheduleAltProduct)
			throws FlightScheduleProductException {
		// Updates take a single alternative product.
		return getFlightScheduleProductManager().updateFlightScheduleAltProduct(sessionContext, flightScheduleAltProduct);
	}

	/** (non-Javadoc)
	 * @see com.evromex.gp.business.loader.service.FlightScheduleProductService#insertFlightSchedulesToAltProduct(com.evromex.gp.core.SessionContext, java.util.List)
	 */
	public InsertResponse insertFlightSchedulesToAltProduct
	(SessionContext sessionContext, List<FlightScheduleAltProduct> flightScheduleAltProducts) 
	throws FlightScheduleProductException {
		// A separate manager entry point from insertFlightScheduleAltProduct, although both accept
		// the same list type. Which one a caller picks decides which manager logic runs.
		return getFlightScheduleProductManager()
					.insertFlightSchedulesToAltProduct(sessionContext, flightScheduleAltProducts);
	}


	/** (non-Javadoc)
	 * @see com.evromex.gp.business.loader.service.FlightScheduleProductService#findAltProductsByFlightScheduleId(com.evromex.gp.core.SessionContext, java.lang.Long, java.lang.Long)
	 */
	public List<ProductLibrary> findAltProductsByFlightScheduleId(
			SessionContext sessionContext, Long id,
			Long defaultProductId) throws FlightScheduleProductException {
		// Both the flight schedule id and the default product id reach the manager unchanged. The
		// result is returned as ProductLibrary entries, not as FlightScheduleAltProduct links.
		return getFlightScheduleProductManager().
					findAltProductsByFlightScheduleId(sessionContext, id, defaultProductId);
	}


	
	/**
	 * @return the flightScheduleProductManager
	 */
	public FlightScheduleProductManager getFlightScheduleProductManager() {
		// Every service method goes through this getter. A subclass that overrides it would
		// therefore redirect all calls.
		return flightScheduleProductManager;
	}

	/**
	 * @param flightScheduleProductManager the flightScheduleProductManager to set
	 */
	public void setFlightScheduleProductManager(
			FlightScheduleProductManager flightScheduleProductManager) {
		// This must be called before any service method, because nothing else sets the field.
		this.flightScheduleProductManager = flightScheduleProductManager;
	}
	
	/* (non-Javadoc)
	 * @see com.evromex.gp.business.loader.service.FlightScheduleProductService#insertFlightSchedulesToProduct(com.evromex.gp.core.SessionContext, java.util.List)
	 */
	public InsertResponse insertFlightSchedulesToProduct(
			SessionContext sessionContext,
			List<FlightScheduleProduct> flightScheduleProducts)
			throws FlightScheduleProductException {
		// The regular-product counterpart of insertFlightSchedulesToAltProduct. It is kept
		// separate from insertFlightScheduleProduct even though the argument type is the same.
		return getFlightScheduleProductManager().insertFlightSchedulesToProduct(sessionContext, flightScheduleProducts);
	}

	/* (non-Javadoc)
	 * @see com.evromex.gp.business.loader.service.FlightScheduleProductService#findProductsByFlightScheduleId(com.evromex.gp.core.SessionContext, java.lang.Long, java.lang.Long)
	 */
	public List<ProductLibrary> findProductsByFlightScheduleId(
			SessionContext sessionContext, Long id, Long defaultProductId)
			throws FlightScheduleProductException {
		// Returns ProductLibrary entries for the schedule. The default product id is passed
		// through for the manager to interpret.
		return getFlightScheduleProductManager().findProductsByFlightScheduleId(sessionContext, id, defaultProductId);
	}
}
