/*
 * Implements the module stowage service as a thin layer over two managers: nearly every method
 * forwards its arguments unchanged to a ModuleStowageManager and returns its result. Only
 * updateModuleStowage also uses the ModuleContentManager, clearing a stowage's contents before the
 * update when keepEmpty is 1. Two methods first load a ModuleGalley through the stowage manager's
 * DAO and swap the module galley id for a derived module id or galley id. Both managers live in
 * fields filled only through setters, so they must be set before any service method is called.
 * Otherwise the getters return null and the forwarding call throws NullPointerException.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.manager.ModuleContentManager;
import com.evromex.gp.business.loader.manager.ModuleStowageManager;
import com.evromex.gp.business.loader.vo.ILEContentPanelVO;
import com.evromex.gp.business.loader.vo.StowageWeightPanelVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.ModuleGalley;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.ProtectedStowageBaysView;
import com.evromex.gp.domain.StowageBay;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ModuleStowageServiceImpl extends AbstractService implements ModuleStowageService {
 
	
	/**
	 * Null until setModuleStowageManager is called; every method except the setters reads it
	 * through the getter.
	 */
	private ModuleStowageManager moduleStowageManager;
	/**
	 * Only updateModuleStowage uses this manager.
	 */
	private ModuleContentManager moduleContentManager; 
	
  public ModuleStowage findModuleStowage(SessionContext sessionContext, Long id, Long galleyId, Long moduleId, Boolean isModuleStowageId) throws LoaderException {
	 return getModuleStowageManager().findModuleStowage(sessionContext, id, galleyId, moduleId, isModuleStowageId);  
  }
  
  public InsertResponse  insertModuleStowage(SessionContext sessionContext, ModuleStowage moduleStowage) throws LoaderException {
	return getModuleStowageManager().insertModuleStowage(sessionContext, moduleStowage);  
  }
  
  /**
   * Runs two separate manager calls in sequence. If the content deletion throws, the exception
   * propagates and the stowage update never runs.
   */
  public UpdateResponse updateModuleStowage(SessionContext sessionContext, ModuleStowage moduleStowage, NoteEntity noteEntity,boolean isILE, Long taskmanID) throws GenericBusinessException {
	
	 // With keepEmpty 1, the contents under this stowage's id are deleted first and the stowage is
	 // then updated. With any other value, such as 0, only the update runs and existing contents
	 // stay.
	 if(moduleStowage.getKeepEmpty()==1){
		  getModuleContentManager().deleteModuleContentByModuleStowage(sessionContext, moduleStowage.getId(), isILE,taskmanID);
	  }
	   
    // The stowage update is always reached when no exception was thrown above, whatever keepEmpty
    // holds.
    return getModuleStowageManager().updateModuleStowage(sessionContext, moduleStowage,noteEntity,isILE,taskmanID);  
  }
  
  public StowageBay findStowageBay(SessionContext sessionContext, Long stowageBayId) throws LoaderException {
	return getModuleStowageManager().findStowageBay(sessionContext, stowageBayId);    
  }
  
  public DeleteResponse deleteModuleStowages(SessionContext sessionContext, Long[] moduleStowageIds) throws GenericBusinessException {
	return getModuleStowageManager().deleteModuleStowages(sessionContext, moduleStowageIds);  
  }

  public ContainerVrsn findContainerContents(SessionContext sessionContext, Long gpPartId, Date effDate) throws LoaderException{
	 return getModuleStowageManager().findContainerContents(sessionContext,gpPartId,effDate);
 }
  
  public List<ModuleContents> findModuleStowageContents(SessionContext sessionContext,
		 Long stowageBayId,Long galleyId, Long moduleId
  )throws LoaderException{
	  List<ModuleContents> moduleContents= new ArrayList<ModuleContents>();
	  // The list returned is exactly the manager's result, replacing the empty list created above.
	  moduleContents= getModuleStowageManager().findModuleStowageContents(sessionContext,stowageBayId,galleyId,moduleId);
	  return moduleContents;
  }

public ModuleStowageManager getModuleStowageManager() {
	return moduleStowageManager;
}

/**
 * Each setter is the only way to fill its field. Neither checks for null, so a null argument
 * surfaces later as NullPointerException in the first call that uses the manager.
 */
public void setModuleStowageManager(ModuleStowageManager moduleStowageManager) {
	this.moduleStowageManager = moduleStowageManager;
}

public ModuleContentManager getModuleContentManager() {
	return moduleContentManager;
}

public void setModuleContentManager(ModuleContentManager moduleContentManager) {
	this.moduleContentManager = moduleContentManager;
}

@Override
public UpdateResponse relabelModuleStowageByGalleyId(
		SessionContext sessionContext, Long aircraftLayoutId, Galley galley)
		throws LoaderException {
	return getModuleStowageManager().relabelModuleStowageByGalleyId(sessionContext, aircraftLayoutId, galley);
}

@Override
public UpdateResponse relabelAllModuleStowageByGalleyId(
		SessionContext sessionContext, Long aircraftLayoutId, Galley galley)
		throws LoaderException {
	return getModuleStowageManager().relabelAllModuleStowageByGalleyId(sessionContext, aircraftLayoutId, galley);
}

@Override
public List<ProtectedStowageBaysView> getProtectedModuleStowage(
		SessionContext sessionContext, Long aircraftLayoutId)
		throws LoaderException {
	// The manager method name is plural (getProtectedModuleStowages), while the service method is
	// singular.
	return getModuleStowageManager().getProtectedModuleStowages(sessionContext, aircraftLayoutId);
}

