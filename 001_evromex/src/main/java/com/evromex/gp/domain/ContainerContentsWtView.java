/*
 * Carries one row of container contents as a plain field bag on top of GenericDomainObject. It
 * holds slot and container-version references, a child part and its part type, a quantity,
 * sequencing and dating values, flattened text such as part number, name, description, container
 * type name and exchange type code, and weight figures. Each of the five constructors fills a
 * different subset of fields and leaves the rest null, so a reader must know which constructor
 * built the instance or fill the gaps with setters. Accessors only read and write fields; nothing
 * is computed, validated or cross-checked, and the class defines no equals or hashCode of its own.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ContainerContentsWtView extends GenericDomainObject{

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 8160370031297096956L;
	
	/**
	 * Held apart from slot, and topSlotNo and slotNo below are separate numbers; nothing keeps
	 * them in step with the slotNo of these slot objects.
	 */
	private ContainerSlot topSlot;
	private ContainerSlot slot;
	private ContainerVrsn containerVrsn;
	private GPPart childGPPart;
	private GPPartType gpChildPartType;
	private Long qty;
	private String xsum;
	private Long startTsu;
	private Long endTsu;
	private Double loaderFactorPc;
	private Long seqNo;
	/**
	 * Stored as given: there is no check that effDate comes before endDate, and either may be
	 * null.
	 */
	private Date effDate;
	private Date endDate;
	private Double slotNo;
	private Double topSlotNo;
	/**
	 * Kept as Long flags; this class attaches no meaning to particular values and never tests
	 * them.
	 */
	private Long isLocked;
	private Long isChanged;
	/**
	 * No constructor sets this, only setExchangeType. It is unrelated to exchangeTypeCode, which
	 * the weight constructors fill, so the two can disagree.
	 */
	private ExchangeType exchangeType;
	private String gpPartNo;
	private String gpPartName;
	private String gpPartDesc;
	private String containerTypeName;
	/**
	 * versionNo and containerVrsnId are filled only through setters and are not derived from
	 * containerVrsn, even when one is present.
	 */
	private Double versionNo;
	private Long containerVrsnId;
	private String exchangeTypeCode;
	/**
	 * The parent code and parent date range are set only through setters; every constructor leaves
	 * them null.
	 */
	private String parentContainerCode;
	private Date parentEffDate;
	private Date parentEndDate;
	/**
	 * Receives the constructor argument named weight; it is stored as passed, not computed from
	 * qty and unitWeight.
	 */
	private Double currentWeight;
	private Double unitWeight;
	/**
	 * No constructor sets currentHeight, so it stays null unless setCurrentHeight is called.
	 */
	private Double currentHeight;
	private String currentName;
	
	/**
	 * Fills the reference and timing fields but none of the flattened strings except
	 * containerTypeName, and none of the weights, so getGpPartNo or getCurrentWeight return null
	 * on an instance built here.
	 */
	public ContainerContentsWtView(ContainerSlot topSlot, ContainerSlot slot, ContainerVrsn containerVrsn,
			GPPart childGPPart, GPPartType gpChildPartType, Long qty, String xsum, Long startTsu, Long endTsu,
			Double loaderFactorPc, Long seqNo, Date effDate, Date endDate, Double slotNo, Double topSlotNo,
			Long isLocked, Long isChanged, String containerTypeName) {
		super();
		this.topSlot = topSlot;
		this.slot = slot;
		this.containerVrsn = containerVrsn;
		this.childGPPart = childGPPart;
		this.gpChildPartType = gpChildPartType;
		this.containerTypeName = containerTypeName;
		this.qty = qty;
		this.xsum = xsum;
		this.startTsu = startTsu;
		this.endTsu = endTsu;
		this.loaderFactorPc = loaderFactorPc;
		this.seqNo = seqNo;
		this.effDate = effDate;
		this.endDate = endDate;
		this.slotNo = slotNo;
		this.topSlotNo = topSlotNo;
		this.isLocked = isLocked;
		this.isChanged = isChanged;
	}

	/**
	 * Builds a display row from plain values only; every object reference stays null.
	 */
	public ContainerContentsWtView(Double slotNo, String gpPartNo, String gpPartName, String gpPartDesc, Long qty,
			String containerTypeName) {
		super();
		this.slotNo = slotNo;
		this.gpPartNo = gpPartNo;
		this.gpPartName = gpPartName;
		this.gpPartDesc = gpPartDesc;
		this.qty = qty;
		this.containerTypeName = containerTypeName;
	}
	
	/**
	 * Adds exchange code, container version and weights to the slot-numbered row. The weight
	 * argument goes into currentWeight, and unitWeight is kept separately.
	 */
	public ContainerContentsWtView(Double slotNo, String gpPartNo, String gpPartName, String gpPartDesc, Long qty,
			String containerTypeName, String exchangeTypeCode, ContainerVrsn containerVrsn, Double weight, Double unitWeight, String currentName) {
		super();
		this.slotNo = slotNo;
		this.gpPartNo = gpPartNo;
		this.gpPartName = gpPartName;
		this.gpPartDesc = gpPartDesc;
		this.qty = qty;
		this.containerTypeName = containerTypeName;
		this.exchangeTypeCode = exchangeTypeCode;
		this.containerVrsn = containerVrsn;
		this.currentWeight = weight;
		this.unitWeight = unitWeight;
		this.currentName = currentName;
	}

	/**
	 * Same as the slot-numbered variant without slotNo, which stays null.
	 */
	public ContainerContentsWtView(String gpPartNo, String gpPartName, String gpPartDesc, Long qty,
			String containerTypeName) {
		super();
		this.gpPartNo = gpPartNo;
		this.gpPartName = gpPartName;
		this.gpPartDesc = gpPartDesc;
		this.qty = qty;
		this.containerTypeName = containerTypeName;
	}
	
	/**
	 * Same as the weighted slot-numbered variant, except that slotNo stays null.
	 */
	public ContainerContentsWtView(String gpPartNo, String gpPartName, String gpPartDesc, Long qty,
			String containerTypeName, String exchangeTypeCode, ContainerVrsn containerVrsn, Double weight, Double unitWeight, String currentName) {
		super();
		this.gpPartNo = gpPartNo;
		this.gpPartName = gpPartName;
		this.gpPartDesc = gpPartDesc;
		this.qty = qty;
		this.containerTypeName = containerTypeName;
		this.exchangeTypeCode = exchangeTypeCode;
		this.containerVrsn = containerVrsn;
		this.currentWeight = weight;
		this.unitWeight = unitWeight;
		this.currentName = currentName;
	}

	/**
	 * Leaves every field null; all values must arrive through setters.
	 */
	public ContainerContentsWtView() {
	}

	public ContainerSlot getTopSlot() {
		return this.topSlot;
	}

	public void setTopSlot(ContainerSlot topSlot) {
		this.topSlot = topSlot;
	}

	public ContainerSlot getSlot() {
		return this.slot;
	}

	public void setSlot(ContainerSlot slot) {
		this.slot = slot;
	}

	public ContainerVrsn getContainerVrsn() {
		return this.containerVrsn;
	}

	public void setContainerVrsn(ContainerVrsn containerVrsn) {
		this.containerVrsn = containerVrsn;
	}

	public GPPart getChildGPPart() {
		return this.childGPPart;
	}

	public void setChildGPPart(GPPart childGPPart) {
		this.childGPPart = childGPPart;
	}

	public GPPartType getGpChildPartType() {
		return this.gpChildPartType;
	}

	public void setGpChildPartType(GPPartType gpChildPartType) {
		this.gpChildPartType = gpChildPartType;
	}

	/**
	 * Returns a boxed Long that may be null, for example after the no-arg constructor; unboxing it
	 * into a long then throws NullPointerException.
	 */
	public Long getQty() {
		return this.qty;
	}

	public void setQty(Long qty) {
		this.qty = qty;
	}

	public String getXsum() {
		return this.xsum;
	}

	public void setXsum(String xsum) {
		this.xsum = xsum;
	}

	public Long getStartTsu() {
		return this.startTsu;
	}

	public void setStartTsu(Long startTsu) {
		this.startTsu = startTsu;
	}

	public Long getEndTsu() {
		return this.endTsu;
	}

	public void setEndTsu(Long endTsu) {
		this.endTsu = endTsu;
	}

	public Double getLoaderFactorPc() {
		return this.loaderFactorPc;
	}

	public void setLoaderFactorPc(Double loaderFactorPc) {
		this.loaderFactorPc = loaderFactorPc;
	}

	public Long getSeqNo() {
		return this.seqNo;
	}

	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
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
	 * A boxed Double, so compare with equals or doubleValue, since == between two Double objects
	 * compares identity.
	 */
	public Double getSlotNo() {
		return this.slotNo;
	}

	public void setSlotNo(Double slotNo) {
		this.slotNo = slotNo;
	}

	public Double getTopSlotNo() {
		return this.topSlotNo;
	}

	public void setTopSlotNo(Double topSlotNo) {
		this.topSlotNo = topSlotNo;
	}

	public Long getIsLocked() {
		return this.isLocked;
	}

	public void setIsLocked(Long isLocked) {
		this.isLocked = isLocked;
	}

	public Long getIsChanged() {
		return this.isChanged;
	}

	public void setIsChanged(Long isChanged) {
		this.isChanged = isChanged;
	}

	public ExchangeType getExchangeType() {
		return this.exchangeType;
	}

	public void setExchangeType(ExchangeType exchangeType) {
		this.exchangeType = exchangeType;
	}

	public String getGpPartNo() {
		return gpPartNo;
	}

	public void setGpPartNo(String gpPartNo) {
		this.gpPartNo = gpPartNo;
	}

	public String getGpPartName() {
		return gpPartName;
	}

	public void setGpPartName(String gpPartName) {
		this.gpPartName = gpPartName;
	}

	public String getGpPartDesc() {
		return gpPartDesc;
	}

	public void setGpPartDesc(String gpPartDesc) {
		this.gpPartDesc = gpPartDesc;
	}

	public String getContainerTypeName() {
		return containerTypeName;
	}

	public void setContainerTypeName(String containerTypeName) {
		this.containerTypeName = containerTypeName;
	}

	public Double getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(Double versionNo) {
		this.versionNo = versionNo;
	}

	public Long getContainerVrsnId() {
		return containerVrsnId;
	}

	public void setContainerVrsnId(Long containerVrsnId) {
		this.containerVrsnId = containerVrsnId;
	}

	public String getExchangeTypeCode() {
		return exchangeTypeCode;
	}

	public void setExchangeTypeCode(String exchangeTypeCode) {
		this.exchangeTypeCode = exchangeTypeCode;
	}

	public String getParentContainerCode() {
		return parentContainerCode;
	}

	public void setParentContainerCode(String parentContainerCode) {
		this.parentContainerCode = parentContainerCode;
	}

	public Date getParentEffDate() {
		return parentEffDate;
	}

	public void setParentEffDate(Date parentEffDate) {
		this.parentEffDate = parentEffDate;
	}

	public Date getParentEndDate() {
		return parentEndDate;
	}

	public void setParentEndDate(Date parentEndDate) {
		this.parentEndDate = parentEndDate;
	}

	/**
	 * Returns the stored value as is; updating qty or unitWeight later does not change it.
	 */
	public Double getCurrentWeight() {
		return currentWeight;
	}

	public void setCurrentWeight(Double currentWeight) {
		this.currentWeight = currentWeight;
	}

	public Double getUnitWeight() {
		return unitWeight;
	}

	public void setUnitWeight(Double unitWeight) {
		this.unitWeight = unitWeight;
	}

	public Double getCurrentHeight() {
		return currentHeight;
	}

	public void setCurrentHeight(Double currentHeight) {
		this.currentHeight = currentHeight;
	}

	public String getCurrentName() {
		return currentName;
	}

	public void setCurrentName(String currentName) {
		this.currentName = currentName;
	}
	
}
