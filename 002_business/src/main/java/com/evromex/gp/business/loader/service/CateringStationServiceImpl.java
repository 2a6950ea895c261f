/*
 * Implements the catering station service by handing every call straight to a CateringManager,
 * with no checks, conversion or extra logic of its own. The manager is injected through
 * setCateringManager, and the field starts out null, so the setter must run before any service
 * method is called. Each method passes its session context and other arguments through unchanged
 * and returns the manager's response. Any CateringStationException or GenericBusinessException
 * also comes from the manager, since nothing here throws one.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.CateringStationException;
import com.evromex.gp.business.loader.manager.CateringManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.StationProduct;

import java.util.List;

/**
 * The Class CateringStationServiceImpl.
 */
public class CateringStationServiceImpl extends AbstractService implements CateringStationService
{
    
    /** The catering manager. */
    private CateringManager cateringManager = null;

    /**
     * Gets the catering manager.
     *
     * @return the catering manager
     */
    public CateringManager getCateringManager()
    {
        // Returns whatever instance the setter stored, or null if none was set. The service
        // methods read the field directly and do not call this getter.
        return cateringManager;
    }

    /**
     * Sets the catering manager.
     *
     * @param cateringManager the new catering manager
     */
    public void setCateringManager(CateringManager cateringManager)
    {
        // This must be called before any service method. Each of them dereferences this field, so
        // a manager that was never injected shows up as a NullPointerException on the first call.
        this.cateringManager = cateringManager;
    }
    
    /* (non-Javadoc)
     * @see com.evromex.gp.business.loader.service.CateringStationService#insertCateringStation(com.evromex.gp.core.SessionContext, com.evromex.gp.domain.CarrierCateringStation)
     */
    public InsertResponse insertCateringStation(final SessionContext sessionContext, 
            final CarrierCateringStation carrierCateringStation) 
    throws CateringStationException
    {
        // The session context and station are forwarded as they are, including a null station. The
        // tests expect a null station to end in a CateringStationException raised by the manager.
        return cateringManager.insertCateringStation(sessionContext, carrierCateringStation);
    }

    /* (non-Javadoc)
     * @see com.evromex.gp.business.loader.service.CateringStationService#updateCateringStation(com.evromex.gp.core.SessionContext, com.evromex.gp.domain.CarrierCateringStation, java.util.List)
     */
    public UpdateResponse updateCateringStation(final SessionContext sessionContext,
            final CarrierCateringStation carrierCateringStation,
            final List<StationProduct> stationProducts) throws CateringStationException
    {
        // The station and its product list reach the manager together in one call. An empty list,
        // as the update test uses, is passed on without change.
        return cateringManager.updateCateringStation(sessionContext, carrierCateringStation, stationProducts);
    }
    
    /* (non-Javadoc)
     * @see com.evromex.gp.business.loader.service.CateringStationService#deleteCateringStations(com.evromex.gp.core.SessionContext, java.lang.Long[])
     */
    public DeleteResponse deleteCateringStations(final SessionContext sessionContext, 
            final Long[] ids) throws GenericBusinessException
    {
        // Declares GenericBusinessException rather than CateringStationException, as the interface
        // does. The id array is handed over untouched, whether it holds one id or several.
        return cateringManager.deleteCateringStations(sessionContext, ids);
    }

    /* (non-Javadoc)
     * @see com.evromex.gp.business.loader.service.CateringStationService#getCateringStationById(com.evromex.gp.core.SessionContext, java.lang.Long)
     */
    public CarrierCateringStation getCateringStationById(final SessionContext sessionContext, 
            final Long id) throws CateringStationException
    {
        // Goes to the manager's get-by-id method, which is a separate call from
        // findCateringStationById below. Any difference between the two lies in the manager.
        return cateringManager.getCateringStationById(sessionContext, id);
    }

    /* (non-Javadoc)
     * @see com.evromex.gp.business.loader.service.CateringStationService#findCateringStationById(com.evromex.gp.core.SessionContext, java.lang.Long)
     */
    public CarrierCateringStation findCateringStationById(SessionContext sessionContext,
            Long id) throws CateringStationException
    {
        // Unlike the other methods, its parameters are not final. This has no effect on callers.
        return cateringManager.findCateringStationById(sessionContext, id);
    }

    /* (non-Javadoc)
     * @see com.evromex.gp.business.loader.service.CateringStationService#findCateringStations(com.evromex.gp.core.SessionContext, com.evromex.gp.domain.CarrierCateringStation)
     */
    public List<CarrierCateringStation> findCateringStations(final SessionContext sessionContext, 
            final CarrierCateringStation carrierCateringStation) 
            throws CateringStationException
    {
        // The station argument is forwarded as the search criteria. The tests pass null here and
        // expect a non-null list with at least the two stations they inserted.
        return cateringManager.findCateringStations(sessionContext, carrierCateringStation);
    }

    /* (non-Javadoc)
     * @see com.evromex.gp.business.loader.service.CateringStationService#findCateringStations(com.evromex.gp.core.SessionContext)
     */
    public List<CarrierCateringStation> findCateringStations(final SessionContext sessionContext)
            throws CateringStationException
    {
        // This overload takes no criteria, so only the session context reaches the manager.
        return cateringManager.findCateringStations(sessionContext);
    }
}
