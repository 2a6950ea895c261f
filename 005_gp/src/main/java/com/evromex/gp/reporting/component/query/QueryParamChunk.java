/*
 * Writes a report parameter's value straight into the query text instead of binding it.
 */
package com.evromex.gp.reporting.component.query;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class QueryParamChunk implements QueryChunk {
	private final String parameterName;
	
	public QueryParamChunk(String parameterName) {
		this.parameterName = parameterName;
	}

	/**
	 * With no map the result is a marker like <param=region>, a key mapped to null gives the text
	 * null, and an absent key gives an empty string.
	 */
	public String getQueryChunk(Map<String, Object> reportParameters) {
		if (reportParameters == null) {
			 return new StringBuilder("<param=").append(parameterName).append(">").toString();
		}
		
		if (reportParameters.containsKey(parameterName)) {
			if (reportParameters.get(parameterName) != null) {
				return reportParameters.get(parameterName).toString();
			}
			return "null";
		}
		return "";
	}
	
	@Override
	public List<String> getParamNames() {
		return Collections.singletonList(parameterName);
	}

	/**
	 * Empty because the value is written into the text, not bound.
	 */
	@Override
	public List<Object> getValues(Map<String, Object> reportParameters) {
		return Collections.emptyList();
	}

}
