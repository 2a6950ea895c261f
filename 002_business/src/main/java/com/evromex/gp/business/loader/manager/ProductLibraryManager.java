/*
 * Keeps the product library: it inserts and edits products, restores, soft-deletes or hard-deletes
 * them, and links or unlinks them with aircraft layouts. When a layout is assigned, the code adds
 * an AlProduct link. If the product has no version on that layout, it also creates a new
 * ProductVrsn in the initial PRODUCT workflow status. Then it saves the library once and builds a
 * Module and its module galleys for each new version. Copying from one layout to another clones
 * draft versions and the highest approved version in the same way. Deleting and unlinking refuse
 * products that are still in use, and they remove the notes of versions and module galleys.
 * Changes to a product that is in use refresh the departure board view through FlightScheduleDAO.
 * All collaborators are injected through setters, and the methods reach DAOs, managers and the
 * JdbcTemplate only through these fields.
 */
package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.common.dao.WorkflowStatusDAO;
import com.evromex.gp.business.designer.dao.AircraftLayoutDAO;
import com.evromex.gp.business.designer.dao.GalleyDAO;
import com.evromex.gp.business.globaldata.dao.EntityTypeDAO;
import com.evromex.gp.business.globaldata.dao.ProductCategoryDAO;
import com.evromex.gp.business.globaldata.dao.ProductTypeDao;
import com.evromex.gp.business.loader.dao.AlProductDAO;
import com.evromex.gp.business.loader.dao.FlightScheduleDAO;
import com.evromex.gp.business.loader.dao.FlightScheduleProductDAO;
import com.evromex.gp.business.loader.dao.ModuleDAO;
import com.evromex.gp.business.loader.dao.ModuleGalleyDAO;
import com.evromex.gp.business.loader.dao.ProductLibraryDAO;
import com.evromex.gp.business.loader.dao.ProductLibraryViewDomainDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.exception.ProductException;
import com.evromex.gp.business.loader.vo.AssignALToProductResponse;
import com.evromex.gp.business.loader.vo.AssignALToProductSummaryVO;
import com.evromex.gp.business.loader.vo.UpdateProductResponse;
import com.evromex.gp.business.noteslibrary.dao.NotesEntityDAO;
import com.evromex.gp.business.publisher.dao.StationProductsDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanLogDAO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.manager.NotificationManager;
import com.evromex.gp.core.util.DateFormatUtil;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AlProduct;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ProductCategory;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductLibraryViewDomain;
import com.evromex.gp.domain.ProductType;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.WorkflowStatus;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.NonUniqueResultException;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Inherits the generic delete used by the hard-delete path, and getEndDate, which sets soft-delete
 * end dates.
 */
public class ProductLibraryManager extends AbstractManager {

    /**
     * Main DAO for loading, updating, deleting and usage checks of ProductLibrary rows. Nearly
     * every public method goes through it.
     */
    private ProductLibraryDAO productLibraryDAO;

    private ProductTypeDao productTypeDao;
    
    private ProductCategoryDAO productCategoryDAO;

    private ProductVrsnDAO productVrsnDAO;
    
    private AircraftLayoutDAO aircraftLayoutDAO;
    
    private WorkflowStatusDAO workflowStatusDAO;
    
    private AlProductDAO alProductDAO;
    
    private ProductLibraryViewDomainDAO productLibraryViewDomainDAO;
    
    private NotificationManager notificationManager;
    
    public static final String PRODUCT_CODE = "productCode";

    public static final Logger logger = Logger.getLogger(ProductLibraryManager.class);
    
    /**
     * Matched case-insensitively against a version's present workflow status type code to pick out
     * draft versions.
     */
    public static final String STATUS_DRAFT = "DRAFT";
    
    /**
     * Workflow type passed to findInitialWorkflowStatus. Its result becomes the status of every
     * version created here.
     */
    public static final String WORKFLOW_TYPE_PRODUCT = "PRODUCT";
    
    /**
     * Long flag value 1, stored in isDeleted, isChanged and similar numeric columns.
     */
    private static final Long TRUE = 1L;
    
    /**
     * Long flag value 0, the counterpart of TRUE for the same numeric flag columns.
     */
    private static final Long FALSE = 0L;
    
    /**
     * Version number given to the first version of a product on a layout. Later versions count up
     * by 1 from the highest one.
     */
    private static final Double INITIAL_VERSION_NO = 1.0D;
    
    /**
     * Status code passed to the version finders that decide whether a product or a layout link
     * still has active, non-draft versions.
     */
    private static final String PUBLISHED = "PUBLISHED";
    
    /**
     * Status code used both for the DAO finders and for the case-insensitive approved-version test
     * when a layout is copied.
     */
    private static final String APPROVED  = "APPROVED";
    
    /**
     * Summary status for a layout that cannot be unlinked because an approved or published version
     * exists on it.
     */
    private static final String ACTIVE_PRODUCT_EXISTS = "Active product Exists";
    
	/**
	 * Summary status for a layout whose unlinking threw an exception.
	 */
	private static final String FAILED = "Failed";
	
	/**
	 * Gives the count of flight schedule product rows per product. A count above zero blocks both
	 * soft and hard deletes.
	 */
	private FlightScheduleProductDAO flightScheduleProductDAO;
	
	/**
	 * Gives the count of station product rows per product. A count above zero blocks deletes just
	 * as flight schedule products do.
	 */
	private StationProductsDAO stationProductsDAO;
	
	/**
	 * Finds, updates and inserts modules, one module per product version handled here.
	 */
	private ModuleDAO moduleDAO;

	private GalleyDAO galleyDAO;

	private ModuleGalleyDAO moduleGalleyDAO;
	
	private NotesEntityDAO notesEntityDAO;
	
	private EntityTypeDAO entityTypeDAO;
	
	private TaskmanLogDAO taskmanLogDAO;
	
	/**
	 * Creates the module galleys for each newly inserted module. It is called only after
	 * moduleDAO.insert has succeeded.
	 */
	private ModuleGalleyManager moduleGalleyManager;
	
	/**
	 * Deletes the flight schedule products for a product and layout pair when a layout is
	 * unlinked.
	 */
	private FlightScheduleProductManager flightScheduleProductManager; 
	 	
	/**
	 * Provides refreshDepBoardMV. It is called only after productLibraryUsed reports that the
	 * affected products are in use.
	 */
	private FlightScheduleDAO flightScheduleDAO;
	
	/**
	 * Passed with the carrier id to DateFormatUtil, so that email dates follow the carrier's date
	 * format preferences.
	 */
	private JdbcTemplate jdbcTemplate;
	
    
    private static String TO_ADDRESS = "gp-qa@mail.example";

    private static String CC_ADDRESS = "gp-dev@mail.example";

	/**
	 * Returns null when the product is null. Otherwise it saves the product with today as its
	 * effective date and service-driven set to 0. It then returns the product reloaded by its new
	 * id, together with a success message.
	 */
	public InsertResponse insertProductLibrary(SessionContext sessionContext, ProductLibrary productLibrary) throws LoaderException {
		Long productLibraryId = null;
		InsertResponse insertResponse = null;
		if (productLibrary != null) {
			// Select the Product Type that was assigned
			if (productLibrary.getProductType() != null && !(productLibrary.getProductType().getId()).equals(-1L)) {
				productLibrary.setProductType(getProductTypeDao().findById(productLibrary.getProductType().getId(), Boolean.FALSE));
			}
	
			if (productLibrary.getProductCategory() != null && !(productLibrary.getProductCategory().getId()).equals(-1L)) {
				productLibrary.setProductCategory(getProductCategoryDAO().findById(productLibrary.getProductCategory().getId(), Boolean.FALSE));
			}

			// The effective date always starts at today, whatever date the caller sent.
			productLibrary.setEffDate(DateUtil.getDate());
			productLibrary.setIsServiceDriven(FALSE);
			try {
				productLibraryId = getProductLibraryDAO().insert(sessionContext, productLibrary);
			} catch (ConstraintViolationException exception) {
				throw new ProductException(
						"PRODUCT_CODE_ALREADY_EXISTS", new Object[] { productLibrary.getProductCode() }, exception);
			} catch (Exception e) {
				throw new ProductException("PRODUCT_LIBRARY_CANNOT_BE_INSERTED",  new Object[0], e);
			}

			// Reloads the row so that the response carries the values as the DAO stored them.
			ProductLibrary productLibraryBackingObj = getProductLibraryDAO().getById(productLibraryId);
			insertResponse = new InsertResponse();
			// Forces the lazy product type to load, so that the response can be read after the
			// Hibernate session has closed.
			Hibernate.initialize(productLibraryBackingObj.getProductType());
			insertResponse.setDomainObject(productLibraryBackingObj);
			insertResponse.setObjectIds(new Long[] { productLibraryId });
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_ADDED_SUCCESSFULLY_TO_LIBRARY"));
		}
		return insertResponse;

	}

