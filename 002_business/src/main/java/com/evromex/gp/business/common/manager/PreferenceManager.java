package com.evromex.gp.business.common.manager;

import com.evromex.gp.business.common.dao.CarrierEmailConfigDAO;
import com.evromex.gp.business.common.dao.CarrierPreferenceDAO;
import com.evromex.gp.business.common.dao.ExceptionMessageDAO;
import com.evromex.gp.business.common.dao.IFXReferenceDataDefaultDAO;
import com.evromex.gp.business.common.dao.SystemPreferenceDAO;
import com.evromex.gp.business.common.dao.UserPreferenceDAO;
import com.evromex.gp.business.common.dao.WorkflowStatusTypeDAO;
import com.evromex.gp.business.common.exception.PreferenceException;
import com.evromex.gp.business.common.vo.Preference;
import com.evromex.gp.core.GenericResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.domain.CarrierEmailConfig;
import com.evromex.gp.domain.CarrierPreference;
import com.evromex.gp.domain.ExceptionMessage;
import com.evromex.gp.domain.IFXReferenceDataDefault;
import com.evromex.gp.domain.SystemPreference;
import com.evromex.gp.domain.UserPreference;
import com.evromex.gp.domain.WorkflowStatusType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * PreferenceManager class is used for viewing and updating preferences that are specific
 * to a Carrier and/or User. 
 *
 */
public class PreferenceManager {
	
	/**
	 * The DAOs are set through the setters below, and the methods of this class read them only
	 * through the getters.
	 */
	private UserPreferenceDAO userPreferenceDAO;
	
	private CarrierPreferenceDAO carrierPreferenceDAO;

	private SystemPreferenceDAO systemPreferenceDAO;
	
	private ExceptionMessageDAO exceptionMessageDAO;
	
	private IFXReferenceDataDefaultDAO ifxReferenceDataDefaultDAO;
	
	private WorkflowStatusTypeDAO workflowStatusTypeDAO;

	private CarrierEmailConfigDAO carrierEmailConfigDAO;
	
	/**
	 * The <code>findAllUserPreferences</code> method is used to find all user related preference. 
	 * @param sessionContext - session context specific to current login carrier and user.
	 * @return List<UserPreference> - list of user specific preference records.
	 */
	public List<UserPreference> findAllUserPreferences(SessionContext sessionContext) throws PreferenceException {
		return getUserPreferenceDAO().findAllUserPreference(sessionContext);
	}
	
	/**
	 * The <code>findAllCarrierPreference</code> method is used to find all carrier related preferences.
	 * @param sessionContext - sessionContext specific to current login carrier and user.
	 * @return List<CarrierPreference> - list of carrier configuration records.
	 * @throws PreferenceException
	 */
	public List<CarrierPreference> findAllCarrierPreference(SessionContext sessionContext) throws PreferenceException {
		return getCarrierPreferenceDAO().findAll(sessionContext.getCarrierId());
	}
	
	/**
	 * The <code>findAllSystemPreference</code> method is used to find all system preferences.
	 * @param sessionContext - session context specific to current login user and carrier.
	 * @return List<SystemPreference> - list of system configuration records.
	 * @throws PreferenceException
	 */
	public List<SystemPreference> findAllSystemPreference(SessionContext sessionContext) throws PreferenceException {
		return getSystemPreferenceDAO().findSystemPreferences(sessionContext);
	}
	
