/*
 * Holds one container-version weight record: the version's validity dates, a weight validity
 * window with its sequence number, the container, base, item, maximum and free weights, plus part
 * and display codes. It does no arithmetic, and each weight is stored exactly as given. Three
 * argument constructors fill different subsets of the fields. Any field a constructor skips stays
 * null until a setter fills it, so readers must expect nulls in whatever that constructor left
 * out.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ContainerWeightSummary extends GenericDomainObject{

	private static final long serialVersionUID = -7927798287734765342L;

	/**
	 * Boxed types are used throughout, so null can mean a value never supplied, distinct from
	 * zero.
	 */
	private Date calcDate;
	private Long containerVrsnId;
	private Long gpPartId;
	private Date containerEffDate;
	private Date containerEndDate;
	private Long seqNo;
	private Date wtEffDate;
	private Date wtEndDate;
	private Double containerWeight;
	private Double containerBaseWeight;
	private Double totalItemWeight;
	private Double containerMaxWeight;
	private Double containerFreeWeight;
	/**
	 * No constructor sets these three fields; only their setters fill them.
	 */
	private String containerVrsnCode;
	private String containerName;
	private String gpPartTypeCode;
	private String gpPartNo;

	
	/**
	 * Leaves every field null, so all values must come through the setters.
	 */
	public ContainerWeightSummary() {
	}
	
	

	/**
	 * Fills only calcDate, the version id, the container effective date, seqNo, the weight
	 * effective date and carrierId. End dates, all weights and the part fields stay null. This
	 * class declares no carrierId, so the assignment writes the field inherited from
	 * GenericDomainObject.
	 */
	public ContainerWeightSummary(Date calcDate, Long containerVrsnId, Date containerEffDate, Long seqNo, Date wtEffDate, Long carrierId) {
		super();
		this.calcDate = calcDate;
		this.containerVrsnId = containerVrsnId;
		this.containerEffDate = containerEffDate;
		this.seqNo = seqNo;
		this.wtEffDate = wtEffDate;
		this.carrierId = carrierId;
	}



	/**
	 * Carries part identity and a single weight, but leaves calcDate and carrierId null. The
	 * String gpPartNo comes third, between the part id and the container effective date, which
	 * differs from the field declaration order. Positional calls must follow this parameter list,
	 * not the field list.
	 */
	public ContainerWeightSummary(Long containerVrsnId, Long gpPartId, String gpPartNo, Date containerEffDate,
			Date containerEndDate, Long seqNo, Date wtEffDate, Date wtEndDate, Double containerWeight) {
		super();
		this.containerVrsnId = containerVrsnId;
		this.gpPartId = gpPartId;
		this.gpPartNo = gpPartNo;
		this.containerEffDate = containerEffDate;
		this.containerEndDate = containerEndDate;
		this.seqNo = seqNo;
		this.wtEffDate = wtEffDate;
		this.wtEndDate = wtEndDate;
		this.containerWeight = containerWeight;
	}



	/**
	 * Fills every weight field but none of the part or display fields. Five Double parameters
	 * appear here, with carrierId placed between containerWeight and containerBaseWeight. The
	 * compiler cannot catch two swapped Doubles, so a misordered call silently stores, for
	 * example, the maximum weight as the free weight.
	 */
	public ContainerWeightSummary(Date calcDate, Long containerVrsnId, Date containerEffDate, Date containerEndDate,
			Long seqNo, Date wtEffDate, Date wtEndDate, Double containerWeight,
			Long carrierId, Double containerBaseWeight, 
			Double totalItemWeight, Double containerMaxWeight, 
			Double containerFreeWeight) {
		super();
		this.calcDate = calcDate;
		this.containerVrsnId = containerVrsnId;
		this.containerEffDate = containerEffDate;
		this.containerEndDate = containerEndDate;
		this.seqNo = seqNo;
		this.wtEffDate = wtEffDate;
		this.wtEndDate = wtEndDate;
		this.containerWeight = containerWeight;
		this.carrierId = carrierId;
		this.containerBaseWeight = containerBaseWeight;
		this.totalItemWeight = totalItemWeight;
		this.containerMaxWeight = containerMaxWeight;
		this.containerFreeWeight = containerFreeWeight;
	}
	
	
	/**
	 * @return the calcDate
	 */
	public Date getCalcDate() {
		return calcDate;
	}
	/**
	 * @param calcDate the calcDate to set
	 */
	public void setCalcDate(Date calcDate) {
		this.calcDate = calcDate;
	}
	/**
	 * @return the containerVrsnId
	 */
	public Long getContainerVrsnId() {
		return containerVrsnId;
	}
	/**
	 * @param containerVrsnId the containerVrsnId to set
	 */
	public void setContainerVrsnId(Long containerVrsnId) {
		this.containerVrsnId = containerVrsnId;
	}


	/**
	 * @return the containerEffDate
	 */
	public Date getContainerEffDate() {
		return containerEffDate;
	}


	/**
	 * @param containerEffDate the containerEffDate to set
	 */
	public void setContainerEffDate(Date containerEffDate) {
		this.containerEffDate = containerEffDate;
	}


	/**
	 * @return the containerEndDate
	 */
	public Date getContainerEndDate() {
		return containerEndDate;
	}


	/**
	 * @param containerEndDate the containerEndDate to set
	 */
	public void setContainerEndDate(Date containerEndDate) {
		this.containerEndDate = containerEndDate;
	}


	/**
	 * @return the seqNo
	 */
	public Long getSeqNo() {
		return seqNo;
	}


	/**
	 * @param seqNo the seqNo to set
	 */
	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
	}


	/**
	 * @return the wtEffDate
	 */
	public Date getWtEffDate() {
		return wtEffDate;
	}


	/**
	 * @param wtEffDate the wtEffDate to set
	 */
	public void setWtEffDate(Date wtEffDate) {
		this.wtEffDate = wtEffDate;
	}


	/**
	 * @return the wtEndDate
	 */
	public Date getWtEndDate() {
		return wtEndDate;
	}


	/**
	 * @param wtEndDate the wtEndDate to set
	 */
	public void setWtEndDate(Date wtEndDate) {
		this.wtEndDate = wtEndDate;
	}


	/**
	 * @return the containerWeight
	 */
	public Double getContainerWeight() {
		return containerWeight;
	}


	/**
	 * @param containerWeight the containerWeight to set
	 */
	public void setContainerWeight(Double containerWeight) {
		this.containerWeight = containerWeight;
	}

	/**
	 * @return the containerBaseWeight
	 */
	public Double getContainerBaseWeight() {
		return containerBaseWeight;
	}


	/**
	 * @param containerBaseWeight the containerBaseWeight to set
	 */
	public void setContainerBaseWeight(Double containerBaseWeight) {
		this.containerBaseWeight = containerBaseWeight;
	}


	/**
	 * @return the totalItemWeight
	 */
	public Double getTotalItemWeight() {
		return totalItemWeight;
	}


	/**
	 * @param totalItemWeight the totalItemWeight to set
	 */
	public void setTotalItemWeight(Double totalItemWeight) {
		this.totalItemWeight = totalItemWeight;
	}


	/**
	 * @return the containerMaxWeight
	 */
	public Double getContainerMaxWeight() {
		return containerMaxWeight;
	}


	/**
	 * @param containerMaxWeight the containerMaxWeight to set
	 */
	public void setContainerMaxWeight(Double containerMaxWeight) {
		this.containerMaxWeight = containerMaxWeight;
	}


	/**
	 * @return the containerFreeWeight
	 */
	public Double getContainerFreeWeight() {
		return containerFreeWeight;
	}


	/**
	 * @param containerFreeWeight the containerFreeWeight to set
	 */
	public void setContainerFreeWeight(Double containerFreeWeight) {
		this.containerFreeWeight = containerFreeWeight;
	}

	/**
	 * Like the other accessors, this is a plain read with no fallback. It returns null unless the
	 * nine-argument constructor or the setter supplied a value.
	 */
	public Long getGpPartId() {
		return gpPartId;
	}


	public void setGpPartId(Long gpPartId) {
		this.gpPartId = gpPartId;
	}



	public String getContainerVrsnCode() {
		return containerVrsnCode;
	}



	public void setContainerVrsnCode(String containerVrsnCode) {
		this.containerVrsnCode = containerVrsnCode;
	}



	public String getContainerName() {
		return containerName;
	}



	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}



	/**
	 * No constructor sets this field, so the result is null until setGpPartTypeCode runs.
	 */
	public String getGpPartTypeCode() {
		return gpPartTypeCode;
	}



	public void setGpPartTypeCode(String gpPartTypeCode) {
		this.gpPartTypeCode = gpPartTypeCode;
	}



	/**
	 * Of the part fields, only this one and gpPartId are also set by the nine-argument
	 * constructor.
	 */
	public String getGpPartNo() {
		return gpPartNo;
	}



	public void setGpPartNo(String gpPartNo) {
		this.gpPartNo = gpPartNo;
	}
	
	
}