	/**
	 * Applies the editable fields onto the stored product, not onto the passed object. It copies
	 * the code and description to every version and its module. If the product is in use, it
	 * refreshes the departure board view before saving. It returns the saved entity, its view row
	 * and its new version number.
	 */
	public UpdateProductResponse updateProductLibrary(SessionContext sessionContext, ProductLibrary productLibrary) throws LoaderException {
		// Starts as true, so the refresh below depends only on whether productLibraryUsed reports
		// the product as in use.
		boolean refreshMV = true;
		if (productLibrary != null && productLibrary.getId() != null) {

			ProductLibrary existingProductLibrary = getProductLibraryDAO().findById(productLibrary.getId(), Boolean.FALSE);
			
			
			// Acts as an optimistic lock. The caller must send the version it read, for example 4.
			// If the row is now at 5, or no version was sent, the update is refused with
			// PRODUCT_CANNOT_BE_UPDATED.
			if (productLibrary.getVersion() == null || !(productLibrary.getVersion()).equals(existingProductLibrary.getVersion())) {
				throw new ProductException("PRODUCT_CANNOT_BE_UPDATED",  new Object[0], new Throwable());
			}

			// Select the Product Type that was assigned
			if (productLibrary.getProductType() != null && !(productLibrary.getProductType().getId()).equals(-1L)) {
				existingProductLibrary.setProductType(getProductTypeDao().findById(productLibrary.getProductType().getId(), Boolean.FALSE));
			} else {
				// Unlike insert, a missing type or a type of -1 clears the stored type.
				existingProductLibrary.setProductType(null);
			}
			if (productLibrary.getProductCategory() != null && !(productLibrary.getProductCategory().getId()).equals(-1L)) {
				existingProductLibrary.setProductCategory(getProductCategoryDAO()
						.findById(productLibrary.getProductCategory().getId(), Boolean.FALSE));
			} else {
				existingProductLibrary.setProductCategory(null);
			}

			existingProductLibrary.setEffDate(productLibrary.getEffDate());
			existingProductLibrary.setEndDate(productLibrary.getEndDate());
			existingProductLibrary.setIsServiceDriven(productLibrary.getIsServiceDriven());
			existingProductLibrary.setProductCode(productLibrary.getProductCode());

			// Runs after setProductCode but before setProductName, so the name part compares the
			// old name with the new one.
			if (!existingProductLibrary.getProductCode().equals(productLibrary.getProductCode())||
					!existingProductLibrary.getProductName().equals(productLibrary.getProductName())) {
				refreshMV = true;
			}
			existingProductLibrary.setProductDesc(productLibrary.getProductDesc());
			existingProductLibrary.setProductName(productLibrary.getProductName());
			
			// Every version of the product gets the new code and description, so that version rows
			// match the library row.
			Set<ProductVrsn> productVrsns = existingProductLibrary.getProductVrsns();
			for (ProductVrsn productVrsn : productVrsns) {
				productVrsn.setProductCode(productLibrary.getProductCode());
				productVrsn.setProductDesc(productLibrary.getProductDesc());
				// Each version's module is looked up by version id and renamed to match the
				// product. Each module is saved on its own before the library itself is saved.
				Module module = getModuleDAO().findModuleByProductVrsnId(sessionContext, productVrsn.getId());
				module.setModuleCode(productLibrary.getProductCode());
				module.setModuleDesc(productLibrary.getProductDesc());
                try {
                    getModuleDAO().update(module);
                } catch (ConstraintViolationException exception) {
                    throw new ProductException(
                            "PRODUCT_CODE_ALREADY_EXISTS", new Object[] { productLibrary.getProductCode() }, exception);
                } catch (Exception e) {
                    throw new ProductException("PRODUCT_CANNOT_BE_UPDATED",  new Object[0], e);
                }
				
			}
			try {
				// The view refresh runs before the library update, and only for products that
				// productLibraryUsed reports as used.
				if (refreshMV 
						&& getProductLibraryDAO().productLibraryUsed(sessionContext,existingProductLibrary.getId(), null, false)) {
					getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
				}

				// productLibrary now holds the entity returned by the DAO, so the response below
				// reports its id and version number.
				productLibrary = getProductLibraryDAO().update(sessionContext, existingProductLibrary);
			} catch (ConstraintViolationException exception) {
				throw new ProductException(
						"PRODUCT_CODE_ALREADY_EXISTS", new Object[] { productLibrary.getProductCode() }, exception);
			} catch (Exception e) {
				throw new ProductException("PRODUCT_CANNOT_BE_UPDATED",  new Object[0], e);
			}
		}
		
		
		// Reads the view row of the saved product to return next to the entity. Its lazy product
		// type is loaded when one is present.
		ProductLibraryViewDomain productLibraryViewDomain =getProductLibraryViewDomainDAO().getById(productLibrary.getId());

		if(productLibraryViewDomain.getProductType()!=null)
		{
			Hibernate.initialize(productLibraryViewDomain.getProductType());
		}
		UpdateProductResponse updateProductResponse = new UpdateProductResponse();
		updateProductResponse.setUpdatedIds(new Long[] { productLibrary.getId() });
		updateProductResponse.setVersionIds(new Long[]{productLibrary.getVersion()});
		updateProductResponse.setProductLibraryViewDomain(Arrays.asList(productLibraryViewDomain));
		updateProductResponse.setDomainObjects(Arrays.asList(productLibrary));
		updateProductResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_UPDATED_SUCCESSFULLY"));
		return updateProductResponse;
	}

	/**
	 * Restores a soft-deleted product by clearing isDeleted and its end date. Its versions and
	 * layout links are left untouched. The departure board view is refreshed when the product is
	 * in use, and only a success message is returned.
	 */
	public UpdateResponse updateExistProdLib(SessionContext sessionContext, ProductLibrary productLibrary) throws LoaderException {
		if (productLibrary != null && productLibrary.getId() != null) {
			ProductLibrary existingProductLibrary = getProductLibraryDAO().findById(productLibrary.getId(), Boolean.FALSE);
			existingProductLibrary.setIsDeleted(0L);
			existingProductLibrary.setEndDate(null);
			if (getProductLibraryDAO().productLibraryUsed(sessionContext, existingProductLibrary.getId(), null, false)) {
				getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
			}
			getProductLibraryDAO().update(sessionContext, existingProductLibrary);
		}

		UpdateProductResponse updateProductResponse = new UpdateProductResponse();
		updateProductResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_UPDATED_SUCCESSFULLY"));
		return updateProductResponse;
	}

