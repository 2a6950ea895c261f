/*
 * Models one slot of a container version: its container type slot, the container version, a slot
 * number, a free TSU count, the next sequence, a container count and a date range. Equality and
 * hashing cover six fields, everything except effDate and endDate. These include the mutable
 * counters freeTsu, nextSequence and containerCount, so updating a counter changes the hash, and
 * two slots with the same number but different counters are unequal.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ContainerSlot extends GenericDomainObject {
	private static final long serialVersionUID = -3735355794431902698L;
	
	private ContainerTypeSlot containerTypeSlot;
	private ContainerVrsn containerVrsn;
	/**
	 * A boxed Double, so compare with equals, since == on two Double objects tests identity.
	 */
	private Double slotNo;
	private Long freeTsu;
	private Long nextSequence;
	private Long containerCount;
	private Date effDate;
	private Date endDate;


	/**
	 * Leaves containerTypeSlot and endDate null. A null containerTypeSlot still takes part in
	 * equality, matching only another null.
	 */
	public ContainerSlot(ContainerVrsn containerVrsn, Double slotNo, Long freeTsu, Long nextSequence,
			Long containerCount, Date effDate) {
		super();
		this.containerVrsn = containerVrsn;
		this.slotNo = slotNo;
		this.freeTsu = freeTsu;
		this.nextSequence = nextSequence;
		this.containerCount = containerCount;
		this.effDate = effDate;
	}
	
	public ContainerSlot(ContainerTypeSlot containerTypeSlot, ContainerVrsn containerVrsn, Double slotNo, Long freeTsu,
			Long nextSequence, Long containerCount, Date effDate, Date endDate) {
		super();
		this.containerTypeSlot = containerTypeSlot;
		this.containerVrsn = containerVrsn;
		this.slotNo = slotNo;
		this.freeTsu = freeTsu;
		this.nextSequence = nextSequence;
		this.containerCount = containerCount;
		this.effDate = effDate;
		this.endDate = endDate;
	}
	
	/**
	 * Every field is null, so two slots built this way are equal and both hash to 31^6 =
	 * 887503681.
	 */
	public ContainerSlot() {
	}
	
	
	public ContainerTypeSlot getContainerTypeSlot() {
		return this.containerTypeSlot;
	}

	public void setContainerTypeSlot(ContainerTypeSlot containerTypeSlot) {
		this.containerTypeSlot = containerTypeSlot;
	}


	public ContainerVrsn getContainerVrsn() {
		return this.containerVrsn;
	}

	public void setContainerVrsn(ContainerVrsn containerVrsn) {
		this.containerVrsn = containerVrsn;
	}


	public Double getSlotNo() { return this.slotNo; }
	
	public void setSlotNo(Double slotNo) { this.slotNo = slotNo; }
	
	public Long getFreeTsu() { return this.freeTsu; }
	
	/**
	 * freeTsu, nextSequence and containerCount feed hashCode. Remove a slot from any HashSet, or
	 * from a HashMap key position, before calling these setters, and re-add it afterwards.
	 */
	public void setFreeTsu(Long freeTsu) { this.freeTsu = freeTsu; }
	
	public Long getNextSequence() { return this.nextSequence; }
	
	public void setNextSequence(Long nextSequence) { this.nextSequence = nextSequence; }
	
	public Long getContainerCount() { return this.containerCount; }
	
	public void setContainerCount(Long containerCount) { this.containerCount = containerCount; }
	
	public Date getEffDate() { return this.effDate; }
	
	public void setEffDate(Date effDate) { this.effDate = effDate; }

	public Date getEndDate() { return this.endDate; }
	
	public void setEndDate(Date endDate) { this.endDate = endDate; }
	
	

	/**
	 * Folds the six fields in declaration order with multiplier 31, with null counting as 0; int
	 * overflow wraps silently, which does not affect hashing.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((containerCount == null) ? 0 : containerCount.hashCode());
		result = prime * result + ((containerTypeSlot == null) ? 0 : containerTypeSlot.hashCode());
		result = prime * result + ((containerVrsn == null) ? 0 : containerVrsn.hashCode());
		result = prime * result + ((freeTsu == null) ? 0 : freeTsu.hashCode());
		result = prime * result + ((nextSequence == null) ? 0 : nextSequence.hashCode());
		result = prime * result + ((slotNo == null) ? 0 : slotNo.hashCode());
		return result;
	}

	/**
	 * Uses getClass, so subclasses never compare equal, and does not call super.equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ContainerSlot other = (ContainerSlot) obj;
		if (containerCount == null) {
			if (other.containerCount != null)
				return false;
		} else if (!containerCount.equals(other.containerCount))
			return false;
		if (containerTypeSlot == null) {
			if (other.containerTypeSlot != null)
				return false;
		} else if (!containerTypeSlot.equals(other.containerTypeSlot))
			return false;
		if (containerVrsn == null) {
			if (other.containerVrsn != null)
				return false;
		} else if (!containerVrsn.equals(other.containerVrsn))
			return false;
		if (freeTsu == null) {
			if (other.freeTsu != null)
				return false;
		} else if (!freeTsu.equals(other.freeTsu))
			return false;
		if (nextSequence == null) {
			if (other.nextSequence != null)
				return false;
		} else if (!nextSequence.equals(other.nextSequence))
			return false;
		// Double.equals compares bit patterns, so a slot number of 0.0 and one of -0.0 differ,
		// while two NaN values are equal.
		if (slotNo == null) {
			if (other.slotNo != null)
				return false;
		} else if (!slotNo.equals(other.slotNo))
			return false;
		return true;
	}
	
	
	
}