	/**
	 * The <code>findPreference</code> method is used to find the combined system, carrier, reference data
	 * and user related preference records.
	 * @param sessionContext - session context specific to current user and carrier.
	 * @return Preference - combined Preference object.
	 * @throws GenericBusinessException
	 */
	public Preference findPreference(SessionContext sessionContext) throws GenericBusinessException {
		
		Preference preference = new Preference();
		HashMap<String, Object> preferenceMap = new HashMap<String, Object>(0);
		String commaSepareatedIds = "";
		//Get All System Preferences..
		final List<SystemPreference> systemPreferenceList = findAllSystemPreference(sessionContext);
		// Sources are layered in a fixed order: system, then carrier, then reference data
		// defaults, then user. Each later put replaces an earlier entry with the same key, so
		// changing the order changes which value wins.
		for (SystemPreference systemPreference : systemPreferenceList) {
			preferenceMap.put(systemPreference.getSystemPrefKey(), systemPreference.getSystemPrefValue());
		}

		//Get All Carrier Preferences
		final List<CarrierPreference> carrierPreferenceList = getCarrierPreferenceDAO().findCarrierPreferences(sessionContext);
		for (CarrierPreference carrierPreference : carrierPreferenceList) {
			//Carrier preference replaces a system parameter with the same key.
			if(preferenceMap.containsKey(carrierPreference.getCarrierPrefKey())) {
				preferenceMap.remove(carrierPreference.getCarrierPrefKey());
			}
			// If more than one carrier record has this key, the last one in list order decides
			// which ids are used.
			if(carrierPreference.getCarrierPrefKey().equals("ProductStatusList")) {
				commaSepareatedIds = carrierPreference.getCarrierPrefValue();
			}
			preferenceMap.put(carrierPreference.getCarrierPrefKey(), carrierPreference.getCarrierPrefValue());
		}
		//Get all reference data defaults
		List<IFXReferenceDataDefault> ifxRefDataList = getIfxReferenceDataDefaultDAO().findAll(sessionContext.getCarrierId());
		// Each reference data default adds two keys. The entity name maps to the selected id, and
		// the name plus "_TEXT" maps to the selected text, so an entity "X" yields "X" and
		// "X_TEXT". These replace system or carrier entries with the same key, and user
		// preferences can still replace them. Null entries are skipped.
		for (IFXReferenceDataDefault referenceDataDefault : ifxRefDataList) {
			if(null != referenceDataDefault) {
				preferenceMap.put(referenceDataDefault.getReferenceDataEntity(), referenceDataDefault.getSelectedEntityId());
				preferenceMap.put(referenceDataDefault.getReferenceDataEntity()+"_TEXT", referenceDataDefault.getSelectedEntityText());
			}
		}
		
		//Finally User Preferences
		List<UserPreference> userPreferenceList = findAllUserPreferences(sessionContext);
		for (UserPreference userPreference : userPreferenceList) {
			//User preference replaces any earlier entry with the same key.
			if(preferenceMap.containsKey(userPreference.getUserPrefKey())) {
				preferenceMap.remove(userPreference.getUserPrefKey());
			}
			preferenceMap.put(userPreference.getUserPrefKey(), userPreference.getUserPrefValue());
		}
		preference.setPreferencesMap(preferenceMap);
		// The workflow status list is set only when the carrier has a non-empty ProductStatusList
		// preference.
		if (commaSepareatedIds != null
				&& commaSepareatedIds.length() > 0) {
			List<WorkflowStatusType> workflowStatusTypeList = getWorkflowStatusTypeDAO()
					.findAllWorkflowStatusTypes(sessionContext, "PRODUCT");
			// Tokens are compared as they are against each id's string form, with no trimming, so
			// "3,5" matches ids 3 and 5 but "3, 5" matches only 3. Empty tokens, as in "3,,5", are
			// skipped. The result follows token order, and a token listed twice adds its status
			// type twice.
			String[] idarr = commaSepareatedIds.split(",");
			List<WorkflowStatusType> workflowStatusTypeListAdded = new ArrayList<WorkflowStatusType>();
			for (int i = 0; i < idarr.length; i++) {
				if (idarr[i] != null && idarr[i].length() > 0
						&& workflowStatusTypeList.size() > 0) {
					for (WorkflowStatusType workFlowStatusType : workflowStatusTypeList) {
						if (workFlowStatusType.getId().toString().equals(idarr[i])) {
							workflowStatusTypeListAdded.add(workFlowStatusType);
						}
					}
				}
			}
			preference.setWorkFlowStatusTypeList(workflowStatusTypeListAdded);
			return preference;
		}
		
		return preference;	
	}
	