	/**
	 * For each product id, the method links each given layout. An existing link is reused and
	 * revived if it was soft-deleted. A new version is created only when the product has none on
	 * that layout. The library is saved once per product, and then a module, module galleys and an
	 * email are made for each new version. Null ids in either list are skipped, and a null list is
	 * rejected.
	 */
	public AssignALToProductResponse assignAircraftLayoutsToProducts(SessionContext sessionContext, List<Long> productLibraryIds,
			List<Long> aircraftLayoutIds) throws LoaderException {

		if (logger.isInfoEnabled()) {
			logger.info("Entering  assignAircraftLayoutsToProducts  Method" + this.getClass().getName());
		}
		
		if(productLibraryIds==null) {
			throw new ProductException("UNABLE_TO_ASSOCIATE_AL_TO_PRODUCT",  new Object[0], new Throwable());
		}
		if(aircraftLayoutIds==null) {
			throw new ProductException("UNABLE_TO_ASSOCIATE_AL_TO_PRODUCT",  new Object[0], new Throwable());
		}
		
		// Collects the layout ids that failed to load or have an id below 1. It is declared
		// outside the product loop, so the ids keep counting across products.
		Set<Long> airCraftlayoutIdSet = new HashSet<Long>();
		List<AssignALToProductSummaryVO> assignALToProductSummaryVOs = new ArrayList<AssignALToProductSummaryVO>();
		List<ProductLibrary> updatedProductlibraries = new ArrayList<ProductLibrary>();
		List<AircraftLayout> assignedAircraftLayouts = new ArrayList<AircraftLayout>();
		for(Long productLibraryId : productLibraryIds){
			ProductLibrary productLibrary = null;
			if(productLibraryId!=null){
				// One summary object per product. Its fields are overwritten for each layout, so
				// it shows the last layout handled. It is added to the summary list only in the
				// failure branches.
				AssignALToProductSummaryVO assignALToProductSummaryVO = new AssignALToProductSummaryVO();
				ProductLibrary existingProductLibrary = getProductLibraryDAO().findById(productLibraryId, Boolean.FALSE);
				List<ProductVrsn> createdProductVrsnList = new ArrayList<ProductVrsn>(); 
					for(int i=0;i< aircraftLayoutIds.size();i++){
						if(aircraftLayoutIds.get(i)!=null){
							Long aircraftLayoutId = aircraftLayoutIds.get(i);
							AircraftLayout aircraftLayout = null;
							boolean acfalg = false;
							try{
							aircraftLayout = getAircraftLayoutDAO().getById(aircraftLayoutId);
							// A missing layout, or one with an id below 1, is recorded and
							// skipped, just like a layout whose lookup throws.
							if(aircraftLayout == null || aircraftLayout.getId() < 1){
								airCraftlayoutIdSet.add(aircraftLayoutId);	
								acfalg = true;
							}
							}catch(Exception e1){
								airCraftlayoutIdSet.add(aircraftLayoutId);	
								acfalg = true;
								logger.error(e1);
								if(logger.isEnabledFor(Level.WARN)){
									logger.warn("Fetching aircraftLayout Failed ".concat(existingProductLibrary.getProductCode()));
									logger.error(e1);
								}								
							}
							if( acfalg){
								continue;
							}
							assignedAircraftLayouts.add(aircraftLayout);
							
							assignALToProductSummaryVO.setProductLibraryId(existingProductLibrary.getId());
							assignALToProductSummaryVO.setProductLibraryCode(existingProductLibrary.getProductCode());
							assignALToProductSummaryVO.setAircraftLayoutId(aircraftLayout.getId());
							assignALToProductSummaryVO.setAircraftLayoutCode(aircraftLayout.getAircraftLayoutCode());
							
							List<AlProduct> alproducts = getAlProductDAO().findByProductAndAlId(sessionContext, existingProductLibrary.getId(), aircraftLayout.getId());
							
							AlProduct alProduct = null;
							
							// Only the first match is used. A soft-deleted link is revived and
							// reported as "Reassigned", and an active link is reported as "Already
							// assigned".
							if (alproducts != null
									&& !alproducts.isEmpty()) {
								alProduct = alproducts.get(0);
								if (alProduct.getIsDeleted().equals(
										TRUE)) {
									alProduct.setIsDeleted(FALSE);
									assignALToProductSummaryVO.setStatus("Reassigned");
								} else {
									assignALToProductSummaryVO.setStatus("Already assigned");
								}
							} else {
								// There is no link row yet, so a new one is built for this
								// product, the session carrier and the layout.
								alProduct = new AlProduct(existingProductLibrary, sessionContext.getCarrierId(), aircraftLayout);
								assignALToProductSummaryVO.setStatus("Successfully assigned");
							}
							try {
								// The link and any new version are only attached to the library's
								// collections here. They are written by the single library update
								// after the layout loop.
								existingProductLibrary.getAlProducts().add(alProduct);
								// A version is created only when the product has no version at all
								// on this layout, so assigning twice does not add a second
								// version.
								if (!getProductVrsnDAO().findByProductLibraryIdAndAircraftLayoutId(sessionContext, existingProductLibrary.getId(),
										aircraftLayout.getId()).isEmpty()) {
									// Do nothing
								} else {
									ProductVrsn productVrsn = new ProductVrsn();
									productVrsn.setAircraftLayout(aircraftLayout);
									productVrsn.setProductCode(existingProductLibrary.getProductCode());
									productVrsn.setProductName(existingProductLibrary.getProductName());
									productVrsn.setProductDesc(existingProductLibrary.getProductDesc());
									productVrsn.setProductLibrary(existingProductLibrary);
									WorkflowStatus workflowStatus;
									try {
										// A new version starts in the single initial status of the
										// PRODUCT workflow. Several matches fail with
										// PRODUCT_STATUS_NOT_UNIQUE, and none fails with
										// PRODUCT_STATUS_NOT_FOUND.
										workflowStatus = getWorkflowStatusDAO().findInitialWorkflowStatus(sessionContext,
												WORKFLOW_TYPE_PRODUCT);
									} catch (NonUniqueResultException e) {
										throw new ProductException("PRODUCT_STATUS_NOT_UNIQUE",  new Object[0], e);
									}
									if (workflowStatus == null) {
										throw new ProductException("PRODUCT_STATUS_NOT_FOUND",  new Object[0], new Throwable());
									} else {
										productVrsn.setProductStatus(workflowStatus);
									}
									productVrsn.setIsServiceDriven(FALSE);
									productVrsn.setIsLocked(FALSE);
									productVrsn.setIsChanged(TRUE);
									productVrsn.setHasChangeNotes(FALSE);
									productVrsn.setHasProductNotes(FALSE);
									productVrsn.setProtectChangeNote(FALSE);
									productVrsn.setProtectProductNote(FALSE);
									// The number continues from the highest existing version on
									// the layout. For example, a highest of 2.0 gives 3.0, and no
									// earlier version gives INITIAL_VERSION_NO, which is 1.0.
									ProductVrsn previousProductVrsn = getProductVrsnDAO().findHighestProductVrsn(sessionContext,
											productLibraryId, aircraftLayoutId);
									if (previousProductVrsn != null) {
										productVrsn.setProductVersionNo(previousProductVrsn.getProductVersionNo() + 1);
									} else {
										productVrsn.setProductVersionNo(INITIAL_VERSION_NO);
									}
									// The published number is the whole-number part as text, so
									// version 3.0 is published as "3".
									Long publishVrsnNo =productVrsn.getProductVersionNo().longValue();
									productVrsn.setPublishedVersionNo(publishVrsnNo.toString());

									productVrsn.setEffDate(DateUtil.getDate());
									// The new version ends when its layout ends. Without a layout
									// end date, the version's end date stays unset.
									if (aircraftLayout.getEndDate() != null) {
										productVrsn.setEndDate(aircraftLayout.getEndDate());
									}
	
									productVrsn.setCarrierId(sessionContext.getCarrierId());
									// Created and updated dates share one timestamp, and both user
									// names come from the session.
									Timestamp currentTimeStamp = DateUtil.getCurrentTimeStamp();
									productVrsn.setCreatedDate(currentTimeStamp);
									productVrsn.setUpdatedDate(currentTimeStamp);
									productVrsn.setCreatedByUserName(sessionContext.getUserName());
									productVrsn.setUpdatedByUserName(sessionContext.getUserName());
									existingProductLibrary.getProductVrsns().add(productVrsn);
									createdProductVrsnList.add(productVrsn);
								}
							} catch (ConstraintViolationException e) {
								assignALToProductSummaryVO.setStatus("Failed to assign");
								assignALToProductSummaryVOs.add(assignALToProductSummaryVO);
							}					
  					}
				}
				// Fails only when every given layout id has been found unusable. For example, with
				// ids [5, 7] and only 5 missing, the set holds 1 entry against 2 and the call
				// continues. With both missing, it holds 2 and the call throws.
				if(airCraftlayoutIdSet.size() == aircraftLayoutIds.size()){
					throw new ProductException("PRODUCT_AIRCRAFTLAYOUT_ALREADY_DELETED_FAILED",  new Object[0],new Exception());
				}
				try {	
					// The library is saved before any module is built, so the new versions exist
					// when the modules refer to them.
					productLibrary = getProductLibraryDAO().update(sessionContext, existingProductLibrary);
					// Each version created for this product gets an email, when a notification
					// manager is set. It also gets a module that copies its code, name, layout,
					// dates and version number, followed by that module's galleys.
					for(ProductVrsn productVrsn : createdProductVrsnList){
						if (getNotificationManager() != null) {
						   sendEmailForProductVersion(sessionContext,productVrsn);
						}
						Module newModule = new Module();
						newModule.setModuleCode(productVrsn.getProductCode());
						newModule.setModuleName(productVrsn.getProductName());
						newModule.setAircraftLayout(productVrsn.getAircraftLayout());
						newModule.setEffDate(productVrsn.getEffDate());
						newModule.setEndDate(productVrsn.getEndDate());
						newModule.setModuleVersionNo(productVrsn.getProductVersionNo());
						
						newModule.setProductVrsn(productVrsn);
						
						// A module with no pax-dependent value is given 0. All the other flags on
						// the new module are set to 0.
						if (newModule.getPaxDependent() == null) {
							newModule.setPaxDependent(FALSE);
						}
						newModule.setMealServiceNo(FALSE);
						newModule.setIsServiceDriven(FALSE);
						newModule.setIsLocked(FALSE);
						newModule.setIsChanged(FALSE);

						// A failed module insert is logged and raised as PRODUCT_VRSN_ADD_FAILED,
						// which stops the whole call.
						try {
							moduleDAO.insert(sessionContext, newModule);
						} catch (Exception e) {
							logger.error(e);
							throw new ProductException("PRODUCT_VRSN_ADD_FAILED",  new Object[0], new Throwable());
						}
						
						// Galleys are inserted only after the module exists. Their failure is also
						// raised as PRODUCT_VRSN_ADD_FAILED, with the cause attached.
						try {
							moduleGalleyManager.insertModuleGalley(sessionContext, newModule);
						} catch (Exception exception) {
							logger.error(exception);
							exception.printStackTrace();
							throw new ProductException("PRODUCT_VRSN_ADD_FAILED",  new Object[0], exception);
						}
					}
					// Reloads the product so that the response carries the saved state, including
					// the new links and versions.
					updatedProductlibraries.add(findProductById(sessionContext, productLibrary.getId()));
					
				}catch (ConstraintViolationException exception) {
					assignALToProductSummaryVO.setStatus("Failed to assign");
					assignALToProductSummaryVOs.add(assignALToProductSummaryVO);
					logger.error(exception);
					throw new ProductException("AL_ALREADY_ASSOCIATED_TO_PRODUCT",  new Object[0], exception);
				}  catch (Exception e) {
					logger.error(e);
					e.printStackTrace();
					assignALToProductSummaryVO.setStatus("Failed to assign");
					assignALToProductSummaryVOs.add(assignALToProductSummaryVO);
					throw new ProductException("UNABLE_TO_ASSOCIATE_AL_TO_PRODUCT",  new Object[0], e);
				}
			}
		}
		// The response lists every requested product id and the view rows for all of them. It also
		// lists every layout that loaded, added once per product and layout pair.
		AssignALToProductResponse assignALToProductResponse = new AssignALToProductResponse();
		assignALToProductResponse.setAssignedAircraftLayouts(assignedAircraftLayouts);
		assignALToProductResponse.setUpdatedIds(productLibraryIds.toArray(new Long[productLibraryIds.size()]));
		List<ProductLibraryViewDomain> productLibraryView = getProductLibraryViewDomainDAO().getProductLibraryView(productLibraryIds.toArray(new Long[productLibraryIds.size()]));
		assignALToProductResponse.setProductLibraryViewDomain(productLibraryView);
		assignALToProductResponse.setDomainObjects(updatedProductlibraries);
		assignALToProductResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_AIRCRAFT_LAYOUTS_ASSOCIATED_SUCCEFULLY"));
		assignALToProductResponse.setAssignALToProductSummaryVOs(assignALToProductSummaryVOs);
		return assignALToProductResponse;
	}

