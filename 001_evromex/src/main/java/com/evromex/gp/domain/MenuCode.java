/*
 * Holds a menu code's code, name, description and a numeric ifxMenuCodeId, with getters and
 * setters only. No constructor is declared, so the default one leaves every field null.
 */
package com.evromex.gp.domain;

public class MenuCode extends GenericDomainObject{

	/**
	 * MenuCodeView declares this same serialVersionUID value. Each class has its own UID, so the
	 * shared value has no effect between them.
	 */
	private static final long serialVersionUID = -8925814828693245861L;
	private String menuCodeCode;
	private String menuCodeName;
	private String menuCodeDesc;
	private Long ifxMenuCodeId;
	
	public String getMenuCodeCode() {
		return menuCodeCode;
	}
	public void setMenuCodeCode(String menuCodeCode) {
		this.menuCodeCode = menuCodeCode;
	}
	public String getMenuCodeName() {
		return menuCodeName;
	}
	public void setMenuCodeName(String menuCodeName) {
		this.menuCodeName = menuCodeName;
	}
	public String getMenuCodeDesc() {
		return menuCodeDesc;
	}
	public void setMenuCodeDesc(String menuCodeDesc) {
		this.menuCodeDesc = menuCodeDesc;
	}
	public Long getIfxMenuCodeId() {
		return ifxMenuCodeId;
	}
	public void setIfxMenuCodeId(Long ifxMenuCodeId) {
		this.ifxMenuCodeId = ifxMenuCodeId;
	}

}
