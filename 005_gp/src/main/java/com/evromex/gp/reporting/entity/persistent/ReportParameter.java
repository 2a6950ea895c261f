/*
 * Persistent bean describing one report parameter: its code, label, type and source, whether it is
 * optional or multi-valued, an optional parameter it applies to, and the query code for its
 * choices. Validation requires code, type and source.
 */
package com.evromex.gp.reporting.entity.persistent;

import com.evromex.gp.reporting.entity.ReportParamaterSource;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * A parameter of a {@link ReportDefinition}: where its value comes from, its type, and optionally
 * the parameter it applies to and the query that lists its choices.
 */
public class ReportParameter {

	private Long id;

	@NotNull
	@Size(min = 1, max = 40)
	private String code;

	private String label;

	@NotNull
	private ReportParameterType type;

	@NotNull
	private ReportParamaterSource source;

	/**
	 * Defaults to FALSE. The full constructor overwrites it with whatever it is given, null
	 * included.
	 */
	private Boolean optional = Boolean.FALSE;

	/**
	 * Refers to another parameter of the same type; may be null.
	 */
	private ReportParameter appliesTo;

	/**
	 * Code of the ReportQuery that lists the values to choose from.
	 */
	private String queryCode;

	/**
	 * Defaults to FALSE and is not set by either constructor; only the setter changes it.
	 */
	private Boolean multiValue = Boolean.FALSE;

	/**
	 * Leaves every field null except optional and multiValue, which keep FALSE.
	 */
	public ReportParameter() {
	}

	/**
	 * id, appliesTo and queryCode stay null, and multiValue stays FALSE.
	 */
	public ReportParameter(String code, String label, ReportParameterType type, ReportParamaterSource source, Boolean optional) {
		this.code = code;
		this.label = label;
		this.type = type;
		this.source = source;
		this.optional = optional;
	}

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

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public ReportParameterType getType() {
		return type;
	}

	public void setType(ReportParameterType type) {
		this.type = type;
	}

	public ReportParamaterSource getSource() {
		return source;
	}

	public void setSource(ReportParamaterSource source) {
		this.source = source;
	}

	public Boolean getOptional() {
		return optional;
	}

	public void setOptional(Boolean optional) {
		this.optional = optional;
	}

	public ReportParameter getAppliesTo() {
		return appliesTo;
	}

	public void setAppliesTo(ReportParameter appliesTo) {
		this.appliesTo = appliesTo;
	}

	public String getQueryCode() {
		return queryCode;
	}

	public void setQueryCode(String queryCode) {
		this.queryCode = queryCode;
	}

	public Boolean getMultiValue() {
		return multiValue;
	}

	public void setMultiValue(Boolean multiValue) {
		this.multiValue = multiValue;
	}
}
