/*
 * Acts as the service facade for the designer module, handling aircraft families, types, layouts,
 * galleys, stowage bays, container types and stowage types for the carrier in the SessionContext.
 * Most methods hand their arguments straight to one of the injected managers: FleetManager for
 * fleet and bay data, ContainerTypeManager and StowageTypeManager for container and stowage rules,
 * AlManager for the JDBC layout copy and tail numbers. The managers are set through setters and
 * are read back through getters at call time, so each one must be injected before a method that
 * needs it runs. The methods with their own logic are these: the ones that build AircraftLayoutVO
 * objects from cloned layouts with new version numbers, the one that chooses how an aircraft
 * layout is deleted, the preference-driven copy, the container-type copy with its containers, and
 * the builders that assemble galley and aircraft-type detail objects from global data.
 */
package com.evromex.gp.business.designer.service;

import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.manager.ContainerContentsManager;
import com.evromex.gp.business.containercatalog.service.ContainerService;
import com.evromex.gp.business.containercatalog.vo.ContainerVO;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.manager.AlManager;
import com.evromex.gp.business.designer.manager.ContainerTypeManager;
import com.evromex.gp.business.designer.manager.FleetManager;
import com.evromex.gp.business.designer.manager.StowageTypeManager;
import com.evromex.gp.business.designer.util.CopyUtility;
import com.evromex.gp.business.designer.vo.AircraftLayoutVO;
import com.evromex.gp.business.designer.vo.AircraftTypeDetailsVO;
import com.evromex.gp.business.designer.vo.GalleyDetailsVO;
import com.evromex.gp.business.globaldata.manager.GlobalDataManager;
import com.evromex.gp.business.imagelibrary.exception.ImageLibraryException;
import com.evromex.gp.business.loader.manager.ModuleContentManager;
import com.evromex.gp.business.loader.manager.ModuleManager;
import com.evromex.gp.business.loader.manager.ModuleStowageManager;
import com.evromex.gp.business.loader.manager.ProductVrsnManager;
import com.evromex.gp.business.noteslibrary.exception.NotesLibraryException;
import com.evromex.gp.business.taskmanager.manager.TaskManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftLayoutZone;
import com.evromex.gp.domain.AircraftTailRegistration;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.AircraftZone;
import com.evromex.gp.domain.ContainerSlotRule;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerTypeSlot;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.DrawingImage;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBayRule;
import com.evromex.gp.domain.StowageLink;
import com.evromex.gp.domain.StowageType;
import com.evromex.gp.domain.SystemPreference;
import com.evromex.gp.domain.Taskman;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Besides the injected collaborators and the logger, the class keeps no state between calls, so
 * every method depends only on its arguments and on what the managers return.
 */
public class DesignerServiceImpl extends AbstractService implements DesignerService {
	/**
	 * Each collaborator below stays null until its setter is called, and any method that reaches
	 * it through its getter fails until then.
	 */
	private ContainerTypeManager containerTypeManager;
	private StowageTypeManager stowageTypeManager;
	private FleetManager fleetManager;	
	private GlobalDataManager globalDataManager;
	private ModuleManager moduleManager;	
	private ProductVrsnManager productVrsnManager;
	private ContainerService containerService;	
	private ModuleContentManager moduleContentManager;
	private ModuleStowageManager moduleStowageManager;
	private CopyUtility copyUtility;	
	private ContainerContentsManager containerContentsManager;
	private TaskManager taskManager;
	
	/**
	 * AlManager handles the JDBC variant of the layout copy and the aircraft tail registration
	 * lookups and deletes.
	 */
	private AlManager alManager; 
	
