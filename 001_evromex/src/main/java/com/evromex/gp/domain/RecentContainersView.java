/*
 * Holds one row of a list of recently changed containers: the container version's code, name and
 * number, its type and equipment type, its validity dates, its base part number and how many days
 * back it was created and updated. The class keeps these as plain values with accessors only, and
 * nothing here computes the day counts from the dates.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class RecentContainersView extends GenericDomainObject {
  private static final long serialVersionUID = 299530227467858933L;
  private String containerVrsnCode;
  private String containerName;
  /**
   * versionNo is a Double, so a version such as 2.1 keeps its fractional part.
   */
  private Double versionNo;
  private String containerTypeCode;
  private String containerTypeName;
  private Date effDate;
  private Date endDate;
  private String equipmentTypeName;
  private String equipmentTypeCode;
  /**
   * decomission is a Long rather than a Boolean, so the accessors pass through any number, or
   * null, unchanged.
   */
  private Long decomission;
  private String baseGpPartNo;
  /**
   * Both day counts are stored as given; they are not derived from effDate or endDate, so they can
   * disagree with those dates.
   */
  private Long noOfDaysBackUpdated;
  private Long noOfDaysBackCreated;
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
	public Double getVersionNo() {
		return versionNo;
	}
	public void setVersionNo(Double versionNo) {
		this.versionNo = versionNo;
	}
	public String getContainerTypeCode() {
		return containerTypeCode;
	}
	public void setContainerTypeCode(String containerTypeCode) {
		this.containerTypeCode = containerTypeCode;
	}
	public String getContainerTypeName() {
		return containerTypeName;
	}
	public void setContainerTypeName(String containerTypeName) {
		this.containerTypeName = containerTypeName;
	}
	public Date getEffDate() {
		return effDate;
	}
	/**
	 * Dates are stored by reference, so a caller that later changes the Date it passed in also
	 * changes this row's value.
	 */
	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public String getEquipmentTypeName() {
		return equipmentTypeName;
	}
	public void setEquipmentTypeName(String equipmentTypeName) {
		this.equipmentTypeName = equipmentTypeName;
	}
	public String getEquipmentTypeCode() {
		return equipmentTypeCode;
	}
	public void setEquipmentTypeCode(String equipmentTypeCode) {
		this.equipmentTypeCode = equipmentTypeCode;
	}
	public Long getDecomission() {
		return decomission;
	}
	public void setDecomission(Long decomission) {
		this.decomission = decomission;
	}
	public String getBaseGpPartNo() {
		return baseGpPartNo;
	}
	public void setBaseGpPartNo(String baseGpPartNo) {
		this.baseGpPartNo = baseGpPartNo;
	}
	public Long getNoOfDaysBackUpdated() {
		return noOfDaysBackUpdated;
	}
	public void setNoOfDaysBackUpdated(Long noOfDaysBackUpdated) {
		this.noOfDaysBackUpdated = noOfDaysBackUpdated;
	}
	public Long getNoOfDaysBackCreated() {
		return noOfDaysBackCreated;
	}
	public void setNoOfDaysBackCreated(Long noOfDaysBackCreated) {
		this.noOfDaysBackCreated = noOfDaysBackCreated;
	}
  
  

}
