package com.evromex.gp.business.noteslibrary.service;

import com.evromex.gp.business.noteslibrary.exception.NotesLibraryException;
import com.evromex.gp.business.noteslibrary.vo.NoteDictionaryDetailVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.NoteDictionary;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.NoteType;

import java.util.List;

/**
 * Notes Library Service Interface
 */
public interface NotesLibraryService {

	/**
	 * Inserts the NotesEntity to the database
	 * 
	 * @param sessionContext
	 * @param noteEntity
	 * @return InsertResponse
	 * @throws NotesLibraryException
	 */
	public InsertResponse insertNotesEntity(SessionContext sessionContext,
			NoteEntity noteEntity) throws NotesLibraryException;

	/**
	 * Updates the NotesEntity into the database
	 * 
	 * @param sessionContext
	 * @param noteEntity
	 * @return UpdateResponse
	 * @throws NotesLibraryException
	 */
	public UpdateResponse updateNotesEntity(SessionContext sessionContext,
			NoteEntity noteEntity) throws NotesLibraryException;
	
	/**
	 * Deletes the NotesEntities from the database
	 * 
	 * @param sessionContext
	 * @param noteEntityIds
	 * @return DeleteResponse
	 * @throws GenericBusinessException
	 */
	public DeleteResponse deleteNotesEntity(SessionContext sessionContext,
			Long[] noteEntityIds) throws GenericBusinessException;

	/**
	 * insert notes dictionary
	 * 
	 * @param sessionContext
	 * @param noteDictionary
	 * @return InsertResponse
	 * @throws NotesLibraryException
	 */
	public InsertResponse insertNotesDictionary(SessionContext sessionContext,
			NoteDictionary noteDictionary) throws NotesLibraryException;

	/**
	 * copy the NoteDictionary from the database
	 * 
	 * @param sessionContext
	 * @param noteDictionary
	 * @return InsertResponse
	 * @throws NotesLibraryException
	 */
	public InsertResponse copyNotesDictionary(SessionContext sessionContext,
			NoteDictionary noteDictionary) throws NotesLibraryException;
	/**
	 * Deletes the NoteDictionary from the database
	 * 
	 * @param sessionContext
	 * @param noteDictionaryIds
	 * @return DeleteResponse
	 * @throws GenericBusinessException
	 */
	public DeleteResponse deleteNotesDictionary(SessionContext sessionContext,
			Long[] noteDictionaryIds) throws GenericBusinessException;

	/**
	 * Updates the NoteDictionary into the database
	 * 
	 * @param sessionContext
	 * @param noteDictionary
	 * @return UpdateResponse
	 * @throws NotesLibraryException
	 */
	public UpdateResponse updateNotesDictionary(SessionContext sessionContext,
			NoteDictionary noteDictionary) throws NotesLibraryException;

	/**
	 * Fetches the NoteDictionary mentioned by the notesDictionaryId from the
	 * Database
	 * 
	 * @param sessionContext
	 * @param notesDictionaryId
	 *            the NoteDictionary Id to be searched
	 * @return NoteDictionaryDetailVO the NoteDictionaryDetailVO
	 * @throws NotesLibraryException
	 */
	public NoteDictionaryDetailVO findNoteDictionaryDetailVO(
			SessionContext sessionContext, Long notesDictionaryId)
			throws NotesLibraryException;

	/**
	 * Fetches the NoteDictionary mentioned by the noteDictionaryCode and
	 * noteType from the Database
	 * 
	 * @param sessionContext
	 * @param noteDictionaryCode
	 * @param noteType
	 * @return NoteDictionary the noteDictionary
	 */
	public NoteDictionary findNoteDictionary(SessionContext sessionContext,
			String noteDictionaryCode, NoteType noteType) throws GenericBusinessException;

	/**
	 * Fetches the list of NoteDictionary mentioned by the noteDictionaryCodes
	 * and noteTypeId from the Database
	 * 
	 * @param sessionContext
	 * @param noteDictionaryCodes
	 *            the noteDictionaryCodes which needs to be searched in db
	 * @param noteTypeId
	 *            the noteType ID
	 * @return List<NoteDictionary> the results of noteTypes.
	 */
	public List<NoteDictionary> findNoteDictionaries(SessionContext sessionContext,
			String[] noteDictionaryCodes, Long noteTypeId);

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
			throws NotesLibraryException;
	
	/**
	 * Fetches the entity note mentioned by the noteEntityId from the
	 * Database
	 * 
	 * @param sessionContext
	 * @param noteEntityId
	 * @return NoteEntity the entityNote
	 */
	public NoteEntity findEntityNote(SessionContext sessionContext, Long noteEntityId) throws NotesLibraryException;
	
	/**
	 * Updates the expanded notes of the note dictionary.
	 * @param sessionContext
	 * @param notesDictionaryId
	 * @param noteTypeId
	 * @throws NotesLibraryException 
	 */
	public void updateExpandedNotes(SessionContext sessionContext, Long notesDictionaryId, Long noteTypeId) throws NotesLibraryException;
}
