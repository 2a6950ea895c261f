/*
 * Holds one configuration of an aircraft layout: its layout and type, an SSIM string, a sequence
 * number, an effective window and a set of per-class passenger rows. Both filling constructors set
 * the inherited created and updated dates, user names, version and carrier id through superclass
 * setters. AircraftLayout.deepClone builds new instances through the no-argument constructor and
 * setters. It copies only ssimString and seq from the source and points each copy at the cloned
 * layout.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * AircraftConfig Domain class definition used for hibernate mapping
 *
 */
public class AircraftConfig extends GenericDomainObject {

	private static final long serialVersionUID = -418993600568823596L;
	private AircraftLayout aircraftLayout;
	private String ssimString;
	private AircraftType aircraftType;
	/**
	 * Neither constructor assigns seq, so it is set only through setSeq, as deepClone does when
	 * copying a config.
	 */
	private Long seq;
	private Date effDate;
	private Date endDate;

	/**
	 * Starts as an empty set, so a config built by the no-argument or shorter constructor can be
	 * iterated without a null check, as deepClone does; setAircraftConfigPaxes or the longer
	 * constructor can replace it with null.
	 */
	private Set<AircraftConfigPax> aircraftConfigPaxes = new HashSet<AircraftConfigPax>(
			0);

	public AircraftConfig() {
	}

	/**
	 * Leaves endDate and seq null and the pax set empty; only the longer constructor also takes
	 * endDate and pax rows.
	 */
	public AircraftConfig(AircraftLayout aircraftLayout,
			AircraftType aircraftType, String ssimString, Date effDate,
			Date createdDate, String createdByUserName, Date updatedDate,
			String updatedByUserName, Long versionId, Long carrierId) {
		this.aircraftLayout = aircraftLayout;
		this.aircraftType = aircraftType;
		this.ssimString = ssimString;
		this.effDate = effDate;
		setCreatedDate(createdDate);
		setUpdatedDate(updatedDate);
		setCreatedByUserName(createdByUserName);
		setUpdatedByUserName(updatedByUserName);
		setVersion(versionId);
		setCarrierId(carrierId);

	}

	/**
	 * Stores the given pax set itself, not a copy, so later changes the caller makes to that set
	 * show through this config.
	 */
	public AircraftConfig(AircraftLayout aircraftLayout,
			AircraftType aircraftType, String ssimString, Date effDate,
			Date endDate, Date createdDate, String createdByUserName,
			Date updatedDate, String updatedByUserName, Long versionId,
			Long carrierId, Set<AircraftConfigPax> aircraftConfigPaxes) {
		this.aircraftLayout = aircraftLayout;
		this.aircraftType = aircraftType;
		this.ssimString = ssimString;
		this.effDate = effDate;
		this.endDate = endDate;
		this.aircraftConfigPaxes = aircraftConfigPaxes;
		setCreatedDate(createdDate);
		setUpdatedDate(updatedDate);
		setCreatedByUserName(createdByUserName);
		setUpdatedByUserName(updatedByUserName);
		setVersion(versionId);
		setCarrierId(carrierId);

	}

	public AircraftLayout getAircraftLayout() {
		return this.aircraftLayout;
	}

	public void setAircraftLayout(AircraftLayout aircraftLayout) {
		this.aircraftLayout = aircraftLayout;
	}

	public String getSsimString() {
		return this.ssimString;
	}

	public void setSsimString(String ssimString) {
		this.ssimString = ssimString;
	}

	public AircraftType getAircraftType() {
		return this.aircraftType;
	}

	public void setAircraftType(AircraftType aircraftType) {
		this.aircraftType = aircraftType;
	}

	public Long getSeq() {
		return this.seq;
	}

	public void setSeq(Long seq) {
		this.seq = seq;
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

	public Set<AircraftConfigPax> getAircraftConfigPaxes() {
		return this.aircraftConfigPaxes;
	}

	public void setAircraftConfigPaxes(
			Set<AircraftConfigPax> aircraftConfigPaxes) {
		this.aircraftConfigPaxes = aircraftConfigPaxes;
	}

}
