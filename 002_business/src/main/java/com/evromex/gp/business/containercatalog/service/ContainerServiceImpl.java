/*
 * Service layer for the container catalogue: most public methods hand straight off to
 * ContainerManager or a sibling manager, and the rest orchestrate several managers in a fixed
 * order. The create paths (insert, insert version, copy) persist the ContainerVrsn first and stamp
 * the generated id onto notes, image usages and language rows before saving them. They then send a
 * notification email and, when a mode is set, add a scratch-pad entry. Update and delete paths
 * clear those dependent rows by container id. Workflow status changes run per container, with
 * recall, approval, audit-log and publishing steps. Each method needs the managers it reads to be
 * injected through the setters first.
 */
package com.evromex.gp.business.containercatalog.service;

import com.evromex.gp.business.common.exception.ScratchPadException;
import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.common.manager.ScratchPadManager;
import com.evromex.gp.business.common.manager.WorkflowManager;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.manager.ContainerContentsManager;
import com.evromex.gp.business.containercatalog.manager.ContainerManager;
import com.evromex.gp.business.containercatalog.vo.ContainerVO;
import com.evromex.gp.business.containercatalog.vo.ContainerWorkflowResponce;
import com.evromex.gp.business.containercatalog.vo.ContainerWorkflowVO;
import com.evromex.gp.business.designer.manager.ContainerTypeManager;
import com.evromex.gp.business.globaldata.manager.GlobalDataManager;
import com.evromex.gp.business.imagelibrary.manager.ImageLibraryManager;
import com.evromex.gp.business.languagesupport.manager.LanguageSupportManager;
import com.evromex.gp.business.loader.manager.ModuleContentManager;
import com.evromex.gp.business.loader.manager.ModuleStowageManager;
import com.evromex.gp.business.loader.util.LoaderConstants;
import com.evromex.gp.business.noteslibrary.manager.NotesEntityManager;
import com.evromex.gp.business.partscatalogue.PartsCatalogManager;
import com.evromex.gp.business.publisher.manager.PublisherReferenceDataManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerContentsWtView;
import com.evromex.gp.domain.ContainerInventoryView;
import com.evromex.gp.domain.ContainerLanguageSupport;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerTypeSlot;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerVrsnView;
import com.evromex.gp.domain.ContainerWeightSummary;
import com.evromex.gp.domain.ContainerWorkflowLog;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.HigherPublishedContainerVrsnView;
import com.evromex.gp.domain.ImageUsage;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.Publication;
import com.evromex.gp.domain.ScratchPad;
import com.evromex.gp.domain.ScreenContext;
import com.evromex.gp.domain.WorkflowStatus;
import com.evromex.model.masterdata.ClassOfSvc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;

