/*
 * Manages the contents of module stowages: it looks them up, inserts, updates and deletes them,
 * replaces or removes one container across several stowages, and builds inventory lists. The
 * insert paths save each content through ModuleContentDAO and then copy the caller's stowage
 * fields onto the stored ModuleStowage before saving it. The container variant also recomputes
 * weight, used and free space and the stowage description from the current container and part
 * versions. replaceContainers and removeContainers rebuild each stowage through
 * insertModuleContentForContainer, so its delete-then-save order applies to them too. Each
 * collaborator is injected through a setter and must be set before any method that reads it runs.
 */
package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.containercatalog.dao.ContainerDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerWeightSummaryDAO;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.manager.ContainerManager;
import com.evromex.gp.business.designer.dao.GalleyDAO;
import com.evromex.gp.business.globaldata.dao.EntityTypeDAO;
import com.evromex.gp.business.loader.dao.ModuleContentDAO;
import com.evromex.gp.business.loader.dao.ModuleDAO;
import com.evromex.gp.business.loader.dao.ModuleStowageDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.vo.ModuleContentUpdateResponse;
import com.evromex.gp.business.loader.vo.ModuleContentsInventoryVO;
import com.evromex.gp.business.partscatalogue.dao.PartDao;
import com.evromex.gp.business.partscatalogue.dao.PartVrsnDao;
import com.evromex.gp.business.taskmanager.dao.TaskManagerDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanLogDAO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerWeightSummary;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.TaskmanLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.hibernate.Hibernate;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.exception.ConstraintViolationException;

/**
 * The only fields are injected collaborators and one constant, so each call works only from its
 * arguments and the DAOs.
 */
public class ModuleContentManager extends AbstractManager {

	/**
	 * Used for nearly every content read and write, and also passed to the inherited delete by
	 * deleteModuleContents.
	 */
	private ModuleContentDAO moduleContentDAO;
	private ModuleStowageDAO moduleStowageDAO;
	private ContainerDAO containerDAO;
	private PartVrsnDao partVrsnDao;
	private PartDao partDao;
	private GalleyDAO galleyDAO;
	private ContainerWeightSummaryDAO containerWeightSummaryDAO;
	private ContainerManager containerManager;
	private EntityTypeDAO entityTypeDAO;
	private ModuleDAO moduleDAO;
	private TaskmanLogDAO taskmanLogDAO;
	private TaskManagerDAO taskManagerDAO;
	private ProductVrsnDAO productVrsnDAO;

	/**
	 * Container type code that marks a content as a plain part rather than a container; every
	 * comparison uses equals, so case matters.
	 */
	private static final String ITEM = "ITEM";

	/*
	 * Constructor
	 */

	public ModuleContentManager() {

	}

	/*
	 * Delete Operation
	 */

	public DeleteResponse deleteModuleContents(
			SessionContext sessionContext, Long[] moduleContentIds)
			throws GenericBusinessException {

		// The four message codes are given in this order: invalid object, delete failed, full
		// success and partial success.
		String exceptionCodes[] = { "MODULE_CONTENT_INVALID_OBJECT",
				"MODULE_CONTENT_DELETE_FAILED",
				"EXCEPTION_LOADER_MODULE_CONTENT_DELETE_SUCCESSFUL",
				"EXCEPTION_LOADER_MODULE_CONTENT_DELETE_PARTIAL" };
		// Hands the whole id array to the inherited delete together with the content DAO, so the
		// response comes from that shared routine.
		return delete(sessionContext, moduleContentIds, moduleContentDAO,
				exceptionCodes, LoaderException.class);
	}

	/*
	 * Find Operations
	 */

	public ModuleContents findModuleContentById(SessionContext sessionContext,
			Long id) throws LoaderException {
		// Stays null only if the DAO returns null for a positive id.
		ModuleContents moduleContent = null;
		// A null id or one of 0 or less throws MODULE_CONTENT_FETCH_FAILED with no parameters. Any
		// lookup failure throws the same code with the id as its parameter.
		if (id != null && id > 0) {
			try {
				moduleContent = getModuleContentDAO()
						.getById(id);
			} catch (ObjectNotFoundException onf) {
				throw new LoaderException("MODULE_CONTENT_FETCH_FAILED",
						new Object[] { id }, onf);
			} catch (Exception e) {
				throw new LoaderException("MODULE_CONTENT_FETCH_FAILED",
						new Object[] { id }, e);
			}
		} else {
			throw new LoaderException("MODULE_CONTENT_FETCH_FAILED");
		}
		return moduleContent;
	}

	public List<ModuleContents> findModuleContent(
			SessionContext sessionContext, ModuleContents moduleContent)
			throws LoaderException {
		List<ModuleContents> moduleContents = null;
		// A null example returns every row for the session's carrier. Otherwise the rows are
		// matched by example, leaving out the number and flag fields a client always sends.
		if (moduleContent == null) {
			// Filters by the carrier of the current session.
			moduleContents = getModuleContentDAO().findAll(
					sessionContext.getCarrierId());
		} else {
			String excludeProperty[] = new String[] { "sequence", "quantity", "isItem" };
			moduleContents = getModuleContentDAO().findByExample(moduleContent,
					excludeProperty);
		}
		return moduleContents;
	}

	/*
	 * Insert Operation
	 */

