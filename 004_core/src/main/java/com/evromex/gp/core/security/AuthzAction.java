package com.evromex.gp.core.security;

public class AuthzAction {

	private String componentId;
	private String parentComponentId;
	private String componentType;
	private String privilegeName;
	private String notInPrivilegeAction;

	/**
	 * @return the componentId
	 */
	public String getComponentId() {
		return componentId;
	}

	/**
	 * @param componentId the componentId to set
	 */
	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	/**
	 * @return the parentComponentId
	 */
	public String getParentComponentId() {
		return parentComponentId;
	}

	/**
	 * @param parentComponentId the parentComponentId to set
	 */
	public void setParentComponentId(String parentComponentId) {
		this.parentComponentId = parentComponentId;
	}

	/**
	 * @return the componentType
	 */
	public String getComponentType() {
		return componentType;
	}

	/**
	 * @param componentType the componentType to set
	 */
	public void setComponentType(String componentType) {
		this.componentType = componentType;
	}

	/**
	 * @return the privilegeName
	 */
	public String getPrivilegeName() {
		return privilegeName;
	}

	/**
	 * @param privilegeName the privilegeName to set
	 */
	public void setPrivilegeName(String privilegeName) {
		this.privilegeName = privilegeName;
	}

	/**
	 * @return the notInPrivilegeAction
	 */
	public String getNotInPrivilegeAction() {
		return notInPrivilegeAction;
	}

	/**
	 * @param notInPrivilegeAction the notInPrivilegeAction to set
	 */
	public void setNotInPrivilegeAction(String notInPrivilegeAction) {
		this.notInPrivilegeAction = notInPrivilegeAction;
	}

}
