/*
 * Carries the result of a login: the session context, the user's preferences, the privilege names
 * listed as inaccessible, and the UI components. The constructor sets all four at once and each
 * setter replaces one. The fields keep the references passed in, so a caller that changes a list
 * afterwards also changes what the getters return.
 */
package com.evromex.gp.business.common.vo;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.UIComponent;

import java.util.List;

public class LoginResponse {

	private SessionContext sessionContext;

	private Preference preference;

	/**
	 * Stored exactly as passed, so null stays null rather than becoming an empty list.
	 */
	private List<String>  inAccessiblePrivileges;

	private List<UIComponent> uiComponents;

	public LoginResponse(SessionContext sessionContext, Preference preference, List<String> inAccessiblePrivileges, List<UIComponent> uiComponents) {
		this.sessionContext = sessionContext;
		this.preference = preference;
		this.inAccessiblePrivileges = inAccessiblePrivileges;
		this.uiComponents = uiComponents;
	}

	public SessionContext getSessionContext() {
		return sessionContext;
	}

	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;
	}

	public Preference getPreference() {
		return preference;
	}

	public void setPreference(Preference preference) {
		this.preference = preference;
	}

	public List<String> getInAccessiblePrivileges() {
		return inAccessiblePrivileges;
	}

	public void setInAccessiblePrivileges(List<String> inAccessiblePrivileges) {
		this.inAccessiblePrivileges = inAccessiblePrivileges;
	}

	public List<UIComponent> getUiComponents() {
		return uiComponents;
	}

	public void setUiComponents(List<UIComponent> uiComponents) {
		this.uiComponents = uiComponents;
	}
}
