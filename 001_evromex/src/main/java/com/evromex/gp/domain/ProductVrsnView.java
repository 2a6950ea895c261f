package com.evromex.gp.domain;

import java.util.Date;

/**
 * A flattened product version row. Related entities appear as separate id, code and name fields
 * instead of object references, alongside workflow transition, scratch pad and build details. No
 * field is derived from another, so keeping ids, codes and names consistent is up to whoever fills
 * the row.
 */
public class ProductVrsnView extends GenericDomainObject {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -1336482589239936945L;
	// Fields

	private String productCode;
	/**
	 * With only the implicit default constructor, every field other than the flags starts null.
	 */
	private String productName;
	private String productDesc;
	/**
	 * A Double like ProductVrsn.productVersionNo, so a value can move between the two without
	 * conversion.
	 */
	private Double productVersionNo;
	private Double weight;
	private Date publishDate;
	private Date buildDate;
	/**
	 * The layout, type and family ids are independent fields; setting one does not update the
	 * matching code or name.
	 */
	private Long aircraftLayoutId;
	private Long aircraftTypeId;
	private Long aircraftFamilyId;
	private String aircraftTypeCode;
	private String aircraftLayoutCode;
	/**
	 * The layout's own version number, separate from productVersionNo.
	 */
	private Double aircraftLayoutVrsnNo;
	private String aircraftFamilyCode;
	private Long productLibraryId;
	private Long productTypeId;
	private String productTypeCode;
	private String productCategoryCode;
	private Long productCategoryId;
	private Long productStatusId;
	private String productStatusCode;
	private Long workflowStatusTypeId;
	/**
	 * Flags default to 0 as in ProductVrsn, and the setters accept null. This class has no display
	 * code, so the "*" changed marker that ProductVrsn appends is not applied to these rows.
	 */
	private Long isServiceDriven = (long) 0;
	private Long isChanged = (long) 0;
	private Long isLocked = (long) 0;
	private String lockedBy;
	/**
	 * Unit name and abbreviation are held as copied text, not as the Uom reference ProductVrsn
	 * uses.
	 */
	private String uomName;
	private String uomAbbr;
	private Date effDate;
	private Date endDate;
	private String publishedVersionNo;
	private Date lockTimestamp;
	/**
	 * A plain id with no matching module reference in this class.
	 */
	private Long hiddenModuleId;
	private String aircraftLayoutName;
	private String aircraftTypeName;
	private String aircraftFamilyName;
	/**
	 * scratchPadId and userId have no counterpart field in ProductVrsn.
	 */
	private Long scratchPadId;
	private Long userId;
	/**
	 * The only field holding an object rather than a plain value. The getter returns that same
	 * instance, so changes made through it affect this row.
	 */
	private ScreenContext entityCreatedContext;
	/**
	 * The from and to status ids and codes describe one transition, but each is set on its own.
	 * Nothing checks that an id matches its code or that from and to differ.
	 */
	private Long fromWorkflowStatusId;
	private String fromWorkflowStatusCode;
	private Long toWorkflowStatusId;
	private String toWorkflowStatusCode;
	private String workflowStatusNote;
	private Date lastBuildDate;
	private String lastBuildStatus;
	private Long buildNumber;
	/**
	 * Free text with no link to workflowStatusNote; setting one leaves the other unchanged.
	 */
	private String reason ;
	private Long isDecommision = (long) 0 ;
	/**
	 * Kept apart from endDate: neither setter reads or adjusts the other, and both may be null.
	 */
	private Date alEndDate ;

	/**
	 * @return the productCode
	 */
	public String getProductCode() {
		return productCode;
	}

	/**
	 * @param productCode
	 *            the productCode to set
	 */
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	/**
	 * @return the productName
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * @param productName
	 *            the productName to set
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * @return the productDesc
	 */
	public String getProductDesc() {
		return productDesc;
	}

	/**
	 * @param productDesc
	 *            the productDesc to set
	 */
	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	/**
	 * @return the productVersionNo
	 */
	public Double getProductVersionNo() {
		return productVersionNo;
	}

	/**
	 * @param productVersionNo
	 *            the productVersionNo to set
	 */
	public void setProductVersionNo(Double productVersionNo) {
		this.productVersionNo = productVersionNo;
	}

	/**
	 * @return the weight
	 */
	public Double getWeight() {
		return weight;
	}

	/**
	 * @param weight
	 *            the weight to set
	 */
	public void setWeight(Double weight) {
		this.weight = weight;
	}

	/**
	 * @return the publishDate
	 */
	public Date getPublishDate() {
		return publishDate;
	}

	/**
	 * @param publishDate
	 *            the publishDate to set
	 */
	public void setPublishDate(Date publishDate) {
		this.publishDate = publishDate;
	}

