package com.evromex.gp.business.globaldata.manager;

import com.evromex.framework.exception.DAOException;
import com.evromex.gp.business.common.util.ContextUtil;
import com.evromex.gp.business.globaldata.dao.PartCategoryDAO;
import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.search.SearchContext;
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
import com.evromex.gp.domain.DomainObject;
import com.evromex.gp.domain.EquipmentType;
import com.evromex.gp.domain.ExchangeType;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.GPPartType;
import com.evromex.gp.domain.GalleyType;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ImageType;
import com.evromex.gp.domain.ModuleType;
import com.evromex.gp.domain.NoteType;
import com.evromex.gp.domain.PartCategory;
import com.evromex.gp.domain.PartSectorUsage;
import com.evromex.gp.domain.ProductCategory;
import com.evromex.gp.domain.ProductType;
import com.evromex.gp.domain.ReportManualType;
import com.evromex.gp.domain.ReportType;
import com.evromex.gp.domain.ShapeType;
import com.evromex.gp.domain.Supplier;
import com.evromex.model.UnitOfMeasure;
import com.evromex.model.masterdata.ClassOfSvc;
import com.evromex.model.masterdata.Currency;
import com.evromex.model.masterdata.HaulageType;
import com.evromex.model.party.Carrier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Manager for global data records such as GP part types, part categories and
 * the various type and master lists.
 */
public class GlobalDataManager extends AbstractManager {

	/**
	 * deletePartCategory reads this field directly, while the other part category calls go through
	 * getPartCategoryDAO().
	 */
	private PartCategoryDAO partCategoryDAO;
	public static final Logger logger = Logger.getLogger(GlobalDataManager.class);
	


	/**
	 * Update an existing GPPartType
	 *
	 * @param sessionContext
	 * @param gpPartType
	 * @throws GlobalDataException
	 */

