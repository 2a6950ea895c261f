/*
 * Declares concept data access. It covers finding the default concept, fetching soft-deleted
 * products, and reading concepts with their contents and aircraft. It also picks products to
 * deactivate and starts bulk jobs that generate products and service modules, import flight
 * schedules and import service codes, with failures reported through SDLException.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.AlProduct;
import com.evromex.gp.domain.Concept;

import java.util.Date;
import java.util.List;

public interface ConceptDAO extends GenericDAO<Concept, Long> {

	public Concept findConceptByEntityIdDefault(SessionContext sc);

	public List<Concept> getSoftDeletedProducts(SessionContext sessionContext, List<Long> cids);

	/**
	 * Takes the concept ids as one string rather than a list.
	 */
	public String generateSDLPrdServMod(SessionContext sessionContext, String conceptIds, Long isReset)
			throws SDLException;

	public List<Object[]> conceptsWithContentsandAircrafts(SessionContext sessionContext, List<Long> conceptIds);

	public Boolean importFlightSchedule(SessionContext sessionContext, Date effDate, Long noOfWeeks)
			throws SDLException;

	public List<AlProduct> findConceptProductsToDeactivate(SessionContext sessionContext, String conceptCode,
                                                           List<Long> aircraftLayoutIds);

	public Boolean importServiceCodesAndGenerateServiceModulesAndProducts(SessionContext sessionContext)
			throws SDLException;

}
