/*
 * Builds query text and matching bind values from an argument array and the report parameters.
 */
package com.evromex.gp.reporting.component.queryfunction;

import java.util.List;
import java.util.Map;

public interface QueryFunction {
	String getQueryString(Map<String, Object> reportParameters, String[] functionParameters);
	List<Object> getValues(Map<String, Object> reportParameters, String[] functionParameters);
	List<String> getParamNames(String[] functionParameters);
}
