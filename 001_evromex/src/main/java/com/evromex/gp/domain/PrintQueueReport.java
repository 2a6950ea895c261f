package com.evromex.gp.domain;

import java.util.Date;

/**
 * One report produced for a PrintQueue entry, with its own print status, loading profile and error
 * details.
 */
public class PrintQueueReport extends GenericDomainObject {

	private static final long serialVersionUID = 540811181517599463L;
	
	private PrintQueue printQueue;
	
	private LoadingProfile loadingProfile;
	
	private PrintStatus printStatus;
	
	/**
	 * Primitive long, so an unset id reads as 0, never null, unlike the boxed Long ids on
	 * PrintQueue.
	 */
	private long reportDataId;
	
	/**
	 * Also 0 when unset. Passing a null Long from PrintQueue.getReportDefinitionId into
	 * setReportDefinitionId throws NullPointerException on unboxing.
	 */
	private long reportDefinitionId;
	
	private Date errorDatetime;
	
	private String errorInfo;
	
	private String reportDataType;

	/**
	 * @return the printQueue
	 */
	public PrintQueue getPrintQueue() {
		return printQueue;
	}

	/**
	 * @param printQueue the printQueue to set
	 */
	public void setPrintQueue(PrintQueue printQueue) {
		this.printQueue = printQueue;
	}
	
	/**
	 * @return the loadingProfile
	 */
	public LoadingProfile getLoadingProfile() {
		return loadingProfile;
	}

	/**
	 * @param loadingProfile the loadingProfile to set
	 */
	public void setLoadingProfile(LoadingProfile loadingProfile) {
		this.loadingProfile = loadingProfile;
	}

	/**
	 * @return the printStatus
	 */
	public PrintStatus getPrintStatus() {
		return printStatus;
	}

	/**
	 * @param printStatus the printStatus to set
	 */
	public void setPrintStatus(PrintStatus printStatus) {
		this.printStatus = printStatus;
	}

	/**
	 * @return the reportDataId
	 */
	public long getReportDataId() {
		return reportDataId;
	}

	/**
	 * @param reportDataId the reportDataId to set
	 */
	public void setReportDataId(long reportDataId) {
		this.reportDataId = reportDataId;
	}

	/**
	 * @return the reportDefinitionId
	 */
	public long getReportDefinitionId() {
		return reportDefinitionId;
	}

	/**
	 * @param reportDefinitionId the reportDefinitionId to set
	 */
	public void setReportDefinitionId(long reportDefinitionId) {
		this.reportDefinitionId = reportDefinitionId;
	}

	/**
	 * @return the errorDatetime
	 */
	public Date getErrorDatetime() {
		return errorDatetime;
	}

	/**
	 * @param errorDatetime the errorDatetime to set
	 */
	public void setErrorDatetime(Date errorDatetime) {
		this.errorDatetime = errorDatetime;
	}

	/**
	 * @return the errorInfo
	 */
	public String getErrorInfo() {
		return errorInfo;
	}

	/**
	 * @param errorInfo the errorInfo to set
	 */
	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	/**
	 * @return the reportDataType
	 */
	public String getReportDataType() {
		return reportDataType;
	}

	/**
	 * @param reportDataType the reportDataType to set
	 */
	public void setReportDataType(String reportDataType) {
		this.reportDataType = reportDataType;
	}

}