	public ModuleContentUpdateResponse insertModuleContent(
			SessionContext sessionContext,
			List<ModuleContents> moduleContents, ModuleStowage moduleStowage,
			Long[] deleteModuleContentIds, boolean isILE, Long taskManId)
			throws LoaderException {
		
		// Loads the module behind the incoming stowage first, because the lock check below and the
		// later fallback for the module code both read it.
		Module modulelckd = getModuleDAO().findByModuleId(moduleStowage.getModule().getId());
		
		// A module whose isLocked is 1 can be changed only by the user who last updated it. User
		// names are compared ignoring case, and the error carries the locking user's name.
		if (modulelckd.getIsLocked() == 1 && !modulelckd.getUpdatedByUserName().equalsIgnoreCase(sessionContext.getUserName()) ) {
			 throw new LoaderException("MODULE_LOCKED", new Object[] { modulelckd.getUpdatedByUserName() }, new Exception());
		}
		// A module without a product version is always handled on the ILE path, whatever flag the
		// caller passed.
		if(modulelckd!=null && modulelckd.getProductVrsn()==null) {
			isILE = true;
		}
		ModuleContentUpdateResponse moduleContentUpdateResponse = new ModuleContentUpdateResponse();
		// These three ids stay 0 unless the forward-bay case below applies. A rearBayId of 0 later
		// skips the rear-bay reset.
		Long galleyIdForRearBay = 0L;
		Long moduleIdForRearBay = 0L;
		Long rearBayId = 0L;
		/* Forward bays permitted to be straddled by rear bays */
		if ((moduleStowage.getStowageBay().getStowageIndex() == 1)
				&& (moduleStowage.getIsStraddled() == 1)) {
			galleyIdForRearBay = moduleStowage.getGalley().getId();
			moduleIdForRearBay = moduleStowage.getModule().getId();
			rearBayId = moduleStowage.getStowageBay().getStowageBay().getId();
		}

		String invalidContCodes = "";
		String moduleStowageDesc = "";
		Boolean partExists = true;
		String code = "";

		Long freeSpace = 0l;

		Long moduleContentId = 0l;

		// variables for TaskmanLog
		String galleyCode = null;
		String airLineVrsnCode = null;
		String stowageCode = null;
		Long stowageId = 0l;
		Long galleyId = 0l;
		boolean createMS = false;
		Long moduleId = 0l;
		String moduleCode = null;
		Long airLineVrsnNo = 0l;
		String entityCode = null;
		// The log list and the four code lists are only filled when isILE is true. Otherwise they
		// stay null and the logging block is skipped.
		List<TaskmanLog> taskManLogList = null;
		Taskman taskMan = null;
		TaskmanLog taskmanLog = null;
		EntityType entityType = null;
		List<String> removedPartList = null;
		List<String> removedContainerList = null;
		List<String> addPartList = null;
		List<String> addContainerList = null;
		Long ileModuleStowageId = 0l;

		// The ILE preparation collects the codes for the log entity code, the part numbers about
		// to be removed, the task and the entity type. It runs before any row is changed, so
		// removed contents can still be read.
		if (isILE) {
			// An id that is null or below 1 marks a stowage not yet stored. Codes then come from
			// the incoming stowage bay and its galley's aircraft layout, and galleyCode stays
			// null, so "null" appears in its place in the entity code built later.
			if (moduleStowage.getId() == null || moduleStowage.getId() < 1) {
				createMS = true;
				stowageCode = moduleStowage.getStowageBay()
						.getStowageBayNo();
				galleyId = moduleStowage.getStowageBay().getGalley().getId();
				Galley galley = null;
				galley = getGalleyDAO().findById(galleyId, false);
				// Forces the lazily loaded aircraft layout so that its code and version number can
				// be read here.
				Hibernate.initialize(galley.getAircraftLayout());
				airLineVrsnCode = galley.getAircraftLayout()
						.getAircraftLayoutCode();
				airLineVrsnNo = galley.getAircraftLayout().getVersionNo().longValue();

			}
            
			// For a stored stowage, every code comes from the row loaded for the task panel rather
			// than from the incoming object, so the log reflects what is stored.
			if (!createMS) {
				ileModuleStowageId = moduleStowage.getId();
				ModuleStowage oldModuleStowage = getModuleStowageDAO().getModuleStowageForTaskPanel(sessionContext, ileModuleStowageId );
				stowageId = oldModuleStowage.getStowageBay().getId();
				stowageCode = oldModuleStowage.getStowageBay().getStowageBayNo();
				galleyId = oldModuleStowage.getStowageBay().getGalley().getId();
				galleyCode = oldModuleStowage.getStowageBay().getGalley().getGalleyCode();
				moduleId = oldModuleStowage.getModule().getId();
				moduleCode = oldModuleStowage.getModule().getModuleCode();
				airLineVrsnCode = oldModuleStowage.getModule().getAircraftLayout().getAircraftLayoutCode();
				airLineVrsnNo = oldModuleStowage.getModule().getAircraftLayout().getVersionNo().longValue();

			}

			// removed content preparation

			if (deleteModuleContentIds != null) {
				removedPartList = new ArrayList<String>();
				removedContainerList = new ArrayList<String>();
				for (int i = 0; i < deleteModuleContentIds.length; i++) {
					ModuleContents deleteModuleContent = null;
					deleteModuleContent = getModuleContentDAO()
							.getById(new Long(deleteModuleContentIds[i]));
					if (deleteModuleContent != null) {
						String partcode = deleteModuleContent.getGpPart()
								.getGpPartNo();
						if (deleteModuleContent.getGpPart().getGpPartType()
								.getPartTypeCode().equalsIgnoreCase("CONTAINER")) {

							removedContainerList.add(partcode);
						} else {
							removedPartList.add(partcode);
						}
					}
				}

			}

			// Task Manager
			if (taskManId != null && taskManId > 0) {
				taskMan = getTaskManagerDAO().findById(taskManId,
						false);
			}

			// All log entries in this call share the entity type found by the code "StowageBay".
			entityType = getEntityTypeDAO()
					.findEntityTypeByCode(sessionContext, "StowageBay");
		}
		// Holds the objects the DAO returns from each save; the response carries this list back to
		// the caller.
		List<ModuleContents> moduleContentsFromDB = new ArrayList<ModuleContents>();
		ModuleContents moduleContentFromDB = null;
		// A null or empty contents list throws MODULE_CONTENT_INVALID_OBJECT at the end. In that
		// case nothing is deleted, even when ids to delete were passed.
		if (moduleContents != null && moduleContents.size() > 0) {
			// Sized to the input but filled only for contents whose save did not throw. With three
			// contents where the second hits a constraint violation, the array ends as id1, id3,
			// null.
			Long moduleContentIds[] = new Long[moduleContents.size()];
			List<Long> containerVrsnIds = new ArrayList<Long>();
			int i = 0;
			Double totalWeight = 0.0;
			Long spaceOccupied = 0l;
			ContainerVrsn containerVrsn = null;
			try {
				Long moduleStowageId = -1l;

				// Deletions run first and inside the try. A failure there is reported as
				// MODULE_STOWAGE_INSERT_FAILED by the outer catch.
				if (deleteModuleContentIds != null && deleteModuleContentIds.length > 0) {
					deleteModuleContents(sessionContext,
							deleteModuleContentIds);
				}

				// For a stowage not yet stored, the module code falls back to the code of the
				// module loaded at the start.
				if (isILE && createMS) {
					ileModuleStowageId = moduleStowageId;
					if (moduleCode == null || moduleCode.length() < 1) {
						moduleCode = modulelckd.getModuleCode();
					}
				}

				if (isILE) {
					addPartList = new ArrayList<String>();
					addContainerList = new ArrayList<String>();
				}

				// Every content is attached to the incoming stowage before it is saved. On the ILE
				// path, a content without a positive id counts as newly added. Its part is
				// reloaded with its type so that it can be sorted into the added-part or
				// added-container list.
				for (ModuleContents moduleContent : moduleContents) {
					partExists = true;
					code = "";
					try {
						moduleContent.setModuleStowage(moduleStowage);
						if (isILE) {
							boolean addFalg = false;
							if (moduleContent.getId() == null
									|| moduleContent.getId() < 1) {
								addFalg = true;
							}

							if (addFalg) {
								GPPart gpPart = getPartDao()
										.findGPPartByIdWithType(
												sessionContext,
												moduleContent.getGpPart()
														.getId());
								if (gpPart.getGpPartType().getPartTypeCode()
										.equalsIgnoreCase("CONTAINER")) {
									addContainerList.add(gpPart.getGpPartNo());
								} else {
									addPartList.add(gpPart.getGpPartNo());
								}
							}

						}

						if (moduleContent != null) {
							// The object returned here is what the response carries. The display
							// fields set on it below are copied from the input content, so the
							// client gets back what it sent.
							moduleContentFromDB = getModuleContentDAO()
									.update(sessionContext, moduleContent, true);
							// The id is read from the input after the save and stored in the next
							// free slot.
							moduleContentId = moduleContent.getId();
							moduleContentIds[i++] = moduleContentId;
							moduleContentFromDB.setGpPart(moduleContent
									.getGpPart());
							moduleContentFromDB.setCode(moduleContent.getCode());
							moduleContentFromDB.setCode2(moduleContent.getCode2());
							moduleContentFromDB.setName(moduleContent.getName());
							moduleContentFromDB.setName2(moduleContent.getName2());
							moduleContentFromDB.setQuantity(moduleContent
										.getQuantity());
							moduleContentFromDB.setWeight(moduleContent.getWeight());
							moduleContentFromDB.setIsSellable(moduleContent
									.getIsSellable());
							moduleContentFromDB
								.setContainerTypeCode(moduleContent
												.getContainerTypeCode());
							moduleContentFromDB
								.setBaseGPPartNo(moduleContent
									.getBaseGPPartNo());
							// Containers get their space, plus the exchange type and class of
							// service when these are present. Items instead have the container
							// type code copied above replaced by "Item".
							if (!moduleContent.getGpPart().getContainerType().getContainerTypeCode().equals(ITEM)) {

								moduleContentFromDB
										.setSpace(moduleContent
												.getSpace());
								if (moduleContent
										.getExchangeType() != null) {
									moduleContentFromDB
											.setExchangeType(moduleContent
													.getExchangeType());
								}
								if (moduleContent.getClassOfSvc() != null) {
									moduleContentFromDB
											.setClassOfSvc(moduleContent
													.getClassOfSvc());
								}
							} else {
								moduleContentFromDB
										.setContainerTypeCode("Item");
							}
							
							moduleContentsFromDB.add(moduleContentFromDB);
							

						}
					} catch (ConstraintViolationException exception) {

					} catch (Exception e) {

						throw new LoaderException(
								"MODULE_CONTENT_INSERT_FAILED");
					}

				}

				
				// Only a stowage with a positive id is rewritten here.
				if (moduleStowage.getId() > 0) {
					// A description longer than 1024 characters is cut to its first 1023. One of
					// 1500 characters keeps 1023, while one of exactly 1024 is kept whole.
					if ((moduleStowage.getStowageDesc() != null)
							&& (moduleStowage.getStowageDesc() != "")
							&& (moduleStowage.getStowageDesc().length() > 0)
							&& (moduleStowage.getStowageDesc().length() > 1024)) {
						moduleStowage.setStowageDesc(moduleStowage
								.getStowageDesc().substring(0, 1023));
					}
					
					// Copies the caller's fields onto the stored object and saves that object.
					// Fields not listed below, such as the module, the galley and the effective
					// date, keep their stored values.
					ModuleStowage existModuleStowage = getModuleStowageDAO()
                            .getById(moduleStowage.getId());
				
					
					// On the ILE path, the module and layout codes still missing for the log are
					// taken from the stored stowage, after forcing its lazy associations.
					if(isILE){
						if(moduleCode==null||moduleCode.length()<0){
							Hibernate.initialize(existModuleStowage.getModule());
							Module exModule = existModuleStowage.getModule();
							moduleCode = exModule.getModuleCode();
						}
						if(airLineVrsnCode==null||airLineVrsnCode.length()<0){
							Hibernate.initialize(existModuleStowage.getStowageBay());
							Hibernate.initialize(existModuleStowage.getStowageBay().getGalley());
							Hibernate.initialize(existModuleStowage.getStowageBay().getGalley().getAircraftLayout());
							airLineVrsnCode = existModuleStowage.getStowageBay().getGalley().getAircraftLayout().getAircraftLayoutCode();
							airLineVrsnNo = existModuleStowage.getModule().getAircraftLayout().getVersionNo().longValue();
						} 
					
					}
					existModuleStowage.setClassOfSvcId(moduleStowage.getClassOfSvcId());
					existModuleStowage.setExchangeTypeId(moduleStowage.getExchangeTypeId());
					existModuleStowage.setMealServiceNo(moduleStowage.getMealServiceNo());
					existModuleStowage.setStowageDesc(moduleStowage.getStowageDesc());
					existModuleStowage.setKeepEmpty(moduleStowage.getKeepEmpty());
					existModuleStowage.setIsDescProtected(moduleStowage.getIsDescProtected());
					existModuleStowage.setWeight(moduleStowage.getWeight());
					existModuleStowage.setIsStraddled(moduleStowage.getIsStraddled());
					existModuleStowage.setIsDisplayed(moduleStowage.getIsDisplayed());
					existModuleStowage.setUsedSpace(moduleStowage.getUsedSpace());
					existModuleStowage.setCarrierId(sessionContext.getCarrierId());
					existModuleStowage.setStowageBay(moduleStowage.getStowageBay());
					existModuleStowage.setFreeWeight(moduleStowage.getFreeWeight());
                    existModuleStowage.setFreeSpaceCapacity(moduleStowage.getFreeSpaceCapacity());
                    existModuleStowage.setIsSellable(moduleStowage.getIsSellable());
					
					// The saved stowage becomes the response's stowage. The rear-bay reset below
					// also reads its stowage bay.
					moduleStowage = getModuleStowageDAO()
							.update(sessionContext, existModuleStowage);
					moduleStowageId = moduleStowage.getId();
					
					if(rearBayId != null && rearBayId > 0){
						// Reset the rear bay covered by this straddled forward bay
	            	ModuleStowage moduleStowageForRearBay = getModuleStowageDAO().findModuleStowage(rearBayId, galleyIdForRearBay, moduleIdForRearBay, sessionContext.getCarrierId());
	            		if(moduleStowageForRearBay != null){
	            			// The rear bay's contents are deleted without logging before its
	            			// fields are reset to an empty state with description "EMPTY".
	            			deleteModuleContentByModuleStowage(sessionContext,moduleStowageForRearBay.getId(),false,null);
	            			moduleStowageForRearBay.setClassOfSvcId(null);
	            			moduleStowageForRearBay.setExchangeTypeId(null);
	            			moduleStowageForRearBay.setMealServiceNo(0l);
	            			moduleStowageForRearBay.setStowageDesc("EMPTY");
	            			moduleStowageForRearBay.setKeepEmpty(0l);
	            			moduleStowageForRearBay.setIsDescProtected(0l);
	            			moduleStowageForRearBay.setIsDisplayed(1l);
	            			moduleStowageForRearBay.setIsStraddled(0l);
	            			moduleStowageForRearBay.setWeight(0d);
	            			// Free weight and free space are reset to the linked bay's base
	            			// maximum weight and space capacity; the capacity is truncated to a
	            			// whole number.
	            			moduleStowageForRearBay.setFreeWeight(moduleStowage.getStowageBay().getStowageBay().getStowageBayBaseMaxWeight());
	            			moduleStowageForRearBay.setFreeSpaceCapacity(moduleStowage.getStowageBay().getStowageBay().getStowageSpaceCapacity().longValue());
	            			moduleStowageForRearBay.setIsSellable(0l);
	            			moduleStowageForRearBay.setUsedSpace(0l);
	            			moduleStowageForRearBay.setCarrierId(sessionContext.getCarrierId());
	            			moduleStowageForRearBay.setEffDate(null);
							moduleStowageForRearBay = getModuleStowageDAO().update(sessionContext, moduleStowageForRearBay);
	            			
	            		}
					}
				}  
			
			} catch (ConstraintViolationException exception) {
				throw new LoaderException(
						"MODULE_STOWAGE_ALREADY_EXISTS",
						new Object[] { moduleStowage.getId() }, exception);
			} catch (Exception e) {
				throw new LoaderException("MODULE_STOWAGE_INSERT_FAILED");
			}
			
			
			   // Task Manager Entry for ILE.......
			if(isILE) {
				taskmanLog = new TaskmanLog();
				taskManLogList = new ArrayList<TaskmanLog>();

				// For layout A1, version 3, galley G1, module M1 and stowage S1, this gives "A1
				// Ver.#3 - G1 -M1 -S1".
				entityCode = new StringBuilder(String.valueOf(airLineVrsnCode)).append(" ")
						.append(" Ver.#").append(airLineVrsnNo.toString())
						.append(" ").append("-").append(" ").append(galleyCode)
						.append(" ").append("-").append(moduleCode).append(" ")
						.append("-").append(stowageCode).toString();

				if (removedContainerList != null) {

					// For container C1 and stowage S1, the sub-operation reads "Removed Container
					// Content-C1- from Stowage S1".
					for (String conCode : removedContainerList) {
						taskmanLog = new TaskmanLog();
						// Every entry points at the stowage bay of the saved stowage.
						taskmanLog.setEntityId(moduleStowage
								.getStowageBay().getId());
						taskmanLog.setOperationDesc("UNLOADED");
						taskmanLog.setSubOperationDesc(new StringBuilder(
								"Removed Container Content-").append(conCode)
								.append("-").append(" ")
								.append("from Stowage").append(" ")
								.append(stowageCode).toString());
						taskmanLog.setEntityType(entityType);
						taskmanLog.setObjectCode(conCode);
						// Every entry written by this method carries these same previous and new
						// values.
						taskmanLog.setPreviousValue("10");
						taskmanLog.setNewValue("20");
						taskmanLog.setFieldName("Removed");
						taskmanLog.setCreatedByUserName(sessionContext
								.getUserName());
						taskmanLog.setUpdatedByUserName(sessionContext
								.getUserName());
						taskmanLog.setEntityCode(entityCode);
						taskmanLog.setTaskman(taskMan);

						taskManLogList.add(taskmanLog);

					}

				}

				// Removed parts use the same layout as removed containers, with "part" and "from
				// StowageBay" in the text.
				if (removedPartList != null) {

					for (String conCode : removedPartList) {
						taskmanLog = new TaskmanLog();
						taskmanLog.setEntityId(moduleStowage
								.getStowageBay().getId());
						taskmanLog.setOperationDesc("UNLOADED");

						taskmanLog.setSubOperationDesc(new StringBuilder(
								"Removed part Content-").append(conCode)
								.append("-").append(" ").append("from StowageBay").append(" ").append(stowageCode).toString());

						taskmanLog.setEntityType(entityType);
						taskmanLog.setObjectCode(conCode);
						taskmanLog.setPreviousValue("10");
						taskmanLog.setNewValue("20");
						taskmanLog.setFieldName("Removed");
						taskmanLog.setCreatedByUserName(sessionContext
								.getUserName());
						taskmanLog.setUpdatedByUserName(sessionContext
								.getUserName());
						taskmanLog.setEntityCode(entityCode);
						taskmanLog.setTaskman(taskMan);

						taskManLogList.add(taskmanLog);

					}

				}

				// Added parts are recorded as LOADED with field name ADDED.
				if (addPartList != null) {

					for (String conCode : addPartList) {
						taskmanLog = new TaskmanLog();
						taskmanLog.setEntityId(moduleStowage
								.getStowageBay().getId());
						taskmanLog.setOperationDesc("LOADED");

						taskmanLog.setSubOperationDesc(new StringBuilder(
								"Added part Content-").append(conCode)
								.append("-").append(" ").append("to StowageBay").append(" ").append(stowageCode).toString());

						taskmanLog.setEntityType(entityType);
						taskmanLog.setObjectCode(conCode);
						taskmanLog.setPreviousValue("10");
						taskmanLog.setNewValue("20");
						taskmanLog.setFieldName("ADDED");
						taskmanLog.setCreatedByUserName(sessionContext
								.getUserName());
						taskmanLog.setUpdatedByUserName(sessionContext
								.getUserName());
						taskmanLog.setEntityCode(entityCode);
						taskmanLog.setTaskman(taskMan);

						taskManLogList.add(taskmanLog);

					}

				}

				// Added containers are recorded the same way as added parts, with "Container" in
				// the text.
				if (addContainerList != null) {

					for (String conCode : addContainerList) {
						taskmanLog = new TaskmanLog();
						taskmanLog.setEntityId(moduleStowage
								.getStowageBay().getId());
						taskmanLog.setOperationDesc("LOADED");

						taskmanLog
								.setSubOperationDesc(new StringBuilder(
										"Added Container Content-")
										.append(conCode).append("-").append(" ").append("to StowageBay").append(" ").append(stowageCode).toString());

						taskmanLog.setEntityType(entityType);
						taskmanLog.setObjectCode(conCode);
						taskmanLog.setPreviousValue("10");
						taskmanLog.setNewValue("20");
						taskmanLog.setFieldName("ADDED");
						taskmanLog.setCreatedByUserName(sessionContext
								.getUserName());
						taskmanLog.setUpdatedByUserName(sessionContext
								.getUserName());
						taskmanLog.setEntityCode(entityCode);
						taskmanLog.setTaskman(taskMan);

						taskManLogList.add(taskmanLog);

					}

				}

				// Entries are inserted one at a time. The first failure throws
				// MODULE_STOWAGE_INSERT_FAILED, and the entries after it are not inserted.
				for (TaskmanLog inserTaskmanLog : taskManLogList) {
					try {
						getTaskmanLogDAO().insert(sessionContext,
								inserTaskmanLog);
					} catch (Exception e) {
						throw new LoaderException(
								"MODULE_STOWAGE_INSERT_FAILED");

					}
				}
			}
			// The ids array may end in null slots for contents skipped by a constraint violation.
			moduleContentUpdateResponse.setUpdatedIds(moduleContentIds);
			moduleContentUpdateResponse
					.setDetailedMessage(I18NUtil
							.getDetailedMessage("EXCEPTION_LOADER_MODULE_CONTENT_INSERT_SUCCESSFUL"));
			moduleContentUpdateResponse.setModuleStowage(moduleStowage);
			moduleContentUpdateResponse.setModuleContents(moduleContentsFromDB);

		} else {
			throw new LoaderException("MODULE_CONTENT_INVALID_OBJECT");
		}
		return moduleContentUpdateResponse;
	}

	
/**
 * Deletes at most one old content, then checks each content against its current part or container
 * version. While doing so it sums item weight and container space and builds a description from
 * the galley's label flags, then saves each content. For a stored stowage it then adds container
 * weights, computes free weight and free space, refuses negative space, takes class of service and
 * exchange type from the stored contents, and saves the stowage.
 */
public ModuleContentUpdateResponse insertModuleContentForContainer(
			SessionContext sessionContext,
			List<ModuleContents> moduleContents, ModuleStowage moduleStowage,
			Long[] deleteModuleContentIds) throws LoaderException {
		ModuleContentUpdateResponse moduleContentUpdateResponse = new ModuleContentUpdateResponse();
		// The galley's label flags decide which parts of each container go into the stowage
		// description. A flag takes part only when it equals 1.
		Galley galley = getGalleyDAO().findById(
				moduleStowage.getGalley().getId(), false);
		long labelQty = galley.getLabelQty();
		long labelCode1 = galley.getLabelCode();
		long labelCode2 = galley.getLabelCode2();
		long labelName1 = galley.getLabelDesc1();
		long labelName2 = galley.getLabelDesc2();

		String invalidContCodes = "";
		String moduleStowageDesc = "";
		Boolean partExists = true;
		String code = "";

		Long freeSpace = 0l;

		Long moduleContentId = 0l;

		List<ModuleContents> moduleContentsFromDB = new ArrayList<ModuleContents>();
		ModuleContents moduleContentFromDB = null;
		if (moduleContents != null && moduleContents.size() > 0) {
			Long moduleContentIds[] = new Long[moduleContents.size()];
			List<Long> containerVrsnIds = new ArrayList<Long>();
			int i = 0;
			Double totalWeight = 0.0;
			Long spaceOccupied = 0l;
			ContainerVrsn containerVrsn = null;
			try {
				Long moduleStowageId = -1l;
				  // The id array must not be null here. Only its first entry is used: the row is
				  // passed to updateBeforeDelete, then read again and deleted. An id of 0 or less
				  // skips both steps.
				  if(deleteModuleContentIds.length>0) {
					  if(deleteModuleContentIds[0]>0) {
							ModuleContents deleteModuleContent1 = getModuleContentDAO().getById(deleteModuleContentIds[0]);
							deleteModuleContent1.setId(deleteModuleContentIds[0]);
							getModuleContentDAO().updateBeforeDelete(sessionContext, deleteModuleContent1);
							
						}
					  if(deleteModuleContentIds[0]>0) {
							ModuleContents deleteModuleContent1 = getModuleContentDAO().getById(deleteModuleContentIds[0]);
							getModuleContentDAO().delete(deleteModuleContent1);
						}
					    
				  }
				
				for (ModuleContents moduleContent : moduleContents) {
					partExists = true;
					code = "";
					try {
						moduleContent.setModuleStowage(moduleStowage);
						// An item needs a current part version. Its weight adds base weight times
						// quantity; a base weight of 0.5 with quantity 4 adds 2.0.
						if (moduleContent.getGpPart().getContainerType()
								.getContainerTypeCode().equals(ITEM)) {
							PartVrsn partVrsn = getPartVrsnDao()
									.getPartVrsnByGPPart(sessionContext,
											moduleContent.getGpPart());
							// A missing version records "Part " plus the part number and throws.
							// The inner catch rethrows this as MODULE_CONTENT_INSERT_FAILED. The
							// outer catch then sees partExists false and reports
							// MODULE_CONTENT_PART_OR_CON_DELETED with that code.
							if (partVrsn == null) {
								partExists = false;
								code = "Part "
										+ moduleContent.getGpPart()
												.getGpPartNo();
								throw new LoaderException("Invalid Part");
							}
							totalWeight = totalWeight
									+ Double.parseDouble(partVrsn
											.getPartBaseWeight().toString())
							* moduleContent.getQuantity();
						} else {
							// Container versions are looked up at the module's effective date, or
							// at the current time when the stowage has no module.
							Date refDate = new Date();
							if (moduleStowage.getModule() != null) {
								refDate = moduleStowage.getModule()
										.getEffDate();
							}
							// find base part container vrsn
							moduleStowageDesc = (moduleStowageDesc.length() > 0) ? moduleStowageDesc
									+ "\n"
									: "";
							// A container with no version at the reference date records "Container
							// " plus the part number and throws. This follows the same path as a
							// missing part and ends as MODULE_CONTENT_PART_OR_CON_DELETED.
							containerVrsn = getContainerDAO()
									.getContainerByGPPartAndRefDateForStowage(
											sessionContext,
											moduleContent.getGpPart().getId(),
											refDate);

							if (containerVrsn == null) {
								invalidContCodes = invalidContCodes
										+ moduleContent.getGpPart()
												.getGpPartNo() + ",";
								partExists = false;
								code = "Container "
										+ moduleContent.getGpPart()
												.getGpPartNo();
								throw new LoaderException("Invalid Part");
							}
							// Each content adds its space requirement times quantity, truncated to
							// a whole number. A requirement of 1.5 with quantity 3 adds 4.
							spaceOccupied = spaceOccupied
									+ (long) (moduleContent
											.getGpPart()
											.getContainerType()
											.getStowageSpaceReq().doubleValue() * moduleContent
											.getQuantity());
							containerVrsnIds.add(containerVrsn.getId());

							//Setting Exchange Type and Class of Service In Stowage Bay Default to Container Details
							
							if (moduleStowage.getExchangeTypeId() == null && moduleStowage.getClassOfSvcId() == null
									&& containerVrsn != null
									&& ((containerVrsn.getExchangeType() != null) || containerVrsn.getClassOfSvc() != null)) {
								
								if (containerVrsn.getClassOfSvc() != null) {
									moduleStowage.setClassOfSvcId(containerVrsn.getClassOfSvc());
								}
								if ((containerVrsn.getExchangeType() != null)) {
									moduleStowage
											.setExchangeTypeId(containerVrsn.getExchangeType());
								}
							}
							
							if (moduleStowage.getIsDescProtected() == 0
									&& galley != null) { // format stowage description unless it's protected.
								// append the parts enabled by the galley's label flags
								
								if (labelQty == 1) {
									moduleStowageDesc = moduleStowageDesc + moduleContent.getQuantity() + " x ";
								}
								if (labelCode1 == 1 && containerVrsn.getContainerVrsnCode() != null) {
									moduleStowageDesc = moduleStowageDesc + containerVrsn.getContainerVrsnCode() + " ";
								}
								if (labelCode2 == 1 && containerVrsn.getContainerCode2() != null) {
									moduleStowageDesc = moduleStowageDesc + containerVrsn.getContainerCode2() + " ";
								}
								if (labelName1 == 1 && containerVrsn.getContainerName()!= null){
									moduleStowageDesc = moduleStowageDesc + containerVrsn.getContainerName() + " ";
								}
								if (labelName2 == 1 && containerVrsn.getContainerName2()!= null){
									moduleStowageDesc = moduleStowageDesc + containerVrsn.getContainerName2();
								}
	
							}
						}

						// Items are always saved, and containers are saved once their version was
						// found. The returned object gets the part from the input.
						if ((!moduleContent.getGpPart().getContainerType()
								.getContainerTypeCode().equals(ITEM) && containerVrsn != null)
								|| moduleContent.getGpPart().getContainerType()
										.getContainerTypeCode().equals(ITEM)) {
							moduleContentFromDB = getModuleContentDAO()
									.update(sessionContext, moduleContent, true);
							moduleContentId = moduleContent.getId();
							moduleContentIds[i++] = moduleContentId;
							moduleContentFromDB.setGpPart(moduleContent
									.getGpPart());
							moduleContentsFromDB.add(moduleContentFromDB);

						}
					} catch (ConstraintViolationException exception) {

					} catch (Exception e) {

						throw new LoaderException(
								"MODULE_CONTENT_INSERT_FAILED");
					}

				}

				if (invalidContCodes.length() > 0) {
					invalidContCodes = invalidContCodes.substring(0,
							invalidContCodes.length() - 2);
					throw new LoaderException("MODULE_CONTENT_INVALID",
							new Object[] { moduleStowage.getId() },
							new Exception());
				}

				// An unprotected description is always replaced by the one built here, even when
				// that is empty because only items were loaded. Above 1024 characters it is cut to
				// 1023.
				if (moduleStowage.getIsDescProtected() == 0) {
						if ((moduleStowageDesc != null)
								&& (moduleStowageDesc != "")
								&& (moduleStowageDesc.length() > 0)
								&& (moduleStowageDesc.length() > 1024)) {
							moduleStowage
									.setStowageDesc(moduleStowageDesc.substring(0,
											1023));
						} else {
							moduleStowage.setStowageDesc(moduleStowageDesc);
						
					}
				}

				// Totals are applied and the stowage is saved only when it already has a positive
				// id.
				if (moduleStowage.getId() > 0) {
					if (containerVrsnIds != null && containerVrsnIds.size() > 0) {
						// Each row holds a weight at index 0 and a part id at index 1, fetched for
						// the collected container versions at the stowage's effective date. The
						// weight is multiplied by the quantity of the first content with that
						// part: weight 12.0 and quantity 2 add 24.0.
						List<Object[]> list = containerWeightSummaryDAO
						.fetchContainersWtSummaryByGpPartIdsForSB(sessionContext, containerVrsnIds,
								moduleStowage.getEffDate());
		
						for (Object[] obj : list) {
							for (ModuleContents moduleContent : moduleContents) {
								if (moduleContent.getGpPart().getId().equals(
										(Long) obj[1])) {
									totalWeight += (Double) obj[0]
											* moduleContent.getQuantity();
									break;
								}
							}
						}
					}
					// The weight is replaced, not accumulated: it becomes the item weight plus the
					// container weights from the summary.
					moduleStowage.setWeight(totalWeight);
					// Used space is always replaced by the container space counted. A stowage
					// holding only items gets 0.
					moduleStowage.setUsedSpace(spaceOccupied);
					// Free weight is the bay's base maximum weight minus the total: with a maximum
					// of 100 and a total of 24.5 it is 75.5. Without a maximum it becomes -24.5.
					if (moduleStowage.getStowageBay().getStowageBayBaseMaxWeight() != null) {
						moduleStowage.setFreeWeight(moduleStowage
								.getStowageBay().getStowageBayBaseMaxWeight()
								- totalWeight);
					} else {
						moduleStowage.setFreeWeight(0d - totalWeight);
					}
					
					// A straddled forward bay counts its own capacity plus its linked bay's. With
					// capacities 10 and 8 and 12 used, 6 remain. Unstraddled, 10 minus 12 gives
					// -2, which is refused below.
					if (moduleStowage.getStowageBay().getStowageIndex() == 1
							&& moduleStowage.getIsStraddled() != null
							&& moduleStowage.getIsStraddled() == 1
							&& moduleStowage.getStowageBay().getStowageBay() != null) {
						freeSpace = (long) (moduleStowage.getStowageBay()
								.getStowageSpaceCapacity()
								+ moduleStowage.getStowageBay()
										.getStowageBay()
										.getStowageSpaceCapacity() - spaceOccupied);
					} else {
						freeSpace = (long) (moduleStowage.getStowageBay()
								.getStowageSpaceCapacity() - spaceOccupied);
					}

					moduleStowage.setFreeSpaceCapacity(freeSpace);

					// This throw happens inside the try. The outer catch finds partExists still
					// true, checks freeSpace and rethrows the same code.
					if (freeSpace < 0) {
						throw new LoaderException(
								"MODULE_STOWAGE_INSUFFICIENT_SPACE");
					}

					// The stored contents are read after the saves above. Class of service and
					// exchange type are cleared and then both are taken from the first stored
					// container whose version has either one, so one of them may end up null.
					ModuleStowage existModuleStowage = getModuleStowageDAO()
							.getById(moduleStowage.getId());

					List<ModuleContents> mc = getModuleContentDAO()
							.getContainerModuleContent(sessionContext, moduleStowage.getId());
					ContainerVrsn cv = null;
					existModuleStowage.setClassOfSvcId(null);
					existModuleStowage.setExchangeTypeId(null);
					for(ModuleContents moduleContents2 : mc) {
						cv = getContainerDAO().getContainerByGPPartAndRefDateForStowage(sessionContext, 
							moduleContents2.getGpPart().getId(), moduleContents2.getModule().getEffDate());
						if(cv != null && (cv.getClassOfSvc() != null
								|| cv.getExchangeType() != null)) {
							existModuleStowage.setClassOfSvcId(cv.getClassOfSvc());
							existModuleStowage.setExchangeTypeId(cv.getExchangeType());
							break;
						}
					}
					
					// Unlike insertModuleContent, this path also copies the effective date. The
					// straddled, displayed and sellable flags keep their stored values.
					existModuleStowage.setMealServiceNo(moduleStowage.getMealServiceNo());
					existModuleStowage.setStowageDesc(moduleStowage.getStowageDesc());
					existModuleStowage.setKeepEmpty(moduleStowage.getKeepEmpty());
					existModuleStowage.setIsDescProtected(moduleStowage.getIsDescProtected());
					existModuleStowage.setWeight(moduleStowage.getWeight());
					
					existModuleStowage.setUsedSpace(moduleStowage.getUsedSpace());
					existModuleStowage.setCarrierId(sessionContext.getCarrierId());
					existModuleStowage.setStowageBay(moduleStowage.getStowageBay());
					
					existModuleStowage.setFreeWeight(moduleStowage.getFreeWeight());
					existModuleStowage.setFreeSpaceCapacity(moduleStowage.getFreeSpaceCapacity());
					existModuleStowage.setEffDate(moduleStowage.getEffDate());
					
					moduleStowage = getModuleStowageDAO()
							.update(sessionContext, existModuleStowage, true);
					moduleStowageId = moduleStowage.getId();

				} 
			} catch (ConstraintViolationException exception) {
				throw new LoaderException(
						"MODULE_STOWAGE_ALREADY_EXISTS",
						new Object[] { moduleStowage.getId() }, exception);
			} catch (Exception e) {
				// Failures are reported in this order of precedence: a missing part or container
				// first, then negative free space, and otherwise a generic insert failure without
				// its cause.
				if (!partExists && !code.equals("")) {
					throw new LoaderException("MODULE_CONTENT_PART_OR_CON_DELETED",
							new Object[] { code }, new Exception());
				} 

				if (freeSpace < 0) {
					throw new LoaderException(
							"MODULE_STOWAGE_INSUFFICIENT_SPACE");
				} else {
					throw new LoaderException("MODULE_STOWAGE_INSERT_FAILED");
				}
			}
			moduleContentUpdateResponse.setUpdatedIds(moduleContentIds);
			moduleContentUpdateResponse
					.setDetailedMessage(I18NUtil
							.getDetailedMessage("EXCEPTION_LOADER_MODULE_CONTENT_INSERT_SUCCESSFUL"));
			moduleContentUpdateResponse.setModuleStowage(moduleStowage);
			moduleContentUpdateResponse.setModuleContents(moduleContentsFromDB);

		} else {
			throw new LoaderException("MODULE_CONTENT_INVALID_OBJECT");
		}
		return moduleContentUpdateResponse;
	}