	/**
	 * The <code>getWorkFlowStatusForProduct</code> method is used to find the product workflow status types
	 * listed in the carrier's product status preference.
	 * @param sessionContext
	 * @return List<WorkflowStatusType>
	 */
	public List<WorkflowStatusType> getWorkFlowStatusForProduct(SessionContext sessionContext) {
		// This uses the same ProductStatusList parsing as findPreference. The returned list is
		// empty, never null, when the preference is missing or empty.
		String commaSepareatedIds = "";
		//Get All Carrier Preferences
		List<CarrierPreference> carrierPreferenceList = getCarrierPreferenceDAO().findCarrierPreferences(sessionContext);
		for (CarrierPreference carrierPreference : carrierPreferenceList) {
			if(carrierPreference.getCarrierPrefKey().equals("ProductStatusList")) {
				commaSepareatedIds = carrierPreference.getCarrierPrefValue();
			}
		}
		List<WorkflowStatusType> workflowStatusTypeListAdded = new ArrayList<WorkflowStatusType>();
		if (commaSepareatedIds != null
				&& commaSepareatedIds.length() > 0) {
			List<WorkflowStatusType> workflowStatusTypeList = getWorkflowStatusTypeDAO()
					.findAllWorkflowStatusTypes(sessionContext, "PRODUCT");
			String[] idarr = commaSepareatedIds.split(",");
			for (int i = 0; i < idarr.length; i++) {
				if (idarr[i] != null && idarr[i].length() > 0
						&& workflowStatusTypeList.size() > 0) {
					for (WorkflowStatusType workFlowStatusType : workflowStatusTypeList) {
						if (workFlowStatusType.getId().toString().equals(idarr[i])) {
							workflowStatusTypeListAdded.add(workFlowStatusType);
						}
					}
				}
			}
			return workflowStatusTypeListAdded;
		}
		
		return workflowStatusTypeListAdded;
	}

	/**
	 * The <code>updateSystemPreferences</code> method is used to update system preferences.
	 * @param sessionContext - session context specific to current login user and carrier.
	 * @param systemPreferences - list of system preference records that needs to be updated.
	 * @return UpdateResponse - list of updated system configuration records.
	 * @throws PreferenceException
	 */
	public UpdateResponse updateSystemPreferences(SessionContext sessionContext,
			List<SystemPreference> systemPreferences) throws PreferenceException {
		UpdateResponse updateResponse = new UpdateResponse();
		List<SystemPreference> dbList = getSystemPreferenceDAO().findSystemPreferences(sessionContext);
		List<SystemPreference> domainObjects = new ArrayList<SystemPreference>();
		// A null or empty list is rejected with INVALID_OBJECT before any value is changed.
		if (systemPreferences == null
				|| systemPreferences.size() == 0) {
			throw new PreferenceException("INVALID_OBJECT");
		} else {
			// Values are copied onto the records loaded into dbList, and only those records are
			// returned. An incoming key with no stored system preference is dropped. If several
			// stored records share a key, each one takes the new value and is added to the result.
			for (SystemPreference systemPreference : systemPreferences) {
					for (SystemPreference preference : dbList) {
						if (preference.getSystemPrefKey().equals(systemPreference.getSystemPrefKey())) {
							preference.setSystemPrefValue(systemPreference.getSystemPrefValue());
							domainObjects.add(preference);
						}
					}
			}
			updateResponse.setDomainObjects(domainObjects);
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PREFERENCE_UPDATE_SUCCESS_MESSAGE", new Object[0]));
			return updateResponse;
		}
	}

	/**
	 * The <code>findUserPreferences</code> method is used to find user preference records based on key.
	 * @param sessionContext - session context specific to current user.
	 * @return List<SystemPreference> - list of user preference records.
	 * @throws PreferenceException
	 */
	public List<SystemPreference> findUserPreferences(SessionContext sessionContext) throws PreferenceException {
		
		List<UserPreference> userPrefsList = getUserPreferenceDAO().findUserPreferences(sessionContext);
	
		List<SystemPreference> systemPrefsList = getSystemPreferenceDAO().findUserConfigSystemPreferences(sessionContext);
		
		for(UserPreference userPreference : userPrefsList){
			for (SystemPreference systemPreference : systemPrefsList) {
				// The break stops at the first system preference with a matching key, so only that
				// one takes the user value. System preferences with no user override keep their
				// own value.
				if(systemPreference.getSystemPrefKey().equals(userPreference.getUserPrefKey())){
					systemPreference.setSystemPrefValue(userPreference.getUserPrefValue());
					break;
				}
			}
		}
		
		return systemPrefsList;
	}
	
