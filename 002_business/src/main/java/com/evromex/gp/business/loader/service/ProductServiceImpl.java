/*
 * Exposes product-library and product-version operations to callers through a service facade. Most
 * methods forward their arguments straight to a ProductLibraryManager or ProductVrsnManager and
 * return that manager's response unchanged. A few do more work: they build combo-box lists from
 * global data, map a ProductLibraryVO onto a ProductLibrary entity, clean up the scratch pad after
 * version deletes, or run the product-copy sequence. The managers are shared state injected
 * through setters, and each must be set before any method that uses it is called.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.common.manager.ScratchPadManager;
import com.evromex.gp.business.designer.manager.FleetManager;
import com.evromex.gp.business.globaldata.manager.GlobalDataManager;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.exception.ProductException;
import com.evromex.gp.business.loader.manager.ProductLibraryManager;
import com.evromex.gp.business.loader.manager.ProductVrsnManager;
import com.evromex.gp.business.loader.util.ProductTotalCountInScheduledFlight;
import com.evromex.gp.business.loader.vo.AssignALToProductResponse;
import com.evromex.gp.business.loader.vo.ComboBoxVO;
import com.evromex.gp.business.loader.vo.CompareProductVO;
import com.evromex.gp.business.loader.vo.CopyProductInsertResponse;
import com.evromex.gp.business.loader.vo.CopyProductVO;
import com.evromex.gp.business.loader.vo.ILEProductDetailsVO;
import com.evromex.gp.business.loader.vo.LoaderProductInventoryVO;
import com.evromex.gp.business.loader.vo.LoadingRulesVO;
import com.evromex.gp.business.loader.vo.ProductCompareVO;
import com.evromex.gp.business.loader.vo.ProductInventoryVO;
import com.evromex.gp.business.loader.vo.ProductLibraryVO;
import com.evromex.gp.business.loader.vo.ProductTypeAndCategoryVO;
import com.evromex.gp.business.loader.vo.ProductWorkFlowUpdateResponse;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.ModuleZoneWeight;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.ProductCategory;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductType;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProductVrsnView;
import com.evromex.gp.domain.Taskman;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;

/**
 * Holds no business state of its own. Every field below is assigned only through its setter, so
 * calling a method before its manager is injected ends in a NullPointerException at the first
 * getter call.
 */
public class ProductServiceImpl  extends AbstractService implements ProductService{

	/**
	 * Handles product versions, their views, weights, workflow and publishing; getProductVrsn and
	 * getProductVrsnView also reach its DAOs directly.
	 */
	private ProductVrsnManager productVrsnManager;
	
	/**
	 * Handles product library entries and their aircraft-layout assignments.
	 */
	private ProductLibraryManager productLibraryManager;

	/**
	 * Used only by findProdTypeAndCategory, to read every product type and product category.
	 */
	private GlobalDataManager globalDataManager;
	
	private FleetManager fleetManager;
	
	/**
	 * Used only by deleteAllProductVrsns, to drop deleted versions from the scratch pad.
	 */
	private ScratchPadManager scratchPadManager;
	
	Logger logger = Logger.getLogger(ProductServiceImpl.class);	
	
	public ScratchPadManager getScratchPadManager() {
		return scratchPadManager;
	}



	public void setScratchPadManager(ScratchPadManager scratchPadManager) {
		this.scratchPadManager = scratchPadManager;
	}



	public ProductLibraryManager getProductLibraryManager() {
		return productLibraryManager;
	}


	public void setProductLibraryManager(
			ProductLibraryManager productLibraryManager) {
		this.productLibraryManager = productLibraryManager;
	}

	public ProductVrsnManager getProductVrsnManager() {
		return productVrsnManager;
	}


	public void setProductVrsnManager(ProductVrsnManager productVrsnManager) {
		this.productVrsnManager = productVrsnManager;
	}

	


	public FleetManager getFleetManager() {
		return fleetManager;
	}



	public void setFleetManager(FleetManager fleetManager) {
		this.fleetManager = fleetManager;
	}



