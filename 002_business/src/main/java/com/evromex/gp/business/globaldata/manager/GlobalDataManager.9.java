package com.evromex.gp.business.globaldata.manager;
import com.evromex.gp.business.common.dao.WorkflowStatusDAO;
import com.evromex.gp.business.common.dao.WorkflowStatusTypeDAO;
import com.evromex.gp.business.globaldata.dao.AccessProfDAO;
import com.evromex.gp.business.globaldata.dao.AirCraftZoneDAO;
import com.evromex.gp.business.globaldata.dao.AircraftTypeMasterDAO;
import com.evromex.gp.business.globaldata.dao.AppDAO;
import com.evromex.gp.business.globaldata.dao.CarrierLanguageDAO;
import com.evromex.gp.business.globaldata.dao.CatererDAO;
import com.evromex.gp.business.globaldata.dao.ColourDAO;
import com.evromex.gp.business.globaldata.dao.ContainerCategoryDAO;
import com.evromex.gp.business.globaldata.dao.EquipmentTypeDao;
import com.evromex.gp.business.globaldata.dao.ExchangeCodeDao;
import com.evromex.gp.business.globaldata.dao.FlightTagDAO;
import com.evromex.gp.business.globaldata.dao.GPFlightTypeDAO;
import com.evromex.gp.business.globaldata.dao.GPPartTypeDAO;
import com.evromex.gp.business.globaldata.dao.GalleyTypeDao;
import com.evromex.gp.business.globaldata.dao.IataGpAcTypeMappingDAO;
import com.evromex.gp.business.globaldata.dao.ImageTypeDAO;
import com.evromex.gp.business.globaldata.dao.MenuCodeDAO;
import com.evromex.gp.business.globaldata.dao.ModuleTypeDao;
import com.evromex.gp.business.globaldata.dao.NoteTypeDao;
import com.evromex.gp.business.globaldata.dao.PartCategoryDAO;
import com.evromex.gp.business.globaldata.dao.PartSectorUsageDAO;
import com.evromex.gp.business.globaldata.dao.PartUsageTypeDAO;
import com.evromex.gp.business.globaldata.dao.ProductCategoryDAO;
import com.evromex.gp.business.globaldata.dao.ProductTypeDao;
import com.evromex.gp.business.globaldata.dao.ReportManualTypeDAO;
import com.evromex.gp.business.globaldata.dao.ReportSystemTypeDAO;
import com.evromex.gp.business.globaldata.dao.ReportTypeDAO;
import com.evromex.gp.business.globaldata.dao.ShapeTypeDao;
import com.evromex.gp.business.globaldata.dao.StationGroupDAO;
import com.evromex.gp.business.globaldata.dao.StationGroupMemberDAO;
import com.evromex.gp.business.globaldata.dao.SupplierDAO;
import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.business.loader.dao.FlightScheduleDAO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.search.dao.SearchDao;
import com.evromex.gp.domain.CarrierLanguage;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.ifx.dao.masterdata.CarrierDao;
import com.evromex.ifx.dao.masterdata.ClassOfSvcDao;
import com.evromex.ifx.dao.masterdata.CountryDao;
import com.evromex.ifx.dao.masterdata.CurrencyDao;
import com.evromex.ifx.dao.masterdata.HaulageTypeDao;
import com.evromex.ifx.dao.masterdata.StationDao;
import com.evromex.ifx.dao.masterdata.UnitOfMeasureDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Manager for global reference data. Every DAO arrives through its setter and no constructor sets
 * one, so each getter returns null until it has been wired.
 */
public class GlobalDataManager extends AbstractManager {

	private ExchangeCodeDao exchangeCodeDao;

	private EquipmentTypeDao equipmentTypeDao;
	
	private GalleyTypeDao galleyTYpeDao;
	
	private ProductTypeDao productTypeDao;

	private ModuleTypeDao moduleTypeDao;

	private NoteTypeDao noteTypeDao;

	private ShapeTypeDao shapeTypeDao;
	
	private SupplierDAO supplierDAO;
	
	private ImageTypeDAO imageTypeDAO;
	
	private ProductCategoryDAO productCategoryDAO;
	
	private ReportTypeDAO reportTypeDAO;

	private ReportManualTypeDAO reportManualTypeDAO;
	
