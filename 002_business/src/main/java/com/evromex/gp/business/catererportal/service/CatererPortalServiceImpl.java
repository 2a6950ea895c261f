/*
 * Service layer for the caterer portal, covering label templates and their container types, label
 * printing preferences, flight and product stowage summaries, aircraft layouts, product libraries
 * and service-code specs. Nearly every method forwards its arguments unchanged to the injected
 * CatererPortalManager and returns its result. Two methods do their own work.
 * updateCatererPortalPreferences merges the rows the manager saved into the preference map
 * obtained from PreferenceManager. getProductStowageSummay can strip the containers shared by all
 * compared product versions. Both managers are plain fields filled through setters, so they must
 * be set before any call or the call fails with a NullPointerException.
 */
package com.evromex.gp.business.catererportal.service;

import com.evromex.gp.business.catererportal.exception.CatererPortalException;
import com.evromex.gp.business.catererportal.manager.CatererPortalManager;
import com.evromex.gp.business.catererportal.vo.CatererPortalStationVO;
import com.evromex.gp.business.catererportal.vo.CatererProductStowageSummaryVO;
import com.evromex.gp.business.catererportal.vo.ContainerExchangeVO;
import com.evromex.gp.business.catererportal.vo.LabelTemplateVO;
import com.evromex.gp.business.catererportal.vo.ProdSummaryCatererVO;
import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.common.vo.Preference;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.GenericResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.CatererPortaPartSummary;
import com.evromex.gp.domain.CatererPortalAircraftLayoutSmry;
import com.evromex.gp.domain.CatererPortalContainerSmry;
import com.evromex.gp.domain.CatererPortalProductSmry;
import com.evromex.gp.domain.CatererPortalStowageSummary;
import com.evromex.gp.domain.FlightDepartureBoardView;
import com.evromex.gp.domain.FlightDeptContainerListView;
import com.evromex.gp.domain.FlightProductDetails;
import com.evromex.gp.domain.FlightServiceCodes;
import com.evromex.gp.domain.LabelConfigurationSetting;
import com.evromex.gp.domain.LabelField;
import com.evromex.gp.domain.LabelPageBreakOption;
import com.evromex.gp.domain.LabelPrintingPreference;
import com.evromex.gp.domain.LabelSortingOption;
import com.evromex.gp.domain.LabelTemplate;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ServiceCodeDetails;
import com.evromex.gp.domain.SpecComponent;
import com.evromex.gp.domain.SpecImage;
import com.evromex.gp.domain.SystemPreference;
import com.evromex.model.geo.Station;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CatererPortalServiceImpl extends AbstractService implements CatererPortalService {

	/**
	 * Handles every call except the preference lookup. It is null until setCatererPortalManager
	 * runs.
	 */
	private CatererPortalManager catererPortalManager;
	/**
	 * Used only by updateCatererPortalPreferences, to read the current Preference after the
	 * manager has saved the new values.
	 */
	private PreferenceManager preferenceManager;

	@Override
	public InsertResponse insertLabelTemplate(SessionContext sc, LabelTemplateVO labelTemplateVO) throws CatererPortalException {

		return catererPortalManager.insertLabelTemplate(sc,labelTemplateVO);
	}

	@Override
	public UpdateResponse updateLabelTemplateName(SessionContext sc, LabelTemplate labelTemplate) throws CatererPortalException {
		return  catererPortalManager.updateLabelTemplateName(sc,labelTemplate);
	}

	@Override
	public UpdateResponse copyLabelTemplate(SessionContext sc, LabelTemplate labelTemplate) throws CatererPortalException {
		return catererPortalManager.copyLabelTemplate(sc,labelTemplate);
	}

	@Override
	public DeleteResponse deleteLableTemplate(SessionContext sc, long templateId) throws GenericBusinessException {
		return catererPortalManager.deleteLableTemplate(sc,templateId);
	}

	@Override
	public UpdateResponse associateContainerType(SessionContext sc,Long templateId, ArrayList<Integer> containerTypeIds) throws CatererPortalException {
		return catererPortalManager.associateContainerType(sc,templateId, containerTypeIds);
	}

	@Override
	public DeleteResponse deAssociateContainerType(SessionContext sessionContext, Long templateId, Long containerTypeId) throws CatererPortalException{
		return catererPortalManager.deAssociateContainerType(sessionContext,templateId,containerTypeId);
	}

	@Override
	public UpdateResponse updateLabelSVG(SessionContext sc, LabelTemplate labelTemplate) throws CatererPortalException {
		return catererPortalManager.updateLabelSVG(sc, labelTemplate);
	}

	@Override
	public UpdateResponse updateLabelConfigurationSetting(SessionContext sc, LabelConfigurationSetting labelConfigurationSetting) throws CatererPortalException {
		return catererPortalManager.updateLabelConfigurationSetting(sc, labelConfigurationSetting);
	}

	public LabelTemplate findLabelSVG(SessionContext sc, long templateId) {
		return catererPortalManager.findLabelSVG(sc, templateId);
	}

	@Override
	public LabelConfigurationSetting fetchConfigurationSetting(SessionContext sc, long templateId) throws CatererPortalException {
		return catererPortalManager.fetchConfigurationSetting(sc,templateId);
	}

	public List fetchFlightsDetails() {
		return catererPortalManager.fetchFlightsDetails();
	}

	public Station fetchDefaultStation(SessionContext sc) {
		return catererPortalManager.fetchDefaultStation(sc);
	}

	/**
	 * Arrays.asList gives a fixed-size view of the array, so it is copied into a growable
	 * ArrayList before the manager gets it. A null array throws a NullPointerException here,
	 * before the manager is reached.
	 */
	public UpdateResponse printLabelInBatchProcess(SessionContext sessionContext, Long[] flightScheduledIds) {
		return catererPortalManager.printLabelInBatchProcess(sessionContext,new ArrayList<Long>(Arrays.asList(flightScheduledIds)));
	}

	 public List<LabelField> getAllLabelFields(SessionContext sc){
		return getCatererPortalManager().getAllLabelFields(sc);
	}

	public List<LabelField> getAllLabelsByLabelGroup(SessionContext sesssionContext, String labelGroup){
		return getCatererPortalManager().getAllLabelsByLabelGroup(sesssionContext,labelGroup);
	}

	@Override
	public LabelPrintingPreference getCarrierCateringStationPrintingPref(SessionContext sc,Long stationId) {
		return getCatererPortalManager().getCarrierCateringStationPrintingPref(sc,stationId);
	}

	@Override
	public List<FlightDeptContainerListView> fetchContainerListByProduct(SessionContext sc, long productId) {
		return getCatererPortalManager().fetchContainerListByProduct(sc,productId);
	}

	@Override
	public List<LabelPageBreakOption> getLabelPageBreakPrefs(SessionContext sc) {
		return getCatererPortalManager().getLabelPageBreakPrefs(sc);
	}

	@Override
	public List<LabelSortingOption> getLabelSortingPrefs(SessionContext sc) {
		return getCatererPortalManager().getLabelSortingPrefs(sc);
	}

	@Override
	public InsertResponse saveCarrierCateringStationPrintingPref(SessionContext sc,LabelPrintingPreference labelPrintingPreferences) {
		return getCatererPortalManager().saveCarrierCateringStationPrintingPref(sc,labelPrintingPreferences);
	}

	/**
	 * Returns nothing, so the caller learns of an outcome only through an exception raised by the
	 * manager.
	 */
	@Override
	public void insertFltDailyProduct(SessionContext sc, Long noOfWeeks) {
		getCatererPortalManager().insertFltDailyProduct(sc, noOfWeeks);		
	}

	@Override
	public List<CatererPortalStowageSummary> getStowageSummary(SessionContext sc, Long productId, Date depDate) {
		return getCatererPortalManager().getStowageSummary(sc, productId, depDate);
	}

	@Override
	public List<CatererPortalAircraftLayoutSmry> getAircraftSummaryDetails(SessionContext sessionContext, Long[] flightSchIds) {
		return getCatererPortalManager().getAircraftSummaryDetails(sessionContext,flightSchIds);
	}

	@Override
	public FlightProductDetails fetchProductDetails(SessionContext sessionContext, Date arrDate, String productCode, Long aircraftLayoutId){
		return getCatererPortalManager().fetchProductDetails(sessionContext,arrDate,productCode, aircraftLayoutId);
	}


	@Override
	public List<CatererPortalProductSmry> getProductSummaryDetails(SessionContext sessionContext, Long[] flightSchIds) {
		return getCatererPortalManager().getProductSummaryDetails(sessionContext,flightSchIds);	
	}

	@Override
	public List<CatererPortalContainerSmry> getContainerSummaryDetails(SessionContext sessionContext, String[] productCodes, Long[] productLibIds, Long[] aircraftLayoutIds) {
		return getCatererPortalManager().getContainerSummaryDetails(sessionContext, productCodes, productLibIds, aircraftLayoutIds);	
	}

	@Override
	public List<CatererPortaPartSummary> getPartSummaryDetails(SessionContext sessionContext, String[] productCodes, Long[] productLibIds, Long[] aircraftLayoutIds) {
		return getCatererPortalManager().getPartSummaryDetails(sessionContext, productCodes, productLibIds, aircraftLayoutIds);
	}

	@Override
	public ArrayList getAirlineCodeByCarrierId(SessionContext sessionContext) {
		return getCatererPortalManager().getAirlineCodeByCarrierId(sessionContext);
	}

	@Override
    public UpdateResponse updateAircraftLayout(SessionContext sessionContext, Long oldAcLayoutId, Long newAcLayoutId, Date depDate){
        return getCatererPortalManager().updateAircraftLayout(sessionContext,oldAcLayoutId,newAcLayoutId,depDate);
    }


	@Override
	public ArrayList getAircraftLayoutCodes(SessionContext sessionContext, Long aircraftTypeId) {
		return getCatererPortalManager().getAircraftLayoutCodes(sessionContext,  aircraftTypeId);
	}

	@Override
	public GenericResponse assignProductToFltSchedule(SessionContext sessionContext,FlightDepartureBoardView departureBoardView,String drivenBy) throws CatererPortalException{
		return getCatererPortalManager().assignProductToFltSchedule(sessionContext,departureBoardView,drivenBy);
	}

	@Override
	public List<SystemPreference> fetchCatererPortalPreferences(SessionContext sessionContext) throws CatererPortalException{
		return getCatererPortalManager().fetchCatererPortalPreferences(sessionContext);
	}

	@Override
	public UpdateResponse updateCatererPortalPreferences(SessionContext sessionContext,List<SystemPreference> preferences) throws GenericBusinessException{
		// The manager saves the rows first, and the domain objects on its response drive the merge
		// below. The loop needs that list to be non-null, and each entry must be a
		// SystemPreference or the cast throws a ClassCastException.
		UpdateResponse updateResponse = getCatererPortalManager().updateCatererPortalPreferences(sessionContext,preferences);
		Preference preference = getPreferenceManager().findPreference(sessionContext);
		Map<String,Object> preferenceMap = preference.getPreferencesMap();
		// Only keys already in the map are refreshed, and saved keys that are missing from it are
		// not added. For example, if the map holds K→"a" and the saved rows carry K→"b" and J→"c",
		// the map ends with K→"b" and still has no J.
		for (Object obj : updateResponse.getDomainObjects()) {
			SystemPreference systemPreference = (SystemPreference)obj;
			if (preferenceMap.containsKey(systemPreference.getSystemPrefKey())) {
				// For a plain HashMap this remove has no effect beyond the put. For an
				// insertion-ordered map it moves the entry to the end.
				preferenceMap.remove(systemPreference.getSystemPrefKey());
				preferenceMap.put(systemPreference.getSystemPrefKey(), systemPreference.getSystemPrefValue());
			}
		}
		// The saved rows on the response are replaced by a one-element list holding the merged
		// Preference, so callers read preferences from that object rather than from the individual
		// rows.
		updateResponse.setDomainObjects(Arrays.asList(preference));
		return updateResponse;
	}

	/**
	 * Methods from getAllLabelFields onward read the manager through this getter, while the
	 * earlier ones read the field directly. Overriding the getter therefore changes only the later
	 * group.
	 */
	public CatererPortalManager getCatererPortalManager() {
		return catererPortalManager;
	}

	/**
	 * Must run before any delegating call, because the field is not checked for null anywhere.
	 */
	public void setCatererPortalManager(CatererPortalManager catererPortalManager) {
		this.catererPortalManager = catererPortalManager;
	}

	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}

	/**
	 * Only updateCatererPortalPreferences needs this set. Leaving it null breaks that method
	 * alone.
	 */
	public void setPreferenceManager(PreferenceManager preferenceManager) {
		this.preferenceManager = preferenceManager;
	}

	@Override
	public List<CatererProductStowageSummaryVO> getProductStowageSummay(SessionContext sessionContext, Long productVrsn1, Long productVrsn2, Long productVrsn3, Long productVrsn4, Long productVrsn5, Boolean showOnlyDifference) {
		 List<CatererProductStowageSummaryVO> listCatererProductStowageSummaryVO = getCatererPortalManager().getProductStowageSummay(sessionContext, productVrsn1, productVrsn2, productVrsn3, productVrsn4, productVrsn5);
		 // The Boolean is unboxed here, so a null flag throws a NullPointerException. When the
		 // flag is true, the list the manager returned is changed in place rather than copied.
		 if(showOnlyDifference){
			 removeCommonsInCatererProductStowageSummaryVO(listCatererProductStowageSummaryVO, productVrsn1, productVrsn2, productVrsn3, productVrsn4, productVrsn5);
		 }
		return listCatererProductStowageSummaryVO;
	}

	@Override
	public List<ProdSummaryCatererVO> getProductStowageSummaryforCaterer(SessionContext sessionContext,
			Long productVrsn1, Long productVrsn2, Long productVrsn3, Long productVrsn4, Long productVrsn5, int count, Boolean isDiffOnly) {
		List<ProdSummaryCatererVO> returningList = new ArrayList<ProdSummaryCatererVO>(); 
		// The isDiffOnly flag goes to the manager unchanged. Unlike getProductStowageSummay, no
		// filtering is done in this class, so the result is exactly what the manager returns.
		returningList = getCatererPortalManager().getProductStowageSummaryforCaterer(sessionContext, productVrsn1, productVrsn2, productVrsn3, productVrsn4, productVrsn5, count, isDiffOnly);
		return returningList;
	}
	
	
	/**
	 * Works in two passes over the rows. The first removes, from all five lists, every container
	 * that appears in product1List and also in the list of each selected version from 2 to 5. The
	 * second drops rows whose five lists are then all null or empty. A version counts as selected
	 * when its id is non-null and not 0, and productVrsn1 itself is never read. Containers missing
	 * from product1List are never removed, and rows with an empty product1List skip the first pass
	 * but still face the second.
	 */
	private void removeCommonsInCatererProductStowageSummaryVO(List<CatererProductStowageSummaryVO> listCatererProductStowageSummaryVO,
			Long productVrsn1, Long productVrsn2, Long productVrsn3, Long productVrsn4,	Long productVrsn5) {

		if(listCatererProductStowageSummaryVO != null && listCatererProductStowageSummaryVO.size() > 0){
			for (CatererProductStowageSummaryVO catererProductStowageSummaryVO : listCatererProductStowageSummaryVO) {
				
				if(catererProductStowageSummaryVO.getProduct1List() != null && catererProductStowageSummaryVO.getProduct1List().size() > 0){
					List<ContainerExchangeVO> product1List = catererProductStowageSummaryVO.getProduct1List();	
					List<ContainerExchangeVO> commonsList = new ArrayList<ContainerExchangeVO>();
					
					for(ContainerExchangeVO containerExchangeVO : product1List){
						
						// Because && binds tighter than ||, each line pair means the version is
						// selected and its list lacks this container; one true pair marks a
						// difference and keeps the container. Each selected version's list must be
						// non-null, or contains throws. Example with versions 1 and 2 selected:
						// product1List [A,B] and product2List [B,C] give commons [B], leaving [A]
						// and [C].
						if(productVrsn2 != null && !productVrsn2.equals(0L)
								&& !catererProductStowageSummaryVO.getProduct2List().contains(containerExchangeVO)
								|| productVrsn3 != null && !productVrsn3.equals(0L)
								&& !catererProductStowageSummaryVO.getProduct3List().contains(containerExchangeVO)
								|| productVrsn4 != null && !productVrsn4.equals(0L)
								&& !catererProductStowageSummaryVO.getProduct4List().contains(containerExchangeVO)
								|| productVrsn5 != null && !productVrsn5.equals(0L)
								&& !catererProductStowageSummaryVO.getProduct5List().contains(containerExchangeVO)){
							continue;
						}
						// Reached only when every selected version's list contains the container.
						// With only version 1 selected, every container in product1List lands
						// here, so all of them are stripped.
						commonsList.add(containerExchangeVO);						
					}
					
					if(commonsList.size() > 0){
						// List.remove(Object) drops only the first element equal by equals(), so a
						// container listed twice in one version keeps its second copy. Commons are
						// collected first and removed afterwards, which avoids changing
						// product1List while it is being iterated.
						for(ContainerExchangeVO containerExchangeVO : commonsList){

							// These size checks skip null lists. product1List is non-empty on
							// entry but can empty out as commons are removed, and the check then
							// avoids calling remove on an empty list.
							if(catererProductStowageSummaryVO.getProduct1List() != null && catererProductStowageSummaryVO.getProduct1List().size() > 0){
								catererProductStowageSummaryVO.getProduct1List().remove(containerExchangeVO);
							}
							
							if(catererProductStowageSummaryVO.getProduct2List() != null && catererProductStowageSummaryVO.getProduct2List().size() > 0){
								catererProductStowageSummaryVO.getProduct2List().remove(containerExchangeVO);
							}
							
							if(catererProductStowageSummaryVO.getProduct3List() != null && catererProductStowageSummaryVO.getProduct3List().size() > 0){
								catererProductStowageSummaryVO.getProduct3List().remove(containerExchangeVO);
							}
							
							if(catererProductStowageSummaryVO.getProduct4List() != null && catererProductStowageSummaryVO.getProduct4List().size() > 0){
								catererProductStowageSummaryVO.getProduct4List().remove(containerExchangeVO);
							}
							
							if(catererProductStowageSummaryVO.getProduct5List() != null && catererProductStowageSummaryVO.getProduct5List().size() > 0){
								catererProductStowageSummaryVO.getProduct5List().remove(containerExchangeVO);
							}
						}
					}
					
				}	
				
			}
			
			// Rows are removed through the iterator, because removing them from the list inside a
			// for-each loop would throw ConcurrentModificationException.
			Iterator<CatererProductStowageSummaryVO> catererProductStowageSummaryVOIterator = listCatererProductStowageSummaryVO.iterator();
			
			while (catererProductStowageSummaryVOIterator.hasNext()){
				CatererProductStowageSummaryVO catererProductStowageSummaryVO = catererProductStowageSummaryVOIterator.next();
				
				// Keeps a row when at least one of its five lists still has an element. In the
				// example above, rows whose lists were all [B] end with empty lists and are
				// removed.
				if( !(catererProductStowageSummaryVO.getProduct1List() != null && catererProductStowageSummaryVO.getProduct1List().size() >= 1
						 || catererProductStowageSummaryVO.getProduct2List() != null && catererProductStowageSummaryVO.getProduct2List().size() >= 1
						 || catererProductStowageSummaryVO.getProduct3List() != null && catererProductStowageSummaryVO.getProduct3List().size() >= 1
						 || catererProductStowageSummaryVO.getProduct4List() != null && catererProductStowageSummaryVO.getProduct4List().size() >= 1
						 || catererProductStowageSummaryVO.getProduct5List() != null && catererProductStowageSummaryVO.getProduct5List().size() >= 1) ) {
					
					catererProductStowageSummaryVOIterator.remove();
				}
			}
		}
	}

	@Override
	public List<CatererPortalStationVO> getStationsForCaterer(SessionContext sessionContext) {
		return getCatererPortalManager().getStationsForCaterer(sessionContext);
	}

	@Override
	public List<AircraftLayout> findAircraftLayoutsByProductId(SessionContext sc, Long productLibId) throws GenericBusinessException{
		return getCatererPortalManager().findAircraftLayoutsByProductId(sc, productLibId);
	}

	/**
	 * Besides the product library id, this passes a flight schedule id and a departure date,
	 * unlike findAircraftLayoutsByProductId above, which takes the product library id alone.
	 */
	@Override
	public List<AircraftLayout> findAircraftLayoutByProductId(SessionContext sessionContext, Long flightScheduleId,
			Long productLibraryId, Date depDate) throws GenericBusinessException{
		return getCatererPortalManager().findAircraftLayoutByProductId(sessionContext, flightScheduleId, productLibraryId, depDate);
	}

	@Override
	public List<ProductLibrary> findProductLibraryByProductId(SessionContext sessionContext, Long flightScheduleId,
			Long productLibraryId, Date depDate) throws GenericBusinessException{
		return getCatererPortalManager().findProductLibraryByProductId(sessionContext, flightScheduleId, productLibraryId, depDate);
	}

	@Override
	public List<AircraftLayout> findAircraftLayoutByAT(SessionContext sessionContext, Long aircraftTypeId, Date depDate)
			throws GenericBusinessException {
		return getCatererPortalManager().findAircraftLayoutByAT(sessionContext, aircraftTypeId, depDate);
	}

	@Override
	public List<ProductLibrary> findProductLibraryByAL(SessionContext sessionContext, Long aircraftLayoutId,
			Date depDate) throws GenericBusinessException {
		return getCatererPortalManager().findProductLibraryByAL(sessionContext, aircraftLayoutId, depDate);
	}

	@Override
	public List<FlightServiceCodes> getFlightServiceCodes(SessionContext sessionContext, String flightNo, Date depDate, String depStation, String arrStation,
			String depTime,	String arrTime, Long flightLegId) {
		// All seven flight identifiers, including the times as strings, go to the manager
		// unchanged, and this class checks none of them.
		return getCatererPortalManager().getFlightServiceCodes(sessionContext, flightNo,depDate, depStation, arrStation,depTime,arrTime,flightLegId);
	}

	@Override
	public List<ServiceCodeDetails> getServiceCodeDetails(SessionContext sessionContext, String serviceCode, Date flightDate, Long partVrsnId) {
		return getCatererPortalManager().getServiceCodeDetails(sessionContext, serviceCode,flightDate, partVrsnId);
	}

	@Override
	public List<SpecComponent> getSpecComponents(SessionContext sessionContext, Long partVrsnId) {
		return getCatererPortalManager().getSpecComponents(sessionContext, partVrsnId);
	}

	@Override
	public List<SpecImage> getSpecImages(SessionContext sessionContext, Long partId) {
		return getCatererPortalManager().getSpecImages(sessionContext, partId);
	}
}
