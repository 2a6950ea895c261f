package com.evromex.gp.business.dss.dao;

import com.evromex.gp.business.dss.vo.CompareProductVO;
import com.evromex.gp.business.dss.vo.OverWeightSummaryVO;
import com.evromex.gp.business.dss.vo.ViewModuleVO;
import com.evromex.gp.business.dss.vo.WeightGainSavingsSummaryVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.DssProductVrsnView;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * DSS data access built on the generic DAO for ContainerVrsn entities with Long keys.
 */
public interface GenericDssDAO extends GenericDAO<ContainerVrsn, Long> {
	
	/**
	 * Most methods take two dates: a requested as-of date and a second date to compare against.
	 */
	public List<ViewModuleVO> getViewModuleDetails(SessionContext sessionContext, Long aircraftLayoutId, Long stowageBayId, Date reqAsOfDate);
	public List<OverWeightSummaryVO> getOverWeightSummary(SessionContext sessionContext,  Date reqAsOfDate,  Date cmpAsOfDate, String productCode, Boolean isProtoType);
	public List<OverWeightSummaryVO> getAllProductVrsns(SessionContext sessionContext,Date reqAsOfDate, Date cmpAsOfDate, String productCode, Boolean isProtoType, Long locationId);
	/**
	 * Takes no dates, unlike the other summary methods.
	 */
	public List<OverWeightSummaryVO> getAllStowageBays(SessionContext sessionContext, Long locationId, Boolean isProtoType);
	
	/**
	 * The paging arguments are passed as pageNumber and pageSize, together with a sort column
	 * name.
	 */
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryForContainer(SessionContext sessionContext, String containerCode, Date reqAsOfDate, Date cmpAsOfDate,Long pageNumber, Long pageSize, String sortColumn);
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryForParts(SessionContext sessionContext, String component, Date reqAsOfDate, Date cmpAsOfDate,Long pageNumber, Long pageSize, String sortColumn);
	/**
	 * Results come grouped in a map keyed by String. The page size here is an int, not a Long.
	 */
	public Map<String, List<CompareProductVO>> getProductComparisonSummary(SessionContext sessionContext, Long anyProductId, Long anyStowageId, Date anyWeightedDate,int pageSize, String serviceCodes, String stowageBay, String acLayout, Boolean isProtoType);
	/**
	 * Returns a loosely typed map, so callers must know the keys and cast the values.
	 */
	public Map<String,Object> getProductSummaryDetails(SessionContext sessionContext, String anyProdProductVrsn, String anyProdLinceNumber, Long anyProdProductVrsnId, Long anyProdStowageBayId, String anyServiceCode, String anyProductCode, Date anyAsOfDate, Long anyStowageBayId, Boolean isProtoType);
	
	/**
	 * The ids arrive as a single String rather than a list.
	 */
	public List<DssProductVrsnView> dssGetProductVrsns(SessionContext sessionContext, String ids, Date requestedDate, Date compareDate);
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryProductVrsns(SessionContext sessionContext, String productCode, Date reqAsOfDate, Date cmpAsOfDate,Long pageNumber, Long pageSize, Long dssGroupProductVersionId, String productTreeType);
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryProductVrsnsForPartTab(SessionContext sessionContext, String productCode, Date reqAsOfDate, Date cmpAsOfDate,Long pageNumber, Long pageSize, Long dssGroupProductVersionId, String productTreeType);
}