	/**
	 * Builds the subject and message text for a created version, then sends it through the
	 * notification manager with the template code PRODUCT_VERSION_CREATION_SUCCESS. It does
	 * nothing when no notification manager is set.
	 */
	private void sendEmailForProductVersion(SessionContext sessionContext,ProductVrsn productVrsn) {
	    // Formats dates with the carrier's own preferences, which are read through the
	    // JdbcTemplate.
	    DateFormatUtil dateFormatUtil = new DateFormatUtil(getJdbcTemplate(), sessionContext.getCarrierId());
	    String emailContent = null;
	    String emailTemplateConfigCode = "";
	    String processName="";
	    String subject = new StringBuffer("Galley Planning(GP) - [").append(sessionContext.getCarrierCode()).append("] Product Version Created").toString();
	    Date buildDate = new Date();
	    // A single blank stands in for the layout code when the version has no layout.
	    String layoutCode = " ";
	     if(productVrsn.getAircraftLayout() != null) {
	     layoutCode = productVrsn.getAircraftLayout().getAircraftLayoutCode();
	     }
	    emailContent = new StringBuilder("Product Version - ").append(" ").append(productVrsn.getProductCode()).append(" ").append(productVrsn.getProductVersionNo().toString()).append("for aircraftlayout").append("  ").append(layoutCode).append(" has been created by ").append(" ").append(sessionContext.getUserName()).append(" on").append(" ").append(dateFormatUtil.getDateStringWithPreference(buildDate)).append(" ").toString();
	    emailTemplateConfigCode = "PRODUCT_VERSION_CREATION_SUCCESS";
	    processName = "Product version";
	    // The keys Carrier, Caterer, ProcessName, TimeStamp and Message fill the email template.
	    // The message text is passed in whole under Message.
	    Map<String, Object> model = new HashMap<String, Object>();
	    model.put("Carrier", sessionContext.getCarrierName());
	    model.put("Caterer", sessionContext.getCatererName());
	    model.put("ProcessName", processName);
	    model.put("TimeStamp", dateFormatUtil.getDateTimeStringWithPreference(buildDate));
	    model.put("Message",emailContent);
	    if (getNotificationManager() != null) {
	        getNotificationManager().sendEmail(sessionContext, model, emailTemplateConfigCode,subject);
	    }
    }

