/*
 * Holds one script attached to a custom report definition: a code, the script text, and enum
 * values stating when it runs and what kind of code it contains.
 */
package com.evromex.gp.reporting.entity.persistent;

import com.evromex.gp.reporting.entity.ReportScriptCodeType;
import com.evromex.gp.reporting.entity.ReportScriptRunType;

import javax.validation.constraints.Size;

/**
 * Entity class for {@link ReportScript}
 *
 */
public class ReportScript {

	/** The serialVersionUID. */
	private static final long serialVersionUID = 1L;

	private Long id;

	/**
	 * The code is optional, but when present it must be 1 to 40 characters long.
	 */
	@Size(min = 1, max = 40)
	private String code;

	private ReportScriptRunType runType;
	private ReportScriptCodeType codeType;
	private String script;

	/**
	 * The owning custom report, set by a plain setter with no handling of a back-reference on the
	 * other side.
	 */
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

	public ReportScriptRunType getRunType() {
		return runType;
	}
	public void setRunType(ReportScriptRunType runType) {
		this.runType = runType;
	}

	public ReportScriptCodeType getCodeType() {
		return codeType;
	}
	public void setCodeType(ReportScriptCodeType codeType) {
		this.codeType = codeType;
	}

	public String getScript() {
		return script;
	}
	public void setScript(String script) {
		this.script = script;
	}

	public void setReport(CustomReportDefinition report) {
		this.report = report;
	}

	public CustomReportDefinition getReport() {
		return report;
	}
}
