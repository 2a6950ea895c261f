/*
 * Implements StowageBayService by handing each findStowageBay call, with its session and scope
 * object, straight to a StowageBayManager and returning the manager's list unchanged.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.manager.StowageBayManager;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.StowageBay;

import java.util.List;

public class StowageBayServiceImpl extends AbstractService implements StowageBayService {

	/**
	 * Set through the setter rather than a constructor, and until it is set every lookup throws
	 * NullPointerException.
	 */
	private StowageBayManager stowageBayManager;
	
	
	public StowageBayManager getStowageBayManager() {
		return stowageBayManager;
	}
	public void setStowageBayManager(StowageBayManager stowageBayManager) {
		this.stowageBayManager = stowageBayManager;
	}
	@Override
	public List<StowageBay> findStowageBay(SessionContext sessionContext,Galley galley) throws LoaderException {
		// Nothing is checked or caught here, so a LoaderException from the manager reaches the
		// caller unchanged and a null galley is passed on to the manager.
		return stowageBayManager.findStowageBay( sessionContext,galley);
	}
	@Override
	public List<StowageBay> findStowageBay(SessionContext sessionContext, AircraftLayout aircraftLayout)
			throws LoaderException {
		return stowageBayManager.findStowageBay( sessionContext,aircraftLayout);
	}
	@Override
	public List<StowageBay> findStowageBay(SessionContext sessionContext, Module module) throws LoaderException {
		return stowageBayManager.findStowageBay( sessionContext,module);
	}
	
	
	
}
