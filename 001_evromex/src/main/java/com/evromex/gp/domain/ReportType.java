/*
 * Holds a report type's code and name together with an effective date and an end date.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ReportType extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String reportTypeCode;
	private String reportTypeName;
	/**
	 * The Date objects are kept as passed, not copied, so changing one afterwards changes this
	 * report type. Nothing checks that effDate comes before endDate.
	 */
	private Date effDate;
	private Date endDate;

	public String getReportTypeCode() {
		return reportTypeCode;
	}

	public void setReportTypeCode(String reportTypeCode) {
		this.reportTypeCode = reportTypeCode;
	}

	public String getReportTypeName() {
		return reportTypeName;
	}

	public void setReportTypeName(String reportTypeName) {
		this.reportTypeName = reportTypeName;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
