package com.evromex.gp.business.globaldata.manager;

import com.evromex.gp.business.globaldata.dao.ImageTypeDAO;
import com.evromex.gp.business.globaldata.dao.ModuleTypeDao;
import com.evromex.gp.business.globaldata.dao.NoteTypeDao;
import com.evromex.gp.business.globaldata.dao.ShapeTypeDao;
import com.evromex.gp.business.globaldata.dao.SupplierDAO;
import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.Colour;
import com.evromex.gp.domain.DomainObject;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ImageType;
import com.evromex.gp.domain.ModuleType;
import com.evromex.gp.domain.NoteType;
import com.evromex.gp.domain.ProductCategory;
import com.evromex.gp.domain.ShapeType;
import com.evromex.gp.domain.Supplier;
import java.util.Arrays;
import java.util.Date;
import org.hibernate.exception.ConstraintViolationException;

/**
 * This is manager class from where all the transactions for the Global Data
 * module will happen
 */
public class GlobalDataManager extends AbstractManager {

	/**
	 * The DAOs go through their getters in insert and update but are passed as fields to delete,
	 * so overriding a getter changes only insert and update.
	 */
	private ModuleTypeDao moduleTypeDao;
	private NoteTypeDao noteTypeDao;
	private ShapeTypeDao shapeTypeDao;
	private SupplierDAO supplierDAO;
	private ImageTypeDAO imageTypeDAO;

	public InsertResponse insertModuleType(SessionContext sessionContext,
			ModuleType moduleType) throws GenericBusinessException {
		// The array is read by position inside insert, so keep the same order as the other insert
		// methods. The second and third entries are the same code, so whichever one insert raises,
		// the caller sees MODULE_TYPE_ALREADY_EXISTS.
		String[] exceptionCodes = {
				"MODULE_TYPE_INVALID_OBJECT",
				"MODULE_TYPE_ALREADY_EXISTS",
				"MODULE_TYPE_ALREADY_EXISTS",
				"EXCEPTION_GLOBAL_DATA_MODULE_TYPE_CREATE_SUCCESSFUL" };
		return insert(sessionContext, moduleType, getModuleTypeDao(),
				exceptionCodes, GlobalDataException.class);
	}

