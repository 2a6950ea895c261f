/*
 * Implements ModuleService as a thin layer over three injected managers: almost every method
 * passes its arguments unchanged to ModuleManager or ModuleGalleyManager and returns the result,
 * and GlobalDataManager is used only to build choice lists. The managers live in fields set
 * through the setters here, so they must be wired before any service call. Real logic lives in
 * getModuleDetails, which loads a module, forces its lazy associations and can add choice lists,
 * and in the ModuleVO overloads of insertModule and updateModule, which turn a form object into a
 * Module and treat -1 as no selection.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.globaldata.manager.GlobalDataManager;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.exception.ModuleException;
import com.evromex.gp.business.loader.manager.ModuleGalleyManager;
import com.evromex.gp.business.loader.manager.ModuleManager;
import com.evromex.gp.business.loader.vo.ComboBoxVO;
import com.evromex.gp.business.loader.vo.ModuleBatchDeleteVO;
import com.evromex.gp.business.loader.vo.ModuleCopyResponse;
import com.evromex.gp.business.loader.vo.ModuleTypeAndPaxClassVO;
import com.evromex.gp.business.loader.vo.ModuleVO;
import com.evromex.gp.business.loader.vo.ProductModuleColorVO;
import com.evromex.gp.business.noteslibrary.exception.NotesLibraryException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleGalley;
import com.evromex.gp.domain.ModuleGalleyDrawing;
import com.evromex.gp.domain.ModuleType;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.ProductModule;
import com.evromex.gp.domain.Taskman;
import com.evromex.model.masterdata.ClassOfSvc;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;

public class ModuleServiceImpl extends AbstractService implements
		ModuleService {
	/**
	 * Read directly by findModuleById and findModules and through getModuleManager() everywhere
	 * else; both paths see the same value.
	 */
	private ModuleManager moduleManager;
	/**
	 * Only findModuleTypeAndPaxClass reads it, to load module types and classes of service.
	 */
	private GlobalDataManager globalDataManager;
	/**
	 * Receives the galley lookups, galley image calls and thumbnail calls.
	 */
	private ModuleGalleyManager moduleGalleyManager;
	
	public ModuleGalleyManager getModuleGalleyManager() {
		return moduleGalleyManager;
	}
	public void setModuleGalleyManager(ModuleGalleyManager moduleGalleyManager) {
		this.moduleGalleyManager = moduleGalleyManager;
	}
	
	
	
	/**
	 * Long flags written into the module's paxDependent field by the ModuleVO overloads: a true
	 * getPaxDependent() becomes 1 and a false one becomes 0.
	 */
	public static final Long TRUE = 1l;
	public static final Long FALSE = 0l; 
	
	Logger logger = Logger.getLogger(ModuleServiceImpl.class);
	
	public ModuleManager getModuleManager() {
		return moduleManager;
	}

	public void setModuleManager(ModuleManager moduleManager) {
		this.moduleManager = moduleManager;
	}	

	public GlobalDataManager getGlobalDataManager() {
		return globalDataManager;
	}

	public void setGlobalDataManager(GlobalDataManager globalDataManager) {
		this.globalDataManager = globalDataManager;
	}


	public Module findModuleById(Long id) {
		return moduleManager.findModuleById(id);
	}
	@Override
	public List<Module> findModules(Module module) {
		return moduleManager.findModules(module);
	}

	@Override
	public InsertResponse insertModule(SessionContext sessionContext,
			Module module) throws ModuleException {
		return getModuleManager().insertModule(sessionContext, module);
	}	

	@Override
	public UpdateResponse updateModule(SessionContext sessionContext,
			Module module) throws ModuleException {
		return getModuleManager().updateModule(sessionContext, module);
	}

	@Override
	public List<Module> findAllModules(SessionContext sessionContext) {
		return getModuleManager().findAllModules(sessionContext);
	}	
	
	/**
	 * Builds two lists of ComboBoxVO id-and-name pairs in the order the global data manager
	 * returns them: module types first, then classes of service by internal name. Empty source
	 * lists give empty combo lists, not null, and the two lists are wrapped together in one
	 * ModuleTypeAndPaxClassVO.
	 */
	private ModuleTypeAndPaxClassVO findModuleTypeAndPaxClass(SessionContext sessionContext) throws GenericBusinessException {		
		List<ModuleType> moduleTypes = getGlobalDataManager().findAllModuleType(sessionContext);
		List<ComboBoxVO> moduleTypesComboVO = new ArrayList<ComboBoxVO>();
		for (ModuleType moduleType : moduleTypes) {
			moduleTypesComboVO.add(new ComboBoxVO(moduleType.getId(), moduleType.getModuleTypeName()));
		}
		List<ClassOfSvc> classOfSvcs = getGlobalDataManager().findAllClassOfSvc(sessionContext);		
		List<ComboBoxVO> classOfSvcsComboVO = new ArrayList<ComboBoxVO>();
		for (ClassOfSvc classOfSvc : classOfSvcs) {
			// ClassOfSvc ids are converted with Long.valueOf so that both lists carry Long ids.
			classOfSvcsComboVO.add(new ComboBoxVO(Long.valueOf(classOfSvc.getId()), classOfSvc.getInternalName()));
		}
		return new ModuleTypeAndPaxClassVO(moduleTypesComboVO, classOfSvcsComboVO);		
	}

	/**
	 * Not part of ModuleService; it converts a ModuleVO into a new Module and inserts it, and a
	 * null VO returns null without touching the manager. The aircraft layout is always set from
	 * the VO, so getAirCraftLayout() must be non-null. getPaxDependent() is unboxed, so it must be
	 * non-null too.
	 */
	public InsertResponse insertModule(SessionContext sessionContext,
			ModuleVO moduleVO) throws ModuleException {
		InsertResponse insertResponse = null;
		if (moduleVO != null) {
			// Convert ModuleVO to Module and insert module using moduleManager
			Module module = new Module();			
			module.setModuleCode(moduleVO.getCode());
			module.setModuleName(moduleVO.getName());
			module.setModuleDesc(moduleVO.getDescription());
			module.setEffDate(moduleVO.getEffDate());
			module.setEndDate(moduleVO.getEndDate());
			module.setMealServiceNo(moduleVO.getMealServiceNumber());
			AircraftLayout aircraftLayout = new AircraftLayout();
			// Only the id is set on a new AircraftLayout, so the module refers to the layout by
			// key and carries none of its other fields.
			aircraftLayout.setId(moduleVO.getAirCraftLayout().getAircraftLayoutId());
			
			module.setAircraftLayout(aircraftLayout);
			
			// A type is attached only for a real selection: null or -1 leaves the module without
			// one. The null check must come before the -1 comparison, because comparing a null
			// Long with -1l would unbox it and throw. Example: a getId() of 7 attaches type 7,
			// while -1 attaches nothing.
			if (moduleVO.getModuleType() != null && moduleVO.getModuleType().getId() != null && moduleVO.getModuleType().getId() != -1l) {
				ModuleType moduleType = new ModuleType();
				moduleType.setId(moduleVO.getModuleType().getId());				
				module.setModuleType(moduleType);
			}
			
			// Same rule for passenger class: an id of -1 means none was chosen, and no ClassOfSvc
			// is attached.
			if (moduleVO.getPaxClass() != null && moduleVO.getPaxClass().getId() != null && moduleVO.getPaxClass().getId() != -1l) {
				ClassOfSvc classOfSvc = new ClassOfSvc();
				classOfSvc.setId(moduleVO.getPaxClass().getId());
				module.setClassOfSvc(classOfSvc);
			}
			
			module.setPaxDependent(moduleVO.getPaxDependent() ? TRUE : FALSE);
			
			insertResponse = getModuleManager().insertModule(sessionContext, module);
		}
		return insertResponse;
	}

	/**
	 * Mirrors the ModuleVO insert overload but only runs when the VO has an id other than null or
	 * -1. Otherwise it returns null and no update reaches the manager; for example, a VO with id
	 * -1 is silently skipped.
	 */
	public UpdateResponse updateModule(SessionContext sessionContext,
			ModuleVO moduleVO) throws ModuleException {
		UpdateResponse updateResponse = null;
		if (moduleVO != null && moduleVO.getId() != null && moduleVO.getId() != -1l) {
			Module module = new Module();
			// Setting the id is the only step that differs from the insert overload.
			module.setId(moduleVO.getId());
			module.setModuleCode(moduleVO.getCode());
			module.setModuleName(moduleVO.getName());
			module.setModuleDesc(moduleVO.getDescription());
			module.setEffDate(moduleVO.getEffDate());
			module.setEndDate(moduleVO.getEndDate());
			module.setMealServiceNo(moduleVO.getMealServiceNumber());			
			AircraftLayout aircraftLayout = new AircraftLayout();
			aircraftLayout.setId(moduleVO.getAirCraftLayout().getAircraftLayoutId());		
			
			module.setAircraftLayout(aircraftLayout);
			
			if (moduleVO.getModuleType() != null && moduleVO.getModuleType().getId() != null && moduleVO.getModuleType().getId() != -1l) {
				ModuleType moduleType = new ModuleType();
				moduleType.setId(moduleVO.getModuleType().getId());				
				module.setModuleType(moduleType);
			}
			
			if (moduleVO.getPaxClass() != null && moduleVO.getPaxClass().getId() != null && moduleVO.getPaxClass().getId() != -1l) {
				ClassOfSvc classOfSvc = new ClassOfSvc();
				classOfSvc.setId(moduleVO.getPaxClass().getId());
				module.setClassOfSvc(classOfSvc);
			}
			
			module.setPaxDependent(moduleVO.getPaxDependent() ? TRUE : FALSE);
			updateResponse = getModuleManager().updateModule(sessionContext, module);
		}
		return updateResponse;
	}

	@Override
	public Map<Object, Object> getModuleDetails(SessionContext sessionContext, Long moduleId, Boolean isModuleTypeAndPaxClassReq) throws GenericBusinessException {
		Map<Object, Object> result = new HashMap<Object, Object>();
		// Loads the module with getModuleById, not findModuleById, and dereferences it at once, so
		// the id must match an existing module.
		Module module = getModuleManager().getModuleById(moduleId);
		// Hibernate.initialize forces the lazy class-of-service and module-type associations to
		// load now, so callers reading the map outside the Hibernate session can still access
		// them.
		Hibernate.initialize(module.getClassOfSvc());
		Hibernate.initialize(module.getModuleType());
		result.put("Module", module);
		// The Boolean is unboxed here, so a null flag throws; true adds the module type and
		// passenger class lists, and false returns only the module.
		if (isModuleTypeAndPaxClassReq) {
			ModuleTypeAndPaxClassVO moduleTypeAndPaxClassVO = findModuleTypeAndPaxClass(sessionContext);
			result.put("MODULE_TYPE_AND_PAX_VO", moduleTypeAndPaxClassVO);
		}
		return result;
	}

	
	@Override
	public DeleteResponse deleteModules(SessionContext sessionContext,
			Long[] moduleIds) throws GenericBusinessException {
			// All ids go to the manager's deleteModule in a single call.
			return getModuleManager().deleteModule(sessionContext, moduleIds);
	}

	@Override
	public ModuleCopyResponse copyModule(SessionContext sessionContext,
			Module moduleToBeCopied, Long[] aircraftLayoutIds, NoteEntity moduleNotes) throws GenericBusinessException {
		return getModuleManager().copyModules(sessionContext,moduleToBeCopied,aircraftLayoutIds,moduleNotes);
	}
	
	@Override
	public DeleteResponse deleteModuleWithMoreInfo(SessionContext sessionContext, Long[] moduleIds) throws GenericBusinessException {
		// Same inputs as deleteModules but routed to deleteModuleForMoreInfo, whose response the
		// caller receives unchanged.
		return getModuleManager().deleteModuleForMoreInfo(sessionContext, moduleIds);
	
	}
	@Override
	public List<Module> getModuleByAircraftLayoutId(SessionContext sessionContext,
			Long aircraftLayoutId) {
		return getModuleManager().getModuleByAircraftLayoutId(sessionContext,aircraftLayoutId);
	}
	@Override
	public UpdateResponse mergeModule(SessionContext sessionContext,
			Long targetModuleId, Long sourceModuleId) throws GenericBusinessException {
		// Target id and source id are passed on in the same order they arrive.
		return getModuleManager().mergeModule(sessionContext, targetModuleId, sourceModuleId);
	}
	@Override
	public UpdateResponse updateModuleWithNoteEntity(SessionContext sessionContext, Module module, NoteEntity noteEntity) throws ModuleException {
		return getModuleManager().updateModuleWithNoteEntity(sessionContext,module,noteEntity);
	}
	@Override
	public List<Module> getModuleByAircraftLayoutIdForMerge(
			SessionContext sessionContext, Long aircraftLayoutId,
			Long moduleId) {
		return getModuleManager().getModuleByAircraftLayoutIdForMerge(sessionContext,aircraftLayoutId,moduleId);
	}

	@Override
	public List<Module> getServiceModuleByAircraftLayoutIdForMerge(
			SessionContext sessionContext, Long aircraftLayoutId,
			Long moduleId) {
		return getModuleManager().getServiceModuleByAircraftLayoutIdForMerge(sessionContext,aircraftLayoutId,moduleId);
	}
	@Override
	public ModuleGalley getModuleGalleyByModuleIdAndGalleyId(SessionContext sessionContext, Long moduleId, Long galleyId) {
		// Galley lookups go to the galley manager, not the module manager.
		return getModuleGalleyManager().getModuleGalleyByModuleIdAndGalleyId(sessionContext,moduleId,galleyId);
	}

	@Override
	public List<ProductModule> getProductModuleByModuleIdForPanel(SessionContext sessionContext, Long moduleId) throws LoaderException {
		return getModuleManager().getProductModuleByModuleIdForPanel(sessionContext,moduleId);
	}

	@Override
	public List<ProductModule> getProductModuleByProductVrsnIdForPanel(SessionContext sessionContext, Long productVrsnId) throws LoaderException {
		return getModuleManager().getProductModuleByProductVrsnIdForPanel(sessionContext,productVrsnId);
	}


	
	@Override
	public UpdateResponse updateServiceModuleNote(SessionContext sessionContext, NoteEntity note) throws LoaderException,NotesLibraryException {
		return getModuleManager().updateServiceModuleNote(sessionContext, note);
	}

	@Override
	public ArrayList<Object> findServiceModule(SessionContext sessionContext, 
			Long moduleId, String moduleCode)
			throws ModuleException {
		// The list comes back exactly as the manager builds it; nothing is filtered or converted
		// here.
		return getModuleManager().findServiceModule(sessionContext,moduleId,moduleCode);
	}

	@Override
	public UpdateResponse unLockModule(SessionContext sessionContext,
			Long moduleID) throws ModuleException {
		return getModuleManager().unLockModule(sessionContext,moduleID);
	}

	@Override
	public UpdateResponse lockModule(SessionContext sessionContext,
			Long moduleID) throws ModuleException {
			return getModuleManager().lockModule(sessionContext,moduleID);
	}

	@Override
	public InsertResponse insertModuleGalleyImage(SessionContext sessionContext, ModuleGalleyDrawing moduleGalleyDrawing) throws LoaderException {
		// This and the next four galley image methods all delegate to the galley manager with the
		// drawing or id unchanged.
		return getModuleGalleyManager().insertModuleGalleyImage(sessionContext,moduleGalleyDrawing);
	}

	@Override
	public UpdateResponse updateModuleGalleyImage(SessionContext sessionContext, ModuleGalleyDrawing moduleGalleyDrawing) throws LoaderException {
		return getModuleGalleyManager().updateModuleGalleyImage(sessionContext,moduleGalleyDrawing);
	}

	@Override
	public ModuleGalleyDrawing findModuleGalleyImageById(SessionContext sessionContext, Long moduleGalleyImageId) throws LoaderException {
		return getModuleGalleyManager().findModuleGalleyImageById(sessionContext, moduleGalleyImageId);
	}

	@Override
	public List<ModuleGalleyDrawing> findThumbnailImagesByModuleId(SessionContext sessionContext, Long moduleId) throws LoaderException {
		return getModuleGalleyManager().findThumbnailImagesByModuleId(sessionContext, moduleId);
	}

	@Override
	public Long findDrawingImageIdByModuleGalleyId(SessionContext sessionContext, Long moduleGalleyId) throws LoaderException {
		return getModuleGalleyManager().findDrawingImageIdByModuleGalleyId(sessionContext, moduleGalleyId);
	}

    @Override
    public ContainerVrsn getContainerByPartIdAndModuleId(SessionContext sessionContext, Long partId, Long moduleId) throws LoaderException {
        // The container lookup by part and module goes to the module manager, not the galley
        // manager.
        return getModuleManager().getContainerByPartIdAndModuleId(sessionContext, partId, moduleId);
    }

	@Override
	public List<ProductModuleColorVO> getProductModuleDetails(SessionContext sessionContext,
			Long productVrsnId, Long hiddenModuleId,Long galleyId,Long moduleGalleyId) throws ModuleException {
		// All four ids, including hiddenModuleId, are passed through in signature order.
		return getModuleManager().getProductModuleDetails(sessionContext, productVrsnId, hiddenModuleId, galleyId, moduleGalleyId);
	}
	

	@Override
	public List<Taskman> getILETaskPanelDetailsForModule(SessionContext sessionContext,
			Long productVersionId, Long moduleId,Boolean isdisplayAllTasks ) throws LoaderException {
		return getModuleManager().getILETaskPanelDetailsForModule(sessionContext, productVersionId, moduleId,isdisplayAllTasks );
	}

	@Override
	public UpdateResponse resfreshGallies(SessionContext sessionContext, Long aircraftLayoutID, boolean clearAllSequence) throws LoaderException {
		// The layout id and the clearAllSequence flag reach the manager unchanged.
		return getModuleManager().resfreshGallies(sessionContext,aircraftLayoutID, clearAllSequence);
	}

	@Override
	public void batchModuleCopy(SessionContext sessionContext, Long[] moduleIds, Long[] targetAircraftLayoutIds) {
		// The parameter is named targetAircraftLayoutIds here where the interface says
		// aircraftLayoutIds; it is the same second array, passed on unchanged.
		getModuleManager().batchModuleCopy(sessionContext,moduleIds,targetAircraftLayoutIds);
	}
	
	@Override
	public void insertOrUpdateThumbnail(SessionContext sessionContext, ModuleGalleyDrawing moduleGalleyDrawing, Long moduleGalleyId) throws LoaderException {
		// Unlike the other galley image calls, nothing is returned, so the caller learns of
		// failure only through LoaderException or an unchecked exception.
		getModuleGalleyManager().insertOrUpdateThumbnail(sessionContext, moduleGalleyDrawing, moduleGalleyId);
	}

	@Override
	public UpdateResponse batchDeleteModule(SessionContext sessionContext, Date fromDate, Date toDate,
			Boolean deleteFromExpiredNonPublished, Boolean deleteFromExpiredPublished, Boolean deleteFromActive) throws LoaderException {
		// The dates and three status flags go to the manager in the same order that
		// getEffectedModulesForBatchDelete receives them, so a caller can pass one set of values
		// to both.
		return getModuleManager().batchDeleteModule(sessionContext, fromDate, toDate, deleteFromExpiredNonPublished, deleteFromExpiredPublished, deleteFromActive);
	}

	@Override
	public List<ModuleBatchDeleteVO> getEffectedModulesForBatchDelete(SessionContext sessionContext, Date fromDate,
			Date toDate, Boolean deleteFromExpiredNonPublished, Boolean deleteFromExpiredPublished,
			Boolean deleteFromActive) throws LoaderException {
		return getModuleManager().getEffectedModulesForBatchDelete(sessionContext, fromDate, toDate, deleteFromExpiredNonPublished, deleteFromExpiredPublished, deleteFromActive);
	}

	
	

}
