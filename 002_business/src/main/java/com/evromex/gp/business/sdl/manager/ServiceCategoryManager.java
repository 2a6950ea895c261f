/*
 * Business-layer service for service category records, built on AbstractManager, that checks ids
 * and null objects, hands all reads and writes to the injected ServiceCategoryDAO, and maps
 * persistence errors to SDLException codes with the relevant id or category code as the message
 * parameter. Inserts and updates take the carrier id from the session, and inserts also record the
 * session user as creator and updater. updateServiceCategory reads the stored row through
 * findServiceCategory before copying edited fields onto it, and setAsDefault clears the previous
 * default before saving the chosen category. setServiceCategoryDAO must run before any call.
 */
package com.evromex.gp.business.sdl.manager;

import com.evromex.gp.business.sdl.dao.ServiceCategoryDAO;
import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.DomainObject;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ServiceCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hibernate.ObjectNotFoundException;
import org.hibernate.exception.ConstraintViolationException;

/**
 * @(#)ServiceCategoryManager.java  Manager class for ServiceCategory
 *
 */
public class ServiceCategoryManager extends AbstractManager {
    
	/**
	 * Data access object for service category
	 */
	private ServiceCategoryDAO serviceCategoryDAO;

	/**
	 * Invokes the Data access method to fetch the Service Category object by
	 * Service Category id
	 * 
	 */
	public ServiceCategory findServiceCategory(SessionContext sessionContext, Long serviceCategoryid) throws SDLException {
		ServiceCategory serviceCategory = null;
		// An id must be non-null and above zero, so an id of 0 throws
		// SERVICE_CATEGORY_FETCH_FAILED without parameters, and an id of 12 is loaded with
		// getById(12).
		if (serviceCategoryid != null && serviceCategoryid > 0){
			   try{
				   serviceCategory = getServiceCategoryDAO().getById(serviceCategoryid);
			   }catch (ObjectNotFoundException onf) {
				   // A missing row and any other lookup error both produce the fetch code, with
				   // the id as parameter and the original exception as cause.
				   throw new SDLException("SERVICE_CATEGORY_FETCH_FAILED", new Object[] {serviceCategoryid}, onf);
			   }catch (Exception e) {
				   throw new SDLException("SERVICE_CATEGORY_FETCH_FAILED", new Object[] {serviceCategoryid}, e);
				   }
		}
		 else 
	    	 throw new SDLException("SERVICE_CATEGORY_FETCH_FAILED");
		return serviceCategory;
	      
	}
	
	/**
	 * Invokes the Data access method to fetch all the serviceCategory objects
	 * with given example
	 * 
	 */
	public List<ServiceCategory> findServiceCategories(SessionContext sessionContext, ServiceCategory serviceCategory) throws SDLException {
		List<ServiceCategory> serviceCategories = null;
		// A null example lists all categories for the session's carrier id; otherwise the example
		// alone drives the query.
		if (serviceCategory == null)
			serviceCategories = getServiceCategoryDAO().findAll(sessionContext.getCarrierId());
		else {
			// No property is excluded from example matching because the exclusion array is empty.
			final String[] excludeProperty = new String[0];
			serviceCategories = getServiceCategoryDAO().findByExample(serviceCategory,
					excludeProperty);
		}
		return serviceCategories;
	}
	
	/**
	 * Invokes the Data access method to fetch all the ServiceCategory objects
	 * 
	 */
	public List<ServiceCategory> findServiceCategories(SessionContext sessionContext) throws SDLException  {
        // Delegates with a null example, which takes the carrier-wide findAll path.
        return findServiceCategories(sessionContext, null);
	}
		
	/**
	 * Invokes the Data access method to insert the service Category to DB
	 * 
	 */
	public InsertResponse insertServiceCategory(SessionContext sessionContext,ServiceCategory serviceCategory) throws SDLException {
		Long serviceCategoryId = null;
		InsertResponse insertResponse = new InsertResponse();
		
		if(serviceCategory != null) {
			// The audit user names and carrier id are written onto the caller's object itself,
			// which is also the object returned in the response.
			serviceCategory.setCreatedByUserName(sessionContext.getUserName());
			serviceCategory.setUpdatedByUserName(sessionContext.getUserName());
			serviceCategory.setCarrierId(sessionContext.getCarrierId());
			try {
				serviceCategoryId = getServiceCategoryDAO().insert(sessionContext, serviceCategory);
			} catch (ConstraintViolationException exception) {
				// A constraint violation means the category code already exists and is named in
				// the message; any other failure yields SERVICE_CATEGORY_INSERT_FAILED.
				throw new SDLException("SERVICE_CATEGORY_ALREADY_EXISTS", new Object[]{serviceCategory.getServiceCategoryCode()}, exception);
			} catch (Exception e) {
				throw new SDLException("SERVICE_CATEGORY_INSERT_FAILED");
			}	
		}else{
			throw new SDLException("SERVICE_CATEGORY_INVALID_OBJECT");
		}

		// The response holds a one-element id array with the generated id and a localized success
		// text.
		insertResponse.setObjectIds(new Long[]{serviceCategoryId});
    	insertResponse.setDomainObject(serviceCategory);
    	insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_SERVICE_CATEGORY_INSERT_SUCCESSFUL",new Object[]{}));
		return insertResponse;		
		
	}
	
