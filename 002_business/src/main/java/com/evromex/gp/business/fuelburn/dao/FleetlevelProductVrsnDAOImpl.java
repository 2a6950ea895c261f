/*
 * Hibernate implementation of the fleet-level product version lookup, which builds a Criteria
 * query on the current session over FleetLevelProductVrsnView.
 */
package com.evromex.gp.business.fuelburn.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.FleetLevelProductVrsnView;

import java.util.ArrayList;
import java.util.Date;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class FleetlevelProductVrsnDAOImpl extends GenericHibernateDAOImpl<FleetLevelProductVrsnView, Long>
		implements FleetlevelProductVrsnDAO {
	Logger logger = Logger.getLogger(FleetlevelProductVrsnDAOImpl.class);
	

	/**
	 * Fetches fleet level product versions that have a previous version
	 * (isCurrentWithPrevious) or else a next version.
	 * 
	 * @param sessionContext
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public ArrayList<FleetLevelProductVrsnView> fetchFleetLevelProducts(SessionContext sessionContext,
			Boolean isCurrentWithPrevious, Date effDate) {
		Criteria criteria = getSession().createCriteria(FleetLevelProductVrsnView.class);
		// The flag is unboxed, so it must not be null. True keeps rows whose prevProductVrsn is
		// set and false keeps rows whose nextProductVrsn is set; the two filters are never
		// combined.
		if(isCurrentWithPrevious) {
			criteria.add(Restrictions.isNotNull("prevProductVrsn"));
		}else {
			criteria.add(Restrictions.isNotNull("nextProductVrsn"));
		}
		
		return (ArrayList<FleetLevelProductVrsnView>) criteria.list();
	}

}
