/*
 * A mutable data holder for one haulage type, extending DomainModel, with a getter and setter for
 * each field and a raw Set of aircraft types. Callers fill it either through the full constructor
 * or field by field through the setters. No method validates or converts anything; each one reads
 * or writes a single field as given.
 */
package com.evromex.model.masterdata;

import com.evromex.framework.model.DomainModel;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class HaulageType extends DomainModel
{
    /**
     * Neither constructor sets this identifier, so it stays null until setHaulageTypeId is called.
     */
    private Long haulageTypeId;
    private Long prtyRoleId;
    private String haulageCode;
    private String haulageName;
    private String haulageDescription;
    /**
     * Neither the constructor nor the setters check these two bounds against each other or for
     * null, so a from value above the to value is stored as is.
     */
    private Long durationFromMins;
    private Long durationToMins;
    private String usage;
    private Date updatedDate;
    private Date createdDate;
    private String updatedByUserName;
    private String createdByUserName;
    private Long dataOwnerId;
    /**
     * These are separate fields from createdDate and updatedDate, each with its own accessors, so
     * setting createDate leaves getCreatedDate unchanged, and the same holds for the update pair.
     */
    private Date createDate;
    private Date updateDate;
    
    /**
     * Starts as an empty set so that an object built with the no-argument constructor returns a
     * non-null set. The full constructor and setAircraftTypes store the given reference directly,
     * so they can replace it with null.
     */
    private Set aircraftTypes = new HashSet(0);
    
    /**
	 * @return the haulageDescription
	 */
	public String getHaulageDescription() {
		return haulageDescription;
	}

	/**
	 * @param haulageDescription the haulageDescription to set
	 */
	public void setHaulageDescription(String haulageDescription) {
		// Writes the same field as setHaulageDesc, so whichever setter runs last decides the
		// value.
		this.haulageDescription = haulageDescription;
	}

	/**
	 * @param dataOwnerId the dataOwnerId to set
	 */
	public void setDataOwnerId(Long dataOwnerId) {
		this.dataOwnerId = dataOwnerId;
	}

	/**
	 * A primitive that defaults to false, and neither constructor sets it.
	 */
	private boolean isDeleted;
    

	/**
	 * @return the isDeleted
	 */
	public boolean isDeleted() {
		return isDeleted;
	}

	/**
	 * @param isDeleted the isDeleted to set
	 */
	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public HaulageType() {
	}

    /**
     * Copies every argument except the identifier and the deleted flag. The haulageDesc argument
     * lands in haulageDescription, and the aircraftTypes reference is kept without copying, so
     * later changes to that set show through this object.
     */
    public HaulageType(Long prtyRoleId, String haulageCode, String haulageName, String haulageDesc, Long durationFromMins, Long durationToMins, String usage, Date updatedDate, Date createdDate, String updatedByUserName, String createdByUserName, Long dataOwnerId, Date createDate, Date updateDate, Set aircraftTypes) {
        this.prtyRoleId = prtyRoleId;
        this.haulageCode = haulageCode;
        this.haulageName = haulageName;
        this.haulageDescription = haulageDesc;
        this.durationFromMins = durationFromMins;
        this.durationToMins = durationToMins;
        this.usage = usage;
        this.updatedDate = updatedDate;
        this.createdDate = createdDate;
        this.updatedByUserName = updatedByUserName;
        this.createdByUserName = createdByUserName;
        this.dataOwnerId = dataOwnerId;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.aircraftTypes = aircraftTypes;
    }

    public Long getHaulageTypeId() {
        return haulageTypeId;
    }

    public void setHaulageTypeId(Long haulageTypeId) {
        this.haulageTypeId = haulageTypeId;
    }

    public Long getPrtyRoleId() {
        return prtyRoleId;
    }

    public void setPrtyRoleId(Long prtyRoleId) {
        this.prtyRoleId = prtyRoleId;
    }

    public String getHaulageCode() {
        return haulageCode;
    }

    public void setHaulageCode(String haulageCode) {
        this.haulageCode = haulageCode;
    }

    public String getHaulageName() {
        return haulageName;
    }

    public void setHaulageName(String haulageName) {
        this.haulageName = haulageName;
    }

    /**
     * Reads the same field as getHaulageDescription; the two names are interchangeable.
     */
    public String getHaulageDesc() {
        return haulageDescription;
    }

    public void setHaulageDesc(String haulageDesc) {
        this.haulageDescription = haulageDesc;
    }

    public Long getDurationFromMins() {
        return durationFromMins;
    }

    public void setDurationFromMins(Long durationFromMins) {
        this.durationFromMins = durationFromMins;
    }

    public Long getDurationToMins() {
        return durationToMins;
    }

    public void setDurationToMins(Long durationToMins) {
        this.durationToMins = durationToMins;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * Overrides the superclass accessor, so code in DomainModel that calls getCreatedDate reads
     * this class's createdDate field.
     */
    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedByUserName() {
        return updatedByUserName;
    }

    public void setUpdatedByUserName(String updatedByUserName) {
        this.updatedByUserName = updatedByUserName;
    }

    public String getCreatedByUserName() {
        return createdByUserName;
    }

    public void setCreatedByUserName(String createdByUserName) {
        this.createdByUserName = createdByUserName;
    }


    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }


	/**
	 * Returns the stored set itself, so adding to or removing from the result changes this
	 * object's aircraft types directly.
	 */
	public Set getAircraftTypes() {
		return aircraftTypes;
	}

	public void setAircraftTypes(Set aircraftTypes) {
		this.aircraftTypes = aircraftTypes;
	}


}
