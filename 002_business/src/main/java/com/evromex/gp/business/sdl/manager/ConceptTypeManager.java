/*
 * Business-layer service for concept type records that validates input, delegates reads and writes
 * to the injected ConceptTypeDAO, and maps persistence failures to SDLException codes carrying the
 * affected id or code. Insert and update copy the session's carrier id onto the record before
 * writing, and both return a response holding the written record plus a localized success message.
 * The DAO must be injected through setConceptTypeDAO before any call. updateConceptType loads the
 * stored row through findConceptType, and setAsDefault writes up to two rows in a fixed order.
 */
package com.evromex.gp.business.sdl.manager;

import com.evromex.gp.business.sdl.dao.ConceptTypeDAO;
import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.ConceptType;
import com.evromex.gp.domain.DomainObject;
import com.evromex.gp.domain.GenericDomainObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hibernate.ObjectNotFoundException;
import org.hibernate.exception.ConstraintViolationException;

/**
 * @(#)ConceptTypeManager.java  Manager class for ConceptType
 *
 */
public class ConceptTypeManager extends AbstractManager {
    
	/**
	 * Data access object for concept type
	 */
	private ConceptTypeDAO conceptTypeDAO;

	/**
	 * Invokes the Data access method to fetch the Concept Type object by
	 * concept type id
	 */
	public ConceptType findConceptType(SessionContext sessionContext, Long conceptTypeId) throws SDLException {
		// Only a positive id reaches the DAO, so null, 0 or -3 all fail with the bare fetch code
		// and no parameters, while 7 calls getById(7).
		ConceptType conceptType = null;
		if (conceptTypeId != null && conceptTypeId > 0){
			   try{
				   conceptType = getConceptTypeDAO().getById(conceptTypeId);
			   }catch (ObjectNotFoundException onf) {
				   // Both catch branches wrap the cause and add the requested id as the message
				   // parameter.
				   throw new SDLException("CONCEPT_TYPE_FETCH_FAILED", new Object[] {conceptTypeId}, onf);
			   }catch (Exception e) {
				   throw new SDLException("CONCEPT_TYPE_FETCH_FAILED", new Object[] {conceptTypeId}, e);
				   }
		}
		 else 
	    	 throw new SDLException("CONCEPT_TYPE_FETCH_FAILED");
		return conceptType;
	      
	}
	
	/**
	 * Invokes the Data access method to fetch all the ConceptType objects
	 * 
	 */
	public List<ConceptType> findConceptTypes(SessionContext sessionContext, ConceptType conceptType) throws SDLException {
		
		List<ConceptType> conceptTypes = null;
		// With no example, every concept type for the session's carrier id is listed;
		// sessionContext is only read on this path.
		if (conceptType == null)
			conceptTypes = getConceptTypeDAO().findAll(sessionContext.getCarrierId());
		else {
			// An empty exclusion array leaves every property of the example available to
			// findByExample.
			final String[] excludeProperty = new String[0];
			conceptTypes = getConceptTypeDAO().findByExample(conceptType,
					excludeProperty);
		}
		return conceptTypes;
	}
	
	/**
	 * Invokes the Data access method to fetch all the ConceptType objects
	 * 
	 */
	public List<ConceptType> findConceptTypes(SessionContext sessionContext) throws SDLException  {
        // Passing null selects the carrier-wide findAll branch.
        return findConceptTypes(sessionContext, null);
	}
		
	/**
	 * Invokes the Data access method to insert the Concept Type to DB
	 * 
	 */
	public InsertResponse insertConceptType(SessionContext sessionContext,ConceptType conceptType) throws SDLException {
		Long conceptTypeId = null;
		InsertResponse insertResponse = new InsertResponse();
		
		if(conceptType != null) {
			// The session user fills both the creator and updater fields, and the session carrier
			// replaces any carrier id on the incoming object.
			conceptType.setCreatedByUserName(sessionContext.getUserName());
			conceptType.setUpdatedByUserName(sessionContext.getUserName());
			conceptType.setCarrierId(sessionContext.getCarrierId());
			try {
				conceptTypeId = getConceptTypeDAO().insert(sessionContext, conceptType);
			} catch (ConstraintViolationException exception) {
				// A constraint violation is reported as a duplicate, with the concept type code as
				// the parameter; any other failure becomes the generic insert code.
				throw new SDLException("CONCEPT_TYPE_ALREADY_EXISTS", new Object[]{conceptType.getConceptTypeCode()}, exception);
			} catch (Exception e) {
				throw new SDLException("CONCEPT_TYPE_INSERT_FAILED");
			}	
		} else{
			throw new SDLException("CONCEPT_TYPE_INVALID_OBJECT");
		}

		// The response carries the single new id and the same object that was stamped above.
		insertResponse.setObjectIds(new Long[]{conceptTypeId});
    	insertResponse.setDomainObject(conceptType);
    	insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONCEPT_TYPE_INSERT_SUCCESSFUL",new Object[]{}));
		return insertResponse;		
		
	}
	
