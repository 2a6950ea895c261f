/*
 * Contract that hands out a carrier preference object for a given session context.
 */
package com.evromex.gp.reporting.service;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.component.CarrierPref;

public interface PreferenceService {

	CarrierPref getCarrierPreference(SessionContext sessionContext);

}
