package com.evromex.gp.reporting.entity.persistent;

import java.util.HashSet;
import java.util.Set;

/**
 * A query run before a report to turn the IN parameters the user gives into the OUT parameters the
 * report takes.
 */
public class ReportParameterConverter {

	private Long id;

	private String query;

	private Set<ReportParameterConverterParameter> parameters = new HashSet<ReportParameterConverterParameter>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public Set<ReportParameterConverterParameter> getParameters() {
		return parameters;
	}

	public void setParameters(Set<ReportParameterConverterParameter> parameters) {
		this.parameters = parameters;
	}
}
