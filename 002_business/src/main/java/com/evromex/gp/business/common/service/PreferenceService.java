/*
 * Declares the preference operations the business layer exposes: reading system, carrier and user
 * preferences, exception messages, IFX reference data defaults, workflow status types and carrier
 * email configurations, and updating most of them. Every method takes the caller's SessionContext
 * first. findPreferences declares GenericBusinessException, getWorkFlowStatusForProduct declares
 * nothing, and all the rest declare PreferenceException.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.business.common.exception.PreferenceException;
import com.evromex.gp.business.common.vo.Preference;
import com.evromex.gp.core.GenericResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.CarrierEmailConfig;
import com.evromex.gp.domain.ExceptionMessage;
import com.evromex.gp.domain.IFXReferenceDataDefault;
import com.evromex.gp.domain.SystemPreference;
import com.evromex.gp.domain.WorkflowStatusType;

import java.util.List;

public interface PreferenceService {
	Preference findPreferences(SessionContext sessionContext) throws GenericBusinessException;

	/**
	 * The carrier, system and user reads each return a list of SystemPreference, so one type
	 * carries all three levels.
	 */
	List<SystemPreference> findAllCarrierPreference(SessionContext sessionContext)throws PreferenceException;
		
	List<SystemPreference> findAllSystemPreference(SessionContext sessionContext)throws PreferenceException;

	List<SystemPreference> findAllUserPreferences(SessionContext sessionContext)throws PreferenceException;
	
	/**
	 * System preference updates return an UpdateResponse, while user, carrier and message updates
	 * return a GenericResponse.
	 */
	UpdateResponse updateSystemPreferences(SessionContext sessionContext, List<SystemPreference> systemPreferences) throws PreferenceException;
	
	GenericResponse updateUserPreferences(SessionContext sessionContext, List<SystemPreference> userPreferences) throws PreferenceException;
	
	/**
	 * Updates carrier preferences and the Carrier-IFX ref data mapping 
	 * in a single call.
	 * @param sessionContext
	 * @param carrierPreferences
	 * @param ifxRefDataList
	 * @return
	 * @throws PreferenceException
	 */
	GenericResponse updateCarrierPreferences(SessionContext sessionContext, List<SystemPreference> carrierPreferences, List<IFXReferenceDataDefault> ifxRefDataList) throws PreferenceException;
	
	GenericResponse updateMessagePreferences(SessionContext sessionContext, ExceptionMessage messagePreferences) throws PreferenceException;
	
	ExceptionMessage findExceptionMessageById(SessionContext sessionContext, Long messageId) throws PreferenceException;
	
	List<IFXReferenceDataDefault> findIFXRefData(SessionContext sessionContext) throws PreferenceException;
	
	/**
	 * Takes one key and returns a single SystemPreference rather than a list.
	 */
	SystemPreference findSystemPreference(SessionContext sessionContext, String systemPrefKey) throws PreferenceException;
	
	/**
	 * Returns list of {@link WorkflowStatusType} for the product
	 * @param sessionContext
	 * @return
	 */
	List<WorkflowStatusType> getWorkFlowStatusForProduct(SessionContext sessionContext);
	
	List<CarrierEmailConfig> findCarrierEmailConfigs(SessionContext sessionContext)throws PreferenceException;
	
	/**
	 * Carrier email configs follow the same read-then-write pair: findCarrierEmailConfigs reads
	 * the list, and this call writes it and answers with an UpdateResponse.
	 */
	UpdateResponse updateCarrierEmailConfigs(SessionContext sessionContext, List<CarrierEmailConfig> carrierEmailConfigs) throws PreferenceException;

}
