/*
 * Implements the container search service as a thin layer over a ContainerSearchManager. Each
 * method forwards its arguments unchanged and returns the manager's list, and any
 * DecisionSupportSystemException passes straight through. The manager is injected through the
 * setter and must be set before the first call, or each method fails with NullPointerException.
 * The class keeps no state of its own beyond that one reference.
 */
package com.evromex.gp.business.dss.service;

import com.evromex.gp.business.dss.exception.DecisionSupportSystemException;
import com.evromex.gp.business.dss.manager.ContainerSearchManager;
import com.evromex.gp.business.dss.vo.ContainerDetailsVO;
import com.evromex.gp.business.dss.vo.ContainerHierarchyVO;
import com.evromex.gp.business.dss.vo.ContainerSearchParamsVO;
import com.evromex.gp.business.dss.vo.ContainerSearchResultVO;
import com.evromex.gp.business.dss.vo.PartQuantitySearchParamsVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.service.AbstractService;

import java.util.List;

public class ContainerSearchServiceImpl extends AbstractService implements ContainerSearchService {
	/**
	 * The single collaborator for all eight operations, set only through
	 * setContainerSearchManager.
	 */
	private ContainerSearchManager containerSearchManager;
	
	public ContainerSearchManager getContainerSearchManager() {
		return containerSearchManager;
	}
	public void setContainerSearchManager(
			ContainerSearchManager containerSearchManager) {
		this.containerSearchManager = containerSearchManager;
	}
	@Override
	public List<ContainerSearchResultVO> searchContainers(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException {
		// Reads the field directly, while the last three methods go through
		// getContainerSearchManager. Both reach the same object unless a subclass overrides the
		// getter.
		return containerSearchManager.searchContainers(sessionContext, containerSearchParamsVO);
	}
	@Override
	public List<ContainerDetailsVO> containerDetails(SessionContext sessionContext, Long parentContainerVrsnId) throws DecisionSupportSystemException {
		// The id is passed on as given, null included; no check happens here.
		return containerSearchManager.containerDetails(sessionContext, parentContainerVrsnId);
	}
	@Override
	public List<ContainerHierarchyVO> containerSearchBy(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException {
		return containerSearchManager.containerSearchBy(sessionContext, containerSearchParamsVO);
	}
	@Override
	public List<String> searchPartQuantity(SessionContext sessionContext, PartQuantitySearchParamsVO searchParams) throws DecisionSupportSystemException {
		return containerSearchManager.searchPartQuantity(sessionContext, searchParams);
	}
	@Override
	public List<String> searchPartQuantityForContainerPartSearch(SessionContext sessionContext, PartQuantitySearchParamsVO searchParams) throws DecisionSupportSystemException {
		// Calls the manager's separate container part search method rather than
		// searchPartQuantity, though both take the same params type.
		return containerSearchManager.searchPartQuantityForContainerPartSearch(sessionContext, searchParams);
	}
	@Override
	public List<Integer> searchContainerOrPartQuantity(SessionContext sessionContext, PartQuantitySearchParamsVO searchParams) throws DecisionSupportSystemException {
		// Returns integers rather than the strings that the two part quantity methods above
		// return.
		return getContainerSearchManager().searchContainerOrPartQuantity(sessionContext, searchParams);
	}
	@Override
	public List<ContainerHierarchyVO> containerSearchByGpPartId(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException {
		return getContainerSearchManager().containerSearchByGpPartId(sessionContext, containerSearchParamsVO);
	}
	@Override
	public List<ContainerHierarchyVO> getChaildContainersByContainerId(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException {
		// The name matches both the interface method and the manager method it calls.
		return getContainerSearchManager().getChaildContainersByContainerId(sessionContext, containerSearchParamsVO);
	}
}
