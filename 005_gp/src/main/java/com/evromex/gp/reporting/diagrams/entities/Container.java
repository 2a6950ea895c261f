/*
 * Immutable container entity, built from a part identity plus slot layout, wheel, exchange-type
 * and equipment attributes, that also collects mutable contents through add. Each add records a
 * ContainerContents entry, and nested containers are also indexed by their version id so a child
 * can be looked up directly. Getters expose contents and sub-containers as read-only views that
 * still reflect later adds.
 */
package com.evromex.gp.reporting.diagrams.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GP entity representing a container
 *
 */
public class Container extends Part{

	/**
	 * Only two lists are wrapped, not copied, so later changes to the caller's lists show through.
	 * A null dividerSlot stays null, while a null hiddenSlots becomes an empty list, so callers
	 * must null-check only the first.
	 */
	public Container(String partNo, String partName, String partVersion, Long containerVrsnId, String containerCode,
			String containerName, String colour, Integer numberOfWheels, Integer numberOfSlots, Integer slotDepthTsu,
			Double slotHeight, Long exchangeTypeId, String exchangeTypeCode, Long equipmentTypeId, boolean mmUsable,
			boolean includeInAcm, boolean hasHalfSlots, List<Integer> dividerSlot, List<String> hiddenSlots, Double lastVisibleSlot) {
		super(partNo, partName, partVersion);
		this.containerVrsnId = containerVrsnId;
		this.containerCode = containerCode;
		this.containerName = containerName;
		this.colour = colour;
		this.numberOfWheels = numberOfWheels;
		this.numberOfSlots = numberOfSlots;
		this.slotDepthTsu = slotDepthTsu;
		this.slotHeight = slotHeight;
		this.exchangeTypeId = exchangeTypeId;
		this.exchangeTypeCode = exchangeTypeCode;
		this.equipmentTypeId = equipmentTypeId;
		this.mmUsable = mmUsable;
		this.includeInAcm = includeInAcm;
		this.hasHalfSlots = hasHalfSlots;
		if(dividerSlot != null) {
			this.dividerSlot = Collections.unmodifiableList(dividerSlot);
		} else {
			this.dividerSlot = null;
		}
		if(hiddenSlots != null) {
			this.hiddenSlots = Collections.unmodifiableList(hiddenSlots);
		} else {
			this.hiddenSlots = Collections.emptyList();
		}
		// Without an explicit last visible slot the slot count is used, e.g. numberOfSlots 12
		// gives 12.0; in that case numberOfSlots must be non-null or the unboxing throws.
		if(lastVisibleSlot != null) {
			this.lastVisibleSlot = lastVisibleSlot;
		} else {
			this.lastVisibleSlot = numberOfSlots.doubleValue();
		}
	}

	private final Long containerVrsnId;
	private final String containerCode;
	private final String containerName;
	private final String colour;
	private final Integer numberOfWheels;
	private final Integer numberOfSlots;
	private final boolean hasHalfSlots;
	private final Integer slotDepthTsu;
	private final Double slotHeight;
	/**
	 * Every added item in insertion order, including nested containers.
	 */
	private final List<ContainerContents> contents = new ArrayList<ContainerContents>();
	/**
	 * Nested containers keyed by container version id; a second child with the same id replaces
	 * the map entry while both stay in contents.
	 */
	private final Map<Long,ContainerContents> subContainers = new HashMap<Long, ContainerContents>();
	private final Long exchangeTypeId;
	private final String exchangeTypeCode;
	private final Long equipmentTypeId;
	private final boolean mmUsable;
	private final boolean includeInAcm;
	private final List<Integer> dividerSlot;
	private final List<String> hiddenSlots;
	private final Double lastVisibleSlot;

	public Long getContainerVrsnId() {
		return containerVrsnId;
	}

	public String getContainerCode() {
		return containerCode;
	}

	public String getContainerName() {
		return containerName;
	}

	public String getColour() {
		return colour;
	}

	public Integer getNumberOfWheels() {
		return numberOfWheels;
	}

	public Integer getNumberOfSlots() {
		return numberOfSlots;
	}
	
	public Double getSlotHeight() {
		return slotHeight;
	}

	/**
	 * Read-only view over the live list, so items added afterwards appear in it.
	 */
	public List<ContainerContents> getContents() {
		return Collections.unmodifiableList(contents);
	}

	public Map<Long, ContainerContents> getSubContainers() {
		return Collections.unmodifiableMap(subContainers);
	}

	/**
	 * Wraps the part with its slot, quantity and TSU range, appends it, and indexes it when it is
	 * a Container; returns this so calls can be chained, e.g. c.add(a, 1.0, 2L, 0L, 5L).add(b,
	 * 2.5, 1L, 0L, 3L).
	 */
	public Container add(Part p, Double slotNo, Long quantity, Long startTsu, Long endTsu) {
		ContainerContents cc = new ContainerContents(p,slotNo,quantity,startTsu,endTsu);
		contents.add(cc);
		if(p instanceof Container) {
			subContainers.put( ((Container)p).getContainerVrsnId(), cc);
		}
		return this;
	}
	public Integer getSlotDepthTsu() {
		return slotDepthTsu;
	}
	
	public Long getExchangeTypeId() {
		return exchangeTypeId;
	}
	
	public Long getEquipmentTypeId() {
		return equipmentTypeId;
	}
	
	public boolean isMmUsable() {
		return mmUsable;
	}
	
	public boolean isIncludeInAcm() {
		return includeInAcm;
	}

	public boolean isHasHalfSlots() {
		return hasHalfSlots;
	}

	public List<Integer> getDividerSlot() {
		return dividerSlot;
	}

	public String getExchangeTypeCode() {
		return exchangeTypeCode;
	}

	public List<String> getHiddenSlots() {
		return hiddenSlots;
	}

	public Double getLastVisibleSlot() {
		return lastVisibleSlot;
	}

}
