/*
 * A serializable bean with the same fields as FlightTag plus isImported. It does not extend
 * FlightTag, so the two classes share no code. A field added to one must be added to the other by
 * hand.
 */
package com.evromex.gp.domain;

public class FlightTagView extends GenericDomainObject {

	/**
	 * This value matches FlightTag's serialVersionUID. Serialization also checks the class name,
	 * so a stream of one class still cannot be read as the other.
	 */
	private static final long serialVersionUID = -8925814828693245861L;
	private String flightTagCode;
	private String flightTagName;
	private String desc;
	private Long ifxFlightTagId;
	private Long isUsed;
	/**
	 * isImported is a Long, null until set; no method here restricts its values.
	 */
	private Long isImported;
	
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
	public Long getIsImported() {
		return isImported;
	}
	public void setIsImported(Long isImported) {
		this.isImported = isImported;
	}
	
}
