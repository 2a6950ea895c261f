package com.evromex.gp.business.globaldata.manager;
import com.evromex.gp.business.globaldata.dao.GPFlightTypeDAO;
import com.evromex.gp.business.globaldata.dao.IataGpAcTypeMappingDAO;
import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerCategory;
import com.evromex.gp.domain.DomainObject;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.GpFlightType;
import com.evromex.gp.domain.IataGpAcTypeMapping;
import com.evromex.gp.domain.ReportManualType;
import com.evromex.gp.domain.ReportSystemType;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Manager for carrier reference data: flight types, IATA to GP aircraft type mappings, container
 * categories and the clearing of default flags. Generic insert and delete and the DAO getters come
 * from AbstractManager.
 */
public class GlobalDataManager extends AbstractManager {
	private GPFlightTypeDAO flightTypeDAO;
	private IataGpAcTypeMappingDAO iataGpAcTypeMappingDAO;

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

			// Only an exact empty string is rejected here; any other code or name goes on to date
			// validation.
			if ("".equals(flightType.getGpFlightTypeCode())) {
				throw new GlobalDataException("FLIGHT_TYPE_INVALID_OBJECT", null, new NullPointerException());
			}
			if ("".equals(flightType.getGpFlightTypeName())) {
				throw new GlobalDataException("FLIGHT_TYPE_INVALID_OBJECT", null, new NullPointerException());
			}

