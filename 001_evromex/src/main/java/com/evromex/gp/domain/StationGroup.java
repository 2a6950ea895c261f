/*
 * Describes a named group of stations with a code, name, description and version id, and owns the
 * set of its StationGroupMember entries. Each member also points back at its group, but neither
 * side's setter updates the other, so callers must link both ends themselves.
 */
package com.evromex.gp.domain;

import java.util.HashSet;
import java.util.Set;

public class StationGroup extends GenericDomainObject{
    
	private static final long serialVersionUID = -8925814828693245861L;

	// Fields 

    private String stationGroupCode;
    private String stationGroupName;
    private String stationGroupDesc;
    private Long versionId;
    /**
     * Starts as an empty HashSet, so a new group has no members rather than null; it becomes null
     * only if null is passed to the setter.
     */
    private Set<StationGroupMember> stationGroupMember = new HashSet<StationGroupMember>();

    public StationGroup() {
	}
    
    
    /**
	 * @return the station group code
	 */
	public String getStationGroupCode() {
		return stationGroupCode;
	}

	/**
	 * @param stationGroupCode
	 */
	public void setStationGroupCode(String stationGroupCode) {
		this.stationGroupCode = stationGroupCode;
	}

	/**
	 * @return the station group name
	 */
	public String getStationGroupName() {
		return stationGroupName;
	}

	/**
	 * @param stationGroupName
	 */
	public void setStationGroupName(String stationGroupName) {
		this.stationGroupName = stationGroupName;
	}

	public String getStationGroupDesc() {
		return stationGroupDesc;
	}
	public void setStationGroupDesc(String stationGroupDesc) {
		this.stationGroupDesc = stationGroupDesc;
	}
	public Long getVersionId() {
		return versionId;
	}
	public void setVersionId(Long versionId) {
		this.versionId = versionId;
	}
	/**
	 * Returns the live set, so adding or removing through it changes this group's membership
	 * directly.
	 */
	public Set<StationGroupMember> getStationGroupMember() {
		return stationGroupMember;
	}
	/**
	 * Replaces the set reference as given, without copying it.
	 */
	public void setStationGroupMember(Set<StationGroupMember> stationGroupMember) {
		this.stationGroupMember = stationGroupMember;
	}
	
	
    
}
