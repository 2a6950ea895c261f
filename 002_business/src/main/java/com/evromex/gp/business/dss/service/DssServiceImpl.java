/*
 * Serves decision-support queries by passing each call to one of four collaborators:
 * ContainerSearchService, CompareStationService, GenericDssManager or DssUtilManager. The search
 * and lookup methods take the typed list a collaborator returns and copy it into a
 * List<GenericDomainObject>. They then wrap that list in a SearchResult whose record total is the
 * list's size. The other methods return the collaborator's list or map unchanged. The four
 * weight-gain methods first read the carrier preference keyed SDLIncluded and pass its value along
 * as the last argument. The only state is the four collaborator references, which the setters
 * supply.
 */
package com.evromex.gp.business.dss.service;

import com.evromex.gp.business.dss.exception.DecisionSupportSystemException;
import com.evromex.gp.business.dss.manager.DssUtilManager;
import com.evromex.gp.business.dss.manager.GenericDssManager;
import com.evromex.gp.business.dss.vo.CompareProductVO;
import com.evromex.gp.business.dss.vo.CompareStationParamsVO;
import com.evromex.gp.business.dss.vo.CompareStationResultVO;
import com.evromex.gp.business.dss.vo.ContainerDetailsVO;
import com.evromex.gp.business.dss.vo.ContainerHierarchyVO;
import com.evromex.gp.business.dss.vo.ContainerSearchParamsVO;
import com.evromex.gp.business.dss.vo.ContainerSearchResultVO;
import com.evromex.gp.business.dss.vo.OverWeightSummaryVO;
import com.evromex.gp.business.dss.vo.ViewModuleVO;
import com.evromex.gp.business.dss.vo.WeightGainSavingsSummaryVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.search.exception.SearchServiceException;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.CarrierPreference;
import com.evromex.gp.domain.DssProductVrsnView;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.StowageBay;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The class defines no constructor, so the default one leaves every collaborator null until its
 * setter runs, and any method that reaches an unset collaborator throws NullPointerException.
 */
public class DssServiceImpl extends AbstractService implements DssService {

	/**
	 * Backs the container search, container details and container hierarchy methods.
	 */
	private ContainerSearchService containerSearchService;

	/**
	 * Backs the five station-comparison searches: searchStations, findProductFlowDetails,
	 * findProductExchange, findProductSummary and findStowageExchange.
	 */
	private CompareStationService compareStationService;

	/**
	 * Serves the view-module, overweight, weight-gain, product-comparison and product-version
	 * queries. It also supplies the carrier-preference DAO that the weight-gain methods read
	 * before they delegate.
	 */
	private GenericDssManager genericDssManager;

	/**
	 * Backs the product, stowage and module lookups and the aircraft-layout query.
	 */
	private DssUtilManager dssUtilManager;

	/**
	 * These accessor pairs are the only way the collaborators get wired, and nothing checks a null
	 * on set.
	 */
	public ContainerSearchService getContainerSearchService() {
		return containerSearchService;
	}

	public void setContainerSearchService(ContainerSearchService containerSearchService) {
		this.containerSearchService = containerSearchService;
	}

	public CompareStationService getCompareStationService() {
		return compareStationService;
	}

	public void setCompareStationService(CompareStationService compareStationService) {
		this.compareStationService = compareStationService;
	}

	/**
	 * Runs the container search, then retypes each ContainerSearchResultVO as a
	 * GenericDomainObject so it fits the generic SearchResult. An empty search yields an empty
	 * result with a total of zero.
	 */
	@Override
	public SearchResult searchContainers(SessionContext sessionContext, ContainerSearchParamsVO containerSearchParamsVO)
			throws DecisionSupportSystemException {
		List<ContainerSearchResultVO> containerSearchResultVOList = containerSearchService
				.searchContainers(sessionContext, containerSearchParamsVO);
		SearchResult result = new SearchResult();
		// The copy is needed because Java generics are invariant: a List<ContainerSearchResultVO>
		// cannot be assigned to a List<GenericDomainObject>, even though each element is one.
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();
		// The loop keeps the delegate's order, and a null list from the delegate would make it
		// throw NullPointerException.
		for (ContainerSearchResultVO object : containerSearchResultVOList) {
			domainObjects.add(object);
		}
		result.setDomainObjects(domainObjects);
		// The total is just this list's size and no separate count query runs, so 12 returned rows
		// give a total of 12.
		result.setTotalNumberOfRecords(domainObjects.size());
		return result;
	}

