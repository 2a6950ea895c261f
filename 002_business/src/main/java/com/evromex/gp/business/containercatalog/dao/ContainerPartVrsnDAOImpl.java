/*
 * Hibernate data access for ContainerPartVrsn records, built entirely on named queries: it
 * generates BOMs, sums loaded part and container weights, checks sellable parts and container
 * usage, swaps a container's base part and finds parent containers for a date window. Each method
 * looks up its query on the current session, binds parameters and then runs an update or reads a
 * list or single result. Most methods also bind the carrier id from the SessionContext. The only
 * shared state is the session, so no call order is needed between methods.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerPartVrsn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Query;
import org.springframework.dao.DataAccessException;

public class ContainerPartVrsnDAOImpl extends GenericHibernateDAOImpl<ContainerPartVrsn, Long> implements ContainerPartVrsnDAO {
	
	/**
	 * Each constant is the key of a named query that getSession().getNamedQuery resolves from the
	 * mapping.
	 */
	private static final String GENERATE_BOM = "generateBOM";
	
	private static final String GENERATE_HIERARCHY_BOM = "generateHierarchyBOM";
	
	private static final String TOTAL_LOADED_PARTS_WEIGHT = "total.loaded.parts.weight";
	
	private static final String TOTAL_LOADED_CONTAINERS_WEIGHT = "total.loaded.containers.weight";
	
	private static final String CHECK_SELLABLE_PARTS = "check.sellable.parts";
	
	private static final String FETCH_CONTAINER_PART_VRSN_BY_CONTAINERVRSN_ID = "container.part.by.container.id";
	
	private static final String CHECK_FOR_CYCLIC_LOADING = "check.any.cyclic.loading";
	
	private static final String FETCH_PART_USAGE_COUNT = "part.usage.count";
	
	private static final String CHECK_INVALID_PARENT_CONTAINERS = "check.invalid.parent.containers";
	
	private static final String CHECK_GPPART_INVALID_PARENT_CONTAINERS = "gpPart.check.invalid.parent.containers";
	
	private static final String CHECK_CONTAINER_USAGE = "check.container.usage";
	
	private static final String UPDATE_CONTAINER_BASEPART = "update.container.basepart";

	@Override
	public void generateBOM(SessionContext sessionContext, Long containerVrsnId) throws DataAccessException {
		// A null, zero or negative id returns without running the update, so passing 0 does
		// nothing.
		if(containerVrsnId!=null && containerVrsnId >0){
			Query query = getSession().getNamedQuery(GENERATE_BOM);
			query.setLong("containerVrsnId", containerVrsnId);
			query.executeUpdate();
		}
		
	}

	@Override
	public void generateHierarchyBOM(SessionContext sessionContext,
			Long[] containerVrsnIds) throws DataAccessException {
		String objectIdsString= "";
		// Joins the ids into one comma-separated string, bound as a single string parameter; {5,
		// 7, 9} becomes "5,7,9" and an empty array binds "".
		for(int i=0; i < containerVrsnIds.length; i++) {
			objectIdsString += containerVrsnIds[i];
			if(i != containerVrsnIds.length-1)
				objectIdsString += ",";
		}
		
		Query query = getSession().getNamedQuery(GENERATE_HIERARCHY_BOM);
		query.setString("containerVrsnIds", objectIdsString);
		// The explode date is whatever DateUtil.getDate() returns at call time, not a
		// caller-supplied date.
		query.setDate("explodeDate", DateUtil.getDate());
		query.executeUpdate();
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public Long fetchPartUsageCount(SessionContext sessionContext,
			Long partVrsnId) {
		Long partUsageCount=null;
		
		Query query = getSession().getNamedQuery(FETCH_PART_USAGE_COUNT);
		query.setLong("partVrsnId", partVrsnId);
		query.setLong("carrierId",sessionContext.getCarrierId());
		// uniqueResult gives null when no row matches, so callers can receive null rather than 0.
		partUsageCount = (Long)query.uniqueResult();
	
		return partUsageCount;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Double calculateLoadedPartsWeight(SessionContext sessionContext, Long containerVrsnId, Date calcDate) {
		// A null id short-circuits to null before any query is built, because setLong needs a
		// value.
		if(containerVrsnId == null)
			return null;
		List<BigDecimal> list = null;
		Double totalWeight = null;
		Query query = getSession().getNamedQuery(TOTAL_LOADED_PARTS_WEIGHT);
		query.setLong("containerVrsnId",containerVrsnId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setDate("calcDate", calcDate);
		// The query yields BigDecimal values; only the first element is read and turned into a
		// Double, and a null sum stays null.
		list= (ArrayList<BigDecimal>) query.list();
		if(list != null )
			totalWeight = list.get(0) != null ? list.get(0).doubleValue() : null;
		return totalWeight;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Double calculateLoadedContainersWeight(SessionContext sessionContext, Long containerVrsnId, Date calcDate) {
		if(containerVrsnId == null)
			return null;
		List<Double> list = null;
		Double totalWeight = null;
		Query query = getSession().getNamedQuery(TOTAL_LOADED_CONTAINERS_WEIGHT);
		query.setLong("containerVrsnId",containerVrsnId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setDate("calcDate", calcDate);
		// Unlike the parts weight, this query's value is read directly as a Double with no
		// BigDecimal conversion.
		list= (ArrayList<Double>) query.list();
		if(list != null )
			totalWeight = list.get(0);
		return totalWeight;
	}
	
	@SuppressWarnings("unchecked")
	public Long checkSellablePartLoaded(SessionContext sessionContext, Long containerVrsnId) {
		// Starts at 0 so that a null list leaves a non-null value; any positive count from the
		// first row then collapses to 1L, and zero or null gives 0L, e.g. a count of 4 returns 1L.
		Long isSellable = new Long(0);
		Query query = getSession().getNamedQuery(CHECK_SELLABLE_PARTS);
		query.setLong("containerVrsnId", containerVrsnId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		List<Long> list = (ArrayList<Long>) query.list();
		if(list != null )
			isSellable = list.get(0);
		if( isSellable != null && isSellable > 0 )
			return 1L;
		else
			return 0L;
	}
	
	@SuppressWarnings("unchecked")
	public boolean checkContainerUsage(SessionContext sessionContext, Long containerVrsnId){
		boolean isLoadedIntoOtherCntrs = false;
		List<Long> containerIds=null;
		Query query = getSession().getNamedQuery(CHECK_CONTAINER_USAGE);
		query.setLong("containerVrsnId", containerVrsnId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		containerIds = (ArrayList<Long>) query.list();
		// Only the presence of rows matters; one or more ids means the container version is loaded
		// somewhere else.
		if(containerIds != null && containerIds.size() > 0)
			isLoadedIntoOtherCntrs = true;
		return isLoadedIntoOtherCntrs;
	}
	
	@SuppressWarnings("unchecked")
	public List<Long> fetchContainerPartVrsnByContainerId(SessionContext sessionContext, Long containerVrsnId){
		Query query = getSession().getNamedQuery(FETCH_CONTAINER_PART_VRSN_BY_CONTAINERVRSN_ID);
		query.setLong("containerVrsnId", containerVrsnId);
		query.setLong("carrierId", sessionContext.getCarrierId());	
		// Returns the query's raw list of Long ids; the cast relies on the query selecting a
		// single Long column.
		return  (ArrayList<Long>) query.list();
		
	}
    public boolean checkForCyclicLoading(SessionContext sessionContext, Long containerVrsnId) {
    	
    	boolean isCyclic = false;
    	Query query = getSession().getNamedQuery(CHECK_FOR_CYCLIC_LOADING);
		query.setLong("containerVrsnId",containerVrsnId);
		query.setLong("carrierId",sessionContext.getCarrierId());
		// the result is not evaluated; this always reports no cycle
		query.list();
		return isCyclic;
    }
    
    public void updateContainerBasepart(SessionContext sessionContext, Long containerVrsnId,Long oldPartVrsnId,Long newPartVrsnId) {
    	
    	Query query = getSession().getNamedQuery(UPDATE_CONTAINER_BASEPART);
		query.setLong("containerVrsnId",containerVrsnId);
		query.setLong("oldPartVrsnId",oldPartVrsnId);
		query.setLong("newPartVrsnId",newPartVrsnId);
		// The part type id is fixed at 1 here and is not taken from the caller.
		query.setLong("gpPartTypeId",1L);
		query.setLong("carrierId",sessionContext.getCarrierId());
		// Runs as a bulk update on the session, so changed rows are written without loading
		// ContainerPartVrsn entities.
		query.executeUpdate();
    }
    
    @SuppressWarnings("unchecked")
	public List<ContainerPartVrsn> checkInvalidParentContainers(SessionContext sessionContext,
			Long containerVrsnId, Date effDate, Date endDate) {
		List<ContainerPartVrsn> containerPartVrsnList= null;
		Query query = getSession().getNamedQuery(CHECK_INVALID_PARENT_CONTAINERS);
		query.setLong("containerVrsnId", containerVrsnId);
		query.setDate("effDate", effDate);
		query.setDate("endDate", endDate);
		query.setLong("carrierId", sessionContext.getCarrierId());
		containerPartVrsnList = (ArrayList<ContainerPartVrsn>) query.list();
		return containerPartVrsnList;
	}

    @SuppressWarnings("unchecked")
	public List<ContainerPartVrsn> checkGPPartInvalidParentContainers(SessionContext sessionContext,
			Long gpPartId, Date effDate, Date endDate) {
		List<ContainerPartVrsn> containerPartVrsnList= null;
		Query query = getSession().getNamedQuery(CHECK_GPPART_INVALID_PARENT_CONTAINERS);
		query.setLong("gpPartId", gpPartId);
		query.setDate("effDate", effDate);
		query.setDate("endDate", endDate);
		query.setLong("carrierId", sessionContext.getCarrierId());
		containerPartVrsnList = (ArrayList<ContainerPartVrsn>) query.list();
		return containerPartVrsnList;
	}

	@SuppressWarnings("unchecked")
	public List<Date> getEffDatesForContainerSimulation(SessionContext sessionContext,
			Long containerId, Date endDate, Date effDate)
			throws ContainerCatalogException {
		// This query binds only the container id and the two dates, with no carrier id.
		Query query = getSession().getNamedQuery("get.effDates.of.sub.containerVrsns");
		query.setLong("containerId", containerId);
		query.setDate("effDate", effDate);
		query.setDate("endDate", endDate);
		List<Date> effDates = query.list();
		
		// An empty result is turned into null, so callers test for null and never receive an empty
		// list.
		if(effDates != null && effDates.size() >0)
			return effDates;
		else
			return null;
	}


}
