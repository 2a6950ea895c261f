/*
 * Maps one preference string to another; CarrierPref chains these over looked-up values.
 */
package com.evromex.gp.reporting.component;

public interface PreferenceConvertor {

	public String convert(String preference);
	
}
