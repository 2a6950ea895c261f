/*
 * Handles module contents as a service: lookups, deletes, updates, weight summaries and inventory
 * queries pass unchanged to the injected ModuleContentManager. insertModuleContent also keeps a
 * note on the module stowage in step with the save, through NotesEntityManager. Both managers come
 * in through setters and must be set before any call. In insertModuleContent, contents are saved
 * first and the stowage id in the manager's response then keys the note.
 */
package com.evromex.gp.business.loader.service;

import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.manager.ModuleContentManager;
import com.evromex.gp.business.loader.vo.ModuleContentUpdateResponse;
import com.evromex.gp.business.loader.vo.ModuleContentsInventoryVO;
import com.evromex.gp.business.noteslibrary.manager.NotesEntityManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.ContainerWeightSummary;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.NoteEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ModuleContentServiceImpl extends AbstractService implements
		ModuleContentService {
	/**
	 * Target of every content call in this class; stays null until setModuleContentManager is
	 * called.
	 */
	private ModuleContentManager ModuleContentManager;
	/**
	 * Used only by insertModuleContent, to insert, update or delete the stowage note.
	 */
	private NotesEntityManager notesEntityManger;

	public DeleteResponse deleteModuleContents(SessionContext sessionContext,
			Long[] moduleContentIds) throws GenericBusinessException {
		return getModuleContentManager().deleteModuleContents(sessionContext,
				moduleContentIds);
	}

	public ModuleContents findModuleContentById(SessionContext sessionContext,
			Long id) throws LoaderException {
		return getModuleContentManager().findModuleContentById(sessionContext,
				id);
	}

	public List<ModuleContents> findModuleContents(
			SessionContext sessionContext, ModuleContents moduleContent)
			throws LoaderException {
		return getModuleContentManager().findModuleContent(sessionContext,
				moduleContent);
	}

	public ModuleContentUpdateResponse insertModuleContent(
			SessionContext sessionContext,
			List<ModuleContents> moduleContents, ModuleStowage moduleStowage,
			Long[] deleteModuleContentIds, NoteEntity noteEntity,
			boolean isILE, Long taskManID) throws LoaderException {
		// An id of -1 marks a stowage not yet saved. It is read before the manager call, so the
		// note branch follows the stowage as passed in; moduleStowage and its id must not be null.
		Boolean isModuleStowageNew = moduleStowage.getId() == -1L;
		ModuleContentUpdateResponse moduleContentUpdateResponse;

		// Contents, stowage, ids to delete, isILE and taskManID go on as given; a LoaderException
		// here propagates before any note is touched.
		moduleContentUpdateResponse = getModuleContentManager()
					.insertModuleContent(sessionContext, moduleContents,
							moduleStowage, deleteModuleContentIds, isILE,
							taskManID);

		// Note handling is best effort; failures do not affect the content update
		try {
			// New stowage: a note is stored only when its template has at least one element; an
			// empty or null template stores nothing.
			if ( noteEntity != null && isModuleStowageNew) {
				if (noteEntity != null && noteEntity.getNoteTemplate() != null
						&& noteEntity.getNoteTemplate().length > 0) {

					// The key is taken from the response's stowage rather than the -1 placeholder
					// checked above.
					noteEntity.setEntityKeyId(moduleContentUpdateResponse
							.getModuleStowage().getId());
					this.getNotesEntityManger().insertNotesEntity(
							sessionContext, noteEntity);
				}
			} 
			else if ((noteEntity != null) && !isModuleStowageNew) {
				// Existing stowage with a non-empty template: the note is updated under the
				// response's stowage id.
				if (noteEntity != null && noteEntity.getNoteTemplate() != null
						&& noteEntity.getNoteTemplate().length > 0) {
					noteEntity.setEntityKeyId(moduleContentUpdateResponse
							.getModuleStowage().getId());
					this.getNotesEntityManger().updateNotesEntity(
							sessionContext, noteEntity);
				} else if (noteEntity != null && noteEntity.getId() > 0 && ( ( noteEntity.getNoteTemplate() == null ) || ( noteEntity.getNoteTemplate().length == 0 ) ) ) {
					// deleteNotesEntity takes an array, so the single id is wrapped in a
					// one-element array.
					Long[] noteEntityIds = new Long[1];
					noteEntityIds[0] = noteEntity.getId();

					this.getNotesEntityManger().deleteNotesEntity(
							sessionContext, noteEntityIds);
				}
			}
		} catch (GenericBusinessException e) {
		}

		// Returned whether or not the note step succeeded.
		return moduleContentUpdateResponse;
	}

	public UpdateResponse updateModuleContent(SessionContext sessionContext,
			ModuleContents moduleContent) throws LoaderException {
		return getModuleContentManager().updateModuleContent(sessionContext,
				moduleContent);
	}

	/**
	 * All contents of one module stowage, as the manager returns them.
	 */
	public List<ModuleContents> findModuleContentByModuleStowage(
			SessionContext sessionContext, Long moduleStowageId)
			throws LoaderException {
		return getModuleContentManager().findModuleContentByModuleStowage(
				sessionContext, moduleStowageId);
	}

	public List<ModuleContents> getAllModuleContentsByGalleyIdMouleId(
			SessionContext sessionContext, Long galleyId, Long moduleId)
			throws LoaderException {
		return getModuleContentManager().getAllModuleContentsByGalleyIdMouleId(sessionContext, galleyId, moduleId);
	}

	public ModuleContentManager getModuleContentManager() {
		return ModuleContentManager;
	}

	public void setModuleContentManager(
			ModuleContentManager ModuleContentManager) {
		this.ModuleContentManager = ModuleContentManager;
	}

	public NotesEntityManager getNotesEntityManger() {
		return notesEntityManger;
	}

	public void setNotesEntityManger(NotesEntityManager notesEntityManger) {
		this.notesEntityManger = notesEntityManger;
	}

	/**
	 * Weight summary for a stowage as of effDate; the manager's ArrayList is returned as is.
	 */
	public ArrayList<ContainerWeightSummary> getModuleStowageWeightSummary(
			SessionContext sessionContext, Long moduleStowageId, Date effDate)
			throws LoaderException {
		return getModuleContentManager().getModuleStowageWeightSummary(
				sessionContext, moduleStowageId, effDate);
	}
	
	/**
	 * isComposite and stowageBayIds are passed through unchanged; any filtering on them is up to
	 * the manager.
	 */
	public List<ModuleContentsInventoryVO> getModuleContentsInventoryByGalleyIdModuleId(
			SessionContext sessionContext, Long galleyId, Long moduleId,
			Boolean isComposite, Long[] stowageBayIds) throws LoaderException {
		return getModuleContentManager().getModuleContentsInventoryByGalleyIdModuleId(sessionContext, galleyId, moduleId, isComposite, stowageBayIds);
	}

	public List<ModuleContentsInventoryVO> getILEInventoryPanelForModule(
			SessionContext sessionContext, Long moduleId) throws LoaderException {
		return getModuleContentManager().getILEInventoryPanelForModule(sessionContext, moduleId);
	}

	/**
	 * ILE inventory limited to one module within one galley, whereas the method above takes the
	 * module alone.
	 */
	public List<ModuleContentsInventoryVO> getILEInventoryPanelForModuleAndGalley(
		SessionContext sessionContext, Long moduleId, Long galleyId)
		throws LoaderException {
	return getModuleContentManager().getILEInventoryPanelForModuleAndGalley(sessionContext, moduleId, galleyId);
	}

	

}
