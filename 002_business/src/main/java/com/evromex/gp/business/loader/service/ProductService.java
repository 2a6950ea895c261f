/*
 * Declares the contract for product library and product version operations: insert, update and
 * delete of libraries and versions, lookups by id or filter, build, publish, relabel, copy and
 * recall of versions, inventory and loading-rule queries, comparison, weight recalculation and
 * decommission checks. It is an interface only, so each behaviour, including null handling, is set
 * by the implementing class. All methods but findProductVrsnById and getProductVrsnById take a
 * SessionContext first. Ids arrive as Long arrays, varargs, lists or a single String, depending on
 * the method. Checked failures are declared as GenericBusinessException, LoaderException or
 * ProductException.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.exception.ProductException;
import com.evromex.gp.business.loader.util.ProductTotalCountInScheduledFlight;
import com.evromex.gp.business.loader.vo.AssignALToProductResponse;
import com.evromex.gp.business.loader.vo.CompareProductVO;
import com.evromex.gp.business.loader.vo.CopyProductInsertResponse;
import com.evromex.gp.business.loader.vo.CopyProductVO;
import com.evromex.gp.business.loader.vo.ILEProductDetailsVO;
import com.evromex.gp.business.loader.vo.LoaderProductInventoryVO;
import com.evromex.gp.business.loader.vo.ProductLibraryVO;
import com.evromex.gp.business.loader.vo.LoadingRulesVO;
import com.evromex.gp.business.loader.vo.ProductCompareVO;
import com.evromex.gp.business.loader.vo.ProductInventoryVO;
import com.evromex.gp.business.loader.vo.ProductTypeAndCategoryVO;
import com.evromex.gp.business.loader.vo.ProductWorkFlowUpdateResponse;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProductVrsnView;
import com.evromex.gp.domain.Taskman;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ProductService {

	/**
	 * Overloaded with the ProductLibraryVO form further down, and the compiler picks between them
	 * by the argument's static type, so a caller holding a ProductLibraryVO reaches the other
	 * method.
	 */
	InsertResponse insertProductLibrary( final SessionContext sessionContext, 
			final ProductLibrary productLibrary )
					throws GenericBusinessException;

	/**
	 * Paired the same way with updateProductLibrary(SessionContext, ProductLibraryVO) further
	 * down.
	 */
	UpdateResponse updateProductLibrary( final SessionContext sessionContext, 
			final ProductLibrary productLibrary ) 
					throws GenericBusinessException;

	AssignALToProductResponse assignAircraftLayoutsToProducts( final SessionContext sessionContext, 
			final Long[] productLibraryIds, final Long[] aircraftLayoutIds )
					throws GenericBusinessException;

	/**
	 * isSoftDelete is a boxed Boolean, so callers can pass null. How null is handled is left to the
	 * implementation.
	 */
	DeleteResponse deleteProductLibrary( final SessionContext sessionContext, 
			final Long[] productLibraryIds, final Boolean isSoftDelete )
					throws GenericBusinessException;

	/**
	 * Declares no checked exception, so only unchecked exceptions can reach the caller, and the
	 * search criteria come as a ProductLibrary object rather than as separate fields.
	 */
	List<ProductLibrary> findProducts(final SessionContext session,final ProductLibrary productLibrary);

	ProductLibrary findProductById( final SessionContext sessionContext, final Long productLibraryId );

	InsertResponse insertProductVersion( final SessionContext sessionContext, final ProductVrsn productVersion )
			throws GenericBusinessException;

	ProductTypeAndCategoryVO findProdTypeAndCategory( final SessionContext sessionContext ) 
			throws GenericBusinessException;
	
	/**
	 * productTypeCategoryRequired is a primitive and always has a value. The Map has untyped keys,
	 * so callers must know which keys to read.
	 */
	Map<Object, Object> findProductDetails( final SessionContext sessionContext, 
			final Long productLibraryId, boolean productTypeCategoryRequired )
					throws GenericBusinessException;

	UpdateResponse updateProductVersion( final SessionContext sessionContext, 
			final ProductVrsn productVersion ) throws GenericBusinessException;

	/**
	 * The two NoteEntity arguments have the same type and are told apart only by position, so
	 * swapping them still compiles, and updateConceptFlag is boxed and may be null.
	 */
	UpdateResponse updateProductVrsnWithNote( final SessionContext sessionContext, 
			final ProductVrsn productVersion, final NoteEntity productVrsnNotes, 
			final NoteEntity productVrsnChangeNotes, final Boolean updateConceptFlag) 
					throws GenericBusinessException;

	DeleteResponse deleteProductVrsns( final SessionContext sessionContext, final Long[] productVrsnIds, 
			Boolean isSoftDelete) 
					throws GenericBusinessException;

	/**
	 * Has the same parameter shape as deleteProductVrsns, but its Boolean is named
	 * deleteAllProducts rather than isSoftDelete.
	 */
	DeleteResponse deleteAllProductVrsns( final SessionContext sessionContext, final Long[] productVrsnIds, 
			Boolean deleteAllProducts) 
					throws GenericBusinessException;

	/**
	 * This and getProductVrsnById are the only methods here without a SessionContext, so nothing
	 * in the signature ties the lookup to a session, and neither declares a checked exception.
	 */
	ProductVrsn findProductVrsnById( final Long productVrsnId );

	ProductVrsn getProductVrsnById(Long productVersionId);

	/**
	 * Returns an untyped Map like findProductDetails, so callers must know the keys and cast the
	 * values.
	 */
	Map<Object, Object> getProductVrsnDetailsWithZones(SessionContext sessionContext, Long productVerId);

	/**
	 * Has the same parameters, return type and exception as insertProductVersion, so any
	 * difference between the two lies only in the implementation.
	 */
	InsertResponse addproductVrsn(SessionContext sessionContext, ProductVrsn productVersion) throws GenericBusinessException;

	List<ProductLibrary> findAllProductLibrary(final SessionContext sessionContext);

	/**
	 * isSoftDelete is a Long here, not a Boolean as in the delete methods, so callers pass a
	 * number, and the library comes as a whole object rather than by id.
	 */
	AssignALToProductResponse deAssignAircraftLayoutsFromProducts(final SessionContext sessionContext,
			final ProductLibrary productLibrary, Long[] aircraftLayoutIds, Long isSoftDelete) throws GenericBusinessException;

	List<ProductVrsn> getModuleUsageDetails(SessionContext sessionContext, Long moduleId);
	
	public ProductVrsn getProductVrsn(SessionContext sessionContext, Long productVersionId) throws GenericBusinessException;

	public ProductVrsnView getProductVrsnView(SessionContext sessionContext, Long productVrsnId) 
			throws GenericBusinessException;

	/**
	 * With varargs a caller can pass one id, several ids or a prepared array. A call with no ids
	 * delivers an empty array, and the parameter is null only when a null array is passed
	 * explicitly.
	 */
	public UpdateResponse buildProduct( SessionContext sessionContext, Long... productVersionIds )
			throws GenericBusinessException;

	/**
	 * Takes a plain array rather than varargs, so callers must build the array, and one Date is
	 * passed per call whatever the number of ids.
	 */
	public UpdateResponse publishProductVersions( SessionContext sessionContext, Long[] arrVrsnIds, Date commonEffDate )
			throws GenericBusinessException;

	public UpdateResponse relabelProductVersions( SessionContext sessionContext, Long... productVersionIds )
			throws GenericBusinessException;

	public CopyProductInsertResponse copyProductVrsn( SessionContext sessionContext, CopyProductVO copyProductVO )
			throws GenericBusinessException;

	List<ProductVrsnView> fetchProductVrsnViewByIdList( SessionContext sessionContext, Long[] productVersionIds )
			throws GenericBusinessException;

	/**
	 * Takes ProductVrsnView objects rather than ids, the same element type that
	 * fetchProductVrsnViewForWorkFlowByIdList returns.
	 */
	ProductWorkFlowUpdateResponse updateProductCatalogWorkflowStatus( SessionContext sessionContext,
			List<ProductVrsnView> productVrsnViewList, Date commonEffDate ) throws GenericBusinessException;

	List<ProductVrsnView> fetchProductVrsnViewForWorkFlowByIdList( SessionContext sessionContext,
			Long[] roductVrsnIdsFromGUI ) throws GenericBusinessException;

	List<ProductVrsn> findByProductLibraryIdAndAircraftLayout(SessionContext sessionContext, Long productLibraryId,
			Long aircraftLayoutId);

	List<ProductVrsn> getProductVrsnTimeLine(SessionContext sessionContext, Long[] productVrsnIds);
	
	List<ProductInventoryVO> getProductInventoryStowageSummary(SessionContext sessionContext, Long productVrsnId);

	List<ProductInventoryVO> getProductInventoryContainerSummary(SessionContext sessionContext, Long productVrsnId);

	List<ProductInventoryVO> getProductInventoryItemSummary(SessionContext sessionContext, Long productVrsnId);
	
	/**
	 * The three ids are primitive int, unlike the Long ids elsewhere, so they can't be null. A
	 * caller holding a Long must unbox it, which throws NullPointerException when the Long is
	 * null.
	 */
	List<LoadingRulesVO> getLoadingRules(SessionContext sessionContext, int moduleGalleyId, int moduleId,
			int productId);

	/**
	 * A varargs parameter must come last, which is why the two schedule dates come before the
	 * version ids.
	 */
	List<ProductTotalCountInScheduledFlight> getProductTotalCountInScheduledFlight(SessionContext sessionContext,
	        Date scheduleStartRange, Date scheduleEndRange,  Long... productVrsnViewIdArray) throws GenericBusinessException;

	UpdateResponse reCalculateProductWeight(SessionContext sessionContext, Long... productVrsnIds)
			throws GenericBusinessException;

	/**
	 * This and getProductVrsnViewForCompare declare LoaderException instead of
	 * GenericBusinessException, and the List<ProductVrsnView> returned by the second is the type
	 * this one takes.
	 */
	List<ProductCompareVO> getProductContentForCompare(SessionContext sessionContext, List<ProductVrsnView> productVrsnViewList) throws LoaderException; 

	List<ProductVrsnView> getProductVrsnViewForCompare(SessionContext sessionContext, Long[] productVrsnIds) throws LoaderException; 


	/**
	 * Version ids arrive as one String rather than a Long array, so their format and parsing
	 * belong to the implementation, and failures are declared as ProductException.
	 */
	public UpdateResponse buildSDLProduct(SessionContext sessionContext, String productVrsnIds) throws ProductException;

	UpdateResponse recallProductToDraft(SessionContext sessionContext, Long[] productVrsnIds) throws GenericBusinessException;

	/**
	 * Besides GenericBusinessException this declares SQLException and ClassNotFoundException, so
	 * callers must handle data-access and class-loading failures themselves.
	 */
	List<ILEProductDetailsVO> getProductDetailsForILENew(final SessionContext sessionContext, final Long productVersionId, Date effDate, Date endDate) throws GenericBusinessException, SQLException, ClassNotFoundException;
	
	List<ProductVrsnView> getProductVrsnViewList(SessionContext sessionContext, final Long[] productVrsnIds) throws LoaderException;

	/**
	 * Takes a single aircraft layout id instead of version ids and, like buildSDLProduct, declares
	 * ProductException.
	 */
	public UpdateResponse massBuildProduct(SessionContext sessionContext, Long aircraftLayoutId) throws ProductException;

	LoaderProductInventoryVO getProductInventory( SessionContext sessionContext, Long productVersionId );

	/**
	 * Returns an untyped Map, so callers must know its keys, and both ids are boxed and may be
	 * null at the call.
	 */
	Map<Object, Object> getHighestProductVrsnByProductLibrary(SessionContext sessionContext, Long productlibraryId,Long aircraftLayoutId) throws GenericBusinessException;

	List<Taskman> getILETaskPanelDetailsForProduct(SessionContext sessionContext, Long productVrsnId, Long galleyId, Boolean displayAll) throws LoaderException;
	
	/**
	 * Takes the same List<ProductVrsnView> that getProductVrsnViewForCompare and
	 * getProductVrsnViewList return.
	 */
	List<CompareProductVO> getCompareProductList(SessionContext sessionContext, List<ProductVrsnView> productVrsnViews) throws LoaderException;

	/**
	 * The parameters are declared as ArrayList rather than List, so callers holding another List
	 * type must copy into an ArrayList first. All three lists hold product version ids: validatedProdIds
	 * get commonEffDate at once, validatedPubProdIds go to the effective-date batch job.
	 */
	public UpdateResponse updatePublishVersionNo(SessionContext sessionContext, ArrayList<Long> productVrsnIds,
			Double latestversionNo, ArrayList<Long> validatedProdIds, ArrayList<Long> validatedPubProdIds, Date commonEffDate) throws GenericBusinessException;

	public UpdateResponse updateModuleEndDate(SessionContext sessionContext, ArrayList<Long> moduleIds,
			 Date endDate) throws GenericBusinessException;

	public UpdateResponse updatePVEndDate(SessionContext sessionContext, ArrayList<Long> productVrsnIds,
			Date endDate) throws GenericBusinessException;

	/**
	 * Returns a boxed Boolean, so an implementation may return null, and a caller that unboxes it
	 * straight into a boolean would then throw NullPointerException.
	 */
	public Boolean isPublishedProductVrsnExists(SessionContext sessionContext, String productCode)
			throws GenericBusinessException;

	/**
	 * Module version ids are a List<Integer> here, unlike the Long ids used for product versions,
	 * so Long ids must be converted first.
	 */
	public UpdateResponse reCalculateModuleWeight(SessionContext sessionContext, List<Integer> moduleVrsnIds)
			throws GenericBusinessException;

	/**
	 * Method To Remove PVs of expired Products
	 * @param sessionContext
	 * @return
	 * @throws GenericBusinessException
	 */
	public UpdateResponse deleteAllExpiredProducts(SessionContext sessionContext) throws GenericBusinessException;
	
	/**
	 * Method To Remove PVs of expired Products
	 * @param sessionContext
	 * @param productVrsnIds
	 * @return
	 * @throws GenericBusinessException 
	 */
	DeleteResponse deleteExpiredProducts(SessionContext sessionContext,final Long[] productVrsnIds) throws GenericBusinessException;

	/**
	 * Returns the version number as a Double, the same type as the latestversionNo parameter of
	 * updatePublishVersionNo.
	 */
	public Double fetchMaxPublishedProductVrsnNo(SessionContext sessionContext, String productCode,Long layoutId) throws GenericBusinessException;

	/**
	 * Returns nothing and declares no checked exception, so a failure can only surface as an
	 * unchecked exception.
	 */
	public void deleteAfterDecommision(SessionContext sessionContext, String productCode,Long prodVrsnNo,Long layoutId);

	/**
	 * Returns a boxed Long, which may be null.
	 */
	public Long checkDecommisionVrsnExist(SessionContext sessionContext, String productCode,Long layoutId);

	/**
	 * Takes several aircraft layout ids for one product code and returns a list of Strings rather
	 * than a single yes or no.
	 */
	List<String> checkDecommisionALExist(SessionContext sessionContext, String productCode, Long[] arlids);
	
	List<String> checkDecommisionForRecallToDraft(SessionContext sessionContext, String[] productCodes,Long[] layoutIds);

	UpdateResponse updateExistProdLib(SessionContext sessionContext, ProductLibrary productLibrary)throws GenericBusinessException;

	/**
	 * Takes only the session, with no ids or filter.
	 */
	UpdateResponse unlockProducts(SessionContext sessionContext)throws GenericBusinessException;

	InsertResponse insertProductLibrary(SessionContext sessionContext, ProductLibraryVO productLibraryVO) throws GenericBusinessException;

	UpdateResponse updateProductLibrary(SessionContext sessionContext, ProductLibraryVO productLibraryVO) throws GenericBusinessException;

	/**
	 * This and insertALProductForNonExist return void with no throws clause, so any result must
	 * show through side effects, changes to copyProductVO or an unchecked exception.
	 */
	void checkWetherProductLibExist(SessionContext sessionContext, CopyProductVO copyProductVO);

	void insertALProductForNonExist(SessionContext sessionContext, CopyProductVO copyProductVO);
}
