/*
 * Adapts a QueryFunction to the QueryChunk contract by passing the stored function arguments,
 * along with the report parameters, on each call.
 */
package com.evromex.gp.reporting.component.query;

import com.evromex.gp.reporting.component.queryfunction.QueryFunction;

import java.util.List;
import java.util.Map;

public class QueryFunctionChunk implements QueryChunk {
	
	private final QueryFunction function;
	/**
	 * Passed unchanged to the function, which reads items by fixed index (for example, index 2 is
	 * the parameter name for IN), so their order matters.
	 */
	private final String[] functionParameters;

	public QueryFunctionChunk(QueryFunction function, String[] functionParameters) {
		this.function = function;
		this.functionParameters = functionParameters;
	}

	@Override
	public String getQueryChunk(Map<String, Object> reportParameters) {
		return function.getQueryString(reportParameters, functionParameters);
	}

	@Override
	public List<String> getParamNames() {
		return function.getParamNames(functionParameters);
	}

	@Override
	public List<Object> getValues(Map<String, Object> reportParameters) {
		return function.getValues(reportParameters, functionParameters);
	}


}
