/*
 * Persists and reads note entities for the session's carrier through NotesEntityDAO, using
 * NoteTypeDao to turn a note type code into an id. The save, insert and update paths each stamp
 * the carrier id and user names from the SessionContext and hand the entity to the same DAO
 * method, saveOrDeleteNoteEntity. They differ in validation, in the response type they build and
 * in the success message key. A ConstraintViolationException from that method is logged and
 * rethrown as NOTES_ENTITY_ALREADY_EXISTS with the note template as its parameter.
 */
package com.evromex.gp.business.noteslibrary.manager;

import com.evromex.gp.business.globaldata.dao.NoteTypeDao;
import com.evromex.gp.business.noteslibrary.dao.NotesEntityDAO;
import com.evromex.gp.business.noteslibrary.exception.NotesLibraryException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.NoteEntityToken;
import com.evromex.gp.domain.NoteType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.exception.ConstraintViolationException;

public class NotesEntityManager extends AbstractManager {

	private NotesEntityDAO notesEntityDAO;

	private NoteTypeDao noteTypeDao;

	public NotesEntityDAO getNotesEntityDAO() {
		return notesEntityDAO;
	}

	public void setNotesEntityDAO(NotesEntityDAO notesEntityDAO) {
		this.notesEntityDAO = notesEntityDAO;
	}
	
	public void setNoteTypeDao(NoteTypeDao noteTypeDao) {
		this.noteTypeDao = noteTypeDao;
	}

	public NoteTypeDao getNoteTypeDao() {
		return noteTypeDao;
	}

	public static final Logger logger = Logger.getLogger(NotesEntityManager.class);
	
	/**
	 * There is no null check here, so a null entity throws NullPointerException at the first
	 * setter. When the DAO returns null, the response has an empty domain object list and
	 * updatedIds holding a single null.
	 */
	public UpdateResponse saveNotesEntity(SessionContext sessionContext, NoteEntity noteEntity) throws NotesLibraryException {
		Long noteEntityId = null;
		NoteEntity resultNoteEntity = null;
		noteEntity.setCarrierId(sessionContext.getCarrierId());
		noteEntity.setCreatedByUserName(sessionContext.getUserName());
		noteEntity.setUpdatedByUserName(sessionContext.getUserName());
		
		try {
			resultNoteEntity = getNotesEntityDAO().saveOrDeleteNoteEntity(sessionContext,noteEntity);
		} catch (ConstraintViolationException exception) {
			exception.printStackTrace();
			logger.error(exception);
			throw new NotesLibraryException("NOTES_ENTITY_ALREADY_EXISTS", new Object[] { noteEntity.getNoteTemplate() }, exception);
		}
		
		UpdateResponse updateResponse = new UpdateResponse();
		ArrayList<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();
		
		if(resultNoteEntity != null){
			noteEntityId = resultNoteEntity.getId();
			domainObjects.add(resultNoteEntity);
		}
		
		updateResponse.setDomainObjects(domainObjects);
		updateResponse.setUpdatedIds(new Long[]{noteEntityId});
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_NOTES_LIBRARY_NOTES_ENTITY_INSERT_SUCCESSFUL",new Object[]{}));
		return updateResponse;
	}

