/*
 * Represents a service type category that belongs to a Carrier, with a code, a description and who
 * last modified it and when. The full constructor sets everything except the id, which only
 * setServiceTypeCatId assigns. Nothing here fills modOn or modBy automatically, so callers must
 * supply them on each change.
 */
package com.evromex.gp.domain;

import com.evromex.model.party.Carrier;

import java.util.Date;

@SuppressWarnings("serial")
public class ServiceTypeCat extends GenericDomainObject {

    // Fields
    private Long serviceTypeCatId;
    private Carrier carrier;
    private String serviceTypeCatCode;
    /**
     * getModOn returns this mutable Date itself rather than a copy, so changes made through it
     * alter this object.
     */
    private Date modOn;
    private String modBy;
    private String serviceTypeCatDesc;
  
    // Constructors
    /** default constructor */
    public ServiceTypeCat() {
    }

    /** full constructor */
    public ServiceTypeCat(Carrier carrier, String serviceTypeCatCode,
	    Date modOn, String modBy, String serviceTypeCatDesc) {
	this.carrier = carrier;
	this.serviceTypeCatCode = serviceTypeCatCode;
	this.modOn = modOn;
	this.modBy = modBy;
	this.serviceTypeCatDesc = serviceTypeCatDesc;
    }

    // Property accessors
    public Long getServiceTypeCatId() {
        return serviceTypeCatId;
    }

    public void setServiceTypeCatId(Long serviceTypeCatId) {
        this.serviceTypeCatId = serviceTypeCatId;
    }

    /**
     * Stays null after the default constructor; this class does not require a carrier.
     */
    public Carrier getCarrier() {
        return carrier;
    }

    public void setCarrier(Carrier carrier) {
        this.carrier = carrier;
    }

    public String getServiceTypeCatCode() {
        return serviceTypeCatCode;
    }

    public void setServiceTypeCatCode(String serviceTypeCatCode) {
        this.serviceTypeCatCode = serviceTypeCatCode;
    }

    public Date getModOn() {
        return modOn;
    }

    public void setModOn(Date modOn) {
        this.modOn = modOn;
    }

    public String getModBy() {
        return modBy;
    }

    public void setModBy(String modBy) {
        this.modBy = modBy;
    }

    public String getServiceTypeCatDesc() {
        return serviceTypeCatDesc;
    }

    public void setServiceTypeCatDesc(String serviceTypeCatDesc) {
        this.serviceTypeCatDesc = serviceTypeCatDesc;
    }

}
