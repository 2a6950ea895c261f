package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.GalleyBlock;

import java.util.List;

/**
 * This interface defines the basic CRUD operations for the GalleyBlock object.
 */
public interface GalleyBlockDAO extends GenericDAO<GalleyBlock, Long> {

	/**
	 * This method returns the list of galley block records where the a particular
	 * associated galley has been added to galley.
	 * 
	 * 
	 * @param sessionContext This parameter specifies sessionContext
	 * @param galleyId This is the id of the associated galley.
	 * 
	 * @return a List of GalleyBlock
	 * 
	 */
	public List<GalleyBlock> findGalleyAsAssocGalley(
			SessionContext sessionContext, Long galleyId);
	
	
	/**
	 * This method deletes all the galley block based on the assocIds passed
	 * 
	 * @param galleyIds
	 * @param sessionContext
	 */
	public void deleteGalleyBlocksByAssocGalleyIds(SessionContext sessionContext, List<Long> galleyIds);
}
