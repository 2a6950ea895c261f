/*
 * Bean for one parameter of a converter query. It holds a code of 1 to 40 characters, a direction
 * (IN or OUT) and a value type, all three required, plus an optional label and source. The
 * javax.validation annotations count only where a validator checks the object; the setters
 * themselves accept any value, null included.
 */
package com.evromex.gp.reporting.entity.persistent;

import com.evromex.gp.reporting.entity.ReportParamaterSource;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * A parameter of a {@link ReportParameterConverter}: IN ones are asked for, OUT ones are produced
 * by the converter for the report.
 */
public class ReportParameterConverterParameter {

	public enum ParameterType {
		IN, OUT;
	}

	private Long id;

	@NotNull
	@Size(min = 1, max = 40)
	private String code;

	private String label;

	@NotNull
	private ParameterType inOut;

	private ReportParamaterSource source;

	@NotNull
	private ReportParameterType type;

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

	public ParameterType getInOut() {
		return inOut;
	}

	public void setInOut(ParameterType inOut) {
		this.inOut = inOut;
	}

	public ReportParamaterSource getSource() {
		return source;
	}

	public void setSource(ReportParamaterSource source) {
		this.source = source;
	}

	public ReportParameterType getType() {
		return type;
	}

	public void setType(ReportParameterType type) {
		this.type = type;
	}
}
