/*
 * Reads and writes service codes for the carrier named in the session context, delegating
 * persistence to an injected DAO and turning any DAO failure into an SDLException keyed by a
 * message code. Insert and update stamp user and carrier values from the session before saving,
 * and return response objects that carry the affected ids, the saved objects and a localised
 * success message. Update and default switching first load stored rows and change them rather than
 * saving the caller's object as given. The DAO must be set through the setter before any other
 * method is called.
 */
package com.evromex.gp.business.sdl.manager;

import com.evromex.gp.business.sdl.dao.ServiceCodeDAO;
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
import com.evromex.gp.domain.ServiceCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hibernate.Hibernate;
import org.hibernate.ObjectNotFoundException;

public class ServiceCodeManager  extends AbstractManager{
	
	private ServiceCodeDAO serviceCodeDAO;
	
	/**
	 * Loads one service code by id, accepting only non-null ids above zero; an id of 0 or -5 fails
	 * at once with SERVICE_CODE_FETCH_FAILED and no arguments, while lookup errors use the same
	 * key with the id attached.
	 */
	public ServiceCode findServiceCode(SessionContext sessionContext,Long serviceCodeId) throws SDLException {
		
		ServiceCode serviceCode = null;
		
		if (serviceCodeId != null && serviceCodeId > 0) {
			try {
				serviceCode = getServiceCodeDAO().getById(serviceCodeId);

			} catch (ObjectNotFoundException onf) {
				throw new SDLException("SERVICE_CODE_FETCH_FAILED",
						new Object[] { serviceCodeId }, onf);
			} catch (Exception e) {
				throw new SDLException("SERVICE_CODE_FETCH_FAILED",
						new Object[] { serviceCodeId }, e);
			}
		} else {
			throw new SDLException("SERVICE_CODE_FETCH_FAILED");
		}
		return serviceCode;

	}
	
	public List<ServiceCode> findServiceCodes(SessionContext sessionContext,
			ServiceCode serviceCode) throws SDLException {
		List<ServiceCode> serviceCodes = null;
		// The carrier filter comes from the session only in this branch; the example branch passes
		// nothing but the example and an empty exclusion list, so no property is left out of the
		// match.
		if (serviceCode == null) {
			// all service codes of the carrier
			serviceCodes = getServiceCodeDAO().findAll(sessionContext.getCarrierId());
		} else {
			String[] excludeProperty = {};
			serviceCodes = getServiceCodeDAO().findByExample(serviceCode,
					excludeProperty);
		}

		return serviceCodes;

	}
	
	/**
	 * The caller's object is changed in place: creator, updater and carrier are overwritten from
	 * the session, and that same instance is returned in the response along with its new id.
	 */
	public InsertResponse insertServiceCode(SessionContext sessionContext,
			ServiceCode serviceCode) throws SDLException {
		
		Long serviceCodeId = null;
		InsertResponse insertResponse = new InsertResponse();
		if (serviceCode != null) {
			serviceCode.setCreatedByUserName(sessionContext.getUserName());
			serviceCode.setUpdatedByUserName(sessionContext.getUserName());
			serviceCode.setCarrierId(sessionContext.getCarrierId());
			try {
				serviceCodeId = getServiceCodeDAO().insert(
						sessionContext, serviceCode);	
			} catch (org.hibernate.exception.ConstraintViolationException exception) {
				throw new SDLException("SERVICE_CODE_ALREADY_EXISTS",
						new Object[] { serviceCode.getServiceCodeCode() },
						exception);
			}catch (Exception e) {
				throw new SDLException("SERVICE_CODE_INSERT_FAILED");
			}
		} else {
			throw new SDLException("SERVICE_CODE_INVALID_OBJECT");
		}
		insertResponse.setObjectIds(new Long[] { serviceCodeId });
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_SDL_SERVICE_CODE_INSERT_SUCCESSFUL", new Object[0]));
		insertResponse.setDomainObject(serviceCode);

		
		
		return insertResponse;
	}
	
