/*
 * Runs a client search for the remoting layer. It wraps the FlexSearch as an ISearch, fetches the
 * matching domain objects through the injected BaseSearchProcessor and, depending on the limit and
 * paging, adds a total count. An export request skips all of this, parks the search in the HTTP
 * session and returns null.
 */
package com.evromex.gp.core.search.service;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.search.BaseSearchProcessor;
import com.evromex.gp.core.search.exception.SearchServiceException;
import com.evromex.gp.core.search.vo.FlexSearch;
import com.evromex.gp.core.search.vo.FlexSearchWrapper;
import com.evromex.gp.core.search.vo.ISearch;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.core.service.AbstractService;

import flex.messaging.FlexContext;

import javax.servlet.http.HttpServletRequest;

public class SearchServiceImpl extends AbstractService implements SearchService {

	private BaseSearchProcessor searchProcessor = null;

	@Override
	public SearchResult search(SessionContext sessionContext, FlexSearch flexSearch) throws SearchServiceException {
		// Excel export: keep the search in the session and return nothing
		if (flexSearch.getIsExportToExcel() != null && flexSearch.getIsExportToExcel()) {
			final HttpServletRequest request = FlexContext.getHttpRequest();
			// The search is stored under the key flexSearch, replacing any earlier value under
			// that key in this session.
			request.getSession().setAttribute("flexSearch", flexSearch);
			return null;
		}
		ISearch search = new FlexSearchWrapper(flexSearch);
		SearchResult searchResult = new SearchResult();
		searchResult.setDomainObjects(searchProcessor.search(search.getSearchClass(), search));

		// -------------- Count Logic
		if (flexSearch.getLimitRecordCount() > 0) {
			// With a positive limit the reported total is capped at that limit: a count of 250
			// under a limit of 100 reports 100.
			int totalNumberOfRecords = searchProcessor.count(search.getSearchClass(), search);
			searchResult.setTotalNumberOfRecords(
					(totalNumberOfRecords > flexSearch.getLimitRecordCount()) ? flexSearch.getLimitRecordCount() : totalNumberOfRecords);
		} else if (search.getFirstResult() == 0) {
			// Without a limit the count runs only for the first page, where firstResult is 0;
			// later pages leave totalNumberOfRecords null.
			searchResult.setTotalNumberOfRecords(searchProcessor.count(search.getSearchClass(), search));
		}

		return searchResult;
	}

	/**
	 * @return the searchProcessor
	 */
	public BaseSearchProcessor getSearchProcessor() {
		return searchProcessor;
	}

	/**
	 * @param searchProcessor the searchProcessor to set
	 */
	public void setSearchProcessor(BaseSearchProcessor searchProcessor) {
		this.searchProcessor = searchProcessor;
	}
}
