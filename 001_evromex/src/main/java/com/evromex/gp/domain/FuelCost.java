/*
 * Holds a fuel cost amount with its effective and expiry dates, its currency and the fuel unit it
 * is priced per, exposed through plain getters and setters without validation.
 */
package com.evromex.gp.domain;

import com.evromex.model.UnitOfMeasure;
import com.evromex.model.masterdata.Currency;

import java.util.Date;

public class FuelCost extends GenericDomainObject {

	private static final long serialVersionUID = 7603690060977992004L;

	/**
	 * Boxed, so it is null until set; callers that do arithmetic must check it before unboxing or
	 * they get a NullPointerException.
	 */
	private Double cost;
	private Date effDate;
	private Date expDate;

	private Currency currency;
	private UnitOfMeasure fuelUnit;

	public Double getCost() {
		return cost;
	}

	public void setCost(Double cost) {
		this.cost = cost;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getExpDate() {
		return expDate;
	}

	public void setExpDate(Date expDate) {
		this.expDate = expDate;
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public UnitOfMeasure getFuelUnit() {
		return fuelUnit;
	}

	public void setFuelUnit(UnitOfMeasure fuelUnit) {
		this.fuelUnit = fuelUnit;
	}

}