			// A missing effective date defaults to now. The GMT form is stored on the object,
			// while validation below uses the unconverted local value.
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				flightType.setEffDate(DateUtil.getGMTDate(effDate));
			}

			// When dateValidation returns false, the method returns an UpdateResponse with no ids,
			// objects or message instead of throwing, so callers must check the response.
			dateFlag = dateValidation(effDate, endDate);

			if (dateFlag) {
				try {
					// The departure board refresh runs only when gpFlightTypeUsed reports true for
					// this id and code, and it runs before the update, not after it.
					if (getFlightTypeDAO().gpFlightTypeUsed(sessionContext, flightType.getId(),
							flightType.getGpFlightTypeCode(), null))
						getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
					newGpFlightType = (GpFlightType) getFlightTypeDAO().update(sessionContext, flightType);
				} catch (ConstraintViolationException exception) {
					throw new GlobalDataException("FLIGHT_TYPE_ALREADY_EXISTS",
							new Object[] { flightType.getGpFlightTypeCode() }, exception);
				}

				updateResponse.setUpdatedIds(new Long[] { newGpFlightType.getId() });
				updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newGpFlightType }));
				updateResponse.setDetailedMessage(I18NUtil
						.getDetailedMessage("EXCEPTION_GLOBAL_DATA_FLIGHT_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
			}
		}
		return updateResponse;
	}

	public DeleteResponse deleteGpFlightTypes(SessionContext sessionContext, Long[] flightTypeIds)
			throws GenericBusinessException {
		// delete reads these codes by position: invalid object, delete failed, success, partial.
		// Keep this order.
		String[] exceptionCodes = { "FLIGHT_TYPE_INVALID_OBJECT", "FLIGHT_TYPE_DELETE_FAILED",
				"EXCEPTION_GLOBAL_DATA_FLIGHT_TYPE_DELETE_SUCCESSFUL",
				"EXCEPTION_GLOBAL_DATA_FLIGHT_TYPE_DELETE_PARTIAL" };
		// Passing 0L and a null code makes the usage check go by the id array alone. The refresh
		// runs before delete, whatever delete then reports.
		if (getFlightTypeDAO().gpFlightTypeUsed(sessionContext, 0L, null, flightTypeIds)) {
			getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
		}
		return delete(sessionContext, flightTypeIds, flightTypeDAO, exceptionCodes, GlobalDataException.class);
	}

	/**
	 * With clearFlag false, every other flight type of the carrier whose isDefault is 1 is reset
	 * to 0 before the given type is saved, so it ends up as the only default among the types
	 * findAll returned. With clearFlag true, the other types are left as they are. If findAll
	 * returns null, nothing is saved and the response has no objects or message.
	 */
	public UpdateResponse setGpFlightTypeAsDefault(SessionContext sc, GpFlightType flightType, boolean clearFlag)
			throws GenericBusinessException {
		List<GpFlightType> flightTypeList = null;
		GpFlightType dbFlightType = null;
		GpFlightType newFlightType = null;
		UpdateResponse updateResponse = new UpdateResponse();

		flightTypeList = findAllGpFlightType(sc);

		if (flightTypeList != null) {
			if (!clearFlag) {

				Iterator<GpFlightType> iterator = flightTypeList.iterator();
				while (iterator.hasNext()) {
					dbFlightType = iterator.next();
					if (!dbFlightType.getId().equals(flightType.getId()) && dbFlightType.getIsDefault() == 1L) {
						dbFlightType.setIsDefault(0L);
						getFlightTypeDAO().update(dbFlightType);
					}
				}
			}
			try {
				newFlightType = (GpFlightType) getFlightTypeDAO().update(sc, flightType, true);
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

	/**
	 * The list is limited to the carrier of the session.
	 */
	public List<GpFlightType> findAllGpFlightType(SessionContext sessionContext) throws GlobalDataException {
		return getFlightTypeDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * Any exception from getById is wrapped as a fetch failure, with the cause kept.
	 */
	public GpFlightType findGpFlightType(SessionContext sessionContext, Long flightTypeId) throws GlobalDataException {
		GpFlightType flightType = null;
		try {
			flightType = (GpFlightType) getFlightTypeDAO().getById(flightTypeId);
		} catch (Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_FLIGHT_TYPE_FETCH_FAILED", null, exception);
		}
		return flightType;
	}

	/**
	 * Returns four codes by position: invalid object, already exists, already exists, success.
	 * Only the exact mode "Insert" selects the create message, and any other mode gets the update
	 * message. The system type code match is case-sensitive. Returns null when the type or its
	 * system type is null, or when the code matches none of the four. mode must be non-null once a
	 * code matches.
	 */
	private String[] getReportManualMessages(ReportManualType reportManualType, String mode) {
		String[] exceptionCodes = null;

		if (reportManualType != null && reportManualType.getReportSystemType() != null) {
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
		return exceptionCodes;
	}

	/**
	 * Each clear method delegates to its DAO and always sets the success message; no result from
	 * the DAO is inspected.
	 */
	public UpdateResponse clearColourDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getColourDAO().clearColourDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_COLOUR_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	public UpdateResponse clearEquipmentTypeDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getEquipmentTypeDao().clearEquipmentTypeDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_EQUIPMENT_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	public UpdateResponse clearExchangeTypeDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getExchangeCodeDao().clearExchangeTypeDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_EXCHANGE_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	public UpdateResponse clearGalleyTypeDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getGalleyTYpeDao().clearGalleyTypeDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_GALLEY_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	public UpdateResponse clearModuleTypeDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getModuleTypeDao().clearModuleTypeDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_MODULE_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	public UpdateResponse clearGpFlightTypeDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getFlightTypeDAO().clearGpFlightTypeDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_FLIGHT_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	public UpdateResponse clearSupplierDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getSupplierDAO().clearSupplierDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_SUPPLIER_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	public UpdateResponse clearShapeTypeDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getShapeTypeDao().clearShapeTypeDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_SHAPE_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	/**
	 * reportSystemType must be non-null, because it is dereferenced below. An unknown code skips
	 * the clearing but still returns a response. Here the code match ignores case, unlike
	 * getReportManualMessages.
	 */
	public UpdateResponse clearReportManualTypeDefault(SessionContext sessionContext, String reportSystemType) {
		UpdateResponse updateResponse = new UpdateResponse();
		ReportSystemType reportSystem = new ReportSystemType();
		String message = "";
		reportSystem = getReportSystemTypeDAO().findReportSystemTypeByCode(sessionContext, reportSystemType);
		if (reportSystem != null)
			getReportManualTypeDAO().clearReportManualTypeDefault(sessionContext, reportSystem.getId());

		// When none of the four codes matches, message keeps its initial value and no specific key
		// is chosen.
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

	public UpdateResponse clearProductTypeDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getProductTypeDao().clearProductTypeDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_PRODUCT_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	public UpdateResponse clearProductCategoryDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getProductCategoryDAO().clearProductCategoryDefault(sessionContext);

		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_GLOBAL_DATA_PRODUCT_CATEGORY_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	public UpdateResponse clearPartSectorUsageDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getPartSectorUsageDAO().clearPartSectorUsageDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_PART_USAGE_TYPE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	public UpdateResponse clearPartCategoryDefault(SessionContext sessionContext) {
		UpdateResponse updateResponse = new UpdateResponse();

		getPartCategoryDAO().clearPartCategoryDefault(sessionContext);

		updateResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_PART_CATEGORY_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}


	/**
	 * A null mapping raises GenericBusinessException, not GlobalDataException. A constraint
	 * violation maps to ALREADY_EXISTS, and any other failure maps to CREATE_FAILED. Both carry
	 * the IATA code.
	 */
	public InsertResponse insertIataGpAcTypeMapping(SessionContext sessionContext, IataGpAcTypeMapping iataGpAcTypeMapping) throws GenericBusinessException {
		Long id=null;
	
		if (iataGpAcTypeMapping == null){
			throw new GenericBusinessException("IATA_GP_ACTYPE_MAPPING_INVALID_OBJECT");
		}
		try {
			id=(Long) iataGpAcTypeMappingDAO.insert(sessionContext, iataGpAcTypeMapping);

		} catch(ConstraintViolationException exception) {
			throw new GlobalDataException("IATA_GP_ACTYPE_MAPPING_ALREADY_EXISTS", new Object[] { iataGpAcTypeMapping.getIataAcTypeCode() }, exception);
		} catch (Exception exception) {
			throw new GlobalDataException("EXCEPTION_GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_CREATE_FAILED", new Object[] { iataGpAcTypeMapping.getIataAcTypeCode() }, exception);
		}
		// The mapping is read back by the generated id, so the response carries the stored row
		// rather than the caller's object.
		IataGpAcTypeMapping iataGpAcTypeMappingNew = (IataGpAcTypeMapping) iataGpAcTypeMappingDAO.getById(id);
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setObjectIds(new Long[] { id });
		insertResponse.setDomainObject(iataGpAcTypeMappingNew);
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_CREATE_SUCCESSFUL",
				new Object[0]));
		return insertResponse;
	}

	/**
	 * Only constraint violations are translated. Other exceptions from the DAO reach the caller
	 * unchanged.
	 */
	public UpdateResponse updateIataGpAcTypeMapping(SessionContext sessionContext, IataGpAcTypeMapping iataGpAcTypeMapping) throws GlobalDataException {
		IataGpAcTypeMapping newIataGpAcTypeMapping = null;
		UpdateResponse updateResponse = new UpdateResponse();
		boolean dateFlag = false;

		if (iataGpAcTypeMapping == null){
			throw new GlobalDataException("IATA_GP_ACTYPE_MAPPING_INVALID_OBJECT", null, new NullPointerException());
		}
				
		try {
			newIataGpAcTypeMapping=(IataGpAcTypeMapping)iataGpAcTypeMappingDAO.update(sessionContext, iataGpAcTypeMapping);
		} catch(ConstraintViolationException exception) {
			throw new GlobalDataException("IATA_GP_ACTYPE_MAPPING_ALREADY_EXISTS", new Object[] { iataGpAcTypeMapping.getIataAcTypeCode() }, exception);
		}
		// The reported id comes from the input object, not from the object the DAO returned.
		updateResponse.setUpdatedIds(new Long[]{iataGpAcTypeMapping.getId()});
		updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[]{newIataGpAcTypeMapping}));
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	public DeleteResponse deleteIataGpAcTypeMapping(SessionContext sessionContext, Long[] iataGpAcTypeMappingIds) throws GenericBusinessException {
		// Positional codes for delete: invalid object, delete failed, success, partial.
		String[] exceptionCodes = { "IATA_GP_ACTYPE_MAPPING_INVALID_OBJECT", "IATA_GP_ACTYPE_MAPPING_DELETE_FAILED", "EXCEPTION_GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_DELETE_SUCCESSFUL", "EXCEPTION_GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_DELETE_PARTIAL" };
		return delete(sessionContext, iataGpAcTypeMappingIds, iataGpAcTypeMappingDAO, exceptionCodes, GlobalDataException.class);
	}

	public List<IataGpAcTypeMapping> findAllIataGpAcTypeMapping(SessionContext sessionContext) throws GlobalDataException {
		return iataGpAcTypeMappingDAO.findAll(sessionContext.getCarrierId());
	}

	public IataGpAcTypeMapping findIataGpAcTypeMapping(SessionContext sessionContext, Long iataGpAcTypeMappingId) throws GlobalDataException {
		IataGpAcTypeMapping iataGpAcTypeMapping = null;
		try {
			iataGpAcTypeMapping = (IataGpAcTypeMapping)iataGpAcTypeMappingDAO.getById(iataGpAcTypeMappingId);
		} catch(Exception exception) {
			throw new GlobalDataException("GLOBAL_DATA_IATA_GP_ACTYPE_MAPPING_FETCH_FAILED", null, exception);
		}
		return iataGpAcTypeMapping;
	}

	
	public InsertResponse insertContainerCategory(SessionContext sessionContext, ContainerCategory containerCategory) throws GenericBusinessException {
		// Positional codes for insert. Slots two and three both use the already-exists code.
		String[] exceptionCodes = {"CONTAINER_CATEGORY_INVALID_OBJECT", "CONTAINER_CATEGORY_ALREADY_EXISTS", "CONTAINER_CATEGORY_ALREADY_EXISTS", "EXCEPTION_GLOBAL_DATA_CONTAINER_CATEGORY_CREATE_SUCCESSFUL"};
		return insert(sessionContext, containerCategory, getContainerCategoryDAO(), exceptionCodes, GlobalDataException.class);
	}

	/**
	 * Checks code and name first, then returns the dateValidation result for the effective and end
	 * dates.
	 */
	protected boolean validateInsertContainerCategory(DomainObject domainObject) throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject), getEndDate(domainObject));
	}

}