	/**
	 * The argument's id selects the stored row, which must exist; the argument is saved over it.
	 * The argument's part number is used only in the duplicate message.
	 */
	public UpdateResponse updateModuleContent(SessionContext sessionContext,
			ModuleContents moduleContent) throws LoaderException {

		ModuleContents existModuleContent = null;

		UpdateResponse updateResponse = new UpdateResponse();
		if (moduleContent != null) {
			try {
				// A null or non-positive id, or a failed lookup, surfaces as
				// MODULE_CONTENT_FETCH_FAILED from findModuleContentById.
				existModuleContent = findModuleContentById(sessionContext,
						moduleContent.getId());
			} catch (ObjectNotFoundException onf) {
				throw new LoaderException("MODULE_CONTENT_DOES_NOT_EXIST",
						new Object[] { moduleContent.getId() }, new Exception());
			}
			// Only a null result from the DAO leads to MODULE_CONTENT_DOES_NOT_EXIST.
			if (existModuleContent == null) {
				throw new LoaderException("MODULE_CONTENT_DOES_NOT_EXIST",
						new Object[] { moduleContent.getId() }, new Exception());
			}
			try {
				// The argument is saved, not the loaded row, and the id in the response comes from
				// the DAO's result.
				existModuleContent = getModuleContentDAO()
						.update(sessionContext, moduleContent);
			} catch (ConstraintViolationException exception) {
				// The duplicate message reads the argument's part number, so the part must be set
				// on it.
				throw new LoaderException("MODULE_CONTENT_ALREADY_EXISTS",
						new Object[] { moduleContent.getGpPart().getGpPartNo() },
						exception);
			} catch (Exception e) {
				throw new LoaderException("MODULE_CONTENT_UPDATE_FAILED");
			}
			updateResponse
					.setUpdatedIds(new Long[] { existModuleContent.getId() });
			updateResponse
					.setDetailedMessage(I18NUtil
							.getDetailedMessage("EXCEPTION_LOADER_MODULE_CONTENT_UPDATE_SUCCESSFUL"));
		} else {
			throw new LoaderException("MODULE_CONTENT_INVALID_OBJECT");
		}
		return updateResponse;
	}

