/*
 * Manages aircraft-layout modules: it looks them up, inserts, updates, deletes, merges and copies
 * them, locks and unlocks them, and posts galley-refresh, batch-delete and batch-copy jobs to
 * message queues. Most reads are thin delegations to ModuleDAO. Writes first resolve the caller's
 * module type, class of service and aircraft layout to persisted instances, then hand the module,
 * with its ModuleStowage, ModuleGalley and ModuleContents children, to the DAO. Insert creates one
 * empty stowage per stowage bay of the layout. The across-layout builder fills destination bays
 * from a source module according to container rules, free space and weight. Every collaborator is
 * an injected field, and the class keeps no other mutable state between calls.
 */
package com.evromex.gp.business.loader.manager;

import com.evromex.framework.exception.DAOException;
import com.evromex.gp.business.common.util.ContextUtil;
import com.evromex.gp.business.containercatalog.dao.ContainerDAO;
import com.evromex.gp.business.designer.dao.AircraftLayoutDAO;
import com.evromex.gp.business.designer.dao.ContainerTypeDAO;
import com.evromex.gp.business.designer.dao.GalleyDAO;
import com.evromex.gp.business.designer.dao.StowageBayDAO;
import com.evromex.gp.business.designer.dao.StowageBayRuleDAO;
import com.evromex.gp.business.designer.dao.StowageLinkDAO;
import com.evromex.gp.business.globaldata.dao.EntityTypeDAO;
import com.evromex.gp.business.globaldata.dao.ModuleTypeDao;
import com.evromex.gp.business.loader.dao.ModuleContentDAO;
import com.evromex.gp.business.loader.dao.ModuleDAO;
import com.evromex.gp.business.loader.dao.ModuleGalleyDAO;
import com.evromex.gp.business.loader.dao.ModuleStowageDAO;
import com.evromex.gp.business.loader.dao.ProductModuleDAO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.exception.ModuleException;
import com.evromex.gp.business.loader.exception.ProductException;
import com.evromex.gp.business.loader.vo.CopyModuleSummaryVO;
import com.evromex.gp.business.loader.vo.ModuleBatchDeleteVO;
import com.evromex.gp.business.loader.vo.ModuleCopyResponse;
import com.evromex.gp.business.loader.vo.ProductModuleColorVO;
import com.evromex.gp.business.noteslibrary.dao.NotesEntityDAO;
import com.evromex.gp.business.noteslibrary.exception.NotesLibraryException;
import com.evromex.gp.business.noteslibrary.manager.NotesEntityManager;
import com.evromex.gp.business.partscatalogue.dao.PartDao;
import com.evromex.gp.business.partscatalogue.dao.PartVrsnDao;
import com.evromex.gp.business.taskmanager.dao.TaskManagerDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanLogDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanProductDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanStowageBayDAO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.ModuleUpdateResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.message.GenericMessageCreator;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.core.message.JobMessage;
import com.evromex.gp.core.message.JobMessageImpl;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.Colour;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.GPPartType;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleCatalogView;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleGalley;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.ModuleType;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.NoteEntityToken;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.gp.domain.ProductModule;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBayRule;
import com.evromex.gp.domain.StowageLink;
import com.evromex.gp.domain.Taskman;
import com.evromex.ifx.dao.masterdata.ClassOfSvcDao;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.StaleStateException;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.dao.DataAccessException;

/**
 * Business façade over module persistence. Failures are reported as ModuleException (or
 * NotesLibraryException or ProductException) carrying a message key. Successes are response
 * objects whose detailed message comes from I18NUtil with a matching success key. The generic
 * delete(...) used by deleteModuleForMoreInfo is not declared in this class, so it is the one
 * inherited from AbstractManager.
 */
public class ModuleManager extends AbstractManager {

	/**
	 * Orders contents by sequence number, ascending. The across-layout builder uses it so a source
	 * stowage's contents go into the destination bay in their stored order, and earlier sequences
	 * claim free space first. compareTo unboxes both sequences, so every content compared must
	 * carry a non-null sequence.
	 */
	private class ModuleContentsComparator implements Comparator<ModuleContents>
	{
         public int compare(ModuleContents moduleContents1, ModuleContents moduleContents2){
    		Integer moduleContent1Seq = moduleContents1.getSequence();
    		Integer moduleContent2Seq = moduleContents2.getSequence();
    		
    		return moduleContent1Seq.compareTo(moduleContent2Seq);			
        }
	}
	
	//ILE comparator for Panel
	private class TaskManComparatorForPanel implements Comparator<Taskman>
	{
         /**
          * Sorts panel taskmen by the natural order of their taskman code.
          * getILETaskPanelDetailsForModule applies it after fetching, so the returned list does
          * not depend on the iteration order of the id set it was built from.
          */
         public int compare(Taskman tm1, Taskman tm2){
        	 return tm1.getTaskmanCode().compareTo(tm2.getTaskmanCode());
         }
	}
	private static final Logger logger = Logger.getLogger(ModuleManager.class);
	public static final String MODULE_DEFAULT_PAX_DEPENDENT = "0";
	/**
	 * Version number given to every newly inserted or copied module. Both insertModule and
	 * copyModulesForCopyAL set it, overriding whatever the caller or the copied source held.
	 */
	public static final double MODULE_VERSION_INITIAL = 1;
	public static final double MODULE_VERSION_INCREMENT = 1;
	/**
	 * Boxed Long flags written into the numeric flag columns of modules and stowages: locked,
	 * changed, keep empty, straddled, displayed, in use and sellable. Other code compares against
	 * these with equals, so a null flag never matches TRUE.
	 */
	public static final Long TRUE = 1L;
	public static final Long FALSE = 0L;
	/** The failed. */
	private static final String FAILED = "FAILED";
	/**
	 * Collaborators, all set through the setters at the end of the class. Nothing in this class
	 * creates them, so each one must be injected before any method that uses it runs.
	 */
	private ModuleDAO moduleDAO;
	private ModuleTypeDao moduleTypeDao;
	private AircraftLayoutDAO aircraftLayoutDAO;
	private ClassOfSvcDao classOfSvcDao;
	private NotesEntityDAO notesEntityDAO;
	private StowageBayDAO stowageBayDAO;
	private NotesEntityManager notesEntityManger;
	private StowageBayRuleDAO stowageBayRuleDAO;
	private PartDao partDao;
	private ProductModuleDAO productModuleDAO;
	private GalleyDAO galleyDAO;
	private ModuleGalleyDAO moduleGalleyDAO;
	private ModuleStowageDAO moduleStowageDAO;
	private ModuleContentDAO moduleContentDAO;
	private ContainerDAO containerDAO;
	private ContainerTypeDAO containerTypeDAO;
	private ModuleGalleyManager moduleGalleyManager;
	private EntityTypeDAO entityTypeDAO;
	private TaskmanLogDAO taskmanLogDAO;
	private StowageLinkDAO stowageLinkDAO;
	private PartVrsnDao partVrsnDao;
	private ModuleStowageManager moduleStowageManager;
	private TaskmanProductDAO taskmanProductDAO;
	private TaskmanStowageBayDAO taskmanStowageBayDAO;
	private TaskManagerDAO taskManagerDAO;
    private GenericMessageSender genericMessageSender;
	/**
	 * Find module by id.
	 * 
	 * @param id
	 *            the id
	 * 
	 * @return the module
	 */
	public Module findModuleById(Long id) {
		// Same DAO lookup as getModuleById. Both return whatever findByModuleId yields for the id,
		// with no checks of their own.
		return moduleDAO.findByModuleId(id);
	}

	/**
	 * Gets the module by id.
	 * 
	 * @param id
	 *            the id
	 * 
	 * @return the module by id
	 */
	public Module getModuleById(Long id) {
		// Used internally by updateModuleWithNoteEntity, lockModule, unLockModule and
		// getProductModuleDetails to load the persisted module before they change or read it.
		return moduleDAO.findByModuleId(id);
	}

	/**
	 * Find all modules.
	 * 
	 * @return the list of Module instances
	 */
	public List<Module> findAllModules(SessionContext sessionContext) {
		// ModuleDAO decides from the session context which modules belong in the result.
		return getModuleDAO().findAll(sessionContext);

	}

	/**
	 * Find Modules for the specified module. uses Query By Example.
	 * 
	 * @param module
	 *            the module
	 * 
	 * @return the list of Module instances
	 */
	public List<Module> findModules(Module module) {
		// A null exclusion array is passed, so no property of the example is excluded from the
		// match.
		String[] excludeProperty = null;
		return moduleDAO.findByExample(module, excludeProperty);

	}

	/**
	 * Find modules by aircraft layout. uses the convenience findBy method.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param aircraftLayoutId
	 *            the aircraft layout id
	 * 
	 * @return the list of Module instances
	 */
	public List<Module> findModulesByAircraftLayout(
			SessionContext sessionContext, long aircraftLayoutId) {
		// Returns every module on the layout, with or without a product.
		// findOnlyModulesByAircraftLayout filters the result of this same query.
		return moduleDAO.findByAircraftLayoutId(sessionContext,
				aircraftLayoutId);
	}

	/**
	 * Find All modules Without Product For a given Aircraft Layout. uses the
	 * convenience findBy method.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param aircraftLayoutId
	 *            the aircraft layout id
	 * 
	 * @return the list of Module instances
	 */
	public List<Module> findOnlyModulesByAircraftLayout(
			SessionContext sessionContext, long aircraftLayoutId) {
		// Keeps only modules whose product version is null and preserves the DAO's order. Example:
		// if the layout query yields modules A, B and C and only B has a product version, the
		// result is [A, C]. An empty query result gives an empty list.
		ArrayList<Module> resultmoduleList = new ArrayList<Module>();
		List<Module> moduleList = moduleDAO.findByAircraftLayoutId(
				sessionContext, aircraftLayoutId);

		// Prepare a Seperate List Which Contains Only Modules Without Product

		for (Module m : moduleList) {

			if (m.getProductVrsn() == null) {

				resultmoduleList.add(m);
			}
		}
		return resultmoduleList;
	}

	/**
	 * Find All modules For a given Aircraft Layout. uses the convenience
	 * findBy method.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param aircraftLayoutId
	 *            the aircraft layout id
	 * 
	 * @return the list of Module instances
	 */
	public List<Module> findOnlyModulesOfDRAFTProdByAircraftLayout(
			SessionContext sessionContext, long aircraftLayoutId) {
		// Unlike findOnlyModulesByAircraftLayout, no filtering happens here; the whole selection
		// is done by ModuleDAO.getModulesByAircraftLayoutId.
		return getModuleDAO().getModulesByAircraftLayoutId(sessionContext,
				aircraftLayoutId);

	}

	/**
	 * Find ACTIVE modules by aircraft layout.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param aircraftLayoutId
	 *            the aircraft layout id
	 * 
	 * @return the list< module>
	 */
	public List<Module> findActiveModulesByAircraftLayout(
			SessionContext sessionContext, long aircraftLayoutId) {
		// Delegates to the DAO's copy-oriented layout query, so which modules count as active is
		// decided there.
		return moduleDAO.findByAircraftLayoutIdForCopy(sessionContext,
				aircraftLayoutId);
	}

