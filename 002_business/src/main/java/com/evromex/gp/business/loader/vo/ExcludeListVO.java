/*
 * A serializable record of one stowage bay: its galley, module-galley and module ids, plus its
 * number, name and base maximum weight.
 */
package com.evromex.gp.business.loader.vo;

import java.io.Serializable;

public class ExcludeListVO implements Serializable{

	/**
	 * An explicit serialVersionUID, which must stay unchanged for as long as previously serialized
	 * copies need to remain readable.
	 */
	private static final long serialVersionUID = 6836505059103027285L;
	
	/**
	 * Numeric fields default to zero rather than null, so an unset id reads as 0, and unboxing
	 * cannot throw unless a setter has stored null.
	 */
	private Long stowageBayId = 0L;
	/**
	 * The number and name have no default and read null until they are set.
	 */
	private String stowageBayNo;
	private String stowageBayName;
	private Double stowageBayBaseMaxWeight = 0.0d;
	private Long galleyId = 0L;
	private Long moduleGalleyId = 0L;
	private Long moduleId = 0L;
	public Long getStowageBayId() {
		return stowageBayId;
	}
	public void setStowageBayId(Long stowageBayId) {
		this.stowageBayId = stowageBayId;
	}
	public String getStowageBayNo() {
		return stowageBayNo;
	}
	public void setStowageBayNo(String stowageBayNo) {
		this.stowageBayNo = stowageBayNo;
	}
	public String getStowageBayName() {
		return stowageBayName;
	}
	public void setStowageBayName(String stowageBayName) {
		this.stowageBayName = stowageBayName;
	}
	public Double getStowageBayBaseMaxWeight() {
		return stowageBayBaseMaxWeight;
	}
	public void setStowageBayBaseMaxWeight(Double stowageBayBaseMaxWeight) {
		this.stowageBayBaseMaxWeight = stowageBayBaseMaxWeight;
	}
	public Long getGalleyId() {
		return galleyId;
	}
	public void setGalleyId(Long galleyId) {
		this.galleyId = galleyId;
	}
	public Long getModuleGalleyId() {
		return moduleGalleyId;
	}
	public void setModuleGalleyId(Long moduleGalleyId) {
		this.moduleGalleyId = moduleGalleyId;
	}
	public Long getModuleId() {
		return moduleId;
	}
	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}
}
