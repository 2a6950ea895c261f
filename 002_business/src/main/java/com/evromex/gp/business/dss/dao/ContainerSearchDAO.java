/*
 * Declares the data operations behind container searches: finding containers, listing the details
 * of a parent container version, walking container hierarchies and counting part quantities, each
 * given the caller's SessionContext. It extends GenericDAO parameterised by ContainerVrsn and
 * Long, and each method declares Spring's DataAccessException and the checked SQLException.
 */
package com.evromex.gp.business.dss.dao;

import com.evromex.gp.business.dss.vo.ContainerDetailsVO;
import com.evromex.gp.business.dss.vo.ContainerHierarchyVO;
import com.evromex.gp.business.dss.vo.ContainerSearchParamsVO;
import com.evromex.gp.business.dss.vo.ContainerSearchResultVO;
import com.evromex.gp.business.dss.vo.PartQuantitySearchParamsVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerVrsn;

import java.sql.SQLException;
import java.util.List;

import org.springframework.dao.DataAccessException;

public interface ContainerSearchDAO extends GenericDAO<ContainerVrsn, Long> {
	
	public List<ContainerSearchResultVO> searchContainers(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DataAccessException, SQLException;

	/**
	 * The Long argument is a parent container version id, and the result is a list of
	 * ContainerDetailsVO.
	 */
	public List<ContainerDetailsVO> containerDetails(SessionContext sessionContext, Long parentContainerVrsnId) throws DataAccessException, SQLException;
	
	public List<ContainerHierarchyVO> containerSearchBy(SessionContext sessiconContext, ContainerSearchParamsVO containerSearchParamsVO) throws DataAccessException, SQLException;
	
	/**
	 * The three quantity searches share PartQuantitySearchParamsVO: the first two return strings
	 * and the third returns Integer values.
	 */
	public List<String> searchPartQuantity(SessionContext sessionContext, PartQuantitySearchParamsVO partQuantitySearchParamsVO) throws DataAccessException, SQLException;
	public List<String> searchPartQuantityForContainerPartSearch(SessionContext sessionContext, PartQuantitySearchParamsVO partQuantitySearchParamsVO) throws DataAccessException, SQLException;
	public List<Integer> searchContainerOrPartQuantity(SessionContext sessionContext, PartQuantitySearchParamsVO partQuantitySearchParamsVO) throws DataAccessException, SQLException;

	/**
	 * Like containerSearchBy, both of these lookups take ContainerSearchParamsVO and return
	 * ContainerHierarchyVO lists.
	 */
	public List<ContainerHierarchyVO> containerSearchByGpPartId(SessionContext sessiconContext, ContainerSearchParamsVO containerSearchParamsVO) throws DataAccessException, SQLException;
	public List<ContainerHierarchyVO> getChaildContainersByContainerId(SessionContext sessiconContext, ContainerSearchParamsVO containerSearchParamsVO) throws DataAccessException, SQLException;

}
