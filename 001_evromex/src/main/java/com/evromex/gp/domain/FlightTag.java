/*
 * A serializable bean for a flight tag: its code, name, description, an ifxFlightTagId and an
 * isUsed flag. Each field has a plain getter and setter.
 */
package com.evromex.gp.domain;

public class FlightTag extends GenericDomainObject {

	private static final long serialVersionUID = -8925814828693245861L;
	private String flightTagCode;
	private String flightTagName;
	private String desc;
	private Long ifxFlightTagId;
	/**
	 * isUsed is a Long, so it is null when unset and can hold any number; nothing here limits it.
	 */
	private Long isUsed;
	
	public String getFlightTagCode() {
		return flightTagCode;
	}
	public String getFlightTagName() {
		return flightTagName;
	}
	public String getDesc() {
		return desc;
	}
	public Long getIfxFlightTagId() {
		return ifxFlightTagId;
	}
	public Long getIsUsed() {
		return isUsed;
	}
	
	public void setFlightTagCode(String flightTagCode) {
		this.flightTagCode = flightTagCode;
	}
	public void setFlightTagName(String flightTagName) {
		this.flightTagName = flightTagName;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setIfxFlightTagId(Long ifxFlightTagId) {
		this.ifxFlightTagId = ifxFlightTagId;
	}
	public void setIsUsed(Long isUsed) {
		this.isUsed = isUsed;
	}
	
}
