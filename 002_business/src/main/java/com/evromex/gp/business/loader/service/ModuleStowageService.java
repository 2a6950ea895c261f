/*
 * Declares the loader-side service contract for module stowages: finding, inserting, updating and
 * deleting them, reading stowage bays and their contents, relabelling stowages by galley, module,
 * product or aircraft layout, building weight and ILE content panels, and moving content by drag
 * and drop. Every method takes a SessionContext as its first argument. Most methods declare
 * LoaderException. Update and delete declare the broader GenericBusinessException. The lookup by
 * galley and module and the three drag-and-drop methods declare no checked exception at all.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.vo.ILEContentPanelVO;
import com.evromex.gp.business.loader.vo.StowageWeightPanelVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericService;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.ProtectedStowageBaysView;
import com.evromex.gp.domain.StowageBay;

import java.util.Date;
import java.util.List;

public interface ModuleStowageService extends GenericService {

	/**
	 * The flag travels with id, galleyId and moduleId to the manager in ModuleStowageServiceImpl;
	 * the interface itself fixes no meaning for it.
	 */
	public ModuleStowage findModuleStowage(SessionContext sessionContext,
			Long id, Long galleyId, Long moduleId, Boolean isModuleStowageId)
			throws LoaderException;

	public InsertResponse insertModuleStowage(SessionContext sessionContext,
			ModuleStowage moduleStowage) throws LoaderException;

	/**
	 * In ModuleStowageServiceImpl a stowage whose keepEmpty value is 1 has its contents deleted
	 * before the update runs; isILE and taskManID reach both steps.
	 */
	public UpdateResponse updateModuleStowage(SessionContext sessionContext,
			ModuleStowage moduleStowage, NoteEntity noteEntity,
			boolean isILE, Long taskManID) throws GenericBusinessException;

	public StowageBay findStowageBay(SessionContext sessionContext,
			Long stowageBayId) throws LoaderException;

	/**
	 * Takes an array of ids, so one call covers several stowages. Its failures surface as
	 * GenericBusinessException rather than LoaderException.
	 */
	public DeleteResponse deleteModuleStowages(SessionContext sessionContext,
			Long[] moduleStowageIds) throws GenericBusinessException;

	public ContainerVrsn findContainerContents(SessionContext sessionContext,
			Long gpPartId, Date effDate) throws LoaderException;

	public List<ModuleContents> findModuleStowageContents(
			SessionContext sessionContext, Long stowageBayId, Long galleyId,
			Long moduleId) throws LoaderException;

	/**
	 * Both relabel-by-galley methods take the same layout id and Galley; the difference lies in
	 * the manager methods they reach.
	 */
	public UpdateResponse relabelModuleStowageByGalleyId(
			SessionContext sessionContext, Long aircraftLayoutId, Galley galley)
			throws LoaderException;

	public UpdateResponse relabelAllModuleStowageByGalleyId(
			SessionContext sessionContext, Long aircraftLayoutId, Galley galley)
			throws LoaderException;

	public List<ProtectedStowageBaysView> getProtectedModuleStowage(
			SessionContext sessionContext, Long aircraftLayoutId)
			throws LoaderException;


	/**
	 * The relabel family is keyed by arrays of module, product or layout ids, or by a single
	 * layout id for the two static-node variants.
	 */
	public UpdateResponse relabelModuleStowageForModules(SessionContext sessionContext, Long[] moduleId) throws LoaderException;

	public UpdateResponse relabelModuleStowageForProducts(SessionContext sessionContext, Long[] productId) throws LoaderException;

	public UpdateResponse relabelModuleStowageForLayouts(SessionContext sessionContext, Long[] aircraftLayoutIdArray) throws LoaderException;

	public UpdateResponse relabelModuleStowageForStaticProductNode(SessionContext sessionContext, Long aircraftLayoutId) throws LoaderException;

	public UpdateResponse relabelModuleStowageForStaticModuletNode(SessionContext sessionContext, Long aircraftLayoutId) throws LoaderException;

	public List<ModuleStowage> getAllModuleStowagesByGalleyIdMouleId(SessionContext sessionContext, Long galleyId, Long moduleId);

	/**
	 * Callers pass a module galley id; ModuleStowageServiceImpl turns it into a module id before
	 * querying.
	 */
	public List<ModuleStowage> fetchAllModuleStowageForCompositeGalley(
			SessionContext sessionContext, Long moduleGalleyId, Long galleyId,
			Long[] stowageBayIds) throws LoaderException;

	public ModuleStowage findModuleStowageWithContents(SessionContext sessionContext, Long stowageBayId, Long galleyId, Long moduleId) throws LoaderException;

	public List<StowageWeightPanelVO> getWeightPanelForModuleGalley(SessionContext sessionContext, Long moduleGalleyId, Boolean isComposite, Long[] stowageBayIds) throws LoaderException;

	/**
	 * Here the module galley id is turned into a galley id, while moduleId is used as given.
	 */
	public List<ILEContentPanelVO> getILEContentPanel(SessionContext sessionContext, Long moduleGalleyId, Long moduleId, Boolean isComposite, Long[] stowageBayIds) throws LoaderException;

	public List<ILEContentPanelVO> getILEContentPanelForModule(SessionContext sessionContext, Long moduleId) throws LoaderException;

	/**
	 * The result is an untyped List<Object>, and no checked exception is declared, so failures can
	 * reach callers only unchecked.
	 */
	public List<Object> dragAndDropStowageContent(SessionContext sessionContext, Long srcStowageId,Long moduleId, Long destStowageId);

	/**
	 * The GP part ids arrive here as one String and are handed on unparsed.
	 */
	public List<Object> dragAndDropGPParts(SessionContext sessionContext, String gpPartIds, Long moduleId, Long destStowageId);

	/**
	 * Identifies the target by module, stowage bay and module stowage together with exchange type
	 * and class-of-service ids.
	 */
	public List<Object> dragAndDropExchangeTypePassClass(SessionContext sessionContext, Long moduleId, Long stowageBayId, Long moduleStowageId, Long exchangeTypeId, Long classOfSVCId);

}
