package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ProductLibrary;

import java.util.List;

/**
 * Data access contract for ProductLibrary, keyed by Long. findProductLibByCode matches the code
 * within the given carrier. productLibraryUsed reports whether product libraries are used in
 * flight schedules; when isProductVrsnIds is true, the given ids are product version ids.
 */
public interface ProductLibraryDAO extends GenericDAO<ProductLibrary, Long> {
	/**
	 * Finds ProductLibraries whose codeProperty holds code, for carrierId
	 * 
	 * @param codeProperty
	 * @param code
	 * @param carrierId
	 * @return list of ProductLibraries
	 */
	public List<ProductLibrary> findByCode(String codeProperty, String code,
			 Long carrierId);

	
	/**
	 * find the ProductLibraries associated to the layout
	 * @param productLibraryId , aircraftLayoutId
	 * @return List<ProductLibrary>
	 */
	public List<ProductLibrary>  findProductLibraryAssociatedToLayout(Long productLibraryId , Long aircraftLayoutId);	

	/**
	 * find the ProductLibrary by ProductLibraryId
	 * 
	 * @param sessionContext
	 * @param productLibId
	 * @return ProductLibrary
	 */

	public ProductLibrary findByProductLibaryId(
			 SessionContext sessionContext, Long productLibId);


	/**
	 * find the ProductLibrary by Code
	 * for the given carrier
	 * 
	 * @param code
	 * @param carrierId
	 * @return ProductLibrary
	 */

	public ProductLibrary findProductLibByCode(String code,
			 Long carrierId);


	/**
	 * update the user name of the module stowages and contents of the given products
	 * 
	 * @param sessioncontext
	 * @param productLibId
	 */

	public void updateUserNameForModStwgAndCtntsOfProducts(
			  SessionContext sessioncontext, Long[] productLibId);

	/**
	 * Returns whether the given product library, or else any of productIds, is used in a flight
	 * schedule. productIds holds product library ids, or product version ids when
	 * isProductVrsnIds is true.
	 * @param sessionContext
	 * @param productLibraryId
	 * @param productIds
	 * @param isProductVrsnIds
	 * @return
	 */
	public boolean productLibraryUsed(SessionContext sessionContext, Long productLibraryId, Long[] productIds, boolean isProductVrsnIds);

}