	/**
	 * @return the buildDate
	 */
	public Date getBuildDate() {
		return buildDate;
	}

	/**
	 * @param buildDate
	 *            the buildDate to set
	 */
	public void setBuildDate(Date buildDate) {
		this.buildDate = buildDate;
	}

	/**
	 * @return the aircraftLayoutId
	 */
	public Long getAircraftLayoutId() {
		return aircraftLayoutId;
	}

	/**
	 * @param aircraftLayoutId
	 *            the aircraftLayoutId to set
	 */
	public void setAircraftLayoutId(Long aircraftLayoutId) {
		this.aircraftLayoutId = aircraftLayoutId;
	}

	/**
	 * @return the aircraftTypeId
	 */
	public Long getAircraftTypeId() {
		return aircraftTypeId;
	}

	/**
	 * @param aircraftTypeId
	 *            the aircraftTypeId to set
	 */
	public void setAircraftTypeId(Long aircraftTypeId) {
		this.aircraftTypeId = aircraftTypeId;
	}

	/**
	 * @return the aircraftFamilyId
	 */
	public Long getAircraftFamilyId() {
		return aircraftFamilyId;
	}

	/**
	 * @param aircraftFamilyId
	 *            the aircraftFamilyId to set
	 */
	public void setAircraftFamilyId(Long aircraftFamilyId) {
		this.aircraftFamilyId = aircraftFamilyId;
	}

	/**
	 * @return the aircraftTypeCode
	 */
	public String getAircraftTypeCode() {
		return aircraftTypeCode;
	}

	/**
	 * @param aircraftTypeCode
	 *            the aircraftTypeCode to set
	 */
	public void setAircraftTypeCode(String aircraftTypeCode) {
		this.aircraftTypeCode = aircraftTypeCode;
	}

	/**
	 * @return the aircraftLayoutCode
	 */
	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	/**
	 * @param aircraftLayoutCode
	 *            the aircraftLayoutCode to set
	 */
	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	/**
	 * @return the aircraftLayoutVrsnNo
	 */
	public Double getAircraftLayoutVrsnNo() {
		return aircraftLayoutVrsnNo;
	}

	/**
	 * @param aircraftLayoutVrsnNo
	 *            the aircraftLayoutVrsnNo to set
	 */
	public void setAircraftLayoutVrsnNo(Double aircraftLayoutVrsnNo) {
		this.aircraftLayoutVrsnNo = aircraftLayoutVrsnNo;
	}

	/**
	 * @return the aircraftFamilyCode
	 */
	public String getAircraftFamilyCode() {
		return aircraftFamilyCode;
	}

	/**
	 * @param aircraftFamilyCode
	 *            the aircraftFamilyCode to set
	 */
	public void setAircraftFamilyCode(String aircraftFamilyCode) {
		this.aircraftFamilyCode = aircraftFamilyCode;
	}

	/**
	 * @return the productLibraryId
	 */
	public Long getProductLibraryId() {
		return productLibraryId;
	}

	/**
	 * @param productLibraryId
	 *            the productLibraryId to set
	 */
	public void setProductLibraryId(Long productLibraryId) {
		this.productLibraryId = productLibraryId;
	}

	/**
	 * @return the productTypeId
	 */
	public Long getProductTypeId() {
		return productTypeId;
	}

	/**
	 * @param productTypeId
	 *            the productTypeId to set
	 */
	public void setProductTypeId(Long productTypeId) {
		this.productTypeId = productTypeId;
	}

	/**
	 * @return the productStatusId
	 */
	public Long getProductStatusId() {
		return productStatusId;
	}

	/**
	 * @param productStatusId
	 *            the productStatusId to set
	 */
	public void setProductStatusId(Long productStatusId) {
		this.productStatusId = productStatusId;
	}

	/**
	 * @return the workflowStatusTypeId
	 */
	public Long getWorkflowStatusTypeId() {
		return workflowStatusTypeId;
	}

	/**
	 * @param workflowStatusTypeId
	 *            the workflowStatusTypeId to set
	 */
	public void setWorkflowStatusTypeId(Long workflowStatusTypeId) {
		this.workflowStatusTypeId = workflowStatusTypeId;
	}

	/**
	 * @return the productTypeCode
	 */
	public String getProductTypeCode() {
		return productTypeCode;
	}

	/**
	 * @param productTypeCode
	 *            the productTypeCode to set
	 */
	public void setProductTypeCode(String productTypeCode) {
		this.productTypeCode = productTypeCode;
	}

	/**
	 * @return the productCategoryCode
	 */
	public String getProductCategoryCode() {
		return productCategoryCode;
	}

