/*
 * Represents one numbered slot belonging to a ContainerType, with a visibility flag, an edit flag
 * and a date range. It is the parent of two sets, the slot rules naming it and its ContainerSlot
 * entries, and both start empty. ContainerType in turn keeps these objects in its
 * containerTypeSlots set.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ContainerTypeSlot extends GenericDomainObject {
	private static final long serialVersionUID = 5235596240368670958L;
	private ContainerType containerType;
	/**
	 * A Double, so a slot number such as 2.5 can be stored alongside whole numbers.
	 */
	private Double slotNo;
	/**
	 * Numeric flag, not Boolean, and null until set; isEditable below is a Boolean set only by its
	 * setter.
	 */
	private Long isVisible;
	private Date effDate;
	private Date endDate;
	private Boolean isEditable;

	private Set<ContainerSlotRule> containerSlotRules = new HashSet<ContainerSlotRule>(
			0);
	private Set<ContainerSlot> containerSlots = new HashSet<ContainerSlot>(0);

	public ContainerTypeSlot() {
	}

	public ContainerTypeSlot(ContainerType containerType, Double slotNo) {
		this.containerType = containerType;
		this.slotNo = slotNo;
	}

	/**
	 * Stores both sets by reference; passing null leaves that collection null rather than empty,
	 * so its getter would return null.
	 */
	public ContainerTypeSlot(ContainerType containerType, Double slotNo,
			Long isVisible, Date effDate, Date endDate,
			Set<ContainerSlotRule> containerSlotRules,
			Set<ContainerSlot> containerSlots) {
		this.containerType = containerType;
		this.slotNo = slotNo;
		this.isVisible = isVisible;
		this.effDate = effDate;
		this.endDate = endDate;
		this.containerSlotRules = containerSlotRules;
		this.containerSlots = containerSlots;
	}

	public ContainerType getContainerType() {
		return this.containerType;
	}

	/**
	 * Changing the owner here does not remove this slot from the previous ContainerType's
	 * containerTypeSlots set.
	 */
	public void setContainerType(ContainerType containerType) {
		this.containerType = containerType;
	}

	public Double getSlotNo() {
		return this.slotNo;
	}

	public void setSlotNo(Double slotNo) {
		this.slotNo = slotNo;
	}

	public Long getIsVisible() {
		return this.isVisible;
	}

	public void setIsVisible(Long isVisible) {
		this.isVisible = isVisible;
	}

	public Date getEffDate() {
		return this.effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Boolean getIsEditable() {
		return isEditable;
	}

	public void setIsEditable(Boolean isEditable) {
		this.isEditable = isEditable;
	}

	public Set<ContainerSlotRule> getContainerSlotRules() {
		return this.containerSlotRules;
	}

	public void setContainerSlotRules(
			Set<ContainerSlotRule> containerSlotRules) {
		this.containerSlotRules = containerSlotRules;
	}

	public Set<ContainerSlot> getContainerSlots() {
		return this.containerSlots;
	}

	public void setContainerSlots(Set<ContainerSlot> containerSlots) {
		this.containerSlots = containerSlots;
	}

}
