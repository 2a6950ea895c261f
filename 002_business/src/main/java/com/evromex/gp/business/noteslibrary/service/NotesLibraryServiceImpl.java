package com.evromex.gp.business.noteslibrary.service;

import com.evromex.gp.business.globaldata.manager.GlobalDataManager;
import com.evromex.gp.business.noteslibrary.exception.NotesLibraryException;
import com.evromex.gp.business.noteslibrary.manager.NotesDictionaryManager;
import com.evromex.gp.business.noteslibrary.manager.NotesEntityManager;
import com.evromex.gp.business.noteslibrary.vo.NoteDictionaryDetailVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.NoteDictionary;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.NoteType;

import java.util.List;

/**
 * Notes Library Service Implementation
 */
public class NotesLibraryServiceImpl extends AbstractService implements
		NotesLibraryService {

	/**
	 * All three managers are set only through the setters and never checked, so a call made before
	 * the matching setter has run ends in a NullPointerException.
	 */
	private NotesDictionaryManager notesDictionaryManger;

	private NotesEntityManager notesEntityManger;
	
	/**
	 * Read only by findNoteDictionary, to turn a note type code into the stored note type.
	 */
	private GlobalDataManager globalDataManager;

	/**
	 * Inserts the NotesEntity to the database
	 * 
	 * @param sessionContext
	 * @param noteEntity
	 * @return InsertResponse
	 * @throws NotesLibraryException
	 */
	public InsertResponse insertNotesEntity(SessionContext sessionContext,
			NoteEntity noteEntity) throws NotesLibraryException {
		// Every method reaches its manager through the getter rather than the field, so overriding
		// a getter redirects all the calls that use it.
		return getNotesEntityManger().insertNotesEntity(sessionContext,
				noteEntity);
	}

	/**
	 * Deletes the NotesEntities from the database
	 * 
	 * @param sessionContext
	 * @param noteEntityIds
	 * @return DeleteResponse
	 * @throws GenericBusinessException
	 */
	public DeleteResponse deleteNotesEntity(SessionContext sessionContext,
			Long[] noteEntityIds) throws GenericBusinessException {
		// Declares GenericBusinessException rather than NotesLibraryException, as the interface
		// does for both delete methods.
		return getNotesEntityManger().deleteNotesEntity(sessionContext,
				noteEntityIds);
	}

	/**
	 * Updates the NotesEntity into the database
	 * 
	 * @param sessionContext
	 * @param noteEntity
	 * @return UpdateResponse
	 * @throws NotesLibraryException
	 */
	public UpdateResponse updateNotesEntity(SessionContext sessionContext,
			NoteEntity noteEntity) throws NotesLibraryException {
		return getNotesEntityManger().updateNotesEntity(sessionContext,
				noteEntity);
	}
	
	/**
	 * Passes straight through. Any validation of the two ids is left to the dictionary manager.
	 */
	public void updateExpandedNotes(SessionContext sessionContext, Long notesDictionaryId, Long noteTypeId) throws NotesLibraryException
	{
		getNotesDictionaryManger().updateExpandedNotes(sessionContext, notesDictionaryId, noteTypeId);
	}

	/**
	 * Getter and setter keep the Manger spelling of the field, and renaming them changes the
	 * property names they expose.
	 */
	public NotesDictionaryManager getNotesDictionaryManger() {
		return notesDictionaryManger;
	}

	public void setNotesDictionaryManger(
			NotesDictionaryManager notesDictionaryManger) {
		this.notesDictionaryManger = notesDictionaryManger;
	}

	/**
	 * @param globalDataManager the globalDataManager to set
	 */
	public void setGlobalDataManager(GlobalDataManager globalDataManager) {
		this.globalDataManager = globalDataManager;
	}

	/**
	 * @return the globalDataManager
	 */
	public GlobalDataManager getGlobalDataManager() {
		return globalDataManager;
	}

	

	/**
	 * insert notes dictionary
	 * 
	 * @param sessionContext
	 * @param noteDictionary
	 * @return InsertResponse
	 * @throws NotesLibraryException
	 */
	public InsertResponse insertNotesDictionary(SessionContext sessionContext,
			NoteDictionary noteDictionary) throws NotesLibraryException {
		return getNotesDictionaryManger().insertNotesDictionary(sessionContext,
				noteDictionary);
	}
	
	/**
	 * copy the  NotesDictionary from the database
	 * @param sessionContext
	 * @param noteDictionary
	 * @return InsertResponse
	 * @throws NotesLibraryException
	 */
	public InsertResponse copyNotesDictionary(SessionContext sessionContext,
			NoteDictionary noteDictionary) throws NotesLibraryException {
		return getNotesDictionaryManger().copyNotesDictionary(sessionContext, noteDictionary);
	}
	
	/**
	 * Deletes the NoteDictionaries from the database
	 * 
	 * @param sessionContext
	 * @param noteDictionaryIds
	 * @return DeleteResponse
	 * @throws GenericBusinessException
	 */
	public DeleteResponse deleteNotesDictionary(SessionContext sessionContext,
			Long[] noteDictionaryIds) throws GenericBusinessException {
		return getNotesDictionaryManger().deleteNotesDictionary(sessionContext,
				noteDictionaryIds);
	}

	/**
	 * Updates the NotesDictionary into the database
	 * 
	 * @param sessionContext
	 * @param noteDictionary
	 * @return UpdateResponse
	 * @throws NotesLibraryException
	 */
	public UpdateResponse updateNotesDictionary(SessionContext sessionContext,
			NoteDictionary noteDictionary) throws NotesLibraryException {
		return getNotesDictionaryManger().updateNotesDictionary(sessionContext,
				noteDictionary);
	}

	/**
	 * @return the notesEntityManger
	 */
	public NotesEntityManager getNotesEntityManger() {
		return notesEntityManger;
	}

	/**
	 * @param notesEntityManger
	 *            the notesEntityManger to set
	 */
	public void setNotesEntityManger(NotesEntityManager notesEntityManger) {
		this.notesEntityManger = notesEntityManger;
	}

	/**
	 * Fetches the NotesDictionary mentioned by the notesDictionaryId from the
	 * Database
	 * 
	 * @param sessionContext
	 * @param notesDictionaryId
	 *            the NotesDictionary Id to be searched
	 * @return NoteDictionaryDetailVO the NoteDictionaryDetailVO
	 * @throws NotesLibraryException
	 */
	public NoteDictionaryDetailVO findNoteDictionaryDetailVO(
			SessionContext sessionContext, Long notesDictionaryId)
			throws NotesLibraryException {
		return getNotesDictionaryManger().findNoteDictionaryDetailVO(
				sessionContext, notesDictionaryId);
	}

	/**
	 * Fetches the NotesDictionaries mentioned by the noteDictionaryCodes and
	 * noteTypeId from the Database
	 * 
	 * @param sessionContext
	 * @param noteDictionaryCodes
	 *            the noteDictionaryCodes which needs to be searched in db
	 * @param noteTypeId
	 *            the noteType ID
	 * @return List<NoteDictionary> the results of noteTypes.
	 */
	public List<NoteDictionary> findNoteDictionaries(
			SessionContext sessionContext, String[] noteDictionaryCodes,
			Long noteTypeId) {
		// Declares no checked exception, unlike the other finders, so a manager failure can only
		// surface here as an unchecked one.
		return getNotesDictionaryManger().findNoteDictionaries(sessionContext,
				noteDictionaryCodes, noteTypeId);
	}

	/**
	 * Fetches the noteDictionary mentioned by the noteDictionary Code and note
	 * Type Code from the Database
	 * 
	 * @param sessionContext
	 * @param noteDictionaryCode
	 *            the noteDictionaryCode
	 * @param noteType
	 *            the noteType
	 * @return NoteDictionary returns the noteDictionary
	 */
	public NoteDictionary findNoteDictionary(SessionContext sessionContext,
			String noteDictionaryCode, NoteType noteType) throws GenericBusinessException{
		
		// Only getNoteTypeCode is read from noteType. Any id it carries is ignored, and the type
		// is looked up again by code.
		NoteType newNoteType = null;
		
		// The first match is used. A null noteType fails here, and a lookup with no match fails at
		// get(0) rather than giving null.
		newNoteType = getGlobalDataManager().findNoteTypeCode(sessionContext, noteType.getNoteTypeCode()).get(0);
		// The dictionary is then searched by the resolved id, not by the type code.
		return getNotesDictionaryManger().findNoteDictionary(sessionContext,
				noteDictionaryCode, newNoteType.getId());
	}

	/**
	 * Fetches the entity note mentioned by the entityKeyId, NoteTypeCode,
	 * TableName and ColumnName from the Database
	 * 
	 * @param sessionContext
	 * @param entityKeyId
	 * @param noteTypeCode
	 * @param tableDotColumn
	 * @return NoteEntity the entityNote
	 */
	public NoteEntity findEntityNote(SessionContext sessionContext,
			Long entityKeyId, String noteTypeCode, String tableDotColumn)
			throws NotesLibraryException {
		return getNotesEntityManger().findEntityNote(sessionContext,
				entityKeyId, noteTypeCode, tableDotColumn);
	}

	/**
	 * Fetches the entity note mentioned by the noteEntityId from the Database
	 * @param sessionContext
	 * @param noteEntityId
	 * @return NoteEntity the entityNote
	 */
	public NoteEntity findEntityNote(SessionContext sessionContext,	Long noteEntityId) throws NotesLibraryException {
		return getNotesEntityManger().findEntityNote(sessionContext, noteEntityId);
	}
}
