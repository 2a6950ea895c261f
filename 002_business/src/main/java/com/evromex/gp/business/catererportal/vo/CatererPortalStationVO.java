package com.evromex.gp.business.catererportal.vo;

/**
 * The Class CatererPortalStationVO.
 */
public class CatererPortalStationVO {

	/**
	 * Every field starts null, and the setters store whatever they are given, including null,
	 * without checks.
	 */
	private String iataCode;
	private Long id;
	private String internalDescr;
	/**
	 * The default flag is a Long, not a Boolean. It stays null until set, so unboxing it straight
	 * into a long or comparing it with a primitive throws a NullPointerException.
	 */
	private Long isDefault;
	/**
	 * Gets the iata code.
	 * @return the iata code
	 */
	public String getIataCode() {
		return iataCode;
	}

	/**
	 * Sets the iata code.
	 * @param iataCode the new iata code
	 */
	public void setIataCode(String iataCode) {
		this.iataCode = iataCode;
	}

	/**
	 * Gets the id.
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Sets the id.
	 * @param id the new id
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Gets the internal descr.
	 * @return the internal descr
	 */
	public String getInternalDescr() {
		return internalDescr;
	}

	/**
	 * Sets the internal descr.
	 * @param internalDescr the new internal descr
	 */
	public void setInternalDescr(String internalDescr) {
		this.internalDescr = internalDescr;
	}

	/**
	 * Gets the checks if is default.
	 * @return the checks if is default
	 */
	public Long getIsDefault() {
		return isDefault;
	}

	/**
	 * Sets the checks if is default.
	 * @param isDefault2 the new checks if is default
	 */
	public void setIsDefault(Long isDefault2) {
		this.isDefault = isDefault2;
	}
}
