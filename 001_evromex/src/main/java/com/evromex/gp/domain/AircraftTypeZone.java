/*
 * Records the weight capacity that an aircraft type allows in one zone, with its unit of measure
 * and an effective and end date, plus the audit, version and carrier values kept through the
 * inherited setters. It is the type-level counterpart of AircraftLayoutZone but has no galley set,
 * no used flag and no equals or hashCode of its own. AircraftType holds a set of these, and each
 * one points back at its type and at an AircraftZone.
 */
package com.evromex.gp.domain;

import com.evromex.model.UnitOfMeasure;

import java.util.Date;

public class  AircraftTypeZone extends GenericDomainObject {
 
	private static final long serialVersionUID = 5897859758256409357L;
 
    private UnitOfMeasure uom;
    private AircraftZone aircraftZone; 
    private AircraftType aircraftType;
    private Double weightCapacity;
    private Date effDate;
    private Date endDate;
    
    
    /**
     * default constructor
     */
    public AircraftTypeZone(){    
    }
    
    /**
     * Fills the zone, the type and the start date only; uom, weightCapacity and endDate stay null
     * until set.
     */
    public AircraftTypeZone(
            AircraftZone aircraftZone, 
            AircraftType aircraftType, 
            Date effDate, 
            Date createdDate, 
            String createdByUserName, 
            Date updatedDate, 
            String updatedByUserName, 
            Long versionId, 
            Long carrierId) {
        
        this.aircraftZone = aircraftZone;
        this.aircraftType = aircraftType;
        this.effDate = effDate;
        
        // Audit fields and the carrier go through the inherited setters, so how they are stored
        // and how null is handled is decided in GenericDomainObject; versionId is passed to
        // setVersion.
        this.setCreatedDate(createdDate);
        this.setUpdatedDate(updatedDate);
        this.setCreatedByUserName(createdByUserName);
        this.setUpdatedByUserName(updatedByUserName);
        this.setVersion(versionId);
        this.setCarrierId(carrierId);
    }
    
    /**
     * Takes every field this class declares; unlike the matching AircraftLayoutZone constructor
     * there is no collection argument, because this class owns no set.
     */
    public AircraftTypeZone( 
            UnitOfMeasure uom,
            AircraftZone aircraftZone, 
            AircraftType aircraftType,  
            Double weightCapacity,
            Date effDate,
            Date endDate,
            Date createdDate, 
            String createdByUserName, 
            Date updatedDate, 
            String updatedByUserName, 
            Long versionId, 
            Long carrierId) {
        this.uom = uom;        
        this.aircraftZone = aircraftZone;
        this.aircraftType = aircraftType;
        this.weightCapacity = weightCapacity;
        this.effDate = effDate; 
        this.endDate = endDate; 
        
        
        this.setCreatedDate(createdDate);
        this.setUpdatedDate(updatedDate);
        this.setCreatedByUserName(createdByUserName);
        this.setUpdatedByUserName(updatedByUserName);
        this.setVersion(versionId);
        this.setCarrierId(carrierId);
    }

    public UnitOfMeasure getUom() {
        return this.uom;
    }
    
    public void setUom(UnitOfMeasure uom) {
        this.uom = uom;
    }

    public AircraftType getAircraftType() {
        return this.aircraftType;
    }
    
    public void setAircraftType(AircraftType aircraftType) {
        this.aircraftType = aircraftType;
    }

    public AircraftZone getAircraftZone() {
        return this.aircraftZone;
    }
    
    public void setAircraftZone(AircraftZone aircraftZone) {
        this.aircraftZone = aircraftZone;
    }

    public Double getWeightCapacity() {
        return this.weightCapacity;
    }
    
    public void setWeightCapacity(Double weightCapacity) {
        this.weightCapacity = weightCapacity;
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
