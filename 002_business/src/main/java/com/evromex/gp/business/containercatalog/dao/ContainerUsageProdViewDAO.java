/*
 * Declares usage-count lookups over ContainerUsageProdView for containers and parts. Counts are
 * taken by container id or container version id, inside modules or inside other containers, or
 * filtered by a usage type string. Several lookups come in pairs, one plain and one FromCP or
 * InCP, that take the same arguments.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerUsageProdView;
import com.evromex.gp.domain.GPPart;

import java.util.List;

public interface ContainerUsageProdViewDAO extends GenericDAO<ContainerUsageProdView, Long> {

	/**
	 * Returns a list of Long values rather than a single count, unlike most methods here.
	 */
	List<Long> fetchUsageCountByContainer(SessionContext sessionContext, Long containerId);
	
	Long fetchUsageCountOfCntrInModules(SessionContext sessionContext,  Long containerId);
	
	Long fetchUsageCountOfCntrInContainers(SessionContext sessionContext, Long containerVrsnId);
	
	List<Long> fetchUsageCountByContainerFromCP(SessionContext sessionContext, Long containerId);

	Long fetchUsageCountOfCntrInContainersFromCP(SessionContext sessionContext, Long containerVrsnId);
	
	/**
	 * Keyed by container version id and returns a boxed Boolean.
	 */
	Boolean isContainerUsedInPublishedApprovedProduct(SessionContext sessionContext, Long containerVrsnId);

	Long getUsageCountOfCntr(SessionContext sessionContext, Long containerId, String usageType);

	Long getUsageCountOfCntrInCP(SessionContext sessionContext,
			Long containerId, String usageType);
	
	/**
	 * Takes the GPPart entity itself, not an id, together with the usage type filter.
	 */
	Long getUsageCountOfPart(SessionContext sessionContext,GPPart gpPart, String usageType);
	
	Long getUsageCountOfPartInCP(SessionContext sessionContext,GPPart gpPart, String usageType);
}