	/**
	 * The <code>updateUserPreferences</code> method is used to update the user preference records based on key.
	 * @param sessionContext - session context specific to current login user and carrier.
	 * @param userPreferences - list of user preference records that needs to be updated.
	 * @return GenericResponse - ids of the user preferences that were updated, or the insert response.
	 * @throws PreferenceException
	 */
	public GenericResponse updateUserPreferences(SessionContext sessionContext,
			List<SystemPreference> userPreferences) throws PreferenceException {
		UpdateResponse updateResponse = new UpdateResponse();
		Map<String, String> prefMap = new HashMap<String, String>();
		UserPreference userPreference = null;
		int i = 0;
		if (userPreferences == null
				|| userPreferences.size() == 0) {
			throw new PreferenceException("INVALID_OBJECT");
		} else {
			Long[] updatedIds = new Long[userPreferences.size()];
			List<UserPreference> list = getUserPreferenceDAO().findUserPreferences(sessionContext);
			for (UserPreference up : list) {
				prefMap.put(up.getUserPrefKey(), up.getUserPrefValue());
			}
			Set<String> prefKeySet = prefMap.keySet();
			
			// A user with no stored preferences gets every entry inserted through
			// insertUserPreferences, which returns an InsertResponse instead of the UpdateResponse
			// below.
			if (list != null && list.size() > 0) {
				for (SystemPreference systemPreference : userPreferences) {
					// The key set is taken once before the loop, so an incoming key that is not
					// stored is inserted once for each time it appears in the input. Stored keys
					// are updated only on the loaded record. updatedIds holds one id per input
					// entry, in input order.
					if (prefKeySet.contains(systemPreference.getSystemPrefKey())) {
						// The key is known to be in list here, so the lookup returns a record.
						userPreference = getUserpreferenceByKey(systemPreference.getSystemPrefKey(), list);
						userPreference.setUserPrefValue(systemPreference.getSystemPrefValue());
						updatedIds[i++] = userPreference.getId();
					} else {
						userPreference = new UserPreference();
						userPreference.setUserId(sessionContext.getUserId());
						userPreference.setUserPrefKey(systemPreference.getSystemPrefKey());
						userPreference.setUserPrefValue(systemPreference.getSystemPrefValue());
						updatedIds[i++] = getUserPreferenceDAO().insert(sessionContext, userPreference);
					}
				}
				updateResponse.setUpdatedIds(updatedIds);
				updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PREFERENCE_UPDATE_SUCCESS_MESSAGE", new Object[0]));
				
				return updateResponse;
			}
			return insertUserPreferences(sessionContext, userPreferences);
		}
	}

	/**
	 * Returns the last record in list whose key equals key, or null when none does.
	 */
	private UserPreference getUserpreferenceByKey(String key,
			List<UserPreference> list) {
		UserPreference preference = null;
		for (UserPreference userPreference : list) {
			if (userPreference.getUserPrefKey().equals(key)) {
				preference = userPreference;
			}
		}
		return preference;
	}
	
	/**
	 * The <code>insertUserPreferences</code> method is used to add record to user preference table
	 * based on key.
	 * @param sessionContext - session context specific to current login user and carrier.
	 * @param systemPreferences - list of user preference records that needs to be added.
	 * @return InsertResponse - Response object containing detailed success return message.
	 * @throws PreferenceException
	 */
	private InsertResponse insertUserPreferences(SessionContext sessionContext,
			List<SystemPreference> systemPreferences) throws PreferenceException {
		InsertResponse insertResponse = new InsertResponse();
		Long id = null;
		UserPreference userPreference = null;
		for (SystemPreference systemPreference : systemPreferences) {
				userPreference = new UserPreference();
				userPreference.setUserId(sessionContext.getUserId());
				userPreference.setUserPrefKey(systemPreference.getSystemPrefKey());
				userPreference.setUserPrefValue(systemPreference.getSystemPrefValue());
				id = getUserPreferenceDAO().insert(sessionContext, userPreference);
		}
		// Only the id from the last insert is checked, so earlier inserts do not affect whether
		// the success message is set. The caller has already rejected an empty list, so the loop
		// runs at least once.
		if(id != 0) {
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PREFERENCE_INSERT_SUCCESS_MESSAGE", new Object[0]));
		}
		
		return insertResponse;
	}