	public UpdateResponse updateGPPartType(SessionContext sessionContext,GPPartType gpPartType)
			throws GlobalDataException {

		// This stays null unless the DAO update returns without an exception.
		GPPartType newGPPartType = null;

		UpdateResponse updateResponse = new UpdateResponse();

		Date currentDate = null;

		boolean dateFlag = false;

		// A null argument is rejected before any field is read. The NullPointerException is
		// created only as the cause and is never thrown by itself.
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

			// Because of trim(), a value made only of whitespace counts as missing, the same as
			// null or empty.
			if (gpPartType.getPartTypeName() == null
					|| gpPartType.getPartTypeName().trim().length() == 0)
				throw new GlobalDataException("GPPART_TYPE_ALREADY_EXISTS",
						null, new NullPointerException());

			// When no effective date is given, the current date is used. The local value feeds the
			// date check below, while the GMT form of the same instant is what gets stored on the
			// object and sent to the DAO.
			if (effDate == null) {

				currentDate = DateUtil.getDate();
				effDate = currentDate;
				gpPartType.setEffDate(DateUtil.getGMTDate(currentDate));
			}

			// The update runs only when dateValidation returns true. When it returns false, the
			// caller gets an UpdateResponse with no ids, domain objects or message, and nothing is
			// raised here.
			dateFlag = dateValidation(effDate, endDate);

			// Update in database
			if (dateFlag) {

				// Only a ConstraintViolationException is translated here, into an "already exists"
				// error that carries the part type code as its message argument. Any other
				// exception from the DAO reaches the caller unchanged.
				try {
					newGPPartType = (GPPartType) getGpPartTypeDAO().update(sessionContext,gpPartType);

				} catch (ConstraintViolationException exception) {

					throw new GlobalDataException(
							"GPPART_TYPE_ALREADY_EXISTS", new Object[] { gpPartType
									.getPartTypeCode() }, exception);
				}

				// The response is built from the object returned by update, not from the argument,
				// so the id and domain object are whatever the DAO handed back.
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

		// This response is returned whether or not the update ran, so callers have to check for
		// updated ids rather than assume success.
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
        // The four message keys go into the inherited delete as a single array, so their order
        // carries their meaning: invalid object, failure, success, partial. Keep that order when
        // editing.
        String[] exceptionCodes = { "PART_CATEGORY_INVALID_OBJECT",
                "PART_CATEGORY_DELETE_FAILED",
                "EXCEPTION_GLOBAL_DATA_PART_CATEGORY_DELETE_SUCCESSFUL",
                "EXCEPTION_GLOBAL_DATA_PART_CATEGORY_DELETE_PARTIAL" };
        // This reads the partCategoryDAO field directly, whereas the other part category methods
        // go through getPartCategoryDAO(). GenericBusinessException.class is the type handed to
        // delete for the errors it raises.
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

        // The keys are positional. The "already exists" key fills two slots on purpose, so
        // removing one of them would shift the success key into a different position.
        String[] exceptionCodes = {
                "PART_CATEGORY_INVALID_OBJECT",
                "PART_CATEGORY_ALREADY_EXISTS",
                "PART_CATEGORY_ALREADY_EXISTS",
                "EXCEPTION_GLOBAL_DATA_PART_CATEGORY_CREATE_SUCCESSFUL" };
              
		// GlobalDataException.class is the exception type handed to the inherited insert, which
		// differs from the GenericBusinessException.class used for delete.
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

        // The code and name check runs before the date check. The boolean returned reflects only
        // the dates.
        validateCodeAndName(domainObject);
		boolean isDateValid = dateValidation(getEffDate(domainObject), getEndDate(domainObject));

		return isDateValid;
    }

	
	/**
	 * Update part category in database
	 *
	 * @param partCategory
	 * @throws GlobalDataException
	 */

	public UpdateResponse updatePartCategory(SessionContext sessionContext,PartCategory partCategory)
			throws GlobalDataException {

		// This stays null unless the DAO update returns without an exception.
		PartCategory newPartCategory = null;

		UpdateResponse updateResponse = new UpdateResponse();

		Date currentDate = null;

		boolean dateFlag = false;

		// A null argument is rejected before any field is read. The NullPointerException is
		// created only as the cause and is never thrown by itself.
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

			// Because of trim(), a value made only of whitespace counts as missing, the same as
			// null or empty.
			if (partCategory.getPartCategoryName() == null
					|| partCategory.getPartCategoryName().trim().length() == 0)
				throw new GlobalDataException("PART_CATEGORY_INVALID_OBJECT",
						null, new NullPointerException());

			// When no effective date is given, the current date is used. The local value feeds the
			// date check below, while the GMT form of the same instant is what gets stored on the
			// object and sent to the DAO.
			if (effDate == null) {

				currentDate = DateUtil.getDate();
				effDate = currentDate;
				partCategory.setEffDate(DateUtil.getGMTDate(currentDate));
			}

			// The update runs only when dateValidation returns true. When it returns false, the
			// caller gets an UpdateResponse with no ids, domain objects or message, and nothing is
			// raised here.
			dateFlag = dateValidation(effDate, endDate);

			// Update in database
			if (dateFlag) {

				// Only a ConstraintViolationException is translated here, into an "already exists"
				// error that carries the part category code as its message argument. Any other
				// exception from the DAO reaches the caller unchanged.
				try {
					newPartCategory = (PartCategory) getPartCategoryDAO().update(sessionContext,partCategory);

				} catch (ConstraintViolationException exception) {

					throw new GlobalDataException(
							"PART_CATEGORY_ALREADY_EXISTS", new Object[] { partCategory
									.getPartCategoryCode() }, exception);
				}

				// The response is built from the object returned by update, not from the argument,
				// so the id and domain object are whatever the DAO handed back.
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

		// This response is returned whether or not the update ran, so callers have to check for
		// updated ids rather than assume success.
		return updateResponse;

	}

	

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */

	public List<App> findApp(SessionContext sessionContext)
			throws GlobalDataException {
		// Lookups of this form are limited to the carrier id held in the session context.
		return getAppDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */

	public List<AircraftTypeMaster> findAircraftTypeMaster(
			SessionContext sessionContext) throws GlobalDataException {
		return getAircraftTypeMasterDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */

	public List<AccessProf> findAccessProf(SessionContext sessionContext)
			throws GlobalDataException {
		return getAccessProfDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */

	public List<Caterer> findCaterer(SessionContext sessionContext)
			throws GlobalDataException {
		// Unlike the other list lookups, this one passes no carrier id, so the list is not limited
		// by the session's carrier.
		return getCatererDAO().findAll();
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<Carrier> findAllCarrier(SessionContext sessionContext) throws GlobalDataException {

		List<Carrier> carrierList = null;
		try {
			// DAOException is the only exception wrapped here. Any other exception from the DAO
			// passes through unchanged.
			carrierList = getCarrierDAO().getCarrier(ContextUtil.getAppContext(sessionContext), "", "");

		} catch (DAOException exception) {
			throw new GlobalDataException("GLOBAL_DATA_EQUIPMENT_TYPE_FETCH_FAILED", null, exception);
		}
		return carrierList;

	}
	

	public List<Currency> findAllCurrency(SessionContext sessionContext)
			throws GlobalDataException {

		List<Currency> currencyList = new ArrayList();
		Currency currency = null;
		FlexSearch flexSearch = new FlexSearch();
		// The search carries a single default Filter and an empty parameter list, and "_it" is
		// passed as the alias to SearchContext.
		Filter filters[] = new Filter[1];
		filters[0] = new Filter();
		flexSearch.setFilters(filters);
		List params = new ArrayList();		
		try {
			
			flexSearch.setSearchClassName(Currency.class.getName());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		ISearch search = new FlexSearchWrapper(flexSearch);		
		SearchContext ctx = new SearchContext(search.getSearchClass(),
				"_it", params);
		List<GenericDomainObject> genericDomainObjectList = getSearchDao()
				.search(ctx, search);	
		// Every search result is cast to Currency. A result of any other type would raise
		// ClassCastException, and that is not caught here.
		for (Iterator iterator = genericDomainObjectList.iterator(); iterator
				.hasNext();) {
			currency=new Currency();
			currency = (Currency) iterator.next();
			currencyList.add(currency);
		}
		logger.info("Sizzzzzze"+genericDomainObjectList.size());
		return currencyList;
	}
	
	/**
	 * On DAOException the stack trace is printed and null is returned, so callers must handle a
	 * null list as well as an empty one.
	 */
	public List<HaulageType> findAllHaulageType(SessionContext sessionContext)
			throws GlobalDataException {
		List<HaulageType> findHaulageType = null;
		try {
			// The party role id passed as the second argument comes from the same app context as
			// the first argument.
			findHaulageType = getHaulageTypeDao().getHaulageType(
					ContextUtil.getAppContext(sessionContext),
					ContextUtil.getAppContext(sessionContext).getPrtyRoleId());
		} catch (DAOException e) {
			e.printStackTrace();
		}

		return findHaulageType;

	}
	
	/**
	 * On DAOException the stack trace is printed and null is returned, so callers must handle a
	 * null list as well as an empty one.
	 */
	public List<UnitOfMeasure> findAllUom(SessionContext sessionContext)
			throws GlobalDataException {
		List<UnitOfMeasure> findUom = null;
		try {
			findUom = getUnitOfMeasureDao().getUnitOfMeasure(
					ContextUtil.getAppContext(sessionContext), "", "");
		} catch (DAOException e) {
			e.printStackTrace();
		}

		return findUom;

	}
	
	/**
	 * On DAOException the stack trace is printed and null is returned, so callers must handle a
	 * null list as well as an empty one.
	 */
	public List<ClassOfSvc> findAllClassOfSvc(SessionContext sessionContext)
			throws GlobalDataException {
		List<ClassOfSvc> findClassOfSvc = null;
		try {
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
		return getPartCategoryDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<GPPartType> findAllGPPartType(SessionContext sessionContext)
			throws GlobalDataException {
		return getGpPartTypeDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 */

	public List<ExchangeType> findAllExchangeType(SessionContext sessionContext) {
		return getExchangeCodeDao().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */

	public List<AircraftZone> findAllAircraftZone(SessionContext sessionContext)
			throws GlobalDataException {
		return getAircraftZoneDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<Colour> findAllColour(SessionContext sessionContext)
			throws GlobalDataException {
		return getColourDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<CarrierLanguage> findAllCarrierLanguage(
			SessionContext sessionContext) throws GlobalDataException {
		return getCarrierLanguageDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * @param sessionContext
	 * @return
	 * @throws GlobalDataException
	 */
	public List<EquipmentType> findAllEquipmentType(
			SessionContext sessionContext) throws GlobalDataException {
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

		ExchangeType exchangeType = null;
		try {
			// Any Exception from getById, including runtime exceptions, is wrapped in a
			// GlobalDataException with the fetch-failed key. Any result that comes back without an
			// exception is simply cast and returned.
			exchangeType = (ExchangeType) getExchangeCodeDao().getById(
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

		EquipmentType equipmentType = null;
		try {
			equipmentType = (EquipmentType) getEquipmentTypeDao().getById(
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

		GalleyType galleyType = null;
		try {
			galleyType = (GalleyType) getGalleyTYpeDao().getById(galleyTypeId);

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

		AircraftZone aircraftZone = null;
		try {
			aircraftZone = (AircraftZone) getAircraftZoneDAO().getById(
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

		ProductType productType = null;
		try {
			productType = (ProductType) getProductTypeDao().getById(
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

		Supplier supplier = null;
		try {
			supplier = (Supplier) getSupplierDAO().getById(supplierId);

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

		PartSectorUsage partSectorUsage = null;
		try {
			partSectorUsage = (PartSectorUsage) getPartSectorUsageDAO()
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

		Carrier carrier = null;
		try {
			// The carrier id comes from the session context rather than from a parameter, so this
			// always looks up the session's own carrier.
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

		Currency currency = null;
		try {
			Map<String,String> currencyMap= new HashMap<String,String>();
			currencyMap.put("station", "");
			currencyMap.put("caterer", "");
			currencyMap.put("carrier", "");
			List<Currency> currencyList =getCurrencyDao()
					.getCurrency(
							ContextUtil.getAppContext(sessionContext),"", currencyMap);
			
			for (Iterator iterator = currencyList.iterator(); iterator.hasNext();) {
				currency=new Currency();
				currency = (Currency) iterator.next();	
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
			colour = (Colour) getColourDAO().getById(colourId);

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
			gpPartType = (GPPartType) getGpPartTypeDAO().getById(gpPartTypeId);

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
			moduleType = (ModuleType) getModuleTypeDao().getById(moduleTypeId);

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
			imageType = (ImageType) getImageTypeDAO().getById(imageTypeId);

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
            partCategory = (PartCategory) getPartCategoryDAO().getById(
                    partCategoryId);

        } catch (Exception e) {

			throw new GlobalDataException("GLOBAL_DATA_PART_CATEGORY_FETCH_FAILED",
                    null, e);
        }
        return partCategory;

    }
	
	

}
