/*
 * Implements PreferenceService as a pass-through: each method hands its arguments to a
 * PreferenceManager and returns what it gets, with no checks in this class. The manager starts as
 * an instance built here, so the service works without wiring, and setPreferenceManager can
 * replace it. Several methods call manager methods under different names, and findSystemPreference
 * drops the session.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.business.common.exception.PreferenceException;
import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.common.vo.Preference;
import com.evromex.gp.core.GenericResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.CarrierEmailConfig;
import com.evromex.gp.domain.ExceptionMessage;
import com.evromex.gp.domain.IFXReferenceDataDefault;
import com.evromex.gp.domain.SystemPreference;
import com.evromex.gp.domain.WorkflowStatusType;

import java.util.List;

public class PreferenceServiceImpl extends AbstractService implements
		PreferenceService {

	/**
	 * This field is package-private and created eagerly. An injected manager replaces this
	 * default, and every method reads it through getPreferenceManager, so overriding that getter
	 * changes all of them.
	 */
	PreferenceManager preferenceManager = new PreferenceManager();

	public Preference findPreferences(SessionContext sessionContext) throws GenericBusinessException {
		// Maps to the manager's findPreference, singular; the declared checked exception is
		// GenericBusinessException, not PreferenceException.
		return getPreferenceManager().findPreference(sessionContext);
	}

	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}   

	public void setPreferenceManager(PreferenceManager preferenceManager) {
		this.preferenceManager = preferenceManager;
	}
	
	public List<SystemPreference> findAllCarrierPreference(SessionContext sessionContext) throws PreferenceException{
		// The interface's findAllCarrierPreference maps to the manager's findCarrierPreferences,
		// and findAllUserPreferences below maps to findUserPreferences.
		return getPreferenceManager().findCarrierPreferences(sessionContext);
	}
	
	public List<SystemPreference> findAllSystemPreference(SessionContext sessionContext) throws PreferenceException{
		return getPreferenceManager().findAllSystemPreference(sessionContext);
	}

	public List<SystemPreference> findAllUserPreferences(SessionContext sessionContext) throws PreferenceException{
		return getPreferenceManager().findUserPreferences(sessionContext);
	}
	
	public UpdateResponse updateSystemPreferences(SessionContext sessionContext, List<SystemPreference> systemPreferences) throws PreferenceException{
		return getPreferenceManager().updateSystemPreferences(sessionContext, systemPreferences);
	}
	
	public GenericResponse updateUserPreferences(SessionContext sessionContext, List<SystemPreference> userPreferences)throws PreferenceException{
		return getPreferenceManager().updateUserPreferences(sessionContext, userPreferences);
	}
	
	@Override
	public GenericResponse updateCarrierPreferences(
			SessionContext sessionContext,
			List<SystemPreference> carrierPreferences,
			List<IFXReferenceDataDefault> ifxRefDataList)
			throws PreferenceException {
		// Preferences and the IFX ref data list go to the manager in one call, so how the two
		// writes are grouped is decided there.
		return getPreferenceManager().updateCarrierPreferences(sessionContext, carrierPreferences, ifxRefDataList);
	}
	
	public GenericResponse updateMessagePreferences(SessionContext sessionContext, ExceptionMessage messagePreferences)throws PreferenceException{
		return getPreferenceManager().updateMessagePreferences(sessionContext, messagePreferences);
	}
	
	public ExceptionMessage findExceptionMessageById(SessionContext sessionContext, Long messageId) throws PreferenceException{
		return getPreferenceManager().findExceptionMessageById(sessionContext, messageId);
	}
	
	public List<IFXReferenceDataDefault> findIFXRefData(SessionContext sessionContext) throws PreferenceException{
		return getPreferenceManager().findIFXRefData(sessionContext);
	}
	
	public SystemPreference findSystemPreference(SessionContext sessionContext, String systemPrefKey) throws PreferenceException{
		// Only the key is passed on; the sessionContext argument is not used, so the manager gets
		// no session from this call.
		return getPreferenceManager().findSystemPreference(systemPrefKey);
	}
	
	public List<WorkflowStatusType> getWorkFlowStatusForProduct(SessionContext sessionContext) {
		// No checked exception is declared here, so a failing manager call can surface only as an
		// unchecked exception.
		return getPreferenceManager().getWorkFlowStatusForProduct(sessionContext);
	}
	
	public List<CarrierEmailConfig> findCarrierEmailConfigs(SessionContext sessionContext)throws PreferenceException{
		return getPreferenceManager().findCarrierEmailConfigs(sessionContext);
	}
	
	public UpdateResponse updateCarrierEmailConfigs(SessionContext sessionContext, List<CarrierEmailConfig> carrierEmailConfigs) throws PreferenceException{
		return getPreferenceManager().updateCarrierEmailConfigs(sessionContext, carrierEmailConfigs);
	}

}
