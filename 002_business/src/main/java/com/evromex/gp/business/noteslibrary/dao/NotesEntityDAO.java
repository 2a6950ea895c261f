/*
 * DAO contract for NoteEntity records, which are keyed by an entity key id together with a
 * table-dot-column string. It covers looking up one note, counting notes, bulk deletion, and
 * saving or deleting a single note.
 */
package com.evromex.gp.business.noteslibrary.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.NoteEntity;

public interface NotesEntityDAO extends GenericDAO<NoteEntity, Long>{
	
	public NoteEntity findEntityNote(SessionContext sessionContext, Long entityKeyId, Long noteTypeId, String tableDotColumn);
	
	public int findNotesEntityCountByEntityId(Long entityId, String tableDotColumn);
	
	public void deleteNotesEntityByEntityId(SessionContext sessionContext,Long entityId, String tableDotColumn);
	
	public NoteEntity saveOrDeleteNoteEntity(SessionContext sessionContext,NoteEntity noteEntity);

}
