package com.evromex.gp.domain;

import java.util.Date;

/**
 * Flat bean for a container version. Related types are held as separate code and name strings
 * rather than objects, and no setter keeps a code in step with its name or id.
 */
public class HigherPublishedContainerVrsnView extends GenericDomainObject
{
	/**
	 * Fixed so serialized copies stay readable. Changing it breaks loading of existing ones.
	 */
	private static final long serialVersionUID = -2287109576287584179L;
	private String                   containerVrsnCode;
	private String                   containerName;
	private String                   containerCode2;
	private String                   containerName2;
    /**
     * versionNo is a Double but publishedVersionNo is a String, so compare them only after
     * conversion. As strings, "10" sorts before "9".
     */
    private Double                   versionNo;
    private String                   publishedVersionNo;
    /**
     * Flag-like values are held as Long, not boolean. They can be null, and unboxing a null into a
     * primitive throws NullPointerException.
     */
    private Long                     includeInAcm;
    private Long                     isSdlContainer;
    /**
     * These ids are independent of workflowStatusCode and workflowStatusName. Setting one updates
     * nothing else.
     */
    private Long                     containerStatusId;
    private Long                     presentWorkflowStatusTypeId;
    private String                   workflowStatusCode;
    private String                   workflowStatusName;
    private String                   equipmentTypeName;
    private String                   equipmentTypeCode;
    private String                   exchangeTypeCode;
    private String                   exchangeTypeName;
    private String                   containerTypeCode;
    private String                   containerTypeName;
    private String                   gpPartNo;
    private String                   gpPartName;
    private String                   abbr;
    private String                   internalName;
    /**
     * Both are plain strings. Nothing here splits them or checks that the two line up.
     */
    private String                   moduleTypes;
    private String                   moduleTypeNames;
    /**
     * Dates are stored and returned by reference, so mutating a returned Date changes this view.
     */
    private Date                     effDate;
    private Date                     endDate;
    /**
     * scratchPadId and userId are Strings here but Longs in GpPartContainerVrsnView, so copying
     * between the two views needs explicit conversion.
     */
    private String                   scratchPadId;
    /**
     * The only field holding a domain object. It is stored and returned by reference, not copied.
     */
    private ScreenContext            entityCreatedContext;
    private String                   userId;
    /**
     * Null until set. Unlike weight in GpPartContainerVrsnView, it has no default.
     */
    private Double                   containerWeight;
    /**
     * Boxed, so an unset value stays null and is not confused with zero.
     */
    private Long                     usedInContainers;
    private Long                     usedInProducts;
    /**
     * Held as an id only. Nothing here ties it to gpPartNo or gpPartName.
     */
    private Long                     gpPartId;
    
	/**
	 * @return the containerVrsnCode
	 */
	public String getContainerVrsnCode() {
		return this.containerVrsnCode;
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
		return this.containerName;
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
		return this.containerCode2;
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
		return this.containerName2;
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
		return this.versionNo;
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
		return this.publishedVersionNo;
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
		return this.includeInAcm;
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
		return this.isSdlContainer;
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
		return this.workflowStatusCode;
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
		return this.workflowStatusName;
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
		return this.equipmentTypeName;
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
		return this.equipmentTypeCode;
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
		return this.exchangeTypeCode;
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
		return this.exchangeTypeName;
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
		return this.containerTypeCode;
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
		return this.containerTypeName;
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
		return this.gpPartNo;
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
		return this.gpPartName;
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
		return this.abbr;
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
		return this.internalName;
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
		return this.moduleTypes;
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
		return this.effDate;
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
		return this.endDate;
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
		return this.containerStatusId;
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
		return this.presentWorkflowStatusTypeId;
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
		// Returns a String, not the Long that GpPartContainerVrsnView uses for the same name.
		return this.scratchPadId;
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
		return this.userId;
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
		return this.entityCreatedContext;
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
		return this.moduleTypeNames;
	}
	/**
	 * @param moduleTypeNames the moduleTypeNames to set
	 */
	public void setModuleTypeNames(String moduleTypeNames) {
		this.moduleTypeNames = moduleTypeNames;
	}

	/**
	 * May return null. Check before doing arithmetic on the result.
	 */
	public Double getContainerWeight() {
		return this.containerWeight;
	}

	public void setContainerWeight(Double containerWeight) {
		this.containerWeight = containerWeight;
	}
	/**
	 * Both counts-style getters return null when the value was never set.
	 */
	public Long getUsedInContainers() {
		return this.usedInContainers;
	}
	public Long getUsedInProducts() {
		return this.usedInProducts;
	}
	public void setUsedInContainers(Long usedInContainers) {
		this.usedInContainers = usedInContainers;
	}
	public void setUsedInProducts(Long usedInProducts) {
		this.usedInProducts = usedInProducts;
	}
	/**
	 * @return the gpPartId
	 */
	public Long getGpPartId() {
		return this.gpPartId;
	}
	/**
	 * @param gpPartId the gpPartId to set
	 */
	public void setGpPartId(Long gpPartId) {
		this.gpPartId = gpPartId;
	}
	

}
