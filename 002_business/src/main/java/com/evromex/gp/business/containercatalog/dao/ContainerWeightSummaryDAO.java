/*
 * DAO contract for ContainerWeightSummary entities with Long keys. Its reads look up weight
 * summaries by parent container, by part ids, by container version ids or by a single container,
 * and most of them are limited by an effective date. Some return whole entities, while others
 * return raw Object[] rows whose column layout is set by the underlying query.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerWeightSummary;

import java.util.Date;
import java.util.List;

public interface ContainerWeightSummaryDAO extends GenericDAO<ContainerWeightSummary, Long>{

	List<Object[]> fetchSubCntWtSummaryByParentCntId(SessionContext sessionContext,
			Long parentContainerVrsnId, Date effDate, Date endDate);

	List<Object[]> fetchContainersWtSummaryByGpPartIds(SessionContext sessionContext,
			List<Long> gpPartIds, Date effDate, Date endDate);

	ContainerWeightSummary fetchInitContainersWtSummary(SessionContext sessionContext,
			Long containerId, Date effDate);

	List<ContainerWeightSummary> fetchWeightSummaryByContainerId(
			SessionContext sessionContext, Long containerVrsnId);

	List<Object[]> fetchContainersWtSummaryByGpPartIdsForSB(
			SessionContext sessionContext,
			List<Long> containerVrsnIds, Date effDate);
	
	public List<ContainerWeightSummary> fetchContainersWeightSummaries(SessionContext sessionContext,
			Long[] containerVrsnIds);

}
