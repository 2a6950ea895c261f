package com.evromex.gp.business.noteslibrary.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.NoteEntity;

import java.util.Iterator;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class NotesEntityDAOImpl extends GenericHibernateDAOImpl<NoteEntity, Long> implements NotesEntityDAO{

	/**
	 * Finds NotesEntity by EntityKeyId, NoteTypeId and TableDotColumn name
	 */
	@Override
	public NoteEntity findEntityNote(SessionContext sessionContext, Long entityKeyId, Long noteTypeId, String tableDotColumn) 
	{
        Session session = getSession();
        Criteria crit = session.createCriteria(NoteEntity.class);
        crit.add(Restrictions.eq("carrierId", sessionContext.getCarrierId()));
        crit.add(Restrictions.eq("entityKeyId", entityKeyId));
        crit.add(Restrictions.eq("noteType.id", noteTypeId));
        crit.add(Restrictions.eq("tableDotColumn", tableDotColumn));
        // the tokens go with the note to the client, which sends them back with it to the update
        crit.setFetchMode("noteEntityTokens", FetchMode.JOIN);
        // Returns null when nothing matches. More than one match for the four keys makes
        // uniqueResult throw.
        return (NoteEntity)crit.uniqueResult();        
    }

	/**
	 * Counts number of note entities for specific entityId and TableDotColumn name
	 */
	@SuppressWarnings({ "rawtypes", "deprecation" })
	@Override
	public int findNotesEntityCountByEntityId(Long entityId, String tableDotColumn) {
		Session session = getSession();
		// The count does not filter by carrier, unlike the other queries in this class.
		Query query = session.createQuery("select count(*) from NoteEntity where entityKeyId = :entityId and tableDotColumn = :tableDotColumn");
		query.setParameter("entityId", entityId);
		query.setParameter("tableDotColumn",tableDotColumn);
		Iterator it = query.iterate();

		// count(*) always yields exactly one row, so next() is safe even when the count is zero.
		return ((Long) it.next()).intValue();

	}
	
	/**
	 * delete NoteEntity by EntityKeyId and TableDotColumn name
	 */
    @SuppressWarnings("unchecked")
	@Override
	public void deleteNotesEntityByEntityId(SessionContext sessionContext,Long entityId, String tableDotColumn) 
	{
		List<NoteEntity> noteEntityList = null;
		
    	// A null entityId leaves the list null, so nothing is deleted.
    	if((entityId != null))
    	{
    		noteEntityList = getSession().createCriteria(NoteEntity.class)
    				.add(Restrictions.eq("entityKeyId", entityId))
    				.add(Restrictions.eq("tableDotColumn", tableDotColumn))
    				.add(Restrictions.eq("carrierId", sessionContext.getCarrierId()))
    				.list();
    	}
    	if(noteEntityList != null)
    	{
	    	// Each row is deleted one at a time through delete rather than by a bulk query.
	    	for(NoteEntity noteEntity : noteEntityList)
	    	{
	    		delete(noteEntity);
	    	}
    	}
    }
    
    @Override
	public NoteEntity saveOrDeleteNoteEntity(SessionContext sessionContext,NoteEntity noteEntity) 
	{
    	NoteEntity noteEntityToReturn = null;
    	
    	// A null template throws NullPointerException here. Any non-empty template is written with
    	// update, and the stored instance is returned.
    	if((noteEntity != null) && (noteEntity.getNoteTemplate().length > 0))
		{
			noteEntityToReturn = update(sessionContext, noteEntity, false);
		}
		else if((noteEntity != null) && (noteEntity.getNoteTemplate().length <= 0) && !noteEntity.getId().equals(-1L))
		{
			// Empty template on a stored note: reload it and remove it
			noteEntity = getById(noteEntity.getId());
			
			// The row may already be gone, in which case the reload returns null and the delete is
			// skipped.
			if(noteEntity != null)
			{
				delete(noteEntity);
			}
			noteEntityToReturn = null;
		}
    	
    	// Returns null for a null input, for a deleted note, or for an empty unsaved note.
    	return noteEntityToReturn;
    
	}

    }
