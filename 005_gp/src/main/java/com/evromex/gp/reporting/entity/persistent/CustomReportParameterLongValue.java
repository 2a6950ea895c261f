package com.evromex.gp.reporting.entity.persistent;

/**
 * A sub class of CustomReportParameter holding a Long.
 */
public class CustomReportParameterLongValue extends CustomReportParameter {

	private Long value;

	public CustomReportParameterLongValue() {
	}

	public CustomReportParameterLongValue(String code, Long value) {
		super(code);
		this.value = value;
	}

	@Override
	public Long getValue() {
		return value;
	}

	public void setValue(Long value) {
		this.value = value;
	}

	/**
	 * Parses the preference text as a number.
	 */
	@Override
	public Long getValue(String carrierPref) {
		return Long.valueOf(carrierPref);
	}
}
