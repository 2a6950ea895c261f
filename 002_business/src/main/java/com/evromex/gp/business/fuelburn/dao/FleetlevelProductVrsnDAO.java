/*
 * Data access for FleetLevelProductVrsnView, adding to the generic DAO one query that selects
 * versions linked to a previous or to a next version.
 */
package com.evromex.gp.business.fuelburn.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.FleetLevelProductVrsnView;

import java.util.ArrayList;
import java.util.Date;

public interface FleetlevelProductVrsnDAO extends GenericDAO<FleetLevelProductVrsnView, Long>{

	ArrayList<FleetLevelProductVrsnView> fetchFleetLevelProducts(SessionContext sessionContext,
			Boolean isCurrentWithPrevious, Date effDate);
}
