package com.evromex.gp.business.globaldata.manager;

import com.evromex.framework.exception.DAOException;
import com.evromex.gp.business.common.util.ContextUtil;
import com.evromex.gp.business.globaldata.dao.PartSectorUsageDAO;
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
import com.evromex.gp.domain.AircraftZone;
import com.evromex.gp.domain.Colour;
import com.evromex.gp.domain.DomainObject;
import com.evromex.gp.domain.EquipmentType;
import com.evromex.gp.domain.ExchangeType;
import com.evromex.gp.domain.Filter;
import com.evromex.gp.domain.GalleyType;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.GpFlightType;
import com.evromex.gp.domain.ImageType;
import com.evromex.gp.domain.NoteType;
import com.evromex.gp.domain.PartSectorUsage;
import com.evromex.gp.domain.ProductCategory;
import com.evromex.gp.domain.ReportManualType;
import com.evromex.gp.domain.ReportType;
import com.evromex.gp.domain.ShapeType;
import com.evromex.model.UnitOfMeasure;
import com.evromex.model.geo.Country;
import com.evromex.model.geo.Station;
import com.evromex.model.masterdata.ClassOfSvc;
import com.evromex.model.masterdata.HaulageType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Reads and maintains reference data. Failures reach callers as GlobalDataException carrying an
 * i18n message key.
 */
public class GlobalDataManager extends AbstractManager {

	private PartSectorUsageDAO partSectorUsageDAO;

	public static final Logger logger = Logger.getLogger(GlobalDataManager.class);

	/**
	 * Returns whatever getById yields. Any failure, checked or not, is wrapped with the
	 * fetch-failed key.
	 */
	public ProductCategory findProductCategory(SessionContext sessionContext, Long productCategoryId)
			throws GlobalDataException {

		ProductCategory productCategory = null;

		try {
			productCategory = (ProductCategory) this.getProductCategoryDAO().getById(productCategoryId);
			return productCategory;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_PRODUCT_CATEGORY_FETCH_FAILED", null, exception);
		}
	}

	/**
	 * Returns whatever getById yields. Any failure is wrapped with the report manual fetch key.
	 */
	public ReportManualType findReportManual(SessionContext sessionContext, Long reportManualTypeId)
			throws GlobalDataException {

		ReportManualType reportManualType = null;

		try {
			reportManualType = (ReportManualType) this.getReportManualTypeDAO().getById(reportManualTypeId);
			return reportManualType;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_REPORT_MANUAL_FETCH_FAILED", null, exception);
		}
	}

	/**
	 * Returns whatever getById yields. Any failure is wrapped with the report type fetch key.
	 */
	public ReportType findReportType(SessionContext sessionContext, Long reportTypeId) throws GlobalDataException {

		ReportType reportType = null;
		try {
			reportType = (ReportType) this.getReportTypeDAO().getById(reportTypeId);
			return reportType;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_REPORT_TYPE_FETCH_FAILED", null, exception);
		}
	}

	/**
	 * Returns whatever getById yields. Any failure is wrapped with the shape type fetch key.
	 */
	public ShapeType findShapeType(SessionContext sessionContext, Long shapeTypeId) throws GlobalDataException {

		ShapeType shapeType = null;
		try {
			shapeType = (ShapeType) this.getShapeTypeDao().getById(shapeTypeId);
			return shapeType;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_SHAPE_TYPE_FETCH_FAILED", null, exception);
		}
	}

	/**
	 * Returns whatever getById yields. Any failure is wrapped with the note type fetch key.
	 */
	public NoteType findNoteType(SessionContext sessionContext, Long noteTypeId) throws GlobalDataException {

		NoteType noteType = null;

		try {
			noteType = (NoteType) this.getNoteTypeDao().getById(noteTypeId);
			return noteType;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_NOTE_TYPE_FETCH_FAILED", null, exception);
		}

	}

