package com.evromex.gp.domain;

import java.util.Date;

/**
 * Mutable bean for one part-container version row. Every field is a boxed type and can be null,
 * except weight and height, which start with defaults.
 */
public class GpPartContainerVrsnView extends GenericDomainObject
{
	/**
	 * Fixed so serialized copies stay readable after field changes. Altering it makes existing
	 * serialized copies fail to load.
	 */
	private static final long serialVersionUID = 3300738623794996189L;
	
    private GPPartType                 gpPartType;
    private String                     containerName;
    private String                     gpPartNo;
    private String                     gpPartName;
    private ContainerType              containerType;
    private ExchangeType               exchangeType;
    private Date                       effDate;
    private Date                       endDate;
    private Long                       scratchPadId;
    private Long                       userId;
    /**
     * Stored as given. This class never derives minEffDate, maxEndDate, maxVersionNo or days from
     * effDate and endDate, so keeping them consistent is up to the caller.
     */
    private Date                       minEffDate;
    private Date                       maxEndDate;
    private Long                       maxVersionNo;
    private Long                       days;
    /**
     * Starts at 0.0 rather than null, so a fresh instance reports zero weight. setWeight(null) can
     * still make it null.
     */
    private Double                     weight = 0.0;
    /**
     * versionNo is a Double while maxVersionNo is a Long, so Long.equals(Double) is false even for
     * equal numbers. Convert one side before comparing.
     */
    private Double                     versionNo;
    /**
     * Starts at 1.0 rather than null. Like weight, the setter still accepts null.
     */
    private Double                     height = 1.0;
    
	/**
	 * @return the days
	 */
	public Long getDays() {
		return this.days;
	}
	/**
	 * @param days the days to set
	 */
	public void setDays(Long days) {
		this.days = days;
	}
	/**
	 * @return the userId
	 */
	public Long getUserId() {
		return this.userId;
	}
	/**
	 * @param userId the userId to set
	 */
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	/**
	 * @return the minEffDate
	 */
	public Date getMinEffDate() {
		return this.minEffDate;
	}
	/**
	 * @param minEffDate the minEffDate to set
	 */
	public void setMinEffDate(Date minEffDate) {
		this.minEffDate = minEffDate;
	}
	/**
	 * @return the gpPartType
	 */
	public GPPartType getGpPartType() {
		return this.gpPartType;
	}
	/**
	 * @param gpPartType the gpPartType to set
	 */
	public void setGpPartType(GPPartType gpPartType) {
		this.gpPartType = gpPartType;
	}
	/**
	 * @return the containerName
	 */
	public String getContainerName() {
		return this.containerName;
	}
	/**
	 * @param containerName the containerName to set
	 */
	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}
	/**
	 * @return the gpPartNo
	 */
	public String getGpPartNo() {
		return this.gpPartNo;
	}
	/**
	 * @param gpPartNo the gpPartNo to set
	 */
	public void setGpPartNo(String gpPartNo) {
		this.gpPartNo = gpPartNo;
	}
	/**
	 * @return the gpPartName
	 */
	public String getGpPartName() {
		return this.gpPartName;
	}
	/**
	 * @param gpPartName the gpPartName to set
	 */
	public void setGpPartName(String gpPartName) {
		this.gpPartName = gpPartName;
	}
	/**
	 * @return the containerType
	 */
	public ContainerType getContainerType() {
		return this.containerType;
	}
	/**
	 * @param containerType the containerType to set
	 */
	public void setContainerType(ContainerType containerType) {
		this.containerType = containerType;
	}
	/**
	 * @return the exchangeType
	 */
	public ExchangeType getExchangeType() {
		return this.exchangeType;
	}
	/**
	 * @param exchangeType the exchangeType to set
	 */
	public void setExchangeType(ExchangeType exchangeType) {
		this.exchangeType = exchangeType;
	}
	/**
	 * @return the effDate
	 */
	public Date getEffDate() {
		// Returns the stored Date itself, not a copy, so changing the returned object changes this
		// view.
		return this.effDate;
	}
	/**
	 * @param effDate the effDate to set
	 */
	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}
	/**
	 * @return the endDate
	 */
	public Date getEndDate() {
		return this.endDate;
	}
	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	/**
	 * @return the scratchPadId
	 */
	public Long getScratchPadId() {
		return this.scratchPadId;
	}
	/**
	 * @param scratchPadId the scratchPadId to set
	 */
	public void setScratchPadId(Long scratchPadId) {
		this.scratchPadId = scratchPadId;
	}
	/**
	 * @return the maxEndDate
	 */
	public Date getMaxEndDate() {
		return this.maxEndDate;
	}
	/**
	 * @param maxEndDate the maxEndDate to set
	 */
	public void setMaxEndDate(Date maxEndDate) {
		this.maxEndDate = maxEndDate;
	}
	/**
	 * @return the maxVersionNo
	 */
	public Long getMaxVersionNo() {
		return this.maxVersionNo;
	}
	/**
	 * @param maxVersionNo the maxVersionNo to set
	 */
	public void setMaxVersionNo(Long maxVersionNo) {
		this.maxVersionNo = maxVersionNo;
	}
	/**
	 * @return the weight
	 */
	public Double getWeight() {
		return this.weight;
	}
	/**
	 * @param weight the weight to set
	 */
	public void setWeight(Double weight) {
		this.weight = weight;
	}
	/**
	 * @return the height
	 */
	public Double getHeight() {
		return this.height;
	}
	/**
	 * @param height the height to set
	 */
	public void setHeight(Double height) {
		this.height = height;
	}
	/**
	 * @return the versionNo
	 */
	public Double getVersionNo() {
		return this.versionNo;
	}
	/**
	 * @param versionNo the versionNo to set
	 */
	public void setVersionNo(Double versionNo) {
		this.versionNo = versionNo;
	}


	
     
    
}
