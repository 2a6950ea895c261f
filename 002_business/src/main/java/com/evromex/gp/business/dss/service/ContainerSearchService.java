/*
 * Declares container and part searches for the decision support layer. Searches by a
 * ContainerSearchParamsVO return ContainerSearchResultVO rows or ContainerHierarchyVO entries, and
 * a details lookup takes a parent container version id. Part quantity searches take a
 * PartQuantitySearchParamsVO and return plain strings or integers. Every method receives the
 * caller's SessionContext and declares DecisionSupportSystemException.
 */
package com.evromex.gp.business.dss.service;

import com.evromex.gp.business.dss.exception.DecisionSupportSystemException;
import com.evromex.gp.business.dss.vo.ContainerDetailsVO;
import com.evromex.gp.business.dss.vo.ContainerHierarchyVO;
import com.evromex.gp.business.dss.vo.ContainerSearchParamsVO;
import com.evromex.gp.business.dss.vo.ContainerSearchResultVO;
import com.evromex.gp.business.dss.vo.PartQuantitySearchParamsVO;
import com.evromex.gp.core.SessionContext;

import java.util.List;

public interface ContainerSearchService {
	List<ContainerSearchResultVO> searchContainers(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException;
	/**
	 * Keyed by a boxed Long id rather than a params object, so a caller can pass null.
	 */
	List<ContainerDetailsVO> containerDetails(SessionContext sessionContext, Long parentContainerVrsnId) throws DecisionSupportSystemException;
	List<ContainerHierarchyVO> containerSearchBy(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException;
	List<String> searchPartQuantity(SessionContext sessionContext, PartQuantitySearchParamsVO searchParams) throws DecisionSupportSystemException;
	/**
	 * Has the same parameter and return types as searchPartQuantity; only the name tells the two
	 * apart.
	 */
	List<String> searchPartQuantityForContainerPartSearch(SessionContext sessionContext, PartQuantitySearchParamsVO searchParams) throws DecisionSupportSystemException;
	List<Integer> searchContainerOrPartQuantity(SessionContext sessionContext, PartQuantitySearchParamsVO searchParams) throws DecisionSupportSystemException;
	List<ContainerHierarchyVO> containerSearchByGpPartId(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException;
	List<ContainerHierarchyVO> getChaildContainersByContainerId(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException;
}
