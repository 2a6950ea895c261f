/*
 * Plain holder for a master aircraft type record: code, name, description, effective and end
 * dates, and a data owner id, each exposed through a getter and setter with no checks. It declares
 * no constructor, so instances start with every field null and are filled through the setters.
 * AircraftType refers to it only by id, through its aircraftTypeMasterId field, rather than
 * holding a reference.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class AircraftTypeMaster extends GenericDomainObject
{

    private static final long serialVersionUID = 6464333686898516878L;

    private String aircraftTypeMasterCode;

    private String aircraftTypeMasterName;

    private String aircraftTypeMasterDesc;

    private Date endDate;

    private Date effDate;

    private Long dataOwnerId;

    public String getAircraftTypeMasterCode()
    {
        return aircraftTypeMasterCode;
    }

    public void setAircraftTypeMasterCode(String aircraftTypeMasterCode)
    {
        this.aircraftTypeMasterCode = aircraftTypeMasterCode;
    }

    public String getAircraftTypeMasterName()
    {
        return aircraftTypeMasterName;
    }

    public void setAircraftTypeMasterName(String aircraftTypeMasterName)
    {
        this.aircraftTypeMasterName = aircraftTypeMasterName;
    }

    public String getAircraftTypeMasterDesc()
    {
        return aircraftTypeMasterDesc;
    }

    public void setAircraftTypeMasterDesc(String aircraftTypeMasterDesc)
    {
        this.aircraftTypeMasterDesc = aircraftTypeMasterDesc;
    }

    public Date getEndDate()
    {
        return endDate;
    }

    public void setEndDate(Date endDate)
    {
        this.endDate = endDate;
    }

    public Date getEffDate()
    {
        return effDate;
    }

    public void setEffDate(Date effDate)
    {
        this.effDate = effDate;
    }

    public void setDataOwnerId(Long dataOwnerId)
    {
        this.dataOwnerId = dataOwnerId;
    }

    public Long getDataOwnerId()
    {
        return dataOwnerId;
    }

}
