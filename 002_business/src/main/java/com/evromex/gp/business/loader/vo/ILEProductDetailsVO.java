/*
 * Holds one display row of a flight that carries a product, every field a preformatted String.
 * Equality and hashing both run over all nine fields through the single array that values()
 * builds, so rows can sit in hash sets and be de-duplicated by content.
 */
package com.evromex.gp.business.loader.vo;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A scheduled flight that carries a product, with dates already formatted for display. Two rows
 * with the same values are equal, so that lists can be merged without duplicates.
 */
public class ILEProductDetailsVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String productCode;
	private String productName;
	private String carrier;
	private String flight;
	private String effDate;
	private String endDate;
	private String doop;
	private String aircraftType;
	private String aircraftLayout;

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getCarrier() {
		return carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public String getFlight() {
		return flight;
	}

	public void setFlight(String flight) {
		this.flight = flight;
	}

	public String getEffDate() {
		return effDate;
	}

	public void setEffDate(String effDate) {
		this.effDate = effDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * Because the accessors are named getDOOP and setDOOP, JavaBeans introspection names this
	 * property DOOP, not doop, so anything that binds by property name must use that spelling.
	 */
	public String getDOOP() {
		return doop;
	}

	public void setDOOP(String doop) {
		this.doop = doop;
	}

	public String getAircraftType() {
		return aircraftType;
	}

	public void setAircraftType(String aircraftType) {
		this.aircraftType = aircraftType;
	}

	public String getAircraftLayout() {
		return aircraftLayout;
	}

	public void setAircraftLayout(String aircraftLayout) {
		this.aircraftLayout = aircraftLayout;
	}

	/**
	 * Any subclass instance passes the instanceof test. Arrays.equals then compares element by
	 * element with null-safe equals, so two rows that both lack endDate still match, while rows
	 * that differ only in aircraftLayout do not.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ILEProductDetailsVO)) {
			return false;
		}
		ILEProductDetailsVO other = (ILEProductDetailsVO) obj;
		return Arrays.equals(values(), other.values());
	}

	public int hashCode() {
		return Arrays.hashCode(values());
	}

	/**
	 * A field added to the class but not listed here is left out of both equals and hashCode.
	 * Because both methods share this one array, equal rows always hash alike.
	 */
	private Object[] values() {
		return new Object[] {productCode, productName, carrier, flight, effDate, endDate, doop, aircraftType, aircraftLayout};
	}
}
