/*
 * Joins a report parameter's values into one comma-separated string with CSV-style quoting and
 * binds it to a single placeholder.
 */
package com.evromex.gp.reporting.component.queryfunction;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QueryFuntionListToString implements QueryFunction {

	public String getQueryString(Map<String, Object> reportParameters, String[] functionParameters) {
		return "?";
	}
	
	/**
	 * Argument index 1 holds the parameter name.
	 */
	private String getParamName(String[] functionParameters) {
		return functionParameters[1].trim();
	}

	@Override
	public List<Object> getValues(Map<String, Object> reportParameters, String[] functionParameters) {
		String paramName = getParamName(functionParameters);
		Object paramVal = reportParameters.get(paramName);
		// Example: the list [a, "b,c", null] becomes a,"b,c", with a trailing empty field for the
		// null; a lone value is converted the same way without joining.
		if (paramVal instanceof Collection) {
			StringBuilder text = new StringBuilder();
			for (Iterator<?> i = ((Collection<?>)paramVal).iterator(); i.hasNext();) {
				text.append(toString(i.next()));
				if (i.hasNext()) {
					text.append(",");
				}
			}
			return Collections.singletonList(text.toString());
		} else {
			return Collections.singletonList(toString(paramVal));
		}
	}

	private String toString(Object obj) {
		if (obj == null) 
			return "";
		if (obj instanceof String) 
			return escapeString((String)obj);
		return obj.toString();
	}
	
	/**
	 * Doubles each quote, then wraps the text in quotes if it had a quote, comma or newline, so
	 * she said "hi" becomes "she said ""hi""".
	 */
	private String escapeString(String orig) {
		if (orig == null) {
			return "";
		}
		StringBuffer text = new StringBuffer(orig);
		int start = 0;
		boolean escape = false;
		while ((start = text.indexOf("\"", start)) != -1) {
			text.insert(start, "\"");
			// Skips past the inserted and original quote so the doubled pair is not scanned again.
			start+=2;
			escape = true;
		}
		if (escape || text.indexOf(",") != -1 || text.indexOf("\n") != -1) {
			text.insert(0, "\"").append("\"");
		}
		return text.toString();
	}

	@Override
	public List<String> getParamNames(String[] functionParameters) {
		return Collections.singletonList(getParamName(functionParameters));
	}
}
