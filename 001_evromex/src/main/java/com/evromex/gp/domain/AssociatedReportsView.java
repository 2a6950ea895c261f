/*
 * Links a report id, a report manual id and an output type string as plain nullable properties
 * over the inherited base fields; nothing here checks that the ids refer to existing rows.
 */
package com.evromex.gp.domain;

public class AssociatedReportsView extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private Long reportId;
	private Long reportManualId;
	private String reportOutputType;

	public Long getReportId() {
		return reportId;
	}

	public void setReportId(Long reportId) {
		this.reportId = reportId;
	}

	public Long getReportManualId() {
		return reportManualId;
	}

	public void setReportManualId(Long reportManualId) {
		this.reportManualId = reportManualId;
	}

	public String getReportOutputType() {
		return reportOutputType;
	}

	public void setReportOutputType(String reportOutputType) {
		this.reportOutputType = reportOutputType;
	}
}
