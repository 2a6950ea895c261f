/*
 * Carries the same menu code data as MenuCode, plus two Long flags. Here the code field is named
 * menuCode, whereas in MenuCode it is named menuCodeCode.
 */
package com.evromex.gp.domain;

public class MenuCodeView extends GenericDomainObject{
	
	private static final long serialVersionUID = -8925814828693245861L;
	private String menuCode;
	private String menuCodeName;
	private String menuCodeDesc;
	private Long ifxMenuCodeId;
	/**
	 * Both flags are Long and stay null unless set. This class places no limits on their values.
	 */
	private Long isUsed;
	private Long isImported;
	/**
	 * The property is menuCode here but menuCodeCode in MenuCode, so any copy between the two
	 * types must map this field by hand.
	 */
	public String getMenuCode() {
		return menuCode;
	}
	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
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

	public Long getIsUsed() {
		return isUsed;
	}
	public void setIsUsed(Long isUsed) {
		this.isUsed = isUsed;
	}
	public Long getIsImported() {
		return isImported;
	}
	public void setIsImported(Long isImported) {
		this.isImported = isImported;
	}
	public Long getIfxMenuCodeId() {
		return ifxMenuCodeId;
	}
	public void setIfxMenuCodeId(Long ifxMenuCodeId) {
		this.ifxMenuCodeId = ifxMenuCodeId;
	}

}
