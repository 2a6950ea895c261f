package com.evromex.gp.core.search.vo;

import com.evromex.gp.domain.Filter;

/**
 * A search over one persistent class: its filters (joined by AND), sorts, fetched associations and
 * the page of results.
 */
public interface ISearch {

	Class<?> getSearchClass();

	String[] getFields();

	Filter[] getFilters();

	Sort[] getSorts();

	String[] getFetches();

	int getFirstResult();

	/**
	 * The most rows to return; 0 for all.
	 */
	int getMaxResults();
}
