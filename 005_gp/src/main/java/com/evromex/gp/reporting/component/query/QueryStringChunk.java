/*
 * Fixed query text whose listed parameter names map, in order, to bound values taken from the
 * report parameters.
 */
package com.evromex.gp.reporting.component.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QueryStringChunk implements QueryChunk {
	private final String queryChunk;
	private final List<String> paramNames;
	
	public QueryStringChunk(String queryChunk, List<String> paramNames) {
		this.queryChunk = queryChunk;
		this.paramNames = paramNames;
	}

	public String getQueryChunk(Map<String, Object> reportParameters) {
		return queryChunk;
	}
	
	@Override
	public List<String> getParamNames() {
		return paramNames;
	}

	/**
	 * Gives one value per name in paramNames order, with null where the map lacks the name; a null
	 * map throws unless paramNames is empty.
	 */
	@Override
	public List<Object> getValues(Map<String, Object> reportParameters) {
		List<Object> values = new ArrayList<>();
		for (String p : paramNames) {
			values.add(reportParameters.get(p));
		}
		return values;
	}

}
