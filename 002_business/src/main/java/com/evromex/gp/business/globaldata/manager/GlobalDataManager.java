/*
 * Creates, updates, deletes and looks up many kinds of reference data, each through its own DAO,
 * and reads other master data such as carriers, currencies, stations, units and countries. Most
 * inserts and all deletes hand a four-entry message-code array and a DAO to the inherited insert
 * and delete. Most updates instead validate code, name and dates here, default a missing effective
 * date to now, save through the DAO and fill an UpdateResponse. The setXAsDefault methods reload
 * the records of one kind, reset the other defaults to 0 unless told not to, and then save the
 * chosen record; the clearXDefault methods leave the reset to the DAO. When a save raises
 * Hibernate's ConstraintViolationException it is rethrown as a GlobalDataException carrying an
 * ALREADY_EXISTS code, and changes to exchange or flight types that are in use also refresh the
 * departure board view.
 */
package com.evromex.gp.business.globaldata.manager;

import com.evromex.framework.exception.DAOException;
import com.evromex.gp.business.common.dao.WorkflowStatusDAO;
import com.evromex.gp.business.common.dao.WorkflowStatusTypeDAO;
import com.evromex.gp.business.common.util.ContextUtil;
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
import com.evromex.gp.core.search.SearchContext;
import com.evromex.gp.core.search.dao.SearchDao;
import com.evromex.gp.core.search.vo.FlexSearch;
import com.evromex.gp.core.search.vo.FlexSearchWrapper;
import com.evromex.gp.core.search.vo.ISearch;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AccessProf;
import com.evromex.gp.domain.AircraftTypeMaster;
import com.evromex.gp.domain.AircraftZone;
import com.evromex.gp.domain.App;
import com.evromex.gp.domain.CarrierLanguage;
import com.evromex.gp.domain.Caterer;
import com.evromex.gp.domain.Colour;
import com.evromex.gp.domain.ContainerCategory;
import com.evromex.gp.domain.DomainObject;
import com.evromex.gp.domain.EquipmentType;
import com.evromex.gp.domain.ExchangeType;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.FlightTag;
import com.evromex.gp.domain.GPPartType;
import com.evromex.gp.domain.GalleyType;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.GpFlightType;
import com.evromex.gp.domain.IataGpAcTypeMapping;
import com.evromex.gp.domain.ImageType;
import com.evromex.gp.domain.MenuCode;
import com.evromex.gp.domain.ModuleType;
import com.evromex.gp.domain.NoteType;
import com.evromex.gp.domain.PartCategory;
import com.evromex.gp.domain.PartSectorUsage;
import com.evromex.gp.domain.ProductCategory;
import com.evromex.gp.domain.ProductType;
import com.evromex.gp.domain.ReportManualType;
import com.evromex.gp.domain.ReportSystemType;
import com.evromex.gp.domain.ReportType;
import com.evromex.gp.domain.ShapeType;
import com.evromex.gp.domain.StationGroup;
import com.evromex.gp.domain.StationGroupMember;
import com.evromex.gp.domain.Supplier;
import com.evromex.gp.domain.WorkflowStatus;
import com.evromex.gp.domain.WorkflowStatusType;
import com.evromex.ifx.dao.masterdata.CarrierDao;
import com.evromex.ifx.dao.masterdata.ClassOfSvcDao;
import com.evromex.ifx.dao.masterdata.CountryDao;
import com.evromex.ifx.dao.masterdata.CurrencyDao;
import com.evromex.ifx.dao.masterdata.HaulageTypeDao;
import com.evromex.ifx.dao.masterdata.StationDao;
import com.evromex.ifx.dao.masterdata.UnitOfMeasureDao;
import com.evromex.model.UnitOfMeasure;
import com.evromex.model.geo.Country;
import com.evromex.model.geo.Station;
import com.evromex.model.masterdata.ClassOfSvc;
import com.evromex.model.masterdata.Currency;
import com.evromex.model.masterdata.HaulageType;
import com.evromex.model.party.Carrier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Each DAO field is assigned only through its public setter, so every DAO a method reaches must be
 * set before that method is called. Apart from those DAOs and the logger the class holds no state,
 * and each call works only on its arguments and the DAOs.
 */
public class GlobalDataManager extends AbstractManager {

	/**
	 * Serves exchange types and also answers whether exchange types are in use; that answer
	 * decides whether updateExchangeType and deleteExchangeType refresh the departure board view.
	 */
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
	/**
	 * Used here only for reads: listing carriers and loading the session's carrier, each through
	 * an application context that ContextUtil builds from the session.
	 */
	private CarrierDao carrierDAO;
	private CatererDAO catererDAO;	
	private AccessProfDAO  accessProfDAO;
	private AircraftTypeMasterDAO aircraftTypeMasterDAO;
	private AppDAO appDAO;
	private PartSectorUsageDAO partSectorUsageDAO;
	private UnitOfMeasureDao unitOfMeasureDao;
	private HaulageTypeDao haulageTypeDao;	
	private ClassOfSvcDao    classOfSvcDao;
	private CurrencyDao     currencyDao;
	private StationDao     stationDao;
	private CountryDao     countryDao;
	/**
	 * Runs the generic FlexSearch queries behind findAllCurrency and findAllStation, whose results
	 * come back as GenericDomainObject lists and are cast to the concrete types.
	 */
	private SearchDao     searchDao;
	private WorkflowStatusDAO workflowStatusDAO;	
	private ReportSystemTypeDAO reportSystemTypeDAO;
	private WorkflowStatusTypeDAO workflowStatusTypeDAO;
	/**
	 * Serves GP flight types and reports whether given flight types are in use, which decides the
	 * departure board refresh in updateGpFlightType and deleteGpFlightTypes.
	 */
	private GPFlightTypeDAO flightTypeDAO;
	private IataGpAcTypeMappingDAO iataGpAcTypeMappingDAO;	
	private ContainerCategoryDAO containerCategoryDAO;
	private FlightTagDAO flightTagDAO;
	private MenuCodeDAO menuCodeDAO;
	/**
	 * Besides plain persistence this DAO reports rule usage through checkUsage, deletes members by
	 * group id or by member id, and builds the station group view objects returned in responses.
	 */
	private StationGroupDAO stationGroupDAO;
	private StationGroupMemberDAO stationGroupMemberDAO;
	/**
	 * Called here only for refreshDepBoardMV, after exchange type or flight type changes that
	 * touch a type the DAOs report as in use.
	 */
	private FlightScheduleDAO flightScheduleDAO;
	private CarrierLanguageDAO carrierLanguageDAO;
	
	
	
	/**
	 * Class-wide log4j logger; only findAllCurrency and findAllStation write to it, logging the
	 * result count.
	 */
	public final static Logger  logger=Logger.getLogger(GlobalDataManager.class);
	
	/**
	 * The codes go by position: invalid object, already exists (twice) and create success. They
	 * reach the inherited insert with the exchange code DAO and GlobalDataException.class, and the
	 * same layout recurs in every insert that uses insert.
	 */
	public InsertResponse insertExchangeType(SessionContext sessionContext,
			ExchangeType exchangeType) throws GenericBusinessException  {
		String[] exceptionCodes = {
				"EXCHANGE_TYPE_INVALID_OBJECT",
				"EXCHANGE_TYPE_ALREADY_EXISTS",
				"EXCHANGE_TYPE_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_EXCHANGE_TYPE_INSERT_SUCCESSFUL" };
		return insert(sessionContext, exchangeType, getExchangeCodeDao(),
				exceptionCodes, GlobalDataException.class);
	}
	
