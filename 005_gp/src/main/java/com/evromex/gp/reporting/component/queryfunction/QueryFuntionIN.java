/*
 * Builds a column IN (?,?,...) or NOT IN clause with one placeholder per collection element, and
 * supplies the elements as bind values in the same order.
 */
package com.evromex.gp.reporting.component.queryfunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class QueryFuntionIN implements QueryFunction {
	
	private final String op;
	
	public QueryFuntionIN(String op) {
		this.op = op;
	}
	
	/**
	 * Argument index 2 holds the parameter name and index 1 the column; index 0 is not read here.
	 */
	private String getParamName(String[] functionParameters) {
		return functionParameters[2].trim();
	}

	public String getQueryString(Map<String, Object> reportParameters, String[] functionParameters) {
		// With no parameter map there is no clause text at all, so the caller gets null.
		if (reportParameters == null) {
			return null;
		}
		String columnName = functionParameters[1];
		String paramName = getParamName(functionParameters);
		StringBuilder querySubStr = new StringBuilder(columnName).append(" ").append(op).append(" (");
		// A null or absent value is not a Collection, so it gets a single placeholder bound to
		// null.
		Object paramVal = reportParameters.get(paramName);
		if (paramVal instanceof Collection) {
			int count = ((Collection<?>)paramVal).size();
			if (count == 0) {
				// As JasperReports' $X{IN} and $X{NOTIN}: no values, no filter.
				return "0 = 0";
			}
			// Example: a three-element list on column status with op IN gives status IN (?,?,?).
			for (int i = 0; i < count; ++i) {
				querySubStr.append("?");
				if (i < count-1) {
					querySubStr.append(",");
				}
			}
		} else {
			querySubStr.append("?");
		}
		querySubStr.append(")");
		
		return querySubStr.toString();
	}

	@Override
	public List<Object> getValues(Map<String, Object> reportParameters, String[] functionParameters) {
		String paramName = getParamName(functionParameters);
		Object paramVal = reportParameters.get(paramName);
		if (paramVal instanceof Collection) {
			return new ArrayList<Object>((Collection<?>)paramVal);
		} else {
			return Collections.singletonList(paramVal);
		}
	}
	
	@Override
	public List<String> getParamNames(String[] functionParameters) {
		return Collections.singletonList(getParamName(functionParameters));
	}

}
