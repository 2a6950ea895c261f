/*
 * Carries one row describing a published report: the publication and manual it belongs to, the
 * report itself, the aircraft layout and entity it was produced for, and the output type and
 * stored data id. It is a flat model: every field is set and read through plain accessors with no
 * derived values or checks. None of the fields refer to other domain objects, only to their codes,
 * names and ids.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class PublishedReportsView extends GenericDomainObject {
	private static final long serialVersionUID = 1l;
	
	private String publicationCode;
	private String publicationName;
	private String manualCode;
	private String manualName;
	private Long reportId;
	private String reportCode;
	private String reportName;
	private Date publishedDate;
	private String aircraftLayoutCode;
	/**
	 * Layout and entity versions are Double, while publishedVersionNo below is a String, so the
	 * three version values cannot be compared without converting one side.
	 */
	private Double aircraftLayoutVersion;
	private String entityType;
	private String entityCode;
	private String entityName;
	private Double entityVrsn;
	private Date entityEffDate;
	/**
	 * Stations and exchange types are each a single String even though they hold plural values;
	 * this class does no splitting, so any list format comes from whoever fills the field.
	 */
	private String cateringStations;
	private String exchangeTypes;
	private String reportOutputType;
	/**
	 * reportDataId is an id separate from reportId; both are plain Longs, so neither is resolved
	 * to an object here.
	 */
	private Long reportDataId;
	private String publishedVersionNo;
	
	public String getPublishedVersionNo() {
		return publishedVersionNo;
	}
	public void setPublishedVersionNo(String publishedVersionNo) {
		this.publishedVersionNo = publishedVersionNo;
	}
	public String getPublicationCode() {
		return publicationCode;
	}
	public void setPublicationCode(String publicationCode) {
		this.publicationCode = publicationCode;
	}
	public String getManualCode() {
		return manualCode;
	}
	public void setManualCode(String manualCode) {
		this.manualCode = manualCode;
	}
	public String getManualName() {
		return manualName;
	}
	public void setManualName(String manualName) {
		this.manualName = manualName;
	}
	public String getReportName() {
		return reportName;
	}
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
	public Date getPublishedDate() {
		return publishedDate;
	}
	/**
	 * The setter keeps the caller's Date object itself, so changing that Date afterwards also
	 * changes what getPublishedDate returns; the same holds for entityEffDate.
	 */
	public void setPublishedDate(Date publishedDate) {
		this.publishedDate = publishedDate;
	}
	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}
	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}
	public Double getAircraftLayoutVersion() {
		return aircraftLayoutVersion;
	}
	public void setAircraftLayoutVersion(Double aircraftLayoutVersion) {
		this.aircraftLayoutVersion = aircraftLayoutVersion;
	}
	public String getEntityCode() {
		return entityCode;
	}
	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}
	public String getEntityName() {
		return entityName;
	}
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	public Double getEntityVrsn() {
		return entityVrsn;
	}
	public void setEntityVrsn(Double entityVrsn) {
		this.entityVrsn = entityVrsn;
	}
	public Date getEntityEffDate() {
		return entityEffDate;
	}
	public void setEntityEffDate(Date entityEffDate) {
		this.entityEffDate = entityEffDate;
	}
	public String getCateringStations() {
		return cateringStations;
	}
	public void setCateringStations(String cateringStations) {
		this.cateringStations = cateringStations;
	}
	public String getExchangeTypes() {
		return exchangeTypes;
	}
	public void setExchangeTypes(String exchangeTypes) {
		this.exchangeTypes = exchangeTypes;
	}
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	public Long getReportId() {
		return reportId;
	}
	public void setReportId(Long reportId) {
		this.reportId = reportId;
	}
	public String getReportCode() {
		return reportCode;
	}
	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}
	public String getReportOutputType() {
		return reportOutputType;
	}
	public void setReportOutputType(String reportOutputType) {
		this.reportOutputType = reportOutputType;
	}
	public String getPublicationName() {
		return publicationName;
	}
	public void setPublicationName(String publicationName) {
		this.publicationName = publicationName;
	}
	public Long getReportDataId() {
		return reportDataId;
	}
	public void setReportDataId(Long reportDataId) {
		this.reportDataId = reportDataId;
	}
	
	
	
}
