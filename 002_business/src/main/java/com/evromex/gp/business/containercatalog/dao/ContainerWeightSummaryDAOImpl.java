/*
 * Answers each weight-summary lookup with one Hibernate named query on the current session. Ids
 * are bound singly with setLong or as lists with setParameterList, and dates are bound with
 * setDate. Two of the lookups also bind the current carrier id from the SessionContext.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerWeightSummary;

import java.util.Date;
import java.util.List;

import org.hibernate.Query;

public class ContainerWeightSummaryDAOImpl extends GenericHibernateDAOImpl<ContainerWeightSummary, Long> implements ContainerWeightSummaryDAO{

	private static final String FETCH_SUBCONTAINERS_WEIGHT_SUMMARY = "fetchSubcontainersWeightSummary";
	private static final String FETCH_CONTAINERS_WEIGHT_SUMMARY_BY_GPPART_IDS = "fetch.containers.weight.summary.by.gppart.ids";
	private static final String FETCH_BY_CONTAINERVRSN_ID = "fetch.by.container.id";
	private static final String FETCH_CONTAINER_INIT_WEIGHT = "fetch.container.initial.weight";
	private static final String FETCH_CONTAINER_WGHTS_BY_CONTIDS = "fetch.container.weightSummaries.by.containerIds";
	/**
	 * Returns raw rows for the sub-containers of one parent version as of effDate. Each Object[]
	 * holds the columns the named query selects, in its select order.
	 */
	@Override
	public List<Object[]> fetchSubCntWtSummaryByParentCntId(
			SessionContext sessionContext, Long parentContainerVrsnId, Date effDate, Date endDate) {

		Query query =getSession().getNamedQuery(FETCH_SUBCONTAINERS_WEIGHT_SUMMARY);
		query.setLong("parentContainerVrsnId", parentContainerVrsnId);
		query.setDate("effDate", effDate);
		return query.list();
	}

	/**
	 * Binds all part ids as one list parameter together with effDate. The row layout again follows
	 * the named query's select list.
	 */
	public List<Object[]> fetchContainersWtSummaryByGpPartIds (SessionContext sessionContext, List<Long> gpPartIds,
			Date effDate, Date endDate){

		Query query =getSession().getNamedQuery(FETCH_CONTAINERS_WEIGHT_SUMMARY_BY_GPPART_IDS);
		query.setParameterList("gpPartIds", gpPartIds); 
		query.setDate("effDate", effDate);
		return query.list();
	}

	/**
	 * uniqueResult returns null when no row matches and throws NonUniqueResultException when more
	 * than one row does. The query must therefore yield at most one summary per container, carrier
	 * and date.
	 */
	public ContainerWeightSummary fetchInitContainersWtSummary (SessionContext sessionContext, Long containerId,
			Date effDate){

		Query query =getSession().getNamedQuery(FETCH_CONTAINER_INIT_WEIGHT);
		query.setLong("containerVrsnId", containerId);
		query.setLong("carrierId",sessionContext.getCarrierId());
		query.setDate("effDate", effDate);
		return (ContainerWeightSummary) query.uniqueResult();
	}

	/**
	 * Returns the summary rows of one container version for the current carrier, with no date
	 * filter, in whatever order the named query sets.
	 */
	@Override
	public List<ContainerWeightSummary> fetchWeightSummaryByContainerId(
			SessionContext sessionContext, Long containerVrsnId) {
	
		Query query = getSession().getNamedQuery(FETCH_BY_CONTAINERVRSN_ID);
		query.setLong("containerVrsnId", containerVrsnId);
		query.setLong("carrierId",sessionContext.getCarrierId());
		return query.list();
	}
	
	@Override
	public List<ContainerWeightSummary> fetchContainersWeightSummaries(
			SessionContext sessionContext, Long[] containerVrsnIds) {
		
		// An empty array returns null without running the query, so callers must treat null as no
		// summaries.
		if(containerVrsnIds != null && containerVrsnIds.length <= 0)
			return null;
		Query query = getSession().getNamedQuery(FETCH_CONTAINER_WGHTS_BY_CONTIDS);
		query.setParameterList("containerVrsnIds", containerVrsnIds); 
		return query.list();
	}

	@Override
	public List<Object[]> fetchContainersWtSummaryByGpPartIdsForSB(
			SessionContext sessionContext, List<Long> containerVrsnIds,
			Date effDate) {
		// The list is bound as containerVrsnIds, so it must hold container version ids, and rows
		// are limited by effDate.
		Query query =getSession().getNamedQuery("fetch.containers.weight.summary.by.gppart.ids.for.sb");
		query.setParameterList("containerVrsnIds", containerVrsnIds); 
		query.setDate("effDate", effDate);
		return query.list();
	}
	
}
