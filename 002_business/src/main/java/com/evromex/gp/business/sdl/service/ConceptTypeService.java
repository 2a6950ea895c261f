package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.ConceptType;

import java.util.List;

/**
 * Interface for ConceptTypeService.
 */
public interface ConceptTypeService {
	/**
	 * Business Requirement:  Find the concept type using the conceptTypeId provided.
	 * @param sessionContext
	 * @param conceptTypeId  Id of the concept type to be fetched.
	 * @return ConceptType   a concept type is returned that matches the conceptTypeId. Null if not found.
	 * @throws SDLException 
	 */
	public ConceptType findConceptType(SessionContext sessionContext, Long conceptTypeId)
			throws SDLException;
	/**
	 * Business Requirement:  Find all concept types using the parameter conceptType object provided.
	 * @param sessionContext
	 * @param conceptType    The parameter ConceptType object is used to search for concept type.
	 *                     If null returns all concept type.
	 * @return List<ConceptType>  returns a list of concept type. If nothing found then null
	 *                        or empty list is returned.
	 * @throws SDLException 
	 */
	public List<ConceptType> findConceptTypes(SessionContext sessionContext, ConceptType conceptType)
			throws SDLException;
	/**
	 * Business Requirement:  Adds a new concept type.
	 * @param sessionContext
	 * @param conceptType  concept type object to be added.
	 * @return InsertResponse   returns ID
	 * @throws SDLException 
	 */
	public InsertResponse insertConceptType(SessionContext sessionContext, ConceptType conceptType)
			throws SDLException;
	/**
	 * Business Requirement:
	 *  Updates the concept type using the parameter concept type object that has ID.
	 * @param sessionContext
	 * @param conceptType  ConceptType object to be updated.
	 * @return UpdateResponse   updateCount
	 * @throws SDLException 
	 */
	public UpdateResponse updateConceptType(SessionContext sessionContext, ConceptType conceptType) 
			throws SDLException;
	/**
	 * Business Requirement:  Deletes all the concept type provided in the conceptTypeIds[].
	 * @param sessionContext
	 * @param conceptTypeIds    //ids of concept type to be deleted.
	 * @return DeleteResponse  the delete count.
	 * @throws GenericBusinessException 
	 */
	public DeleteResponse deleteConceptTypes(SessionContext sessionContext, Long[] conceptTypeIds)
			throws GenericBusinessException;
	 
	/**
	 * Business Requirement:  Find all  concept types 
	 * @param sessionContext
	 * @return List<ConceptType>  returns a list of concept types. If nothing found then null
	 *                        or empty list is returned.
	 * @throws SDLException 
	 */
	public List<ConceptType> findConceptTypes(SessionContext sessionContext)
			throws SDLException;

	
	/**
	 * Business Requirement:  set conceptType as default for certain aircraft sub types.
	 * @param sessionContext
	 * @return UpdateResponse.
	 * @throws SDLException 
	 */
	public UpdateResponse setAsDefault(SessionContext sessionContext, ConceptType conceptType)
			throws SDLException;
	
}
