/*
 * Carries one flattened record that combines a product, a container hierarchy (top, parent and own
 * container codes, names and version numbers, plus depth and seq), a module and stowage bay, and
 * flight-schedule data such as flight number, leg, ports and effective dates. Its identity is kept
 * apart, in the single ContainerUsageFltSchdViewPK object held in one field. The other fields are
 * independent private state, reached through plain getters and setters that do no validation,
 * conversion or copying. Every field is a wrapper or reference type, so each stays null until its
 * setter is called.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ContainerUsageFltSchdView extends GenericDomainObject {

	/**
	 * Fixed stream identifier that Java serialization checks if instances are serialized; changing
	 * it makes earlier serialized forms fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -6003504898677667225L;

	/**
	 * Holds the identifying key values apart from the descriptive fields below. The setter stores
	 * the given reference, so later changes to that key object show through this record.
	 */
	private ContainerUsageFltSchdViewPK containerUsageFltSchdViewPK;

	private String aircraftLayoutCode;

	/**
	 * Held as a Long here, while ContainerUsageModView keeps its containerVrsnId as a String, so
	 * copying between the two classes needs an explicit conversion.
	 */
	private Long containerVrsnId;
	
	private String flightNo;

	private String airlineCode;

	private String prodStatus;

	private String prodCode;

	private String prodName;

	/**
	 * Version values in this class use mixed types: prodVrsn, parentContainerVersionNo and
	 * containerVrsnNo are Double, while topContainerVersionNo is Long, so each must be read with
	 * its own type.
	 */
	private Double prodVrsn;

	/**
	 * The Date fields are stored and returned by reference, so a caller that mutates a Date it
	 * passed in or got back also changes this record's value.
	 */
	private Date prodEff;

	private Date prodEnd;

	private String topContainerCode;

	private String parentContainerCode;

	private String containerCode;

	/**
	 * depth and seq are nullable Long values; unboxing either into a primitive before it has been
	 * set throws NullPointerException.
	 */
	private Long depth;

	private Long seq;

	private Long partVrsnId;

	private Long gpPartTypeId;

	private String topContainerName;

	private Long topContainerVersionNo;

	private Long paxDependent;

	private Long origQty;

	private Long paxQty;

	private Date bomDate;

	private Double parentContainerVersionNo;

	private String parentContainerName;

	private Double containerVrsnNo;

	private String moduleCode;

	private String moduleName;

	private Long modPartQty;

	/**
	 * Both the stowage bay's numeric id and its String number are kept. Nothing here keeps them
	 * consistent, because each setter changes only its own field.
	 */
	private Long stowageBayId;

	private String stowageBayNo;

	private Long carrierId;

	/**
	 * fsEffDate and fsEndDate are separate from prodEff and prodEnd. No ordering between a start
	 * and its end is enforced, so an end date earlier than its start is stored as given.
	 */
	private Date fsEffDate;

	private Date fsEndDate;

	private Long leg;

	private String doop;

	private String arrPortCode;

	private String depPortCode;

	private String containerUsageFltId;

	/**
	 * Kept as a String, unlike the numeric version fields above. Compared as text it orders "10"
	 * before "9", so any numeric ordering needs parsing first.
	 */
	private String publishedVersionNo;

	
	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public String getProdStatus() {
		return prodStatus;
	}

	public void setProdStatus(String prodStatus) {
		this.prodStatus = prodStatus;
	}

	public String getProdCode() {
		return prodCode;
	}

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	public String getProdName() {
		return prodName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public Date getProdEff() {
		return prodEff;
	}

	public void setProdEff(Date prodEff) {
		this.prodEff = prodEff;
	}

	public Date getProdEnd() {
		return prodEnd;
	}

	public void setProdEnd(Date prodEnd) {
		this.prodEnd = prodEnd;
	}

	public String getTopContainerCode() {
		return topContainerCode;
	}

	public void setTopContainerCode(String topContainerCode) {
		this.topContainerCode = topContainerCode;
	}

	public String getParentContainerCode() {
		return parentContainerCode;
	}

	public void setParentContainerCode(String parentContainerCode) {
		this.parentContainerCode = parentContainerCode;
	}

	public String getContainerCode() {
		return containerCode;
	}

	public void setContainerCode(String containerCode) {
		this.containerCode = containerCode;
	}

	public Long getDepth() {
		return depth;
	}

	public void setDepth(Long depth) {
		this.depth = depth;
	}

	public Long getSeq() {
		return seq;
	}

	public void setSeq(Long seq) {
		this.seq = seq;
	}

	public Long getPartVrsnId() {
		return partVrsnId;
	}

	public void setPartVrsnId(Long partVrsnId) {
		this.partVrsnId = partVrsnId;
	}

	public Long getGpPartTypeId() {
		return gpPartTypeId;
	}

	public void setGpPartTypeId(Long gpPartTypeId) {
		this.gpPartTypeId = gpPartTypeId;
	}

	public String getTopContainerName() {
		return topContainerName;
	}

	public void setTopContainerName(String topContainerName) {
		this.topContainerName = topContainerName;
	}

	
	public Long getPaxDependent() {
		return paxDependent;
	}

	public void setPaxDependent(Long paxDependent) {
		this.paxDependent = paxDependent;
	}

	public Long getOrigQty() {
		return origQty;
	}

	public void setOrigQty(Long origQty) {
		this.origQty = origQty;
	}

	public Long getPaxQty() {
		return paxQty;
	}

	public void setPaxQty(Long paxQty) {
		this.paxQty = paxQty;
	}

	public Date getBomDate() {
		return bomDate;
	}

	public void setBomDate(Date bomDate) {
		this.bomDate = bomDate;
	}

	public String getParentContainerName() {
		return parentContainerName;
	}

	public void setParentContainerName(String parentContainerName) {
		this.parentContainerName = parentContainerName;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public Long getModPartQty() {
		return modPartQty;
	}

	public void setModPartQty(Long modPartQty) {
		this.modPartQty = modPartQty;
	}

	public Long getStowageBayId() {
		return stowageBayId;
	}

	public void setStowageBayId(Long stowageBayId) {
		this.stowageBayId = stowageBayId;
	}

	public String getStowageBayNo() {
		return stowageBayNo;
	}

	public void setStowageBayNo(String stowageBayNo) {
		this.stowageBayNo = stowageBayNo;
	}

	/**
	 * Overrides the superclass accessor, so carrier id reads made through the superclass type
	 * resolve to this class's own carrierId field.
	 */
	@Override
	public Long getCarrierId() {
		return carrierId;
	}

	@Override
	public void setCarrierId(Long carrierId) {
		this.carrierId = carrierId;
	}

	public Double getProdVrsn() {
		return prodVrsn;
	}

	public void setProdVrsn(Double prodVrsn) {
		this.prodVrsn = prodVrsn;
	}

	public Double getContainerVrsnNo() {
		return containerVrsnNo;
	}

	public void setContainerVrsnNo(Double containerVrsnNo) {
		this.containerVrsnNo = containerVrsnNo;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public Long getTopContainerVersionNo() {
		return topContainerVersionNo;
	}

	public void setTopContainerVersionNo(Long topContainerVersionNo) {
		this.topContainerVersionNo = topContainerVersionNo;
	}

	public Double getParentContainerVersionNo() {
		return parentContainerVersionNo;
	}

	public void setParentContainerVersionNo(Double parentContainerVersionNo) {
		this.parentContainerVersionNo = parentContainerVersionNo;
	}

	public Date getFsEffDate() {
		return fsEffDate;
	}

	public void setFsEffDate(Date fsEffDate) {
		this.fsEffDate = fsEffDate;
	}

	public Date getFsEndDate() {
		return fsEndDate;
	}

	public void setFsEndDate(Date fsEndDate) {
		this.fsEndDate = fsEndDate;
	}

	public Long getLeg() {
		return leg;
	}

	public void setLeg(Long leg) {
		this.leg = leg;
	}

	public String getDoop() {
		return doop;
	}

	public void setDoop(String doop) {
		this.doop = doop;
	}

	public String getArrPortCode() {
		return arrPortCode;
	}

	public void setArrPortCode(String arrPortCode) {
		this.arrPortCode = arrPortCode;
	}

	public String getDepPortCode() {
		return depPortCode;
	}

	public void setDepPortCode(String depPortCode) {
		this.depPortCode = depPortCode;
	}

	/**
	 * Returns the stored key object itself, not a copy; the result is null until
	 * setContainerUsageFltSchdViewPK has been called.
	 */
	public ContainerUsageFltSchdViewPK getContainerUsageFltSchdViewPK() {
		return containerUsageFltSchdViewPK;
	}

	public void setContainerUsageFltSchdViewPK(ContainerUsageFltSchdViewPK containerUsageFltSchdViewPK) {
		this.containerUsageFltSchdViewPK = containerUsageFltSchdViewPK;
	}

	public Long getContainerVrsnId() {
		return containerVrsnId;
	}

	public void setContainerVrsnId(Long containerVrsnId) {
		this.containerVrsnId = containerVrsnId;
	}

	public String getContainerUsageFltId() {
		return containerUsageFltId;
	}

	public void setContainerUsageFltId(String containerUsageFltId) {
		this.containerUsageFltId = containerUsageFltId;
	}

	public String getPublishedVersionNo() {
		return publishedVersionNo;
	}

	public void setPublishedVersionNo(String publishedVersionNo) {
		this.publishedVersionNo = publishedVersionNo;
	}

	
	

}
