package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.FlightScheduleProductException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericService;
import com.evromex.gp.domain.FlightScheduleAltProduct;
import com.evromex.gp.domain.FlightScheduleProduct;
import com.evromex.gp.domain.ProductLibrary;

import java.util.List;

/**
 * Service for linking flight schedules to products and to alternative products. The two groups
 * mirror each other: inserts take a list, updates take one object, deletes take an array of ids,
 * and finds work either by id or by an example object used as search criteria. The delete methods
 * declare GenericBusinessException, while every other method declares
 * FlightScheduleProductException. insertFlightScheduleProduct and insertFlightSchedulesToProduct
 * take the same argument type but are separate operations, and the same holds for the two
 * alternative-product inserts. The lookups by flight schedule id take a defaultProductId alongside
 * the schedule id.
 */
public interface FlightScheduleProductService extends GenericService
{
    /**
     * Insert FlightScheduleProduct.
     * 
     * @param sessionContext the session context
     * @param flightScheduleProducts the FlightScheduleProduct object
     * 
     * @return the insert response
     * 
     * @throws FlightScheduleProductException the Flight Schedule Product exception
     */
    InsertResponse insertFlightScheduleProduct(final SessionContext sessionContext, 
            final List<FlightScheduleProduct> flightScheduleProducts) throws FlightScheduleProductException;

    /**
     * Update FlightScheduleProduct.
     * 
     * @param sessionContext the session context
     * @param flightScheduleProduct the FlightScheduleProduct object
     * 
     * @return the update response
     * 
     * @throws FlightScheduleProductException the Flight Schedule Product exception
     */
    UpdateResponse updateFlightScheduleProduct(final SessionContext sessionContext, 
            final FlightScheduleProduct flightScheduleProduct) throws FlightScheduleProductException;
    
    
    /**
     * Delete FlightScheduleProducts.
     * 
     * @param sessionContext the session context
     * @param flightScheduleProductIds the array of the FlightScheduleProduct ids
     * 
     * @return the delete response
     * 
     * @throws GenericBusinessException the generic business exception
     */
    DeleteResponse deleteFlightScheduleProducts(final SessionContext sessionContext, 
            final Long[] flightScheduleProductIds) throws GenericBusinessException;
    
    /**
     * Find Flight Schedule Product by id.
     * 
     * @param sessionContext the session context
     * @param id the Flight Schedule Product id
     * 
     * @return the Flight Schedule Product
     * 
     * @throws FlightScheduleProductException the Flight Schedule Product exception
     */
    FlightScheduleProduct findFlightScheduleProductById(final SessionContext sessionContext, 
            final Long id) throws FlightScheduleProductException;
    
    /**
     * Find FlightScheduleProducts.
     * 
     * @param sessionContext the session context
     * @param flightScheduleProduct the flight schedule product
     * 
     * @return the list of the Flight Schedule Product
     * 
     * @throws FlightScheduleProductException the Flight Schedule Product exception
     */
    List<FlightScheduleProduct> findFlightScheduleProducts(final SessionContext sessionContext, 
            final FlightScheduleProduct flightScheduleProduct)
    throws FlightScheduleProductException;
    
    
    
    /**
     * Insert FlightSchedule.
     * 
     * @param sessionContext the session context
     * @param flightScheduleProducts the FlightScheduleProduct object
     * 
     * @return the insert response
     * 
     * @throws FlightScheduleProductException the Flight Schedule Product exception
     */
    InsertResponse insertFlightSchedulesToProduct(final SessionContext sessionContext, final List<FlightScheduleProduct> flightScheduleProducts) throws FlightScheduleProductException;

    /**
     * Find products by flight schedule id.
     * 
     * @param sessionContext the session context
     * @param id the flight schedule id
     * @param defaultProductId the default product id
     * @return the list of products
     * @throws FlightScheduleProductException the Flight Schedule Product exception
     */
    public List<ProductLibrary> findProductsByFlightScheduleId(final SessionContext sessionContext,
    		Long id, Long defaultProductId) throws FlightScheduleProductException;
    
    
    // flight schedule alt product
    /**
     * Delete FlightScheduleAltProducts.
     * 
     * @param sessionContext the session context
     * @param flightScheduleAltProductIds the array of the FlightScheduleAltProduct ids
     * 
     * @return the delete response
     * 
     * @throws GenericBusinessException the generic business exception
     */
    DeleteResponse deleteFlightScheduleAltProducts(final SessionContext sessionContext, 
    		final Long[] flightScheduleAltProductIds) throws GenericBusinessException;
    
    /**
     * Find Flight Schedule Alt Product by id.
     * 
     * @param sessionContext the session context
     * @param id the Flight Schedule Alt Product id
     * 
     * @return the Flight Schedule Alt Product
     * 
     * @throws FlightScheduleProductException the Flight Schedule Product exception
     */
    FlightScheduleAltProduct findFlightScheduleAltProductById(final SessionContext sessionContext, 
            final Long id) throws FlightScheduleProductException;
    
    /**
     * Find FlightScheduleAltProducts.
     * 
     * @param sessionContext the session context
     * @param flightScheduleAltProduct the flightScheduleAltProduct
     * 
     * @return the list of the Flight Schedule Alt Product
     * 
     * @throws FlightScheduleProductException the Flight Schedule Product exception
     */
    List<FlightScheduleAltProduct> findFlightScheduleAltProducts(final SessionContext sessionContext, 
            final FlightScheduleAltProduct flightScheduleAltProduct)
    throws FlightScheduleProductException;
    
    
    /**
     * Insert FlightScheduleAltProducts.
     * 
     * @param sessionContext the session context
     * @param flightScheduleAltProducts the FlightScheduleAltProduct object
     * 
     * @return the insert response
     * 
     * @throws FlightScheduleProductException the Flight Schedule Product exception
     */
    InsertResponse insertFlightScheduleAltProduct(final SessionContext sessionContext, 
            final List<FlightScheduleAltProduct> flightScheduleAltProducts) throws FlightScheduleProductException;

    /**
     * Update FlightScheduleAltProduct.
     * 
     * @param sessionContext the session context
     * @param flightScheduleAltProduct the FlightScheduleAltProduct object
     * 
     * @return the update response
     * 
     * @throws FlightScheduleProductException the Flight Schedule Product exception
     */
    UpdateResponse updateFlightScheduleAltProduct(final SessionContext sessionContext, 
            final FlightScheduleAltProduct flightScheduleAltProduct) throws FlightScheduleProductException;
    
    /**
     * Insert FlightScheduleAltProducts.
     * 
     * @param sessionContext the session context
     * @param flightScheduleAltProducts the flightScheduleAltProducts object
     * 
     * @return the insert response
     * 
     * @throws FlightScheduleProductException the Flight Schedule Product exception
     */
    InsertResponse insertFlightSchedulesToAltProduct(final SessionContext sessionContext, final List<FlightScheduleAltProduct> flightScheduleAltProducts) throws FlightScheduleProductException;

    /**
     * Find alternative products by flight schedule id.
     * 
     * @param sessionContext the session context
     * @param id the flight schedule id
     * @param defaultProductId the default product id
     * @return the list of alternative products
     * @throws FlightScheduleProductException the Flight Schedule Product exception
     */
    public List<ProductLibrary> findAltProductsByFlightScheduleId(final SessionContext sessionContext,
    	final Long id, final Long defaultProductId) throws FlightScheduleProductException;
    
}
