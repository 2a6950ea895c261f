/*
 * Serializable bean holding a search as the client sends it. The only check is in
 * setSearchClassName, which refuses names that do not load. FlexSearchWrapper reads the class
 * name, filters, sorts, fetches, first result, page size and record limit. The export flag and the
 * three grid filters are only held here.
 */
package com.evromex.gp.core.search.vo;

import com.evromex.gp.domain.Filter;

import java.io.Serializable;

/**
 * A search as the client sends it: the class name, filters, sorts and fetches, the page, a limit
 * on the records counted, and the filters of the grid it was made in.
 */
public class FlexSearch implements Serializable {

	private static final long serialVersionUID = 1L;

	private String searchClassName;

	private Filter[] filters;

	private Sort[] sorts;

	private String[] fetches;

	/**
	 * Zero-based index of the first row; 0 or less starts at the first.
	 */
	private int firstResult;

	/**
	 * Page size; 0 or less falls back to limitRecordCount in FlexSearchWrapper.
	 */
	private int maxResults;

	private int limitRecordCount;

	/**
	 * A Boolean, so it may also be null, not only true or false.
	 */
	private Boolean isExportToExcel;

	/**
	 * Kept apart from the filters array, so these are not part of the conditions FlexSearchWrapper
	 * passes on.
	 */
	private Filter findGridFilter;

	private Filter resultGridHeaderFilter;

	private Filter preConditionFilter;

	public String getSearchClassName() {
		return searchClassName;
	}

	/**
	 * @throws ClassNotFoundException when no class has that name
	 */
	public void setSearchClassName(String searchClassName) throws ClassNotFoundException {
		// The class is loaded without running its static initializers. A null name skips the
		// check, so the name can be cleared. When loading fails the exception comes before the
		// assignment, so the old name stays.
		if (searchClassName != null) {
			Class.forName(searchClassName, false, Thread.currentThread().getContextClassLoader());
		}
		this.searchClassName = searchClassName;
	}

	public Filter[] getFilters() {
		return filters;
	}

	public void setFilters(Filter[] filters) {
		this.filters = filters;
	}

	public Sort[] getSorts() {
		return sorts;
	}

	public void setSorts(Sort[] sorts) {
		this.sorts = sorts;
	}

	public String[] getFetches() {
		return fetches;
	}

	public void setFetches(String[] fetches) {
		this.fetches = fetches;
	}

	public int getFirstResult() {
		return firstResult;
	}

	public void setFirstResult(int firstResult) {
		this.firstResult = firstResult;
	}

	public int getMaxResults() {
		return maxResults;
	}

	public void setMaxResults(int maxResults) {
		this.maxResults = maxResults;
	}

	public int getLimitRecordCount() {
		return limitRecordCount;
	}

	public void setLimitRecordCount(int limitRecordCount) {
		this.limitRecordCount = limitRecordCount;
	}

	public Boolean getIsExportToExcel() {
		return isExportToExcel;
	}

	public void setIsExportToExcel(Boolean isExportToExcel) {
		this.isExportToExcel = isExportToExcel;
	}

	public Filter getFindGridFilter() {
		return findGridFilter;
	}

	public void setFindGridFilter(Filter findGridFilter) {
		this.findGridFilter = findGridFilter;
	}

	public Filter getResultGridHeaderFilter() {
		return resultGridHeaderFilter;
	}

	public void setResultGridHeaderFilter(Filter resultGridHeaderFilter) {
		this.resultGridHeaderFilter = resultGridHeaderFilter;
	}

	public Filter getPreConditionFilter() {
		return preConditionFilter;
	}

	public void setPreConditionFilter(Filter preConditionFilter) {
		this.preConditionFilter = preConditionFilter;
	}
}
