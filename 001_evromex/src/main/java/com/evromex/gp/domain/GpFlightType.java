/*
 * Reference record for a flight type with a name, code, description, and an effective and end
 * date. It holds values only, and every accessor reads or writes a single field.
 */
package com.evromex.gp.domain;

import java.util.Date;

/**
 * Flight Type
 */
public class GpFlightType extends GenericDomainObject {

	/**
	 * Fixed serialization id; if instances are serialized, it must stay the same for earlier
	 * copies to load again.
	 */
	private static final long serialVersionUID = 1L;

	private String gpFlightTypeName;

	private String gpFlightTypeCode;

	private String gpFlightTypeDesc;

	private Date effDate;

	private Date endDate;

	public String getGpFlightTypeName() {
		return gpFlightTypeName;
	}

	public void setGpFlightTypeName(String gpFlightTypeName) {
		this.gpFlightTypeName = gpFlightTypeName;
	}

	public String getGpFlightTypeCode() {
		return gpFlightTypeCode;
	}

	public void setGpFlightTypeCode(String gpFlightTypeCode) {
		this.gpFlightTypeCode = gpFlightTypeCode;
	}

	public String getGpFlightTypeDesc() {
		return gpFlightTypeDesc;
	}

	public void setGpFlightTypeDesc(String gpFlightTypeDesc) {
		this.gpFlightTypeDesc = gpFlightTypeDesc;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

}
