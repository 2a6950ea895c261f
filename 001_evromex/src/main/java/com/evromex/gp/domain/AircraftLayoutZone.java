/*
 * Holds one zone's entry within an aircraft layout: the zone's weight capacity in a unit of
 * measure, its effective and end dates, a used flag and the galleys placed in it. Audit, version
 * and carrier values are kept through the inherited setters. Callers build it either with the
 * short constructor, which leaves capacity, unit, end date and galleys at their defaults, or with
 * the full one. Identity in sets and maps rests only on the zone code of the linked AircraftZone:
 * hashCode and equals both read it, and the layout itself plays no part in the comparison.
 */
package com.evromex.gp.domain;

import com.evromex.model.UnitOfMeasure;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class  AircraftLayoutZone extends GenericDomainObject {

	private static final long serialVersionUID = -2760453722904487675L;
	private UnitOfMeasure uom;
    private AircraftZone aircraftZone; 
    private AircraftLayout aircraftLayout;
    private Double weightCapacity;
    private Date effDate;
    private Date endDate;  
    /**
     * Null until set; neither constructor assigns it, so only setIsUsed gives it a value.
     */
    private Boolean isUsed;
    
    
    
    
    /**
	 * @return the isUsed
	 */
	public Boolean getIsUsed() {
		return isUsed;
	}

	/**
	 * @param isUsed the isUsed to set
	 */
	public void setIsUsed(Boolean isUsed) {
		this.isUsed = isUsed;
	}

	/**
	 * Starts as an empty set so the no-argument and short constructors leave a usable collection;
	 * the full constructor and setGalleies store the caller's reference as given, so passing null
	 * there replaces the empty default with null.
	 */
	private Set<Galley> galleies = new HashSet<>(0);
    
    

	/**
     * default constructor
     */
    public AircraftLayoutZone(){    
    }
    
    /**
     * Sets only the zone, the layout and the start date plus the inherited audit fields; uom,
     * weightCapacity, endDate and isUsed stay null and galleies keeps its empty default.
     */
    public AircraftLayoutZone(
            AircraftZone aircraftZone, 
            AircraftLayout aircraftLayout, 
            Date effDate, 
            Date createdDate, 
            String createdByUserName, 
            Date updatedDate, 
            String updatedByUserName, 
            Long versionId, 
            Long carrierId) {
        
        this.aircraftZone = aircraftZone;
        this.aircraftLayout = aircraftLayout;
        this.effDate = effDate;
        
        this.setCreatedDate(createdDate);
        this.setUpdatedDate(updatedDate);
        this.setCreatedByUserName(createdByUserName);
        this.setUpdatedByUserName(updatedByUserName);
        this.setVersion(versionId);
        this.setCarrierId(carrierId);
    }
    
    public AircraftLayoutZone( 
            UnitOfMeasure uom,
            AircraftZone aircraftZone, 
            AircraftLayout aircraftLayout,  
            Double weightCapacity,
            Date effDate,
            Date endDate,
            Date createdDate, 
            String createdByUserName, 
            Date updatedDate, 
            String updatedByUserName, 
            Long versionId, 
            Long carrierId,
            Set<Galley> galleies) {
         this.uom =  uom; 
        this.aircraftZone = aircraftZone;
        this.aircraftLayout = aircraftLayout;
         this.weightCapacity =  weightCapacity;
         this.effDate = effDate; 
         this.endDate = endDate; 
         this.galleies = galleies;
        
        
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

    public AircraftZone getAircraftZone() {
        return this.aircraftZone;
    }
    
    public void setAircraftZone(AircraftZone aircraftZone) {
        this.aircraftZone = aircraftZone;
    }

    public AircraftLayout getAircraftLayout() {
        return this.aircraftLayout;
    }
    
    public void setAircraftLayout(AircraftLayout aircraftLayout) {
        this.aircraftLayout = aircraftLayout;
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
    
    public Set<Galley> getGalleies() {
        return this.galleies;
    }
    
    public void setGalleies(Set<Galley> galleies) {
        this.galleies = galleies;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Starts from 11 and, when a zone code exists, folds in its hash as 111 * 11 +
        // code.hashCode(); with code "A" (String hash 65) that gives 1221 + 65 = 1286, while a
        // zone with no linked zone or no code hashes to 11. Objects that equals accepts share a
        // zone code, so they always share a hash.
        int result = 11;
        if(this.getAircraftZone() != null && this.getAircraftZone().getAircraftZoneCode() != null){
            result = 111 * result + this.getAircraftZone().getAircraftZoneCode().hashCode();         
        }
        return result;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this==other)
          return true;
        if ( !(other instanceof AircraftLayoutZone) )
          return false;
        AircraftLayoutZone that = (AircraftLayoutZone) other;
        // Only when both sides carry a zone code does the outcome depend on the data, and then the
        // codes must match. If either side lacks a code the method falls through to false, so a
        // zone without a code equals only itself through the identity check above. Two zones with
        // the same code in different layouts count as equal, so a hash-based set keeps just one of
        // them.
        if (this.getAircraftZone() != null && this.getAircraftZone().getAircraftZoneCode() != null){
            if(that.getAircraftZone() != null && that.getAircraftZone().getAircraftZoneCode() != null){
                if(!this.getAircraftZone().getAircraftZoneCode().equals(that.getAircraftZone().getAircraftZoneCode())){
                    return false;
                }
                return true;
            }            
        }
        return false;
                
    }
}