	/**
	 * Applies the same list-to-SearchResult wrapping as searchContainers to the details found for
	 * parentContainerVrsnId, which is forwarded unchanged.
	 */
	@Override
	public SearchResult containerDetails(SessionContext sessionContext, Long parentContainerVrsnId)
			throws DecisionSupportSystemException {
		List<ContainerDetailsVO> containerDetailsVOList = containerSearchService.containerDetails(sessionContext,
				parentContainerVrsnId);
		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();
		for (ContainerDetailsVO object : containerDetailsVOList) {
			domainObjects.add(object);
		}
		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());
		return result;
	}

	/**
	 * Passes all four arguments straight to the manager in the same order, with no null or date
	 * checks here.
	 */
	@Override
	public List<ViewModuleVO> getViewModuleDetails(SessionContext sessionContext, Long aircraftLayoutId,
			Long conatinerVrsnId, Date refDate) {
		return genericDssManager.getViewModuleDetails(sessionContext,aircraftLayoutId,conatinerVrsnId,refDate);
	}

	public GenericDssManager getGenericDssManager() {
		return genericDssManager;
	}

	public void setGenericDssManager(GenericDssManager genericDssManager) {
		this.genericDssManager = genericDssManager;
	}

	/**
	 * Wraps the container hierarchy rows exactly as searchContainers does, so the total is again
	 * the hierarchy list's size.
	 */
	@Override
	public SearchResult containerSearchBy(SessionContext sessionContext,
			ContainerSearchParamsVO containerSearchParamsVO) throws DecisionSupportSystemException {
		List<ContainerHierarchyVO> containerHierarchyVOList = containerSearchService.containerSearchBy(sessionContext,
				containerSearchParamsVO);
		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();
		for(ContainerHierarchyVO object : containerHierarchyVOList){
			domainObjects.add(object);
		}
		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());
		return result;
	}

	/**
	 * Reaches the manager through getGenericDssManager() rather than the field. The getter returns
	 * the same reference, but a subclass that overrides it would redirect only the three
	 * overweight methods.
	 */
	@Override
	public List<OverWeightSummaryVO> getOverWeightSummary(SessionContext sessionContext, Date refDate1, Date refDate2,
			String status, Boolean isEmpty) {
		
		return getGenericDssManager().getOverWeightSummary(sessionContext, refDate1, refDate2, status, isEmpty);
	}
	

	/**
	 * Takes the same arguments as getOverWeightSummary plus aircraftLayoutId, and forwards them in
	 * the same order.
	 */
	@Override
	public List<OverWeightSummaryVO> getAllProductVrsns(SessionContext sessionContext, Date refDate1, Date refDate2,
			String status, Boolean isEmpty,Long aircraftLayoutId) {
		return getGenericDssManager().getAllProductVrsns(sessionContext, refDate1, refDate2, status, isEmpty,aircraftLayoutId);
	}
	
	/**
	 * Works like getAllProductVrsns, but with productVrsnId as the extra trailing argument.
	 */
	@Override
	public List<OverWeightSummaryVO> getAllStowageBays(SessionContext sessionContext, Date refDate1, Date refDate2,
			String status, Boolean isEmpty,Long productVrsnId) {
		
		return getGenericDssManager().getAllStowageBays(sessionContext, refDate1, refDate2, status, isEmpty,productVrsnId);
	}
	
	/**
	 * Reads the SDLIncluded preference on every call, because this class caches nothing. The
	 * manager then receives that raw value as its last argument.
	 */
	@Override
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryForContainer(SessionContext sessionContext,
			String status, Date refDate1, Date refDate2, Long gpPartId1, Long gpPartId2) {
			// The same literal key appears in all four weight-gain methods, so changing it in one
			// place only would make them read different preferences.
			CarrierPreference cf=genericDssManager.getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext,"SDLIncluded");
			// The value stays a String and is not parsed here, so the manager alone decides how it
			// is read.
			String isSdlOn=cf.getCarrierPrefValue();
		return genericDssManager.getWeightgainSummaryForContainer(sessionContext,status,refDate1,refDate2,gpPartId1,gpPartId2,isSdlOn);
	}
	

	/**
	 * Does the same preference read and pass-through as getWeightgainSummaryForContainer, but
	 * routes the call to the parts summary.
	 */
	@Override
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryForParts(SessionContext sessionContext, String status,
			Date refDate1, Date refDate2, Long gpPartId1, Long gpPartId2) {
			CarrierPreference cf=genericDssManager.getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext,"SDLIncluded");
			String isSdlOn=cf.getCarrierPrefValue();
		return genericDssManager.getWeightgainSummaryForParts(sessionContext, status, refDate1, refDate2, gpPartId1, gpPartId2,isSdlOn);
	}
	
	/**
	 * Wraps the station comparison rows in a SearchResult, and the total counts only the rows that
	 * searchStations returned.
	 */
	@Override
	public SearchResult searchStations(SessionContext sessionContext,
			CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException {
		List<CompareStationResultVO> compareStationResultVOList = compareStationService.searchStations(sessionContext, compareStationParamsVO);
		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();
		for(CompareStationResultVO object : compareStationResultVOList){
			domainObjects.add(object);
		}
		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());
		return result;
				
	}
	
	/**
	 * Wraps the rows the same way, here for the product-flow details built from the same kind of
	 * parameter object.
	 */
	@Override
	public SearchResult findProductFlowDetails(SessionContext sessionContext,
			CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException {
		List<CompareStationResultVO> compareStationResultVOList = compareStationService.findProductFlowDetails(sessionContext, compareStationParamsVO);
		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();
		for(CompareStationResultVO object : compareStationResultVOList) {
			domainObjects.add(object);
		}
		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());
		return result;
	}

	/**
	 * Wraps the product exchange rows the same way, so the total equals the number of rows
	 * returned.
	 */
	@Override
	public SearchResult findProductExchange(SessionContext sessionContext,
			CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException {
		List<CompareStationResultVO> compareStationResultVOList = compareStationService.findProductExchange(sessionContext, compareStationParamsVO);
		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();
		for(CompareStationResultVO object : compareStationResultVOList) {
			domainObjects.add(object);
		}
		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());
		return result;
	}
	
	/**
	 * Wraps the product summary rows the same way, so an empty list from the delegate gives a
	 * total of zero.
	 */
	@Override
	public SearchResult findProductSummary(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException {
		List<CompareStationResultVO> compareStationResultVOList = compareStationService.findProductSummary(sessionContext, compareStationParamsVO);
		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();
		for (CompareStationResultVO object : compareStationResultVOList) {
			domainObjects.add(object);
		}
		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());
		return result;
	}

	/**
	 * Wraps the stowage exchange rows the same way, keeping the delegate's row order.
	 */
	@Override
	public SearchResult findStowageExchange(SessionContext sessionContext,
			CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException {
		List<CompareStationResultVO> compareStationResultVOList = compareStationService.findStowageExchange(sessionContext, compareStationParamsVO);
		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();
		for(CompareStationResultVO object : compareStationResultVOList) {
			domainObjects.add(object);
		}
		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());
		return result;
	}

	/**
	 * Forwards all nine arguments unchanged. Here noOfDays is an int, while
	 * getProductSummaryDetails takes it as a Long, so callers must supply different types for the
	 * same-named value.
	 */
	@Override
	public Map<String, List<CompareProductVO>> getProductComparisonSummary(SessionContext sessionContext,
			Long productAVrsnId, Long productBVrsnId, Date refdate, int noOfDays, String partNos,
			String stationAcode, String stationBcode, Boolean ischeked) {
		return genericDssManager.getProductComparisonSummary(sessionContext, productAVrsnId, productBVrsnId, refdate,noOfDays,partNos,stationAcode,stationBcode,ischeked);
	}

	/**
	 * Returns the manager's map as is, so its keys and values are defined by the manager rather
	 * than here.
	 */
	@Override
	public Map<String, Object> getProductSummaryDetails(SessionContext sessionContext, String partNo, String exchange,
			Long productAid, Long productBid, String stationACode, String stationBCode,Date startDate,Long noOfDays,Boolean ischeked) {
		return genericDssManager.getProductSummaryDetails(sessionContext,partNo, exchange,productAid, productBid,stationACode, stationBCode,startDate,noOfDays,ischeked);
	}

	/**
	 * The accessor pair for the lookup collaborator, with no null check on set.
	 */
	public DssUtilManager getDssUtilManager() {
		return dssUtilManager;
	}

	public void setDssUtilManager(DssUtilManager dssUtilManager) {
		this.dssUtilManager = dssUtilManager;
	}

	/**
	 * Hands the alist string to the manager unparsed, then retypes each ProductVrsn found into the
	 * SearchResult. The total is the number of matches.
	 */
	@Override
	public SearchResult lookUpProducts(SessionContext sessionContext, String alist) throws SearchServiceException {
		List<ProductVrsn> productList = dssUtilManager.lookUpProducts(sessionContext, alist);
		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();
		for(ProductVrsn object : productList){
			domainObjects.add(object);
		}
		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());
		return result;
	}

	/**
	 * Works like lookUpProducts, except that each element is a StowageBay.
	 */
	@Override
	public SearchResult lookUpStowages(SessionContext sessionContext, String alist) throws SearchServiceException {
		List<StowageBay> stowageBayList = dssUtilManager.lookUpStowages(sessionContext, alist);
		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();
		for(StowageBay object : stowageBayList){
			domainObjects.add(object);
		}
		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());
		return result;
	}

	/**
	 * Works like lookUpProducts, except that each element is a Module.
	 */
	@Override
	public SearchResult lookUpModules(SessionContext sessionContext, String alist) throws SearchServiceException {
		List<Module> moduleList = dssUtilManager.lookUpModules(sessionContext, alist);
		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();
		for(Module object : moduleList){
			domainObjects.add(object);
		}
		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());
		return result;
	}

	/**
	 * Wraps the bays that the stowage lookup returns for alist, with the total equal to the number
	 * of bays found.
	 */
	@Override
	public SearchResult lookUpStowagesByAirCraft(SessionContext sessionContext, String alist)
			throws SearchServiceException {
		List<StowageBay> stowageBayList = dssUtilManager.lookUpStowages(sessionContext, alist);
		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();
		for(StowageBay object : stowageBayList){
			domainObjects.add(object);
		}
		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());
		return result;
	}


	/**
	 * Passes mlist unparsed to lookUpStowagesByModule and wraps the bays it returns.
	 */
	@Override
	public SearchResult lookUpStowagesByModule(SessionContext sessionContext, String mlist) 
			throws SearchServiceException{
		List<StowageBay> stowageBayList = dssUtilManager.lookUpStowagesByModule(sessionContext, mlist);
		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();
		for(StowageBay object : stowageBayList){
			domainObjects.add(object);
		}
		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());
		return result;
	}

	/**
	 * Passes plist unparsed to lookUpStowagesByProduct and wraps the bays it returns.
	 */
	@Override
	public SearchResult lookUpStowagesByProduct(SessionContext sessionContext,String plist)
			throws SearchServiceException {
		List<StowageBay> stowageBayList = dssUtilManager.lookUpStowagesByProduct(sessionContext, plist);
		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();
		for(StowageBay object : stowageBayList){
			domainObjects.add(object);
		}
		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());
		return result;
	}

	/**
	 * Returns the manager's list of strings directly, and a GenericBusinessException from the
	 * manager propagates unchanged.
	 */
	@Override
	public List<String> getAirLayoutByProductCodes(SessionContext sessionContext,String plist) throws GenericBusinessException {
		return dssUtilManager.getAirLayoutByProductCodes(sessionContext,plist);
	}

	/**
	 * Forwards the station code and both dates untouched, with totalDate passed as the manager's
	 * fourth argument.
	 */
	@Override
	public List<DssProductVrsnView> dssGetProductVrsns(SessionContext sessionContext, String catererStaionCode,
			Date startDate, Date totalDate) throws GenericBusinessException {
		return genericDssManager.dssGetProductVrsns(sessionContext, catererStaionCode, startDate,
				totalDate);
	}
	
	/**
	 * Performs the same SDLIncluded read as the other weight-gain methods, and passes
	 * aircraftLayoutId just before the preference value.
	 */
	@Override
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryProductVrsnsForPartTab(SessionContext sessionContext,
			String status, Date refDate1, Date refDate2, Long gpPartId1, Long gpPartId2,Long aircraftLayoutId) {
			CarrierPreference cf=genericDssManager.getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext,"SDLIncluded");
			String isSdlOn=cf.getCarrierPrefValue();
		return genericDssManager.getWeightgainSummaryProductVrsnsForPartTab(sessionContext,status,refDate1,refDate2,gpPartId1,gpPartId2,aircraftLayoutId,isSdlOn);
	}
	
	/**
	 * Mirrors the part-tab variant, calling getWeightgainSummaryProductVrsns with the identical
	 * argument order.
	 */
	@Override
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryProductVrsns(SessionContext sessionContext, String status,
			Date refDate1, Date refDate2, Long gpPartId1, Long gpPartId2,Long aircraftLayoutId) {
			CarrierPreference cf=genericDssManager.getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext,"SDLIncluded");
			String isSdlOn=cf.getCarrierPrefValue();
		return genericDssManager.getWeightgainSummaryProductVrsns(sessionContext, status, refDate1, refDate2, gpPartId1, gpPartId2,aircraftLayoutId,isSdlOn);
	}
}