	private AirCraftZoneDAO aircraftZoneDAO;
	
	private ColourDAO colourDAO;
	
	private GPPartTypeDAO gpPartTypeDAO;
	
	private PartCategoryDAO partCategoryDAO;
	
	private PartUsageTypeDAO partUsageTypeDAO;
	
	private CarrierDao carrierDAO;
	
	private CatererDAO catererDAO;
	
	private AccessProfDAO accessProfDAO;
	
	private AircraftTypeMasterDAO aircraftTypeMasterDAO;
	
	private AppDAO appDAO;
	
	private PartSectorUsageDAO partSectorUsageDAO;
	
	private UnitOfMeasureDao unitOfMeasureDao;
	
	private HaulageTypeDao haulageTypeDao;
	
	private ClassOfSvcDao classOfSvcDao;
	
	private CurrencyDao currencyDao;

	private StationDao stationDao;

	private CountryDao countryDao;

	private SearchDao searchDao;
	
	private WorkflowStatusDAO workflowStatusDAO;
	
	private ReportSystemTypeDAO reportSystemTypeDAO;
	
	private WorkflowStatusTypeDAO workflowStatusTypeDAO;
	
	private GPFlightTypeDAO flightTypeDAO;
	
	private IataGpAcTypeMappingDAO iataGpAcTypeMappingDAO;
	
	private ContainerCategoryDAO containerCategoryDAO;
	
	private FlightTagDAO flightTagDAO;

	private MenuCodeDAO menuCodeDAO;
	
	private StationGroupDAO stationGroupDAO;

	private StationGroupMemberDAO stationGroupMemberDAO;
	
	private FlightScheduleDAO flightScheduleDAO;
	
	private CarrierLanguageDAO carrierLanguageDAO;
	
	/**
	 * Runs the flight tag import through the flight tag DAO and reports success with a localized
	 * message.
	 */
	public UpdateResponse importFlightTags(SessionContext sessionContext) throws GenericBusinessException {
		UpdateResponse updateResponse = new UpdateResponse();
		try {
				// The success message is set only after the import returns. Any exception, checked
				// or not, is wrapped in a GlobalDataException keyed FLIGHT_TAGS_IMPORT_FAILED, so
				// the caller never gets a partial success response.
				getFlightTagDAO().importFlightTags(sessionContext);
				updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_FLIGHT_TAGS_IMPORT_SUCCESSFUL", new Object[0]));
				return updateResponse;
		} catch (Exception e) {
			e.printStackTrace();
			throw new GlobalDataException("FLIGHT_TAGS_IMPORT_FAILED", null, e);
		}
	}

	/**
	 * Works the same way as importFlightTags, but for menu codes and with the
	 * MENU_CODES_IMPORT_FAILED key.
	 */
	public UpdateResponse importMenuCodes(SessionContext sessionContext) throws GenericBusinessException {
		UpdateResponse updateResponse = new UpdateResponse();
		try {
			getMenuCodeDAO().importMenuCodes(sessionContext);
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_MENU_CODES_IMPORT_SUCCESSFUL", new Object[0]));
			return updateResponse;
		} catch (Exception e) {
			e.printStackTrace();
			throw new GlobalDataException("MENU_CODES_IMPORT_FAILED", null, e);
		}
	}

	/**
	 * Passes the ids straight to the station group DAO. Nothing is wrapped here, so whatever that
	 * DAO throws reaches the caller unchanged.
	 */
	public void deleteStationGrpMemberByIds(SessionContext sessionContext,ArrayList<Integer> stationGroupMemberIds)
	{

		getStationGroupDAO().deleteStationGrpMemberByIds(sessionContext, stationGroupMemberIds);
	}

	/**
	 * Tells whether a station group is referenced by any rule, using the usage rows the DAO
	 * returns for that single id.
	 */
	public Boolean checkIsUsedInRules(SessionContext sessionContext,Long stationGrpId)
	{
		List<BigDecimal> list;
		Boolean isused = false;
		list = getStationGroupDAO().checkUsage(sessionContext,new Long[]{stationGrpId});
		// A null list and an empty list both count as unused, and only a list with at least one
		// row gives true.
		if(list != null && list.size() > 0){
			isused = true;
		}else{
			isused = false;
		}
		return isused;
	}
	
