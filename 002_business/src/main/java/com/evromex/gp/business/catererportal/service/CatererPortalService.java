/*
 * Declares the caterer portal business operations, with no implementation here. Every method
 * except fetchFlightsDetails takes a SessionContext as its first argument. The operations cover
 * label template editing and printing preferences; flight, product, stowage, container and part
 * summaries; aircraft layout and product library lookups; and service code and spec data. Writes
 * report their outcome through InsertResponse, UpdateResponse, DeleteResponse or GenericResponse.
 * Depending on the method, failures surface as CatererPortalException, as the broader
 * GenericBusinessException, or through no declared checked exception at all.
 */
package com.evromex.gp.business.catererportal.service;

import com.evromex.gp.business.catererportal.exception.CatererPortalException;
import com.evromex.gp.business.catererportal.vo.CatererPortalStationVO;
import com.evromex.gp.business.catererportal.vo.CatererProductStowageSummaryVO;
import com.evromex.gp.business.catererportal.vo.LabelTemplateVO;
import com.evromex.gp.business.catererportal.vo.ProdSummaryCatererVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.GenericResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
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
import java.util.Date;
import java.util.List;

public interface CatererPortalService
{
	/**
	 * Unlike every other method here it takes no SessionContext, and it returns a raw List whose
	 * element type the signature leaves open.
	 */
	public List fetchFlightsDetails();

	public Station fetchDefaultStation(SessionContext sessionContext);

	/**
	 * The flight schedule ids come as a boxed Long array. The outcome is reported through the
	 * UpdateResponse, and no checked exception is declared.
	 */
	public UpdateResponse printLabelInBatchProcess(SessionContext sessionContext, Long[] flightScheduledIds);

	public InsertResponse insertLabelTemplate(SessionContext sessionContext, LabelTemplateVO labelTemplateVO)
			throws CatererPortalException;

	public UpdateResponse updateLabelTemplateName(SessionContext sessionContext, LabelTemplate labelTemplate)
			throws CatererPortalException;

	public UpdateResponse copyLabelTemplate(SessionContext sessionContext, LabelTemplate labelTemplate)
			throws CatererPortalException;

	/**
	 * Takes a primitive long id and declares GenericBusinessException rather than
	 * CatererPortalException. Because CatererPortalException is the subclass, a caller that
	 * catches only CatererPortalException will not catch everything this method may throw.
	 */
	public DeleteResponse deleteLableTemplate(SessionContext sessionContext, long labelTemplateId)
			throws GenericBusinessException;

	/**
	 * The template id is a Long, but the container type ids come as an ArrayList of Integer, not
	 * Long.
	 */
	public UpdateResponse associateContainerType(SessionContext sessionContext, Long labelTemplateId, ArrayList<Integer> containerTypeIds)
			throws CatererPortalException;

	/**
	 * Takes one container type id as a Long, while associateContainerType takes Integer ids in a
	 * list, so callers moving ids between the two must box them to the matching type.
	 */
	public DeleteResponse deAssociateContainerType(SessionContext sessionContext, Long labelTemplateId, Long containerTypeId)
			throws CatererPortalException;

	public UpdateResponse updateLabelSVG(SessionContext sessionContext, LabelTemplate labelTemplate)
			throws CatererPortalException;

	/**
	 * Returns the template itself rather than a response object, takes a primitive long id and
	 * declares no checked exception.
	 */
	public LabelTemplate findLabelSVG(SessionContext sessionContext, long labelTemplateId);

	public List<LabelField> getAllLabelFields(SessionContext sessionContext);

	public UpdateResponse updateLabelConfigurationSetting(SessionContext sessionContext, LabelConfigurationSetting configurationSetting)
			throws CatererPortalException;

	/**
	 * Declares CatererPortalException although it only returns a value, so callers must handle it
	 * even on this read path.
	 */
	public LabelConfigurationSetting fetchConfigurationSetting(SessionContext sessionContext, long templateId)
			throws CatererPortalException;

	public LabelPrintingPreference getCarrierCateringStationPrintingPref(SessionContext sessionContext, Long cateringStationId);

	public List<LabelPageBreakOption> getLabelPageBreakPrefs(SessionContext sessionContext);

	public List<LabelSortingOption> getLabelSortingPrefs(SessionContext sessionContext);

	/**
	 * Reports its result through InsertResponse and declares no checked exception, unlike the
	 * label template writes above.
	 */
	public InsertResponse saveCarrierCateringStationPrintingPref(SessionContext sessionContext, LabelPrintingPreference printingPreference);

	public List<FlightDeptContainerListView> fetchContainerListByProduct(SessionContext sessionContext, long productId);
	/**
	 * Has no public modifier and returns void. Interface methods are implicitly public, so it is
	 * just as visible, but the caller gets no result back.
	 */
	void insertFltDailyProduct(SessionContext sessionContext, Long noOfWeeks);
	public List<CatererPortalStowageSummary> getStowageSummary(SessionContext sessionContext, Long productId, Date flightDate);
	public FlightProductDetails fetchProductDetails(SessionContext sessionContext, Date arrDate, String productCode, Long aircraftLayoutId);
	public List<CatererPortalAircraftLayoutSmry> getAircraftSummaryDetails(SessionContext sessionContext, Long[] flightSchIds);
	public List<CatererPortalProductSmry> getProductSummaryDetails(SessionContext sessionContext, Long[] flightSchIds);
	/**
	 * Takes the same three array filters as getPartSummaryDetails, so one set of product codes,
	 * product library ids and aircraft layout ids can drive both the container and the part
	 * summaries.
	 */
	public List<CatererPortalContainerSmry> getContainerSummaryDetails(SessionContext sessionContext, String[] productCodes, Long[] productLibIds, Long[] aircraftLayoutIds);

