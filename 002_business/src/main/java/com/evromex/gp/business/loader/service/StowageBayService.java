/*
 * Declares the stowage bay lookups of the loader layer: three findStowageBay overloads that return
 * stowage bays for a galley, an aircraft layout or a module.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.service.GenericService;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.StowageBay;

import java.util.List;

public interface StowageBayService extends GenericService{

	/**
	 * The compiler picks the overload from the static type of the second argument, and every
	 * overload declares LoaderException.
	 */
	public List<StowageBay> findStowageBay(SessionContext sessionContext, Galley galley) throws LoaderException;
	public List<StowageBay> findStowageBay(SessionContext sessionContext,AircraftLayout aircraftLayout) throws LoaderException;
	public List<StowageBay> findStowageBay(SessionContext sessionContext,Module module) throws LoaderException;
	
	
}
