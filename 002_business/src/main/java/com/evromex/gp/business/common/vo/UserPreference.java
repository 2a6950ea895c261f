/*
 * Serves one fixed code template from a static map that is filled once when the class loads and
 * shared by every instance.
 */
package com.evromex.gp.business.common.vo;

import java.util.HashMap;

public class UserPreference {

	private static final HashMap<String, Object> preferences = new HashMap<String, Object>();

	static {
		preferences.put("codeTemplate", "[A-Z]");
	}

	public String getCodeTemplate() {
		return (String)preferences.get("codeTemplate");
	}
}
