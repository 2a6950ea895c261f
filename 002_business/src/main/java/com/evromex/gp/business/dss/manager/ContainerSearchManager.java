/*
 * Wraps ContainerSearchDAO for container and part-quantity searches. Each method passes the
 * session context and its argument to the matching DAO method, reached through
 * getContainerSearchDAO, and returns the result unchanged. Any exception raised is rethrown as
 * DecisionSupportSystemException with an error code and the original as its cause. Only
 * searchContainers checks its parameter for null; the others hand null arguments straight to the
 * DAO.
 */
package com.evromex.gp.business.dss.manager;

import com.evromex.gp.business.dss.dao.ContainerSearchDAO;
import com.evromex.gp.business.dss.exception.DecisionSupportSystemException;
import com.evromex.gp.business.dss.vo.ContainerDetailsVO;
import com.evromex.gp.business.dss.vo.ContainerHierarchyVO;
import com.evromex.gp.business.dss.vo.ContainerSearchParamsVO;
import com.evromex.gp.business.dss.vo.ContainerSearchResultVO;
import com.evromex.gp.business.dss.vo.PartQuantitySearchParamsVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.manager.AbstractManager;

import java.util.List;

public class ContainerSearchManager extends AbstractManager {

	/**
	 * Set through setContainerSearchDAO and read only through its getter, so overriding
	 * getContainerSearchDAO changes the DAO that every method uses.
	 */
	private ContainerSearchDAO containerSearchDAO;

	public ContainerSearchDAO getContainerSearchDAO() {
		return containerSearchDAO;
	}

	public void setContainerSearchDAO(ContainerSearchDAO containerSearchDAO) {
		this.containerSearchDAO = containerSearchDAO;
	}
	
	public List<ContainerSearchResultVO> searchContainers(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException{
		List<ContainerSearchResultVO> containerSearchResultVOList = null;
		// A null parameter object returns null without calling the DAO, unlike the other methods
		// in this class.
		if( (null != containerSearchParamsVO) ){
			try {
				containerSearchResultVOList = getContainerSearchDAO().searchContainers(sessionContext, containerSearchParamsVO);
				
			} catch (Exception ex) {
				throw new DecisionSupportSystemException("CONTAINER_SEARCH_FAILED", null, ex);
			}
		}
		return containerSearchResultVOList;
	}

	/**
	 * There is no null check on parentContainerVrsnId, so how a null id is handled is left to the
	 * DAO.
	 */
	public List<ContainerDetailsVO> containerDetails(SessionContext sessionContext, Long parentContainerVrsnId) throws DecisionSupportSystemException{
		List<ContainerDetailsVO> containerDetailsVOList = null;
		
		// The DAO call sits inside the try, so runtime failures, including an unset DAO, are
		// wrapped too.
		try {
			containerDetailsVOList = getContainerSearchDAO()
					.containerDetails(sessionContext, parentContainerVrsnId);
			
		} catch (Exception ex) {
			throw new DecisionSupportSystemException("CONTAINER_DETAILS_FETCH_FAILED", null, ex);
		}
		
		return containerDetailsVOList;
	}
	
	/**
	 * Shares the CONTAINER_SEARCH_FAILED code with searchContainers and containerSearchByGpPartId,
	 * so the code alone does not tell which search failed.
	 */
	public List<ContainerHierarchyVO> containerSearchBy(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException{
		List<ContainerHierarchyVO> containerHierarchyVOList = null;
		try {
			containerHierarchyVOList = getContainerSearchDAO().containerSearchBy(sessionContext, containerSearchParamsVO);
		} catch (Exception ex) {
			throw new DecisionSupportSystemException("CONTAINER_SEARCH_FAILED", null, ex);
		}
		return containerHierarchyVOList;
	}
	
	
	public List<ContainerHierarchyVO> containerSearchByGpPartId(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException{
		List<ContainerHierarchyVO> containerHierarchyVOList = null;
		try {
			containerHierarchyVOList = getContainerSearchDAO().containerSearchByGpPartId(sessionContext, containerSearchParamsVO);
		} catch (Exception ex) {
			throw new DecisionSupportSystemException("CONTAINER_SEARCH_FAILED", null, ex);
		}
		return containerHierarchyVOList;
	}
	
	/**
	 * Returns quantities as Strings, while searchContainerOrPartQuantity returns Integers.
	 */
	public List<String> searchPartQuantity(SessionContext sessionContext, PartQuantitySearchParamsVO searchParams) throws DecisionSupportSystemException{
		List<String> qtyList = null;
		try {
			qtyList = getContainerSearchDAO().searchPartQuantity(sessionContext,searchParams);
		} catch (Exception ex) {
			throw new DecisionSupportSystemException("PART_QUANTITY_FETCH_FAILED", null, ex);
		}
		return qtyList;
	}
	
	/**
	 * Same shape as searchPartQuantity but calls the DAO's container-part variant; both report
	 * PART_QUANTITY_FETCH_FAILED.
	 */
	public List<String> searchPartQuantityForContainerPartSearch(SessionContext sessionContext, PartQuantitySearchParamsVO searchParams) throws DecisionSupportSystemException{
		List<String> qtyList = null;
		try {
			qtyList = getContainerSearchDAO().searchPartQuantityForContainerPartSearch(sessionContext,searchParams);
		} catch (Exception ex) {
			throw new DecisionSupportSystemException("PART_QUANTITY_FETCH_FAILED", null, ex);
		}
		return qtyList;
	}
	
	/**
	 * The list holds Integer values from the DAO; failures use the same part-quantity error code
	 * as the two methods above.
	 */
	public List<Integer> searchContainerOrPartQuantity(SessionContext sessionContext, PartQuantitySearchParamsVO searchParams) throws DecisionSupportSystemException{
		List<Integer> resultCount = null;
		try {
			resultCount = getContainerSearchDAO().searchContainerOrPartQuantity(sessionContext,searchParams);
		} catch (Exception ex) {
			throw new DecisionSupportSystemException("PART_QUANTITY_FETCH_FAILED", null, ex);
		}
		return resultCount;
	}
		
	public List<ContainerHierarchyVO> getChaildContainersByContainerId(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException{
		List<ContainerHierarchyVO> containerHierarchyVOList = null;
		try {
			containerHierarchyVOList = getContainerSearchDAO().getChaildContainersByContainerId(sessionContext, containerSearchParamsVO);
		} catch (Exception ex) {
			// This child-container lookup also reports failures as PART_QUANTITY_FETCH_FAILED, not
			// as a container error code.
			throw new DecisionSupportSystemException("PART_QUANTITY_FETCH_FAILED", null, ex);
		}
		return containerHierarchyVOList;
	}
}