	/**
	 * Looks up by the "noteTypeCode" field, limited to the session's carrier. DAO exceptions are
	 * not wrapped here.
	 */
	public List<NoteType> findNoteTypeCode(SessionContext sessionContext, String noteTypeCode)
			throws GlobalDataException {

		return this.getNoteTypeDao().findByCode("noteTypeCode", noteTypeCode, sessionContext.getCarrierId());
	}

	public ClassOfSvc findClassOfSvc(SessionContext sessionContext, Long classofSvcId) throws GlobalDataException {

		ClassOfSvc classOfSvc = null;

		try {

			classOfSvc = this.getClassOfSvcDao().findUniqueClassOfSvc(ContextUtil.getAppContext(sessionContext),
					classOfSvc);
			return classOfSvc;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_EQUIPMENT_TYPE_FETCH_FAILED", null, exception);
		}

	}

	public HaulageType findHaulageType(SessionContext sessionContext, Long haulageTypeId) throws GlobalDataException {

		HaulageType haulageType = null;

		try {

			haulageType = this.getHaulageTypeDao().findUniqueHaulageType(ContextUtil.getAppContext(sessionContext),
					haulageType);
			return haulageType;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_EQUIPMENT_TYPE_FETCH_FAILED", null, exception);
		}
	}

	/**
	 * A null uomId fails on longValue inside the try block, so it also surfaces as a
	 * GlobalDataException.
	 */
	public UnitOfMeasure findUom(SessionContext sessionContext, Long uomId) throws GlobalDataException {

		UnitOfMeasure unitOfMeasure = null;

		try {

			unitOfMeasure = this.getUnitOfMeasureDao().getUnitOfMeasure(ContextUtil.getAppContext(sessionContext),
					uomId.longValue());
			return unitOfMeasure;
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_EQUIPMENT_TYPE_FETCH_FAILED", null, exception);
		}

	}

	/**
	 * Passes empty strings to getCountry. A DAOException is only printed, so callers get null
	 * rather than an exception when the lookup fails.
	 */
	public List<Country> findAllCountry(SessionContext sessionContext) throws GlobalDataException {

		List<Country> countryList = null;
		try {
			countryList = getCountryDao().getCountry(ContextUtil.getAppContext(sessionContext), "", "");
		} catch (DAOException e) {
			e.printStackTrace();
		}

		return countryList;
	}

	public List<GpFlightType> findAllFlightType(SessionContext sessionContext) throws GlobalDataException {
		List<GpFlightType> flightTypeList = null;
		return flightTypeList;
	}

	public List<Station> findAllStation(SessionContext sessionContext) throws GlobalDataException {
		List<Station> stationList = new ArrayList<Station>();
		Station station = null;

		FlexSearch flexSearch = new FlexSearch();

		// One blank filter and an empty parameter list, with "_it" as the query alias, so every
		// station is selected.
		Filter[] filters = { new Filter() };
		flexSearch.setFilters(filters);
		List<Object> paramList = new ArrayList<Object>();

		try {
			flexSearch.setSearchClassName(Station.class.getName());
		} catch (ClassNotFoundException e) {

			e.printStackTrace();
		}

		ISearch search = new FlexSearchWrapper(flexSearch);
		SearchContext ctx = new SearchContext(search.getSearchClass(), "_it", paramList);

		List<GenericDomainObject> genericDomainObjectList = getSearchDao().search(ctx, search);
		// Every search result is cast to Station; any other type ends in a ClassCastException.
		Iterator iterator = genericDomainObjectList.iterator();
		while (iterator.hasNext()) {

			station = new Station();
			station = (Station) iterator.next();

			stationList.add((Station) station);

		}

		logger.info(new StringBuilder("Sizzzzzze").append(genericDomainObjectList.size()).toString());
		return stationList;
	}

