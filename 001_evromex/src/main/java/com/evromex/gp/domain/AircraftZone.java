/*
 * Defines a zone by code, name and description with a validity span, and carries the common audit,
 * version and carrier data through inherited setters. Its code is the value that
 * AircraftLayoutZone compares in equals and mixes into hashCode. Changing the code of a zone that
 * a layout zone already held in a hash-based set points to therefore changes that layout zone's
 * hash.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.Set;

public class  AircraftZone extends GenericDomainObject {
 
	private static final long serialVersionUID = -1463111835584897122L;
 
    private String aircraftZoneCode;
    private String aircraftZoneName; 
    private String aircraftZoneDesc; 
    private Date effDate;
    private Date endDate;
    
    /**
     * default constructor
     */
    public AircraftZone(){    
    }
    
    /**
     * Sets code and name only; description and both dates stay null.
     */
    public AircraftZone(
            String aircraftZoneCode,
            String aircraftZoneName, 
            Date createdDate, 
            String createdByUserName, 
            Date updatedDate, 
            String updatedByUserName, 
            Long versionId, 
            Long carrierId) {
        
        this.aircraftZoneCode = aircraftZoneCode;
        this.aircraftZoneName = aircraftZoneName;
        
        this.setCreatedDate(createdDate);
        this.setUpdatedDate(updatedDate);
        this.setCreatedByUserName(createdByUserName);
        this.setUpdatedByUserName(updatedByUserName);
        this.setVersion(versionId);
        this.setCarrierId(carrierId);
    }
    
    /**
     * Fills every field this class declares, then the inherited audit, version and carrier values.
     */
    public AircraftZone(
            String aircraftZoneCode,
            String aircraftZoneName, 
            String aircraftZoneDesc, 
            Date effDate, 
            Date endDate, 
            Date createdDate, 
            String createdByUserName, 
            Date updatedDate, 
            String updatedByUserName, 
            Long versionId, 
            Long carrierId,
            Set<AircraftTypeZone> aircraftTypeZones,
            Set<AircraftLayoutZone> aircraftLayoutZones) {
        
        this.aircraftZoneCode = aircraftZoneCode;
        this.aircraftZoneName = aircraftZoneName;
        this.aircraftZoneDesc = aircraftZoneDesc;
        this.effDate = effDate;
        this.endDate = endDate;
        
        this.setCreatedDate(createdDate);
        this.setUpdatedDate(updatedDate);
        this.setCreatedByUserName(createdByUserName);
        this.setUpdatedByUserName(updatedByUserName);
        this.setVersion(versionId);
        this.setCarrierId(carrierId);
    }

    /**
     * AircraftLayoutZone reads this value for both equality and hashing; a null code makes every
     * layout zone that points at this zone hash to 11 and equal only to itself.
     */
    public String getAircraftZoneCode() {
        return this.aircraftZoneCode;
    }
    
    public void setAircraftZoneCode(String aircraftZoneCode) {
        this.aircraftZoneCode = aircraftZoneCode;
    }
    
    public String getAircraftZoneName() {
        return this.aircraftZoneName;
    }
    
    public void setAircraftZoneName(String aircraftZoneName) {
        this.aircraftZoneName = aircraftZoneName;
    }
    
    public String getAircraftZoneDesc() {
        return this.aircraftZoneDesc;
    }
    
    public void setAircraftZoneDesc(String aircraftZoneDesc) {
        this.aircraftZoneDesc = aircraftZoneDesc;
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
