package com.evromex.gp.reporting.entity.persistent;

import javax.validation.constraints.Size;

/**
 * A query of a custom report, kept under its code. The query type ("SQL" or "JSON") picks the
 * QueryRunner that runs it.
 */
public class ReportQuery {

	private Long id;

	@Size(min = 1, max = 40)
	private String code;

	private String query;

	private String queryType;

	private CustomReportDefinition report;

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

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public CustomReportDefinition getReport() {
		return report;
	}

	public void setReport(CustomReportDefinition report) {
		this.report = report;
	}
}
