/*
 * Records how many passengers one class of service holds within an AircraftConfig, with its own
 * config sequence and effective dates. AircraftLayout.deepClone copies the class, count, configSeq
 * and carrier into new instances, but not the two dates.
 */
package com.evromex.gp.domain;

import com.evromex.model.masterdata.ClassOfSvc;

import java.util.Date;

/**
 * AircraftConfigPax Domain class definition used for hibernate mapping
 *
 */
public class AircraftConfigPax extends GenericDomainObject {

	private AircraftConfig aircraftConfig;
	private ClassOfSvc classOfSvc;
	private Long paxCount;
	private Long configSeq;
	private Date effDate;
	private Date endDate;

	public AircraftConfigPax() {
	}

	/**
	 * Sets only the owning config, the class and the count, and does not add this row to the
	 * config's pax set, so the link exists from this side alone until the caller adds it.
	 */
	public AircraftConfigPax(AircraftConfig aircraftConfig,
			ClassOfSvc classOfSvc, Long paxCount) {
		this.aircraftConfig = aircraftConfig;
		this.classOfSvc = classOfSvc;
		this.paxCount = paxCount;

	}

	public AircraftConfig getAircraftConfig() {
		return this.aircraftConfig;
	}

	public void setAircraftConfig(AircraftConfig aircraftConfig) {
		this.aircraftConfig = aircraftConfig;
	}

	public ClassOfSvc getClassOfSvc() {
		return this.classOfSvc;
	}

	public void setClassOfSvc(ClassOfSvc classOfSvc) {
		this.classOfSvc = classOfSvc;
	}

	public Long getPaxCount() {
		return this.paxCount;
	}

	public void setPaxCount(Long paxCount) {
		this.paxCount = paxCount;
	}

	public Long getConfigSeq() {
		return configSeq;
	}

	public void setConfigSeq(Long configSeq) {
		this.configSeq = configSeq;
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
