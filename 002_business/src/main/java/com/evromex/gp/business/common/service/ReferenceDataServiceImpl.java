/*
 * Turns the application's lookup tables into uniform lists of ReferenceDataVO objects, each
 * holding an id, a code and a name, for callers that ask for a table by name. getReferenceData
 * compares the requested name with a fixed set of strings and routes to a builder method. Each
 * builder fetches domain objects from one of the injected managers and copies one code field and
 * one name field into a new VO. A few builders also sort the result by the VO's natural order. Any
 * other name is resolved by reflection to a "get<Name>s" method on ReferenceDataManager, which is
 * called with the session context. The managers are plain fields filled through setters, so they
 * must be set before any lookup, and nothing else carries over between calls.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.business.common.manager.ReferenceDataManager;
import com.evromex.gp.business.common.vo.ReferenceDataVO;
import com.evromex.gp.business.designer.manager.ContainerTypeManager;
import com.evromex.gp.business.designer.manager.FleetManager;
import com.evromex.gp.business.globaldata.manager.GlobalDataManager;
import com.evromex.gp.business.publisher.manager.PublisherReferenceDataManager;
import com.evromex.gp.business.sdl.manager.ConceptTypeManager;
import com.evromex.gp.business.sdl.manager.ServiceCategoryManager;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.exception.GenericSystemException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.AircraftZone;
import com.evromex.gp.domain.Colour;
import com.evromex.gp.domain.ConceptType;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.EquipmentType;
import com.evromex.gp.domain.ExchangeType;
import com.evromex.gp.domain.GalleyType;
import com.evromex.gp.domain.ImageType;
import com.evromex.gp.domain.LoadingProfile;
import com.evromex.gp.domain.ModuleType;
import com.evromex.gp.domain.ServiceCategory;
import com.evromex.gp.domain.WorkflowStatus;
import com.evromex.gp.domain.WorkflowStatusType;
import com.evromex.model.UnitOfMeasure;
import com.evromex.model.geo.Country;
import com.evromex.model.geo.Station;
import com.evromex.model.masterdata.ClassOfSvc;
import com.evromex.model.masterdata.Currency;
import com.evromex.model.party.Carrier;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Keeps no per-call state, only the injected managers, so one instance can serve repeated lookups
 * as long as those managers are set.
 */
