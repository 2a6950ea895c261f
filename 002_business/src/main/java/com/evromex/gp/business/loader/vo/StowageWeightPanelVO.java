/*
 * Serializable value object for one stowage bay's weight figures on a panel: the bay's id, number
 * and name, its base maximum weight and weight capacity, a unit code, free weight, the weight
 * taken by the module, galley and module identifiers, and an overweight marker. It computes
 * nothing. The setters accept any value, so whatever fills it must keep free weight and the
 * overweight marker consistent with the other weights.
 */
package com.evromex.gp.business.loader.vo;

import java.io.Serializable;

public class StowageWeightPanelVO implements Serializable{

	private static final long serialVersionUID = 2001280167722384001L;
	
	/**
	 * Numeric fields default to zero and the flag to false instead of null, so a new instance can
	 * be read and unboxed without null checks. The three String fields stay null until they are
	 * set, and passing null to a setter removes a default.
	 */
	private Long stowageBayId=0L;
	private String stowageBayNo;
	private String stowageBayName;
	private Double stowageBayBaseMaxWeight = 0.0;
	private Double stowageWeightCapacity = 0.0;
	private String uomCode;
	private Double freeWeight = 0.0;
	private Double moduleStowageWeight = 0.0;
	private Long galleyId = 0L;
	private Long moduleGalleyId = 0L;
	private Long moduleId =0L;
	
	/**
	 * Starts false, and nothing here derives it from the weights, so it stays false until
	 * setOverweightFalg is called.
	 */
	private Boolean overweightFalg = false;
	
	public StowageWeightPanelVO(){}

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

	public Double getStowageWeightCapacity() {
		return stowageWeightCapacity;
	}

	public void setStowageWeightCapacity(Double stowageWeightCapacity) {
		this.stowageWeightCapacity = stowageWeightCapacity;
	}

	public String getUomCode() {
		return uomCode;
	}

	public void setUomCode(String uomCode) {
		this.uomCode = uomCode;
	}

	public Double getFreeWeight() {
		return freeWeight;
	}

	public void setFreeWeight(Double freeWeight) {
		this.freeWeight = freeWeight;
	}

	public Double getModuleStowageWeight() {
		return moduleStowageWeight;
	}

	public void setModuleStowageWeight(Double moduleStowageWeight) {
		this.moduleStowageWeight = moduleStowageWeight;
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

	public Boolean getOverweightFalg() {
		return overweightFalg;
	}

	public void setOverweightFalg(Boolean overweightFalg) {
		this.overweightFalg = overweightFalg;
	}
	
	
}
