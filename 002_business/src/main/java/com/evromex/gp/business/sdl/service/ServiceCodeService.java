/*
 * Declares the service-code operations: lookup by id or by criteria, insert, update, bulk delete
 * by an id array, and marking a code as default. Each operation takes the caller's SessionContext.
 */
package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.ServiceCode;

import java.util.List;

public interface ServiceCodeService {
	
	public ServiceCode findServiceCode(SessionContext sessionContext, Long serviceCodeId) throws SDLException;
	/**
	 * ServiceCodeTest passes null criteria here and expects a non-empty list back.
	 */
	public List<ServiceCode> findServiceCodes(SessionContext sessionContext, ServiceCode serviceCodeCriteria) throws SDLException;

	public InsertResponse insertServiceCode(SessionContext sessionContext, ServiceCode serviceCode) throws SDLException;
	public UpdateResponse updateServiceCode(SessionContext sessionContext, ServiceCode serviceCode) throws SDLException;

	/**
	 * Only the delete declares GenericBusinessException; every other method declares SDLException.
	 */
	public DeleteResponse deleteServiceCodes(SessionContext sessionContext, Long[] serviceCodeIds) throws GenericBusinessException;
	
	public UpdateResponse setAsDefault(SessionContext sessionContext, ServiceCode serviceCode) throws SDLException;

}
