package com.evromex.gp.domain;

import java.util.Date;

/**
 * Flat view of one container version. Its workflow status, equipment, exchange and container types
 * and its part appear as plain code and name values, not as linked objects. Every field starts as
 * null. The accessors only store and return values, with no checks or defaults.
 */
public class ContainerVrsnView extends GenericDomainObject{
	private static final long serialVersionUID = -2287109576287584179L;

	private String containerVrsnCode;
	private String containerName;
	private String containerCode2;
	private String containerName2;
	/**
	 * versionNo is numeric and publishedVersionNo is text. Neither is converted to or kept in step
	 * with the other here.
	 */
	private Double versionNo;
	private String publishedVersionNo;
	/**
	 * These flags are Long, not boolean, so a value may be null or any number. Check for null
	 * before unboxing or comparing with a primitive, or a NullPointerException follows.
	 */
	private Long includeInAcm;
	private Long isSdlContainer;
	/**
	 * containerStatusId and presentWorkflowStatusTypeId are bare ids. Nothing here ties them to
	 * workflowStatusCode or workflowStatusName, so the two can disagree.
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
	 * moduleTypes and moduleTypeNames are single Strings. Any list they carry stays packed in the
	 * text and is not split or matched up here.
	 */
	private String moduleTypes;
	private String moduleTypeNames;
	/**
	 * effDate and endDate are not checked against each other. Either may be null, and endDate may
	 * come before effDate.
	 */
	private Date effDate;
	private Date endDate;
	private String scratchPadId;
	/**
	 * Held by reference; changes made to the context elsewhere show through this view.
	 */
	private ScreenContext entityCreatedContext;
	private String userId;
	private Double containerWeight;
	/**
	 * decomission and isVirtual follow the same nullable Long form as includeInAcm.
	 */
	private Long decomission;
	private Long isVirtual;
	/**
	 * slotHeightTsu, like containerWeight, is a Double that may be null.
	 */
	private Double slotHeightTsu;
	private String containerCategorycode;

	