    /**
     * Invokes the Data access method to update the ConceptType in DB
     * 
     */
    public UpdateResponse updateConceptType(SessionContext sessionContext, ConceptType conceptType) throws SDLException {
    	ConceptType existingConceptType = null;
    	UpdateResponse updateResponse = new UpdateResponse();
        if(conceptType != null) {
        	// Loading through findConceptType means a null or non-positive id fails there with the
        	// fetch code, before the existence check below.
        	existingConceptType = findConceptType(sessionContext,conceptType.getId());
        	if (existingConceptType == null)
        		throw new SDLException("CONCEPT_TYPE_DOES_NOT_EXIST", new Object[] {conceptType.getId()}, new Exception());
        	
        	// Only code, description, name and the two dates are copied from the input; other
        	// stored fields, such as the default flag and creator, keep their loaded values.
        	existingConceptType.setConceptTypeCode(conceptType.getConceptTypeCode());
			existingConceptType.setConceptTypeDesc(conceptType.getConceptTypeDesc());
			existingConceptType.setConceptTypeName(conceptType.getConceptTypeName());
			existingConceptType.setEffDate(conceptType.getEffDate());
			existingConceptType.setEndDate(conceptType.getEndDate());
			existingConceptType.setCarrierId(sessionContext.getCarrierId());

			try {
				// The reference is replaced by what the DAO returns, so the id and object in the
				// response come from the saved record.
				existingConceptType = getConceptTypeDAO().update(sessionContext, existingConceptType);
			} catch (ConstraintViolationException exception) {
				// A clash on a unique column is reported as a duplicate with the new code, and
				// other failures as an update failure with the id.
				throw new SDLException("CONCEPT_TYPE_ALREADY_EXISTS", new Object[]{conceptType.getConceptTypeCode()}, exception);
			} catch (Exception e) {
				throw new SDLException("CONCEPT_TYPE_UPDATE_FAILED", new Object[] {conceptType.getId()}, e);
			} 
        }else{
			throw new SDLException("CONCEPT_TYPE_INVALID_OBJECT");
        }
                
    	updateResponse.setUpdatedIds(new Long[] { existingConceptType.getId()});
		updateResponse.setDomainObjects(Arrays.asList( new GenericDomainObject[] { existingConceptType }));
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONCEPT_TYPE_UPDATE_SUCCESSFUL",
				new Object[] {}));
		
        return updateResponse;		
    }

	/**
	 * Invokes the Data access method to delete the concept type from DB
	 * 
	 */
	public DeleteResponse deleteConceptTypes(SessionContext sessionContext,
			Long[] conceptTypeIds) throws GenericBusinessException {
		// Four message codes, in the order invalid object, failure, success and partial, are
		// passed to the inherited delete together with the DAO and SDLException.class.
		String[] exceptionCodes = new String[] { "CONCEPT_TYPE_INVALID_OBJECT",
				"CONCEPT_TYPE_DELETE_FAILED",
				"EXCEPTION_SDL_CONCEPT_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_SDL_CONCEPT_TYPE_DELETE_PARTIAL" };
		return delete(
				sessionContext, conceptTypeIds, conceptTypeDAO,
				exceptionCodes, SDLException.class);
	}

	/**
	 * Clears the current default concept type, if any, and updates the given one
	 */
	public UpdateResponse setAsDefault(SessionContext sessionContext,
			ConceptType conceptType) throws SDLException {
		UpdateResponse updateResponse = new UpdateResponse();
		List<DomainObject> domainObjects = new ArrayList<DomainObject>();
		try {
			// The existing default row is cleared first so that saving the given record afterwards
			// does not leave two defaults for the session.
			ConceptType conceptTypefromDB = getConceptTypeDAO()
					.findConceptTypeByEntityIdDefault(sessionContext);

			if(conceptTypefromDB != null){
				// Only the flag is changed on the old default before it is written with the DAO's
				// three-argument update.
				conceptTypefromDB.setIsDefault(0L);
				domainObjects.add(getConceptTypeDAO().update(sessionContext,
						conceptTypefromDB, true));
			}
		} catch (Exception e) {
			throw new SDLException("CONCEPT_TYPE_UPDATE_FAILED",
					new Object[] { conceptType.getId() }, e);
		}
		// The given record is saved exactly as passed: this method never sets its default flag
		// itself, and this write runs outside the try block above.
		domainObjects.add(getConceptTypeDAO().update(sessionContext,conceptType, true));
		// The list holds the cleared former default, when one existed, followed by the given
		// record, so it has one or two entries.
		updateResponse.setDomainObjects(domainObjects);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_SDL_CONCEPT_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		
		return updateResponse;
	}
	
	/**
	 * Get concept type dao.
	 */
	public ConceptTypeDAO getConceptTypeDAO() {
		return conceptTypeDAO;
	}

	/**
	 * Set concept type dao.
	 */
	public void setConceptTypeDAO(ConceptTypeDAO conceptTypeDAO) {
		this.conceptTypeDAO = conceptTypeDAO;
	}

}
