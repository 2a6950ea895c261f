package com.evromex.gp.domain;

import java.util.Date;

/**
 * One imported flight-leg row. It is a plain holder: nothing here parses ssimString or checks that
 * the separate fields agree with it.
 */
public class ImportFlightSchedule extends GenericDomainObject
{
    /**
     * Changing this breaks loading of previously serialized copies.
     */
    private static final long serialVersionUID = 3215607190910965488L;

    /**
     * All numeric fields are boxed, so each can be null. Unboxing a null into a long throws
     * NullPointerException.
     */
    private Long          essFileImportId;
    private Long          iataFlightlegRecordId;
    private Long          carrierCode;
    /**
     * A Long keeps no leading zeros. A flight number read as 0012 is held as 12, so the original
     * text cannot be rebuilt from this field.
     */
    private Long          flightNo;
    private Long          onwardFlightNo;
    private Long          leg;
    private String        flightServiceType;
    /**
     * The property name is effdate with a lower-case d, unlike endDate here and effDate in other
     * classes. Mappings by property name must use this spelling.
     */
    private Date          effdate;
    private Date          endDate;
    private String        doop;
    private String        depPortCode;
    /**
     * Only the departure side has a resolved station id. The arrival side is held as arrPortCode
     * alone.
     */
    private Long          depStationId;
    /**
     * depTime and depUTCOffSet are stored separately and never combined here. The same holds for
     * arrTime and arrUTCOffSet, so no time-zone adjustment happens in this class.
     */
    private Long          depTime;
    private String        depUTCOffSet;
    private String        arrPortCode;
    private Long          arrTime;
    private String        arrUTCOffSet;
    /**
     * airCraftTypeCode and airCraftTypeId are set independently, and nothing keeps them matching.
     */
    private String        airCraftTypeCode;
    private Long          airCraftTypeId;
    private String        ssimString;
    private Long          mileage;
    private String        intdomFlag;
    private Long          blockTime;
    private Long          flightTypeId;
    private String        directionInd;
    /**
     * The property name is processingdate with a lower-case d, the same spelling rule as effdate.
     */
    private Date          processingdate;
    /**
     * Free string. This class places no limit on its values.
     */
    private String        processingStatus;

    /**
     * @return the essFileImportId
     */
    public Long getEssFileImportId()
    {
        return this.essFileImportId;
    }

    /**
     * @param essFileImportId the essFileImportId to set
     */
    public void setEssFileImportId(Long essFileImportId)
    {
        this.essFileImportId = essFileImportId;
    }

    /**
     * @return the iataFlightlegRecordId
     */
    public Long getIataFlightlegRecordId()
    {
        return this.iataFlightlegRecordId;
    }

    /**
     * @param iataFlightlegRecordId the iataFlightlegRecordId to set
     */
    public void setIataFlightlegRecordId(Long iataFlightlegRecordId)
    {
        this.iataFlightlegRecordId = iataFlightlegRecordId;
    }

    /**
     * @return the carrierCode
     */
    public Long getCarrierCode()
    {
        return this.carrierCode;
    }

    /**
     * @param carrierCode the carrierCode to set
     */
    public void setCarrierCode(Long carrierCode)
    {
        this.carrierCode = carrierCode;
    }

    /**
     * @return the flightNo
     */
    public Long getFlightNo()
    {
        return this.flightNo;
    }

    /**
     * @param flightNo the flightNo to set
     */
    public void setFlightNo(Long flightNo)
    {
        this.flightNo = flightNo;
    }

    
    /**
     * @return the leg
     */
    public Long getLeg()
    {
        return this.leg;
    }

    /**
     * @param leg the leg to set
     */
    public void setLeg(Long leg)
    {
        this.leg = leg;
    }

    /**
     * @return the flightServiceType
     */
    public String getFlightServiceType()
    {
        return this.flightServiceType;
    }

    /**
     * @param flightServiceType the flightServiceType to set
     */
    public void setFlightServiceType(String flightServiceType)
    {
        this.flightServiceType = flightServiceType;
    }

    /**
     * @return the effdate
     */
    public Date getEffdate()
    {
        // Returns the stored Date itself, so mutating it changes this row.
        return this.effdate;
    }

    /**
     * @param effdate the effdate to set
     */
    public void setEffdate(Date effdate)
    {
        this.effdate = effdate;
    }

    /**
     * @return the endDate
     */
    public Date getEndDate()
    {
        return this.endDate;
    }

    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(Date endDate)
    {
        this.endDate = endDate;
    }

    /**
     * @return the doop
     */
    public String getDoop()
    {
        return this.doop;
    }

    /**
     * @param doop the doop to set
     */
    public void setDoop(String doop)
    {
        this.doop = doop;
    }

    /**
     * @return the depPortCode
     */
    public String getDepPortCode()
    {
        return this.depPortCode;
    }

    /**
     * @param depPortCode the depPortCode to set
     */
    public void setDepPortCode(String depPortCode)
    {
        this.depPortCode = depPortCode;
    }

    /**
     * @return the depStationId
     */
    public Long getDepStationId()
    {
        return this.depStationId;
    }

