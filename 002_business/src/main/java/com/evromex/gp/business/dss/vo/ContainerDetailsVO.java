/*
 * Flattens container data and part data into one record: part identifiers, type and quantity,
 * container type, version and name, equipment and exchange type codes, class of service, workflow
 * status name and an effective and end date. It is a flat bean with no logic; every value comes in
 * through a setter.
 */
package com.evromex.gp.business.dss.vo;

import com.evromex.gp.domain.GenericDomainObject;

import java.util.Date;

/**
 * Container details are represented by this ValueObject.
 */
public class ContainerDetailsVO extends GenericDomainObject {

	/**
	 * isChild is an int flag that starts at 0; the class gives no meaning to other values and does
	 * not limit them.
	 */
	private int isChild = 0;
			
	/**
	 * partQuantity is a primitive int, so it reads 0 until set and can never be null, unlike the
	 * Long ids below.
	 */
	private int partQuantity;
		
	/**
	 * Part type is held both as a Long id and, in partTypeCode, as a code string; the two are set
	 * independently.
	 */
	private Long partTypeId;
	
	private Long partId;
	
	private String partNo;
	
	private String partName;
	
	private String partTypeCode;
	
	private String containerTypeCode;
	
	private String containerTypeName;
	
	private String containerVrsnCode;
	
	private String containerName;
	
	private String equipmentTypeCode;
	
	private String exchangeTypeCode;
	
	/**
	 * Class of service comes as both an abbreviation and a full name, filled separately.
	 */
	private String classOfSvcAbbr;
	
	private String classOfSvcName;
	
	private String workflowStatusTypeName;
	
	/**
	 * versionNo is a Double here, so a value such as 2 reads back as 2.0; it is not tied to
	 * containerVrsnCode.
	 */
	private Double versionNo;
	
	/**
	 * Dates are stored and returned by reference, and java.util.Date is mutable, so changing a
	 * Date after passing it to setEffDate or setEndDate changes what the getters return. No check
	 * keeps effDate before endDate.
	 */
	private Date effDate;
	
	private Date endDate;

	public int getPartQuantity() {
		return partQuantity;
	}

	public void setPartQuantity(int partQuantity) {
		this.partQuantity = partQuantity;
	}

	public int getIsChild() {
		return isChild;
	}

	public void setIsChild(int isChild) {
		this.isChild = isChild;
	}

	public Long getPartTypeId() {
		return partTypeId;
	}

	public void setPartTypeId(Long partTypeId) {
		this.partTypeId = partTypeId;
	}

	public Long getPartId() {
		return partId;
	}

	public void setPartId(Long partId) {
		this.partId = partId;
	}

	public String getPartNo() {
		return partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getPartName() {
		return partName;
	}

	public void setPartName(String partName) {
		this.partName = partName;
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

	public String getEquipmentTypeCode() {
		return equipmentTypeCode;
	}

	public void setEquipmentTypeCode(String equipmentTypeCode) {
		this.equipmentTypeCode = equipmentTypeCode;
	}

	public String getExchangeTypeCode() {
		return exchangeTypeCode;
	}

	public void setExchangeTypeCode(String exchangeTypeCode) {
		this.exchangeTypeCode = exchangeTypeCode;
	}

	public Double getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(Double versionNo) {
		this.versionNo = versionNo;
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

	public String getClassOfSvcAbbr() {
		return classOfSvcAbbr;
	}

	public void setClassOfSvcAbbr(String classOfSvcAbbr) {
		this.classOfSvcAbbr = classOfSvcAbbr;
	}

	public String getClassOfSvcName() {
		return classOfSvcName;
	}

	public void setClassOfSvcName(String classOfSvcName) {
		this.classOfSvcName = classOfSvcName;
	}

	public String getWorkflowStatusTypeName() {
		return workflowStatusTypeName;
	}

	public void setWorkflowStatusTypeName(String workflowStatusTypeName) {
		this.workflowStatusTypeName = workflowStatusTypeName;
	}

	public String getPartTypeCode() {
		return partTypeCode;
	}

	public void setPartTypeCode(String partTypeCode) {
		this.partTypeCode = partTypeCode;
	}
	
}