	/**
	 * The <code>findCarrierPreferences</code> method is used to find airline configuration system preference records
	 * with values overridden from the carrier preference table based on key.
	 * @param sessionContext - session context specific to current user.
	 * @return List<SystemPreference> - list of carrier preference records.
	 * @throws PreferenceException
	 */
	public List<SystemPreference> findCarrierPreferences(SessionContext sessionContext) throws PreferenceException {
		
		List<CarrierPreference> carrierPrefsList = getCarrierPreferenceDAO().findCarrierPreferences(sessionContext);
	
		List<SystemPreference> systemPrefsList = getSystemPreferenceDAO().findAirlineConfigSystemPreferences(sessionContext);
		
		for(CarrierPreference carrierPreference : carrierPrefsList){
			for (SystemPreference systemPreference : systemPrefsList) {
				// The break stops at the first system preference with a matching key, so only that
				// one takes the carrier value. System preferences with no carrier override keep
				// their own value.
				if(systemPreference.getSystemPrefKey().equals(carrierPreference.getCarrierPrefKey())){
					systemPreference.setSystemPrefValue(carrierPreference.getCarrierPrefValue());
					break;
				}
			}
		}
		
		return systemPrefsList;
	}
	
	/**
	 * The <code>updateCarrierPreferences</code> method is used to update the carrier preference records based on key
	 * and the carrier's reference data defaults.
	 * @param sessionContext - session context specific to current login user and carrier.
	 * @param carrierPreferences - list of carrier preference records that needs to be updated.
	 * @param ifxRefDataList - list of reference data defaults that needs to be updated.
	 * @return GenericResponse - ids of the carrier preferences that were updated, or the insert response.
	 * @throws PreferenceException
	 */
	public GenericResponse updateCarrierPreferences(SessionContext sessionContext,
			List<SystemPreference> carrierPreferences,List<IFXReferenceDataDefault> ifxRefDataList) throws PreferenceException {
		UpdateResponse updateResponse = new UpdateResponse();
		CarrierPreference carrierPreference = null;
		Map<String, String> prefMap = new HashMap<String, String>();
		int i = 0;
		if (carrierPreferences == null
				|| carrierPreferences.size() == 0) {
			throw new PreferenceException("INVALID_OBJECT");
		} else {
			Long[] updatedIds = new Long[carrierPreferences.size()];
			List<CarrierPreference> list = getCarrierPreferenceDAO().findCarrierPreferences(sessionContext);
			for (CarrierPreference cp : list) {
				prefMap.put(cp.getCarrierPrefKey(), cp.getCarrierPrefValue());
			}
			Set<String> keySet = prefMap.keySet();
			
			// When the carrier has no stored preferences, every entry goes through
			// insertCarrierPreferences instead, and the reference data defaults passed in are not
			// applied on that path.
			if (list != null && list.size() > 0) {
				for (SystemPreference systemPreference : carrierPreferences) {
					if (keySet.contains(systemPreference.getSystemPrefKey())) {
						carrierPreference = getCarrierPreferenceByKey(systemPreference.getSystemPrefKey(), list);
						carrierPreference.setCarrierPrefValue(systemPreference.getSystemPrefValue());
						updatedIds[i++] = carrierPreference.getId();
					} else {
						carrierPreference = new CarrierPreference();
						carrierPreference.setCarrierPrefKey(systemPreference.getSystemPrefKey());
						carrierPreference.setCarrierPrefValue(systemPreference.getSystemPrefValue());
						updatedIds[i++] = getCarrierPreferenceDAO().insert(sessionContext, carrierPreference);
					}
				}
				List<IFXReferenceDataDefault> ifxDataList = new ArrayList<IFXReferenceDataDefault>();
				List<IFXReferenceDataDefault> dbIfxDataList = getIfxReferenceDataDefaultDAO().findAll(sessionContext.getCarrierId());
				for (IFXReferenceDataDefault ifxRefData : ifxRefDataList) {
					for (IFXReferenceDataDefault refDataDefault : dbIfxDataList) {
						// Ids are compared as the parsed long values of their string forms, so a
						// stored id and an incoming id of different numeric types still match when
						// their values are equal. Incoming entries with no stored id are dropped.
						// The new selections are set on the loaded records, and those records are
						// what the response carries.
						if (Long.parseLong(refDataDefault.getId().toString()) == Long.parseLong(ifxRefData.getId().toString())) {
							refDataDefault.setSelectedEntityId(ifxRefData.getSelectedEntityId());
							refDataDefault.setSelectedEntityText(ifxRefData.getSelectedEntityText());
							ifxDataList.add(refDataDefault);
						}
					}
				}
				
				updateResponse.setUpdatedIds(updatedIds);
				updateResponse.setDomainObjects(ifxDataList);
				updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PREFERENCE_UPDATE_SUCCESS_MESSAGE", new Object[0]));
				
				return updateResponse;
			}
			return insertCarrierPreferences(sessionContext, carrierPreferences);
		}
	}

