/*
 * Holds a currency's code and name as a DomainModel record; both are stored and returned exactly
 * as passed, null included, with no checks.
 */
package com.evromex.model.masterdata;

import com.evromex.framework.model.DomainModel;

/**
 * A currency master record.
 */
public class Currency extends DomainModel {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String currencyCode;
	private String currencyName;

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}
}
