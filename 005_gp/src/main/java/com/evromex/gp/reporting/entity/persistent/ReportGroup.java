package com.evromex.gp.reporting.entity.persistent;

import java.util.HashSet;
import java.util.Set;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * A group of reports, e.g. those offered on one screen (the context), with the parameters the
 * group supplies to them.
 */
public class ReportGroup {

	private Long id;

	@NotNull
	@Size(min = 1, max = 40)
	private String code;

	private Set<ReportGroupParameter> parameters = new HashSet<ReportGroupParameter>();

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

	public Set<ReportGroupParameter> getParameters() {
		return parameters;
	}

	public void setParameters(Set<ReportGroupParameter> parameters) {
		this.parameters = parameters;
	}
}
