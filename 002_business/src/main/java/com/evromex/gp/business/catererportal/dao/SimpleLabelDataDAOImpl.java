/*
 * Fetches SimpleLabelData for a set of flight schedule daily product IDs, limited to the session's
 * carrier, through one named query.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.SimpleLabelData;

import java.util.List;

import org.hibernate.Query;

/**
 * The Class SimpleLabelDataDAOImpl. Fetches label data for flight schedule
 * daily products.
 * 
 */
public class SimpleLabelDataDAOImpl extends
		GenericHibernateDAOImpl<SimpleLabelData, Long> implements
		SimpleLabelDataDAO {

	public static final String GET_LABELDATA_BY_FLTSCHDPRODIDS = "get.labelData.by.fltScheduleDailyProductIds";


	@Override
	public List<SimpleLabelData> getLabelData(SessionContext sc,
			Long[] flightScheduleDailyProductIds) {
		
		// Null or empty input returns null, not an empty list, so callers must check for null; it
		// also keeps an empty array away from setParameterList.
		if(flightScheduleDailyProductIds == null || flightScheduleDailyProductIds.length == 0)
			return null;
		

		Query query = this.getSession()
				.getNamedQuery(
						GET_LABELDATA_BY_FLTSCHDPRODIDS);
		// Binds the whole array to the query's list parameter in one call.
		query.setParameterList("flightSchDlyProductIds", flightScheduleDailyProductIds);
		query.setLong("carrierId",
				sc.getCarrierId());
		

		
		return query.list();
	}
}
