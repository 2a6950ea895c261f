/*
 * Mirrors ReportGenerationQueue for display. It has the same user, carrier, report, parameter,
 * status and timestamp fields, but uses one entitiesDesc string in place of the entity type,
 * entity id list, extra parameters and converter id. It holds values only, with plain accessors
 * and no checks.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ReportGenerationQueueView extends GenericDomainObject
{
  private static final long serialVersionUID = 2550793959928599560L;

  /**
   * Only four status constants are defined here and there is no NOT_QUEUED constant, although
   * genStatus, being a plain String, still stores any value, that one included.
   */
  public static final String STATUS_QUEUED = "QUEUED";
  public static final String STATUS_STARTED = "STARTED";
  public static final String STATUS_FINISHED = "FINISHED";
  public static final String STATUS_ERRORED = "ERRORED";
  
  private Long id;
  private Long userProfId;
  private Long carrierId;
  private String screenContextCode;
  private String reportCode;
  /**
   * entitiesDesc is a single descriptive String, and nothing here builds it from entity ids.
   */
  private String entitiesDesc;
  private String parameters;
  private Date queuedDateTime;
  private Date startDateTime;
  private Date finishedDateTime;
  private Date expiresDate;
  private String reportOutputType;
  private String genStatus;
  private Long reportDataId;

  /**
   * As in the queue class, id and carrierId override GenericDomainObject accessors but are stored
   * in this class's own fields.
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
	
	

	@Override
	public Long getCarrierId() {
      return carrierId;
  }

  @Override
  public void setCarrierId(Long carrierId) {
      this.carrierId = carrierId;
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

  public void setGenStatus(String genStatus) {
    this.genStatus = genStatus;
  }

  /**
   * reportDataId is a bare Long and is not resolved to the stored output here.
   */
  public Long getReportDataId() {
    return reportDataId;
  }

  public void setReportDataId(Long reportDataId) {
    this.reportDataId = reportDataId;
  }

  /**
   * The four Date fields are kept by reference, and setting genStatus does not update any of them.
   */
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

  public void setExpiresDate(Date expiresDate) {
    this.expiresDate = expiresDate;
  }

  public String getEntitiesDesc() {
    return entitiesDesc;
  }

  public void setEntitiesDesc(String entitiesDesc) {
    this.entitiesDesc = entitiesDesc;
  }
}
