/*
 * Declares the operations for maintaining service categories: single and list lookups, insert,
 * update, bulk delete and marking a category as the default. Every method takes the caller's
 * SessionContext first. Lookups and writes declare SDLException, while the delete declares
 * GenericBusinessException.
 */
package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.ServiceCategory;

import java.util.List;

/**
 * This is used for maintain service category
 *
 */
public interface ServiceCategoryService
{
	ServiceCategory findServiceCategory(SessionContext context,
			Long serviceCategoryid) throws SDLException;

	/**
	 * This overload filters by the fields set on the example object; the one-argument overload
	 * below returns the categories without criteria.
	 */
	List<ServiceCategory> findServiceCategories(SessionContext context,
			ServiceCategory serviceCategory) throws SDLException;

	InsertResponse insertServiceCategory(SessionContext context,
			ServiceCategory serviceCategory) throws SDLException;

	UpdateResponse updateServiceCategory(SessionContext context,
			ServiceCategory serviceCategory) throws SDLException;

	/**
	 * Accepts an array of ids, so several categories are removed in one call.
	 */
	DeleteResponse deleteServiceCategories(SessionContext context,
			Long[] serviceCategoryIds) throws GenericBusinessException;

	List<ServiceCategory> findServiceCategories(SessionContext context) 
	throws SDLException;
	
	/**
	 * Returns an UpdateResponse, because marking a default is a write to the category.
	 */
	UpdateResponse setAsDefault(SessionContext context, ServiceCategory seviceCategory)
	throws SDLException;
	
}
