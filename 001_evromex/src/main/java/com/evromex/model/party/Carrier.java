/*
 * Carries an airline's two codes, its name and an abbreviation as a DomainModel that also
 * implements Securable. Each accessor reads or writes its own field directly. No setter validates,
 * trims or checks uniqueness, so values are kept exactly as passed, null included.
 */
package com.evromex.model.party;

import com.evromex.framework.model.DomainModel;
import com.evromex.framework.security.Securable;

/**
 * An airline: the carrier a user works for and the owner of the carrier's data.
 */
public class Carrier extends DomainModel implements Securable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String airlineCode;
	/**
	 * Kept apart from airlineCode; setting either one never changes the other.
	 */
	private String airlineCode2;
	private String airlineName;
	private String abbreviation;

	public String getAirlineCode() {
		return airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public String getAirlineCode2() {
		return airlineCode2;
	}

	public void setAirlineCode2(String airlineCode2) {
		this.airlineCode2 = airlineCode2;
	}

	public String getAirlineName() {
		return airlineName;
	}

	public void setAirlineName(String airlineName) {
		this.airlineName = airlineName;
	}

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}
}