	public List<CatererPortaPartSummary> getPartSummaryDetails(SessionContext sessionContext,
			String[] productCodes,
			Long[] productLibIds,
			Long[] aircraftLayoutIds);

	/**
	 * Returns a raw ArrayList, so callers must cast its elements themselves.
	 */
	public ArrayList getAirlineCodeByCarrierId(SessionContext sessionContext);

	/**
	 * Takes the old and new layout ids together with a departure date, reports its outcome through
	 * UpdateResponse and declares no checked exception.
	 */
	public UpdateResponse updateAircraftLayout(SessionContext sessionContext, Long oldAcLayoutId, Long newAcLayoutId, Date depDate);
	public ArrayList getAircraftLayoutCodes(SessionContext sessionContext, Long aircraftTypeId);
	
	/**
	 * drivenBy is a free String, and the result comes back as a GenericResponse rather than one of
	 * the typed insert or update responses.
	 */
	public GenericResponse assignProductToFltSchedule(SessionContext sessionContext,
			FlightDepartureBoardView flightDepartureBoardView, String drivenBy)
					throws CatererPortalException;
	
	/**
	 * The five version ids and the flag are boxed types, so any of them may be null. Compare
	 * getProductStowageSummaryforCaterer, which also takes a count.
	 */
	public List<CatererProductStowageSummaryVO> getProductStowageSummay(
            SessionContext sessionContext,
			Long productVrsn1,
			Long productVrsn2, 
			Long productVrsn3,
			Long productVrsn4, 
            Long productVrsn5,
            Boolean showOnlyDifference);
	
    /**
     * The read declares CatererPortalException, while the matching update below declares the
     * broader GenericBusinessException.
     */
    public List<SystemPreference> fetchCatererPortalPreferences(SessionContext sessionContext) throws CatererPortalException;
    public UpdateResponse updateCatererPortalPreferences(SessionContext sessionContext,
            List<SystemPreference> systemPreferences) throws GenericBusinessException;
	
	public List<CatererPortalStationVO> getStationsForCaterer(SessionContext sessionContext);
	
	/**
	 * labelGroup is a plain String selector.
	 */
	public List <LabelField> getAllLabelsByLabelGroup(SessionContext sessionContext, String labelGroup) throws GenericBusinessException;
	public List<AircraftLayout> findAircraftLayoutsByProductId(SessionContext sessionContext, Long productId) throws GenericBusinessException;
	/**
	 * Takes the same arguments as findProductLibraryByProductId, the flight schedule id, product
	 * library id and local departure time, but returns aircraft layouts instead of product
	 * libraries.
	 */
	public List<AircraftLayout> findAircraftLayoutByProductId (SessionContext sessionContext, Long flightScheduleId, Long productLibraryId, Date departureDateTimeLocal)throws GenericBusinessException;
	public List<ProductLibrary> findProductLibraryByProductId (SessionContext sessionContext, Long flightScheduleId, Long productLibraryId, Date departureDateTimeLocal)throws GenericBusinessException;
	/**
	 * Looks up by aircraft type id and local departure time. findProductLibraryByAL below uses an
	 * aircraft layout id and the same kind of date.
	 */
	public List<AircraftLayout> findAircraftLayoutByAT(SessionContext sessionContext, Long aircraftTypeId, Date departureDateTimeLocal)throws GenericBusinessException;
	public List<ProductLibrary> findProductLibraryByAL (SessionContext sessionContext, Long aircraftLayoutId, Date departureDateTimeLocal)throws GenericBusinessException;

	/**
	 * count is a primitive int, so a value must always be supplied. The other filters are boxed
	 * and may be passed as null.
	 */
	public List <ProdSummaryCatererVO> getProductStowageSummaryforCaterer(
			SessionContext sessionContext, Long productVrsn1, Long productVrsn2, Long productVrsn3,
			Long productVrsn4, Long productVrsn5, int count, Boolean isDiffOnly);
	/**
	 * The flight date is a Date, but the departure and arrival times are Strings, so callers must
	 * supply them in whatever text form the implementation expects. flightLegId is a boxed Long.
	 */
	public List<FlightServiceCodes> getFlightServiceCodes(SessionContext sessionContext,
			String flightNo,
			Date flightDate,
			String departureStation,
			String arrivalStation,
			String depTime,
			String arrTime,
			Long flightLegId);
	/**
	 * Keys the lookup on a service code, a flight date and a part version id.
	 */
	public List<ServiceCodeDetails> getServiceCodeDetails(SessionContext sessionContext,
			   String serviceCode,
			   Date flightDate,
			   Long partVrsnId);
	/**
	 * Takes a part version id, while getSpecImages below takes a part id, so the two calls are not
	 * keyed on the same identifier.
	 */
	public List<SpecComponent> getSpecComponents(SessionContext sessionContext,	Long partVrsnId);
	public List<SpecImage> getSpecImages(SessionContext sessionContext,	Long partId);
}
