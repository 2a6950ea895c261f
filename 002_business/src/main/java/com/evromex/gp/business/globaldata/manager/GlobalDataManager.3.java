package com.evromex.gp.business.globaldata.manager;

import com.evromex.gp.business.globaldata.dao.AirCraftZoneDAO;
import com.evromex.gp.business.globaldata.dao.ColourDAO;
import com.evromex.gp.business.globaldata.dao.GPPartTypeDAO;
import com.evromex.gp.business.globaldata.dao.ProductCategoryDAO;
import com.evromex.gp.business.globaldata.dao.ReportManualTypeDAO;
import com.evromex.gp.business.globaldata.dao.ReportTypeDAO;
import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftZone;
import com.evromex.gp.domain.Colour;
import com.evromex.gp.domain.DomainObject;
import com.evromex.gp.domain.GPPartType;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ReportManualType;
import com.evromex.gp.domain.ReportSystemType;
import com.evromex.gp.domain.ReportType;
import java.util.Arrays;
import java.util.Date;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Manages insert, update and delete of global reference data: product categories, report types,
 * report manuals, aircraft zones, colours and part types. Inserts and deletes mostly go through
 * the shared helpers using per-entity message codes. Updates validate code, name and dates inline.
 */
public class GlobalDataManager extends AbstractManager {

	private ProductCategoryDAO productCategoryDAO;
	private ReportTypeDAO reportTypeDAO;
	private ReportManualTypeDAO reportManualTypeDAO;
	private AirCraftZoneDAO  aircraftZoneDAO;
	private ColourDAO colourDAO;
	private GPPartTypeDAO gpPartTypeDAO;
	

	public DeleteResponse deleteProductCategory(
			SessionContext sessionContext, Long[] productCategoryIds)
			throws GenericBusinessException {
		// Positional codes: invalid object, delete failed, all deleted, partly deleted. Keep this
		// order in every delete method.
		String[] exceptionCodes = new String[] {
				"PRODUCT_CATEGORY_INVALID_OBJECT",
				"PRODUCT_CATEGORY_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_PRODUCT_CATEGORY_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_PRODUCT_CATEGORY_DELETE_PARTIAL" };
		return delete(sessionContext, productCategoryIds, productCategoryDAO,
				exceptionCodes, GenericBusinessException.class);
	}
	
	public InsertResponse insertReportType(SessionContext sessionContext,
		ReportType reportType) throws GenericBusinessException {

	// Positional codes for the insert helper. The duplicate-code message fills both the second and
	// third slots.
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
		
		validateCodeAndName(domainObject);
		return GlobalDataManager.this.dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}
	
	
	/**
	 * Code and name must be non-blank, or REPORT_TYPE_INVALID_OBJECT is thrown. A null effective
	 * date is set to the current date.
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
			// A missing effective date defaults to now. The entity gets the GMT form, but
			// validation below uses the local time.
			if (effDate == null) {

				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				reportType.setEffDate(DateUtil.getGMTDate(currentDate));
			}

			dateFlag = dateValidation(effDate, endDate);

			if (dateFlag) {

				try {

					newReportType = (ReportType) getReportTypeDAO().update(
							sessionContext, reportType);

				} catch (ConstraintViolationException exception) {

					throw new GlobalDataException(
							"REPORT_TYPE_ALREADY_EXISTS",
							new Object[] { reportType.getReportTypeCode() },
							exception);

				}

			}

			updateResponse.setUpdatedIds(new Long[] { newReportType.getId() });
			updateResponse
					.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newReportType }));
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_GLOBAL_DATA_REPORT_TYPE_UPDATE_SUCCESSFUL",
					new Object[] {}));

		}

		return updateResponse;
	}
	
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
	 * The manual must already carry a system type with a code, since that code is read before
	 * insert is called.
	 */
	public InsertResponse insertReportManualType(
			SessionContext sessionContext, ReportManualType reportManualType)
			throws GenericBusinessException {

		if (reportManualType != null) {
			// Replaces the supplied system type with the one found by its code, so the saved
			// manual points at the stored system type rather than at the caller's copy.
			ReportSystemType reportSystemType = getReportSystemTypeDAO().findReportSystemTypeByCode(
					sessionContext,
					reportManualType.getReportSystemType().getReportSystemTypeCode());

			reportManualType.setReportSystemType(reportSystemType);
		}
		
		// Codes are fetched after the lookup because they depend on the manual's system type.
		String[] exceptionCodes = getReportManualMessages(reportManualType, "Insert");
		
		return insert(sessionContext, reportManualType, getReportManualTypeDAO(), 
		exceptionCodes,GlobalDataException.class);
	}		