    /**
     * Copies a set of products onto a new layout based on their versions on a previous layout. For
     * each product, it adds a link to the new layout. It copies the draft versions and the single
     * highest approved version that have not ended, filtered by the two flags. It then builds
     * modules for the copies. It returns each source version followed by its copy.
     */
    public List<ProductVrsn> createProductVrsnsForCopyAL(SessionContext sessionContext, Set<Long> productLibraryIds, Long previousAircraftLayoutId,Long newAircraftLayoutId,
        boolean isDraft, boolean isApproved)
        throws LoaderException {
        
        if(productLibraryIds==null) {
            throw new ProductException("UNABLE_TO_ASSOCIATE_AL_TO_PRODUCT",  new Object[0], new Throwable());
        }
        if(newAircraftLayoutId==null) {
            throw new ProductException("UNABLE_TO_ASSOCIATE_AL_TO_PRODUCT",  new Object[0], new Throwable());
        }
        List<ProductVrsn> createdProductVrsnsFor = new ArrayList<ProductVrsn>();
        List<ProductLibrary> updatedProductlibraries = new ArrayList<ProductLibrary>();
        List<AircraftLayout> assignedAircraftLayouts = new ArrayList<AircraftLayout>();
        for(Long productLibraryId : productLibraryIds){
            ProductLibrary productLibrary = null;
            if(productLibraryId!=null){
                ProductLibrary existingProductLibrary = getProductLibraryDAO().findById(productLibraryId, Boolean.FALSE);
                    // The same target layout is loaded again for every product and added to a list
                    // that is not returned.
                    AircraftLayout aircraftLayout = getAircraftLayoutDAO().findById(newAircraftLayoutId, Boolean.FALSE);
                    assignedAircraftLayouts.add(aircraftLayout);
                        
                    // The link is always new here. Unlike assignment, no existing link for the
                    // pair is looked up.
                    AlProduct alProduct = new AlProduct(existingProductLibrary, sessionContext.getCarrierId(), aircraftLayout);
                    boolean productVrsnsExist = false;
                    try {
                        
                             existingProductLibrary.getAlProducts().add(alProduct);
                            // When the product already has versions on the new layout, no copies
                            // are made. The module step below is skipped for those versions.
                            if (!getProductVrsnDAO().findByProductLibraryIdAndAircraftLayoutId(sessionContext, existingProductLibrary.getId(),
                                newAircraftLayoutId).isEmpty()) {
                                productVrsnsExist = true;
                            } else {
                                
                                
                                // The source versions are every version of the product on the
                                // previous layout.
                                List<ProductVrsn> productVrsnList = getProductVrsnDAO().findByProductLibraryIdAndAircraftLayoutId(sessionContext,existingProductLibrary.getId(),previousAircraftLayoutId);
                                
                                
                                List<ProductVrsn> productVrsnDraft = new ArrayList<ProductVrsn>();
                                List<ProductVrsn> productVrsnApproved = new ArrayList<ProductVrsn>();
                                List<ProductVrsn> productVrsnDraftApproved = new ArrayList<ProductVrsn>();
                                Double maxProductVrsnNo = -1D;
                                // All drafts are kept. For approved versions, the list is replaced
                                // each time a higher number appears, so it ends with one version.
                                // For example, approved 1.0, 3.0 and 2.0 leave only 3.0.
                                for(ProductVrsn productVrsn: productVrsnList){
                                    if(productVrsn.getProductStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equalsIgnoreCase(APPROVED) && 
                                        productVrsn.getProductVersionNo()>maxProductVrsnNo){
                                        productVrsnApproved = new ArrayList<ProductVrsn>();
                                        productVrsnApproved.add(productVrsn);
                                        maxProductVrsnNo = productVrsn.getProductVersionNo();
                                    }
                                    if(productVrsn.getProductStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equalsIgnoreCase(STATUS_DRAFT)){
                                        productVrsnDraft.add(productVrsn);
                                    }
                                }
                                
                                // Drafts come first, followed by the highest approved version, and
                                // copies are made in that order.
                                for(ProductVrsn productVrsn: productVrsnDraft){
                                    productVrsnDraftApproved.add(productVrsn);
                                }
                                for(ProductVrsn productVrsn: productVrsnApproved){
                                    productVrsnDraftApproved.add(productVrsn);
                                }
                                
                                for(ProductVrsn previousProductVrsn : productVrsnDraftApproved){
                                    Date currDate = DateUtil.getDate();
                                    if(previousProductVrsn != null && // Check to avoid NPE
                                        DateUtil.compareDateWithoutTime(previousProductVrsn.getEndDate(), currDate)<0) {
                                         continue;                                       
                                    }
                                    ProductVrsn productVrsn = new ProductVrsn();
                                    
                                    productVrsn.setAircraftLayout(aircraftLayout);
                                    productVrsn.setProductCode(existingProductLibrary.getProductCode());
                                    productVrsn.setProductName(existingProductLibrary.getProductName());
                                    productVrsn.setProductDesc(existingProductLibrary.getProductDesc());
                                    productVrsn.setProductLibrary(existingProductLibrary);
                                    WorkflowStatus workflowStatus;
                                    try {
                                        workflowStatus = getWorkflowStatusDAO().findInitialWorkflowStatus(sessionContext,
                                            WORKFLOW_TYPE_PRODUCT);
                                    } catch (NonUniqueResultException e) {
                                        throw new ProductException("PRODUCT_STATUS_NOT_UNIQUE",  new Object[0], e);
                                    }
                                    if (workflowStatus == null) {
                                        throw new ProductException("PRODUCT_STATUS_NOT_FOUND",  new Object[0], new Throwable());
                                    } else {
                                        
                                        // isDraft alone copies only drafts, and isApproved alone
                                        // copies only approved versions. With both set, either
                                        // kind is copied. With neither set, every collected
                                        // version is copied.
                                        if(!isApproved && isDraft && !previousProductVrsn.getProductStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equalsIgnoreCase(STATUS_DRAFT))
                                        {
                                            continue;
                                        }else if(!isDraft && isApproved && !previousProductVrsn.getProductStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equalsIgnoreCase(APPROVED))
                                        {
                                            continue;
                                        }
                                        else if(isDraft && isApproved && !previousProductVrsn.getProductStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equalsIgnoreCase(STATUS_DRAFT) && !previousProductVrsn.getProductStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equalsIgnoreCase(APPROVED))
                                        {
                                            continue;
                                        }
                                        productVrsn.setProductStatus(workflowStatus);
                                    }
                                    productVrsn.setIsServiceDriven(FALSE);
                                    productVrsn.setIsLocked(FALSE);
                                    productVrsn.setIsChanged(TRUE);
                                    productVrsn.setHasChangeNotes(FALSE);
                                    productVrsn.setHasProductNotes(FALSE);
                                    productVrsn.setProtectChangeNote(FALSE);
                                    productVrsn.setProtectProductNote(FALSE);
                                                                            
                                    // The copy keeps the source's version number. Its published
                                    // number is the Double as text, for example "2.0", unlike the
                                    // whole number "2" used on assignment.
                                    productVrsn.setProductVersionNo(previousProductVrsn.getProductVersionNo());
                                    productVrsn.setPublishedVersionNo(productVrsn.getProductVersionNo().toString());
                                    
                                    
                                    // The effective date is the later of the source's date and
                                    // today. A source starting yesterday gives today, and one
                                    // starting next week keeps next week.
                                    if(DateUtil.compareDateWithoutTime(previousProductVrsn.getEffDate(), currDate)<0) {
                                        productVrsn.setEffDate(DateUtil.getDate());
                                    }else {
                                        productVrsn.setEffDate(previousProductVrsn.getEffDate());
                                    }
                                    productVrsn.setEndDate(previousProductVrsn.getEndDate());
                                    productVrsn.setCarrierId(sessionContext.getCarrierId());
                                    Timestamp currentTimeStamp = DateUtil.getCurrentTimeStamp();
                                    productVrsn.setCreatedDate(currentTimeStamp);
                                    productVrsn.setUpdatedDate(currentTimeStamp);
                                    productVrsn.setCreatedByUserName(sessionContext.getUserName());
                                    productVrsn.setUpdatedByUserName(sessionContext.getUserName());
                                    // The returned list alternates the source version and its new
                                    // copy, in pairs.
                                    createdProductVrsnsFor.add(previousProductVrsn);
                                    createdProductVrsnsFor.add(productVrsn);
                                    existingProductLibrary.getProductVrsns().add(productVrsn);
                                }
                            }
                    } catch (ConstraintViolationException e) {
                        logger.error(e);
                    }    
                
                try {    
                    productLibrary = getProductLibraryDAO().update(sessionContext, existingProductLibrary);
                    
                    // Create a module for every product version of the new aircraft layout
                    Set<ProductVrsn> productVrsns = productLibrary.getProductVrsns();
                    for(ProductVrsn productVrsn : productVrsns) {
                        if(!productVrsnsExist && productVrsn.getAircraftLayout().getId().equals(aircraftLayout.getId())) {
                            sendEmailForProductVersion(sessionContext,productVrsn); 
                            Module newModule = new Module();
                            newModule.setModuleCode(productVrsn.getProductCode());
                            newModule.setModuleName(productVrsn.getProductName());
                            newModule.setAircraftLayout(productVrsn.getAircraftLayout());
                            newModule.setEffDate(productVrsn.getEffDate());
                            newModule.setModuleVersionNo(productVrsn.getProductVersionNo());
                            
                             newModule.setProductVrsn(productVrsn);
                             
                                if (newModule.getPaxDependent() == null) {
                                    newModule.setPaxDependent(FALSE);
                                }
                                newModule.setMealServiceNo(FALSE);
                                newModule.setIsServiceDriven(FALSE);
                                newModule.setIsLocked(FALSE);
                                newModule.setIsChanged(FALSE);

                                try {
                                    // Module and galley failures here are raised as
                                    // PRODUCT_VRSN_ADD_FAILED. The outer catch wraps them again as
                                    // UNABLE_TO_ASSOCIATE_AL_TO_PRODUCT.
                                    moduleDAO.insert(sessionContext, newModule);
                                } catch (Exception e) {
                                    logger.error(e);
                                    throw new ProductException("PRODUCT_VRSN_ADD_FAILED",  new Object[0], new Throwable());
                                }
                                
                                try {
                                    moduleGalleyManager.insertModuleGalley(sessionContext, newModule);
                                } catch (Exception exception) {
                                    logger.error(exception);
                                    throw new ProductException("PRODUCT_VRSN_ADD_FAILED",  new Object[0], exception);
                                } 
                                
                        } 
                    }                  
                    
                    
                    updatedProductlibraries.add(findProductById(sessionContext, productLibrary.getId()));
                    
                }catch (ConstraintViolationException exception) {
                    
                    throw new ProductException("AL_ALREADY_ASSOCIATED_TO_PRODUCT",  new Object[0], exception);
                }  catch (Exception e) {
                    logger.error(e);
                    throw new ProductException("UNABLE_TO_ASSOCIATE_AL_TO_PRODUCT",  new Object[0], e);
                }
            }
        }
        return createdProductVrsnsFor;
    }

	/**
	 * With an example object, products are matched on its set fields. With null, every product of
	 * the session's carrier is returned.
	 */
	public List<ProductLibrary> findProducts(SessionContext sessionContext, ProductLibrary productLibrary) {
		List<ProductLibrary> products = null;
		if (productLibrary != null) {
			products = getProductLibraryDAO().findByExample(productLibrary, null);
		} else {
			products = getProductLibraryDAO().findAll(sessionContext.getCarrierId());
		}
		return products;
	}

	/**
	 * Loads one product by id through the DAO's product-library lookup.
	 */
	public ProductLibrary findProductById(SessionContext sessionContext, Long id) {
		return getProductLibraryDAO().findByProductLibaryId(sessionContext, id);
	}

