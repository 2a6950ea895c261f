package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.LabelPrintingPreference;

/**
 * @brief This interface is to implemented operations for LabelPrintingPreference domain
 *        entity.
 */
public interface LabelPrintingPreferenceDAO extends
		GenericDAO<LabelPrintingPreference, Long> {
	
	/**
	 * Returns the printing preference of one catering station for the session carrier, or null
	 * when none exists.
	 */
	LabelPrintingPreference getCarrierCateringStationPrintingPref(SessionContext sc, Long stationId);

}
