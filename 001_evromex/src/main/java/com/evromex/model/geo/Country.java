/*
 * Holds a country's name and two-letter ISO code, the two properties the country DAO matches by
 * prefix, ordering by name.
 */
package com.evromex.model.geo;

import com.evromex.framework.model.DomainModel;

/**
 * A country with its ISO codes.
 */
public class Country extends DomainModel {

	private static final long serialVersionUID = 1L;

	private String isoCode2;
	private String name;

	public String getIsoCode2() {
		return isoCode2;
	}

	public void setIsoCode2(String isoCode2) {
		this.isoCode2 = isoCode2;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
