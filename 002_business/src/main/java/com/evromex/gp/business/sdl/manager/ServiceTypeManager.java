/*
 * Manages service types for the carrier in the session context: insert, update, lookup, delete,
 * default switching and soft deletion, each delegating to an injected DAO. DAO failures are
 * rethrown as SDLException with a message key and, where available, the offending id or code.
 * Updates load the stored row and copy chosen fields onto it, forcing the carrier to the
 * session's, so fields not copied keep their stored values. Every write returns a response
 * carrying the saved objects and a localised success message. The DAO must be set through the
 * setter before use.
 */
package com.evromex.gp.business.sdl.manager;

import com.evromex.gp.business.sdl.dao.ServiceTypeDAO;
import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.DomainObject;
import com.evromex.gp.domain.GPServiceType;
import com.evromex.gp.domain.GenericDomainObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hibernate.ObjectNotFoundException;

public class ServiceTypeManager extends AbstractManager{
	private ServiceTypeDAO serviceTypeDAO;
	
	/**
	 * Overwrites creator, updater and carrier on the caller's object from the session, then
	 * returns that same instance with its generated id.
	 */
	public InsertResponse insertServiceType(SessionContext sessionContext,
			GPServiceType gpServiceType) throws SDLException {
		Long serviceTypeId = null;
		InsertResponse insertResponse = new InsertResponse();
		if (gpServiceType != null) {
			gpServiceType.setCreatedByUserName(sessionContext.getUserName());
			gpServiceType.setUpdatedByUserName(sessionContext.getUserName());
			gpServiceType.setCarrierId(sessionContext.getCarrierId());
			
			try {
				serviceTypeId = getServiceTypeDAO().insert(
						sessionContext, gpServiceType);	
			} catch (org.hibernate.exception.ConstraintViolationException exception) {
				throw new SDLException("SERVICE_TYPE_ALREADY_EXISTS",
						new Object[] { gpServiceType.getgPServiceTypeCode() },
						exception);
			}catch (Exception e) {
				throw new SDLException("SERVICE_TYPE_INSERT_FAILED");
			}
		} else {
			throw new SDLException("SERVICE_TYPE_INVALID_OBJECT");
		}
		insertResponse.setObjectIds(new Long[] { serviceTypeId });
		insertResponse.setDomainObject(gpServiceType);
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_SDL_SERVICE_TYPE_INSERT_SUCCESSFUL", new Object[0]));
		return insertResponse;
	}
	public UpdateResponse updateServiceType(SessionContext sessionContext,
			GPServiceType gpServiceType) throws SDLException{
		
		GPServiceType existingserviceType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		
		if (gpServiceType == null) {
			throw new SDLException("SERVICE_TYPE_INVALID_OBJECT");
		}
		try {
			// Through findServiceType, a null or non-positive id already fails with
			// SERVICE_TYPE_FETCH_FAILED.
			existingserviceType = findServiceType(sessionContext,
					gpServiceType.getId());
		} catch (ObjectNotFoundException onf) {
			throw new SDLException("SDL_SERVICE_TYPE_DOES_NOT_EXIST",
					new Object[] { gpServiceType.getId() }, new Exception());
		}
		
		// Five fields are copied, including the meal flag; the default and deleted flags keep
		// their stored values.
		existingserviceType.setgPServiceTypeCode(gpServiceType.getgPServiceTypeCode());
		existingserviceType.setGpServiceTypeDesc(gpServiceType.getGpServiceTypeDesc());
		existingserviceType.setGpServiceTypeName(gpServiceType.getGpServiceTypeName());
		existingserviceType.setIsMeal(gpServiceType.getIsMeal());
		existingserviceType.setServiceCategory(gpServiceType.getServiceCategory());
		existingserviceType.setCarrierId(sessionContext.getCarrierId());
		
		
		try {
			existingserviceType = getServiceTypeDAO().update(
					sessionContext, existingserviceType);
		} catch (org.hibernate.exception.ConstraintViolationException exception) {
			throw new SDLException(
					"SERVICE_TYPE_ALREADY_EXISTS",
					new Object[] { gpServiceType.getgPServiceTypeCode() },
					exception);
		} catch (Exception e) {
			throw new SDLException("SERVICE_TYPE_UPDATE_FAILED",
					new Object[] { gpServiceType.getId() }, e);
		}

		updateResponse.setUpdatedIds(new Long[] { existingserviceType.getId() });
		updateResponse.setDomainObjects(Arrays
				.asList(new GenericDomainObject[] { existingserviceType }));
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_SDL_SERVICE_TYPE_UPDATE_SUCCESSFUL", new Object[0]));

		return updateResponse;
	}