public class ReferenceDataServiceImpl extends AbstractService implements
		ReferenceDataService {

	/**
	 * Joined with the requested name and a trailing "s" to form the ReferenceDataManager method
	 * name that the reflective fallback of getReferenceData looks up.
	 */
	private static final String GET_METHOD_PREFIX = "get";
	/**
	 * Source for most lookups: equipment, exchange, module, zone, unit, class of service, image,
	 * galley, station, carrier, currency, country and colour, plus product status.
	 * getProductStatus reads this field directly, and the others go through getGlobalDataManager.
	 */
	private GlobalDataManager globalDataManager;
	private ContainerTypeManager containerTypeManager;
	/**
	 * Target of the reflective fallback and of getTaskStatus, and both read the field directly
	 * rather than through its getter.
	 */
	private ReferenceDataManager referenceDataManager;
	/**
	 * Supplies aircraft types and aircraft layouts.
	 */
	private FleetManager fleetManager;
	/**
	 * Supplies loading profiles only.
	 */
	private PublisherReferenceDataManager publisherReferenceDataManager;
	/**
	 * Supplies service categories, always queried with null as the second argument.
	 */
	private ServiceCategoryManager serviceCategoryManager;
	/**
	 * Supplies concept types, queried the same way as service categories.
	 */
	private ConceptTypeManager conceptTypeManager;

	public PublisherReferenceDataManager getPublisherReferenceDataManager() {
		return publisherReferenceDataManager;
	}

	public void setPublisherReferenceDataManager(
			PublisherReferenceDataManager publisherReferenceDataManager) {
		this.publisherReferenceDataManager = publisherReferenceDataManager;
	}

	public FleetManager getFleetManager() {
		return fleetManager;
	}

	public void setFleetManager(FleetManager fleetManager) {
		this.fleetManager = fleetManager;
	}

	public ServiceCategoryManager getServiceCategoryManager() {
		return serviceCategoryManager;
	}

	public void setServiceCategoryManager(
			ServiceCategoryManager serviceCategoryManager) {
		this.serviceCategoryManager = serviceCategoryManager;
	}


	/**
	 * Names are matched exactly and case-sensitively with String.equals, so a null name throws
	 * NullPointerException at the first test. A name like "equipmenttype" does not match and falls
	 * through to the reflective branch. Some keys differ in form from their builders:
	 * "AircraftLayouts" is plural, "WeightUOM" selects getWeightUom and "Station" selects
	 * getStation. Callers must pass the strings exactly as written in these tests.
	 */
	@Override
	public List<ReferenceDataVO> getReferenceData(SessionContext sessionContext,
			String referenceDataName) throws GenericBusinessException {

		// Every named builder returns a freshly created list, so a recognised name gives a
		// non-null list, possibly empty. Only the reflective branch can pass back whatever the
		// invoked method returns.
		List<ReferenceDataVO> referenceDataList = null;
		if (referenceDataName.equals("EquipmentType"))
			referenceDataList = getEquipmentTypes(sessionContext);
		else if (referenceDataName.equals("ExchangeType"))
			referenceDataList = getExchangeTypes(sessionContext);
		else if (referenceDataName.equals("ModuleType"))
			referenceDataList = getModuleTypes(sessionContext);
		else if (referenceDataName.equals("ContainerType"))
			referenceDataList = getContainerTypes(sessionContext);
		else if (referenceDataName.equals("AircraftZone"))
			referenceDataList = getAircraftZones(sessionContext);
		else if (referenceDataName.equals("WeightUOM"))
			referenceDataList = getWeightUom(sessionContext);
		else if (referenceDataName.equals("ClassOfSvc"))
			referenceDataList = getClassOfSvcs(sessionContext);
		else if (referenceDataName.equals("ImageType"))
			referenceDataList = getImageTypes(sessionContext);
		else if (referenceDataName.equals("GalleyType"))
			referenceDataList = getGalleyTypes(sessionContext);
		else if (referenceDataName.equals("Station"))
			referenceDataList = getStation(sessionContext);
		else if (referenceDataName.equals("Carrier"))
			referenceDataList = getCarrier(sessionContext);
		else if (referenceDataName.equals("AircraftType"))
			referenceDataList = getAircraftType(sessionContext);
		else if (referenceDataName.equals("Currency"))
			referenceDataList = getCurrencies(sessionContext);
		else if (referenceDataName.equals("Country"))
			referenceDataList = getCountries(sessionContext);
		else if (referenceDataName.equals("ProductStatus"))
			referenceDataList = getProductStatus(sessionContext);
		else if (referenceDataName.equals("TaskStatus"))
			referenceDataList = getTaskStatus(sessionContext);
		else if (referenceDataName.equals("Colour"))
			referenceDataList = getColours(sessionContext);
		else if (referenceDataName.equals("AircraftLayouts"))
			referenceDataList = getAircraftLayouts(sessionContext);
		else if (referenceDataName.equals("LoadingProfile"))
			referenceDataList = getLoadingProfiles(sessionContext);
		else if (referenceDataName.equals("ServiceCategory"))
			referenceDataList = getServiceCategories(sessionContext);
		else if (referenceDataName.equals("ConceptType"))
			referenceDataList = getConceptTypes(sessionContext);
		else {
			
			// The method name is built as prefix, then the requested name, then "s", so a request
			// for "Xyz" looks up "getXyzs". Spring's findMethodWithMinimalParameters chooses,
			// among methods with that name, the one with the fewest parameters, preferring public
			// ones. It throws IllegalArgumentException when two candidates tie on parameter count.
			Method referenceDataMethod = 
				BeanUtils.findMethodWithMinimalParameters(ReferenceDataManager.class, 
						new StringBuffer(GET_METHOD_PREFIX).append(referenceDataName).append("s").toString());
			
			try {
				
				// invoke passes sessionContext as the only argument, so the resolved method must
				// take exactly one parameter that accepts a SessionContext. Otherwise invoke
				// throws IllegalArgumentException, which this block does not catch. The cast is
				// unchecked, so the element types of the returned list are not verified here.
				referenceDataList = 
					(List<ReferenceDataVO>) referenceDataMethod.invoke(referenceDataManager, sessionContext);
				
			}
			catch (IllegalAccessException illegalAccessException) {
				
				// Raised when the resolved method is not accessible from here, for example a
				// non-public match. It is reported as a system error under the key
				// "Security.Error".
				throw new GenericSystemException("Security.Error",
						illegalAccessException);
				
			} catch (InvocationTargetException invocationTargetException) {
				
				// An exception thrown inside the manager method arrives wrapped in
				// InvocationTargetException, and that wrapper is passed on as is. The manager's
				// own exception is therefore reached through the wrapper's getCause().
				throw new GenericSystemException("MethodInvocation.Error",
						invocationTargetException);
			}
			
		}

		return referenceDataList;
	}

	/**
	 * Lists the workflow status types stored under the "PRODUCT" key. The VO id is the status
	 * type's own id, whereas getTaskStatus uses the id of the WorkflowStatus record.
	 */
	private List<ReferenceDataVO> getProductStatus(SessionContext sessionContext)
			throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		List<WorkflowStatusType> workflowStatusList = globalDataManager
				.findAllWorkflowStatusType(sessionContext, "PRODUCT");
		ReferenceDataVO referenceDataVO = null;

		// A null result from the manager gives an empty list instead of a NullPointerException in
		// the loop.
		if (workflowStatusList != null) {

			for (WorkflowStatusType workflowStatusType : workflowStatusList) {
				referenceDataVO = new ReferenceDataVO();
				referenceDataVO.setId(workflowStatusType.getId());
				referenceDataVO.setCode(workflowStatusType
						.getWorkflowStatusTypeCode());
				referenceDataVO.setName(workflowStatusType
						.getWorkflowStatusTypeName());
				referenceDataList.add(referenceDataVO);
			}

		}

		return referenceDataList;
	}

	/**
	 * Lists the "TASKMAN" statuses from referenceDataManager. Unlike the other builders, it
	 * declares no GenericBusinessException.
	 */
	private List<ReferenceDataVO> getTaskStatus(SessionContext sessionContext) {
		
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		List<WorkflowStatus> workflowStatusList = referenceDataManager.findAllWorkflowStatus(sessionContext,
				"TASKMAN");
		
		ReferenceDataVO referenceDataVO = null;

		// As in getProductStatus, a null list from the manager gives an empty result.
		if (workflowStatusList != null) {

			for (WorkflowStatus workflowStatus : workflowStatusList) {
				referenceDataVO = new ReferenceDataVO();
				referenceDataVO.setId(workflowStatus.getId());
				// Code and name are read from the status's present status type, so every
				// WorkflowStatus returned must have one. The id, however, stays that of the
				// WorkflowStatus itself.
				referenceDataVO.setCode(workflowStatus
						.getPresentWorkflowStatusType()
						.getWorkflowStatusTypeCode());
				referenceDataVO.setName(workflowStatus
						.getPresentWorkflowStatusType()
						.getWorkflowStatusTypeName());
				referenceDataList.add(referenceDataVO);
			}

		}

		return referenceDataList;
	}

	/**
	 * Returned in the order the manager supplies. Only the equipment, exchange, class-of-service,
	 * module and container builders sort their lists.
	 */
	private List<ReferenceDataVO> getImageTypes(SessionContext sessionContext)
			throws GenericBusinessException {

		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		List<ImageType> imageTypeList = getGlobalDataManager().findAllImageType(
				sessionContext);

		ReferenceDataVO referenceDataVO = null;

		for (ImageType imageType : imageTypeList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(imageType.getId());
			referenceDataVO.setCode(imageType.getImageTypeCode());
			referenceDataVO.setName(imageType.getImageTypeName());
			referenceDataList.add(referenceDataVO);
		}

		return referenceDataList;
	}

	/**
	 * Public, so callers can use it directly as well as through getReferenceData under the key
	 * "EquipmentType".
	 */
	public List<ReferenceDataVO> getEquipmentTypes(
			SessionContext sessionContext) throws GenericBusinessException {

		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		List<EquipmentType> equipmentTypeList = getGlobalDataManager()
				.findAllEquipmentType(sessionContext);

		ReferenceDataVO referenceDataVO = null;

		for (EquipmentType equipmentType : equipmentTypeList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(equipmentType.getId());
			referenceDataVO.setCode(equipmentType.getEquipmentTypeCode());
			referenceDataVO.setName(equipmentType.getEquipmentTypeName());
			referenceDataList.add(referenceDataVO);
		}

		// Collections.sort uses ReferenceDataVO's natural ordering, which the compiler requires it
		// to define through Comparable. The size check only skips the call for an empty list,
		// where sorting would change nothing.
		if (referenceDataList.size() > 0) {
			Collections.sort(referenceDataList);
		}

		return referenceDataList;
	}

	/**
	 * Same shape as getEquipmentTypes: the global data manager's exchange types, mapped by code
	 * and name, then sorted.
	 */
	public List<ReferenceDataVO> getExchangeTypes(SessionContext sessionContext)
			throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		List<ExchangeType> exchangeTypeList = getGlobalDataManager()
				.findAllExchangeType(sessionContext);

		ReferenceDataVO referenceDataVO = null;

		for (ExchangeType exchangeType : exchangeTypeList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(exchangeType.getId());
			referenceDataVO.setCode(exchangeType.getExchangeTypeCode());
			referenceDataVO.setName(exchangeType.getExchangeTypeName());
			referenceDataList.add(referenceDataVO);
		}

		// Sorted so exchange types come back in the VO's natural order rather than the manager's
		// order.
		if (referenceDataList.size() > 0) {
			Collections.sort(referenceDataList);
		}

		return referenceDataList;
	}

	/**
	 * Class-of-service entries use different getters from the other builders.
	 */
	public List<ReferenceDataVO> getClassOfSvcs(SessionContext sessionContext)
			throws GenericBusinessException {

		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();

		List<ClassOfSvc> classOfSvcList = getGlobalDataManager()
				.findAllClassOfSvc(sessionContext);

		ReferenceDataVO referenceDataVO = null;
		for (ClassOfSvc classOfSvc : classOfSvcList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(classOfSvc.getId());
			// The code comes from the abbreviation and the name from the internal name, so both
			// must be set for the VO to carry useful values.
			referenceDataVO.setCode(classOfSvc.getAbbr());
			referenceDataVO.setName(classOfSvc.getInternalName());
			referenceDataList.add(referenceDataVO);
		}

		// Class-of-service entries are also sorted before they are returned.
		if (referenceDataList.size() > 0) {
			Collections.sort(referenceDataList);
		}

		return referenceDataList;
	}

	/**
	 * Module types from the global data manager, mapped by their type code and name.
	 */
	public List<ReferenceDataVO> getModuleTypes(SessionContext sessionContext)
			throws GenericBusinessException {

		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();

		List<ModuleType> moduleTypeList = getGlobalDataManager()
				.findAllModuleType(sessionContext);

		ReferenceDataVO referenceDataVO = null;

		for (ModuleType moduleType : moduleTypeList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(moduleType.getId());
			referenceDataVO.setCode(moduleType.getModuleTypeCode());
			referenceDataVO.setName(moduleType.getModuleTypeName());
			referenceDataList.add(referenceDataVO);
		}

		// Sorted by natural order like the equipment and exchange lists.
		if (referenceDataList.size() > 0) {
			Collections.sort(referenceDataList);
		}

		return referenceDataList;
	}

	public List<ReferenceDataVO> getContainerTypes(SessionContext sessionContext)
			throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		// Container types come from containerTypeManager, the only use of that manager here. The
		// call is findContainerTypes rather than a findAll method.
		List<ContainerType> containerTypeList = getContainerTypeManager()
				.findContainerTypes(sessionContext);

		ReferenceDataVO referenceDataVO = null;
		for (ContainerType containerType : containerTypeList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(containerType.getId());
			referenceDataVO.setCode(containerType.getContainerTypeCode());
			referenceDataVO.setName(containerType.getContainerTypeName());
			referenceDataList.add(referenceDataVO);
		}

		// Container types are the last of the builders that sort their result.
		if (referenceDataList.size() > 0) {
			Collections.sort(referenceDataList);
		}

		return referenceDataList;
	}

	/**
	 * Aircraft zones are returned unsorted, in the order findAllAircraftZone gives them.
	 */
	public List<ReferenceDataVO> getAircraftZones(SessionContext sessionContext)
			throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		List<AircraftZone> aircraftZoneList = getGlobalDataManager()
				.findAllAircraftZone(sessionContext);

		ReferenceDataVO referenceDataVO = null;

		for (AircraftZone aircraftZone : aircraftZoneList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(aircraftZone.getId());
			referenceDataVO.setCode(aircraftZone.getAircraftZoneCode());
			referenceDataVO.setName(aircraftZone.getAircraftZoneName());
			referenceDataList.add(referenceDataVO);
		}

		return referenceDataList;
	}

	public List<ReferenceDataVO> getWeightUom(SessionContext sessionContext)
			throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();

		// Fetches every unit of measure and filters the list in memory rather than asking the
		// manager for a subset.
		List<UnitOfMeasure> weightUomList = getGlobalDataManager()
				.findAllUom(sessionContext);

		ReferenceDataVO referenceDataVO = null;
		for (UnitOfMeasure uom : weightUomList) {
			// only units whose measure type id is 163
			if (uom.getMeasureType().getId().longValue() == 163L) {
				referenceDataVO = new ReferenceDataVO();
				referenceDataVO.setId(uom.getId());
				referenceDataVO.setCode(uom.getAbbreviation());
				referenceDataVO.setName(uom.getName());
				referenceDataList.add(referenceDataVO);
			}
		}

		return referenceDataList;
	}

	/**
	 * Galley types from the global data manager, unsorted. Reached only through getReferenceData
	 * because the method is private.
	 */
	private List<ReferenceDataVO> getGalleyTypes(SessionContext sessionContext)
			throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		List<GalleyType> galleyTypeList = getGlobalDataManager()
				.findAllGalleyType(sessionContext);

		ReferenceDataVO referenceDataVO = null;
		for (GalleyType galleyType : galleyTypeList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(galleyType.getId());
			referenceDataVO.setCode(galleyType.getGalleyTypeCode());
			referenceDataVO.setName(galleyType.getGalleyTypeName());
			referenceDataList.add(referenceDataVO);
		}

		return referenceDataList;
	}

	/**
	 * Stations are mapped with the IATA code as the VO code and the station name as its name.
	 */
	public List<ReferenceDataVO> getStation(SessionContext sessionContext)
			throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		List<Station> stationList = getGlobalDataManager().findAllStation(
				sessionContext);

		ReferenceDataVO referenceDataVO = null;
		for (Station station : stationList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(station.getId());
			// The VO code is whatever getIataCode holds for the station, not a separate station
			// code field.
			referenceDataVO.setCode(station.getIataCode());
			referenceDataVO.setName(station.getName());
			referenceDataList.add(referenceDataVO);
		}

		return referenceDataList;
	}

	/**
	 * Carriers are mapped with airline code and airline name as code and name.
	 */
	public List<ReferenceDataVO> getCarrier(SessionContext sessionContext)
			throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		List<Carrier> carrierList = getGlobalDataManager().findAllCarrier(
				sessionContext);

		ReferenceDataVO referenceDataVO = null;
		for (Carrier carrier : carrierList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(carrier.getId());
			referenceDataVO.setCode(carrier.getAirlineCode());
			referenceDataVO.setName(carrier.getAirlineName());
			referenceDataList.add(referenceDataVO);
		}

		return referenceDataList;
	}

	/**
	 * Aircraft types come from fleetManager rather than the global data manager.
	 */
	public List<ReferenceDataVO> getAircraftType(SessionContext sessionContext)
			throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		List<AircraftType> aircraftTypeList = getFleetManager()
				.findAircraftTypes(sessionContext);

		ReferenceDataVO referenceDataVO = null;
		for (AircraftType aircraftType : aircraftTypeList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(aircraftType.getId());
			referenceDataVO.setCode(aircraftType.getAircraftTypeCode());
			referenceDataVO.setName(aircraftType.getAircraftTypeName());
			referenceDataList.add(referenceDataVO);
		}

		return referenceDataList;
	}

	/**
	 * Builds a single VO with the same id, code and name mapping as getCarrier. The carrier is the
	 * one that findCarrier returns for the session context.
	 */
	public ReferenceDataVO getCarrierById(SessionContext sessionContext,
			String carrierId) throws GenericBusinessException {

		Carrier carrier = getGlobalDataManager().findCarrier(sessionContext);

		ReferenceDataVO referenceDataVO = null;
		referenceDataVO = new ReferenceDataVO();
		referenceDataVO.setId(carrier.getId());
		referenceDataVO.setCode(carrier.getAirlineCode());
		referenceDataVO.setName(carrier.getAirlineName());

		return referenceDataVO;
	}

	/**
	 * @return the globalDataManager
	 */
	public GlobalDataManager getGlobalDataManager() {
		return globalDataManager;
	}

	/**
	 * @param globalDataManager
	 *            the globalDataManager to set
	 */
	public void setGlobalDataManager(GlobalDataManager globalDataManager) {
		this.globalDataManager = globalDataManager;
	}

	/**
	 * @return the containerTypeManager
	 */
	public ContainerTypeManager getContainerTypeManager() {
		return containerTypeManager;
	}

	/**
	 * @param containerTypeManager
	 *            the containerTypeManager to set
	 */
	public void setContainerTypeManager(
			ContainerTypeManager containerTypeManager) {
		this.containerTypeManager = containerTypeManager;
	}

	/**
	 * @return the referenceDataManager
	 */
	public ReferenceDataManager getReferenceDataManager() {
		return referenceDataManager;
	}

	/**
	 * @param referenceDataManager
	 *            the referenceDataManager to set
	 */
	public void setReferenceDataManager(
			ReferenceDataManager referenceDataManager) {
		this.referenceDataManager = referenceDataManager;
	}

	/**
	 * Currencies are mapped with their currency code and currency name, unsorted.
	 */
	private List<ReferenceDataVO> getCurrencies(SessionContext sessionContext)
			throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		List<Currency> currencyList = getGlobalDataManager().findAllCurrency(
				sessionContext);

		ReferenceDataVO referenceDataVO = null;

		for (Currency currency : currencyList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(currency.getId());
			referenceDataVO.setCode(currency.getCurrencyCode());
			referenceDataVO.setName(currency.getCurrencyName());
			referenceDataList.add(referenceDataVO);
		}

		return referenceDataList;
	}

	/**
	 * Countries are returned in the manager's order.
	 */
	private List<ReferenceDataVO> getCountries(SessionContext sessionContext)
			throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		List<Country> countryList = getGlobalDataManager().findAllCountry(
				sessionContext);

		ReferenceDataVO referenceDataVO = null;

		for (Country country : countryList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(country.getId());
			// The VO code is the value of getIsoCode2, and the name is the country's name.
			referenceDataVO.setCode(country.getIsoCode2());
			referenceDataVO.setName(country.getName());
			referenceDataList.add(referenceDataVO);
		}

		return referenceDataList;
	}

	/**
	 * Colours are mapped with their colour code and colour name and returned unsorted.
	 */
	private List<ReferenceDataVO> getColours(SessionContext sessionContext)
			throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		List<Colour> colourList = getGlobalDataManager().findAllColour(
				sessionContext);

		ReferenceDataVO referenceDataVO = null;
		for (Colour colour : colourList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(colour.getId());
			referenceDataVO.setCode(colour.getColourCode());
			referenceDataVO.setName(colour.getColourName());
			referenceDataList.add(referenceDataVO);
		}

		return referenceDataList;
	}

	/**
	 * Reached under the plural key "AircraftLayouts". Layouts come from fleetManager, like
	 * aircraft types.
	 */
	private List<ReferenceDataVO> getAircraftLayouts(
			SessionContext sessionContext) throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		List<AircraftLayout> acLayoutList = getFleetManager()
				.findAircraftLayouts(sessionContext);

		ReferenceDataVO referenceDataVO = null;
		for (AircraftLayout acLayout : acLayoutList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(acLayout.getId());
			referenceDataVO.setCode(acLayout.getAircraftLayoutCode());
			referenceDataVO.setName(acLayout.getAircraftLayoutName());
			referenceDataList.add(referenceDataVO);
		}

		return referenceDataList;
	}

	/**
	 * Loading profiles come from publisherReferenceDataManager, its only use here.
	 */
	private List<ReferenceDataVO> getLoadingProfiles(
			SessionContext sessionContext) throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		List<LoadingProfile> loadingProfileList = getPublisherReferenceDataManager()
				.findAllLoadingProfiles(sessionContext);

		ReferenceDataVO referenceDataVO = null;
		for (LoadingProfile loadingProfile : loadingProfileList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(loadingProfile.getId());
			referenceDataVO.setCode(loadingProfile.getLoadingProfileCode());
			referenceDataVO.setName(loadingProfile.getLoadingProfileName());
			referenceDataList.add(referenceDataVO);
		}

		return referenceDataList;
	}

	private List<ReferenceDataVO> getServiceCategories(
			SessionContext sessionContext) throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		// Passes null as the second argument, so any filtering on it is left to the manager.
		List<ServiceCategory> serviceCategoryList = getServiceCategoryManager()
				.findServiceCategories(sessionContext, null);

		ReferenceDataVO referenceDataVO = null;
		for (ServiceCategory serviceCategory : serviceCategoryList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(serviceCategory.getId());
			referenceDataVO.setCode(serviceCategory.getServiceCategoryCode());
			referenceDataVO.setName(serviceCategory.getServiceCategoryName());
			referenceDataList.add(referenceDataVO);
		}

		return referenceDataList;
	}

	private List<ReferenceDataVO> getConceptTypes(SessionContext sessionContext)
			throws GenericBusinessException {
		List<ReferenceDataVO> referenceDataList = new ArrayList<ReferenceDataVO>();
		// Passes null as the second argument, just as getServiceCategories does for its manager.
		List<ConceptType> conceptTypeList = getConceptTypeManager()
				.findConceptTypes(sessionContext, null);

		ReferenceDataVO referenceDataVO = null;
		for (ConceptType conceptType : conceptTypeList) {
			referenceDataVO = new ReferenceDataVO();
			referenceDataVO.setId(conceptType.getId());
			referenceDataVO.setCode(conceptType.getConceptTypeCode());
			referenceDataVO.setName(conceptType.getConceptTypeName());
			referenceDataList.add(referenceDataVO);
		}

		return referenceDataList;
	}

	public ConceptTypeManager getConceptTypeManager() {
		return conceptTypeManager;
	}

	public void setConceptTypeManager(ConceptTypeManager conceptTypeManager) {
		this.conceptTypeManager = conceptTypeManager;
	}

}