@Override
public UpdateResponse relabelModuleStowageForModules(SessionContext sessionContext, Long[] moduleId) throws LoaderException {
	return getModuleStowageManager().relabelModuleStowageForModules(sessionContext, moduleId);
}

@Override
public UpdateResponse relabelModuleStowageForProducts(SessionContext sessionContext, Long[] productId) throws LoaderException {
	return getModuleStowageManager().relabelModuleStowageForProducts(sessionContext, productId);
}

@Override
public UpdateResponse relabelModuleStowageForLayouts(SessionContext sessionContext, Long[] aircraftLayoutIdArray) throws LoaderException {
	// The service name says Layouts, but the call goes to the manager's AircraftLayouts variant
	// with the same array.
	return getModuleStowageManager().relabelModuleStowageForAircraftLayouts(sessionContext, aircraftLayoutIdArray);
}

@Override
public UpdateResponse relabelModuleStowageForStaticModuletNode(SessionContext sessionContext, Long aircraftLayoutId) throws LoaderException {
	// The service name carries the spelling "Modulet"; the manager method it reaches is spelled
	// relabelModuleStowageForStaticModuleNode.
	return getModuleStowageManager().relabelModuleStowageForStaticModuleNode(sessionContext, aircraftLayoutId);
}

@Override
public UpdateResponse relabelModuleStowageForStaticProductNode(SessionContext sessionContext, Long aircraftLayoutId) throws LoaderException {
	return getModuleStowageManager().relabelModuleStowageForStaticProductNode(sessionContext, aircraftLayoutId);
}

@Override
public List<ModuleStowage> getAllModuleStowagesByGalleyIdMouleId(SessionContext sessionContext, Long galleyId, Long moduleId) {
// Forwards to the manager's fetchAllModuleStowageByGalleyIdAndModuleId; neither the interface nor
// this method declares a checked exception.
return getModuleStowageManager().fetchAllModuleStowageByGalleyIdAndModuleId(sessionContext, galleyId, moduleId);
}

@Override
public List<ModuleStowage> fetchAllModuleStowageForCompositeGalley(
		SessionContext sessionContext, Long moduleGalleyId, Long galleyId,
		Long[] stowageBayIds) throws LoaderException {
	// the manager takes the galley and the module: the module is the module galley's
	ModuleGalley moduleGalley = getModuleStowageManager().getModuleGalleyDAO().findById(moduleGalleyId, false);
	// The caller's galleyId and stowageBayIds pass through unchanged; only the module id is
	// derived. For example, a module galley 7 whose module is 12 yields a manager call with
	// galleyId, 12 and the given bay ids.
	return getModuleStowageManager().fetchAllModuleStowageForCompositeGalley(sessionContext,galleyId,moduleGalley.getModule().getId(),stowageBayIds);
}

@Override
public ModuleStowage findModuleStowageWithContents(SessionContext sessionContext, Long stowageBayId, Long galleyId, Long moduleId) throws LoaderException {
	return getModuleStowageManager().findModuleStowageWithContents(sessionContext, stowageBayId, galleyId, moduleId);
}

@Override
public List<StowageWeightPanelVO> getWeightPanelForModuleGalley(SessionContext sessionContext, Long moduleGalleyId, Boolean isComposite, Long[] stowageBayIds) throws LoaderException {
	// Unlike getILEContentPanel, the module galley id goes to the manager as is, with no DAO
	// lookup here.
	return getModuleStowageManager().getWeightPanelForModuleGalley(sessionContext, moduleGalleyId, isComposite, stowageBayIds);
}

@Override
public List<ILEContentPanelVO> getILEContentPanel(SessionContext sessionContext, Long moduleGalleyId, Long moduleId, Boolean isComposite, Long[] stowageBayIds) throws LoaderException {
	// the manager takes the galley: that of the module galley
	ModuleGalley moduleGalley = getModuleStowageManager().getModuleGalleyDAO().findById(moduleGalleyId, false);
	// This is the mirror of the composite-galley fetch: here the moduleId argument is used as
	// given and the galley id comes from the loaded ModuleGalley.
	return getModuleStowageManager().getILEContentPanel(sessionContext,moduleGalley.getGalley().getId(),moduleId,isComposite, stowageBayIds);
}

@Override
public List<ILEContentPanelVO> getILEContentPanelForModule(SessionContext sessionContext, Long moduleId) throws LoaderException {
	return getModuleStowageManager().getILEContentPanelForModule(sessionContext,moduleId);
}

public List<Object> dragAndDropStowageContent(SessionContext sessionContext, Long srcStowageId,Long moduleId, Long destStowageId){
	// Source stowage, module and destination stowage are forwarded in the same order, and the
	// manager's untyped list is returned as is.
	return getModuleStowageManager().dragAndDropStowageContent(sessionContext,srcStowageId,moduleId,destStowageId);
}

@Override
public List<Object> dragAndDropGPParts(SessionContext sessionContext, String gpPartIds, Long moduleId, Long destStowageId) {
	// The ids string reaches the manager untouched; any splitting or validation happens there.
	return getModuleStowageManager().dragAndDropGPParts(sessionContext,gpPartIds,moduleId,destStowageId);
}

public List<Object> dragAndDropExchangeTypePassClass(SessionContext sessionContext, Long moduleId, Long stowageBayId, Long moduleStowageId, Long exchangeTypeId, Long classOfSVCId){
	// All six ids pass straight through in their declared order.
	return getModuleStowageManager().dragAndDropExchangeTypePassClass(sessionContext,moduleId,stowageBayId, moduleStowageId, exchangeTypeId, classOfSVCId);
}

}
