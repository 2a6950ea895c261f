/*
 * A master row for an equipment type: a code, name and description with an effective and end date,
 * over the inherited base fields.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class EquipmentType extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String equipmentTypeCode;
	private String equipmentTypeName;
	private String equipmentTypeDesc;
	/**
	 * Both dates are nullable and unchecked; an endDate before effDate is accepted, and the Date
	 * objects are shared with the caller rather than copied.
	 */
	private Date effDate;
	private Date endDate;

	public String getEquipmentTypeCode() {
		return equipmentTypeCode;
	}

	public void setEquipmentTypeCode(String equipmentTypeCode) {
		this.equipmentTypeCode = equipmentTypeCode;
	}

	public String getEquipmentTypeName() {
		return equipmentTypeName;
	}

	public void setEquipmentTypeName(String equipmentTypeName) {
		this.equipmentTypeName = equipmentTypeName;
	}

	public String getEquipmentTypeDesc() {
		return equipmentTypeDesc;
	}

	public void setEquipmentTypeDesc(String equipmentTypeDesc) {
		this.equipmentTypeDesc = equipmentTypeDesc;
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
}
