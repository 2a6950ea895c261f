package com.evromex.gp.reporting.entity.persistent;

import java.io.Serializable;

/**
 * A sub class of CustomReportParameter holding any other Serializable value.
 */
public class CustomReportParameterObjectValue extends CustomReportParameter {

	private Serializable value;

	public CustomReportParameterObjectValue() {
	}

	public CustomReportParameterObjectValue(String code, Serializable value) {
		super(code);
		this.value = value;
	}

	@Override
	public Serializable getValue() {
		return value;
	}

	public void setValue(Serializable value) {
		this.value = value;
	}

	/**
	 * The preference text is the value.
	 */
	@Override
	public Serializable getValue(String carrierPref) {
		return carrierPref;
	}
}
