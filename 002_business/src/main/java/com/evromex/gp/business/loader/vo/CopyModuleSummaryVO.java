/*
 * Serializable holder of one aircraft layout's code and name with a status text; all three start
 * null and are stored as passed.
 */
package com.evromex.gp.business.loader.vo;

import java.io.Serializable;

/**
 * Outcome of copying a module to one aircraft layout.
 */
public class CopyModuleSummaryVO implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String aircraftLayoutCode;
	private String aircraftLayoutName;
	/**
	 * Free text; no set of allowed values is enforced here.
	 */
	private String status;

	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public String getAircraftLayoutName() {
		return aircraftLayoutName;
	}

	public void setAircraftLayoutName(String aircraftLayoutName) {
		this.aircraftLayoutName = aircraftLayoutName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
