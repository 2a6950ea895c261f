package com.evromex.gp.reporting.entity.persistent;

import java.util.HashSet;
import java.util.Set;

/**
 * The jasper files (main report and sub reports) a custom report renders with.
 */
public class ReportJasperList {

	private Long id;

	private Set<ReportJasperFile> reportJasperFiles = new HashSet<ReportJasperFile>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Set<ReportJasperFile> getReportJasperFiles() {
		return reportJasperFiles;
	}

	public void setReportJasperFiles(Set<ReportJasperFile> reportJasperFiles) {
		this.reportJasperFiles = reportJasperFiles;
	}
}
