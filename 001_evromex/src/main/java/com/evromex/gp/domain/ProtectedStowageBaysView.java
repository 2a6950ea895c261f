/*
 * Holds one row describing a protected stowage bay: the aircraft layout it belongs to, the module
 * and galley it sits in, and its bay code, name and type description. Every member is a field with
 * a plain getter and setter. The object only carries values between whoever fills it and whoever
 * reads it, and it enforces no relation between them.
 */
package com.evromex.gp.domain;

public class ProtectedStowageBaysView extends GenericDomainObject {

	private static final long serialVersionUID = 1L;

	private Long aircraftLayoutId;
	/**
	 * The layout appears both as aircraftLayoutId and as a code plus a version number; nothing
	 * here keeps them consistent.
	 */
	private String aircraftLayoutCode;
	/**
	 * Version numbers are Double, not Long, so a layout or module version may carry a fractional
	 * part; both are null when unset.
	 */
	private Double aircraftLayoutVersionNo;
	private String stowageBayName;
	private String moduleCode;
	private Double moduleVersionNo;
	private String moduleStowageDesc;
	private String galleyCode;
	private String stowageBayCode;
	private String stowageTypeDesc;

	public Long getAircraftLayoutId() {
		return aircraftLayoutId;
	}

	public void setAircraftLayoutId(Long aircraftLayoutId) {
		this.aircraftLayoutId = aircraftLayoutId;
	}

	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public Double getAircraftLayoutVersionNo() {
		return aircraftLayoutVersionNo;
	}

	public void setAircraftLayoutVersionNo(Double aircraftLayoutVersionNo) {
		this.aircraftLayoutVersionNo = aircraftLayoutVersionNo;
	}

	public String getStowageBayName() {
		return stowageBayName;
	}

	public void setStowageBayName(String stowageBayName) {
		this.stowageBayName = stowageBayName;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public Double getModuleVersionNo() {
		return moduleVersionNo;
	}

	public void setModuleVersionNo(Double moduleVersionNo) {
		this.moduleVersionNo = moduleVersionNo;
	}

	public String getModuleStowageDesc() {
		return moduleStowageDesc;
	}

	public void setModuleStowageDesc(String moduleStowageDesc) {
		this.moduleStowageDesc = moduleStowageDesc;
	}

	public String getGalleyCode() {
		return galleyCode;
	}

	public void setGalleyCode(String galleyCode) {
		this.galleyCode = galleyCode;
	}

	public String getStowageBayCode() {
		return stowageBayCode;
	}

	public void setStowageBayCode(String stowageBayCode) {
		this.stowageBayCode = stowageBayCode;
	}

	public String getStowageTypeDesc() {
		return stowageTypeDesc;
	}

	public void setStowageTypeDesc(String stowageTypeDesc) {
		this.stowageTypeDesc = stowageTypeDesc;
	}

}