	/**
	 * Returns true or throws: the code and name must each be non-blank, then the effective date
	 * must be strictly before any end date given.
	 */
	protected boolean validateInsertExchangeType(DomainObject domainObject) throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject), getEndDate(domainObject));
	}
	
	/**
	 * Reads code, name and a constant-name prefix through inherited accessors, so one check serves
	 * every DomainObject kind. The code is tested first, so an object with both a blank code and a
	 * blank name reports only <prefix>_INVALID_CODE. Example: code "  " trims to length 0 and
	 * fails, and the name is never examined.
	 */
	private void validateCodeAndName(DomainObject domainObject) throws GenericBusinessException {
		String code = getCode(domainObject);
		String name = getName(domainObject);
		if ( (code == null) || (code.trim().length()==0) ) {
			throw new GlobalDataException(getConstantName(domainObject) + "_INVALID_CODE", null, new NullPointerException());
		}
		// Reached only when the code is non-blank; a null, empty or whitespace-only name raises
		// <prefix>_INVALID_NAME with a NullPointerException as cause.
		if ( (name == null) || (name.trim().length()==0) ) {
			throw new GlobalDataException(getConstantName(domainObject) + "_INVALID_NAME", null, new NullPointerException());
		}
	}
	
	 
	/**
	 * Validates and saves one exchange type. If the type is in use, the departure board view is
	 * refreshed after the save.
	 */
	public UpdateResponse updateExchangeType(SessionContext sessionContext,
			ExchangeType exchangeType )throws GlobalDataException  {
		// Stays null unless the DAO update runs; the response fields are filled only inside the
		// dateFlag branch below.
		ExchangeType newExchangeType=null;
		UpdateResponse updateResponse = new UpdateResponse();
		boolean dateFlag=false;
		if(exchangeType==null)
		throw new GlobalDataException("EXCHANGE_TYPE_INVALID_OBJECT",null,new NullPointerException());
		else if(exchangeType!=null) {
			Date effDate=exchangeType.getEffDate();
			Date endDate=exchangeType.getEndDate();
			// Only an exactly empty code or name is refused here with
			// EXCHANGE_TYPE_INVALID_OBJECT; a null or whitespace-only value passes on to the date
			// check and the DAO.
			if("".equals(exchangeType.getExchangeTypeCode()))
			throw new GlobalDataException("EXCHANGE_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if("".equals(exchangeType.getExchangeTypeName()))
			throw new GlobalDataException("EXCHANGE_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if(effDate == null){
				// A missing effective date becomes the current date. The local effDate keeps
				// DateUtil.getDate() for validation, while the object that is saved receives
				// DateUtil.getGMTDate of it.
				Date currentDate = DateUtil.getDate();
				effDate=currentDate;
				exchangeType.setEffDate(DateUtil.getGMTDate(effDate));
		    }	
			// dateValidation throws INVALID_DATE unless effDate is strictly before a non-null
			// endDate, and otherwise returns true, so dateFlag is true whenever this line returns.
			dateFlag=dateValidation(effDate, endDate);		
			if(dateFlag){
				try {
					// an exchange type in use forces a refresh of the departure board view
					boolean exchangeTypeUsed = getExchangeCodeDao().exchangeTypeUsed(sessionContext, exchangeType.getId(), exchangeType.getExchangeTypeCode(), null);
					// The usage check just above runs first and the refresh only after update
					// returns. A ConstraintViolationException from update skips the refresh and
					// becomes EXCHANGE_TYPE_ALREADY_EXISTS with the exchange type code as message
					// argument.
					newExchangeType = getExchangeCodeDao().update(sessionContext, exchangeType);
					if(exchangeTypeUsed){
						getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
					}
				} catch (ConstraintViolationException exception) {
					throw new GlobalDataException("EXCHANGE_TYPE_ALREADY_EXISTS", new Object[] {exchangeType.getExchangeTypeCode() }, exception);
				}
				// Id and entity are taken from the object the DAO update returns, not from the
				// argument.
				updateResponse.setUpdatedIds(new Long[] { newExchangeType.getId()});
				updateResponse
						.setDomainObjects(Arrays
								.asList(new GenericDomainObject[] { newExchangeType }));
				updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
						"EXCEPTION_GLOBAL_DATA_EXCHANGE_TYPE_UPDATE_SUCCESSFUL"));
			}
		 }		
		return updateResponse;
	}
	
	 
	/**
	 * Deletes the given exchange types. If any of them is in use, the departure board view is
	 * refreshed afterwards.
	 */
	public DeleteResponse deleteExchangeType(SessionContext sessionContext,
			Long[] exchangeTypeIds) throws GenericBusinessException  {
		// Delete codes go by position: invalid object, delete failed, full success and partial
		// success. The same layout recurs in every delete in this class.
		String[] exceptionCodes = {
				"EXCHANGE_TYPE_INVALID_OBJECT",
				"EXCHANGE_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_EXCHANGE_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_EXCHANGE_TYPE_DELETE_PARTIAL" };
		// The usage check runs before the delete, while the rows still exist. It passes id 0 and a
		// null code along with the id array, the batch form of the single-record call in
		// updateExchangeType.
		boolean exchangeTypeUsed = getExchangeCodeDao().exchangeTypeUsed(sessionContext, 0L, null, exchangeTypeIds);
		// The refresh below runs once this delete returns, including when it only partly
		// succeeds.
		DeleteResponse deleteResponse = delete(sessionContext, exchangeTypeIds, exchangeCodeDao,
				exceptionCodes, GlobalDataException.class);
		// If the inherited delete throws, control never reaches this refresh.
		if(exchangeTypeUsed){
			getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
		}
		return deleteResponse;
	}
	
	/****Equipment Type methods** */

	public InsertResponse insertEquipmentType(SessionContext sessionContext,
			EquipmentType equipmentType) throws GenericBusinessException  {
		// Same four-position layout as insertExchangeType, here with the equipment type DAO; there
		// is no usage check or departure board refresh for equipment types.
		String[] exceptionCodes = { 
				"EQUIPMENT_TYPE_INVALID_OBJECT",
				"EQUIPMENT_TYPE_ALREADY_EXISTS",
				"EQUIPMENT_TYPE_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_EQUIPMENT_TYPE_CREATE_SUCCESSFUL" };
		return insert(sessionContext,
				equipmentType, getEquipmentTypeDao(), exceptionCodes,
				GlobalDataException.class);
	}
	
	/**
	 * Returns true or throws: code and name must be non-blank, and an end date, when given, must
	 * follow the effective date.
	 */
	protected boolean validateInsertEquipmentType(DomainObject domainObject) throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject), getEndDate(domainObject));
	}
	
	/**
	 * Same flow as updateExchangeType without the usage check or refresh: blank checks, effective
	 * date default, date check, DAO update, response.
	 */
	public UpdateResponse updateEquipmentType(SessionContext sessionContext,
		 EquipmentType equipmentType)throws GlobalDataException  {
		EquipmentType newEquipmentType=null;
		UpdateResponse updateResponse = new UpdateResponse();
		boolean dateFlag=false;
		if(equipmentType==null)
		throw new GlobalDataException("EQUIPMENT_TYPE_INVALID_OBJECT",null,new NullPointerException());
		else if(equipmentType!=null) {
			Date effDate=equipmentType.getEffDate();
			Date endDate=equipmentType.getEndDate();
			// Only an exactly empty code or name is refused; null or whitespace-only values are
			// not stopped at this step.
			if("".equals(equipmentType.getEquipmentTypeCode()))
			throw new GlobalDataException("EQUIPMENT_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if("".equals(equipmentType.getEquipmentTypeName()))
			throw new GlobalDataException("EQUIPMENT_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if(effDate == null){
				// With no effective date, validation uses the local current date while the saved
				// object gets its GMT form from DateUtil.getGMTDate.
				Date currentDate = DateUtil.getDate();
				effDate=currentDate;
				equipmentType.setEffDate(DateUtil.getGMTDate(effDate));
		    }	
			// Returns true or throws INVALID_DATE, so the branch below runs whenever this line
			// returns.
			dateFlag=dateValidation(effDate, endDate);		
			if(dateFlag){
				try {
					// A ConstraintViolationException here becomes EQUIPMENT_TYPE_ALREADY_EXISTS
					// with the equipment type code as message argument.
					newEquipmentType = getEquipmentTypeDao().update(sessionContext, equipmentType);
				} catch (ConstraintViolationException exception) {
					throw new GlobalDataException("EQUIPMENT_TYPE_ALREADY_EXISTS", new Object[] {equipmentType.getEquipmentTypeCode() }, exception);
				}	
				// Id and entity come from the object the DAO update returns.
				updateResponse.setUpdatedIds(new Long[] { newEquipmentType.getId()});
				updateResponse
						.setDomainObjects(Arrays
								.asList(new GenericDomainObject[] { newEquipmentType }));
				updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
						"EXCEPTION_GLOBAL_DATA_EQUIPMENT_TYPE_UPDATE_SUCCESSFUL"));
			}
		 }		
		return updateResponse;
	}
	
	/**
	 * Passes the equipmentTypeDao field straight to the inherited delete along with the four
	 * delete codes and GlobalDataException.class.
	 */
	public DeleteResponse deleteEquipmentType(SessionContext sessionContext, Long[] equipmentTypeIds) 
			throws GenericBusinessException {
		String[] exceptionCodes = { 
				"EQUIPMENT_TYPE_INVALID_OBJECT",
				"EQUIPMENT_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_EQUIPMENT_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_EQUIPMENT_TYPE_DELETE_PARTIAL" };
		return delete(sessionContext,
				equipmentTypeIds, equipmentTypeDao, exceptionCodes,
				GlobalDataException.class);
	}

	
	
	/**galley type methods** */
	
	public InsertResponse insertGalleyType(SessionContext sessionContext,
			GalleyType galleyType) throws GenericBusinessException  {
		// Four codes by position: invalid object, already exists twice, create success; passed to
		// the inherited insert with the galley type DAO.
		String[] exceptionCodes = {
				"GALLEY_TYPE_INVALID_OBJECT",
				"GALLEY_TYPE_ALREADY_EXISTS",
				"GALLEY_TYPE_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_GALLEY_TYPE_CREATE_SUCCESSFUL" };
		return insert(sessionContext, galleyType, getGalleyTYpeDao(),
				exceptionCodes, GlobalDataException.class);
	}
	
	/**
	 * Returns true or throws, by the same code, name and date rules as the other validateInsert
	 * methods.
	 */
	protected boolean validateInsertGalleyType(DomainObject domainObject) throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject), getEndDate(domainObject));
	}
	
	/**
	 * Same flow as updateEquipmentType, saving through the galley type DAO.
	 */
	public UpdateResponse updateGalleyType(SessionContext sessionContext,
			GalleyType galleyType)throws GlobalDataException  {
		GalleyType newGalleyType=null;
		UpdateResponse updateResponse = new UpdateResponse();
		boolean dateFlag=false;
		if(galleyType==null)
		throw new GlobalDataException("GALLEY_TYPE_INVALID_OBJECT",null,new NullPointerException());
		else if(galleyType!=null) {
			Date effDate=galleyType.getEffDate();
			Date endDate=galleyType.getEndDate();
			// As in updateExchangeType, only exactly empty strings are refused; null and
			// whitespace-only values go through.
			if("".equals(galleyType.getGalleyTypeCode()))
			throw new GlobalDataException("GALLEY_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if("".equals(galleyType.getGalleyTypeName()))
			throw new GlobalDataException("GALLEY_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if(effDate == null){
				Date currentDate = DateUtil.getDate();
				effDate=currentDate;
				// The GMT conversion is applied to currentDate, which holds the same value just
				// assigned to effDate.
				galleyType.setEffDate(DateUtil.getGMTDate(currentDate));
		    }	
			dateFlag=dateValidation(effDate, endDate);		
			if(dateFlag){
				try {
					// A ConstraintViolationException becomes GALLEY_TYPE_ALREADY_EXISTS with the
					// galley type code as argument.
					newGalleyType = getGalleyTYpeDao().update(sessionContext, galleyType);
				} catch (ConstraintViolationException exception) {
					throw new GlobalDataException("GALLEY_TYPE_ALREADY_EXISTS", new Object[] {galleyType.getGalleyTypeCode() }, exception);
				}	
				updateResponse.setUpdatedIds(new Long[] { newGalleyType.getId()});
				updateResponse.setDomainObjects(Arrays
						.asList(new GenericDomainObject[] { newGalleyType }));
				updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
						"EXCEPTION_GLOBAL_DATA_GALLEY_TYPE_UPDATE_SUCCESSFUL"));
			 }
		 }		
		return updateResponse;
	}
	
	/**
	 * Passes GenericBusinessException.class to the inherited delete, where deleteExchangeType and
	 * deleteEquipmentType pass GlobalDataException.class.
	 */
	public DeleteResponse deleteGalleyType(SessionContext sessionContext,
			Long[] galleyTypeIds) throws GenericBusinessException  {
		String[] exceptionCodes = {
				"GALLEY_TYPE_INVALID_OBJECT",
				"GALLEY_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_GALLEY_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_GALLEY_TYPE_DELETE_PARTIAL" };
		return delete(sessionContext, galleyTypeIds,
				galleyTYpeDao, exceptionCodes,GenericBusinessException.class);
	}
	
	  /** product type methods**/
	public InsertResponse insertProductType(SessionContext sessionContext,
			ProductType productType) throws GenericBusinessException  {
		// Four codes by position for the inherited insert: invalid object, already exists twice,
		// create success.
		String[] exceptionCodes = {
				"PRODUCT_TYPE_INVALID_OBJECT",
				"PRODUCT_TYPE_ALREADY_EXISTS",
				"PRODUCT_TYPE_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_PRODUCT_TYPE_CREATE_SUCCESSFUL" };
		return insert(sessionContext, productType,
				getProductTypeDao(), exceptionCodes,
				GlobalDataException.class);
	}

	/**
	 * Returns true or throws, checking code and name and then the date order.
	 */
	protected boolean validateInsertProductType(DomainObject domainObject) throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject), getEndDate(domainObject));
	}
	
	
	/**
	 * Stricter than the exchange, equipment and galley updates: code and name must each be
	 * non-null and non-blank after trimming before anything is saved.
	 */
	public UpdateResponse updateProductType(SessionContext sessionContext,ProductType productType)
				throws GlobalDataException  {
		ProductType newProductType=null;
		UpdateResponse updateResponse = new UpdateResponse();
		boolean dateFlag=false;
		if(productType==null)
		throw new GlobalDataException("PRODUCT_TYPE_INVALID_OBJECT",null,new NullPointerException());
		else if(productType!=null) {
			Date effDate=productType.getEffDate();
			Date endDate=productType.getEndDate();
			// Example: a code of "  " trims to length 0 and is refused as
			// PRODUCT_TYPE_INVALID_OBJECT; a null code is refused before trim is reached.
			if(productType.getProductTypeCode()==null || productType.getProductTypeCode().trim().length()==0)
				throw new GlobalDataException("PRODUCT_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if(productType.getProductTypeName()==null || productType.getProductTypeName().trim().length()==0)
				throw new GlobalDataException("PRODUCT_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if(effDate == null){
				// A missing effective date is defaulted: validation uses the local current date,
				// and the object stores its GMT form.
				Date currentDate = DateUtil.getDate();
				effDate=currentDate;
				productType.setEffDate(DateUtil.getGMTDate(currentDate));
		    }	
			dateFlag=dateValidation(effDate, endDate);		
			if(dateFlag){
				try {
					// A ConstraintViolationException becomes PRODUCT_TYPE_ALREADY_EXISTS with the
					// product type code as argument.
					newProductType = getProductTypeDao().update(sessionContext, productType);
				} catch (ConstraintViolationException exception) {
					throw new GlobalDataException("PRODUCT_TYPE_ALREADY_EXISTS", new Object[] {productType.getProductTypeCode()}, exception);
				}				
				updateResponse.setUpdatedIds(new Long[] { newProductType.getId()});
				updateResponse.setDomainObjects(Arrays
						.asList(new GenericDomainObject[] { newProductType }));
				updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
						"EXCEPTION_GLOBAL_DATA_PRODUCT_TYPE_UPDATE_SUCCESSFUL"));
			}
		 }		
		return updateResponse;
	}


	/**
	 * Delegates to the inherited delete with GenericBusinessException.class as the exception type.
	 */
	public DeleteResponse deleteProductType(SessionContext sessionContext,
			Long[] productTypeIds) throws GenericBusinessException  {
		String[] exceptionCodes = {
				"PRODUCT_TYPE_INVALID_OBJECT",
				"PRODUCT_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_PRODUCT_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_PRODUCT_TYPE_DELETE_PARTIAL" };
		return delete(sessionContext, productTypeIds,
				productTypeDao, exceptionCodes,
				GenericBusinessException.class);
	}


	/**
	 * Four codes by position for the inherited insert; the colour reload done in updateModuleType
	 * does not happen on this path.
	 */
	public InsertResponse insertModuleType(SessionContext sessionContext,
			ModuleType moduleType) throws GenericBusinessException {
		String[] exceptionCodes = {
				"MODULE_TYPE_INVALID_OBJECT",
				"MODULE_TYPE_ALREADY_EXISTS",
				"MODULE_TYPE_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_MODULE_TYPE_CREATE_SUCCESSFUL" };
		return insert(sessionContext, moduleType, getModuleTypeDao(),
				exceptionCodes, GlobalDataException.class);
	}

	/**
	 * Returns true or throws; code, name and date order are the only checks.
	 */
	protected boolean validateInsertModuleType(DomainObject domainObject)
			throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));

	}

	/**
	 * Besides the usual blank and date checks, this method replaces a referenced colour with the
	 * colour loaded by id before saving.
	 */
	public UpdateResponse updateModuleType(SessionContext sessionContext,
			ModuleType moduleType) throws GlobalDataException {

		ModuleType newModuleType = null;
		// Holds the referenced colour's id only when the reload below takes place.
		Long colourId = null;
		UpdateResponse updateResponse = new UpdateResponse();

		boolean dateFlag = false;

		if (moduleType == null) {
			throw new GlobalDataException("MODULE_TYPE_INVALID_OBJECT", null,
					new NullPointerException());
		}
		if (moduleType != null) {
			Date effDate = moduleType.getEffDate();
			Date endDate = moduleType.getEndDate();
			// Null or whitespace-only code or name is refused as MODULE_TYPE_INVALID_OBJECT.
			if (moduleType.getModuleTypeCode() == null
					|| moduleType.getModuleTypeCode().trim().length() == 0) {
				throw new GlobalDataException("MODULE_TYPE_INVALID_OBJECT",
						null, new NullPointerException());
			}
			if (moduleType.getModuleTypeName() == null
					|| moduleType.getModuleTypeName().trim().length() == 0) {
				throw new GlobalDataException("MODULE_TYPE_INVALID_OBJECT",
						null, new NullPointerException());
			}
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				moduleType.setEffDate(DateUtil.getGMTDate(effDate));
			}
			dateFlag = dateValidation(effDate, endDate);
			if (dateFlag) {
				// Only a colour object that carries an id is reloaded; no colour, or a colour
				// without id, is saved as sent. The caller's colour object is replaced by the
				// loaded one, so only its id matters.
				if (moduleType.getColour() != null
						&& moduleType.getColour().getId() != null) {
					colourId = moduleType.getColour().getId();
					moduleType.setColour(getColourDAO().findById(
							colourId, false));

				}
				try {
					// A ConstraintViolationException becomes MODULE_TYPE_ALREADY_EXISTS with the
					// module type code.
					newModuleType = getModuleTypeDao().update(
							sessionContext, moduleType);
				} catch (ConstraintViolationException ce) {
					throw new GlobalDataException("MODULE_TYPE_ALREADY_EXISTS",
							new Object[] { moduleType.getModuleTypeCode() }, ce);
				}
				// The response takes id and entity from the DAO's return value, not from the
				// argument.
				updateResponse.setUpdatedIds(new Long[] { newModuleType
						.getId() });
				updateResponse.setDomainObjects(Arrays
						.asList((GenericDomainObject) newModuleType));
				updateResponse
						.setDetailedMessage(I18NUtil
								.getDetailedMessage(
										"EXCEPTION_GLOBAL_DATA_MODULE_TYPE_UPDATE_SUCCESSFUL",
										new Object[] {}));

			}
		}
		return updateResponse;
	}

	/**
	 * Delegates to the inherited delete with the module type DAO field and
	 * GenericBusinessException.class.
	 */
	public DeleteResponse deleteModuleType(SessionContext sessionContext,
			Long[] moduleTypeIds) throws GenericBusinessException {
		String[] exceptionCodes = { "MODULE_TYPE_INVALID_OBJECT",
				"MODULE_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_MODULE_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_MODULE_TYPE_DELETE_PARTIAL" };
		return delete(sessionContext, moduleTypeIds, moduleTypeDao,
				exceptionCodes, GenericBusinessException.class);
	}

	/**
	 * Four codes by position for the inherited insert with the note type DAO.
	 */
	public InsertResponse insertNoteType(SessionContext sessionContext,
			NoteType noteType) throws GenericBusinessException {
		String[] exceptionCodes = {
				"NOTE_TYPE_INVALID_OBJECT",
				"NOTE_TYPE_ALREADY_EXISTS",
				"NOTE_TYPE_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_NOTE_TYPE_CREATE_SUCCESSFUL" };
		return insert(sessionContext, noteType, getNoteTypeDao(),
				exceptionCodes, GlobalDataException.class);
	}

	/**
	 * Returns true or throws, applying the shared code, name and date rules.
	 */
	protected boolean validateInsertNoteType(DomainObject domainObject)
			throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));

	}

	/**
	 * Standard update flow: null object, blank code or name, effective date default, date order,
	 * DAO update, response.
	 */
	public UpdateResponse updateNoteType(SessionContext sessionContext,
			NoteType noteType) throws GlobalDataException {

		NoteType newNoteType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		boolean dateFlag = false;

		if (noteType == null) {
			throw new GlobalDataException("NOTE_TYPE_INVALID_OBJECT", null,
					new NullPointerException());
		}
		if (noteType != null) {
			Date effDate = noteType.getEffDate();
			Date endDate = noteType.getEndDate();
			// Null or whitespace-only code or name is refused as NOTE_TYPE_INVALID_OBJECT.
			if (noteType.getNoteTypeCode() == null
					|| noteType.getNoteTypeCode().trim().length() == 0) {
				throw new GlobalDataException("NOTE_TYPE_INVALID_OBJECT",
						null, new NullPointerException());
			}
			if (noteType.getNoteTypeName() == null
					|| noteType.getNoteTypeName().trim().length() == 0) {
				throw new GlobalDataException("NOTE_TYPE_INVALID_OBJECT",
						null, new NullPointerException());
			}
			// A missing effective date is replaced: the local copy takes the current date for
			// validation and the object takes its GMT form.
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				noteType.setEffDate(DateUtil.getGMTDate(currentDate));
			}
			dateFlag = dateValidation(effDate, endDate);
			if (dateFlag) {
				try {
					// A ConstraintViolationException becomes NOTE_TYPE_ALREADY_EXISTS with the
					// note type code.
					newNoteType = getNoteTypeDao().update(
							sessionContext, noteType);
				} catch (ConstraintViolationException ce) {
					throw new GlobalDataException(
							"NOTE_TYPE_ALREADY_EXISTS",
							new Object[] { noteType.getNoteTypeCode() }, ce);
				}
				updateResponse.setUpdatedIds(new Long[] { newNoteType.getId() });
				updateResponse.setDomainObjects(Arrays
						.asList((GenericDomainObject) newNoteType));
				updateResponse
						.setDetailedMessage(I18NUtil
								.getDetailedMessage(
										"EXCEPTION_GLOBAL_DATA_NOTE_TYPE_UPDATE_SUCCESSFUL",
										new Object[] {}));

			}
		}
		return updateResponse;
	}

	/**
	 * Delegates to the inherited delete with the noteTypeDao field.
	 */
	public DeleteResponse deleteNoteType(SessionContext sessionContext,
			Long[] noteTypeIds) throws GenericBusinessException {
		String[] exceptionCodes = { "NOTE_TYPE_INVALID_OBJECT",
				"NOTE_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_NOTE_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_NOTE_TYPE_DELETE_PARTIAL" };
		return delete(sessionContext, noteTypeIds, noteTypeDao, exceptionCodes,
				GenericBusinessException.class);
	}

	/**
	 * Four codes by position for the inherited insert with the shape type DAO.
	 */
	public InsertResponse insertShapeType(SessionContext sessionContext,
			ShapeType shapeType) throws GenericBusinessException {
		String[] exceptionCodes = {
				"SHAPE_TYPE_INVALID_OBJECT",
				"SHAPE_TYPE_ALREADY_EXISTS",
				"SHAPE_TYPE_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_SHAPE_TYPE_CREATE_SUCCESSFUL" };
		return insert(sessionContext, shapeType, getShapeTypeDao(),
				exceptionCodes, GlobalDataException.class);
	}

	protected boolean validateInsertShapeType(DomainObject domainObject)
			throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}

	/**
	 * Standard update flow, saving through the shape type DAO.
	 */
	public UpdateResponse updateShapeType(SessionContext sessionContext,
			ShapeType shapeType) throws GlobalDataException {

		ShapeType newShapeType = null;
		UpdateResponse updateResponse = new UpdateResponse();

		boolean dateFlag = false;
		if (shapeType == null) {
			throw new GlobalDataException("SHAPE_TYPE_INVALID_OBJECT", null,
					new NullPointerException());
		}
		if (shapeType != null) {
			Date effDate = shapeType.getEffDate();
			Date endDate = shapeType.getEndDate();
			// Null or whitespace-only code or name is refused as SHAPE_TYPE_INVALID_OBJECT.
			if (shapeType.getShapeTypeCode() == null
					|| shapeType.getShapeTypeCode().trim().length() == 0) {
				throw new GlobalDataException("SHAPE_TYPE_INVALID_OBJECT",
						null, new NullPointerException());
			}
			if (shapeType.getShapeTypeName() == null
					|| shapeType.getShapeTypeName().trim().length() == 0) {
				throw new GlobalDataException("SHAPE_TYPE_INVALID_OBJECT",
						null, new NullPointerException());
			}
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				shapeType.setEffDate(DateUtil.getGMTDate(currentDate));
			}
			dateFlag = dateValidation(effDate, endDate);
			// Returns only when dateValidation returned true, so the DAO update below always runs
			// once this point is reached.
			if (dateFlag) {
				try {
					newShapeType = getShapeTypeDao().update(
							sessionContext, shapeType);
				} catch (ConstraintViolationException ce) {
					throw new GlobalDataException("SHAPE_TYPE_ALREADY_EXISTS",
							new Object[] { shapeType.getShapeTypeCode() }, ce);
				}
			}
			// These response lines sit outside the dateFlag branch; since dateFlag is true
			// whenever control gets here, the result matches the other update methods.
			updateResponse.setUpdatedIds(new Long[] { newShapeType.getId() });
			updateResponse.setDomainObjects(Arrays
					.asList((GenericDomainObject) newShapeType));
			updateResponse
					.setDetailedMessage(I18NUtil
							.getDetailedMessage(
									"EXCEPTION_GLOBAL_DATA_SHAPE_TYPE_UPDATE_SUCCESSFUL",
									new Object[] {}));
		}
		return updateResponse;
	}

	/**
	 * Delegates to the inherited delete with the shapeTypeDao field.
	 */
	public DeleteResponse deleteShapeType(SessionContext sessionContext,
			Long[] shapeTypeIds) throws GenericBusinessException {
		String[] exceptionCodes = { "SHAPE_TYPE_INVALID_OBJECT",
				"SHAPE_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_SHAPE_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_SHAPE_TYPE_DELETE_PARTIAL" };
		return delete(sessionContext, shapeTypeIds, shapeTypeDao,
				exceptionCodes, GenericBusinessException.class);
	}

	/**
	 * Four codes by position for the inherited insert with the supplier DAO.
	 */
	public InsertResponse insertSupplier(SessionContext sessionContext,
			Supplier supplier) throws GenericBusinessException {
		String[] exceptionCodes = {
				"SUPPLIER_INVALID_OBJECT",
				"SUPPLIER_ALREADY_EXISTS",
				"SUPPLIER_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_SUPPLIER_CREATE_SUCCESSFUL" };
		return insert(sessionContext, supplier, getSupplierDAO(),
				exceptionCodes, GlobalDataException.class);
	}

	/**
	 * Returns true or throws under the shared code, name and date rules.
	 */
	protected boolean validateInsertSupplier(DomainObject domainObject)
			throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}

	/**
	 * Standard update flow for suppliers; the response lines sit after the dateFlag branch, which
	 * always runs once validation returns.
	 */
	public UpdateResponse updateSupplier(SessionContext sessionContext,
			Supplier supplier) throws GlobalDataException {

		Supplier newSupplier = null;
		UpdateResponse updateResponse = new UpdateResponse();
		boolean dateFlag = false;

		if (supplier == null) {
			throw new GlobalDataException("SUPPLIER_INVALID_OBJECT", null,
					new NullPointerException());
		}
		if (supplier != null) {
			Date effDate = supplier.getEffDate();
			Date endDate = supplier.getEndDate();
			// Null or whitespace-only code or name is refused as SUPPLIER_INVALID_OBJECT.
			if (supplier.getSupplierCode() == null
					|| supplier.getSupplierCode().trim().length() == 0) {
				throw new GlobalDataException("SUPPLIER_INVALID_OBJECT", null,
						new NullPointerException());
			}
			if (supplier.getSupplierName() == null
					|| supplier.getSupplierName().trim().length() == 0) {
				throw new GlobalDataException("SUPPLIER_INVALID_OBJECT", null,
						new NullPointerException());
			}
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				supplier.setEffDate(DateUtil.getGMTDate(currentDate));
			}
			dateFlag = dateValidation(effDate, endDate);
			// A ConstraintViolationException from the DAO update becomes SUPPLIER_ALREADY_EXISTS
			// with the supplier code.
			if (dateFlag) {
				try {
					newSupplier = getSupplierDAO().update(
							sessionContext, supplier);
				} catch (ConstraintViolationException ce) {
					throw new GlobalDataException("SUPPLIER_ALREADY_EXISTS",
							new Object[] { supplier.getSupplierCode() }, ce);
				}
			}
			// Id and entity come from the DAO's returned supplier.
			updateResponse.setUpdatedIds(new Long[] { newSupplier.getId() });
			updateResponse.setDomainObjects(Arrays
					.asList((GenericDomainObject) newSupplier));
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_GLOBAL_DATA_SUPPLIER_UPDATE_SUCCESSFUL",
					new Object[] {}));
		}
		return updateResponse;
	}

	/**
	 * Delegates to the inherited delete with the supplierDAO field.
	 */
	public DeleteResponse deleteSupplier(SessionContext sessionContext,
			Long[] supplierIds) throws GenericBusinessException {
		String[] exceptionCodes = { "SUPPLIER_INVALID_OBJECT",
				"SUPPLIER_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_SUPPLIER_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_SUPPLIER_DELETE_PARTIAL" };
		return delete(sessionContext, supplierIds, supplierDAO, exceptionCodes,
				GenericBusinessException.class);
	}

	/**
	 * Four codes by position for the inherited insert with the image type DAO.
	 */
	public InsertResponse insertImageType(SessionContext sessionContext,
			ImageType imageType) throws GenericBusinessException {
		String[] exceptionCodes = {
				"IMAGE_TYPE_INVALID_OBJECT",
				"IMAGE_TYPE_ALREADY_EXISTS",
				"IMAGE_TYPE_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_IMAGE_TYPE_CREATE_SUCCESSFUL" };
		return insert(sessionContext, imageType, getImageTypeDAO(),
				exceptionCodes, GlobalDataException.class);
	}

	protected boolean validateInsertImageType(DomainObject domainObject)
			throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}

	/**
	 * Standard update flow for image types.
	 */
	public UpdateResponse updateImageType(SessionContext sessionContext,
			ImageType imageType) throws GlobalDataException {

		ImageType newImageType = null;
		boolean dateFlag = false;

		UpdateResponse updateResponse = new UpdateResponse();

		if (imageType == null) {
			throw new GlobalDataException("IMAGE_TYPE_INVALID_OBJECT", null,
					new NullPointerException());
		}
		if (imageType != null) {
			Date effDate = imageType.getEffDate();
			Date endDate = imageType.getEndDate();
			// Null or whitespace-only code or name is refused as IMAGE_TYPE_INVALID_OBJECT.
			if (imageType.getImageTypeCode() == null
					|| imageType.getImageTypeCode().trim().length() == 0) {
				throw new GlobalDataException("IMAGE_TYPE_INVALID_OBJECT",
						null, new NullPointerException());
			}
			if (imageType.getImageTypeName() == null
					|| imageType.getImageTypeName().trim().length() == 0) {
				throw new GlobalDataException("IMAGE_TYPE_INVALID_OBJECT",
						null, new NullPointerException());
			}
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				imageType.setEffDate(DateUtil.getGMTDate(currentDate));
			}
			dateFlag = dateValidation(effDate, endDate);
			// dateFlag is true whenever this line is reached, because dateValidation returns true
			// or throws.
			if (dateFlag) {
				try {
					newImageType = getImageTypeDAO().update(
							sessionContext, imageType);
				} catch (ConstraintViolationException ce) {
					throw new GlobalDataException("IMAGE_TYPE_ALREADY_EXISTS",
							new Object[] { imageType.getImageTypeCode() }, ce);
				}
				updateResponse.setUpdatedIds(new Long[] { newImageType.getId() });
				updateResponse.setDomainObjects(Arrays
						.asList((GenericDomainObject) newImageType));
				updateResponse
						.setDetailedMessage(I18NUtil
								.getDetailedMessage(
										"EXCEPTION_GLOBAL_DATA_IMAGE_TYPE_UPDATE_SUCCESSFUL",
										new Object[] {}));
			}
		}
		return updateResponse;
	}

	/**
	 * Delegates to the inherited delete with the imageTypeDAO field.
	 */
	public DeleteResponse deleteImageType(SessionContext sessionContext,
			Long[] imageTypeIds) throws GenericBusinessException {
		String[] exceptionCodes = { "IMAGE_TYPE_INVALID_OBJECT",
				"IMAGE_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_IMAGE_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_IMAGE_TYPE_DELETE_PARTIAL" };
		return delete(sessionContext, imageTypeIds, imageTypeDAO,
				exceptionCodes, GenericBusinessException.class);
	}

	/**
	 * Four codes by position for the inherited insert with the product category DAO.
	 */
	public InsertResponse insertProductCategory(SessionContext sessionContext,
			ProductCategory productCategory) throws GenericBusinessException {
		String[] exceptionCodes = {
				"PRODUCT_CATEGORY_INVALID_OBJECT",
				"PRODUCT_CATEGORY_ALREADY_EXISTS",
				"PRODUCT_CATEGORY_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_PRODUCT_CATEGORY_CREATE_SUCCESSFUL" };
		return insert(sessionContext, productCategory, getProductCategoryDAO(),
				exceptionCodes, GlobalDataException.class);
	}

	protected boolean validateInsertProductCategory(DomainObject domainObject)
			throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}

	/**
	 * Standard update flow; the saved object gets a GMT effective date when none was sent.
	 */
	public UpdateResponse updateProductCategory(SessionContext sessionContext,
			ProductCategory productCategory) throws GlobalDataException {

		ProductCategory newIProductCategory = null;
		UpdateResponse updateResponse = new UpdateResponse();
		boolean dateFlag = false;

		if (productCategory == null) {
			throw new GlobalDataException("PRODUCT_CATEGORY_INVALID_OBJECT",
					null, new NullPointerException());
		}
		if (productCategory != null) {
			Date effDate = productCategory.getEffDate();
			Date endDate = productCategory.getEndDate();
			// Null or whitespace-only code or name is refused as PRODUCT_CATEGORY_INVALID_OBJECT.
			if (productCategory.getProductCategoryCode() == null
					|| productCategory.getProductCategoryCode().trim()
							.length() == 0) {
				throw new GlobalDataException("PRODUCT_CATEGORY_INVALID_OBJECT",
						null, new NullPointerException());
			}
			if (productCategory.getProductCategoryName() == null
					|| productCategory.getProductCategoryName().trim()
							.length() == 0) {
				throw new GlobalDataException("PRODUCT_CATEGORY_INVALID_OBJECT",
						null, new NullPointerException());
			}
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				productCategory.setEffDate(DateUtil.getGMTDate(currentDate));
			}
			dateFlag = dateValidation(effDate, endDate);
			// A ConstraintViolationException here becomes PRODUCT_CATEGORY_ALREADY_EXISTS with the
			// category code.
			if (dateFlag) {
				try {
					newIProductCategory = getProductCategoryDAO()
							.update(sessionContext, productCategory);
				} catch (ConstraintViolationException ce) {
					throw new GlobalDataException(
							"PRODUCT_CATEGORY_ALREADY_EXISTS",
							new Object[] { productCategory
									.getProductCategoryCode() }, ce);
				}
				updateResponse
						.setUpdatedIds(new Long[] { newIProductCategory
								.getId() });
				updateResponse.setDomainObjects(Arrays
						.asList((GenericDomainObject) newIProductCategory));
				updateResponse
						.setDetailedMessage(I18NUtil
								.getDetailedMessage(
										"EXCEPTION_GLOBAL_DATA_PRODUCT_CATEGORY_UPDATE_SUCCESSFUL",
										new Object[] {}));
			}
		}
		return updateResponse;
	}
	

	/**
	 * Delegates to the inherited delete with the productCategoryDAO field.
	 */
	public DeleteResponse deleteProductCategory(
			SessionContext sessionContext, Long[] productCategoryIds)
			throws GenericBusinessException {
		String[] exceptionCodes = new String[] {
				"PRODUCT_CATEGORY_INVALID_OBJECT",
				"PRODUCT_CATEGORY_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_PRODUCT_CATEGORY_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_PRODUCT_CATEGORY_DELETE_PARTIAL" };
		return delete(sessionContext, productCategoryIds, productCategoryDAO,
				exceptionCodes, GenericBusinessException.class);
	}
	
	/**
	 * Four codes by position for the inherited insert with the report type DAO.
	 */
	public InsertResponse insertReportType(SessionContext sessionContext,
		ReportType reportType) throws GenericBusinessException {

	String[] exceptionCodes = new String[] {
		"REPORT_TYPE_INVALID_OBJECT",
		"REPORT_TYPE_ALREADY_EXISTS",
		"REPORT_TYPE_ALREADY_EXISTS",
		"EXCEPTION_GLOBAL_DATA_REPORT_TYPE_CREATE_SUCCESSFUL" }; 
		return insert(sessionContext, reportType, getReportTypeDAO(), 
		exceptionCodes,GlobalDataException.class);
}

	// validation Reports type


	protected boolean validateInsertReportType(DomainObject domainObject)
		throws GenericBusinessException {
		
		// Same checks as the other validateInsert methods; the qualified this call reaches the
		// same private dateValidation.
		validateCodeAndName(domainObject);
		return GlobalDataManager.this.dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}
	
	
	/**
	 * Standard update flow for report types; the response is filled after the dateFlag branch,
	 * which always runs once validation returns.
	 */
	public UpdateResponse updateReportType(SessionContext sessionContext,
			ReportType reportType) throws GlobalDataException {

		ReportType newReportType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		boolean dateFlag = false;

		if (reportType == null) {
			throw new GlobalDataException("REPORT_TYPE_INVALID_OBJECT",
					null, new NullPointerException());

		}
		if (reportType != null) {
			Date effDate = reportType.getEffDate();
			Date endDate = reportType.getEndDate();
			// Null or whitespace-only code or name is refused as REPORT_TYPE_INVALID_OBJECT.
			if (reportType.getReportTypeCode() == null
					|| reportType.getReportTypeCode().trim().length() == 0) {
				throw new GlobalDataException("REPORT_TYPE_INVALID_OBJECT",
						null, new NullPointerException());
			}
			if (reportType.getReportTypeName() == null
					|| reportType.getReportTypeName().trim().length() == 0) {
				throw new GlobalDataException("REPORT_TYPE_INVALID_OBJECT",
						null, new NullPointerException());
			}
			if (effDate == null) {

				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				reportType.setEffDate(DateUtil.getGMTDate(currentDate));
			}

			// Throws INVALID_DATE unless effDate is strictly before a given endDate.
			dateFlag = dateValidation(effDate, endDate);

			if (dateFlag) {

				try {

					newReportType = getReportTypeDAO().update(
							sessionContext, reportType);

				} catch (ConstraintViolationException exception) {

					throw new GlobalDataException(
							"REPORT_TYPE_ALREADY_EXISTS",
							new Object[] { reportType.getReportTypeCode() },
							exception);

				}

			}

			// Id and entity come from the DAO's returned report type.
			updateResponse.setUpdatedIds(new Long[] { newReportType.getId() });
			updateResponse
					.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newReportType }));
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_GLOBAL_DATA_REPORT_TYPE_UPDATE_SUCCESSFUL",
					new Object[] {}));

		}

		return updateResponse;
	}
	
	/**
	 * Delegates to the inherited delete with the reportTypeDAO field.
	 */
	public DeleteResponse deleteReportType(
			SessionContext sessionContext, Long[] reportTypeIds)
			throws GenericBusinessException {
		String[] exceptionCodes = new String[] {
				"REPORT_TYPE_INVALID_OBJECT",
				"REPORT_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_REPORT_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_REPORT_TYPE_DELETE_PARTIAL" };
		return delete(sessionContext, reportTypeIds, reportTypeDAO,
				exceptionCodes, GenericBusinessException.class);
	}
	
	/**
	 * Before the codes are built, the caller's system type is swapped for the one found by its
	 * code, so the message set follows the stored system type. If that lookup returns null,
	 * getReportManualMessages then throws REPORT_MANUAL_INVALID_OBJECT.
	 */
	public InsertResponse insertReportManualType(
			SessionContext sessionContext, ReportManualType reportManualType)
			throws GenericBusinessException {

		// A null manual skips the lookup and is refused by getReportManualMessages instead.
		if (reportManualType != null) {
			// The incoming manual must carry a non-null system type; only that system type's code
			// is read from it.
			ReportSystemType reportSystemType = getReportSystemTypeDAO().findReportSystemTypeByCode(
					sessionContext,
					reportManualType.getReportSystemType().getReportSystemTypeCode());

			reportManualType.setReportSystemType(reportSystemType);
		}
		
		// The mode "Insert" puts the create success message at position 3; positions 0 to 2 are
		// the same as for updates.
		String[] exceptionCodes = getReportManualMessages(reportManualType, "Insert");
		
		// The manual now holds the looked-up system type when it is handed to the inherited
		// insert.
		return insert(sessionContext, reportManualType, getReportManualTypeDAO(), 
		exceptionCodes,GlobalDataException.class);
	}		

	// validation Report manual type
	protected boolean validateInsertReportManualType(DomainObject domainObject)
		throws GenericBusinessException {
		// Returns true or throws under the shared code, name and date rules.
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}

	/**
	 * The message codes are built first, so a null manual, or one without a known system type, is
	 * refused there as REPORT_MANUAL_INVALID_OBJECT.
	 */
	public UpdateResponse updateReportManualType(
			SessionContext sessionContext, ReportManualType reportManualType)
			throws GlobalDataException {

		ReportManualType newReportManual = null;
		UpdateResponse updateResponse = new UpdateResponse();
		Long reportSystemTypId = null;
		boolean dateFlag = false;
		
		// Positions used below: [0] for an invalid object, [1] for a constraint violation, [3] for
		// the update success message.
		String[] exceptionCodes = getReportManualMessages(reportManualType, "Update");
				
		// Reached only with a non-null manual that has a known system type, because the call above
		// throws otherwise.
		if (reportManualType == null) {
			throw new GlobalDataException(exceptionCodes[0],
					null, new NullPointerException());

		}

		if (reportManualType != null) {
			Date effDate = reportManualType.getEffDate();
			Date endDate = reportManualType.getEndDate();
			// Null or whitespace-only code or name is refused with the system-type-specific
			// invalid-object code.
			if (reportManualType.getReportManualTypeCode() == null
					|| reportManualType.getReportManualTypeCode().trim().length() == 0) {
				throw new GlobalDataException(exceptionCodes[0],
						null, new NullPointerException());
			}
			if (reportManualType.getReportManualTypeName() == null
					|| reportManualType.getReportManualTypeName().trim().length() == 0) {
				throw new GlobalDataException(exceptionCodes[0],
						null, new NullPointerException());
			}
			if (effDate == null) {

				// A missing effective date is defaulted to the current date, stored in GMT form on
				// the object.
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				reportManualType.setEffDate(DateUtil.getGMTDate(currentDate));
			}

			dateFlag = dateValidation(effDate, endDate);

			if (dateFlag) {
				// When the caller's system type has an id, the stored system type is loaded by
				// that id and saved with the manual in place of the caller's copy.
				if (reportManualType.getReportSystemType() != null
						&& reportManualType.getReportSystemType().getId() != null) {
					reportSystemTypId = reportManualType.getReportSystemType().getId();
					reportManualType
							.setReportSystemType(getReportSystemTypeDAO()
									.findById(reportSystemTypId, false));
				}
				try {
					// The DAO update runs with the reloaded system type already set on the
					// argument.
					newReportManual = getReportManualTypeDAO()
							.update(sessionContext, reportManualType);
					// The reloaded system type is copied onto the returned entity so the response
					// carries it.
					newReportManual.setReportSystemType(reportManualType
							.getReportSystemType());

				} catch (ConstraintViolationException exception) {

					// Uses the system-type-specific already-exists code, with the manual code as
					// message argument.
					throw new GlobalDataException(
							exceptionCodes[1],
							new Object[] { reportManualType
									.getReportManualTypeCode() },
							exception);

				}

			}

			// The response is filled after the dateFlag branch; since validation returns true or
			// throws, newReportManual is set whenever this runs.
			updateResponse
					.setUpdatedIds(new Long[] { newReportManual.getId() });
			updateResponse
					.setDomainObjects(Arrays
							.asList(new GenericDomainObject[] { newReportManual }));
			// Position 3 holds the update success message chosen by getReportManualMessages for
			// "Update".
			updateResponse
					.setDetailedMessage(I18NUtil
							.getDetailedMessage(
									exceptionCodes[3],
									new Object[] {}));

		}

		return updateResponse;

	}

	/**
	 * Chooses the delete message set from the system type of the first id's record only, so every
	 * id in the call is reported with that set. The match on system type code is case-sensitive.
	 */
	public DeleteResponse deleteReportManual(
			SessionContext sessionContext, Long[] reportManualIds)
			throws GenericBusinessException {
		String[] exceptionCodes = null;				
		
		// reportManualIds must hold at least one id, and that record must exist and have a system
		// type, because index 0 drives the message choice.
		ReportManualType reportManualType = getReportManualTypeDAO().getById(reportManualIds[0]);
		
		// Four recognised system type codes each get their own prefix for the delete codes.
		if (reportManualType.getReportSystemType().getReportSystemTypeCode().equals("PRODUCTMANUAL")) {
			exceptionCodes = new String[] {
					"PRODUCT_MANUAL_INVALID_OBJECT",
					"PRODUCT_MANUAL_DELETE_FAILED",
					"EXCEPTION_GLOBAL_DATA_PRODUCT_MANUAL_DELETE_SUCCESSFUL",
					"EXCEPTION_GLOBAL_DATA_PRODUCT_MANUAL_DELETE_PARTIAL" };
		} else if (reportManualType.getReportSystemType().getReportSystemTypeCode().equals("CONTAINERMANUAL")) {
			exceptionCodes = new String[] {
					"CONTAINER_MANUAL_INVALID_OBJECT",
					"CONTAINER_MANUAL_DELETE_FAILED",
					"EXCEPTION_GLOBAL_DATA_CONTAINER_MANUAL_DELETE_SUCCESSFUL",
					"EXCEPTION_GLOBAL_DATA_CONTAINER_MANUAL_DELETE_PARTIAL" };
		} else if (reportManualType.getReportSystemType().getReportSystemTypeCode().equals("TASKMANUAL")) {
			exceptionCodes = new String[] {
					"TASK_MANUAL_INVALID_OBJECT",
					"TASK_MANUAL_DELETE_FAILED",
					"EXCEPTION_GLOBAL_DATA_TASK_MANUAL_DELETE_SUCCESSFUL",
					"EXCEPTION_GLOBAL_DATA_TASK_MANUAL_DELETE_PARTIAL" };
		} else if (reportManualType.getReportSystemType().getReportSystemTypeCode().equals("CAT_PORTALMANUAL")) {
			exceptionCodes = new String[] {
					"CATPORTAL_MANUAL_INVALID_OBJECT",
					"CATPORTAL_MANUAL_DELETE_FAILED",
					"EXCEPTION_GLOBAL_DATA_CATPORTAL_MANUAL_DELETE_SUCCESSFUL",
					"EXCEPTION_GLOBAL_DATA_CATPORTAL_MANUAL_DELETE_PARTIAL" };
		}		
		// The chosen codes go by position to the inherited delete: invalid object, delete failed,
		// success, partial.
		return delete(sessionContext, reportManualIds, reportManualTypeDAO,
				exceptionCodes, GenericBusinessException.class);
	}
	
	/**
	 * Four codes by position for the inherited insert with the aircraft zone DAO.
	 */
	public InsertResponse insertAircraftZone(SessionContext sessionContext,
			AircraftZone aircraftZone) throws GenericBusinessException {

		String[] exceptionCodes = new String[] {
				"AIRCRAFT_ZONE_INVALID_OBJECT",
				"AIRCRAFT_ZONE_ALREADY_EXISTS",
				"AIRCRAFT_ZONE_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_AIRCRAFT_ZONE_CREATE_SUCCESSFUL" }; 
		
			return insert(sessionContext, aircraftZone, getAircraftZoneDAO(), 
				exceptionCodes,GlobalDataException.class);
	}



	/**
	 * Returns true or throws under the shared code, name and date rules.
	 */
	protected boolean validateInsertAircraftZone(DomainObject domainObject)
		throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return GlobalDataManager.this.dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}

	/**
	 * Standard update flow; here the end date is named expDate.
	 */
	public UpdateResponse updateAircraftZone(SessionContext sessionContext,
			AircraftZone aircraftZone) throws GlobalDataException {

		AircraftZone newAircraftZone = null;
		boolean dateFlag = false;
		UpdateResponse updateResponse = new UpdateResponse();

		if (aircraftZone == null) {
			throw new GlobalDataException("AIRCRAFT_ZONE_INVALID_OBJECT",
					null, new NullPointerException());
		}

		if (aircraftZone != null) {
			Date effDate = aircraftZone.getEffDate();
			Date expDate = aircraftZone.getEndDate();
			// A null or whitespace-only code is refused as AIRCRAFT_ZONE_INVALID_OBJECT, with the
			// code as message argument and a plain Exception as cause.
			if (aircraftZone.getAircraftZoneCode() == null
					|| aircraftZone.getAircraftZoneCode().trim().length() == 0) {
				throw new GlobalDataException(
						"AIRCRAFT_ZONE_INVALID_OBJECT",
						new Object[] { aircraftZone.getAircraftZoneCode() },
						new Exception());
			}
			if (aircraftZone.getAircraftZoneName() == null
					|| aircraftZone.getAircraftZoneName().trim().length() == 0) {
				throw new GlobalDataException(
						"AIRCRAFT_ZONE_INVALID_OBJECT",
						new Object[] { aircraftZone.getAircraftZoneCode() },
						new Exception());
			}
			// A missing effective date is defaulted: validation uses the local current date and
			// the object receives its GMT form.
			if (effDate == null) {

				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				aircraftZone.setEffDate(DateUtil.getGMTDate(currentDate));
			}

			// Throws INVALID_DATE unless effDate is strictly before a given expDate.
			dateFlag = dateValidation(effDate, expDate);

			if (dateFlag) {

				try {

					newAircraftZone = getAircraftZoneDAO()
							.update(sessionContext, aircraftZone);

				} catch (ConstraintViolationException exception) {

					throw new GlobalDataException(
							"AIRCRAFT_ZONE_ALREADY_EXISTS",
							new Object[] { aircraftZone.getAircraftZoneCode() },
							exception);

				}

				// Id and entity come from the DAO's returned aircraft zone.
				updateResponse.setUpdatedIds(new Long[] { newAircraftZone
						.getId() });
				updateResponse
						.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newAircraftZone }));
				updateResponse
						.setDetailedMessage(I18NUtil
								.getDetailedMessage(
										"EXCEPTION_GLOBAL_DATA_AIRCRAFT_ZONE_UPDATE_SUCCESSFUL",
										new Object[] {}));

			}
		}

		return updateResponse;

	}

	/**
	 * Delegates to the inherited delete with the aircraftZoneDAO field.
	 */
	public DeleteResponse deleteAircraftZone(SessionContext sessionContext,
			Long[] aircraftZoneIds) throws GenericBusinessException {
		String[] exceptionCodes = new String[] {
				"AIRCRAFT_ZONE_INVALID_OBJECT",
				"AIRCRAFT_ZONE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_AIRCRAFT_ZONE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_AIRCRAFT_ZONE_DELETE_PARTIAL" };
		return delete(sessionContext, aircraftZoneIds, aircraftZoneDAO,
				exceptionCodes, GenericBusinessException.class);
	}
	
	/**
	 * Four codes by position for the inherited insert with the colour DAO.
	 */
	public InsertResponse insertColour(SessionContext sessionContext,
			Colour colour) throws GenericBusinessException {

		String[] exceptionCodes = new String[] {
				"COLOUR_INVALID_OBJECT",
				"COLOUR_ALREADY_EXISTS",
				"COLOUR_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_COLOUR_CREATE_SUCCESSFUL" }; 
		
			return insert(sessionContext, colour, getColourDAO(), 
				exceptionCodes,GlobalDataException.class);
	}


	protected boolean validateInsertColour(DomainObject domainObject)
		throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return GlobalDataManager.this.dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}
	
	/**
	 * Standard update flow for colours.
	 */
	public UpdateResponse updateColour(SessionContext sessionContext,
			Colour colour) throws GlobalDataException {

		Colour newColour = null;
		boolean dateFlag = false;
		UpdateResponse updateResponse = new UpdateResponse();

		if (colour == null) {
			throw new GlobalDataException("COLOUR_INVALID_OBJECT", null,
					new NullPointerException());
		}

		if (colour != null) {
			Date effDate = colour.getEffDate();
			Date endDate = colour.getEndDate();
			if (colour.getColourCode() == null
					|| colour.getColourCode().trim().length() == 0) {
				throw new GlobalDataException("COLOUR_INVALID_OBJECT", null,
						new NullPointerException());
			}
			if (colour.getColourName() == null
					|| colour.getColourName().trim().length() == 0) {
				throw new GlobalDataException("COLOUR_INVALID_OBJECT", null,

				new NullPointerException());
			}
			// Tests the object's date again; it is the same value already held in effDate.
			if (colour.getEffDate() == null) {

				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				colour.setEffDate(DateUtil.getGMTDate(effDate));
			}

			// Throws INVALID_DATE unless effDate is strictly before a given endDate.
			dateFlag = dateValidation(effDate, endDate);

			if (dateFlag) {

				try {

					newColour = getColourDAO().update(sessionContext,
							colour);

				} catch (ConstraintViolationException exception) {

					throw new GlobalDataException("COLOUR_ALREADY_EXISTS",
							new Object[] { colour.getColourCode() }, exception);

				}

				// Id and entity come from the DAO's returned colour.
				updateResponse.setUpdatedIds(new Long[] { newColour.getId() });

				updateResponse.setDomainObjects(Arrays
						.asList(new GenericDomainObject[] { newColour }));

				updateResponse.setDetailedMessage(I18NUtil
						.getDetailedMessage(
								"EXCEPTION_GLOBAL_DATA_COLOUR_UPDATE_SUCCESSFUL",
								new Object[] {}));

			}
		}

		return updateResponse;

	}
	
	/**
	 * Delegates to the inherited delete with the colourDAO field.
	 */
	public DeleteResponse deleteColour(SessionContext sessionContext,
			Long[] colourIds) throws GenericBusinessException {
		String[] exceptionCodes = new String[] {
				"COLOUR_INVALID_OBJECT",
				"COLOUR_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_COLOUR_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_COLOUR_DELETE_PARTIAL" };
		return delete(sessionContext, colourIds, colourDAO,
				exceptionCodes, GenericBusinessException.class);
	}
	

	/**
	 * Delegates to the inherited delete with the gpPartTypeDAO field.
	 */
	public DeleteResponse deleteGPPartType(SessionContext sessionContext,
			Long[] gpPartTypeIds) throws GenericBusinessException {
		String[] exceptionCodes = new String[] {
				"GPPART_TYPE_INVALID_OBJECT",
				"GPPART_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_GPPART_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_GPPART_TYPE_DELETE_PARTIAL" };
		return delete(sessionContext, gpPartTypeIds, gpPartTypeDAO,
				exceptionCodes, GenericBusinessException.class);
	}

	/**
	 * Does not use the inherited insert: it validates here, adjusts dates and calls the DAO insert
	 * directly. The response holds only the new id and a message, with no domain object.
	 */
	public InsertResponse insertGPPartType(SessionContext sessionContext,
			GPPartType gpPartType) throws GlobalDataException {
		Long gpPartTypeId = null;
		boolean dateFlag = false;
		InsertResponse insertResponse = new InsertResponse();

		if (gpPartType == null) {
			throw new GlobalDataException("GPPART_TYPE_ALREADY_EXISTS",
					null, new NullPointerException());
		}

		if (gpPartType != null) {
			Date effDate = gpPartType.getEffDate();
			Date endDate = gpPartType.getEndDate();
			if (gpPartType.getPartTypeCode() == null
					|| gpPartType.getPartTypeCode().trim().length() == 0) {
				throw new GlobalDataException("GPPART_TYPE_ALREADY_EXISTS",
						null, new NullPointerException());
			}
			if (gpPartType.getPartTypeName() == null
					|| gpPartType.getPartTypeName().trim().length() == 0) {
				throw new GlobalDataException("GPPART_TYPE_ALREADY_EXISTS",
						null, new NullPointerException());
			}
			// When the effective date is missing only it is set, and the end date stays as sent.
			// When it is given and an end date is present, the end date is stored in GMT form
			// instead.
			if (effDate == null) {

				Date currentDate = DateUtil.getDate();
				effDate = currentDate;

				gpPartType.setEffDate(DateUtil.getGMTDate(currentDate));

			} else if(endDate != null) {

				// Only the stored end date is converted; the local endDate used for validation
				// keeps its original value.
				gpPartType.setEndDate(DateUtil.getGMTDate(endDate));
			}

			// Validation uses the local, unconverted dates.
			dateFlag = dateValidation(effDate, endDate);

			if (dateFlag) {

				try {

					// The DAO insert returns the new id, which becomes the single object id in the
					// response.
					gpPartTypeId = getGpPartTypeDAO().insert(
							sessionContext, gpPartType);

				} catch (ConstraintViolationException exception) {

					throw new GlobalDataException(
							"GPPART_TYPE_ALREADY_EXISTS",
							new Object[] { gpPartType.getPartTypeCode() },
							exception);

				}

				// objectIds holds just that id; no domain object is attached to this response.
				insertResponse.setObjectIds(new Long[] { gpPartTypeId });
				insertResponse
						.setDetailedMessage(I18NUtil
								.getDetailedMessage(
										"EXCEPTION_GLOBAL_DATA_GPPART_TYPE_CREATE_SUCCESSFUL",
										new Object[] {}));

			}
		}

		return insertResponse;

	}
	


	/**
	 * Update an existing GPPartType
	 *
	 * @param sessionContext
	 * @param gpPartType
	 * @throws GlobalDataException
	 */

	public UpdateResponse updateGPPartType(SessionContext sessionContext,GPPartType gpPartType)
			throws GlobalDataException {

		// Standard update flow for GP part types, saved through the GP part type DAO.
		GPPartType newGPPartType = null;

		UpdateResponse updateResponse = new UpdateResponse();

		Date currentDate = null;

		boolean dateFlag = false;

		if (gpPartType == null) {
			throw new GlobalDataException("GPPART_TYPE_INVALID_OBJECT", null,
					new NullPointerException());
		}

		if (gpPartType != null) {

			Date effDate = gpPartType.getEffDate();
			Date endDate = gpPartType.getEndDate();

			// Both Name and Code are mandatory for GP part type
			// Mandatory check for Code and Name
			if (gpPartType.getPartTypeCode() == null
					|| gpPartType.getPartTypeCode().trim().length() == 0)
				throw new GlobalDataException("GPPART_TYPE_ALREADY_EXISTS",
						null, new NullPointerException());

			if (gpPartType.getPartTypeName() == null
					|| gpPartType.getPartTypeName().trim().length() == 0)
				throw new GlobalDataException("GPPART_TYPE_ALREADY_EXISTS",
						null, new NullPointerException());

			// A missing effective date is defaulted to the current date, stored in GMT form.
			if (effDate == null) {

				currentDate = DateUtil.getDate();
				effDate = currentDate;
				gpPartType.setEffDate(DateUtil.getGMTDate(currentDate));
			}

			// Throws INVALID_DATE unless effDate is strictly before a given endDate.
			dateFlag = dateValidation(effDate, endDate);

			// Update in database
			if (dateFlag) {

				try {
					// A ConstraintViolationException becomes GPPART_TYPE_ALREADY_EXISTS with the
					// part type code.
					newGPPartType = getGpPartTypeDAO().update(sessionContext,gpPartType);

				} catch (ConstraintViolationException exception) {

					throw new GlobalDataException(
							"GPPART_TYPE_ALREADY_EXISTS", new Object[] { gpPartType
									.getPartTypeCode() }, exception);
				}

				// Id and entity come from the DAO's returned part type.
				updateResponse.setUpdatedIds(new Long[] { newGPPartType
						.getId() });
				updateResponse.setDomainObjects(Arrays
						.asList(new GenericDomainObject[] { newGPPartType }));

				updateResponse
						.setDetailedMessage(I18NUtil
								.getDetailedMessage(
										"EXCEPTION_GLOBAL_DATA_GPPART_TYPE_UPDATE_SUCCESSFUL",
										new Object[] {}));
			}
		}

		return updateResponse;

	}
    /**
     * Delete existing part category from database
     * 
     * @param sessionContext
     * @param partCategoryIds
     * @throws GenericBusinessException 
     */

    public DeleteResponse deletePartCategory(SessionContext sessionContext,
            Long[] partCategoryIds) throws GenericBusinessException {
        // Four delete codes by position, handed to the inherited delete with
        // GenericBusinessException.class.
        String[] exceptionCodes = { "PART_CATEGORY_INVALID_OBJECT",
                "PART_CATEGORY_DELETE_FAILED",
                "EXCEPTION_GLOBAL_DATA_PART_CATEGORY_DELETE_SUCCESSFUL",
                "EXCEPTION_GLOBAL_DATA_PART_CATEGORY_DELETE_PARTIAL" };
        return delete(sessionContext, partCategoryIds, partCategoryDAO,
                exceptionCodes, GenericBusinessException.class);
    }

    /**
     * Create a new part category into database
     * 
     * @param partCategory
     * @throws GenericBusinessException
     */

    public InsertResponse insertPartCategory(SessionContext sessionContext,
            PartCategory partCategory) throws GenericBusinessException {

        // Four insert codes by position for the inherited insert with the part category DAO.
        String[] exceptionCodes = {
                "PART_CATEGORY_INVALID_OBJECT",
                "PART_CATEGORY_ALREADY_EXISTS",
                "PART_CATEGORY_ALREADY_EXISTS",
                "EXCEPTION_GLOBAL_DATA_PART_CATEGORY_CREATE_SUCCESSFUL" };
              
		return insert(sessionContext, partCategory, getPartCategoryDAO(),
                exceptionCodes, GlobalDataException.class);
    }

    /**
     * 
     * @param domainObject
     * @return
     * @throws GenericBusinessException
     */
    protected boolean validateInsertPartCategory(DomainObject domainObject)
            throws GenericBusinessException {

        // Blank code or name throws; otherwise the date order decides.
        validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject), getEndDate(domainObject));
    }

	
	/**
	 * Update part category in database
	 *
	 * @param partCategory
	 * @throws GlobalDataException
	 */

	public UpdateResponse updatePartCategory(SessionContext sessionContext,PartCategory partCategory)
			throws GlobalDataException {

		// Standard update flow for part categories.
		PartCategory newPartCategory = null;

		UpdateResponse updateResponse = new UpdateResponse();

		Date currentDate = null;

		boolean dateFlag = false;

		if (partCategory == null) {
			throw new GlobalDataException("PART_CATEGORY_INVALID_OBJECT", null,
					new NullPointerException());
		}

		if (partCategory != null) {

			Date effDate = partCategory.getEffDate();
			Date endDate = partCategory.getEndDate();

			// Both Name and Code are mandatory for part category
			// Mandatory check for Code and Name
			if (partCategory.getPartCategoryCode() == null
					|| partCategory.getPartCategoryCode().trim().length() == 0)
				throw new GlobalDataException("PART_CATEGORY_INVALID_OBJECT",
						null, new NullPointerException());

			if (partCategory.getPartCategoryName() == null
					|| partCategory.getPartCategoryName().trim().length() == 0)
				throw new GlobalDataException("PART_CATEGORY_INVALID_OBJECT",
						null, new NullPointerException());

			// A missing effective date is defaulted to the current date, stored in GMT form.
			if (effDate == null) {

				currentDate = DateUtil.getDate();
				effDate = currentDate;
				partCategory.setEffDate(DateUtil.getGMTDate(currentDate));
			}

			dateFlag = dateValidation(effDate, endDate);

			// Update in database
			if (dateFlag) {

				try {
					// A ConstraintViolationException becomes PART_CATEGORY_ALREADY_EXISTS with the
					// category code.
					newPartCategory = getPartCategoryDAO().update(sessionContext,partCategory);

				} catch (ConstraintViolationException exception) {

					throw new GlobalDataException(
							"PART_CATEGORY_ALREADY_EXISTS", new Object[] { partCategory
									.getPartCategoryCode() }, exception);
				}

				// Id and entity come from the DAO's returned part category.
				updateResponse.setUpdatedIds(new Long[] { newPartCategory
						.getId() });
				updateResponse.setDomainObjects(Arrays
						.asList(new GenericDomainObject[] { newPartCategory }));

				updateResponse
						.setDetailedMessage(I18NUtil
								.getDetailedMessage(
										"EXCEPTION_GLOBAL_DATA_PART_CATEGORY_UPDATE_SUCCESSFUL",
										new Object[] {}));
			}
		}

		return updateResponse;

	}

	

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */

	public List<App> findApp(SessionContext sessionContext)
			throws GlobalDataException {
		// Passes the session's carrier id to the DAO's findAll.
		return getAppDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */

	public List<AircraftTypeMaster> findAircraftTypeMaster(
			SessionContext sessionContext) throws GlobalDataException {
		// Passes the session's carrier id to findAll.
		return getAircraftTypeMasterDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */

	public List<AccessProf> findAccessProf(SessionContext sessionContext)
			throws GlobalDataException {
		// Passes the session's carrier id to findAll.
		return getAccessProfDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */

	public List<Caterer> findCaterer(SessionContext sessionContext)
			throws GlobalDataException {
		// Unlike the other list lookups, no carrier id is passed; the DAO's no-argument findAll is
		// called and sessionContext is not used.
		return getCatererDAO().findAll();
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<Carrier> findAllCarrier(SessionContext sessionContext) throws GlobalDataException {

		// Stays null only if the DAO call throws, and in that case the method throws too.
		List<Carrier> carrierList = null;
		try {
			// A DAOException from the carrier DAO is wrapped in GlobalDataException.
			carrierList = getCarrierDAO().getCarrier(ContextUtil.getAppContext(sessionContext), "", "");

		} catch (DAOException exception) {
			throw new GlobalDataException("GLOBAL_DATA_EQUIPMENT_TYPE_FETCH_FAILED", null, exception);
		}
		return carrierList;

	}
	

	public List<Currency> findAllCurrency(SessionContext sessionContext)
			throws GlobalDataException {

		// sessionContext is not used, so no session or caller value enters this search.
		List<Currency> currencyList = new ArrayList();
		Currency currency = null;
		FlexSearch flexSearch = new FlexSearch();
		// A single empty Filter is the only filter set on the search.
		Filter filters[] = new Filter[1];
		filters[0] = new Filter();
		flexSearch.setFilters(filters);
		List params = new ArrayList();		
		try {
			
			// A ClassNotFoundException is only printed, and the method goes on to run the search.
			flexSearch.setSearchClassName(Currency.class.getName());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		ISearch search = new FlexSearchWrapper(flexSearch);		
		// The search context gets the alias "_it" and an empty parameter list.
		SearchContext ctx = new SearchContext(search.getSearchClass(),
				"_it", params);
		// The search returns GenericDomainObjects, which the loop below casts one by one.
		List<GenericDomainObject> genericDomainObjectList = getSearchDao()
				.search(ctx, search);	
		// Each result is cast to Currency; a result of any other type raises ClassCastException.
		for (Iterator iterator = genericDomainObjectList.iterator(); iterator
				.hasNext();) {
			currency=new Currency();
			currency = (Currency) iterator.next();
			currencyList.add(currency);
		}
		logger.info("Sizzzzzze"+genericDomainObjectList.size());
		// Returns a new list built from the search results in their returned order.
		return currencyList;
	}
	
	public List<HaulageType> findAllHaulageType(SessionContext sessionContext)
			throws GlobalDataException {
		// Stays null if the DAO throws, because that failure is only printed.
		List<HaulageType> findHaulageType = null;
		try {
			// The application context is built twice: once as the first argument, once to read its
			// party role id.
			findHaulageType = getHaulageTypeDao().getHaulageType(
					ContextUtil.getAppContext(sessionContext),
					ContextUtil.getAppContext(sessionContext).getPrtyRoleId());
		} catch (DAOException e) {
			// A DAOException is printed and the method returns null instead of throwing, so
			// callers must handle null.
			e.printStackTrace();
		}

		return findHaulageType;

	}
	
	public List<UnitOfMeasure> findAllUom(SessionContext sessionContext)
			throws GlobalDataException {
		// Returns null when the DAO throws, since the exception is only printed.
		List<UnitOfMeasure> findUom = null;
		try {
			// Passes the application context built from the session; callers receive the DAO's
			// list unchanged.
			findUom = getUnitOfMeasureDao().getUnitOfMeasure(
					ContextUtil.getAppContext(sessionContext), "", "");
		} catch (DAOException e) {
			e.printStackTrace();
		}

		return findUom;

	}
	
	public List<ClassOfSvc> findAllClassOfSvc(SessionContext sessionContext)
			throws GlobalDataException {
		// Returns null when the DAO throws, since the exception is only printed.
		List<ClassOfSvc> findClassOfSvc = null;
		try {
			// Passes the application context built from the session to the class-of-service DAO.
			findClassOfSvc = getClassOfSvcDao().getClassOfSvc(
					ContextUtil.getAppContext(sessionContext), "", "");
		} catch (DAOException e) {
			e.printStackTrace();
		}

		return findClassOfSvc;

	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */

	public List<PartCategory> findAllPartCategory(SessionContext sessionContext)
			throws GlobalDataException {
		// Passes the session's carrier id to findAll.
		return getPartCategoryDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<GPPartType> findAllGPPartType(SessionContext sessionContext)
			throws GlobalDataException {
		// Passes the session's carrier id to findAll; setGPPartTypeAsDefault uses this list.
		return getGpPartTypeDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 */

	public List<ExchangeType> findAllExchangeType(SessionContext sessionContext) {
		// No checked exception is declared here; setExchangeTypeAsDefault uses this list.
		return getExchangeCodeDao().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */

	public List<AircraftZone> findAllAircraftZone(SessionContext sessionContext)
			throws GlobalDataException {
		// setAircraftZoneAsDefault uses this list to find the defaults to reset.
		return getAircraftZoneDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<Colour> findAllColour(SessionContext sessionContext)
			throws GlobalDataException {
		// setColourAsDefault uses this list to find the defaults to reset.
		return getColourDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<CarrierLanguage> findAllCarrierLanguage(
			SessionContext sessionContext) throws GlobalDataException {
		// setCarrierLanguageAsDefault uses this list to find the defaults to reset.
		return getCarrierLanguageDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<EquipmentType> findAllEquipmentType(
			SessionContext sessionContext) throws GlobalDataException {
		// setEquipmentTypeAsDefault uses this list to find the defaults to reset.
		return getEquipmentTypeDao().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<GalleyType> findAllGalleyType(SessionContext sessionContext)
			throws GlobalDataException {
		return getGalleyTYpeDao().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<ImageType> findAllImageType(SessionContext sessionContext)
			throws GlobalDataException {
		return getImageTypeDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<ModuleType> findAllModuleType(SessionContext sessionContext)
			throws GlobalDataException {
		return getModuleTypeDao().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<NoteType> findAllNoteType(SessionContext sessionContext)
			throws GlobalDataException {
		return getNoteTypeDao().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */

	public List<ProductCategory> findAllProductCategory(
			SessionContext sessionContext) throws GlobalDataException {
		return getProductCategoryDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<ProductType> findAllProductType(SessionContext sessionContext)
			throws GlobalDataException {
		return getProductTypeDao().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<ReportManualType> findAllReportManualType(
			SessionContext sessionContext) throws GlobalDataException {
		return getReportManualTypeDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<ReportType> findAllReportType(SessionContext sessionContext)
			throws GlobalDataException {
		return getReportTypeDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<ShapeType> findAllShapeType(SessionContext sessionContext)
			throws GlobalDataException {
		return getShapeTypeDao().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<Supplier> findAllSupplier(SessionContext sessionContext)
			throws GlobalDataException {
		return getSupplierDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @param exchangeCodeId
	 * @return
	 * @throws GlobalDataException
	 */
	public ExchangeType findExchangeType(SessionContext sessionContext,
			Long exchangeCodeId) throws GlobalDataException {

		// Any exception from getById, checked or runtime, is wrapped in GlobalDataException with
		// the fetch-failed code.
		ExchangeType exchangeType = null;
		try {
			// The result is whatever getById returns for this id.
			exchangeType = getExchangeCodeDao().getById(
					exchangeCodeId);

		} catch (Exception e) {

			throw new GlobalDataException(
					"GLOBAL_DATA_EXCHANGE_TYPE_FETCH_FAILED", null, e);
		}
		return exchangeType;

	}

	/**
	 * @param sessionContext
	 * @param equipmentTypeId
	 * @return
	 * @throws GlobalDataException
	 */
	public EquipmentType findEquipmentType(SessionContext sessionContext,
			Long equipmentTypeId) throws GlobalDataException {

		// Any exception from getById is wrapped in GlobalDataException.
		EquipmentType equipmentType = null;
		try {
			equipmentType = getEquipmentTypeDao().getById(
					equipmentTypeId);

		} catch (Exception e) {

			throw new GlobalDataException(
					"GLOBAL_DATA_EQUIPMENT_TYPE_FETCH_FAILED", null, e);
		}
		return equipmentType;

	}

	/**
	 * @param sessionContext
	 * @param galleyTypeId
	 * @return
	 * @throws GlobalDataException
	 */
	public GalleyType findGalleyType(SessionContext sessionContext,
			Long galleyTypeId) throws GlobalDataException {

		// Any exception from getById is wrapped as GLOBAL_DATA_GALLEY_TYPE_FETCH_FAILED.
		GalleyType galleyType = null;
		try {
			galleyType = getGalleyTYpeDao().getById(galleyTypeId);

		} catch (Exception e) {

			throw new GlobalDataException(
					"GLOBAL_DATA_GALLEY_TYPE_FETCH_FAILED", null, e);
		}
		return galleyType;

	}

	/**
	 * @param sessionContext
	 * @param airCraftZoneId
	 * @return
	 * @throws GlobalDataException
	 */
	public AircraftZone findAircraftZone(SessionContext sessionContext,
			Long airCraftZoneId) throws GlobalDataException {

		// Any exception from getById is wrapped as GLOBAL_DATA_AIRCRAFT_ZONE_FETCH_FAILED.
		AircraftZone aircraftZone = null;
		try {
			aircraftZone = getAircraftZoneDAO().getById(
					airCraftZoneId);

		} catch (Exception e) {

			throw new GlobalDataException(
					"GLOBAL_DATA_AIRCRAFT_ZONE_FETCH_FAILED", null, e);
		}
		return aircraftZone;

	}

	/**
	 * @param sessionContext
	 * @param productTypeId
	 * @return
	 * @throws GlobalDataException
	 */
	public ProductType findProductType(SessionContext sessionContext,
			Long productTypeId) throws GlobalDataException {

		// Any exception from getById is wrapped as GLOBAL_DATA_PRODUCT_TYPE_FETCH_FAILED.
		ProductType productType = null;
		try {
			productType = getProductTypeDao().getById(
					productTypeId);

		} catch (Exception e) {

			throw new GlobalDataException(
					"GLOBAL_DATA_PRODUCT_TYPE_FETCH_FAILED", null, e);
		}
		return productType;

	}

	/**
	 * @param sessionContext
	 * @param supplierId
	 * @return
	 * @throws GlobalDataException
	 */
	public Supplier findSupplier(SessionContext sessionContext, Long supplierId)
			throws GlobalDataException {

		// Any exception from getById is wrapped as GLOBAL_DATA_SUPPLIER_FETCH_FAILED.
		Supplier supplier = null;
		try {
			supplier = getSupplierDAO().getById(supplierId);

		} catch (Exception e) {

			throw new GlobalDataException("GLOBAL_DATA_SUPPLIER_FETCH_FAILED",
					null, e);
		}
		return supplier;

	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<PartSectorUsage> findAllPartSectorUsage(
			SessionContext sessionContext) throws GlobalDataException {
		// setPartSectorUsageAsDefault uses this list to find the defaults to reset.
		return getPartSectorUsageDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @param partSectorUsageId
	 * @return
	 * @throws GlobalDataException
	 */
	public PartSectorUsage findPartSectorUsage(SessionContext sessionContext,
			Long partSectorUsageId) throws GlobalDataException {

		// Any exception from getById is wrapped in GlobalDataException.
		PartSectorUsage partSectorUsage = null;
		try {
			partSectorUsage = getPartSectorUsageDAO()
					.getById(partSectorUsageId);

		} catch (Exception e) {

			throw new GlobalDataException("GLOBAL_DATA_SUPPLIER_FETCH_FAILED",
					null, e);
		}
		return partSectorUsage;

	}
	
	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public Carrier findCarrier(SessionContext sessionContext) throws GlobalDataException {

		// Loads the carrier whose id is the session's carrier id.
		Carrier carrier = null;
		try {
			// The application context comes from ContextUtil, and the id from the session; any
			// exception is wrapped.
			carrier = getCarrierDAO().findById(ContextUtil.getAppContext(sessionContext), sessionContext.getCarrierId());
		} catch (Exception e) {

			throw new GlobalDataException("GLOBAL_DATA_EQUIPMENT_TYPE_FETCH_FAILED", null, e);
		}
		return carrier;
	}
	
	/**
	 * @param sessionContext
	 * @param currencyId
	 * @return
	 * @throws GlobalDataException
	 */
	public Currency findCurrency(SessionContext sessionContext,
			Long currencyId) throws GlobalDataException {

		// Stays null when no currency in the list has the given id.
		Currency currency = null;
		try {
			// The currency DAO takes a filter map, and all three keys are present in it.
			Map<String,String> currencyMap= new HashMap<String,String>();
			currencyMap.put("station", "");
			currencyMap.put("caterer", "");
			currencyMap.put("carrier", "");
			// The whole currency list is fetched and then scanned here rather than being fetched
			// by id.
			List<Currency> currencyList =getCurrencyDao()
					.getCurrency(
							ContextUtil.getAppContext(sessionContext),"", currencyMap);
			
			// The first entry whose id equals currencyId wins, and the loop stops there. Example:
			// ids 3, 8, 11 and currencyId 8 return the second entry; currencyId 5 returns null.
			for (Iterator iterator = currencyList.iterator(); iterator.hasNext();) {
				Currency candidate = (Currency) iterator.next();
				// currencyId.equals is called first, so a null currencyId with a non-empty list
				// raises NullPointerException, which the catch wraps as
				// GLOBAL_DATA_CURRENCY_FETCH_FAILED.
				if (currencyId.equals(candidate.getId())) {
					currency = candidate;
					break;
				}
			}

		} catch (Exception e) {

			throw new GlobalDataException(
					"GLOBAL_DATA_CURRENCY_FETCH_FAILED", null, e);
		}
		return currency;

	}
	
	

	/**
	 * @param sessionContext
	 * @param colourId
	 * @return
	 * @throws GlobalDataException
	 */
	public Colour findColour(SessionContext sessionContext, Long colourId)
			throws GlobalDataException {

		Colour colour = null;
		try {
			// Any exception from getById is wrapped as GLOBAL_DATA_COLOUR_FETCH_FAILED.
			colour = getColourDAO().getById(colourId);

		} catch (Exception e) {

			throw new GlobalDataException("GLOBAL_DATA_COLOUR_FETCH_FAILED",
					null, e);
		}
		return colour;

	}

	/**
	 * @param sessionContext
	 * @param gpPartTypeId
	 * @return
	 * @throws GlobalDataException
	 */

	public GPPartType findGPPartType(SessionContext sessionContext,
			Long gpPartTypeId) throws GlobalDataException {

		GPPartType gpPartType = null;
		try {
			// Any exception from getById is wrapped as GLOBAL_DATA_GPPART_TYPE_FETCH_FAILED.
			gpPartType = getGpPartTypeDAO().getById(gpPartTypeId);

		} catch (Exception e) {

			throw new GlobalDataException(
					"GLOBAL_DATA_GPPART_TYPE_FETCH_FAILED", null, e);
		}
		return gpPartType;

	}

	/**
	 * @param sessionContext
	 * @param moduleTypeId
	 * @return
	 * @throws GlobalDataException
	 */

	public ModuleType findModuleType(SessionContext sessionContext,
			Long moduleTypeId) throws GlobalDataException {

		ModuleType moduleType = null;
		try {
			// Any exception from getById is wrapped as GLOBAL_DATA_MODULE_TYPE_FETCH_FAILED.
			moduleType = getModuleTypeDao().getById(moduleTypeId);

		} catch (Exception e) {

			throw new GlobalDataException(
					"GLOBAL_DATA_MODULE_TYPE_FETCH_FAILED", null, e);
		}
		return moduleType;

	}

	/**
	 * @param sessionContext
	 * @param imageTypeId
	 * @return
	 * @throws GlobalDataException
	 */

	public ImageType findImageType(SessionContext sessionContext,
			Long imageTypeId) throws GlobalDataException {

		ImageType imageType = null;
		try {
			// Any exception from getById is wrapped as GLOBAL_DATA_IMAGE_TYPE_FETCH_FAILED.
			imageType = getImageTypeDAO().getById(imageTypeId);

		} catch (Exception e) {

			throw new GlobalDataException("GLOBAL_DATA_IMAGE_TYPE_FETCH_FAILED",
					null, e);
		}
		return imageType;

	}

	
    /**
     * 
     * @param sessionContext
     * @param partCategoryId
     * @return
     * @throws GlobalDataException
     */
    public PartCategory findPartCategory(SessionContext sessionContext,
            Long partCategoryId) throws GlobalDataException {

        PartCategory partCategory = null;
        try {
            // Any exception from getById is wrapped as GLOBAL_DATA_PART_CATEGORY_FETCH_FAILED.
            partCategory = getPartCategoryDAO().getById(
                    partCategoryId);

        } catch (Exception e) {

			throw new GlobalDataException("GLOBAL_DATA_PART_CATEGORY_FETCH_FAILED",
                    null, e);
        }
        return partCategory;

    }

	public ProductCategory findProductCategory(SessionContext sessionContext, Long productCategoryId)
			throws GlobalDataException {

		ProductCategory productCategory = null;

		try {
			// The return sits inside the try, so only an exception thrown by getById reaches the
			// catch.
			productCategory = this.getProductCategoryDAO().getById(productCategoryId);
			return productCategory;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_PRODUCT_CATEGORY_FETCH_FAILED", null, exception);
		}
	}

	public ReportManualType findReportManual(SessionContext sessionContext, Long reportManualTypeId)
			throws GlobalDataException {

		ReportManualType reportManualType = null;

		try {
			// Any exception from getById is wrapped as GLOBAL_DATA_REPORT_MANUAL_FETCH_FAILED.
			reportManualType = this.getReportManualTypeDAO().getById(reportManualTypeId);
			return reportManualType;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_REPORT_MANUAL_FETCH_FAILED", null, exception);
		}
	}

	public ReportType findReportType(SessionContext sessionContext, Long reportTypeId) throws GlobalDataException {

		ReportType reportType = null;
		try {
			// Any exception from getById is wrapped as GLOBAL_DATA_REPORT_TYPE_FETCH_FAILED.
			reportType = this.getReportTypeDAO().getById(reportTypeId);
			return reportType;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_REPORT_TYPE_FETCH_FAILED", null, exception);
		}
	}

	public ShapeType findShapeType(SessionContext sessionContext, Long shapeTypeId) throws GlobalDataException {

		ShapeType shapeType = null;
		try {
			// Any exception from getById is wrapped as GLOBAL_DATA_SHAPE_TYPE_FETCH_FAILED.
			shapeType = this.getShapeTypeDao().getById(shapeTypeId);
			return shapeType;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_SHAPE_TYPE_FETCH_FAILED", null, exception);
		}
	}

	public NoteType findNoteType(SessionContext sessionContext, Long noteTypeId) throws GlobalDataException {

		NoteType noteType = null;

		try {
			// Any exception from getById is wrapped as GLOBAL_DATA_NOTE_TYPE_FETCH_FAILED.
			noteType = this.getNoteTypeDao().getById(noteTypeId);
			return noteType;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_NOTE_TYPE_FETCH_FAILED", null, exception);
		}

	}

	public List<NoteType> findNoteTypeCode(SessionContext sessionContext, String noteTypeCode)
			throws GlobalDataException {

		// The property name noteTypeCode is passed as a string, together with the code and the
		// session's carrier id.
		return this.getNoteTypeDao().findByCode("noteTypeCode", noteTypeCode, sessionContext.getCarrierId());
	}

	public ClassOfSvc findClassOfSvc(SessionContext sessionContext, Long classofSvcId) throws GlobalDataException {

		// Holds a probe object with only its id set; the DAO's result replaces it.
		ClassOfSvc classOfSvc = new ClassOfSvc();

		try {
			classOfSvc.setId(classofSvcId);

			// findUniqueClassOfSvc receives the probe and the application context, and its result
			// is returned as is; any exception is wrapped.
			classOfSvc = this.getClassOfSvcDao().findUniqueClassOfSvc(ContextUtil.getAppContext(sessionContext),
					classOfSvc);
			return classOfSvc;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_EQUIPMENT_TYPE_FETCH_FAILED", null, exception);
		}

	}

	public HaulageType findHaulageType(SessionContext sessionContext, Long haulageTypeId) throws GlobalDataException {

		// Holds a probe carrying only the id; it is replaced by the DAO's result.
		HaulageType haulageType = new HaulageType();

		try {
			haulageType.setId(haulageTypeId);

			// findUniqueHaulageType receives the probe and the application context; any exception
			// is wrapped in GlobalDataException.
			haulageType = this.getHaulageTypeDao().findUniqueHaulageType(ContextUtil.getAppContext(sessionContext),
					haulageType);
			return haulageType;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_EQUIPMENT_TYPE_FETCH_FAILED", null, exception);
		}
	}

	public UnitOfMeasure findUom(SessionContext sessionContext, Long uomId) throws GlobalDataException {

		UnitOfMeasure unitOfMeasure = null;

		try {

			// uomId is unboxed with longValue, so a null id raises NullPointerException, which the
			// catch wraps in GlobalDataException.
			unitOfMeasure = this.getUnitOfMeasureDao().getUnitOfMeasure(ContextUtil.getAppContext(sessionContext),
					uomId.longValue());
			return unitOfMeasure;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_EQUIPMENT_TYPE_FETCH_FAILED", null, exception);
		}

	}

	public List<Country> findAllCountry(SessionContext sessionContext) throws GlobalDataException {

		List<Country> countryList = null;
		try {
			// A DAOException is printed and null is returned instead of throwing.
			countryList = getCountryDao().getCountry(ContextUtil.getAppContext(sessionContext), "", "");
		} catch (DAOException e) {
			e.printStackTrace();
		}

		return countryList;
	}

	public List<GpFlightType> findAllFlightType(SessionContext sessionContext) throws GlobalDataException {
		// Runs the same query as findAllGpFlightType.
		return getFlightTypeDAO().findAll(sessionContext.getCarrierId());
	}

	public List<Station> findAllStation(SessionContext sessionContext) throws GlobalDataException {
		// Built from the search results in their returned order.
		List<Station> stationList = new ArrayList<Station>();
		Station station = null;

		FlexSearch flexSearch = new FlexSearch();

		// A single empty Filter is the only filter set; sessionContext plays no part in this
		// search.
		Filter[] filters = { new Filter() };
		flexSearch.setFilters(filters);
		List<Object> paramList = new ArrayList<Object>();

		try {
			// A ClassNotFoundException is only printed, and the search still runs.
			flexSearch.setSearchClassName(Station.class.getName());
		} catch (ClassNotFoundException e) {

			e.printStackTrace();
		}

		ISearch search = new FlexSearchWrapper(flexSearch);
		// The search context gets the alias "_it" and an empty parameter list.
		SearchContext ctx = new SearchContext(search.getSearchClass(), "_it", paramList);

		List<GenericDomainObject> genericDomainObjectList = getSearchDao().search(ctx, search);
		Iterator iterator = genericDomainObjectList.iterator();
		// Each result is cast to Station; a result of any other type raises ClassCastException.
		while (iterator.hasNext()) {

			station = new Station();
			station = (Station) iterator.next();

			stationList.add(station);

		}

		logger.info(new StringBuilder("Sizzzzzze").append(genericDomainObjectList.size()).toString());
		// The returned list holds every search result.
		return stationList;
	}

	/**
	 * Returns true or throws INVALID_DATE; it never returns false, so every dateFlag test in this
	 * class passes once this returns. A null expDate skips the order check entirely.
	 */
	private boolean dateValidation(Date effDate, Date expDate) throws GlobalDataException {
		Calendar efffCalendar = Calendar.getInstance();
		efffCalendar.set(Calendar.HOUR_OF_DAY, 0);
		efffCalendar.set(Calendar.MINUTE, 0);
		efffCalendar.set(Calendar.SECOND, 0);
		efffCalendar.set(Calendar.MILLISECOND, 0);
		// After setTime the calendar holds effDate's exact instant, time of day included, so the
		// check below compares full timestamps. A null effDate makes setTime throw
		// NullPointerException, which is why the update methods fill in effDate before calling
		// this.
		efffCalendar.setTime(effDate);
		efffCalendar.add(Calendar.DATE, 0);
		// Without an end date any non-null effective date is accepted.
		if (expDate != null) {
			Calendar expCalendar = Calendar.getInstance();

			expCalendar.set(Calendar.HOUR_OF_DAY, 0);
			expCalendar.set(Calendar.MINUTE, 0);
			expCalendar.set(Calendar.SECOND, 0);
			expCalendar.set(Calendar.MILLISECOND, 0);
			expCalendar.setTime(expDate);
			expCalendar.add(Calendar.DATE, 0);
			// Equal dates are refused as well as reversed ones. Example: eff 1 March 10:00 with
			// exp 1 March 09:00 throws, eff equal to exp throws, and exp 2 March 00:00 passes.
			if (efffCalendar.compareTo(expCalendar) >= 0) {
				throw new GlobalDataException("INVALID_DATE", null, new Exception());
			}
			if (expCalendar.compareTo(efffCalendar) <= 0) {
				throw new GlobalDataException("INVALID_DATE", null, new Exception());
			}
		}
		// Reached only when expDate is null or strictly after effDate.
		return true;
	}

	public InsertResponse insertPartSectorUsage(SessionContext sessionContext, PartSectorUsage partSectorUsage)
			throws GenericBusinessException {
		// These codes use the PART_USAGE_TYPE prefix, shared with the update, delete and default
		// methods for part sector usage.
		String[] exceptionCodes = { "PART_USAGE_TYPE_INVALID_OBJECT", "PART_USAGE_TYPE_ALREADY_EXISTS",
				"PART_USAGE_TYPE_ALREADY_EXISTS", "EXCEPTION_GLOBAL_DATA_PART_USAGE_TYPE_CREATE_SUCCESSFUL" };
		return insert(sessionContext, partSectorUsage, getPartSectorUsageDAO(), exceptionCodes,
				GlobalDataException.class);
	}

	/**
	 * Returns true or throws under the shared code, name and date rules.
	 */
	protected boolean validateInsertPartSectorUsage(DomainObject domainObject) throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject), getEndDate(domainObject));
	}

	/* Delete Part Sector Usage */
	public DeleteResponse deletePartSectorUsages(SessionContext sessionContext, Long[] partSectorUsageIds)
			throws GenericBusinessException {
		// Delegates to the inherited delete with the partSectorUsageDAO field.
		String[] exceptionCodes = { "PART_USAGE_TYPE_INVALID_OBJECT", "PART_USAGE_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_PART_USAGE_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_PART_USAGE_TYPE_DELETE_PARTIAL" };
		return delete(sessionContext, partSectorUsageIds, partSectorUsageDAO, exceptionCodes,
				GenericBusinessException.class);

	}

	/* Update Part Sector Usage */

	public UpdateResponse updatePartSectorUsage(SessionContext sessionContext, PartSectorUsage partSectorUsage)
			throws GlobalDataException {
		// Standard update flow for part sector usages.
		PartSectorUsage newPartSectorUsage = null;
		UpdateResponse updateResponse = new UpdateResponse();
		boolean dateFlag = false;

		if (partSectorUsage == null) {
			throw new GlobalDataException("PART_USAGE_TYPE_INVALID_OBJECT", null, new NullPointerException());
		}
		if (null != partSectorUsage) {
			Date effDate = partSectorUsage.getEffDate();
			Date endDate = partSectorUsage.getEndDate();

			// Null or whitespace-only code or name is refused as PART_USAGE_TYPE_INVALID_OBJECT.
			if (partSectorUsage.getPartSectorUsageCode() == null
					|| partSectorUsage.getPartSectorUsageCode().trim().length() == 0) {
				throw new GlobalDataException("PART_USAGE_TYPE_INVALID_OBJECT", null, new NullPointerException());
			}

			if (partSectorUsage.getPartSectorUsageName() == null
					|| partSectorUsage.getPartSectorUsageName().trim().length() == 0) {
				throw new GlobalDataException("PART_USAGE_TYPE_INVALID_OBJECT", null, new NullPointerException());
			}

			// A missing effective date is defaulted: the local copy takes the current date and the
			// object stores its GMT form.
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				partSectorUsage.setEffDate(DateUtil.getGMTDate(effDate));
			}
			dateFlag = dateValidation(effDate, endDate);

			if (dateFlag) {
				try {
					// A ConstraintViolationException becomes PART_USAGE_TYPE_ALREADY_EXISTS with
					// the usage code.
					newPartSectorUsage = this.getPartSectorUsageDAO().update(sessionContext,
							partSectorUsage);
				} catch (ConstraintViolationException exception) {
					throw new GlobalDataException("PART_USAGE_TYPE_ALREADY_EXISTS",
							new Object[] { partSectorUsage.getPartSectorUsageCode() }, exception);
				}
				// Id and entity come from the DAO's returned object.
				updateResponse.setUpdatedIds(new Long[] { newPartSectorUsage.getId() });
				updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newPartSectorUsage }));
				updateResponse.setDetailedMessage(I18NUtil
						.getDetailedMessage("EXCEPTION_GLOBAL_DATA_PART_USAGE_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
			}
		}
		return updateResponse;
	}

	/**
	 * Unless clearFlag is set, resets the default flag of every other aircraft zone, then saves
	 * the given one. Example: zones A (default 1), B (0) and C; choosing C with clearFlag false
	 * sets A to 0 and saves it, leaves B untouched, then saves C. With clearFlag true only C is
	 * saved.
	 */
	public UpdateResponse setAircraftZoneAsDefault(SessionContext sessionContext, AircraftZone aircraftZone,
			boolean clearFlag) throws GenericBusinessException {
		List<AircraftZone> aircraftZoneList = null;
		AircraftZone dbAircraftZone = null;
		AircraftZone newAircraftZone = null;
		UpdateResponse updateResponse = new UpdateResponse();
		// Loads every aircraft zone for the session's carrier through findAllAircraftZone.
		aircraftZoneList = findAllAircraftZone(sessionContext);

		// A null list skips everything, including the save of the chosen zone, and an empty
		// response is returned.
		if (null != aircraftZoneList) {
			if (!clearFlag) {
				for (Iterator iterator = aircraftZoneList.iterator(); iterator.hasNext();) {
					dbAircraftZone = (AircraftZone) iterator.next();
					// Ids are compared with equals and isDefault is unboxed, so each listed zone
					// needs a non-null id and isDefault. If the chosen zone has a null id, every
					// current default is reset.
					if (!(dbAircraftZone.getId().equals(aircraftZone.getId()))
							&& (dbAircraftZone.getIsDefault() == 1)) {
						dbAircraftZone.setIsDefault(0L);
						// Each reset zone is saved with the single-argument update.
						getAircraftZoneDAO().update(dbAircraftZone);
					}
				}
			}
			try {
				// The chosen zone's own isDefault is saved exactly as the caller set it, since
				// this method never sets it.
				newAircraftZone = this.getAircraftZoneDAO().update(sessionContext, aircraftZone, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("AIRCRAFT_ZONE_ALREADY_EXISTS",
						new Object[] { aircraftZone.getAircraftZoneCode() }, exception);
			}

			// No updated ids are set, only the saved zone and a message.
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newAircraftZone }));
			updateResponse.setDetailedMessage(I18NUtil
					.getDetailedMessage("EXCEPTION_GLOBAL_DATA_AIRCRAFT_ZONE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}

	/**
	 * Same reset-then-save pattern as setAircraftZoneAsDefault, for colours.
	 */
	public UpdateResponse setColourAsDefault(SessionContext sc, Colour colour, boolean clearFlag)
			throws GenericBusinessException {
		List<Colour> colourList = null;
		Colour dbColour = null;
		Colour newColour = null;
		UpdateResponse updateResponse = new UpdateResponse();
		// Loads every colour for the session's carrier.
		colourList = findAllColour(sc);

		if (null != colourList) {
			if (!clearFlag) {
				for (Iterator iterator = colourList.iterator(); iterator.hasNext();) {
					dbColour = (Colour) iterator.next();
					// Each listed colour needs a non-null id and isDefault; a chosen colour with a
					// null id resets every current default.
					if (!(dbColour.getId().equals(colour.getId())) && (dbColour.getIsDefault() == 1)) {
						dbColour.setIsDefault(0L);
						getColourDAO().update(dbColour);
					}
				}
			}
			try {
				// The colour's own isDefault is saved as the caller set it.
				newColour = this.getColourDAO().update(sc, colour, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("COLOUR_ALREADY_EXISTS", new Object[] { colour.getColourCode() },
						exception);
			}

			// The response carries the saved colour and a message but no updated ids.
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newColour }));
			updateResponse.setDetailedMessage(
					I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_COLOUR_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}

	/**
	 * Same reset-then-save pattern, for equipment types.
	 */
	public UpdateResponse setEquipmentTypeAsDefault(SessionContext sc, EquipmentType equipmentType, boolean clearFlag)
			throws GenericBusinessException {
		List<EquipmentType> equipmentTypeList = null;
		EquipmentType dbEquipmentType = null;
		EquipmentType newEquipmentType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		// Loads every equipment type for the session's carrier.
		equipmentTypeList = findAllEquipmentType(sc);

		if (null != equipmentTypeList) {
			if (!clearFlag) {
				for (Iterator iterator = equipmentTypeList.iterator(); iterator.hasNext();) {
					dbEquipmentType = (EquipmentType) iterator.next();
					// Only records other than the chosen one whose isDefault equals 1 are reset to
					// 0 and saved.
					if (!(dbEquipmentType.getId().equals(equipmentType.getId()))
							&& (dbEquipmentType.getIsDefault() == 1)) {
						dbEquipmentType.setIsDefault(0L);
						getEquipmentTypeDao().update(dbEquipmentType);
					}
				}
			}
			try {
				// A ConstraintViolationException becomes EQUIPMENT_TYPE_ALREADY_EXISTS with the
				// equipment type code.
				newEquipmentType = this.getEquipmentTypeDao().update(sc, equipmentType, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("EQUIPMENT_TYPE_ALREADY_EXISTS",
						new Object[] { equipmentType.getEquipmentTypeCode() }, exception);
			}

			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newEquipmentType }));
			updateResponse.setDetailedMessage(I18NUtil
					.getDetailedMessage("EXCEPTION_GLOBAL_DATA_EQUIPMENT_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}

	/**
	 * Same reset-then-save pattern, for exchange types. Unlike updateExchangeType, this path makes
	 * no usage check and no departure board refresh.
	 */
	public UpdateResponse setExchangeTypeAsDefault(SessionContext sc, ExchangeType exchangeType, boolean clearFlag)
			throws GenericBusinessException {
		List<ExchangeType> exchangeTypeList = null;
		ExchangeType dbExchangeType = null;
		ExchangeType newExchangeType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		// Loads every exchange type for the session's carrier.
		exchangeTypeList = findAllExchangeType(sc);

		if (null != exchangeTypeList) {

			if (!clearFlag) {
				for (Iterator iterator = exchangeTypeList.iterator(); iterator.hasNext();) {
					dbExchangeType = (ExchangeType) iterator.next();
					// Each listed record needs a non-null id and isDefault because of the equals
					// call and the unboxing.
					if (!(dbExchangeType.getId().equals(exchangeType.getId()))
							&& (dbExchangeType.getIsDefault() == 1)) {
						dbExchangeType.setIsDefault(0L);
						getExchangeCodeDao().update(dbExchangeType);
					}
				}
			}

			try {
				// The chosen exchange type is saved with its isDefault as the caller set it.
				newExchangeType = this.getExchangeCodeDao().update(sc, exchangeType, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("EXCHANGE_TYPE_ALREADY_EXISTS",
						new Object[] { exchangeType.getExchangeTypeCode() }, exception);
			}

			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newExchangeType }));
			updateResponse.setDetailedMessage(I18NUtil
					.getDetailedMessage("EXCEPTION_GLOBAL_DATA_EXCHANGE_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}

	/**
	 * Same reset-then-save pattern, for galley types.
	 */
	public UpdateResponse setGalleyTypeAsDefault(SessionContext sc, GalleyType galleyType, boolean clearFlag)
			throws GenericBusinessException {
		List<GalleyType> galleyTypeList = null;
		GalleyType dbGalleyType = null;
		GalleyType newGalleyType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		galleyTypeList = findAllGalleyType(sc);

		if (null != galleyTypeList) {
			if (!clearFlag) {
				for (Iterator iterator = galleyTypeList.iterator(); iterator.hasNext();) {
					dbGalleyType = (GalleyType) iterator.next();
					// Other records whose isDefault is 1 are reset to 0 and saved through the
					// galley type DAO.
					if (!(dbGalleyType.getId().equals(galleyType.getId())) && (dbGalleyType.getIsDefault() == 1)) {
						dbGalleyType.setIsDefault(0L);
						getGalleyTYpeDao().update(dbGalleyType);
					}
				}
			}

			try {
				// A ConstraintViolationException becomes GALLEY_TYPE_ALREADY_EXISTS with the
				// galley type code.
				newGalleyType = this.getGalleyTYpeDao().update(sc, galleyType, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("GALLEY_TYPE_ALREADY_EXISTS",
						new Object[] { galleyType.getGalleyTypeCode() }, exception);
			}

			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newGalleyType }));
			updateResponse.setDetailedMessage(I18NUtil
					.getDetailedMessage("EXCEPTION_GLOBAL_DATA_GALLEY_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}

	/**
	 * Same reset-then-save pattern, for image types, but the response carries only a message and
	 * no domain object.
	 */
	public UpdateResponse setImageTypeAsDefault(SessionContext sc, ImageType imageType, boolean clearFlag)
			throws GenericBusinessException {
		List<ImageType> imageTypeList = null;
		ImageType dbImageType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		imageTypeList = findAllImageType(sc);

		if (null != imageTypeList) {
			if (!clearFlag) {
				for (Iterator iterator = imageTypeList.iterator(); iterator.hasNext();) {
					dbImageType = (ImageType) iterator.next();
					// Other records whose isDefault is 1 are reset to 0 and saved.
					if (!(dbImageType.getId().equals(imageType.getId())) && (dbImageType.getIsDefault() == 1)) {
						dbImageType.setIsDefault(0L);
						getImageTypeDAO().update(dbImageType);
					}
				}
			}
			try {
				// The result of the save is not kept, so the response carries no domain object.
				this.getImageTypeDAO().update(sc, imageType, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("IMAGE_TYPE_ALREADY_EXISTS",
						new Object[] { imageType.getImageTypeCode() }, exception);
			}
			// The response gets only the success message.
			updateResponse.setDetailedMessage(
					I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_IMAGE_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same reset-then-save pattern, for module types.
     */
    public UpdateResponse setModuleTypeAsDefault(SessionContext sc, ModuleType moduleType, boolean clearFlag)
			throws GenericBusinessException {
		List<ModuleType> moduleTypeList = null;
		ModuleType dbModuleType = null;
		ModuleType newModuleType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		moduleTypeList = findAllModuleType(sc);
		if (moduleTypeList != null) {
			if (!clearFlag) {
				Iterator<ModuleType> iterator = moduleTypeList.iterator();
				while (iterator.hasNext()) {
					dbModuleType = iterator.next();
					// Each listed module type needs a non-null id and isDefault; others flagged 1
					// are reset.
					if (!dbModuleType.getId().equals(moduleType.getId()) && (dbModuleType.getIsDefault() == 1l)) {
						dbModuleType.setIsDefault(0l);
						this.getModuleTypeDao().update(dbModuleType);
					}
				}
			}
			try {
				// A ConstraintViolationException becomes MODULE_TYPE_ALREADY_EXISTS with the
				// module type code.
				newModuleType = this.getModuleTypeDao().update(sc, moduleType, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("MODULE_TYPE_ALREADY_EXISTS",
						new Object[] { moduleType.getModuleTypeCode() }, exception);
			}
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newModuleType }));
			updateResponse.setDetailedMessage(I18NUtil
					.getDetailedMessage("EXCEPTION_GLOBAL_DATA_MODULE_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same reset-then-save pattern, for note types, returning only a message.
     */
    public UpdateResponse setNoteTypeAsDefault(SessionContext sc, NoteType noteType, boolean clearFlag)
			throws GenericBusinessException {
		List<NoteType> noteTypeList = null;
		NoteType dbNoteType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		noteTypeList = findAllNoteType(sc);
		if (noteTypeList != null) {
			if (!clearFlag) {
				Iterator<NoteType> iterator = noteTypeList.iterator();
				while (iterator.hasNext()) {
					dbNoteType = iterator.next();
					// Other note types whose isDefault is 1 are reset to 0 and saved.
					if (!dbNoteType.getId().equals(noteType.getId()) && (dbNoteType.getIsDefault() == 1l)) {
						dbNoteType.setIsDefault(0l);
						this.getNoteTypeDao().update(dbNoteType);
					}
				}
			}
			try {
				// The save result is not kept, so the response carries no domain object.
				this.getNoteTypeDao().update(sc, noteType, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("NOTE_TYPE_ALREADY_EXISTS",
						new Object[] { noteType.getNoteTypeCode() }, exception);
			}
			// The response gets only the success message.
			updateResponse.setDetailedMessage(I18NUtil
					.getDetailedMessage("EXCEPTION_GLOBAL_DATA_NOTE_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same reset-then-save pattern, for GP part types, returning only a message.
     */
    public UpdateResponse setGPPartTypeAsDefault(SessionContext sc, GPPartType gpPartType, boolean clearFlag)
			throws GenericBusinessException {
		List<GPPartType> gpPartTypeList = null;
		GPPartType dbGPPartType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		gpPartTypeList = findAllGPPartType(sc);
		if (gpPartTypeList != null) {
			if (!clearFlag) {
				Iterator<GPPartType> iterator = gpPartTypeList.iterator();
				while (iterator.hasNext()) {
					dbGPPartType = iterator.next();
					// Other part types whose isDefault is 1 are reset to 0 and saved.
					if (!dbGPPartType.getId().equals(gpPartType.getId()) && (dbGPPartType.getIsDefault() == 1l)) {
						dbGPPartType.setIsDefault(0l);
						this.getGpPartTypeDAO().update(dbGPPartType);
					}
				}
			}
			try {
				// The save result is not kept; a ConstraintViolationException becomes
				// GPPART_TYPE_ALREADY_EXISTS.
				this.getGpPartTypeDAO().update(sc, gpPartType, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("GPPART_TYPE_ALREADY_EXISTS",
						new Object[] { gpPartType.getPartTypeCode() }, exception);
			}
			// The response gets only the success message.
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_GLOBAL_DATA_GPPART_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same reset-then-save pattern, for part categories.
     */
    public UpdateResponse setPartCategoryAsDefault(SessionContext sc, PartCategory partCategory, boolean clearFlag)
			throws GenericBusinessException {
		List<PartCategory> partCategoryList = null;
		PartCategory dbPartCategory = null;
		PartCategory newPartCategory = null;
		UpdateResponse updateResponse = new UpdateResponse();
		partCategoryList = findAllPartCategory(sc);
		if (partCategoryList != null) {
			if (!clearFlag) {
				Iterator<PartCategory> iterator = partCategoryList.iterator();
				while (iterator.hasNext()) {
					dbPartCategory = iterator.next();
					// Each listed category needs a non-null id and isDefault; others flagged 1 are
					// reset.
					if (!dbPartCategory.getId().equals(partCategory.getId())
							&& (dbPartCategory.getIsDefault() == 1l)) {
						dbPartCategory.setIsDefault(0l);
						this.getPartCategoryDAO().update(dbPartCategory);
					}
				}
			}
			try {
				// A ConstraintViolationException becomes PART_CATEGORY_ALREADY_EXISTS with the
				// category code.
				newPartCategory = this.getPartCategoryDAO().update(sc, partCategory, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("PART_CATEGORY_ALREADY_EXISTS",
						new Object[] { partCategory.getPartCategoryCode() }, exception);
			}
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newPartCategory }));
			updateResponse.setDetailedMessage(
					I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_PART_CATEGORY_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same reset-then-save pattern, for product categories.
     */
    public UpdateResponse setProductCategoryAsDefault(SessionContext sc, ProductCategory productCategory,
			boolean clearFlag) throws GenericBusinessException {
		List<ProductCategory> productCategoryList = null;
		ProductCategory dbProductCategory = null;
		ProductCategory newProductCategory = null;
		UpdateResponse updateResponse = new UpdateResponse();
		productCategoryList = findAllProductCategory(sc);
		if (productCategoryList != null) {
			if (!clearFlag) {
				Iterator<ProductCategory> iterator = productCategoryList.iterator();
				while (iterator.hasNext()) {
					dbProductCategory = iterator.next();
					// Other categories whose isDefault is 1 are reset to 0 and saved.
					if (!dbProductCategory.getId().equals(productCategory.getId())
							&& (dbProductCategory.getIsDefault() == 1l)) {
						dbProductCategory.setIsDefault(0l);
						this.getProductCategoryDAO().update(dbProductCategory);
					}
				}
			}
			try {
				// A ConstraintViolationException becomes PRODUCT_CATEGORY_ALREADY_EXISTS with the
				// category code.
				newProductCategory = this.getProductCategoryDAO().update(sc, productCategory, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("PRODUCT_CATEGORY_ALREADY_EXISTS",
						new Object[] { productCategory.getProductCategoryCode() }, exception);
			}
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newProductCategory }));
			updateResponse.setDetailedMessage(I18NUtil
					.getDetailedMessage("EXCEPTION_GLOBAL_DATA_PRODUCT_CATEGORY_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same reset-then-save pattern, for product types.
     */
    public UpdateResponse setProductTypeAsDefault(SessionContext sc, ProductType productType, boolean clearFlag) throws GenericBusinessException {
		
		List<ProductType> productTypeList = null;
		ProductType dbProductType = null;
		ProductType newProductType = null;
		
		UpdateResponse updateResponse = new UpdateResponse();
		
		// Loads every product type for the session's carrier.
		productTypeList = this.findAllProductType(sc);
		if (productTypeList != null) {
			if (!clearFlag) {
				Iterator<ProductType> itr = productTypeList.iterator();
				while (itr.hasNext()) {
					dbProductType = itr.next();
					// Other product types whose isDefault is 1 are reset to 0 and saved.
					if ((!dbProductType.getId().equals(productType.getId())) && (dbProductType.getIsDefault()==1l)) {
						dbProductType.setIsDefault(0l);
						this.getProductTypeDao().update(dbProductType);
					}
				}
			}
			/* update product type as default */
			try
			{
				// The chosen product type is saved with its isDefault as the caller set it.
				newProductType = this.getProductTypeDao().update(sc, productType, true);
			} catch (ConstraintViolationException e) {
				throw new GlobalDataException("PRODUCT_TYPE_ALREADY_EXISTS", new Object[] { productType.getProductTypeCode() }, e);
			}
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newProductType }));
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_PRODUCT_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
	/**
	 * Same reset-then-save pattern, but the records compared are only those of the chosen manual's
	 * system type, so defaults under other system types stay as they are.
	 */
	public UpdateResponse setReportManualTypeAsDefault(SessionContext sc, ReportManualType reportManualType, boolean clearFlag)
			throws GenericBusinessException {
		
		List<ReportManualType> reportManualTypeList = null;
		ReportManualType dbReportManualType = null;
		ReportManualType newReportManualType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		
		/* exceptionCodes[1] => already exists code, exceptionCodes[3] => success message */
		String[] exceptionCodes = this.getReportManualMessages(reportManualType, "Update");
		// The chosen manual must carry a system type with a code; that code selects the list.
		reportManualTypeList = this.getReportManualTypeDAO().findAllReportManualTypes(sc,
				reportManualType.getReportSystemType().getReportSystemTypeCode());
		if (reportManualTypeList != null) {
			if (!clearFlag) {
				Iterator<ReportManualType> itr = reportManualTypeList.iterator();
				while (itr.hasNext()) {
					dbReportManualType = itr.next();
					// Other manuals of this system type whose isDefault is 1 are reset to 0 and
					// saved.
					if ((!dbReportManualType.getId().equals(reportManualType.getId()))
							&& (dbReportManualType.getIsDefault() == 1l)) {
						dbReportManualType.setIsDefault(0l);
						this.getReportManualTypeDAO().update(dbReportManualType);
					}
				}
			}
			/* update report manual type as default */
			try {
				// A ConstraintViolationException here reports the system-type-specific
				// already-exists code.
				newReportManualType = this.getReportManualTypeDAO().update(sc, reportManualType, true);
			} catch (ConstraintViolationException e) {
				throw new GlobalDataException(exceptionCodes[1],
						new Object[] { reportManualType.getReportManualTypeCode() }, e);
			}
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newReportManualType }));
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(exceptionCodes[3], new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same reset-then-save pattern, for report types.
     */
    public UpdateResponse setReportTypeAsDefault(SessionContext sc, ReportType reportType, boolean clearFlag) throws GenericBusinessException {
		
		List<ReportType> reportTypeList = null;
		ReportType dbReportType = null;
		ReportType newReportType = null;
		
		UpdateResponse updateResponse = new UpdateResponse();
		
		// Loads every report type for the session's carrier.
		reportTypeList = this.findAllReportType(sc);
		if (reportTypeList != null) {
			if (!clearFlag) {
				Iterator<ReportType> itr = reportTypeList.iterator();
				while (itr.hasNext()) {
					dbReportType = itr.next();
					// Other report types whose isDefault is 1 are reset to 0 and saved.
					if ((!dbReportType.getId().equals(reportType.getId())) && (dbReportType.getIsDefault()==1l)) {
						dbReportType.setIsDefault(0l);
						this.getReportTypeDAO().update(dbReportType);
					}
				}
			}
			/* update report type as default */
			try
			{
				// A ConstraintViolationException becomes REPORT_TYPE_ALREADY_EXISTS with the
				// report type code.
				newReportType = this.getReportTypeDAO().update(sc, reportType, true);
			} catch (ConstraintViolationException e) {
				throw new GlobalDataException("REPORT_TYPE_ALREADY_EXISTS", new Object[] { reportType.getReportTypeCode() }, e);
			}
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newReportType }));
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_REPORT_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same reset-then-save pattern, for shape types.
     */
    public UpdateResponse setShapeTypeAsDefault(SessionContext sc, ShapeType shapeType, boolean clearFlag) throws GenericBusinessException {
		
		List<ShapeType> shapeTypeList = null;
		ShapeType dbShapeType = null;
		ShapeType newShapeType = null;
		
		UpdateResponse updateResponse = new UpdateResponse();
		
		shapeTypeList = this.findAllShapeType(sc);
		if (shapeTypeList != null) {
			if (!clearFlag) {
				Iterator<ShapeType> itr = shapeTypeList.iterator();
				while (itr.hasNext()) {
					dbShapeType = itr.next();
					// Other shape types whose isDefault is 1 are reset to 0 and saved.
					if ((!dbShapeType.getId().equals(shapeType.getId())) && (dbShapeType.getIsDefault()==1l)) {
						dbShapeType.setIsDefault(0l);
						this.getShapeTypeDao().update(dbShapeType);
					}
				}
			}
			/* update shape type as default */
			try
			{
				// A ConstraintViolationException becomes SHAPE_TYPE_ALREADY_EXISTS with the shape
				// type code.
				newShapeType = this.getShapeTypeDao().update(sc, shapeType, true);
			} catch (ConstraintViolationException e) {
				throw new GlobalDataException("SHAPE_TYPE_ALREADY_EXISTS", new Object[] { shapeType.getShapeTypeCode() }, e);
			}
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newShapeType }));
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_SHAPE_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same reset-then-save pattern, for suppliers.
     */
    public UpdateResponse setSupplierAsDefault(SessionContext sc, Supplier supplier, boolean clearFlag)
			throws GenericBusinessException {
		List<Supplier> supplierList = null;
		Supplier dbSupplier = null;
		Supplier newSupplier = null;
		UpdateResponse updateResponse = new UpdateResponse();
		supplierList = findAllSupplier(sc);
		if (supplierList != null) {
			if (!clearFlag) {
				Iterator<Supplier> iterator = supplierList.iterator();
				while (iterator.hasNext()) {
					dbSupplier = iterator.next();
					// Each listed supplier needs a non-null id and isDefault; others flagged 1 are
					// reset.
					if (!dbSupplier.getId().equals(supplier.getId()) && (dbSupplier.getIsDefault() == 1l)) {
						dbSupplier.setIsDefault(0l);
						getSupplierDAO().update(dbSupplier);
					}
				}
			}
			try {
				// A ConstraintViolationException becomes SUPPLIER_ALREADY_EXISTS with the supplier
				// code.
				newSupplier = getSupplierDAO().update(sc, supplier, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("SUPPLIER_ALREADY_EXISTS", new Object[] { supplier.getSupplierCode() },
						exception);
			}
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newSupplier }));
			updateResponse.setDetailedMessage(
					I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_SUPPLIER_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same reset-then-save pattern, for part sector usages.
     */
    public UpdateResponse setPartSectorUsageAsDefault(SessionContext sc, PartSectorUsage partSectorUsage, boolean clearFlag)
			throws GenericBusinessException {
		List<PartSectorUsage> partSectorUsageList = null;
		PartSectorUsage dbPartSectorUsage = null;
		PartSectorUsage newPartSectorUsage = null;
		UpdateResponse updateResponse = new UpdateResponse();
		partSectorUsageList = findAllPartSectorUsage(sc);
		if (partSectorUsageList != null) {
			if (!clearFlag) {
				Iterator<PartSectorUsage> iterator = partSectorUsageList.iterator();
				while (iterator.hasNext()) {
					dbPartSectorUsage = iterator.next();
					// Other usages whose isDefault is 1 are reset to 0 and saved.
					if (!dbPartSectorUsage.getId().equals(partSectorUsage.getId())
							&& (dbPartSectorUsage.getIsDefault() == 1l)) {
						dbPartSectorUsage.setIsDefault(0l);
						this.getPartSectorUsageDAO().update(dbPartSectorUsage);
					}
				}
			}
			try {
				// A ConstraintViolationException becomes PART_USAGE_TYPE_ALREADY_EXISTS with the
				// usage code.
				newPartSectorUsage = this.getPartSectorUsageDAO().update(sc, partSectorUsage, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("PART_USAGE_TYPE_ALREADY_EXISTS",
						new Object[] { partSectorUsage.getPartSectorUsageCode() }, exception);
			}
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newPartSectorUsage }));
			updateResponse.setDetailedMessage(
					I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_PART_USAGE_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}

	/**
	  * This method will find the work flow statuses for the given workflow type.
	  *
	  * @param sessionContext - parameter for session context
	  * @param workflowType - parameter for workflow type
	  * @return - list of workflow statuses.
	  * @throws GenericBusinessException 
	 */
	public List<WorkflowStatus> findAllWorkflowStatus(SessionContext sessionContext, String workflowType)
			throws GenericBusinessException {
		// The workflow type string is passed to the DAO as given, together with the session.
		return this.getWorkflowStatusDAO().findAllWorkflowStatuses(sessionContext, workflowType);
	}
	
	//FIND THE WEIGHT TYPE 
	public List<UnitOfMeasure> findWeightUom(SessionContext sessionContext) throws GlobalDataException {
		// Receives the DAO's full unit list, which is filtered into the final list below.
		List<UnitOfMeasure> weightUomList= new ArrayList<UnitOfMeasure>();
		List<UnitOfMeasure> weightUomFinalList= new ArrayList<UnitOfMeasure>();
		UnitOfMeasure findUom=null;
		try {
			// Fetches every unit of measure and keeps only those whose measure type id equals 162.
			weightUomList =getUnitOfMeasureDao().getUnitOfMeasure(ContextUtil.getAppContext(sessionContext), "", "");
			Iterator iterator=weightUomList.iterator();
			while(iterator.hasNext()) {
				findUom=new UnitOfMeasure();
				findUom=(UnitOfMeasure)iterator.next();
				// Entries that are null or have no measure type are skipped rather than failing
				// the call.
				if(findUom!=null && findUom.getMeasureType()!=null && 
						findUom.getMeasureType().getId().equals(162L))
				{
					weightUomFinalList.add(findUom);
				}
			}
		} catch (DAOException e) {
			// A DAOException is wrapped in GlobalDataException instead of being only printed.
			throw new GlobalDataException("GLOBAL_DATA_EQUIPMENT_TYPE_FETCH_FAILED", null, e);
		}
		return weightUomFinalList;
	}

	/**
	  * This method will find the work flow status types for the given workflow type.
	  *
	  * @param sessionContext - parameter for session context
	  * @param workflowType - parameter for workflow type
	  * @return - list of workflow status type.
	  * @throws GenericBusinessException 
	 */
	public List<WorkflowStatusType> findAllWorkflowStatusType(SessionContext sessionContext, String workflowType)
			throws GenericBusinessException {
		// The workflow type string is passed to the DAO as given, together with the session.
		return this.getWorkflowStatusTypeDAO().findAllWorkflowStatusTypes(sessionContext, workflowType);
	}

	/**
	 * Call to the DAO layer will take place from here.
	 * 
	 * @param sessionContext the session context.
	 * @param flightType FlightType argument will hold the Flight Type details.
	 * @return Return the InsertResponse object.
	 * @throws GenericBusinessException
	 */
	public InsertResponse insertGpFlightType(SessionContext sessionContext, GpFlightType flightType)
			throws GenericBusinessException {
		// Four codes by position for the inherited insert with the flight type DAO.
		String flightTypeCodes[] = { "FLIGHT_TYPE_INVALID_OBJECT", "FLIGHT_TYPE_ALREADY_EXISTS",
				"FLIGHT_TYPE_ALREADY_EXISTS", "EXCEPTION_GLOBAL_DATA_FLIGHT_TYPE_CREATE_SUCCESSFUL" };

		return insert(sessionContext, flightType, this.getFlightTypeDAO(), flightTypeCodes,
				GlobalDataException.class);
	}

	/**
	 *  This method will validate the flight type object.
	 * @param domainObject This argument will hold Domain Object.
	 * @return If validations are successful it will return true;else throws exception. 
	 * @throws GenericBusinessException while handling business exception occurred.
	 */
	protected boolean validateInsertGpFlightType(DomainObject domainObject) throws GenericBusinessException {
		this.validateCodeAndName(domainObject);
		boolean isValid = false;
		// Returns true or throws; isValid is never false once assigned.
		isValid = this.dateValidation(getEffDate(domainObject), getEndDate(domainObject));

		return isValid;

	}

	/**
	 * Standard update flow, plus a usage check that can refresh the departure board view.
	 */
	public UpdateResponse updateGpFlightType(SessionContext sessionContext, GpFlightType flightType)
			throws GlobalDataException {
		GpFlightType newGpFlightType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		boolean dateFlag = false;

		if (flightType == null) {
			throw new GlobalDataException("FLIGHT_TYPE_INVALID_OBJECT", null, new NullPointerException());
		}

		if (flightType != null) {
			Date effDate = flightType.getEffDate();
			Date endDate = flightType.getEndDate();

			// Only an exactly empty code or name is refused; null or whitespace-only values go
			// through.
			if ("".equals(flightType.getGpFlightTypeCode())) {
				throw new GlobalDataException("FLIGHT_TYPE_INVALID_OBJECT", null, new NullPointerException());
			}
			if ("".equals(flightType.getGpFlightTypeName())) {
				throw new GlobalDataException("FLIGHT_TYPE_INVALID_OBJECT", null, new NullPointerException());
			}

			// A missing effective date is defaulted: the local copy takes the current date and the
			// object stores its GMT form.
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				flightType.setEffDate(DateUtil.getGMTDate(effDate));
			}

			dateFlag = dateValidation(effDate, endDate);

			if (dateFlag) {
				try {
					// Here the usage check and refresh come before the DAO update, the reverse of
					// updateExchangeType, so the refresh has already run even if the update then
					// fails.
					if (getFlightTypeDAO().gpFlightTypeUsed(sessionContext, flightType.getId(),
							flightType.getGpFlightTypeCode(), null))
						getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
					// A ConstraintViolationException becomes FLIGHT_TYPE_ALREADY_EXISTS with the
					// flight type code.
					newGpFlightType = getFlightTypeDAO().update(sessionContext, flightType);
				} catch (ConstraintViolationException exception) {
					throw new GlobalDataException("FLIGHT_TYPE_ALREADY_EXISTS",
							new Object[] { flightType.getGpFlightTypeCode() }, exception);
				}

				// Id and entity come from the DAO's returned flight type.
				updateResponse.setUpdatedIds(new Long[] { newGpFlightType.getId() });
				updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newGpFlightType }));
				updateResponse.setDetailedMessage(I18NUtil
						.getDetailedMessage("EXCEPTION_GLOBAL_DATA_FLIGHT_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
			}
		}
		return updateResponse;
	}

	/**
	 * Refreshes the departure board view first when any of the ids is in use, then deletes.
	 */
	public DeleteResponse deleteGpFlightTypes(SessionContext sessionContext, Long[] flightTypeIds)
			throws GenericBusinessException {
		String[] exceptionCodes = { "FLIGHT_TYPE_INVALID_OBJECT", "FLIGHT_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_FLIGHT_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_FLIGHT_TYPE_DELETE_PARTIAL" };
		// Id 0 and a null code go with the id array, as in the batch check of deleteExchangeType;
		// the refresh runs before the delete, even if the delete then fails.
		if (getFlightTypeDAO().gpFlightTypeUsed(sessionContext, 0L, null, flightTypeIds)) {
			getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
		}
		// Delegates to the inherited delete with the flightTypeDAO field.
		return delete(sessionContext, flightTypeIds, flightTypeDAO, exceptionCodes, GlobalDataException.class);
	}

	/**
	 * Same reset-then-save pattern, for GP flight types; no usage check or refresh runs here.
	 */
	public UpdateResponse setGpFlightTypeAsDefault(SessionContext sc, GpFlightType flightType, boolean clearFlag)
			throws GenericBusinessException {
		List<GpFlightType> flightTypeList = null;
		GpFlightType dbFlightType = null;
		GpFlightType newFlightType = null;
		UpdateResponse updateResponse = new UpdateResponse();

		// Loads every flight type for the session's carrier.
		flightTypeList = findAllGpFlightType(sc);

		if (flightTypeList != null) {
			if (!clearFlag) {

				Iterator<GpFlightType> iterator = flightTypeList.iterator();
				while (iterator.hasNext()) {
					dbFlightType = iterator.next();
					// Other flight types whose isDefault is 1 are reset to 0 and saved.
					if (!dbFlightType.getId().equals(flightType.getId()) && dbFlightType.getIsDefault() == 1L) {
						dbFlightType.setIsDefault(0L);
						getFlightTypeDAO().update(dbFlightType);
					}
				}
			}
			try {
				// The chosen flight type is saved with its isDefault as the caller set it.
				newFlightType = getFlightTypeDAO().update(sc, flightType, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("FLIGHT_TYPE_ALREADY_EXISTS",
						new Object[] { flightType.getGpFlightTypeCode() }, exception);
			}
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newFlightType }));
			updateResponse.setDetailedMessage(I18NUtil
					.getDetailedMessage("EXCEPTION_GLOBAL_DATA_FLIGHT_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		}
		return updateResponse;
	}

	public List<GpFlightType> findAllGpFlightType(SessionContext sessionContext) throws GlobalDataException {
		return getFlightTypeDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * Any exception from getById is wrapped as GLOBAL_DATA_FLIGHT_TYPE_FETCH_FAILED.
	 */
	public GpFlightType findGpFlightType(SessionContext sessionContext, Long flightTypeId) throws GlobalDataException {
		GpFlightType flightType = null;
		try {
			flightType = getFlightTypeDAO().getById(flightTypeId);
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_FLIGHT_TYPE_FETCH_FAILED", null, exception);
		}
		return flightType;
	}

	/**
	 * Returns four codes by position: invalid object, already exists, already exists, success.
	 * Only the exact mode "Insert" selects the create message, and any other mode gets the update
	 * message. The system type code match is case-sensitive. Throws REPORT_MANUAL_INVALID_OBJECT
	 * when the type or its system type is null, or when the code matches none of the four. mode
	 * must be non-null once a code matches.
	 */
	private String[] getReportManualMessages(ReportManualType reportManualType, String mode) throws GlobalDataException {
		String[] exceptionCodes = null;

		if (reportManualType != null && reportManualType.getReportSystemType() != null) {
			// The system type code must be non-null here, since equals is called on it.
			if (reportManualType.getReportSystemType().getReportSystemTypeCode().equals("PRODUCTMANUAL")) {
				exceptionCodes = new String[] { "PRODUCT_MANUAL_INVALID_OBJECT", "PRODUCT_MANUAL_ALREADY_EXISTS",
						"PRODUCT_MANUAL_ALREADY_EXISTS",
						mode.equals("Insert") ? "EXCEPTION_GLOBAL_DATA_PRODUCT_MANUAL_CREATE_SUCCESSFUL"
								: "EXCEPTION_GLOBAL_DATA_PRODUCT_MANUAL_UPDATE_SUCCESSFUL" };
			} else if (reportManualType.getReportSystemType().getReportSystemTypeCode().equals("CONTAINERMANUAL")) {
				exceptionCodes = new String[] { "CONTAINER_MANUAL_INVALID_OBJECT", "CONTAINER_MANUAL_ALREADY_EXISTS",
						"CONTAINER_MANUAL_ALREADY_EXISTS",
						mode.equals("Insert") ? "EXCEPTION_GLOBAL_DATA_CONTAINER_MANUAL_CREATE_SUCCESSFUL"
								: "EXCEPTION_GLOBAL_DATA_CONTAINER_MANUAL_UPDATE_SUCCESSFUL" };
			} else if (reportManualType.getReportSystemType().getReportSystemTypeCode().equals("TASKMANUAL")) {
				exceptionCodes = new String[] { "TASK_MANUAL_INVALID_OBJECT", "TASK_MANUAL_ALREADY_EXISTS",
						"TASK_MANUAL_ALREADY_EXISTS",
						mode.equals("Insert") ? "EXCEPTION_GLOBAL_DATA_TASK_MANUAL_CREATE_SUCCESSFUL"
								: "EXCEPTION_GLOBAL_DATA_TASK_MANUAL_UPDATE_SUCCESSFUL" };
			} else if (reportManualType.getReportSystemType().getReportSystemTypeCode().equals("CAT_PORTALMANUAL")) {
				exceptionCodes = new String[] { "CATPORTAL_MANUAL_INVALID_OBJECT", "CATPORTAL_MANUAL_ALREADY_EXISTS",
						"CATPORTAL_MANUAL_ALREADY_EXISTS",
						mode.equals("Insert") ? "EXCEPTION_GLOBAL_DATA_CATPORTAL_MANUAL_CREATE_SUCCESSFUL"
								: "EXCEPTION_GLOBAL_DATA_CATPORTAL_MANUAL_UPDATE_SUCCESSFUL" };
			}
		}
		// Reached with null codes when the manual or its system type is null, or when the code is
		// not one of the four matched above.
		if (exceptionCodes == null)
			throw new GlobalDataException("REPORT_MANUAL_INVALID_OBJECT");
		return exceptionCodes;
	}

	/**
	 * Leaves the reset to the DAO and returns the update success message without ids or domain
	 * objects.
	 */
	public UpdateResponse clearColourDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		// The DAO receives only the session.
		getColourDAO().clearColourDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_COLOUR_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	/**
	 * Leaves the reset to the DAO and returns only a message.
	 */
	public UpdateResponse clearEquipmentTypeDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getEquipmentTypeDao().clearEquipmentTypeDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_EQUIPMENT_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	/**
	 * Leaves the reset to the DAO and returns only a message; no departure board refresh runs.
	 */
	public UpdateResponse clearExchangeTypeDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getExchangeCodeDao().clearExchangeTypeDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_EXCHANGE_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	/**
	 * Leaves the reset to the DAO and returns only a message.
	 */
	public UpdateResponse clearGalleyTypeDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getGalleyTYpeDao().clearGalleyTypeDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_GALLEY_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	/**
	 * Leaves the reset to the DAO and returns only a message.
	 */
	public UpdateResponse clearModuleTypeDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getModuleTypeDao().clearModuleTypeDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_MODULE_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	/**
	 * Leaves the reset to the DAO and returns only a message; no usage check or refresh runs.
	 */
	public UpdateResponse clearGpFlightTypeDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getFlightTypeDAO().clearGpFlightTypeDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_FLIGHT_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	/**
	 * Leaves the reset to the DAO and returns only a message.
	 */
	public UpdateResponse clearSupplierDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getSupplierDAO().clearSupplierDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_SUPPLIER_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	/**
	 * Leaves the reset to the DAO and returns only a message.
	 */
	public UpdateResponse clearShapeTypeDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getShapeTypeDao().clearShapeTypeDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_SHAPE_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	/**
	 * Clears the default for one system type, looked up by its code.
	 */
	public UpdateResponse clearReportManualTypeDefault(SessionContext sessionContext, String reportSystemType) {
		UpdateResponse updateResponse = new UpdateResponse();
		ReportSystemType reportSystem = new ReportSystemType();
		String message = "";
		// The system type is looked up by the given code before any clearing.
		reportSystem = getReportSystemTypeDAO().findReportSystemTypeByCode(sessionContext, reportSystemType);
		// When no system type is found nothing is cleared, but a message is still chosen and
		// returned.
		if (reportSystem != null)
			getReportManualTypeDAO().clearReportManualTypeDefault(sessionContext, reportSystem.getId());

		// The message choice ignores case, unlike the case-sensitive matches in
		// getReportManualMessages and deleteReportManual.
		if (reportSystemType.equalsIgnoreCase("PRODUCTMANUAL")) {
			message = "EXCEPTION_GLOBAL_DATA_PRODUCT_MANUAL_UPDATE_SUCCESSFUL";
		} else if (reportSystemType.equalsIgnoreCase("TASKMANUAL")) {
			message = "EXCEPTION_GLOBAL_DATA_TASK_MANUAL_UPDATE_SUCCESSFUL";
		} else if (reportSystemType.equalsIgnoreCase("CONTAINERMANUAL")) {
			message = "EXCEPTION_GLOBAL_DATA_CONTAINER_MANUAL_UPDATE_SUCCESSFUL";
		} else if (reportSystemType.equalsIgnoreCase("CAT_PORTALMANUAL")) {
			message = "EXCEPTION_GLOBAL_DATA_CATPORTAL_MANUAL_UPDATE_SUCCESSFUL";
		}

		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(message, new Object[0]));
		return updateResponse;
	}

	/**
	 * Leaves the reset to the DAO and returns only a message.
	 */
	public UpdateResponse clearProductTypeDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getProductTypeDao().clearProductTypeDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_PRODUCT_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	/**
	 * Leaves the reset to the DAO and returns only a message.
	 */
	public UpdateResponse clearProductCategoryDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getProductCategoryDAO().clearProductCategoryDefault(sessionContext);

		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_GLOBAL_DATA_PRODUCT_CATEGORY_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	/**
	 * Leaves the reset to the DAO and returns only a message.
	 */
	public UpdateResponse clearPartSectorUsageDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getPartSectorUsageDAO().clearPartSectorUsageDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_PART_USAGE_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	/**
	 * Leaves the reset to the DAO and returns only a message.
	 */
	public UpdateResponse clearPartCategoryDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getPartCategoryDAO().clearPartCategoryDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_PART_CATEGORY_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}


	/**
	 * Skips the inherited insert and all code and date checks; the mapping goes straight to the
	 * DAO.
	 */
	public InsertResponse insertIataGpAcTypeMapping(SessionContext sessionContext, IataGpAcTypeMapping iataGpAcTypeMapping) throws GenericBusinessException {
		Long id=null;
	
		// A null mapping is refused with GenericBusinessException, not GlobalDataException.
		if (iataGpAcTypeMapping == null){
			throw new GenericBusinessException("IATA_GP_ACTYPE_MAPPING_INVALID_OBJECT");
		}
		try {
			// A ConstraintViolationException becomes IATA_GP_ACTYPE_MAPPING_ALREADY_EXISTS with
			// the IATA type code; any other exception becomes the create-failed code.
			id=iataGpAcTypeMappingDAO.insert(sessionContext, iataGpAcTypeMapping);

		} catch(ConstraintViolationException exception) {
			throw new GlobalDataException("IATA_GP_ACTYPE_MAPPING_ALREADY_EXISTS", new Object[] { iataGpAcTypeMapping.getIataAcTypeCode() }, exception);
		} catch (Exception exception) {
			throw new GlobalDataException("EXCEPTION_GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_CREATE_FAILED", new Object[] { iataGpAcTypeMapping.getIataAcTypeCode() }, exception);
		}
		// The new row is read back by id so the response carries the stored mapping.
		IataGpAcTypeMapping iataGpAcTypeMappingNew = iataGpAcTypeMappingDAO.getById(id);
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setObjectIds(new Long[] { id });
		insertResponse.setDomainObject(iataGpAcTypeMappingNew);
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_CREATE_SUCCESSFUL",
				new Object[0]));
		return insertResponse;
	}

	/**
	 * Only a null mapping is refused; no code, name or date checks run before the DAO update.
	 */
	public UpdateResponse updateIataGpAcTypeMapping(SessionContext sessionContext, IataGpAcTypeMapping iataGpAcTypeMapping) throws GlobalDataException {
		IataGpAcTypeMapping newIataGpAcTypeMapping = null;
		UpdateResponse updateResponse = new UpdateResponse();
		boolean dateFlag = false;

		if (iataGpAcTypeMapping == null){
			throw new GlobalDataException("IATA_GP_ACTYPE_MAPPING_INVALID_OBJECT", null, new NullPointerException());
		}
				
		try {
			// A ConstraintViolationException becomes IATA_GP_ACTYPE_MAPPING_ALREADY_EXISTS with
			// the IATA type code.
			newIataGpAcTypeMapping=iataGpAcTypeMappingDAO.update(sessionContext, iataGpAcTypeMapping);
		} catch(ConstraintViolationException exception) {
			throw new GlobalDataException("IATA_GP_ACTYPE_MAPPING_ALREADY_EXISTS", new Object[] { iataGpAcTypeMapping.getIataAcTypeCode() }, exception);
		}
		// The updated id comes from the argument, while the domain object is the one the DAO
		// returns.
		updateResponse.setUpdatedIds(new Long[]{iataGpAcTypeMapping.getId()});
		updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[]{newIataGpAcTypeMapping}));
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	/**
	 * Delegates to the inherited delete with the iataGpAcTypeMappingDAO field and
	 * GlobalDataException.class.
	 */
	public DeleteResponse deleteIataGpAcTypeMapping(SessionContext sessionContext, Long[] iataGpAcTypeMappingIds) throws GenericBusinessException {
		String[] exceptionCodes = { "IATA_GP_ACTYPE_MAPPING_INVALID_OBJECT", "IATA_GP_ACTYPE_MAPPING_DELETE_FAILED", "EXCEPTION_GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_DELETE_SUCCESSFUL", "EXCEPTION_GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_DELETE_PARTIAL" };
		return delete(sessionContext, iataGpAcTypeMappingIds, iataGpAcTypeMappingDAO, exceptionCodes, GlobalDataException.class);
	}

	public List<IataGpAcTypeMapping> findAllIataGpAcTypeMapping(SessionContext sessionContext) throws GlobalDataException {
		// Uses the field directly instead of the getter and passes the session's carrier id.
		return iataGpAcTypeMappingDAO.findAll(sessionContext.getCarrierId());
	}

	/**
	 * Any exception from getById is wrapped as GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_FETCH_FAILED.
	 */
	public IataGpAcTypeMapping findIataGpAcTypeMapping(SessionContext sessionContext, Long iataGpAcTypeMappingId) throws GlobalDataException {
		IataGpAcTypeMapping iataGpAcTypeMapping = null;
		try {
			iataGpAcTypeMapping = iataGpAcTypeMappingDAO.getById(iataGpAcTypeMappingId);
		} catch(Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_FETCH_FAILED", null, exception);
		}
		return iataGpAcTypeMapping;
	}

	
	public InsertResponse insertContainerCategory(SessionContext sessionContext, ContainerCategory containerCategory) throws GenericBusinessException {
		// Four codes by position for the inherited insert with the container category DAO.
		String[] exceptionCodes = {"CONTAINER_CATEGORY_INVALID_OBJECT", "CONTAINER_CATEGORY_ALREADY_EXISTS", "CONTAINER_CATEGORY_ALREADY_EXISTS", "EXCEPTION_GLOBAL_DATA_CONTAINER_CATEGORY_CREATE_SUCCESSFUL"};
		return insert(sessionContext, containerCategory, getContainerCategoryDAO(), exceptionCodes, GlobalDataException.class);
	}

	/**
	 * Returns true or throws under the shared code, name and date rules.
	 */
	protected boolean validateInsertContainerCategory(DomainObject domainObject) throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject), getEndDate(domainObject));
	}

	public ContainerCategory findContainerCategory(
			SessionContext sessionContext, Long containerCategoryId)
			throws GlobalDataException {
		ContainerCategory containerCategory = null;
		try {
		    // Any exception from getById is wrapped in GlobalDataException.
		    containerCategory = getContainerCategoryDAO().getById(containerCategoryId);
		} catch (Exception exception) {
		    throw new GlobalDataException("GLOBAL_DATA_COLOUR_FETCH_FAILED",
		        null, exception);
		}
		return containerCategory;
	}

	/**
	 * setContainerCategoryAsDefault uses this list to find the defaults to reset.
	 */
	public List<ContainerCategory> findAllContainerCategory(
			SessionContext sessionContext) throws GlobalDataException {
		return getContainerCategoryDAO().findAll(
				sessionContext.getCarrierId());
	}

	/**
	 * Only a null object is refused; no code, name or date checks run before the DAO update.
	 */
	public UpdateResponse updateContainerCategory(
			SessionContext sessionContext, ContainerCategory containerCategory)
			throws GlobalDataException {
		ContainerCategory newContainerCategory = null;
		UpdateResponse updateResponse = new UpdateResponse();

		if (containerCategory == null) {
			throw new GlobalDataException(
					"CONTAINER_CATEGORY_INVALID_OBJECT", null,
					new NullPointerException());
		}
		if (containerCategory != null) {
			// A ConstraintViolationException becomes CONTAINER_CATEGORY_ALREADY_EXISTS with the
			// category code.
			try {
				newContainerCategory = getContainerCategoryDAO().update(
						sessionContext, containerCategory);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException(
						"CONTAINER_CATEGORY_ALREADY_EXISTS",
						new Object[] { containerCategory
								.getContainerCategoryCode() }, exception);
			}
			// Id and entity come from the DAO's returned category.
			updateResponse
					.setUpdatedIds(new Long[] { newContainerCategory.getId() });
			updateResponse.setDomainObjects(Arrays
					.asList(new GenericDomainObject[] { newContainerCategory }));
			updateResponse
					.setDetailedMessage(I18NUtil
							.getDetailedMessage(
									"EXCEPTION_GLOBAL_DATA_CONTAINER_CATEGORY_UPDATE_SUCCESSFUL",
									new Object[0]));
		}
		return updateResponse;
	}

	/**
	 * Used to delete Container Category.
	 */
	public DeleteResponse deleteContainerCategory(
			final SessionContext sessionContext, final Long[] containerCategoryIds)
			throws GenericBusinessException {
		String[] exceptionCodes = { "CONTAINER_CATEGORY_INVALID_OBJECT",
				"CONTAINER_CATEGORY_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_CONTAINER_CATEGORY_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_CONTAINER_CATEGORY_DELETE_PARTIAL" };

		// Use the generic delete method
		return delete(sessionContext, containerCategoryIds, containerCategoryDAO, exceptionCodes,
				GenericBusinessException.class);
	}

	public UpdateResponse setContainerCategoryAsDefault(SessionContext sc,
			ContainerCategory containerCategory, boolean clearFlag)
			throws GenericBusinessException {
		List<ContainerCategory> containerCategoryList = null;
		ContainerCategory dbContainerCategory = null;
		ContainerCategory newContainerCategory = null;
		UpdateResponse updateResponse = new UpdateResponse();
		// Unless clearFlag is set, the default flag of every other
		// container category is cleared first.
		containerCategoryList = findAllContainerCategory(sc);
		if (containerCategoryList != null) {
			// Clear Other Default.
			if (!clearFlag) {
				for (Iterator<ContainerCategory> iterator = containerCategoryList
						.iterator(); iterator.hasNext();) {
					dbContainerCategory = iterator.next();
					// Each listed category needs a non-null id and isDefault; a chosen category
					// with a null id resets every current default.
					if (!dbContainerCategory.getId().equals(
							containerCategory.getId())
							&& dbContainerCategory.getIsDefault() == 1) {
						dbContainerCategory.setIsDefault(0L);
						getContainerCategoryDAO().update(dbContainerCategory);
					}
				}
			}
			// Set New Default.
			try {
				// The chosen category's own isDefault is saved as the caller set it.
				newContainerCategory = getContainerCategoryDAO().update(
						sc, containerCategory,true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException(
						"CONTAINER_CATEGORY_ALREADY_EXISTS",
						new Object[] { containerCategory
								.getContainerCategoryCode() }, exception);
			}

			// The response carries the saved category and a message but no updated ids.
			updateResponse.setDomainObjects(Arrays
					.asList(new GenericDomainObject[] { newContainerCategory }));
			updateResponse
					.setDetailedMessage(I18NUtil
							.getDetailedMessage(
									"EXCEPTION_GLOBAL_DATA_CONTAINER_CATEGORY_UPDATE_SUCCESSFUL",
									new Object[0]));
		}
		return updateResponse;
	}

	public UpdateResponse clearContainerCategoryDefault(
			SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();
		// Leaves the reset to the DAO; only a message is returned.
		getContainerCategoryDAO().clearContainerCategoryDefault(sessionContext);
		updateResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage(
								"EXCEPTION_GLOBAL_DATA_CONTAINER_CATEGORY_UPDATE_SUCCESSFUL",
								new Object[0]));
		return updateResponse;
	}

    /**
     * Delegates to the inherited delete with the flightTagDAO field.
     */
    public DeleteResponse deleteFlightTags(final SessionContext sessionContext, final Long[] flightTagIds) throws GenericBusinessException {
        String[] exceptionCodes = {"FLIGHT_TAG_INVALID_OBJECT","FLIGHT_TAG_DELETE_FAILED","EXCEPTION_GLOBAL_DATA_FLIGHT_TAG_DELETE_SUCCESSFUL","EXCEPTION_GLOBAL_DATA_FLIGHT_TAG_DELETE_PARTIAL"};

        //Use the generic delete method      
        return delete(sessionContext, flightTagIds, flightTagDAO, exceptionCodes, GenericBusinessException.class);
    }
    
    public FlightTag findFlightTag(SessionContext sessionContext, Long flightTagId) throws GenericBusinessException {
        FlightTag flightTag = null;
        try {
            // Failures are printed and rethrown as GenericBusinessException, not
            // GlobalDataException.
            flightTag = getFlightTagDAO().getById(flightTagId);
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new GenericBusinessException(
                    "GLOBAL_DATA_FLIGHT_TAG_FETCH_FAILED",
                    null, exception);
        }
        
        return flightTag;
    }

    /**
     * Failures from getById are printed and rethrown as GenericBusinessException with the menu
     * code fetch-failed code.
     */
    public MenuCode findMenuCode(SessionContext sessionContext,
            Long menuCodeId) throws GenericBusinessException {
        MenuCode menuCode = null;
        try {
            menuCode = getMenuCodeDAO().getById(menuCodeId);
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new GenericBusinessException(
                    "GLOBAL_DATA_MENU_CODE_FETCH_FAILED",
                    null, exception);
        }
        
        return menuCode;
    }
    
    /**
     * Splits the ids into groups still reported by checkUsage and unused groups; only the unused
     * ones are deleted, and the used ones are listed as undeleted. Example: ids 5, 7, 9 with
     * checkUsage returning 7 delete 5 and 9, and report 7.
     */
    public DeleteResponse deleteStationGroups(SessionContext sessionContext, Long[] stationGroupIds) throws GenericBusinessException {
        DeleteResponse deleteResponse = new DeleteResponse();
         // checkUsage returns the used ids as BigDecimals, so the loop below compares them by
         // longValue.
         List<BigDecimal> list = getStationGroupDAO().checkUsage(sessionContext,stationGroupIds);
         List<Long> unUsedGroupList = new ArrayList<Long>();
         List<Long> usedGroupList = new ArrayList<Long>();
         boolean isused = false;
         // Groups still referenced elsewhere are kept; only unused ones are deleted.
         for(Long stgrp :stationGroupIds){
           isused = false;
           for(BigDecimal used :list){
             if(used.longValue() == stgrp.longValue()){
                 isused = true;
                 // Each id goes into exactly one of the two lists, because the inner loop breaks
                 // at the first match.
                 usedGroupList.add(used.longValue()); 
                 break;
               }
            }
           if(!isused){
              unUsedGroupList.add(stgrp);
            }
         }
        Long[] unUsedGroupsArr =  new Long[0];
         unUsedGroupList.toArray(unUsedGroupsArr);
         // When every group is in use, no delete runs and the response stays the empty one built
         // above.
         if(unUsedGroupList.size() > 0){
           // Members of the unused groups are removed before the groups themselves.
           getStationGroupDAO().deleteGroupMemberByGroupIds(sessionContext,unUsedGroupList.toArray(new Long[0]));
           String[] exceptionCodes = {"STATION_GROUP_INVALID_OBJECT", "STATION_GROUP_DELETE_FAILED", "EXCEPTION_GLOBAL_DATA_STATION_GROUP_DELETE_SUCCESSFUL", "EXCEPTION_GLOBAL_DATA_STATION_GROUP_DELETE_PARTIAL"};
           // The inherited delete's response replaces the empty one, so its ids and messages come
           // first.
           deleteResponse = delete(sessionContext, unUsedGroupList.toArray(new Long[0]), stationGroupDAO, exceptionCodes, GenericBusinessException.class);
         }
        
         // When some groups are in use, the message set below replaces any message from the
         // inherited delete.
         if(usedGroupList != null && usedGroupList.size() > 0 ){
           deleteResponse.setUndeletedIds(usedGroupList.toArray(new Long[0]));
           // The message argument lists the key column values of the groups that were kept.
           deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_STATION_GROUP_ASSOCIATED_WITH_RULES", new Object[] {getStationGroupDAO().getKeyColumnValues(usedGroupList.toArray(new Long[0]))}));
           deleteResponse.setDomainObjectName(getStationGroupDAO().getPersistentClass().getName());
         }
        return deleteResponse;
    }
    
    public StationGroup findStationGroup(
                SessionContext sessionContext,
                Long stationGroupId) throws GenericBusinessException {
            StationGroup stationGroup = null;
            try {
                // Failures are printed and rethrown as GenericBusinessException;
                // updateStationGroup depends on this lookup.
                stationGroup = getStationGroupDAO().getById(stationGroupId);
            } catch (Exception exception) {
                exception.printStackTrace();
                throw new GenericBusinessException(
                        "GLOBAL_DATA_STATION_GROUP_FETCH_FAILED",
                        null, exception);
            }
            
            return stationGroup;
        }

	/**
	 * Rebuilds the member set before inserting, then returns the group's view object.
	 */
	public InsertResponse insertStationGroup(SessionContext sessionContext,
			StationGroup stationGroup) throws GenericBusinessException {
		InsertResponse insertResponse = new InsertResponse();
		Long id = null;
		GenericDomainObject genericDomainObject = null;
		// Incoming members give only their station code; each is replaced by a new member stamped
		// with the session's carrier, user and current dates and linked back to this group.
		if (stationGroup.getStationGroupMember() != null
				&& stationGroup.getStationGroupMember().size() > 0) {
			Set<StationGroupMember> stationGrpMbrSetNew = new HashSet<StationGroupMember>();
			for (StationGroupMember stationGpMbr : stationGroup
					.getStationGroupMember()) {
				StationGroupMember stationMember = new StationGroupMember();
				stationMember.setCarrierId(sessionContext.getCarrierId());
				stationMember
						.setCreatedByUserName(sessionContext.getUserName());
				stationMember.setCreatedDate(DateUtil.getDate());
				stationMember.setUpdatedDate(DateUtil.getDate());
				stationMember
						.setUpdatedByUserName(sessionContext.getUserName());
				stationMember.setStationCode(stationGpMbr.getStationCode());
				stationMember.setStationGroup(stationGroup);
				stationGrpMbrSetNew.add(stationMember);
			}
			// The rebuilt set replaces the caller's set on the group before the insert.
			stationGroup.setStationGroupMember(stationGrpMbrSetNew);
		}

		if (stationGroup == null) {
			throw new GlobalDataException("STATION_GROUP_INVALID_OBJECT",
					null, new NullPointerException());
		}
		try {
			// A ConstraintViolationException becomes STATION_GROUP_ALREADY_EXISTS with the group
			// code; any other exception becomes STATION_GROUP_CREATE_FAILED.
			id = getStationGroupDAO().insert(sessionContext,
					stationGroup);
			genericDomainObject = getStationGroupDAO()
					.findById(id,true);
		} catch (ConstraintViolationException exception) {
			exception.printStackTrace();
			throw new GlobalDataException("STATION_GROUP_ALREADY_EXISTS",
					new Object[] { stationGroup.getStationGroupCode() },
					exception);
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new GlobalDataException("STATION_GROUP_CREATE_FAILED", null,
					exception);
		}
		insertResponse.setObjectIds(new Long[] { id });
		insertResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage(
								"EXCEPTION_GLOBAL_DATA_STATION_GROUP_CREATE_SUCCESSFUL",
								new Object[0]));
		// The response holds the view object built from the new id, not the inserted entity.
		insertResponse.setDomainObject(getStationGroupDAO()
				.getStationGroupView(sessionContext, id));

		return insertResponse;
	}

	/**
	 * Loads the stored group, copies code, description and name from the argument, replaces every
	 * member, saves, and returns the view.
	 */
	public UpdateResponse updateStationGroup(SessionContext sessionContext,
			StationGroup stationGroup) throws GenericBusinessException {
		// Only the argument's id is used to load; a failed load throws
		// GLOBAL_DATA_STATION_GROUP_FETCH_FAILED.
		StationGroup existingStGrp = findStationGroup(sessionContext,
				stationGroup.getId());
		// Only these three fields come from the argument; other fields keep their stored values.
		existingStGrp.setStationGroupCode(stationGroup.getStationGroupCode());
		existingStGrp.setStationGroupDesc(stationGroup.getStationGroupDesc());
		existingStGrp.setStationGroupName(stationGroup.getStationGroupName());
		Long[] groupId = { existingStGrp.getId() };
		// All existing members are deleted by group id before the new set is saved, so the call
		// replaces the membership outright. A null or empty member set leaves the group with no
		// members.
		getStationGroupDAO().deleteGroupMemberByGroupIds(sessionContext,
				groupId);
		Set<StationGroupMember> stationGrpMbrSetNew = new HashSet<StationGroupMember>();
		if (stationGroup.getStationGroupMember() != null
				&& stationGroup.getStationGroupMember().size() > 0) {
			// Each new member takes only its station code from the incoming member and is linked
			// to the stored group.
			for (StationGroupMember stationGpMbr : stationGroup
					.getStationGroupMember()) {
				StationGroupMember stationMember = new StationGroupMember();
				stationMember.setCarrierId(sessionContext.getCarrierId());
				stationMember
						.setCreatedByUserName(sessionContext.getUserName());
				stationMember.setCreatedDate(DateUtil.getDate());
				stationMember.setUpdatedDate(DateUtil.getDate());
				stationMember
						.setUpdatedByUserName(sessionContext.getUserName());
				stationMember.setStationCode(stationGpMbr.getStationCode());
				stationMember.setStationGroup(existingStGrp);
				stationGrpMbrSetNew.add(stationMember);
			}
		}
		if (stationGroup == null) {
			throw new GenericBusinessException("STATION_GROUP_INVALID_OBJECT",
					null, new NullPointerException());
		}
		UpdateResponse updateResponse = new UpdateResponse();
		StationGroup updatedStationGroup;
		try {
			// The new member set is attached just before the save.
			existingStGrp.setStationGroupMember(stationGrpMbrSetNew);
			// A ConstraintViolationException becomes STATION_GROUP_ALREADY_EXISTS with the
			// incoming group code.
			updatedStationGroup = getStationGroupDAO().update(
					sessionContext, existingStGrp,true);
		} catch (ConstraintViolationException exception) {
			exception.printStackTrace();
			throw new GlobalDataException("STATION_GROUP_ALREADY_EXISTS",
					new Object[] { stationGroup.getStationGroupCode() },
					exception);
		}
		updateResponse.setUpdatedIds(new Long[] { updatedStationGroup.getId() });
		// The response holds the view object built from the saved id.
		updateResponse
				.setDomainObjects(Arrays
						.asList(new GenericDomainObject[] { getStationGroupDAO()
								.getStationGroupView(sessionContext,
										updatedStationGroup.getId()) }));
		updateResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage(
								"EXCEPTION_GLOBAL_DATA_STATION_GROUP_UPDATE_SUCCESSFUL",
								new Object[0]));
		return updateResponse;
	}
    
    /**
     * Inserts the flag tag through the DAO, then returns its view object with the new id.
     */
    public InsertResponse insertFlightTag(SessionContext sessionContext,
            FlightTag flightTag) throws GenericBusinessException {
        InsertResponse insertResponse = new InsertResponse();
        Long id = null;
        GenericDomainObject genericDomainObject = null;
        
        // The null check comes before any DAO call.
        if (flightTag == null) {
            throw new GlobalDataException("FLIGHT_TAG_INVALID_OBJECT",
                    null, new NullPointerException());
        }
        try {
            // A ConstraintViolationException becomes FLIGHT_TAG_ALREADY_EXISTS with the tag code;
            // any other exception becomes FLIGHT_TAG_CREATE_FAILED.
            id = getFlightTagDAO().insert(sessionContext, flightTag);
            genericDomainObject = getFlightTagDAO().findById(id,true);
        } catch (ConstraintViolationException exception) {
            exception.printStackTrace();
            throw new GlobalDataException("FLIGHT_TAG_ALREADY_EXISTS",
                    new Object[] {flightTag.getFlightTagCode() }, exception);
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new GlobalDataException("FLIGHT_TAG_CREATE_FAILED",
                    null, exception);
        }
        insertResponse.setObjectIds(new Long[] {id});
        insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
                "EXCEPTION_GLOBAL_DATA_FLIGHT_TAG_CREATE_SUCCESSFUL",
                new Object[0]));
        // The response holds the view built from the new id.
        insertResponse.setDomainObject(getFlightTagDAO().getFlightTagView(
        		sessionContext, id));
        return insertResponse;
    }
    
    /**
     * Inserts the menu code through the DAO, then returns its view object with the new id.
     */
    public InsertResponse insertMenuCode(SessionContext sessionContext,
            MenuCode menuCode) throws GenericBusinessException {
        InsertResponse insertResponse = new InsertResponse();
        Long id = null;
        GenericDomainObject genericDomainObject = null;
        
        if (menuCode == null) {
            throw new GlobalDataException("MENU_CODE_INVALID_OBJECT",
                    null, new NullPointerException());
        }
        try {
            // A ConstraintViolationException becomes MENU_CODE_ALREADY_EXISTS with the menu code;
            // any other exception becomes MENU_CODE_CREATE_FAILED.
            id = getMenuCodeDAO().insert(sessionContext, menuCode);
            genericDomainObject = getMenuCodeDAO().findById(id,true);
        } catch (ConstraintViolationException exception) {
            exception.printStackTrace();
            throw new GlobalDataException("MENU_CODE_ALREADY_EXISTS",
                    new Object[] {menuCode.getMenuCodeCode() }, exception);
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new GlobalDataException("MENU_CODE_CREATE_FAILED",
                    null, exception);
        }
        insertResponse.setObjectIds(new Long[] {id});
        insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
                "EXCEPTION_GLOBAL_DATA_MENU_CODE_CREATE_SUCCESSFUL",
                new Object[0]));
        // The response holds the view built from the new id.
        insertResponse.setDomainObject(getMenuCodeDAO().getMenuCodeView(
        		sessionContext, id));
        return insertResponse;
    }
    
    /**
     * Only a null object is refused, with GenericBusinessException; there are no code or date
     * checks.
     */
    public UpdateResponse updateMenuCode(SessionContext sessionContext,
            MenuCode menuCode) throws GenericBusinessException {
        if (menuCode == null) {
            throw new GenericBusinessException("MENU_CODE_INVALID_OBJECT",
                    null, new NullPointerException());
        }
        UpdateResponse updateResponse = new UpdateResponse();
        MenuCode updatedMenuCode;
        try {
        	// A ConstraintViolationException becomes MENU_CODE_ALREADY_EXISTS with the menu code.
        	updatedMenuCode = getMenuCodeDAO()
                    .update(sessionContext, menuCode);
        } catch (ConstraintViolationException exception) {
            exception.printStackTrace();
            throw new GlobalDataException("MENU_CODE_ALREADY_EXISTS",
                    new Object[] {menuCode.getMenuCodeCode() }, exception);
        }
        updateResponse.setUpdatedIds((new Long[]{updatedMenuCode.getId()}));
        // The response holds the view re-read by the saved id, not the entity the DAO returned.
        updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] {
        		getMenuCodeDAO().getMenuCodeView(sessionContext, updatedMenuCode.getId())
        }));
        updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
                "EXCEPTION_GLOBAL_DATA_MENU_CODE_UPDATE_SUCCESSFUL",
                new Object[0]));
        return updateResponse;
    }
    
    /**
     * Delegates to the inherited delete with the menuCodeDAO field.
     */
    public DeleteResponse deleteMenuCodes(final SessionContext sessionContext, final Long[] menuCodeIds) throws GenericBusinessException {
    	String[] exceptionCodes = {"MENU_CODE_INVALID_OBJECT","MENU_CODE_DELETE_FAILED",
    			"EXCEPTION_GLOBAL_DATA_MENU_CODE_DELETE_SUCCESSFUL",
    			"EXCEPTION_GLOBAL_DATA_MENU_CODE_DELETE_PARTIAL"};
    	
    	return delete(sessionContext, menuCodeIds,
                menuCodeDAO, exceptionCodes, GenericBusinessException.class);
    }
    
    /**
     * Only a null object is refused, with GenericBusinessException; there are no code or date
     * checks.
     */
    public UpdateResponse updateFlightTag(SessionContext sessionContext,
            FlightTag flightTag) throws GenericBusinessException {
        if (flightTag == null) {
            throw new GenericBusinessException("FLIGHT_TAG_INVALID_OBJECT",
                    null, new NullPointerException());
        }
        UpdateResponse updateResponse = new UpdateResponse();
        FlightTag updatedFlightTag;
        try {
            // A ConstraintViolationException becomes FLIGHT_TAG_ALREADY_EXISTS with the tag code.
            updatedFlightTag = getFlightTagDAO()
                    .update(sessionContext, flightTag);
        } catch (ConstraintViolationException exception) {
            exception.printStackTrace();
            throw new GlobalDataException("FLIGHT_TAG_ALREADY_EXISTS",
                    new Object[] {flightTag.getFlightTagCode() }, exception);
        }
        updateResponse.setUpdatedIds((new Long[]{updatedFlightTag.getId()}));
        // The response holds the view re-read by the saved id.
        updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] {
        		getFlightTagDAO().getFlightTagView(sessionContext, updatedFlightTag.getId())
        }));
        updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
                "EXCEPTION_GLOBAL_DATA_FLIGHT_TAG_UPDATE_SUCCESSFUL",
                new Object[0]));
        return updateResponse;
    }
    
    public UpdateResponse updateFlightTagSetInUse(SessionContext sessionContext,
            Long[] flightTagIds,Boolean isCheked) throws GenericBusinessException {
        UpdateResponse updateResponse = new UpdateResponse();
        // The ids and the Boolean flag go straight to the DAO; only a message comes back.
        getFlightTagDAO()
                .updateFlightTagSetInUse(sessionContext, flightTagIds,isCheked);
        updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
                "EXCEPTION_GLOBAL_DATA_FLIGHT_TAGS_UPDATE_SUCCESSFUL",
                new Object[0]));
        return updateResponse;
    }
	
	public UpdateResponse importFlightTags(SessionContext sessionContext) throws GenericBusinessException {
		UpdateResponse updateResponse = new UpdateResponse();
		try {
				// Any exception from the DAO import is printed and rethrown as
				// FLIGHT_TAGS_IMPORT_FAILED.
				getFlightTagDAO().importFlightTags(sessionContext);
				updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_FLIGHT_TAGS_IMPORT_SUCCESSFUL", new Object[0]));
				return updateResponse;
		} catch (Exception e) {
			e.printStackTrace();
			throw new GlobalDataException("FLIGHT_TAGS_IMPORT_FAILED", null, e);
		}
	}

	public UpdateResponse importMenuCodes(SessionContext sessionContext) throws GenericBusinessException {
		UpdateResponse updateResponse = new UpdateResponse();
		try {
			// Any exception from the DAO import is printed and rethrown as
			// MENU_CODES_IMPORT_FAILED.
			getMenuCodeDAO().importMenuCodes(sessionContext);
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_MENU_CODES_IMPORT_SUCCESSFUL", new Object[0]));
			return updateResponse;
		} catch (Exception e) {
			e.printStackTrace();
			throw new GlobalDataException("MENU_CODES_IMPORT_FAILED", null, e);
		}
	}

	public void deleteStationGrpMemberByIds(SessionContext sessionContext,ArrayList<Integer> stationGroupMemberIds)
	{

		// Removes members by their own Integer ids, whereas deleteGroupMemberByGroupIds removes
		// them by group.
		getStationGroupDAO().deleteStationGrpMemberByIds(sessionContext, stationGroupMemberIds);
	}

	public Boolean checkIsUsedInRules(SessionContext sessionContext,Long stationGrpId)
	{
		List<BigDecimal> list;
		Boolean isused = false;
		// The single id is wrapped in an array for checkUsage.
		list = getStationGroupDAO().checkUsage(sessionContext,new Long[]{stationGrpId});
		// Reports true when checkUsage returns at least one row for this id, and false for a null
		// or empty result.
		if(list != null && list.size() > 0){
			isused = true;
		}else{
			isused = false;
		}
		return isused;
	}
	
	public InsertResponse insertCarrierLanguages (SessionContext sessionContext, ArrayList<CarrierLanguage> languages) throws GenericBusinessException {
		InsertResponse insertResponse = new InsertResponse();

		Long id = null;


		// Inserts one language at a time in list order. A null entry or a failure stops the loop
		// after the earlier inserts have been issued, and only the last new id is returned; an
		// empty list returns an id array holding one null.
		for(CarrierLanguage cLang : languages){

			if(cLang == null) {
				throw new GlobalDataException("FLIGHT_TAG_INVALID_OBJECT", null, new NullPointerException());
			}
			try {
				id = getCarrierLanguageDAO().insert(sessionContext, cLang);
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

	public DeleteResponse deleteCarrierLanguages (SessionContext sessionContext, Long[] carrierLanguageIds) throws GenericBusinessException {
		String[] exceptionCodes = {"MODULE_TYPE_INVALID_OBJECT", "MODULE_TYPE_DELETE_FAILED", "EXCEPTION_GLOBAL_DATA_MODULE_TYPE_DELETE_SUCCESSFUL", "EXCEPTION_GLOBAL_DATA_MODULE_TYPE_DELETE_PARTIAL"};
		// Delegates to the inherited delete with the carrierLanguageDAO field.
		return delete(sessionContext, carrierLanguageIds, carrierLanguageDAO, exceptionCodes, GenericBusinessException.class);
	}

	/**
	 * Same reset-then-save pattern as the other setXAsDefault methods, for carrier languages.
	 */
	public UpdateResponse setCarrierLanguageAsDefault(SessionContext sc, CarrierLanguage carrierLanguage, boolean clearFlag) throws GenericBusinessException {
		List<CarrierLanguage> languageList = null;
		CarrierLanguage dbCarrierLanguage = null;
		CarrierLanguage newCarrierLanguage = null;
		UpdateResponse updateResponse = new UpdateResponse();

		// For the other carrier language objects in DB, set isDefault as 0
		if((languageList = this.findAllCarrierLanguage(sc)) != null){

			if(!clearFlag){
				Iterator<CarrierLanguage> iterator = languageList.iterator();
				while(iterator.hasNext()){
					dbCarrierLanguage = iterator.next();
					// Compares through longValue, so isDefault must be non-null, as must each
					// listed id.
					if(!dbCarrierLanguage.getId().equals(carrierLanguage.getId()) && dbCarrierLanguage.getIsDefault().longValue() == 1){
						dbCarrierLanguage.setIsDefault(0L);
						// Each reset language is saved with the single-argument update.
						getCarrierLanguageDAO().update(dbCarrierLanguage);
					}
				}
			}

			try {
				// persist the given carrier language
				newCarrierLanguage = getCarrierLanguageDAO().update(sc, carrierLanguage, true);

			} catch(ConstraintViolationException exception) {
				throw new GlobalDataException("COLOUR_ALREADY_EXISTS", new Object[] {carrierLanguage.getSystemLanguage().getSystemLanguageCode()}, exception);
			}

			// The response carries the saved language and a message but no updated ids.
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
