/*
 * Loads, saves and relabels module stowages, the records that tie one module's contents to one
 * stowage bay of a galley, and builds the weight and content panels shown for them. Reads and
 * writes go through the injected DAOs, and most failures are rethrown as LoaderException with a
 * message key and the id involved. Relabelling turns a stowage's contents into a newline-joined
 * description, either inside DAO calls or through relabelSetting, which the layout relabel and
 * copyModuleStowage share with the labelString formatter. The weight panel converts gram weights
 * into a unit taken from a user preference, the bay or a fixed default, then drops unused bays and
 * the parents of straddled ones. Every collaborator arrives through a setter and must be set
 * before the methods that use it run.
 */
package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.common.util.UnitOfMeasureUtil;
import com.evromex.gp.business.containercatalog.dao.ContainerDAO;
import com.evromex.gp.business.designer.dao.GalleyDAO;
import com.evromex.gp.business.designer.dao.StowageBayDAO;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.manager.FleetManager;
import com.evromex.gp.business.globaldata.dao.EntityTypeDAO;
import com.evromex.gp.business.ileIceSimulation.vo.IleSimulationWeightPanelVO;
import com.evromex.gp.business.ileIceSimulation.vo.SimulationModuleStowageVO;
import com.evromex.gp.business.ileIceSimulation.vo.SimulationWeightVO;
import com.evromex.gp.business.loader.dao.ModuleContentDAO;
import com.evromex.gp.business.loader.dao.ModuleDAO;
import com.evromex.gp.business.loader.dao.ModuleGalleyDAO;
import com.evromex.gp.business.loader.dao.ModuleStowageDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnViewDAO;
import com.evromex.gp.business.loader.dao.ProtectedStowageBaysViewDAO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.vo.ExcludeListVO;
import com.evromex.gp.business.loader.vo.ILEContentPanelVO;
import com.evromex.gp.business.loader.vo.StowageWeightPanelVO;
import com.evromex.gp.business.noteslibrary.manager.NotesEntityManager;
import com.evromex.gp.business.partscatalogue.dao.PartDao;
import com.evromex.gp.business.taskmanager.dao.TaskManagerDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanLogDAO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleGalley;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.gp.domain.ProductVrsnView;
import com.evromex.gp.domain.ProtectedStowageBaysView;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.TaskmanLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.ObjectNotFoundException;
import org.springframework.dao.DataAccessException;

/**
 * Extending AbstractManager supplies the delete helper that deleteModuleStowages calls with this
 * class's DAO and message keys.
 */
public class ModuleStowageManager extends AbstractManager {
    
	/**
	 * Collaborators are never created here; each comes in through its setter, and a method that
	 * reaches one left unset throws NullPointerException on first use.
	 */
	private ModuleStowageDAO moduleStowageDAO;
	private StowageBayDAO stowageBayDAO;
	private ContainerDAO containerDAO;
	private ModuleContentDAO moduleContentDAO;
	/**
	 * Only updateModuleStowage uses this, to delete the note attached to a stowage that is being
	 * emptied.
	 */
	private NotesEntityManager notesEntityManger;
	private GalleyDAO galleyDAO;
	private ModuleGalleyDAO moduleGalleyDAO;
	private ProductVrsnViewDAO productVrsnViewDAO;
	private ModuleDAO moduleDAO;
	private ProtectedStowageBaysViewDAO protectedStowageBaysViewDAO;
	private EntityTypeDAO entityTypeDAO;
	/**
	 * Supplies the UOMWeight_TEXT preference from which the weight panel takes its display unit.
	 */
	private PreferenceManager preferenceManager;
	/**
	 * Read through the field, not its getter, by both galley relabel methods, which save the
	 * edited galley through it before relabelling.
	 */
	private FleetManager fleetManager;
	private TaskmanLogDAO taskmanLogDAO;
	private TaskManagerDAO taskManagerDAO;
	private PartDao partDao;
	private ProductVrsnDAO productVrsnDAO;

	/**
	 * Separator written after the quantity in a label line, so a quantity of 3 starts the line
	 * with "3 x".
	 */
	private static final String X = "x";
	/**
	 * Part type code, compared without regard to case, that sends a content down the container
	 * branch in relabelSetting and getILEContentPanel.
	 */
	private static final String CONTAINER ="CONTAINER";

    /**
     * Orders content panel rows by stowage code with String.compareTo, which compares character by
     * character and is case sensitive, so "A10" sorts before "A2" and "B1" before "a1". A null
     * code on the first row of a comparison throws NullPointerException.
     */
    private class ILEContentPanelVOComparator implements Comparator<ILEContentPanelVO>{
	    public int compare(ILEContentPanelVO swpVo1, ILEContentPanelVO swpVo2){
              return swpVo1.getStowageCode().compareTo(swpVo2.getStowageCode());
	    }
    }

    /**
     * Orders weight panel rows by stowage bay number the same way, as text, so "10" comes before
     * "9".
     */
    private class stowageBayComparator implements Comparator<StowageWeightPanelVO>{
 	    public int compare(StowageWeightPanelVO swpVo1, StowageWeightPanelVO swpVo2){
               return swpVo1.getStowageBayNo().compareTo(swpVo2.getStowageBayNo());
 	    }
     }

	/**
	 * Instance logger under the ModuleStowage category; most log calls below check its level
	 * before building their message.
	 */
	Logger logger = Logger.getLogger(ModuleStowage.class);
	
	/**
	 * Fetches one module stowage in either of two modes. When isModuleStowageId is true, id is the
	 * stowage's own key; when false, id is a stowage bay id matched together with galleyId,
	 * moduleId and the session carrier. A null or non-positive id is rejected before any lookup,
	 * and any lookup failure, including a null isModuleStowageId unboxed inside the try, comes
	 * back as MODULE_STOWAGE_FETCH_FAILED carrying the id. A lookup that finds nothing without
	 * throwing returns null.
	 */
	public ModuleStowage findModuleStowage(SessionContext sessionContext,Long id,Long galleyId,Long moduleId,Boolean isModuleStowageId)
			throws LoaderException {

		ModuleStowage moduleStowage = null;

		if (id == null || id <= 0) {
			throw new LoaderException("MODULE_STOWAGE_FETCH_FAILED");
		}

		try {
			if (isModuleStowageId) {
				moduleStowage = getModuleStowageDAO().getById(id);
			} else {
				// In bay mode galleyId and moduleId go to the DAO unchanged; callers working on
				// composite galleys pass 0L as the galley.
				moduleStowage = getModuleStowageDAO().findModuleStowage(id, galleyId, moduleId, sessionContext.getCarrierId());
			}
		} catch (ObjectNotFoundException onf) {
			throw new LoaderException("MODULE_STOWAGE_FETCH_FAILED",new Object[]{id}, onf);
		} catch (Exception e) {
			throw new LoaderException("MODULE_STOWAGE_FETCH_FAILED",new Object[]{id}, e);
		}

		return moduleStowage;
	}

