/*
 * Holds one print-queue entry as mutable fields. These are the Publication, PrintStatus and
 * ReportManual references; ids for the user, PDF report, report definition and entity; submission
 * and print times; a submission count; an error time and text; an EntityType; and an output type
 * string. Two constructors fill subsets of the fields and setters fill the rest. No method reads
 * one field to derive another, so status, counters and error details change only when a caller
 * sets them.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class PrintQueue extends GenericDomainObject {
	
	/**
	 * Same numeric value as PrintQueueView's serialVersionUID.
	 */
	private static final long serialVersionUID = 7459927966943263776L;
	
	private  Publication publication;

	private  PrintStatus printStatus;

	private  ReportManual reportManual;

	private  Long userId;

	private  Long pdfReportId;
	
	private  Long reportDefinitionId;

	private  Date printDatetime;

	private  Date submitDatetime;

	/**
	 * Nullable Long; nothing here increments it, so any resubmission count must be written by the
	 * caller through setSubmissionCount.
	 */
	private  Long submissionCount;

	/**
	 * Error time and error text are separate fields; setting one leaves the other as it was,
	 * including null.
	 */
	private  Date errorDatetime;

	private  String errorInfo;

	private  Long entityId;
	
	private EntityType entityType;
	
	private String reportOutputType;

	/**
	 * default constructor
	 */
	public PrintQueue() {
	}

	/**
	 * minimal constructor
	 */
	public PrintQueue(Publication publication, PrintStatus printStatus, Long userId,
			Long pdfReportId, Date submitDatetime) {
		// The minimal constructor fills five fields; reportManual, the print, error and count
		// fields, entityId, reportDefinitionId, entityType and reportOutputType stay null.
		this.publication = publication;
		this.printStatus = printStatus;
		this.userId = userId;
		this.pdfReportId = pdfReportId;
		this.submitDatetime = submitDatetime;
	}

	/**
	 * full constructor
	 */
	public PrintQueue(Publication publication, PrintStatus printStatus, ReportManual reportManual,
			Long userId, Long pdfReportId, Date printDatetime,
			Date submitDatetime, Long submissionCount, Date errorDatetime,
			String errorInfo, Long entityId) {
		// Even the full constructor sets only eleven of the fourteen fields; reportDefinitionId,
		// entityType and reportOutputType can be set only through their setters.
		this.publication = publication;
		this.printStatus = printStatus;
		this.reportManual = reportManual;
		this.userId = userId;
		this.pdfReportId = pdfReportId;
		this.printDatetime = printDatetime;
		this.submitDatetime = submitDatetime;
		this.submissionCount = submissionCount;
		this.errorDatetime = errorDatetime;
		this.errorInfo = errorInfo;
		this.entityId = entityId;
	}

	// Property accessors

	public Publication getPublication() {
		return this.publication;
	}

	public void setPublication(Publication publication) {
		this.publication = publication;
	}

	public PrintStatus getPrintStatus() {
		return this.printStatus;
	}

	public void setPrintStatus(PrintStatus printStatus) {
		this.printStatus = printStatus;
	}

	public ReportManual getReportManual() {
		return this.reportManual;
	}

	public void setReportManual(ReportManual reportManual) {
		this.reportManual = reportManual;
	}

	public Long getUserId() {
		return this.userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getPdfReportId() {
		return this.pdfReportId;
	}

	public void setPdfReportId(Long pdfReportId) {
		this.pdfReportId = pdfReportId;
	}

	public Long getReportDefinitionId() {
		return this.reportDefinitionId;
	}

	public void setReportDefinitionId(Long reportDefinitionId) {
		this.reportDefinitionId = reportDefinitionId;
	}

	public Date getPrintDatetime() {
		return this.printDatetime;
	}

	public void setPrintDatetime(Date printDatetime) {
		this.printDatetime = printDatetime;
	}

	public Date getSubmitDatetime() {
		return this.submitDatetime;
	}

	public void setSubmitDatetime(Date submitDatetime) {
		this.submitDatetime = submitDatetime;
	}

	public Long getSubmissionCount() {
		return this.submissionCount;
	}

	public void setSubmissionCount(Long submissionCount) {
		this.submissionCount = submissionCount;
	}

	public Date getErrorDatetime() {
		return this.errorDatetime;
	}

	public void setErrorDatetime(Date errorDatetime) {
		this.errorDatetime = errorDatetime;
	}

	public String getErrorInfo() {
		return this.errorInfo;
	}

	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public EntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}

	public String getReportOutputType() {
		return reportOutputType;
	}

	/**
	 * Output type is free text; no value is checked against a fixed set.
	 */
	public void setReportOutputType(String reportOutputType) {
		this.reportOutputType = reportOutputType;
	}	
}
