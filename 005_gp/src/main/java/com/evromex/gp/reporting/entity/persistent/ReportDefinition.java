/*
 * Holds a stored report definition: a required code with an optional name and description, an
 * ordered list of parameters, a set of custom report variants, selection bounds, an async flag and
 * an optional parent definition. Custom reports are linked in both directions by addCustomReport.
 * getDefaultReport lazily picks and caches a variant that has no carrier. Identity rests on the
 * database id alone, so the results of equals and hashCode change once an id is assigned.
 */
package com.evromex.gp.reporting.entity.persistent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Entity class representing a stored report.
 */
public class ReportDefinition implements Serializable {
	private static final long serialVersionUID = -962277614129517865L;

	private Long id;

	@NotNull
	@Size(min = 1, max = 40)
	private String code;

	@Size(min = 1, max = 100)
	private String name;

	@Size(min = 1, max = 256)
	private String description;

	/**
	 * minSelection starts at 1 and maxSelection at null until they are set.
	 */
	private Integer minSelection = 1;
	private Integer maxSelection = null;

	private Set<CustomReportDefinition> customReports = new HashSet<CustomReportDefinition>();
	private List<ReportParameter> parameters = new ArrayList<ReportParameter>();

	private CustomReportDefinition defaultReport = null;

	private ReportDefinition parentReport;

	private Boolean asyncReport = Boolean.FALSE;

	public ReportDefinition() {
	}

	public ReportDefinition(String code, String description) {
		this.code = code;
		this.description = description;

	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Uses only id, as equals does, so an unsaved object hashes to 0 and its hash changes when the
	 * id is set while it sits in a hashed collection.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are
		// not set
		if (!(object instanceof ReportDefinition)) {
			return false;
		}
		ReportDefinition other = (ReportDefinition) object;
		if ((this.id == null && other.id != null)
				|| (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return new StringBuilder("ReportDefinition[id=").append(id).append("]")
				.toString();
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<ReportParameter> getParameters() {
		return parameters;
	}

	protected void setParameters(List<ReportParameter> parameters) {
		this.parameters = parameters;
	}

	public boolean addParameter(ReportParameter parameter) {
		return this.parameters.add(parameter);
	}

	/**
	 * Scans the list in order and returns the first parameter whose code equals the argument, or
	 * null if there is none; parameters without a code are skipped, and a null argument never
	 * matches.
	 */
	public ReportParameter getParameter(String code) {
		for (ReportParameter rp : parameters) {
			if (rp.getCode() != null && rp.getCode().equals(code)) {
				return rp;
			}
		}
		return null;
	}

	public Set<CustomReportDefinition> getCustomReports() {
		return customReports;
	}

	/**
	 * Also sets the back-reference on the custom report so both sides agree, whereas
	 * setCustomReports replaces the set without touching any back-references.
	 */
	public void addCustomReport(CustomReportDefinition crd) {
		this.customReports.add(crd);
		crd.setReport(this);
	}

	public void setCustomReports(Set<CustomReportDefinition> customReports) {
		this.customReports = customReports;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The scan runs only while the cache is null, and each variant with no carrier is assigned in
	 * turn, so with several such variants the one iterated last wins. Once a variant is found it
	 * is kept, and later changes to customReports are not reflected; if none qualifies, null is
	 * returned and the scan repeats on the next call.
	 */
	public CustomReportDefinition getDefaultReport() {
		if (defaultReport == null) {
			for (CustomReportDefinition customReport : customReports) {
				if (customReport.getCustomizedForCarrier() == null) {
					defaultReport = customReport;
				}
			}
		}
		return defaultReport;
	}

	public void setMinSelection(Integer minSelection) {
		this.minSelection = minSelection;
	}

	public Integer getMinSelection() {
		return this.minSelection;
	}

	public void setMaxSelection(Integer maxSelection) {
		this.maxSelection = maxSelection;
	}

	public Integer getMaxSelection() {
		return this.maxSelection;
	}

	public void setParentReport(ReportDefinition parentReport) {
		this.parentReport = parentReport;
	}

	public ReportDefinition getParentReport() {
		return parentReport;
	}

	public Boolean getAsyncReport() {
		return asyncReport;
	}

	public void setAsyncReport(Boolean asyncReport) {
		this.asyncReport = asyncReport;
	}
}
