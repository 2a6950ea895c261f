/*
 * Carries one row of a container summary, pairing a container's code, name and exchange code with
 * a passenger class and a quantity. Only the implicit no-argument constructor exists, so every
 * field starts null and is filled through its own setter.
 */
package com.evromex.gp.domain;

public class CatererPortalContainerSmry extends GenericDomainObject {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Quantity
	 */
	private Long quantity;
	
	/**
	 * Container Code
	 */
	private String containerCode;

	/**
	 * Container Name
	 */
	private String containerName;
	
	/**
	 * Exchange Code
	 */
	private String exchangeCode;
	
	/**
	 * Passenger Class.
	 */
	private String passengerCls;
	
	/**
	 * Quantity
	 */
	public Long getQuantity() {
		// Returns the boxed value as stored, so a caller that unboxes it must allow for null.
		return quantity;
	}

	public void setQuantity(Long quantity) {
		this.quantity = quantity;
	}

	/**
	 * Container Code
	 */
	public String getContainerCode() {
		return containerCode;
	}

	public void setContainerCode(String containerCode) {
		this.containerCode = containerCode;
	}

	/**
	 * Container Name
	 */
	public String getContainerName() {
		return containerName;
	}

	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}

	/**
	 * Exchange Code
	 */
	public String getExchangeCode() {
		return exchangeCode;
	}

	public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}

	/**
	 * Passenger Class
	 */
	public String getPassengerCls() {
		return passengerCls;
	}

	public void setPassengerCls(String passengerCls) {
		this.passengerCls = passengerCls;
	}
	
}
