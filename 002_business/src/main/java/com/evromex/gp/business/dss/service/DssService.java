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

/**
 * Facade for the decision support screens. Search methods return a SearchResult, while the summary
 * methods return lists or maps. The checked exception differs by group:
 * DecisionSupportSystemException for the container and station searches, SearchServiceException
 * for the lookUp methods, and GenericBusinessException for product layouts and versions. The rest
 * declare none.
 */
public interface DssService {
	SearchResult searchContainers(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException;

	/**
	 * Keyed by the parent container version id, like ContainerSearchService.containerDetails.
	 */
	SearchResult containerDetails(SessionContext sessionContext, Long parentContainerVrsnId) throws DecisionSupportSystemException;

	List<ViewModuleVO> getViewModuleDetails(SessionContext sessionContext, Long airCraftId, Long partId, Date effDate);

	SearchResult containerSearchBy(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException;

	/**
	 * exceededOnly is a boxed Boolean, so callers can pass null.
	 */
	List<OverWeightSummaryVO> getOverWeightSummary(SessionContext sessionContext, Date startDate, Date endDate, String stowageCode, Boolean exceededOnly);
	
	/**
	 * airCraft is passed as a String here, while other methods take aircraft as a Long id.
	 */
	List<OverWeightSummaryVO> getAllProductVrsns(SessionContext sessionContext, Date startDate, Date endDate, String airCraft,Boolean exceededOnly, Long stnId);
	
	List<OverWeightSummaryVO> getAllStowageBays(SessionContext sessionContext, Date startDate, Date endDate, String airCraft,Boolean exceededOnly, Long stnId);

	/**
	 * The container and part variants share one signature shape. They differ only in whether a
	 * container code or a part code is passed.
	 */
	List<WeightGainSavingsSummaryVO> getWeightgainSummaryForContainer(SessionContext sessionContext, String containerCode, Date startDate,
			Date endDate, Long stnId, Long airlineId);

	List<WeightGainSavingsSummaryVO> getWeightgainSummaryForParts(SessionContext sessionContext, String gpPartCode, Date startDate, Date endDate,
			Long stnId, Long airlineId);

	/**
	 * Same station lookups as CompareStationService, but returned as SearchResult.
	 */
	SearchResult searchStations(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException;

	SearchResult findProductFlowDetails(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException;

	SearchResult findProductExchange(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException;

	SearchResult findProductSummary(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException;

	SearchResult findStowageExchange(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException;

	/**
	 * The period starts at startDate and is measured in weeks through weekCount, a primitive int
	 * that cannot be null.
	 */
	Map<String, List<CompareProductVO>> getProductComparisonSummary(SessionContext sessionContext, Long aircraftId, Long stationId, Date startDate, int weekCount, String productCode, String bay, String deck, Boolean enableComparision);

	/**
	 * Takes deck and applicability as a String isDeck and a Boolean isApplicable. Results come
	 * back as an untyped map.
	 */
	Map<String, Object> getProductSummaryDetails(SessionContext sessionContext, String productCode,String stowageCode,Long ACId, Long stnId,String isDeck,String APartId,Date startDate,Long productVrsnId,Boolean isApplicable);

	/**
	 * The lookUp methods each take only a free-text string and declare SearchServiceException.
	 */
	SearchResult lookUpProducts(SessionContext sessionContext, String textToSearch) throws SearchServiceException;

	SearchResult lookUpStowages(SessionContext sessionContext, String textToSearch) throws SearchServiceException;
	
	SearchResult lookUpModules(SessionContext sessionContext, String textToSearch) throws SearchServiceException;

	SearchResult lookUpStowagesByAirCraft(SessionContext sessionContext, String textToSearch)throws SearchServiceException ;

	SearchResult lookUpStowagesByModule(SessionContext sessionContext,String textToSearch) throws SearchServiceException;

	SearchResult lookUpStowagesByProduct(SessionContext sessionContext,String textToSearch) throws SearchServiceException;
 

	
	/**
	 * productCodes is one String, not a list.
	 */
	List<String> getAirLayoutByProductCodes(SessionContext sessionContext, String productCodes) throws GenericBusinessException;
	
	List<DssProductVrsnView> dssGetProductVrsns(SessionContext sessionContext, String apartId, Date startDate,Date endDate) throws GenericBusinessException;

	/**
	 * This method and the next have the same parameter types. Only the final parameter's name
	 * differs, prodVrsn against prodVrns.
	 */
	List<WeightGainSavingsSummaryVO> getWeightgainSummaryProductVrsns(SessionContext sessionContext,String apartId, Date startDate, Date endDate, Long stnId, Long ACId, Long prodVrsn);

	List<WeightGainSavingsSummaryVO> getWeightgainSummaryProductVrsnsForPartTab(SessionContext sessionContext,String apartId, Date startDate, Date endDate, Long stnId, Long ACId, Long prodVrns);
}
