/*
 * Declares the decision support operations a caller sees: container and station searches that
 * return a SearchResult, weight summaries over a date range, product comparisons, comma-list
 * lookups and product version queries. The container and station searches match
 * ContainerSearchService and CompareStationService by name and parameter types, but return a
 * SearchResult instead of a typed list. Checked exceptions differ by group. The searches declare
 * DecisionSupportSystemException, the lookups SearchServiceException, and the layout and product
 * version queries GenericBusinessException. The view module, summary and comparison methods
 * declare none.
 */
package com.evromex.gp.business.dss.service;

import com.evromex.gp.business.dss.exception.DecisionSupportSystemException;
import com.evromex.gp.business.dss.vo.CompareProductVO;
import com.evromex.gp.business.dss.vo.CompareStationParamsVO;
import com.evromex.gp.business.dss.vo.ContainerSearchParamsVO;
import com.evromex.gp.business.dss.vo.OverWeightSummaryVO;
import com.evromex.gp.business.dss.vo.ViewModuleVO;
import com.evromex.gp.business.dss.vo.WeightGainSavingsSummaryVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.search.exception.SearchServiceException;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.domain.DssProductVrsnView;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface DssService {
	SearchResult searchContainers(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException;

	/**
	 * Takes the same parent container version id as ContainerSearchService.containerDetails, but
	 * is declared to return a SearchResult.
	 */
	SearchResult containerDetails(SessionContext sessionContext, Long parentContainerVrsnId) throws DecisionSupportSystemException;

	/**
	 * Unlike the searches around it, this method declares no checked exception. It takes a layout
	 * id, a container version id and a reference date.
	 */
	List<ViewModuleVO> getViewModuleDetails(SessionContext sessionContext, Long aircraftLayoutId, Long containerVrsnId, Date refDate);

	/**
	 * Returns a SearchResult where ContainerSearchService.containerSearchBy returns a list of
	 * ContainerHierarchyVO.
	 */
	SearchResult containerSearchBy(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException;

	/**
	 * isEmpty is a boxed Boolean, so callers can pass null.
	 */
	List<OverWeightSummaryVO> getOverWeightSummary(SessionContext sessionContext, Date refDate1, Date refDate2, String status, Boolean isEmpty);
	
	/**
	 * status is passed as a String here, while the aircraft layout is a Long id.
	 */
	List<OverWeightSummaryVO> getAllProductVrsns(SessionContext sessionContext, Date refDate1, Date refDate2, String status,Boolean isEmpty, Long aircraftLayoutId);
	
	/**
	 * Has the same parameters as getAllProductVrsns, except that the trailing id is a product
	 * version id rather than an aircraft layout id.
	 */
	List<OverWeightSummaryVO> getAllStowageBays(SessionContext sessionContext, Date refDate1, Date refDate2, String status,Boolean isEmpty, Long productVrsnId);

	/**
	 * The container and part variants share one signature shape.
	 */
	List<WeightGainSavingsSummaryVO> getWeightgainSummaryForContainer(SessionContext sessionContext, String status, Date refDate1,
			Date refDate2, Long gpPartId1, Long gpPartId2);

	/**
	 * Puts status before the two dates, unlike the overweight methods, which take the dates first.
	 */
	List<WeightGainSavingsSummaryVO> getWeightgainSummaryForParts(SessionContext sessionContext, String status, Date refDate1, Date refDate2,
			Long gpPartId1, Long gpPartId2);

	SearchResult searchStations(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException;

	SearchResult findProductFlowDetails(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException;

	SearchResult findProductExchange(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException;

	SearchResult findProductSummary(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException;

	SearchResult findStowageExchange(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException;

	/**
	 * The period starts at refdate and runs for noOfDays, a primitive int that cannot be null.
	 */
	Map<String, List<CompareProductVO>> getProductComparisonSummary(SessionContext sessionContext, Long productAVrsnId, Long productBVrsnId, Date refdate, int noOfDays, String partNos, String stationAcode, String stationBcode, Boolean isChecked);

	/**
	 * Results come back as an untyped map.
	 */
	Map<String, Object> getProductSummaryDetails(SessionContext sessionContext, String partNo,String exchange,Long productAid, Long productBid,String stationACode,String stationBCode,Date startDate,Long noOfDays,Boolean isChecked);

	/**
	 * The lookUp methods each take only a comma-separated list string and declare
	 * SearchServiceException.
	 */
	SearchResult lookUpProducts(SessionContext sessionContext, String alist) throws SearchServiceException;

	SearchResult lookUpStowages(SessionContext sessionContext, String alist) throws SearchServiceException;
	
	SearchResult lookUpModules(SessionContext sessionContext, String alist) throws SearchServiceException;

	SearchResult lookUpStowagesByAirCraft(SessionContext sessionContext, String alist)throws SearchServiceException ;

	SearchResult lookUpStowagesByModule(SessionContext sessionContext,String mlist) throws SearchServiceException;

	SearchResult lookUpStowagesByProduct(SessionContext sessionContext,String plist) throws SearchServiceException;
 

	
	/**
	 * Takes product codes as one string and returns plain strings, declaring the broader
	 * GenericBusinessException instead of a decision support one.
	 */
	List<String> getAirLayoutByProductCodes(SessionContext sessionContext, String productCodes) throws GenericBusinessException;
	
	/**
	 * Takes a caterer station code plus a start and end date, and returns DssProductVrsnView
	 * domain objects rather than value objects.
	 */
	List<DssProductVrsnView> dssGetProductVrsns(SessionContext sessionContext, String catererStationCode, Date startDate,Date endDate) throws GenericBusinessException;

	/**
	 * This method and the next have the same parameter types.
	 */
	List<WeightGainSavingsSummaryVO> getWeightgainSummaryProductVrsns(SessionContext sessionContext,String status, Date refDate1, Date refDate2, Long gpPartId1, Long gpPartId2, Long aircraftLayoutId);

	/**
	 * Has the parameter list of getWeightgainSummaryForContainer plus a trailing aircraft layout
	 * id.
	 */
	List<WeightGainSavingsSummaryVO> getWeightgainSummaryProductVrsnsForPartTab(SessionContext sessionContext,String status, Date refDate1, Date refDate2, Long gpPartId1, Long gpPartId2, Long aircraftLayoutId);
}
