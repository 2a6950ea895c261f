/*
 * A bean with an application code and name on top of the inherited id, version, carrier and audit
 * fields; both strings are nullable and unchecked.
 */
package com.evromex.gp.domain;

public class App extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String appCode;
	private String appName;

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}
}