	/**
	 * Fetches the contents of a module stowage and fills in weight, space,
	 * codes and names from the matching container or part version.
	 * 
	 * @param sessionContext
	 * @param moduleStowageId
	 * @return
	 * @throws LoaderException
	 */
	public List<ModuleContents> findModuleContentByModuleStowage(
			SessionContext sessionContext, Long moduleStowageId)
			throws LoaderException {
		List<ModuleContents> moduleContents = null;
		List<ModuleContents> finalModuleContents = new ArrayList<ModuleContents>();
		ContainerVrsn containerVrsn = null;
		PartVrsn partVrsn = null;
		try {
			moduleContents = getModuleContentDAO()
					.findModuleContentByModuleStowage(sessionContext,
							moduleStowageId);
			// Each content is enriched in place and kept, even when no matching version is found,
			// in which case it is returned as stored.
			for (ModuleContents moduleContents2 : moduleContents) {
				if (!moduleContents2.getGpPart().getContainerType()
						.getContainerTypeCode().equals(ITEM)) {
					containerVrsn = getContainerDAO()
							.getContainerByGPPartAndRefDateForStowage(
									sessionContext,
									moduleContents2.getGpPart().getId(),
									moduleContents2.getModule().getEffDate());
					if (containerVrsn != null) {
						
						//when modulecontent is container, 
						//weight is container weight + contents on this container
						moduleContents2.setWeight(containerVrsn
										.getContainerWeight()
										+ containerVrsn.getTotalItemWeight());
						
						if (containerVrsn.getContainerType()
										.getStowageSpaceReq() != null) {
										moduleContents2.setSpace(containerVrsn.getContainerType()
											.getStowageSpaceReq().longValue());
						}
						moduleContents2.setIsItem(false);
						if ((containerVrsn.getExchangeType() != null)) {
							moduleContents2.setExchangeType(containerVrsn
									.getExchangeType());
						}
						if (containerVrsn.getClassOfSvc() != null)
							moduleContents2.setClassOfSvc(containerVrsn
									.getClassOfSvc());
						moduleContents2.setIsSellable(
								containerVrsn.getIsSellable());
						if(containerVrsn.getContainerCode2()!=null)
							moduleContents2.setCode2(containerVrsn.getContainerCode2());
						if(containerVrsn.getContainerName2()!=null)
							moduleContents2.setName2(containerVrsn.getContainerName2());
						if(containerVrsn.getContainerVrsnCode()!=null)
							moduleContents2.setCode(containerVrsn.getContainerVrsnCode());
						if(containerVrsn.getContainerName()!=null)
							moduleContents2.setName(containerVrsn.getContainerName());
						 
						if(containerVrsn.getContainerType()!=null)
							moduleContents2.setContainerTypeCode(containerVrsn.getContainerType().getContainerTypeCode());
						if(containerVrsn.getBaseGpPart()!=null)
							moduleContents2.setBaseGPPartNo(containerVrsn.getBaseGpPart().getGpPartNo());
					}
					finalModuleContents.add(moduleContents2);
				} else {
					// For items, the base weight is converted through its text form. isItem,
					// sellable and the "Item" type code are set only when a part version exists.
					partVrsn = getPartVrsnDao().getPartVrsnByGPPart(sessionContext,
							moduleContents2.getGpPart());

					if (partVrsn != null) {
						if(partVrsn.getPartBaseWeight()!=null)
							moduleContents2.setWeight(Double.valueOf(partVrsn.getPartBaseWeight().toString()));
						moduleContents2.setIsItem(true);
						moduleContents2.setIsSellable(partVrsn.getIsSellable().longValue());
						if(partVrsn.getPartNo2()!=null)
							moduleContents2.setCode2(partVrsn.getPartNo2());
						if(partVrsn.getPartName2()!=null)
							moduleContents2.setName2(partVrsn.getPartName2());
						if(partVrsn.getPartNo()!=null)
							moduleContents2.setCode(partVrsn.getPartNo());
						if(partVrsn.getPartName()!=null)
							moduleContents2.setName(partVrsn.getPartName());
						moduleContents2.setContainerTypeCode("Item");
					}
					finalModuleContents.add(moduleContents2);
				}

			}

		} catch (Exception e) {
			throw new LoaderException("MODULE_CONTENT_FETCH_FAILED",
					new Object[] { moduleStowageId }, e);
		}
		return finalModuleContents;
	}