	/**
	 * Inserts the languages one at a time in list order and returns a single object id.
	 */
	public InsertResponse insertCarrierLanguages (SessionContext sessionContext, ArrayList<CarrierLanguage> languages) throws GenericBusinessException {
		InsertResponse insertResponse = new InsertResponse();

		// Stays null when the list is empty. In that case the response carries an array holding
		// one null id.
		Long id = null;


		// A null list fails here with a NullPointerException that is not wrapped.
		for(CarrierLanguage cLang : languages){

			// A null element stops the loop with a GlobalDataException. Languages earlier in the
			// list have already been passed to insert by then.
			if(cLang == null) {
				throw new GlobalDataException("FLIGHT_TAG_INVALID_OBJECT", null, new NullPointerException());
			}
			try {
				// Each insert overwrites id, so after the loop it holds only the id of the last
				// language inserted. With three languages, only the third id is returned.
				id = (Long) getCarrierLanguageDAO().insert(sessionContext, cLang);
			} catch(ConstraintViolationException exception) {
				exception.printStackTrace();
				throw new GlobalDataException("MENU_CODE_ALREADY_EXISTS", new Object[] {cLang.getSystemLanguage().getSystemLanguageCode()}, exception);
			} catch (Exception exception) {
				exception.printStackTrace();
				throw new GlobalDataException("MENU_CODE_CREATE_FAILED", null, exception);
			}

		}
		insertResponse.setObjectIds(new Long[] {id});
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_MENU_CODE_CREATE_SUCCESSFUL", new Object[0]));
		return insertResponse;
	}

	/**
	 * Delegates to the inherited generic delete, using the carrierLanguageDAO field directly
	 * rather than its getter.
	 */
	public DeleteResponse deleteCarrierLanguages (SessionContext sessionContext, Long[] carrierLanguageIds) throws GenericBusinessException {
		// The keys are given as invalid-object, delete-failure, success and partial-success codes.
		// Keep this order when changing them.
		String[] exceptionCodes = {"MODULE_TYPE_INVALID_OBJECT", "MODULE_TYPE_DELETE_FAILED", "EXCEPTION_GLOBAL_DATA_MODULE_TYPE_DELETE_SUCCESSFUL", "EXCEPTION_GLOBAL_DATA_MODULE_TYPE_DELETE_PARTIAL"};
		return delete(sessionContext, carrierLanguageIds, carrierLanguageDAO, exceptionCodes, GenericBusinessException.class);
	}

	/**
	 * Saves the given language. Unless clearFlag is set, it first clears the default flag on every
	 * other language that has it.
	 */
	public UpdateResponse setCarrierLanguageAsDefault(SessionContext sc, CarrierLanguage carrierLanguage, boolean clearFlag) throws GenericBusinessException {
		List<CarrierLanguage> languageList = null;
		CarrierLanguage dbCarrierLanguage = null;
		CarrierLanguage newCarrierLanguage = null;
		UpdateResponse updateResponse = new UpdateResponse();

		// For the other carrier language objects in DB, set isDefault as 0
		if((languageList = this.findAllCarrierLanguage(sc)) != null){

			// With clearFlag true, other defaults are left alone and the given language is saved
			// exactly as passed, whatever its own flag says.
			if(!clearFlag){
				Iterator<CarrierLanguage> iterator = languageList.iterator();
				while(iterator.hasNext()){
					dbCarrierLanguage = iterator.next();
					// Only rows other than the given language that have isDefault equal to 1 are
					// touched. A row whose isDefault is null fails here with a
					// NullPointerException. A given language without an id matches no row, so
					// every current default is cleared.
					if(!dbCarrierLanguage.getId().equals(carrierLanguage.getId()) && dbCarrierLanguage.getIsDefault().longValue() == 1){
						dbCarrierLanguage.setIsDefault(0L);
						// These demotions are saved one by one before the given language is
						// written, through the update overload that takes no session context. They
						// sit outside the try below, and a failure in any of them propagates
						// unwrapped.
						getCarrierLanguageDAO().update(dbCarrierLanguage);
					}
				}
			}

			try {
				// persist the given carrier language
				newCarrierLanguage = (CarrierLanguage) getCarrierLanguageDAO().update(sc, carrierLanguage, true);

			} catch(ConstraintViolationException exception) {
				// The system language code of the given language goes into the message, so the
				// language must have a system language for this error to be built.
				throw new GlobalDataException("COLOUR_ALREADY_EXISTS", new Object[] {carrierLanguage.getSystemLanguage().getSystemLanguageCode()}, exception);
			}

			// Arrays.asList gives a fixed-size list holding just the saved language.
			updateResponse.setDomainObjects(Arrays.asList((GenericDomainObject) newCarrierLanguage));

			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_COLOUR_UPDATE_SUCCESSFUL", new Object[0]));
		}
		
		return updateResponse;

	}
	
