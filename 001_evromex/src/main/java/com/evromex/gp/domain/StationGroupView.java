/*
 * Presents a station group flattened to Strings. The group reference and the member stations are
 * plain text fields, not the StationGroup object and its member set. Nothing here builds or parses
 * those Strings; callers fill and read them as they are.
 */
package com.evromex.gp.domain;

public class StationGroupView extends GenericDomainObject{
    
	private static final long serialVersionUID = 6781522641726694319L;

	// Fields 

	private String stationGroupCode;
    private String stationGroupName;
    private String stationGroupDesc;
    private String stationGroup;
    /**
     * One String for all associated stations; no layout of its contents is defined or checked
     * here.
     */
    private String associatedStations;
	

	public String getStationGroupCode() {
        return stationGroupCode;
    }

    public void setStationGroupCode(String stationGroupCode)
    {
        this.stationGroupCode = stationGroupCode;
    }

    public String getStationGroupName() {
        return stationGroupName;
    }

    public void setStationGroupName(String stationGroupName) {
        this.stationGroupName = stationGroupName;
    }

    public String getStationGroupDesc() {
        return stationGroupDesc;
    }

    public void setStationGroupDesc(String stationGroupDesc)
    {
        this.stationGroupDesc = stationGroupDesc;
    }

    public String getStationGroup() {
        return stationGroup;
    }

    public void setStationGroup(String stationGroup) {
        this.stationGroup = stationGroup;
    }

    public String getAssociatedStations() {
        
        return associatedStations;
    }

    public void setAssociatedStations(String associatedStations) {
        this.associatedStations = associatedStations;
    }

  
}
