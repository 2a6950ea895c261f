/*
 * Holds a container-contents row for simulation. It repeats the fields of ContainerContents and
 * adds a parent code and dates, plus current weight, height, unit weight, name and version number.
 * It does not extend ContainerContents, so the two types share no code and nothing here converts
 * one into the other. Constructors fill different subsets of fields and leave the rest null;
 * getters and setters then read and replace each field on its own.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ContainerContentsSimulationView extends GenericDomainObject {

	/**
	 * This value differs from the one in ContainerContents, and Java serialization compares it on
	 * read, so changing it stops instances written earlier from loading.
	 */
	private static final long serialVersionUID = 8160370031297096976L;
	private ContainerSlot topSlot;
	private ContainerSlot slot;
	private ContainerVrsn containerVrsn;
	private GPPart childGPPart;
	private GPPartType gpChildPartType;
	/**
	 * All fields are wrapper types and may be null, so unboxing a getter's result, such as
	 * getQty() on a default-constructed object, throws NullPointerException.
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
	private Long isLocked;	
	private Long isChanged;
	private ExchangeType exchangeType;
	private String gpPartNo;
	private String gpPartName;
	private String gpPartDesc;
	private String containerTypeName;
	private Double versionNo;
	/**
	 * Unlike ContainerContents, no constructor here sets versionNo or containerVrsnId; only their
	 * setters fill them.
	 */
	private Long containerVrsnId;
	private String exchangeTypeCode;
	/**
	 * No constructor sets parentContainerCode, parentEffDate, parentEndDate or currentHeight, so
	 * they stay null until their setters run.
	 */
	private String parentContainerCode;
	private Date parentEffDate;
	private Date parentEndDate;
	/**
	 * The constructors fill currentWeight from an argument named weight; the class has no field
	 * called weight.
	 */
	private Double currentWeight;
	private Double currentHeight;
	/**
	 * unitWeight and currentWeight are stored independently: the class never multiplies unitWeight
	 * by qty or checks that the two agree, so a caller that needs a total must compute it.
	 */
	private Double unitWeight;
	private String currentName;
	private Double currentVrsnNo;
		
	
	
	/**
	 * Makes the same assignments as the full ContainerContents constructor, so the part number,
	 * name, description and every parent and current field stay null.
	 */
	public ContainerContentsSimulationView(ContainerSlot topSlot, ContainerSlot slot,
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
		// Dates are kept by reference, so later changes to the same Date instance by the caller
		// are visible here; the Date setters behave alike.
		this.effDate = effDate;
		this.endDate = endDate;
		this.slotNo = slotNo;
		this.topSlotNo = topSlotNo;
		this.isLocked = isLocked;
		this.isChanged = isChanged;		
		
	}	
	
	/**
	 * Flat shape with a slot number and no weight data, so the current fields and containerVrsn
	 * remain null.
	 */
	public ContainerContentsSimulationView(Double slotNo, String gpPartNo, String gpPartName, String gpPartDesc, 
			Long qty, String containerTypeName){
		
		this.slotNo = slotNo;
		this.gpPartNo = gpPartNo;
		this.gpPartName = gpPartName;
		this.gpPartDesc = gpPartDesc;
		this.qty = qty;
		this.containerTypeName = containerTypeName;
		
	}
	/**
	 * Like the eleven-argument form below but also sets slotNo, and it sets exchangeTypeCode
	 * without the exchangeType object. weight and unitWeight are both Double and sit next to each
	 * other, so swapping them still compiles: passing 12.0 then 120.0 stores currentWeight 12.0
	 * and unitWeight 120.0.
	 */
	public ContainerContentsSimulationView(Double slotNo, String gpPartNo, String gpPartName, String gpPartDesc, 
			Long qty, String containerTypeName,String exchangeTypeCode,ContainerVrsn containerVrsn, Double weight,Double unitWeight,
			String currentName, Double currentVrsnNo){
		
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
		this.currentVrsnNo = currentVrsnNo;
		
	}
	/**
	 * Fills the same fields as the six-argument flat form except slotNo, which stays null.
	 */
	public ContainerContentsSimulationView(String gpPartNo, String gpPartName, String gpPartDesc, 
			Long qty, String containerTypeName){
				
		this.gpPartNo = gpPartNo;
		this.gpPartName = gpPartName;
		this.gpPartDesc = gpPartDesc;
		this.qty = qty;
		this.containerTypeName = containerTypeName;
		
	}
	
	/**
	 * Argument order matters: weight, unitWeight, currentName and currentVrsnNo follow
	 * containerVrsn, and the current fields are assigned exactly in that order.
	 */
	public ContainerContentsSimulationView(String gpPartNo, String gpPartName, String gpPartDesc, 
			Long qty, String containerTypeName,String exchangeTypeCode,ContainerVrsn containerVrsn, Double weight,Double unitWeight,
			String currentName, Double currentVrsnNo){
				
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
		this.currentVrsnNo = currentVrsnNo;
		
	}
	
	
	
	
	
	
	/**
	 * Leaves every field null for the setters to fill.
	 */
	public ContainerContentsSimulationView() {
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

	public ContainerVrsn getContainerVrsn() {
		return containerVrsn;
	}

	public void setContainerVrsn(ContainerVrsn containerVrsn) {
		this.containerVrsn = containerVrsn;
	}

	public GPPart getChildGPPart() {
		return childGPPart;
	}

	public void setChildGPPart(GPPart childGPPart) {
		this.childGPPart = childGPPart;
	}

	public GPPartType getGpChildPartType() {
		return gpChildPartType;
	}

	public void setGpChildPartType(GPPartType gpChildPartType) {
		this.gpChildPartType = gpChildPartType;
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

	public Long getIsChanged() {
		return isChanged;
	}

	public void setIsChanged(Long isChanged) {
		this.isChanged = isChanged;
	}

	public ExchangeType getExchangeType() {
		return exchangeType;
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

	public Double getCurrentWeight() {
		return currentWeight;
	}

	public void setCurrentWeight(Double currentWeight) {
		this.currentWeight = currentWeight;
	}

	public Double getCurrentHeight() {
		return currentHeight;
	}

	public void setCurrentHeight(Double currentHeight) {
		this.currentHeight = currentHeight;
	}

	public Double getUnitWeight() {
		return unitWeight;
	}

	public void setUnitWeight(Double unitWeight) {
		this.unitWeight = unitWeight;
	}

	public String getCurrentName() {
		return currentName;
	}

	public void setCurrentName(String currentName) {
		this.currentName = currentName;
	}

	public Double getCurrentVrsnNo() {
		return currentVrsnNo;
	}

	public void setCurrentVrsnNo(Double currentVrsnNo) {
		this.currentVrsnNo = currentVrsnNo;
	}

	
	
	
	
}
