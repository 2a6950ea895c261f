/*
 * Coordinates create, read, update and delete of PublicationType records through an injected
 * PublicationTypeDAO, turning DAO failures into PublisherException codes and wrapping successes in
 * response objects with localized messages. setPublicationTypeDAO must be called before any other
 * method, since every operation goes through that field. Insert and update both separate
 * constraint violations, reported as an existing code, from all other failures. Deletion is
 * delegated to the inherited AbstractManager.delete.
 */
package com.evromex.gp.business.publisher.manager;

import com.evromex.gp.business.publisher.dao.PublicationTypeDAO;
import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.PublicationType;

import java.util.Arrays;
import java.util.List;

import org.hibernate.exception.ConstraintViolationException;

public class PublicationTypeManager extends AbstractManager {

	private PublicationTypeDAO publicationTypeDAO;

	public void setPublicationTypeDAO(PublicationTypeDAO publicationTypeDAO) {
		this.publicationTypeDAO = publicationTypeDAO;
	}
	
	/**
	 * A null argument is rejected before the DAO is touched; otherwise the DAO returns the
	 * generated ID, which is then used to reload the stored row for the response.
	 */
	public InsertResponse insertPublicationType(SessionContext sessionContext, PublicationType publicationType) throws PublisherException {
	    
	    Long publicationTypeId = null;
	    
		if (publicationType == null) {
			throw new PublisherException("PUBLICATION_TYPE_INVALID_OBJECT");
		}
		
		try {
	        publicationTypeId = publicationTypeDAO.insert(sessionContext, publicationType);
        } catch (ConstraintViolationException exception) {
            throw new PublisherException("PUBLICATION_TYPE_ALREADY_EXISTS",
                    new Object[] { publicationType.getPublicationTypeCode() }, exception);
        } catch (Exception exception) {
            throw new PublisherException("PUBLICATION_TYPE_INSERT_FAILED", new Object[] {
                publicationType.getPublicationTypeCode() }, exception);
        }

		// Reloading by the new ID makes the response carry the stored state rather than the
		// caller's object; this read sits outside the try, so its exceptions are not wrapped in
		// PublisherException.
		PublicationType publicationTypeNew = publicationTypeDAO.getById(publicationTypeId);
		
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setObjectIds(new Long[] { publicationTypeId });
		insertResponse.setDomainObject(publicationTypeNew);
		// Success keys are spelled out in full, while the thrown error codes omit the
		// EXCEPTION_PUBLISHER_ part.
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
            "EXCEPTION_PUBLISHER_PUBLICATION_TYPE_INSERT_SUCCESSFUL"));
		return insertResponse;
	}
	
	public UpdateResponse updatePublicationType(SessionContext sessionContext, PublicationType publicationType) throws PublisherException {
	    
        if (publicationType == null) {
            throw new PublisherException("PUBLICATION_TYPE_INVALID_OBJECT");
        }   
        
        // The stored entity is loaded and only code, name and description are copied onto it, so
        // no other field of the incoming object reaches the update.
        PublicationType currentPublicationType = publicationTypeDAO.findById(publicationType.getId(), false);
        currentPublicationType.setPublicationTypeCode(publicationType.getPublicationTypeCode());
        currentPublicationType.setPublicationTypeName(publicationType.getPublicationTypeName());
        currentPublicationType.setPublicationTypeDesc(publicationType.getPublicationTypeDesc());
        
        PublicationType responsePublicationType = null;
        
        try {
            responsePublicationType = publicationTypeDAO.update(currentPublicationType);
        } catch (ConstraintViolationException exception) {
            throw new PublisherException("PUBLICATION_TYPE_ALREADY_EXISTS",
                    new Object[] { publicationType.getPublicationTypeCode() }, exception);
        } catch (Exception exception) {
            throw new PublisherException("PUBLICATION_TYPE_UPDATE_FAILED", new Object[] {
                publicationType.getPublicationTypeCode() }, exception);
        }

        UpdateResponse updateResponse = new UpdateResponse();
        // The reported ID comes from the caller's object, while the returned domain object is
        // whatever the DAO update produced.
        updateResponse.setUpdatedIds(new Long[] { publicationType.getId() });
        updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { responsePublicationType }));
        updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
            "EXCEPTION_PUBLISHER_PUBLICATION_TYPE_UPDATE_SUCCESSFUL"));

        return updateResponse;
    }

    public DeleteResponse deletePublicationTypes(SessionContext sessionContext, Long[] publcationTypeIds)
        throws GenericBusinessException {
        // The inherited delete receives these four codes positionally, in the order invalid
        // object, failure, success, partial success.
        String[] exceptionCodes = { "PUBLICATION_TYPE_INVALID_OBJECT", "PUBLICATION_TYPE_DELETE_FAILED",
                "EXCEPTION_PUBLISHER_PUBLICATION_TYPE_DELETE_SUCCESSFUL",
                "EXCEPTION_PUBLISHER_PUBLICATION_TYPE_DELETE_PARTIAL" };
        return delete(sessionContext,
            publcationTypeIds,
            publicationTypeDAO,
            exceptionCodes,
            PublisherException.class);
    }
    
    /**
     * The DAO result is returned as is, with no null check; any exception from the lookup becomes
     * PUBLICATION_TYPE_FETCH_FAILED with the cause kept.
     */
    public PublicationType findPublicationType(Long publicationTypeId) throws PublisherException {
        
        PublicationType publicationType = null;
        
        try {
            publicationType = publicationTypeDAO.getById(publicationTypeId);
        } catch (Exception exception) {
            throw new PublisherException("PUBLICATION_TYPE_FETCH_FAILED", null, exception);
        }
        
        return publicationType;
    }
    
    public List<PublicationType> findAllPublicationTypes(SessionContext sessionContext) throws PublisherException {
        
        List<PublicationType> publicationTypes = null;
        
        try {
            // Results are scoped to the carrier in the session; a null sessionContext raises
            // NullPointerException inside the try, so it too surfaces as
            // PUBLICATION_TYPE_FETCH_FAILED.
            publicationTypes = publicationTypeDAO.findAll(sessionContext.getCarrierId());
        } catch (Exception exception) {
            throw new PublisherException("PUBLICATION_TYPE_FETCH_FAILED", null, exception);
        }
        
        return publicationTypes;
    }
}