	public UpdateResponse replaceContainers(SessionContext sessionContext,
			Long[] moduleStowageIds, GPPart oldGPPart, GPPart newGPPart)
			throws LoaderException {
		if (moduleStowageIds == null || newGPPart == null) {
			throw new LoaderException("MODULE_CONTENT_INVALID_OBJECT", null,
					new NullPointerException());
		}
		List<ModuleContents> moduleContentsList = null;
		ModuleStowage moduleStowage = null;
		ModuleContents moduleContentWithNewGPPart = null;
		GPPart newGPPartDB = null;
		Long[] deleModuleContentIds = new Long[1];
		Long galleyId = null;
		Long moduleId = null;
		try {
			// The new part is loaded once and shared by every stowage.
			newGPPartDB = getPartDao().findById(newGPPart.getId(), false);
			for (Long moduleStowageId : moduleStowageIds) {
				moduleContentsList = getModuleContentDAO()
						.findModuleContentByModuleStowage(sessionContext,
								moduleStowageId);
				// The stowage is taken from the first content, so a stowage with no contents fails
				// here and the whole call ends as REPLACE_CONTAINER_FAILED.
				moduleStowage = moduleContentsList.get(0).getModuleStowage();
				// Only the galley and module of the first stowage are remembered, for the single
				// refresh after the loop.
				if(galleyId == null && moduleStowage != null){
					galleyId = moduleStowage.getGalley().getId();
					moduleId = moduleStowage.getModule().getId();
				}
				// The product version is flagged as changed for the old part and this stowage's
				// module before the contents are touched.
				getProductVrsnDAO()
						.updateChangedFlagOnModuleContentChange(sessionContext,
								oldGPPart.getId(), moduleStowage.getModule().getId());
				moduleContentWithNewGPPart = getModuleContentDAO()
						.findContentsByModuleStowageAndGPPart(sessionContext,
								moduleStowage.getId(), newGPPart.getId());
				// When the new part is not yet in the stowage, each content holding the old part
				// switches to the new part and its id is set to -1 so that it is saved as a new
				// row. The old id is passed on so that the old row is deleted first.
				if (moduleContentWithNewGPPart == null) {
					for (ModuleContents moduleContents : moduleContentsList) {
						if (moduleContents.getGpPart().getId().equals(oldGPPart.getId())) {
							moduleContents.setGpPart(newGPPartDB);
							deleModuleContentIds[0] = moduleContents.getId();
							moduleContents.setId(-1l);
						}
					}
					insertModuleContentForContainer(sessionContext,
							moduleContentsList, moduleStowage,
							deleModuleContentIds);
				}else {
					ModuleContents oldModuleContents = null;
					for (ModuleContents moduleContents : moduleContentsList) {
						if (moduleContents.getGpPart().getId().equals(oldGPPart.getId())) {
							oldModuleContents = moduleContents;
							break;
						}
					}
					// When the new part is already present, its quantity absorbs the old one: 2
					// plus 3 gives 5. The old content is dropped from the list and its row
					// deleted.
					for (ModuleContents moduleContents : moduleContentsList) {
						if (moduleContents.getGpPart().getId().equals(newGPPart.getId())) {
							int qty = moduleContents.getQuantity() + oldModuleContents.getQuantity();
							moduleContents.setQuantity(qty);
						}
					}
					moduleContentsList.remove(oldModuleContents);
					insertModuleContentForContainer(sessionContext,
							moduleContentsList, moduleStowage,
							new Long[]{oldModuleContents.getId()});
				}
			}
		} catch (Exception exception) {
			// Any failure in any stowage stops the loop and is reported as
			// REPLACE_CONTAINER_FAILED with the cause attached.
			exception.printStackTrace();
			throw new LoaderException("REPLACE_CONTAINER_FAILED", null,
					exception);
		}

		// Runs only when a stowage was seen, and only after every stowage has been rebuilt.
		if(galleyId != null) {
			getModuleContentDAO().updateModuleGalleyForRefresh(sessionContext, galleyId, moduleId);
		}
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_REPLACE_CONTAINER_SUCCESSFUL"));
		return updateResponse;
	}