	public UpdateResponse updateServiceCode(SessionContext sessionContext, ServiceCode serviceCode) throws SDLException{
		
		ServiceCode existingServiceCode = null;
		UpdateResponse updateResponse = new UpdateResponse();
		
		if (serviceCode == null) {
			throw new SDLException("SERVICE_CODE_INVALID_OBJECT");
		}
		try {
			// Goes through findServiceCode, so a null or non-positive id already fails there with
			// SERVICE_CODE_FETCH_FAILED.
			existingServiceCode = findServiceCode(sessionContext,
					serviceCode.getId());
		} catch (ObjectNotFoundException onf) {
			throw new SDLException("SERVICE_CODE_DOES_NOT_EXIST",
					new Object[] { serviceCode.getId() }, new Exception());
		}
		
		// Only these six fields and the carrier are copied; other stored values, such as the
		// default flag and creator, stay as loaded.
		existingServiceCode.setServiceCodeCode(serviceCode.getServiceCodeCode());
		existingServiceCode.setServiceCodeDesc(serviceCode.getServiceCodeDesc());
		existingServiceCode.setServiceCodeName(serviceCode.getServiceCodeName());
		existingServiceCode.setServiceCategory(serviceCode.getServiceCategory());
		existingServiceCode.setEffDate(serviceCode.getEffDate());
		existingServiceCode.setEndDate(serviceCode.getEndDate());
		existingServiceCode.setCarrierId(sessionContext.getCarrierId());
		
		try {
			existingServiceCode = getServiceCodeDAO().update(
					sessionContext, existingServiceCode);
		} catch (org.hibernate.exception.ConstraintViolationException exception) {
			throw new SDLException(
					"SERVICE_CODE_ALREADY_EXISTS",
					new Object[] { serviceCode.getServiceCodeCode() },
					exception);
		} catch (Exception e) {
			throw new SDLException("SERVICE_CODE_UPDATE_FAILED",
					new Object[] { serviceCode.getId() }, e);
		}
		
		// Forces the lazily loaded category to be fetched before the object is placed in the
		// response.
		Hibernate.initialize(existingServiceCode.getServiceCategory());

		updateResponse.setUpdatedIds(new Long[] { existingServiceCode.getId() });
		updateResponse.setDomainObjects(Arrays
				.asList(new GenericDomainObject[] { existingServiceCode }));
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_SDL_SERVICE_CODE_UPDATE_SUCCESSFUL", new Object[0]));

		return updateResponse;
	}

	/**
	 * The key array keeps the order invalid object, failure, success, partial; reordering it
	 * changes which key the inherited delete receives at each position.
	 */
	public DeleteResponse deleteServiceCodes(SessionContext sessionContext,
			Long[] serviceCodeIds) throws GenericBusinessException {
		String[] exceptionCodes = { "SERVICE_CODE_INVALID_OBJECT",
				"SERVICE_CODE_DELETE_FAILED",
				"EXCEPTION_SDL_SERVICE_CODE_DELETE_SUCCESSFUL",
				"EXCEPTION_SDL_SERVICE_CODE_DELETE_PARTIAL" };
		return delete(sessionContext, serviceCodeIds, serviceCodeDAO,
				exceptionCodes, SDLException.class);
	}
	
	/**
	 * Clears the flag on the carrier's current default, saves it, then saves the given object; the
	 * flag on the given object itself is not set here. The response lists the cleared row first,
	 * so it holds two objects, or one when no default existed.
	 */
	public UpdateResponse setAsDefault(SessionContext sessionContext,
			ServiceCode serviceCode) throws SDLException {
		ServiceCode serviceCodefromDB;
		UpdateResponse updateResponse = new UpdateResponse();
		List<DomainObject> domainObjects = new ArrayList<DomainObject>();
		try {
			serviceCodefromDB = getServiceCodeDAO()
					.findServiceCodeByEntityIdDefault(sessionContext);
			if (serviceCodefromDB != null) {

				serviceCodefromDB.setIsDefault(0L);
				domainObjects.add(getServiceCodeDAO().update(
						sessionContext, serviceCodefromDB, true));

			}
		} catch (Exception e) {
			throw new SDLException("SERVICE_CODE_UPDATE_FAILED",
					new Object[] { serviceCode.getId() }, e);
		}
		// This save is outside the try block, so its exceptions reach the caller unwrapped.
		domainObjects.add(getServiceCodeDAO().update(
				sessionContext, serviceCode, true));
		updateResponse.setDomainObjects(domainObjects);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_SDL_SERVICE_CODE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}
	
	public ServiceCodeDAO getServiceCodeDAO() {
		return serviceCodeDAO;
	}

	public void setServiceCodeDAO(ServiceCodeDAO serviceCodeDAO) {
		this.serviceCodeDAO = serviceCodeDAO;
	}




}
