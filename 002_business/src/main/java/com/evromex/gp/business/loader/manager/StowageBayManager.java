/*
 * Looks up stowage bays through StowageBayDAO by galley, by aircraft layout or by module, and
 * finds the rear bay that belongs to a front bay id. Each list lookup rejects a null argument with
 * a LoaderException before calling the DAO. Any DAO failure is wrapped as STOWAGEBAY_FETCH_FAILED,
 * with the argument and the cause attached. The GalleyDAO is used only by the private helper that
 * resolves a galley by its code.
 */
package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.designer.dao.GalleyDAO;
import com.evromex.gp.business.designer.dao.StowageBayDAO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.StowageBay;

import java.util.List;

import org.apache.log4j.Logger;

public class StowageBayManager  extends AbstractManager{
	
	public static final Logger logger = Logger.getLogger(StowageBayManager.class);
	
	private StowageBayDAO stowageBayDAO;
	private GalleyDAO galleyDAO;
    
	
	/**
	 * @return the galleyDAO
	 */
	public GalleyDAO getGalleyDAO() {
		return galleyDAO;
	}

	/**
	 * @param galleyDAO the galleyDAO to set
	 */
	public void setGalleyDAO(GalleyDAO galleyDAO) {
		this.galleyDAO = galleyDAO;
	}

	/**
	 * @return the stowageBayDAO
	 */
	public StowageBayDAO getStowageBayDAO() {
		return stowageBayDAO;
	}

	/**
	 * @param stowageBayDAO the stowageBayDAO to set
	 */
	public void setStowageBayDAO(StowageBayDAO stowageBayDAO) {
		this.stowageBayDAO = stowageBayDAO;
	}

	/**
     * Resolves the Galley by its code when it has no id.
     *
     * @param galley
     * @throws LoaderException
     */
    private Galley getGalleyObject(SessionContext sessionContext, Galley galley) throws LoaderException {
        List<Galley> galleyList = null;
        // A null, zero or negative id counts as unsaved, so the galley is looked up by galleyCode
        // within the session's carrier. A galley with a positive id is returned as given.
        if (galley.getId() == null || galley.getId() <= 0) {
            galleyList = galleyDAO.findByCode("galleyCode", galley.getGalleyCode(), sessionContext.getCarrierId());
            // No match raises GALLEY_INVALID_OBJECT; when several galleys match, the first in list
            // order is used.
            if (galleyList == null || galleyList.size() <= 0) {
                throw new LoaderException("GALLEY_INVALID_OBJECT", null, new NullPointerException());
            } else {
                galley = galleyList.get(0);
            }
        }
        return galley;
    }
    
    public List<StowageBay> findStowageBay(SessionContext sessionContext, Galley galley)
    		throws LoaderException {
    	List<StowageBay> stowageBays = null;
    	if (galley == null) {
            throw new LoaderException("GALLEY_INVALID_OBJECT", null, new NullPointerException());
        }
    	try{
    		stowageBays = stowageBayDAO.findStowageBay(sessionContext, galley);
    	}
    	catch (Exception e) {
			throw new LoaderException("STOWAGEBAY_FETCH_FAILED", new Object[] { galley }, e);
		}
    	return stowageBays;
    }
    
    public List<StowageBay> findStowageBay(SessionContext sessionContext, AircraftLayout aircraftLayout)
    throws LoaderException {
		List<StowageBay> stowageBays = null;
		if (aircraftLayout == null) {
			throw new LoaderException("AIRCRAFTLAYOUT_INVALID_OBJECT", null, new NullPointerException());
		}
		try{
			stowageBays = stowageBayDAO.findStowageBay(sessionContext, aircraftLayout);
		}
		catch (Exception e) {
			throw new LoaderException("STOWAGEBAY_FETCH_FAILED", new Object[] { aircraftLayout }, e);
		}
		return stowageBays;
	}
    
	public StowageBay findRearBay(SessionContext sessionContext,Long frontBayId) throws LoaderException {
		StowageBay stowaBay = null;
		try{
			// Returns null without a query for an id of zero or less. A null id fails on unboxing
			// and, like any DAO error, becomes STOWAGEBAY_FETCH_FAILED without the cause attached.
			if(frontBayId > 0L){
				stowaBay = getStowageBayDAO().findRearBay(sessionContext, frontBayId);
			}
		}catch (Exception e) {
			throw new LoaderException("STOWAGEBAY_FETCH_FAILED", new Object[] { });
		}
		return stowaBay;
	}
	
	public List<StowageBay> findStowageBay(SessionContext sessionContext, Module module)
    		throws LoaderException {
    	List<StowageBay> stowageBays = null;
    	// A null module is rejected under the AIRCRAFTLAYOUT_INVALID_OBJECT key before the DAO is
    	// called.
    	if (module == null) {
            throw new LoaderException("AIRCRAFTLAYOUT_INVALID_OBJECT", null, new NullPointerException());
        }
    	try{
    		stowageBays = stowageBayDAO.findStowageBay(sessionContext, module);
    	}
    	catch (Exception e) {
			throw new LoaderException("STOWAGEBAY_FETCH_FAILED", new Object[] { module }, e);
		}
    	return stowageBays;
    }
}