	public GlobalDataManager getGlobalDataManager() {
		return globalDataManager;
	}


	public void setGlobalDataManager(GlobalDataManager globalDataManager) {
		this.globalDataManager = globalDataManager;
	}


	@Override
	public InsertResponse insertProductLibrary(SessionContext sessionContext,
			ProductLibrary productLibrary) throws GenericBusinessException {
		return getProductLibraryManager().insertProductLibrary(sessionContext,
				productLibrary);
	}

	@Override
	public UpdateResponse updateProductLibrary(SessionContext sessionContext,
			ProductLibrary productLibrary) throws GenericBusinessException {
		return getProductLibraryManager().updateProductLibrary(sessionContext,
				productLibrary);
	}
	
	
	@Override
    public UpdateResponse updateExistProdLib(SessionContext sessionContext,
	    ProductLibrary productLibrary) throws GenericBusinessException {
	return getProductLibraryManager().updateExistProdLib(sessionContext,
		productLibrary);
    }

	

	@Override
	public List<ProductLibrary> findProducts(SessionContext sessionContext,
			ProductLibrary productLibrary) {
		return getProductLibraryManager().findProducts(sessionContext,
				productLibrary);
	}


	@Override
	public ProductLibrary findProductById(SessionContext sessionContext,
			Long id) {
		return getProductLibraryManager().findProductById(sessionContext, id);
	}
	
	/**
	 * Forwards to the manager's plural deleteProductLibraries; isSoftDelete is passed through as
	 * given, so its meaning is decided by the manager.
	 */
	public DeleteResponse deleteProductLibrary(SessionContext sessionContext, Long[]  productLibraryIds, Boolean isSoftDelete) throws GenericBusinessException{
		return getProductLibraryManager().deleteProductLibraries(sessionContext, productLibraryIds, isSoftDelete);
	}
	

	@Override
	public InsertResponse insertProductVersion(SessionContext sessionContext,
			ProductVrsn productVrsn) throws GenericBusinessException {
		return getProductVrsnManager().insertProductVersion(sessionContext, productVrsn);
	}

	@Override
	public UpdateResponse updateProductVersion(SessionContext sessionContext,
			ProductVrsn productVrsn) throws GenericBusinessException {
		return getProductVrsnManager().updateProductVersion(sessionContext, productVrsn);
	}


	@Override
	public ProductTypeAndCategoryVO findProdTypeAndCategory(
			SessionContext sessionContext) throws GenericBusinessException {
		// The two lists are filled inside the try and returned only after both lookups succeed, so
		// a caller gets either both lists or an exception, never half a result.
		List<ComboBoxVO> productTypesComboVO = new ArrayList<ComboBoxVO>();
		List<ComboBoxVO> productCategoriesComboVO = new ArrayList<ComboBoxVO>();
		try {
			// Each ProductType becomes an id/name pair for a combo box; an empty result from the
			// manager yields an empty list rather than an error.
			List<ProductType> productTypes = getGlobalDataManager().findAllProductType(
					sessionContext);
			for (ProductType productType : productTypes) {
				productTypesComboVO.add(new ComboBoxVO(productType.getId(),
						productType.getProductTypeName()));
			}

			List<ProductCategory> productCategories = getGlobalDataManager()
					.findAllProductCategory(sessionContext);
			// Categories are mapped the same way as types. For example, two types and three
			// categories give a VO holding lists of size two and three, in the order the manager
			// returned them.
			for (ProductCategory productCategory : productCategories) {
				productCategoriesComboVO.add(new ComboBoxVO(productCategory
						.getId(), productCategory.getProductCategoryName()));
			}
		} catch (Exception e) {
			// Any failure in either lookup or in the mapping, including a null list from the
			// manager, is wrapped under this message key with no arguments. The cause is kept for
			// diagnosis.
			throw new ProductException("PRODUCT_TYPE_AND_CATEGORY_NOT_LOADED",
					new Object[] {}, e);

		}
		return new ProductTypeAndCategoryVO(productTypesComboVO,
				productCategoriesComboVO);
	}
	

