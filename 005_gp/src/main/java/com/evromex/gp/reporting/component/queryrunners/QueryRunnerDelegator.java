/*
 * Routes each query to the runner registered for its query type, so callers see one QueryRunner
 * over several.
 */
package com.evromex.gp.reporting.component.queryrunners;

import com.evromex.gp.reporting.entity.persistent.ReportQuery;
import com.evromex.gp.reporting.exception.ReportException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QueryRunnerDelegator implements QueryRunner {
	
	private Map<String, QueryRunner> queryRunners;
	
	/**
	 * Builds the type-to-runner map from each runner's supports set, and the later runner in the
	 * list wins when two claim the same type. It must be called before runQuery or supports.
	 */
	public void setQueryRunners(List<QueryRunner> queryRunnerSet) {
		Map<String, QueryRunner> queryRunnerMap = new HashMap<>();
		for (QueryRunner qr : queryRunnerSet) {
			for (String supports : qr.supports()) {
				queryRunnerMap.put(supports, qr);
			}
		}
		queryRunners = Collections.unmodifiableMap(queryRunnerMap);
	}

	@Override
	public QueryResults runQuery(ReportQuery reportQuery, Map<String, Object> params) throws ReportException {
		// A null query or an unregistered type yields null, not an exception.
		if (reportQuery == null || !queryRunners.containsKey(reportQuery.getQueryType())) {
			return null;
		}
		return queryRunners.get(reportQuery.getQueryType()).runQuery(reportQuery, params);
	}

	@Override
	public Set<String> supports() {
		return queryRunners.keySet();
	}
}
