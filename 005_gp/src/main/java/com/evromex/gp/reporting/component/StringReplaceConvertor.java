package com.evromex.gp.reporting.component;

import java.util.Collections;
import java.util.Map;

/**
 * Applies every replacement in map order, each key as a regular expression and each value as a
 * replacement string, so later entries see earlier results.
 */
public class StringReplaceConvertor implements PreferenceConvertor {

	private final Map<String, String> replaces;
	
	public StringReplaceConvertor(Map<String, String> replaces) {
		super();
		this.replaces = Collections.unmodifiableMap(replaces);
	}
	
	@Override
	public String convert(String val) {
		String tempVal = val;
		for (Map.Entry<String, String> entry : this.replaces.entrySet()) {
			tempVal = tempVal.replaceAll(entry.getKey(), entry.getValue());
		}
		return tempVal;
	}

}