    /**
     * Invokes the Data access method to update the ServiceCategory in DB
     * 
     */
    public UpdateResponse updateServiceCategory(SessionContext sessionContext, ServiceCategory serviceCategory) throws SDLException {
    	ServiceCategory existingserviceCategory = null;
    	UpdateResponse updateResponse = new UpdateResponse();
        if(serviceCategory != null) {
        	try{
        		// The stored row is loaded first so that only the fields copied below change; a
        		// null or non-positive id fails inside findServiceCategory with
        		// SERVICE_CATEGORY_FETCH_FAILED.
        		existingserviceCategory = findServiceCategory(sessionContext,serviceCategory.getId());
        	}catch (ObjectNotFoundException onf){
        		throw new SDLException("SERVICE_CATEGORY_DOES_NOT_EXIST", new Object[] {serviceCategory.getId()}, new Exception());
        	}
            
        	// Code, description, name and effective and end dates come from the input, and the
        	// carrier id comes from the session; every other stored field keeps its loaded value.
        	existingserviceCategory.setServiceCategoryCode(serviceCategory.getServiceCategoryCode());
        	existingserviceCategory.setServiceCategoryDesc(serviceCategory.getServiceCategoryDesc());
        	existingserviceCategory.setServiceCategoryName(serviceCategory.getServiceCategoryName());
        	existingserviceCategory.setEffDate(serviceCategory.getEffDate());
        	existingserviceCategory.setEndDate(serviceCategory.getEndDate());
        	existingserviceCategory.setCarrierId(sessionContext.getCarrierId());

			try {
				// The DAO's return value becomes the object reported in the response, so its id
				// reflects the saved state.
				existingserviceCategory = getServiceCategoryDAO().update(sessionContext, existingserviceCategory);
			} catch (ConstraintViolationException exception) {
				// A duplicate code is reported by code, and any other update failure by the input
				// id.
				throw new SDLException("SERVICE_CATEGORY_ALREADY_EXISTS", new Object[]{serviceCategory.getServiceCategoryCode()}, exception);
			} catch (Exception e) {
				throw new SDLException("SERVICE_CATEGORY_UPDATE_FAILED", new Object[] { serviceCategory.getId()}, e);
			} 
        }else{
			throw new SDLException("SERVICE_CATEGORY_INVALID_OBJECT");
        }
                
    	// The response names exactly one updated id and one domain object.
    	updateResponse.setUpdatedIds(new Long[] { existingserviceCategory.getId()});
		updateResponse.setDomainObjects(Arrays.asList( new GenericDomainObject[] { existingserviceCategory }));
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_SERVICE_CATEGORY_UPDATE_SUCCESSFUL",
				new Object[] {}));
		
        return updateResponse;		
    }
    
    /**
	 * Invokes the Data access method to delete service category from DB
	 * @param sessionContext session context 
	 * @param serviceCategoryIds ids for List
	 * @return DeleteResponse
	 * @throws GenericBusinessException
	 */
	public DeleteResponse deleteServiceCategories(SessionContext sessionContext,
			Long[] serviceCategoryIds) throws GenericBusinessException {
		// The array order is invalid object, failure, success, partial; the inherited delete
		// receives it with the ids, the DAO field and SDLException.class.
		String[] exceptionCodes = new String[] { "SERVICE_CATEGORY_INVALID_OBJECT",
				"SERVICE_CATEGORY_DELETE_FAILED",
				"EXCEPTION_SDL_SERVICE_CATEGORY_DELETE_SUCCESSFUL",
				"EXCEPTION_SDL_SERVICE_CATEGORY_DELETE_PARTIAL" };
		return delete(
				sessionContext, serviceCategoryIds, serviceCategoryDAO,
				exceptionCodes, SDLException.class);
	}

	/**
	 * Clears the current default service category, if any, and updates the given one
	 */
	public UpdateResponse setAsDefault(SessionContext sessionContext,
			ServiceCategory serviceCategory) throws SDLException {
		UpdateResponse updateResponse = new UpdateResponse();
		List<DomainObject> domainObjects = new ArrayList<DomainObject>();
		try {	
			// The category currently marked default for the session is looked up and, when
			// present, has its flag reset to 0 and is saved before the new one.
			ServiceCategory serviceCategoryfromDB = getServiceCategoryDAO()
					.findServiceCategoryByEntityIdDefault(sessionContext);

			if(serviceCategoryfromDB != null){
				serviceCategoryfromDB.setIsDefault(0L);
				domainObjects.add(getServiceCategoryDAO().update(sessionContext,
						serviceCategoryfromDB, true));
			}
		} catch (Exception e) {
			// A failure while clearing the old default is reported against the id of the category
			// being set, not the one being cleared.
			throw new SDLException("SERVICE_CATEGORY_UPDATE_FAILED",
					new Object[] { serviceCategory.getId() }, e);
		}
		// The chosen category is saved as given, without this method setting its flag, and outside
		// the try block, so errors here are not turned into SERVICE_CATEGORY_UPDATE_FAILED.
		domainObjects.add(getServiceCategoryDAO().update(sessionContext,serviceCategory, true));
		// The returned list has the former default first when one was cleared, then the chosen
		// category.
		updateResponse.setDomainObjects(domainObjects);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_SDL_SERVICE_CATEGORY_UPDATE_SUCCESSFUL", new Object[] {}));
		
		return updateResponse;
	}
	
	/**
	 * get service category dao.
	 */
	public ServiceCategoryDAO getServiceCategoryDAO() {
		return serviceCategoryDAO;
	}

	/**
	 * set service category dao.
	 */
	public void setServiceCategoryDAO(ServiceCategoryDAO serviceCategoryDAO) {
		this.serviceCategoryDAO = serviceCategoryDAO;
	}

}
