package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.business.sdl.manager.ServiceTypeManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.GPServiceType;

import java.util.List;

/**
 * 
 * This class <code>ServiceTypeServiceImpl</code>  acts as service layer 
 * between presentation layer and manager layer .
 *
 */
public class ServiceTypeServiceImpl  extends AbstractService implements ServiceTypeService {

	/**
	 * Every method below delegates to this manager, so it must be set through the setter before
	 * any call; otherwise each call throws NullPointerException.
	 */
	private ServiceTypeManager serviceTypeManager;

	
	/**
	 * 
	 * @see	ServiceTypeService
	 * 
	 * @param sessionContext
	 * @param gpServiceType
	 * @return InsertResponse
	 * @throws SDLException
	 */
	public InsertResponse insertServiceType(SessionContext sessionContext,
			GPServiceType gpServiceType) throws SDLException {
		// Passes the arguments through unchanged; any SDLException from the manager reaches the
		// caller as is.
		return getServiceTypeManager().insertServiceType(sessionContext, gpServiceType);
	}

	
	/**
	 * 
	 * @see	ServiceTypeService
	 * 
	 * @param sessionContext
	 * @param gpServiceType
	 * @return UpdateResponse
	 * @throws SDLException
	 */
	public UpdateResponse updateServiceType(SessionContext sessionContext,
			GPServiceType gpServiceType) throws SDLException {
		return getServiceTypeManager().updateServiceType(sessionContext, gpServiceType);
	}

	
	/**
	 * 
	 * @see	ServiceTypeService
	 * 
	 * @param sessionContext
	 * @param gpServiceTypeId
	 * @return GPServiceType
	 * @throws SDLException
	 */
	public GPServiceType findServiceType(SessionContext sessionContext,
			Long gpServiceTypeId) throws SDLException {
		// Returns whatever the manager returns for the id, including any result for an id that
		// does not exist.
		return getServiceTypeManager().findServiceType(sessionContext, gpServiceTypeId);
	}

	
	/**
	 * 
	 * @see	ServiceTypeService
	 * 
	 * @param sessionContext
	 * @param gpServiceType
	 * @return List<GPServiceType>
	 * @throws SDLException
	 */
	public List<GPServiceType> findServiceTypes(
			SessionContext sessionContext, GPServiceType gpServiceType)
			throws SDLException {
		// The given service type serves as the search criteria; the no-criteria overload follows.
		return getServiceTypeManager().findServiceTypes(sessionContext, gpServiceType);
	}

	
	/**
	 * 
	 * @see	ServiceTypeService
	 * 
	 * @param sessionContext
	 * @return List<GPServiceType>
	 * @throws SDLException
	 */
	public List<GPServiceType> findServiceTypes(SessionContext sessionContext)
			throws SDLException {
	
		return getServiceTypeManager().findServiceTypes(sessionContext);
	}
	
	/**
	 * 
	 * @see	ServiceTypeService
	 * 
	 * @param sessionContext
	 * @param serviceTypeIds
	 * @return DeleteResponse
	 * @throws GenericBusinessException
	 */
	public DeleteResponse deleteServiceTypes(SessionContext sessionContext,
			Long[] serviceTypeIds) throws GenericBusinessException {
				// Unlike the other operations, this one declares GenericBusinessException rather
				// than SDLException.
				return getServiceTypeManager().deleteServiceTypes(sessionContext,serviceTypeIds);
	}

	
	/**
	 * 
	 * @see	ServiceTypeService
	 * 
	 * @param sessionContext
	 * @param gpServiceType
	 * @return UpdateResponse
	 * @throws SDLException
	 */
	public UpdateResponse setAsDefault(SessionContext sessionContext,GPServiceType gpServiceType) throws SDLException {
		// Which record ends up marked as default is decided by the manager.
		return getServiceTypeManager().setAsDefault(sessionContext,gpServiceType);
	}

	
	/**
	 * 
	 * @see	ServiceTypeService
	 * 
	 * @param sessionContext
	 * @param serviceTypeIds
	 * @return UpdateResponse
	 * @throws SDLException
	 */
	public UpdateResponse deactivateServiceCode(SessionContext sessionContext,
			Long[] serviceTypeIds) throws SDLException {
		// Takes the same id array shape as deleteServiceTypes, but returns an UpdateResponse.
		return getServiceTypeManager().deactivateServiceCode(sessionContext,serviceTypeIds);
	}



	public ServiceTypeManager getServiceTypeManager() {
		return serviceTypeManager;
	}
	/**
	 * Setter injection point for the manager used by every service method.
	 */
	public void setServiceTypeManager(ServiceTypeManager serviceTypeManager) {
		this.serviceTypeManager = serviceTypeManager;
	}

	
}
