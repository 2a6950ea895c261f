package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleGalley;

import java.util.List;

public interface ModuleGalleyDAO extends GenericDAO<ModuleGalley, Long> {
	
	
	/**
	 * Returns list of ModuleGalley objects of given product version id
	 * @param productVrsnId Long
	 * @return List
	 */
	List<ModuleGalley> getGalleyByProductVrsnId(SessionContext sessionContext,Long productVrsnId);
	
	/**
	 * This method return the list of the Galleys belongs to given Module
	 * @param sessionContext SessionContext
	 * @param moduleId Long
	 * @return List
	 */
	List<ModuleGalley> getGalleyListByModuleId(SessionContext sessionContext, Long moduleId);
	
	/**
	 * Despite its name, this method takes a galley id. The implementation returns null when no
	 * weight is found.
	 */
	public Double getModuleGalleyMaxWeightByStowageTypeId(SessionContext sessionContext, Long galleyId);
	
	public ModuleGalley getModuleGalleyByModuleIdAndGalleyId(SessionContext sessionContext, Long moduleId, Long galleyId);
	
	/**
	 * The implementation binds weight with setDouble, which takes a primitive, so a null weight
	 * fails on unboxing.
	 */
	public List<ModuleGalley> findModuleGalleysCannotBeUpdated(SessionContext sessionContext, Long galleyId, Double weight);
	
	public ModuleGalley findModuleGalley(SessionContext sessionContext, Long moduleGalleyId);
	
	public List<ModuleGalley> findModuleGalleysByGalleyId(SessionContext sessionContext, Long galleyId);
	
	public void insertModuleGalleys(SessionContext sessionContext, List<Module> moduleList, Galley galley) throws DesignerException;
	
	/**
	 * This method return the list of the Galleys belongs to given Module
	 * @param sessionContext SessionContext
	 * @param moduleId Long
	 * @return List
	 */
	List<ModuleGalley> getGalleyListByModuleIdByGalleyOrder(SessionContext sessionContext, Long moduleId,
			boolean isAsc, boolean isCode, String sortByPageNo);
	
	List<Long> getModuleGalleyIdByModuleId(SessionContext sessionContext, Long moduleId);
	
	/**
	 * Method to return list of ModuleGalleyIds by ModuleIds 
	 * @param sessionContext
	 * @param moduleIdList
	 * @return
	 */
	List<Long> getModuleGalleyIdListByModuleIdList(SessionContext sessionContext, List<Long> moduleIdList);
	
	/**
	 * Removes the galleys' module galley drawings as well as the module galley rows, limited to
	 * the caller's carrier.
	 */
	public void deleteModuleGalleysByGalleyIds(SessionContext sessionContext, List<Long> galleyIds);
	
	/**
	 * Unlike getGalleyListByModuleId, the implementation also restricts results to the session's
	 * carrier.
	 */
	List<ModuleGalley> getModuleGalleyByModuleId(SessionContext sessionContext, Long moduleId);
}
