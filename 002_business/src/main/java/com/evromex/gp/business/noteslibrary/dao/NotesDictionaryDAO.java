/*
 * DAO contract for NoteDictionary entities that adds two lookups to those inherited from
 * GenericDAO: one by code that returns every match, and one by code and note type that returns a
 * single entry.
 */
package com.evromex.gp.business.noteslibrary.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.NoteDictionary;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface NotesDictionaryDAO extends GenericDAO<NoteDictionary, Long> {

	public List<NoteDictionary> findByCode(SessionContext sessionContext, String code)
			throws DataAccessException;
	
	public NoteDictionary findNoteDictionary(SessionContext sessionContext, String noteDictionaryCode, Long noteTypeId) 
			throws DataAccessException;
	
}
