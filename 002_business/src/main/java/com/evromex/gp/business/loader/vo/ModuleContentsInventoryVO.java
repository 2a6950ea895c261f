/*
 * Carries one inventory line per part of a module: the part's number, name and type, a quantity, a
 * version and a validity window, with no logic of its own.
 */
package com.evromex.gp.business.loader.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * One part of a module's inventory with its total quantity.
 */
public class ModuleContentsInventoryVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String partNo;
	private String partName;
	private String partType;
	/**
	 * Wrapper types are used throughout, so an unset quantity or version is null rather than 0,
	 * and unboxing a null into long or double throws NullPointerException.
	 */
	private Long qty;
	private Date effDate;
	private Date endDate;
	private Double versionNo;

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

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public Long getQty() {
		return qty;
	}

	public void setQty(Long qty) {
		this.qty = qty;
	}

	/**
	 * The Date getters hand out the stored instance, so changing a returned Date changes this row.
	 */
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

	public Double getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(Double versionNo) {
		this.versionNo = versionNo;
	}
}
