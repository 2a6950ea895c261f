package com.evromex.gp.reporting.entity.persistent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A sub class of CustomReportParameter holding a Date.
 */
public class CustomReportParameterDateValue extends CustomReportParameter {

	private Date value;

	public CustomReportParameterDateValue() {
	}

	public CustomReportParameterDateValue(String code, Date value) {
		super(code);
		this.value = value;
	}

	@Override
	public Date getValue() {
		return value;
	}

	public void setValue(Date value) {
		this.value = value;
	}

	/**
	 * Parses the preference text as dd/MM/yyyy, the date format of ReportParameterType; text that
	 * does not parse gives the stored value.
	 */
	@Override
	public Date getValue(String carrierPref) {
		try {
			return new SimpleDateFormat("dd/MM/yyyy").parse(carrierPref);
		} catch (ParseException e) {
			return value;
		}
	}
}