	/**
	 * The code and name are checked first, so a blank one is rejected before the dates are looked
	 * at. The flag returned is the result of dateValidation on the effective and end dates.
	 */
	protected boolean validateInsertModuleType(DomainObject domainObject)
			throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));

	}

	/**
	 * Updates a module type once its code and name are non-blank and its dates pass
	 * dateValidation. Throws GlobalDataException for a null object, a blank code or name, or a
	 * constraint clash. If the dates fail, the response comes back with no ids, objects or
	 * message.
	 */
	public UpdateResponse updateModuleType(SessionContext sessionContext,
			ModuleType moduleType) throws GlobalDataException {

		ModuleType newModuleType = null;
		Long colourId = null;
		UpdateResponse updateResponse = new UpdateResponse();

		boolean dateFlag = false;

		// A null object is reported as an invalid object, with a NullPointerException as the
		// cause.
		if (moduleType == null) {
			throw new GlobalDataException("MODULE_TYPE_INVALID_OBJECT", null,
					new NullPointerException());
		}
		if (moduleType != null) {
			Date effDate = moduleType.getEffDate();
			Date endDate = moduleType.getEndDate();
			// Because of trim(), a code made only of spaces, such as "   ", counts as blank.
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
			// A missing start date defaults to now. The entity is given the GMT-converted value,
			// but the local effDate keeps the unconverted current date, and that is the value
			// dateValidation compares with endDate.
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				moduleType.setEffDate(DateUtil.getGMTDate(effDate));
			}
			dateFlag = dateValidation(effDate, endDate);
			if (dateFlag) {
				// Only the id of the incoming colour is used. The colour attached to the module
				// type is replaced by whatever getColourDAO returns for that id, and a colour with
				// no id is left as it is.
				if (moduleType.getColour() != null
						&& moduleType.getColour().getId() != null) {
					colourId = moduleType.getColour().getId();
					moduleType.setColour((Colour) getColourDAO().findById(
							colourId, false));

				}
				// A constraint violation during update is reported as a duplicate, with the module
				// type code as the message argument.
				try {
					newModuleType = (ModuleType) getModuleTypeDao().update(
							sessionContext, moduleType);
				} catch (ConstraintViolationException ce) {
					throw new GlobalDataException("MODULE_TYPE_ALREADY_EXISTS",
							new Object[] { moduleType.getModuleTypeCode() }, ce);
				}
				// This runs only after a successful update, so newModuleType is set here and is
				// the only id in the response.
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
	 * Codes are read by position: invalid object, failed, success, then partial. Failures are
	 * raised as GenericBusinessException, whereas the insert methods pass GlobalDataException.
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
	 * The codes follow the same layout as insertModuleType, with NOTE_TYPE_ALREADY_EXISTS in both
	 * middle slots.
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
	 * Same checks as validateInsertModuleType: code and name first, then the dates.
	 */
	protected boolean validateInsertNoteType(DomainObject domainObject)
			throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));

	}

	/**
	 * Same validation, date defaulting and duplicate mapping as updateModuleType, without the
	 * colour lookup. Failing dates give an empty response.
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
			// A missing start date defaults to now. The GMT form is stored on the note type and
			// the unconverted form is what gets validated.
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				noteType.setEffDate(DateUtil.getGMTDate(currentDate));
			}
			dateFlag = dateValidation(effDate, endDate);
			if (dateFlag) {
				try {
					newNoteType = (NoteType) getNoteTypeDao().update(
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
	 * Same code order as deleteModuleType, and failures are again raised as
	 * GenericBusinessException.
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
	 * The codes follow the same layout as insertModuleType, with SHAPE_TYPE_ALREADY_EXISTS in both
	 * middle slots.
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

	/**
	 * Same checks as validateInsertModuleType: code and name first, then the dates.
	 */
	protected boolean validateInsertShapeType(DomainObject domainObject)
			throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}

	/**
	 * Same validation, date defaulting and duplicate mapping as updateModuleType, without the
	 * colour lookup.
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
			// A missing start date defaults to now. The GMT form is stored and the unconverted
			// form is validated.
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				shapeType.setEffDate(DateUtil.getGMTDate(currentDate));
			}
			dateFlag = dateValidation(effDate, endDate);
			if (dateFlag) {
				try {
					newShapeType = (ShapeType) getShapeTypeDao().update(
							sessionContext, shapeType);
				} catch (ConstraintViolationException ce) {
					throw new GlobalDataException("SHAPE_TYPE_ALREADY_EXISTS",
							new Object[] { shapeType.getShapeTypeCode() }, ce);
				}
			}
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
	 * Same code order as deleteModuleType.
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
	 * The codes follow the same layout as insertModuleType, with SUPPLIER_ALREADY_EXISTS in both
	 * middle slots.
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
	 * Same checks as validateInsertModuleType: code and name first, then the dates.
	 */
	protected boolean validateInsertSupplier(DomainObject domainObject)
			throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}

	/**
	 * Same validation, date defaulting and duplicate mapping as updateModuleType, without the
	 * colour lookup. A clash reports the supplier code.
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
			// A missing start date defaults to now. The GMT form is stored and the unconverted
			// form is validated.
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				supplier.setEffDate(DateUtil.getGMTDate(currentDate));
			}
			dateFlag = dateValidation(effDate, endDate);
			if (dateFlag) {
				try {
					newSupplier = (Supplier) getSupplierDAO().update(
							sessionContext, supplier);
				} catch (ConstraintViolationException ce) {
					throw new GlobalDataException("SUPPLIER_ALREADY_EXISTS",
							new Object[] { supplier.getSupplierCode() }, ce);
				}
			}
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
	 * Same code order as deleteModuleType.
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
	 * The codes follow the same layout as insertModuleType, with IMAGE_TYPE_ALREADY_EXISTS in both
	 * middle slots.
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

	/**
	 * Same checks as validateInsertModuleType: code and name first, then the dates.
	 */
	protected boolean validateInsertImageType(DomainObject domainObject)
			throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}

	/**
	 * Same flow as updateModuleType without the colour lookup. Failing dates give an empty
	 * response.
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
			// A missing start date defaults to now. The GMT form is stored and the unconverted
			// form is validated.
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				imageType.setEffDate(DateUtil.getGMTDate(currentDate));
			}
			dateFlag = dateValidation(effDate, endDate);
			if (dateFlag) {
				try {
					newImageType = (ImageType) getImageTypeDAO().update(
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
	 * Same code order as deleteModuleType.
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
	 * The codes follow the same layout as insertModuleType, with PRODUCT_CATEGORY_ALREADY_EXISTS
	 * in both middle slots.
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

	/**
	 * Same checks as validateInsertModuleType: code and name first, then the dates.
	 */
	protected boolean validateInsertProductCategory(DomainObject domainObject)
			throws GenericBusinessException {
		validateCodeAndName(domainObject);
		return dateValidation(getEffDate(domainObject),
				getEndDate(domainObject));
	}

	/**
	 * Same flow as updateModuleType without the colour lookup. Failing dates give an empty
	 * response.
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
			// A missing start date defaults to now. The GMT form is stored and the unconverted
			// form is validated.
			if (effDate == null) {
				Date currentDate = DateUtil.getDate();
				effDate = currentDate;
				productCategory.setEffDate(DateUtil.getGMTDate(currentDate));
			}
			dateFlag = dateValidation(effDate, endDate);
			if (dateFlag) {
				try {
					newIProductCategory = (ProductCategory) getProductCategoryDAO()
							.update(sessionContext, productCategory);
				} catch (ConstraintViolationException ce) {
					// A constraint violation is reported as a duplicate, with the product category
					// code as the message argument.
					throw new GlobalDataException(
							"PRODUCT_CATEGORY_ALREADY_EXISTS",
							new Object[] { productCategory
									.getProductCategoryCode() }, ce);
				}
				// This runs only after a successful update, so newIProductCategory is set here.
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
}