	@Override
	public InsertResponse insertProductLibrary(SessionContext sessionContext,
			ProductLibraryVO productLibraryVO) throws GenericBusinessException {
		// Starts from a blank entity, so only code, name, description, type and category come from
		// the VO; every other field keeps the entity's default.
		ProductLibrary productLibrary = new ProductLibrary();
		productLibrary.setProductCode(productLibraryVO.getCode());
		productLibrary.setProductName(productLibraryVO.getName());
		productLibrary.setProductDesc(productLibraryVO.getDescription());
		// Type and category are set as new objects carrying only the id taken from the VO, so the
		// VO must carry non-null productType and productCategory, or this line throws.
		productLibrary.setProductType(new ProductType(productLibraryVO
				.getProductType().getId()));
		productLibrary.setProductCategory(new ProductCategory(
				productLibraryVO.getProductCategory().getId()));
		return getProductLibraryManager().insertProductLibrary(sessionContext,
				productLibrary);
	}
	
	@Override
	public Map<Object, Object> findProductDetails(SessionContext sessionContext, Long productLibraryId, boolean productTypeCategoryRequired) 
			throws GenericBusinessException {
		long s2 = new Date().getTime();
		Map<Object, Object> resultMap = new HashMap<Object, Object>();
		// Type and category are loaded whether or not productTypeCategoryRequired is set. A
		// ProductException from that load therefore fails this call even when the flag is false.
		ProductTypeAndCategoryVO productTypeAndCategoryVO = findProdTypeAndCategory(sessionContext);
		ProductLibrary productLibrary = getProductLibraryManager().getProductById(sessionContext, productLibraryId);
		// The map keys are plain strings, so callers must read exactly
		// "PRODUCT_TYPE_AND_CATEGORY_VO" and "ProductLibrary". The first key is absent when the
		// flag is false.
		if(productTypeCategoryRequired){
			resultMap.put("PRODUCT_TYPE_AND_CATEGORY_VO", productTypeAndCategoryVO);
		}
		resultMap.put("ProductLibrary", productLibrary);
		long e2 = new Date().getTime();
		System.out.println("{invokesss} "+(e2 - s2));
		return resultMap;
	}
	
	@Override
	public UpdateResponse updateProductLibrary(SessionContext sessionContext,
			ProductLibraryVO productLibraryVO) throws GenericBusinessException {
		// Loads the stored entity first and overwrites only the five fields below, so unlike the
		// insert path, every other stored value survives the update.
		ProductLibrary productLibrary =getProductLibraryManager().findProductById(sessionContext, productLibraryVO.getId());
		productLibrary.setProductCode(productLibraryVO.getCode());
		productLibrary.setProductName(productLibraryVO.getName());
		productLibrary.setProductDesc(productLibraryVO.getDescription());
		productLibrary.setProductType(new ProductType(productLibraryVO
				.getProductType().getId()));
		productLibrary.setProductCategory(new ProductCategory(
				productLibraryVO.getProductCategory().getId()));
		return getProductLibraryManager().updateProductLibrary(sessionContext, productLibrary);
	}
	
	@Override
	public AssignALToProductResponse assignAircraftLayoutsToProducts(
			SessionContext sessionContext, Long[] productLibraryIds,
			Long[] aircraftLayoutIds) throws GenericBusinessException {
		
		// Arrays.asList wraps each array as a fixed-size list view without copying it. A null
		// array throws a NullPointerException here, before the manager is called.
		return getProductLibraryManager().assignAircraftLayoutsToProducts(sessionContext,
				Arrays.asList(productLibraryIds), Arrays.asList(aircraftLayoutIds));
	}

	@Override
	public ProductVrsn findProductVrsnById(Long productVrsnId) {
		return getProductVrsnManager().findProductVrsnById(productVrsnId);
	}
	
