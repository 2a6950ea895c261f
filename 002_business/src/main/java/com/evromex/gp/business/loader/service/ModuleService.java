/*
 * Declares the module operations the loader business layer offers: lookups, create and update,
 * delete, copy and merge, lock and unlock, galley drawings and thumbnails, product module panels,
 * ILE tasks, galley refresh, and batch copy or delete over a date range. Every method except
 * findModuleById and findModules takes a SessionContext first. ModuleServiceImpl below fulfils it
 * by handing each call to a module manager or a module galley manager, and does extra work only in
 * getModuleDetails. Checked exceptions differ per method, so callers catch ModuleException,
 * LoaderException, NotesLibraryException or GenericBusinessException as each signature declares.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.exception.ModuleException;
import com.evromex.gp.business.loader.vo.ModuleBatchDeleteVO;
import com.evromex.gp.business.loader.vo.ModuleCopyResponse;
import com.evromex.gp.business.loader.vo.ProductModuleColorVO;
import com.evromex.gp.business.noteslibrary.exception.NotesLibraryException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericService;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleGalley;
import com.evromex.gp.domain.ModuleGalleyDrawing;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.ProductModule;
import com.evromex.gp.domain.Taskman;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ModuleService extends GenericService {
	public Module findModuleById(Long id);	
	public List<Module> findModules(Module module);
	public InsertResponse insertModule(SessionContext sessionContext, Module module) throws ModuleException ;
	public UpdateResponse updateModule(SessionContext sessionContext, Module module) throws ModuleException;
	public List<Module> findAllModules(SessionContext sessionContext);
	/**
	 * In ModuleServiceImpl the map always holds the module under the key "Module". Only when the
	 * flag is true does it also hold the type and passenger-class choice lists, under
	 * "MODULE_TYPE_AND_PAX_VO". The flag is unboxed there, so pass a non-null value.
	 */
	public Map<Object, Object> getModuleDetails(SessionContext sessionContext, Long moduleId,
			Boolean isModuleTypeAndPaxClassReq) throws GenericBusinessException;
	
	/**
	 * Takes an array of ids, so several modules go in one call; deleteModuleWithMoreInfo below has
	 * the same inputs but is routed to a different manager method.
	 */
	public DeleteResponse deleteModules(SessionContext sessionContext, Long[] moduleIds) throws GenericBusinessException;
	/**
	 * The implementation passes the source module, the target layout ids and the notes unchanged
	 * to the manager's copyModules.
	 */
	public ModuleCopyResponse copyModule(SessionContext sessionContext, Module moduleToBeCopied,
			Long[] aircraftLayoutIds, NoteEntity moduleNotes) throws GenericBusinessException; 
	public DeleteResponse deleteModuleWithMoreInfo(SessionContext sessionContext, Long[] moduleIds)
			throws GenericBusinessException;
	public List<Module> getModuleByAircraftLayoutId(SessionContext sessionContext, Long aircraftLayoutId);
	/**
	 * Argument order matters: the target id comes before the source id, and both are passed
	 * through in that order.
	 */
	public UpdateResponse mergeModule(SessionContext sessionContext, Long targetModuleId, Long sourceModuleId) throws GenericBusinessException;
	public UpdateResponse updateModuleWithNoteEntity(SessionContext sessionContext, Module module, NoteEntity noteEntity) throws ModuleException;
	/**
	 * Takes the same two ids as getServiceModuleByAircraftLayoutIdForMerge; the two methods are
	 * routed to separate manager queries.
	 */
	public List<Module> getModuleByAircraftLayoutIdForMerge(SessionContext sessionContext, Long aircraftLayoutId,
			Long moduleId);
	public List<Module> getServiceModuleByAircraftLayoutIdForMerge(SessionContext sessionContext, Long aircraftLayoutId,
			Long moduleId);
	public ModuleGalley getModuleGalleyByModuleIdAndGalleyId(SessionContext sessionContext, Long moduleId,
			Long galleyId);
	public List<ProductModule> getProductModuleByModuleIdForPanel(SessionContext sessionContext, Long moduleId) throws LoaderException;
	public List<ProductModule> getProductModuleByProductVrsnIdForPanel(SessionContext sessionContext, Long productVrsnId) throws LoaderException;
	public UpdateResponse updateServiceModuleNote(SessionContext sessionContext, NoteEntity note) throws LoaderException, NotesLibraryException;
	/**
	 * Returns an untyped list of objects, so callers must know what the manager puts in it.
	 */
	public ArrayList<Object> findServiceModule(SessionContext sessionContext, Long moduleId, String moduleCode) throws ModuleException;
	public UpdateResponse unLockModule(SessionContext sessionContext, Long moduleId) throws ModuleException;
	public UpdateResponse lockModule(SessionContext sessionContext, Long moduleId) throws ModuleException;

	public InsertResponse insertModuleGalleyImage(SessionContext sessionContext, ModuleGalleyDrawing moduleGalleyDrawing) throws LoaderException;
	public UpdateResponse updateModuleGalleyImage(SessionContext sessionContext, ModuleGalleyDrawing moduleGalleyDrawing) throws LoaderException;
	public ModuleGalleyDrawing findModuleGalleyImageById(SessionContext sessionContext, Long moduleGalleyImageId) throws LoaderException;
	public List<ModuleGalleyDrawing> findThumbnailImagesByModuleId(SessionContext sessionContext, Long moduleId) throws LoaderException;
	public Long findDrawingImageIdByModuleGalleyId(SessionContext sessionContext, Long moduleGalleyId) throws LoaderException;
	
	
	public ContainerVrsn getContainerByPartIdAndModuleId(SessionContext sessionContext, Long partId, Long moduleId) throws LoaderException;
	/**
	 * Has no public modifier, yet like every interface method it is implicitly public.
	 */
	List<ProductModuleColorVO> getProductModuleDetails(SessionContext sessionContext, Long productVrsnId, Long hiddenModuleId, Long galleyId, Long moduleGalleyId) throws ModuleException ;
	List<Taskman> getILETaskPanelDetailsForModule(SessionContext sessionContext, Long productVersionId,Long moduleId, Boolean isdisplayAllTasks) throws LoaderException;

	/**
	 * The method name is spelled resfreshGallies, so implementations and callers must use that
	 * exact spelling; clearAllSequence is handed to the manager as given.
	 */
	public UpdateResponse resfreshGallies(SessionContext sessionContext, Long aircraftLayoutID, boolean clearAllSequence) throws LoaderException;
	/**
	 * This returns nothing, unlike the other galley image methods.
	 */
	public void insertOrUpdateThumbnail(SessionContext sessionContext, ModuleGalleyDrawing moduleGalleyDrawing, Long moduleGalleyId) throws LoaderException;
	/**
	 * Declares no checked exception and returns nothing, so any failure can only surface as an
	 * unchecked exception.
	 */
	public void batchModuleCopy(SessionContext sessionContext, Long[] moduleIds, Long[] aircraftLayoutIds);
	/**
	 * Takes the same date range and three status flags, in the same order, as
	 * getEffectedModulesForBatchDelete, so one set of inputs can drive both calls.
	 */
	public UpdateResponse batchDeleteModule(SessionContext sessionContext, Date fromDate, Date toDate, Boolean deleteFromExpiredNonPublished, Boolean deleteFromExpiredPublished, Boolean deleteFromActive) throws LoaderException;
	public List<ModuleBatchDeleteVO> getEffectedModulesForBatchDelete(SessionContext sessionContext, Date fromDate, Date toDate,	Boolean deleteFromExpiredNonPublished, Boolean deleteFromExpiredPublished,	Boolean deleteFromActive) throws LoaderException;
	

}