	/**
	 * Insert Module.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param module
	 *            the module
	 * 
	 * @return the insert response
	 * 
	 * @throws ModuleException
	 *             the module exception
	 */
	public InsertResponse insertModule(SessionContext sessionContext,
			Module module) throws ModuleException {
		// Builds the new module from the caller's object. References are resolved to persisted
		// instances, version and flags are set, one empty stowage per bay is attached, the module
		// is inserted, and its galleys are inserted afterwards by ModuleGalleyManager. A null
		// module yields a null response without any database access.
		Long moduleId = null;
		InsertResponse insertResponse = null;
		Set<ModuleStowage> moduleStowageSet = new HashSet<ModuleStowage>();

		if (module != null) {
			// A module type id of null or -1 means no type, so the reference is cleared. Any other
			// id is reloaded, so the persisted type is stored rather than the caller's detached
			// copy.
			if (module.getModuleType() != null
					&& module.getModuleType().getId() != null
					&& module.getModuleType().getId() != -1L) {
				// find the ModuleType from the id
				module.setModuleType(getModuleTypeDao()
						.findById(module.getModuleType().getId(), false));
			} else {
				module.setModuleType(null);
			}

			// The layout is mandatory: a missing layout, a missing id or -1 raises
			// AIRCRAFT_LAYOUT_ID_NULL before anything is written. Resolving it here also matters
			// because createModuleStowageSet below reads the stowage bays of this resolved layout.
			if (module.getAircraftLayout() == null
					|| module.getAircraftLayout().getId() == null
					|| module.getAircraftLayout().getId() == -1L) {
				throw new ModuleException("AIRCRAFT_LAYOUT_ID_NULL",
						new Object[] {}, new Throwable());
			} else {
				module.setAircraftLayout(getAircraftLayoutDAO()
						.findById(module.getAircraftLayout().getId(), false));
			}
			// A class of service id of 0 means none and clears the reference. Otherwise the unique
			// class of service is looked up in the application context, and both a DAO error and a
			// missing row become UNABLE_TO_FETCH_CLASS_OF_SVC.
			if (module.getClassOfSvc() != null
					&& module.getClassOfSvc().getId() != 0) {
				try {
					module.setClassOfSvc(getClassOfSvcDao()
							.findUniqueClassOfSvc(
									ContextUtil.getAppContext(sessionContext),
									module.getClassOfSvc()));

				} catch (DAOException e) {
					throw new ModuleException("UNABLE_TO_FETCH_CLASS_OF_SVC",
							new Object[] {}, new Throwable());
				} catch (ObjectNotFoundException e) {
					throw new ModuleException("UNABLE_TO_FETCH_CLASS_OF_SVC",
							new Object[] {}, new Throwable());
				}

			} else {
				module.setClassOfSvc(null);
			}
			// Whatever the caller sent, a new module starts at the initial version, unlocked,
			// unchanged and not service-driven. Pax dependence keeps the caller's value and only
			// falls back to FALSE when it is null.
			module.setModuleVersionNo(MODULE_VERSION_INITIAL);
			if (module.getPaxDependent() == null) {
				module.setPaxDependent(FALSE);
			}
			module.setIsServiceDriven(FALSE);
			module.setIsLocked(FALSE);
			module.setIsChanged(FALSE);

			try {

				// Runs after the layout is resolved. Any failure here, including an unexpected
				// runtime error, is reported as MODULE_INSERT_FAILED and keeps the original cause.
				moduleStowageSet = createModuleStowageSet(sessionContext,
						module.getAircraftLayout(), module);
			} catch (Exception e) {
				throw new ModuleException("MODULE_INSERT_FAILED",
						new Object[] {}, e);
			}

			try {
				// Linking the ModuleStowage Set to the Module
				if (moduleStowageSet != null) {
					module.setModuleStowage(moduleStowageSet);
				}
				// Insert writes the module together with the stowage set just linked. A
				// ConstraintViolationException is reported as MODULE_CODE_ALREADY_EXISTS; anything
				// else becomes MODULE_INSERT_FAILED.
				moduleId = getModuleDAO().insert(sessionContext, module);

			} catch (ConstraintViolationException e) {
				throw new ModuleException("MODULE_CODE_ALREADY_EXISTS",
						new Object[] {}, e);
			} catch (Exception e) {
				throw new ModuleException("MODULE_INSERT_FAILED",
						new Object[] {}, e);
			}

			try {
				// Galleys are inserted only after the module insert, because they refer to the
				// module that now exists. A failure here still raises MODULE_INSERT_FAILED, even
				// though the module insert above has already been issued.
				moduleGalleyManager.insertModuleGalley(sessionContext, module);
			} catch (Exception e) {

				throw new ModuleException("MODULE_INSERT_FAILED",
						new Object[] {}, e);
			}

			// The response carries the new id and the catalog view re-read by that id, so the
			// caller receives the row as stored rather than its own input object.
			insertResponse = new InsertResponse();
			insertResponse.setObjectIds(new Long[] { moduleId });
			insertResponse.setDomainObject(getModuleDAO()
					.getModuleCatalogViewById(moduleId, sessionContext));
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_LOADER_MODULE_INSERT_SUCCESSFUL",
					new Object[] {}));
		}
		return insertResponse;
	}

	/**
	 * Update module with note entity.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param module
	 *            the module
	 * @param moduleNote
	 *            the module note
	 * 
	 * @return the update response
	 * 
	 * @throws ModuleException
	 *             the module exception
	 */
	public UpdateResponse updateModuleWithNoteEntity(
			SessionContext sessionContext, Module module, NoteEntity moduleNote)
			throws ModuleException {
		// Writes the module note first, then updates the module while keeping its persisted
		// stowage, galley and product-module collections, and returns the refreshed catalog view.
		// The module and its id must be non-null, because the id is unboxed in the comparison
		// below and then passed to getModuleById. Only an id above zero is written into the note.
		ModuleUpdateResponse updateResponse = null;
		ModuleCatalogView moduleCatalogView = null;
		// Linking NoteEntity to module Id for Insert Condition.
		if (moduleNote != null && module.getId() > 0) {
			moduleNote.setEntityKeyId(module.getId());
		}
		// Loaded before anything is saved, so that its collections can be carried over to the
		// incoming object further down.
		Module oldModule = getModuleById(module.getId());

		// The note is written through saveOrDeleteNoteEntity before the module update. Any failure
		// aborts with MODULE_UPDATE_FAILED before the module itself is touched, so the module is
		// never updated without its note.
		if (moduleNote != null) {

			if (logger.isInfoEnabled())
				logger.info("Updating Notes for the module with : ".intern()
						+ moduleNote);
			try {

				getNotesEntityDAO().saveOrDeleteNoteEntity(sessionContext,
						moduleNote);
			} catch (Exception e) {
				throw new ModuleException("MODULE_UPDATE_FAILED",
						new Object[] {}, e);
			}

		}
		if (module != null && module.getId() != null) {
			// update module

			try {
				// Same null or -1 rule as insertModule, but this path resolves the type with
				// getById rather than findById.
				if (module.getModuleType() != null
						&& module.getModuleType().getId() != null
						&& module.getModuleType().getId() != -1L) {
					// find the ModuleType from the id
					if (logger.isInfoEnabled())
						logger.info("Updating Module Type for the module with module type id : "
								.intern() + module.getModuleType().getId());
					module.setModuleType(getModuleTypeDao()
							.getById(module.getModuleType().getId()));
				} else {
					module.setModuleType(null);
				}
				// A class of service id of 0 leaves the incoming reference as it is, whereas
				// insertModule clears it. Non-zero ids are resolved and their failures reported
				// exactly as on insert.
				if (module.getClassOfSvc() != null
						&& module.getClassOfSvc().getId() != 0) {
					try {
						module.setClassOfSvc(getClassOfSvcDao()
								.findUniqueClassOfSvc(
										ContextUtil
												.getAppContext(sessionContext),
										module.getClassOfSvc()));

					} catch (DAOException e) {
						throw new ModuleException(
								"UNABLE_TO_FETCH_CLASS_OF_SVC", new Object[] {},
								new Throwable());
					} catch (ObjectNotFoundException e) {
						throw new ModuleException(
								"UNABLE_TO_FETCH_CLASS_OF_SVC", new Object[] {},
								new Throwable());
					}
				}

				// keep the persisted collections of the module
				module.setModuleStowage(oldModule.getModuleStowage());
				module.setModuleGalley(oldModule.getModuleGalley());
				module.setProductModules(oldModule.getProductModules());
				// The update returns the module, which replaces the local reference, so the id and
				// version logged and returned below come from the updated object.
				// StaleStateException means the row version no longer matched and is reported as
				// MODULE_STALE_STATE; constraint violations are reported as a duplicate code.
				module = getModuleDAO().update(sessionContext, module,
						true);
			} catch (ConstraintViolationException e) {
				throw new ModuleException("MODULE_CODE_ALREADY_EXISTS",
						new Object[] {}, e);
			} catch (StaleStateException se) {
				throw new ModuleException("MODULE_STALE_STATE", new Object[] {},
						se);
			} catch (Exception e) {
				throw new ModuleException("MODULE_UPDATE_FAILED",
						new Object[] {}, e);
			}

			if (logger.isInfoEnabled())
				logger.info("Updating Module completed with new version : "
						.intern() + module.getVersion());

			// The catalog view is read after the update so the response reflects the saved module.
			// ModuleUpdateResponse carries this view alongside the updated module.
			moduleCatalogView = moduleDAO.getModuleCatalogViewById(module
					.getId(), sessionContext);
			updateResponse = new ModuleUpdateResponse();
			updateResponse.setUpdatedIds(new Long[] { module.getId() });
			updateResponse.setDomainObjects(Arrays.asList(new Module[] { module }));
			updateResponse.setModuleCatalogView(moduleCatalogView);
			updateResponse
					.setDetailedMessage(I18NUtil.getDetailedMessage(
							"EXCEPTION_LOADER_MODULE_UPDATE_SUCCESSFUL",
							new Object[] {}));
		}
		return updateResponse;
	}

	/**
	 * Update module.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param module
	 *            the module
	 * 
	 * @return the update response
	 * 
	 * @throws ModuleException
	 *             the module exception
	 */
	public UpdateResponse updateModule(SessionContext sessionContext,
			Module module) throws ModuleException {
		// Same reference resolution and exception mapping as updateModuleWithNoteEntity, but with
		// no note and without copying the persisted collections, so the DAO receives whatever
		// collections the incoming module holds. A null module or a null id returns null.
		UpdateResponse updateResponse = null;

		if (module != null && module.getId() != null) {
			// update module

			try {
				if (module.getModuleType() != null
						&& module.getModuleType().getId() != null
						&& module.getModuleType().getId() != -1L) {
					// find the ModuleType from the id
					module.setModuleType(getModuleTypeDao()
							.findById(module.getModuleType().getId(), false));
				} else {
					module.setModuleType(null);
				}
				// A class of service id of 0 leaves the incoming reference unchanged. Lookup
				// failures lose their original exception and carry a new Throwable instead.
				if (module.getClassOfSvc() != null
						&& module.getClassOfSvc().getId() != 0) {
					try {
						module.setClassOfSvc(getClassOfSvcDao()
								.findUniqueClassOfSvc(
										ContextUtil
												.getAppContext(sessionContext),
										module.getClassOfSvc()));

					} catch (DAOException e) {
						throw new ModuleException(
								"UNABLE_TO_FETCH_CLASS_OF_SVC", new Object[] {},
								new Throwable());
					} catch (ObjectNotFoundException e) {
						throw new ModuleException(
								"UNABLE_TO_FETCH_CLASS_OF_SVC", new Object[] {},
								new Throwable());
					}
				}
				module = getModuleDAO().update(sessionContext, module,
						true);
			} catch (ConstraintViolationException e) {
				throw new ModuleException("MODULE_CODE_ALREADY_EXISTS",
						new Object[] {}, e);
			} catch (StaleStateException se) {
				throw new ModuleException("MODULE_STALE_STATE", new Object[] {},
						se);
			} catch (Exception e) {
				throw new ModuleException("MODULE_UPDATE_FAILED",
						new Object[] {}, e);
			}

			// Unlike updateModuleWithNoteEntity, this response also carries the version number of
			// the updated module next to its id.
			updateResponse = new UpdateResponse();
			updateResponse.setUpdatedIds(new Long[] { module.getId() });
			updateResponse.setVersionIds(new Long[] { module.getVersion() });
			updateResponse.setDomainObjects(Arrays.asList(new Module[] { module }));
			updateResponse
					.setDetailedMessage(I18NUtil.getDetailedMessage(
							"EXCEPTION_LOADER_MODULE_UPDATE_SUCCESSFUL",
							new Object[] {}));
		}
		return updateResponse;
	}

	/**
	 * Delete module.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param moduleIds
	 *            the module ids
	 * 
	 * @return the delete response
	 * 
	 * @throws GenericBusinessException
	 *             the generic business exception
	 */
	public DeleteResponse deleteModule(SessionContext sessionContext,
			Long[] moduleIds) throws GenericBusinessException {
		// Deletes each given module that no product uses and reports the others as undeleted. The
		// array must be non-null, since its length is read first; an empty array is rejected as
		// MODULE_INVALID_OBJECT.
		DeleteResponse deleteResponse = null;
		if (moduleIds.length < 1)
			throw new ModuleException("MODULE_INVALID_OBJECT", new Object[] {},
					new Throwable());
		Module module = null;
		ArrayList<Long> failedIds = new ArrayList<Long>();
		ArrayList<Long> deletedIds = new ArrayList<Long>();

		// User names are stamped on the stowages and contents of every given id up front,
		// including modules that are later skipped because a product uses them.
		moduleDAO.updateUserNameForModStwgAndCtnts(sessionContext, moduleIds);
		for (Long moduleId : moduleIds) {
			// get the module.
			try {
				// A missing id aborts the whole call with MODULE_DOES_NOT_EXISTS. Deletes already
				// issued for earlier ids in the array are not undone by this method.
				module = getModuleDAO().findById(moduleId, false);
			} catch (ObjectNotFoundException e) {
				throw new ModuleException("MODULE_DOES_NOT_EXISTS",
						new Object[] {}, e);
			}

			// A module linked to any product module is never deleted here; its id goes to the
			// undeleted list and the loop moves on.
			if (! module.getProductModules().isEmpty()) {
				failedIds.add(moduleId);
			} else {
				// The order is fixed: pre-delete update, note removal, then the delete (written at once, with
				// the module's stowages and galleys) and the flushing update. A module only reaches deletedIds
				// after that last step succeeds.
				getModuleDAO().updateBeforeDelete(sessionContext, module);
				           // Module notes are stored under the entity type "MODULE" and keyed by
				           // the module id, so they are removed before the module row itself.
				           getNotesEntityDAO()
				               .deleteNotesEntityByEntityId(sessionContext, module.getId(), "MODULE");

				try {
					getModuleDAO().delete(module);
					getModuleDAO().update(sessionContext, module); // flush
																	// changes
					deletedIds.add(moduleId);

				} catch (ObjectNotFoundException e) {
					throw new ModuleException("MODULE_DOES_NOT_EXISTS",
							new Object[] {}, e);
				} catch (Exception e) {
					throw new ModuleException("MODULE_DELETE_FAILED",
							new Object[] {}, e);
				}

			}
		}

		// prepare the deleteResponse
		deleteResponse = new DeleteResponse(getModuleDAO().getPersistentClass());

		// The response is typed by the DAO's persistent class and lists both the deleted ids and
		// the ids skipped because a product uses them.
		deleteResponse.setDeletedIds(deletedIds
				.toArray(new Long[deletedIds.size()]));
		deleteResponse.setUndeletedIds(failedIds.toArray(new Long[failedIds
				.size()]));

		// if all the ids are deleted
		if (deletedIds.size() == moduleIds.length) {
			// Full success only when every id was deleted. Example: four ids, one of them used by
			// a product, gives three deletions; 3 is not 4, so the partial message is set instead.
			deleteResponse
					.setDetailedMessage(I18NUtil.getDetailedMessage(
							"EXCEPTION_LOADER_MODULE_DELETE_SUCCESSFUL",
							new Object[] {}));
		} else// If any of them have not been deleted, its a partial delete
		{
			deleteResponse
					.setDetailedMessage(I18NUtil.getDetailedMessage(
							"EXCEPTION_LOADER_MODULE_DELETE_PARTIAL",
							new Object[] {}));
		}

		return deleteResponse;
	}

	/**
	 * Delete module for more info.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param moduleIds
	 *            the module ids
	 * 
	 * @return the delete response
	 * 
	 * @throws GenericBusinessException
	 *             the generic business exception
	 */
	public DeleteResponse deleteModuleForMoreInfo(
			SessionContext sessionContext, Long[] moduleIds)
			throws GenericBusinessException {
		// The four message keys are passed unchanged to the inherited delete together with
		// LoaderException as the exception type to raise.
		String[] exceptionCodes = {
				"MODULE_INVALID_OBJECT",
				"MODULE_DELETE_FAILED",
				"EXCEPTION_LOADER_MODULE_DELETE_SUCCESSFUL",
				"EXCEPTION_LOADER_MODULE_DELETE_PARTIAL" };
		ArrayList<Long> productModuleIds = new ArrayList<Long>();
		ArrayList<Long> noneProductModuleIds = new ArrayList<Long>();
		moduleDAO.updateUserNameForModStwgAndCtnts(sessionContext, moduleIds);
		// Partitions the ids by how many product modules reference each one: a count above zero
		// puts the id in the product group, zero puts it in the free group. User names are stamped
		// for all ids before the partition.
		for (Long moduleId : moduleIds) {

			Long productModuleCount = getProductModuleDAO()
					.getProductModuleCountByModuleId(sessionContext, moduleId);

			if (productModuleCount > 0) {
				productModuleIds.add(moduleId);
			} else {

				noneProductModuleIds.add(moduleId);
			}

		}
		DeleteResponse deleteResponse = null;

		Long[] longProductModuleIds = new Long[productModuleIds.size()];
		for (int i = 0; i < productModuleIds.size(); i++) {
			longProductModuleIds[i] = productModuleIds.get(i);
		}
		Long[] longNoneProductModuleIds = new Long[noneProductModuleIds.size()];
		// Only modules in the free group lose their galley notes and module notes. This happens
		// before the delete call below, so those notes are already removed even if that delete
		// later fails.
		for (int i = 0; i < noneProductModuleIds.size(); i++) {
			longNoneProductModuleIds[i] = noneProductModuleIds.get(i);
			// Delete the galley and module notes of modules not used by any product
			deleteModuleGalleyNote(sessionContext,
					longNoneProductModuleIds[i]);
			getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext,
					longNoneProductModuleIds[i], "MODULE");
		}

		// Each group goes through the inherited delete with a different final flag: true for the
		// free group and false for the product group. When no ids are given, both arrays are empty
		// and the method returns null.
		if (longNoneProductModuleIds.length > 0)

		{

			deleteResponse = delete(sessionContext, longNoneProductModuleIds,
					moduleDAO, exceptionCodes, LoaderException.class, true);

		}
		if (longProductModuleIds.length > 0) {
			deleteResponse = delete(sessionContext, longProductModuleIds,
					moduleDAO, exceptionCodes, LoaderException.class, false);

		}
		return deleteResponse;
	}
	 private void deleteModuleGalleyNote(SessionContext sessionContext,Long moduleId)throws LoaderException {
		 
		 // Removes the "GALLEY" notes of every module galley of the module. A failure on one note
		 // is printed and skipped, so the remaining notes are still processed and the caller's
		 // delete continues.
		 List<Long> moduleGalleyIdList = new ArrayList<Long>();
		 moduleGalleyIdList = getModuleGalleyDAO().getModuleGalleyIdByModuleId(sessionContext,moduleId);
		 if(moduleGalleyIdList!=null&&moduleGalleyIdList.size()>0)
		 {
			 for(Long moduleGalleyId:moduleGalleyIdList)
			 {
				 try{
				 getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext,
						 moduleGalleyId, "GALLEY"); }catch (Exception e) {
					e.printStackTrace();
				} 
			 }
			
		 }
			
	}
	/**
	 * Merge module.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param targetModuleId
	 *            the target module id
	 * @param sourceModuleId
	 *            the source module id
	 * 
	 * @return the update response
	 * 
	 * @throws GenericBusinessException
	 *             the generic business exception
	 */
	public UpdateResponse mergeModule(SessionContext sessionContext,
			Long targetModuleId, Long sourceModuleId)
			throws GenericBusinessException {
		// Copies the stowage contents of the source module onto the target module bay by bay. It
		// then adds the source's keep-empty stowages where the target lacks them and returns the
		// updated target. The only change to the source is that null keep-empty flags are set to
		// 0.
		if (logger.isInfoEnabled()) {
			logger.info("Entering  mergeModule  Method"
					+ this.getClass().getName());
		}
		if (targetModuleId == null) {
			throw new ModuleException("MODULE_MERGE_TARGET_NULL",
					new Object[] {}, new Throwable());
		}
		if (sourceModuleId == null) {
			throw new ModuleException("MODULE_MERGE_SOURCE_NULL",
					new Object[] {}, new Throwable());
		}
		Module targetModule = null;
		Module sourceModule = null;
		// Both modules are loaded with findById(id, false). The stowage sets taken below are the
		// modules' own collections, so changes made to the target's sets are what the later DAO
		// updates write.
		targetModule = getModuleDAO()
				.findById(targetModuleId, false);
		sourceModule = getModuleDAO()
				.findById(sourceModuleId, false);
		String targettModuleCode = targetModule.getModuleCode();
		String sourceModuleCode = sourceModule.getModuleCode();
		Set<ModuleStowage> tempModuleStowage1 = sourceModule.getModuleStowage();
		Set<ModuleStowage> tempModuleStowage2 = targetModule.getModuleStowage();
		List<ModuleStowage> newModuleStowage = new ArrayList<ModuleStowage>();
		for (ModuleStowage sourceModuleStowage : tempModuleStowage1) {
			StowageBay sourceStowageBay = sourceModuleStowage.getStowageBay();
			boolean sourceModuleAdded=false;
			// A null keep-empty flag on a source stowage is set to 0, so the equals(TRUE) tests
			// below never meet null. The keep-empty loops further down iterate these same objects
			// and rely on that.
			if(sourceModuleStowage.getKeepEmpty()==null)
				sourceModuleStowage.setKeepEmpty(0L);
				for (ModuleStowage targetModuleStowage : tempModuleStowage2) {
					StowageBay targetStowageBay = targetModuleStowage.getStowageBay();
					// A target stowage matches a source stowage only when both the stowage bay id
					// and the galley id are equal. A source stowage with no match goes through
					// neither branch here.
					if (targetStowageBay.getId().equals(sourceStowageBay.getId())&&targetModuleStowage.getGalley().getId().equals(sourceModuleStowage.getGalley().getId())) {

						// Only a source stowage with contents, or one marked keep-empty,
						// overwrites its match. An empty source stowage without keep-empty leaves
						// the target stowage exactly as it was.
						if (!sourceModuleStowage.getModuleContents().isEmpty() || sourceModuleStowage.getKeepEmpty().equals(TRUE)) {
							sourceModuleAdded=true;
							targetModuleStowage.setClassOfSvcId(sourceModuleStowage.getClassOfSvcId());
							targetModuleStowage.setExchangeTypeId(sourceModuleStowage.getExchangeTypeId());
							targetModuleStowage.setUsedSpace(sourceModuleStowage.getUsedSpace());
							targetModuleStowage.setWeight(sourceModuleStowage .getWeight());
							targetModuleStowage.setInUse(sourceModuleStowage.getInUse());
							targetModuleStowage.setIsDisplayed(sourceModuleStowage.getIsDisplayed());
							targetModuleStowage.setIsStraddled(sourceModuleStowage.getIsStraddled());
							targetModuleStowage.setKeepEmpty(sourceModuleStowage.getKeepEmpty());
							targetModuleStowage.setMealServiceNo(sourceModuleStowage.getMealServiceNo());
							// The description is copied only when the target's description is not
							// protected (flag 0). The flag is unboxed here, so every matched
							// target stowage must carry a non-null value.
							if(targetModuleStowage.getIsDescProtected()==0L)
							   targetModuleStowage.setStowageDesc(sourceModuleStowage.getStowageDesc()); 


							// The target's contents are replaced, not merged: the set is cleared,
							// then rebuilt from new ModuleContents bound to the target module, the
							// target stowage and its bay id. The module update runs once per
							// copied content inside the loop, so five contents cause five updates;
							// any failure becomes MODULE_MERGE_FAILED.
							targetModuleStowage.getModuleContents().clear();		
							Set moduleContentsSet = sourceModuleStowage				.getModuleContents();
							Iterator moduleContentsIterator = moduleContentsSet .iterator();
							while (moduleContentsIterator.hasNext()) 
							{
								ModuleContents moduleContents1 = (ModuleContents) moduleContentsIterator.next();
								ModuleContents toTargetModuleContents = new ModuleContents();
								toTargetModuleContents.setGpPart(moduleContents1.getGpPart());
								toTargetModuleContents.setModule(targetModule);
								toTargetModuleContents.setModuleStowage(targetModuleStowage);
								toTargetModuleContents.setStowageBayId(targetModuleStowage.getStowageBay().getId());
								toTargetModuleContents.setQuantity(moduleContents1.getQuantity());
								toTargetModuleContents.setSequence(moduleContents1.getSequence());
								targetModuleStowage.getModuleContents().add(toTargetModuleContents);
								try {
									targetModule = getModuleDAO().update(sessionContext,targetModule, false);
								} catch (Exception e) {
									throw new ModuleException(							"MODULE_MERGE_FAILED", new Object[] {}, e);
								}
							}
							// The source stowage's bay note is copied to the target stowage. An
							// existing target note is deleted first, so after the merge the target
							// stowage holds only the copied note.
							NoteEntity noteEntity=getNotesEntityManger().findEntityNote(sessionContext,sourceModuleStowage.getId(),"STOWAGEBAYNOTE","STOWAGE_BAY");
							if(noteEntity!=null){
								NoteEntity newNoteEntity=copyNoteEntity(noteEntity,targetModuleStowage.getId());
								NoteEntity targetNoteEntity=getNotesEntityManger().findEntityNote(sessionContext,targetModuleStowage.getId(),"STOWAGEBAYNOTE","STOWAGE_BAY");
								if(targetNoteEntity!=null)
									getNotesEntityDAO().delete(targetNoteEntity);
								getNotesEntityDAO().saveOrDeleteNoteEntity(sessionContext,newNoteEntity);
							}
							
						}
					}
				}
				if (!sourceModuleAdded && (!sourceModuleStowage.getModuleContents().isEmpty() || sourceModuleStowage.getKeepEmpty().equals(TRUE))) {
					newModuleStowage.add(sourceModuleStowage);
				}
		}
		// Stays true unless the empty-target branch runs, so at most one of the two keep-empty
		// branches below executes.
		boolean falg = true;

		// Target without stowages and source with some: every keep-empty source stowage is
		// recreated on the target with its space, weight, galley, bay and display flags, but
		// without contents.
		if ((targetModule.getModuleStowage().isEmpty() || targetModule
				.getModuleStowage() == null)
				&& (!sourceModule.getModuleStowage().isEmpty())) {
			tempModuleStowage1 = sourceModule.getModuleStowage();
			falg = false;
			Set<ModuleStowage> targetModuleStowageSet = new HashSet<ModuleStowage>();
			for (ModuleStowage sourceModuleStowage : tempModuleStowage1) {
				if (sourceModuleStowage.getKeepEmpty().equals(TRUE)) {
					ModuleStowage toAddToTargetModuleStowage = new ModuleStowage();
					toAddToTargetModuleStowage.setUsedSpace(sourceModuleStowage.getUsedSpace());
					toAddToTargetModuleStowage.setWeight(sourceModuleStowage.getWeight());
					toAddToTargetModuleStowage.setGalley(sourceModuleStowage.getGalley());
					toAddToTargetModuleStowage.setIsDisplayed(sourceModuleStowage.getIsDisplayed());
					toAddToTargetModuleStowage.setIsStraddled(sourceModuleStowage.getIsStraddled());
					toAddToTargetModuleStowage.setKeepEmpty(sourceModuleStowage.getKeepEmpty());
					toAddToTargetModuleStowage.setMealServiceNo(sourceModuleStowage.getMealServiceNo());
					toAddToTargetModuleStowage.setModule(targetModule);
					toAddToTargetModuleStowage.setStowageBay(sourceModuleStowage.getStowageBay());
					targetModuleStowageSet.add(toAddToTargetModuleStowage);
				}
			}
			targetModule.getModuleStowage().addAll(targetModuleStowageSet);

			try {

				targetModule = getModuleDAO()
						.update(sessionContext, targetModule, false);
			} catch (Exception e) {
				if (logger.isEnabledFor(Level.WARN)) {
					logger.warn("updating the Module failed"
							.concat(targetModule.toString()));
					logger.error(e);
				}
				throw new ModuleException("MODULE_MERGE_FAILED",
						new Object[] {}, e);
			}

		}
		// Added For Keep Empty
		else if (falg) {
			// Both modules have stowages: a keep-empty source stowage is added only if the target
			// has no stowage at all in that galley. Example: with target galleys {10, 11}, a
			// keep-empty source stowage in galley 12 is added and one in galley 10 is not.
			Set<ModuleStowage> targetModuleStowageSet = new HashSet<ModuleStowage>();
			if (targetModule.getModuleStowage() != null
					&& !targetModule.getModuleStowage().isEmpty()
					&& !sourceModule.getModuleStowage().isEmpty()) {

				Set<Long> galleyIdSet = new HashSet<Long>();
				// This is the target's own stowage set, so every addition in the loop below goes
				// straight into the target's collection.
				targetModuleStowageSet = targetModule.getModuleStowage();

				for (ModuleStowage existingModuleStowage : targetModuleStowageSet) {
					galleyIdSet.add(existingModuleStowage.getGalley().getId());
				}
				for (ModuleStowage sourceModuleStowage : sourceModule
						.getModuleStowage()) {
					if (sourceModuleStowage.getKeepEmpty().equals(TRUE)) {
						Long sourceGalleyId = sourceModuleStowage.getGalley()
								.getId();
						boolean exGalleyFalg = false;
						for (Long galleyId : galleyIdSet) {
							if (galleyId.longValue() == sourceGalleyId
									.longValue()) {
								exGalleyFalg = true;
								break;
							}
						}
						if (!exGalleyFalg) {
							ModuleStowage toAddToTargetModuleStowage = new ModuleStowage();
							toAddToTargetModuleStowage
									.setUsedSpace(sourceModuleStowage
											.getUsedSpace());
							toAddToTargetModuleStowage
									.setWeight(sourceModuleStowage.getWeight());
							toAddToTargetModuleStowage
									.setGalley(sourceModuleStowage.getGalley());
							toAddToTargetModuleStowage
									.setIsDisplayed(sourceModuleStowage
											.getIsDisplayed());
							toAddToTargetModuleStowage
									.setIsStraddled(sourceModuleStowage
											.getIsStraddled());
							toAddToTargetModuleStowage
									.setKeepEmpty(sourceModuleStowage
											.getKeepEmpty());
							toAddToTargetModuleStowage
									.setMealServiceNo(sourceModuleStowage
											.getMealServiceNo());
							toAddToTargetModuleStowage
									.setModule(targetModule);
							toAddToTargetModuleStowage
									.setStowageBay(sourceModuleStowage
											.getStowageBay());
							targetModuleStowageSet
									.add(toAddToTargetModuleStowage);
						}
					}

				}

			}
			// The update runs only when the set has entries. When either module has no stowages,
			// the set stays the new empty one and nothing is written.
			if (targetModuleStowageSet != null
					&& targetModuleStowageSet.size() > 0) {
				targetModule.getModuleStowage().addAll(targetModuleStowageSet);
				try {
					targetModule = getModuleDAO().update(
							sessionContext, targetModule, false);
				} catch (Exception e) {
					if (logger.isEnabledFor(Level.WARN)) {
						logger.warn("updating the Module failed"
								.concat(targetModule.toString()));
						logger.error(e);
					}
					throw new ModuleException("MODULE_MERGE_FAILED",
							new Object[] {}, e);
				}
			}

		}
		// The response carries the target's id, its version as returned by the last update, and
		// the target module itself.
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(new Long[] { targetModule.getId() });
		updateResponse
				.setVersionIds(new Long[] { targetModule.getVersion() });
		updateResponse.setDomainObjects(Arrays.asList(new Module[] { targetModule }));
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_LOADER_MODULE_MERGE_SUCCESSFUL", new Object[] {}));
		return updateResponse;
	}

	/**
	 * Copy modules for copy al.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param moduleToBeCopied
	 *            the module to be copied
	 * @param aircraftLayoutIdsArray
	 *            the aircraft layout ids array
	 * @param noteEntity
	 *            the note entity
	 * @param oldAllGalleyNewGalleyMap
	 *            the old all galley new galley map
	 * @param oldAllStowageNewStowageMap
	 *            the old all stowage new stowage map
	 * 
	 * @return the module copy response
	 * 
	 * @throws GenericBusinessException
	 *             the generic business exception
	 */
	public ModuleCopyResponse copyModulesForCopyAL(
			SessionContext sessionContext, Module  moduleToBeCopied,
			Long[] aircraftLayoutIdsArray, NoteEntity noteEntity,
			Map oldAllGalleyNewGalleyMap, Map oldAllStowageNewStowageMap)
			throws GenericBusinessException {
		// Copies one module onto each given layout by building and inserting a new Module per
		// layout. When a layout differs from the source's, galleys and stowage bays are mapped
		// through the two maps. Failures are collected per layout into summaries; a failure
		// becomes an exception only when exactly one layout was requested.
		ModuleCopyResponse moduleCopyResponse = new ModuleCopyResponse();
		Module moduleToInsert = new Module();
		List<Long> aircraftLayoutIds = null;
		long airCraftListSize = 0;
		long constraintErrorSize = 0;
		long exceptionErrorSize = 0;
		String errorAircraftLayoutCode = null;
		String errorAircraftLayoutName = null;
		String exstingAircraftLayoutName = null;
		String exstingModuleCode = null;
		ArrayList<Long> insertedModuleIds = new ArrayList<Long>();

		// A null module is rejected. An empty layout array is rejected, while a null array skips
		// all copying and returns the success message with no ids.
		if (moduleToBeCopied == null)
			throw new ModuleException("MODULE_INVALID_OBJECT", new Object[] {},
					new Exception());

		if (aircraftLayoutIdsArray != null && aircraftLayoutIdsArray.length <= 0)
			throw new ModuleException("NO_AIRCRAFT_LAYOUT_SPECIFIED",
					new Object[] {}, new Exception());
		else if (aircraftLayoutIdsArray != null)
			aircraftLayoutIds = Arrays.asList(aircraftLayoutIdsArray);

		if (aircraftLayoutIds != null && !aircraftLayoutIds.isEmpty()) {
			airCraftListSize = aircraftLayoutIds.size();

			// Galleys, stowages and contents come from this reloaded source. The caller's object
			// supplies only the header fields copied below and the layout compared against.
			Module sourceModule = getModuleDAO()
					.findById(moduleToBeCopied.getId(), false);
			boolean copyAccrossAircraftLayouts = false;
			for (Long targetAircraftLayoutId : aircraftLayoutIds) {
				AircraftLayout existingAircraftLayout = getAircraftLayoutDAO()
						.findById(targetAircraftLayoutId, false);
				// Once set, this flag is never reset inside the loop, so it stays true for every
				// later target layout.
				if (existingAircraftLayout.getId() != moduleToBeCopied
						.getAircraftLayout().getId())
					copyAccrossAircraftLayouts = true;
				// copyModule supplies the source's layout and header. The caller's code, names,
				// dates, pax dependence and meal service number then override it, and the version
				// restarts at the initial value.
				moduleToInsert = copyModule(sourceModule);
				moduleToInsert.setModuleCode(moduleToBeCopied.getModuleCode());
				moduleToInsert.setModuleName(moduleToBeCopied.getModuleName());
				moduleToInsert.setModuleDesc(moduleToBeCopied.getModuleDesc());
				moduleToInsert.setEffDate(moduleToBeCopied.getEffDate());
				moduleToInsert.setEndDate(moduleToBeCopied.getEndDate());
				moduleToInsert
						.setPaxDependent(moduleToBeCopied.getPaxDependent());
				moduleToInsert.setMealServiceNo(moduleToBeCopied
						.getMealServiceNo());
				moduleToInsert.setModuleVersionNo(MODULE_VERSION_INITIAL);

				// Resolved as in insertModule, except that lookup failures keep the original
				// exception as cause and a class of service id of 0 keeps the reference copied
				// from the source.
				if (moduleToBeCopied.getModuleType() != null
						&& moduleToBeCopied.getModuleType().getId() != null
						&& moduleToBeCopied.getModuleType().getId() != -1L) {
					// find the ModuleType from the id
					moduleToInsert
							.setModuleType(getModuleTypeDao()
									.findById(
											moduleToBeCopied.getModuleType()
													.getId(), false));
				} else {
					moduleToInsert.setModuleType(null);
				}
				if (moduleToBeCopied.getClassOfSvc() != null
						&& moduleToBeCopied.getClassOfSvc().getId() != 0) {
					try {
						moduleToInsert.setClassOfSvc(getClassOfSvcDao()
								.findUniqueClassOfSvc(
										ContextUtil
												.getAppContext(sessionContext),
										moduleToBeCopied.getClassOfSvc()));

					} catch (DAOException e) {
						throw new ModuleException(
								"UNABLE_TO_FETCH_CLASS_OF_SVC", new Object[] {},
								e);
					} catch (ObjectNotFoundException e) {
						throw new ModuleException(
								"UNABLE_TO_FETCH_CLASS_OF_SVC", new Object[] {},
								e);
					}

				}
				// Maps each source stowage to its copy. After the insert, this map is walked to
				// copy bay notes from the source stowage ids to the new stowage ids.
				Map<ModuleStowage, ModuleStowage> moduleStowageMap = new HashMap<ModuleStowage, ModuleStowage>();

				// Same layout: galleys and stowages are copied as they are and point at the same
				// galley and bay rows as the source.
				if (moduleToInsert.getAircraftLayout() != null
						&& moduleToInsert.getAircraftLayout().getId().equals(
								targetAircraftLayoutId)) {
					if (sourceModule.getModuleGalley() != null
							&& !sourceModule.getModuleGalley().isEmpty()) {
						for (ModuleGalley moduleGalley : sourceModule
								.getModuleGalley()) {
							ModuleGalley moduleGalleyToInsert = new ModuleGalley();
							moduleGalleyToInsert.setModule(moduleToInsert);
							moduleGalleyToInsert.setGalley(moduleGalley
									.getGalley());
							moduleGalleyToInsert
									.setGalleyWeight(moduleGalley
											.getGalleyWeight());
							moduleToInsert.getModuleGalley().add(
									moduleGalleyToInsert);
						}

					}
					if (sourceModule.getModuleStowage() != null
							&& !sourceModule.getModuleStowage().isEmpty()) {
						for (ModuleStowage moduleStowage : sourceModule
								.getModuleStowage()) {
							// The one-argument copy leaves the stowage and its contents pointing
							// at the source module, so both are repointed to the new module here.
							ModuleStowage moduleStowageToInsert = copyModuleStowage(moduleStowage);
							moduleStowageToInsert.setModule(moduleToInsert);
							if (moduleStowageToInsert.getModuleContents() != null
									&& !moduleStowageToInsert
											.getModuleContents().isEmpty()) {
								for (ModuleContents moduleContents : moduleStowageToInsert
										.getModuleContents()) {
									moduleContents.setModule(moduleToInsert);
								}

							}
							moduleStowageMap.put(moduleStowage,
									moduleStowageToInsert);
							moduleToInsert.getModuleStowage().add(
									moduleStowageToInsert);
						}
					}
				} else {
					// Different layout: the new module moves to the target layout, and each galley
					// is replaced by its counterpart from oldAllGalleyNewGalleyMap. A galley
					// without a counterpart is left out of the new module.
					moduleToInsert.setAircraftLayout(existingAircraftLayout);
					if (copyAccrossAircraftLayouts) {
						if (sourceModule.getModuleGalley() != null
								&& !sourceModule.getModuleGalley().isEmpty()) {
							for (ModuleGalley moduleGalley : sourceModule
									.getModuleGalley()) {
								ModuleGalley moduleGalleyToInsert = new ModuleGalley();
								moduleGalleyToInsert.setModule(moduleToInsert);
								Galley galleynewtocopy = (Galley) oldAllGalleyNewGalleyMap
										.get(moduleGalley.getGalley());

								if (galleynewtocopy != null) {
									moduleGalleyToInsert
											.setGalley(galleynewtocopy);
									moduleGalleyToInsert
											.setHasGalleyNotes(moduleGalley
													.getHasGalleyNotes());
									moduleGalleyToInsert
											.setGalleyWeight(moduleGalley
													.getGalleyWeight());
									moduleToInsert.getModuleGalley().add(
											moduleGalleyToInsert);
								}
							}

						}
						try {
							Set<ModuleStowage> moduleStowageSet = sourceModule
									.getModuleStowage();
							ModuleStowage newModuleStowage = null;
							
							// Each stowage is copied with its contents filtered by the rules of
							// the source bay, then moved to the mapped bay and to the mapped
							// galley of the source bay's galley. The stowage is kept only when
							// both maps have an entry; otherwise it is left out.
							for (ModuleStowage sourceModuleStowage : moduleStowageSet) {
								newModuleStowage = null;
								newModuleStowage = copyModuleStowage(
										sessionContext, sourceModuleStowage,

										moduleToInsert, // to-be-inserted module
										sourceModuleStowage.getStowageBay()
												.getId()
								);

								// check for the existance of newly created
								// stowageBay for
								// the copied Aircraft Layout
								// For looking in to oldAllStowagenewStowage Map
								StowageBay stowagebayforCopy = (StowageBay) oldAllStowageNewStowageMap
										.get(sourceModuleStowage.getStowageBay());

								if (stowagebayforCopy != null) {

									newModuleStowage
											.setStowageBay(stowagebayforCopy);

									Galley newgalleyforCopy = (Galley) oldAllGalleyNewGalleyMap
											.get(sourceModuleStowage
													.getStowageBay()
													.getGalley());
									if (newgalleyforCopy != null) {

										newModuleStowage
												.setGalley(newgalleyforCopy);

										moduleToInsert.getModuleStowage().add(
												newModuleStowage);
										moduleStowageMap.put(
												sourceModuleStowage,
												newModuleStowage);
									}
								}
							}
						} catch (LoaderException e) {
							// A LoaderException while copying stowages marks the layout as lacking
							// space, records a FAILED summary and skips to the next layout without
							// inserting. It does not count toward the error totals, so it never
							// triggers the single-layout exceptions at the end.
							moduleCopyResponse.setNotEnoughSpace("true");
							moduleCopyResponse
									.getUnsuccessfulALayoutCodes()
									.add(existingAircraftLayout
											.getAircraftLayoutCode());
							CopyModuleSummaryVO copyModuleSummary = new CopyModuleSummaryVO();
							copyModuleSummary
									.setAircraftLayoutCode(existingAircraftLayout
											.getAircraftLayoutCode());
							copyModuleSummary
									.setAircraftLayoutName(existingAircraftLayout
											.getAircraftLayoutName());
							copyModuleSummary.setStatus(FAILED);
							moduleCopyResponse.getCopyModuleSummarys().add(
									copyModuleSummary);
							continue;

						}
					}
				}
				try {

					// The codes are captured before the insert, so the catch blocks below can name
					// the layout that failed.
					errorAircraftLayoutCode = moduleToInsert
							.getAircraftLayout().getAircraftLayoutCode();
					errorAircraftLayoutName = moduleToInsert
							.getAircraftLayout().getAircraftLayoutName();
					exstingAircraftLayoutName = existingAircraftLayout
							.getAircraftLayoutCode();
					exstingModuleCode = moduleToInsert.getModuleCode();
					// The insert receives the module with its galleys and stowages attached. The
					// note loop below uses the ids of the new stowages, read from the map after
					// this call.
					getModuleDAO().insert(sessionContext, moduleToInsert);
					
					Set<ModuleStowage> sourceModuleStowageKeySet = moduleStowageMap
							.keySet();
					NoteEntity stowageBayNoteEntity;
					for (ModuleStowage sourceModuleStowage : sourceModuleStowageKeySet) {
						ModuleStowage insertedModuleStowage = moduleStowageMap
								.get(sourceModuleStowage);
						stowageBayNoteEntity = getNotesEntityManger()
								.findEntityNote(sessionContext,
										sourceModuleStowage.getId(),
										"STOWAGEBAYNOTE", "STOWAGE_BAY");
						if (stowageBayNoteEntity != null) {
							NoteEntity newNoteEntity = copyNoteEntity(
									stowageBayNoteEntity,
									insertedModuleStowage.getId());
							getNotesEntityDAO().saveOrDeleteNoteEntity(
										sessionContext, newNoteEntity);
						}

					}
					
					
					// The module note is copied only when its template is non-empty. A duplicate
					// raises NotesLibraryException, which the generic catch below records as a
					// failed layout.
					if (noteEntity != null
							&& noteEntity.getNoteTemplate() != null
							&& noteEntity.getNoteTemplate().length > 0) {
						NoteEntity noteEntityToInsert = new NoteEntity();
						noteEntityToInsert = copyNoteEntity(noteEntity,
								moduleToInsert.getId());
						try {
							getNotesEntityDAO().saveOrDeleteNoteEntity(
									sessionContext, noteEntityToInsert);
						} catch (ConstraintViolationException exception) {
							throw new NotesLibraryException(
									"NOTES_ENTITY_ALREADY_EXISTS", new Object[] {
											noteEntity.getNoteTemplate() },
									exception);
						}
					}
					insertedModuleIds.add(moduleToInsert.getId());
				} catch (ConstraintViolationException cve) {
					
					// A constraint violation, such as the module code already existing on the
					// target layout, is recorded for this layout, and the loop goes on to the next
					// one.
					moduleCopyResponse.getUnsuccessfulALayoutCodes().add(
							exstingAircraftLayoutName);
					CopyModuleSummaryVO copyModuleSummary = new CopyModuleSummaryVO();
					copyModuleSummary.setAircraftLayoutCode(errorAircraftLayoutCode);
					copyModuleSummary.setAircraftLayoutName(errorAircraftLayoutName);
					copyModuleSummary.setStatus(FAILED);
					moduleCopyResponse.getCopyModuleSummarys().add(
							copyModuleSummary);
					constraintErrorSize++;

				}

				catch (Exception e) {
					
					moduleCopyResponse.getUnsuccessfulALayoutCodes().add(
							exstingAircraftLayoutName);
					CopyModuleSummaryVO copyModuleSummary = new CopyModuleSummaryVO();
					copyModuleSummary.setAircraftLayoutCode(errorAircraftLayoutCode);
					copyModuleSummary.setAircraftLayoutName(errorAircraftLayoutName);
					copyModuleSummary.setStatus(FAILED);
					moduleCopyResponse.getCopyModuleSummarys().add(
							copyModuleSummary);
					exceptionErrorSize++;

				}

			}

		}
		Long[] insertedModuleIdsArray = new Long[insertedModuleIds.size()];
		for (int i = 0; i < insertedModuleIds.size(); i++) {
			insertedModuleIdsArray[i] = insertedModuleIds.get(i);
		}
		// With exactly one requested layout, its failure becomes an exception: a constraint
		// violation gives MODULE_CODE_WHILE_COPY_ALREADY_EXISTS, anything else gives
		// MODULE_COPY_FAILED. With three layouts, one duplicate and two successes, the method
		// instead returns two ids and one FAILED summary.
		if (airCraftListSize == 1 && constraintErrorSize == 1)
			throw new ModuleException("MODULE_CODE_WHILE_COPY_ALREADY_EXISTS",
					new Object[] { exstingModuleCode,
							errorAircraftLayoutCode }, new Exception());
		else if (airCraftListSize == 1 && exceptionErrorSize == 1)
			throw new ModuleException("MODULE_COPY_FAILED", new Object[] {
					exstingModuleCode },
					new Exception());
		moduleCopyResponse.setObjectIds(insertedModuleIdsArray);
		// The domain object is the module built in the last loop iteration.
		moduleCopyResponse.setDomainObject(moduleToInsert);
		moduleCopyResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_LOADER_MODULE_COPY_SUCCESSFUL", new Object[] {}));
		return moduleCopyResponse;
	}

	/**
	 * Copy modules.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param moduleToBeCopied
	 *            the module to be copied
	 * @param aircraftLayoutIdsArray
	 *            the aircraft layout ids array
	 * @param noteEntity
	 *            the note entity
	 * 
	 * @return the module copy response
	 * 
	 * @throws GenericBusinessException
	 *             the generic business exception
	 */
	public ModuleCopyResponse copyModules(SessionContext sessionContext,
			Module moduleToBeCopied, Long[] aircraftLayoutIdsArray,
			NoteEntity noteEntity) throws GenericBusinessException {
		// Performs the whole copy in a single DAO call, then attaches a copy of the module note to
		// every new module. The response holds only the success message, with no ids or domain
		// object.
		ModuleCopyResponse moduleCopyResponse = new ModuleCopyResponse();
		Module moduleToInsert = new Module();
		List<Long> aircraftLayoutIds = null;
		List<Long> psModuleIds = new ArrayList<Long>();
		List<Long> pkModuleIds = new ArrayList<Long>();
		long airCraftListSize = 0;
		long constraintErrorSize = 0;
		long exceptionErrorSize = 0;
		String errorAircraftLayoutCode = null;
		String errorAircraftLayoutName = null;
		String exstingAircraftLayoutName = null;
		String errorAircraftLayoutCodes = null;
		String errorAircraftLayoutNames = null;
		String exstingModuleCode = null;
		List<Long> insertedIds = new ArrayList<Long>();
		String[] alCodesOrModuleIds = null;

		if (moduleToBeCopied == null)
			throw new ModuleException("MODULE_INVALID_OBJECT", new Object[] {},
					new Throwable());

		// Same input rules as copyModulesForCopyAL: a null module or an empty layout array is
		// rejected. Absent class of service or module type ids are sent to the DAO as 0.
		if (aircraftLayoutIdsArray != null && aircraftLayoutIdsArray.length <= 0)
			throw new ModuleException("NO_AIRCRAFT_LAYOUT_SPECIFIED",
					new Object[] {}, new Throwable());
		else if (aircraftLayoutIdsArray != null)
			aircraftLayoutIds = Arrays.asList(aircraftLayoutIdsArray);

		try {
			// [0]: codes of the selected ALs that already have this module
			// code, [1]: ids of the copied modules
			alCodesOrModuleIds = getModuleDAO().copyModule(
					sessionContext,
					moduleToBeCopied.getId(),
					moduleToBeCopied.getModuleCode(),
					moduleToBeCopied.getModuleName(),
					moduleToBeCopied.getModuleDesc(),
					moduleToBeCopied.getEffDate(),
					moduleToBeCopied.getEndDate(),
					moduleToBeCopied.getPaxDependent(),
					(moduleToBeCopied.getClassOfSvc() != null ? moduleToBeCopied
							.getClassOfSvc().getId() : 0),
					(moduleToBeCopied.getModuleType() != null ? moduleToBeCopied
							.getModuleType().getId()
							: 0),
					moduleToBeCopied.getMealServiceNo(),
					moduleToBeCopied.getIsCoreModule(),
					aircraftLayoutIdsArray);
			// The note is copied only when no selected layout already had the code ([0] is null)
			// and new ids came back. [1] is split on commas and each id gets its own note copy;
			// for example "501,502" yields two notes.
			if (alCodesOrModuleIds != null && alCodesOrModuleIds[0] == null
					&& alCodesOrModuleIds[1] != null && noteEntity != null
					&& noteEntity.getNoteTemplate() != null
					&& noteEntity.getNoteTemplate().length > 0) {
				for (String moduleId : alCodesOrModuleIds[1].split(",")) {

					NoteEntity noteEntityToInsert = new NoteEntity();
					noteEntityToInsert = copyNoteEntity(noteEntity, Long.valueOf(moduleId));
					try {
						getNotesEntityDAO().saveOrDeleteNoteEntity(sessionContext, noteEntityToInsert);
					} catch (ConstraintViolationException exception) {
						throw new NotesLibraryException(
								"NOTES_ENTITY_ALREADY_EXISTS", new Object[] {
										noteEntity.getNoteTemplate() },
								exception);
					}
				}
			}
		} catch (DataAccessException e) {
			// DataAccessException becomes ModuleException, while SQLException and any other
			// failure become ProductException. All of them use MODULE_COPY_FAILED with the module
			// code, after the stack trace is printed.
			e.printStackTrace();
			throw new ModuleException("MODULE_COPY_FAILED", new Object[] {
					moduleToBeCopied.getModuleCode() }, new Exception());
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ProductException("MODULE_COPY_FAILED", new Object[] {
					moduleToBeCopied.getModuleCode() }, new Exception());
		} catch (Exception e) {
			e.printStackTrace();
			throw new ProductException("MODULE_COPY_FAILED", new Object[] {
					moduleToBeCopied.getModuleCode() }, new Exception());	
		}
		// if selected AL's contain the AL which the Module already exist. this
		// alCodesOrModuleIds[0]- will contains the AL's code. and it is added
		// as parameter to this exception- along with selected module code.
		if (alCodesOrModuleIds[0] != null
				&& alCodesOrModuleIds[0].split(",").length == aircraftLayoutIdsArray.length) {
			// Only a conflict on every selected layout fails the call. Example: three layouts with
			// codes returned for two gives 2, which is not 3, so the copy counts as done and the
			// success message is returned.
			throw new ModuleException("MODULE_CODE_WHILE_COPY_ALREADY_EXISTS",
					new Object[] { moduleToBeCopied.getModuleCode(),
							alCodesOrModuleIds[0] }, new Exception());
		}
		moduleCopyResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_LOADER_MODULE_COPY_SUCCESSFUL", new Object[] {}));
		return moduleCopyResponse;
	}

	/**
	 * Copy note entity.
	 * 
	 * @param noteEntity
	 *            the note entity
	 * @param entityKeyId
	 *            the entity key id
	 * 
	 * @return the note entity
	 */
	private NoteEntity copyNoteEntity(NoteEntity noteEntity, Long entityKeyId) {
		// Builds an unsaved note bound to entityKeyId, with the source's template, expanded text,
		// type and table.column. Tokens are recreated and pointed at the new note while their
		// dictionary entries are shared. The source note's id is not copied.
		NoteEntity newNoteEntity = new NoteEntity();
		newNoteEntity.setEntityKeyId(entityKeyId);
		newNoteEntity.setExpandedNote(noteEntity.getExpandedNote());
		if (noteEntity.getNoteEntityTokens() != null
				&& noteEntity.getNoteEntityTokens().size() > 0) {
			NoteEntityToken newNoteEntityToken;
			for (NoteEntityToken noteEntityToken : noteEntity
					.getNoteEntityTokens()) {
				newNoteEntityToken = new NoteEntityToken();
				newNoteEntityToken.setNoteDictionary(noteEntityToken
						.getNoteDictionary());
				newNoteEntityToken.setNoteEntity(newNoteEntity);
				newNoteEntity.getNoteEntityTokens().add(newNoteEntityToken);
			}
		}
		newNoteEntity.setNoteTemplate(noteEntity.getNoteTemplate());
		newNoteEntity.setNoteType(noteEntity.getNoteType());
		newNoteEntity.setTableDotColumn(noteEntity.getTableDotColumn());
		return newNoteEntity;
	}

	/**
	 * Copy module.
	 * 
	 * @param module
	 *            the module
	 * 
	 * @return the module
	 */
	private Module copyModule(Module module) {
		// Copies header fields only. The id, version, stowages, galleys, contents and product
		// links are left out, so the caller must build those. A null input returns an empty
		// Module.
		Module newModule = new Module();
		if (module != null) {
			newModule = new Module();
			newModule.setAircraftLayout(module.getAircraftLayout());
			newModule.setClassOfSvc(module.getClassOfSvc());
			newModule.setEffDate(module.getEffDate());
			newModule.setEndDate(module.getEndDate());
			newModule.setGpServiceTypeId(module.getGpServiceTypeId());
			newModule.setIsChanged(module.getIsChanged());
			newModule.setIsDeleted(module.getIsDeleted());
			newModule.setIsLocked(module.getIsLocked());
			newModule.setIsServiceDriven(module.getIsServiceDriven());
			newModule.setMealServiceNo(module.getMealServiceNo());
			newModule.setModuleCode(module.getModuleCode());
            newModule.setModuleDesc(module.getModuleDesc());
			newModule.setModuleLibrary(module.getModuleLibrary());
			newModule.setModuleName(module.getModuleName());
			newModule.setModuleType(module.getModuleType());
			newModule.setModuleVersionNo(module.getModuleVersionNo());
			newModule.setPaxDependent(module.getPaxDependent());
		}
		return newModule;
	}

	/**
	 * Copy module stowage.
	 * 
	 * @param moduleStowage
	 *            the module stowage
	 * 
	 * @return the module stowage
	 */
	private ModuleStowage copyModuleStowage(ModuleStowage moduleStowage) {
		// Copies a stowage and its contents for the same layout, so bay, galley and stowageBayId
		// stay the same. The copy and its contents still reference the source's module, which the
		// caller must replace. A null input returns null.
		ModuleStowage newModuleStowage = null;
		if (moduleStowage != null) {
			newModuleStowage = new ModuleStowage();
			newModuleStowage.setCarrierId(moduleStowage.getCarrierId());
			newModuleStowage.setClassOfSvcId(moduleStowage.getClassOfSvcId());
			newModuleStowage.setExchangeTypeId(moduleStowage.getExchangeTypeId());
			newModuleStowage.setFreeSpaceCapacity(moduleStowage.getFreeSpaceCapacity());
			newModuleStowage.setFreeWeight(moduleStowage.getFreeWeight());
			newModuleStowage.setUsedSpace(moduleStowage.getUsedSpace());
			newModuleStowage.setWeight(moduleStowage.getWeight());
			newModuleStowage.setGalley(moduleStowage.getGalley());
			newModuleStowage.setIsDescProtected(moduleStowage.getIsDescProtected());
			newModuleStowage.setIsDisplayed(moduleStowage.getIsDisplayed());
			newModuleStowage.setIsStraddled(moduleStowage.getIsStraddled());
			newModuleStowage.setKeepEmpty(moduleStowage.getKeepEmpty());
			newModuleStowage.setMealServiceNo(moduleStowage.getMealServiceNo());
			newModuleStowage.setModule(moduleStowage.getModule());
			newModuleStowage.setStowageBay(moduleStowage.getStowageBay());
			newModuleStowage.setStowageDesc(moduleStowage.getStowageDesc());
			if(moduleStowage.getModuleContents()!=null&&!moduleStowage.getModuleContents().isEmpty())
			{
				for(ModuleContents moduleContents:moduleStowage.getModuleContents())
				{
					ModuleContents newModuleContents=new ModuleContents();
					newModuleContents.setGpPart(moduleContents.getGpPart());
					newModuleContents.setModule(moduleStowage.getModule());
					newModuleContents.setModuleStowage(newModuleStowage);
					newModuleContents.setStowageBayId(newModuleStowage.getStowageBay().getId());
					newModuleContents.setQuantity(moduleContents.getQuantity());
					newModuleContents.setSequence(moduleContents.getSequence());
					newModuleStowage.getModuleContents().add(newModuleContents);
				}
				
			}
		}
		return newModuleStowage;
	}

	/**
	 * Gets the module by aircraft layout id.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param aircraftLayoutId
	 *            the aircraft layout id
	 * 
	 * @return the module by aircraft layout id
	 */
	public List<Module> getModuleByAircraftLayoutId(
			SessionContext sessionContext, Long aircraftLayoutId) {
		// Same DAO query as findActiveModulesByAircraftLayoutId further down.
		return getModuleDAO().findActiveModulesByAircraftLayoutId(
				sessionContext, aircraftLayoutId);

	}

	public List<Module> getModuleByAircraftLayoutIdForMerge(
			SessionContext sessionContext, Long aircraftLayoutId, Long moduleId) {
		// Lists the modules on the layout that the DAO offers for merging with the given module.
		return getModuleDAO().findActiveModulesByAircraftLayoutIdForMerge(
				sessionContext, aircraftLayoutId, moduleId);
	}

	public List<Module> getServiceModuleByAircraftLayoutIdForMerge(
			SessionContext sessionContext, Long aircraftLayoutId, Long moduleId) {
		// Service-module counterpart of getModuleByAircraftLayoutIdForMerge; the DAO decides which
		// service modules qualify.
		return getModuleDAO().findActiveServiceModulesByAircraftLayoutIdForMerge(
				sessionContext, aircraftLayoutId, moduleId);
	}

	/**
	 * Copies a stowage for a module on another layout. Only contents whose part's container type
	 * is allowed by a rule of bay equalentStowageBayId are kept. Example: if that bay's rules
	 * allow container types 3 and 7, a content whose part has type 5 is dropped. Bay and galley
	 * still point at the source rows, and copyModulesForCopyAL replaces them afterwards.
	 */
	private ModuleStowage copyModuleStowage(SessionContext sessionContext,
			ModuleStowage sourceModuleStowage, Module moduleToInsert,
			Long equalentStowageBayId) throws LoaderException {
		ModuleStowage newModuleStowage = null;
		if (sourceModuleStowage != null) {
			newModuleStowage = new ModuleStowage();
			newModuleStowage.setCarrierId(sourceModuleStowage.getCarrierId());
			newModuleStowage.setClassOfSvcId(sourceModuleStowage
					.getClassOfSvcId());
			newModuleStowage.setExchangeTypeId(sourceModuleStowage
					.getExchangeTypeId());
			newModuleStowage.setUsedSpace(sourceModuleStowage.getUsedSpace());
			newModuleStowage.setWeight(sourceModuleStowage.getWeight());
			newModuleStowage.setGalley(sourceModuleStowage.getGalley());
			newModuleStowage.setIsDescProtected(sourceModuleStowage
					.getIsDescProtected());
			newModuleStowage
					.setIsDisplayed(sourceModuleStowage.getIsDisplayed());
			newModuleStowage
					.setIsStraddled(sourceModuleStowage.getIsStraddled());
			newModuleStowage.setKeepEmpty(sourceModuleStowage.getKeepEmpty());
			newModuleStowage.setMealServiceNo(sourceModuleStowage
					.getMealServiceNo());
			newModuleStowage.setFreeSpaceCapacity(sourceModuleStowage.getFreeSpaceCapacity());
		    newModuleStowage.setFreeWeight(sourceModuleStowage.getFreeWeight());
		    newModuleStowage.setIsSellable(sourceModuleStowage.getIsSellable());
			newModuleStowage.setModule(moduleToInsert);
			newModuleStowage.setStowageBay(sourceModuleStowage.getStowageBay());
			newModuleStowage.setStowageDesc(sourceModuleStowage
					.getStowageDesc());

			// The rules are fetched once per stowage; an empty rule list means no contents are
			// copied.
			List<StowageBayRule> equalentStowageBayRules = getStowageBayRuleDAO()
					.findStowageRules(sessionContext, equalentStowageBayId);

			if (sourceModuleStowage.getModuleContents() != null
					&& !sourceModuleStowage.getModuleContents().isEmpty()) {
				for (ModuleContents sourceModuleContents : sourceModuleStowage
						.getModuleContents()) {
					ModuleContents newModuleContents = new ModuleContents();
					// The part is reloaded by id through PartDao so that its container type can be
					// read.
					Long sourceGpPartId = sourceModuleContents.getGpPart()
							.getId();
					GPPart sourceGPPart = getPartDao().getById(
							sourceGpPartId);

					// Container types are compared by id value.
					for (StowageBayRule equalentStowageBayRule : equalentStowageBayRules) {
						if (equalentStowageBayRule.getContainerType().getId().equals(sourceGPPart
								.getContainerType().getId())) {
							newModuleContents.setGpPart(sourceModuleContents
									.getGpPart());
							newModuleContents.setModule(moduleToInsert);
							newModuleContents.setModuleStowage(newModuleStowage);
							newModuleContents.setStowageBayId(newModuleStowage
									.getStowageBay().getId());
							newModuleContents
									.setQuantity(sourceModuleContents
											.getQuantity());
							newModuleContents
									.setSequence(sourceModuleContents
											.getSequence());
							newModuleStowage.getModuleContents().add(
									newModuleContents);
						}
					}
				}
			}
		}
		return newModuleStowage;
	}

	/**
	 * Gets the product module by module id for panel.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param moduleId
	 *            the module id
	 * 
	 * @return the product module by module id for panel
	 * 
	 * @throws LoaderException
	 *             the loader exception
	 */
	public List<ProductModule> getProductModuleByModuleIdForPanel(
			SessionContext sessionContext, Long moduleId)
			throws LoaderException {
		return getProductModuleDAO().getProductModuleByModuleIdForPanel(
				sessionContext, moduleId);
	}

	/**
	 * Gets the product module by product vrsn id for panel.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param productVrsnId
	 *            the product vrsn id
	 * 
	 * @return the product module by product vrsn id for panel
	 * 
	 * @throws LoaderException
	 *             the loader exception
	 */
	public List<ProductModule> getProductModuleByProductVrsnIdForPanel(
			SessionContext sessionContext, Long productVrsnId)
			throws LoaderException {
		return getProductModuleDAO().getProductModuleByProductVrsnIdForPanel(
				sessionContext, productVrsnId);
	}

	/**
	 * Find Serivce Module .
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param moduleId
	 *            the module id
	 * 
	 * @return the module with its AL codes and concept codes
	 * @throws ModuleException
	 */
	public ArrayList<Object> findServiceModule(SessionContext sessionContext,
			Long moduleId, String moduleCode) throws ModuleException {
		// Returns a three-element list: the module, then its aircraft layout codes and its concept
		// codes, each as a comma-joined string. A LoaderException raised while building the list
		// is reported as MODULE_DOES_NOT_EXISTS.
		Module module = null;
		ArrayList<Object> list = new ArrayList<Object>(3);
		try {
			module = getModuleDAO().findByModuleId(moduleId);
			list.add(module);
			list
			        .add(findALCodesByServiceModule(sessionContext,
					moduleCode)
);
			list.add(findConceptCodesByServiceModule(sessionContext, moduleCode));

		} catch (LoaderException loaderEx) {
			throw new ModuleException("MODULE_DOES_NOT_EXISTS");
		}
		return list;
	}

	public String findALCodesByServiceModule(SessionContext sessionContext,
			String moduleCode) throws ModuleException {
		// Duplicates are removed through a HashSet, so the order of the codes is not kept.
		// Example: [A1, B2, A1] gives "A1,B2" or "B2,A1". A null or empty DAO result gives an
		// empty string.
		List list = null;
		StringBuffer alCodes = new StringBuffer("");
		list = getModuleDAO().findALCodesByServiceModule(sessionContext,
				moduleCode);
		if (list != null && list.size() > 0) {

			Set al = new HashSet(list);
			Object alCode = null;
			for (Iterator iter = al.iterator(); iter.hasNext();) {
				alCode = iter.next();
				alCodes.append(alCode.toString() + ",");
			}

			// Removes the trailing comma that the loop leaves after the last code.
			if (alCodes.length() > 0)
				alCodes.deleteCharAt(alCodes.length() - 1);
		}
		return alCodes.toString();
	}

	public String findConceptCodesByServiceModule(
			SessionContext sessionContext, String moduleCode)
			throws ModuleException {
		// Same de-duplication and comma joining as findALCodesByServiceModule, applied to the
		// concept codes of the module code.
		List list = null;
		StringBuffer conceptCodes = new StringBuffer("");
		list = getModuleDAO().findConceptCodesByServiceModule(sessionContext,
				moduleCode);
		if (list != null && list.size() > 0) {

			Set ccodes = new HashSet(list);
			Object alCode = null;
			for (Iterator iter = ccodes.iterator(); iter.hasNext();) {
				alCode = iter.next();
				conceptCodes.append(alCode.toString() + ",");
			}

			if (conceptCodes.length() > 0)
				conceptCodes.deleteCharAt(conceptCodes.length() - 1);
		}
		return conceptCodes.toString();
	}

	/**
	 * Update Service Module Note Entity.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param noteEntity
	 *            the note entity
	 * 
	 * @return the update response
	 * 
	 * @throws LoaderException
	 *             the loader exception
	 * @throws NotesLibraryException
	 *             the notes library exception
	 */
	public UpdateResponse updateServiceModuleNote(SessionContext sessionContext,
			NoteEntity noteEntity) throws LoaderException,
			NotesLibraryException {

		// A duplicate note raises NotesLibraryException carrying the note template. The response
		// has no ids, only the success message.
		try {
			getNotesEntityDAO().saveOrDeleteNoteEntity(sessionContext,
					noteEntity);
		} catch (ConstraintViolationException exception) {
			throw new NotesLibraryException("NOTES_ENTITY_ALREADY_EXISTS",
					new Object[] { noteEntity.getNoteTemplate() }, exception);
		}

		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_LOADER_MODULE_UPDATE_SUCCESSFUL", new Object[] {}));
		return updateResponse;
	}

	/**
	 * Lock module.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param moduleId
	 *            the module id
	 * 
	 * @return the update response
	 * 
	 * @throws ModuleException
	 *             the module exception
	 */
	public UpdateResponse lockModule(SessionContext sessionContext,
			Long moduleId) throws ModuleException {
		if (logger.isInfoEnabled()) {
			logger.info("Entering  lockModule  Method"
					+ this.getClass().getName());
		}
		Module module = null;

		// A null id leaves module null and ends in MODULE_DOES_NOT_EXISTS. A lookup failure is
		// logged and reported the same way.
		if (moduleId != null) {
			try {
				module = getModuleById(moduleId);

			} catch (Exception e1) {
				if (logger.isEnabledFor(Level.WARN)) {
					logger.warn("fetching the module  failed while lockingModule"
									.concat(moduleId.toString()));
					logger.error(e1);
				}
				throw new ModuleException("MODULE_DOES_NOT_EXISTS");
			}

		}
		if (module != null) {
			// A null lock flag counts as unlocked. Any non-zero value raises MODULE_ALREADY_LOCKED
			// with the module code.
			if (module.getIsLocked() != null && module.getIsLocked() != 0)
				throw new ModuleException("MODULE_ALREADY_LOCKED",
						new Object[] { module.getModuleCode() }, new Exception());
			module.setIsLocked(1L);

			try {
				// Uses the two-argument update; a failure becomes MODULE_LOCKED_FAILED.
				module = getModuleDAO().update(sessionContext, module);

			} catch (Exception e) {
				if (logger.isEnabledFor(Level.WARN)) {
					logger
							.warn("updating the module  failed while lockModule"
									.concat(moduleId.toString()));
					logger.error(e);
				}
				throw new ModuleException("MODULE_LOCKED_FAILED",
						new Object[] {}, e);

			}

			UpdateResponse updateResponse = new UpdateResponse();
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_LOADER_MODULE_LOCKED_SUCCESSFUL",
					new Object[] {}));
			return updateResponse;

		}

		else {
			throw new ModuleException("MODULE_DOES_NOT_EXISTS", new Object[] {},
					new Exception());
		}

	}

	public UpdateResponse unLockModule(SessionContext sessionContext,
			Long moduleId) throws ModuleException {
		if (logger.isInfoEnabled()) {
			logger.info("Entering  unlockModule  Method"
					+ this.getClass().getName());
		}
		Module module = null;

		if (moduleId != null) {
			try {
				module = getModuleById(moduleId);

			} catch (Exception e1) {
				if (logger.isEnabledFor(Level.WARN)) {
					logger
							.warn("fetching the module  failed while unLockingModule"
									.concat(moduleId.toString()));
					logger.error(e1);
				}
				throw new ModuleException("MODULE_DOES_NOT_EXISTS");
			}

		}
		if (module != null) {
			// Any non-null flag other than 1 counts as already unlocked, while a null flag passes
			// on to the user check. The name comparison ignores case, so "abc" matches "ABC", and
			// the module must carry an updated-by user name.
			if (module.getIsLocked() != null && module.getIsLocked() != 1)
				throw new ModuleException("MODULE_ALREADY_UNLOCKED",
						new Object[] { module.getModuleCode() }, new Exception());
			// only the user who last updated the module may unlock it
			if ((module.getUpdatedByUserName())
					.equalsIgnoreCase(sessionContext.getUserName())) {
				module.setIsLocked(0L);

				try {
					module = getModuleDAO().update(sessionContext,
							module);

				} catch (Exception e) {
					if (logger.isEnabledFor(Level.WARN)) {
						logger.warn("updating the module  failed while unlockModule".concat(moduleId.toString()));
						logger.error(e);
					}
					throw new ModuleException("MODULE_UNLOCKED_FAILED",
							new Object[] {}, e);

				}

				UpdateResponse updateResponse = new UpdateResponse();
				updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_MODULE_UNLOCKED_SUCCESSFUL",	new Object[] {}));
				return updateResponse;

			} else {

				// A lock held by another user is reported with that user's name.
				throw new ModuleException("MODULE_ALREADY_LOCKED_USER",
						new Object[] { module.getUpdatedByUserName() },
						new Exception());

			}
		}

		else {
			throw new ModuleException("MODULE_DOES_NOT_EXISTS", new Object[] {},
					new Exception());

		}

	}

	/**
	 * Find active modules by aircraft layout id.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param aircraftLayoutId
	 *            the aircraft layout id
	 * 
	 * @return the list< module>
	 */
	public List<Module> findActiveModulesByAircraftLayoutId(
			SessionContext sessionContext, Long aircraftLayoutId) {
		return getModuleDAO().findActiveModulesByAircraftLayoutId(
				sessionContext, aircraftLayoutId);
	}

	/**
	 * Gets the container by part id and module id.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param partId
	 *            the part id
	 * @param moduleId
	 *            the module id
	 * 
	 * @return the container by part id and module id
	 * 
	 * @throws LoaderException
	 *             the loader exception
	 */
	public ContainerVrsn getContainerByPartIdAndModuleId(
			SessionContext sessionContext, Long partId, Long moduleId)
			throws LoaderException {
		// When findById returns a module, the container version valid on the module's effective
		// date is used. Without a module, the container is looked up by part alone. Either way the
		// result is then re-read by its id.
		ContainerVrsn containerVrsn = null;
		Module module = null;
		Date refDate = null;
		module = getModuleDAO().findById(moduleId, false);
		if (module != null) {
			refDate = module.getEffDate();
			containerVrsn = getContainerDAO()
					.getContainerByGPPartAndRefDate(sessionContext, partId,
							refDate);
			// Fetching the Container because the METHOD -
			// getContainerByGPPartAndRefDate- is return Container in
			// ContainerNode format.
			if (containerVrsn != null)
				containerVrsn = getContainerDAO().findContainerById(
						sessionContext, containerVrsn.getId());
		} else {
			containerVrsn = getContainerDAO().findContainerByGPPartId(
					sessionContext, partId);
			// Fetching the Container because the METHOD -
			// findContainerByGPPartId- is return Container in ContainerNode
			// format.
			if (containerVrsn != null)
				containerVrsn = getContainerDAO().findContainerById(
						sessionContext, containerVrsn.getId());
		}

		return containerVrsn;
	}

	/**
	 * Creates the module stowage set for across layout.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param targetModule
	 *            the target module
	 * @param sourceModule
	 *            the source module
	 * 
	 * @return the sets the
	 */
	public Set<ModuleStowage> createModuleStowageSetForAcrossLayout(
			SessionContext sessionContext, Module targetModule,
			Module sourceModule) {
		// Builds one new ModuleStowage per stowage bay of the target module's layout and fills
		// each from the source module's stowages. Contents come from the source stowages linked to
		// the bay by StowageLink or, without a link, from the first source bay with the same bay
		// number. A content is admitted by the bay's container-type rules and, for containers, by
		// free space. Front bays may straddle into their rear bay, which is then hidden. Returns
		// an empty set when the layout has no bays.
		List<StowageBay> sourceStowageBayList = new ArrayList<StowageBay>();
		List<StowageBay> destStowageBayList = new ArrayList<StowageBay>();
		Set<ModuleStowage> moduleStowageBaySet = new HashSet<ModuleStowage>();
		// Both bay lists come ordered by bay type from the DAO. The rear-bay checks below rely on
		// a front bay being processed before its rear bay.
		sourceStowageBayList = getStowageBayDAO().findStowageBayOrderByBayTypes(
				sessionContext, sourceModule.getAircraftLayout());

		destStowageBayList = getStowageBayDAO().findStowageBayOrderByBayTypes(
				sessionContext, targetModule.getAircraftLayout());
		List<StowageLink> stowageLinkList = null;
		ModuleStowage sourceModuleStowage = null;
		ModuleStowage moduleStowage = null;
		List<ModuleContents> sourceModuleContentsList = new ArrayList<ModuleContents>();
		List<StowageBayRule> sourceStowageBayRulesList = null;
		List<StowageBayRule> destStowageBayRulesList = null;
		if (destStowageBayList != null && destStowageBayList.size() > 0) {
			// Carried across bays: the ids of rear bays named by front bays, and the ids of front
			// bays that straddled or exceeded their weight.
			List<Long> rearBayList = new ArrayList<Long>();
			List<Long> frontOverFullBayIdList = new ArrayList<Long>();
			StowageBay destStowageBay = null;
			Long soureceStowageId = 0L;
			long tempFrontBayId = 0L;
			Long rearBayId = 0L;
			List<ContainerType> destinationContainerType = null;
			Double destFinalStowageSpace = 0.0;
			Double destFinalStowageWeight = 0.0;
			for (Iterator iterator = destStowageBayList.iterator(); iterator
					.hasNext();) {
				destStowageBay = (StowageBay) iterator.next();
				boolean frontBayOverFull = false;
				boolean frontBay = false;
				boolean rearBay = false;
				boolean rearBayOmit = false;
				boolean stowageCopied = false;
				List<ModuleContents> moduleContentsList = null;
				// Galley label switches. Each one set to 1 adds the quantity, code, second code,
				// name or second name to the stowage description. They are unboxed to long, so the
				// galley must supply all five.
				long labelQty = destStowageBay.getGalley().getLabelQty();
				long labelCode1 = destStowageBay.getGalley().getLabelCode();
				long labelCode2 = destStowageBay.getGalley().getLabelCode2();
				long labelName1 = destStowageBay.getGalley().getLabelDesc1();
				long labelName2 = destStowageBay.getGalley().getLabelDesc2();
				String moduleStowageDesc = "";
				Long isSellable =0L;
				moduleStowage = new ModuleStowage();
				moduleStowage.setGalley(destStowageBay.getGalley());
				moduleStowage.setStowageBay(destStowageBay);

				// Start of
				// condition to determine the rear bay and its corresponding
				// Fronte Bay
				// And Front of full bay and rear bay omit
				if (destStowageBay.getStowageIndex() == 1L) {
					// Top Level First Bay must be front
					frontBay = true;
					rearBay = false;
					// The front bay's linked bay is recorded as its rear bay when that id is
					// positive.
					rearBayId = destStowageBay.getStowageBay().getId();
					if (rearBayId > 0)
						rearBayList.add(rearBayId);
				} else {
					frontBay = false;// Defualt Condition
				}
				// Index 2 marks a rear bay. If a front bay named it and that front bay is already
				// on the over-full list, the rear bay is omitted: it receives no contents and is
				// hidden at the end.
				rearBayCheck: if (destStowageBay.getStowageIndex() == 2L) {
					rearBay = true;
					frontBay = false;
					Long rearBayIdForCheck;
					for (Iterator iterator2 = rearBayList.iterator(); iterator2
							.hasNext();) {
						rearBayIdForCheck = (Long) iterator2.next();
						if (rearBayIdForCheck.longValue() == destStowageBay.getId().longValue()) {
							tempFrontBayId = destStowageBay.getStowageBay()
									.getId();
							if (frontOverFullBayIdList != null
									&& frontOverFullBayIdList.size() > 0) {
								Long frontBayIdForCheck;
								for (Iterator iterator3 = frontOverFullBayIdList
										.iterator(); iterator3.hasNext();) {
									frontBayIdForCheck = (Long) iterator3
											.next();
									// The list entry is unboxed, so the ids are compared by value.
									if (frontBayIdForCheck == tempFrontBayId) {
										rearBayOmit = true;
										frontBayOverFull = true;
										break rearBayCheck;
									}
								}

							}
						}
					}
				}// End of Rear Bay Check
				// end of condition to determine the rear bay and its
				// corresponding Fronte Bay
				if (destStowageBay.getStowageIndex() == 0L) {
					// Index 0 is a standalone bay: neither front nor rear, and never omitted.
					frontBay = false;
					rearBay = false;
					rearBayOmit = false;
					frontBayOverFull = false;
				}
				stowageLinkList = new ArrayList<StowageLink>();
				StowageLink stowageLink = null;
				sourceModuleStowage = null;
				sourceStowageBayRulesList = null;
				destStowageBayRulesList = null;
				destinationContainerType = new ArrayList<ContainerType>();
				moduleContentsList = null;
				boolean destContainerFetchFalg = false;
				ModuleContents destModuleContent = null;
				GPPartType gpPartType = null;
				boolean addContent = false;
				// Free space and free weight start at the bay's own capacity and maximum weight,
				// with null treated as 0, and shrink as contents are placed.
				Double destBaseStowageWeight = destStowageBay
						.getStowageBayBaseMaxWeight();
				Double destBaseStowageSpace = destStowageBay
						.getStowageSpaceCapacity();

				destFinalStowageWeight = 0.0;
				destFinalStowageSpace = 0.0;
				Double destFreeSpace = destBaseStowageSpace;
				Double destFreeWeight = destBaseStowageWeight;
				Double destTempFreeSpace = 0.0;
				boolean isFrontStradled = false;
				boolean onceFrontisStradled = false;
				if (destFreeSpace == null)
					destFreeSpace = 0.0;
				if (destFreeWeight == null)
					destFreeWeight = 0.0;

				// The stowage links give the source-layout bays that are equivalent to this
				// destination bay.
				stowageLinkList = getStowageLinkDAO()
						.getStowageEquivalentByAssoc(sessionContext,
								destStowageBay.getId(),
								sourceModule.getAircraftLayout().getId());
				// Every linked source stowage is poured into the same destination stowage in link
				// order, sharing its free space and weight. An omitted rear bay skips this step.
				if (!rearBayOmit && stowageLinkList != null
						&& stowageLinkList.size() > 0) {
					int i = 0;
					for (Iterator iterator2 = stowageLinkList.iterator(); iterator2
							.hasNext();) {
						stowageLink = (StowageLink) iterator2.next();
						sourceModuleStowage = null;
						sourceModuleContentsList = new ArrayList<ModuleContents>();

						soureceStowageId = stowageLink
								.getStowageBayByStowageBay().getId();
						// The source stowage is the source module's stowage on the linked bay.
						// Without one, or without contents, this link adds nothing.
						sourceModuleStowage = getModuleStowageDAO()
								.findModuleStowageByModuleIdStowageId(
										sessionContext, sourceModule.getId(),
										soureceStowageId);
						if (sourceModuleStowage != null
								&& sourceModuleStowage.getModuleContents() != null
								&& sourceModuleStowage.getModuleContents()
										.size() > 0) {
							sourceModuleContentsList = new ArrayList<ModuleContents>(
									sourceModuleStowage.getModuleContents());
							Collections.sort(sourceModuleContentsList,
									new ModuleContentsComparator());
						}

						sourceStowageBayRulesList = getStowageBayRuleDAO()
								.findStowageRules(sessionContext,
										soureceStowageId);

						int rulesListSize = 0;
						if (sourceStowageBayRulesList != null)
							rulesListSize = sourceStowageBayRulesList.size();

						// Destination rules are read only once per bay. Their container types
						// decide which contents are admitted.
						if (!destContainerFetchFalg) {
							destStowageBayRulesList = getStowageBayRuleDAO()
									.findStowageRules(sessionContext,
											destStowageBay.getId());
							if (destStowageBayRulesList != null
									&& destStowageBayRulesList.size() > 0) {

								if (!destContainerFetchFalg)
									for (StowageBayRule stowageBayRule : destStowageBayRulesList) {
										destinationContainerType
												.add(stowageBayRule
														.getContainerType());
									}
								destContainerFetchFalg = true;
							}
						}
						if (moduleContentsList == null)
							moduleContentsList = new ArrayList<ModuleContents>();
						Double containerWeight = 0.0;
						for (ModuleContents sourceModuleContents : sourceModuleContentsList) {
							int j = 0;
							// Once a content has forced a straddle, the next content ends this
							// source stowage's loop, so the contents after it are not placed. The
							// flag is cleared, so the next link starts normally.
							if (onceFrontisStradled) {
                                onceFrontisStradled = false;
                                break;
                            }
							gpPartType = sourceModuleContents.getGpPart()
									.getGpPartType();
							destModuleContent = null;
							if (gpPartType.getPartTypeCode().equalsIgnoreCase(
									"CONTAINER")) {

								// Containers are resolved at the target module's effective date.
								// The weight per unit is the items' total weight plus the
								// container's own weight, and one sellable container marks the
								// whole stowage sellable.
								ContainerVrsn containerVrsn = getContainerDAO()
										.getContainerByGPPartAndRefDate(
												sessionContext,
												sourceModuleContents
														.getGpPart().getId(),
												targetModule.getEffDate());
								containerWeight = containerVrsn
										.getTotalItemWeight()
										+ containerVrsn.getContainerWeight();
								if (containerVrsn.getIsSellable() > 0)
									isSellable = 1L;
								ContainerType containerType = containerVrsn
										.getContainerType();
								boolean ruleFalg = false;

								// A container is admitted only if its container type id is among
								// the destination bay's rule types.
								for (ContainerType desContainerType : destinationContainerType) {
									if (desContainerType.getId().longValue() == containerType
											.getId().longValue()) {
										ruleFalg = true;
										break;
									}
								}
								if (ruleFalg) {
									destModuleContent = new ModuleContents();
									destTempFreeSpace = 0.0;
									if (i > 0 && j < 1 && addContent) {
										moduleStowage
												.setModuleContents(new HashSet<ModuleContents>());
										if (destFreeSpace == null)
											destFreeSpace = 0.0;
										destTempFreeSpace = destFreeSpace;
										if (destFreeWeight == null)
											destFreeWeight = 0.0;
									}

									Double containerSpace = containerType
											.getStowageSpaceReq();
									int sourcModulePartContQty = sourceModuleContents
											.getQuantity();
									Double calContpartSpace = sourcModulePartContQty
											* containerSpace;
									// A front bay that cannot take the full quantity borrows its
									// rear bay's capacity. It is added to both free space and base
									// space once per bay, guarded by isFrontStradled.
									if (frontBay
											&& calContpartSpace > destFreeSpace) {
										if (!isFrontStradled) {
											destFreeSpace = destFreeSpace
													+ destStowageBay
															.getStowageBay()
															.getStowageSpaceCapacity();
											destBaseStowageSpace = destBaseStowageSpace
													+ destStowageBay.getStowageBay().getStowageSpaceCapacity();
										}
										isFrontStradled = true;
										onceFrontisStradled = true;
									}
									// At least one unit must fit. If the whole quantity fits, all
									// of it is taken; otherwise floor(free / unit space) units are
									// taken. Example: free 10, unit space 3 and quantity 5 need
									// 15, so 3 units are placed, using 9 and leaving 1.
									if (containerSpace <= destFreeSpace) {
										destTempFreeSpace = destFreeSpace
												- calContpartSpace;
										if (destTempFreeSpace >= 0) {
											destModuleContent
													.setQuantity(sourceModuleContents
															.getQuantity());
											destFreeSpace = destTempFreeSpace;
										} else {
											int spaceQty = 0;
											Double spaceCheckValue = 0.0;
											spaceQty = (int) (destFreeSpace / containerSpace);
											spaceCheckValue = spaceQty
													* containerSpace;
											destTempFreeSpace = destFreeSpace
													- spaceCheckValue;
											if (destTempFreeSpace >= 0) {
												destModuleContent
														.setQuantity(spaceQty);
												destFreeSpace = destTempFreeSpace;
											}
										}
										destModuleContent
												.setCarrierId(sessionContext
														.getCarrierId());
										destModuleContent
												.setCreatedByUserName(sessionContext
														.getUserName());
										destModuleContent.setCreatedDate(DateUtil
												.getDate());
										destModuleContent
												.setUpdatedByUserName(sessionContext
														.getUserName());
										destModuleContent.setUpdatedDate(DateUtil
												.getDate());
										destModuleContent
												.setModule(targetModule);

										destModuleContent
												.setModuleStowage(moduleStowage);
										destModuleContent
												.setGpPart(sourceModuleContents
														.getGpPart());
										destModuleContent
												.setSequence(sourceModuleContents
														.getSequence());
										if (destModuleContent != null
												&& destModuleContent
														.getQuantity() > 0) {
											// The weight grows by the container weight per unit
											// times the placed quantity. Example: 3 units of 4.0
											// add 12.0 to the stowage weight and take 12.0 from
											// the free weight.
											Double calContaWeight = containerWeight
													* new Double(
															destModuleContent
																	.getQuantity());
											destFinalStowageWeight = destFinalStowageWeight
													+ calContaWeight;
											destFreeWeight = destFreeWeight
													- calContaWeight;
											destModuleContent
													.setModuleStowage(moduleStowage);
											destModuleContent
													.setStowageBayId(moduleStowage
															.getStowageBay()
															.getId());
											addContent = true;
											moduleContentsList
													.add(destModuleContent);
											moduleStowage
													.setClassOfSvcId(sourceModuleStowage
															.getClassOfSvcId());
											moduleStowage
													.setExchangeTypeId(sourceModuleStowage
															.getExchangeTypeId());
											// The description grows by one part per placed
											// content. Example: with the quantity and code labels
											// on, a content adds "3 x CODE ", and the next content
											// appends its own part after it.
											if (labelQty == 1L)
												moduleStowageDesc = moduleStowageDesc
														+ destModuleContent
																.getQuantity()
														+ " x ";
											if (labelCode1 == 1L
													&& containerVrsn
															.getContainerVrsnCode() != null)
												moduleStowageDesc = moduleStowageDesc
														+ containerVrsn
																.getContainerVrsnCode()
														+ " ";
											if (labelCode2 == 1L
													&& containerVrsn
															.getContainerCode2() != null)
												moduleStowageDesc = moduleStowageDesc
														+ containerVrsn
																.getContainerCode2()
														+ " ";
											if (labelName1 == 1L
													&& containerVrsn
															.getContainerName() != null)
												moduleStowageDesc = moduleStowageDesc
														+ containerVrsn
																.getContainerName()
														+ " ";
											if (labelName2 == 1L
													&& containerVrsn
															.getContainerName2() != null)
												moduleStowageDesc = moduleStowageDesc
														+ containerVrsn
																.getContainerName2();
										}

									}
								}
							} else {

								// Non-container parts are admitted only when a destination rule
								// has container type code ITEM, in any case. They take their full
								// quantity without any space check.
								boolean addRule = false;
								for (ContainerType desContainerType : destinationContainerType) {
									if (desContainerType
											.getContainerTypeCode()
											.equalsIgnoreCase(
													"ITEM")) {
										addRule = true;
										break;
									}
								}
								if (addRule) {
									if (i > 0 && j < 1 && addContent) {
										moduleStowage
												.setModuleContents(new HashSet<ModuleContents>());
										if (destFreeSpace == null)
											destFreeSpace = 0.0;
										if (destFreeWeight == null)
											destFreeWeight = 0.0;
									}
									destModuleContent = new ModuleContents();
									destModuleContent
											.setCarrierId(sessionContext
													.getCarrierId());
									destModuleContent
											.setCreatedByUserName(sessionContext
													.getUserName());
									destModuleContent.setCreatedDate(DateUtil
											.getDate());
									destModuleContent
											.setUpdatedByUserName(sessionContext
													.getUserName());
									destModuleContent.setUpdatedDate(DateUtil
											.getDate());
									destModuleContent.setModule(targetModule);

									destModuleContent
											.setModuleStowage(moduleStowage);
									destModuleContent
											.setGpPart(sourceModuleContents
													.getGpPart());
									destModuleContent
											.setSequence(sourceModuleContents
													.getSequence());
									List<Long> partIdList = new ArrayList<Long>();
									partIdList.add(sourceModuleContents.getGpPart().getId());
									List<PartVrsn> partVrsnList = new ArrayList<PartVrsn>();
									// The weight comes from the first part version returned for
									// the part: its base weight is added once to the bay weight
									// and taken from the free weight.
									partVrsnList = getPartVrsnDao().getPartVrsnsByGpPartIds(sessionContext,partIdList);
									if(partVrsnList!=null && partVrsnList.size()>0){
										Double partWeightDouble = partVrsnList.get(0).getPartBaseWeight().doubleValue(); 
										destFinalStowageWeight = destFinalStowageWeight+ partWeightDouble;
										destFreeWeight = destFreeWeight - partWeightDouble;
									}
									destModuleContent.setQuantity(sourceModuleContents.getQuantity());
									if (destModuleContent != null
											&& destModuleContent.getQuantity() > 0) {
										destModuleContent
												.setModuleStowage(moduleStowage);
										destModuleContent
												.setStowageBayId(moduleStowage
														.getStowageBay().getId());
										addContent = true;
										moduleContentsList
												.add(destModuleContent);
										// The sellable flag and the label parts come from that
										// same first part version.
										if(partVrsnList.get(0).getIsSellable() > 0){
											isSellable = 1L;
										}
										if (labelQty == 1L)
											moduleStowageDesc = moduleStowageDesc
													+ destModuleContent
															.getQuantity() + " x ";
										if (labelCode1 == 1L
												&& partVrsnList.get(0).getPartNo() != null)
											moduleStowageDesc = moduleStowageDesc
													+ partVrsnList.get(0).getPartNo()
													+ " ";
										if (labelCode2 == 1L
												&& partVrsnList.get(0).getPartNo2() != null)
											moduleStowageDesc = moduleStowageDesc
													+ partVrsnList.get(0).getPartNo2()
													+ " ";
										if (labelName1 == 1L
												&& partVrsnList.get(0).getPartName() != null)
											moduleStowageDesc = moduleStowageDesc
													+ partVrsnList.get(0).getPartName()
													+ " ";
										if (labelName2 == 1L
												&& partVrsnList.get(0).getPartName2() != null)
											moduleStowageDesc = moduleStowageDesc
													+ partVrsnList.get(0).getPartName2();
									}

								}

							}
							j++;
						}// End of Source Module Contents
						i++;
					}
					stowageCopied = true;
				} // End of Stow age Link

				// without a stowage link, copy from the first source bay with the same bay number
				sourceBayCheck :if (!rearBayOmit && !stowageCopied) {
					// Runs only when the bay had no stowage links at all and is not omitted. The
					// first source bay with an equal bay number is used, and the labelled break
					// stops the search after it.
					for (Iterator iterator2 = sourceStowageBayList.iterator(); iterator2
							.hasNext();) {
						StowageBay srcStowageBay = (StowageBay) iterator2.next();
						if (srcStowageBay.getStowageBayNo().equals(
								destStowageBay.getStowageBayNo())) {
							int i = 0;
							moduleContentsList = null;
							sourceModuleStowage = null;
							sourceModuleContentsList = new ArrayList<ModuleContents>();

							soureceStowageId = srcStowageBay.getId();
							sourceModuleStowage = getModuleStowageDAO()
									.findModuleStowageByModuleIdStowageId(
											sessionContext,
											sourceModule.getId(),
											soureceStowageId);
							if (sourceModuleStowage != null
									&& sourceModuleStowage.getModuleContents() != null
									&& sourceModuleStowage.getModuleContents()
											.size() > 0) {
								sourceModuleContentsList = new ArrayList<ModuleContents>(
										sourceModuleStowage
												.getModuleContents());
								Collections.sort(sourceModuleContentsList,
										new ModuleContentsComparator());
							}
							if (!destContainerFetchFalg) {
								destStowageBayRulesList = getStowageBayRuleDAO()
										.findStowageRules(sessionContext,
												destStowageBay.getId());
								if (destStowageBayRulesList != null
										&& destStowageBayRulesList.size() > 0) {
									if (!destContainerFetchFalg)
										for (StowageBayRule stowageBayRule : destStowageBayRulesList) {
											destinationContainerType
													.add(stowageBayRule
															.getContainerType());
										}
									destContainerFetchFalg = true;
								}
							}
							moduleContentsList = new ArrayList<ModuleContents>();
							Double containerWeight = 0.0;
							// Same placement rules as the link branch above, applied to this
							// single source stowage.
							for (ModuleContents sourceModuleContents : sourceModuleContentsList) {
								int j = 0;
								if (onceFrontisStradled) {
	                                onceFrontisStradled = false;
	                                break;
	                            }
								gpPartType = sourceModuleContents.getGpPart()
										.getGpPartType();
								destModuleContent = null;
								if (gpPartType
										.getPartTypeCode()
										.equalsIgnoreCase(
												"CONTAINER")) {

									ContainerVrsn containerVrsn = getContainerDAO()
											.getContainerByGPPartAndRefDate(
													sessionContext,
													sourceModuleContents
															.getGpPart()
															.getId(),
													targetModule.getEffDate());
									containerWeight = containerVrsn
											.getTotalItemWeight()
											+ containerVrsn
													.getContainerWeight();
									if (containerVrsn.getIsSellable() > 0)
										isSellable= 1L;
									ContainerType containerType = containerVrsn
											.getContainerType();
									boolean ruleFalg = false;

									for (ContainerType desContainerType : destinationContainerType) {
										if (desContainerType.getId()
												.longValue() == containerType
												.getId().longValue()) {
											ruleFalg = true;
											break;
										}
									}
									if (ruleFalg) {

										destModuleContent = new ModuleContents();
										destTempFreeSpace = 0.0;
										if (i > 0 && j < 1 && addContent) {
											moduleStowage
													.setModuleContents(new HashSet<ModuleContents>());
											if (destFreeSpace == null)
												destFreeSpace = 0.0;
											destTempFreeSpace = destFreeSpace;
											if (destFreeWeight == null)
												destFreeWeight = 0.0;
										}
										Double containerSpace = containerType
												.getStowageSpaceReq();
										int sourcModulePartContQty = sourceModuleContents
												.getQuantity();
										Double calContpartSpace = sourcModulePartContQty
												* containerSpace;
										// The front bay straddles into its rear bay here, as in
										// the link branch.
										if (frontBay
												&& calContpartSpace > destFreeSpace) {
											if (!isFrontStradled)
												destFreeSpace = destFreeSpace
														+ destStowageBay
																.getStowageBay()
																.getStowageSpaceCapacity();
											destBaseStowageSpace = destBaseStowageSpace
													+ destStowageBay
															.getStowageBay()
															.getStowageSpaceCapacity();
											isFrontStradled = true;
											onceFrontisStradled = true;
										}
										if (containerSpace <= destFreeSpace) {
											destTempFreeSpace = destFreeSpace
													- calContpartSpace;
											if (destTempFreeSpace >= 0) {
												destModuleContent
														.setQuantity(sourceModuleContents
																.getQuantity());
												destFreeSpace = destTempFreeSpace;
											} else {
												int spaceQty = 0;
												Double spaceCheckValue = 0.0;
												spaceQty = (int) (destFreeSpace / containerSpace);
												spaceCheckValue = spaceQty
														* containerSpace;
												destTempFreeSpace = destFreeSpace
														- spaceCheckValue;
												if (destTempFreeSpace >= 0) {
													destModuleContent
															.setQuantity(spaceQty);
													destFreeSpace = destTempFreeSpace;
												}
											}
											destModuleContent
													.setCarrierId(sessionContext
															.getCarrierId());
											destModuleContent
													.setCreatedByUserName(sessionContext
															.getUserName());
											destModuleContent
													.setCreatedDate(DateUtil
															.getDate());
											destModuleContent
													.setUpdatedByUserName(sessionContext
															.getUserName());
											destModuleContent
													.setUpdatedDate(DateUtil
															.getDate());
											destModuleContent
													.setModule(targetModule);

											destModuleContent
													.setModuleStowage(moduleStowage);
											destModuleContent
													.setGpPart(sourceModuleContents
															.getGpPart());
											destModuleContent
													.setSequence(sourceModuleContents
															.getSequence());
											if (destModuleContent != null
													&& destModuleContent
															.getQuantity() > 0) {
												Double calContaWeight = containerWeight
														* new Double(
																destModuleContent
																		.getQuantity());
												destFinalStowageWeight = destFinalStowageWeight
														+ calContaWeight;
												destFreeWeight = destFreeWeight
														- calContaWeight;
												destModuleContent
														.setModuleStowage(moduleStowage);
												destModuleContent
														.setStowageBayId(moduleStowage
																.getStowageBay()
																.getId());
												addContent = true;
												moduleContentsList
														.add(destModuleContent);
												moduleStowage
														.setClassOfSvcId(sourceModuleStowage
																.getClassOfSvcId());
												moduleStowage
														.setExchangeTypeId(sourceModuleStowage
																.getExchangeTypeId());
												if (labelQty == 1L)
													moduleStowageDesc = moduleStowageDesc
															+ destModuleContent
																	.getQuantity()
															+ " x ";
												if (labelCode1 == 1L
														&& containerVrsn
																.getContainerVrsnCode() != null)
													moduleStowageDesc = moduleStowageDesc
															+ containerVrsn
																	.getContainerVrsnCode()
															+ " ";
												if (labelCode2 == 1L
														&& containerVrsn
																.getContainerCode2() != null)
													moduleStowageDesc = moduleStowageDesc
															+ containerVrsn
																	.getContainerCode2()
															+ " ";
												if (labelName1 == 1L
														&& containerVrsn
																.getContainerName() != null)
													moduleStowageDesc = moduleStowageDesc
															+ containerVrsn
																	.getContainerName()
															+ " ";
												if (labelName2 == 1L
														&& containerVrsn
																.getContainerName2() != null)
													moduleStowageDesc = moduleStowageDesc
															+ containerVrsn
																	.getContainerName2();
											}

										}
									}
								} else {

									boolean addRule = false;
									for (ContainerType desContainerType : destinationContainerType) {
										if (desContainerType
												.getContainerTypeCode()
												.equalsIgnoreCase(
														"ITEM")) {
											addRule = true;
											break;
										}
									}
									if (addRule) {
										if (i > 0 && j < 1 && addContent) {
											moduleStowage
													.setModuleContents(new HashSet<ModuleContents>());
											if (destFreeSpace == null)
												destFreeSpace = 0.0;
											if (destFreeWeight == null)
												destFreeWeight = 0.0;
										}
										destModuleContent = new ModuleContents();
										destModuleContent
												.setCarrierId(sessionContext
														.getCarrierId());
										destModuleContent
												.setCreatedByUserName(sessionContext
														.getUserName());
										destModuleContent.setCreatedDate(DateUtil
												.getDate());
										destModuleContent
												.setUpdatedByUserName(sessionContext
														.getUserName());
										destModuleContent.setUpdatedDate(DateUtil
												.getDate());
										destModuleContent
												.setModule(targetModule);

										destModuleContent
												.setModuleStowage(moduleStowage);
										destModuleContent
												.setGpPart(sourceModuleContents
														.getGpPart());
										destModuleContent
												.setSequence(sourceModuleContents
														.getSequence());
										List<Long> partIdList = new ArrayList<Long>();
										partIdList.add(sourceModuleContents.getGpPart().getId());
										List<PartVrsn> partVrsnList = new ArrayList<PartVrsn>();
										partVrsnList = getPartVrsnDao().getPartVrsnsByGpPartIds(sessionContext,partIdList);
										if(partVrsnList!=null && partVrsnList.size()>0){
											Double partWeightDouble = partVrsnList.get(0).getPartBaseWeight().doubleValue(); 
											destFinalStowageWeight = destFinalStowageWeight+ partWeightDouble;
											destFreeWeight = destFreeWeight - partWeightDouble;
										}
										destModuleContent.setQuantity(sourceModuleContents.getQuantity());
										if (destModuleContent != null
												&& destModuleContent.getQuantity() > 0) {
											destModuleContent
													.setModuleStowage(moduleStowage);
											destModuleContent
													.setStowageBayId(moduleStowage
															.getStowageBay().getId());
											addContent = true;
											moduleContentsList
													.add(destModuleContent);
											if(partVrsnList.get(0).getIsSellable() > 0){
												isSellable = 1L;
											}
											if (labelQty == 1L)
												moduleStowageDesc = moduleStowageDesc
														+ destModuleContent
																.getQuantity() + " x ";
											if (labelCode1 == 1L && partVrsnList.get(0).getPartNo() != null)
												moduleStowageDesc = moduleStowageDesc
														+ partVrsnList.get(0).getPartNo()
														+ " ";
											if (labelCode2 == 1L && partVrsnList.get(0).getPartNo2() != null)
												moduleStowageDesc = moduleStowageDesc
														+ partVrsnList.get(0).getPartNo2()
														+ " ";
											if (labelName1 == 1L && partVrsnList.get(0).getPartName() != null)
												moduleStowageDesc = moduleStowageDesc
														+ partVrsnList.get(0).getPartName()
														+ " ";
											if (labelName2 == 1L && partVrsnList.get(0).getPartName2() != null)
												moduleStowageDesc = moduleStowageDesc
														+ partVrsnList.get(0).getPartName2();
								       }

									}

								}
								j++;
							}// End of Source Module Contents
							i++;
							break sourceBayCheck;
						} 

					}
				}
				// Audit fields and carrier come from the session for every new stowage, whether
				// filled or empty.
				moduleStowage.setCreatedDate(DateUtil.getDate());
				moduleStowage.setUpdatedDate(DateUtil.getDate());
				moduleStowage.setCreatedByUserName(sessionContext.getUserName());
				moduleStowage.setUpdatedByUserName(sessionContext.getUserName());
				moduleStowage.setCarrierId(sessionContext.getCarrierId());
				if (moduleContentsList != null && moduleContentsList.size() > 0)
					moduleStowage.setModuleContents(new HashSet<ModuleContents>(
							moduleContentsList));
				else
					moduleStowage.setModuleContents(new HashSet<ModuleContents>());
				// A straddled front bay goes on the over-full list, so its rear bay, processed
				// later, is omitted.
				if (frontBay && isFrontStradled)
					frontOverFullBayIdList.add(moduleStowage.getStowageBay()
							.getId());
				// In-use stowage: free space is clamped at 0, free weight is the bay maximum minus
				// the placed weight, and used space is base space (including any borrowed rear
				// capacity) minus free space. Example: capacity 20 plus rear 10 with 25 used gives
				// free 5 and used 25.
				if (moduleContentsList != null && moduleContentsList.size() > 0) {
					moduleStowage.setInUse(TRUE);
					if (destFreeSpace != null && destFreeSpace > 0) {
						moduleStowage
								.setFreeSpaceCapacity(destFreeSpace.longValue());
					} else
						moduleStowage.setFreeSpaceCapacity(0L);
					moduleStowage.setFreeWeight(destStowageBay.getStowageBayBaseMaxWeight()
							- destFinalStowageWeight);
					// A front bay whose free weight went negative is also marked straddled and
					// over-full, so its rear bay is omitted as well.
					if (destFreeWeight != null && destFreeWeight < 0
							&& frontBay) {
						moduleStowage.setIsStraddled(TRUE);
						frontBayOverFull = true;
						frontOverFullBayIdList.add(moduleStowage
								.getStowageBay().getId());
					} else {
						moduleStowage.setIsStraddled(FALSE);
					}
					moduleStowage.setWeight(destFinalStowageWeight);
					if (destFreeSpace == null)
						destFreeSpace = 0.0;
					destFinalStowageSpace = destBaseStowageSpace
							- destFreeSpace;

					moduleStowage
							.setUsedSpace(destFinalStowageSpace.longValue());
				} else {
					// Nothing placed: the stowage keeps the bay's full space and weight and is
					// labelled EMPTY.
					moduleStowage.setInUse(FALSE);
					moduleStowage
							.setFreeSpaceCapacity(destFreeSpace.longValue());
					moduleStowage.setFreeWeight(destStowageBay.getStowageBayBaseMaxWeight());
					moduleStowage.setWeight(0.0);
					moduleStowage.setUsedSpace(0L);
					moduleStowage.setIsStraddled(FALSE);
					moduleStowage.setStowageDesc("EMPTY");
				}
				// For a straddled front bay, free weight counts the maximum weights of both bays
				// minus the placed weight.
				if (frontBay && isFrontStradled) {
					Double freeWeight = destStowageBay.getStowageBayBaseMaxWeight()
							+ destStowageBay
									.getStowageBay()
									.getStowageBayBaseMaxWeight()
							- destFinalStowageWeight;
					moduleStowage.setFreeWeight(freeWeight);
				}
				moduleStowage.setIsSellable(isSellable);
				if (moduleStowageDesc != null && moduleStowageDesc.length() > 0)
					moduleStowage.setStowageDesc(moduleStowageDesc);
				else
					moduleStowage.setKeepEmpty(FALSE);
				// Keep-empty and description protection follow the last source stowage looked at
				// for this bay, or FALSE when none was found.
				if (sourceModuleStowage != null) {
					moduleStowage.setKeepEmpty(sourceModuleStowage
							.getKeepEmpty());
					moduleStowage.setIsDescProtected(sourceModuleStowage
							.getIsDescProtected());
				} else {
					moduleStowage.setKeepEmpty(FALSE);
					moduleStowage.setIsDescProtected(FALSE);
				}
				if (isFrontStradled && frontBay)
					moduleStowage.setIsStraddled(TRUE);
				moduleStowage.setIsDisplayed(TRUE);
				moduleStowage.setModule(targetModule);

				// An omitted rear bay stays in the set but is hidden, because its front bay is
				// using its space.
				if (rearBayOmit && rearBay)
					moduleStowage.setIsDisplayed(Long.valueOf(0L));
				moduleStowageBaySet.add(moduleStowage);
			}
			return moduleStowageBaySet;
		} else
			return moduleStowageBaySet;
	}
	// end of createModuleStwgAcrs

	/**
	 * Creates the module stowage set.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param layout
	 *            the layout
	 * @param module
	 *            the module
	 * 
	 * @return the sets the
	 */
	private Set<ModuleStowage> createModuleStowageSet(SessionContext sessionContext,
			AircraftLayout layout, Module module) {
		// Creates one empty stowage per bay of the layout, with free space and free weight equal
		// to the bay's capacity and maximum weight (0 when null). Every flag is cleared except
		// displayed. insertModule uses it before the module has an id. An empty bay list yields an
		// empty set.
		List<StowageBay> stowageBayList = new ArrayList<StowageBay>();
		Set<ModuleStowage> moduleStowageBaySet = new HashSet<ModuleStowage>();
		stowageBayList = getStowageBayDAO().findStowageBay(sessionContext,
				layout);
		ModuleStowage moduleStowage = null;

		if (stowageBayList != null && stowageBayList.size() > 0) {
			for (StowageBay stowageBay : stowageBayList) {
				moduleStowage = new ModuleStowage();
				moduleStowage.setGalley(stowageBay.getGalley());
				moduleStowage.setStowageBay(stowageBay);
				moduleStowage.setModule(module);
				moduleStowage.setStowageDesc("EMPTY");
				moduleStowage.setKeepEmpty(FALSE);
				moduleStowage.setIsStraddled(FALSE);
				moduleStowage.setIsDisplayed(TRUE);
				moduleStowage.setInUse(FALSE);
				if(stowageBay.getStowageSpaceCapacity() != null){
				   moduleStowage.setFreeSpaceCapacity(stowageBay.getStowageSpaceCapacity().longValue());				
				}
				else
					moduleStowage.setFreeSpaceCapacity(0L);
				moduleStowage.setIsDescProtected(FALSE);
				if(stowageBay.getStowageBayBaseMaxWeight() != null){
					moduleStowage.setFreeWeight(stowageBay.getStowageBayBaseMaxWeight());
				}
				else
					moduleStowage.setFreeWeight(0.0);	
				moduleStowage.setIsSellable(FALSE);
				moduleStowage.setCreatedDate(DateUtil.getDate());
				moduleStowage.setUpdatedDate(DateUtil.getDate());
				moduleStowage.setCreatedByUserName(sessionContext.getUserName());
				moduleStowage.setUpdatedByUserName(sessionContext.getUserName());
				moduleStowage.setCarrierId(sessionContext.getCarrierId());
				moduleStowageBaySet.add(moduleStowage);
			}
			return moduleStowageBaySet;
		} else
			return moduleStowageBaySet;

	}

	/**
	 * Gets the product module details.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param productVrsnId
	 *            the product vrsn id
	 * @param hiddenModuleId
	 *            the hidden module id
	 * @param galleyId
	 *            the galley id
	 * @param moduleGalleyId
	 *            the module galley id
	 * 
	 * @return the product module details
	 * 
	 * @throws ModuleException
	 *             the module exception
	 */
	public List<ProductModuleColorVO> getProductModuleDetails(
			SessionContext sessionContext, Long productVrsnId,
			Long hiddenModuleId, Long galleyId, Long moduleGalleyId)
			throws ModuleException {
		// Builds one colour record per stowage of the hidden module in the galley. The
		// contributing module on each stowage supplies the colour of its module type and its
		// sequence in the product version. A stowage whose contributing module id is null or not
		// positive gets neither.
		List<ProductModuleColorVO> productModuleColorVOList = new ArrayList<ProductModuleColorVO>();
		List<ModuleStowage> moduleStowageList = new ArrayList<ModuleStowage>();
		moduleStowageList = getModuleStowageDAO()
				.getModuleStowageByModuleIdGalleyId(sessionContext, galleyId,
						hiddenModuleId);
		ProductModuleColorVO productModuleColorVO = null;
		for (ModuleStowage moduleStowage : moduleStowageList) {
			Long contModuleId = 0L;

			// Adding ID's
			productModuleColorVO = new ProductModuleColorVO();
			productModuleColorVO.setGalleyId(galleyId);
			productModuleColorVO.setHiddenModuleId(hiddenModuleId);
			productModuleColorVO.setModuleGalleyId(moduleGalleyId);
			productModuleColorVO.setProductVrsnId(productVrsnId);
			productModuleColorVO.setModuleStowageId(moduleStowage.getId());

			// Adding ContributingModLib
			contModuleId = moduleStowage.getcontributingModuleId();
			productModuleColorVO.setContributeModuleId(contModuleId);

			// Adding color Details
			if (contModuleId != null && contModuleId > 0) {
				Module module = getModuleById(contModuleId);
				if (module != null) {
					ModuleType moduleType = module.getModuleType();
					if (moduleType != null) {
						Colour colour = moduleType.getColour();
						// A module type without a colour sets the hex code to null explicitly.
						if (colour != null)
							productModuleColorVO.setColorHexCode(colour
									.getColourCode());
						else
							productModuleColorVO.setColorHexCode(null);
					}

					// Adding Module Seq
					if (module.getId() > 0) {
						Long productModuleSeq = 0L;
						productModuleSeq = getProductModuleDAO()
								.getProductModuleSeq(sessionContext,
										productVrsnId, module.getId());
						productModuleColorVO.setModuleSeq(productModuleSeq);
					}
				}

			}
			productModuleColorVO.setModuleGalleyId(moduleGalleyId);
			productModuleColorVOList.add(productModuleColorVO);

		}
		return productModuleColorVOList;

	}

	/**
	 * Gets the ile task panel details for module.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param moduleId
	 *            the module id
	 * @param galleyId
	 *            the galley id
	 * @param displayAll
	 *            the display all
	 * 
	 * @return the ile task panel details for module
	 * 
	 * @throws LoaderException
	 *             the loader exception
	 */
	public List<Taskman> getILETaskPanelDetailsForModule(
			SessionContext sessionContext, Long moduleId, Long galleyId,
			Boolean displayAll) throws LoaderException {
		// Collects taskman ids from two sources, the products that use this module and the galley,
		// and merges them in a set to drop duplicates. It then fetches the taskmen and sorts them
		// by code. displayAll is passed to both lookups unchanged, and with no ids the list is
		// empty.
		Set<Long> taskManIdSet = new HashSet<Long>();
		List<Long> taskManIdList = new ArrayList<Long>();

		List<ProductModule> productModuleList = new ArrayList<ProductModule>();
		List<Long> productIDList = new ArrayList<Long>();
		List<Long> taskManIdForProduct = null;

		productModuleList = getProductModuleDAO().getProductModuleByModuleId(
				sessionContext, moduleId);
		for (ProductModule productModule : productModuleList) {
			productIDList.add(productModule.getProductVrsn().getId());
		}
		// The product lookup is skipped when no product uses the module.
		if (productIDList != null && productIDList.size() > 0)
			taskManIdForProduct = getTaskmanProductDAO().getTaskmanByProductId(
					sessionContext, productIDList, displayAll);

		List<Long> taskManIdForGalley = getTaskmanStowageBayDAO()
				.getTaskmanByGalleyId(sessionContext, galleyId, displayAll);

		if (taskManIdForProduct != null && taskManIdForProduct.size() > 0)
			taskManIdSet.addAll(taskManIdForProduct);
		if (taskManIdForGalley != null && taskManIdForGalley.size() > 0)
			taskManIdSet.addAll(taskManIdForGalley);
		List<Taskman> taskmanList = new ArrayList<Taskman>();
		if (taskManIdSet != null && taskManIdSet.size() > 0) {
			taskManIdList = new ArrayList<Long>(taskManIdSet);
			taskmanList = getTaskManagerDAO().fetchTaskManByIdList(
					sessionContext, taskManIdList);
			Collections.sort(taskmanList, new TaskManComparatorForPanel());
		}
		return taskmanList;
	}

	/**
	 * Refresh galley.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param aircraftLayoutId
	 *            the aircraft layout id
	 * @param fromProductLayout
	 *            the from product layout
	 * 
	 * @return the update response
	 * 
	 * @throws LoaderException
	 *             the loader exception
	 */
	public UpdateResponse resfreshGallies(SessionContext sessionContext,
			Long aircraftLayoutId, boolean fromProductLayout)
			throws LoaderException {
		// Only schedules the refresh: the job message names the job and its splitter and carries
		// the layout, the carrier and a 1/0 product-level flag. The work is done by the consumer
		// of the queue. A send failure becomes MODULE_UPDATE_FAILED.
		UpdateResponse updateResponse = null;
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("refreshGalleyJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("refreshGalleySplitter");
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		batchJobMap.put("aircraft_layout_id", aircraftLayoutId);
		batchJobMap.put("carrier_id", sessionContext.getCarrierId());
        batchJobMap.put("from_product_level", fromProductLayout?1L:0L);
		jobMessage.setJobParams(batchJobMap);

		try {
			genericMessageSender.sendMessage("refreshGalleyQueue",
					new GenericMessageCreator((Serializable) jobMessage));
		} catch (Exception e) {
			if (logger.isEnabledFor(Level.WARN)) {
				logger.warn("Refresh galley failed ");
			}
			logger.error(e);
			e.printStackTrace();
			throw new ModuleException("MODULE_UPDATE_FAILED",
					new Object[] {}, e);
		}
		// The response names the layout and says the refresh is scheduled, not that it is done.
		updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(new Long[] { aircraftLayoutId });
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_LOADER_REFRESH_MODULE_GALLEY_SCHEDULED",
				new Object[] {}));
		return updateResponse;
	}
	/**
	 * Batch delete module.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param fromDate
	 *            the from date
	 * @param toDate
	 *            the to date
	 * @param deleteFromExpiredNonPublished
	 *            the delete from expired non published
	 * @param deleteFromExpiredPublished
	 *            the delete from expired published
	 * @param deleteFromActive
	 *            the delete from active
	 * 
	 * @return the update response
	 * 
	 * @throws LoaderException
	 *             the loader exception
	 */
	public UpdateResponse batchDeleteModule(SessionContext sessionContext,Date fromDate,Date toDate,Boolean deleteFromExpiredNonPublished,Boolean deleteFromExpiredPublished,Boolean deleteFromActive) throws LoaderException {
		// Schedules a batch delete job. The three Boolean options are unboxed into 1/0 flags, so
		// none may be null. The affected module ids are computed now, with the same flags, and
		// returned as the updated ids; the deletion itself is done later by the job.
		UpdateResponse updateResponse = null;
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("batchDeleteActivModuleJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("batchDeleteModuleSplitter");
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		batchJobMap.put("from_date", fromDate);
		batchJobMap.put("to_date", toDate);
		batchJobMap.put("delete_from_expired_non_published",(deleteFromExpiredNonPublished ? 1L : 0L));
		batchJobMap.put("delete_from_expired_published",(deleteFromExpiredPublished? 1L : 0L));
		batchJobMap.put("delete_from_active",(deleteFromActive ? 1L : 0L));
		// 1 when the session's carrier has core modules.
		batchJobMap.put("is_core_module_exists", getModuleDAO().isCoreModuleExists(sessionContext));
		batchJobMap.put("carrier_id", sessionContext.getCarrierId());
		batchJobMap.put("user_name", sessionContext.getUserName());
		jobMessage.setJobParams(batchJobMap);
		// the modules the job takes
		List<Long> moduleIds = getModuleDAO().getEffectedModuleIdsForBatchDelete(sessionContext, fromDate, toDate,
				(Long) batchJobMap.get("is_core_module_exists"), (Long) batchJobMap.get("delete_from_expired_non_published"),
				(Long) batchJobMap.get("delete_from_expired_published"), (Long) batchJobMap.get("delete_from_active"));

		// A send failure becomes MODULE_DELETE_FAILED, and the ids computed above are then not
		// returned.
		try {
			genericMessageSender.sendMessage("batchDeleteModuleQueue",new GenericMessageCreator((Serializable) jobMessage));
		} catch (Exception e) {
			if (logger.isEnabledFor(Level.WARN)) {
				logger.warn("Batch Delete Module Failed ");
			}
			logger.error(e);
			e.printStackTrace();
			throw new ModuleException("MODULE_DELETE_FAILED",
					new Object[] {}, e);
		}
		updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(moduleIds.toArray(new Long[moduleIds.size()]));
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_BATCH_DELETE_MODULE_SCHEDULED",new Object[] {}));
		return updateResponse;
	}

	/**
	 * Gets the effected modules for batch delete.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param fromDate
	 *            the from date
	 * @param toDate
	 *            the to date
	 * @param deleteFromExpiredNonPublished
	 *            the delete from expired non published
	 * @param deleteFromExpiredPublished
	 *            the delete from expired published
	 * @param deleteFromActive
	 *            the delete from active
	 * 
	 * @return the effected modules for batch delete
	 * 
	 * @throws LoaderException
	 *             the loader exception
	 */
	public List<ModuleBatchDeleteVO> getEffectedModulesForBatchDelete(
			SessionContext sessionContext, Date fromDate, Date toDate,
			Boolean deleteFromExpiredNonPublished,
			Boolean deleteFromExpiredPublished, Boolean deleteFromActive)
			throws LoaderException {
		// Preview of the modules that batchDeleteModule would take; the Booleans go to the DAO as
		// they are. Any failure is logged and printed, and an empty list is returned.
		List<ModuleBatchDeleteVO> returningList = new ArrayList<ModuleBatchDeleteVO>();
		try {
			returningList = getModuleDAO().getEffectedModulesForBatchDelete(
					sessionContext, fromDate, toDate,
					deleteFromExpiredNonPublished, deleteFromExpiredPublished,
					deleteFromActive);
			
		} catch (Exception e) {
			logger.error(e);
			e.printStackTrace();

		}
		return returningList;
	}
	public void batchModuleCopy(SessionContext sessionContext, Long[] moduleIds,
			Long[] layoutIds) {
		// Posts a copy job carrying all module ids and target layout ids to jobQueue and returns
		// nothing. Both arrays must be non-null for Arrays.asList. A send failure is logged and
		// printed but not rethrown.
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("batchModuleCopyJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("batchModuleCopySplitter");
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		batchJobMap.put("module_ids", Arrays.asList(moduleIds));
		batchJobMap.put("targeted_layout_ids", Arrays.asList(layoutIds));
		batchJobMap.put("user_name", sessionContext.getUserName());
		batchJobMap.put("carrier_id", sessionContext.getCarrierId());
		jobMessage.setJobParams(batchJobMap);
		try {
			genericMessageSender.sendMessage("jobQueue",
					new GenericMessageCreator((Serializable) jobMessage));
		} catch (Exception e) {
			if (logger.isEnabledFor(Level.WARN)) {
				logger.warn("Batch Module Copy failed ");
			}
			logger.error(e);
			e.printStackTrace();

		}
	}
	
	public List<Module> findModules(
			SessionContext sessionContext, Long aircraftLayoutId) {
		// Overload of findModules(Module) that queries by layout through the DAO instead of by
		// example.
		return getModuleDAO().findModules(sessionContext,
				aircraftLayoutId);
	}

	/**
	 * These accessors expose the injected collaborators. Most methods above reach the DAOs through
	 * them, though some use the fields moduleDAO, moduleGalleyManager and genericMessageSender
	 * directly, so replacing a collaborator must go through the setter.
	 */
	public ModuleTypeDao getModuleTypeDao() {
		return moduleTypeDao;
	}

	public void setModuleTypeDao(ModuleTypeDao moduleTypeDao) {
		this.moduleTypeDao = moduleTypeDao;
	}

	public AircraftLayoutDAO getAircraftLayoutDAO() {
		return aircraftLayoutDAO;
	}

	public void setAircraftLayoutDAO(AircraftLayoutDAO aircraftLayoutDAO) {
		this.aircraftLayoutDAO = aircraftLayoutDAO;
	}

	public ModuleDAO getModuleDAO() {
		return moduleDAO;
	}

	public void setModuleDAO(ModuleDAO moduleDAO) {
		this.moduleDAO = moduleDAO;
	}

	public ClassOfSvcDao getClassOfSvcDao() {
		return classOfSvcDao;
	}

	public void setClassOfSvcDao(ClassOfSvcDao classOfSvcDao) {
		this.classOfSvcDao = classOfSvcDao;
	}

	public NotesEntityDAO getNotesEntityDAO() {
		return notesEntityDAO;
	}

	public void setNotesEntityDAO(NotesEntityDAO notesEntityDAO) {
		this.notesEntityDAO = notesEntityDAO;
	}

	public StowageBayDAO getStowageBayDAO() {
		return stowageBayDAO;
	}

	public void setStowageBayDAO(StowageBayDAO stowageBayDAO) {
		this.stowageBayDAO = stowageBayDAO;
	}

	public NotesEntityManager getNotesEntityManger() {
		return notesEntityManger;
	}

	public void setNotesEntityManger(NotesEntityManager notesEntityManger) {
		this.notesEntityManger = notesEntityManger;
	}


	public StowageBayRuleDAO getStowageBayRuleDAO() {
		return stowageBayRuleDAO;
	}

	public void setStowageBayRuleDAO(StowageBayRuleDAO stowageBayRuleDAO) {
		this.stowageBayRuleDAO = stowageBayRuleDAO;
	}

	public PartDao getPartDao() {
		return partDao;
	}

	public void setPartDao(PartDao partDao) {
		this.partDao = partDao;
	}

	public ProductModuleDAO getProductModuleDAO() {
		return productModuleDAO;
	}

	public void setProductModuleDAO(ProductModuleDAO productModuleDAO) {
		this.productModuleDAO = productModuleDAO;
	}

	public GalleyDAO getGalleyDAO() {
		return galleyDAO;
	}

	public void setGalleyDAO(GalleyDAO galleyDAO) {
		this.galleyDAO = galleyDAO;
	}

	public ModuleGalleyDAO getModuleGalleyDAO() {
		return moduleGalleyDAO;
	}

	public void setModuleGalleyDAO(ModuleGalleyDAO moduleGalleyDAO) {
		this.moduleGalleyDAO = moduleGalleyDAO;
	}

	public ModuleStowageDAO getModuleStowageDAO() {
		return moduleStowageDAO;
	}

	public void setModuleStowageDAO(ModuleStowageDAO moduleStowageDAO) {
		this.moduleStowageDAO = moduleStowageDAO;
	}

	public ModuleContentDAO getModuleContentDAO() {
		return moduleContentDAO;
	}

	public void setModuleContentDAO(ModuleContentDAO moduleContentDAO) {
		this.moduleContentDAO = moduleContentDAO;
	}

	public ContainerDAO getContainerDAO() {
		return containerDAO;
	}

	public void setContainerDAO(ContainerDAO containerDAO) {
		this.containerDAO = containerDAO;
	}

	public ContainerTypeDAO getContainerTypeDAO() {
		return containerTypeDAO;
	}

	public void setContainerTypeDAO(ContainerTypeDAO containerTypeDAO) {
		this.containerTypeDAO = containerTypeDAO;
	}

	public ModuleGalleyManager getModuleGalleyManager() {
		return moduleGalleyManager;
	}

	public void setModuleGalleyManager(ModuleGalleyManager moduleGalleyManager) {
		this.moduleGalleyManager = moduleGalleyManager;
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
	public StowageLinkDAO getStowageLinkDAO() {
		return stowageLinkDAO;
	}

	public void setStowageLinkDAO(StowageLinkDAO stowageLinkDAO) {
		this.stowageLinkDAO = stowageLinkDAO;
	}
	public PartVrsnDao getPartVrsnDao() {
		return partVrsnDao;
	}

	public void setPartVrsnDao(PartVrsnDao partVrsnDao) {
		this.partVrsnDao = partVrsnDao;
	}
	public ModuleStowageManager getModuleStowageManager() {
		return moduleStowageManager;
	}

	public void setModuleStowageManager(ModuleStowageManager moduleStowageManager) {
		this.moduleStowageManager = moduleStowageManager;
	}

	public TaskmanProductDAO getTaskmanProductDAO() {
		return taskmanProductDAO;
	}

	public void setTaskmanProductDAO(TaskmanProductDAO taskmanProductDAO) {
		this.taskmanProductDAO = taskmanProductDAO;
	}

	public TaskmanStowageBayDAO getTaskmanStowageBayDAO() {
		return taskmanStowageBayDAO;
	}

	public void setTaskmanStowageBayDAO(TaskmanStowageBayDAO taskmanStowageBayDAO) {
		this.taskmanStowageBayDAO = taskmanStowageBayDAO;
	}

	public TaskManagerDAO getTaskManagerDAO() {
		return taskManagerDAO;
	}

	public void setTaskManagerDAO(TaskManagerDAO taskManagerDAO) {
		this.taskManagerDAO = taskManagerDAO;
	}

	public GenericMessageSender getGenericMessageSender() {
		return genericMessageSender;
	}

	public void setGenericMessageSender(GenericMessageSender genericMessageSender) {
		this.genericMessageSender = genericMessageSender;
	}
}
