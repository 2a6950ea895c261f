/*
 * A row of a part summary: a quantity with the part number, name, exchange code and passenger
 * class, all nullable and set independently.
 */
package com.evromex.gp.domain;

public class CatererPortaPartSummary extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	/**
	 * A Long, so the quantity is null when unset; unboxing a null in arithmetic throws
	 * NullPointerException.
	 */
	private Long quantity;
	private String partNo;
	private String partName;
	private String exchangeCode;
	private String passengerCls;

	public Long getQuantity() {
		return quantity;
	}

	public void setQuantity(Long quantity) {
		this.quantity = quantity;
	}

	public String getPartNo() {
		return partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getPartName() {
		return partName;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	public String getExchangeCode() {
		return exchangeCode;
	}

	public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}

	public String getPassengerCls() {
		return passengerCls;
	}

	public void setPassengerCls(String passengerCls) {
		this.passengerCls = passengerCls;
	}
}