	//Getters and Setters
	
	public ReportManualTypeDAO getReportManualTypeDAO() {
		return reportManualTypeDAO;
	}

	public void setReportManualTypeDAO(ReportManualTypeDAO reportManualTypeDAO) {
		this.reportManualTypeDAO = reportManualTypeDAO;
	}

	/**
	 * @return the reportSystemTypeDAO
	 */
	public ReportSystemTypeDAO getReportSystemTypeDAO() {
		return reportSystemTypeDAO;
	}

	/**
	 * @param reportSystemTypeDAO the reportSystemTypeDAO to set
	 */
	public void setReportSystemTypeDAO(ReportSystemTypeDAO reportSystemTypeDAO) {
		this.reportSystemTypeDAO = reportSystemTypeDAO;
	}

	/**
	 * @return the workflowStatusDAO
	 */
	public WorkflowStatusDAO getWorkflowStatusDAO() {
		return workflowStatusDAO;
	}

	/**
	 * @param workflowStatusDAO the workflowStatusDAO to set
	 */
	public void setWorkflowStatusDAO(WorkflowStatusDAO workflowStatusDAO) {
		this.workflowStatusDAO = workflowStatusDAO;
	}

	/**
	 * @return the searchDao
	 */
	public SearchDao getSearchDao() {
		return searchDao;
	}

	/**
	 * @param searchDao the searchDao to set
	 */
	public void setSearchDao(SearchDao searchDao) {
		this.searchDao = searchDao;
	}

	/**
	 * @return the stationDao
	 */
	public StationDao getStationDao() {
		return stationDao;
	}

	/**
	 * @param stationDao the stationDao to set
	 */
	public void setStationDao(StationDao stationDao) {
		this.stationDao = stationDao;
	}

	/**
	 * @return the countryDao
	 */
	public CountryDao getCountryDao() {
		return countryDao;
	}

	/**
	 * @param countryDao the countryDao to set
	 */
	public void setCountryDao(CountryDao countryDao) {
		this.countryDao = countryDao;
	}

	public CurrencyDao getCurrencyDao() {
		return currencyDao;
	}

	public void setCurrencyDao(CurrencyDao currencyDao) {
		this.currencyDao = currencyDao;
	}

	public ClassOfSvcDao getClassOfSvcDao() {
		return classOfSvcDao;
	}

	public void setClassOfSvcDao(ClassOfSvcDao classOfSvcDao) {
		this.classOfSvcDao = classOfSvcDao;
	}

	public HaulageTypeDao getHaulageTypeDao() {
		return haulageTypeDao;
	}

	public void setHaulageTypeDao(HaulageTypeDao haulageTypeDao) {
		this.haulageTypeDao = haulageTypeDao;
	}

	public UnitOfMeasureDao getUnitOfMeasureDao() {
		return unitOfMeasureDao;
	}

	public void setUnitOfMeasureDao(UnitOfMeasureDao unitOfMeasureDao) {
		this.unitOfMeasureDao = unitOfMeasureDao;
	}

	public PartSectorUsageDAO getPartSectorUsageDAO() {
		return partSectorUsageDAO;
	}

	public void setPartSectorUsageDAO(PartSectorUsageDAO partSectorUsageDAO) {
		this.partSectorUsageDAO = partSectorUsageDAO;
	}
	
	
	public AppDAO getAppDAO() {
		return appDAO;
	}

	public void setAppDAO(AppDAO appDAO) {
		this.appDAO = appDAO;
	}
	
	public ReportTypeDAO getReportTypeDAO() {
		return reportTypeDAO;
	}

