/*
 * Read-only record of one item placed in a container: the part, its slot number (a Double, so half
 * positions are possible), a quantity and a start/end TSU pair, all fixed at construction.
 */
package com.evromex.gp.reporting.diagrams.entities;

/**
 * GP entity representing an item in the contents of a Container
 */
public class ContainerContents {
	public ContainerContents(Part part, Double slotNo, Long quantity, Long startTsu, Long endTsu) {
		this.part = part;
		this.slotNo = slotNo;
		this.quantity = quantity;
		this.startTsu = startTsu;
		this.endTsu = endTsu;
	}
	private final Part part;
	private final Double slotNo;
	private final Long quantity;
	private final Long startTsu;
	private final Long endTsu;
	public Part getPart() {
		return part;
	}
	public Double getSlotNo() {
		return slotNo;
	}
	public Long getQuantity() {
		return quantity;
	}
	public Long getStartTsu() {
		return startTsu;
	}
	public Long getEndTsu() {
		return endTsu;
	}
}
