/*
 * Declares the service-type operations on GPServiceType: insert, update, lookup by id, by example
 * criteria or with no criteria, bulk delete by an id array, marking a type as default, and
 * deactivation. Every method takes the caller's SessionContext.
 */
package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.GPServiceType;

import java.util.List;

public interface ServiceTypeService {
	
	public InsertResponse insertServiceType(SessionContext sessionContext, GPServiceType serviceType) throws SDLException;
	public UpdateResponse updateServiceType(SessionContext sessionContext, GPServiceType serviceType) throws SDLException;

	public GPServiceType findServiceType(SessionContext sessionContext, Long serviceTypeId) throws SDLException;
	public List<GPServiceType> findServiceTypes(SessionContext sessionContext, GPServiceType serviceType) throws SDLException;
	/**
	 * This overload lists without criteria. ServiceCodeService has no such overload; its test
	 * passes null criteria instead.
	 */
	public List<GPServiceType> findServiceTypes(SessionContext sessionContext) throws SDLException;

	/**
	 * Only deletion declares GenericBusinessException; every other method here declares
	 * SDLException.
	 */
	public DeleteResponse deleteServiceTypes(SessionContext sessionContext, Long[] serviceTypeIds) throws GenericBusinessException;
	
	public UpdateResponse setAsDefault(SessionContext sessionContext, GPServiceType serviceType) throws SDLException;
	/**
	 * Takes service type ids and reports failures as SDLException like the other writes.
	 */
	public UpdateResponse deactivateServiceCode(SessionContext sessionContext, Long[] serviceTypeIds) throws SDLException;

}