	public GPServiceType findServiceType(SessionContext sessionContext,
			Long serviceTypeid) throws SDLException {
		GPServiceType gpServiceType = null;
		// Ids must be non-null and above zero; 0 fails with no arguments, while lookup errors
		// carry the id.
		if (serviceTypeid != null && serviceTypeid > 0) {
			try {
				gpServiceType = getServiceTypeDAO()
						.getById(serviceTypeid);

			} catch (ObjectNotFoundException onf) {
				throw new SDLException("SERVICE_TYPE_FETCH_FAILED",
						new Object[] { serviceTypeid }, onf);
			} catch (Exception e) {
				throw new SDLException("SERVICE_TYPE_FETCH_FAILED",
						new Object[] { serviceTypeid }, e);
			}
		} else {
			throw new SDLException("SERVICE_TYPE_FETCH_FAILED");
		}

		return gpServiceType;
	}

	public List<GPServiceType> findServiceTypes(SessionContext sessionContext)
			throws SDLException {
		// Passing null selects the branch that returns every type of the session's carrier.
		return findServiceTypes(sessionContext, null);
	}

	public List<GPServiceType> findServiceTypes(SessionContext sessionContext,
			GPServiceType gpServiceType) throws SDLException {
		List<GPServiceType> gpServiceTypes = null;
		if (gpServiceType == null) {
			// all service types of the carrier
			gpServiceTypes = getServiceTypeDAO().findAll(sessionContext.getCarrierId());
		} else {
			String[] excludeProperty = {};
			gpServiceTypes = getServiceTypeDAO().findByExample(gpServiceType,
					excludeProperty);
		}

		return gpServiceTypes;

	}
	
	
	public DeleteResponse deleteServiceTypes(SessionContext sessionContext,
			Long[] serviceTypeIds) throws GenericBusinessException {
		String[] exceptionCodes = {"SERVICE_TYPE_INVALID_OBJECT",
				"SERVICE_TYPE_DELETE_FAILED",
				"EXCEPTION_SDL_SERVICE_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_SDL_SERVICE_TYPE_DELETE_PARTIAL"};
		return delete(sessionContext, serviceTypeIds, serviceTypeDAO,
				exceptionCodes, SDLException.class);
	}
	public UpdateResponse setAsDefault(SessionContext sessionContext,GPServiceType serviceType) throws SDLException {
		GPServiceType serviceTypefromDB;
		UpdateResponse updateResponse = new UpdateResponse();
		List<DomainObject> domainObjects = new ArrayList<DomainObject>();
		try {
			// The lookup and clearing of the previous default are wrapped in SDLException; the
			// save of the given type below is not.
			serviceTypefromDB = getServiceTypeDAO().findGPServiceTypeByEntityIdDefault(sessionContext);
			if (serviceTypefromDB != null) {
				serviceTypefromDB.setIsDefault(0L);
				domainObjects.add(getServiceTypeDAO().update(
						sessionContext, serviceTypefromDB, true));
			}
		} catch (Exception e) {
			throw new SDLException("SERVICE_TYPE_UPDATE_FAILED",
					new Object[] { serviceType.getId() }, e);
		}
		
		GPServiceType updatedServiceType = getServiceTypeDAO().update(
				sessionContext, serviceType, true);
		
		// Copies the caller's category onto the returned instance after saving, so the response
		// shows the category the caller sent.
		updatedServiceType.setServiceCategory(serviceType.getServiceCategory());
		
	
		domainObjects.add(updatedServiceType);
		updateResponse.setDomainObjects(domainObjects);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_SDL_SERVICE_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}
	/**
	 * Soft-deletes service types by loading each id, setting its deleted flag to 1 and saving it,
	 * collecting the saved objects for the response. An empty array yields an empty list with the
	 * success message.
	 */
	public UpdateResponse deactivateServiceCode(SessionContext sessionContext,Long[] serviceTypeIds)
			throws SDLException{
		UpdateResponse updateResponse = new UpdateResponse();
		GPServiceType serviceType = null;
		GPServiceType serviceTypeC = null;
		// Tracks the id in progress so the failure names it: for ids {4, 7, 9} failing on 7, the
		// exception carries 7 after 4 has already been passed to update, and no response is built.
		Long currentServiceTypeId = null;
		List<GenericDomainObject> serviceTypes = new ArrayList<GenericDomainObject>();
		
		try {
			// A null array throws here inside the try, so it is reported as
			// SERVICE_TYPE_UPDATE_FAILED with a null id.
			for (int i = 0; i < serviceTypeIds.length; i++) {
				currentServiceTypeId = serviceTypeIds[i];
				 serviceTypeC = getServiceTypeDAO().findById(
						serviceTypeIds[i], false);
				serviceTypeC.setIsDeleted(1L);
				serviceType = getServiceTypeDAO()
						.update(sessionContext, serviceTypeC);
				serviceTypes.add(serviceType);

			}
		} catch (Exception e) {
			throw new SDLException("SERVICE_TYPE_UPDATE_FAILED",
					new Object[] { currentServiceTypeId }, e);
		}
		updateResponse.setDomainObjects(serviceTypes);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_SDL_SERVICE_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}
	
	public ServiceTypeDAO getServiceTypeDAO() {
		return serviceTypeDAO;
	}
	public void setServiceTypeDAO(ServiceTypeDAO serviceTypeDAO) {
		this.serviceTypeDAO = serviceTypeDAO;
	}



}