	public void setReportTypeDAO(ReportTypeDAO reportTypeDAO) {
		this.reportTypeDAO = reportTypeDAO;
	}
	
	public AircraftTypeMasterDAO getAircraftTypeMasterDAO() {
		return aircraftTypeMasterDAO;
	}

	public void setAircraftTypeMasterDAO(AircraftTypeMasterDAO aircraftTypeMasterDAO) {
		this.aircraftTypeMasterDAO = aircraftTypeMasterDAO;
	}

	public AccessProfDAO getAccessProfDAO() {
		return accessProfDAO;
	}

	public void setAccessProfDAO(AccessProfDAO accessProfDAO) {
		this.accessProfDAO = accessProfDAO;
	}
	
	public CatererDAO getCatererDAO() {
		return catererDAO;
	}

	public void setCatererDAO(CatererDAO catererDAO) {
		this.catererDAO = catererDAO;
	}

	public CarrierDao getCarrierDAO() {
		return carrierDAO;
	}

	public void setCarrierDAO(CarrierDao carrierDAO) {
		this.carrierDAO = carrierDAO;
	}	
	
	public PartUsageTypeDAO getPartUsageTypeDAO() {
		return partUsageTypeDAO;
	}

	public void setPartUsageTypeDAO(PartUsageTypeDAO partUsageTypeDAO) {
		this.partUsageTypeDAO = partUsageTypeDAO;
	}
	
	public PartCategoryDAO getPartCategoryDAO() {
		return partCategoryDAO;
	}

	public void setPartCategoryDAO(PartCategoryDAO partCategoryDAO) {
		this.partCategoryDAO = partCategoryDAO;
	}
	
	public GPPartTypeDAO getGpPartTypeDAO() {
		return gpPartTypeDAO;
	}

	public void setGpPartTypeDAO(GPPartTypeDAO gpPartTypeDAO) {
		this.gpPartTypeDAO = gpPartTypeDAO;
	}
	
	public ColourDAO getColourDAO() {
		return colourDAO;
	}

	public void setColourDAO(ColourDAO colourDAO) {
		this.colourDAO = colourDAO;
	}
	
	public AirCraftZoneDAO getAircraftZoneDAO() {
		return aircraftZoneDAO;
	}

	public void setAircraftZoneDAO(AirCraftZoneDAO aircraftZoneDAO) {
		this.aircraftZoneDAO = aircraftZoneDAO;
	}

	public ProductCategoryDAO getProductCategoryDAO() {
		return productCategoryDAO;
	}

	public void setProductCategoryDAO(ProductCategoryDAO productCategoryDAO) {
		this.productCategoryDAO = productCategoryDAO;
	}

	public ImageTypeDAO getImageTypeDAO() {
		return imageTypeDAO;
	}

	public void setImageTypeDAO(ImageTypeDAO imageTypeDAO) {
		this.imageTypeDAO = imageTypeDAO;
	}

	public SupplierDAO getSupplierDAO() {
		return supplierDAO;
	}

	public void setSupplierDAO(SupplierDAO supplierDAO) {
		this.supplierDAO = supplierDAO;
	}

	
	public ShapeTypeDao getShapeTypeDao() {
		return shapeTypeDao;
	}

	public void setShapeTypeDao(ShapeTypeDao shapeTypeDao) {
		this.shapeTypeDao = shapeTypeDao;
	}

	public NoteTypeDao getNoteTypeDao() {
		return noteTypeDao;
	}

	public void setNoteTypeDao(NoteTypeDao noteTypeDao) {
		this.noteTypeDao = noteTypeDao;
	}

	public ModuleTypeDao getModuleTypeDao() {
		return moduleTypeDao;
	}

	public void setModuleTypeDao(ModuleTypeDao moduleTypeDao) {
		this.moduleTypeDao = moduleTypeDao;
	}

	public ProductTypeDao getProductTypeDao() {
		return productTypeDao;
	}

	public void setProductTypeDao(ProductTypeDao productTypeDao) {
		this.productTypeDao = productTypeDao;
	}

	public GalleyTypeDao getGalleyTYpeDao() {
		return galleyTYpeDao;
	}

	public void setGalleyTYpeDao(GalleyTypeDao galleyTYpeDao) {
		this.galleyTYpeDao = galleyTYpeDao;
	}

