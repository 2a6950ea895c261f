/*
 * Declares data-access operations for ContainerPartVrsn records keyed by Long, each taking a
 * SessionContext. They cover BOM generation for one version or a whole array, loaded-weight totals
 * with a reference date, usage and cyclic-loading checks, base-part replacement, and
 * parent-container validity checks over a date range.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerPartVrsn;

import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;

public interface ContainerPartVrsnDAO extends GenericDAO<ContainerPartVrsn, Long> {
	
	/**
	 * generateBOM and generateHierarchyBOM differ in taking one id or an array. Both declare
	 * Spring's unchecked DataAccessException.
	 */
	public void generateBOM(SessionContext sessionContext, Long containerVrsnId) throws DataAccessException;
	
	public void generateHierarchyBOM(SessionContext sessionContext, Long[] containerVrsnIds) throws DataAccessException;
	
	/**
	 * Both weight calculations take a refDate alongside the version id and return a boxed Double.
	 */
	public Double calculateLoadedPartsWeight(SessionContext sessionContext, Long containerVrsnId,Date refDate);
	
	public Double calculateLoadedContainersWeight(SessionContext sessionContext, Long containerVrsnId,Date refDate);
	
	public Long checkSellablePartLoaded(SessionContext sessionContext, Long containerVrsnId);
	
	public List<Long> fetchContainerPartVrsnByContainerId(SessionContext sessionContext, Long containerVrsnId);
	
	public boolean checkForCyclicLoading(SessionContext sessionContext, Long ContainerId);
	
	/**
	 * Takes both the old and the new part version ids along with the container version id.
	 */
	public void updateContainerBasepart(SessionContext sessionContext, Long containerVrsnId, Long oldPartVrsnId, Long newPartVrsnId);
	
	public Long fetchPartUsageCount(SessionContext sessionContext, Long partVrsnId);
	
	public boolean checkContainerUsage(SessionContext sessionContext,Long containerVrsnId);
	
	/**
	 * Keyed by container version id, while the next method is keyed by GP part id. Both are
	 * bounded by startDate and endDate.
	 */
	public List<ContainerPartVrsn> checkInvalidParentContainers(SessionContext sessionContext, Long containerVrsnId, Date startDate, Date endDate);
	
	public List<ContainerPartVrsn> checkGPPartInvalidParentContainers(SessionContext sessionContext,Long gpPartId, Date startDate, Date endDate);
	
	/**
	 * Declares the checked ContainerCatalogException. The returned dates fall within the effDate
	 * and endDate range passed in.
	 */
	public List<Date> getEffDatesForContainerSimulation(SessionContext sessionContext, Long containerId, Date endDate, Date effDate) throws ContainerCatalogException;
}
