package com.evromex.gp.reporting.entity.persistent;

/**
 * A sub class of CustomReportParameter holding a String.
 */
public class CustomReportParameterStringValue extends CustomReportParameter {

	private String value;

	public CustomReportParameterStringValue() {
	}

	public CustomReportParameterStringValue(String code, String value) {
		super(code);
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * The preference text is the value.
	 */
	@Override
	public String getValue(String carrierPref) {
		return carrierPref;
	}
}
