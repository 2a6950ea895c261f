/*
 * Plain holder for a report system type's code, name and description, each a free string with no
 * checks, built on the GenericDomainObject base.
 */
package com.evromex.gp.domain;

public class ReportSystemType extends GenericDomainObject {

	private static final long serialVersionUID = 4376956474193086228L;

	private String reportSystemTypeDesc;
	
	private String reportSystemTypeName;
	
	private String reportSystemTypeCode;

	/**
	 * No constructor fills the three strings, so each getter returns null until its setter has
	 * run.
	 */
	public String getReportSystemTypeDesc() {
		return reportSystemTypeDesc;
	}

	public void setReportSystemTypeDesc(String reportSystemTypeDesc) {
		this.reportSystemTypeDesc = reportSystemTypeDesc;
	}

	public String getReportSystemTypeName() {
		return reportSystemTypeName;
	}

	public void setReportSystemTypeName(String reportSystemTypeName) {
		this.reportSystemTypeName = reportSystemTypeName;
	}

	public String getReportSystemTypeCode() {
		return reportSystemTypeCode;
	}

	public void setReportSystemTypeCode(String reportSystemTypeCode) {
		this.reportSystemTypeCode = reportSystemTypeCode;
	}

}
