/*
 * Holds one row of container contents as a mutable bean. Several constructors each fill a
 * different subset of fields and leave the rest null, and plain getters and setters read and
 * replace fields afterwards. Two parallel shapes coexist: one with linked objects (slots, version,
 * child part, part type) and one with flat values (part number, name, description, type name,
 * version number). Nothing in the class derives one shape from the other, so callers must read the
 * fields that their constructor or setters actually filled.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ContainerContents extends GenericDomainObject{

	/**
	 * Java serialization checks this value when it reads a stored instance, so changing it makes
	 * instances serialized earlier fail to load.
	 */
	private static final long serialVersionUID = 8160370031297096956L;
	/**
	 * topSlot and slot are object references while topSlotNo and slotNo are separate numbers, and
	 * setting one never updates the other.
	 */
	private ContainerSlot topSlot;
	private ContainerSlot slot;
	private ContainerVrsn containerVrsn;
	private GPPart childGPPart;
	private GPPartType gpChildPartType;
	/**
	 * Every field uses a wrapper type, so any of them can be null; unboxing a null, for example
	 * long q = getQty() on an object made by the no-argument constructor, throws
	 * NullPointerException.
	 */
	private Long qty;
	private String xsum;
	private Long startTsu;
	private Long endTsu;
	private Double loaderFactorPc;
	private Long seqNo;
	private Date effDate;
	private Date endDate;	
	private Double slotNo; 
	private Double topSlotNo;
	/**
	 * isLocked and isChanged are Long rather than boolean, and the class accepts any value,
	 * including null, without checking it.
	 */
	private Long isLocked;	
	private Long isChanged;
	private ExchangeType exchangeType;
	private String gpPartNo;
	private String gpPartName;
	private String gpPartDesc;
	private String containerTypeName;
	private Double versionNo;
	/**
	 * containerVrsnId is held apart from containerVrsn, and neither constructors nor setters keep
	 * the id in step with the referenced version.
	 */
	private Long containerVrsnId;
	private String exchangeTypeCode;
	/**
	 * No constructor sets the temp fields or contentsFlag, so they stay null until their setters
	 * are called.
	 */
	private Long tempChildGpPartId;
	private Long tempLoadDown;
	private Long tempFixedSlot;
	private String contentsFlag;
		
	
	
	/**
	 * Fills the object-graph shape, the dates and the counters. It leaves gpPartNo, gpPartName,
	 * gpPartDesc, versionNo, containerVrsnId, exchangeType, exchangeTypeCode, the temp fields and
	 * contentsFlag null.
	 */
	public ContainerContents(ContainerSlot topSlot, ContainerSlot slot,
			ContainerVrsn containerVrsn, GPPart childGPPart, GPPartType gpChildPartType, Long qty,
			String xsum, Long startTsu, Long endTsu, Double loaderFactorPc,
			Long seqNo, Date effDate, Date endDate, Double slotNo, Double topSlotNo,Long isLocked,
			Long isChanged,String containerTypeName){
		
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
		// Date objects are stored as passed, without copying, so a caller's later change to the
		// same Date instance shows up here; the Date setters behave the same way.
		this.effDate = effDate;
		this.endDate = endDate;
		this.slotNo = slotNo;
		this.topSlotNo = topSlotNo;
		this.isLocked = isLocked;
		this.isChanged = isChanged;
		
				
	}	
	
	/**
	 * Flat shape with a slot number: childGPPart, containerVrsn and the slot objects stay null, so
	 * part data must be read through getGpPartNo and its siblings.
	 */
	public ContainerContents(Double slotNo, String gpPartNo, String gpPartName, String gpPartDesc, 
			Long qty, String containerTypeName){
		
		this.slotNo = slotNo;
		this.gpPartNo = gpPartNo;
		this.gpPartName = gpPartName;
		this.gpPartDesc = gpPartDesc;
		this.qty = qty;
		this.containerTypeName = containerTypeName;
		
	}
	/**
	 * Same as the six-argument flat constructor plus exchangeTypeCode and containerVrsn; only the
	 * exchange type's code is set, not the exchangeType object.
	 */
	public ContainerContents(Double slotNo, String gpPartNo, String gpPartName, String gpPartDesc, 
			Long qty, String containerTypeName,String exchangeTypeCode,ContainerVrsn containerVrsn){
		
		this.slotNo = slotNo;
		this.gpPartNo = gpPartNo;
		this.gpPartName = gpPartName;
		this.gpPartDesc = gpPartDesc;
		this.qty = qty;
		this.containerTypeName = containerTypeName;
		this.exchangeTypeCode = exchangeTypeCode;
		this.containerVrsn = containerVrsn;
		
	}
	/**
	 * Fills the same fields as the six-argument flat form except slotNo, which stays null.
	 */
	public ContainerContents(String gpPartNo, String gpPartName, String gpPartDesc, 
			Long qty, String containerTypeName){
				
		this.gpPartNo = gpPartNo;
		this.gpPartName = gpPartName;
		this.gpPartDesc = gpPartDesc;
		this.qty = qty;
		this.containerTypeName = containerTypeName;
		
	}
	
	public ContainerContents(String gpPartNo, String gpPartName, String gpPartDesc, 
			Long qty, String containerTypeName,String exchangeTypeCode,ContainerVrsn containerVrsn){
				
		this.gpPartNo = gpPartNo;
		this.gpPartName = gpPartName;
		this.gpPartDesc = gpPartDesc;
		this.qty = qty;
		this.containerTypeName = containerTypeName;
		this.exchangeTypeCode = exchangeTypeCode;
		this.containerVrsn = containerVrsn;
		
	}
	
	/**
	 * Java picks the overload by arity and first type: four arguments starting with a Double
	 * select this one, and five starting with a Long select the next. For example, new
	 * ContainerContents(2.0, 3.0, "P1", 5L) sets versionNo 2.0 and slotNo 3.0 and leaves
	 * containerVrsnId null.
	 */
	public ContainerContents(Double versionNo, Double slotNo, String gpPartNo,  
			Long qty){
		
		this.versionNo = versionNo;
		this.slotNo = slotNo;
		this.gpPartNo = gpPartNo;
		this.qty = qty;
		
	}
	
	public ContainerContents(Long containerVrsnId,Double versionNo, Double slotNo, String gpPartNo,  
			Long qty){
		
		this.containerVrsnId = containerVrsnId;
		this.versionNo = versionNo;
		this.slotNo = slotNo;
		this.gpPartNo = gpPartNo;
		this.qty = qty;
		
	}
	
	
	/**
	 * Leaves every field null, so all values must come through the setters.
	 */
	public ContainerContents() {
	}

	public ContainerSlot getTopSlot() {
		return topSlot;
	}

	public void setTopSlot(ContainerSlot topSlot) {
		this.topSlot = topSlot;
	}

	public ContainerSlot getSlot() {
		return slot;
	}

	public void setSlot(ContainerSlot slot) {
		this.slot = slot;
	}

	public GPPart getChildGPPart() {
		return childGPPart;
	}

	public void setChildGPPart(GPPart childGPPart) {
		this.childGPPart = childGPPart;
	}

	public Long getQty() {
		return qty;
	}

	public void setQty(Long qty) {
		this.qty = qty;
	}

	public String getXsum() {
		return xsum;
	}

	public void setXsum(String xsum) {
		this.xsum = xsum;
	}

	public Long getStartTsu() {
		return startTsu;
	}

	public void setStartTsu(Long startTsu) {
		this.startTsu = startTsu;
	}

	public Long getEndTsu() {
		return endTsu;
	}

	public void setEndTsu(Long endTsu) {
		this.endTsu = endTsu;
	}

	public Double getLoaderFactorPc() {
		return loaderFactorPc;
	}

	public void setLoaderFactorPc(Double loaderFactorPc) {
		this.loaderFactorPc = loaderFactorPc;
	}

	public Long getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Double getSlotNo() {
		return slotNo;
	}

	public void setSlotNo(Double slotNo) {
		this.slotNo = slotNo;
	}

	public Double getTopSlotNo() {
		return topSlotNo;
	}

	public void setTopSlotNo(Double topSlotNo) {
		this.topSlotNo = topSlotNo;
	}

	public Long getIsLocked() {
		return isLocked;
	}

	public void setIsLocked(Long isLocked) {
		this.isLocked = isLocked;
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

	

	public ContainerVrsn getContainerVrsn() {
		return containerVrsn;
	}

	public void setContainerVrsn(ContainerVrsn containerVrsn) {
		this.containerVrsn = containerVrsn;
	}

	public GPPartType getGpChildPartType() {
		return gpChildPartType;
	}

	public void setGpChildPartType(GPPartType gpChildPartType) {
		this.gpChildPartType = gpChildPartType;
	}

	public String getContainerTypeName() {
		return containerTypeName;
	}

	public void setContainerTypeName(String containerTypeName) {
		this.containerTypeName = containerTypeName;
	}

	public void setVersionNo(Double versionNo) {
		this.versionNo = versionNo;
	}
	
	public Double getVersionNo() {
		return versionNo;
	}

	public Long getTempChildGpPartId() {
		return tempChildGpPartId;
	}

	public void setTempChildGpPartId(Long tempChildGpPartId) {
		this.tempChildGpPartId = tempChildGpPartId;
	}

	public Long getContainerVrsnId() {
		return containerVrsnId;
	}

	public void setContainerVrsnId(Long containerVrsnId) {
		this.containerVrsnId = containerVrsnId;
	}

	public Long getTempLoadDown() {
		return tempLoadDown;
	}

	public void setTempLoadDown(Long tempLoadDown) {
		this.tempLoadDown = tempLoadDown;
	}
	
	public Long getTempFixedSlot() {
		return tempFixedSlot;
	}

	public void setTempFixedSlot(Long tempFixedSlot) {
		this.tempFixedSlot = tempFixedSlot;
	}

	public String getContentsFlag() {
		return contentsFlag;
	}

	public void setContentsFlag(String contentsFlag) {
		this.contentsFlag = contentsFlag;
	}



	public ExchangeType getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(ExchangeType exchangeType) {
		this.exchangeType = exchangeType;
	}

	public Long getIsChanged() {
		return isChanged;
	}

	public void setIsChanged(Long isChanged) {
		this.isChanged = isChanged;
	}

	public String getExchangeTypeCode() {
		return exchangeTypeCode;
	}

	public void setExchangeTypeCode(String exchangeTypeCode) {
		this.exchangeTypeCode = exchangeTypeCode;
	}

	
	
	
	
}