	@Override
	public ProductVrsn getProductVrsnById(Long productVrsnId) {
		// Unlike findProductVrsnById, this path also prepares the workflow status code for use by
		// the caller.
		ProductVrsn productVrsn = getProductVrsnManager().getProductVrsnById(productVrsnId);
		 // Walking the chain through product status and present workflow status type touches each
		 // link so it is loaded while the session is open. The returned version and each link in
		 // the chain must be non-null, or this line throws.
		 Hibernate.initialize(productVrsn.getProductStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode());
		return productVrsn;
	}
	
	/**
	 * Combines two separate manager reads into one map under the keys "ProductVrsn" and
	 * "ProductVrsnZoneWeight". getHighestProductVrsnByProductLibrary also uses it to build its
	 * result.
	 */
	public Map<Object, Object> getProductVrsnDetailsWithZones(
			SessionContext sessionContext, Long productVrsnId) {
		Map<Object, Object> resultMap = new HashMap<Object, Object>();
		ProductVrsn productVrsn = getProductVrsnManager().getProductVrsnById(productVrsnId);
		List<ModuleZoneWeight> productVrsnZoneWeightList = getProductVrsnManager().getProductVrsnZoneWeightByProductVrsnId(sessionContext, productVrsnId);
		resultMap.put("ProductVrsn", productVrsn);
		resultMap.put("ProductVrsnZoneWeight", productVrsnZoneWeightList);
		return resultMap;	
	}

	@Override
	public InsertResponse addproductVrsn(SessionContext sessionContext,
			ProductVrsn productVrsn) throws GenericBusinessException {
		return getProductVrsnManager().addProductVrsn(sessionContext, productVrsn);
	}

	@Override
	public DeleteResponse deleteProductVrsns(SessionContext sessionContext, Long[]  productVrsnIds, Boolean isSoftDelete) 
			throws GenericBusinessException{
		return getProductVrsnManager().deleteProductVersions(sessionContext, productVrsnIds, isSoftDelete);
	}
	
	@Override
	public  DeleteResponse deleteAllProductVrsns(SessionContext sessionContext, Long[]  productVrsnIds, Boolean deleteAllProducts)throws GenericBusinessException
	{
		// The freshly built response is replaced by the manager's result on the next statement;
		// the method returns whatever the manager produced.
		DeleteResponse deleteResponse = new DeleteResponse();
		
		deleteResponse=getProductVrsnManager().deleteAllProductVrsns(sessionContext, productVrsnIds, deleteAllProducts);
		
		// deleted versions are also removed from the scratch pad
		if(deleteResponse.getDeletedIds()!=null)
		{
			// The entity type code "ProductVrsn" tells the scratch pad manager which kind of entry
			// the deleted ids refer to, so only version entries with those ids are removed.
			EntityType entityType = new EntityType();
			entityType.setEntityTypeCode("ProductVrsn");
			getScratchPadManager().deleteFromScratchPad(sessionContext, deleteResponse.getDeletedIds(), entityType);
		}
		return deleteResponse;
	}

	@Override
	public List<ProductLibrary> findAllProductLibrary(
			SessionContext sessionContext) {
		return getProductLibraryManager().findAllProductLibrary(sessionContext);
	}
	
	@Override
	public AssignALToProductResponse deAssignAircraftLayoutsFromProducts(
			SessionContext sessionContext, ProductLibrary productLibrary,
			Long[] aircraftLayoutIds, Long isSoftDelete)
			throws GenericBusinessException {
		// The layout ids stay as an array here, and isSoftDelete is a Long rather than the Boolean
		// used by the delete methods; both are passed through unchanged.
		return getProductLibraryManager().deAssignAircraftLayout(sessionContext,productLibrary , aircraftLayoutIds, isSoftDelete);
	}

	@Override
	public List<ProductVrsn> getModuleUsageDetails(
			SessionContext sessionContext, Long moduleId) {
	    // Reads the field directly instead of calling the getter; the outcome is the same because
	    // the getter returns that field.
	    return productVrsnManager.getModuleUsageDetails(sessionContext, moduleId);
	}
	
