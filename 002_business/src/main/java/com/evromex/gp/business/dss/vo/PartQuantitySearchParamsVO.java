package com.evromex.gp.business.dss.vo;

import java.util.Date;

/**
 * Criteria of the part quantity searches: a part id or the part flag, a date range, or a code.
 */
public class PartQuantitySearchParamsVO {

	private Long partId;

	private boolean part = false;

	private Date effDate;

	private Date endDate;

	private String code;

	public Long getPartId() {
		return partId;
	}
	public void setPartId(Long partId) {
		this.partId = partId;
	}
	public boolean isPart() {
		return part;
	}
	public void setPart(boolean part) {
		this.part = part;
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
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
}
