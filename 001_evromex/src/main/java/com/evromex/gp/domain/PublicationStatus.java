/*
 * Describes a publication workflow status for a carrier. It holds the linked WorkflowStatus, its
 * code and name, the id of the previous status, a change sequence and description, and whether it
 * is publishable. It also holds a site name and path plus two numeric settings about where reports
 * go. It can be built empty, with only carrier, site name and path, or with every field, and is
 * then used through plain accessors.
 */
package com.evromex.gp.domain;

public class PublicationStatus extends GenericDomainObject {

	private static final long serialVersionUID = 6865997107610465674L;

	private WorkflowStatus workflowStatus;
	private String statusCode;
	/**
	 * Only the previous status is tracked, as a raw id; unlike ProductWorkflowStatusLog, there is
	 * no next-status field here.
	 */
	private Long prevStatusId;
	private String statusChangeDesc;
	private Long changeSeq;
	private String statusName;
	/**
	 * Long rather than Boolean, so it may be null and any numeric value is accepted.
	 */
	private Long isPublishable;
	private String siteName;
	private String uncPath;

	private Long copyReportsToSiteFolder;
	private Long storeReportsInOracle;

	public PublicationStatus() {

	}

	/**
	 * Sets the inherited carrierId and the two site fields; the workflow, code, name and every
	 * other field stay null.
	 */
	public PublicationStatus(Long carrierId, String siteName, String uncPath) {
		super();
		this.carrierId = carrierId;
		this.siteName = siteName;
		this.uncPath = uncPath;
	}

	/**
	 * Copies all twelve arguments unchanged. The many adjacent Long and String parameters are easy
	 * to swap without a compile error.
	 */
	public PublicationStatus(WorkflowStatus workflowStatus, Long carrierId,
			String statusCode, Long prevStatusId, String statusChangeDesc,
			Long changeSeq, String statusName, Long isPublishable,
			String siteName, String uncPath, Long copyReportsToSiteFolder,
			Long storeReportsInOracle) {
		super();
		this.workflowStatus = workflowStatus;
		this.carrierId = carrierId;
		this.statusCode = statusCode;
		this.prevStatusId = prevStatusId;
		this.statusChangeDesc = statusChangeDesc;
		this.changeSeq = changeSeq;
		this.statusName = statusName;
		this.isPublishable = isPublishable;
		this.siteName = siteName;
		this.uncPath = uncPath;
		this.copyReportsToSiteFolder = copyReportsToSiteFolder;
		this.storeReportsInOracle = storeReportsInOracle;
	}

	public WorkflowStatus getWorkflowStatus() {
		return workflowStatus;
	}

	public void setWorkflowStatus(WorkflowStatus workflowStatus) {
		this.workflowStatus = workflowStatus;
	}

	/**
	 * Reads and writes the carrierId field inherited from GenericDomainObject rather than a field
	 * declared here.
	 */
	public Long getCarrierId() {
		return carrierId;
	}

	public void setCarrierId(Long carrierId) {
		this.carrierId = carrierId;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public Long getPrevStatusId() {
		return prevStatusId;
	}

	public void setPrevStatusId(Long prevStatusId) {
		this.prevStatusId = prevStatusId;
	}

	public String getStatusChangeDesc() {
		return statusChangeDesc;
	}

	public void setStatusChangeDesc(String statusChangeDesc) {
		this.statusChangeDesc = statusChangeDesc;
	}

	public Long getChangeSeq() {
		return changeSeq;
	}

	public void setChangeSeq(Long changeSeq) {
		this.changeSeq = changeSeq;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public Long getIsPublishable() {
		return isPublishable;
	}

	public void setIsPublishable(Long isPublishable) {
		this.isPublishable = isPublishable;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getUncPath() {
		return uncPath;
	}

	public void setUncPath(String uncPath) {
		this.uncPath = uncPath;
	}

	public Long getCopyReportsToSiteFolder() {
		return copyReportsToSiteFolder;
	}

	public void setCopyReportsToSiteFolder(Long copyReportsToSiteFolder) {
		this.copyReportsToSiteFolder = copyReportsToSiteFolder;
	}

	public Long getStoreReportsInOracle() {
		return storeReportsInOracle;
	}

	public void setStoreReportsInOracle(Long storeReportsInOracle) {
		this.storeReportsInOracle = storeReportsInOracle;
	}

}
