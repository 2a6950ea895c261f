/*
 * Persistent bean for a parameter a ReportGroup supplies to its reports: a code of 1 to 40
 * characters, a required type, and the owning group.
 */
package com.evromex.gp.reporting.entity.persistent;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * A parameter a {@link ReportGroup} supplies to its reports.
 */
public class ReportGroupParameter {

	private Long id;

	@NotNull
	@Size(min = 1, max = 40)
	private String code;

	@NotNull
	private ReportParameterType parameterType;

	/**
	 * Not required by validation. Setting it does not add this parameter to the group's parameters
	 * set, so callers keep both sides in step.
	 */
	private ReportGroup reportGroup;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public ReportParameterType getParameterType() {
		return parameterType;
	}

	public void setParameterType(ReportParameterType parameterType) {
		this.parameterType = parameterType;
	}

	public ReportGroup getReportGroup() {
		return reportGroup;
	}

	public void setReportGroup(ReportGroup reportGroup) {
		this.reportGroup = reportGroup;
	}
}
