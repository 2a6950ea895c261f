/*
 * Declares lookups over ProductVrsnView records, keyed by Long id, on top of the generic DAO
 * contract. The queries filter product versions by aircraft layout, product library, lock flag,
 * status code and effective or end dates. Some methods return full views, others only ids, and the
 * last three return a single view chosen relative to an effective date. Every method takes a
 * SessionContext as its first argument.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ProductVrsnView;

import java.util.Date;
import java.util.List;

public interface ProductVrsnViewDAO extends GenericDAO<ProductVrsnView, Long> {
	public List<ProductVrsnView> getProductVrnViewList(SessionContext sessionContext,Long[] productVrsnViewIdArray);
	public List<ProductVrsnView> getUnlockedProductVrnViewListForLayout(SessionContext sessionContext,Long[] layoutIdArray);
	public List<ProductVrsnView> getDraftProductVrnViewListForLayout(SessionContext sessionContext,Long[] layoutIdArray);
	public List<ProductVrsnView> getUnlockedAndDraftProductVrnViewListForLayout(SessionContext sessionContext,Long[] layoutIdArray);
	/**
	 * Returns ids rather than views, matched against the version id and kept only when locked and
	 * not in DRAFT status.
	 */
	public List<Long> getlockedAndNonDraftProductVrnViewList(SessionContext sessionContext,Long[] productIdArray);
	/**
	 * Takes layout ids as a List instead of an array, unlike the view-returning layout methods
	 * above, and yields only the matching version ids.
	 */
	public List<Long> getUnlockedAndDraftProductVrnViewIdListForLayout(SessionContext sessionContext,List<Long> layoutIdArray);
	public List<Long> getUnlockedAndDraftNormalProductVrnViewIdListForLayout(SessionContext sessionContext,List<Long> layoutIdArray);
	public List<ProductVrsnView> getApprovedPublishedProductList(SessionContext sessionContext,Long layoutId, Long productLibId,Long exculdeProdId);
	public List<ProductVrsnView> getPublishedProductList(SessionContext sessionContext,Long layoutId, Long productLibId,Long exculdeProdId);
	public List<ProductVrsnView> getPreviousPublishedProduct( SessionContext sessionContext,
			Long aircraftLayoutId, Long productLibId,	Long productVersionId, Date effDate);
	public List<ProductVrsnView> getProductVrsnViewByIdList(SessionContext sessionContext, List<Long> productVrsnIdList);
	public List<Long> getProductVrsnDraftList(SessionContext sessionContext,Long productLibraryId,Long aircraftLayoutId,Long productVrsnId);
	public List<Long> getProductVrsnNonPublishList(SessionContext sessionContext, Long productLibraryId, Long aircraftLayoutId, Long productVrsnId);
	/**
	 * Single-result lookups: the implementation returns null when nothing matches, and
	 * getPrevPublishedProduct takes the last row of its query while the other two take the first.
	 */
	public ProductVrsnView getNextPublishedProduct(SessionContext sessionContext, Long aircraftLayoutId, Long productLibraryId,Date prodVrsnEffDate);
	public ProductVrsnView getPublishedProductByEffDate(SessionContext sessionContext, Long aircraftLayoutId, Long productLibraryId,Date prodVrsnEffDate);
	public ProductVrsnView getPrevPublishedProduct(SessionContext sessionContext, Long aircraftLayoutId, 	Long productLibraryId, Date prodVrsnEffDate);
}
