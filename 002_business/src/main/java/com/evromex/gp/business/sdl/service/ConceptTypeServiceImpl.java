/*
 * Implements ConceptTypeService by forwarding each call, with its arguments unchanged, to a
 * ConceptTypeManager and returning its result as is; exceptions from the manager reach the caller
 * unchanged. The manager must be set through setConceptTypeManager before use, since every method
 * reads it through getConceptTypeManager and a null manager makes each call fail with a
 * NullPointerException.
 */
package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.business.sdl.manager.ConceptTypeManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.ConceptType;

import java.util.List;

public class ConceptTypeServiceImpl extends AbstractService implements ConceptTypeService {

	public ConceptType findConceptType(SessionContext sessionContext,	Long conceptTypeId) 
		throws SDLException {
		return getConceptTypeManager().findConceptType(sessionContext, conceptTypeId);
	}

	/**
	 * The two findConceptTypes overloads are told apart by argument count: this one forwards the
	 * search example, and the one-argument form calls the manager's own one-argument overload.
	 */
	public List<ConceptType> findConceptTypes(SessionContext sessionContext,	ConceptType conceptType)
			throws SDLException {
		return getConceptTypeManager().findConceptTypes(sessionContext, conceptType);
	}

	public List<ConceptType> findConceptTypes(SessionContext sessionContext)
			throws SDLException {
		return getConceptTypeManager().findConceptTypes(sessionContext);
	}
	
	public InsertResponse insertConceptType(SessionContext sessionContext,	ConceptType conceptType)
			throws SDLException {
		return getConceptTypeManager().insertConceptType(sessionContext, conceptType);
	}

	public UpdateResponse updateConceptType(SessionContext sessionContext, ConceptType conceptType) 
		throws SDLException{
		return getConceptTypeManager().updateConceptType(sessionContext, conceptType);
	}

	public DeleteResponse deleteConceptTypes(SessionContext sessionContext,	Long[] conceptTypeIds)
			throws GenericBusinessException {
		return getConceptTypeManager().deleteConceptTypes(sessionContext, conceptTypeIds);
	}

	public UpdateResponse setAsDefault(SessionContext sessionContext, ConceptType conceptType)
			throws SDLException {
		return getConceptTypeManager().setAsDefault(sessionContext, conceptType);
	}
	
	/**
	 * The only collaborator of this class; it is not final and gets no value here.
	 */
	private ConceptTypeManager conceptTypeManager;
	

	public ConceptTypeManager getConceptTypeManager() {
		return conceptTypeManager;
	}


	/**
	 * Replaces the manager for all later calls, with no null check.
	 */
	public void setConceptTypeManager(ConceptTypeManager conceptTypeManager) {
		this.conceptTypeManager = conceptTypeManager;
	}

}
