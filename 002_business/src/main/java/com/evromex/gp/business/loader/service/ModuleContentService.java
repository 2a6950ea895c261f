/*
 * Declares operations on module contents. They cover saving a batch in one call, updating and
 * deleting entries, and lookups by id, by example, by module stowage, or by galley and module.
 * There are also inventory panel views and a weight summary for a module stowage on a flight date.
 * Every method takes the SessionContext first. All methods throw LoaderException except
 * deleteModuleContents, which throws GenericBusinessException.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.vo.ModuleContentUpdateResponse;
import com.evromex.gp.business.loader.vo.ModuleContentsInventoryVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.ContainerWeightSummary;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.NoteEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface ModuleContentService {

	/**
	 * Takes in one call the new contents, their stowage, the ids of contents to delete, a note, an
	 * ILE flag and a task id. It returns a ModuleContentUpdateResponse rather than a plain
	 * InsertResponse.
	 */
	public ModuleContentUpdateResponse insertModuleContent(SessionContext sessionContext,
			List<ModuleContents> moduleContents, ModuleStowage moduleStowage,
			Long deleteModuleContentIds[], NoteEntity ne, boolean isILE, Long taskManID) throws LoaderException;
	public UpdateResponse updateModuleContent(SessionContext sessionContext, ModuleContents moduleContent) throws LoaderException;

	/**
	 * Deletes by an array of ids and is the only method here declared with
	 * GenericBusinessException.
	 */
	public DeleteResponse deleteModuleContents(SessionContext sessionContext, Long[] moduleContentIds) throws GenericBusinessException;

	public ModuleContents findModuleContentById(SessionContext sessionContext, Long id) throws LoaderException;

	public List<ModuleContents> findModuleContents(SessionContext sessionContext, ModuleContents moduleContent) throws LoaderException;

	/**
	 * The id names a module stowage, and the result lists the contents found under it.
	 */
	public List<ModuleContents> findModuleContentByModuleStowage(SessionContext sessionContext, Long id) throws LoaderException;

	public List<ModuleContents> getAllModuleContentsByGalleyIdMouleId(SessionContext sessionContext, Long galleyId, Long moduleId) throws LoaderException;

	/**
	 * Unlike the plain content lookup above, this returns inventory VOs and also takes an
	 * isComposite flag and stowage bay ids.
	 */
	public List<ModuleContentsInventoryVO> getModuleContentsInventoryByGalleyIdModuleId(SessionContext sessionContext,
			Long galleyId, Long moduleId, Boolean isComposite, Long[] stowageBayIds) throws LoaderException;
	
	/**
	 * Returns a concrete ArrayList of ContainerWeightSummary, looked up by a module stowage id and
	 * a flight date.
	 */
	public ArrayList<ContainerWeightSummary> getModuleStowageWeightSummary(SessionContext sessionContext,Long ModuleStowageId, Date flightDate) throws LoaderException;
	
	/**
	 * Lists ILE inventory VOs for one module. The next method also takes a galley id.
	 */
	public List<ModuleContentsInventoryVO> getILEInventoryPanelForModule(SessionContext sessionContext, Long moduleId) throws LoaderException;
	
	
	public List<ModuleContentsInventoryVO> getILEInventoryPanelForModuleAndGalley(SessionContext sessionContext, Long moduleId, Long galleyId) throws LoaderException;

}
