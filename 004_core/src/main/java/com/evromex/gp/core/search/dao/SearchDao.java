/*
 * Contract for running an ISearch within a SearchContext: fetch the matching domain objects, count
 * them, or return the query string it would generate.
 */
package com.evromex.gp.core.search.dao;

import com.evromex.gp.core.search.SearchContext;
import com.evromex.gp.core.search.vo.ISearch;
import com.evromex.gp.domain.GenericDomainObject;

import java.util.List;

public interface SearchDao {
	
	List<GenericDomainObject> search(SearchContext searchContext, ISearch search);

	int count(SearchContext searchContext, ISearch search);

	public String generateQL(SearchContext searchContext, ISearch search);
}