	@Override
	public ProductVrsn getProductVrsn(SessionContext sessionContext,
			Long productVrsnId) throws GenericBusinessException {
		// Goes straight to the manager's DAO by id, skipping any manager-level logic.
		// sessionContext is accepted but not passed on.
		return getProductVrsnManager().getProductVrsnDAO()
				.getById(productVrsnId);
	}
	@Override
	public ProductVrsnView getProductVrsnView(SessionContext sessionContext,
			Long productVrsnId) throws GenericBusinessException {
		// Same direct DAO lookup as getProductVrsn, but against the version view instead of the
		// version entity.
		return getProductVrsnManager().getProductVrsnViewDAO()
				.getById(productVrsnId);
	}

	@Override
	public UpdateResponse buildProduct(SessionContext sessionContext,
			Long... productVrsnViewIdArray) throws GenericBusinessException {

		// The ids are varargs, so one id, several ids or an array may be passed.
		return getProductVrsnManager().buildProduct(sessionContext,productVrsnViewIdArray);
	}

	@Override
	public UpdateResponse publishProductVersions(SessionContext sessionContext,
			Long[] productVrsnViewIdArray, Date commonEffDate) throws GenericBusinessException {
		
		// Publishes with fixed values for the manager's last three parameters, false, null and
		// null, so callers of this method cannot set them.
		return getProductVrsnManager().publishProductVersions(sessionContext,productVrsnViewIdArray, commonEffDate, false,null,null);
		
	}


	@Override
	public UpdateResponse relabelProductVersions(
			SessionContext sessionContext, Long... productVrsnViewIdArray)
			throws GenericBusinessException {
		return getProductVrsnManager().relabelProductVersions(sessionContext,productVrsnViewIdArray);
	}

	@Override
	public CopyProductInsertResponse copyProductVrsn(SessionContext sessionContext,
			CopyProductVO copyProductVO)
			throws GenericBusinessException {
		// The order matters: the existence check and the insert for missing aircraft-layout
		// products both run before any copy, so the copy sees the records they create. Both
		// receive copyProductVO even when it is null.
		checkWetherProductLibExist(sessionContext, copyProductVO);
		insertALProductForNonExist(sessionContext, copyProductVO);
		CopyProductInsertResponse copyProductVrsnResponse=null;
		// The same-layout branch needs only the source version id, the source library id, the
		// module-structure-only flag and the expired flag.
		if(copyProductVO!=null && copyProductVO.getIsSameAircraftLayout()){
			copyProductVrsnResponse=getProductVrsnManager().copyProductVrsnWithinSameAircraftLayout(sessionContext,
					copyProductVO.getProductToBeCopiedId(), copyProductVO.getSourceProductLibraryId()
					,copyProductVO.getCopyModuleStructureOnly(),copyProductVO.getIsExpired());
		}
		else if(copyProductVO!=null && !copyProductVO.getIsSameAircraftLayout()){
			copyProductVrsnResponse=getProductVrsnManager().copyProductVrsnToDifferentAircraftLayout(sessionContext,
					copyProductVO.getProductToBeCopiedId(), copyProductVO.getSourceProductLibraryId()
					,copyProductVO.getAircraftLayoutIds(),copyProductVO.getGalleyIds(),copyProductVO.getCopyData(),copyProductVO.getNewVersion(),copyProductVO.getIsExpired());
				
		}
		return copyProductVrsnResponse;
	}

	@Override
	public void checkWetherProductLibExist(SessionContext sessionContext,
			CopyProductVO copyProductVO) {
		// Delegates the existence check to the version manager; the method returns nothing, so any
		// outcome reaches the caller only through the VO or an exception.
		getProductVrsnManager().checkWetherProductLibExist(sessionContext,copyProductVO);
		
	}

	@Override
	public void insertALProductForNonExist(SessionContext sessionContext,
			CopyProductVO copyProductVO) {
		// Also exposed on its own, although copyProductVrsn already calls it right after the
		// existence check.
		getProductVrsnManager().insertALProductForNonExist(sessionContext,copyProductVO);
	}
	