	/**
	 * Returns the last record in list whose key equals key, or null when none does.
	 */
	private CarrierPreference getCarrierPreferenceByKey(String key,
			List<CarrierPreference> list) {
		CarrierPreference preference = null;
		for (CarrierPreference cp : list) {
			if (cp.getCarrierPrefKey().equals(key)) {
				preference = cp;
			}
		}
		return preference;
	}
	
	/**
	 * The <code>updateMessagePreferences</code> method is used to update the description and type
	 * of a stored exception message.
	 * @param sessionContext
	 * @param messagePreferences
	 * @return UpdateResponse
	 * @throws PreferenceException 
	 */
	public UpdateResponse updateMessagePreferences(SessionContext sessionContext,ExceptionMessage messagePreferences) throws PreferenceException {
		UpdateResponse updateResponse = new UpdateResponse();
		ExceptionMessage updateExceptionMessage = null;
		if(messagePreferences!=null){
			updateExceptionMessage = getExceptionMessageDAO().getById(messagePreferences.getId());
		}
		if (updateExceptionMessage == null) {
			throw new PreferenceException("INVALID_OBJECT");
		}
		// Only the description and type are copied from the incoming message. The other fields
		// keep the values of the record loaded by id.
		updateExceptionMessage.setDescription(messagePreferences.getDescription());
		updateExceptionMessage.setType(messagePreferences.getType());
		List<ExceptionMessage> listExpMsg=new ArrayList<ExceptionMessage>();
		listExpMsg.add(updateExceptionMessage);
		updateResponse.setDomainObjects(listExpMsg);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PREFERENCE_UPDATE_SUCCESS_MESSAGE", new Object[0]));
		return updateResponse;
	}
	
	/**
	 * The <code>findExceptionMessageById</code> method is used to find an exception message by its id.
	 * @param sessionContext
	 * @param messageId
	 * @return ExceptionMessage
	 */
	public ExceptionMessage findExceptionMessageById(SessionContext sessionContext,Long messageId) throws PreferenceException {
		return getExceptionMessageDAO().getById(messageId);
	}
	
	/**
	 * Inserts one carrier preference per entry. This is used when the carrier has no stored
	 * carrier preferences.
	 */
	private InsertResponse insertCarrierPreferences(SessionContext sessionContext,
			List<SystemPreference> systemPreferences) throws PreferenceException {
		InsertResponse insertResponse = new InsertResponse();
		Long id = null;
		CarrierPreference carrierPreference = null;
		for (SystemPreference systemPreference : systemPreferences) {
			carrierPreference = new CarrierPreference();
			carrierPreference.setCarrierPrefKey(systemPreference.getSystemPrefKey());
			carrierPreference.setCarrierPrefValue(systemPreference.getSystemPrefValue());
			id = getCarrierPreferenceDAO().insert(sessionContext, carrierPreference);
		}
		// Only the id from the last insert is checked, so earlier inserts do not affect whether
		// the success message is set. The caller has already rejected an empty list, so the loop
		// runs at least once.
		if(id != 0) {
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PREFERENCE_INSERT_SUCCESS_MESSAGE", new Object[0]));
		}
		
		return insertResponse;
	}
	
	/**
	 * The <code>findSystemPreference</code> method is used to find the system
	 * preference value based on the preference key
	 * 
	 * @param systemPrefKey
	 * @return domainObject
	 */
	public SystemPreference findSystemPreference(String systemPrefKey) {
		return getSystemPreferenceDAO().findSystemPreference(systemPrefKey);
	}

	/**
	 * The <code>findIFXRefData</code> method is used to find list of IFXReferenceDataDefault for the carrier.
	 * @param sessionContext
	 * @return List<IFXReferenceDataDefault>
	 */
	public List<IFXReferenceDataDefault> findIFXRefData(SessionContext sessionContext) throws PreferenceException {
		return getIfxReferenceDataDefaultDAO().findAll(sessionContext.getCarrierId());
	}
	
