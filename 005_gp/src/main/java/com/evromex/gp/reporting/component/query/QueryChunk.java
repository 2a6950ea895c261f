/*
 * Contract for one query piece: its text, the parameter names it uses, and their bound values.
 */
package com.evromex.gp.reporting.component.query;

import java.util.List;
import java.util.Map;

public interface QueryChunk {
	String getQueryChunk(Map<String, Object> reportParameters);
	List<String> getParamNames();
	List<Object> getValues(Map<String, Object> reportParameters);
}