	/**
	 * Used only to read the system preference that chooses the copy process in copyAircraftLayout.
	 */
	private PreferenceManager preferenceManager; 

	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}

	public void setPreferenceManager(PreferenceManager preferenceManager) {
		this.preferenceManager = preferenceManager;
	}

	public TaskManager getTaskManager() {
		return taskManager;
	}

	public void setTaskManager(TaskManager taskManager) {
		this.taskManager = taskManager;
	}

	public ModuleStowageManager getModuleStowageManager() {
		return moduleStowageManager;
	}

	public void setModuleStowageManager(ModuleStowageManager moduleStowageManager) {
		this.moduleStowageManager = moduleStowageManager;
	}

	public ModuleContentManager getModuleContentManager() {
		return moduleContentManager;
	}

	public void setModuleContentManager(ModuleContentManager moduleContentManager) {
		this.moduleContentManager = moduleContentManager;
	}

	public ContainerService getContainerService() {
		return containerService;
	}

	public void setContainerService(ContainerService containerService) {
		this.containerService = containerService;
	}

	/**
	 * Used by the clone steps to log a CloneNotSupportedException instead of rethrowing it, and to
	 * log the aircraft type id in findAircraftLayoutDetails.
	 */
	Logger logger = Logger.getLogger(DesignerServiceImpl.class);

	public ContainerTypeManager getContainerTypeManager() {
		return containerTypeManager;
	}

	public void setContainerTypeManager(ContainerTypeManager containerTypeManager) {
		this.containerTypeManager = containerTypeManager;
	}

	public FleetManager getFleetManager() {
		return fleetManager;
	}

	public void setFleetManager(FleetManager fleetManager) {
		this.fleetManager = fleetManager;
	}

	public GlobalDataManager getGlobalDataManager() {
		return globalDataManager;
	}

	public void setGlobalDataManager(GlobalDataManager globalDataManager) {
		this.globalDataManager = globalDataManager;
	}	
	public void setStowageTypeManager(StowageTypeManager stowageTypeManager) {
		this.stowageTypeManager = stowageTypeManager;
	}

	public StowageTypeManager getStowageTypeManager() {
		return stowageTypeManager;
	}

	public ModuleManager getModuleManager() {
		return moduleManager;
	}

	public void setModuleManager(ModuleManager moduleManager) {
		this.moduleManager = moduleManager;
	}

	public ProductVrsnManager getProductVrsnManager() {
		return productVrsnManager;
	}

	public void setProductVrsnManager(ProductVrsnManager productVrsnManager) {
		this.productVrsnManager = productVrsnManager;
	}
	
	public CopyUtility getCopyUtility() {
		return copyUtility;
	}

	public void setCopyUtility(CopyUtility copyUtility) {
		this.copyUtility = copyUtility;
	}

	public void setContainerContentsManager(
			ContainerContentsManager containerContentsManager) {
		this.containerContentsManager = containerContentsManager;
	}

	public ContainerContentsManager getContainerContentsManager() {
		return containerContentsManager;
	}

	@Override
	public InsertResponse insertAircraftFamily(SessionContext sessionContext,AircraftFamily aircraftFamily) throws GenericBusinessException {
		// Passes the session context along so the fleet manager can scope the new family to the
		// caller's carrier.
		return getFleetManager().insertAircraftFamily(sessionContext,aircraftFamily);
	}
	
	/**
	 * The new type is attached to the family whose id is given, and the fleet manager does the
	 * insert and builds the InsertResponse.
	 */
	public InsertResponse insertAircraftType(SessionContext sessionContext,AircraftType aircraftType,Long aircraftFamilyId) throws DesignerException{
		return getFleetManager().insertAircraftType(sessionContext,aircraftType,aircraftFamilyId);
	}
	
	@Override
	public InsertResponse insertAircraftLayout(SessionContext sessionContext,AircraftLayout aircraftLayout,Long aircraftTypeId) throws DesignerException {
		return getFleetManager().insertAircraftLayout(sessionContext,aircraftLayout,aircraftTypeId);
	}
	
	@Override
	public InsertResponse insertAircraftLayoutVersion(SessionContext sessionContext,AircraftLayout aircraftLayout,Long selectedAircraftLayoutId,Long aircraftTypeId) throws DesignerException {
		// The order of the last two arguments differs between this method and the manager call:
		// this method takes the selected layout id before the type id, but it passes the type id
		// first. Keep this mapping if either signature changes.
		return getFleetManager().insertAircraftLayoutVersion(sessionContext,aircraftLayout,aircraftTypeId,selectedAircraftLayoutId);
	}
	
	@Override
	public InsertResponse insertGalley(SessionContext sessionContext, Galley galley,Long aircraftLayoutId)throws DesignerException {
		return getFleetManager().insertGalley(sessionContext,galley,aircraftLayoutId);		
	}
	
	@Override
	public InsertResponse insertSplitStowageBay(SessionContext sessionContext,StowageBay splitBayFront, StowageBay splitBayRear) throws GenericBusinessException{
		// The front and rear halves of a split bay go to the manager together as one call, so both
		// halves are inserted by one request.
		return getFleetManager().insertSplitStowageBay(sessionContext,splitBayFront,splitBayRear);
	}	

	public InsertResponse insertStowageBay(SessionContext sessionContext,Long stowageId, StowageBay stowageBay,Long containerId) throws DesignerException {
		return null;
	}

	@Override
	public List<AircraftFamily> findAircraftFamilies(SessionContext sessionContext)throws DesignerException {
		return getFleetManager().findAircraftFamilies(sessionContext);
	}
	
	@Override
	public AircraftFamily findAircraftFamily(
			SessionContext sessionContext, Long aircraftFamilyId) throws DesignerException {
		// Looks up a single family by id through the fleet manager, scoped by the session context.
		return getFleetManager().findAircraftFamilyById(sessionContext,aircraftFamilyId);
	}
	
	public List<AircraftType> findAircraftTypes(SessionContext sessionContext)throws DesignerException {
		return getFleetManager().findAircraftTypes(sessionContext);	
	}
	
	@Override
	public List<AircraftType> findAircraftTypes(SessionContext sessionContext,Long aircraftTypeId) throws DesignerException {
		// This overload adds an aircraft type id to the lookup; the one-argument overload above
		// returns the types for the session with no id filter.
		return getFleetManager().findAircraftTypes(sessionContext,aircraftTypeId);
	}
	
	@Override
	public AircraftLayoutVO findCopyAircraftDetails(
			SessionContext sessionContext, Long aircraftTypeId,
			Long aircraftLayoutId) throws DesignerException {
		// Builds the form data for copying a layout: the type and layout ids come from the
		// parameters, and the family id is read through the stored layout's type.
		AircraftLayoutVO aircraftLayoutVO=new AircraftLayoutVO();
		aircraftLayoutVO.setAircraftTypeId(aircraftTypeId);
		aircraftLayoutVO.setAircraftLayoutId(aircraftLayoutId);
		// The layout is loaded by id so that its data can be cloned, while the stored entity
		// itself is left as it is.
		AircraftLayout aircraftLayout=getFleetManager().findAircraftLayoutById(sessionContext,aircraftLayoutId);
		aircraftLayoutVO.setAircraftFamilyId(aircraftLayout.getAircraftType().getAircraftFamily().getId());
		AircraftLayout cloneAircraftLayout=null;
		try {
			// If clone throws, the error is only logged, and the next line then runs with a null
			// clone.
			cloneAircraftLayout = (AircraftLayout)aircraftLayout.clone();
		} catch (CloneNotSupportedException cne) {
			logger.error(cne);
		}
		// A copy starts its own version line, so the version is reset to 1.0 whatever the source's
		// version was.
		cloneAircraftLayout.setVersionNo(1.0);
		aircraftLayoutVO.setAircraftLayout(cloneAircraftLayout);
		return aircraftLayoutVO;
	}
	
	@Override
	public AircraftLayoutVO findAircraftDetailsForAddVrsn(
			SessionContext sessionContext, Long aircraftTypeId,
			Long aircraftLayoutId,String aircraftLayoutCode) throws DesignerException {
		// The newest layout with this code for the type gives the base for the next version
		// number, and this may not be the layout that gets cloned.
		AircraftLayout alObj = getFleetManager().findLatestAircraftLayoutByCode(sessionContext.getCarrierId(),aircraftTypeId,aircraftLayoutCode);
		AircraftLayoutVO aircraftLayoutVO=new AircraftLayoutVO();
		aircraftLayoutVO.setAircraftTypeId(aircraftTypeId);
		aircraftLayoutVO.setAircraftLayoutId(aircraftLayoutId);
		AircraftLayout aircraftLayout=getFleetManager().findAircraftLayoutById(sessionContext,aircraftLayoutId);
		aircraftLayoutVO.setAircraftFamilyId(aircraftLayout.getAircraftType().getAircraftFamily().getId());
		AircraftLayout cloneAircraftLayout=null;
		try {
			cloneAircraftLayout = (AircraftLayout)aircraftLayout.clone();
		} catch (CloneNotSupportedException cne) {
			logger.error(cne);
		}
		// The clone comes from aircraftLayoutId, but its version number is the latest version for
		// the code plus one. For example, if versions 1.0 to 3.0 exist and version 2.0 is being
		// cloned, the new version is 4.0.
		cloneAircraftLayout.setVersionNo(alObj.getVersionNo() + 1.0);
		aircraftLayoutVO.setAircraftLayout(cloneAircraftLayout);
		return aircraftLayoutVO;
	}

	/**
	 * purpose is to find the aircraft types based on the aircraft family summary.
	 * 
	 * @param sessionContext which carries the carrierId information
	 * @param aircraftFamilyId indicates the unique id of the AircraftFamily
	 * @return the aircraft types of the aircraft family
	 * @throws DesignerException indicates designer specific exceptions
	 */
	@Override
	public List<AircraftType> findAircraftTypesByAircraftFamily(
			SessionContext sessionContext, Long aircraftFamilyId) throws DesignerException {
		return getFleetManager().findAircraftTypesByAircraftFamilyId(sessionContext,aircraftFamilyId);
	}

	@Override
	public AircraftType findAircraftType(SessionContext sessionContext,
			Long aircraftTypeId) throws DesignerException {
		return getFleetManager().findAircraftTypeById(sessionContext,aircraftTypeId);
	}
	
	public List<AircraftLayout> findAircraftLayoutsByAircraftType(SessionContext sessionContext, Long aircraftTypeId) throws DesignerException {
		return getFleetManager().findAircraftLayoutsByAircraftTypeId(sessionContext,aircraftTypeId);
	}

	/**
	 * Takes no session context, so the fleet manager resolves the latest zones from the layout id
	 * alone.
	 */
	public List<AircraftLayoutZone> findLatestAircraftLayoutZonesByAircraftLayout(Long aircraftLayoutId) throws DesignerException {
		return getFleetManager().findLatestAircraftLayoutZonesByAircraftLayout(aircraftLayoutId);
	}
	
	/**
	 * Same lookup as above, but keyed by aircraft type instead of by layout.
	 */
	public List<AircraftLayoutZone> findLatestAircraftLayoutZonesByAircraftType(Long aircraftTypeId) throws DesignerException {
		return getFleetManager().findLatestAircraftLayoutZonesByAircraftType(aircraftTypeId);
	}
	@Override
	public AircraftLayoutVO findAircraftLayoutDetails(SessionContext sessionContext,
			Long aircraftTypeId) throws GenericBusinessException {
		logger.info("AircraftTypeId" + aircraftTypeId);
		AircraftLayoutVO aircraftLayoutVO=new AircraftLayoutVO();
		// Reads the aircraft type straight from the fleet manager's DAO, passing the carrier id
		// explicitly, because its fuel settings are copied onto the new layout below.
		AircraftType aircraftType=getFleetManager().getAircraftTypeDAO().findAircraftTypeById(aircraftTypeId, sessionContext.getCarrierId());
		
		// A new layout starts from the most recent base layout of the type, so only the type id is
		// set on the value object and the layout id is left unset.
		AircraftLayout baseAircraftLayout = getFleetManager().findLatestBaseAircraftLayoutByAircraftType(aircraftTypeId,sessionContext.getCarrierId());
		
		aircraftLayoutVO.setAircraftTypeId(aircraftTypeId);
		AircraftLayout cloneAircraftLayout=null;
		try {			
			cloneAircraftLayout = (AircraftLayout)baseAircraftLayout.clone();
			// The version is reset inside the try block, so it is skipped if the clone fails.
			cloneAircraftLayout.setVersionNo(1.0);
		} catch (CloneNotSupportedException cne) {
			logger.error(cne);
		}
		/*Fuel defaults are taken from the aircraft type*/
		cloneAircraftLayout.setFuelCostFactor(aircraftType.getFuelCostFactor());
		cloneAircraftLayout.setFuelTimeUom(aircraftType.getFuelTimeUom());
		cloneAircraftLayout.setFuelVolumeUom(aircraftType.getFuelVolumeUom());
		cloneAircraftLayout.setFuelWeightUom(aircraftType.getFuelWeightUom());
		aircraftLayoutVO.setAircraftLayout(cloneAircraftLayout);
		return aircraftLayoutVO;
	}
	
	@Override
	public AircraftLayoutVO findAircraftLayoutVersionDetails(SessionContext sessionContext,Long aircraftTypeId,String aircraftLayoutCode)
			throws GenericBusinessException {
		AircraftLayoutVO aircraftLayoutVO=new AircraftLayoutVO();
		// Finds the newest layout with this code, and the value object's type and layout ids are
		// then taken from that layout rather than from the parameters.
		AircraftLayout aircraftLayout = getFleetManager().findLatestAircraftLayoutByCode(sessionContext.getCarrierId(),aircraftTypeId,aircraftLayoutCode);
		aircraftLayoutVO.setAircraftTypeId(aircraftLayout.getAircraftType().getId());
		aircraftLayoutVO.setAircraftLayoutId(aircraftLayout.getId());
		AircraftLayout cloneAircraftLayout=null;
		try {
			cloneAircraftLayout = (AircraftLayout)aircraftLayout.clone();
		} catch (CloneNotSupportedException cne) {
			logger.error(cne);
		}
		// Unlike the copy and add-version paths, this clone keeps its version number unchanged.
		aircraftLayoutVO.setAircraftLayout(cloneAircraftLayout);
		return aircraftLayoutVO;
	}
	
	@Override
	public AircraftLayoutVO findAircraftLayoutDetailsForEdit(
			SessionContext sessionContext,
			Long aircraftLayoutId) throws GenericBusinessException {
		// Returns the stored layout itself, not a clone, after replacing its zone set with the
		// zones enriched with usage information.
		AircraftLayout aircraftLayout = getFleetManager().findAircraftLayoutById(sessionContext,aircraftLayoutId);
		AircraftLayoutVO aircraftLayoutVO=new AircraftLayoutVO();		
		List<AircraftLayoutZone> aircraftZoneVOList = new ArrayList<AircraftLayoutZone>();
		Set<AircraftLayoutZone> aircraftLayoutZoneList = new HashSet<AircraftLayoutZone>();
		// The HashSet created on the line above is replaced here by the layout's own zone set, and
		// that set is the one cleared and refilled below.
		aircraftLayoutZoneList = aircraftLayout.getAircraftLayoutZones();
		aircraftZoneVOList.addAll(aircraftLayoutZoneList);
		// The usage lookup works on a list, so the zones are copied out of the set first and the
		// manager's returned list is used from here on.
		aircraftZoneVOList = getFleetManager().findAircraftLayoutZonesUsage(sessionContext,aircraftZoneVOList);
		// The set is cleared only after the usage list has come back, and is then refilled from
		// that list, so the layout ends up holding the zone objects the manager returned.
		aircraftLayoutZoneList.clear();
		aircraftLayoutZoneList.addAll(aircraftZoneVOList);
		aircraftLayout.setAircraftLayoutZones(aircraftLayoutZoneList);
		aircraftLayoutVO.setAircraftLayout(aircraftLayout);		
		return aircraftLayoutVO;
	}

	@Override
	public AircraftLayout findAircraftLayout(SessionContext sessionContext,
			Long aircraftLayoutId) throws DesignerException {
		return getFleetManager().findAircraftLayoutById(sessionContext,aircraftLayoutId);
	}
	
	@Override
	public AircraftLayout findLatestAircraftLayoutByCode(
			SessionContext sessionContext, Long aircraftTypeId,
			String aircraftLayoutCode) throws DesignerException {
		return getFleetManager().findLatestAircraftLayoutByCode(sessionContext.getCarrierId(), aircraftTypeId,aircraftLayoutCode);
		
	}

	@Override
	public List<AircraftLayout> findAircraftLayouts(SessionContext sessionContext) throws DesignerException {
		return getFleetManager().findAircraftLayouts(sessionContext);
	}

	@Override
	public List<Galley> findGalleys(SessionContext sessionContext,	Long aircraftLayoutId) throws DesignerException {	
		return getFleetManager().findGalleys(sessionContext,aircraftLayoutId);
	}

	@Override
	public Galley findGalley(SessionContext sessionContext, Long galleyId)throws DesignerException {
		return getFleetManager().findGalley(sessionContext,galleyId);
	}

	@Override
	public UpdateResponse updateAircraftFamily(SessionContext sessionContext,
			AircraftFamily aircraftFamily) throws DesignerException {
		// Reads the fleetManager field directly instead of calling getFleetManager, unlike the
		// other delegating methods.
		return fleetManager.updateAircraftFamily(sessionContext,aircraftFamily);
	}

	@Override
	public UpdateResponse updateAircraftType(SessionContext sessionContext,
			AircraftType aircraftType) throws GenericBusinessException{
		return getFleetManager().updateAircraftType(sessionContext,aircraftType);	
	}

	@Override
	public UpdateResponse updateAircraftLayout(SessionContext sessionContext,
			AircraftLayout aircraftLayout) throws DesignerException {
		return getFleetManager().updateAircraftLayout(sessionContext,aircraftLayout);
	}

	/**
	 * These are the values the copy-process system preference is compared against in
	 * copyAircraftLayout.
	 */
	public static String JDBC_PREF_VALUE = "jdbc"; 
	public static String HIBERNATE_PREFERENCE_VALUE = "hibernate";
	
	@Override
	public InsertResponse copyAircraftLayout(SessionContext sessionContext,
			AircraftLayoutVO aircraftLayoutVO) throws DesignerException {
		// the system preference selects the JDBC or the Hibernate copy process
		SystemPreference systemPreference = getPreferenceManager().getSystemPreferenceDAO().findSystemPreference("DESIGNER_COPY_AIRCRAFTLAYOUT_PROCESS");
		// The comparison is exact and case-sensitive: only the value "jdbc" selects the AlManager
		// JDBC copy, and every other value goes to the fleet manager's copy.
		if(systemPreference.getSystemPrefValue().equals(JDBC_PREF_VALUE)) {
			return getAlManager().copyAircraftLayoutJDBC(sessionContext, aircraftLayoutVO);
		} else {
			return getFleetManager().copyAircraftLayout(sessionContext,aircraftLayoutVO);
		}
		
	}

	@Override
	public UpdateResponse updateGalley(SessionContext sessionContext,Galley galley,boolean isGalley) throws DesignerException {
			// The isGalley flag is passed through unchanged, and the fleet manager decides what it
			// controls during the update.
			return getFleetManager().updateGalley(sessionContext,galley,isGalley);
	}

	@Override
	public DeleteResponse deleteAircraftFamily(SessionContext sessionContext,Long aircraftFamilyId) throws GenericBusinessException {
		// The manager's delete takes a batch of ids, so the single id is wrapped in a one-element
		// array.
		return getFleetManager().deleteAircraftFamily(sessionContext,new Long[]{aircraftFamilyId});
	}



	@Override
	public DeleteResponse deleteAircraftType(SessionContext sessionContext,
			Long aircraftTypeId) throws GenericBusinessException {
		// Wrapped in a one-element array for the same reason as the family delete above.
		return getFleetManager().deleteAircraftType(sessionContext,new Long[]{aircraftTypeId});
	}

	/**
	 * Chooses a delete mode for the layout from its modules, product versions and tasks, then
	 * hands the layout id and the mode string to the fleet manager. The result is "DontDelete"
	 * while anything built on the layout is active or tasks reference it, "Delete" in the middle
	 * cases, and "SoftDelete" otherwise.
	 */
	public DeleteResponse deleteAircraftLayout(
			SessionContext sessionContext, Long aircraftLayoutId) throws GenericBusinessException {
		/* ============INIT========*/
		String deleteType = "";		
		// These flags gather facts over all modules and product versions; a flag that becomes true
		// stays true for the rest of the loop.
		boolean isProductExpired = false;
		boolean isProductActive = false;
		boolean isModuleExpired = false;
		boolean isModuleActive = false;
		boolean moduleExists = false;
		boolean isNonDraftExists = false;
		/* ========INIT ENDS===============*/
		
		List<Module> moduleList = getModuleManager().findModules(sessionContext,aircraftLayoutId);
		// Records whether the layout has at least one module, which is needed for the module part
		// of the first rule.
		if(moduleList.size() != 0){
			moduleExists = true;
		}
		// Product versions are gathered for the same layout so that their workflow status and end
		// dates can be checked together.
		List<ProductVrsn> productVrsnList = getProductVrsnManager().findProductVrsnsByAircraftLayout(sessionContext,aircraftLayoutId);
		for(ProductVrsn productVrsn : productVrsnList){
			// Once a non-draft version has been found, the status lookup is skipped for the rest
			// of the loop. The status code is compared with "draft" ignoring case.
			if(!isNonDraftExists){
				isNonDraftExists = !productVrsn.getProductStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equalsIgnoreCase("draft");
			}
			// A version with no end date counts as active, and one that ended before today counts
			// as expired.
			if(productVrsn.getEndDate() == null){
				isProductActive = true;
			} 
			else if(DateUtil.compareDateWithoutTime(productVrsn.getEndDate(), DateUtil.getDate()) < 0){
				isProductExpired = true;
			}
			// This second check also marks a version active when its end date is today or later,
			// because compareDateWithoutTime ignores the time of day.
			if(DateUtil.compareDateWithoutTime(productVrsn.getEndDate(), DateUtil.getDate()) >= 0){
				isProductActive = true;
			}
		}
		
		// Modules are classified with the same end-date rules as the product versions.
		for(Module module : moduleList){
			if(module.getEndDate() == null){
				isModuleActive = true;
			} 
			else if(DateUtil.compareDateWithoutTime(module.getEndDate(), DateUtil.getDate()) < 0){
				isModuleExpired = true;
			}
			if(DateUtil.compareDateWithoutTime(module.getEndDate(), DateUtil.getDate()) >= 0){
				isModuleActive = true;
			}
		}
		
		
		// Any active product version, or an existing module that is active, blocks the delete
		// whatever the other flags say.
		if((moduleExists && isModuleActive) || (isProductActive)){
			/*Dont Delete it*/
			deleteType = "DontDelete";
		} else if((productVrsnList.size() != 0 && (isProductActive || !isProductExpired)) || (!isNonDraftExists && (isModuleActive || !isModuleExpired))){
			// In the middle case, tasks that reference the layout still block the delete. This
			// case applies when product versions exist and none has expired, or when all product
			// versions are drafts and the modules are not all expired.
			List<Taskman> taskmanList = getTaskManager().findTaskmanByAircraftLayout(sessionContext, aircraftLayoutId);
			// A null or empty task list means nothing blocks the delete, so the layout is fully
			// deleted.
			if(taskmanList != null && taskmanList.size() > 0){
				deleteType = "DontDelete";
			}
			else
			deleteType = "Delete";
		} else{
			// Example: one non-draft product version that ended yesterday and no modules. No
			// module exists and no version is active, so the first rule fails. The version is
			// expired, so the product part of the second rule fails. A non-draft version exists,
			// so the module part fails as well, and the result is "SoftDelete".
			deleteType = "SoftDelete";
		}				
		
		

		// The mode string is the only thing passed from this decision to the fleet manager, so
		// these three values must match the ones the manager expects.
		return getFleetManager().deleteAircraftLayout(sessionContext,new Long[]{aircraftLayoutId},deleteType);
	}
	
	@Override
	public UpdateResponse refreshModulesDraftProducts(SessionContext sessionContext,
			Long aircraftLayoutId) throws GenericBusinessException{
		// The fleet manager refreshes the modules and draft products of the layout and reports the
		// result as an update.
		return getFleetManager().refreshModulesDraftProducts(sessionContext, aircraftLayoutId);
	}
	
	@Override
	public DeleteResponse deleteGalley(SessionContext sessionContext,Long[] galleyIdList) throws GenericBusinessException {
		// Unlike the other deletes, this one takes a whole array of galley ids from the caller,
		// and the array is passed on unchanged.
		return getFleetManager().deleteGalley(sessionContext,galleyIdList);
	}

	@Override
	public InsertResponse insertDrawingImage(SessionContext context,DrawingImage drawingImage)throws DesignerException {
		return getFleetManager().insertDrawingImage(context,drawingImage);

	}

	@Override
	public UpdateResponse updateDrawingImage(SessionContext context,DrawingImage drawingImage) throws DesignerException {
		return getFleetManager().updateDrawingImage(context,drawingImage);
	}

	@Override
	public DrawingImage findDrawingImage(SessionContext commSessionContext,
			Long drawingImageId) throws DesignerException {
		return getFleetManager().findDrawingImageById(commSessionContext,drawingImageId);
	}

	@Override
	public DrawingImage findDrawingImage(SessionContext commSessionContext,String entityType, Long entityInstanceId) throws DesignerException {
		// This overload finds the drawing by the type of entity that owns it and that entity's id,
		// not by the drawing's own id.
		return getFleetManager().findDrawingImage(commSessionContext,entityType,entityInstanceId);
	}		
	
	@Override
	public InsertResponse insertContainerType(SessionContext commSessionContext,ContainerType containerType) throws DesignerException{			
		return getContainerTypeManager().insertContainerType(commSessionContext,containerType);
	}
	
	@Override
	public InsertResponse insertStowageType(SessionContext commSessionContext,StowageType stowageType) throws GenericBusinessException {
		return getStowageTypeManager().insertStowageType(commSessionContext,stowageType);
	}	
	
	@Override
	public UpdateResponse updateContainerType(SessionContext commSessionContext,ContainerType containerType) throws DesignerException{
		return getContainerTypeManager().updateContainerType(commSessionContext,containerType);
	}
	
	@Override
	public UpdateResponse updateStowageType(SessionContext commSessionContext,StowageType stowageType)throws DesignerException{
		return getStowageTypeManager().updateStowageType(commSessionContext,stowageType);
	}

	@Override
	public ContainerType findContainerType(SessionContext commSessionContext,Long selectedContainerTypeId) throws GenericBusinessException{
		return getContainerTypeManager().findContainerType(commSessionContext,selectedContainerTypeId);
	}

	@Override
	public List<ContainerType> findContainerTypes(SessionContext commSessionContext) throws DesignerException{
		return getContainerTypeManager().findContainerTypes(commSessionContext);
	}
	
	@Override
	public DeleteResponse deleteContainerType(SessionContext commSessionContext,Long... containerTypeIdList) throws GenericBusinessException{
		// The varargs parameter is passed on as an array, so one id or many can be deleted in one
		// call.
		return getContainerTypeManager().deleteContainerType(commSessionContext,containerTypeIdList);
	}	
	
	@Override
	public StowageType findStowageTypeById(SessionContext commSessionContext,Long stowageTypeId) throws DesignerException{
		return getStowageTypeManager().findStowageTypeById(commSessionContext,stowageTypeId);
	}

	@Override
	public InsertResponse addLoadingRule(SessionContext commSessionContext,Long stowageTypeId, List<ContainerType> containerTypeList) throws DesignerException{
		// Each container type in the list becomes a loading rule for the given stowage type.
		return getStowageTypeManager().addLoadingRule(commSessionContext,stowageTypeId,containerTypeList);
	}
	
	public DeleteResponse deleteStowageType(SessionContext commSessionContext, Long stowageTypeId) throws GenericBusinessException{
		// The DeleteResponse built here is overwritten by the manager's response on the next line.
		DeleteResponse deleteResponse = new DeleteResponse();
		deleteResponse = getStowageTypeManager().deleteStowageType(commSessionContext, stowageTypeId);
		return deleteResponse;
	}

	@Override
	public List<StowageType> findStowageTypes(SessionContext commSessionContext) throws Exception {
		return getStowageTypeManager().findStowageTypes(commSessionContext);
	}
	
	@Override
	public InsertResponse addSlotRule(SessionContext context, Long containerTypeSlotId, List<ContainerType> containerTypeIdList) throws DesignerException{
		// A slot rule is added to the slot for each container type in the list.
		return getContainerTypeManager().insertContainerSlotRule(context,containerTypeSlotId,containerTypeIdList);
	}

	@Override
	public InsertResponse insertContainerSlotRuleForContainerType(
			SessionContext context, Long containerTypeId,
			List<ContainerType> containerTypeIdList) throws DesignerException {
		return getContainerTypeManager().insertContainerSlotRuleForContainerType(context,containerTypeId,containerTypeIdList);
		
	}

	@Override
	public InsertResponse associateParts(SessionContext context,
			Long containerTypeId, List<PartVrsn> partVrsnList) throws DesignerException {
		return getContainerTypeManager().associatePartsToContainerType(context,containerTypeId,partVrsnList);
	
	}

	@Override
	public DeleteResponse disAssociateAllParts(SessionContext context,Long containerTypeId) throws GenericBusinessException {
		return getContainerTypeManager().disAssociateAllParts(context,containerTypeId);
		
	}
	
	@Override
	public DeleteResponse disAssociatePart(SessionContext context,Long containerTypeId, Long partId) throws GenericBusinessException {
		return getContainerTypeManager().disAssociatePart(context,containerTypeId,partId);
	}

	@Override
	public List<GPPart> findContainerTypePart(SessionContext commSessionContext,Long containerTypeId) throws DesignerException {
		return getContainerTypeManager().findContainerTypePart(commSessionContext,containerTypeId);
	}
	
	@Override
	public InsertResponse copyContainerType(SessionContext sessionContext, Long containerTypeId,ContainerType containerType) throws GenericBusinessException {
		// The source's container versions are read from the argument before the type is copied,
		// because their ids are needed to copy the containers afterwards.
		Set<ContainerVrsn> containerVrsnIds = containerType.getContainerVrsns();
		InsertResponse insertResponse = getContainerTypeManager().copyContainerType(sessionContext,containerTypeId,containerType);
		// Collects the full container data to be copied. A container whose lookup fails is left
		// out, so this list can be shorter than the set of versions.
		List<ContainerVO> containerVOsForCopy = new ArrayList<ContainerVO>();
		if(containerVrsnIds != null && containerVrsnIds.size() > 0){
			for(ContainerVrsn containerVrsn :containerVrsnIds){
				try {
					// The "COPY" mode string is passed to the container service so it loads the
					// container in the form used for copying.
					ContainerVO containerVO = getContainerService().findContainerById(sessionContext, containerVrsn.getId(),"COPY");
					// Every copied container takes its virtual flag from the new container type,
					// whatever the source container had.
					containerVO.getContainerVrsn().setIsVirtual(containerType.getIsVirtual());
					containerVOsForCopy.add(containerVO);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			
			String containerCopied = null;
			try {
				// The first object id of the insert response is used as the new container type's
				// id. If the copy throws, the error is passed on to the caller and the contents
				// step is skipped.
				containerCopied = getCopyUtility().copyContainersForContainerType(sessionContext,insertResponse.getObjectIds()[0],containerVOsForCopy,containerType.getEffDate());
			} catch (DesignerException e) {
				e.printStackTrace();
				throw e;
			} catch (ContainerCatalogException e) {
				e.printStackTrace();
				throw e;
			} catch (NotesLibraryException e) {
				e.printStackTrace();
				throw e;
			} catch (ImageLibraryException e) {
				e.printStackTrace();
				throw e;
			}
			// The copy utility returns a string describing the new containers. Contents are copied
			// only when that string is non-null and non-empty, so when no container was copied the
			// contents step is skipped.
			if(containerCopied!= null && containerCopied.length() > 0){
				getContainerTypeManager().copyContentsForNewContainers(sessionContext, containerCopied);
			}
		}		
		return insertResponse;
	}

	@Override
	public int checkForDraftProducts(SessionContext sessionContext,
			Long aircraftLayoutId) {
		// Returns the fleet manager's int result for draft products on the layout, and declares no
		// checked exception.
		return getFleetManager().checkForDraftProducts(sessionContext, aircraftLayoutId);
	}

	@Override
	public InsertResponse insertStowageBay(SessionContext sessionContext,StowageBay stowageBay) throws GenericBusinessException {
		return getFleetManager().insertStowageBay(sessionContext,stowageBay);
	}

	@Override
	public DeleteResponse removeAllLoadingRules(SessionContext sessionContext,Long stowagetypeId) throws GenericBusinessException {
		return getStowageTypeManager().removeAllLoadingRules(sessionContext,stowagetypeId);
	}

	@Override
	public DeleteResponse removeLoadingRule(SessionContext sessionContext,Long stowageTypeRuleId) throws GenericBusinessException {
		return getStowageTypeManager().removeLoadingRule(sessionContext,stowageTypeRuleId);
	}

	@Override
	public List<ContainerSlotRule> findContainerSlotRules(SessionContext context, Long containerTypeSlotId) throws DesignerException{
		return getContainerTypeManager().findContainerSlotRules(context,containerTypeSlotId);
	}

	@Override
	public DeleteResponse removeAllSlotRules(SessionContext context,Long containerTypeSlotId,Long containerTypeId) throws GenericBusinessException {
		return getContainerTypeManager().removeAllSlotRules(context,containerTypeSlotId,containerTypeId);
	}

	@Override
	public DeleteResponse removeSlotRule(SessionContext context,Long containerSlotRuleId,Long containerTypeId) throws GenericBusinessException {
		return getContainerTypeManager().removeSlotRule(context,containerSlotRuleId,containerTypeId);
	}
	
	/**
	 * This is used for fetching the list of container type.
	 * @param context which carries the carrierId information.
	 * @param propertyName indicates the property name containerTypeCode or containerTypeCategory.
	 * @param code indicates the searching parameter.
	 * @return List<ContainerType> returns the list of ContainerType object.
	 * @throws DesignerException indicates designer specific exceptions.
	 */

	@Override
	public List<ContainerType> findContainerTypeByCode(SessionContext context,String propertyName,String code) throws DesignerException {
		return getContainerTypeManager().findContainerTypeByCode(context,propertyName,code);
	}

	@Override
	public List<ContainerVrsn> findContainerVrsnByContainerType(SessionContext context,
			Long containerTypeId) throws DesignerException {
		return getContainerTypeManager().findContainers(context,containerTypeId);
	}
	
	/**
	 * This is used for fetching the list of containerSlotRule based on the container type slot.
	 * @param context which carries the carrierId information.
	 * @param containerTypeSlotId indicates the searching parameter.
	 * @return List<ContainerSlotRule> returns the list of containerSlotRule object.
	 * @throws DesignerException indicates designer specific exceptions.
	 */
	@Override
	public List<ContainerSlotRule> findSlotRulesByContainerSlotType(SessionContext context, 
			Long containerTypeSlotId) throws DesignerException {
		// Goes through the manager's slot rule DAO directly rather than a manager method, so no
		// manager logic is applied to this lookup.
		return getContainerTypeManager().getContainerSlotRuleDAO().findSlotRulesByContainerSlotType(context,containerTypeSlotId);
	}
	
	public List<StowageBay> getNormalBaiesForGalley(SessionContext context, Long galleyId,Long stowageBayId) throws DesignerException{
		// Passes the galley and the current bay id to the fleet manager, which returns the normal
		// bays for that galley.
		return getFleetManager().getNormalBaiesForGalley(context,galleyId,stowageBayId);
	}
	
	public List<ContainerTypeSlot> findSlotTypesByContainerType(SessionContext context,
																	Long containerTypeId) throws DesignerException {
		return getContainerTypeManager().findSlotTypesByContainerType(context,containerTypeId);
	}
	
	@Override
	public List<AircraftLayoutZone> getAircraftLayoutZonesByAircraftLayout(SessionContext context,Long aircraftLayoutId) throws DesignerException {
		return getFleetManager().getAircraftLayoutZonesByAircraftLayout(context, aircraftLayoutId);
	}

	@Override
	public DeleteResponse removeSlotRuleFromAllSlots(SessionContext context,Long containerTypeId, Long containerSlotRuleId) throws GenericBusinessException {
		return getContainerTypeManager().removeSlotRuleFromAllSlots(context,containerTypeId,containerSlotRuleId);
	}	
	
	@Override
	public List<StowageBay> getAllBaiesFromAircraftLayout(SessionContext context,Long airCraftLayoutId) throws DesignerException {
		return getFleetManager().getAllBaiesFromAircraftLayout(context,airCraftLayoutId);
	}

	@Override
	public InsertResponse insertStowageBayRule(SessionContext context,Long stowageBayId, Long stowageTypeId)throws DesignerException {	
		return getFleetManager().insertStowageBayRule(context,stowageBayId,stowageTypeId);
	}

	@Override
	public DeleteResponse removeAllStowageBayRule(SessionContext context,Long stowageBayId) throws GenericBusinessException {
		return getFleetManager().removeAllStowageBayRule(context, stowageBayId);
	}

	@Override
	public List<StowageBayRule> findStowageRules(SessionContext context,Long stowageBayId) throws DesignerException {
		return getFleetManager().findStowageRules(context,stowageBayId);
	}
	
	public GalleyDetailsVO findAddGalleyDetails(SessionContext sessionContext, Long aircraftLayoutId,Long currentGalleyId) throws GenericBusinessException{
		GalleyDetailsVO galleyDetailsVO = new GalleyDetailsVO();
		// Builds everything the galley form needs: the layout's zones, the full zone records,
		// galley types, units of measure and the layout's existing galleys.
		List<AircraftLayoutZone> aircraftLayoutZoneList = getFleetManager().findAircraftLayoutZonesByAircraftLayout(sessionContext,aircraftLayoutId);
		List<AircraftZone> aircraftZoneList = new ArrayList<AircraftZone>();
		// Each layout zone holds only a reference to its zone, so each full AircraftZone is loaded
		// by id. The result keeps the same order as the layout zone list, with one entry per
		// layout zone.
		for(AircraftLayoutZone aircraftLayoutZone : aircraftLayoutZoneList){
			AircraftZone aircraftZone = getGlobalDataManager().findAircraftZone(sessionContext,aircraftLayoutZone.getAircraftZone().getId());
			aircraftZoneList.add(aircraftZone);
		}
		
		galleyDetailsVO.setAircraftZone(aircraftZoneList);
		// Galley types and units of measure come from global data and are the same for every
		// layout.
		galleyDetailsVO.setGalleyType(getGlobalDataManager().findAllGalleyType(sessionContext));
		galleyDetailsVO.setWeightUOM(getGlobalDataManager().findAllUom(sessionContext));		
		// The layout's current galleys are included, and the optional current galley is looked up
		// below through this class's own findGalley.
		galleyDetailsVO.setGalleys(getFleetManager().findGalleys(sessionContext,aircraftLayoutId));
		galleyDetailsVO.setAircraftLayoutZone(aircraftLayoutZoneList);
		galleyDetailsVO.setAircraftLayoutId(aircraftLayoutId);
		// -1 means no current galley is selected
		if(currentGalleyId != -1)
			galleyDetailsVO.setCurrentGalley(findGalley(sessionContext,currentGalleyId));
		
		return galleyDetailsVO;
	}

	@Override
	public ContainerTypeSlot findConatinerTypeSlot(SessionContext context,			
			Long conatinerTypeSlotId) throws DesignerException {
		return getContainerTypeManager().findConatinerTypeSlot(context, conatinerTypeSlotId);
	}
	
	@Override
	public UpdateResponse updateConatinerTypeSlot(SessionContext context,	
			ContainerTypeSlot containerTypeSlot) throws DesignerException {		
		return getContainerTypeManager().updateConatinerTypeSlot(context, containerTypeSlot);
	}

	@Override
	public DeleteResponse deleteStowageBay(SessionContext context, Long stowageBayId,
			Long galleyId) throws GenericBusinessException {		
		return getFleetManager().deleteStowageBay(context, stowageBayId,galleyId);
	}

	@Override
	public DeleteResponse removeStowageBayRule(SessionContext context,Long stowageBayRuleId) throws GenericBusinessException {
		return getFleetManager().removeStowageBayRule(context, stowageBayRuleId);
	}

	@Override
	public AircraftTypeDetailsVO getAircraftTypeDetails(SessionContext context)throws GenericBusinessException {
		AircraftTypeDetailsVO aircraftTypeDetailsVO = new AircraftTypeDetailsVO();
		// Fills the aircraft type form with the global lists of zones, haulage types and units of
		// measure; no aircraft type is read.
		aircraftTypeDetailsVO.setAircraftZone(getGlobalDataManager().findAllAircraftZone(context));		
		aircraftTypeDetailsVO.setHaulageType(getGlobalDataManager().findAllHaulageType(context));
		aircraftTypeDetailsVO.setWeightUom(getGlobalDataManager().findAllUom(context));
		return aircraftTypeDetailsVO;
	}

	@Override
	public List<StowageBay> findStowageBayByACLayout(SessionContext context,AircraftLayout aircraftLayout,Galley galley) {
		// When no galley is given, bays are found for the layout passed in. When a galley is
		// given, the layout argument is ignored, the galley is reloaded by id, and its own layout
		// is used, so the whole layout's bays are returned either way.
		if(galley==null)
			return getFleetManager().getStowageBayDAO().findStowageBay(context,aircraftLayout);
		else
			{
				Galley galleyObj = getFleetManager().getGalleyDAO().getById(galley.getId());
				return getFleetManager().getStowageBayDAO().findStowageBay(context,galleyObj.getAircraftLayout());
			}
	}
	
	@Override
	public List<StowageBay> findStowageBayByGalley(SessionContext context, Galley galley) {
		// Unlike the method above, this one returns only the bays of the given galley.
		return getFleetManager().getStowageBayDAO().findStowageBay(context, galley);
	}
	
	@Override
	public StowageBay getStowageBayById(SessionContext context, Long stowageBayId) throws GenericBusinessException {
		return getFleetManager().getStowageBayById(context, stowageBayId);
	}

	@Override
	public List<StowageBay> getAssociatedSplitBaies(SessionContext context, Long stowageBayId) throws DesignerException{
		return getFleetManager().getAssociatedSplitBaies(context, stowageBayId);
	}
	
	@Override
	public UpdateResponse updateSplitStowageBay(SessionContext context, StowageBay splitBayFront, StowageBay splitBayRear) throws DesignerException{
		return getFleetManager().updateSplitStowageBay(context, splitBayFront,splitBayRear);
	}

	@Override
	public UpdateResponse updateStowageBay(SessionContext context,StowageBay stowageBay) throws DesignerException {
		return getFleetManager().updateStowageBay(context,stowageBay);
	}

	@Override
	public List<StowageBay> getFrontBaiesAndNormalBaiesForGalley(
			SessionContext sessionContext, Long galleyId,
			Long stowageId) throws DesignerException {
		return getFleetManager().getFrontBaiesAndNormalBaiesForGalley(sessionContext,galleyId,stowageId);
	}	
	
	@Override
	public List<StowageBay> getFrontBaiesAndNormalBaiesForLayout(
			SessionContext sessionContext, Long airCraftLayoutId,
			Long stowageId) throws DesignerException {
		return getFleetManager().getFrontBaiesAndNormalBaiesForLayout(sessionContext, airCraftLayoutId, stowageId);
	}


	@Override
	public InsertResponse setStowageBayLinks(SessionContext sessionContext, List<StowageLink> stowageLinks)
			throws DesignerException {
		return getFleetManager().setStowageBayLinks(sessionContext,stowageLinks);
	}

	@Override
	public InsertResponse createStowageBayLinks(SessionContext sessionContext,
			Long currentStowageBayId, String associateStowageBayIds) throws DesignerException {
		// The ids of the bays to link are passed as one string, and the fleet manager parses them.
		return getFleetManager().createStowageBayLinks(sessionContext,currentStowageBayId,associateStowageBayIds);
	}

	@Override
	public String getStowageBayLinkExists(SessionContext sessionContext,Long aircraftlayoutId, Long stowagebayId) throws DesignerException {
		// The fleet manager reports the link status of the bay within the layout as a string.
		return getFleetManager().getStowageBayLinkExists(sessionContext,aircraftlayoutId, stowagebayId);
	}

	@Override
	public List<StowageLink> getStowageEquivalentByAircraftLayout(
			SessionContext sessionContext, Long aircraftlayoutId)
			throws DesignerException {
		return getFleetManager().getStowageEquivalentByAircraftLayout(sessionContext,aircraftlayoutId);
	}

	@Override
	public DeleteResponse deleteStowageBayLinks(SessionContext sessionContext,List<StowageLink> stowageLinks)
			throws DesignerException {
		return getFleetManager().deleteStowageBayLinks(sessionContext,stowageLinks);
	}
	
	@Override
	public InsertResponse associateContainerTypeToStowageBayRule(
			SessionContext context, Long stowageBayId,
			Long... containerTypeIdArray) throws DesignerException {
		// Each container type id in the varargs array is associated with the rule of the given
		// stowage bay.
		return getFleetManager().associateContainerTypeToStowageBayRule(context, stowageBayId, containerTypeIdArray);
	}

	@Override
	public ContainerType findContainerTypeByBayRuleId(SessionContext context,Long id)throws DesignerException {
		return getFleetManager().findContainerTypeByBayRuleId(context,id);
	}
	

	@Override
	public GPPart getPartById(SessionContext context, Long partId) throws DesignerException {
		return getContainerTypeManager().getPartById(context, partId);
	}

	@Override
	public ContainerVrsn findContainerById(SessionContext context,Long containerId) throws DesignerException {		
		return getContainerTypeManager().findContainerById(context,containerId);
	}
	
	/**
	 * Retrieves the distinct list of Aircraft Layout based on the aircraft layout code.
	 *
	 * @param  context which carries the carrier object information.
	 * @return List<AircraftLayout> returns the aircraft layouts with distinct layout codes.
	 * @exception DesignerException indicates Designer model specific exceptions.
	 * 
	 */
	@Override
	public List<AircraftLayout> getDistinctLayoutCode(SessionContext context)
			throws DesignerException {
		return getFleetManager().getDistinctLayoutCode(context);
	}

	@Override
	public List<StowageBay> findStowageBayListByGalleyId(SessionContext context, Long galleyId)
			throws DesignerException {		
		return getFleetManager().findStowageBayListByGalleyId(context,galleyId);
	}

	@Override
	public Galley findGalleyIdByCodeAndAircraftLayoutId(SessionContext context, String galleyCode, Long aircraftLayoutId)
			throws DesignerException {
		
		// Calls the manager's ISComp variant of the lookup and returns the whole Galley, not only
		// its id.
		return getFleetManager().findGalleyIdByCodeAndAircraftLayoutIdISComp(context, galleyCode, aircraftLayoutId);
	}

	
	@Override
	public InsertResponse copyAircraftLayoutUsingJDBC(SessionContext sessionContext, AircraftLayoutVO vo) throws DesignerException {
		// Always uses the JDBC copy, bypassing the system preference that copyAircraftLayout
		// reads.
		return getAlManager().copyAircraftLayoutJDBC(sessionContext, vo);
	}
	
	public void setAlManager(AlManager alManager) {
		this.alManager = alManager;
	}

	public AlManager getAlManager() {
		return alManager;
	}

	@Override
	public AircraftTailRegistration checkIfTailNoExists(
			SessionContext sessionContext, String tailNumber)
			throws GenericBusinessException {
		// Returns the tail registration that AlManager finds for this tail number, for the caller
		// to check.
		return getAlManager().checkIfTailNoExists(sessionContext, tailNumber);
		
	}

	@Override
	public void deleteUsedACTailNumber(SessionContext sessionContext,
			AircraftTailRegistration airTailNo) throws GenericBusinessException {
		// The whole registration object is passed to AlManager, which deletes it, and nothing is
		// returned to the caller.
		getAlManager().deleteUsedACTailNumber(sessionContext, airTailNo);
	}
	
}
