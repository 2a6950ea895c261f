/*
 * Implements ServiceCodeService by forwarding each call, with its arguments and return value
 * unchanged, to a ServiceCodeManager held in a field. The class adds no logic of its own beyond
 * what it inherits from AbstractService.
 */
package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.business.sdl.manager.ServiceCodeManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.ServiceCode;

import java.util.List;

public class ServiceCodeServiceImpl extends AbstractService implements ServiceCodeService {

	/**
	 * Assigned only through setServiceCodeManager. It must be set before any service method runs,
	 * because every method dereferences it through the getter and a null value ends in
	 * NullPointerException.
	 */
	private ServiceCodeManager serviceCodeManager;

	public ServiceCode findServiceCode(SessionContext sessionContext,
	                                   Long serviceCodeId) throws SDLException {
		// Every method reaches the manager through getServiceCodeManager rather than the field, so
		// a subclass that overrides the getter redirects all calls.
		return getServiceCodeManager().findServiceCode(sessionContext, serviceCodeId);
	}

	public List<ServiceCode> findServiceCodes(SessionContext sessionContext,
	                                          ServiceCode serviceCodeCriteria) throws SDLException {
		return getServiceCodeManager().findServiceCodes(sessionContext, serviceCodeCriteria);
	}

	public InsertResponse insertServiceCode(SessionContext sessionContext, ServiceCode serviceCode) throws SDLException {
		return getServiceCodeManager().insertServiceCode(sessionContext, serviceCode);
	}
	
	public UpdateResponse updateServiceCode(SessionContext sessionContext, ServiceCode serviceCode) throws SDLException {
		return getServiceCodeManager().updateServiceCode(sessionContext, serviceCode);
	}

	public DeleteResponse deleteServiceCodes(SessionContext sessionContext,
	                                       Long[] serviceCodeIds) throws GenericBusinessException {
		// There is no try/catch in any method, so the manager's exceptions reach the caller as
		// thrown.
		return getServiceCodeManager().deleteServiceCodes(sessionContext, serviceCodeIds);
	}

    public UpdateResponse setAsDefault(SessionContext sessionContext,
	                                   ServiceCode serviceCode) throws SDLException {
		return getServiceCodeManager().setAsDefault(sessionContext, serviceCode);
	}

	public ServiceCodeManager getServiceCodeManager() {
		return serviceCodeManager;
	}

	public void setServiceCodeManager(ServiceCodeManager serviceCodeManager) {
		this.serviceCodeManager = serviceCodeManager;
	}

}
