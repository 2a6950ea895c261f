/*
 * Loads one station's label printing preference for the session's carrier through a named query.
 * It returns null when nothing matches, and uniqueResult throws if several rows match.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.LabelPrintingPreference;

import org.hibernate.Query;

/**
 * @brief This class is to implement data access operations for LabelPrintingPreference domain
 *        entity.
 */
public class LabelPrintingPreferenceDAOImpl extends GenericHibernateDAOImpl<LabelPrintingPreference, Long>
		implements LabelPrintingPreferenceDAO {
	
	private static String LABEL_PRINTING_PREFS = "label.printing.prefs";

	@Override
	public LabelPrintingPreference getCarrierCateringStationPrintingPref(SessionContext sc, Long stationId) {
		Query query = getSession().getNamedQuery(LABEL_PRINTING_PREFS);
	    // stationId must be non-null because setLong takes a primitive long.
	    query.setLong("ccStationId", stationId);
	    query.setLong("carrierId", sc.getCarrierId());
	    return (LabelPrintingPreference)query.uniqueResult();
	}

}
