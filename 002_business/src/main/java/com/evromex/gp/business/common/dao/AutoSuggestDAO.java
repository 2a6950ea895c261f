/*
 * Generic contract for fetching suggestion values of type T for a named entity class within a
 * session, reporting failures as Spring data access exceptions.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface AutoSuggestDAO<T> {

	public abstract List<T> getSuggestions(SessionContext sessionContext, String entityClass) throws DataAccessException;
}
