/*
 * Carries one flattened record that links an aircraft layout code, a container hierarchy (top,
 * parent and own container, depth, seq and type), a part (number, name, partVrsn and quantities),
 * a module with its stowage bay, and an effective date. Unlike ContainerUsageFltSchdView it has no
 * separate key object and no flight data. It stores the top and parent containers twice: as
 * ContainerVrsn objects and as separate code, name and version fields. All fields are nullable
 * references with plain getters and setters that neither validate nor copy.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ContainerUsageModView extends GenericDomainObject {
	
	private static final long serialVersionUID = -8092228882299419276L;

	private String aircraftLayoutCode;

	private String topContainerCode;

	private String parentContainerCode;

	private String containerCode;

	private String paxClass;

	private String exchange;

	private Long depth;

	private Long seq;

	/**
	 * partQty, origQty, paxQty and modPartQty are independent Long fields. None is derived from
	 * another here, so a caller that changes one must update the others itself.
	 */
	private Long partQty;

	private String containerType;

	private Long partVrsnId;

	private String partNo;

	private String partName;

	/**
	 * parentContainerVersionNo, containerVrsnNo and containerVrsnId are Strings here, whereas
	 * ContainerUsageFltSchdView holds the matching values as Double or Long. Moving data between
	 * the two needs parsing, which throws NumberFormatException on non-numeric text.
	 */
	private String partVrsn;

	private Long gpPartTypeId;

	/**
	 * This ContainerVrsn reference and the topContainerCode, topContainerName and
	 * topContainerVersionNo fields are set independently. Assigning one does not update the
	 * others, so a record can hold the two forms of the top container out of step.
	 */
	private ContainerVrsn topContainerVrsn;

	private String topContainerName;

	private Long topContainerVersionNo;

	private Long paxDependent;

	private Long origQty;

	private Long paxQty;

	/**
	 * bomDate and effDate are held by reference, so mutating a Date passed to or returned from
	 * their accessors changes this record.
	 */
	private Date bomDate;

	/**
	 * Same arrangement as topContainerVrsn: nothing in this class keeps this object in step with
	 * parentContainerCode, parentContainerName and parentContainerVersionNo.
	 */
	private ContainerVrsn parentContainerVrsn;

	private String parentContainerVersionNo;

	private String parentContainerName;

	private String containerVrsnNo;
	
	private String containerVrsnId;

	private String moduleCode;

	private String moduleName;

	/**
	 * moduleId is a plain field here, while ContainerUsageFltSchdView keeps its moduleId inside
	 * its key object.
	 */
	private Long moduleId;

	private Long modPartQty;

	private Long stowageBayId;

	private String stowageBayNo;

	private Long carrierId;

	private Date effDate;

	/**
	 * moduleStowageId is a nullable Long alongside stowageBayId; unboxing either before it is set
	 * throws NullPointerException.
	 */
	private Long moduleStowageId;

	
	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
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

	public String getPaxClass() {
		return paxClass;
	}

	public void setPaxClass(String paxClass) {
		this.paxClass = paxClass;
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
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

	public Long getPartQty() {
		return partQty;
	}

	public void setPartQty(Long partQty) {
		this.partQty = partQty;
	}

	public String getContainerType() {
		return containerType;
	}

	public void setContainerType(String containerType) {
		this.containerType = containerType;
	}

	public Long getPartVrsnId() {
		return partVrsnId;
	}

	public void setPartVrsnId(Long partVrsnId) {
		this.partVrsnId = partVrsnId;
	}

	public String getPartNo() {
		return partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getPartName() {
		return partName;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	public String getPartVrsn() {
		return partVrsn;
	}

	public void setPartVrsn(String partVrsn) {
		this.partVrsn = partVrsn;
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

	public String getContainerVrsnNo() {
		return containerVrsnNo;
	}

	public void setContainerVrsnNo(String containerVrsnNo) {
		this.containerVrsnNo = containerVrsnNo;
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
	 * return this class's carrierId field.
	 */
	@Override
	public Long getCarrierId() {
		return carrierId;
	}

	@Override
	public void setCarrierId(Long carrierId) {
		this.carrierId = carrierId;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Long getModuleStowageId() {
		return moduleStowageId;
	}

	public void setModuleStowageId(Long moduleStowageId) {
		this.moduleStowageId = moduleStowageId;
	}

	public Long getTopContainerVersionNo() {
		return topContainerVersionNo;
	}

	public void setTopContainerVersionNo(Long topContainerVersionNo) {
		this.topContainerVersionNo = topContainerVersionNo;
	}

	/**
	 * Returns the stored ContainerVrsn reference itself, so changes made through it affect the
	 * object shared with whoever set it.
	 */
	public ContainerVrsn getParentContainerVrsn() {
		return parentContainerVrsn;
	}

	public void setParentContainerVrsn(ContainerVrsn parentContainerVrsn) {
		this.parentContainerVrsn = parentContainerVrsn;
	}

	public String getParentContainerVersionNo() {
		return parentContainerVersionNo;
	}

	public void setParentContainerVersionNo(String parentContainerVersionNo) {
		this.parentContainerVersionNo = parentContainerVersionNo;
	}

	public ContainerVrsn getTopContainerVrsn() {
		return topContainerVrsn;
	}

	public void setTopContainerVrsn(ContainerVrsn topContainerVrsn) {
		this.topContainerVrsn = topContainerVrsn;
	}

	public String getContainerVrsnId() {
		return containerVrsnId;
	}

	public void setContainerVrsnId(String containerVrsnId) {
		this.containerVrsnId = containerVrsnId;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}
	
	

}