	/**
	 * Inserts a new stowage after overwriting its carrier with the session's, so the row gets the
	 * caller's carrier whatever the object held. A null stowage throws
	 * MODULE_STOWAGE_INVALID_OBJECT and a DAO failure becomes MODULE_STOWAGE_UPDATE_FAILED. The
	 * response holds the single new id and reuses the update-successful message key.
	 */
	public InsertResponse insertModuleStowage(SessionContext sessionContext,
			ModuleStowage moduleStowage) throws LoaderException {
		InsertResponse insertResponse = new InsertResponse();
		Long moduleStowageId = null;

		if (moduleStowage != null) {
			moduleStowage.setCarrierId(sessionContext.getCarrierId());
			try {
				moduleStowageId = getModuleStowageDAO().insert(sessionContext, moduleStowage);
			} catch (Exception e) {
				throw new LoaderException("MODULE_STOWAGE_UPDATE_FAILED",new Object[] {},e);
			}
			insertResponse.setObjectIds(new Long[] { moduleStowageId });
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_LOADER_MODULE_STOWAGE_UPDATE_SUCCESSFUL",
					new Object[] {}));

		} else {
			throw new LoaderException("MODULE_STOWAGE_INVALID_OBJECT");
		}

		return insertResponse;
	}

	/**
	 * Copies the editable fields of moduleStowage onto the stored row and saves it, emptying the
	 * stowage when it is marked keep-empty or has neither used space nor weight. The call is
	 * refused while the stowage's module is locked by another user. For ILE stowages, those whose
	 * module has no product version or whose caller passes isILE, emptying also writes an UNLOADED
	 * task log entry, tied to taskManId when that id is positive.
	 */
	public UpdateResponse updateModuleStowage(SessionContext sessionContext,
			ModuleStowage moduleStowage,NoteEntity noteEntity,
			boolean isILE,Long taskManId)
			throws LoaderException {

		ModuleStowage existModuleStowage = null;
		ModuleStowage existCheckModuleStowage = new ModuleStowage();
		Long moduleStowageId = 0L;
		String airCraftlayoutCode = null;
		Long airCraftLayoutVrsn = 0L;
		String galleyCode = null;
		String stowageCode = null;
		String entityCode = null;
		String moduleCode = null;
		
		// The lock test compares the module's last updater with the session user without regard to
		// case, so a module locked (isLocked 1) by "USER1" can still be edited by "user1", while
		// any other user gets MODULE_LOCKED.
		Module modulelckd=getModuleDAO().findByModuleId(moduleStowage.getModule().getId());
		
		if(modulelckd.getIsLocked()==1 && !modulelckd.getUpdatedByUserName().equalsIgnoreCase(sessionContext.getUserName())){
			
			throw new LoaderException("MODULE_LOCKED",
					 new Object[] { sessionContext.getUserName() }, new Exception());
			
		}else{

		UpdateResponse updateResponse = new UpdateResponse();

		if (moduleStowage != null) {
			try {
				// The stored row is loaded by its own key, so moduleStowage.getId() must be a
				// positive module stowage id; all changes are applied to this loaded copy, not to
				// the object passed in.
				existModuleStowage = findModuleStowage(sessionContext,moduleStowage.getId(),null,null,true);
			} catch (ObjectNotFoundException onf) {
				throw new LoaderException("MODULE_STOWAGE_DOES_NOT_EXIST",
						new Object[] { moduleStowage.getId() }, new Exception());
			}

			// A module with no product version makes the stowage ILE even when the caller passed
			// false; the flag is only ever turned on here, never off.
			if (existModuleStowage.getModule() != null) {
				if (existModuleStowage.getModule().getProductVrsn() == null) {
					isILE = true;
				}
			}
			
			if (isILE) {
				moduleStowageId = moduleStowage.getId();
				// Loads the stowage with its bay, galley, layout and module to name it in the task
				// log. If nothing is returned, stowageCode and entityCode stay null and the log
				// below is still written with them.
				existCheckModuleStowage=getModuleStowageForTaskPanel(sessionContext,moduleStowageId);
				
				if (existCheckModuleStowage != null) {
							
				stowageCode = existCheckModuleStowage.getStowageBay().getStowageBayNo();
				    	   
				galleyCode = existCheckModuleStowage.getGalley().getGalleyCode();
					
				airCraftlayoutCode = existCheckModuleStowage.getGalley().getAircraftLayout().getAircraftLayoutCode();
									              	   
				airCraftLayoutVrsn = existCheckModuleStowage.getGalley().getAircraftLayout().getVersionNo().longValue();
					              	   
				moduleCode = existCheckModuleStowage.getModule().getModuleCode();
				 	
				// Builds the log's entity code from layout, version, galley, module and stowage.
				// With layout "A320", version 3, galley "G1", module "M7" and stowage "S01" the
				// result is "A320  Ver.#3 - G1 -M7 -S01", with two spaces after the layout code.
				entityCode = airCraftlayoutCode + " " +" Ver.#" + airCraftLayoutVrsn.toString() +" " + "-" +" " + galleyCode + " " +"-" + moduleCode + " " + "-" +  stowageCode;	              	   
				}
			}

				// Only these fields are taken from the incoming object; the stored row keeps its
				// own bay, galley, module and contents, and the incoming id serves only to find
				// that row.
				existModuleStowage.setClassOfSvcId(moduleStowage.getClassOfSvcId());
				existModuleStowage.setExchangeTypeId(moduleStowage.getExchangeTypeId());
				existModuleStowage.setMealServiceNo(moduleStowage.getMealServiceNo());
				existModuleStowage.setStowageDesc(moduleStowage.getStowageDesc());
				existModuleStowage.setKeepEmpty(moduleStowage.getKeepEmpty());
				existModuleStowage.setIsDescProtected(moduleStowage.getIsDescProtected());
				existModuleStowage.setIsStraddled(moduleStowage.getIsStraddled());
				existModuleStowage.setIsDisplayed(moduleStowage.getIsDisplayed());
				existModuleStowage.setFreeWeight(moduleStowage.getFreeWeight());
				existModuleStowage.setFreeSpaceCapacity(moduleStowage.getFreeSpaceCapacity());
				existModuleStowage.setWeight(moduleStowage.getWeight());
				existModuleStowage.setUsedSpace(moduleStowage.getUsedSpace());
				existModuleStowage.setIsSellable(moduleStowage.getIsSellable());

				// The carrier is re-stamped from the session on every update, as on insert.
				existModuleStowage.setCarrierId(sessionContext.getCarrierId());


				try {

					// Decides whether the stowage is being emptied: keep-empty set to 1, or used
					// space and weight both zero. For example keepEmpty 0, usedSpace 0 and weight
					// 0 empties it, while the same with weight 5 keeps its contents. The test
					// reads the incoming values, not the stored ones.
					if(moduleStowage.getKeepEmpty()==1L ||
							(moduleStowage.getUsedSpace()==0L && moduleStowage.getWeight()==0)){

						// A note is deleted only when one is supplied with a positive id; a note
						// with id 0 is left alone.
						if(noteEntity != null){
							if(noteEntity.getId()>0){
								Long[] noteEntityIds = new Long[1];

								noteEntityIds[0] = noteEntity.getId();
								getNotesEntityManger().deleteNotesEntity(sessionContext, noteEntityIds);
							}
						}

						// Empties the loaded stowage's content collection before the update at the
						// end of this block saves the stowage.
						existModuleStowage.getModuleContents().clear();


						if(isILE){

							TaskmanLog taskmanLog=new TaskmanLog();
							Taskman taskMan=null;
								  
							// The task is looked up only for a positive taskManId; otherwise the
							// log entry is saved with no task.
							if(taskManId!=null && taskManId>0){
							taskMan= 
							getTaskManagerDAO().findById(taskManId,false);
							}
								  
							taskmanLog.setOperationDesc("UNLOADED");
							taskmanLog.setSubOperationDesc("Removed all the Contents From Stowages " +stowageCode);

							// The entity code is cut when longer than 255 characters: a
							// 300-character code is stored as its first 254, while a code of
							// exactly 255 is kept whole.
							if(entityCode!=null && entityCode.length()>255){
							entityCode=entityCode.substring(0,254);
							}
								  
							taskmanLog.setEntityCode(entityCode);
								  
							// The entry points at the stowage bay: its entity type is looked up by
							// the code "StowageBay" and its entity id is the bay id from the
							// incoming object.
							EntityType entityType=getEntityTypeDAO().findEntityTypeByCode(sessionContext,"StowageBay");
								  
							taskmanLog.setEntityType(entityType);
							taskmanLog.setEntityId(moduleStowage.getStowageBay().getId());
								  
							if(taskMan!=null){
							taskmanLog.setTaskman(taskMan);
							}else{
							taskmanLog.setTaskman(null);
							}
								  
							taskmanLog.setObjectCode(stowageCode);
							// These two values and the field name are fixed literals written on
							// every unload entry.
							taskmanLog.setPreviousValue("10");
							taskmanLog.setNewValue("20");
							taskmanLog.setFieldName("Removed");
							taskmanLog.setCreatedByUserName(sessionContext.getUserName());
							taskmanLog.setUpdatedByUserName(sessionContext.getUserName());
	              	   
							// A failure to save the log entry is printed and swallowed, so the
							// stowage update below still runs.
							try{
							getTaskmanLogDAO().insert(sessionContext,taskmanLog);
							}catch(Exception e)
							{
							e.printStackTrace();
							}
						}
					}

					// Any failure from the note delete, the task or entity type lookups or the
					// save itself ends here as MODULE_STOWAGE_UPDATE_FAILED with the stored row's
					// id; on success the row returned by the DAO replaces the loaded one.
					existModuleStowage = getModuleStowageDAO().update(sessionContext,existModuleStowage);
				} catch (Exception e) {
					throw new LoaderException("MODULE_STOWAGE_UPDATE_FAILED",new Object[] { existModuleStowage.getId() }, e);
				}

				// The response reports the id of the saved row and the shared update-successful
				// message.
				updateResponse.setUpdatedIds(new Long[] { existModuleStowage.getId() });
				updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
						"EXCEPTION_LOADER_MODULE_STOWAGE_UPDATE_SUCCESSFUL",
						new Object[] {}));
		} else {
			throw new LoaderException("MODULE_STOWAGE_INVALID_OBJECT");
		}

		return updateResponse;
	}
	}

	/**
	 * Loads a stowage bay by id with the same guard and error mapping as findModuleStowage: a null
	 * or non-positive id, or any lookup failure, becomes MODULE_STOWAGE_FETCH_FAILED.
	 * getStowageBays relies on this for each id it is given.
	 */
	public StowageBay findStowageBay(SessionContext sessionContext, Long stowageBayId) 
		    throws LoaderException {

		StowageBay stowageBay = null;

		if (stowageBayId == null || stowageBayId <= 0) {
			throw new LoaderException("MODULE_STOWAGE_FETCH_FAILED");
		}

		try {
			stowageBay = getStowageBayDAO().findStowageBayById(sessionContext, stowageBayId);
		} catch (ObjectNotFoundException onf) {
			throw new LoaderException("MODULE_STOWAGE_FETCH_FAILED",new Object[]{stowageBayId}, onf);
		} catch (Exception e) {
			throw new LoaderException("MODULE_STOWAGE_FETCH_FAILED",new Object[] { stowageBayId }, e);
		}

		return stowageBay;
	}
	
	/**
	 * Deletes the given stowages through the inherited delete helper, choosing the success message
	 * from the first id alone. The array must hold at least one id, and that id must name an
	 * existing module stowage, because it is loaded before anything is deleted.
	 */
	public DeleteResponse deleteModuleStowages(SessionContext sessionContext,
			Long[] moduleStowageIds) throws GenericBusinessException {

		String loader_module_stowage_delete_message = "EXCEPTION_LOADER_MODULE_STOWAGE_UPDATE_SUCCESSFUL";
		ModuleStowage moduleStowage = findModuleStowage(sessionContext,moduleStowageIds[0],null,null, true);

		if (moduleStowage != null) {
			// If the first stowage has keep-empty 0 the delete-successful key is used; with any
			// other value the update-successful key stays. The remaining ids do not affect the
			// choice.
			if (moduleStowage.getKeepEmpty() == 0) {
				loader_module_stowage_delete_message = "EXCEPTION_LOADER_MODULE_STOWAGE_DELETE_SUCCESSFUL";
			}
		}

		// Four message keys go to the helper in a fixed order, invalid object, failure, success
		// and partial delete, together with the DAO held in the field and the LoaderException
		// class.
		String[] exceptionCodes = {"MODULE_STOWAGE_INVALID_OBJECT",
				"MODULE_STOWAGE_UPDATE_FAILED",loader_module_stowage_delete_message,
				"EXCEPTION_LOADER_MODULE_STOWAGE_DELETE_PARTIAL"
		};
		return delete(sessionContext, moduleStowageIds,
				moduleStowageDAO, exceptionCodes, LoaderException.class, true);
	}

	/**
	 * Passes straight to the container DAO, which fetches the container of the part as of effDate.
	 */
	public ContainerVrsn findContainerContents(SessionContext sessionContext,
			Long gpPartId, Date effDate) throws LoaderException {
		return getContainerDAO().fetchContainerAndContentsByGPPart(
				sessionContext, gpPartId, effDate);
	}

	/**
	 * Resolves the stowage from bay, galley, module and session carrier, then loads its contents
	 * by the stowage's id. When no stowage matches, the empty list created here is returned rather
	 * than null.
	 */
	public List<ModuleContents> findModuleStowageContents(SessionContext sessionContext,
			Long stowageBayId,Long galleyId,Long moduleId) throws LoaderException {
		if(logger.isInfoEnabled()){
		    logger.info("Entering  findModuleStowageContents Method" + this.getClass().getName());
		}
		List<ModuleContents> moduleContents = new ArrayList<ModuleContents>();
		ModuleStowage moduleStowage=getModuleStowageDAO().findModuleStowage(stowageBayId, galleyId, moduleId, sessionContext.getCarrierId());
		if(moduleStowage != null) {
		    moduleContents = getModuleContentDAO().findModuleContentByModuleStowage(sessionContext,moduleStowage.getId());
		}
		return moduleContents;
	}

	

	/**
	 * Like findModuleStowageContents but resolves only the stowage id instead of the whole row; a
	 * null or non-positive id yields an empty list.
	 */
	public List<ModuleContents> findModuleStowageContentsForTree(SessionContext sessionContext, Long stowageBayId,
			Long galleyId, Long moduleId)throws LoaderException {
		if(logger.isInfoEnabled()){
		    logger.info("Entering  findModuleStowageContents Method" + this.getClass().getName());
		}
		Long moduleStowageId =0L;
		List<ModuleContents> moduleContentList= new ArrayList<ModuleContents>();
		moduleStowageId = getModuleStowageDAO().findModuleStowageId(sessionContext, stowageBayId, galleyId, moduleId);
		if(moduleStowageId != null && moduleStowageId > 0){
			moduleContentList = getModuleContentDAO().findModuleContentByModuleStowage(sessionContext,moduleStowageId);
		}
	
		return moduleContentList;
	}
	
	/**
	 * A pass-through to the DAO apart from the entry log line.
	 */
	public List<ModuleStowage> findModuleStowageByGalleyId(Long galleyId,SessionContext sessionContext) 
		    throws LoaderException{
		if(logger.isInfoEnabled()){
		    logger.info("Entering  findModuleStowageByGalleyId Method" + this.getClass().getName());
		}
			
			return getModuleStowageDAO().findModuleStowageByGalleyId(galleyId, sessionContext);
		
	}
	
	// fetches the draft, unlocked product versions of the given layouts
	private List<ProductVrsnView>  getUnlockedAndDraftProductVrnViewListForLayout (SessionContext sessionContext,  Long[] layoutIdArray)
                                       throws LoaderException {
		
		List<ProductVrsnView> producVrsnViewList = new ArrayList<ProductVrsnView>();
		producVrsnViewList = getProductVrsnViewDAO().getUnlockedAndDraftProductVrnViewListForLayout(sessionContext, layoutIdArray);

		return producVrsnViewList;
		
	}
	 
	// fetches the ids of the non-product modules of a layout
	private List<Long> findNonProductModuleIdListByAircraftLayoutId (SessionContext sessionContext, Long layoutId)
                       throws LoaderException {

		List<Long> moduleIdList = null;
	    moduleIdList= getModuleDAO().findNormalModuleIdListByAircraftLayoutId(sessionContext, layoutId);
		return moduleIdList;
   }


	/**
	 * The galley, when given, is saved first. A DesignerException there ends the call with
	 * MODULE_STOWAGE_RELABEL_FAILED, and nothing is relabelled.
	 */
	public UpdateResponse relabelModuleStowageByGalleyId(SessionContext sessionContext, Long galleyId,Galley galley) 
		    throws LoaderException{
			
		if(logger.isInfoEnabled()){
		    logger.info("Entering  relabelModuleStowageByGalleyId Method " + this.getClass().getName());
		}
		
		try {
			// A null galley skips the save and only the relabel runs; the save goes through the
			// fleetManager field.
			if (galley != null)
				fleetManager.updateGalley(sessionContext, galley, false);  
		} catch (DesignerException de) {
			if(logger.isInfoEnabled()){
				logger.info("updating Galley is failed from relabelModuleStowageByGalleyId method of "+ this.getClass().getName());
			}
			if(logger.isDebugEnabled()){
				logger.info("updating Galley is failed from relabelModuleStowageByGalleyId method of "+ this.getClass().getName());
			}
			de.printStackTrace();
			// Only a DesignerException from the galley save is mapped here, to
			// MODULE_STOWAGE_RELABEL_FAILED with the galley id.
			throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED",new Object[] {galleyId}, de);
		}
		
		UpdateResponse updateResponse=null;
		
		// The relabel of this galley's stowages is done entirely by the DAO; whatever it throws is
		// not wrapped and reaches the caller unchanged.
		getModuleStowageDAO().relabelGalleyModuleStowages(sessionContext,galleyId);
	
		updateResponse=new UpdateResponse();
		
		// The response carries only a message; no ids are set.
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_LOADER_MODULE_STOWAGE_RELABEL_SUCCESSFUL",new Object[] {}));
			
		return updateResponse;
		
	}
	
		//to fetch all module stowage using gallyId , ModuleId
		public List<ModuleStowage>  fetchAllModuleStowageByGalleyIdAndModuleId (SessionContext sessionContext, Long galleyId , Long moduleId) 
		
		{
		// Loads every stowage of the galley and module, then forces each stowage's bay proxy to
		// load with Hibernate.initialize so callers can read the bay after the Hibernate session
		// has closed.
		if(logger.isInfoEnabled()){
			logger.info("Entering  fetchAllModuleStowageByGalleyIdAndModuleIdList Method" + this.getClass().getName());
		}
		
		List<ModuleStowage> allModuleStowageList = new ArrayList<ModuleStowage>();
		
		allModuleStowageList= getModuleStowageDAO().getAllModuleStowageByGalleyIdModuleId(sessionContext,galleyId,moduleId);
		
		for(ModuleStowage moduleStowage : allModuleStowageList){
			 Hibernate.initialize(moduleStowage.getStowageBay());
		}

		return allModuleStowageList;
			
		}
				
		/**
		 * Looks up one stowage per bay id in bay mode, keeping the array's order. A bay with no
		 * stowage adds a null element rather than being skipped, an invalid id aborts the whole
		 * call with MODULE_STOWAGE_FETCH_FAILED, and a null array gives an empty list.
		 */
		public List<ModuleStowage> fetchAllModuleStowageForCompositeGalley(
				SessionContext sessionContext, Long galleyId, Long moduleId,
				Long[] stowageBayIds) throws LoaderException {
			
			    List<ModuleStowage> allModuleStowageList = new ArrayList<ModuleStowage>();
			    
			    if (stowageBayIds != null) {
			    	for (Long stowagebayId : stowageBayIds) {
			    		allModuleStowageList.add(findModuleStowage(sessionContext, stowagebayId, galleyId, moduleId, false));
			    	}
			    	
			    	return allModuleStowageList;
			    }
			    return allModuleStowageList;
		}
		
		
		/**
		 * Relabels every stowage of the aircraft layout that owns galleyId, after optionally
		 * saving updateGalley as relabelModuleStowageByGalleyId does. The galley is loaded only
		 * after that save.
		 */
		public UpdateResponse relabelAllModuleStowageByGalleyId(SessionContext sessionContext, Long galleyId,
				Galley updateGalley) 
			    throws LoaderException{
				
			if(logger.isInfoEnabled()){
			    logger.info("Entering  relabelModuleStowageByGalleyId Method" + this.getClass().getName());
			}
			
			UpdateResponse updateResponse=null;
			Galley galley = null;
			
		    
			try {
				if (updateGalley != null)
					fleetManager.updateGalley(sessionContext, updateGalley, false);  
			} catch (DesignerException de) {
				if(logger.isInfoEnabled()){
			        logger.info("updating Galley is failed from relabelAllModuleStowageByGalleyId method of "+ this.getClass().getName());
				}
				if(logger.isDebugEnabled()){
					logger.info("updating Galley is failed from relabelAllModuleStowageByGalleyId method of "+ this.getClass().getName());
			    }
				de.printStackTrace();
				throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED",new Object[] {galleyId}, de);
			}
			
		    try{
		    	// the relabel runs for the aircraft layout of the galley
		        galley = getGalleyDAO().findById(galleyId, false);
		        
		    	// Any failure here, including a galley that cannot be loaded or has no layout,
		    	// becomes MODULE_STOWAGE_RELABEL_FAILED with the galley id.
		    	getModuleStowageDAO().relabelAllModuleStowageByGalleyId(sessionContext,galley.getAircraftLayout().getId());
		        
		    } catch (Exception e2) {
				if (logger.isEnabledFor(Level.ERROR)) {
					logger.warn("Failed to FETCH Galley".intern().concat(galleyId.toString()));
				}
				throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED",new Object[] {galleyId}, e2);
			}
		    		    		
			updateResponse=new UpdateResponse();
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_LOADER_MODULE_STOWAGE_RELABEL_SUCCESSFUL",new Object[] {}));
			return updateResponse;
			
		}
		
		private List<ModuleStowage>  fetchProductsModuleStowage (SessionContext sessionContext, Long galleyId, Long productvrsnId) throws LoaderException{
			
			List<Long> moduleIdList = new ArrayList<Long>();
			List<Long> productVrsnIdList = new ArrayList<Long>();
			List<ModuleStowage> productModuleStowageList = null ;
					
			productVrsnIdList.add(productvrsnId);
			
			moduleIdList = getModuleDAO().findActiveModuleIdByProductVrsnIdList (sessionContext , productVrsnIdList );
			
            //modulestowage details
			
			if (moduleIdList != null && moduleIdList.size()>0) {
				if (galleyId != null && galleyId>0) {
					try {
						productModuleStowageList = getModuleStowageDAO().getNonProtectedModuleStowageByGalleyIdModuleIdList(sessionContext, galleyId, moduleIdList);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						productModuleStowageList = getModuleStowageDAO().findNonProtectedModuleStowageByModuleIdList (sessionContext , moduleIdList) ;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
			return productModuleStowageList;
		}
		
		/**
		 * Relabels the modules of the given product versions, accepting only versions whose status
		 * is DRAFT, compared without regard to case, and whose isLocked is 0. With one id, any
		 * other version stops the call with PRODUCT_LOCKED_DRAFT_RELABEL_FAILED; with several ids
		 * the call stops only when all of them are rejected, and otherwise the rejected ones are
		 * skipped. A null or empty array does nothing and still reports success.
		 */
		public UpdateResponse relabelModuleStowageForProducts(SessionContext sessionContext,
				Long[] productIdArray) throws LoaderException {
		if(logger.isInfoEnabled()){
			logger.info("Entering  relabelModuleStowageForProducts Method" + this.getClass().getName());
		}
		
        UpdateResponse updateResponse=null;

		List<ModuleStowage> moduleStowageList = new ArrayList<ModuleStowage>();
		List<ProductVrsnView> productVrsnViewList = new ArrayList<ProductVrsnView>();
		Long moduleId=0L;
		List<Long> productVrsnViewIdList=null;
		
		
				if (productIdArray != null && productIdArray.length > 0) {
	 			if(productIdArray.length ==1){
	 				try {
	 					// For a single id, a failure to load the product views is mapped to
	 					// MODULE_STOWAGE_RELABEL_FAILED.
	 					productVrsnViewList = getProductVrsnViewDAO().getProductVrnViewList(sessionContext, productIdArray);
	 				} catch (Exception e1) {
						if (logger.isEnabledFor(Level.ERROR)) {
							logger.warn("Failed to fetch productVrsnViewList for   productIdArray".intern().concat(productIdArray.toString()));
						}
						throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED", new Object[] {}, e1);
					}
	 			for(ProductVrsnView productVrsnViewItem: productVrsnViewList){
					
					// Each returned view must be draft and unlocked; the first that is not throws
					// with its product code, leaving any module relabelled earlier in this loop as
					// it is.
					if(productVrsnViewItem.getProductStatusCode().equalsIgnoreCase("DRAFT") && productVrsnViewItem.getIsLocked() == 0L){
					
					try{
					moduleId = getModuleDAO().findModuleIdByProductVrsnId(sessionContext, productVrsnViewItem.getId());
					} catch (Exception e) {
						if (logger.isEnabledFor(Level.ERROR)) {
							logger.warn("Failed to fetch moduleId  product  Id".intern().concat(productVrsnViewItem.getId().toString()));
						}
						throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED", new Object[] {}, e);
					}
					
					// The relabel runs only for a positive module id; a product version without a
					// module is passed over without error.
					if (moduleId != null && moduleId > 0) {
						try {
							getModuleDAO().relabelForSingleModule(sessionContext, moduleId);
						}catch (Exception e) {
							e.printStackTrace();
							if (logger.isEnabledFor(Level.ERROR)) {
								logger.warn("Failed to relabelSetting  relabelModuleStowageForProducts  Id".intern().concat(productVrsnViewItem.getId().toString()));
							}
							throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED",new Object[] {}, e);
						}
					}

					}else{
						throw new LoaderException("PRODUCT_LOCKED_DRAFT_RELABEL_FAILED",
								 new Object[] { productVrsnViewItem.getProductCode()}, new Exception());
					}
					
	             }
	 		}else if(productIdArray.length > 1){
	 			
	 			moduleStowageList= new ArrayList<ModuleStowage>();

	 			try {
                   // The DAO returns the ids among productIdArray that are locked or not draft. If
                   // their count equals the number of ids given, the whole call is refused; for
                   // example three ids with one locked relabel the other two, while three locked
                   // ids throw PRODUCT_LOCKED_DRAFT_RELABEL_FAILED.
                   productVrsnViewIdList  = getProductVrsnViewDAO().getlockedAndNonDraftProductVrnViewList(sessionContext, productIdArray);
	 			} catch (Exception e ) {

					if (logger.isEnabledFor(Level.ERROR)) {
						logger.warn("Failed to fetch getlockedAndNonDraftProductVrnViewList for   productIdArray".intern().concat(productIdArray.toString()));
					}
					throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED", new Object[] { }, e);
	 			}
    			if (productVrsnViewIdList.size() == productIdArray.length) {
    				throw new LoaderException("PRODUCT_LOCKED_DRAFT_RELABEL_FAILED",new Object[] { }, new Exception());
    			}else{
    				// In this branch the view and module lookups are not wrapped, so their
    				// failures reach the caller unchanged; only the relabel call itself maps
    				// errors to MODULE_STOWAGE_RELABEL_FAILED.
    				productVrsnViewList = getProductVrsnViewDAO().getProductVrnViewList(sessionContext, productIdArray);
    				for(ProductVrsnView productVrsnViewItem: productVrsnViewList){
    			     // Versions that are locked or not draft are skipped here without an error,
    			     // unlike the single-id branch.
    			     if(productVrsnViewItem.getProductStatusCode().equalsIgnoreCase("DRAFT") && productVrsnViewItem.getIsLocked() == 0L){
    			    	 
 						moduleId = getModuleDAO().findModuleIdByProductVrsnId(sessionContext, productVrsnViewItem.getId());
 						
 						moduleStowageList= new ArrayList<ModuleStowage>();
 						if (moduleId != null && moduleId > 0) {
 							try {
 								getModuleDAO().relabelForSingleModule(sessionContext, moduleId);
 							}catch (Exception e) {
								e.printStackTrace();
								if (logger.isEnabledFor(Level.ERROR)) {
									logger.warn("Failed to relabelSetting  relabelModuleStowageForProducts  Id".intern().concat(productVrsnViewItem.getId().toString()));
								}
								throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED",new Object[] {}, e);
							}
 						}

	    		     }
    			 }
	 		 }
	 	  }
	    }
		
		updateResponse=new UpdateResponse();
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_LOADER_MODULE_STOWAGE_RELABEL_SUCCESSFUL",new Object[] {}));
		return updateResponse;
		
        }
		
		/**
		 * Relabels each module through the DAO in array order. The first failure stops the loop
		 * with MODULE_STOWAGE_RELABEL_FAILED naming that module's id, and modules before it stay
		 * relabelled. A null or empty array reports success without work.
		 */
		public UpdateResponse relabelModuleStowageForModules(SessionContext sessionContext,
				Long[] moduleIdArray) throws LoaderException {
		
			if(logger.isInfoEnabled()){
			    logger.info("Entering  relabelModuleStowageForProducts Method" + this.getClass().getName());
			}
			
		       UpdateResponse updateResponse=null;
		       
		       if(moduleIdArray != null && moduleIdArray.length > 0){
		    	   
		    	   for(int i = 0; i < moduleIdArray.length;i++) {
		    		   try {
		    			   getModuleDAO().relabelForSingleModule(sessionContext, moduleIdArray[i]);
		    		   }catch (Exception e) {
		    			   e.printStackTrace();
		    			   throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED",new Object[] {moduleIdArray[i]}, e);
		    		   }
		    	   }
		       }
		       
		       updateResponse=new UpdateResponse();
			   updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					   "EXCEPTION_LOADER_MODULE_STOWAGE_RELABEL_SUCCESSFUL",new Object[] {}));
			return updateResponse;

		}
		
		/**
		 * Relabels aircraft layouts in two passes. The first finds the draft, unlocked product
		 * versions of all given layouts and relabels them through relabelModuleStowageForProducts.
		 * The second takes the non-product modules of the first layout id, loads their
		 * non-protected stowages and rebuilds each description with relabelSetting, using each
		 * stowage's own galley label settings and its module's effective date. Any failure in
		 * either pass becomes MODULE_STOWAGE_RELABEL_FAILED.
		 */
		public UpdateResponse relabelModuleStowageForAircraftLayouts(SessionContext sessionContext,
				Long[] layoutIdArray) throws LoaderException {
			if(logger.isInfoEnabled()){
				logger.info("Entering  relabelModuleStowageForAircraftLayouts Method" + this.getClass().getName());
			}

			UpdateResponse updateResponse= null;
            List<ModuleStowage> moduleStowageList=new ArrayList<ModuleStowage>();
         	List<Long> productVrsnViewIdList=new ArrayList<Long>();
         	List<Long> moduleIdList=new ArrayList<Long>();
         	// layoutIdArray must not be null, since Arrays.asList throws NullPointerException for
         	// a null array before any work is done.
         	List<Long> layoutIdList=Arrays.asList(layoutIdArray);
         	Long[] productIdArray=new Long[1];
         	
         	if (layoutIdList != null && layoutIdList.size() > 0) {
         		try {
         			productVrsnViewIdList = getProductVrsnViewDAO().getUnlockedAndDraftProductVrnViewIdListForLayout(sessionContext, layoutIdList);
				} catch (Exception e) {
					e.printStackTrace();
					throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED",new Object[] { }, e);
				}
         	}
         	if (productVrsnViewIdList != null && productVrsnViewIdList.size() > 0) {
         		// The ids are copied into an array, so the product relabel takes its several-ids
         		// branch when more than one is found and its single-id branch when exactly one is.
         		productIdArray =new Long[productVrsnViewIdList.size()];
         		
         		for(int i =0;i<productVrsnViewIdList.size();i++){
         			productIdArray[i] = productVrsnViewIdList.get(i);
         		}
         		if (productIdArray != null && productIdArray.length > 0) {
    				try {
    					relabelModuleStowageForProducts(sessionContext, productIdArray);
    				} catch (Exception e) {
    					if (logger.isEnabledFor(Level.ERROR)) {
    						logger.warn("Failed to  relabelModuleStowageForProducts   for  relabelModuleStowageForAircraftLayouts".intern().concat(productIdArray.toString()));
    					}
    					throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED",new Object[] {}, e);
    				}
    			}
         	}
      	
         	try {
         		// Only layoutIdArray[0] is searched for non-product modules; further layout ids
         		// take part only in the product pass.
         		moduleIdList = getModuleDAO().findNonProductModuleIdListByAircraftLayoutId(sessionContext, layoutIdArray[0]);
         	} catch (Exception e) {
         		if (logger.isEnabledFor(Level.ERROR)) {
         			logger.warn("Failed to find  findNonProductModuleIdListByAircraftLayoutId   for  relabelModuleStowageForAircraftLayouts".intern().concat(layoutIdArray[0].toString()));
         		}
         		throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED",new Object[] {}, e);
         	}
         	if (moduleIdList != null && moduleIdList.size() > 0) {
         		try {
         			moduleStowageList = getModuleStowageDAO().findNonProtectedModuleStowageByModuleIdList(sessionContext, moduleIdList) ;
         		} catch (Exception e) {
         			if (logger.isEnabledFor(Level.ERROR)) {
         				logger.warn("Failed to  findNonProtectedModuleStowageByModuleIdList    for  relabelModuleStowageForAircraftLayouts".intern().concat(moduleStowageList.toString()));
         			}
         			throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED",new Object[] {}, e);
         		}
         	}
         	if (moduleStowageList != null && moduleStowageList.size() > 0) {
         		try {
         			// The null galley id and false flags make relabelSetting read label settings
         			// from each stowage's own galley and date containers by the module's effective
         			// date.
         			relabelSetting(sessionContext, moduleStowageList, null, false, null, false);
         		} catch (Exception e) {
         			if (logger.isEnabledFor(Level.ERROR)) {
         				logger.warn("Failed to  relabelSetting  for  relabelModuleStowageForAirCraftLayout".intern().concat(layoutIdArray.toString()));
         			}
         			throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED",new Object[] {}, e);
         		}
         	}
         	updateResponse = new UpdateResponse();
         	updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_MODULE_STOWAGE_RELABEL_SUCCESSFUL",new Object[] {}));
         	return updateResponse;

		}

		/**
		 * Relabels the product node of one layout through the product version DAO; a null layout
		 * id does nothing and still reports success, and any DAO failure becomes
		 * MODULE_STOWAGE_RELABEL_FAILED.
		 */
		public UpdateResponse relabelModuleStowageForStaticProductNode(SessionContext sessionContext, Long aircraftLayoutId) throws LoaderException{
			if(logger.isInfoEnabled()){
				logger.info("Entering  relabelModuleStowageForStaticProductNode Method " + this.getClass().getName());
			}

			UpdateResponse updateResponse=null;

			try{
				if(aircraftLayoutId!=null){
					
					 getProductVrsnDAO().relabelForStaticProductNode(sessionContext,aircraftLayoutId);				
				}
    		} catch (Exception e1) {
				e1.printStackTrace();
				if (logger.isEnabledFor(Level.ERROR)) {
					logger.warn("Failed to  relabel the Products   for  relabelModuleStowageForStaticProductNode".intern().concat(aircraftLayoutId.toString()));
				}
				throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED",new Object[] { }, e1);
			}

			updateResponse=new UpdateResponse();
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_LOADER_MODULE_STOWAGE_RELABEL_SUCCESSFUL",new Object[] {}));
			return updateResponse;
		}   


        /**
         * Same pattern for the module node of a layout, delegated to the module DAO.
         */
        public UpdateResponse relabelModuleStowageForStaticModuleNode(SessionContext sessionContext, Long aircraftLayoutId) throws LoaderException{
            if(logger.isInfoEnabled()){
   			logger.info("Entering  relabelModuleStowageForAircraftLayouts Method " + this.getClass().getName());
            }

			UpdateResponse updateResponse=null;

			try{
				if(aircraftLayoutId!=null){
					
					 getModuleDAO().relabelForStaticModuleNode(sessionContext,aircraftLayoutId);				
				}
    		} catch (Exception e1) {
				e1.printStackTrace();
				if (logger.isEnabledFor(Level.ERROR)) {
					logger.warn("Failed to  relabel the modules   for  relabelModuleStowageForStaticModuleNode".intern().concat(aircraftLayoutId.toString()));
				}
				throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED",new Object[] { }, e1);
			}

			updateResponse=new UpdateResponse();
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_LOADER_MODULE_STOWAGE_RELABEL_SUCCESSFUL",new Object[] {}));
			return updateResponse;
		}   
		
		/**
		 * Rebuilds and saves the description of each given stowage from its contents. Five galley
		 * settings, for quantity, code, alternate code, name and alternate name, each include
		 * their element only when equal to 1. With falg true and a positive galleyId they come
		 * once from that galley for all stowages; with falg false, from each stowage's own galley.
		 * Containers are dated by productEffDate when productFalg is set and the date is given,
		 * otherwise by the module's effective date. Each stowage is saved on its own, so a failure
		 * stops the loop with earlier ones already saved.
		 */
		private void relabelSetting(SessionContext sessionContext, List<ModuleStowage> moduleStowageList,Long galleyId,boolean falg,Date productEffDate,boolean productFalg) throws LoaderException{

		    List<ModuleContents> moduleContentList = null;
            String contCode =null;
            String contCode2 = null;
            String contName = null;
            String contName2= null;
            StringBuffer stowageDesc = null;
            ContainerVrsn containerVrsn = null;
            Galley galley =null;

			long label_qty = 0;
			long label_Code =0;
			long label_altCode = 0;
			long label_Name = 0;
			long label_altName = 0;

			//if galley id is passed
			if (falg && galleyId != null && galleyId > 0) {	
			 galley = getGalleyDAO().findById(galleyId, false);
		     label_qty = galley.getLabelQty();
			 label_Code = galley.getLabelCode();
			 label_altCode = galley.getLabelCode2();
			 label_Name = galley.getLabelDesc1();
			 label_altName = galley.getLabelDesc2();
			}
			
            if (moduleStowageList != null && moduleStowageList.size() > 0) {
                for (ModuleStowage moduleStowage: moduleStowageList) {
					if (!falg) {//label settings from the stowage's own galley
					 	galley = moduleStowage.getGalley();
						label_qty = galley.getLabelQty();
						label_Code = galley.getLabelCode();
						label_altCode = galley.getLabelCode2();
						label_Name = galley.getLabelDesc1();
						label_altName = galley.getLabelDesc2();
					 }

						Long qtySum = 0L;
						moduleContentList = new ArrayList<ModuleContents>();
						containerVrsn = null;
						String stowageContDesc = null;
						// The array has one slot per content; i counts only non-empty label lines,
						// so unused trailing slots stay null and are skipped when the description
						// is joined.
						String[] moduleLabeArray = new String[0];
						Date referenceDate = null;

						if (productFalg && productEffDate != null) {
						referenceDate = productEffDate;
						} else {
						referenceDate = moduleStowage.getModule().getEffDate();
						}
						stowageDesc = new StringBuffer();
						// Contents come from a relabel-specific DAO query keyed by the stowage id,
						// not from the stowage's own collection.
						moduleContentList = getModuleContentDAO().findModuleContentsForRelabelByModuleStowage(sessionContext,moduleStowage.getId());
						
					    if(moduleContentList!=null && moduleContentList.size()>0){
						 moduleLabeArray = new String[moduleContentList.size()];
					   }
					    int i=0;
						if(moduleContentList!=null && moduleContentList.size()>0){
							for(ModuleContents moduleContents:moduleContentList){
							  qtySum = 0L;
							  contCode = null;
							  contCode2 = null;
							  contName = null;
							  contName2= null;
                              
							 stowageContDesc= null;
						
							 //first description Quantity
							 if (label_qty == 1) {
                                 // qtySum is reset for every content, so it holds just that
                                 // content's quantity, and only when the quantity setting is on;
                                 // otherwise it stays 0 and no quantity is printed.
                                 qtySum += moduleContents.getQuantity();
							 }
							    GPPart gpPart = moduleContents.getGpPart();
							    // Forces the part type to load before its code is read.
							    Hibernate.initialize(gpPart.getGpPartType());
							//a plain part takes its label values from its part version
							if(!gpPart.getGpPartType().getPartTypeCode().equalsIgnoreCase(CONTAINER)){
								// A plain part uses whichever version its set's iterator yields
								// first; with several versions this code does not pick a
								// particular one. A part with no versions gives no code or names,
								// at most a quantity.
								Set<PartVrsn> partVrsnSet = new HashSet<PartVrsn>();
								partVrsnSet = gpPart.getPartVrsns();
								PartVrsn partVrsn = null;
								if(partVrsnSet != null){
									 Iterator iterator = partVrsnSet.iterator();
									 if (iterator.hasNext() ) {
									 partVrsn=(PartVrsn) iterator.next();
									}
								}
								// Each value is used only when its setting is 1 and its text is
								// not blank after trimming.
								if (label_Code == 1
										&& partVrsn != null && partVrsn.getPartNo() != null
										&& !partVrsn.getPartNo().trim().equalsIgnoreCase("")) {
									 if (qtySum > 0) {
							                	 contCode=partVrsn.getPartNo();
									 }else{
											contCode=partVrsn.getPartNo();
										}
								 }
								if (label_altCode == 1
										&& partVrsn != null && partVrsn.getPartNo2() != null
										&& !partVrsn.getPartNo2().trim().equalsIgnoreCase("")) {
									contCode2=partVrsn.getPartNo2();
								}
								if (label_Name == 1
										&& partVrsn != null && partVrsn.getPartName() != null
										&& !partVrsn.getPartName().trim().equalsIgnoreCase("")) {
									contName=partVrsn.getPartName();
								}
								if (label_altName == 1
										&& partVrsn != null && partVrsn.getPartName2() != null
										&& !partVrsn.getPartName2().trim().equalsIgnoreCase("")) {
									contName2=partVrsn.getPartName2();
								}
							
							 
                          //a container takes its label values from the container version valid at the reference date
							}else{
								
								containerVrsn = null;
								// The container version valid at the reference date is looked up
								// only when that date is known; with no version found the line
								// shows at most the quantity.
								if (referenceDate != null) {
								containerVrsn =getContainerDAO().getContainerByGPPartAndRefDate(sessionContext,moduleContents.getGpPart().getId(),referenceDate);
								}
								if (containerVrsn != null) {
								if (label_Code == 1
										&& containerVrsn.getContainerVrsnCode() != null
										&& !containerVrsn.getContainerVrsnCode().trim().equalsIgnoreCase("")) {
									if (qtySum > 0) {
							                	 contCode= containerVrsn.getContainerVrsnCode();
									 }else{
										 contCode= containerVrsn.getContainerVrsnCode();
										}
								}
								if (label_altCode == 1 && containerVrsn.getContainerCode2() != null
										&& !containerVrsn.getContainerCode2().trim().equalsIgnoreCase("")) {
									    contCode2=containerVrsn.getContainerCode2();
								 	  
								 }
								if (label_Name == 1
										&& containerVrsn.getContainerName() != null
										&& !containerVrsn.getContainerName().trim().equalsIgnoreCase("")) {
									contName=containerVrsn.getContainerName();
								}
								if (label_altName == 1 && containerVrsn.getContainerName2() != null
										&& !containerVrsn.getContainerName2().trim().equalsIgnoreCase("")) {
									contName2=containerVrsn.getContainerName2();
								 	   
								}
							}
							}
                              //build the label line for this content
							 
							stowageContDesc= labelString(qtySum, contCode, contCode2, contName, contName2);
							// An empty line, when no element is switched on or filled, takes no
							// slot; with quantity 0 and only the code "C12", labelString returns "
							// C12" with a leading space.
							if(stowageContDesc != null && stowageContDesc.length()>0){
			    			moduleLabeArray[i] = stowageContDesc;
			    			i++;
							}
	                          }
						}
	                        //setting the description value at module stowage table
				             
							if(moduleLabeArray!= null && moduleLabeArray.length>0){
								// Lines are joined with a newline after each, e.g. "3 x C12
								// Tray\n2 x P7 Cup\n".
								for (int j = 0; j < moduleLabeArray.length; j++) {
						    	   String labelString =moduleLabeArray[j];
						    	   if (labelString != null) {
								  stowageDesc.append(labelString);
								  stowageDesc.append("\n");
						    	   }
							}
							}
				 if(stowageDesc!= null && stowageDesc.length() > 0){
					 // A description over 1024 characters is cut to its first 1023 and then
					 // trimmed, which also drops the final newline, so the example above is stored
					 // as "3 x C12 Tray\n2 x P7 Cup". One of exactly 1024 characters is only
					 // trimmed.
					 if(stowageDesc.length() > 1024){
					 stowageDesc.setLength(1023);
					 }
			      String stowageDescString =stowageDesc.toString().trim();
					 moduleStowage.setStowageDesc(stowageDescString);
				 			//store the updated module stowage
				 			try {		            
							getModuleStowageDAO().update(sessionContext, moduleStowage);
								   } catch (Exception e) {		            	
								throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED",new Object[] { moduleStowage.getId() }, e);	
								    }
				 }else{
					 // A stowage with no label text is still saved, with the literal description
					 // "EMPTY".
					 moduleStowage.setStowageDesc("EMPTY");
                     try {		            
 						getModuleStowageDAO().update(sessionContext, moduleStowage);
 						   } catch (Exception e) {		            	
 						throw new LoaderException("MODULE_STOWAGE_RELABEL_FAILED",new Object[] { moduleStowage.getId() }, e);	
 						    }
				 }
				}	
			 }
	   }

		/**
		 * Builds one label line in fixed order: quantity followed by " x", then code, alternate
		 * code, name and alternate name, each preceded by one space. Parts that are null or empty,
		 * and a quantity that is null or not positive, are left out. Quantity 3, code "C12" and
		 * name "Tray" give "3 x C12 Tray"; no parts at all give "", which relabelSetting drops.
		 */
		private String labelString(Long qtySumLabel, String codeLabel,
				String altCodeLabel, String nameLabel, String altNameLabel) {
			StringBuffer labelString = new StringBuffer();
			String space = " ";
			if (qtySumLabel != null && qtySumLabel > 0) {
				labelString.append(qtySumLabel.toString() + space + X);
			}
			//Code string
			if (codeLabel != null && codeLabel.length() > 0) {
				labelString.append(space);
				labelString.append(codeLabel);
			}
			//altCode string
			if (altCodeLabel != null && altCodeLabel.length() > 0) {
				labelString.append(space);
				labelString.append(altCodeLabel);
			}
			//name string
			if (nameLabel != null && nameLabel.length() > 0) {
				labelString.append(space);
				labelString.append(nameLabel);
			}
			//altName string
			if (altNameLabel != null && altNameLabel.length() > 0) {
				labelString.append(space);
				labelString.append(altNameLabel);
			}
			return labelString.toString();
			
		}
		
		/**
		 * Most methods reach their collaborators through these getters, but the delete helper
		 * call, the galley save and the protected-bays lookup use the fields directly.
		 */
		public ModuleStowageDAO getModuleStowageDAO() {
			return moduleStowageDAO;
		}

		public void setModuleStowageDAO(ModuleStowageDAO moduleStowageDAO) {
			this.moduleStowageDAO = moduleStowageDAO;
		}

		public StowageBayDAO getStowageBayDAO() {
			return stowageBayDAO;
		}

		public void setStowageBayDAO(StowageBayDAO stowageBayDAO) {
			this.stowageBayDAO = stowageBayDAO;
		}

		public ContainerDAO getContainerDAO() {
			return containerDAO;
		}

		public void setContainerDAO(ContainerDAO containerDAO) {
			this.containerDAO = containerDAO;
		}

		public ModuleContentDAO getModuleContentDAO() {
			return moduleContentDAO;
		}

		public void setModuleContentDAO(ModuleContentDAO moduleContentDAO) {
			this.moduleContentDAO = moduleContentDAO;
		}
		
		public GalleyDAO getGalleyDAO() {
			return galleyDAO;
		}

		public void setGalleyDAO(GalleyDAO galleyDAO) {
			this.galleyDAO = galleyDAO;
		}

		/**
		 * Reads the protected stowage bays of a layout through the field directly; the session
		 * context is not passed on.
		 */
		public List<ProtectedStowageBaysView> getProtectedModuleStowages(
				SessionContext sessionContext, Long aircraftLayoutId) {
			return protectedStowageBaysViewDAO.findProtectedStowageBaysByAircraftLayoutId(aircraftLayoutId);
			
		}
		
		/**
		 * Finds the stowage in bay mode and, when contents exist, replaces its content set with a
		 * HashSet built from the DAO list, so contents equal by equals collapse into one. With no
		 * contents the stowage's own collection is left as loaded, and with no stowage null is
		 * returned.
		 */
		public ModuleStowage findModuleStowageWithContents(SessionContext sessionContext, Long stowageBayId,
				Long galleyId, Long moduleId) throws LoaderException {
			
			ModuleStowage moduleStowage = findModuleStowage(sessionContext, stowageBayId, galleyId, moduleId,false);
			if (moduleStowage == null) {
				return moduleStowage;
			}
		    List<ModuleContents> moduleContentsList = new ArrayList<ModuleContents>();
		    Set<ModuleContents> moduleContentsSet = null;
			
			moduleContentsList=getModuleContentDAO().findModuleContentByModuleStowage(sessionContext,moduleStowage.getId());
		    if(moduleContentsList != null && moduleContentsList.size()>0){
		     moduleContentsSet = new HashSet<ModuleContents>(moduleContentsList);
		     moduleStowage.setModuleContents(moduleContentsSet);
			}
		    return moduleStowage;
		}
		
		/**
		 * Gathers the contents of every stowage of a galley and module in one query by stowage
		 * ids; with no stowages the empty list is returned without a content query.
		 */
		public List<ModuleContents> getAllModuleContentsByGalleyIdMouleId (SessionContext sessionContext, Long galleyId , Long moduleId)  
				throws LoaderException{
			
			List<Long> moduleStowageIdList = new ArrayList<Long>();
			List<ModuleContents> moduleContentsList = new ArrayList<ModuleContents>();
			
			moduleStowageIdList = getModuleStowageDAO().getAllModuleStowageIdListByGalleyIdMouleId(sessionContext,galleyId,moduleId);
			
			if (moduleStowageIdList != null && moduleStowageIdList.size() > 0) {
				moduleContentsList = getModuleContentDAO().findModuleContentListByModuleStowageIdList(sessionContext, moduleStowageIdList);
			} else {
				return moduleContentsList;
			}
			
			return moduleContentsList;
			
		}

		/**
		 * Builds one weight row per stowage bay of a module galley, with capacity, loaded weight
		 * and free weight in one display unit, then removes unused bays and the parent bays of
		 * straddled ones and sorts by bay number. For composite galleys the bays come from
		 * stowageBayIds, otherwise from the galley. The display unit is the preference unit when
		 * that preference has text, else the bay's own unit, else "GR"; stored weights are
		 * converted from grams.
		 */
		public List<StowageWeightPanelVO> getWeightPanelForModuleGalley(
				SessionContext sessionContext, Long moduleGalleyId, Boolean isComposite, Long[] stowageBayIds)
				throws LoaderException {
			if(logger.isInfoEnabled()){
			    logger.info("Entering  getWeightPanelForModuleGalley Method" + this.getClass().getName());
			}
			
			// moduleGalleyId must be at least 1; null, zero or negative throws
			// MODULE_GALLEY_INVALID_FAILED before any lookup.
			if (moduleGalleyId == null || (moduleGalleyId != null && moduleGalleyId < 1)) throw new LoaderException("MODULE_GALLEY_INVALID_FAILED", new Object[] {});
			
			
			List<StowageWeightPanelVO> stowageWeightPanelVOList = new ArrayList<StowageWeightPanelVO>();
			List<ExcludeListVO> excludeVOList = new ArrayList<ExcludeListVO>();
			ModuleGalley moduleGalley = null;
			String systemUOM = null;
			String systemUOMText = null;
			boolean systemUOMFalg = false;
			StowageWeightPanelVO stowageWeightPanelVO = null;
			ExcludeListVO excludeListVO = null;
			UnitOfMeasureUtil unitMU = new UnitOfMeasureUtil();
			List<StowageBay> stowageBayList = null;
			List<Long> excludeList = new ArrayList<Long>();
			Long galleyId = null;
			Long moduleId = null;
			
			//fetch the system weight uom from the preferences
			try{
				// A failure to read the preference is logged and treated as no preference, so bay
				// units are used instead.
				systemUOMText = (String) getPreferenceManager().findPreference(sessionContext).getPreferenceValue("UOMWeight_TEXT");		
			}catch(GenericBusinessException e){
				e.printStackTrace();
				logger.error(e);
			}
			
			if (systemUOMText != null && systemUOMText.length() > 0) {
				String SPLIT_STR = "-";
				// Only the text before the first "-" is used as the unit, so a value "LB-Pounds"
				// gives "LB". StringTokenizer skips empty tokens, so "-LB" also gives "LB", while
				// a value made only of dashes leaves the unit null with the flag still set.
				StringTokenizer stToken = new StringTokenizer(systemUOMText ,SPLIT_STR); 
				String[] splitStr = new String[stToken.countTokens()];
				int index = 0;
				while(stToken.hasMoreElements()){
					splitStr[index++] = stToken.nextToken();
				}   
				
				index =0;
				if(index < splitStr.length) {
					systemUOM = splitStr[index];
				}
				systemUOMFalg = true;
				
			} else {
				systemUOMFalg = false;
			}
			
			try{
				// A load failure is reported as MODULE_GALLEY_FETCH_FAILED without its cause. If
				// the module galley is null, no bays are read and the result is an empty list.
				moduleGalley = getModuleGalleyDAO().findById(moduleGalleyId, false);
			} catch (Exception e) {
				logger.error(e);
				e.printStackTrace();
				throw new LoaderException("MODULE_GALLEY_FETCH_FAILED", new Object[] {});
			}
			
			if(moduleGalley != null ){
				galleyId = moduleGalley.getGalley().getId();
				moduleId = moduleGalley.getModule().getId();
				try{
					// isComposite is unboxed here and must not be null.
					if (isComposite) {
						stowageBayList = getStowageBays(sessionContext, stowageBayIds);
					} else {
						stowageBayList = getStowageBayDAO().findStowageBayListByGalleyId(
							 sessionContext, galleyId);
					}
				} catch (Exception e) {
					logger.error(e);
					e.printStackTrace();
					throw new LoaderException("STOWAGE_FETCH_BY_GALLEY_FAILED", new Object[] {});
				}
			}
			
			Double stowBaseWeightinUOM = 0.0;
			String uomAbb = null;
			ModuleStowage moduleStowage = null;
			
			//to set all the values in StowageWeightPanelVO from module stowage table for all stowages
			if(stowageBayList != null && stowageBayList.size() > 0)	{

			for (StowageBay stowageBay: stowageBayList) {
					
				uomAbb = null;
				moduleStowage = null; 
				stowageWeightPanelVO = new StowageWeightPanelVO();
				stowageWeightPanelVO.setStowageBayId(stowageBay.getId());
				stowageWeightPanelVO.setGalleyId(galleyId);
				stowageWeightPanelVO.setModuleId(moduleId);
				stowageWeightPanelVO.setModuleGalleyId(moduleGalleyId);
				stowageWeightPanelVO.setStowageBayNo(stowageBay.getStowageBayNo());
				stowageWeightPanelVO.setStowageBayName(stowageBay.getStowageBayName());
				
				//Fetch module stowge for all stowages from the table
				if (galleyId != null && moduleId != null) {
					try {
					  if (isComposite) {
							// Composite bays are matched with galley 0L through findModuleStowage,
							// whose errors are caught below.
							moduleStowage = findModuleStowage(sessionContext, stowageBay.getId(),0L, moduleId, false);
						} else {
							moduleStowage = getModuleStowageDAO().findModuleStowage(stowageBay.getId(), galleyId, moduleId, sessionContext.getCarrierId());
						}
					} catch (Exception e) {
						// A failed lookup is logged and the bay is treated as having no stowage.
						logger.error(e);
						e.printStackTrace();
					}
				}
             if (moduleStowage == null) {
				 // A bay without a stowage still gets a row, but its id goes on the exclude list
				 // so the row is removed before returning.
				 excludeList.add(stowageBay.getId());
				 } 
				//a straddled stowage takes the base max weight of itself and its super stowage,
				//and the super stowage is added to the exclude list
				
				if(moduleStowage != null &&  stowageBay.getStowageIndex() == 1 && moduleStowage.getIsStraddled() == 1){
                  // A straddled first-index bay takes its own base weight plus its parent's, e.g.
                  // 5000 g and 3000 g give 8000 g, and the parent bay is excluded. A straddled bay
                  // with no parent gets no base weight, so its capacity stays 0.0.
                  if(stowageBay.getStowageBay() != null){ 
                   excludeList.add(stowageBay.getStowageBay().getId());
                 	stowageWeightPanelVO.setStowageBayBaseMaxWeight(stowageBay.getStowageBayBaseMaxWeight() + stowageBay.getStowageBay().getStowageBayBaseMaxWeight());
                  }
			     } else {
    				 stowageWeightPanelVO.setStowageBayBaseMaxWeight(stowageBay.getStowageBayBaseMaxWeight());
			     }
				
				//convert the base max weight to the display uom and set it to the vo
				
				stowBaseWeightinUOM = 0.0;
				
					// The preference unit wins whenever the preference had text; if that text
					// yielded no unit, no unit code is set and capacity stays 0.0 even when the
					// bay has a unit of its own.
					if (systemUOMFalg) {
						if (systemUOM != null && systemUOM.length() > 0) {
							// The trimmed value is written back into systemUOM, so later bays and
							// the weight conversion below reuse it.
							systemUOM = systemUOM.trim();
							stowageWeightPanelVO.setUomCode(systemUOM);
							if (stowageWeightPanelVO.getStowageBayBaseMaxWeight() != null && systemUOM.length() > 0) {
								try {
									// Capacity is converted from grams to the display unit; a
									// conversion failure is logged and leaves capacity at 0.0.
									stowBaseWeightinUOM = unitMU.convert(
											stowageWeightPanelVO.getStowageBayBaseMaxWeight(),
											 "GRAM", systemUOM);
								} catch (Exception e) {
									e.printStackTrace();
									logger.error(e);
								}
							}
						}
					} else if(stowageBay.getUom() != null) {
						// uomAbb is reset for each bay, so the stowage weight conversion below
						// uses this bay's unit or "GR", never one left from an earlier bay.
						uomAbb = stowageBay.getUom().getAbbreviation();
						uomAbb = uomAbb.trim();
						stowageWeightPanelVO.setUomCode(uomAbb);
						if (stowageWeightPanelVO.getStowageBayBaseMaxWeight() != null && uomAbb.length() > 0) {
							try {
								stowBaseWeightinUOM = unitMU.convert(
										stowageWeightPanelVO.getStowageBayBaseMaxWeight(),"GRAM",  uomAbb);
							} catch (Exception e) {
								e.printStackTrace();
								logger.error(e);
							}
						}
					} else {
						// With neither a preference unit nor a bay unit, "GR" is used as the
						// display unit.
						uomAbb="GR";
						
						stowageWeightPanelVO.setUomCode(uomAbb);
						if (stowageWeightPanelVO.getStowageBayBaseMaxWeight() != null) {
							try {
								stowBaseWeightinUOM = unitMU.convert(
										stowageWeightPanelVO.getStowageBayBaseMaxWeight(), "GRAM",uomAbb);
							} catch (Exception e) {
								e.printStackTrace();
								logger.error(e);
							}
						}
					}
					stowageWeightPanelVO.setStowageWeightCapacity(stowBaseWeightinUOM);
				
					//Fetching module stowage weight and convert it to system uom and set to vo
				
                 if (moduleStowage != null && moduleStowage.getId() > 0) {

                	// Null weights count as 0.0 grams.
                	Double freeWeight = (moduleStowage.getFreeWeight() == null ? 0.0:moduleStowage.getFreeWeight().doubleValue()) ;
			     	Double moduleStowgeWeight = (moduleStowage.getWeight() == null ? 0.0:moduleStowage.getWeight().doubleValue()) ;
			     	Double uomFreeWeight = 0.0;
			     	Double uomModuleStowgeWeight = 0.0;
			     	
			     	if (systemUOMFalg) {
						if (systemUOM != null && systemUOM.length() > 0) {
							systemUOM = systemUOM.trim();
							 
							if (freeWeight != null  && systemUOM.length() > 0) {					 
							   // Unlike the bay-unit branch, conversions in this branch are not
							   // caught, so a failure here leaves the method with the exception.
							   uomFreeWeight = unitMU.convert(freeWeight,"GRAM",systemUOM);
							}
							if (moduleStowgeWeight != null && systemUOM.length() > 0) {
							   uomModuleStowgeWeight = unitMU.convert(moduleStowgeWeight,
									                     "GRAM",systemUOM);
                            }
				     	}
			     	    
				    
					} else if (uomAbb != null) {
						uomAbb = uomAbb.trim();
						 
						if (freeWeight != null  && uomAbb.length() > 0) {					 
						   try {
							uomFreeWeight = unitMU.convert(freeWeight,"GRAM",uomAbb);
						} catch (Exception e1) {
							logger.error(e1);
							e1.printStackTrace();
						}
						}
						if (moduleStowgeWeight != null && uomAbb.length() > 0) {
						   try {
								   uomModuleStowgeWeight = unitMU.convert(moduleStowgeWeight,
								                     "GRAM",uomAbb);
							   } catch (Exception e) {
								     e.printStackTrace();
							   	     logger.error(e);
					           }
                        }
					}
			     	
					 // When no unit branch applies, both values stay 0.0 and the stowage is not
					 // marked overweight.
					 stowageWeightPanelVO.setModuleStowageWeight(uomModuleStowgeWeight);
					 stowageWeightPanelVO.setFreeWeight(uomFreeWeight);
					//a negative free weight marks the stowage as overweight
					 if (uomFreeWeight < 0.0) {
						 // Overweight is marked when the converted free weight is negative; a free
						 // weight converting to -0.2 is marked, while 0 is not.
						 stowageWeightPanelVO.setOverweightFalg(true);
                     } else {
                    	 stowageWeightPanelVO.setOverweightFalg(false);
                     }
					 
                 } else {
                	 //set the discrepancy value as zero
                	 stowageWeightPanelVO.setModuleStowageWeight(0.0);
                	 // A bay without a saved stowage shows no load and its whole capacity as free;
                	 // bays with no stowage at all are then removed by the exclude pass below.
                	 stowageWeightPanelVO.setFreeWeight(stowBaseWeightinUOM);
                 }
  			     // Only rows with a bay number are kept; the sort below compares these numbers.
  			     if (stowageWeightPanelVO != null && stowageWeightPanelVO.getStowageBayNo() != null) {

      			   stowageWeightPanelVOList.add(stowageWeightPanelVO);
      		  	} 
				    if (excludeListVO != null && excludeListVO.getStowageBayNo() != null) {
				      excludeVOList.add(excludeListVO); 			   
      		  	} 
			}//end of stowage bay for loop
		
			} // if stowage bay list end
			
			//excluding the straddled stowages details
			
			Iterator<Long> i=excludeList.iterator();
	        // Each excluded id removes at most one row, the first with that bay id. For bays A
	        // (first-index, straddled onto B), B and C (no stowage), only A is returned, with the
	        // combined capacity of A and B.
	        while(i.hasNext()){
	           Long excludeStowId = i.next();
			   for (int j = 0; j < stowageWeightPanelVOList.size(); j++) {
				StowageWeightPanelVO stowageWeightPanelVO2 = stowageWeightPanelVOList.get(j);
				if (stowageWeightPanelVO2.getStowageBayId().equals(excludeStowId)) {
					stowageWeightPanelVOList.remove(j);
                     break;
			   	}	
	          }  
            }
			
	        if (stowageWeightPanelVOList != null && stowageWeightPanelVOList.size() > 0) {
				
			 // Rows end ordered by bay number as text; see stowageBayComparator.
			 Collections.sort(stowageWeightPanelVOList, new stowageBayComparator());
	        }
	        
			return stowageWeightPanelVOList;
		
		}

		/**
		 * Loads each bay through findStowageBay in array order; one invalid id fails the whole
		 * call, and a null array gives an empty list.
		 */
		private List<StowageBay> getStowageBays(SessionContext sessionContext,
				Long[] stowageBayIds) throws LoaderException {
		    List<StowageBay> allStowageBayList = new ArrayList<StowageBay>();
		    
		    if (stowageBayIds != null) {
		    	for (Long stowagebayId : stowageBayIds) {
		    		allStowageBayList.add(findStowageBay(sessionContext, stowagebayId));
		    	}
		    	
		    	return allStowageBayList;
		    }
		    return allStowageBayList;
		}

		/**
		 * Builds content panel rows for a galley's bays and one module: one row per content, with
		 * part or container code, name, type and quantity, plus a bare row for a bay that has no
		 * stowage or no contents. A bare row is left out when an earlier bay in the loop already
		 * produced content rows under the same stowage code, compared without regard to case. Rows
		 * are sorted by stowage code.
		 */
		public List<ILEContentPanelVO> getILEContentPanel(
				SessionContext sessionContext, Long galleyId, Long moduleId,
				Boolean isComposite, Long[] stowageBayIds) throws LoaderException {
			List<StowageBay> stowageBayList = new ArrayList<StowageBay>();
			List<ILEContentPanelVO> ileContentPanelVoList = new ArrayList<ILEContentPanelVO>();
			ILEContentPanelVO ileContentPanelVO = null;
			ModuleStowage moduleStowage = null;
			List<ModuleContents> moduleContentsList = new ArrayList<ModuleContents>();
			
			Set<String> stowageBayCodeSet = new HashSet<String>();
			if (isComposite) {
				stowageBayList = getStowageBays(sessionContext, stowageBayIds);
			} else {
				stowageBayList = getStowageBayDAO().findStowageBayListByGalleyId(
					 sessionContext, galleyId);
			}
			
			// The module is loaded once; its effective date dates every container lookup, and when
			// it is null the current date from DateUtil is used and kept for the rest of the call.
			Module module=getModuleDAO().findById(moduleId, false);
			Date moduleEffDate=module.getEffDate();
			
			for (StowageBay stowageBay : stowageBayList) {
				
				moduleStowage= null;
				if (isComposite) {
					// Composite galleys resolve stowages in bay mode with galley 0L;
					// findModuleStowage errors are not caught here and end the call.
					moduleStowage = findModuleStowage(sessionContext, stowageBay.getId(),0L, moduleId, false);
				} else {
					moduleStowage = getModuleStowageDAO().findModuleStowage(stowageBay.getId(), galleyId, moduleId, sessionContext.getCarrierId());
				}
				
				if (moduleStowage != null) {
					 moduleContentsList = new ArrayList<ModuleContents>();
					 moduleContentsList = getModuleContentDAO()
					  .findModuleContentByModuleStowage(sessionContext,
							moduleStowage.getId());
					if(moduleContentsList != null && moduleContentsList.size() > 0) {
						for (ModuleContents moduleContents : moduleContentsList) {
							ileContentPanelVO = new ILEContentPanelVO();
							ileContentPanelVO.setStowageCode(stowageBay.getStowageBayNo());
							//remember stowage codes that already have content rows
							stowageBayCodeSet.add(stowageBay.getStowageBayNo());
							
							ileContentPanelVO.setStowageName(stowageBay.getStowageBayName());
							ileContentPanelVO.setStowageId(stowageBay.getId());
							if (moduleContents.getGpPart().getGpPartType().getPartTypeCode().equalsIgnoreCase(CONTAINER)) {
								if (moduleEffDate == null){
																			 
								 moduleEffDate = DateUtil.getDate();
								}
							     
								
								ContainerVrsn containerVrsn = getContainerDAO()
										.getContainerByGPPartAndRefDate(sessionContext,
												moduleContents.getGpPart().getId(),
												moduleEffDate);

								// A container with no version at that date still gets a row,
								// carrying only the stowage code, name and id.
								if (containerVrsn != null) {
									ileContentPanelVO.setPartCode(containerVrsn
											.getContainerVrsnCode());
									ileContentPanelVO.setPartName(containerVrsn
											.getContainerName());
									// The container type and base part are loaded before their
									// codes are read.
									Hibernate.initialize(containerVrsn
											.getContainerType());
									ileContentPanelVO.setContainerTypeCode(containerVrsn
											.getContainerType().getContainerTypeCode());
									Hibernate.initialize(containerVrsn.getBaseGpPart());
									ileContentPanelVO.setContainerTypePart(containerVrsn
											.getBaseGpPart().getGpPartNo());
									ileContentPanelVO.setQuantity(new Long(moduleContents.getQuantity()));
									ileContentPanelVO.setIsContainer(true);
								}
								
							} else {
								// A plain part is reloaded by id; its name comes from whichever
								// part version the set's iterator yields first, or falls back to
								// the part number when it has none, and its type code is the
								// literal "ITEM".
								GPPart gpPart = getPartDao().findById(
										moduleContents.getGpPart().getId(), false);
								ileContentPanelVO.setPartCode(gpPart
										.getGpPartNo());
								Set<PartVrsn> partVrsnSet = new HashSet<PartVrsn>();
								partVrsnSet = gpPart.getPartVrsns();
								if(partVrsnSet != null && partVrsnSet.size() > 0){
				   				   Iterator iterator = partVrsnSet.iterator();
								   if (iterator.hasNext() ) {
								    PartVrsn partVrsn = (PartVrsn) iterator.next();
								    ileContentPanelVO.setPartName(partVrsn.getPartName());
								   }
								}else{
								  ileContentPanelVO.setPartName(gpPart.getGpPartNo());	
								}
								
								ileContentPanelVO.setContainerTypeCode("ITEM");
								ileContentPanelVO.setQuantity(new Long(moduleContents.getQuantity()));
								ileContentPanelVO.setIsContainer(false);
							}
							ileContentPanelVoList.add(ileContentPanelVO);
						}
					} else {
						ileContentPanelVO = new ILEContentPanelVO();
						ileContentPanelVO.setStowageCode(stowageBay.getStowageBayNo());
						ileContentPanelVO.setStowageName(stowageBay.getStowageBayName());
						ileContentPanelVO.setStowageId(stowageBay.getId());
						
						
						//skip the empty row when the stowage code already has content rows
						boolean falg = false;
						// Only codes seen earlier in the loop count, so a bare row for a bay that
						// comes before a same-coded bay with contents is kept.
						if(stowageBayCodeSet != null){
							for(String oldStowageCode:stowageBayCodeSet){
								if(stowageBay.getStowageBayNo().equalsIgnoreCase(oldStowageCode)){
									falg=true;
								}
							}
						}
						if(!falg){
							ileContentPanelVoList.add(ileContentPanelVO);
						}
					}
				} else {
					ileContentPanelVO = new ILEContentPanelVO();
					ileContentPanelVO.setStowageCode(stowageBay.getStowageBayNo());
					ileContentPanelVO.setStowageName(stowageBay.getStowageBayName());
					ileContentPanelVO.setStowageId(stowageBay.getId());
					
					//skip the empty row when the stowage code already has content rows
					boolean falg = false;
					// Same check as above, for a bay with no stowage at all.
					if(stowageBayCodeSet != null){
						for(String oldStowageCode:stowageBayCodeSet){
							if(stowageBay.getStowageBayNo().equalsIgnoreCase(oldStowageCode)){
								falg=true;
							}
						}
					}
					if(!falg){
						ileContentPanelVoList.add(ileContentPanelVO);
					}
				}
			}
			
			if(ileContentPanelVoList != null && ileContentPanelVoList.size() > 0) {
				Collections.sort(ileContentPanelVoList, new ILEContentPanelVOComparator());
	        }
			
			return ileContentPanelVoList;
		}

		/**
		 * Collects content panel rows for every galley of an aircraft layout and tags each row
		 * with its galley code. For a composite galley all of its bays are passed as ids, so
		 * getILEContentPanel resolves them through findStowageBay; for other galleys the id array
		 * is not used. Rows keep galley order, and each galley's rows are sorted by stowage code.
		 */
		public List<ILEContentPanelVO> getILEContentPanelForACLayout(
				SessionContext sessionContext, Long acLayoutId, Long moduleId)
				throws LoaderException {
			
			List<ILEContentPanelVO> ileContentPanelVoList = new ArrayList<ILEContentPanelVO>();
			List<ILEContentPanelVO> ileContentPanelVoListForAC = new ArrayList<ILEContentPanelVO>();
			ILEContentPanelVO ileContentPanelVOAC = null;
			
			List<StowageBay> stowageBayList = new ArrayList<StowageBay>(); 
			List<Galley> galleyList = getGalleyDAO().findGalleys(sessionContext, acLayoutId);
			
		    Boolean isComposite;
		    Long[] stowageBayIds = null;

		    for (Galley galley: galleyList) {
		    	//find composite flag in galley 
		    	if (galley.getIsComposite() == 1) {
		    		isComposite = true;
		    		stowageBayList = getStowageBayDAO().findStowageBayListByGalleyId(
							 sessionContext, galley.getId());
		    		stowageBayIds = new Long[stowageBayList.size()];
		    		for (int i = 0; i < stowageBayList.size(); i++) {
		    			stowageBayIds[i] = stowageBayList.get(i).getId();
		    		}
		    	} else {
		    		isComposite = false;
		    	}
		       
		    	ileContentPanelVoList = getILEContentPanel(sessionContext,
		    			galley.getId(), moduleId, isComposite,stowageBayIds);
			   
		    	for (ILEContentPanelVO ileContentPanelVO: ileContentPanelVoList) {
	    			ileContentPanelVOAC = new ILEContentPanelVO();
	    			// The row returned by getILEContentPanel is the one tagged and added, not a
	    			// copy of it.
	    			ileContentPanelVOAC = ileContentPanelVO;
	    			ileContentPanelVOAC.setGalleyCode(galley.getGalleyCode());
	    			ileContentPanelVoListForAC.add(ileContentPanelVOAC);
			    }
		    }
			
			return ileContentPanelVoListForAC;
		}

		public List<ILEContentPanelVO> getILEContentPanelForModule(
				SessionContext sessionContext, Long moduleId)
				throws LoaderException {
			
			return getModuleStowageDAO().getILEContentPanelForModule(sessionContext, moduleId);
		}

		/**
		 * Replaces the destination stowage's contents with copies of the source's, saves it,
		 * rebuilds its description with relabelSetting and returns the description as stored. Each
		 * copy keeps the source content's part, flags, exchange type, class of service, module,
		 * quantity, space and weight but belongs to the destination stowage. When the source has
		 * no contents, no save or relabel runs here and the destination is re-read as stored.
		 */
		public String copyModuleStowage(SessionContext sessionContext,
				Long sourceModuleStowageId, Long destModuleStowageId)
				throws LoaderException {
			
			ModuleStowage sourceModuleStowage = null;
			ModuleStowage destModuleStowage = null;
			Set<ModuleContents> sourceModuleContentSet = new HashSet<ModuleContents>();
			Set<ModuleContents> destModuleContentSet = new HashSet<ModuleContents>();
			
			sourceModuleStowage = getModuleStowageDAO().findById(sourceModuleStowageId, false);
			destModuleStowage = getModuleStowageDAO().findById(destModuleStowageId, false);
			
			List<ModuleStowage> moduleStowageList = new ArrayList<ModuleStowage>();
			
		    destModuleStowage.setModuleContents(new HashSet<ModuleContents>());
			if (sourceModuleStowage != null && sourceModuleStowage.getModuleContents() != null
					&& sourceModuleStowage.getModuleContents().size() >0) {
			
				sourceModuleContentSet = sourceModuleStowage.getModuleContents();
				
				for (ModuleContents moduleContents : sourceModuleContentSet) {
					ModuleContents destModuleContent = new ModuleContents();
					
					destModuleContent.setGpPart(moduleContents.getGpPart());
					destModuleContent.setIsItem(moduleContents.getIsItem());
					destModuleContent.setExchangeType(moduleContents.getExchangeType());
					destModuleContent.setClassOfSvc(moduleContents.getClassOfSvc());
					destModuleContent.setModule(moduleContents.getModule());
					destModuleContent.setModuleStowage(destModuleStowage);
					destModuleContent.setIsDefault(moduleContents.getIsDefault());
					destModuleContent.setQuantity(moduleContents.getQuantity());
					destModuleContent.setSpace(moduleContents.getSpace());
					destModuleContent.setWeight(moduleContents.getWeight());
					
					destModuleContentSet.add(destModuleContent);
				}
				
				destModuleStowage.setModuleContents(destModuleContentSet);
				destModuleStowage = getModuleStowageDAO().update(sessionContext, destModuleStowage);
				
				moduleStowageList.add(destModuleStowage);
				// The 0L galley id with falg false makes relabelSetting use the destination's own
				// galley label settings and its module's effective date.
				relabelSetting(sessionContext, moduleStowageList, 0L, false, null, false);
			}
			
			// The row is re-read by key so the returned text is the stored description, e.g.
			// "EMPTY" when the copied contents produce no label text.
			destModuleStowage = getModuleStowageDAO().getById(destModuleStowageId);
			
			return destModuleStowage.getStowageDesc();
		}
		
		/**
		 * Loads the stowage with the bay, galley, layout and module that updateModuleStowage reads
		 * for its task log texts.
		 */
		private ModuleStowage getModuleStowageForTaskPanel(SessionContext sessionContext, Long moduleStowageId) {
		
			ModuleStowage moduleStowage = null;
			
		    moduleStowage= getModuleStowageDAO().getModuleStowageForTaskPanel(sessionContext,moduleStowageId);
		    
		    return moduleStowage;
		}

		public NotesEntityManager getNotesEntityManger() {
			return notesEntityManger;
		}

		public void setNotesEntityManger(NotesEntityManager notesEntityManger) {
			this.notesEntityManger = notesEntityManger;
		}
		
		public ModuleGalleyDAO getModuleGalleyDAO() {
			return moduleGalleyDAO;
		}

		public void setModuleGalleyDAO(ModuleGalleyDAO moduleGalleyDAO) {
			this.moduleGalleyDAO = moduleGalleyDAO;
		}

		public ProductVrsnViewDAO getProductVrsnViewDAO() {
			return productVrsnViewDAO;
		}

		public void setProductVrsnViewDAO(ProductVrsnViewDAO productVrsnViewDAO) {
			this.productVrsnViewDAO = productVrsnViewDAO;
		}

		public ModuleDAO getModuleDAO() {
			return moduleDAO;
		}

		public void setModuleDAO(ModuleDAO moduleDAO) {
			this.moduleDAO = moduleDAO;
		}

		public EntityTypeDAO getEntityTypeDAO() {
			return entityTypeDAO;
		}

		public void setEntityTypeDAO(EntityTypeDAO entityTypeDAO) {
			this.entityTypeDAO = entityTypeDAO;
		}
		
		public TaskmanLogDAO getTaskmanLogDAO() {
			return taskmanLogDAO;
		}

		public void setTaskmanLogDAO(TaskmanLogDAO taskmanLogDAO) {
			this.taskmanLogDAO = taskmanLogDAO;
		}

		public TaskManagerDAO getTaskManagerDAO() {
			return taskManagerDAO;
		}

		public void setTaskManagerDAO(TaskManagerDAO taskManagerDAO) {
			this.taskManagerDAO = taskManagerDAO;
		}

		public ProtectedStowageBaysViewDAO getProtectedStowageBaysViewDAO() {
			return protectedStowageBaysViewDAO;
		}

		public void setProtectedStowageBaysViewDAO(
				ProtectedStowageBaysViewDAO protectedStowageBaysViewDAO) {
			this.protectedStowageBaysViewDAO = protectedStowageBaysViewDAO;
		}

		public PreferenceManager getPreferenceManager() {
			return preferenceManager;
		}

		public void setPreferenceManager(PreferenceManager preferenceManager) {
			this.preferenceManager = preferenceManager;
		}

		public PartDao getPartDao() {
			return partDao;
		}

		public void setPartDao(PartDao partDao) {
			this.partDao = partDao;
		}

		/**
		 * Runs the DAO's drag and drop of content from srcStowageId onto destStowageId and returns
		 * a two-element list: the destination stowage re-read by module and bay, then the DAO's
		 * result codes. A DataAccessException or SQLException is logged and swallowed, leaving the
		 * codes element null while the stowage is still returned.
		 */
		public List<Object> dragAndDropStowageContent(SessionContext sessionContext, Long srcStowageId, Long moduleId, Long destStowageId){

			String codes = null;
			List<Object> finalList=new ArrayList<Object>(2);

			try {
				codes = getModuleStowageDAO().dragAndDropStowageContent(sessionContext, srcStowageId, moduleId, destStowageId);
			} catch (DataAccessException daex) {
				// The message is written at info level, but only when debug is enabled.
				if(logger.isDebugEnabled()){
					logger.info("DataAccessException in dragAndDropStowageContent method.");
				}
			} catch (SQLException daex){
				if(logger.isDebugEnabled()){
					logger.info("SQLException in dragAndDropStowageContent method.");
				}
			}
			finalList.add(findModuleStowageByModuleIdStowageId(sessionContext, moduleId, destStowageId));
			finalList.add(codes);
			return finalList;
		}
		
		/**
		 * Same shape as dragAndDropStowageContent, for parts given in the gpPartIds string;
		 * database errors are logged at info level without a debug check and leave the codes null.
		 */
		public List<Object> dragAndDropGPParts(SessionContext sessionContext, String gpPartIds, Long moduleId, Long destStowageId){

			String codes = null;
			List<Object> finalList=new ArrayList<Object>(2);

			try {
				codes = getModuleStowageDAO().dragAndDropGPParts(sessionContext, gpPartIds, moduleId, destStowageId);
			} catch (DataAccessException daex) {
				logger.info("DataAccessException in dragAndDropStowageContent method.");
			} catch (SQLException daex){
				logger.info("SQLException in dragAndDropStowageContent method.");
			}
			finalList.add(findModuleStowageByModuleIdStowageId(sessionContext, moduleId, destStowageId));
			finalList.add(codes);
			return finalList;
		}

		/**
		 * Sets exchange type and class of service on one stowage through the DAO and reports a
		 * code: SUCCESS when at least one row changed, MODULE_STOWAGE_EMPTY when none did, null
		 * after a database error. The normal result lists the stowage re-read by module and bay
		 * first and the code second.
		 */
		public List<Object> dragAndDropExchangeTypePassClass(SessionContext sessionContext, Long moduleId, 
				Long stowageBayId, Long moduleStowageId, Long exchangeTypeId, Long classOfSVCId){
			String codes = null;
			int updatedCount=0;
			List<Object> finalList=new ArrayList<Object>(2);
			try{
				// With no stowage id the list holds only "NO_MODULE_STOWAGE", at index 0 where
				// other results keep the stowage, so callers must check the size before reading.
				if(moduleStowageId==null){
					codes="NO_MODULE_STOWAGE";
					finalList.add(codes);
					return finalList;
				}
				updatedCount = getModuleStowageDAO().dragAndDropExchangeTypePassClass(sessionContext, moduleStowageId, exchangeTypeId, classOfSVCId);
				if (updatedCount>0)
					 codes="SUCCESS";
				else
					codes="MODULE_STOWAGE_EMPTY";
			} catch (DataAccessException daex) {
				logger.info("DataAccessException in dragAndDropExchangeTypePassClass method.");
			} catch (SQLException daex){
				logger.info("SQLException in dragAndDropExchangeTypePassClass method.");
			}
			finalList.add(findModuleStowageByModuleIdStowageId(sessionContext, moduleId, stowageBayId));
			finalList.add(codes);
			return finalList;
		}
		
		public ModuleStowage findModuleStowageByModuleIdStowageId(SessionContext sessionContext, Long moduleId, Long stowageBayId){
			return getModuleStowageDAO().findModuleStowageByModuleIdStowageId(sessionContext, moduleId, stowageBayId);	
		}

		
		public List<ILEContentPanelVO> getILEContentPanelForSimulation(
				SessionContext sessionContext, Long galleyId, Long moduleId,
				Boolean isComposite, Date effDate)
				throws LoaderException {
			
			return getModuleStowageDAO().getILEContentPanelForSimulation(sessionContext, galleyId, moduleId, effDate);
		}

		/**
		 * Returns the stowages of a galley and module with their bays loaded, each description
		 * replaced by that of the first simulation row with the same stowage id. Stowages with no
		 * matching row keep their stored description. The change is made on the loaded objects
		 * only; nothing is saved here.
		 */
		public List<ModuleStowage> getModuleStowageForSimulation(
				SessionContext sessionContext, Long moduleId, Long galleyId,
				Date simulatoinDate) throws LoaderException {

			List<ModuleStowage> allModuleStowageList = new ArrayList<ModuleStowage>();
			List<SimulationModuleStowageVO> allModuleStowageSimulationList = new ArrayList<SimulationModuleStowageVO>();
			
			allModuleStowageList = fetchAllModuleStowageByGalleyIdAndModuleId(sessionContext, galleyId, moduleId);
			allModuleStowageSimulationList = getModuleStowageDAO().getModuleStowageForSimulation(sessionContext, moduleId, galleyId, simulatoinDate);
			
			// each stowage takes the description of its first simulated match
			for(ModuleStowage mStowage : allModuleStowageList){
				// For example, rows for ids 5 and 9 change stowages 5 and 9, and a second row for
				// 5 is never read.
				for(SimulationModuleStowageVO sMStowage:allModuleStowageSimulationList){
					if (mStowage.getId().equals(sMStowage.getModuleStowageId())){
						mStowage.setStowageDesc(sMStowage.getModuleStowageDesc());
						break;
					}
				}
			}
			
			return allModuleStowageList;
		}

		/**
		 * The simulation weight panel is built entirely by the DAO for the given galley, module
		 * and date.
		 */
		public List<IleSimulationWeightPanelVO> getWeightPanelForSimulation(
				SessionContext sessionContext, Long galleyId, Long moduleId,
				Date effDate) throws LoaderException {
			
			return getModuleStowageDAO().getWeightPanelForSimulation(sessionContext, galleyId, moduleId, effDate);
		}

		public List<SimulationWeightVO> getWeightDetailsForSimulation(
				SessionContext sessionContext, Long galleyId, Long moduleId,
				Date effDate) throws LoaderException {
			
			return getModuleStowageDAO().getWeightDetailsForSimulation(sessionContext, galleyId, moduleId, effDate);
		}

		public ProductVrsnDAO getProductVrsnDAO() {
			return productVrsnDAO;
		}

		public void setProductVrsnDAO(ProductVrsnDAO productVrsnDAO) {
			this.productVrsnDAO = productVrsnDAO;
		}

		public FleetManager getFleetManager() {
			return fleetManager;
		}

		public void setFleetManager(FleetManager fleetManager) {
			this.fleetManager = fleetManager;
		}

	}
