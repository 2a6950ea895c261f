/*
 * Links one station code to the StationGroup that owns it, with a version id of its own.
 */
package com.evromex.gp.domain;

public class StationGroupMember extends GenericDomainObject {

	private static final long serialVersionUID = -8925814828693245882L;
	
	/**
	 * Setting the group here does not add this member to that group's member set; the caller does
	 * that separately.
	 */
	private StationGroup stationGroup;
	private String stationCode;
    private Long versionId;
    
	public StationGroup getStationGroup() {
		return stationGroup;
	}
	public void setStationGroup(StationGroup stationGroup) {
		this.stationGroup = stationGroup;
	}
	public String getStationCode() {
		return stationCode;
	}
	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}
	public Long getVersionId() {
		return versionId;
	}
	public void setVersionId(Long versionId) {
		this.versionId = versionId;
	}
    
}
