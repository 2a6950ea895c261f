/*
 * Declares the data-access contract for ModuleContents entities keyed by Long, adding lookups on
 * top of GenericDAO. Every method takes a SessionContext first, and most search by module stowage
 * id, GP part, stowage bay, stowage type or module and galley. Several checks return a Boolean
 * instead of rows, and the inventory-panel lookups return ModuleContentsInventoryVO objects and
 * declare LoaderException.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.vo.ModuleContentsInventoryVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.ModuleContents;

import java.util.Date;
import java.util.List;

/**
 * Description This is the DAO interface for ModuleContents bean
 * 
 */
public interface ModuleContentDAO extends GenericDAO<ModuleContents, Long> {

	/**
	 * Same parameters as findModuleContentsByModuleStowage below, and the two names differ only in
	 * "Content" versus "Contents", so check which one a caller binds to before changing either.
	 */
	public  List<ModuleContents> findModuleContentByModuleStowage(SessionContext sessionContext, Long moduleStowageId);
	
	public  List<ModuleContents> findModuleContentByGPPartCode(SessionContext sessionContext, String gpPartCode);
	
	public List<ModuleContents> findModuleContentsByModuleStowage(SessionContext sessionContext, Long moduleStowageId);
	
	/**
	 * moduleContentIds is an array of ids, all matched against a single GPPart.
	 */
	public List<ModuleContents> findContentsByModContIdsAndGPPart(SessionContext sessionContext, Long[] moduleContentIds, GPPart gpPart);
	
	/**
	 * The result is a boxed Long, so an implementation may hand back null; unboxing it straight
	 * into a long would then throw NullPointerException.
	 */
	public Long getSumQtyByModuleStowageId(SessionContext sessionContext, Long moduleStowageId);
	
	public List<ModuleContents> findContainerModuleContentsByModuleStowage(SessionContext sessionContext, Long moduleStowageId);
	
	/**
	 * Returns a single entity and takes the part as an id, whereas
	 * findContentsByModContIdsAndGPPart takes a GPPart object.
	 */
	public ModuleContents findContentsByModuleStowageAndGPPart(SessionContext sessionContext, Long moduleStowageId, Long gpPartId);
	
	public List<ModuleContents> findModuleContentListByModuleStowageIdList(SessionContext sessionContext, List<Long> moduleStowageIdList); 
	
	public List<ModuleContents> findModuleContentListByModuleStowageIdListForSDL(SessionContext sessionContext, List<Long> moduleStowageIdList);
	
	/**
	 * Named find, but this method and the next two return a Boolean answer instead of entities.
	 */
	public Boolean findModuleContentsByStowageBayAndContainerType(SessionContext sessionContext, Long stowageBayId, Long containerTypeId); 
	
	public Boolean findModuleContentsByStowageBay(SessionContext sessionContext, Long stowageBayId);
	
	public Boolean findStowageTypeRuleUsageByStowageTypeRuleId(SessionContext sessionContext, Long stowageTypeRuleId);
	
	public List<Long> findStowageTypeRuleUsageByStowageTypeRuleIds(SessionContext sessionContext, List<Long> stowageTypeRuleIds);
	
	public List<ModuleContents> findModuleContentsForRelabelByModuleStowage(SessionContext sessionContext, Long moduleStowageId);
	
	public List<ModuleContents> findStowageTypeUsageByStowageTypeId(SessionContext sessionContext, Long stowageTypeId);
	
	public List<ModuleContents> findModuleContentByModuleStowageOrderByParts(SessionContext sessionContext, Long moduleStowageId);
	
	/**
	 * containerVrsnId and isModule are primitives, so they can never be null, unlike the boxed ids
	 * elsewhere in this interface.
	 */
	public List<ModuleContents> getModuleContentByGPPartCode(SessionContext sessionContext, String gpPartCode, long containerVrsnId,
			boolean isModule);
	
	/**
	 * The only method here that returns nothing, so a caller gets no result back from it apart
	 * from an exception.
	 */
	public void updateModuleGalleyForRefresh(SessionContext sessionContext, Long galleyId, Long moduleId);

	public Boolean isStowageBayUsed(SessionContext sessionContext, Long stowageBayId);
	
	public List<ModuleContents> getContainerModuleContent(SessionContext sessionContext, Long moduleStowageId);
	
	/**
	 * LoaderException is checked, so callers of this and the other inventory-panel methods must
	 * catch it or declare it.
	 */
	public List<ModuleContentsInventoryVO> getILEInventoryPanelForModule(SessionContext sessionContext, Long moduleId) throws LoaderException;
	
	public List<ModuleContentsInventoryVO> getILEInventoryPanelForModuleAndGalley(SessionContext sessionContext, Long moduleId, Long galleyId) throws LoaderException;
	
	public Boolean isUsedInNonDraftProds(SessionContext sessionContext, Long stowageBayId);
	
	public Boolean isUsedInAnyProds(SessionContext sessionContext, Long stowageBayId);

	public Boolean isAssociatedInLoader(SessionContext sessionContext, Long stowageBayId);

	public List<Date> getEffDatesForGalleySimulation(SessionContext sessionContext, Long moduleGalleyId, Long moduleId);

	/**
	 * Argument order differs from getEffDatesForGalleySimulation: that method takes a module
	 * galley id and then a module id, while this one takes a module id, a galley id and the date.
	 */
	public List<ModuleContentsInventoryVO> getILEInventoryPanelForSimulation(SessionContext sessionContext, Long moduleId,
			Long galleyId, Date inputDate) throws LoaderException;
	
}
