package com.evromex.gp.reporting.entity;

import java.io.Serializable;

/**
 * One choice offered for a report parameter: the label shown and the data value passed on.
 */
public class ReportDropdownOption implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String label;

	private final String data;

	public ReportDropdownOption(String label, String data) {
		this.label = label;
		this.data = data;
	}

	public String getLabel() {
		return label;
	}

	public String getData() {
		return data;
	}
}
