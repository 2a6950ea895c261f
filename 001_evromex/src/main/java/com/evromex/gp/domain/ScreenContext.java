/*
 * Names a screen context by code and description and links it to a report group through a report
 * group code string, the same kind of code SCReportParameters carries. No checks are made on any
 * field.
 */
package com.evromex.gp.domain;

public class ScreenContext extends GenericDomainObject {

	private static final long serialVersionUID = 1L;
	private String code;
	private String reportGroupCode;
	private String description;
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getReportGroupCode() {
		return reportGroupCode;
	}
	public void setReportGroupCode(String reportGroupCode) {
		this.reportGroupCode = reportGroupCode;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

}
