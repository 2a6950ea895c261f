/*
 * Describes one entry in a container's part breakdown. It holds the top, parent and own container
 * versions, level and sequence numbers, the part version with its quantities, exchange type, class
 * of service, container type, pax-related values, a date range, carrier, modification stamp, top
 * part and index number. The large constructor fills everything except gpPartTypeId and gpPart,
 * which only their setters fill. The carrier accessors override a supertype declaration, and the
 * class defines no equals or hashCode of its own.
 */
package com.evromex.gp.domain;

import com.evromex.model.masterdata.ClassOfSvc;

import java.util.Date;

public class ContainerPartVrsn extends GenericDomainObject{

	/**
	 * Fixed serialization version; changing it breaks deserialization of data written under the
	 * old value.
	 */
	private static final long serialVersionUID = -3730142985350609877L;
	
	
	private Date bomDate;
	/**
	 * Three independent version references; nothing here checks that parent and top relate to
	 * containerVrsn in any way.
	 */
	private ContainerVrsn topContainerVrsn;
	private ContainerVrsn parentContainerVrsn;
	private ContainerVrsn containerVrsn;
	private Long levelNo;
	private Long seqNo;
	/**
	 * partQty and origQty are stored independently; neither is derived from the other or from
	 * paxQuantity.
	 */
	private Long partQty;
	private PartVrsn partVrsn;
	/**
	 * A bare id rather than a GPPartType reference, filled only by setGpPartTypeId.
	 */
	private Long gpPartTypeId;
	private ExchangeType exchangeType;
	private ClassOfSvc classOfSvc;
	private ContainerType containerType;
	private Long paxParentVrsnId;
	private Long paxDependent;
	private Long origQty;
	/**
	 * A Double, unlike the Long quantities around it, so it can hold fractional values.
	 */
	private Double paxQuantity;
	private Date effDate;
	private Date endDate;
	private Long carrierId;
	/**
	 * modOn and modBy are stored as passed; no code here stamps them on change.
	 */
	private Date modOn;
	private String modBy;
	private GPPart topGPPart;
	private GPPart gpPart;
	private Long indexNo;

	/**
	 * Several neighbouring parameters share a type, such as levelNo, seqNo and partQty, or
	 * paxParentVrsnId, paxDependent and origQty. Swapping two of these arguments still compiles
	 * and silently stores the values in the wrong fields.
	 */
	public ContainerPartVrsn(Date bomDate, ContainerVrsn topContainerVrsn, ContainerVrsn parentContainerVrsn,
			ContainerVrsn containerVrsn, Long levelNo, Long seqNo, Long partQty, PartVrsn partVrsn,
			ExchangeType exchangeType, ClassOfSvc classOfSvc, ContainerType containerType, Long paxParentVrsnId,
			Long paxDependent, Long origQty, Double paxQuantity, Date effDate, Date endDate, Long carrierId, Date modOn,
			String modBy, GPPart topGPPart, Long indexNo) {
		super();
		this.bomDate = bomDate;
		this.topContainerVrsn = topContainerVrsn;
		this.parentContainerVrsn = parentContainerVrsn;
		this.containerVrsn = containerVrsn;
		this.levelNo = levelNo;
		this.seqNo = seqNo;
		this.partQty = partQty;
		this.partVrsn = partVrsn;
		this.exchangeType = exchangeType;
		this.classOfSvc = classOfSvc;
		this.containerType = containerType;
		this.paxParentVrsnId = paxParentVrsnId;
		this.paxDependent = paxDependent;
		this.origQty = origQty;
		this.paxQuantity = paxQuantity;
		this.effDate = effDate;
		this.endDate = endDate;
		this.carrierId = carrierId;
		this.modOn = modOn;
		this.modBy = modBy;
		this.topGPPart = topGPPart;
		this.indexNo = indexNo;
	}

	/**
	 * Leaves every field null for setter-based population.
	 */
	public ContainerPartVrsn() {
	}


	public Date getBomDate() {
		return bomDate;
	}


	public void setBomDate(Date bomDate) {
		this.bomDate = bomDate;
	}


	public ContainerVrsn getTopContainerVrsn() {
		return topContainerVrsn;
	}


	public void setTopContainerVrsn(ContainerVrsn topContainerVrsn) {
		this.topContainerVrsn = topContainerVrsn;
	}


	public ContainerVrsn getParentContainerVrsn() {
		return parentContainerVrsn;
	}


	public void setParentContainerVrsn(ContainerVrsn parentContainerVrsn) {
		this.parentContainerVrsn = parentContainerVrsn;
	}


	public ContainerVrsn getContainerVrsn() {
		return containerVrsn;
	}


	public void setContainerVrsn(ContainerVrsn containerVrsn) {
		this.containerVrsn = containerVrsn;
	}


	public Long getLevelNo() {
		return levelNo;
	}


	public void setLevelNo(Long levelNo) {
		this.levelNo = levelNo;
	}


	public Long getSeqNo() {
		return seqNo;
	}


	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
	}


	public Long getPartQty() {
		return partQty;
	}


	public void setPartQty(Long partQty) {
		this.partQty = partQty;
	}


	public PartVrsn getPartVrsn() {
		return partVrsn;
	}


	public void setPartVrsn(PartVrsn partVrsn) {
		this.partVrsn = partVrsn;
	}


	public ExchangeType getExchangeType() {
		return exchangeType;
	}


	public void setExchangeType(ExchangeType exchangeType) {
		this.exchangeType = exchangeType;
	}


	public ClassOfSvc getClassOfSvc() {
		return classOfSvc;
	}


	public void setClassOfSvc(ClassOfSvc classOfSvc) {
		this.classOfSvc = classOfSvc;
	}


	public ContainerType getContainerType() {
		return containerType;
	}


	public void setContainerType(ContainerType containerType) {
		this.containerType = containerType;
	}


	public Long getPaxParentVrsnId() {
		return paxParentVrsnId;
	}


	public void setPaxParentVrsnId(Long paxParentVrsnId) {
		this.paxParentVrsnId = paxParentVrsnId;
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


	public Double getPaxQuantity() {
		return paxQuantity;
	}


	public void setPaxQuantity(Double paxQuantity) {
		this.paxQuantity = paxQuantity;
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


	@Override
	public Long getCarrierId() {
		return carrierId;
	}


	@Override
	public void setCarrierId(Long carrierId) {
		this.carrierId = carrierId;
	}


	public Date getModOn() {
		return modOn;
	}


	public void setModOn(Date modOn) {
		this.modOn = modOn;
	}


	public String getModBy() {
		return modBy;
	}


	public void setModBy(String modBy) {
		this.modBy = modBy;
	}


	public GPPart getTopGPPart() {
		return topGPPart;
	}


	public void setTopGPPart(GPPart topGPPart) {
		this.topGPPart = topGPPart;
	}


	public Long getIndexNo() {
		return indexNo;
	}


	public void setIndexNo(Long indexNo) {
		this.indexNo = indexNo;
	}
	
	
	
	/**
	 * Null unless setGpPartTypeId was called, since no constructor assigns it.
	 */
	public Long getGpPartTypeId() {
		return gpPartTypeId;
	}


	public void setGpPartTypeId(Long gpPartTypeId) {
		this.gpPartTypeId = gpPartTypeId;
	}


	/**
	 * Null unless setGpPart was called; the full constructor sets only topGPPart.
	 */
	public GPPart getGpPart() {
		return gpPart;
	}


	public void setGpPart(GPPart gpPart) {
		this.gpPart = gpPart;
	}
	
}