	/**
	 * Checks that a validity window is well formed and returns true or throws; it never returns
	 * false. A null expiry date means an open-ended window and always passes. effDate must not be
	 * null, because Calendar.setTime dereferences it.
	 */
	private boolean dateValidation(Date effDate, Date expDate) throws GlobalDataException {
		Calendar efffCalendar = Calendar.getInstance();
		efffCalendar.set(Calendar.HOUR_OF_DAY, 0);
		efffCalendar.set(Calendar.MINUTE, 0);
		efffCalendar.set(Calendar.SECOND, 0);
		efffCalendar.set(Calendar.MILLISECOND, 0);
		efffCalendar.setTime(effDate);
		efffCalendar.add(Calendar.DATE, 0);
		if (expDate != null) {
			Calendar expCalendar = Calendar.getInstance();

			expCalendar.set(Calendar.HOUR_OF_DAY, 0);
			expCalendar.set(Calendar.MINUTE, 0);
			expCalendar.set(Calendar.SECOND, 0);
			expCalendar.set(Calendar.MILLISECOND, 0);
			expCalendar.setTime(expDate);
			expCalendar.add(Calendar.DATE, 0);
			// The expiry must be strictly later than the effective instant, time of day included.
			// For example, eff 10:00 and exp 10:00 on the same day is rejected, and exp 10:01
			// passes.
			if (efffCalendar.compareTo(expCalendar) >= 0) {
				throw new GlobalDataException("INVALID_DATE", null, new Exception());
			}
			if (expCalendar.compareTo(efffCalendar) <= 0) {
				throw new GlobalDataException("INVALID_DATE", null, new Exception());
			}
		}
		return true;
	}

	public InsertResponse insertPartSectorUsage(SessionContext sessionContext, PartSectorUsage partSectorUsage)
			throws GenericBusinessException {
		// The codes are handed to insert as one array, so their order must be kept.
		String[] exceptionCodes = { "PART_USAGE_TYPE_INVALID_OBJECT", "PART_USAGE_TYPE_ALREADY_EXISTS",
				"PART_USAGE_TYPE_ALREADY_EXISTS", "EXCEPTION_GLOBAL_DATA_PART_USAGE_TYPE_CREATE_SUCCESSFUL" };
		return insert(sessionContext, partSectorUsage, getPartSectorUsageDAO(), exceptionCodes,
				GlobalDataException.class);
	}

