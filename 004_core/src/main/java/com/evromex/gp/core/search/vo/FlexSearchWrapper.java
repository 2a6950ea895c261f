/*
 * Adapts a FlexSearch to ISearch for the search code. It resolves the class once in the
 * constructor, gives empty arrays in place of nulls, and chooses the row limit.
 */
package com.evromex.gp.core.search.vo;

import com.evromex.gp.core.exception.GenericSystemException;
import com.evromex.gp.domain.Filter;

/**
 * The ISearch view of a FlexSearch. Without a page size, a limit on the records gives the most rows
 * returned.
 */
public class FlexSearchWrapper implements ISearch {

	private final FlexSearch flexSearch;

	private final Class<?> searchClass;

	public FlexSearchWrapper(FlexSearch flexSearch) {
		this.flexSearch = flexSearch;
		try {
			// Unlike the setter's check, this load initializes the class.
			this.searchClass = Class.forName(flexSearch.getSearchClassName(), true,
					Thread.currentThread().getContextClassLoader());
		} catch (ClassNotFoundException e) {
			// Becomes an unchecked GenericSystemException carrying the "Search.Class.NotFound"
			// key.
			throw new GenericSystemException("Search.Class.NotFound", e);
		}
	}

	public Class<?> getSearchClass() {
		return searchClass;
	}

	public String[] getFields() {
		return new String[0];
	}

	public Filter[] getFilters() {
		// Empty arrays in place of null let callers loop without null checks.
		return flexSearch.getFilters() == null ? new Filter[0] : flexSearch.getFilters();
	}

	public Sort[] getSorts() {
		return flexSearch.getSorts() == null ? new Sort[0] : flexSearch.getSorts();
	}

	public String[] getFetches() {
		return flexSearch.getFetches() == null ? new String[0] : flexSearch.getFetches();
	}

	public int getFirstResult() {
		return flexSearch.getFirstResult();
	}

	public int getMaxResults() {
		// A page size of 50 gives 50. A page size of 0 with a limit of 500 gives 500, and both 0
		// gives 0, meaning all rows.
		return flexSearch.getMaxResults() > 0 ? flexSearch.getMaxResults() : flexSearch.getLimitRecordCount();
	}
}
