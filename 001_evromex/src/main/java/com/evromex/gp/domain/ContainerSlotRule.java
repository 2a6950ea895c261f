/*
 * Ties together a ContainerType, a ContainerTypeSlot and a ContainerSlot, with optional effective
 * and end dates. ContainerType and ContainerTypeSlot each keep a set of these rules. Each rule
 * holds single references back to them, so it is one element on the many side of both.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ContainerSlotRule extends GenericDomainObject {
	private static final long serialVersionUID = 4674167230114279500L;
	private ContainerType containerType;
	private ContainerTypeSlot containerTypeSlot;
	private ContainerSlot containerSlot;
	private Date effDate;
	private Date endDate;

	public ContainerSlotRule() {
	}

	/**
	 * Leaves effDate and endDate null; use the five-argument form or the setters when dates are
	 * needed.
	 */
	public ContainerSlotRule(ContainerType containerType,
			ContainerTypeSlot containerTypeSlot, ContainerSlot containerSlot) {
		this.containerType = containerType;
		this.containerTypeSlot = containerTypeSlot;
		this.containerSlot = containerSlot;
	}

	public ContainerSlotRule(ContainerType containerType,
			ContainerTypeSlot containerTypeSlot, ContainerSlot containerSlot,
			Date effDate, Date endDate) {
		this.containerType = containerType;
		this.containerTypeSlot = containerTypeSlot;
		this.containerSlot = containerSlot;
		this.effDate = effDate;
		this.endDate = endDate;
	}

	public ContainerType getContainerType() {
		return this.containerType;
	}

	/**
	 * Only reassigns this field; the rule is not added to or removed from any ContainerType's
	 * containerSlotRules set, so callers must keep both sides in step themselves.
	 */
	public void setContainerType(ContainerType containerType) {
		this.containerType = containerType;
	}

	public ContainerTypeSlot getContainerTypeSlot() {
		return this.containerTypeSlot;
	}

	public void setContainerTypeSlot(ContainerTypeSlot containerTypeSlot) {
		this.containerTypeSlot = containerTypeSlot;
	}

	public ContainerSlot getContainerSlot() {
		return this.containerSlot;
	}

	public void setContainerSlot(ContainerSlot containerSlot) {
		this.containerSlot = containerSlot;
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

}
