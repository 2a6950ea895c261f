package com.evromex.gp.core.search;

import com.evromex.gp.core.search.dao.SearchDao;
import com.evromex.gp.core.search.dao.helper.MetadataUtil;
import com.evromex.gp.core.search.exception.SearchServiceException;
import com.evromex.gp.core.search.vo.ISearch;
import com.evromex.gp.core.search.vo.Sort;
import com.evromex.gp.domain.Filter;

import java.util.List;

/**
 * Runs searches through the search DAO after dropping the search elements the user left incomplete.
 */
public abstract class BaseSearchProcessor {

	protected String rootAlias = "_it";

	protected int qlType;

	protected MetadataUtil metadataUtil;

	private SearchDao searchDao;

	protected BaseSearchProcessor() {
	}

	protected BaseSearchProcessor(int qlType, MetadataUtil metadataUtil) {
		this.qlType = qlType;
		this.metadataUtil = metadataUtil;
	}

	public abstract List search(Class<?> entityClass, ISearch search) throws SearchServiceException;

	public abstract int count(Class<?> entityClass, ISearch search);

	/**
	 * The query text the search runs, with its parameters as placeholders.
	 */
	public abstract String generateQuery(Class<?> entityClass, ISearch search);

	public SearchDao getSearchDao() {
		return searchDao;
	}

	public void setSearchDao(SearchDao searchDao) {
		this.searchDao = searchDao;
	}

	/**
	 * Blanks (sets to null) the entries without a name; the DAO skips null entries.
	 */
	protected void checkAndCleanFields(String[] fields) {
		clean(fields);
	}

	protected void checkAndCleanFetches(String[] fetches) {
		clean(fetches);
	}

	protected void checkAndCleanSorts(Sort[] sorts) {
		if (sorts != null) {
			for (int i = 0; i < sorts.length; i++) {
				if (sorts[i] != null && isBlank(sorts[i].getProperty())) {
					sorts[i] = null;
				}
			}
		}
	}

	/**
	 * Blanks the filters without a property, and the AND, OR and NOT filters left with nothing to
	 * join.
	 */
	protected void checkAndCleanFilters(Filter[] filters) {
		if (filters != null) {
			for (int i = 0; i < filters.length; i++) {
				if (filters[i] != null && !isComplete(filters[i])) {
					filters[i] = null;
				}
			}
		}
	}

	private boolean isComplete(Filter filter) {
		switch (filter.getOperator()) {
		case Filter.OP_AND:
		case Filter.OP_OR:
			Object value = filter.getValue();
			if (value instanceof List) {
				List<?> list = (List<?>) value;
				for (int i = list.size() - 1; i >= 0; i--) {
					if (!(list.get(i) instanceof Filter) || !isComplete((Filter) list.get(i))) {
						list.remove(i);
					}
				}
				return !list.isEmpty();
			}
			return value instanceof Object[] && ((Object[]) value).length > 0;
		case Filter.OP_NOT:
			return filter.getValue() instanceof Filter && isComplete((Filter) filter.getValue());
		default:
			return !isBlank(filter.getProperty());
		}
	}

	private void clean(String[] names) {
		if (names != null) {
			for (int i = 0; i < names.length; i++) {
				if (isBlank(names[i])) {
					names[i] = null;
				}
			}
		}
	}

	private boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}
}