	public DeleteResponse removeContainers(SessionContext sessionContext,
			Long[] moduleStowageIds, GPPart gpPart) throws LoaderException {
		DeleteResponse delResponse = null;
		if (moduleStowageIds == null || gpPart == null) {
			throw new LoaderException("MODULE_CONTENT_INVALID_OBJECT", null,
					new NullPointerException());
		}
		List<ModuleContents> moduleContentsList = null;
		ModuleStowage moduleStowage = null;
		// A set, so a stowage id passed twice is deleted only once.
		Set<Long> delModuleStowageIds = new HashSet<Long>();
		String exceptionCodes[] = {"MODULE_STOWAGE_INVALID_OBJECT",
				"MODULE_STOWAGE_UPDATE_FAILED",
				"EXCEPTION_CONTAINER_CATALOG_REMOVE_CONTAINER_SUCCESSFUL",
				"EXCEPTION_LOADER_MODULE_STOWAGE_DELETE_PARTIAL" };
		try {
			for (Long moduleStowageId : moduleStowageIds) {
				moduleContentsList = getModuleContentDAO()
						.findModuleContentByModuleStowage(sessionContext,
								moduleStowageId);
				// As in replaceContainers, the stowage comes from the first stored content.
				moduleStowage = moduleContentsList.get(0).getModuleStowage();
				ModuleContents oldModuleContents = null;
				for (ModuleContents moduleContents : moduleContentsList) {
					if (moduleContents.getGpPart().getId().equals(gpPart.getId())) {
						oldModuleContents = moduleContents;
						break;
					}
				}
				// A stowage whose only content is the part is deleted as a whole. Otherwise the
				// matching content is deleted and the remaining contents are saved again, which
				// also recomputes weight, space and description.
				if(moduleContentsList.size() == 1 && oldModuleContents != null){
					delModuleStowageIds.add(moduleStowageId);
				}else {
					moduleContentsList.remove(oldModuleContents);
					insertModuleContentForContainer(sessionContext,
							moduleContentsList, moduleStowage,
							new Long[]{oldModuleContents.getId()});
				}
			}
			
			// When any stowage is deleted, the inherited delete's response is returned in place of
			// the generic success message below.
			if(delModuleStowageIds != null && !delModuleStowageIds.isEmpty()){
				delResponse = delete(sessionContext, delModuleStowageIds.toArray(new Long[0]), moduleStowageDAO, 
						exceptionCodes,LoaderException.class, true);
				return delResponse;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new LoaderException("REMOVE_CONTAINER_FAILED", null,
					exception);
		}

		
		DeleteResponse deleteResponse = new DeleteResponse();
		deleteResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_REMOVE_CONTAINER_SUCCESSFUL"));
		return deleteResponse;
	}
	
	/**
	 * Deletes all contents of the given module stowage.
	 * 
	 * @param sessionContext
	 * @param moduleStowageId
	 * @return the delete response, or null if the stowage has no contents
	 * @throws GenericBusinessException 
	 */
	public DeleteResponse deleteModuleContentByModuleStowage(SessionContext sessionContext,
			Long moduleStowageId , boolean isILE, Long taskManID) throws GenericBusinessException  {
		ModuleContents moduleContent = new ModuleContents();
		ModuleStowage moduleStowage = new ModuleStowage();
		moduleStowage.setId(moduleStowageId);
		moduleContent.setModuleStowage(moduleStowage);
		// The ids are read from the stored contents of the stowage.
		List<ModuleContents> moduleContents  = getModuleContentDAO().findModuleContentsByModuleStowage(sessionContext, moduleStowageId);
		Long[] moduleContentIds = new Long[moduleContents.size()];
		for(int i=0; i< moduleContents.size(); i++) {
                moduleContentIds[i] = moduleContents.get(i).getId();
                                            }
		
		// An empty stowage returns null, so callers must allow for a null response;
		// insertModuleContent ignores the result.
		if (moduleContentIds.length > 0) {
			return deleteModuleContents(sessionContext, moduleContentIds);
		}else {
			return null;
		}
}


	public List<ModuleContents> getAllModuleContentsByGalleyIdMouleId(
			SessionContext sessionContext, Long galleyId, Long moduleId)
			throws LoaderException {
		List<Long> moduleStowageIdList = new ArrayList<Long>();
		List<ModuleContents> moduleContentsList = new ArrayList<ModuleContents>();
		// Two steps: first the stowage ids for the galley and module, then their contents. No
		// stowages gives an empty list.
		moduleStowageIdList = getModuleStowageDAO()
				.getAllModuleStowageIdListByGalleyIdMouleId(sessionContext,	galleyId, moduleId);
		if (moduleStowageIdList != null && moduleStowageIdList.size() > 0) {
			moduleContentsList = getModuleContentDAO()
					.findModuleContentListByModuleStowageIdList(sessionContext,
							moduleStowageIdList);
		}
		return moduleContentsList;
	}

	public ArrayList<ContainerWeightSummary> getModuleStowageWeightSummary(
			SessionContext sessionContext, Long moduleStowageId, Date effDate)
			throws LoaderException {
		List<ModuleContents> moduleStowageContentList = new ArrayList<ModuleContents>();
		moduleStowageContentList = getModuleContentDAO()
				.findModuleContentByModuleStowage(sessionContext,
						moduleStowageId);

		ArrayList<GPPart> gpPartList = new ArrayList<GPPart>();
		ArrayList<ContainerWeightSummary> containerWeightSummaryList = new ArrayList<ContainerWeightSummary>();

		// Every content's part is passed on, whether it is an item or a container.
		for (ModuleContents moduleContents : moduleStowageContentList) {
			gpPartList.add(moduleContents.getGpPart());
		}

		try {
			if (gpPartList != null && gpPartList.size() > 0) {
				containerWeightSummaryList = getContainerManager()
						.fetchSubContianersWeight(sessionContext, gpPartList,
								effDate, null);
			}
		} catch (ContainerCatalogException e) {
		}
		return containerWeightSummaryList;
	}
	
	public List<ModuleContents> getModuleContentListByModuleStowageId(
			SessionContext sessionContext, Long moduleStowageId)
			throws LoaderException {
		List<ModuleContents> moduleContentsList = new ArrayList<ModuleContents>();
		moduleContentsList = getModuleContentDAO()
				.findModuleContentsByModuleStowage(sessionContext,
						moduleStowageId);
		return moduleContentsList;
	}

	/*
	 * Get methods
	 */

	public ModuleContentDAO getModuleContentDAO() {
		return moduleContentDAO;
	}

	/*
	 * Set methods
	 */

	public void setModuleContentDAO(ModuleContentDAO moduleContentDAO) {
		this.moduleContentDAO = moduleContentDAO;
	}

	public ModuleStowageDAO getModuleStowageDAO() {
		return moduleStowageDAO;
	}

	public void setModuleStowageDAO(ModuleStowageDAO moduleStowageDAO) {
		this.moduleStowageDAO = moduleStowageDAO;
	}

	public ContainerDAO getContainerDAO() {
		return containerDAO;
	}

	public void setContainerDAO(ContainerDAO containerDAO) {
		this.containerDAO = containerDAO;
	}

	public PartVrsnDao getPartVrsnDao() {
		return partVrsnDao;
	}

	public void setPartVrsnDao(PartVrsnDao partVrsnDao) {
		this.partVrsnDao = partVrsnDao;
	}

	public GalleyDAO getGalleyDAO() {
		return galleyDAO;
	}

	public void setGalleyDAO(GalleyDAO galleyDAO) {
		this.galleyDAO = galleyDAO;
	}

	public PartDao getPartDao() {
		return partDao;
	}

	public void setPartDao(PartDao partDao) {
		this.partDao = partDao;
	}

	public ContainerManager getContainerManager() {
		return containerManager;
	}

	public void setContainerManager(ContainerManager containerManager) {
		this.containerManager = containerManager;
	}

	public ContainerWeightSummaryDAO getContainerWeightSummaryDAO() {
		return containerWeightSummaryDAO;
	}

	public void setContainerWeightSummaryDAO(
			ContainerWeightSummaryDAO containerWeightSummaryDAO) {
		this.containerWeightSummaryDAO = containerWeightSummaryDAO;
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

	public ModuleDAO getModuleDAO() {
		return moduleDAO;
	}

	public void setModuleDAO(ModuleDAO moduleDAO) {
		this.moduleDAO = moduleDAO;
	}

	public ModuleStowage findModuleStowage(SessionContext sessionContext,
			Long id, Long galleyId, Long moduleId,Boolean isModuleStowageId) throws LoaderException {
		ModuleStowage moduleStowage = null;
		if (id != null && id > 0) {
			try {
				// With the flag true, the id is a module stowage id. With it false, the id is a
				// stowage bay id matched with the galley, the module and the session's carrier. A
				// null flag fails inside the try and is reported as MODULE_STOWAGE_FETCH_FAILED.
				if(isModuleStowageId){
					moduleStowage = getModuleStowageDAO()
							.getById(id);
				} else {
					moduleStowage = getModuleStowageDAO().findModuleStowage(id, galleyId, 
							moduleId, sessionContext.getCarrierId());
				}
				
			} catch (ObjectNotFoundException onf) {
				throw new LoaderException("MODULE_STOWAGE_FETCH_FAILED",
						new Object[] { id }, onf);
			} catch (Exception e) {
				throw new LoaderException("MODULE_STOWAGE_FETCH_FAILED",
						new Object[] { id }, e);
			}
		} else {
			throw new LoaderException("MODULE_STOWAGE_FETCH_FAILED");
		}
		return moduleStowage;
	}
	
	public List<ModuleStowage> fetchModuleStowages(SessionContext sessionContext,Long galleyId, Long moduleId, Long[] stowageBayIds) throws LoaderException{
		List<ModuleStowage> allModuleStowageList = new ArrayList<ModuleStowage>();
		// One lookup per bay id, so a bay without a stowage adds a null entry, and a null or
		// non-positive bay id throws. A null array gives an empty list.
		if(stowageBayIds!=null){
			for (Long stowagebayId : stowageBayIds) {
				allModuleStowageList.add(findModuleStowage(sessionContext, stowagebayId, galleyId, moduleId,false));
			}
			return allModuleStowageList;
		}
		return allModuleStowageList;
	}
	
	public List<ModuleContentsInventoryVO> getILEInventoryPanelForModule(SessionContext sessionContext,Long moduleId) throws LoaderException{
		return getModuleContentDAO().getILEInventoryPanelForModule(sessionContext, moduleId);
	}
	public List<ModuleContentsInventoryVO> getILEInventoryPanelForModuleAndGalley(SessionContext sessionContext,Long moduleId,Long galleyId) throws LoaderException{
		return getModuleContentDAO().getILEInventoryPanelForModuleAndGalley(sessionContext, moduleId,galleyId);
	}
	
	public List<ModuleContentsInventoryVO> getModuleContentsInventoryByGalleyIdModuleId (SessionContext sessionContext, Long galleyId, 
			Long moduleId, Boolean isComposite, Long[] stowageBayIds) throws LoaderException{
		// The module's effective date decides which container version is listed for each
		// container.
		Module module = this.moduleDAO.findById(moduleId, false);
		List<ModuleContentsInventoryVO> moduleContentsInventoryVOList = new ArrayList<ModuleContentsInventoryVO>();
		List<ModuleStowage> moduleStowageList = new ArrayList<ModuleStowage>();
		// The composite case looks stowages up by bay id with galley id 0. Otherwise all stowages
		// of the galley and module are used.
		if(isComposite){
			moduleStowageList = fetchModuleStowages(sessionContext, 0L, moduleId, stowageBayIds);
		} else {
			moduleStowageList = this.moduleStowageDAO.getModuleStowageByModuleIdGalleyId(sessionContext, galleyId, moduleId);
		}
		for(ModuleStowage moduleStowage :  moduleStowageList){
			List<ModuleContents> moduleContentsList = new ArrayList<ModuleContents>(moduleStowage.getModuleContents());
			// Contents are sorted by sequence, so the first occurrence of a part number fixes its
			// place in the merged list.
			Collections.sort(moduleContentsList, new ModuleContentsComparator());
			for(ModuleContents moduleContents :moduleContentsList){
				GPPart gpPart = moduleContents.getGpPart();
				this.getModuleContentsInventoryVOList(gpPart, new Long(moduleContents.getQuantity()), 
						module.getEffDate(), sessionContext, moduleContentsInventoryVOList);
			}
		}
		return moduleContentsInventoryVOList;
	}
	private List<ModuleContentsInventoryVO> getModuleContentsInventoryVOList(GPPart gpPart, Long qty, Date moduleEffDate, 
			SessionContext sessionContext, List<ModuleContentsInventoryVO> moduleContentsInventoryVOList ){
		ModuleContentsInventoryVO moduleContentsInventoryVO = new ModuleContentsInventoryVO();
		String containerTypeCode = gpPart.getContainerType().getContainerTypeCode();
		String partNo ="";
		String partName ="";
		// An item takes its number and name from the first version its part's version set yields.
		// Without one, both are empty strings, so all such items merge into one entry.
		if(containerTypeCode.equals(ITEM)){
			Iterator<PartVrsn>iterator = gpPart.getPartVrsns().iterator();
			PartVrsn partVrsn = null;
			if(iterator.hasNext())
				partVrsn =iterator.next();
			if(partVrsn!=null){
				partNo = partVrsn.getPartNo();
				partName = partVrsn.getPartName();
			}
			moduleContentsInventoryVO.setPartName(partName);
			moduleContentsInventoryVO.setPartNo(partNo);
			moduleContentsInventoryVO.setQty(qty);
			this.addModuleContentsInventoryToList(moduleContentsInventoryVOList, moduleContentsInventoryVO);
		}else{
			// A container is listed only when it has a version at the module's effective date.
			// Each child part is then expanded recursively with the quantity stored in the
			// container contents.
			ContainerVrsn containerVrsn =  this.containerDAO.getContainerByGPPartAndRefDate(sessionContext, gpPart.getId(), moduleEffDate);
			if(containerVrsn != null) {
				partNo = containerVrsn.getContainerVrsnCode();
				partName = containerVrsn.getContainerName();
				moduleContentsInventoryVO.setPartName(partName);
				moduleContentsInventoryVO.setPartNo(partNo);
				moduleContentsInventoryVO.setQty(qty);
				this.addModuleContentsInventoryToList(moduleContentsInventoryVOList, moduleContentsInventoryVO);
			}
			if(containerVrsn !=null){
			Set<ContainerContents>containerContentsSet = containerVrsn .getContainerContents();
			for(ContainerContents containerContents : containerContentsSet){
				GPPart childGPPart = containerContents.getChildGPPart();
				Long childQty = containerContents.getQty();
				this.getModuleContentsInventoryVOList(childGPPart, childQty, moduleEffDate, sessionContext, moduleContentsInventoryVOList);
			}
			return moduleContentsInventoryVOList;
		
		} 
		}
		return moduleContentsInventoryVOList;
	}
	/**
	 * Entries are merged by part number: an existing P1 with quantity 3 plus a new P1 with
	 * quantity 2 leaves one P1 with quantity 5.
	 */
	private void addModuleContentsInventoryToList(List<ModuleContentsInventoryVO> moduleContentsInventoryVOList, 
			ModuleContentsInventoryVO moduleContentsInventoryVO) {

		boolean partAlreadyExist = false;
		for (ModuleContentsInventoryVO moduleContentsInventoryVOLocal : moduleContentsInventoryVOList) {
			if (moduleContentsInventoryVOLocal.getPartNo().equals(moduleContentsInventoryVO.getPartNo())) {
				moduleContentsInventoryVOLocal.setQty(moduleContentsInventoryVOLocal.getQty()+ moduleContentsInventoryVO.getQty());
				partAlreadyExist = true;
				break;
			}
		}
		
		if (!partAlreadyExist) {
			moduleContentsInventoryVOList.add(moduleContentsInventoryVO);
		}
		
	}

	/**
	 * Orders contents by ascending sequence number.
	 */
	private class ModuleContentsComparator implements Comparator <ModuleContents>{

		public int compare(ModuleContents firstModuleContents,
				ModuleContents secondModuleContents) {
			return new Long(firstModuleContents.getSequence()).compareTo(new Long(secondModuleContents.getSequence()));
		}

	}
	public ProductVrsnDAO getProductVrsnDAO() {
		return productVrsnDAO;
	}

	public void setProductVrsnDAO(ProductVrsnDAO productVrsnDAO) {
		this.productVrsnDAO = productVrsnDAO;
	}
	
	/**
	 * Delegates straight to the content DAO.
	 */
	public List<Date> getEffDatesForGalleySimulation(SessionContext sessionContext,Long moduleGalleyId, Long moduleId) throws LoaderException{
		return getModuleContentDAO().getEffDatesForGalleySimulation(sessionContext, moduleGalleyId, moduleId);
	}
	
	/**
	 * Delegates to the content DAO for the given module, galley and effective date.
	 */
	public List<ModuleContentsInventoryVO> getILEInventoryPanelForSimulation(SessionContext sessionContext,
			Long moduleId, Long galleyId, Date effDate) throws LoaderException {
		return getModuleContentDAO().getILEInventoryPanelForSimulation(sessionContext, moduleId, galleyId, effDate);
	}
}
