package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ProductLibrary;

import java.util.List;

/**
 * Data access contract for ProductLibrary, keyed by Long. findProductLibByCode matches the code
 * but excludes the given library id. productLibraryUsed removes associations only when checkOnly
 * is false; when it is true, the method only reports whether the product is linked to a module
 * layout.
 */
public interface ProductLibraryDAO extends GenericDAO<ProductLibrary, Long> {
	/**
	 * Finds ProductLibraries by code, type and carrierId
	 * 
	 * @param code
	 * @param type
	 * @param carrierId
	 * @return list of ProductLibraries
	 */
	public List<ProductLibrary> findByCode(String code, String type,
			 Long carrierId);

	
	/**
	 * find the ProductLibraries associated to the layout
	 * @param layoutId , moduleId
	 * @return List<ProductLibrary>
	 */
	public List<ProductLibrary>  findProductLibraryAssociatedToLayout(Long layoutId , Long moduleId);	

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
	 * and NOT for the Product Library Id
	 * 
	 * @param code
	 * @param productLibId
	 * @return ProductLibrary
	 */

	public ProductLibrary findProductLibByCode(String code,
			 Long productLibId);


	/**
	 * update the user name of the module stowages and contents of the given products
	 * 
	 * @param sessioncontext
	 * @param productLibId
	 */

	public void updateUserNameForModStwgAndCtntsOfProducts(
			  SessionContext sessioncontext, Long[] productLibId);

	/**
	 * Based on the checkOnly flag this method returns whether the given
	 * Product is associated to any Module Layout or not and Removes all 
	 * the product library associations if the checkOnly flag is false.
	 * @param sessionContext
	 * @param productLibraryId
	 * @param moduleIds
	 * @param checkOnly
	 * @return
	 */
	public boolean productLibraryUsed(SessionContext sessionContext, Long productLibraryId, Long[] moduleIds, boolean checkOnly);

}