    /**
     * @param depStationId the depStationId to set
     */
    public void setDepStationId(Long depStationId)
    {
        this.depStationId = depStationId;
    }

    /**
     * @return the depUTCOffSet
     */
    public String getDepUTCOffSet()
    {
        return this.depUTCOffSet;
    }

    /**
     * @param depUTCOffSet the depUTCOffSet to set
     */
    public void setDepUTCOffSet(String depUTCOffSet)
    {
        this.depUTCOffSet = depUTCOffSet;
    }

    

    /**
     * @return the arrPortCode
     */
    public String getArrPortCode()
    {
        return this.arrPortCode;
    }

    /**
     * @param arrPortCode the arrPortCode to set
     */
    public void setArrPortCode(String arrPortCode)
    {
        this.arrPortCode = arrPortCode;
    }

    /**
     * @return the arrUTCOffSet
     */
    public String getArrUTCOffSet()
    {
        return this.arrUTCOffSet;
    }

    /**
     * @param arrUTCOffSet the arrUTCOffSet to set
     */
    public void setArrUTCOffSet(String arrUTCOffSet)
    {
        this.arrUTCOffSet = arrUTCOffSet;
    }

    /**
     * @return the airCraftTypeCode
     */
    public String getAirCraftTypeCode()
    {
        return this.airCraftTypeCode;
    }

    /**
     * @param airCraftTypeCode the airCraftTypeCode to set
     */
    public void setAirCraftTypeCode(String airCraftTypeCode)
    {
        this.airCraftTypeCode = airCraftTypeCode;
    }

    /**
     * @return the airCraftTypeId
     */
    public Long getAirCraftTypeId()
    {
        return this.airCraftTypeId;
    }

    /**
     * @param airCraftTypeId the airCraftTypeId to set
     */
    public void setAirCraftTypeId(Long airCraftTypeId)
    {
        this.airCraftTypeId = airCraftTypeId;
    }

    /**
     * @return the ssimString
     */
    public String getSsimString()
    {
        return this.ssimString;
    }

    /**
     * @param ssimString the ssimString to set
     */
    public void setSsimString(String ssimString)
    {
        this.ssimString = ssimString;
    }

    /**
     * @return the mileage
     */
    public Long getMileage()
    {
        return this.mileage;
    }

    /**
     * @param mileage the mileage to set
     */
    public void setMileage(Long mileage)
    {
        this.mileage = mileage;
    }

    /**
     * @return the intdomFlag
     */
    public String getIntdomFlag()
    {
        return this.intdomFlag;
    }

    /**
     * @param intdomFlag the intdomFlag to set
     */
    public void setIntdomFlag(String intdomFlag)
    {
        this.intdomFlag = intdomFlag;
    }

    /**
     * @return the blockTime
     */
    public Long getBlockTime()
    {
        return this.blockTime;
    }

    /**
     * @param blockTime the blockTime to set
     */
    public void setBlockTime(Long blockTime)
    {
        this.blockTime = blockTime;
    }

    /**
     * @return the flightTypeId
     */
    public Long getFlightTypeId()
    {
        return this.flightTypeId;
    }

    /**
     * @param flightTypeId the flightTypeId to set
     */
    public void setFlightTypeId(Long flightTypeId)
    {
        this.flightTypeId = flightTypeId;
    }

    /**
     * @return the directionInd
     */
    public String getDirectionInd()
    {
        return this.directionInd;
    }

    /**
     * @param directionInd the directionInd to set
     */
    public void setDirectionInd(String directionInd)
    {
        this.directionInd = directionInd;
    }

    /**
     * @return the processingdate
     */
    public Date getProcessingdate()
    {
        return this.processingdate;
    }

    /**
     * @param processingdate the processingdate to set
     */
    public void setProcessingdate(Date processingdate)
    {
        this.processingdate = processingdate;
    }

    /**
     * @return the processingStatus
     */
    public String getProcessingStatus()
    {
        return this.processingStatus;
    }

    /**
     * @param processingStatus the processingStatus to set
     */
    public void setProcessingStatus(String processingStatus)
    {
        this.processingStatus = processingStatus;
    }

    /**
     * @return the onwardFlightNo
     */
    public Long getOnwardFlightNo()
    {
        return this.onwardFlightNo;
    }

    /**
     * @param onwardFlightNo the onwardFlightNo to set
     */
    public void setOnwardFlightNo(Long onwardFlightNo)
    {
        this.onwardFlightNo = onwardFlightNo;
    }

    /**
     * @return the depTime
     */
    public Long getDepTime()
    {
        return this.depTime;
    }

    /**
     * @param depTime the depTime to set
     */
    public void setDepTime(Long depTime)
    {
        this.depTime = depTime;
    }

    /**
     * @return the arrTime
     */
    public Long getArrTime()
    {
        return this.arrTime;
    }

    /**
     * @param arrTime the arrTime to set
     */
    public void setArrTime(Long arrTime)
    {
        this.arrTime = arrTime;
    }

    
    
   
    

}
