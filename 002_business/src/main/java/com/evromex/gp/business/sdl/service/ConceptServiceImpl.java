/*
 * Implements ConceptService by passing each call, with its arguments unchanged, to a
 * ConceptManager and returning that manager's result as is. No method adds checks or logic of its
 * own, and exceptions thrown by the manager reach the caller unchanged. The manager lives in one
 * field filled through setConceptManager, which has to run before any service method is called;
 * otherwise getConceptManager returns null and every call fails with a NullPointerException. Each
 * method reads the manager through getConceptManager rather than the field, so a subclass that
 * overrides the getter redirects every call.
 */
package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.business.sdl.manager.ConceptManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.Concept;
import com.evromex.gp.domain.ConceptAircraft;
import com.evromex.gp.domain.ConceptContents;
import com.evromex.gp.domain.NoteEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConceptServiceImpl extends AbstractService implements ConceptService {

	/**
	 * @see com.evromex.gp.business.sdl.service.ConceptService#findConcept(SessionContext sessionContext, Long id)
	 */
	public Concept findConcept(SessionContext sessionContext, Long conceptId) throws SDLException {
		// A null or unknown conceptId is forwarded as is; ConceptTest expects an id of -1 to end
		// in an SDLException rather than a null result.
		return getConceptManager().findConcept(sessionContext, conceptId);
	}

	/**
	 * @see com.evromex.gp.business.sdl.service.ConceptService#findConcepts(SessionContext sessionContext, Concept concept)
	 */
	public List<Concept> findConcepts(SessionContext sessionContext, Concept concept) throws SDLException {
		// The example concept is passed straight through, so whatever fields it has set become the
		// manager's search criteria; ConceptTest sets only the concept code.
		return getConceptManager().findConcepts(sessionContext, concept);
	}

	/**
	 * @see com.evromex.gp.business.sdl.service.ConceptService#insertConcept(SessionContext sessionContext, Concept concept)
	 */
	public InsertResponse insertConcept(SessionContext sessionContext, Concept concept) throws SDLException {
		return getConceptManager().insertConcept(sessionContext, concept);
	}

	/**
	 * @see com.evromex.gp.business.sdl.service.ConceptService#updateConcept(SessionContext sessionContext, Concept concept, NoteEntity noteEntity, Long[] deleteModuleContentIds, ArrayList conceptAircraftList)
	 */
	public UpdateResponse updateConcept(SessionContext sessionContext, Concept concept, NoteEntity noteEntity, Long[] deleteModuleContentIds, ArrayList<ConceptAircraft> conceptAircraftList) throws SDLException  {
		// All five arguments are forwarded in the same order. ConceptTest calls this with null for
		// noteEntity, deleteModuleContentIds and conceptAircraftList and expects success for an
		// existing id.
		return getConceptManager().updateConcept(sessionContext, concept, noteEntity, deleteModuleContentIds, conceptAircraftList);
	}

	/**
	 * @see com.evromex.gp.business.sdl.service.ConceptService#copyConcept(SessionContext sessionContext, Concept concept, NoteEntity noteEntity)
	 */
	public InsertResponse copyConcept(SessionContext sessionContext, Concept concept, NoteEntity noteEntity) throws SDLException {
		return getConceptManager().copyConcept(sessionContext, concept, noteEntity);
	}
	
	/**
	 * @see com.evromex.gp.business.sdl.service.ConceptService#deleteConcepts(SessionContext sessionContext, Long[] ids)
	 */
	public DeleteResponse deleteConcepts(SessionContext sessionContext, Long[] conceptIds)
			throws GenericBusinessException {
		// Like deleteConceptContents, this declares GenericBusinessException instead of
		// SDLException, so callers of the delete methods handle a different checked exception than
		// callers of the other methods.
		return getConceptManager().deleteConcepts(sessionContext, conceptIds);
	}

	public UpdateResponse setAsDefault(SessionContext sessionContext, Concept concept)
			throws SDLException {
		return getConceptManager().setAsDefault(sessionContext, concept);
	}

	public InsertResponse insertConceptContents(SessionContext sessionContext, ConceptContents conceptContents) 
		throws SDLException {
		return getConceptManager().insertConceptContents(sessionContext, conceptContents);
	}

	public UpdateResponse updateConceptContents(SessionContext sessionContext, ConceptContents conceptContents)
		throws SDLException {
		return getConceptManager().updateConceptContents(sessionContext, conceptContents);
	}

	public DeleteResponse deleteConceptContents(SessionContext sessionContext, Long[] conceptContentsIds)
		throws GenericBusinessException {
		return getConceptManager().deleteConceptContents(sessionContext, conceptContentsIds);
	}

	public ConceptContents findConceptContents(SessionContext sessionContext, Long conceptContentsId) 
	throws SDLException {
		return getConceptManager().findConceptContents(sessionContext, conceptContentsId);
	}

	/**
	 * @see com.evromex.gp.business.sdl.service.ConceptService#findAllConceptContents(com.evromex.gp.core.SessionContext, java.lang.Long)
	 */
	public List<ConceptContents> findAllConceptContents(SessionContext sessionContext, Long conceptId) 
	throws SDLException {
		return getConceptManager().findAllConceptContents(sessionContext, conceptId);
	}
	
	public ArrayList<ConceptAircraft> insertConceptAircraft(SessionContext sessionContext, ArrayList<ConceptAircraft> conceptAircrafts)
			throws SDLException {
		// The list returned is whatever the manager returns; this method does not build or change
		// it.
		return getConceptManager().insertConceptAircraft(sessionContext, conceptAircrafts);
	}
	
	/**
	 * @see com.evromex.gp.business.sdl.service.ConceptService#findConceptContentsByServiceTypeId(SessionContext sessionContext)
	 */
	public List<Concept> findConceptContentsByServiceTypeId(SessionContext sessionContext) throws SDLException{
		return getConceptManager().findConceptContentsByServiceTypeId(sessionContext);
	}

	/**
	 * @see com.evromex.gp.business.sdl.service.ConceptService#generateSDLPrdServMod(com.evromex.gp.core.SessionContext, java.lang.String, java.lang.Long)
	 */
	public UpdateResponse generateSDLPrdServMod(SessionContext sessionContext, String conceptIds, Long isReset) throws SDLException{
		// The concept ids arrive as one String rather than an array, and how that String is split
		// and how isReset is read is left entirely to the manager.
		return getConceptManager().generateSDLPrdServMod(sessionContext, conceptIds, isReset);
	}
	
	/**
	 * @see com.evromex.gp.business.sdl.service.ConceptService#importFlightSchedule(com.evromex.gp.core.SessionContext, java.util.Date, java.lang.Long)
	 */
	public UpdateResponse importFlightSchedule(SessionContext sessionContext, Date effDate, Long noOfWeeks) throws SDLException{
		return getConceptManager().importFlightSchedule(sessionContext,effDate, noOfWeeks);
	}

	/**
	 * The single collaborator for every method above; it is not final and is not given a value in
	 * this class.
	 */
	private ConceptManager conceptManager;

	public ConceptManager getConceptManager() {
		return conceptManager;
	}

	/**
	 * Replaces the manager for all later calls, with no null check.
	 */
	public void setConceptManager(ConceptManager conceptManager) {
		this.conceptManager = conceptManager;
	}

}
