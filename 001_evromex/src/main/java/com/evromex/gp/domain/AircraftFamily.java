/*
 * Groups aircraft types under a family code, name and description with an effective window, and
 * keeps the member types as a set. The shorter filling constructor sets the code, description and
 * effective date, and sets the inherited created and updated dates, user names, version and
 * carrier id through superclass setters. It leaves the name and endDate null and keeps the empty
 * type set. The longer constructor also takes the name, endDate and a caller-supplied type set,
 * which it stores directly.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * Domain class definition used for hibernate mapping.
 * </p>
 * 
 */

public class AircraftFamily extends GenericDomainObject {

	private static final long serialVersionUID = 2120067705245900484L;
	private String aircraftFamilyCode;
	private String aircraftFamilyName;
	private String aircraftFamilyDesc;
	private Date effDate;
	private Date endDate;
	/**
	 * Initialised empty so a family built by the no-argument or shorter constructor already has a
	 * set to add to; the longer constructor and setAircraftTypes swap in the given reference,
	 * which may be null.
	 */
	private Set<AircraftType> aircraftTypes = new HashSet<AircraftType>(0);

	public AircraftFamily() {
	}

	/**
	 * Takes no name, so aircraftFamilyName stays null until setAircraftFamilyName is called.
	 */
	public AircraftFamily(String aircraftFamilyCode, String aircraftFamilyDesc,
			Date effDate, Date createdDate, String createdByUserName,
			Date updatedDate, String updatedByUserName, Long versionId,
			Long carrierId) {
		this.aircraftFamilyCode = aircraftFamilyCode;
		this.aircraftFamilyDesc = aircraftFamilyDesc;
		this.effDate = effDate;
		setCreatedDate(createdDate);
		setUpdatedDate(updatedDate);
		setCreatedByUserName(createdByUserName);
		setUpdatedByUserName(updatedByUserName);
		setVersion(versionId);
		setCarrierId(carrierId);

	}

	public AircraftFamily(String aircraftFamilyCode,
			String aircraftFamilyName, String aircraftFamilyDesc,
			Date effDate, Date endDate, Date createdDate,
			String createdByUserName, Date updatedDate,
			String updatedByUserName, Long versionId, Long carrierId,
			Set<AircraftType> aircraftTypes) {
		this.aircraftFamilyCode = aircraftFamilyCode;
		this.aircraftFamilyName = aircraftFamilyName;
		this.aircraftFamilyDesc = aircraftFamilyDesc;
		this.effDate = effDate;
		this.endDate = endDate;
		this.aircraftTypes = aircraftTypes;
		setCreatedDate(createdDate);
		setUpdatedDate(updatedDate);
		setCreatedByUserName(createdByUserName);
		setUpdatedByUserName(updatedByUserName);
		setVersion(versionId);
		setCarrierId(carrierId);

	}

	public String getAircraftFamilyCode() {
		return this.aircraftFamilyCode;
	}

	public void setAircraftFamilyCode(String aircraftFamilyCode) {
		this.aircraftFamilyCode = aircraftFamilyCode;
	}

	public String getAircraftFamilyName() {
		return this.aircraftFamilyName;
	}

	public void setAircraftFamilyName(String aircraftFamilyName) {
		this.aircraftFamilyName = aircraftFamilyName;
	}

	public String getAircraftFamilyDesc() {
		return this.aircraftFamilyDesc;
	}

	public void setAircraftFamilyDesc(String aircraftFamilyDesc) {
		this.aircraftFamilyDesc = aircraftFamilyDesc;
	}

	/**
	 * Returns the live set, so adding to or removing from it changes this family's types directly.
	 */
	public Set<AircraftType> getAircraftTypes() {
		return this.aircraftTypes;
	}

	public void setAircraftTypes(Set<AircraftType> aircraftTypes) {
		this.aircraftTypes = aircraftTypes;
	}

	public Date getEffDate() {
		return this.effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

}