public class ContainerServiceImpl extends AbstractService implements
		ContainerService {

	/**
	 * Main collaborator: nearly every method delegates persistence, lookups, weight and BOM
	 * calculation or email to it, and several reach its DAOs through its getters.
	 */
	private ContainerManager containerManager;
	private ContainerTypeManager containerTypeManager;
	private WorkflowManager workflowManager;
	private NotesEntityManager notesEntityManger;
	private ImageLibraryManager imageLibraryManager;
	private PreferenceManager preferenceManager;
	private ContainerContentsManager containerContentsManager;
	/**
	 * The field carries the same name as its type; only getModuleContentManager and
	 * setModuleContentManager touch it, and replaceContainers, replaceParts and removeContainers
	 * reach it through the getter.
	 */
	private ModuleContentManager ModuleContentManager;
	private ScratchPadManager scratchPadManager;
	private ModuleStowageManager moduleStowageManager;
	private PartsCatalogManager partsCatalogueManager;
	private PublisherReferenceDataManager publisherReferenceDataManager;
	/**
	 * Holds per-container language rows keyed by container version id; the insert, copy, update
	 * and both delete paths keep these rows in step with the container.
	 */
	private LanguageSupportManager languageSupportManager;

	public ScratchPadManager getScratchPadManager() {
		return scratchPadManager;
	}

	public void setScratchPadManager(ScratchPadManager scratchPadManager) {
		this.scratchPadManager = scratchPadManager;
	}

	/**
	 * Only removeExpiredContainers writes to this logger.
	 */
	Logger logger = Logger.getLogger(ContainerServiceImpl.class);

	/**
	 * Workflow type key that selects the container status set from WorkflowManager; read by
	 * findAllContainerStatuses and updateContainerWorkflowStatus.
	 */
	public static final String CONTAINER_WORKFLOW_TYPE = "CONTAINER";

	private GlobalDataManager globalDataManager;

	/**
	 * Creates a new container in four steps. It reads the ContainerCodeTemplate preference and
	 * lets the container manager persist the container and generate its code. It then sends the
	 * notification email for the returned domain object. When the incoming container has a mode,
	 * it finally adds the first generated id to the session user's scratch pad as a ContainerVrsn
	 * entity.
	 */
	public InsertResponse insertContainer(SessionContext sessionContext,
			ContainerVrsn container) throws ContainerCatalogException {
		String containerCodeTemplate = null;
		InsertResponse insertResponse = null;
		try {
			// Any exception here, including a missing preference object, is turned into
			// CODE_TEMPLATE_FETCH_FAILED; a null template value passes through unchanged to the
			// manager.
			containerCodeTemplate = (String) getPreferenceManager()
					.findPreference(sessionContext).getPreferenceValue(
							"ContainerCodeTemplate");
		} catch (Exception e) {
			throw new ContainerCatalogException("CODE_TEMPLATE_FETCH_FAILED",
					null, new NullPointerException());
		}
		insertResponse = getContainerManager().insertContainer(sessionContext,
				container, containerCodeTemplate);
		// The email is built from the domain object carried by the insert response.
		getContainerManager().sendEmail(sessionContext,
				(ContainerVrsn) insertResponse.getDomainObject(), null);
		// Scratch-pad registration needs at least one generated id; objects[0] is the id of the
		// version just created.
		if (insertResponse != null
				&& insertResponse.getObjectIds().length > 0) {

			Long[] objects = insertResponse.getObjectIds();

			// The mode value is only tested for null, so any non-null mode adds the scratch-pad
			// entry.
			if (container.getMode() != null) {
				com.evromex.gp.domain.ScratchPad scratchPad = new com.evromex.gp.domain.ScratchPad();
				scratchPad.setEntityId(objects[0]);

				EntityType entityType = new EntityType();
				// This entity type code must match the code the delete paths pass to
				// deleteFromScratchPad, so that entries added here are found again when the
				// container is deleted.
				entityType.setEntityTypeCode("ContainerVrsn");
				scratchPad.setEntityType(entityType);
				ScreenContext screen = new ScreenContext();
				screen.setCode("G5050");
				// Only this path sets an id on the screen context; insertContainerVersion and
				// copyContainer set the code alone.
				screen.setId(1L);
				scratchPad.setEntityContextCreated(screen);

				ScratchPad[] scratchPadInsertionArray = new ScratchPad[1];
				scratchPadInsertionArray[0] = scratchPad;
				try {
					getScratchPadManager().insertIntoScratchPad(sessionContext,
							scratchPadInsertionArray);
				} catch (ScratchPadException e) {
					throw new ContainerCatalogException(
							"CODE_TEMPLATE_FETCH_FAILED", null,
							new NullPointerException());
				}
			}
		}

		return insertResponse;
	}

	/**
	 * Adds a version to an existing container, together with its note, image usages and languages.
	 * The version is saved first because its generated id, getObjectIds()[0], becomes the key of
	 * every attachment saved after it. The email and the optional scratch-pad entry follow once
	 * all attachments are stored.
	 */
	public InsertResponse insertContainerVersion(SessionContext sessionContext,
			ContainerVO containerVO) throws GenericBusinessException {
		if (containerVO == null)
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT",
					null, new NullPointerException());
		InsertResponse containerInsertResponse = getContainerManager()
				.insertContainerVersion(sessionContext,
						containerVO.getContainerVrsn());

		// A note is stored only when its template array is non-empty; a note object with an empty
		// template is dropped on insert.
		if (containerVO.getNoteEntity() != null
				&& containerVO.getNoteEntity().getNoteTemplate().length > 0) {
			containerVO.getNoteEntity().setEntityKeyId(
					containerInsertResponse.getObjectIds()[0]);
			getNotesEntityManger().insertNotesEntity(sessionContext,
					containerVO.getNoteEntity());
		}
		if (containerVO.getImageUsages() != null
				&& containerVO.getImageUsages().size() > 0) {
			// Each usage is pointed at the new version and has its own id reset to -1 before the
			// batch insert, the same preparation that copyContainer and updateContainer apply.
			for (ImageUsage imageUsage : containerVO.getImageUsages()) {
				imageUsage.setEntityId(containerInsertResponse.getObjectIds()[0]);
				imageUsage.setId(-1L);
			}
			getImageLibraryManager().insertImageUsage(sessionContext,
					containerVO.getImageUsages());
		}
		if (containerVO.getContainerLanguages() != null
				&& containerVO.getContainerLanguages().size() > 0) {
			// Every language row is re-parented to the new version and stamped with the session
			// user name, the carrier id and the current timestamp for both the created and updated
			// fields.
			for (ContainerLanguageSupport clng : containerVO
					.getContainerLanguages()) {
				clng.setContainerVrsnId(containerInsertResponse
						.getObjectIds()[0]);
				clng.setCreatedDate(DateUtil.getCurrentTimeStamp());
				clng.setCreatedByUserName(sessionContext.getUserName());
				clng.setUpdatedDate(DateUtil.getCurrentTimeStamp());
				clng.setUpdatedByUserName(sessionContext.getUserName());
				clng.setCarrierId(sessionContext.getCarrierId());
			}
			getLanguageSupportManager().insertContainerLanguages(sessionContext,
					containerVO.getContainerLanguages());
		}
		// Passing null as the third argument sends the email without note text.
		getContainerManager().sendEmail(sessionContext,
				(ContainerVrsn) containerInsertResponse.getDomainObject(), null);
		// Same scratch-pad step as insertContainer, but the entry takes its id from the VO's
		// ContainerVrsn and the screen context gets only a code.
		if (containerVO.getMode() != null) {
			com.evromex.gp.domain.ScratchPad scratchPad = new com.evromex.gp.domain.ScratchPad();
			scratchPad.setEntityId(containerVO.getContainerVrsn().getId());

			EntityType entityType = new EntityType();
			entityType.setEntityTypeCode("ContainerVrsn");
			scratchPad.setEntityType(entityType);
			ScreenContext screen = new ScreenContext();
			screen.setCode("G5050");
			scratchPad.setEntityContextCreated(screen);

			ScratchPad[] scratchPadInsertionArray = new ScratchPad[1];
			scratchPadInsertionArray[0] = scratchPad;
			try {
				getScratchPadManager().insertIntoScratchPad(sessionContext,
						scratchPadInsertionArray);
			} catch (ScratchPadException e) {
				throw new ContainerCatalogException(
						"CODE_TEMPLATE_FETCH_FAILED", null,
						new NullPointerException());
			}
		}
		return containerInsertResponse;
	}

	/**
	 * Deletes container versions through the manager, then cleans up what is keyed by the ids the
	 * manager reports as deleted: scratch-pad entries of type ContainerVrsn and language rows. Ids
	 * the manager did not delete keep both.
	 */
	public DeleteResponse deleteContainers(SessionContext sessionContext,
			Long[] containerIds) throws GenericBusinessException {
		DeleteResponse deleteResponse = new DeleteResponse();
		deleteResponse = getContainerManager().deleteContainers(sessionContext,
				containerIds);
		// Scratch-pad cleanup runs for any non-null array, including an empty one.
		if (deleteResponse.getDeletedIds() != null) {
			EntityType entityType = new EntityType();
			entityType.setEntityTypeCode("ContainerVrsn");
			getScratchPadManager().deleteFromScratchPad(sessionContext,
					deleteResponse.getDeletedIds(), entityType);
		}
		if (deleteResponse.getDeletedIds() != null
				&& deleteResponse.getDeletedIds().length > 0) {
			// Language rows are removed one container id at a time, so n deleted ids mean n
			// manager calls.
			for (int i = 0; i < deleteResponse.getDeletedIds().length; i++) {
				Long containerVrsnId = deleteResponse.getDeletedIds()[i];
				getLanguageSupportManager()
						.deleteContainerLanguagesByContainerId(sessionContext,
								containerVrsnId);
			}
			return deleteResponse;
		} else {
			return deleteResponse;
		}
		
	}

	/**
	 * Same post-delete cleanup as deleteContainers, here around
	 * ContainerManager.deleteUnusedContainers, which receives isDeleteReletive unchanged.
	 * updateContainerWorkflowStatus calls that manager method directly, so its deletions skip the
	 * cleanup done here.
	 */
	public DeleteResponse deleteUnusedContainers(SessionContext sessionContext,
			Long[] containerIds, Boolean isDeleteReletive)
			throws GenericBusinessException {
		DeleteResponse deleteResponse = new DeleteResponse();
		deleteResponse = getContainerManager().deleteUnusedContainers(
				sessionContext, containerIds, isDeleteReletive);
		if (deleteResponse.getDeletedIds() != null) {
			EntityType entityType = new EntityType();
			entityType.setEntityTypeCode("ContainerVrsn");
			getScratchPadManager().deleteFromScratchPad(sessionContext,
					deleteResponse.getDeletedIds(), entityType);
		}
		if (deleteResponse.getDeletedIds() != null
				&& deleteResponse.getDeletedIds().length > 0) {
			for (int i = 0; i < deleteResponse.getDeletedIds().length; i++) {
				Long containerVrsnId = deleteResponse.getDeletedIds()[i];
				getLanguageSupportManager()
						.deleteContainerLanguagesByContainerId(sessionContext,
								containerVrsnId);
			}
			return deleteResponse;
		} else {
			return deleteResponse;
		}
	}

	/**
	 * Saves edits to an existing version in this order: replace image usages, sync the note,
	 * replace language rows, then update the ContainerVrsn row, whose response is returned. A
	 * graphics-only edit returns right after the images, leaving notes, languages and the
	 * container row untouched.
	 */
	public UpdateResponse updateContainer(SessionContext sessionContext,
			ContainerVO containerVO) throws GenericBusinessException {

		if (containerVO == null)
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT",
					null, new NullPointerException());

		// A null image list means images are not part of this edit; a non-null list, even an empty
		// one, replaces every CONTAINER image usage of the version.
		if (containerVO.getImageUsages() != null) {
			int imageUsageCount = getImageLibraryManager()
					.getImageUsageDAO().findImageUsageCountByEntityId(
							containerVO.getContainerVrsn().getId());
			// Existing usages are deleted first so the insert leaves exactly the submitted set:
			// three stored and two submitted ends with two.
			if (imageUsageCount > 0) {
				getImageLibraryManager().deleteImageUsage(
						sessionContext,
						containerVO.getContainerVrsn().getId(),
						"CONTAINER");
			}
			if (containerVO.getImageUsages().size() > 0) {
				for (ImageUsage imageUsage : containerVO.getImageUsages()) {
					// Null entries are skipped here but remain in the list handed to
					// insertImageUsage.
					if (imageUsage != null) {
						imageUsage.setEntityId(containerVO
								.getContainerVrsn().getId());
						imageUsage.setId(-1L);
					}

				}
			}
			getImageLibraryManager().insertImageUsage(sessionContext,
					containerVO.getImageUsages());

			// The flag must be non-null whenever images are supplied, because comparing it with
			// true unboxes it.
			if (containerVO.getIsUpdateGraphicsOnly() == true) {
				List<ContainerVrsn> returnObjectsList = new ArrayList<ContainerVrsn>();
				returnObjectsList.add(containerVO.getContainerVrsn());
				// The graphics-only response is built here: the version id as the only updated id,
				// the VO's ContainerVrsn as domain object, and the update-successful message.
				UpdateResponse updateResponse = new UpdateResponse();
				updateResponse.setUpdatedIds(new Long[] { containerVO
						.getContainerVrsn().getId() });
				updateResponse.setDomainObjects(returnObjectsList);
				updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
						"EXCEPTION_CONTAINER_CATALOG_CONTAINER_UPDATE_SUCCESSFUL",
						new Object[] {}));
				return updateResponse;
			}
		}

		// There are three outcomes. A non-empty template updates the note of a saved version. An
		// empty template deletes the version's CONTAINER_VRSN.HAS_CONTAINER_NOTES notes if any
		// exist. A null note leaves stored notes as they are.
		if (containerVO.getNoteEntity() != null) {
			if (containerVO.getNoteEntity().getNoteTemplate().length > 0) {
				// The version id must be set, since this comparison unboxes it; an id of 0 or less
				// skips the note update.
				if (containerVO.getContainerVrsn().getId() > 0) {
					containerVO.getNoteEntity().setEntityKeyId(
							containerVO.getContainerVrsn().getId());
					getNotesEntityManger().updateNotesEntity(sessionContext,
							containerVO.getNoteEntity());
				}
			} else {
				// Counting first avoids a delete call when the version has no notes.
				int notesEntityCount = getNotesEntityManger()
						.getNotesEntityDAO().findNotesEntityCountByEntityId(
								containerVO.getContainerVrsn().getId(),
								"CONTAINER_VRSN.HAS_CONTAINER_NOTES");
				if (notesEntityCount > 0) {
					getNotesEntityManger().getNotesEntityDAO()
							.deleteNotesEntityByEntityId(sessionContext,
									containerVO.getContainerVrsn().getId(),
									"CONTAINER_VRSN.HAS_CONTAINER_NOTES");
				}
			}
		}
		// Languages are replaced wholesale: all rows of the version are deleted, then the
		// submitted rows are inserted. A null or empty list keeps the stored rows, so this path
		// never clears all languages.
		if (containerVO.getContainerLanguages() != null
				&& containerVO.getContainerLanguages().size() > 0) {
			getLanguageSupportManager().deleteContainerLanguagesByContainerId(
					sessionContext, containerVO.getContainerVrsn().getId());
			// Only the audit fields and carrier are stamped here, so each row must already carry
			// its container version id.
			for (ContainerLanguageSupport clng : containerVO
					.getContainerLanguages()) {
				clng.setCreatedDate(DateUtil.getCurrentTimeStamp());
				clng.setCreatedByUserName(sessionContext.getUserName());
				clng.setUpdatedDate(DateUtil.getCurrentTimeStamp());
				clng.setUpdatedByUserName(sessionContext.getUserName());
				clng.setCarrierId(sessionContext.getCarrierId());
			}
			getLanguageSupportManager().insertContainerLanguages(sessionContext,
					containerVO.getContainerLanguages());
		}
		return getContainerManager().updateContainer(sessionContext,
				containerVO.getContainerVrsn());

	}

	/**
	 * Creates a new container from an existing one. When both the source and target container type
	 * ids are positive, the manager's single-slot copy receives the whole VO; otherwise a plain
	 * copy of the VO's ContainerVrsn is made. The new id then gets the note, images, languages,
	 * email and scratch-pad entry in the same way as in insertContainerVersion.
	 */
	public InsertResponse copyContainer(SessionContext sessionContext,
			ContainerVO containerVO) throws GenericBusinessException {
		String containerCodeTemplate = null;
		// The template is read before the VO null check, so a failing preference lookup is
		// reported even for a null VO.
		try {
			containerCodeTemplate = (String) getPreferenceManager()
					.findPreference(sessionContext).getPreferenceValue(
							"ContainerCodeTemplate");
		} catch (Exception e) {
			throw new ContainerCatalogException("CODE_TEMPLATE_FETCH_FAILED",
					null, new NullPointerException());
		}
		if (containerVO == null)
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT",
					null, new NullPointerException());

		InsertResponse containerInsertResponse;
		// Example: source type 4 and target type 7 choose copyContainerForSingleSlot; source 4
		// with target 0 falls back to copyContainer.
		if(containerVO.getSrcCntrTypeId() > 0 && containerVO.getTrgtCntrTypeId() > 0)
			containerInsertResponse = getContainerManager().copyContainerForSingleSlot(
					sessionContext, containerVO, containerCodeTemplate);
		else
			containerInsertResponse = getContainerManager().copyContainer(
					sessionContext, containerVO.getContainerVrsn(),
					containerCodeTemplate);
		// The note, image and language steps all key on getObjectIds()[0], the id of the copy, not
		// of the source.
		if (containerVO.getNoteEntity() != null
				&& containerVO.getNoteEntity().getNoteTemplate().length > 0) {
			containerVO.getNoteEntity().setEntityKeyId(
					containerInsertResponse.getObjectIds()[0]);
			getNotesEntityManger().insertNotesEntity(sessionContext,
					containerVO.getNoteEntity());
		}
		/***
		 * Insert images when copy Container
		 */
		if (containerVO.getImageUsages() != null
				&& containerVO.getImageUsages().size() > 0) {
			for (ImageUsage imageUsage : containerVO.getImageUsages()) {
				imageUsage.setEntityId(containerInsertResponse.getObjectIds()[0]);
				imageUsage.setId(-1L);
			}
			getImageLibraryManager().insertImageUsage(sessionContext,
					containerVO.getImageUsages());
		}
		if (containerVO.getContainerLanguages() != null
				&& containerVO.getContainerLanguages().size() > 0) {
			for (ContainerLanguageSupport clng : containerVO
					.getContainerLanguages()) {
				clng.setContainerVrsnId(containerInsertResponse
						.getObjectIds()[0]);
				clng.setCreatedDate(DateUtil.getCurrentTimeStamp());
				clng.setCreatedByUserName(sessionContext.getUserName());
				clng.setUpdatedDate(DateUtil.getCurrentTimeStamp());
				clng.setUpdatedByUserName(sessionContext.getUserName());
				clng.setCarrierId(sessionContext.getCarrierId());
			}
			getLanguageSupportManager().insertContainerLanguages(sessionContext,
					containerVO.getContainerLanguages());
		}
		getContainerManager().sendEmail(sessionContext,
				(ContainerVrsn) containerInsertResponse.getDomainObject(), null);
		
		if (containerVO.getMode() != null) {
			com.evromex.gp.domain.ScratchPad scratchPad = new com.evromex.gp.domain.ScratchPad();
			scratchPad.setEntityId(containerVO.getContainerVrsn().getId());

			EntityType entityType = new EntityType();
			entityType.setEntityTypeCode("ContainerVrsn");
			scratchPad.setEntityType(entityType);
			ScreenContext screen = new ScreenContext();
			screen.setCode("G5050");
			scratchPad.setEntityContextCreated(screen);

			ScratchPad[] scratchPadInsertionArray = new ScratchPad[1];
			scratchPadInsertionArray[0] = scratchPad;
			try {
				getScratchPadManager().insertIntoScratchPad(sessionContext,
						scratchPadInsertionArray);
			} catch (ScratchPadException e) {
				throw new ContainerCatalogException(
						"CODE_TEMPLATE_FETCH_FAILED", null,
						new NullPointerException());
			}
		}

		return containerInsertResponse;

	}

	/**
	 * Builds the ContainerVO a screen needs for a case-insensitive operation. FETCH loads the
	 * version with minimal objects, and ADD loads no version but only proposes a code. Any other
	 * value loads the full version: COPY then adds a proposed code, and EDIT, VIEW and ADD_VRSN
	 * add height editability, date ranges and languages. ADD_VRSN also adds the next version
	 * number, and every full load except EDIT adds images and the note.
	 */
	public ContainerVO findContainerById(SessionContext sessionContext,
			Long containerId, String operation) throws GenericBusinessException {
		ContainerVO containerVO = new ContainerVO();
		ContainerVO dateRngContainerVO = new ContainerVO();
		String expectedContainerCode = null;

		// Any failure, including a null operation string or a lookup error, is rethrown as
		// CONTAINER_FETCH_FAILED; the original exception is not carried along.
		try {

			if (operation.equalsIgnoreCase("FETCH")) {
				ContainerVrsn containerVrsn = new ContainerVrsn();
				containerVrsn = getContainerManager().getContainerDAO()
						.findContainerByIdWithMinObjects(sessionContext,
								containerId);

				containerVO.setContainerVrsn(containerVrsn);

			} else if (operation.equalsIgnoreCase("ADD")) {
				ContainerVrsn containerVrsn = new ContainerVrsn();
				// For ADD the code is computed from an empty ContainerVrsn, and it is null when no
				// ContainerCodeTemplate preference is set.
				expectedContainerCode = fetchExpectedContainerCode(
						sessionContext, containerVrsn);
				containerVO.setExpectedContainerCode(expectedContainerCode);

			} else {

				containerVO.setContainerVrsn(getContainerManager()
						.findContainerById(sessionContext, containerId));
				if (operation.equalsIgnoreCase("COPY")) {
					expectedContainerCode = fetchExpectedContainerCode(
							sessionContext, containerVO.getContainerVrsn());
					containerVO.setExpectedContainerCode(expectedContainerCode);
				}

				if (operation.equalsIgnoreCase("EDIT")
						|| operation.equalsIgnoreCase("VIEW")
						|| operation.equalsIgnoreCase("ADD_VRSN")) {
					// Requires the loaded version to have a GP part; without one this step fails
					// and the call ends as CONTAINER_FETCH_FAILED.
					Boolean isEditable = getContainerManager()
							.checkContainerVrsnHeightIsEditable(sessionContext,
									containerId,
									containerVO.getContainerVrsn().getGpPart()
											.getId());
					containerVO.setIsHeightEditable(isEditable);

					dateRngContainerVO = getContainerManager()
							.findDateRangesForContainer(sessionContext,
									containerVO.getContainerVrsn(), operation);
					// Each range value is copied only when the manager supplied it, so missing
					// values stay null on the result.
					if (dateRngContainerVO != null) {
						if (dateRngContainerVO.getDateStartRange() != null) {
							containerVO.setDateStartRange(dateRngContainerVO
									.getDateStartRange());
						}
						if (dateRngContainerVO.getDateEndRange() != null) {
							containerVO
									.setDateEndRange(dateRngContainerVO
											.getDateEndRange());
						}
						if (dateRngContainerVO.getSelectDate() != null) {
							containerVO.setSelectDate(dateRngContainerVO
									.getSelectDate());
						}
					}
					if (operation.equalsIgnoreCase("ADD_VRSN")) {
						Double nextVersionNo = getContainerManager()
								.fetchMaxVersionByContainerCode(
										sessionContext,
										containerVO.getContainerVrsn()
												.getContainerVrsnCode());
						// The next version is the highest existing number for the code plus one,
						// e.g. a maximum of 2.0 gives 3.0; when nothing is found it is 0.
						containerVO
								.setNextVersionNo(nextVersionNo != null ? (nextVersionNo
										.doubleValue() + 1)
										: 0);
					}
					List<ContainerLanguageSupport> containerLanguages = getLanguageSupportManager()
							.fetchContainerLanguagesByContainerId(
									sessionContext,
									containerVO.getContainerVrsn().getId());
					containerVO.setContainerLanguages(containerLanguages);

				}
				// Image usages and the note are loaded for every full-load operation other than
				// EDIT, including the fetchContainerEvent value that
				// findActiveContainerForImageByGPPartId passes.
				if (!(operation.equalsIgnoreCase("EDIT"))) {
					ArrayList<ImageUsage> imageUsages = getImageLibraryManager()
							.fetchImageUsagesByEntityIdAndImgType(sessionContext, containerId,
									"CONTAINER");
					containerVO.setImageUsages(imageUsages);

					// The note is found by container id under the CONTAINERVRSNNOTE and
					// CONTAINER_VRSN.HAS_CONTAINER_NOTES keys; the second is the key
					// updateContainer deletes under.
					NoteEntity noteEntity = getNotesEntityManger()
							.findEntityNote(sessionContext,
									containerId,
									"CONTAINERVRSNNOTE",
									"CONTAINER_VRSN.HAS_CONTAINER_NOTES");
					containerVO.setNoteEntity(noteEntity);

				}
					
			}
		} catch (Exception ex) {
			
			throw new ContainerCatalogException("CONTAINER_FETCH_FAILED", null,
					new Exception());
		}

		return containerVO;
	}

	public List<ContainerContentsWtView> findContainerContentsWeightViewById(
			SessionContext sessionContext, Long containerId)
			throws ContainerCatalogException {
		return getContainerManager().findContainerContentsWeightViewById(
				sessionContext, containerId);

	}

	public UpdateResponse reCalculateContainerWeight(
			SessionContext sessionContext, Long[] objectIds)
			throws ContainerCatalogException {
		return getContainerManager().reCalculateContainerWeight(sessionContext,
				objectIds);

	}

	public List<GPPart> findContainerTypePart(SessionContext sessionContext,
			Long containerTypeId) throws GenericBusinessException {

		return getContainerTypeManager().findContainerTypePart(sessionContext,
				containerTypeId);
	}

	public List<ContainerVrsn> findAllContainers(SessionContext sessionContext)
			throws ContainerCatalogException {
		return getContainerManager().findAllContainers(sessionContext);
	}

	public List<WorkflowStatus> findAllContainerStatuses(
			SessionContext sessionContext) throws GenericBusinessException {
		return getWorkflowManager().findAllWorkflowStatuses(sessionContext,
				CONTAINER_WORKFLOW_TYPE);
	}

	public Serializable fetchVersionNoByContainerId(
			SessionContext sessionContext, Long containerVrsnId)
			throws ContainerCatalogException {
		return getContainerManager().getContainerDAO().fetchVersionNoByContainerId(
				sessionContext, containerVrsnId);
	}

	public List<ContainerVrsn> fetchRecentContainerVrsns(
			SessionContext sessionContext, Long noOfDays)
			throws ContainerCatalogException {
		return getContainerManager().fetchRecentContainerVrsns(sessionContext,
				noOfDays);
	}

	/**
	 * captureImage chooses one of two saves. When false, the container's contents are stored
	 * through the manager. When true, the captured image bytes are stored with a success message
	 * instead. Either way the container's XSUM is recalculated afterwards from its id.
	 */
	public UpdateResponse insertContainerContents(
			SessionContext sessionContext, ContainerVrsn container,
			byte[] imageData, boolean captureImage)
			throws GenericBusinessException {

		UpdateResponse updateResponse = null;
		// if we have only container contents :
		if (!captureImage) {
			updateResponse = getContainerManager().insertContainerContents(
					sessionContext, container);
		}

		// Save image :
		// 1) If captureImage is set
		// And 2) imageData is not null and its length > 0
		if (captureImage && imageData != null && imageData.length > 0) {
			getImageLibraryManager().saveICEImage(sessionContext, container,
					imageData);

			updateResponse = new UpdateResponse();
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_CONTAINER_CATALOG_ICE_CAPTURE_IMAGE_SUCCESSFUL",
					new Object[] {}));
		}

		// Re-calculate XSUM :
		getContainerManager().calculateContainerXSUM(sessionContext,
				container.getId());

		return updateResponse;

	}

	public List<ClassOfSvc> fetchClassOfSvcsByPart(
			SessionContext sessionContext, Long gpPartId)
			throws ContainerCatalogException {
		return getContainerManager()
				.fetchClassOfSvcsByPart(sessionContext, gpPartId);
	}

	public List<ContainerContents> fetchContainerContents(
			SessionContext sessionContext, Long containerVrsnId, String mode)
			throws ContainerCatalogException {

		return getContainerContentsManager()
				.fetchContainerContents(sessionContext, containerVrsnId, mode);
	}

	public List<ContainerContentsWtView> fetchContainerContentsWt(
			SessionContext sessionContext, Long containerVrsnId, String mode)
			throws ContainerCatalogException {

		return getContainerContentsManager()
				.fetchContainerContentsWithWt(sessionContext, containerVrsnId,
						mode);
	}

	/**
	 * Returns null, not an empty list, when the part has no container version active at effDate.
	 */
	public List<ContainerContents> fetchContainerContentsByPart(
			SessionContext sessionContext, Long gpPartId, String mode, Date effDate)
			throws ContainerCatalogException {
		// Step 1: Find the active container for part;
		// Step 2: Use active container Id call fetchContainerContents

		ContainerVrsn containerVrsn = getContainerManager()
				.findActiveContainerByGPPartId(sessionContext, gpPartId,effDate);

		if (containerVrsn != null) {
			return getContainerContentsManager()
					.fetchContainerContents(sessionContext,
							containerVrsn.getId(), mode);
		}
		return null;

	}

	/**
	 * Same lookup as fetchContainerContentsByPart but returns the weight view rows; null when no
	 * version is active at effDate.
	 */
	public List<ContainerContentsWtView> fetchContainerContentsWtByPart(
			SessionContext sessionContext, Long gpPartId, String mode, Date effDate)
			throws ContainerCatalogException {
		// Step 1: Find the active container for part;
		// Step 2: Use active container Id call fetchContainerContentsWithWt

		ContainerVrsn containerVrsn = getContainerManager()
				.findActiveContainerByGPPartId(sessionContext, gpPartId,effDate);

		if (containerVrsn != null) {
			return getContainerContentsManager()
					.fetchContainerContentsWithWt(sessionContext,
							containerVrsn.getId(), mode);
		}
		return null;

	}

	/**
	 * Proposes the code a new container would get. A missing ContainerCodeTemplate returns null
	 * without asking the manager, and a failure reading preferences becomes
	 * CODE_TEMPLATE_FETCH_FAILED. Exceptions from the manager's own code generation are not
	 * wrapped and propagate as thrown.
	 */
	public String fetchExpectedContainerCode(SessionContext sessionContext,
			ContainerVrsn container) throws ContainerCatalogException {
		String containerCodeTemplate = null;
		String expectedContainerCode = null;
		try {
			containerCodeTemplate = (String) getPreferenceManager()
					.findPreference(sessionContext).getPreferenceValue(
							"ContainerCodeTemplate");
			if (containerCodeTemplate == null) {
				return null;
			}
		} catch (Exception e) {
			throw new ContainerCatalogException("CODE_TEMPLATE_FETCH_FAILED",
					null, new NullPointerException());
		}
		expectedContainerCode = getContainerManager()
				.fetchExpectedContainerCode(sessionContext, container,
						containerCodeTemplate);
		return expectedContainerCode;

	}

	public List<ContainerTypeSlot> findSlotTypesByContainerType(
			SessionContext sessionContext, Long containerTypeId)
			throws ContainerCatalogException {
		List<ContainerTypeSlot> containerTypeSlotList = null;
		containerTypeSlotList = getContainerManager()
				.findSlotTypesByContainerType(sessionContext, containerTypeId);
		return containerTypeSlotList;
	}

	/**
	 * Routes on usageIn, compared case-insensitively: LoaderConstants.CONTAINERS goes to the
	 * container manager, MODULES goes to the module content manager, and any other value returns
	 * null. usageIn must be non-null.
	 */
	public UpdateResponse replaceContainers(SessionContext sessionContext,
			Long[] objectIds, GPPart oldGPPart, GPPart newGPPart,
			String usageIn) throws GenericBusinessException {

		UpdateResponse updateResponse = null;
		if (usageIn.equalsIgnoreCase(LoaderConstants.CONTAINERS)) {
			updateResponse = getContainerManager().replaceContainers(
					sessionContext, objectIds, oldGPPart, newGPPart);
		} else if (usageIn.equalsIgnoreCase(LoaderConstants.MODULES)) {
			updateResponse = getModuleContentManager().replaceContainers(
					sessionContext, objectIds, oldGPPart, newGPPart);

		}
		return updateResponse;
	}

	/**
	 * Same routing as replaceContainers; the MODULES branch calls
	 * ModuleContentManager.replaceContainers with the same arguments.
	 */
	public UpdateResponse replaceParts(SessionContext sessionContext,
			Long[] objectIds, GPPart oldGPPart, GPPart newGPPart,
			String usageIn) throws GenericBusinessException {

		UpdateResponse updateResponse = null;
		if (usageIn.equalsIgnoreCase(LoaderConstants.CONTAINERS)) {
			updateResponse = getContainerManager().replaceParts(
					sessionContext, objectIds, oldGPPart, newGPPart);
		} else if (usageIn.equalsIgnoreCase(LoaderConstants.MODULES)) {
			updateResponse = getModuleContentManager().replaceContainers(
					sessionContext, objectIds, oldGPPart, newGPPart);

		}
		return updateResponse;
	}

	/**
	 * After the base part is replaced, BOM and weight are recalculated for the same container ids
	 * through the manager's asynchronous call; the response returned is the one from the
	 * replacement.
	 */
	public UpdateResponse replaceBasePart(SessionContext sessionContext,
			Long[] containerIds, Long oldBasePartId, Long newBasePartId)
			throws ContainerCatalogException {
		UpdateResponse updateResponse = null;

		updateResponse = getContainerManager().replaceBasePart(sessionContext,
				containerIds, oldBasePartId, newBasePartId);
		getContainerManager().calculateBOMAndWeightByAsync(sessionContext,
				containerIds, true, false);
		return updateResponse;
	}

	public ContainerVO fetchPackingContents(SessionContext sessionContext,
			Long gpPartId) throws ContainerCatalogException {
		return getContainerManager().fetchPackingContents(sessionContext,
				gpPartId);
	}

	public ContainerVO compareContainers(SessionContext sessionContext,
			Long[] containerIds) throws ContainerCatalogException {
		return getContainerManager().compareContainers(sessionContext,
				containerIds);
	}

	/**
	 * Removes gpPart from where it is used. For CONTAINERS the container manager does the work.
	 * For any other usage, objectIds are module stowage ids, and each stowage's product version is
	 * first flagged as changed. A stowage holding only this part is then reset to an empty bay,
	 * while a stowage holding more has its contents saved again without this part's row.
	 */
	public DeleteResponse removeContainers(SessionContext sessionContext,
			Long[] objectIds, GPPart gpPart, String usageIn)
			throws GenericBusinessException {

		DeleteResponse deleteResponse = null;
		List<ModuleContents> moduleContentsList = null;
		ModuleStowage moduleStowage = null;
		NoteEntity noteEntity = null;
		// A null usageIn throws here, before either path starts.
		if (!usageIn.equalsIgnoreCase(LoaderConstants.CONTAINERS)) {

			try {
				for (Long moduleStowageId : objectIds) {
					// Every failure in this loop, including an id with no content rows, ends as
					// REMOVE_CONTAINER_FAILED with the original exception as cause.
					moduleContentsList = getModuleContentManager()
							.getModuleContentDAO()
							.findModuleContentByModuleStowage(sessionContext,
									moduleStowageId);
					// The stowage is taken from the first content row, so each stowage must have
					// at least one row.
					moduleStowage = moduleContentsList.get(0)
							.getModuleStowage();

					getModuleContentManager().getProductVrsnDAO()
							.updateChangedFlagOnModuleContentChange(
									sessionContext, gpPart.getId(),
									moduleStowage.getId());
					ModuleContents oldModuleContents = null;
					// Picks the first content row whose part id equals gpPart's id.
					for (ModuleContents moduleContents : moduleContentsList) {
						if (moduleContents.getGpPart().getId()
								.equals(gpPart.getId())) {
							oldModuleContents = moduleContents;
							break;
						}

					}
					// Example: a stowage holding only this part is emptied; one holding this part
					// and two others keeps the two others.
					if (moduleContentsList.size() == 1
							&& oldModuleContents != null) {

						noteEntity = getNotesEntityManger()
								.findEntityNote(
										sessionContext, moduleStowage.getId(),
										"STOWAGEBAYNOTE",
										"STOWAGE_BAY");
						// Resets used space and weight to zero, clears class of service and
						// exchange type, marks the bay displayed and not straddled, and sets the
						// description to EMPTY.
						moduleStowage.setUsedSpace(0l);
						moduleStowage.setWeight(0.0);
						moduleStowage.setIsDisplayed(1l);
						moduleStowage.setIsStraddled(0l);
						moduleStowage.setClassOfSvcId(null);
						moduleStowage.setExchangeTypeId(null);
						moduleStowage.setIsDescProtected(0l);
						moduleStowage.setStowageDesc("EMPTY");
						moduleStowage.setMealServiceNo(0l);

						// Free space and free weight revert to the bay's capacity and base max
						// weight, or to 0 when either is unset; without a bay they are left
						// unchanged.
						if (moduleStowage.getStowageBay() != null) {
							if (moduleStowage.getStowageBay()
									.getStowageSpaceCapacity() != null) {
								moduleStowage.setFreeSpaceCapacity(moduleStowage
										.getStowageBay()
										.getStowageSpaceCapacity().longValue());
							} else {
								moduleStowage.setFreeSpaceCapacity(0l);
							}
							if (moduleStowage.getStowageBay()
									.getStowageBayBaseMaxWeight() != null) {
								moduleStowage.setFreeWeight(moduleStowage
										.getStowageBay()
										.getStowageBayBaseMaxWeight());
							} else {
								moduleStowage.setFreeWeight(0.0);
							}
						}

						// The stowage note fetched above is passed along with the reset stowage to
						// the update.
						getModuleStowageManager().updateModuleStowage(
								sessionContext, moduleStowage, noteEntity,
								false, null);

					} else {
						// This branch expects gpPart among the contents; if it is absent, reading
						// the id of the null row throws and the call fails with
						// REMOVE_CONTAINER_FAILED.
						moduleContentsList.remove(oldModuleContents);
						getModuleContentManager()
								.insertModuleContentForContainer(
										sessionContext, moduleContentsList,
										moduleStowage,
										new Long[] { oldModuleContents.getId() });
					}
				}
				// Reached only after every stowage has been processed, and it reports all
				// requested ids as deleted.
				deleteResponse = new DeleteResponse();
				deleteResponse
						.setDetailedMessage(I18NUtil
								.getDetailedMessage(
										"EXCEPTION_CONTAINER_CATALOG_REMOVE_CONTAINER_SUCCESSFUL",
										new Object[] {}));
				deleteResponse.setDeletedIds(objectIds);
				return deleteResponse;
			} catch (Exception exception) {
				exception.printStackTrace();
				throw new ContainerCatalogException("REMOVE_CONTAINER_FAILED",
						null, exception);

			}
		} else {
			deleteResponse = getContainerManager().removeContainers(
					sessionContext, objectIds, gpPart);
			return deleteResponse;
		}
	}

	public List<Long> fetchUsageCount(SessionContext sessionContext,
			GPPart gpPart, Long containerVrsnId)
			throws ContainerCatalogException {
		List<Long> usgCount = null;

		usgCount = getContainerContentsManager().fetchUsageCount(sessionContext,
				gpPart, containerVrsnId);
		return usgCount;
	}

	public List<Long> fetchUsageCountForCP(SessionContext sessionContext,
			GPPart gpPart, Long containerVrsnId)
			throws ContainerCatalogException {
		List<Long> usgCount = null;

		usgCount = getContainerContentsManager().fetchUsageCountForCP(
				sessionContext, gpPart, containerVrsnId);
		return usgCount;
	}

	public List<Long> fetchPartUsageCount(SessionContext sessionContext,
			GPPart gpPart) throws GenericBusinessException {
		List<Long> usgCount = null;
		usgCount = getPartsCatalogueManager().fetchUsageCount(sessionContext,
				gpPart);
		return usgCount;
	}

	public List<Long> fetchPartUsageCountCatPortal(SessionContext sessionContext,
			GPPart gpPart) throws GenericBusinessException {
		List<Long> usgCount = null;
		usgCount = getPartsCatalogueManager().fetchUsageCountCatPortal(sessionContext,
				gpPart);
		return usgCount;
	}
	
	public Long fetchEntityKeyIdByGpPartId(SessionContext sessionContext,
			Long gpPartId, Long containerVrsnId, Boolean isPart)
			throws ContainerCatalogException {
		Long entityKeyId = 0L;
		entityKeyId = getContainerManager().fetchEntityKeyIdByGpPartId(
				sessionContext, gpPartId, containerVrsnId, isPart);
		return entityKeyId;
	}

	public ContainerVO fetchContainerVrsnByGPPartId(
			SessionContext sessionContext, Long gpPartId, Long containerVrsnId)
			throws GenericBusinessException {
		ContainerVO containerVO = new ContainerVO();
		ContainerVrsn containerVrsn = getContainerManager()
				.fetchContainerVrsnByGPPartId(sessionContext, gpPartId,
						containerVrsnId);
		containerVO.setContainerVrsn(containerVrsn);
		return containerVO;
	}

	public ContainerVrsn findActiveContainerByGPPartId(
			SessionContext sessionContext, Long gpPartId,Date referenceDate)throws GenericBusinessException {
		return getContainerManager()
				.findActiveContainerByGPPartId(sessionContext, gpPartId, referenceDate);
	}

	public ArrayList<Long> findActiveContainerIdsByGPPartIds(
			SessionContext sessionContext, Long[] gpPartIds, Date referenceDate)
			throws GenericBusinessException {
		ArrayList<Long> containerVrsnIds = null;
		containerVrsnIds = getContainerManager()
				.findActiveContainerIdsByGPPartIds(sessionContext, gpPartIds, referenceDate);
		return containerVrsnIds;
	}

	/**
	 * Finds the version of the part active on referenceDate and reloads it through
	 * findContainerById, so the full version is loaded; only the ContainerVrsn is returned. A null
	 * part id or date, or no active version, yields null.
	 */
	public ContainerVrsn findActiveContainerForImageByGPPartId(
			SessionContext sessionContext, Long gpPartId, Date referenceDate) throws GenericBusinessException {
		ContainerVrsn activeContainerVrsn = null;
		ContainerVO containerVrsnVo = null;
		if (gpPartId != null && referenceDate != null) {
			activeContainerVrsn = getContainerManager()
					.findActiveContainerByGPPartId(sessionContext, gpPartId, referenceDate);
		}
		if (activeContainerVrsn != null) {
			containerVrsnVo = findContainerById(sessionContext,
					activeContainerVrsn.getId(), "fetchContainerEvent");
		}
		if (containerVrsnVo != null) {
			return containerVrsnVo.getContainerVrsn();
		} else {
			return null;
		}
	}

	/**
	 * Applies requested status transitions one container at a time, then runs batch steps. Each
	 * entry may trigger recall handling, must pass the approval check for the workflow's final
	 * status, and is then saved with its new status, a workflow log row and an email. Afterwards,
	 * higher versions queued by recalls are deleted and sub-containers of newly published
	 * containers are published. The response carries either the containers that failed approval or
	 * a success message, plus the published and dependent ids.
	 */
	public ContainerWorkflowResponce updateContainerWorkflowStatus(
			SessionContext sessionContext,
			ArrayList<ContainerWorkflowVO> containers,
			Boolean fetchResultContainer) throws GenericBusinessException {

		ArrayList<ContainerVrsn> container = new ArrayList<ContainerVrsn>();
		List<Long> toDeleteIds = new ArrayList<Long>();
		List<Long> finalDependentIds = new ArrayList<Long>();

		// Each VO is copied into a bare ContainerVrsn that holds only the id, the from and to
		// status codes and ids, and the note; the stored container is loaded later.
		for (ContainerWorkflowVO containerWorkflowVO : containers) {
			ContainerVrsn cntrVrsn = new ContainerVrsn();
			cntrVrsn.setId(containerWorkflowVO.getId());
			cntrVrsn.setToWorkflowStatusCode(containerWorkflowVO
					.getToWorkflowStatusCode());
			cntrVrsn.setToWorkflowStatusId(containerWorkflowVO
					.getToWorkflowStatusId());
			cntrVrsn.setFromWorkflowStatusCode(containerWorkflowVO
					.getFromWorkflowStatusCode());
			cntrVrsn.setFromWorkflowStatusId(containerWorkflowVO
					.getFromWorkflowStatusId());
			cntrVrsn.setWorkflowStatusNote(containerWorkflowVO
					.getWorkflowStatusNote());
			container.add(cntrVrsn);
		}
		ContainerWorkflowLog workflowLog = null;
		ContainerVrsn fetchedContainer = null;
		List<WorkflowStatus> workflowStatusList = getWorkflowManager()
				.findAllWorkflowStatuses(sessionContext, CONTAINER_WORKFLOW_TYPE);
		ArrayList<ContainerVrsn> notApprovedContainerVrsnList = new ArrayList<ContainerVrsn>();
		ArrayList<ContainerVrsn> list = new ArrayList<ContainerVrsn>();
		List<Long> publishedContainerIds = new ArrayList<Long>();
		ContainerWorkflowResponce responce = new ContainerWorkflowResponce();
		String autoCreateEnabled = null;
		List<Long> diffentVrsns = new ArrayList<Long>();
		// Read once per call; it must be present whenever an entry has a target status, since it
		// is compared with equalsIgnoreCase.
		String workflowEnabled = (String) getPreferenceManager()
				.findPreference(sessionContext).getPreferenceValue(
						"CONTAINER_WORKFLOW_IN_USE");
		Date currentDate = new Date();

		try {
			if (container != null && container.size() > 0) {

				for (ContainerVrsn containerObj : container) {
					// Entries with id 0 are skipped: no status change, log or email.
					if (containerObj.getId() != 0) {
						workflowLog = new ContainerWorkflowLog();
						fetchedContainer = getContainerManager()
								.findContainerById(sessionContext,
										containerObj.getId());

						// Recall handling applies only to a move from PUBLISHED or PUBLISH to
						// DRAFT or RECALL; these codes compare case-sensitively, unlike the later
						// checks.
						if (containerObj.getFromWorkflowStatusCode() != null
								&& containerObj.getToWorkflowStatusCode() != null
								&& (containerObj.getFromWorkflowStatusCode()
										.equals("PUBLISHED") || containerObj
										.getFromWorkflowStatusCode().equals(
												"PUBLISH"))
								&& (containerObj.getToWorkflowStatusCode()
										.equals("DRAFT") || containerObj
										.getToWorkflowStatusCode().equals(
												"RECALL"))) {
							// Already effective means an effective date on or before today,
							// ignoring time. A container that
							// containerIsloadedinPublishContainersProducts reports as loaded is
							// skipped by continue, keeping its status with no log or email.
							// Otherwise, higher versions of the same part are queued for deletion.
							if (DateUtil.compareDateWithoutTime(currentDate,
									fetchedContainer.getEffDate()) >= 0) {

								if (getContainerManager()
										.containerIsloadedinPublishContainersProducts(
												sessionContext,
												fetchedContainer.getId())) {
									continue;
								} else {
									try {
										// Gets the ids of versions of the same part above this
										// version number; when any exist, the part's product
										// versions are updated first. Exceptions here are printed
										// and the status change still goes ahead.
										List<Long> higherContainers = getContainerManager().getHeigherContainerVrsnIdsbyGppart(sessionContext,
												fetchedContainer.getGpPart()
														.getId(),
												fetchedContainer
														.getVersionNo());
										if(higherContainers!=null && higherContainers.size()>0){
											getContainerManager().updateProductVrsnsOnDecommision(sessionContext, fetchedContainer
													.getGpPart()
													.getId());
										}
										toDeleteIds.addAll(higherContainers);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							} else {
								// Future-effective recall: with no earlier published version of
								// the part, the same loaded-in-products skip applies; with one,
								// higher versions are queued without that check.
								if (!getContainerManager()
										.checkIsPrvsVrsnPublishedExistSessionContext(
												sessionContext,
												fetchedContainer.getGpPart()
														.getId(),
												fetchedContainer
														.getVersionNo())) {

									if (getContainerManager()
											.containerIsloadedinPublishContainersProducts(
													sessionContext,
													fetchedContainer.getId())) {
										continue;
									} else {
										try {
											List<Long> higherContainers = getContainerManager().getHeigherContainerVrsnIdsbyGppart(
													sessionContext,
													fetchedContainer.getGpPart()
															.getId(),
													fetchedContainer
															.getVersionNo());
											if(higherContainers!=null && higherContainers.size()>0){
												getContainerManager().updateProductVrsnsOnDecommision(sessionContext, fetchedContainer
														.getGpPart()
														.getId());
											}
											toDeleteIds
													.addAll(higherContainers);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								} else {
									try {
										List<Long> higherContainers = getContainerManager().getHeigherContainerVrsnIdsbyGppart(
												sessionContext,
												fetchedContainer.getGpPart()
														.getId(),
												fetchedContainer
														.getVersionNo());
										if(higherContainers!=null && higherContainers.size()>0){
											getContainerManager().updateProductVrsnsOnDecommision(sessionContext, fetchedContainer
													.getGpPart()
													.getId());
										}
										toDeleteIds.addAll(higherContainers);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
						}
						// Reset per entry so that an earlier entry's approval result is not
						// reused.
						list = null;
						// The approval check runs only for the final status of the active mode:
						// PUBLISHED when CONTAINER_WORKFLOW_IN_USE is false, APPROVED when it is
						// true.
						if (containerObj.getToWorkflowStatusCode() != null
								&& ((workflowEnabled.equalsIgnoreCase("false") && containerObj
										.getToWorkflowStatusCode()
										.equalsIgnoreCase(
												"PUBLISHED")) || (workflowEnabled
										.equalsIgnoreCase("true") && containerObj
										.getToWorkflowStatusCode()
										.equalsIgnoreCase(
												"APPROVED")))) {
							list = getContainerManager()
									.checkApproveStatusChange(sessionContext,
											containerObj);
						}
						// Containers returned by the check are collected for the NotApproved
						// response, and this entry's status is left unchanged.
						if (list != null && list.size() > 0) {
							notApprovedContainerVrsnList.addAll(list);
							continue;
						} else {
							// Statuses match on their present workflow status type id, not their
							// code. With no match for the target id the container keeps its stored
							// status, yet the update, log row and email still happen.
							for (WorkflowStatus obj : workflowStatusList) {
								if (obj.getPresentWorkflowStatusType().getId()
										.equals(containerObj
												.getToWorkflowStatusId())) {
									fetchedContainer.setContainerStatus(obj);
									workflowLog.setToStatus(obj);
								}
								if (obj.getPresentWorkflowStatusType().getId()
										.equals(containerObj
												.getFromWorkflowStatusId())) {
									workflowLog.setFromStatus(obj);
								}
							}

							// The container row is saved before the log row, and the email with
							// both status codes and the note follows them.
							getContainerManager().getContainerDAO().update(
									sessionContext, fetchedContainer, true);

							workflowLog.setContainerVrsn(fetchedContainer);
							workflowLog.setStatusChangeDate(DateUtil
									.getCurrentTimeStamp());
							workflowLog.setStatusChangeDesc(containerObj
									.getWorkflowStatusNote());
							getContainerManager().getContainerWorkflowLogDAO()
									.update(sessionContext, workflowLog, false);
							getContainerManager().sendEmail(
									sessionContext,
									fetchedContainer,
									containerObj.getWorkflowStatusNote(),
									containerObj.getFromWorkflowStatusCode(),
									containerObj.getToWorkflowStatusCode());

							// Targets of PUBLISH or PUBLISHED feed the publishing step below;
							// every other target is reported back as a dependent id.
							if (!(containerObj.getToWorkflowStatusCode()
									.equalsIgnoreCase("PUBLISH") || containerObj
									.getToWorkflowStatusCode()
									.equalsIgnoreCase("PUBLISHED"))) {
								finalDependentIds
										.add(fetchedContainer.getId());
							} else {
								publishedContainerIds.add(containerObj.getId());
							}
						}
					}
				}
			}

		} catch (Exception exp) {

			// Any exception in the loop becomes CONTAINER_INVALID_OBJECT without the original
			// exception, and entries processed before it are not revisited.
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT",
					null, new NullPointerException());
		}

		// Higher versions queued by recalls are deleted in one batch through the manager directly,
		// so the scratch-pad and language cleanup of this class's deleteUnusedContainers does not
		// run. Ids the manager reports as dependent join the response's dependent ids.
		if (toDeleteIds != null && toDeleteIds.size() > 0) {
			DeleteResponse deleteResponse = getContainerManager()
					.deleteUnusedContainers(
							sessionContext,
							toDeleteIds.toArray(new Long[toDeleteIds.size()]),
							false);
			if (deleteResponse != null
					&& deleteResponse.getDependentIds() != null
					&& deleteResponse.getDependentIds().length > 0) {
				finalDependentIds
						.addAll(Arrays.asList(deleteResponse
								.getDependentIds()));
			}
		}
		List<Long> finalPublishedIds = new ArrayList<Long>();
		// Sub-containers of the newly published containers are published through the publisher
		// manager with the CONTAINER_AUTO_DRAFT_CREATE preference, while the containers whose own
		// status changed are only reported.
		if (publishedContainerIds != null && publishedContainerIds.size() > 0) {
			autoCreateEnabled = (String) getPreferenceManager()
					.findPreference(sessionContext).getPreferenceValue(
							"CONTAINER_AUTO_DRAFT_CREATE");

			List<Long> faildIds = new ArrayList<Long>();
			List<Long> currentContainerIds = null;
			List<Long> futureContainerIds = new ArrayList<Long>();
			List<ContainerVrsn> subContainers = null;
			List<ContainerVrsn> futureeffectiveSubContainers = null;
			List<ContainerVrsn> futureeffectiveSubContainerslist = new ArrayList<ContainerVrsn>();

			// Split published containers into currently and future effective ones
			List<ContainerVrsn> ContainerVrsns = getContainerManager()
					.getContainerDAO().getContainerVrsnsByIds(sessionContext,
							publishedContainerIds);

			// Refreshed so the current or future split uses the time after the loop.
			currentDate = new Date();

			for (ContainerVrsn containerVrsn : ContainerVrsns) {

				// Example: a version effective five days ago goes to currentContainerIds; one
				// effective in ten days goes to futureContainerIds, and its future sub-containers
				// are looked up with its own effective date.
				if (DateUtil.compareDateWithoutTime(currentDate,
						containerVrsn.getEffDate()) >= 0) {
					if (currentContainerIds == null) {
						currentContainerIds = new ArrayList<Long>();
					}
					currentContainerIds.add(containerVrsn.getId());
				} else {
					futureeffectiveSubContainers = getContainerManager()
							.getContainerDAO()
							.getFutureSubContainerVrsnsByIds(sessionContext,
									containerVrsn.getId(),
									containerVrsn.getEffDate());

					futureContainerIds.add(containerVrsn.getId());

					if (futureeffectiveSubContainers != null
							&& futureeffectiveSubContainers.size() > 0) {
						if (futureeffectiveSubContainerslist == null) {
							futureeffectiveSubContainerslist = new ArrayList<ContainerVrsn>();
						}
						futureeffectiveSubContainerslist
								.addAll(futureeffectiveSubContainers);
					}

				}
			}

			// Sub-containers of all current versions come from a single DAO call.
			if (currentContainerIds != null && currentContainerIds.size() > 0) {
				// Called with the currently effective ids only.
				subContainers = getContainerManager().getContainerDAO()
						.getSubContainerVrsnsByIds(sessionContext,
								currentContainerIds);
			}

			if (subContainers != null && subContainers.size() > 0) {

				// The TreeSet drops repeats and orders ids ascending, so each sub-container is
				// published once, in id order. finalPublishedIds receives every occurrence, so a
				// sub-container under two parents appears there twice.
				Set<Long> noDupidsSub = new TreeSet<Long>();
				for (ContainerVrsn containerVrsn : subContainers) {
					noDupidsSub.add(containerVrsn.getId());
					finalPublishedIds.add(containerVrsn.getId());
				}
				publishedContainerIds.addAll(noDupidsSub);

				for (Long id : noDupidsSub) {
					// All publishContainer calls of this invocation share the same faildIds list.
					getPublisherReferenceDataManager().publishContainer(
							sessionContext, id, faildIds, new Publication(),
							autoCreateEnabled);
				}
			}

			if (futureeffectiveSubContainerslist != null
					&& futureeffectiveSubContainerslist.size() > 0) {
				// Future sub-containers get the same de-duplication and publishing as current
				// ones.
				Set<Long> noDupidsFut = new TreeSet<Long>();
				for (ContainerVrsn futurecontainerVrsn : futureeffectiveSubContainerslist) {
					noDupidsFut.add(futurecontainerVrsn.getId());
					finalPublishedIds.add(futurecontainerVrsn.getId());
				}
				publishedContainerIds.addAll(noDupidsFut);
				for (Long id : noDupidsFut) {
					getPublisherReferenceDataManager().publishContainer(
							sessionContext, id, faildIds, new Publication(),
							autoCreateEnabled);
				}
			}

			// The final order of published ids is current sub-containers, future sub-containers,
			// current containers, then future containers.
			if (currentContainerIds != null && currentContainerIds.size() > 0) {
				finalPublishedIds.addAll(currentContainerIds);
			}
			if (futureContainerIds != null && futureContainerIds.size() > 0) {
				finalPublishedIds.addAll(futureContainerIds);
			}

		}

		// A non-empty NotApproved list takes priority: the response then has no success message
		// and no domain objects, even when other entries were updated.
		if (notApprovedContainerVrsnList != null
				&& notApprovedContainerVrsnList.size() > 0) {
			responce.setContainerVrsnList(notApprovedContainerVrsnList);
			responce.setResponceMsg("NotApproved");
		} else {
			// The single container is reloaded only when asked for and the request had exactly one
			// entry, counting id 0 entries; fetchResultContainer must be non-null because it is
			// compared with true.
			if (fetchResultContainer == true && container.size() == 1) {
				List<ContainerVrsn> returnObjectsList = new ArrayList<ContainerVrsn>();
				try {
					returnObjectsList.add(getContainerManager()
							.getContainerDAO()
							.findContainerByIdWithMinObjects(sessionContext,
									container.get(0).getId()));
				} catch (Exception ex) {

					throw new ContainerCatalogException(
							"CONTAINER_FETCH_FAILED", null, ex);
				}
				responce.setDomainObjects(returnObjectsList);

			}

			responce.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_CONTAINER_CATALOG_STATUS_CHANGE_SUCCESSFUL",
					new Object[] {}));
		}
		// Published and dependent ids are set in both outcomes.
		responce.setPublishedIds(finalPublishedIds.toArray(new Long[0]));
		responce.setDependentIds(finalDependentIds.toArray(new Long[0]));
		return responce;
	}

	public ArrayList<ContainerVrsnView> fetchContainerVrsnsList(
			SessionContext sessionContext, Long[] containerVrsnIds) {

		return getContainerManager().getContainerVrsnViewDAO()
				.findContainersByIds(sessionContext, containerVrsnIds);

	}

	public ArrayList<Long> fetchUnusedRelatedContainerVrsnsList(
			SessionContext sessionContext, Long[] containerVrsnIds) {

		return getContainerManager().getUnusedContainerVrsnViewDAO()
				.findContainersByIds(sessionContext, containerVrsnIds);

	}

	public Set<ContainerVrsn> advancedContainerSearch(
			SessionContext sessionContext, ContainerVO containerVO)
			throws ContainerCatalogException {
		Set<ContainerVrsn> list = new HashSet<ContainerVrsn>();
		list = getContainerManager().advancedContainerSearch(sessionContext,
				containerVO);
		return list;
	}

	public List<ContainerVrsnView> fetchContainersByGPPartRefDate(
			SessionContext sessionContext, List<Long> gpPartIds, Date refDate) {

		return getContainerManager().fetchContainersByGPPartRefDate(
				sessionContext, gpPartIds, refDate);
	}

	public ArrayList<ContainerWeightSummary> fetchContainerWeightSummaryList(
			SessionContext sessionContext, Long containerVrsnId, Date effDate, Date endDate)
			throws GenericBusinessException {
		return getContainerManager().fetchContainerWeightSummaryList(
				sessionContext, containerVrsnId, effDate,endDate);
	}

	public ArrayList<ContainerWeightSummary> fetchSubContianersWeight(
			SessionContext sessionContext, ArrayList<GPPart> gpPartList,
			Date parentContainerEffDate, Date parentContainerEndDate)
			throws GenericBusinessException {
		return getContainerManager().fetchSubContianersWeight(sessionContext,
				gpPartList, parentContainerEffDate, parentContainerEndDate);
	}

	public List<ContainerWeightSummary> fetchContainersWeightSummaries(
			SessionContext sessionContext, Long[] containerIds)
			throws ContainerCatalogException {
		return getContainerManager().fetchContainersWeightSummaries(
				sessionContext, containerIds);
	}

	public UpdateResponse associateTasklog(SessionContext sessionContext,
			Long[] taskmanLogIds, Long taskmanId)
			throws ContainerCatalogException {
		return getContainerManager().associateTasklog(sessionContext,
				taskmanLogIds, taskmanId);

	}

	public UpdateResponse disassociateTasklog(SessionContext sessionContext,
			Long[] taskmanLogIds) throws ContainerCatalogException {
		return getContainerManager().disassociateTasklog(sessionContext,
				taskmanLogIds);
	}

	public Double fetchCurrentPublishedContVrsnWeight(
			SessionContext sessionContext, String containerVrsnCode,
			Long versionNo) throws GenericBusinessException {
		return getContainerManager().getContainerDAO()
				.fetchCurrentPublishedContVrsnWeight(sessionContext,
						containerVrsnCode, versionNo);
	}

	public DeleteResponse removeExpiredContainers(
			SessionContext sessionContext, Long noOfDaysBeforeExpired)
			throws ContainerCatalogException {
		// The log line is written before the manager receives the day count unchanged.
		logger.info("Send message to job quue for batch container delition");
		return getContainerManager().removeExpiredContainers(sessionContext,
				noOfDaysBeforeExpired);
	}

	public UpdateResponse recalltoDraftContainers(
			SessionContext sessionContext,
			List<HigherPublishedContainerVrsnView> containers)
			throws GenericBusinessException {
		return getContainerManager().recalltoDraftContainers(sessionContext,
				containers);
	}

	/**
	 * Lets the manager reduce the list and turns each remaining ContainerVrsn back into a
	 * ContainerWorkflowVO with its from and to status codes, ids and note. These are then run
	 * through updateContainerWorkflowStatus without reloading a result container.
	 */
	public ContainerWorkflowResponce removeInvalidContainerAndPublished(
			SessionContext sessionContext, ArrayList<ContainerVrsn> containerList)
			throws GenericBusinessException {
		ArrayList<ContainerVrsn> container = getContainerManager()
				.removeInvalidContainerContents(sessionContext, containerList);
		ArrayList<ContainerWorkflowVO> containers = new ArrayList<ContainerWorkflowVO>();
		for (ContainerVrsn containerVrsn : container) {
			ContainerWorkflowVO containerWorkflowVO = new ContainerWorkflowVO();
			containerWorkflowVO.setId(containerVrsn.getId());
			containerWorkflowVO.setToWorkflowStatusCode(containerVrsn
					.getToWorkflowStatusCode());
			containerWorkflowVO.setToWorkflowStatusId(containerVrsn
					.getToWorkflowStatusId());
			containerWorkflowVO.setFromWorkflowStatusCode(containerVrsn
					.getFromWorkflowStatusCode());
			containerWorkflowVO.setFromWorkflowStatusId(containerVrsn
					.getFromWorkflowStatusId());
			containerWorkflowVO.setWorkflowStatusNote(containerVrsn
					.getWorkflowStatusNote());
			containers.add(containerWorkflowVO);
		}
		return updateContainerWorkflowStatus(
				sessionContext, containers, false);

	}

	public ContainerVO fetchCntrVrsnByIdAndSimulationDate(SessionContext sessionContext,
			Long gpPartId, Long containerVrsnId, Date effDate)
			throws GenericBusinessException {
		ContainerVO containerVO = new ContainerVO();
		ContainerVrsn containerVrsn = getContainerManager().fetchCntrVrsnByIdAndSimulationDate(sessionContext,
						gpPartId,
						containerVrsnId, effDate);
		containerVO.setContainerVrsn(containerVrsn);
		return containerVO;
	}

	public Boolean isHigherPublishedContainerVrsn(SessionContext sessionContext,
			Long containerId) {
		return getContainerManager().isHigherPublishedContainerVrsn(sessionContext, containerId);
	}

	public void callBomWeightByCintainerVrsnId(SessionContext sessionContext,
			Long containerId) {
		getContainerManager().calBomWtForTopByChaild(sessionContext, containerId);
	}

	public Long getVirtualByContainerTypeId(SessionContext sessionContext,
			Long containerTypeId) {
		return getContainerManager().getVirtualByContainerTypeId(sessionContext, containerTypeId);
	}
	public void callBomWeightForDependents(SessionContext sessionContext,
			Long[] containerIds) {
		getContainerManager().callBomWeightForDependents(sessionContext, containerIds);
	}

	public void callBomWeightForPublishedCntrs(SessionContext sessionContext,
			Long[] containerIds) {
		getContainerManager().callBomWeightForPublishedCntrs(sessionContext, containerIds);
	}
	
	public List<String> checkSlotRulesForCpyOpt(SessionContext sessionContext,
			Long srcCntrTypeId, Long trgtCntrTypeId, Date trgEffDate, Date trgEndDate, Long cntrVrsnId)
	{
		return getContainerManager().checkSlotRulesForCpyOpt(sessionContext, srcCntrTypeId, trgtCntrTypeId, trgEffDate, trgEndDate, cntrVrsnId);
	}
	
	public List<GPPart> checkInvalidContentsForCpyopt(SessionContext sessionContext,
			Date trgEffDate, Date trgEndDate, Long cntrVrsnId)
	{
		return getContainerManager().checkInvalidContentsForCpyopt(sessionContext, trgEffDate, trgEndDate, cntrVrsnId);
	}
	
	public List<Long> fetchPartOrCntrQty(SessionContext sessionContext,
			Long cntrTypeId, Long childGpPartId)
	{
		return getContainerManager().fetchPartOrCntrQty(sessionContext, cntrTypeId, childGpPartId);
	}

	public ContainerManager getContainerManager() {
		return containerManager;
	}

	public void setContainerManager(ContainerManager containerManager) {
		this.containerManager = containerManager;
	}

	public ContainerTypeManager getContainerTypeManager() {
		return containerTypeManager;
	}

	public void setContainerTypeManager(
			ContainerTypeManager containerTypeManager) {
		this.containerTypeManager = containerTypeManager;
	}

	public WorkflowManager getWorkflowManager() {
		return workflowManager;
	}

	public void setWorkflowManager(WorkflowManager workflowStatusManager) {
		this.workflowManager = workflowStatusManager;
	}

	public NotesEntityManager getNotesEntityManger() {
		return notesEntityManger;
	}

	public void setNotesEntityManger(NotesEntityManager notesEntityManger) {
		this.notesEntityManger = notesEntityManger;
	}

	public ImageLibraryManager getImageLibraryManager() {
		return imageLibraryManager;
	}

	public void setImageLibraryManager(
			ImageLibraryManager imageLibraryManager) {
		this.imageLibraryManager = imageLibraryManager;
	}

	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}

	public void setPreferenceManager(PreferenceManager preferenceManager) {
		this.preferenceManager = preferenceManager;
	}

	public ContainerContentsManager getContainerContentsManager() {
		return containerContentsManager;
	}

	public void setContainerContentsManager(
			ContainerContentsManager containerContentsManager) {
		this.containerContentsManager = containerContentsManager;
	}

	public GlobalDataManager getGlobalDataManager() {
		return globalDataManager;
	}

	public void setGlobalDataManager(GlobalDataManager globalDataManager) {
		this.globalDataManager = globalDataManager;
	}

	public ModuleContentManager getModuleContentManager() {
		return ModuleContentManager;
	}

	public void setModuleContentManager(
			ModuleContentManager moduleContentManager) {
		ModuleContentManager = moduleContentManager;
	}

	/**
	 * Looks up the part's active version through the DAO, then reloads it by id through the
	 * container type manager; returns null when the part has no active version.
	 */
	public ContainerVrsn findContainerByPartId(SessionContext sessionContext,
			Long gpPartId, Long containerVrsnId) throws GenericBusinessException {
		ContainerVrsn containerVrsn = getContainerManager()
				.getContainerDAO().getActiveContainerVrsnByGPPartId(sessionContext, gpPartId);
		if(containerVrsn != null){
			return getContainerTypeManager().findContainerById(sessionContext,
				containerVrsn.getId());
		}
		else
			return null;
	}

	public Long getUsageCountOfCntr(SessionContext sessionContext, Long containerVrsnId,String tabName)
			throws ContainerCatalogException {		
		return getContainerContentsManager().getUsageCountOfCntr(sessionContext, containerVrsnId,tabName);
	}
	
	public Long getUsageCountOfCntrInCP(SessionContext sessionContext, Long containerVrsnId,String tabName)
			throws ContainerCatalogException {		
		return getContainerContentsManager().getUsageCountOfCntrInCP(sessionContext, containerVrsnId,tabName);
	}
	
	public Long getUsageCountOfPart(SessionContext sessionContext, GPPart gpPart,String tabName)
			throws ContainerCatalogException {		
		return getContainerContentsManager().getUsageCountOfPart(sessionContext, gpPart,tabName);
	}
	
	public Long getUsageCountOfPartInCP(SessionContext sessionContext, GPPart gpPart,String tabName)
			throws ContainerCatalogException {		
		return getContainerContentsManager().getUsageCountOfPartInCP(sessionContext, gpPart,tabName);
	}

	public ModuleStowageManager getModuleStowageManager() {
		return moduleStowageManager;
	}

	public void setModuleStowageManager(
			ModuleStowageManager moduleStowageManager) {
		this.moduleStowageManager = moduleStowageManager;
	}

	public PartsCatalogManager getPartsCatalogueManager() {
		return partsCatalogueManager;
	}

	public void setPartsCatalogueManager(
			PartsCatalogManager partsCatalogueManager) {
		this.partsCatalogueManager = partsCatalogueManager;
	}

	public PublisherReferenceDataManager getPublisherReferenceDataManager() {
		return publisherReferenceDataManager;
	}

	public void setPublisherReferenceDataManager(
			PublisherReferenceDataManager publisherReferenceDataManager) {
		this.publisherReferenceDataManager = publisherReferenceDataManager;
	}

	public LanguageSupportManager getLanguageSupportManager() {
		return languageSupportManager;
	}

	public void setLanguageSupportManager(
			LanguageSupportManager languageSupportManager) {
		this.languageSupportManager = languageSupportManager;
	}

	public UpdateResponse updatePublishVersionNo(SessionContext sessionContext,
			ArrayList<Long> cntrIds, Double publishVrsnNo)
			throws GenericBusinessException {
		return getContainerManager().updatePublishVrsnNo(sessionContext,cntrIds,publishVrsnNo);
	}

	public Boolean isPublishedCntrVrsnExists(SessionContext sessionContext,
			String cntrCode) throws GenericBusinessException {
		return getContainerManager().isPublishedCntrVrsnExists(sessionContext,cntrCode);
	}

	public ContainerVrsn findContainerByContainerVrsnId(
			SessionContext sessionContext, Long containerId)
			throws ContainerCatalogException {
		return getContainerManager().findContainerById(sessionContext,containerId);
	}

	@Override
	public List<ContainerInventoryView> getICEInventoryPanel(
			SessionContext sessionContext,Long containerVrsnId,Date effDate,Long isPublished) {
		return getContainerManager().getICEInventoryPanel(sessionContext,containerVrsnId,effDate,isPublished);
	} 

	public List<ContainerType> findAllContainerTypeCodes(
			SessionContext sessionContext) throws GenericBusinessException {
		return getContainerManager().getContainerTypeDAO().findAllContainerTypeCodesExceptITEM(sessionContext);
	}

	public List<ContainerType> findAllContainerTypeNames(
			SessionContext sessionContext) throws GenericBusinessException {
		return getContainerManager().getContainerTypeDAO().findAllContainerTypeNamesExceptITEM(sessionContext);
	}

	public Long recalculateAllContainersWeight(SessionContext sessionContext)
			throws ContainerCatalogException {
		return getContainerManager().recalculateAllContainersWeight(sessionContext);
	}

	@Override
	public List<ContainerLanguageSupport> fetchContainerLanguagesByContainerId(
			SessionContext sessionContext, Long entityId) {
		return getLanguageSupportManager().fetchContainerLanguagesByContainerId(sessionContext,entityId);
	}	
}