	@Override
	public UpdateResponse updateProductVrsnWithNote(SessionContext sessionContext, ProductVrsn productVrsn, NoteEntity productVrsnNotes, NoteEntity productVrsnChangeNotes, Boolean updateConceptFlag) 
		throws GenericBusinessException {
		// Both note entities and the concept flag are handed to the manager together with the
		// version, so the version and its notes are updated in a single manager call.
		return getProductVrsnManager().updateProductVrsnWithNote(sessionContext, productVrsn, productVrsnNotes, productVrsnChangeNotes, updateConceptFlag);
	}

	@Override
	public List<ProductVrsnView> fetchProductVrsnViewByIdList(
			SessionContext sessionContext, Long[] productVrsnIdArray) throws LoaderException {
		return getProductVrsnManager().fetchProductVrsnViewByIdList(sessionContext, productVrsnIdArray);

	}
	
	@Override
	public ProductWorkFlowUpdateResponse updateProductCatalogWorkflowStatus(
			SessionContext sessionContext,List<ProductVrsnView> productVrsnViewList,Date commonEffDate) throws GenericBusinessException {
		return getProductVrsnManager().updateProductCatalogWorkflowStatus(sessionContext,productVrsnViewList, commonEffDate);
	}

	@Override
	public 	List<ProductVrsnView> fetchProductVrsnViewForWorkFlowByIdList(SessionContext sessionContext, Long[] productVrsnIdArray) 
			throws GenericBusinessException{
		// Calls the same manager method as fetchProductVrsnViewByIdList, so both return identical
		// results for the same ids and differ only in the declared exception type.
		return getProductVrsnManager().fetchProductVrsnViewByIdList(sessionContext, productVrsnIdArray);
	}

	@Override
	public List<ProductVrsn> findByProductLibraryIdAndAircraftLayout(
			SessionContext sessionContext, Long productLibraryId,
			Long aircraftLayoutId) {
		return getProductVrsnManager().findByProductLibraryIdAndAircraftLayout(
				sessionContext, productLibraryId, aircraftLayoutId);
				
	}

	@Override
	public List<ProductVrsn> getProductVrsnTimeLine(
			SessionContext sessionContext, Long[] productVrsnIds) {
		return getProductVrsnManager().getProductVrsnTimeLine(
				sessionContext, productVrsnIds);
	}

	@Override
	public List<ProductInventoryVO> getProductInventoryStowageSummary(SessionContext sessionContext, Long productVrsnId) {
		return getProductVrsnManager().getProductInventoryStowageSummary(sessionContext, productVrsnId);
	}
	
	@Override
	public List<ProductInventoryVO> getProductInventoryContainerSummary(SessionContext sessionContext, Long productVrsnId) {
		return getProductVrsnManager().getProductInventoryContainerSummary(sessionContext, productVrsnId);
	}
	
	@Override
	public List<ProductInventoryVO> getProductInventoryItemSummary(SessionContext sessionContext, Long productVrsnId) {
		return getProductVrsnManager().getProductInventoryItemSummary(sessionContext, productVrsnId);
	}

	@Override
	public List<LoadingRulesVO> getLoadingRules(SessionContext sessionContext, int moduleGalleyId, int moduleId, int productId) {
		// Galley, module and product ids are primitive ints here, unlike the Long ids used
		// elsewhere in this class, so they cannot be null.
		return getProductVrsnManager().getLoadingRules(sessionContext, moduleGalleyId, moduleId, productId);
	}
	
	@Override
	public List<ProductTotalCountInScheduledFlight> getProductTotalCountInScheduledFlight(
			SessionContext sessionContext, Date startDate, Date endDate,
			Long... productVrsnViewIdArray)
			throws GenericBusinessException {
		// The start and end dates bound the scheduled-flight counts, and the varargs view ids
		// choose which products are counted.
		return getProductVrsnManager()
				.getProductTotalCountInScheduledFlight(sessionContext,
						startDate, endDate, productVrsnViewIdArray);
	}
	
	@Override
	public UpdateResponse reCalculateProductWeight(SessionContext sessionContext,
			Long... productVrsnViewIdArray) throws GenericBusinessException {
		return getProductVrsnManager().reCalculateProductWeight(sessionContext, productVrsnViewIdArray);
	}

