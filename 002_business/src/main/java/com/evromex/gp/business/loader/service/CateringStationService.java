package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.CateringStationException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericService;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.StationProduct;

import java.util.List;

/**
 * The Interface CateringStationService.
 */
public interface CateringStationService extends GenericService
{
    /**
     * Insert catering station.
     *
     * @param sessionContext the session context
     * @param carrierCateringStation the carrier catering station
     * 
     * @return the insert response
     * 
     * @throws CateringStationException the catering station exception
     */
    InsertResponse insertCateringStation(final SessionContext sessionContext,
            final CarrierCateringStation carrierCateringStation) throws CateringStationException;
    
    /**
     * Update catering station.
     *
     * @param sessionContext the session context
     * @param carrierCateringStation the carrier catering station
     * @param stationProducts the station products
     * 
     * @return the update response
     * 
     * @throws CateringStationException the catering station exception
     */
    UpdateResponse updateCateringStation(final SessionContext sessionContext,
            final CarrierCateringStation carrierCateringStation,
            final List<StationProduct> stationProducts) throws CateringStationException;
    
    /**
     * Delete catering stations.
     *
     * @param sessionContext the session context
     * @param ids the ids
     * 
     * @return the delete response
     * 
     * @throws GenericBusinessException the generic business exception
     */
    DeleteResponse deleteCateringStations(final SessionContext sessionContext,
            final Long[] ids) throws GenericBusinessException;
    
    /**
     * Gets the catering station by id.
     *
     * @param sessionContext the session context
     * @param id the id
     * 
     * @return the catering station by id
     * 
     * @throws CateringStationException the catering station exception
     */
    CarrierCateringStation getCateringStationById(final SessionContext sessionContext, 
            final Long id) throws CateringStationException;
    
    /**
     * Find catering station by id.
     *
     * @param sessionContext the session context
     * @param id the id
     * 
     * @return the carrier catering station
     * 
     * @throws CateringStationException the catering station exception
     */
    CarrierCateringStation findCateringStationById(final SessionContext sessionContext, 
            final Long id) throws CateringStationException;
    
    /**
     * Find catering stations.
     *
     * @param sessionContext the session context
     * @param carrierCateringStation the carrier catering station
     * 
     * @return the list< carrier catering station>
     * 
     * @throws CateringStationException the catering station exception
     */
    List<CarrierCateringStation> findCateringStations(final SessionContext sessionContext, 
            final CarrierCateringStation carrierCateringStation) 
            throws CateringStationException;
    
    /**
     * Find catering stations.
     *
     * @param sessionContext the session context
     * 
     * @return the list< carrier catering station>
     * 
     * @throws CateringStationException the catering station exception
     */
    List<CarrierCateringStation> findCateringStations(final SessionContext sessionContext) 
        throws CateringStationException;
}
