/*
 * Registry that maps function names to shared QueryFunction instances; IN and NOTIN reuse one
 * class with a different operator.
 */
package com.evromex.gp.reporting.component.queryfunction;

import com.evromex.gp.reporting.exception.UnknownFunctionException;

import java.util.HashMap;
import java.util.Map;

public class QueryFunctionFactory {
	
	private Map<String,QueryFunction> functions = new HashMap<>();

	public QueryFunctionFactory() {
		functions.put("IN", new QueryFuntionIN("IN"));
		functions.put("NOTIN", new QueryFuntionIN("NOT IN"));
		functions.put("LIST_TO_STR", new QueryFuntionListToString());
		functions.put("TABLE_TYPE", new QueryFuntionListToType());
	}
	
	/**
	 * Lookup is exact and case-sensitive; an unknown name throws UnknownFunctionException rather
	 * than returning null.
	 */
	public QueryFunction getFunction(String funcName) throws UnknownFunctionException {
		if (!functions.containsKey(funcName)) {
			throw new UnknownFunctionException(funcName);
		}
		return functions.get(funcName);
	}
}
