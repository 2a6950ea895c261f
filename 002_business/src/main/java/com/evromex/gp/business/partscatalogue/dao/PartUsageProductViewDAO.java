/*
 * Declares usage-count lookups for a GPPart, each taking the session context. Two methods return a
 * list of counts, one of them suffixed CatPortal, and three return a single count for modules,
 * containers or containers FromCP.
 */
package com.evromex.gp.business.partscatalogue.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.PartUsageProductView;

import java.util.List;

public interface PartUsageProductViewDAO extends
		GenericDAO<PartUsageProductView, Long> {

	/**
	 * fetches Usage Count for Part
	 * @param part
	 * @return
	 */
	public List<Long> fetchUsageCountByPart(SessionContext sessionContext,GPPart part);
	Long usageCountOfPartInModules(SessionContext sessionContext, GPPart gpPart);

	Long usageCountOfPartInContainers(SessionContext sessionContext, GPPart gpPart);
	public List<Long> fetchUsageCountByPartCatPortal(
			SessionContext sessionContext, GPPart gpPart);
	Long usageCountOfPartInContainersFromCP(SessionContext sessionContext, GPPart gpPart);
}
