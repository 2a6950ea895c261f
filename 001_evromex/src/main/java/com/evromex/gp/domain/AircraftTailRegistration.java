/*
 * Links a tail number to an aircraft layout for the span between its effective and end dates,
 * inheriting the common domain fields from GenericDomainObject.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class AircraftTailRegistration extends GenericDomainObject {

    private AircraftLayout aircraftLayout;    
    private String tailNumber;    
    private Date effDate;    
    private Date endDate;
    
    public AircraftTailRegistration(){
        super();
    }
    
    /**
     * Leaves both dates null; use the four-argument constructor or the setters when the
     * registration needs a validity span.
     */
    public AircraftTailRegistration( 
             AircraftLayout aircraftLayout, 
             String tailNumber 
            )
    {
        super();
        
        this.aircraftLayout = aircraftLayout;
        this.tailNumber = tailNumber;
        
    }
    
    public AircraftTailRegistration( 
            AircraftLayout aircraftLayout, 
            String tailNumber, 
            Date effDate, 
            Date endDate){
       
        // Each constructor calls the no-argument superclass constructor before assigning its own
        // fields, so any defaults set there are in place first.
        super();
        this.aircraftLayout = aircraftLayout;
        this.tailNumber = tailNumber;
        this.effDate = effDate;
        this.endDate = endDate;
    }
    
    public AircraftLayout getAircraftLayout() {
        return this.aircraftLayout;
    }
    
    public void setAircraftLayout(AircraftLayout aircraftLayout) {
        this.aircraftLayout = aircraftLayout;
    }

    public String getTailNumber() {
        return this.tailNumber;
    }
    
    public void setTailNumber(String tailNumber) {
        this.tailNumber = tailNumber;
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