	/**
	 * @return the containerVrsnCode
	 */
	public String getContainerVrsnCode() {
		return containerVrsnCode;
	}
	/**
	 * @param containerVrsnCode the containerVrsnCode to set
	 */
	public void setContainerVrsnCode(String containerVrsnCode) {
		this.containerVrsnCode = containerVrsnCode;
	}
	/**
	 * @return the containerName
	 */
	public String getContainerName() {
		return containerName;
	}
	/**
	 * @param containerName the containerName to set
	 */
	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}
	
	/**
	 * @return the containerCode2
	 */
	public String getContainerCode2() {
		return containerCode2;
	}
	/**
	 * @param containerCode2 the containerCode2 to set
	 */
	public void setContainerCode2(String containerCode2) {
		this.containerCode2 = containerCode2;
	}
	/**
	 * @return the containerName2
	 */
	public String getContainerName2() {
		return containerName2;
	}
	/**
	 * @param containerName2 the containerName2 to set
	 */
	public void setContainerName2(String containerName2) {
		this.containerName2 = containerName2;
	}
	/**
	 * @return the versionNo
	 */
	public Double getVersionNo() {
		return versionNo;
	}
	/**
	 * @param versionNo the versionNo to set
	 */
	public void setVersionNo(Double versionNo) {
		this.versionNo = versionNo;
	}
	/**
	 * @return the publishedVersionNo
	 */
	public String getPublishedVersionNo() {
		return publishedVersionNo;
	}
	/**
	 * @param publishedVersionNo the publishedVersionNo to set
	 */
	public void setPublishedVersionNo(String publishedVersionNo) {
		this.publishedVersionNo = publishedVersionNo;
	}
	/**
	 * @return the includeInAcm
	 */
	public Long getIncludeInAcm() {
		return includeInAcm;
	}
	/**
	 * @param includeInAcm the includeInAcm to set
	 */
	public void setIncludeInAcm(Long includeInAcm) {
		this.includeInAcm = includeInAcm;
	}
	/**
	 * @return the isSdlContainer
	 */
	public Long getIsSdlContainer() {
		return isSdlContainer;
	}
	/**
	 * @param isSdlContainer the isSdlContainer to set
	 */
	public void setIsSdlContainer(Long isSdlContainer) {
		this.isSdlContainer = isSdlContainer;
	}
	
	/**
	 * @return the workflowStatusCode
	 */
	public String getWorkflowStatusCode() {
		return workflowStatusCode;
	}
	/**
	 * @param workflowStatusCode the workflowStatusCode to set
	 */
	public void setWorkflowStatusCode(String workflowStatusCode) {
		this.workflowStatusCode = workflowStatusCode;
	}
	/**
	 * @return the workflowStatusName
	 */
	public String getWorkflowStatusName() {
		return workflowStatusName;
	}
	/**
	 * @param workflowStatusName the workflowStatusName to set
	 */
	public void setWorkflowStatusName(String workflowStatusName) {
		this.workflowStatusName = workflowStatusName;
	}
	/**
	 * @return the equipmentTypeName
	 */
	public String getEquipmentTypeName() {
		return equipmentTypeName;
	}
	/**
	 * @param equipmentTypeName the equipmentTypeName to set
	 */
	public void setEquipmentTypeName(String equipmentTypeName) {
		this.equipmentTypeName = equipmentTypeName;
	}
	
	/**
	 * @return the equipmentTypeCode
	 */
	public String getEquipmentTypeCode() {
		return equipmentTypeCode;
	}
	/**
	 * @param equipmentTypeCode the equipmentTypeCode to set
	 */
	public void setEquipmentTypeCode(String equipmentTypeCode) {
		this.equipmentTypeCode = equipmentTypeCode;
	}
	/**
	 * @return the exchangeTypeCode
	 */
	public String getExchangeTypeCode() {
		return exchangeTypeCode;
	}
	/**
	 * @param exchangeTypeCode the exchangeTypeCode to set
	 */
	public void setExchangeTypeCode(String exchangeTypeCode) {
		this.exchangeTypeCode = exchangeTypeCode;
	}
	/**
	 * @return the exchangeTypeName
	 */
	public String getExchangeTypeName() {
		return exchangeTypeName;
	}
	/**
	 * @param exchangeTypeName the exchangeTypeName to set
	 */
	public void setExchangeTypeName(String exchangeTypeName) {
		this.exchangeTypeName = exchangeTypeName;
	}
	/**
	 * @return the containerTypeCode
	 */
	public String getContainerTypeCode() {
		return containerTypeCode;
	}
	/**
	 * @param containerTypeCode the containerTypeCode to set
	 */
	public void setContainerTypeCode(String containerTypeCode) {
		this.containerTypeCode = containerTypeCode;
	}
	/**
	 * @return the containerTypeName
	 */
	public String getContainerTypeName() {
		return containerTypeName;
	}
	/**
	 * @param containerTypeName the containerTypeName to set
	 */
	public void setContainerTypeName(String containerTypeName) {
		this.containerTypeName = containerTypeName;
	}
	/**
	 * @return the gpPartNo
	 */
	public String getGpPartNo() {
		return gpPartNo;
	}
	/**
	 * @param gpPartNo the gpPartNo to set
	 */
	public void setGpPartNo(String gpPartNo) {
		this.gpPartNo = gpPartNo;
	}
	/**
	 * @return the gpPartName
	 */
	public String getGpPartName() {
		return gpPartName;
	}
	/**
	 * @param gpPartName the gpPartName to set
	 */
	public void setGpPartName(String gpPartName) {
		this.gpPartName = gpPartName;
	}
	/**
	 * @return the abbr
	 */
	public String getAbbr() {
		return abbr;
	}
	/**
	 * @param abbr the abbr to set
	 */
	public void setAbbr(String abbr) {
		this.abbr = abbr;
	}
	/**
	 * @return the internalName
	 */
	public String getInternalName() {
		return internalName;
	}
	/**
	 * @param internalName the internalName to set
	 */
	public void setInternalName(String internalName) {
		this.internalName = internalName;
	}
	/**
	 * @return the moduleTypes
	 */
	public String getModuleTypes() {
		return moduleTypes;
	}
	/**
	 * @param moduleTypes the moduleTypes to set
	 */
	public void setModuleTypes(String moduleTypes) {
		this.moduleTypes = moduleTypes;
	}

	/**
	 * @return the effDate
	 */
	public Date getEffDate() {
		return effDate;
	}
	/**
	 * @param effDate the effDate to set
	 */
	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}
	/**
	 * @return the endDate
	 */
	public Date getEndDate() {
		return endDate;
	}
	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	/**
	 * @return the containerStatusId
	 */
	public Long getContainerStatusId() {
		return containerStatusId;
	}
	/**
	 * @param containerStatusId the containerStatusId to set
	 */
	public void setContainerStatusId(Long containerStatusId) {
		this.containerStatusId = containerStatusId;
	}
	/**
	 * @return the presentWorkflowStatusTypeId
	 */
	public Long getPresentWorkflowStatusTypeId() {
		return presentWorkflowStatusTypeId;
	}
	/**
	 * @param presentWorkflowStatusTypeId the presentWorkflowStatusTypeId to set
	 */
	public void setPresentWorkflowStatusTypeId(Long presentWorkflowStatusTypeId) {
		this.presentWorkflowStatusTypeId = presentWorkflowStatusTypeId;
	}
	/**
	 * @return the scratchPadId
	 */
	public String getScratchPadId() {
		return scratchPadId;
	}
	/**
	 * @param scratchPadId the scratchPadId to set
	 */
	public void setScratchPadId(String scratchPadId) {
		this.scratchPadId = scratchPadId;
	}
	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * @return the entityCreatedContext
	 */
	public ScreenContext getEntityCreatedContext() {
		return entityCreatedContext;
	}
	/**
	 * @param entityCreatedContext the entityCreatedContext to set
	 */
	public void setEntityCreatedContext(ScreenContext entityCreatedContext) {
		this.entityCreatedContext = entityCreatedContext;
	}
	/**
	 * @return the moduleTypeNames
	 */
	public String getModuleTypeNames() {
		return moduleTypeNames;
	}
	/**
	 * @param moduleTypeNames the moduleTypeNames to set
	 */
	public void setModuleTypeNames(String moduleTypeNames) {
		this.moduleTypeNames = moduleTypeNames;
	}
	/**
	 * @return the containerWeight
	 */
	public Double getContainerWeight() {
		return containerWeight;
	}
	/**
	 * @param containerWeight the containerWeight to set
	 */
	public void setContainerWeight(Double containerWeight) {
		this.containerWeight = containerWeight;
	}
	/**
	 * @return the decomission
	 */
	public Long getDecomission() {
		return decomission;
	}
	/**
	 * @param decomission the decomission to set
	 */
	public void setDecomission(Long decomission) {
		this.decomission = decomission;
	}
	/**
	 * @return the isVirtual
	 */
	public Long getIsVirtual() {
		return isVirtual;
	}
	/**
	 * @param isVirtual the isVirtual to set
	 */
	public void setIsVirtual(Long isVirtual) {
		this.isVirtual = isVirtual;
	}
	/**
	 * @return the slotHeightTsu
	 */
	public Double getSlotHeightTsu() {
		return slotHeightTsu;
	}
	/**
	 * @param slotHeightTsu the slotHeightTsu to set
	 */
	public void setSlotHeightTsu(Double slotHeightTsu) {
		this.slotHeightTsu = slotHeightTsu;
	}
	/**
	 * @return the containerCategorycode
	 */
	public String getContainerCategorycode() {
		return containerCategorycode;
	}
	/**
	 * @param containerCategorycode the containerCategorycode to set
	 */
	public void setContainerCategorycode(String containerCategorycode) {
		this.containerCategorycode = containerCategorycode;
	}

}