	public WorkflowStatusTypeDAO getWorkflowStatusTypeDAO() {
		return workflowStatusTypeDAO;
	}

	public void setWorkflowStatusTypeDAO(WorkflowStatusTypeDAO workflowStatusTypeDAO) {
		this.workflowStatusTypeDAO = workflowStatusTypeDAO;
	}

	public EquipmentTypeDao getEquipmentTypeDao() {
		return equipmentTypeDao;
	}

	public void setEquipmentTypeDao(EquipmentTypeDao equipmentTypeDao) {
		this.equipmentTypeDao = equipmentTypeDao;
	}

	public ExchangeCodeDao getExchangeCodeDao() {
		return exchangeCodeDao;
	}

	public void setExchangeCodeDao(ExchangeCodeDao exchangeCodeDao) {
		this.exchangeCodeDao = exchangeCodeDao;
	}
	
	/**
	 * @return the flightTypeDAO
	 */
	public GPFlightTypeDAO getFlightTypeDAO() {
		return flightTypeDAO;
	}

	/**
	 * @param flightTypeDAO the flightTypeDAO to set
	 */
	public void setFlightTypeDAO(GPFlightTypeDAO flightTypeDAO) { this.flightTypeDAO = flightTypeDAO; }

	/**
	 * @return the iataGpAcTypeMappingDAO
	 */
	public IataGpAcTypeMappingDAO getIataGpAcTypeMappingDAO() {
		return iataGpAcTypeMappingDAO;
	}

	/**
	 * @param iataGpAcTypeMappingDAO the iataGpAcTypeMappingDAO to set
	 */
	public void setIataGpAcTypeMappingDAO(IataGpAcTypeMappingDAO iataGpAcTypeMappingDAO) {
		this.iataGpAcTypeMappingDAO = iataGpAcTypeMappingDAO;
	}
	
	/**
	 * @return the containerCategoryDAO
	 */
	public ContainerCategoryDAO getContainerCategoryDAO() { return containerCategoryDAO; }

	/**
	 * @param containerCategoryDAO the containerCategoryDAO to set
	 */
	public void setContainerCategoryDAO(ContainerCategoryDAO containerCategoryDAO) {
		this.containerCategoryDAO = containerCategoryDAO;
	}

	public FlightTagDAO getFlightTagDAO() {
		return flightTagDAO;
	}

	public void setFlightTagDAO(FlightTagDAO flightTagDAO) {
		this.flightTagDAO = flightTagDAO;
	}

	public StationGroupDAO getStationGroupDAO() {
		return stationGroupDAO;
	}

	public void setStationGroupDAO(StationGroupDAO stationGroupDAO) {
		this.stationGroupDAO = stationGroupDAO;
	}

	public StationGroupMemberDAO getStationGroupMemberDAO() {
		return stationGroupMemberDAO;
	}

	public void setStationGroupMemberDAO(StationGroupMemberDAO stationGroupMemberDAO) {
		this.stationGroupMemberDAO = stationGroupMemberDAO;
	}

	/**
	 * @return the menuCodeDAO
	 */
	public MenuCodeDAO getMenuCodeDAO() {
		return menuCodeDAO;
	}

	/**
	 * @param menuCodeDAO set menuCodeDAO
	 */
	public void setMenuCodeDAO(MenuCodeDAO menuCodeDAO) {
		this.menuCodeDAO = menuCodeDAO;
	}

	/**
	 * @return the flightScheduleDAO
	 */
	public FlightScheduleDAO getFlightScheduleDAO() {
		return flightScheduleDAO;
	}

	/**
	 * @param flightScheduleDAO set the flightScheduleDAO
	 */
	public void setFlightScheduleDAO(FlightScheduleDAO flightScheduleDAO) {
		this.flightScheduleDAO = flightScheduleDAO;
	}

	/**
	 * @return the carrierLanguageDAO
	 */
	public CarrierLanguageDAO getCarrierLanguageDAO() {
		return carrierLanguageDAO;
	}

	/**
	 * @param carrierLanguageDAO set the carrierLanguageDAO
	 */
	public void setCarrierLanguageDAO(CarrierLanguageDAO carrierLanguageDAO) {
		this.carrierLanguageDAO = carrierLanguageDAO;
	}

	
}