	@Override
	public List<ProductCompareVO> getProductContentForCompare(
			SessionContext sessionContext, List<ProductVrsnView> productVrnViewList)
			throws LoaderException {
		// Takes views that were already fetched, for example by getProductVrsnViewForCompare,
		// rather than ids.
		return getProductVrsnManager().getProductContentForCompare(sessionContext, productVrnViewList);
	}

	@Override
	public List<ProductVrsnView> getProductVrsnViewForCompare(
			SessionContext sessionContext, Long[] productVrsnIdArray)
			throws LoaderException {
		return getProductVrsnManager().getProductVrsnViewForCompare(sessionContext, productVrsnIdArray);
	}
	
	@Override
	public UpdateResponse buildSDLProduct(SessionContext sessionContext,
			String productVrsnIds) throws ProductException {
	
		// The version ids arrive as one String and are passed through untouched; parsing them is
		// left to the manager.
		return getProductVrsnManager().buildSDLProduct(sessionContext,productVrsnIds);
	}
	
	@Override
	public UpdateResponse recallProductToDraft(SessionContext sessionContext,
			Long[] productVrsnIdArray) throws GenericBusinessException {
		return getProductVrsnManager().recallProductToDraft(sessionContext, productVrsnIdArray);
	}
	
	@Override
	public List<ILEProductDetailsVO> getProductDetailsForILENew(
			SessionContext sessionContext, Long productVrsnId, Date effDate, Date endDate) 
					throws GenericBusinessException, SQLException, ClassNotFoundException {
		return getProductVrsnManager().getProductDetailsForILENew(sessionContext, productVrsnId,effDate,endDate);
	}
	
	@Override
	public List<ProductVrsnView> getProductVrsnViewList(SessionContext sessionContext,
			Long[] productVrsnIdArray) throws LoaderException {
		return getProductVrsnManager().getProductVrsnViewList(sessionContext,productVrsnIdArray);
	}
	
	@Override
	public UpdateResponse massBuildProduct(SessionContext sessionContext, Long aircraftLayoutId) throws ProductException {
		// Builds by aircraft layout id instead of by a list of version ids.
		return getProductVrsnManager().massBuildProduct(sessionContext, aircraftLayoutId);
	}

	@Override
	public LoaderProductInventoryVO getProductInventory( SessionContext sessionContext, Long productVrsnId) {
		return getProductVrsnManager().getProductInventory(sessionContext,
				productVrsnId);
	}
	
	public Map<Object, Object> getHighestProductVrsnByProductLibrary(
			SessionContext sessionContext,Long productLibraryId,Long aircraftLayoutId) throws GenericBusinessException {
		// The highest version found must be non-null, since its id is read directly to load the
		// version details and zone weights.
		ProductVrsn productVrsn =getProductVrsnManager().getHighestProductVrsnByProductLibraryId(sessionContext, productLibraryId, aircraftLayoutId);
		return getProductVrsnDetailsWithZones(sessionContext,productVrsn.getId());
	}

	@Override
	public List<Taskman> getILETaskPanelDetailsForProduct(
			SessionContext sessionContext, Long productVrsnId, Long galleyId, Boolean displayAll) throws LoaderException {
		return getProductVrsnManager().getILETaskPanelDetailsForProduct(sessionContext, productVrsnId,galleyId,displayAll);
	}

	@Override
	public List<CompareProductVO> getCompareProductList(
			SessionContext sessionContext,
			List<ProductVrsnView> productVrnViewList) throws LoaderException {
		return getProductVrsnManager().getCompareProductList(sessionContext, productVrnViewList);
	}
	
	@Override
	public UpdateResponse updatePublishVersionNo(SessionContext sessionContext,ArrayList<Long> prodIds,
			Double publishVrsnNo,ArrayList<Long> validatedProdIds,ArrayList<Long> validatedPubProdIds, Date commonEffDate) throws GenericBusinessException {

		// The three id lists are passed as ArrayList together with the publish version number and
		// the common effective date, all unchanged.
		return getProductVrsnManager().updatePublishVrsnNo(sessionContext, prodIds, publishVrsnNo,validatedProdIds, validatedPubProdIds, commonEffDate);
	}