	/**
	 * Runs the same DAO lookup as findProductById.
	 */
	public ProductLibrary getProductById(SessionContext sessionContext, Long id) {
		return getProductLibraryDAO().findByProductLibaryId(sessionContext, id);
	}

	/**
	 * Soft delete sets the isDeleted flag and end date on the ProductLibrary, its
	 * ProductVrsns and AlProducts; otherwise the products are deleted. Products with
	 * non-draft versions, flight schedule products or station products are not deleted.
	 * 
	 * @param sessionContext
	 * @param productLibraryIds
	 * @param isSoftDelete
	 */
	public DeleteResponse deleteProductLibraries(SessionContext sessionContext, Long[] productLibraryIds, Boolean isSoftDelete)
			throws GenericBusinessException {
		// Each product id ends up in either the deleted list or the failed list. The failed list
		// drives the partial-success message and the undeleted ids.
		ProductLibrary productLibrary = null;
		ArrayList<Long> failedIds = new ArrayList<Long>();
		ArrayList<Long> deletedIds = new ArrayList<Long>();

		//update user names before a hard delete
		if(!isSoftDelete){
			// For a hard delete, the DAO's user-name update runs over all the given ids before any
			// product is checked.
			productLibraryDAO.updateUserNameForModStwgAndCtntsOfProducts(sessionContext, productLibraryIds);
		}
		
		// A null or empty id array is rejected as an invalid object.
		if (productLibraryIds == null || productLibraryIds.length <= 0) {
			throw new ProductException("PRODUCT_LIBRARY_INVALID_OBJECT",  new Object[0], new Throwable());
		}

		if (isSoftDelete) 
		{
			//handling soft delete
			for (Long productLibraryId : productLibraryIds) {
				
				// A product with any approved or published version cannot be deleted, so it is
				// recorded as failed and skipped.
				if (!getProductVrsnDAO().findNonDraftProductVrsnForProduct(sessionContext, productLibraryId, " ", APPROVED, PUBLISHED).isEmpty()) {
					failedIds.add(productLibraryId);
					continue;
				}
				productLibrary = productLibraryDAO.findById(productLibraryId, Boolean.FALSE);
				//Checks whether the flight schedule products exist for the selected product 
				Long flightScheduleProductCount = getFlightScheduleProductDAO().getRecordCountByProductLibraryId(productLibraryId);
				// Products that still appear in flight schedules are kept, and the same applies to
				// station products below.
				if(flightScheduleProductCount>0)  
				{
					failedIds.add(productLibraryId);
					continue;
				}
				
				//Checks whether the station products exist for the selected product 
				Long stationProductsCount = getStationProductsDAO().getRecordCountByProductLibraryId(productLibraryId);
				if(stationProductsCount> 0)
				{
					failedIds.add(productLibraryId);
					continue;
				}
				
				// set end date and isDeleted in product library and product vrsn
				productLibrary.setIsDeleted(TRUE);
				// The product's end date comes from the inherited getEndDate applied to today. Its
				// versions take that same end date just below.
				productLibrary.setEndDate(getEndDate(DateUtil.getDate()));
				
				Set<ProductVrsn> productVrsns = productLibrary.getProductVrsns();
				if (productVrsns != null && !productVrsns.isEmpty()) {
					for (ProductVrsn productVrsn : productVrsns) {
						productVrsn.setEndDate(productLibrary.getEndDate());
						productVrsn.setIsDeleted(TRUE);
					}
				}
				// Mark the assigned aircraft layouts as deleted
				Set<AlProduct> alProducts = productLibrary.getAlProducts();
				if (alProducts != null && !alProducts.isEmpty()) {
					for (AlProduct alProduct : alProducts) {
						alProduct.setIsDeleted(TRUE);
					}
				}
				// Each product is saved on its own, so products saved before a later failure stay
				// soft-deleted.
				productLibraryDAO.update(sessionContext, productLibrary);
				deletedIds.add(productLibraryId);
			}
			DeleteResponse deleteResponse = new DeleteResponse(getProductLibraryDAO().getPersistentClass());
			deleteResponse.setDeletedIds(deletedIds.toArray(new Long[deletedIds.size()]));
			deleteResponse.setUndeletedIds(failedIds.toArray(new Long[failedIds.size()]));
			// The full-success message is used only when every given id was deleted. For example,
			// 3 of 4 gives the partial message, naming the key column values of the failed
			// product.
			if (deletedIds.size() == productLibraryIds.length) {
				deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_LIBRARY_DELETE_SUCCESSFUL"));
			} else {

				deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_LIBRARY_SOFT_DELETE_PARTIAL",
						new Object[] { productLibraryDAO.getKeyColumnValues(failedIds.toArray(new Long[0])) }));
			}

