/*
 * Entry points for searching, counting and query-text generation over an entity class. Each call
 * builds a fresh SearchContext with an empty parameter list and the inherited root alias, then
 * hands it to the search DAO. search and count first run the checkAndClean steps on the given
 * ISearch, changing it in place; generateQuery skips them.
 */
package com.evromex.gp.core.search;

import com.evromex.gp.core.search.dao.helper.MetadataUtil;
import com.evromex.gp.core.search.exception.SearchServiceException;
import com.evromex.gp.core.search.vo.ISearch;

import java.util.ArrayList;
import java.util.List;

public class SearchProcessor extends BaseSearchProcessor {

	public SearchProcessor() {
	}

	protected SearchProcessor(int qlType, MetadataUtil metaDataUtil) {
		super(qlType, metaDataUtil);
	}
	
	@Override
	public List search(Class<?> entityClass, ISearch search) throws SearchServiceException {
		// A null class throws here, while count returns 0 for the same input.
		if (entityClass == null) {
			throw new NullPointerException("The entity class for a search cannot be null");
		}
		
		List<Object> paramList = new ArrayList<Object>();
		SearchContext ctx = new SearchContext(entityClass, this.rootAlias, paramList);
		
		// eliminate incomplete search elements specified by the user
		checkAndCleanFields(search.getFields());
		checkAndCleanFilters(search.getFilters());
		checkAndCleanSorts(search.getSorts());
		checkAndCleanFetches(search.getFetches());
		
		// make the search call
		return this.getSearchDao().search(ctx, search);
	}

	@Override
	public int count(Class<?> entityClass, ISearch search) {
		// Null inputs give 0 without reaching the DAO.
		if (entityClass == null || search == null) {
			return 0;
		}
		List<Object> paramList = new ArrayList<Object>();
		SearchContext ctx = new SearchContext(entityClass, this.rootAlias, paramList);
		// eliminate incomplete filters specified by the user
		checkAndCleanFilters(search.getFilters());
		return this.getSearchDao().count(ctx, search);
	}

	@Override
	public String generateQuery(Class<?> entityClass, ISearch search) {
		// No checkAndClean step runs, so the ISearch reaches the DAO as given.
		List<Object> paramList = new ArrayList<Object>();
		SearchContext ctx = new SearchContext(entityClass, this.rootAlias, paramList);
		return this.getSearchDao().generateQL(ctx, search);
	}

}
