/*
 * Describes a kind of container: its code, name and description, slot count and slot dimensions,
 * wheel count, stowage space needed, several numeric flags and a date range. It is the parent end
 * of six collections of related objects (stowage type and bay rules, type slots, slot rules,
 * versions and parts), each a Set that starts empty. Objects built by the no-argument or
 * two-argument constructors keep those empty sets; the large constructor replaces them with
 * whatever sets it is given. Every member is a plain field with a getter and setter and no derived
 * logic.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ContainerType extends GenericDomainObject {
	private static final long serialVersionUID = -5093345052277274883L;
	private String containerTypeCode;
	private String containerTypeName;
	private String containerTypeDesc;
	/**
	 * Stored apart from containerTypeSlots; nothing here keeps this number equal to that set's
	 * size.
	 */
	private Long slotCount;
	private Long wheelCount;
	private Double stowageSpaceReq;
	/**
	 * Slot sizes are in TSU; height is a Double while depth and width are Long, so only height can
	 * take a fractional value such as 1.5.
	 */
	private Double slotHeightTsu;
	private Long slotDepthTsu;
	private Long slotWidthTsu;
	/**
	 * hasHalfSlots, isTray and isVirtual are flags held as Long rather than Boolean, so code
	 * reading them compares numbers and must allow for null on objects that are not fully filled.
	 */
	private Long hasHalfSlots;
	private String dividerSlot;
	private Colour colour;
	private Date effDate;
	private Date endDate;
	/**
	 * Unlike the numeric flags this one is a Boolean; no constructor sets it, so it stays null
	 * until setIsEditable is called.
	 */
	private Boolean isEditable;
	private Long isTray;
	private Long isVirtual;

	public Long getIsTray() {
		return isTray;
	}

	public void setIsTray(Long isTray) {
		this.isTray = isTray;
	}


	/**
	 * Each set is given initial capacity 0, so an object built without collections reads as empty,
	 * not null, until a setter or the full constructor swaps it out.
	 */
	private Set<StowageTypeRule> stowageTypeRules = new HashSet<StowageTypeRule>(
			0);
	private Set<ContainerTypeSlot> containerTypeSlots = new HashSet<ContainerTypeSlot>(
			0);
	private Set<ContainerSlotRule> containerSlotRules = new HashSet<ContainerSlotRule>(
			0);
	private Set<StowageBayRule> stowageBayRules = new HashSet<StowageBayRule>(0);
	private Set<ContainerVrsn> containerVrsns = new HashSet<ContainerVrsn>(0);
	private Set<ContainerTypePart> containerTypeParts = new HashSet<ContainerTypePart>(
			0);

	public ContainerType() {
	}

	/**
	 * Minimal form holding only the code and half-slot flag; every other scalar field stays null
	 * and all six sets stay empty.
	 */
	public ContainerType(String containerTypeCode, Long hasHalfSlots) {
		this.containerTypeCode = containerTypeCode;
		this.hasHalfSlots = hasHalfSlots;
	}

	/**
	 * The six sets are kept as passed, not copied, so later changes made through the caller's
	 * reference show up here, and a null argument leaves that field null instead of an empty set.
	 */
	public ContainerType(String containerTypeCode, String containerTypeName,
			String containerTypeDesc, Long slotCount, String displayColour,
			Long wheelCount, Double stowageSpaceReq, Double slotHeightTsu,
			Long slotDepthTsu, Long slotWidthTsu, Long hasHalfSlots,
			String dividerSlot, Date effDate, Date endDate,
			Set<StowageTypeRule> stowageTypeRules,
			Set<ContainerTypeSlot> containerTypeSlots,
			Set<ContainerSlotRule> containerSlotRules,
			Set<StowageBayRule> stowageBayRules,
			Set<ContainerVrsn> containerVrsns,
			Set<ContainerTypePart> containerTypeParts) {
		this.containerTypeCode = containerTypeCode;
		this.containerTypeName = containerTypeName;
		this.containerTypeDesc = containerTypeDesc;
		this.slotCount = slotCount;
		this.wheelCount = wheelCount;
		this.stowageSpaceReq = stowageSpaceReq;
		this.slotHeightTsu = slotHeightTsu;
		this.slotDepthTsu = slotDepthTsu;
		this.slotWidthTsu = slotWidthTsu;
		this.hasHalfSlots = hasHalfSlots;
		this.dividerSlot = dividerSlot;
		this.effDate = effDate;
		this.endDate = endDate;
		this.stowageTypeRules = stowageTypeRules;
		this.containerTypeSlots = containerTypeSlots;
		this.containerSlotRules = containerSlotRules;
		this.stowageBayRules = stowageBayRules;
		this.containerVrsns = containerVrsns;
		this.containerTypeParts = containerTypeParts;
	}

	public Colour getColour() {
		return colour;
	}

	public void setColour(Colour colour) {
		this.colour = colour;
	}

	public String getContainerTypeCode() {
		return this.containerTypeCode;
	}

	public void setContainerTypeCode(String containerTypeCode) {
		this.containerTypeCode = containerTypeCode;
	}

	public String getContainerTypeName() {
		return this.containerTypeName;
	}

	public void setContainerTypeName(String containerTypeName) {
		this.containerTypeName = containerTypeName;
	}

	public String getContainerTypeDesc() {
		return this.containerTypeDesc;
	}

	public void setContainerTypeDesc(String containerTypeDesc) {
		this.containerTypeDesc = containerTypeDesc;
	}

	public Long getSlotCount() {
		return this.slotCount;
	}

	public void setSlotCount(Long slotCount) {
		this.slotCount = slotCount;
	}

	public Long getWheelCount() {
		return this.wheelCount;
	}

	public void setWheelCount(Long wheelCount) {
		this.wheelCount = wheelCount;
	}

	public Double getStowageSpaceReq() {
		return this.stowageSpaceReq;
	}

	public void setStowageSpaceReq(Double stowageSpaceReq) {
		this.stowageSpaceReq = stowageSpaceReq;
	}

	public Double getSlotHeightTsu() {
		return this.slotHeightTsu;
	}

	public void setSlotHeightTsu(Double slotHeightTsu) {
		this.slotHeightTsu = slotHeightTsu;
	}

	public Long getSlotDepthTsu() {
		return this.slotDepthTsu;
	}

	public void setSlotDepthTsu(Long slotDepthTsu) {
		this.slotDepthTsu = slotDepthTsu;
	}

	public Long getSlotWidthTsu() {
		return this.slotWidthTsu;
	}

	public void setSlotWidthTsu(Long slotWidthTsu) {
		this.slotWidthTsu = slotWidthTsu;
	}

	public Long getHasHalfSlots() {
		return this.hasHalfSlots;
	}

	public void setHasHalfSlots(Long hasHalfSlots) {
		this.hasHalfSlots = hasHalfSlots;
	}

	public String getDividerSlot() {
		return this.dividerSlot;
	}

	public void setDividerSlot(String dividerSlot) {
		this.dividerSlot = dividerSlot;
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

	/**
	 * Collection getters return the stored Set itself; adding to it changes this object directly,
	 * but this class does not set the other side's back reference, such as a ContainerSlotRule's
	 * containerType.
	 */
	public Set<StowageTypeRule> getStowageTypeRules() {
		return this.stowageTypeRules;
	}

	public void setStowageTypeRules(Set<StowageTypeRule> stowageTypeRules) {
		this.stowageTypeRules = stowageTypeRules;
	}

	public Set<ContainerTypeSlot> getContainerTypeSlots() {
		return this.containerTypeSlots;
	}

	public void setContainerTypeSlots(Set<ContainerTypeSlot> containerTypeSlots) {
		this.containerTypeSlots = containerTypeSlots;
	}

	public Set<ContainerSlotRule> getContainerSlotRules() {
		return this.containerSlotRules;
	}

	public void setContainerSlotRules(
			Set<ContainerSlotRule> containerSlotRules) {
		this.containerSlotRules = containerSlotRules;
	}

	public Set<StowageBayRule> getStowageBayRules() {
		return this.stowageBayRules;
	}

	public void setStowageBayRules(Set<StowageBayRule> stowageBayRules) {
		this.stowageBayRules = stowageBayRules;
	}

	public Set<ContainerVrsn> getContainerVrsns() {
		return this.containerVrsns;
	}

	public void setContainerVrsns(Set<ContainerVrsn> containerVrsns) {
		this.containerVrsns = containerVrsns;
	}

	public Set<ContainerTypePart> getContainerTypeParts() {
		return this.containerTypeParts;
	}

	public void setContainerTypeParts(Set<ContainerTypePart> containerTypeParts) {
		this.containerTypeParts = containerTypeParts;
	}

	public void setIsEditable(Boolean isEditable) {
		this.isEditable = isEditable;
	}

	public Boolean getIsEditable() {
		return isEditable;
	}

	/**
	 * isVirtual, like isTray, is reachable only through its accessors and is left null by every
	 * constructor.
	 */
	public Long getIsVirtual() {
		return isVirtual;
	}

	public void setIsVirtual(Long isVirtual) {
		this.isVirtual = isVirtual;
	}
	

}
