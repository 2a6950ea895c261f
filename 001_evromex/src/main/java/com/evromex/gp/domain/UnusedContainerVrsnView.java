/*
 * Carries one flattened row describing a container version: its codes and names, version numbers,
 * status and workflow status, equipment, exchange and container type codes with their names, part
 * number, module types and a validity window. It also holds a scratch pad id, a creating screen
 * context, a user id and a weight. Every field except the ScreenContext is a flat value rather
 * than a link to another domain object, and the only constructor is the empty one, so every value
 * arrives through a setter.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class UnusedContainerVrsnView extends GenericDomainObject {
	private String containerVrsnCode;
	private String containerName;
	/**
	 * containerCode2 and containerName2 form a second code and name pair held beside
	 * containerName, and nothing here relates them to containerVrsnCode or keeps them in step.
	 */
	private String containerCode2;
	private String containerName2;
	/**
	 * versionNo is a Double while publishedVersionNo is a String, so the two are not directly
	 * comparable and no conversion between them happens here.
	 */
	private Double versionNo;
	private String publishedVersionNo;
	/**
	 * includeInAcm and isSdlContainer are held as Long rather than Boolean, so any value,
	 * including null, can be stored, and no check limits them to two values.
	 */
	private Long includeInAcm;
	private Long isSdlContainer;
	/**
	 * containerStatusId and presentWorkflowStatusTypeId are bare ids, while workflowStatusCode and
	 * workflowStatusName hold text, and setting one does not update the other.
	 */
	private Long containerStatusId;
	private Long presentWorkflowStatusTypeId;
	private String workflowStatusCode;
	private String workflowStatusName;
	private String equipmentTypeName;
	private String equipmentTypeCode;
	private String exchangeTypeCode;
	private String exchangeTypeName;
	private String containerTypeCode;
	private String containerTypeName;
	private String gpPartNo;
	private String gpPartName;
	private String abbr;
	private String internalName;
	/**
	 * moduleTypes and moduleTypeNames are each a single String, so several module types, if
	 * present, share one value in whatever form the caller supplies.
	 */
	private String moduleTypes;
	private String moduleTypeNames;
	/**
	 * effDate and endDate are stored and returned as the same Date objects the caller passes, so
	 * later changes to those objects show through here.
	 */
	private Date effDate;
	private Date endDate;
	
	/**
	 * scratchPadId, entityCreatedContext and userId sit apart from the container columns, and
	 * userId is a String here, unlike the Long person ids in TaskmanUser.
	 */
	private String scratchPadId;
	private ScreenContext entityCreatedContext;
	private String userId;
	
	/**
	 * containerWeight is a Double and stays null when never set, and this class enforces no unit
	 * or range on it.
	 */
	private Double containerWeight;
	
	public UnusedContainerVrsnView() {
	}
	
	public String getContainerVrsnCode() {
		return containerVrsnCode;
	}
	public void setContainerVrsnCode(String containerVrsnCode) {
		this.containerVrsnCode = containerVrsnCode;
	}
	public String getContainerName() {
		return containerName;
	}
	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}
	public String getContainerCode2() {
		return containerCode2;
	}
	public void setContainerCode2(String containerCode2) {
		this.containerCode2 = containerCode2;
	}
	public String getContainerName2() {
		return containerName2;
	}
	public void setContainerName2(String containerName2) {
		this.containerName2 = containerName2;
	}
	public Double getVersionNo() {
		return versionNo;
	}
	public void setVersionNo(Double versionNo) {
		this.versionNo = versionNo;
	}
	public String getPublishedVersionNo() {
		return publishedVersionNo;
	}
	public void setPublishedVersionNo(String publishedVersionNo) {
		this.publishedVersionNo = publishedVersionNo;
	}
	public Long getIncludeInAcm() {
		return includeInAcm;
	}
	public void setIncludeInAcm(Long includeInAcm) {
		this.includeInAcm = includeInAcm;
	}
	public Long getIsSdlContainer() {
		return isSdlContainer;
	}
	public void setIsSdlContainer(Long isSdlContainer) {
		this.isSdlContainer = isSdlContainer;
	}
	public String getWorkflowStatusCode() {
		return workflowStatusCode;
	}
	public void setWorkflowStatusCode(String workflowStatusCode) {
		this.workflowStatusCode = workflowStatusCode;
	}
	public String getWorkflowStatusName() {
		return workflowStatusName;
	}
	public void setWorkflowStatusName(String workflowStatusName) {
		this.workflowStatusName = workflowStatusName;
	}
	public String getEquipmentTypeName() {
		return equipmentTypeName;
	}
	public void setEquipmentTypeName(String equipmentTypeName) {
		this.equipmentTypeName = equipmentTypeName;
	}
	public String getEquipmentTypeCode() {
		return equipmentTypeCode;
	}
	public void setEquipmentTypeCode(String equipmentTypeCode) {
		this.equipmentTypeCode = equipmentTypeCode;
	}
	public String getExchangeTypeCode() {
		return exchangeTypeCode;
	}
	public void setExchangeTypeCode(String exchangeTypeCode) {
		this.exchangeTypeCode = exchangeTypeCode;
	}
	public String getExchangeTypeName() {
		return exchangeTypeName;
	}
	public void setExchangeTypeName(String exchangeTypeName) {
		this.exchangeTypeName = exchangeTypeName;
	}
	public String getContainerTypeCode() {
		return containerTypeCode;
	}
	public void setContainerTypeCode(String containerTypeCode) {
		this.containerTypeCode = containerTypeCode;
	}
	public String getContainerTypeName() {
		return containerTypeName;
	}
	public void setContainerTypeName(String containerTypeName) {
		this.containerTypeName = containerTypeName;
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

	public String getAbbr() {
		return abbr;
	}
	public void setAbbr(String abbr) {
		this.abbr = abbr;
	}
	public String getInternalName() {
		return internalName;
	}
	public void setInternalName(String internalName) {
		this.internalName = internalName;
	}
	public String getModuleTypes() {
		return moduleTypes;
	}
	public void setModuleTypes(String moduleTypes) {
		this.moduleTypes = moduleTypes;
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
	public Long getContainerStatusId() {
		return containerStatusId;
	}
	public void setContainerStatusId(Long containerStatusId) {
		this.containerStatusId = containerStatusId;
	}
	public Long getPresentWorkflowStatusTypeId() {
		return presentWorkflowStatusTypeId;
	}
	public void setPresentWorkflowStatusTypeId(Long presentWorkflowStatusTypeId) {
		this.presentWorkflowStatusTypeId = presentWorkflowStatusTypeId;
	}
	public String getScratchPadId() {
		return scratchPadId;
	}
	public void setScratchPadId(String scratchPadId) {
		this.scratchPadId = scratchPadId;
	}
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public ScreenContext getEntityCreatedContext() {
		return entityCreatedContext;
	}

	public void setEntityCreatedContext(ScreenContext entityCreatedContext) {
		this.entityCreatedContext = entityCreatedContext;
	}

	public String getModuleTypeNames() {
		return moduleTypeNames;
	}

	public void setModuleTypeNames(String moduleTypeNames) {
		this.moduleTypeNames = moduleTypeNames;
	}

	public Double getContainerWeight() {
		return containerWeight;
	}

	public void setContainerWeight(Double containerWeight) {
		this.containerWeight = containerWeight;
	}
}
