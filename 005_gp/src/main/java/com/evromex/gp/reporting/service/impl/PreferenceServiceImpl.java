/*
 * Holds the DAOs and converters that a CarrierPref is built around. getCarrierPreference creates a
 * new CarrierPref on each call from this service and the session context. The service exposes the
 * carrier and user preference DAOs and a converter lookup by string key through public getters.
 */
package com.evromex.gp.reporting.service.impl;

import com.evromex.gp.business.common.dao.CarrierPreferenceDAO;
import com.evromex.gp.business.common.dao.UserPreferenceDAO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.component.CarrierPref;
import com.evromex.gp.reporting.component.PreferenceConvertor;
import com.evromex.gp.reporting.service.PreferenceService;

import java.util.Collections;
import java.util.Map;

public class PreferenceServiceImpl implements PreferenceService {


	private final CarrierPreferenceDAO carrierPreferenceDAO;

	private final UserPreferenceDAO userPreferenceDAO;

	private final Map<String, PreferenceConvertor> preferenceConvertors;



	public PreferenceServiceImpl(CarrierPreferenceDAO carrierPreferenceDAO, UserPreferenceDAO userPreferenceDAO,
			Map<String, PreferenceConvertor> preferenceConvertors) {
		this.carrierPreferenceDAO = carrierPreferenceDAO;
		this.userPreferenceDAO = userPreferenceDAO;
		// Wraps the given map in a read-only view, so nothing done through this class can change
		// it. A null map throws NullPointerException here.
		this.preferenceConvertors = Collections.unmodifiableMap(preferenceConvertors);
	}

	@Override
	public CarrierPref getCarrierPreference(SessionContext sessionContext) {

		return new CarrierPref(this, sessionContext);
	}

	public CarrierPreferenceDAO getCarrierPreferenceDAO() {
		return carrierPreferenceDAO;
	}

	public PreferenceConvertor getPreferenceConvertor(String key) {

		// Unknown keys, and keys mapped to null, both yield null.
		if (preferenceConvertors != null && preferenceConvertors.containsKey(key)) {

			return preferenceConvertors.get(key);

		}

		return null;
	}

	public UserPreferenceDAO getUserPreferenceDAO() {
		return userPreferenceDAO;
	}

}