	/**
	 * @param productCategoryCode
	 *            the productCategoryCode to set
	 */
	public void setProductCategoryCode(String productCategoryCode) {
		this.productCategoryCode = productCategoryCode;
	}

	/**
	 * @return the productStatusCode
	 */
	public String getProductStatusCode() {
		return productStatusCode;
	}

	/**
	 * @param productStatusCode
	 *            the productStatusCode to set
	 */
	public void setProductStatusCode(String productStatusCode) {
		this.productStatusCode = productStatusCode;
	}

	/**
	 * @return the effDate
	 */
	public Date getEffDate() {
		return effDate;
	}

	/**
	 * @param effDate
	 *            the effDate to set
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
	 * @param endDate
	 *            the endDate to set
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return the productCategoryId
	 */
	public Long getProductCategoryId() {
		return productCategoryId;
	}

	/**
	 * @param productCategoryId
	 *            the productCategoryId to set
	 */
	public void setProductCategoryId(Long productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	/**
	 * @return the scratchPadId
	 */
	public Long getScratchPadId() {
		return scratchPadId;
	}

	/**
	 * @param scratchPadId
	 *            the scratchPadId to set
	 */
	public void setScratchPadId(Long scratchPadId) {
		this.scratchPadId = scratchPadId;
	}

	/**
	 * @return the userId
	 */
	public Long getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/**
	 * @return the entityCreatedContext
	 */
	public ScreenContext getEntityCreatedContext() {
		return entityCreatedContext;
	}

	/**
	 * @param entityCreatedContext
	 *            the entityCreatedContext to set
	 */
	public void setEntityCreatedContext(ScreenContext entityCreatedContext) {
		this.entityCreatedContext = entityCreatedContext;
	}

	/**
	 * @return the fromWorkflowStatusId
	 */
	public Long getFromWorkflowStatusId() {
		return fromWorkflowStatusId;
	}

	/**
	 * @param fromWorkflowStatusId
	 *            the fromWorkflowStatusId to set
	 */
	public void setFromWorkflowStatusId(Long fromWorkflowStatusId) {
		this.fromWorkflowStatusId = fromWorkflowStatusId;
	}

	/**
	 * @return the fromWorkflowStatusCode
	 */
	public String getFromWorkflowStatusCode() {
		return fromWorkflowStatusCode;
	}

	/**
	 * @param fromWorkflowStatusCode
	 *            the fromWorkflowStatusCode to set
	 */
	public void setFromWorkflowStatusCode(String fromWorkflowStatusCode) {
		this.fromWorkflowStatusCode = fromWorkflowStatusCode;
	}

	/**
	 * @return the toWorkflowStatusId
	 */
	public Long getToWorkflowStatusId() {
		return toWorkflowStatusId;
	}

	/**
	 * @param toWorkflowStatusId
	 *            the toWorkflowStatusId to set
	 */
	public void setToWorkflowStatusId(Long toWorkflowStatusId) {
		this.toWorkflowStatusId = toWorkflowStatusId;
	}

	/**
	 * @return the toWorkflowStatusCode
	 */
	public String getToWorkflowStatusCode() {
		return toWorkflowStatusCode;
	}

	/**
	 * @param toWorkflowStatusCode
	 *            the toWorkflowStatusCode to set
	 */
	public void setToWorkflowStatusCode(String toWorkflowStatusCode) {
		this.toWorkflowStatusCode = toWorkflowStatusCode;
	}

	/**
	 * @return the workflowStatusNote
	 */
	public String getWorkflowStatusNote() {
		return workflowStatusNote;
	}

	/**
	 * @param workflowStatusNote
	 *            the workflowStatusNote to set
	 */
	public void setWorkflowStatusNote(String workflowStatusNote) {
		this.workflowStatusNote = workflowStatusNote;
	}

	/**
	 * @return the isServiceDriven
	 */
	public Long getIsServiceDriven() {
		return isServiceDriven;
	}

	/**
	 * @param isServiceDriven
	 *            the isServiceDriven to set
	 */
	public void setIsServiceDriven(Long isServiceDriven) {
		this.isServiceDriven = isServiceDriven;
	}

	/**
	 * @return the isChanged
	 */
	public Long getIsChanged() {
		return isChanged;
	}

	/**
	 * @param isChanged
	 *            the isChanged to set
	 */
	public void setIsChanged(Long isChanged) {
		this.isChanged = isChanged;
	}

	/**
	 * @return the isLocked
	 */
	public Long getIsLocked() {
		return isLocked;
	}

	/**
	 * @param isLocked
	 *            the isLocked to set
	 */
	public void setIsLocked(Long isLocked) {
		this.isLocked = isLocked;
	}

	/**
	 * @return the lockedBy
	 */
	public String getLockedBy() {
		return lockedBy;
	}

	/**
	 * @param lockedBy
	 *            the lockedBy to set
	 */
	public void setLockedBy(String lockedBy) {
		this.lockedBy = lockedBy;
	}

	/**
	 * @return the publishedVersionNo
	 */
	public String getPublishedVersionNo() {
		return publishedVersionNo;
	}

	/**
	 * @param publishedVersionNo
	 *            the publishedVersionNo to set
	 */
	public void setPublishedVersionNo(String publishedVersionNo) {
		this.publishedVersionNo = publishedVersionNo;
	}

	/**
	 * @return the lockTimestamp
	 */
	public Date getLockTimestamp() {
		return lockTimestamp;
	}

	/**
	 * @param lockTimestamp
	 *            the lockTimestamp to set
	 */
	public void setLockTimestamp(Date lockTimestamp) {
		this.lockTimestamp = lockTimestamp;
	}

	/**
	 * @return the hiddenModuleId
	 */
	public Long getHiddenModuleId() {
		return hiddenModuleId;
	}

	/**
	 * @param hiddenModuleId
	 *            the hiddenModuleId to set
	 */
	public void setHiddenModuleId(Long hiddenModuleId) {
		this.hiddenModuleId = hiddenModuleId;
	}

	/**
	 * @return the uomName
	 */
	public String getUomName() {
		return uomName;
	}

	/**
	 * @param uomName
	 *            the uomName to set
	 */
	public void setUomName(String uomName) {
		this.uomName = uomName;
	}

	/**
	 * @return the uomAbbr
	 */
	public String getUomAbbr() {
		return uomAbbr;
	}

	/**
	 * @param uomAbbr
	 *            the uomAbbr to set
	 */
	public void setUomAbbr(String uomAbbr) {
		this.uomAbbr = uomAbbr;
	}

	/**
	 * @return the lastBuildDate
	 */
	public Date getLastBuildDate() {
		return lastBuildDate;
	}

	/**
	 * @param lastBuildDate
	 *            the lastBuildDate to set
	 */
	public void setLastBuildDate(Date lastBuildDate) {
		this.lastBuildDate = lastBuildDate;
	}

	/**
	 * @return the lastBuildStatus
	 */
	public String getLastBuildStatus() {
		return lastBuildStatus;
	}

	/**
	 * @param lastBuildStatus
	 *            the lastBuildStatus to set
	 */
	public void setLastBuildStatus(String lastBuildStatus) {
		this.lastBuildStatus = lastBuildStatus;
	}

	/**
	 * @return the buildNumber
	 */
	public Long getBuildNumber() {
		return buildNumber;
	}

	/**
	 * @param buildNumber
	 *            the buildNumber to set
	 */
	public void setBuildNumber(Long buildNumber) {
		this.buildNumber = buildNumber;
	}

	/**
	 * @return the aircraftLayoutName
	 */
	public String getAircraftLayoutName() {
		return aircraftLayoutName;
	}

	/**
	 * @param aircraftLayoutName
	 *            the aircraftLayoutName to set
	 */
	public void setAircraftLayoutName(String aircraftLayoutName) {
		this.aircraftLayoutName = aircraftLayoutName;
	}

	/**
	 * @return the aircraftTypeName
	 */
	public String getAircraftTypeName() {
		return aircraftTypeName;
	}

	/**
	 * @param aircraftTypeName
	 *            the aircraftTypeName to set
	 */
	public void setAircraftTypeName(String aircraftTypeName) {
		this.aircraftTypeName = aircraftTypeName;
	}

	/**
	 * @return the aircraftFamilyName
	 */
	public String getAircraftFamilyName() {
		return aircraftFamilyName;
	}

	/**
	 * @param aircraftFamilyName
	 *            the aircraftFamilyName to set
	 */
	public void setAircraftFamilyName(String aircraftFamilyName) {
		this.aircraftFamilyName = aircraftFamilyName;
	}

	/**
	 * @return the reason
	 */
	public String getReason() {
		return reason;
	}

	/**
	 * @param reason the reason to set
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * @return the isDecommision
	 */
	public Long getIsDecommision() {
		return isDecommision;
	}

	/**
	 * @param isDecommision the isDecommision to set
	 */
	public void setIsDecommision(Long isDecommision) {
		this.isDecommision = isDecommision;
	}

	/**
	 * @return the alEndDate
	 */
	public Date getAlEndDate() {
		return alEndDate;
	}

	/**
	 * @param alEndDate the alEndDate to set
	 */
	public void setAlEndDate(Date alEndDate) {
		this.alEndDate = alEndDate;
	}

}
