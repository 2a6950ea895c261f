/*
 * Flat row pairing a container type's id, code and name with a slot rule's id, code and name,
 * holding plain values instead of object references. Each field has only a getter and setter. The
 * class has no constructor but the implicit default one, so rows are filled field by field.
 */
package com.evromex.gp.domain;

/**
 * View of Container type slot and rules assigned to the container.
 */
public class ContainerTypeSlotRulesView extends GenericDomainObject {
	private Long containerTypeId;
	private String containerTypeCode;
	private String containerTypeName;
	/**
	 * Ids are Long and null until set, so a row built without them has no key to match on.
	 */
	private Long slotRuleId;
	private String slotRuleCode;
	private String slotRuleName;
	
	public Long getContainerTypeId() {
		return containerTypeId;
	}
	public void setContainerTypeId(Long containerTypeId) {
		this.containerTypeId = containerTypeId;
	}
	public String getContainerTypeCode() {
		return containerTypeCode;
	}
	public void setContainerTypeCode(String containerTypeCode) {
		this.containerTypeCode = containerTypeCode;
	}
	public String getContainerTypeName() {
		return containerTypeName;
	}
	public void setContainerTypeName(String containerTypeName) {
		this.containerTypeName = containerTypeName;
	}
	public Long getSlotRuleId() {
		return slotRuleId;
	}
	public void setSlotRuleId(Long slotRuleId) {
		this.slotRuleId = slotRuleId;
	}
	public String getSlotRuleCode() {
		return slotRuleCode;
	}
	public void setSlotRuleCode(String slotRuleCode) {
		this.slotRuleCode = slotRuleCode;
	}
	public String getSlotRuleName() {
		return slotRuleName;
	}
	public void setSlotRuleName(String slotRuleName) {
		this.slotRuleName = slotRuleName;
	}
	
}
