/*
 * Contract for the remote search entry point: given the caller's session context and a FlexSearch,
 * it returns a SearchResult or throws SearchServiceException.
 */
package com.evromex.gp.core.search.service;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.search.exception.SearchServiceException;
import com.evromex.gp.core.search.vo.FlexSearch;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.core.service.GenericService;

public interface SearchService extends GenericService {
	public SearchResult search(final SessionContext sessionContext, final FlexSearch flexSearch) throws SearchServiceException;
}
