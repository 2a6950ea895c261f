/*
 * Describes an aircraft type: its family, haulage type, code, name and description, a fuel cost
 * factor with units for fuel weight, volume and time, and a validity span. It links to a master
 * type by a numeric id. It also owns the sets of layouts, flight schedules, configurations and
 * zone capacities tied to this type. The short constructor fills only family, code, description,
 * start date and the inherited audit fields, leaving the sets empty; the full constructor takes
 * every value including the four sets.
 */
package com.evromex.gp.domain;

import com.evromex.model.UnitOfMeasure;
import com.evromex.model.masterdata.HaulageType;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AircraftType extends GenericDomainObject {
    
    private static final long serialVersionUID = -413671000084000472L;
    
    private AircraftFamily aircraftFamily;
    
    private HaulageType haulageType;     
    private String aircraftTypeCode;     
    private String aircraftTypeName;     
    private String aircraftTypeDesc;     
    private Double fuelCostFactor;     
    private Date effDate;     
    private Date endDate;
    
    /**
     * Each fuel measure carries its own unit; neither constructor assigns any of the three, so all
     * stay null until their setters run.
     */
    private UnitOfMeasure fuelWeightUom;
    private UnitOfMeasure fuelVolumeUom;
    private UnitOfMeasure fuelTimeUom;
    
    public UnitOfMeasure getFuelWeightUom() {
        return this.fuelWeightUom;
    }
    
    public void setFuelWeightUom(UnitOfMeasure fuelWeightUom) {
        this.fuelWeightUom = fuelWeightUom;
    }
    
    public UnitOfMeasure getFuelVolumeUom() {
        return this.fuelVolumeUom;
    }
    
    public void setFuelVolumeUom(UnitOfMeasure fuelVolumeUom) {
        this.fuelVolumeUom = fuelVolumeUom;
    }
    
    public UnitOfMeasure getFuelTimeUom() {
        return this.fuelTimeUom;
    }
    
    public void setFuelTimeUom(UnitOfMeasure fuelTimeUom) {
        this.fuelTimeUom = fuelTimeUom;
    }
    
   
    /**
     * Defaults to 0 rather than null, so a type never linked to a master reads 0 from
     * getAircraftTypeMasterId; neither constructor touches it. The setter stores whatever it is
     * given, null included.
     */
    private Long aircraftTypeMasterId = 0L;
    /**
     * Each association set starts empty, so objects from the short and no-argument constructors
     * return a set rather than null until something replaces it. The full constructor and the
     * setters store the caller's references directly, so the object shares those sets with the
     * caller, and a null argument replaces the empty default with null.
     */
    private Set<AircraftLayout> aircraftLayouts = new HashSet<>(0);
    private Set<FlightSchedule> flightSchedules = new HashSet<>(0);
    private Set<AircraftConfig> aircraftConfigs = new HashSet<>(0);
    private Set<AircraftTypeZone> aircraftTypeZones = new HashSet<>(0);
    
    

    /**
     * default constructor
     */
    public AircraftType(){    
    }
    
    /**
     * Leaves haulageType, aircraftTypeName, fuelCostFactor, endDate and the fuel units null and
     * keeps the empty default sets; audit and ownership values go through the inherited setters,
     * with versionId becoming the version.
     */
    public AircraftType( 
            AircraftFamily aircraftFamily,
            String aircraftTypeCode,     
            String aircraftTypeDesc,
            Date effDate,            
            Date createdDate, 
            String createdByUserName, 
            Date updatedDate, 
            String updatedByUserName, 
            Long versionId, 
            Long carrierId) {
        
        this.aircraftFamily = aircraftFamily;         
        this.aircraftTypeCode = aircraftTypeCode;     
        this.aircraftTypeDesc = aircraftTypeDesc; 
        this.effDate = effDate;
        
        this.setCreatedDate(createdDate);
        this.setUpdatedDate(updatedDate);
        this.setCreatedByUserName(createdByUserName);
        this.setUpdatedByUserName(updatedByUserName);
        this.setVersion(versionId);
        this.setCarrierId(carrierId);
    }
    
    /**
     * Assigns every field this class declares except the three fuel units and
     * aircraftTypeMasterId, which keep null and 0 respectively.
     */
    public AircraftType( 
            AircraftFamily aircraftFamily,  
            HaulageType haulageType,     
            String aircraftTypeCode,     
            String aircraftTypeName,     
            String aircraftTypeDesc,     
            Double fuelCostFactor,     
            Date effDate,     
            Date endDate,    
            Date createdDate, 
            String createdByUserName, 
            Date updatedDate, 
            String updatedByUserName, 
            Long versionId, 
            Long carrierId,
            Set<AircraftLayout> aircraftLayouts, 
            Set<FlightSchedule> flightSchedules, 
            Set<AircraftConfig> aircraftConfigs, 
            Set<AircraftTypeZone> aircraftTypeZones) {
        this.aircraftFamily = aircraftFamily;        
        this.haulageType = haulageType; 
        this.aircraftTypeCode = aircraftTypeCode;         
        this.aircraftTypeName = aircraftTypeName;         
        this.aircraftTypeDesc = aircraftTypeDesc;         
        this.fuelCostFactor = fuelCostFactor; 
        this.effDate = effDate; 
        this.endDate = endDate;    
        this.aircraftLayouts = aircraftLayouts;
        this.flightSchedules = flightSchedules;
        this.aircraftConfigs = aircraftConfigs;
        this.aircraftTypeZones = aircraftTypeZones;
        
        this.setCreatedDate(createdDate);
        this.setUpdatedDate(updatedDate);
        this.setCreatedByUserName(createdByUserName);
        this.setUpdatedByUserName(updatedByUserName);
        this.setVersion(versionId);
        this.setCarrierId(carrierId);
    }

    public AircraftFamily getAircraftFamily() {
        return this.aircraftFamily;
    }
    
    public void setAircraftFamily(AircraftFamily aircraftFamily) {
        this.aircraftFamily = aircraftFamily;
    }

    public HaulageType getHaulageType() {
        return this.haulageType;
    }
    
    public void setHaulageType(HaulageType haulageType) {
        this.haulageType = haulageType;
    }
    

    public String getAircraftTypeCode() {
        return this.aircraftTypeCode;
    }
    
    public void setAircraftTypeCode(String aircraftTypeCode) {
        this.aircraftTypeCode = aircraftTypeCode;
    }
    

    public String getAircraftTypeName() {
        return this.aircraftTypeName;
    }
    
    public void setAircraftTypeName(String aircraftTypeName) {
        this.aircraftTypeName = aircraftTypeName;
    }
    

    public String getAircraftTypeDesc() {
        return this.aircraftTypeDesc;
    }
    
    public void setAircraftTypeDesc(String aircraftTypeDesc) {
        this.aircraftTypeDesc = aircraftTypeDesc;
    }

    public Double getFuelCostFactor() {
        return this.fuelCostFactor;
    }
    
    public void setFuelCostFactor(Double fuelCostFactor) {
        this.fuelCostFactor = fuelCostFactor;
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
    
    public Set<AircraftLayout> getAircraftLayouts() {
        return this.aircraftLayouts;
    }
    
    public void setAircraftLayouts(Set<AircraftLayout> aircraftLayouts) {
        this.aircraftLayouts = aircraftLayouts;
    }
    
    public Set<FlightSchedule> getFlightSchedules() {
        return this.flightSchedules;
    }
    
    public void setFlightSchedules(Set<FlightSchedule> flightSchedules) {
        this.flightSchedules = flightSchedules;
    }
    
    public Set<AircraftConfig> getAircraftConfigs() {
        return this.aircraftConfigs;
    }
    
    public void setAircraftConfigs(Set<AircraftConfig> aircraftConfigs) {
        this.aircraftConfigs = aircraftConfigs;
    }
    
    public Set<AircraftTypeZone> getAircraftTypeZones() {
        return this.aircraftTypeZones;
    }
    
    public void setAircraftTypeZones(Set<AircraftTypeZone> aircraftTypeZones) {
        this.aircraftTypeZones = aircraftTypeZones;
    }

    /**
     * Exposes the master link as a plain Long id rather than an AircraftTypeMaster reference, so
     * resolving the master record is left to the caller.
     */
    public void setAircraftTypeMasterId(Long aircraftTypeMasterId) {
        this.aircraftTypeMasterId = aircraftTypeMasterId;        
    }

    public Long getAircraftTypeMasterId() {
        return aircraftTypeMasterId;
    }

}
