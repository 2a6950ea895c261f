package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.Concept;
import com.evromex.gp.domain.ConceptAircraft;
import com.evromex.gp.domain.ConceptContents;
import com.evromex.gp.domain.NoteEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Interface for ConceptService.
 */
public interface ConceptService {
	/**
	 * Business Requirement:  Find the concept using the conceptId provided.
	 * @param sessionContext
	 * @param conceptId  Id of the concept to be fetched.
	 * @return Concept   a concept is returned that matches the conceptId.
	 * @throws SDLException 
	 */
	public Concept findConcept(SessionContext sessionContext, Long conceptId)
			throws SDLException;
	/**
	 * Business Requirement:  Find all concepts using the parameter concept object provided.
	 * @param sessionContext
	 * @param concept    The parameter Concept object is used to search for concepts.
	 *                     If null returns all concepts.
	 * @return List<Concept>  returns a list of concepts. If nothing found then null
	 *                        or empty list is returned.
	 * @throws SDLException 
	 */
	public List<Concept> findConcepts(SessionContext sessionContext, Concept concept)
			throws SDLException;
	
	/**
	 * Business Requirement:  Adds a new concept.
	 * @param sessionContext
	 * @param concept  Concept object to be added.
	 * @return InsertResponse   returns ID
	 * @throws SDLException 
	 */
	public InsertResponse insertConcept(SessionContext sessionContext, Concept concept)
			throws SDLException;
	 
	/**
	 * Business Requirement:
	 *  Updates the concept using the parameter concept object that has ID.
	 * @param sessionContext
	 * @param concept  Concept object to be updated.
	 * @param noteEntity
	 * @param deleteModuleContentIds
	 * @param conceptAircraftList
	 * @return UpdateResponse   updateCount
	 * @throws SDLException 
	 */
	public UpdateResponse updateConcept(SessionContext sessionContext, 
					Concept concept, NoteEntity noteEntity, 
					Long[] deleteModuleContentIds,
					ArrayList<ConceptAircraft> conceptAircraftList) throws SDLException;
	

	/**
	 * Business Requirement:
	 *  Copies the concept using the parameter concept object that has ID.
	 * @param sessionContext
	 * @param concept  Concept object to be copied.
	 * @param noteEntity
	 * @return InsertResponse
	 * @throws SDLException 
	 */
	public InsertResponse copyConcept(SessionContext sessionContext, 
					Concept concept, NoteEntity noteEntity)
	throws SDLException;

	/**
	 * Business Requirement:  Deletes all the concepts provided in the conceptIds[].
	 * @param sessionContext
	 * @param conceptIds    //ids of concepts to be deleted.
	 * @return DeleteResponse  the delete count.
	 * @throws GenericBusinessException 
	 */
	public DeleteResponse deleteConcepts(SessionContext sessionContext, Long[] conceptIds)
			throws GenericBusinessException;
	
	/**
	 * Business Requirement:  set concept as default for certain service types.
	 * @param sessionContext
	 * @return UpdateResponse.
	 * @throws SDLException 
	 */
	public UpdateResponse setAsDefault(SessionContext sessionContext, Concept concept)
			throws SDLException;
	
	
	/**
	 * Business Requirement:  Add  a new ConceptContents
	 * @param sessionContext
	 * @param conceptContents  The new ConceptContents to be created
	 * @return InsertResponse  Response that contains the id of the ConceptContents created
	 * @throws SDLException 
	 */
	public InsertResponse insertConceptContents(SessionContext sessionContext, ConceptContents conceptContents)
			throws SDLException;
	/**
	 * Business Requirement:  Update a ConceptContents.
	 * @param sessionContext
	 * @param conceptContents  ConceptContents that needs to be updated. It 
	 * must have a valid ConceptContentsId.
	 * @return UpdateResponse
	 * @throws SDLException 
	 */
	public UpdateResponse updateConceptContents(SessionContext sessionContext, ConceptContents conceptContents) 
		throws SDLException;
	/**
	 * Business Requirement:  Deletes all the ConceptContentss provided in the  conceptContentsIds[].
	 * @param sessionContext
	 * @param conceptContentsIds    //ids of ConceptContentss to be deleted.
	 * @return DeleteResponse.  the responcse object that contains the delete count.
	 * @throws GenericBusinessException 
	 */
	public DeleteResponse deleteConceptContents(SessionContext sessionContext, Long[] conceptContentsIds) 
		throws GenericBusinessException;
	/**
	 * Business Requirement:  Find the ConceptContents using the conceptContentsId provided.
	 * @param sessionContext
	 * @param conceptContentsId  Id of the ConceptContents to be fetched.
	 * @return ConceptContents   a ConceptContents is returned that matches the conceptContentsId. Null if not found.
	 * @throws SDLException 
	 */
	public ConceptContents findConceptContents(SessionContext sessionContext, Long conceptContentsId) 
		throws SDLException;
	/**
	 * Business Requirement:  Find all the concept contents for a certain concept.
	 * @param sessionContext
	 * @param conceptId
	 * @return List<ConceptContents>  returns a list of concept contents. If nothing found then null
	 *                        or empty list is returned.
	 * @throws SDLException 
	 */
	public List<ConceptContents> findAllConceptContents(SessionContext sessionContext, Long conceptId)
			throws SDLException;
	
	/**
	 * Takes and returns ArrayList rather than List, so both callers and implementations are tied
	 * to that concrete type. The returned list comes straight from the manager, and nothing here
	 * says whether it is the same instance that was passed in.
	 */
	public ArrayList<ConceptAircraft> insertConceptAircraft(SessionContext sessionContext, ArrayList<ConceptAircraft> conceptAircrafts)
			throws SDLException;
	
	/**
	 * Business Requirement:  Find all the concept contents for a certain service type.
	 * @param sessionContext
	 * @return List<Concept>  returns a list of concepts. If nothing found then null
	 *                        or empty list is returned.
	 * @throws SDLException 
	 */
	public List<Concept> findConceptContentsByServiceTypeId(SessionContext sessionContext)
			throws SDLException;

	/**
	 * Unlike deleteConcepts, the concept ids arrive as a single String, not a Long array. The
	 * implementation decides how that string is split. isReset is a Long rather than a boolean, so
	 * null can reach the implementation as a third value.
	 */
	public UpdateResponse generateSDLPrdServMod(SessionContext sessionContext, String conceptIds, Long isReset)
			throws SDLException;

	/**
	 * noOfWeeks is a Long, so the implementation can receive null as well as zero or negative
	 * counts. This interface puts no range on it and no constraint on effDate.
	 */
	public UpdateResponse importFlightSchedule(SessionContext sessionContext,Date effDate, Long noOfWeeks)
	throws SDLException;
}
