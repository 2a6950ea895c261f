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
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.DomainObject;
import com.evromex.gp.domain.EquipmentType;
import com.evromex.gp.domain.ExchangeType;
import com.evromex.gp.domain.GalleyType;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ProductType;
import com.evromex.ifx.dao.masterdata.CarrierDao;
import com.evromex.ifx.dao.masterdata.ClassOfSvcDao;
import com.evromex.ifx.dao.masterdata.CountryDao;
import com.evromex.ifx.dao.masterdata.CurrencyDao;
import com.evromex.ifx.dao.masterdata.HaulageTypeDao;
import com.evromex.ifx.dao.masterdata.StationDao;
import com.evromex.ifx.dao.masterdata.UnitOfMeasureDao;
import java.util.Arrays;
import java.util.Date;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Service for the global reference types (exchange, equipment, galley and product types), each
 * with an effective date and an end date. Inserts and deletes hand a list of message keys to the
 * inherited insert and delete. Updates are validated and saved here.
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
	private SearchDao     searchDao;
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
	
	
	
	public final static Logger  logger=Logger.getLogger(GlobalDataManager.class);
	
	public InsertResponse insertExchangeType(SessionContext sessionContext,
			ExchangeType exchangeType) throws GenericBusinessException  {
		// Message keys by position: invalid object, "already exists" in both the second and third
		// slots, then the success message. Keep this order when adding a key.
		String[] exceptionCodes = {
				"EXCHANGE_TYPE_INVALID_OBJECT",
				"EXCHANGE_TYPE_ALREADY_EXISTS",
				"EXCHANGE_TYPE_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_EXCHANGE_TYPE_INSERT_SUCCESSFUL" };
		return insert(sessionContext, exchangeType, getExchangeCodeDao(),
				exceptionCodes, GlobalDataException.class);
	}
	
	/**
	 * Runs before an insert can pass. A blank code or name throws. Otherwise the result of the
	 * date check on the effective and end dates is returned.
	 */
	protected boolean validateInsertExchangeType(DomainObject domainObject) throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject), getEndDate(domainObject));
	}
	
	/**
	 * The error key is built from getConstantName, so a prefix of EXCHANGE_TYPE gives
	 * EXCHANGE_TYPE_INVALID_CODE. The code is checked first, so a record with both fields blank
	 * reports only the code error.
	 */
	private void validateCodeAndName(DomainObject domainObject) throws GenericBusinessException {
		String code = getCode(domainObject);
		String name = getName(domainObject);
		// Whitespace-only values count as missing: "  " trims to length 0 and is rejected, the
		// same as null.
		if ( (code == null) || (code.trim().length()==0) ) {
			throw new GlobalDataException(getConstantName(domainObject) + "_INVALID_CODE", null, new NullPointerException());
		}
		if ( (name == null) || (name.trim().length()==0) ) {
			throw new GlobalDataException(getConstantName(domainObject) + "_INVALID_NAME", null, new NullPointerException());
		}
	}
	
	 
	/**
	 * Validates and saves one exchange type. If the type is in use, the departure board view is
	 * refreshed first.
	 */
	public UpdateResponse updateExchangeType(SessionContext sessionContext,
			ExchangeType exchangeType )throws GlobalDataException  {
		ExchangeType newExchangeType=null;
		UpdateResponse updateResponse = new UpdateResponse();
		boolean dateFlag=false;
		if(exchangeType==null)
		throw new GlobalDataException("EXCHANGE_TYPE_INVALID_OBJECT",null,new NullPointerException());
		else if(exchangeType!=null) {
			Date effDate=exchangeType.getEffDate();
			Date endDate=exchangeType.getEndDate();
			// Only an exactly empty code or name is rejected here. Null or whitespace-only values
			// go on to the date check and the DAO. The invalid-object key is used for both cases.
			if("".equals(exchangeType.getExchangeTypeCode()))
			throw new GlobalDataException("EXCHANGE_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if("".equals(exchangeType.getExchangeTypeName()))
			throw new GlobalDataException("EXCHANGE_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if(effDate == null){
				// A missing effective date defaults to now. The object stores the GMT form, but
				// the date check below compares the local "now" against the end date.
				Date currentDate = DateUtil.getDate();
				effDate=currentDate;
				exchangeType.setEffDate(DateUtil.getGMTDate(effDate));
		    }	
			// If this returns false, nothing is saved and the response is returned empty, with no
			// ids, objects or message.
			dateFlag=dateValidation(effDate, endDate);		
			if(dateFlag){
				try {
					// an exchange type in use forces a refresh of the departure board view
					if(getExchangeCodeDao().exchangeTypeUsed(sessionContext, exchangeType.getId(), exchangeType.getExchangeTypeCode(), null)){
						getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
					}
					// A constraint violation on save is reported as a duplicate, with the
					// submitted code as the message argument.
					newExchangeType = (ExchangeType) getExchangeCodeDao().update(sessionContext, exchangeType);
				} catch (ConstraintViolationException exception) {
					throw new GlobalDataException("EXCHANGE_TYPE_ALREADY_EXISTS", new Object[] {exchangeType.getExchangeTypeCode() }, exception);
				}
				// The response carries the id and object returned by the DAO, not the object that
				// was passed in.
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
	 * refreshed beforehand.
	 */
	public DeleteResponse deleteExchangeType(SessionContext sessionContext,
			Long[] exchangeTypeIds) throws GenericBusinessException  {
		// Message keys by position: invalid object, delete failed, full success, partial success.
		String[] exceptionCodes = {
				"EXCHANGE_TYPE_INVALID_OBJECT",
				"EXCHANGE_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_EXCHANGE_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_EXCHANGE_TYPE_DELETE_PARTIAL" };
		// Here the in-use check is by id list. Zero stands in for the single id and the code is
		// null, the reverse of the check made on update.
		if(getExchangeCodeDao().exchangeTypeUsed(sessionContext, 0L, null, exchangeTypeIds)){
			getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
		}
		// The refresh above has already run by this point, so it is not undone if this delete
		// fails or only partly succeeds.
		return  delete(sessionContext, exchangeTypeIds, exchangeCodeDao,
				exceptionCodes, GlobalDataException.class);
	}
	
	/****Equipment Type methods** */

	public InsertResponse insertEquipmentType(SessionContext sessionContext,
			EquipmentType equipmentType) throws GenericBusinessException  {
		// Same positional layout as the exchange-type keys: invalid, already exists twice,
		// success.
		String[] exceptionCodes = { 
				"EQUIPMENT_TYPE_INVALID_OBJECT",
				"EQUIPMENT_TYPE_ALREADY_EXISTS",
				"EQUIPMENT_TYPE_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_EQUIPMENT_TYPE_CREATE_SUCCESSFUL" };
		return (InsertResponse) insert(sessionContext,
				equipmentType, getEquipmentTypeDao(), exceptionCodes,
				GlobalDataException.class);
	}
	
	protected boolean validateInsertEquipmentType(DomainObject domainObject) throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject), getEndDate(domainObject));
	}
	
	/**
	 * Same flow as updateExchangeType, but with no in-use check and no view refresh.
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
			// Only an exactly empty code or name is rejected. Null or whitespace-only values reach
			// the DAO.
			if("".equals(equipmentType.getEquipmentTypeCode()))
			throw new GlobalDataException("EQUIPMENT_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if("".equals(equipmentType.getEquipmentTypeName()))
			throw new GlobalDataException("EQUIPMENT_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if(effDate == null){
				// A missing effective date defaults to now, stored in GMT form. The local value is
				// what gets checked against the end date.
				Date currentDate = DateUtil.getDate();
				effDate=currentDate;
				equipmentType.setEffDate(DateUtil.getGMTDate(effDate));
		    }	
			dateFlag=dateValidation(effDate, endDate);		
			if(dateFlag){
				try {
					// A constraint violation here is reported as a duplicate equipment type code.
					newEquipmentType = (EquipmentType) getEquipmentTypeDao().update(sessionContext, equipmentType);
				} catch (ConstraintViolationException exception) {
					throw new GlobalDataException("EQUIPMENT_TYPE_ALREADY_EXISTS", new Object[] {equipmentType.getEquipmentTypeCode() }, exception);
				}	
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
	
	public DeleteResponse deleteEquipmentType(SessionContext sessionContext, Long[] equipmentTypeIds) 
			throws GenericBusinessException {
		// Message keys by position: invalid object, delete failed, full success, partial success.
		String[] exceptionCodes = { 
				"EQUIPMENT_TYPE_INVALID_OBJECT",
				"EQUIPMENT_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_EQUIPMENT_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_EQUIPMENT_TYPE_DELETE_PARTIAL" };
		return (DeleteResponse) delete(sessionContext,
				equipmentTypeIds, equipmentTypeDao, exceptionCodes,
				GlobalDataException.class);
	}

	
	
	/**galley type methods** */
	
	public InsertResponse insertGalleyType(SessionContext sessionContext,
			GalleyType galleyType) throws GenericBusinessException  {
		String[] exceptionCodes = {
				"GALLEY_TYPE_INVALID_OBJECT",
				"GALLEY_TYPE_ALREADY_EXISTS",
				"GALLEY_TYPE_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_GALLEY_TYPE_CREATE_SUCCESSFUL" };
		return insert(sessionContext, galleyType, getGalleyTYpeDao(),
				exceptionCodes, GlobalDataException.class);
	}
	
	protected boolean validateInsertGalleyType(DomainObject domainObject) throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject), getEndDate(domainObject));
	}
	
	/**
	 * Same flow as updateEquipmentType, applied to galley types.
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
			// Only an exactly empty code or name is rejected. Null or whitespace-only values reach
			// the DAO.
			if("".equals(galleyType.getGalleyTypeCode()))
			throw new GlobalDataException("GALLEY_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if("".equals(galleyType.getGalleyTypeName()))
			throw new GlobalDataException("GALLEY_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if(effDate == null){
				Date currentDate = DateUtil.getDate();
				effDate=currentDate;
				// The GMT form of the current date is stored. The local date is what gets checked
				// against the end date.
				galleyType.setEffDate(DateUtil.getGMTDate(currentDate));
		    }	
			dateFlag=dateValidation(effDate, endDate);		
			if(dateFlag){
				try {
					newGalleyType = (GalleyType) getGalleyTYpeDao().update(sessionContext, galleyType);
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
	
	public DeleteResponse deleteGalleyType(SessionContext sessionContext,
			Long[] galleyTypeIds) throws GenericBusinessException  {
		// Message keys by position: invalid object, delete failed, full success, partial success.
		String[] exceptionCodes = {
				"GALLEY_TYPE_INVALID_OBJECT",
				"GALLEY_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_GALLEY_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_GALLEY_TYPE_DELETE_PARTIAL" };
		return (DeleteResponse) delete(sessionContext, galleyTypeIds,
				galleyTYpeDao, exceptionCodes,GenericBusinessException.class);
	}
	
	  /** product type methods**/
	public InsertResponse insertProductType(SessionContext sessionContext,
			ProductType productType) throws GenericBusinessException  {
		String[] exceptionCodes = {
				"PRODUCT_TYPE_INVALID_OBJECT",
				"PRODUCT_TYPE_ALREADY_EXISTS",
				"PRODUCT_TYPE_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_PRODUCT_TYPE_CREATE_SUCCESSFUL" };
		return (InsertResponse) insert(sessionContext, productType,
				getProductTypeDao(), exceptionCodes,
				GlobalDataException.class);
	}

	protected boolean validateInsertProductType(DomainObject domainObject) throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject), getEndDate(domainObject));
	}
	
	
	/**
	 * Unlike the other updates, this one rejects null and whitespace-only codes and names,
	 * matching the insert validation.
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
			// The null test must stay before trim(), or a null code would throw a
			// NullPointerException instead of the invalid-object error.
			if(productType.getProductTypeCode()==null || productType.getProductTypeCode().trim().length()==0)
				throw new GlobalDataException("PRODUCT_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if(productType.getProductTypeName()==null || productType.getProductTypeName().trim().length()==0)
				throw new GlobalDataException("PRODUCT_TYPE_INVALID_OBJECT",null,new NullPointerException());
			else if(effDate == null){
				Date currentDate = DateUtil.getDate();
				effDate=currentDate;
				// The GMT form of the current date is stored. The local date is what gets checked
				// against the end date.
				productType.setEffDate(DateUtil.getGMTDate(currentDate));
		    }	
			dateFlag=dateValidation(effDate, endDate);		
			if(dateFlag){
				try {
					newProductType = (ProductType) getProductTypeDao().update(sessionContext, productType);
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


	public DeleteResponse deleteProductType(SessionContext sessionContext,
			Long[] productTypeIds) throws GenericBusinessException  {
		// Message keys by position: invalid object, delete failed, full success, partial success.
		String[] exceptionCodes = {
				"PRODUCT_TYPE_INVALID_OBJECT",
				"PRODUCT_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_PRODUCT_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_PRODUCT_TYPE_DELETE_PARTIAL" };
		return (DeleteResponse) delete(sessionContext, productTypeIds,
				productTypeDao, exceptionCodes,
				GenericBusinessException.class);
	}
}
