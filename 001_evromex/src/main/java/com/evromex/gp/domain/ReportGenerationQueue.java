/*
 * Represents one request in a report generation queue. It records who asked (user profile and
 * carrier), which report and converter to use, the entities and parameters to run it for, the
 * output type, a status string, the queued, start, finish and expiry timestamps, and a report data
 * id. The class only stores these values; moving a request between statuses and filling the
 * timestamps is done outside it.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ReportGenerationQueue extends GenericDomainObject
{
  private static final long serialVersionUID = 2550793959928599560L;

  /**
   * genStatus is a plain String, and setGenStatus does not restrict it to these five constants, so
   * any string, or null, is stored.
   */
  public static final String STATUS_NOT_QUEUED = "NOT_QUEUED";
  public static final String STATUS_QUEUED = "QUEUED";
  public static final String STATUS_STARTED = "STARTED";
  public static final String STATUS_FINISHED = "FINISHED";
  public static final String STATUS_ERRORED = "ERRORED";
  
  private Long id;
  private Long userProfId;
  private Long carrierId;
  private String screenContextCode;
  private String reportCode;
  private Long reportConverterId;
  private String entityType;
  /**
   * Entity ids and extra parameters are each packed into one String; this class neither parses nor
   * checks their format.
   */
  private String entityIdsStr;
  private String extraParamsStr;
  private String parameters;
  private Date queuedDateTime;
  private Date startDateTime;
  private Date finishedDateTime;
  private Date expiresDate;
  private String reportOutputType;
  private String genStatus;
  private Long reportDataId;

  /**
   * getId and setId override GenericDomainObject but keep the value in this class's own id field;
   * getCarrierId and setCarrierId below do the same with carrierId.
   */
  @Override
  public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public Long getUserProfId() {
		return userProfId;
	}

	public void setUserProfId(Long userProfId) {
		this.userProfId = userProfId;
	}

	public String getReportCode() {
		return reportCode;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}
	
	

  public String getEntityType() {
    return entityType;
  }

  public void setEntityType(String entityType) {
    this.entityType = entityType;
  }

  public String getEntityIdsStr() {
    return entityIdsStr;
  }

  public void setEntityIdsStr(String entityIdsStr) {
    this.entityIdsStr = entityIdsStr;
  }

	@Override
	public Long getCarrierId() {
      return carrierId;
  }

  @Override
  public void setCarrierId(Long carrierId) {
      this.carrierId = carrierId;
  }

  public String getExtraParamsStr() {
    return extraParamsStr;
  }

  public void setExtraParamsStr(String extraParamsStr) {
    this.extraParamsStr = extraParamsStr;
  }

  public Long getReportConverterId() {
    return reportConverterId;
  }

  public void setReportConverterId(Long reportConverterId) {
    this.reportConverterId = reportConverterId;
  }

  public String getReportOutputType() {
    return reportOutputType;
  }

  public void setReportOutputType(String reportOutputType) {
    this.reportOutputType = reportOutputType;
  }

  public String getGenStatus() {
    return genStatus;
  }

  /**
   * Changing genStatus does not set or clear any of the date fields, so the status and its
   * timestamps are updated as separate calls.
   */
  public void setGenStatus(String genStatus) {
    this.genStatus = genStatus;
  }

  public Long getReportDataId() {
    return reportDataId;
  }

  public void setReportDataId(Long reportDataId) {
    this.reportDataId = reportDataId;
  }

  public Date getQueuedDateTime() {
    return queuedDateTime;
  }

  public void setQueuedDateTime(Date queuedDateTime) {
    this.queuedDateTime = queuedDateTime;
  }

  public Date getStartDateTime() {
    return startDateTime;
  }

  public void setStartDateTime(Date startDateTime) {
    this.startDateTime = startDateTime;
  }

  public Date getFinishedDateTime() {
    return finishedDateTime;
  }

  public void setFinishedDateTime(Date finishedDateTime) {
    this.finishedDateTime = finishedDateTime;
  }

  public String getScreenContextCode() {
    return screenContextCode;
  }

  public void setScreenContextCode(String screenContextCode) {
    this.screenContextCode = screenContextCode;
  }

  public String getParameters() {
    return parameters;
  }

  public void setParameters(String parameters) {
    this.parameters = parameters;
  }

  public Date getExpiresDate() {
    return expiresDate;
  }

  /**
   * expiresDate is stored as given; nothing here compares it with the current time or removes
   * expired entries.
   */
  public void setExpiresDate(Date expiresDate) {
    this.expiresDate = expiresDate;
  }
}