	public InsertResponse insertNotesEntity(SessionContext sessionContext,
			NoteEntity noteEntity) throws NotesLibraryException {
		// Persists only when the entity exists and its note template array is non-empty. Otherwise
		// nothing is stored, yet the success message is still returned. Only this path sets a
		// created date.
		if ((noteEntity != null) && (noteEntity.getNoteTemplate().length>0)) {
			noteEntity.setCarrierId(sessionContext.getCarrierId());
			noteEntity.setCreatedDate(DateUtil.getDate());
			noteEntity.setCreatedByUserName(sessionContext.getUserName());
			noteEntity.setUpdatedByUserName(sessionContext.getUserName());

			try {
				noteEntity = getNotesEntityDAO().saveOrDeleteNoteEntity(sessionContext,noteEntity);
			} catch (ConstraintViolationException exception) {
				exception.printStackTrace();
				logger.error(exception);
				throw new NotesLibraryException(
						"NOTES_ENTITY_ALREADY_EXISTS", new Object[] { noteEntity
								.getNoteTemplate() }, exception);
			}
		}

		InsertResponse insertResponse = new InsertResponse();
		// The id comes from the entity the DAO returned. When the save was skipped, it comes from
		// the argument as passed, which may have no id yet.
		if(noteEntity!=null){
			insertResponse.setObjectIds(new Long[] { noteEntity.getId() });
		}
		insertResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage(
								"EXCEPTION_NOTES_LIBRARY_NOTES_ENTITY_INSERT_SUCCESSFUL",
								new Object[] {}));
		return insertResponse;
	}

		
	/**
	 * Works like saveNotesEntity, but a null entity is rejected with NOTES_ENTITY_INVALID_OBJECT.
	 * Ids and domain objects are set only when the DAO returns an entity.
	 */
	public UpdateResponse updateNotesEntity(SessionContext sessionContext, NoteEntity noteEntity) throws NotesLibraryException {
		NoteEntity newNoteEntity=null;
		if(noteEntity == null){
			throw new NotesLibraryException("NOTES_ENTITY_INVALID_OBJECT",null, new NullPointerException());
		}
		if(noteEntity != null){
			noteEntity.setCarrierId(sessionContext.getCarrierId());
			noteEntity.setCreatedByUserName(sessionContext.getUserName());
			noteEntity.setUpdatedByUserName(sessionContext.getUserName());
		
			try {
				newNoteEntity=getNotesEntityDAO().saveOrDeleteNoteEntity(sessionContext,noteEntity);	
			} catch (ConstraintViolationException exception) {
				exception.printStackTrace();
				logger.error(exception);
				throw new NotesLibraryException("NOTES_ENTITY_ALREADY_EXISTS",new Object[] { noteEntity.getNoteTemplate() },exception);
			}
		}
		
		UpdateResponse updateResponse = new UpdateResponse();
		if(newNoteEntity!=null){
			updateResponse.setUpdatedIds(new Long[] { newNoteEntity.getId() });
			List<NoteEntity> updatedNoteentity = new ArrayList<NoteEntity>();
			updatedNoteentity.add(newNoteEntity);
			updateResponse.setDomainObjects(updatedNoteentity);
		
		}
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_NOTES_LIBRARY_NOTES_ENTITY_UPDATE_SUCCESSFUL",new Object[] {}));
		return updateResponse;
	}

	/**
	 * Hands the deletion to the inherited delete with the DAO, these four message codes in order,
	 * NotesLibraryException.class and an extra true flag that the dictionary delete does not pass.
	 */
	public DeleteResponse deleteNotesEntity(SessionContext sessionContext, Long[] noteEntityIds) throws GenericBusinessException {
		final String[] exceptionCodes = new String[] {
				"NOTES_ENTITY_INVALID_OBJECT",
				"NOTES_ENTITY_DELETE_FAILED",
				"EXCEPTION_NOTES_LIBRARY_NOTES_ENTITY_DELETE_SUCCESSFUL",
				"EXCEPTION_NOTES_LIBRARY_NOTES_ENTITY_DELETE_PARTIAL" };
		
		return delete(sessionContext, noteEntityIds, notesEntityDAO,exceptionCodes, NotesLibraryException.class,true);
	}
	
	/**
	 * Resolves the note type code to an id for the session's carrier, taking the first match; an
	 * empty result makes get(0) throw IndexOutOfBoundsException. The entity lookup then uses that
	 * id with the key and the table.column string.
	 */
	public NoteEntity findEntityNote(SessionContext sessionContext, Long entityKeyId, 
							String noteTypeCode, String tableDotColumn) throws NotesLibraryException {
		List<NoteType> noteTypes = getNoteTypeDao().findByCode("noteTypeCode",noteTypeCode,sessionContext.getCarrierId());
		NoteType noteType = noteTypes.get(0);
		return getNotesEntityDAO().findEntityNote(sessionContext, entityKeyId, 
				noteType.getId() ,tableDotColumn);
	}

	/**
	 * Returns null when no entity has the id. Otherwise Hibernate.initialize loads each token's
	 * note dictionary while the session is open, so callers can read them later without a lazy
	 * loading failure. A null token set would throw NullPointerException in the loop.
	 */
	public NoteEntity findEntityNote(SessionContext sessionContext, Long entityNoteId) throws NotesLibraryException {
		NoteEntity noteEntity = new NoteEntity();
		noteEntity = getNotesEntityDAO().getById(entityNoteId);
		if (noteEntity != null) {
			
			Set<NoteEntityToken> noteEntityTokens = noteEntity.getNoteEntityTokens();
			for (NoteEntityToken noteEntityToken : noteEntityTokens) {
				Hibernate.initialize(noteEntityToken.getNoteDictionary());
			}
			
			return noteEntity;
		} else {
			return noteEntity;
		}
	}
	
}