	@Override
	public Boolean isPublishedProductVrsnExists(SessionContext sessionContext,String productCode) throws GenericBusinessException {

		return getProductVrsnManager().isPublishedProductVrsnExists(sessionContext, productCode);
	}
	
	@Override
	public UpdateResponse updateModuleEndDate(SessionContext sessionContext,ArrayList<Long> modIds, Date updatedDate) throws GenericBusinessException {
		
		// Sets the given date as the end date on each listed module id; updatePVEndDate below does
		// the same for product version ids.
		return getProductVrsnManager().updateModuleEndDate(sessionContext,modIds, updatedDate);
	}
	
	@Override
	public UpdateResponse updatePVEndDate(SessionContext sessionContext,ArrayList<Long> pvIds, Date updatedDate) throws GenericBusinessException {
		
		return getProductVrsnManager().updatePVEndDate(sessionContext,pvIds, updatedDate);
	}

	@Override
	public UpdateResponse reCalculateModuleWeight(SessionContext sessionContext,
			List<Integer> moduleCatalogViewIds) throws GenericBusinessException{
		return getProductVrsnManager().reCalculateModuleWeight(sessionContext,
				moduleCatalogViewIds);
	}



	@Override
	public UpdateResponse deleteAllExpiredProducts(SessionContext sessionContext)throws GenericBusinessException 
	{
		// Takes no ids, so which expired products to remove is decided by the manager.
		// deleteExpiredProducts below limits the delete to the given version ids.
		return getProductVrsnManager().deleteAllExpiredProducts(sessionContext);
	}


	@Override
	public DeleteResponse deleteExpiredProducts(SessionContext sessionContext,Long[] productVrsnIds)
			throws GenericBusinessException {
		return getProductVrsnManager().deleteExpiredProducts(sessionContext,productVrsnIds);
	}
	@Override
    public Double fetchMaxPublishedProductVrsnNo(SessionContext sessionContext, String productCode, Long layoutId)
		throws GenericBusinessException {
	    // Looks up by product code together with layout id, so the same code under another layout
	    // is a separate lookup.
	    return getProductVrsnManager().fetchMaxPublishedProductVrsnNo(sessionContext, productCode, layoutId);
    }



	@Override
	public void deleteAfterDecommision(SessionContext sessionContext,
			String productCode, Long prodVrsnNo, Long layoutId) {
		// Returns nothing, so a caller learns about failure only through an unchecked exception
		// from the manager.
		getProductVrsnManager().deleteAfterDecommision(sessionContext,productCode,prodVrsnNo,layoutId);		
	}



	@Override
	public Long checkDecommisionVrsnExist(SessionContext sessionContext,
			String productCode, Long layoutId) {
		return getProductVrsnManager().checkDecommisionVrsnExist(sessionContext,productCode,layoutId);
	}



	@Override
	public List<String> checkDecommisionALExist(SessionContext sessionContext,
			String productCode, Long[] layoutIds) {
		// Takes several layout ids for one product code and returns a list of strings from the
		// manager; checkDecommisionVrsnExist above handles a single layout and returns a Long.
		return getProductVrsnManager().checkDecommisionALExist(sessionContext,productCode,layoutIds);
	}



	@Override
	public List<String> checkDecommisionForRecallToDraft(
			SessionContext sessionContext, String[] productCodes,
			Long[] layoutIds) {
		// Takes parallel arrays of product codes and layout ids, both passed unchanged to the
		// manager.
		return getProductVrsnManager().checkDecommisionForRecallToDraft(sessionContext,productCodes,layoutIds);
	}



	@Override
	public UpdateResponse unlockProducts(SessionContext sessionContext)
			throws GenericBusinessException {
		// Takes no ids, so which products are unlocked is decided by the manager from the session
		// context.
		return getProductVrsnManager().unlockProducts(sessionContext);
	}


	

}