			// An id of 0 together with the array asks whether any of the given products is in use,
			// and if so the view is refreshed once.
			if (getProductLibraryDAO().productLibraryUsed(sessionContext, 0l, productLibraryIds, false)) {
				getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
			}
			return deleteResponse;
		} 
		else //HARD DELETE
		{
			// generalFailedIds collects the products that are kept, and productToDeleteIds
			// collects those that can be removed. Each id goes into exactly one of them.
			List<Long> generalFailedIds = new ArrayList<Long>();
			List<Long> productToDeleteIds = new ArrayList<Long>();
			long productLibSize = productLibraryIds.length;
			String[] exceptionCodes = new String[] { "PRODUCT_LIBRARY_INVALID_OBJECT", "PRODUCT_LIBRARY_DELETE_FAILED",
					"EXCEPTION_LOADER_PRODUCT_LIBRARY_DELETE_SUCCESSFUL", "EXCEPTION_LOADER_PRODUCT_LIBRARY_DELETE_PARTIAL" };
			boolean flag = false;
			for (Long productLibraryId : productLibraryIds) {
				
				// Reset for every product. Each failing check clears it and moves on with
				// continue, so every product that reaches the test below is added.
				flag = true;				
				if (!getProductVrsnDAO().findNonDraftProductVrsnForProduct(sessionContext, productLibraryId, " ", APPROVED, PUBLISHED).isEmpty()) {
					generalFailedIds.add(productLibraryId);
					flag = false;
					continue;
				}
				
				productLibrary = productLibraryDAO.findById(productLibraryId, Boolean.FALSE);
				
				//Checks whether the flight schedule products exist for the selected product 
				Long flightScheduleProductCount = getFlightScheduleProductDAO().getRecordCountByProductLibraryId(productLibraryId);
				if(flightScheduleProductCount>0)  
				{
					generalFailedIds.add(productLibraryId);
					flag = false;
					continue;
				}
				
				//Checks whether the station products exist for the selected product 
				Long stationProductsCount = getStationProductsDAO().getRecordCountByProductLibraryId(productLibraryId);
				if(stationProductsCount> 0)
				{
					generalFailedIds.add(productLibraryId);
					flag = false;
					continue;
				}
				
				if(flag){
					productToDeleteIds.add(productLibraryId);
				}
				
				// The user-name update runs for every version of a product that can be removed.
				Set<ProductVrsn> productVrsns = productLibrary.getProductVrsns();

				if (productVrsns != null && !productVrsns.isEmpty()) {
					for (ProductVrsn productVrsn : productVrsns) {
						productVrsnDAO.updateUserNameForProductVrsn(sessionContext, productVrsn.getId());
					}
				}
			}
			
			// When every id failed, the inherited delete is called with all of them and a false
			// final argument, and its response is returned. For example, 3 ids with 3 failures.
			if ((generalFailedIds != null) && (generalFailedIds.size() == productLibSize)) {
				Long[] productLibIds = generalFailedIds.toArray(new Long[0]);
				return super.delete(sessionContext, productLibIds, productLibraryDAO, exceptionCodes, GenericBusinessException.class, false);
			}
			// When every id can be removed, the notes of their versions and module galleys are
			// cleared first. Then the inherited delete is called with a true final argument.
			if ((productToDeleteIds != null) && (productToDeleteIds.size() == productLibSize)) {
				Long[] productLibIds = productToDeleteIds.toArray(new Long[0]);
				deleteModuleGalleyNote(sessionContext, productLibIds);
				return super.delete(sessionContext, productLibIds, productLibraryDAO, exceptionCodes, GenericBusinessException.class, true);
			}
			// In a mixed batch, the removable products are cleared of notes and deleted one by one
			// through the DAO. The failed ids then go through the inherited delete below.
			if ((productToDeleteIds != null) && (productToDeleteIds.size() > 0)) {
				deleteModuleGalleyNote(sessionContext, productToDeleteIds);
				for(Long productToHardDeleteId : productToDeleteIds){
					ProductLibrary productLibraryToDelete = getProductLibraryDAO().findById(productToHardDeleteId, false);
					getProductLibraryDAO().delete(productLibraryToDelete);
				}
			}

			if ((generalFailedIds != null) && (generalFailedIds.size() > 0)) {
				Long[] productLibIds = generalFailedIds.toArray(new Long[0]);
				return super.delete(sessionContext, productLibIds, productLibraryDAO, exceptionCodes, GenericBusinessException.class, false);				
			}
			
			// Builds the plain success response, then refreshes the view if any of the given
			// products is in use.
			DeleteResponse deleteResponse = new DeleteResponse(getProductLibraryDAO().getPersistentClass());
				deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_LIBRARY_DELETE_SUCCESSFUL"));
			
			if (getProductLibraryDAO().productLibraryUsed(sessionContext, 0l, productLibraryIds, false)) {
				getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
			}
			return deleteResponse;
		} 
	}

	/**
	 * Turns the id list into an array for the overload below.
	 */
	private void deleteModuleGalleyNote(SessionContext sessionContext, List<Long> productLibIdList) {
		Long[] productLibToDeleteIds = new Long[productLibIdList.size()];
		productLibToDeleteIds = productLibIdList.toArray(new Long[productLibIdList.size()]);
		deleteModuleGalleyNote(sessionContext, productLibToDeleteIds); 
	}

	/**
	 * Looks up every version id of the given products and clears their notes. It does nothing when
	 * a product has no versions.
	 */
	private void deleteModuleGalleyNote(SessionContext sessionContext, Long[] productLibToDeleteIds) {
		List<Long> productVrsnIdList = getProductVrsnDAO().getProductVrsnIdList(sessionContext, productLibToDeleteIds);
		
		if(productVrsnIdList != null && productVrsnIdList.size() > 0){
			deleteModuleGalleyByProductList(sessionContext, productVrsnIdList);
		}
	}

	/**
	 * Deletes the product-note and change-note entities of each version. It then finds the active
	 * modules of those versions and their module galleys, and deletes the GALLEY notes of each
	 * module galley. The modules and galleys themselves are not deleted here.
	 */
	private void deleteModuleGalleyByProductList(
			SessionContext sessionContext, List<Long> productVrsnIdList) {
		Long productVrsnID = null;
		List<Long> moduleIdList = null;
		List<Long> moduleGalleyIdList = null;
		if(productVrsnIdList != null && productVrsnIdList.size() > 0){
			for(Iterator<Long> productLibCodeIterator = productVrsnIdList.iterator();productLibCodeIterator.hasNext();){
				productVrsnID = productLibCodeIterator.next();
				getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext, productVrsnID, "PRODUCT_VRSN.HAS_PRODUCT_NOTES");
				getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext, productVrsnID, "PRODUCT_VRSN.HAS_CHANGE_NOTES");
			}
			
			moduleIdList = getModuleDAO().findActiveModuleIdByProductVrsnIdList(sessionContext, productVrsnIdList);
			
			if(moduleIdList != null && moduleIdList.size() > 0){
				moduleGalleyIdList = getModuleGalleyDAO().getModuleGalleyIdListByModuleIdList(sessionContext, moduleIdList);
			
				if(moduleGalleyIdList != null && moduleGalleyIdList.size() > 0){
					for (Iterator<Long> moduleGalleyDeleteIterator = moduleGalleyIdList.iterator(); moduleGalleyDeleteIterator.hasNext();) {
						Long moduleGalleyId = moduleGalleyDeleteIterator.next();
						// A failure on one module galley's notes is printed and skipped, so the
						// rest are still processed.
						try {
							getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext, moduleGalleyId, "GALLEY");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * Removes aircraft layouts from a product. Soft delete sets isDeleted on the
	 * AlProduct and ProductVrsn of the layout; otherwise they are removed from the
	 * product. The aircraft layouts themselves are not deleted.
	 * 
	 * @param sessionContext
	 * @param productLibrary
	 * @param aircraftLayoutIds
	 * @param isSoftDelete
	 * @throws GenericBusinessException 
	 */
	public AssignALToProductResponse deAssignAircraftLayout(SessionContext sessionContext, ProductLibrary productLibrary,
			Long[] aircraftLayoutIds, Long isSoftDelete) throws GenericBusinessException {
		// A null product, or one with id -1, is rejected as an invalid object.
		if (productLibrary == null || (productLibrary != null && productLibrary.getId().equals(-1L))) {
			throw new ProductException("PRODUCT_LIBRARY_INVALID_OBJECT",  new Object[0], new Throwable());
		}
		// At least one layout id must be given.
		if (aircraftLayoutIds.length <= 0) {
			throw new ProductException("NO_AIRCRAFT_LAYOUT_SPECIFIED");
		}

		List<AssignALToProductSummaryVO> assignALToProductSummaryVOs = new ArrayList<AssignALToProductSummaryVO>();
		List<ProductLibrary> updatedProductLibraries = new ArrayList<ProductLibrary>();
		List<Long> productVrsnDeleteIdList = null;
				
		
		Long[] productIds = new Long[]{productLibrary.getId()};
		// isSoftDelete equal to 1 means soft delete. Any other value is treated as hard, and hard
		// unlinking first runs the DAO's user-name update for the product.
		if(!isSoftDelete.equals(TRUE) && productIds.length>0){
			productLibraryDAO.updateUserNameForModStwgAndCtntsOfProducts(sessionContext, productIds);
		}
		
		for (Long aircraftLayoutId : aircraftLayoutIds) {
			// A layout that still has an approved or published version of the product is reported
			// as "Active product Exists" and left linked.
			if (!getProductVrsnDAO().findActiveProductVrnForProductAndAircraftLayout(sessionContext, productLibrary.getId(), aircraftLayoutId, PUBLISHED, APPROVED)
					.isEmpty()) {
				AssignALToProductSummaryVO assignALToProductSummaryVO = new AssignALToProductSummaryVO();
				AircraftLayout aircraftLayout = getAircraftLayoutDAO().findById(aircraftLayoutId, Boolean.FALSE);
				assignALToProductSummaryVO.setAircraftLayoutCode(aircraftLayout.getAircraftLayoutCode());
				assignALToProductSummaryVO.setProductLibraryCode(productLibrary.getProductCode());
				assignALToProductSummaryVO.setStatus(ACTIVE_PRODUCT_EXISTS);
				assignALToProductSummaryVOs.add(assignALToProductSummaryVO);
			} else {
				try {
					// The product is reloaded for each layout, so each pass starts from the state
					// saved by the one before.
					ProductLibrary existingProductLibrary = findProductById(sessionContext, productLibrary.getId());
					Set<AlProduct> alProductSet = existingProductLibrary.getAlProducts();
					List<AlProduct> removedAlProductList = new ArrayList<AlProduct>();
					if (alProductSet != null && !alProductSet.isEmpty()) {
						for (AlProduct alProduct : alProductSet) {
							// A soft delete flags the matching link and moves on. A hard delete
							// collects it and removes it after the loop, because removing from a
							// set while iterating it with for-each throws
							// ConcurrentModificationException.
							if(isSoftDelete.equals(TRUE)){
								if (alProduct.getAircraftLayout().getId().equals(aircraftLayoutId))
								{
									alProduct.setIsDeleted(TRUE);
									continue;
								}
							}	
							if (alProduct.getAircraftLayout().getId().equals(aircraftLayoutId)) {
								removedAlProductList.add(alProduct);
							}
						}
						alProductSet.removeAll(removedAlProductList);
					}

					Set<ProductVrsn> productVrsnSet = existingProductLibrary.getProductVrsns();
					List<ProductVrsn> removedProductVrsnList = new ArrayList<ProductVrsn>();
					if (productVrsnSet != null && !productVrsnSet.isEmpty()) {
						for (ProductVrsn productVrsn : productVrsnSet) {
							// The user-name update runs for every version of the product, not only
							// for those on this layout.
							productVrsnDAO.updateUserNameForProductVrsn(sessionContext, productVrsn.getId());
							
							if(isSoftDelete.equals(TRUE)){
								if(productVrsn.getAircraftLayout().getId().equals(aircraftLayoutId))
								{
									// A soft-deleted version of this layout gets the inherited end
									// date for today and is flagged as deleted, but it stays in
									// the set.
									productVrsn.setEndDate(getEndDate(DateUtil.getDate()));
									productVrsn.setIsDeleted(TRUE);
									continue;
								}
							}
							if (productVrsn.getAircraftLayout().getId().equals(aircraftLayoutId)) {
								removedProductVrsnList.add(productVrsn);
							}
						}
						productVrsnSet.removeAll(removedProductVrsnList);
					}
					
					//deleting the notes of the removed product versions and their module galleys
					if(isSoftDelete !=1) {
						productVrsnDeleteIdList = new ArrayList<Long>();
						for(ProductVrsn productVrsn : removedProductVrsnList){
							productVrsnDeleteIdList.add(productVrsn.getId());
						}
					
					
						if(productVrsnDeleteIdList != null && productVrsnDeleteIdList.size() > 0){
							deleteModuleGalleyByProductList(sessionContext, productVrsnDeleteIdList);
						}
					}
					// The library is saved before its flight schedule products for this layout are
					// deleted. Both steps run for soft and hard unlinking.
					getProductLibraryDAO().update(sessionContext, existingProductLibrary);
					//deleting the flightSchedule products assigned to product Library and aircraftLayout
					deleteFlightScheduleProducts(sessionContext,existingProductLibrary.getId(),aircraftLayoutId);
				} catch (Exception e) {

					AssignALToProductSummaryVO assignALToProductSummaryVO = new AssignALToProductSummaryVO();
					AircraftLayout aircraftLayout = getAircraftLayoutDAO().findById(aircraftLayoutId, Boolean.FALSE);
					assignALToProductSummaryVO.setAircraftLayoutCode(aircraftLayout.getAircraftLayoutCode());
					assignALToProductSummaryVO.setProductLibraryCode(productLibrary.getProductCode());
					assignALToProductSummaryVO.setStatus(FAILED);
					assignALToProductSummaryVOs.add(assignALToProductSummaryVO);
				}
			}
		}
		AssignALToProductResponse assignALToProductResponse = new AssignALToProductResponse();
		assignALToProductResponse.setUpdatedIds(new Long[] { productLibrary.getId() });
		// The response holds the product reloaded after all layouts were handled, plus a summary
		// that lists only the layouts that were blocked or failed.
		updatedProductLibraries.add(findProductById(sessionContext, productLibrary.getId()));
		assignALToProductResponse.setDomainObjects(updatedProductLibraries);
		assignALToProductResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_AIRCRAFT_LAYOUTS_DISASSOCIATED_SUCCEFULLY"));
		assignALToProductResponse.setAssignALToProductSummaryVOs(assignALToProductSummaryVOs);
		return assignALToProductResponse;
	}
	
	/**
	 * Passes the product and layout pair to the flight schedule product manager, which deletes the
	 * matching rows.
	 */
	public void deleteFlightScheduleProducts(SessionContext sessionContext, Long productLibraryId,Long aircraftLayoutId) throws GenericBusinessException{
		getFlightScheduleProductManager().deleteFlightScheduleProductsByPLALId(sessionContext, productLibraryId, aircraftLayoutId);
	}

	/**
	 * Returns every product of the session's carrier, the same result as findProducts with a null
	 * example.
	 */
	public List<ProductLibrary> findAllProductLibrary(SessionContext sessionContext) {
		return getProductLibraryDAO().findAll(sessionContext.getCarrierId());
	}
	

	public ProductLibraryDAO getProductLibraryDAO() {
		return productLibraryDAO;
	}

	public void setProductLibraryDAO(ProductLibraryDAO productLibraryDAO) {
		this.productLibraryDAO = productLibraryDAO;
	}

	public ProductTypeDao getProductTypeDao() {
		return productTypeDao;
	}

	public void setProductTypeDao(ProductTypeDao productTypeDao) {
		this.productTypeDao = productTypeDao;
	}

	public ProductCategoryDAO getProductCategoryDAO() {
		return productCategoryDAO;
	}

	public void setProductCategoryDAO(ProductCategoryDAO productCategoryDAO) {
		this.productCategoryDAO = productCategoryDAO;
	}

	public AircraftLayoutDAO getAircraftLayoutDAO() {
		return aircraftLayoutDAO;
	}

	public void setAircraftLayoutDAO(AircraftLayoutDAO aircraftLayoutDAO) {
		this.aircraftLayoutDAO = aircraftLayoutDAO;
	}

	public ProductVrsnDAO getProductVrsnDAO() {
		return productVrsnDAO;
	}

	public void setProductVrsnDAO(ProductVrsnDAO productVrsnDAO) {
		this.productVrsnDAO = productVrsnDAO;
	}

	public WorkflowStatusDAO getWorkflowStatusDAO() {
		return workflowStatusDAO;
	}

	public void setWorkflowStatusDAO(WorkflowStatusDAO workflowStatusDAO) {
		this.workflowStatusDAO = workflowStatusDAO;
	}

	public AlProductDAO getAlProductDAO() {
		return alProductDAO;
	}

	public void setAlProductDAO(AlProductDAO alProductDAO) {
		this.alProductDAO = alProductDAO;
	}

	public ProductLibraryViewDomainDAO getProductLibraryViewDomainDAO() {
		return productLibraryViewDomainDAO;
	}

	public void setProductLibraryViewDomainDAO(ProductLibraryViewDomainDAO productLibraryViewDomainDAO) {
		this.productLibraryViewDomainDAO = productLibraryViewDomainDAO;
	}

	public FlightScheduleProductDAO getFlightScheduleProductDAO() {
		return flightScheduleProductDAO;
	}

	public void setFlightScheduleProductDAO(
			FlightScheduleProductDAO flightScheduleProductDAO) {
		this.flightScheduleProductDAO = flightScheduleProductDAO;
	}

	public StationProductsDAO getStationProductsDAO() {
		return stationProductsDAO;
	}

	public void setStationProductsDAO(StationProductsDAO stationProductsDAO) {
		this.stationProductsDAO = stationProductsDAO;
	}

	public ModuleDAO getModuleDAO() {
		return moduleDAO;
	}

	public void setModuleDAO(ModuleDAO moduleDAO) {
		this.moduleDAO = moduleDAO;
	}

	public GalleyDAO getGalleyDAO() {
		return galleyDAO;
	}

	public void setGalleyDAO(GalleyDAO galleyDAO) {
		this.galleyDAO = galleyDAO;
	}

	public ModuleGalleyDAO getModuleGalleyDAO() {
		return moduleGalleyDAO;
	}

	public void setModuleGalleyDAO(ModuleGalleyDAO moduleGalleyDAO) {
		this.moduleGalleyDAO = moduleGalleyDAO;
	}

	/**
	 * When this is null, assignment skips the version email and sendEmailForProductVersion sends
	 * nothing.
	 */
	public NotificationManager getNotificationManager() {
		return notificationManager;
	}

	public void setNotificationManager(NotificationManager notificationManager) {
		this.notificationManager = notificationManager;
	}

	/**
	 * Must be set before layouts are assigned or copied, because every new module has its galleys
	 * inserted through it.
	 */
	public ModuleGalleyManager getModuleGalleyManager() {
		return moduleGalleyManager;
	}

	public void setModuleGalleyManager(ModuleGalleyManager moduleGalleyManager) {
		this.moduleGalleyManager = moduleGalleyManager;
	}

	public NotesEntityDAO getNotesEntityDAO() {
		return notesEntityDAO;
	}

	public void setNotesEntityDAO(NotesEntityDAO notesEntityDAO) {
		this.notesEntityDAO = notesEntityDAO;
	}

	public EntityTypeDAO getEntityTypeDAO() {
		return entityTypeDAO;
	}

	public void setEntityTypeDAO(EntityTypeDAO entityTypeDAO) {
		this.entityTypeDAO = entityTypeDAO;
	}

	public TaskmanLogDAO getTaskmanLogDAO() {
		return taskmanLogDAO;
	}

	public void setTaskmanLogDAO(TaskmanLogDAO taskmanLogDAO) {
		this.taskmanLogDAO = taskmanLogDAO;
	}

	/**
	 * Read only by sendEmailForProductVersion, to build the carrier's date formatter.
	 */
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	public FlightScheduleProductManager getFlightScheduleProductManager() {
		return flightScheduleProductManager;
	}

	public void setFlightScheduleProductManager(
			FlightScheduleProductManager flightScheduleProductManager) {
		this.flightScheduleProductManager = flightScheduleProductManager;
	}

	/**
	 * Used only for refreshDepBoardMV after products that are in use have been updated, restored
	 * or deleted.
	 */
	public FlightScheduleDAO getFlightScheduleDAO() {
		return flightScheduleDAO;
	}

	public void setFlightScheduleDAO(FlightScheduleDAO flightScheduleDAO) {
		this.flightScheduleDAO = flightScheduleDAO;
	}	
	
	
}