	/**
	 * Code and name are checked before the date window, so a blank code is reported ahead of a bad
	 * date. Returns true or throws.
	 */
	protected boolean validateInsertPartSectorUsage(DomainObject domainObject) throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject), getEndDate(domainObject));
	}

	/* Delete Part Sector Usage */
	public DeleteResponse deletePartSectorUsages(SessionContext sessionContext, Long[] partSectorUsageIds)
			throws GenericBusinessException {
		String[] exceptionCodes = { "PART_USAGE_TYPE_INVALID_OBJECT", "PART_USAGE_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_PART_USAGE_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_PART_USAGE_TYPE_DELETE_PARTIAL" };
		return delete(sessionContext, partSectorUsageIds, partSectorUsageDAO, exceptionCodes,
				GenericBusinessException.class);

	}

	/* Update Part Sector Usage */

	public UpdateResponse updatePartSectorUsage(SessionContext sessionContext, PartSectorUsage partSectorUsage)
			throws GlobalDataException {
		// Updates a part sector usage after checking the code, the name and the date window. The
		// response carries the saved object's id, the object itself and a success message.
		PartSectorUsage newPartSectorUsage = null;
		UpdateResponse updateResponse = new UpdateResponse();
		boolean dateFlag = false;

		if (partSectorUsage == null) {
			throw new GlobalDataException("PART_USAGE_TYPE_INVALID_OBJECT", null, new NullPointerException());
		}
		if (null != partSectorUsage) {
			Date effDate = partSectorUsage.getEffDate();
			Date endDate = partSectorUsage.getEndDate();

			// Code and name must both be non-blank; strings of only spaces are rejected the same
			// way as null.
			if (partSectorUsage.getPartSectorUsageCode() == null
					|| partSectorUsage.getPartSectorUsageCode().trim().length() == 0) {
				throw new GlobalDataException("PART_USAGE_TYPE_INVALID_OBJECT", null, new NullPointerException());
			}

			if (partSectorUsage.getPartSectorUsageName() == null
					|| partSectorUsage.getPartSectorUsageName().trim().length() == 0) {
				throw new GlobalDataException("PART_USAGE_TYPE_INVALID_OBJECT", null, new NullPointerException());
			}

			// A missing effective date defaults to now. The object is given the GMT form of that
			// date, while the local value is what gets validated below.
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				partSectorUsage.setEffDate(DateUtil.getGMTDate(effDate));
			}
			// dateFlag can only be true here, since dateValidation throws on a bad window.
			dateFlag = dateValidation(effDate, endDate);

			if (dateFlag) {
				try {
					newPartSectorUsage = (PartSectorUsage) this.getPartSectorUsageDAO().update(sessionContext,
							partSectorUsage);
				} catch (ConstraintViolationException exception) {
					throw new GlobalDataException("PART_USAGE_TYPE_ALREADY_EXISTS",
							new Object[] { partSectorUsage.getPartSectorUsageCode() }, exception);
				}
				updateResponse.setUpdatedIds(new Long[] { newPartSectorUsage.getId() });
				updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newPartSectorUsage }));
				updateResponse.setDetailedMessage(I18NUtil
						.getDetailedMessage("EXCEPTION_GLOBAL_DATA_PART_USAGE_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
			}
		}
		return updateResponse;
	}

	/**
	 * Saves the given zone. Unless clearFlag is set, it first resets isDefault to 0 on every other
	 * stored zone that has it at 1, so no other zone stays marked as default. When clearFlag is
	 * true the other zones are left as they are.
	 */
	public UpdateResponse setAircraftZoneAsDefault(SessionContext sessionContext, AircraftZone aircraftZone,
			boolean clearFlag) throws GenericBusinessException {
		List<AircraftZone> aircraftZoneList = null;
		AircraftZone dbAircraftZone = null;
		AircraftZone newAircraftZone = null;
		UpdateResponse updateResponse = new UpdateResponse();
		aircraftZoneList = findAllAircraftZone(sessionContext);

		// If the lookup yields null, nothing is saved and an empty response is returned.
		if (null != aircraftZoneList) {
			if (!clearFlag) {
				// Other records are matched by id, so the zone being saved is never reset here.
				// Each reset is written one record at a time, before the main save.
				for (Iterator iterator = aircraftZoneList.iterator(); iterator.hasNext();) {
					dbAircraftZone = (AircraftZone) iterator.next();
					if (!(dbAircraftZone.getId().equals(aircraftZone.getId()))
							&& (dbAircraftZone.getIsDefault() == 1)) {
						dbAircraftZone.setIsDefault(0L);
						getAircraftZoneDAO().update(dbAircraftZone);
					}
				}
			}
			try {
				newAircraftZone = (AircraftZone) this.getAircraftZoneDAO().update(sessionContext, aircraftZone, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("AIRCRAFT_ZONE_ALREADY_EXISTS",
						new Object[] { aircraftZone.getAircraftZoneCode() }, exception);
			}

			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newAircraftZone }));
			updateResponse.setDetailedMessage(I18NUtil
					.getDetailedMessage("EXCEPTION_GLOBAL_DATA_AIRCRAFT_ZONE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}

	/**
	 * Same default-switching rules as setAircraftZoneAsDefault, applied to colours.
	 */
	public UpdateResponse setColourAsDefault(SessionContext sc, Colour colour, boolean clearFlag)
			throws GenericBusinessException {
		List<Colour> colourList = null;
		Colour dbColour = null;
		Colour newColour = null;
		UpdateResponse updateResponse = new UpdateResponse();
		colourList = findAllColour(sc);

		if (null != colourList) {
			if (!clearFlag) {
				for (Iterator iterator = colourList.iterator(); iterator.hasNext();) {
					dbColour = (Colour) iterator.next();
					if (!(dbColour.getId().equals(colour.getId())) && (dbColour.getIsDefault() == 1)) {
						dbColour.setIsDefault(0L);
						getColourDAO().update(dbColour);
					}
				}
			}
			try {
				newColour = (Colour) this.getColourDAO().update(sc, colour, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("COLOUR_ALREADY_EXISTS", new Object[] { colour.getColourCode() },
						exception);
			}

			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newColour }));
			updateResponse.setDetailedMessage(
					I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_COLOUR_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}

	/**
	 * Same default-switching rules as setAircraftZoneAsDefault, applied to equipment types.
	 */
	public UpdateResponse setEquipmentTypeAsDefault(SessionContext sc, EquipmentType equipmentType, boolean clearFlag)
			throws GenericBusinessException {
		List<EquipmentType> equipmentTypeList = null;
		EquipmentType dbEquipmentType = null;
		EquipmentType newEquipmentType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		equipmentTypeList = findAllEquipmentType(sc);

		if (null != equipmentTypeList) {
			if (!clearFlag) {
				for (Iterator iterator = equipmentTypeList.iterator(); iterator.hasNext();) {
					dbEquipmentType = (EquipmentType) iterator.next();
					if (!(dbEquipmentType.getId().equals(equipmentType.getId()))
							&& (dbEquipmentType.getIsDefault() == 1)) {
						dbEquipmentType.setIsDefault(0L);
						getEquipmentTypeDao().update(dbEquipmentType);
					}
				}
			}
			try {
				newEquipmentType = (EquipmentType) this.getEquipmentTypeDao().update(sc, equipmentType, true);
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
	 * Same default-switching rules as setAircraftZoneAsDefault, applied to exchange types.
	 */
	public UpdateResponse setExchangeTypeAsDefault(SessionContext sc, ExchangeType exchangeType, boolean clearFlag)
			throws GenericBusinessException {
		List<ExchangeType> exchangeTypeList = null;
		ExchangeType dbExchangeType = null;
		ExchangeType newExchangeType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		exchangeTypeList = findAllExchangeType(sc);

		if (null != exchangeTypeList) {

			if (!clearFlag) {
				for (Iterator iterator = exchangeTypeList.iterator(); iterator.hasNext();) {
					dbExchangeType = (ExchangeType) iterator.next();
					if (!(dbExchangeType.getId().equals(exchangeType.getId()))
							&& (dbExchangeType.getIsDefault() == 1)) {
						dbExchangeType.setIsDefault(0L);
						getExchangeCodeDao().update(dbExchangeType);
					}
				}
			}

			try {
				newExchangeType = (ExchangeType) this.getExchangeCodeDao().update(sc, exchangeType, true);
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
	 * Same default-switching rules as setAircraftZoneAsDefault, applied to galley types.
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
					if (!(dbGalleyType.getId().equals(galleyType.getId())) && (dbGalleyType.getIsDefault() == 1)) {
						dbGalleyType.setIsDefault(0L);
						getGalleyTYpeDao().update(dbGalleyType);
					}
				}
			}

			try {
				newGalleyType = (GalleyType) this.getGalleyTYpeDao().update(sc, galleyType, true);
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
	 * Same default-switching rules as setAircraftZoneAsDefault, applied to image types. Unlike the
	 * others, the response holds only the success message and no domain objects.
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
					if (!(dbImageType.getId().equals(imageType.getId())) && (dbImageType.getIsDefault() == 1)) {
						dbImageType.setIsDefault(0L);
						getImageTypeDAO().update(dbImageType);
					}
				}
			}
			try {
				this.getImageTypeDAO().update(sc, imageType, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("IMAGE_TYPE_ALREADY_EXISTS",
						new Object[] { imageType.getImageTypeCode() }, exception);
			}
			updateResponse.setDetailedMessage(
					I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_IMAGE_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
}
