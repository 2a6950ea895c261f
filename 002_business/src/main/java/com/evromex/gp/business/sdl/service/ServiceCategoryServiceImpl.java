/*
 * Implements ServiceCategoryService by forwarding each call, with unchanged arguments, to a
 * ServiceCategoryManager. It returns the manager's result and passes its exceptions through. The
 * manager is injected through setServiceCategoryManager and read through the getter on every call,
 * so it must be set before the service is used.
 */
package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.business.sdl.manager.ServiceCategoryManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.ServiceCategory;

import java.util.List;

/**
 * Implementation Service class of ServiceCategoryService
 * 
 */
public class ServiceCategoryServiceImpl extends AbstractService implements
		ServiceCategoryService {
	private ServiceCategoryManager serviceCategoryManager;

	@Override
	public ServiceCategory findServiceCategory(SessionContext context,
			Long serviceCategoryid) throws SDLException {
		return getServiceCategoryManager().findServiceCategory(context, serviceCategoryid);
	}

	@Override
	public List<ServiceCategory> findServiceCategories(SessionContext context,
			ServiceCategory serviceCategory) throws SDLException {
		// Criteria search; the object's set fields are handed to the manager to filter on.
		return getServiceCategoryManager().findServiceCategories(context, serviceCategory);
	}

	@Override
	public List<ServiceCategory> findServiceCategories(SessionContext context) 
	throws SDLException {
		// The no-criteria overload forwards only the context.
		return getServiceCategoryManager().findServiceCategories(context);
	}

	public InsertResponse insertServiceCategory(SessionContext context,
			ServiceCategory serviceCategory) throws SDLException

	{
		return getServiceCategoryManager().insertServiceCategory(context,
				serviceCategory);
	}

	@Override
	public UpdateResponse updateServiceCategory(SessionContext context,
			ServiceCategory serviceCategory) throws SDLException {
		return getServiceCategoryManager().updateServiceCategory(context, serviceCategory);
	}

	@Override
	public DeleteResponse deleteServiceCategories(SessionContext context,
			Long[] serviceCategoryIds) throws GenericBusinessException {
		// The manager's GenericBusinessException propagates unchanged, matching the interface
		// declaration for deletes.
		return getServiceCategoryManager().deleteServiceCategories(context, serviceCategoryIds);
	}
	
	@Override
	public UpdateResponse setAsDefault(SessionContext context,
			ServiceCategory seviceCategory) throws SDLException{
		// The category is passed to the manager as is; which category becomes the default is
		// decided there.
		return getServiceCategoryManager().setAsDefault(context, seviceCategory);
	}

	/**
	 * Used by every forwarding method, so overriding it in a subclass swaps the manager for all
	 * operations.
	 */
	public ServiceCategoryManager getServiceCategoryManager() {
		return serviceCategoryManager;
	}

	public void setServiceCategoryManager(
			ServiceCategoryManager serviceCategoryManager) {
		this.serviceCategoryManager = serviceCategoryManager;
	}
}