	/**
	 * The <code>findCarrierPreferenceByKey</code> method is used to find carrier preference 
	 * value based on the preference key
	 * 
	 * @param sessionContext & carrierPrefKey
	 * @return domainObject
	 */
	public CarrierPreference findCarrierPreferenceByKey(SessionContext sessionContext,String carrierPrefKey) {
		return getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext, carrierPrefKey);
	}

	/**
	 * The <code>findCarrierEmailConfigs</code> method is used to find all Carrier Email Configs
	 * 
	 * @param sessionContext
	 * @return List<CarrierEmailConfig>
	 * @throws PreferenceException
	 */
	public List<CarrierEmailConfig> findCarrierEmailConfigs(SessionContext sessionContext) throws PreferenceException {
		return getCarrierEmailConfigDAO().findAll(sessionContext.getCarrierId());
	}	
	
	/**
	 * The <code>updateCarrierEmailConfigs</code> method is used to update list of Carrier Email Configs.
	 * @param sessionContext
	 * @param carrierEmailConfigs
	 * @return UpdateResponse
	 * @throws PreferenceException
	 */
	public UpdateResponse updateCarrierEmailConfigs(
			SessionContext sessionContext, List<CarrierEmailConfig> carrierEmailConfigs) throws PreferenceException {
		
		UpdateResponse updateResponse = new UpdateResponse();
		
		List<CarrierEmailConfig> domainObjects = new ArrayList<CarrierEmailConfig>();
		
		if (carrierEmailConfigs == null || carrierEmailConfigs.size() == 0) {
			throw new PreferenceException("INVALID_OBJECT");
		} else {
			
			for (CarrierEmailConfig carrierEmailConfig : carrierEmailConfigs) {
					
					// Each config is passed to the DAO one at a time, and the objects it returns
					// are collected in input order.
					CarrierEmailConfig updatedObject = getCarrierEmailConfigDAO().update(sessionContext, carrierEmailConfig, true);
					
					domainObjects.add(updatedObject);

			}
			
			updateResponse.setDomainObjects(domainObjects);
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PREFERENCE_UPDATE_SUCCESS_MESSAGE", new Object[0]));
			
			return updateResponse;
		}
	}
	
	public UserPreferenceDAO getUserPreferenceDAO() {
		return userPreferenceDAO;
	}
	public void setUserPreferenceDAO(UserPreferenceDAO userPreferenceDAO) {
		this.userPreferenceDAO = userPreferenceDAO;
	}
	public CarrierPreferenceDAO getCarrierPreferenceDAO() {
		return carrierPreferenceDAO;
	}
	public void setCarrierPreferenceDAO(CarrierPreferenceDAO carrierPreferenceDAO) {
		this.carrierPreferenceDAO = carrierPreferenceDAO;
	}
	public SystemPreferenceDAO getSystemPreferenceDAO() {
		return systemPreferenceDAO;
	}
	public void setSystemPreferenceDAO(SystemPreferenceDAO systemPreferenceDAO) {
		this.systemPreferenceDAO = systemPreferenceDAO;
	}
	public ExceptionMessageDAO getExceptionMessageDAO() {
		return exceptionMessageDAO;
	}

	public void setExceptionMessageDAO(ExceptionMessageDAO exceptionMessageDAO) {
		this.exceptionMessageDAO = exceptionMessageDAO;
	}

	public IFXReferenceDataDefaultDAO getIfxReferenceDataDefaultDAO() {
		return ifxReferenceDataDefaultDAO;
	}

	public void setIfxReferenceDataDefaultDAO(
			IFXReferenceDataDefaultDAO ifxReferenceDataDefaultDAO) {
		this.ifxReferenceDataDefaultDAO = ifxReferenceDataDefaultDAO;
	}

	public WorkflowStatusTypeDAO getWorkflowStatusTypeDAO() {
		return workflowStatusTypeDAO;
	}

	public void setWorkflowStatusTypeDAO(WorkflowStatusTypeDAO workflowStatusTypeDAO) {
		this.workflowStatusTypeDAO = workflowStatusTypeDAO;
	}

	public CarrierEmailConfigDAO getCarrierEmailConfigDAO() {
		return carrierEmailConfigDAO;
	}

	public void setCarrierEmailConfigDAO(
			CarrierEmailConfigDAO carrierEmailConfigDAO) {
		this.carrierEmailConfigDAO = carrierEmailConfigDAO;
	}

}
