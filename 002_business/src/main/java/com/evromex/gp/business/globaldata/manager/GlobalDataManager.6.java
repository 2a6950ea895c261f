package com.evromex.gp.business.globaldata.manager;

import com.evromex.framework.exception.DAOException;
import com.evromex.gp.business.common.util.ContextUtil;
import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.DomainObject;
import com.evromex.gp.domain.GPPartType;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.GpFlightType;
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
import com.evromex.gp.domain.WorkflowStatus;
import com.evromex.gp.domain.WorkflowStatusType;
import com.evromex.model.UnitOfMeasure;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Manager for global reference data. Every set...AsDefault method follows one pattern: load all
 * rows of the type, take the default flag off every other row that has it, then save the given
 * row. This method never sets the flag on the given row, so that row ends up flagged only if the
 * caller sends it with the flag already set.
 */
public class GlobalDataManager extends AbstractManager {
    
    /**
     * Makes the given module type the default. If clearFlag is false, every other module type
     * currently flagged 1 is reset to 0 first. If clearFlag is true, the other rows are left alone
     * and only the given row is saved.
     */
    public UpdateResponse setModuleTypeAsDefault(SessionContext sc, ModuleType moduleType, boolean clearFlag)
			throws GenericBusinessException {
		List<ModuleType> moduleTypeList = null;
		ModuleType dbModuleType = null;
		ModuleType newModuleType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		moduleTypeList = findAllModuleType(sc);
		// If the lookup returns null, nothing is written and the response comes back with no
		// message and no domain objects.
		if (moduleTypeList != null) {
			if (clearFlag == false) {
				Iterator<ModuleType> iterator = moduleTypeList.iterator();
				while (iterator.hasNext()) {
					dbModuleType = iterator.next();
					// Rows are matched by id. A new object whose id is still null equals no stored
					// id, so in that case every flagged row is cleared.
					if (!dbModuleType.getId().equals(moduleType.getId()) && (dbModuleType.getIsDefault() == 1l)) {
						dbModuleType.setIsDefault(0l);
						// The other rows are written before the given row is saved. If the save
						// below fails, these writes have already been issued.
						this.getModuleTypeDao().update(dbModuleType);
					}
				}
			}
			// A constraint violation on save is reported as an already-exists error that carries
			// the module type code, not as a raw persistence exception.
			try {
				newModuleType = (ModuleType) this.getModuleTypeDao().update(sc, moduleType, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("MODULE_TYPE_ALREADY_EXISTS",
						new Object[] { moduleType.getModuleTypeCode() }, exception);
			}
			// Arrays.asList gives a fixed-size list, so the response holds exactly the one saved
			// object.
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newModuleType }));
			updateResponse.setDetailedMessage(I18NUtil
					.getDetailedMessage("EXCEPTION_GLOBAL_DATA_MODULE_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same pattern as the module type method. The saved object is not kept, so the response
     * carries only the success message and no domain objects.
     */
    public UpdateResponse setNoteTypeAsDefault(SessionContext sc, NoteType noteType, boolean clearFlag)
			throws GenericBusinessException {
		List<NoteType> noteTypeList = null;
		NoteType dbNoteType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		noteTypeList = findAllNoteType(sc);
		if (noteTypeList != null) {
			if (clearFlag == false) {
				Iterator<NoteType> iterator = noteTypeList.iterator();
				while (iterator.hasNext()) {
					dbNoteType = iterator.next();
					if (!dbNoteType.getId().equals(noteType.getId()) && (dbNoteType.getIsDefault() == 1l)) {
						dbNoteType.setIsDefault(0l);
						this.getNoteTypeDao().update(dbNoteType);
					}
				}
			}
			try {
				this.getNoteTypeDao().update(sc, noteType, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("NOTE_TYPE_ALREADY_EXISTS",
						new Object[] { noteType.getNoteTypeCode() }, exception);
			}
			updateResponse.setDetailedMessage(I18NUtil
					.getDetailedMessage("EXCEPTION_GLOBAL_DATA_NOTE_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same pattern as the note type method. The response carries only the success message and no
     * domain objects.
     */
    public UpdateResponse setGPPartTypeAsDefault(SessionContext sc, GPPartType gpPartType, boolean clearFlag)
			throws GenericBusinessException {
		List<GPPartType> gpPartTypeList = null;
		GPPartType dbGPPartType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		gpPartTypeList = findAllGPPartType(sc);
		if (gpPartTypeList != null) {
			if (clearFlag == false) {
				Iterator<GPPartType> iterator = gpPartTypeList.iterator();
				while (iterator.hasNext()) {
					dbGPPartType = iterator.next();
					if (!dbGPPartType.getId().equals(gpPartType.getId()) && (dbGPPartType.getIsDefault() == 1l)) {
						dbGPPartType.setIsDefault(0l);
						this.getGpPartTypeDAO().update(dbGPPartType);
					}
				}
			}
			try {
				this.getGpPartTypeDAO().update(sc, gpPartType, true);
			} catch (ConstraintViolationException exception) {
				throw new GlobalDataException("GPPART_TYPE_ALREADY_EXISTS",
						new Object[] { gpPartType.getPartTypeCode() }, exception);
			}
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_GLOBAL_DATA_GPPART_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same pattern as the module type method. The saved part category is returned in the response.
     */
    public UpdateResponse setPartCategoryAsDefault(SessionContext sc, PartCategory partCategory, boolean clearFlag)
			throws GenericBusinessException {
		List<PartCategory> partCategoryList = null;
		PartCategory dbPartCategory = null;
		PartCategory newPartCategory = null;
		UpdateResponse updateResponse = new UpdateResponse();
		partCategoryList = findAllPartCategory(sc);
		if (partCategoryList != null) {
			if (clearFlag == false) {
				Iterator<PartCategory> iterator = partCategoryList.iterator();
				while (iterator.hasNext()) {
					dbPartCategory = iterator.next();
					if (!dbPartCategory.getId().equals(partCategory.getId())
							&& (dbPartCategory.getIsDefault() == 1l)) {
						dbPartCategory.setIsDefault(0l);
						this.getPartCategoryDAO().update(dbPartCategory);
					}
				}
			}
			try {
				newPartCategory = (PartCategory) this.getPartCategoryDAO().update(sc, partCategory, true);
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
     * Same pattern as the module type method, applied to product categories.
     */
    public UpdateResponse setProductCategoryAsDefault(SessionContext sc, ProductCategory productCategory,
			boolean clearFlag) throws GenericBusinessException {
		List<ProductCategory> productCategoryList = null;
		ProductCategory dbProductCategory = null;
		ProductCategory newProductCategory = null;
		UpdateResponse updateResponse = new UpdateResponse();
		productCategoryList = findAllProductCategory(sc);
		if (productCategoryList != null) {
			if (clearFlag == false) {
				Iterator<ProductCategory> iterator = productCategoryList.iterator();
				while (iterator.hasNext()) {
					dbProductCategory = iterator.next();
					if (!dbProductCategory.getId().equals(productCategory.getId())
							&& (dbProductCategory.getIsDefault() == 1l)) {
						dbProductCategory.setIsDefault(0l);
						this.getProductCategoryDAO().update(dbProductCategory);
					}
				}
			}
			try {
				newProductCategory = (ProductCategory) this.getProductCategoryDAO().update(sc, productCategory, true);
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
     * Same pattern as the module type method, applied to product types.
     */
    public UpdateResponse setProductTypeAsDefault(SessionContext sc, ProductType productType, boolean clearFlag) throws GenericBusinessException {
		
		List<ProductType> productTypeList = null;
		ProductType dbProductType = null;
		ProductType newProductType = null;
		
		UpdateResponse updateResponse = new UpdateResponse();
		
		productTypeList = this.findAllProductType(sc);
		if (productTypeList != null) {
			if (clearFlag == false) {
				Iterator<ProductType> itr = productTypeList.iterator();
				while (itr.hasNext()) {
					dbProductType = itr.next();
					if ((dbProductType.getId().equals(productType.getId()) == false) && (dbProductType.getIsDefault()==1l)) {
						dbProductType.setIsDefault(0l);
						this.getProductTypeDao().update(dbProductType);
					}
				}
			}
			/* update product type as default */
			try
			{
				newProductType = (ProductType) this.getProductTypeDao().update(sc, productType, true);
			} catch (ConstraintViolationException e) {
				throw new GlobalDataException("PRODUCT_TYPE_ALREADY_EXISTS", new Object[] { productType.getProductTypeCode() }, e);
			}
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newProductType }));
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_PRODUCT_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
	/**
	 * Unlike the other default setters, this one only considers manual types in the same report
	 * system type as the given one. Each report system type can therefore keep its own default.
	 */
	public UpdateResponse setReportManualTypeAsDefault(SessionContext sc, ReportManualType reportManualType, boolean clearFlag)
			throws GenericBusinessException {
		
		List<ReportManualType> reportManualTypeList = null;
		ReportManualType dbReportManualType = null;
		ReportManualType newReportManualType = null;
		UpdateResponse updateResponse = new UpdateResponse();
		
		/* exceptionCodes[1] => already exists code, exceptionCodes[3] => success message */
		String[] exceptionCodes = this.getReportManualMessages(reportManualType, "Update");
		// getReportSystemType() must be non-null here. Rows under other report system types are
		// never loaded, so their flags are never touched.
		reportManualTypeList = this.getReportManualTypeDAO().findAllReportManualTypes(sc,
				reportManualType.getReportSystemType().getReportSystemTypeCode());
		if (reportManualTypeList != null) {
			if (clearFlag == false) {
				Iterator<ReportManualType> itr = reportManualTypeList.iterator();
				while (itr.hasNext()) {
					dbReportManualType = itr.next();
					if ((dbReportManualType.getId().equals(reportManualType.getId()) == false)
							&& (dbReportManualType.getIsDefault() == 1l)) {
						dbReportManualType.setIsDefault(0l);
						this.getReportManualTypeDAO().update(dbReportManualType);
					}
				}
			}
			/* update report manual type as default */
			try {
				newReportManualType = (ReportManualType) this.getReportManualTypeDAO().update(sc, reportManualType, true);
			} catch (ConstraintViolationException e) {
				// The error and success codes depend on the object being updated, so they are read
				// from the looked-up array instead of being fixed strings.
				throw new GlobalDataException(exceptionCodes[1],
						new Object[] { reportManualType.getReportManualTypeCode() }, e);
			}
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newReportManualType }));
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(exceptionCodes[3], new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same pattern as the module type method, applied to report types.
     */
    public UpdateResponse setReportTypeAsDefault(SessionContext sc, ReportType reportType, boolean clearFlag) throws GenericBusinessException {
		
		List<ReportType> reportTypeList = null;
		ReportType dbReportType = null;
		ReportType newReportType = null;
		
		UpdateResponse updateResponse = new UpdateResponse();
		
		reportTypeList = this.findAllReportType(sc);
		if (reportTypeList != null) {
			if (clearFlag == false) {
				Iterator<ReportType> itr = reportTypeList.iterator();
				while (itr.hasNext()) {
					dbReportType = itr.next();
					if ((dbReportType.getId().equals(reportType.getId()) == false) && (dbReportType.getIsDefault()==1l)) {
						dbReportType.setIsDefault(0l);
						this.getReportTypeDAO().update(dbReportType);
					}
				}
			}
			/* update report type as default */
			try
			{
				newReportType = (ReportType) this.getReportTypeDAO().update(sc, reportType, true);
			} catch (ConstraintViolationException e) {
				throw new GlobalDataException("REPORT_TYPE_ALREADY_EXISTS", new Object[] { reportType.getReportTypeCode() }, e);
			}
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newReportType }));
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_REPORT_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same pattern as the module type method, applied to shape types.
     */
    public UpdateResponse setShapeTypeAsDefault(SessionContext sc, ShapeType shapeType, boolean clearFlag) throws GenericBusinessException {
		
		List<ShapeType> shapeTypeList = null;
		ShapeType dbShapeType = null;
		ShapeType newShapeType = null;
		
		UpdateResponse updateResponse = new UpdateResponse();
		
		shapeTypeList = this.findAllShapeType(sc);
		if (shapeTypeList != null) {
			if (clearFlag == false) {
				Iterator<ShapeType> itr = shapeTypeList.iterator();
				while (itr.hasNext()) {
					dbShapeType = itr.next();
					if ((dbShapeType.getId().equals(shapeType.getId()) == false) && (dbShapeType.getIsDefault()==1l)) {
						dbShapeType.setIsDefault(0l);
						this.getShapeTypeDao().update(dbShapeType);
					}
				}
			}
			/* update shape type as default */
			try
			{
				newShapeType = (ShapeType) this.getShapeTypeDao().update(sc, shapeType, true);
			} catch (ConstraintViolationException e) {
				throw new GlobalDataException("SHAPE_TYPE_ALREADY_EXISTS", new Object[] { shapeType.getShapeTypeCode() }, e);
			}
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] { newShapeType }));
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_GLOBAL_DATA_SHAPE_TYPE_UPDATE_SUCCESSFUL", new Object[] {}));
		}
		return updateResponse;
	}
    
    /**
     * Same pattern as the module type method, applied to suppliers. A duplicate supplier code is
     * reported with that code.
     */
    public UpdateResponse setSupplierAsDefault(SessionContext sc, Supplier supplier, boolean clearFlag)
			throws GenericBusinessException {
		List<Supplier> supplierList = null;
		Supplier dbSupplier = null;
		Supplier newSupplier = null;
		UpdateResponse updateResponse = new UpdateResponse();
		supplierList = findAllSupplier(sc);
		if (supplierList != null) {
			if (clearFlag == false) {
				Iterator<Supplier> iterator = supplierList.iterator();
				while (iterator.hasNext()) {
					dbSupplier = iterator.next();
					if (!dbSupplier.getId().equals(supplier.getId()) && (dbSupplier.getIsDefault() == 1l)) {
						dbSupplier.setIsDefault(0l);
						getSupplierDAO().update(dbSupplier);
					}
				}
			}
			try {
				newSupplier = (Supplier) getSupplierDAO().update(sc, supplier, true);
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
     * Same pattern as the module type method. Note that the error and success codes use the
     * PART_USAGE_TYPE names, not PART_SECTOR_USAGE.
     */
    public UpdateResponse setPartSectorUsageAsDefault(SessionContext sc, PartSectorUsage partSectorUsage, boolean clearFlag)
			throws GenericBusinessException {
		List<PartSectorUsage> partSectorUsageList = null;
		PartSectorUsage dbPartSectorUsage = null;
		PartSectorUsage newPartSectorUsage = null;
		UpdateResponse updateResponse = new UpdateResponse();
		partSectorUsageList = findAllPartSectorUsage(sc);
		if (partSectorUsageList != null) {
			if (clearFlag == false) {
				Iterator<PartSectorUsage> iterator = partSectorUsageList.iterator();
				while (iterator.hasNext()) {
					dbPartSectorUsage = iterator.next();
					if (!dbPartSectorUsage.getId().equals(partSectorUsage.getId())
							&& (dbPartSectorUsage.getIsDefault() == 1l)) {
						dbPartSectorUsage.setIsDefault(0l);
						this.getPartSectorUsageDAO().update(dbPartSectorUsage);
					}
				}
			}
			try {
				newPartSectorUsage = (PartSectorUsage) this.getPartSectorUsageDAO().update(sc, partSectorUsage, true);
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
		return this.getWorkflowStatusDAO().findAllWorkflowStatuses(sessionContext, workflowType);
	}
	
	//FIND THE WEIGHT TYPE 
	public List<UnitOfMeasure> findWeightUom(SessionContext sessionContext) throws GlobalDataException {
		List<UnitOfMeasure> weightUomList= new ArrayList<UnitOfMeasure>();
		List<UnitOfMeasure> weightUomFinalList= new ArrayList<UnitOfMeasure>();
		UnitOfMeasure findUom=null;
		try {
			weightUomList =getUnitOfMeasureDao().getUnitOfMeasure(ContextUtil.getAppContext(sessionContext), "", "");
			Iterator iterator=weightUomList.iterator();
			while(iterator.hasNext()) {
				findUom=new UnitOfMeasure();
				findUom=(UnitOfMeasure)iterator.next();
				// Null entries and units without a measure type are skipped, so getId() is only
				// called on a present measure type.
				if(findUom!=null && findUom.getMeasureType()!=null && 
						findUom.getMeasureType().getId().equals(162L))
				{
					weightUomFinalList.add(findUom);
				}
			}
		} catch (DAOException e) {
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
		// The array follows the same layout as the report manual codes above: index 1 holds the
		// already-exists code and index 3 the success message. Indexes 1 and 2 carry the same
		// code.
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
		// Code and name are checked before the dates. The method returns whatever dateValidation
		// gives for the effective and end dates of the object.
		this.validateCodeAndName(domainObject);
		boolean isValid = false;
		isValid = this.dateValidation(getEffDate(domainObject), getEndDate(domainObject));

		return isValid;

	}

}
