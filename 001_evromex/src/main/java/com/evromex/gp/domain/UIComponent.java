/*
 * Describes a UI component using string fields only: its id, its parent's id, a type, an internal
 * name and a notInPrivilegeAction value.
 */
package com.evromex.gp.domain;

public class UIComponent extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String componentId;
	/**
	 * parentId holds another component's id as plain text. Nothing here checks that such a
	 * component exists, and null is accepted.
	 */
	private String parentId;
	private String type;
	private String internalName;
	/**
	 * A free String; this class gives it no fixed set of allowed values.
	 */
	private String notInPrivilegeAction;

	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getInternalName() {
		return internalName;
	}

	public void setInternalName(String internalName) {
		this.internalName = internalName;
	}

	public String getNotInPrivilegeAction() {
		return notInPrivilegeAction;
	}

	public void setNotInPrivilegeAction(String notInPrivilegeAction) {
		this.notInPrivilegeAction = notInPrivilegeAction;
	}
}