	// validation Report manual type
	protected boolean validateInsertReportManualType(DomainObject domainObject)
		throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}

	/**
	 * The null check comes after the message codes are built, so getReportManualMessages also
	 * receives a null manual.
	 */
	public UpdateResponse updateReportManualType(
			SessionContext sessionContext, ReportManualType reportManualType)
			throws GlobalDataException {

		ReportManualType newReportManual = null;
		UpdateResponse updateResponse = new UpdateResponse();
		Long reportSystemTypId = null;
		boolean dateFlag = false;
		
		// Positional: [0] is invalid object, [1] is a duplicate-code constraint violation, and [3]
		// is the success message.
		String[] exceptionCodes = getReportManualMessages(reportManualType, "Update");
				
		if (reportManualType == null) {
			throw new GlobalDataException(exceptionCodes[0],
					null, new NullPointerException());

		}

		if (reportManualType != null) {
			Date effDate = reportManualType.getEffDate();
			Date endDate = reportManualType.getEndDate();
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
			// Same defaulting as the other updates: the GMT value is stored and the local value is
			// validated.
			if (effDate == null) {

				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				reportManualType.setEffDate(DateUtil.getGMTDate(currentDate));
			}

			dateFlag = dateValidation(effDate, endDate);

			if (dateFlag) {
				// The system type is reloaded by id only when the caller gave one; otherwise the
				// supplied reference is passed to update unchanged.
				if (reportManualType.getReportSystemType() != null
						&& reportManualType.getReportSystemType().getId() != null) {
					reportSystemTypId = reportManualType.getReportSystemType().getId();
					reportManualType
							.setReportSystemType((ReportSystemType) getReportSystemTypeDAO()
									.findById(reportSystemTypId, false));
				}
				try {
					newReportManual = (ReportManualType) getReportManualTypeDAO()
							.update(sessionContext, reportManualType);
					// Copies the reloaded system type onto the returned entity, so the response
					// carries the same system type that was sent to update.
					newReportManual.setReportSystemType(reportManualType
							.getReportSystemType());

				} catch (ConstraintViolationException exception) {

					throw new GlobalDataException(
							exceptionCodes[1],
							new Object[] { reportManualType
									.getReportManualTypeCode() },
							exception);

				}

			}

			updateResponse
					.setUpdatedIds(new Long[] { newReportManual.getId() });
			updateResponse
					.setDomainObjects(Arrays
							.asList(new GenericDomainObject[] { newReportManual }));
			updateResponse
					.setDetailedMessage(I18NUtil
							.getDetailedMessage(
									exceptionCodes[3],
									new Object[] {}));

		}

		return updateResponse;

	}

	public DeleteResponse deleteReportManual(
			SessionContext sessionContext, Long[] reportManualIds)
			throws GenericBusinessException {
		String[] exceptionCodes = null;				
		
		// Message codes are chosen from the system type of the first id only, so a mixed batch
		// reports with that manual's wording. An empty array fails here, before delete is reached.
		ReportManualType reportManualType = (ReportManualType) getReportManualTypeDAO().getById(reportManualIds[0]);
		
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
		return delete(sessionContext, reportManualIds, reportManualTypeDAO,
				exceptionCodes, GenericBusinessException.class);
	}
	
	/**
	 * Uses the same positional code layout as insertReportType.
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
	 * Requires a non-blank code and name, and a valid effective-to-end date range.
	 */
	protected boolean validateInsertAircraftZone(DomainObject domainObject)
		throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return GlobalDataManager.this.dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}

	/**
	 * Rejects a blank code or name and defaults a missing effective date to now, before updating.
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
			if (aircraftZone.getAircraftZoneCode() == null
					|| aircraftZone.getAircraftZoneCode().trim().length() == 0) {
				// Unlike the other entities, aircraft zone validation errors pass the code as a
				// message argument and carry a plain Exception as cause.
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
			if (effDate == null) {

				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				aircraftZone.setEffDate(DateUtil.getGMTDate(currentDate));
			}

			dateFlag = dateValidation(effDate, expDate);

			if (dateFlag) {

				try {

					newAircraftZone = (AircraftZone) getAircraftZoneDAO()
							.update(sessionContext, aircraftZone);

				} catch (ConstraintViolationException exception) {

					throw new GlobalDataException(
							"AIRCRAFT_ZONE_ALREADY_EXISTS",
							new Object[] { aircraftZone.getAircraftZoneCode() },
							exception);

				}

				// The response is filled only when dateValidation passes. Otherwise an empty
				// UpdateResponse is returned with no error.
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


	/**
	 * Requires a non-blank code and name, and a valid effective-to-end date range.
	 */
	protected boolean validateInsertColour(DomainObject domainObject)
		throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return GlobalDataManager.this.dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}
	
	/**
	 * Rejects a blank code or name and defaults a missing effective date to now, before updating.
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
			// This tests the entity rather than the local copy, which gives the same result
			// because the local copy was read from it just above.
			if (colour.getEffDate() == null) {

				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				colour.setEffDate(DateUtil.getGMTDate(effDate));
			}

			dateFlag = dateValidation(effDate, endDate);

			if (dateFlag) {

				try {

					newColour = (Colour) getColourDAO().update(sessionContext,
							colour);

				} catch (ConstraintViolationException exception) {

					throw new GlobalDataException("COLOUR_ALREADY_EXISTS",
							new Object[] { colour.getColourCode() }, exception);

				}

				// As in updateAircraftZone, an invalid date range leaves the response empty.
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
	 * Validates the part type and inserts it inline instead of going through the shared insert
	 * helper.
	 */
	public InsertResponse insertGPPartType(SessionContext sessionContext,
			GPPartType gpPartType) throws GlobalDataException {
		Long gpPartTypeId = null;
		boolean dateFlag = false;
		InsertResponse insertResponse = new InsertResponse();

		// Null input and a blank code or name all report GPPART_TYPE_ALREADY_EXISTS with no
		// message argument.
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
			// An end date is converted to GMT only when an effective date was supplied. When the
			// effective date is defaulted, the end date is stored as given.
			if (effDate == null) {

				Date currentDate = DateUtil.getDate();
				effDate = currentDate;

				gpPartType.setEffDate(DateUtil.getGMTDate(currentDate));

			} else if(endDate != null) {

				gpPartType.setEndDate(DateUtil.getGMTDate(endDate));
			}

			// Validation uses the unconverted local dates, not the GMT values just set on the
			// entity.
			dateFlag = dateValidation(effDate, endDate);

			if (dateFlag) {

				try {

					// The DAO insert result is cast to Long and returned as the new id.
					gpPartTypeId = (Long) getGpPartTypeDAO().insert(
							sessionContext, gpPartType);

				} catch (ConstraintViolationException exception) {

					throw new GlobalDataException(
							"GPPART_TYPE_ALREADY_EXISTS",
							new Object[] { gpPartType.getPartTypeCode() },
							exception);

				}

				// Ids and the success message are set only when the dates are valid. Otherwise an
				// empty response is returned.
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


}
