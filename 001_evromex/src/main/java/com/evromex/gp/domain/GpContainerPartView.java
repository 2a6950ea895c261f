/*
 * Bundles values about parts and containers, several of them marked as search inputs: part type,
 * number and name, container type, exchange type, and an effective and end date. It also carries a
 * scratch pad id, a user id, a date window, a day count and a highest version number. There is no
 * declared constructor or logic, so every field starts null and is filled only through its setter.
 * None of the values is derived from another here.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class GpContainerPartView extends GenericDomainObject {

	private static final long serialVersionUID = -6667254706253312760L;
	private GPPartType gpPartType; // For Search
	private String gpPartNo; // For Search
	private String gpPartName; // ditto
	private ContainerType containerType; // ditto
	private Date effDate;
	private Date endDate;
	private ExchangeType exchangeType; // For Search

	private Long scratchPadId;

	private Long userId;

	/**
	 * minEffDate and maxEndDate are independent of effDate and endDate; nothing here computes them
	 * from those dates or checks that the minimum comes before the maximum.
	 */
	private Date minEffDate;

	private Date maxEndDate;
	
	/**
	 * Plain Long with no link to the dates above; null means it was never set.
	 */
	private Long days;
	
	private Long maxVersionNo;

	public GPPartType getGpPartType() {
		return gpPartType;
	}

	public void setGpPartType(GPPartType gpPartType) {
		this.gpPartType = gpPartType;
	}

	public String getGpPartNo() {
		return gpPartNo;
	}

	public void setGpPartNo(String gpPartNo) {
		this.gpPartNo = gpPartNo;
	}

	public String getGpPartName() {
		return gpPartName;
	}

	public void setGpPartName(String gpPartName) {
		this.gpPartName = gpPartName;
	}

	public ContainerType getContainerType() {
		return containerType;
	}

	public void setContainerType(ContainerType containerType) {
		this.containerType = containerType;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public ExchangeType getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(ExchangeType exchangeType) {
		this.exchangeType = exchangeType;
	}	 

	public Long getScratchPadId() {
		return scratchPadId;
	}

	public void setScratchPadId(Long scratchPadId) {
		this.scratchPadId = scratchPadId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Date getMinEffDate() {
		return minEffDate;
	}

	public void setMinEffDate(Date minEffDate) {
		this.minEffDate = minEffDate;
	}

	public Date getMaxEndDate() {
		return maxEndDate;
	}

	public void setMaxEndDate(Date maxEndDate) {
		this.maxEndDate = maxEndDate;
	}

	public Long getDays() {
		return days;
	}

	public void setDays(Long days) {
		this.days = days;
	}

	public Long getMaxVersionNo() {
		return maxVersionNo;
	}

	public void setMaxVersionNo(Long maxVersionNo) {
		this.maxVersionNo = maxVersionNo;
	}
	
	
}
